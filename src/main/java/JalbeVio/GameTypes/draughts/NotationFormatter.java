/*
 * Answers the EndgameEvaluator hooks for International Draughts. Each slice-key operation forwards
 * to a static PackedPosition routine, and flip rebuilds a key with the sides swapped. appendNumber
 * turns a scaled value into a block and a square through DraughtsCoordinates before appending it.
 */
package JalbeVio.GameTypes.draughts;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.draughts2.EndgameEvaluator;
import JalbeVio.GameTypes.Packed.PackedPosition;
import JalbeVio.Settings.BoardGameLocalization;

public class NotationFormatter extends EndgameEvaluator {
    @Override
    public int toSliceIndex(int value) {
        return PackedPosition.shiftedKey(value);
    }

    @Override
    public int evaluateCounts(int first, int second, int third, int fourth) {
        return PackedPosition.encodeCounts(first, second, third, fourth);
    }

    @Override
    public int toOffsetIndex(int key) {
        return PackedPosition.compressKey(key);
    }

    @Override
    public int getCanonical(int mask) {
        return PackedPosition.mirror(mask);
    }

    @Override
    public int pairedIndex(int code) {
        return PackedPosition.decodeCounts(code);
    }

    /**
     * Turns the board round (see PackedPosition.nextState): the counts change sides, row r becomes
     * 9 - r and the masks are reversed; default rows 9 and 0 map onto each other. A seed of -1 (too
     * many pieces) stays -1.
     */
    @Override
    public int flip(int seed) {
        // Any negative seed, not just -1, is returned unchanged before any field is decoded.
        if (seed < 0) return seed;
        // Row 2 becomes 7, and each mask is passed through reverseBits.
        return PackedPosition.encode(PackedPosition.decodeBottomMen(seed), PackedPosition.decodeBottomKings(seed),
                PackedPosition.decodeTopMen(seed), PackedPosition.decodeTopKings(seed),
                9 - PackedPosition.decodeBottomRow(seed), 9 - PackedPosition.decodeTopRow(seed),
                PackedPosition.reverseBits(PackedPosition.decodeBottomMask(seed)), PackedPosition.reverseBits(PackedPosition.decodeTopMask(seed)));
    }

    @Override
    public int getEquivalent(int key1, int key2) {
        return PackedPosition.encodeLinked(key1, key2);
    }

    @Override
    public int rangeOffset(int from, int to) {
        return PackedPosition.expand(from, to);
    }

    @Override
    public void appendNumber(StringBuilder builder, GamePosition position, int value, BoardGameLocalization localization) {
        // Example: 2130 rounds to block 2, leaving 130, which rounds to square 3, so block 2 and
        // square 3 are appended.
        int block = DraughtsCoordinates.roundToBlock(value);
        int square = DraughtsCoordinates.roundToSquare(value, block);
        appendMaterialAdvantage(builder, position, block, square, localization);
    }
}
