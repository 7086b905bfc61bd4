/*
 * Rebuilds an analysis result with endgame database results attached. resolveEndgame copies the
 * result's header fields into a builder, probes each move entry by playing its move on a copy of
 * the root position, and adds all entries back in their original order. probeEndgame turns any
 * parse, move or database failure into UNKNOWN, so one bad entry never stops the rest.
 */
package JalbeVio.Engine.evaluation;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.MoveFormatter;

/**
 * Attaches endgame database results to engine analysis entries.
 */
public final class EndgameAnnotator
{
    private EndgameAnnotator()
    {
    }

    /** Attach the endgame database result to each move entry. */
    public static AnalysisResult resolveEndgame(AnalysisResult original, AbstractDatabase db)
    {
        // The input is returned unchanged when there is nothing to probe: no result, no open
        // database, or no entries.
        if (original != null &&
            db != null &&
            db.isOpen() &&
            !original.hasNoEntries())
        {
            GamePosition root = original.getRootPosition();
            // A result without a root position cannot be probed, so it is returned as it came.
            if (root == null)
                return original;
            // The formatter comes from the result's game type, so move texts are parsed in that
            // game's notation.
            MoveFormatter f = original.getGameType().getProperties().getMoveFormatter();
            // Every field except the entries is copied, so only the entry results differ from the
            // original.
            AnalysisResultBuilder bld =
                    AnalysisResult
                            .builder(original.getRootFen())
                            .setGameType(original.getGameType())
                            .setTimestamp(original.getTimestamp())
                            .setEngineName(original.getEngineName())
                            .setFocusMove(original.getFocusMove())
                            .setDepth(original.getDepth())
                            .setPositions(original.getPositions())
                            .setPerSecond(original.getPerSecond())
                            .setTimeMillis(original.getTimeMillis());

            for (AnalysisEntry e : original.getEntries())
            {
                // Only move entries with move text are probed. Other entries are carried over as
                // they are, in the same order.
                if (e instanceof MoveEntry mse
                    && mse.getMove() != null)
                {
                    GameResult result = probeEndgame(root, mse.getMove(), f, db);
                    // withResult makes a new entry, so the entries of the original result stay
                    // unchanged.
                    bld.addEntry(mse.withResult(result));
                }
                else
                    bld.addEntry(e);
            }
            // A new result is built even when no entry changed, as long as the input passed the
            // checks above.
            return bld.build();
        }
        return original;
    }

    /**
     * Any failure to parse or apply the move, or in the database, gives UNKNOWN instead of
     * aborting the whole result.
     */
    private static GameResult probeEndgame(GamePosition root, String move, MoveFormatter notation, AbstractDatabase db)
    {
        try
        {
            // Works on a copy, so the shared root stays at the starting position for every entry.
            GamePosition child = root.copy();
            child.apply(notation.parseMove(move, child));
            // A position the database does not hold gives UNKNOWN without calling evaluate.
            if (!db.contains(child))
                return GameResult.UNKNOWN;
            GameResult result = db.evaluate(child);
            // A null evaluation also becomes UNKNOWN, so a probe never returns null.
            return result == null ? GameResult.UNKNOWN : result;
        }
        catch (Exception _)
        {
            return GameResult.UNKNOWN;
        }
    }
}
