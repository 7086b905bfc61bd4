/*
 * Keeps the search perspective in one static volatile field that every thread reads, holding Dark
 * until a search first sets it.
 */
package JalbeVio.Engine;

import JalbeVio.GameRecord.Position.Colour;

/**
 * The side the built-in engine searches for: the side to move in the root position of the
 * current search. Book lines score their results from this side, and search lines are described
 * relative to it.
 */
public final class Engine
{
    private static volatile Colour perspective = Colour.Dark;

    private Engine()
    {
    }

    /** Called when a search starts from a root position. */
    public static void setPerspective(Colour sideToMove)
    {
        // A null side is ignored and the previous perspective stays, so getPerspective never
        // returns null.
        if (sideToMove != null)
            perspective = sideToMove;
    }

    public static Colour getPerspective()
    {
        return perspective;
    }

    /** True when the dark side (black in the checkers family) is to move at the root. */
    public static boolean isBlackToMove()
    {
        return perspective.isDark();
    }
}
