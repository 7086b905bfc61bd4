/*
 * A plain mutable holder of four public ints for one slice placement; the class gives them no
 * meaning, and each user reads them by its own convention.
 */
package JalbeVio.GameTypes.Positions;

/**
 * Four int fields describing one placement of a slice: PieceSetup gives them the checkers ranks
 * and nibbles, PositionGenerator the draughts rows and five-bit row masks.
 */
public class Move {
    public int first;
    public int second;
    public int third;
    public int fourth;

    public Move(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
