/*
 * Maps checkers placements to their ordinal within a slice. It enumerates the slice once with a
 * SliceIterator and records the running counter for each placement in a table built on first use.
 * valueOf reads black-piece hash maps, while lowerValue reads a white-king table and a white-men
 * array and merges the two through index when both apply. The three table arrays are created by
 * onLevel, which must run before any lookup. Each builder adds an estimate to memoryUsed and calls
 * checkSpace, which recreates all arrays once the limit is reached and so discards every table
 * built earlier.
 */
package JalbeVio.GameTypes.Indexes;

import JalbeVio.Endgame.listeners.MessageSink;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;
import JalbeVio.GameTypes.moves.SliceIterator;
import JalbeVio.GameTypes.Positions.BoardState;
import JalbeVio.GameTypes.endgameindex.EndgameIndexer;
import JalbeVio.GameTypes.draughts.database.PieceCountSlice;

import CommonLibrary.Functions.BitUtils;
import CommonLibrary.Functions.MemorySizes;

import it.unimi.dsi.fastutil.longs.Long2LongFunction;
import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;

/**
 * Lazily built lookup tables from piece placements to their index within a slice;
 * all tables are dropped once the estimated memory use reaches the limit.
 */
public class CompactIndexService extends EndgameIndexer<CheckersPosition, BoardState> {

    /**
     * Black-piece maps indexed by the slice's whiteBits value, 1 << 21 slots, filled on first use
     * by getBlackTable.
     */
    private Long2LongFunction[] lookupTables;
    /**
     * White-men arrays indexed by blackEdge | (count of black pieces in gMask << 14); a slot stays
     * null until lookupMen builds it.
     */
    private int[][] smallTables;
    /**
     * White-king tables indexed by the slice's 7-bit blackMask; each is two-level, split on the
     * low and high 16 bits of the compressed king mask.
     */
    private int[][][] kingTables;
    private final long memoryLimit;
    /**
     * Running estimate in bytes rather than a measurement; checkSpace compares it against
     * memoryLimit.
     */
    private long memoryUsed;
    /**
     * Entry counts for dense white-men arrays, indexed by bit count plus shift: index 8 gives 2^24
     * and each step halves it down to 1 at index 32, so an array covers 2^(32 - index) keys;
     * indexes below 8 hold -1.
     */
    private static final int[] BIG_MEN_SIZES = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, 16777216, 8388608, 4194304, 2097152, 1048576, 524288, 262144, 131072, 65536, 32768, 16384, 8192, 4096, 2048, 1024, 512, 256, 128, 64, 32, 16, 8, 4, 2, 1};
    /**
     * Lengths for packed-square keys: n men need 5n bits, giving 32, 1024 and 32768 entries for
     * one to three men.
     */
    private static final int[] SMALL_MEN_SIZES = new int[]{-1, 32, 1024, 32768};
    private final MessageSink messageSink;
    private static final int MASK_14_BITS = 16383;

    public CompactIndexService(MessageSink messageSink) {
        this(25000000000L, messageSink);
    }

    public CompactIndexService(long memoryLimit, MessageSink messageSink) {
        super(GameType.checkers);
        this.memoryLimit = memoryLimit;
        memoryUsed = 0;
        this.messageSink = messageSink;
        // With memoryUsed at 0 this resets only when the limit is zero or negative; otherwise the
        // arrays stay null until onLevel runs.
        checkSpace("start");
    }

    @Override
    public void onLevel(int descriptor) {
        super.onLevel(descriptor);

        // Replacing the arrays drops every table from the previous level; they are refilled
        // lazily.
        lookupTables = new Long2LongFunction[1 << 21];
        smallTables = new int[1 << 18][];
        kingTables = new int[1 << 7][][];

        // The counter restarts at a fixed base charge plus four bytes per slot of the two smaller
        // arrays, instead of carrying over what was used before.
        memoryUsed = 209715200L;
        memoryUsed += (1 << 18) * 4;
        memoryUsed += (1 << 7) * 4;
    }

    @Override
    public int valueOf(CheckersPosition p, BoardState index) {
        int kings = p.kings & p.blackPieces;
        int men = p.blackPieces & ~p.kings;
        // Black men and kings form one long key; the map chosen by whiteBits returns the stored
        // long ordinal, narrowed to int.
        long key = BitUtils.combine(men, kings);
        return (int) getBlackTable(index.whiteBits).get(key);
    }

    @Override
    public int lowerValue(CheckersPosition p, BoardState index) {
        assert p.isValid();
        assert p.getSeed() == index.getIndex();
        int men = p.whitePieces & ~p.kings;
        int kings = p.whitePieces & p.kings;

        int score = 0;
        // score stays 0 when white has no kings, and that 0 is returned when whiteMenLow is also
        // 0.
        if (kings != 0) {
            score = lookupWhiteKing(index, p.blackPieces, men, kings);
        }
        if (index.whiteMenLow != 0) {
            int small = lookupMen(index, p.blackPieces, men);

            // With both kings and men present, the two ordinals are merged by index using the
            // slice's fallbackValue.
            if (kings != 0) {
                return index(small, score, index.fallbackValue);
            }

            return small;
        }

        return score;
    }

    public int lookupWhiteKing(SliceBase index, int black, int men, int kings) {
        PieceCountSlice index1 = (PieceCountSlice) index;
        int squares = kings;

        // Squares taken by black pieces or white men are removed, so compress squeezes the king
        // mask onto the empty squares only.
        int unused = ~(black | men);
        int key = BitUtils.compress(squares, unused);

        int[][] table;
        // A table is shared by every slice with the same blackMask: its low three bits go in as a
        // createRaw argument and the rest as the count of top squares left out of the iteration.
        if (kingTables[index1.blackMask] == null) {
            SliceIterator p = makePositions(BoardState.createRaw(0, 0, 0, index1.blackMask & 0b111, 7, 0, 0, 0),
                    index1.blackMask >> 3);
            table = buildWhiteKingTable(p);
            kingTables[index1.blackMask] = table;
        } else {
            table = kingTables[index1.blackMask];
        }

        // The low 16 bits pick the row and the high bits the column, the same split
        // buildWhiteKingTable used when storing.
        return table[key & 0xffff][key >>> 16];
    }

    private int[][] buildWhiteKingTable(SliceIterator p) {
        int[][] table;
        int size = 65535;
        // The outer array and each row are charged size * 4 + 16 bytes, and rows are allocated
        // only for low-16-bit values that actually occur.
        int memSize = size * 4 + 16;
        table = new int[size][];
        int b = 0;
        CheckersPosition pos = p.nextSlice();
        while (pos != null) {
            int key = pos.whitePieces & size;
            int[] subTable = table[key];
            if (subTable == null) {
                subTable = new int[size];
                table[pos.whitePieces & size] = subTable;
                memSize += size * 4 + 16;
            }
            // b counts positions in iteration order, so the stored value is the placement's
            // ordinal in the slice.
            subTable[pos.whitePieces >>> 16] = b;
            pos = p.nextSlice();
            b++;
        }
        // The charge is added after the table is complete; if checkSpace then clears everything,
        // this table is still returned, and the caller puts it into the fresh kingTables.
        memoryUsed += memSize;
        checkSpace("white king table");
        return table;
    }

    private int lookupMen(BoardState slice, int black, int men) {
        // Only black pieces inside gMask matter: their count becomes part of the cache key, and
        // the white men are compressed onto the squares those pieces leave free.
        int p = black & slice.gMask;
        int size = Integer.bitCount(p);
        int p1 = BitUtils.compress(men, ~p);
        // Same layout makeWhiteMenPositions decodes. For example, blackEdge 5 with two black
        // pieces in gMask gives 5 | 2 << 14 = 32773.
        int key = slice.blackEdge | (size << 14);
        int[] subTable = smallTables[key];
        if (subTable == null) {
            // Up to three men use the packed-square array; four or more use the dense array sized
            // from BIG_MEN_SIZES.
            if (denseMode(slice) == 0) {
                subTable = buildWhiteSmallMenTable(makeWhiteMenPositions(key));
            } else {
                subTable = buildWhiteBigMenTable(makeWhiteMenPositions(key), size, slice.whiteMask, slice.gMask);
            }
            smallTables[key] = subTable;
        }

        int nKey;
        if (denseMode(slice) == 0) {
            nKey = packSquares(p1);
        } else {
            // Dense key: the compressed men masked by gMask and shifted right by whiteMask, the
            // same transform buildWhiteBigMenTable applies to each stored placement.
            nKey = (p1 & slice.gMask) >>> slice.whiteMask;
        }

        return subTable[nKey];
    }

    /**
     * 0 while the white men off their rank are few enough for a packed-squares table
     * (SMALL_MEN_SIZES), 1 when the bit window of the compressed mask is used instead.
     */
    private static int denseMode(BoardState slice) {
        // For example, whiteMenLow 3 gives 0 and 4 gives 1.
        return slice.whiteMenLow < SMALL_MEN_SIZES.length ? 0 : 1;
    }

    /**
     * Packs the square numbers of the set bits into consecutive 5-bit fields, lowest square first.
     */
    private int packSquares(int mask) {
        int b = 0;
        int n = 0;
        // Bits 3 and 10 give 3 | 10 << 5 = 323; the fields never overlap, so the xor acts as an
        // or, and an empty mask gives 0.
        while (mask != 0) {
            int t = Integer.lowestOneBit(mask);
            mask ^= t;
            n ^= Integer.numberOfTrailingZeros(t) << b;
            b += 5;
        }
        return n;
    }

    public Long2LongFunction getBlackTable(int key) {
        // The first request for a key enumerates the whole slice, and later calls reuse the map
        // until checkSpace replaces the array.
        Long2LongFunction value = lookupTables[key];
        if (value == null) {
            SliceIterator positions = makeBlackPositions(key);
            value = buildBlackTable(positions);
            lookupTables[key] = value;
        }
        return value;
    }

    private Long2LongFunction buildBlackTable(SliceIterator positions) {
        // The map is presized to the slice's position count plus two, so it should not need to
        // grow while being filled.
        int entries = (int) countPositions(positions.getDatabase()) + 2;

        Long2LongOpenHashMap map = new Long2LongOpenHashMap(entries);
        CheckersPosition pos = positions.nextSlice();
        int i = 0;
        while (pos != null) {
            int pieces = pos.blackPieces;

            int kings = pos.kings & pieces;
            int men = ~pos.kings & pieces;

            long key = BitUtils.combine(men, kings);

            // The value is the placement's ordinal in iteration order; if a key repeats, put keeps
            // the later ordinal.
            map.put(key, i);

            pos = positions.nextSlice();
            i++;
        }

        // Charged with measureTable's estimate, not the map's real footprint.
        memoryUsed += measureTable(map);
        checkSpace("black table");
        return map;
    }

    private int[] buildWhiteBigMenTable(SliceIterator p, int size, int bigMenShift, int bigMenMask) {
        // Size 2 with shift 10 gives index 12, so 2^20 = 1048576 entries.
        int[] table = new int[BIG_MEN_SIZES[size + bigMenShift]];

        int b = 0;
        CheckersPosition pos = p.nextSlice();
        while (pos != null) {
            // Slots no position reaches stay 0, which is also the ordinal of the first position.
            int index = (pos.whitePieces & bigMenMask) >>> bigMenShift;
            table[index] = b;
            pos = p.nextSlice();
            b++;
        }
        memoryUsed += MemorySizes.intArray(table.length);
        checkSpace("white big men table");
        return table;
    }

    private int[] buildWhiteSmallMenTable(SliceIterator p) {
        BoardState index = p.getDatabase();

        // whiteMenLow selects 32, 1024 or 32768 entries, enough for packSquares keys of one, two
        // or three men.
        int[] table = new int[SMALL_MEN_SIZES[index.whiteMenLow]];

        int b = 0;
        CheckersPosition pos = p.nextSlice();
        while (pos != null) {
            int index1 = packSquares(pos.whitePieces);
            table[index1] = b;
            pos = p.nextSlice();
            b++;
        }
        memoryUsed += MemorySizes.intArray(table.length);
        checkSpace("white small men table");
        return table;
    }

    private SliceIterator makeWhiteMenPositions(int key) {
        // The low 14 bits feed createRaw fields from bits 0-2, 6-8 and 9-12; bits 14-16 give how
        // many top squares to exclude.
        int code = key & MASK_14_BITS;
        int excluded = key >>> 14 & 0b111;

        BoardState index = BoardState.createRaw(0, 0, code & 0b111, 0, 7, (code >>> 6) & 0b111, 0, (code >>> 9) & 0b1111);

        return makePositions(index, excluded);
    }

    /**
     * Iterates the slice with the top {@code count} squares excluded.
     */
    private SliceIterator makePositions(BoardState index, int count) {
        int kMask = 0;
        // Count 3 sets bits 31, 30 and 29, so kMask is 0xE0000000; count 0 leaves kMask at 0, and
        // no square is excluded.
        int bitIndex = 31, end = bitIndex - count;
        for (; bitIndex > end; bitIndex--) {
            kMask |= 1 << bitIndex;
        }

        SliceIterator p = new SliceIterator(index);
        p.setAllBounds(~kMask);
        return p;
    }

    /**
     * Key layout: bits 0-2 blackMen, 3-5 blackKings, 6-8 blackMenAhead, 9-12 blackKingsAhead,
     * 13-15 nibble number, 16-19 squares excluded within that nibble. For example, nibble 2 with
     * mask 0b0011 excludes squares 8 and 9.
     */
    private SliceIterator makeBlackPositions(int key) {
        int blackMen = (key & 0b111);
        int blackKings = (key >>> 3) & 0b111;
        int blackMenAhead = (key >>> 6) & 0b111;
        int blackKingsAhead = (key >>> 9) & 0b1111;
        int nibble = (key >>> 13) & 0b111;
        int bitMask = (key >>> 16) & 0b1111;

        BoardState index = BoardState.createRaw(blackMen, blackKings, 0, 0, blackMenAhead, 0, blackKingsAhead, 0);
        SliceIterator p = new SliceIterator(index);
        // The bound applies to all pieces; nibble 7 with mask 0b1000 excludes square 31.
        p.setAllBounds(~(bitMask << (nibble * 4)));
        return p;
    }

    private synchronized void checkSpace(String message) {
        // Synchronized, so concurrent builders reset one at a time; at or over the limit
        // onLevel(6) drops every table, and the "start" call logs nothing.
        if (this.memoryUsed < this.memoryLimit) {
            return;
        }

        if (!message.equals("start")) {
            messageSink.message("dumping indexes (not enough space for " + message + ")");
        }

        onLevel(6);
    }

    @Override
    public long getSize() {
        // Recomputes the total from the slot arrays and every built table, unlike memoryUsed,
        // which holds fixed base charges; the null checks cover the state before onLevel has run.
        long indexSize = 0;

        if (lookupTables != null) {
            indexSize += MemorySizes.referenceArray(lookupTables.length);
        }
        if (kingTables != null) {
            indexSize += MemorySizes.referenceArray(kingTables.length);
        }
        if (smallTables != null) {
            indexSize += MemorySizes.referenceArray(smallTables.length);
        }

        if (lookupTables != null) {
            for (Long2LongFunction map : lookupTables) {
                if (map != null) {
                    indexSize += measureTable(map);
                }
            }
        }
        if (smallTables != null) {
            for (int[] table : smallTables) {
                if (table != null) {
                    indexSize += MemorySizes.intArray(table.length);
                }
            }
        }

        if (kingTables != null) {
            for (int[][] kingTable : kingTables) {
                if (kingTable != null) {

                    indexSize += MemorySizes.referenceArray(kingTable.length);
                    for (int[] sub : kingTable) {
                        if (sub != null) {
                            indexSize += MemorySizes.intArray(sub.length);
                        }
                    }
                }
            }
        }

        return indexSize;
    }

    private long measureTable(Long2LongFunction map) {
        // A map of n entries counts as n references plus 2.1 * n longs, rounded down: 1000 entries
        // count 1000 references and 2100 longs.
        return MemorySizes.referenceArray(map.size())
                + MemorySizes.longArray((int) (map.size() * 2.1));
    }
}
