package JalbeVio.Engine;

import CommonLibrary.Functions.MathFunctions;

import java.util.function.IntUnaryOperator;

/**
 * Shared operator that converts a move count into a zero-based index.
 */
class RandomIndexOperator implements IntUnaryOperator {
    /**
     * Maps a move count to a random zero-based index.
     *
     * @param x the size of the move list to sample from
     * @return an index pointing to one of the available moves
     */
    @Override
    public int applyAsInt(int x) {
        // Subtracting one makes the result zero-based; pickBookIndex applies the same offset to
        // its own draws.
        return MathFunctions.random(x) - 1;
    }
}
