/*
 * Maps packed endgame configuration numbers to slice and offset indexes for chess, mostly by
 * passing the bit work to Configuration. combine reads from lookup tables, one per pair of left
 * and right limits, which are built on first use and kept in a map for the life of the instance.
 * Each table row stands for one material count below the left limit, each column for one below the
 * right limit, and each cell holds that pair packed. appendNumber writes the localized label for
 * the side that a result favours.
 */
package JalbeVio.GameTypes.Chess;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.PositionNumbering;
import JalbeVio.GameTypes.Chess.Endgame.material.Configuration;
import JalbeVio.GameTypes.Chess.Endgame.material.MaterialCount;
import JalbeVio.GameTypes.Chess.Endgame.material.MaterialIterator;
import JalbeVio.Settings.BoardGameLocalization;

import it.unimi.dsi.fastutil.ints.Int2ObjectFunction;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.List;

public class ChessPositionIndexer extends PositionNumbering {
    /**
     * Keyed by tableKey(right, left); each value is a list of rows indexed by the position of the
     * left material.
     */
    private final Int2ObjectFunction<ObjectList<IntList>> indexTables;

    {
        indexTables = new Int2ObjectOpenHashMap();
    }

    @Override
    public int toOffsetIndex(int packed) {
        return Configuration.extractPieceBits(packed);
    }

    @Override
    public int combine(int index1, int index2, int left, int right, int bits) {
        // Right goes in the low half and left in the high half: left 3 and right 2 give 2 | 3 <<
        // 16 = 196610. Both must stay below 65536, or different pairs share a key.
        int key = tableKey(right, left);
        ObjectList<IntList> table = indexTables.get(key);
        if (table == null) {
            table = buildIndexTable(left, right);
            indexTables.put(key, table);
        }
        // index1 picks the row (left materials) and index2 the column (right materials); an index
        // out of range throws IndexOutOfBoundsException.
        return table.get(index1).getInt(index2);
    }

    private ObjectList<IntList> buildIndexTable(int indexLeft, int indexRight) {
        ObjectList<IntList> table = new ObjectArrayList<IntList>();
        // Each list holds the materials up to limit - 1, so the row and column counts equal the
        // lengths of these lists.
        List<MaterialCount> lowerLeft = MaterialIterator.materialsUpTo(indexLeft - 1);
        List<MaterialCount> lowerRight = MaterialIterator.materialsUpTo(indexRight - 1);
        for (int i = 0; i < lowerLeft.size(); i++) {
            IntList row = new IntArrayList();
            table.add(i, row);
            MaterialCount left = lowerLeft.get(i);
            for (MaterialCount right : lowerRight) {
                // Right is passed first and left second, the same order as in the key.
                row.add(Configuration.packSides(right, left));
            }
        }
        return table;
    }

    @Override
    public int toSliceIndex(int packed) {
        return Configuration.extractConfig(packed);
    }

    @Override
    public int getCanonical(int index) {
        return Configuration.reflectIndex(index);
    }

    public int reflectCoords(int coords) {
        return Configuration.reflectCoords(coords);
    }

    @Override
    public int pairedIndex(int config) {
        return Configuration.swapSideBits(config);
    }

    /**
     * The seed is the 1-based square of the checked mover's king, or -1; swapping colours mirrors
     * the board through the centre as BitboardPosition.clearState does, so square s becomes 65 - s.
     */
    @Override
    public int flip(int seed) {
        return seed < 1 ? seed : 65 - seed;
    }

    @Override
    public int getEquivalent(int config, int index) {
        return Configuration.reflectSquares(config);
    }

    @Override
    public int rangeOffset(int index, int pieceBits) {
        return Configuration.combineConfig(index, pieceBits);
    }

    // first index in the low 16 bits, second one above them
    private int tableKey(int low, int high) {
        return low | high << 16;
    }

    @Override
    public void appendNumber(StringBuilder sb, GamePosition rootPos, int side, BoardGameLocalization texts) {
        String theirSide;
        String ourSide;
        // When red is to move, theirSide is the BLACK text and ourSide the WHITE text; otherwise
        // the two swap.
        theirSide = rootPos.isRedToMove() ? texts.BLACK.text() : texts.WHITE.text();
        ourSide = rootPos.isRedToMove() ? texts.WHITE.text() : texts.BLACK.text();
        sb.append(texts.STRONG_FOR).append(" ");
        // A positive side names theirSide; zero or a negative side names ourSide.
        if (side > 0)
            sb.append(theirSide);
        else
            sb.append(ourSide);
    }
}
