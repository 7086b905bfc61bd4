/*
 * Holds copies of a BoardState's slot rows, square-to-row table and side to move; each row is
 * cloned, so later board moves leave the copy unchanged.
 */
package JalbeVio.GameTypes.Chess.format;

class BoardSnapshot
{

    final int[][] slotsCopy = new int[BoardState.ROWS][];
    final int[] squaresCopy;
    final int side;

    BoardSnapshot(final int[][] slots, final int[] squares, final int side)
    {
        for (int index = 0; index < BoardState.ROWS; index++)
        {
            slotsCopy[index] = slots[index].clone();
        }
        this.squaresCopy = squares.clone();
        this.side = side;
    }
}
