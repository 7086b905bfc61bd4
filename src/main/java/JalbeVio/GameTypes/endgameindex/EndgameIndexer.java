/*
 * Counts and bounds the positions of a piece-count endgame slice for indexing. countPositions
 * works out binomial combination counts from the slice's men and kings and stores several of them
 * back into the slice. It then either multiplies them directly or sums countSubSlice over each
 * position yielded by a cursor from the game's factory. upperValue reads the cached fallback or
 * recomputes one sub-slice count, so it relies on countPositions having filled the slice first.
 */
package JalbeVio.GameTypes.endgameindex;

import JalbeVio.Endgame.cursors.PositionCursor;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.draughts.database.PieceCountSlice;

public abstract class EndgameIndexer<PositionType extends GamePosition, SliceSpecifierType extends PieceCountSlice> extends PositionIndexer<PositionType, SliceSpecifierType> {
    public EndgameIndexer(GameType gameType) { super(gameType); }



    // Counts the positions of a slice and caches the result and intermediate values in the slice.
    @Override
    public long countPositions(SliceSpecifierType slice) {
        // The stored offset is returned as is, so later calls for the same slice do no work.
        if (slice.hasOffset()) {
            return slice.offset;
        }

        int divisor = slice.sliceKey();
        int frontSize = slice.getFrontCount();

        if (slice.blackMenAhead > slice.whiteMenAhead) {
            frontSize -= slice.whiteKingsLow;
        }

        int backSize = slice.getBackCount();

        int availableWhite = size - (slice.blackMenLow + divisor);
        int availableBlack = size - (slice.totalMen() + slice.blackKings);

        int rawBlackBits = BINOMIAL[frontSize][slice.blackMenLow];
        int rawWhiteBits = BINOMIAL[availableWhite][slice.blackKings];
        int rawKingBits = BINOMIAL[availableBlack][slice.whiteKings];

        // A zero combination count stays zero instead of becoming -1; otherwise each value is its
        // count minus one, which is the highest index.
        int blackBits = rawBlackBits == 0 ? 0 : rawBlackBits - 1;
        slice.blackBits = rawWhiteBits == 0 ? 0 : rawWhiteBits - 1;
        int kingBits = rawKingBits == 0 ? 0 : rawKingBits - 1;
        // upperValue returns this when whiteMenLow is 0, so countPositions must have run for the
        // slice first.
        slice.fallbackValue = kingBits;

        if (slice.blackMenLow == 0) {
            slice.sliceIndex = slice.blackBits;
        } else {
            if (slice.blackKings == 0) {
                slice.sliceIndex = blackBits;
            } else {
                slice.sliceIndex = (rawWhiteBits * rawBlackBits) - 1;
            }
        }

        if (slice.getFrontSize() == 0) {
            // The factors are widened to long before multiplying so large binomials do not
            // overflow int; with 10 placements and 3 king placements the offset is 29.
            slice.offset = ((long)BINOMIAL[backSize][slice.whiteMenLow] * (long)rawKingBits) - 1L;
            slice.sliceIndex = 0;
            return slice.offset;
        }

        if (slice.whiteMenLow == 0) {
            if (slice.blackMenLow == 0) {
                slice.sliceIndex = slice.blackBits;
                slice.offset = ((long)rawWhiteBits * (long)rawKingBits) - 1L;
            } else {
                if (slice.blackKings == 0) {
                    slice.sliceIndex = blackBits;
                } else {
                    slice.sliceIndex = (rawBlackBits * rawWhiteBits) - 1;
                }

                slice.offset = ((long)rawBlackBits * (long)rawWhiteBits * (long)rawKingBits) - 1L;
            }

            return slice.offset;
        }

        // result is a long, so the multiplication at the end is done in long as well.
        long result = 0L;
        PositionCursor iterator = game.getFactory().createCursor(slice);
        PositionType nextPosition = (PositionType) iterator.next();

        while (nextPosition != null) {
            result += countSubSlice(slice, nextPosition, backSize);
            nextPosition = (PositionType) iterator.next();
        }

        slice.offset = result * rawKingBits - 1L;
        return slice.offset;
    }


    //Lookup value for a position: the highest index of the second side's placements that go with
    //the first side's placement in position, or the cached count for a slice with no white men
    //off their rank
    @Override
    public int upperValue(PositionType position, SliceSpecifierType slice) {
        if (slice.whiteMenLow == 0) {
            return slice.fallbackValue;
        }

        int availableSquares = size - (slice.totalMen() + slice.blackKings);
        int kingCombinations = BINOMIAL[availableSquares][slice.whiteKings];
        int backCount = slice.getBackCount();
        int subCount = this.countSubSlice(slice, position, backCount);
        // As with the offsets, the product minus one is the highest index; for example, 4
        // sub-positions times 5 king placements gives 19.
        return subCount * kingCombinations - 1;
    }



    // Compute number of possible positions in a sub-slice
    protected int countSubSlice(SliceSpecifierType slice, PositionType position, int lowerSquares) {
        int value = slice.getPositionIndex(lowerSquares, position);

        // A zero or negative position index contributes nothing rather than being used to index
        // BINOMIAL.
        if (value > 0) {
            return BINOMIAL[value][slice.whiteMenLow];
        }

        return 0;
    }

}
