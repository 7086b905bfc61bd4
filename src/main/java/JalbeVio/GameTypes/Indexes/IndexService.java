/*
 * Maps checkers placements to their ordinal within a slice using fastutil hash maps, each built by
 * enumerating its slice once. valueOf reads the black-piece map chosen by whiteBits. lowerValue
 * reads a white-king map and a white-men map and merges them through index when both are present.
 * Each builder adds an estimated size to memoryUsed and calls checkSpace, which replaces all three
 * arrays with empty ones once the limit is reached.
 */
package JalbeVio.GameTypes.Indexes;

import JalbeVio.Endgame.listeners.MessageSink;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;
import JalbeVio.GameTypes.moves.SliceIterator;
import JalbeVio.GameTypes.Positions.BoardState;
import JalbeVio.GameTypes.endgameindex.EndgameIndexer;

import CommonLibrary.Functions.BitUtils;
import CommonLibrary.Functions.MemorySizes;

import it.unimi.dsi.fastutil.ints.Int2IntFunction;
import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2LongFunction;
import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;

/**
 * Hash-map based lookup tables from piece placements to their index within a slice;
 * all tables are dropped once the estimated memory use reaches the limit.
 */
public class IndexService extends EndgameIndexer<CheckersPosition, BoardState> {

    /**
     * Indexed by the slice's whiteBits, 1 << 21 slots.
     */
    Long2LongFunction[] blackTables = new Long2LongFunction[1 << 21];
    /**
     * Indexed by blackEdge | (count of black pieces in gMask << 14), as lowerValue forms the key.
     */
    Int2IntFunction[] whiteSmallTables = new Int2IntFunction[1 << 18];
    /**
     * Indexed by the key lowerValue builds from front size, white men and white kings.
     */
    Int2IntFunction[] whiteBigTables = new Int2IntFunction[1 << 18];
    private final long memoryLimit;
    private long memoryUsed;
    MessageSink messageSink;
    private static final int MASK_14_BITS = 16383;

    public IndexService(MessageSink messageSink) {
        this(3000000000L, messageSink);
    }

    public IndexService(long memoryLimit, MessageSink messageSink) {
        super(GameType.checkers);
        if (memoryLimit < 500_000_000L) {
            throw new IllegalArgumentException("need more memory for this index service");
        }
        this.memoryLimit = memoryLimit;
        // Starting at the limit makes the first checkSpace reset the arrays and set memoryUsed to
        // its base charge; the "start" message keeps that reset silent.
        memoryUsed = memoryLimit;
        this.messageSink = messageSink;
        checkSpace("start");
    }

    @Override
    public int valueOf(CheckersPosition p, BoardState index) {
        int kings = p.kings & p.blackPieces;
        int men = p.blackPieces & ~p.kings;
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
        if (kings != 0) {
            int squares = kings;
            int mask = men | p.blackPieces;
            int unused = ~mask;
            // White men and black pieces are squeezed out, so the key reflects only where the
            // kings sit among empty squares.
            int key = BitUtils.compress(squares, unused);
            // + binds before << and <<, before |, so the key is (getFrontSize() + whiteMen) << 3 |
            // whiteKings. This matches makeWhiteBigPositions, which reads bits 0-2 and key >> 3.
            int tableKey = index.getFrontSize() + index.whiteMen << 3 | index.whiteKings;
            score = getWhiteBigTable(tableKey).get(key);
        }
        if (index.whiteMenLow != 0) {

            // The count of black pieces inside gMask goes into bit 14 and up of the table key, and
            // the white men are compressed onto the squares those pieces leave free.
            int p1 = p.blackPieces & index.gMask;
            int size = Integer.bitCount(p1);

            int unused = ~p1;
            int key = BitUtils.compress(men, unused);
            int tableKey = index.blackEdge | (size << 14);
            // On a missing key get returns the map's default return value, which is 0 for a fresh
            // Int2IntOpenHashMap.
            int small = getWhiteSmallTable(tableKey).get(key);

            // With both parts present the ordinals are merged by index with the slice's
            // fallbackValue; otherwise whichever part exists is returned, and 0 when neither does.
            if (kings != 0) {
                return index(small, score, index.fallbackValue);
            }

            return small;
        }

        return score;
    }

    public Int2IntFunction getWhiteBigTable(int key) {
        // Built on the first request for a key and kept until checkSpace swaps the arrays.
        Int2IntFunction value = whiteBigTables[key];
        if (value == null) {
            SliceIterator positionsWhite = makeWhiteBigPositions(key);
            value = buildWhiteTable(positionsWhite);
            whiteBigTables[key] = value;
        }
        return value;
    }

    public Int2IntFunction getWhiteSmallTable(int key) {
        Int2IntFunction whiteTable2 = whiteSmallTables[key];
        if (whiteTable2 == null) {
            SliceIterator positionsWhite = makeWhiteSmallPositions(key);
            whiteTable2 = buildWhiteTable(positionsWhite);
            whiteSmallTables[key] = whiteTable2;
        }
        return whiteTable2;
    }

    public Long2LongFunction getBlackTable(int key) {
        Long2LongFunction value = blackTables[key];
        if (value == null) {
            SliceIterator positions = makeBlackPositions(key);

            value = buildBlackTable(positions);

            blackTables[key] = value;
        }
        return value;
    }

    private Long2LongFunction buildBlackTable(SliceIterator positions) {
        // The map is not presized, so it grows as positions are added.
        Long2LongFunction map = new Long2LongOpenHashMap();
        CheckersPosition pos = positions.nextSlice();
        int i = 0;
        while (pos != null) {
            int pieces = pos.blackPieces;

            int kings = pos.kings & pieces;
            int men = ~pos.kings & pieces;

            long key = BitUtils.combine(men, kings);

            // Stores the ordinal in iteration order; a repeated key keeps the later ordinal.
            map.put(key, i);

            pos = positions.nextSlice();
            i++;
        }
        this.memoryUsed += measureLongTable(map);
        this.checkSpace("black table");
        return map;
    }

    private Int2IntFunction buildWhiteTable(SliceIterator positions) {
        Int2IntFunction whiteTable = new Int2IntOpenHashMap();
        CheckersPosition pos = positions.nextSlice();
        int i = 0;
        while (pos != null) {
            // Keyed by each enumerated position's white-piece mask, with its ordinal as the value.
            whiteTable.put(pos.whitePieces, i);

            pos = positions.nextSlice();
            i++;
        }

        this.memoryUsed += measureIntTable(whiteTable);
        this.checkSpace("white table");
        return whiteTable;
    }

    private SliceIterator makeWhiteSmallPositions(int key) {
        int code = key & MASK_14_BITS;
        // Bits 0-13 give the createRaw fields and bits 14-16 how many top squares to exclude.
        int excluded = key >>> 14 & 0b111;
        BoardState index = BoardState.createRaw(0, 0, code & 0b111, 0, 7, code >>> 6 & 0b111, 0, code >>> 9 & 0b1111);
        return makePositions(index, excluded);
    }

    private SliceIterator makeWhiteBigPositions(int key) {
        BoardState index1 = BoardState.createRaw(0, 0, 0, key & 0b111, 7, 0, 0, 0);
        // For key 41 the fourth createRaw argument is 1 (41 & 0b111), and the top 5 squares (41 >>
        // 3) are excluded.
        return makePositions(index1, key >> 3);
    }

    /**
     * Iterates the slice with the top {@code count} squares excluded.
     */
    private SliceIterator makePositions(BoardState index, int count) {
        int kMask = 0;
        int bitIndex = 31, end = bitIndex - count;
        // Count 2 sets bits 31 and 30; the bounds then allow every other square.
        for (; bitIndex > end; bitIndex--) {
            kMask |= 1 << bitIndex;
        }
        SliceIterator p = new SliceIterator(index);
        p.setAllBounds(~kMask);
        return p;
    }

    /**
     * Same key layout as the black tables elsewhere: blackMen, blackKings, blackMenAhead and
     * blackKingsAhead in the low 13 bits, then the nibble number and the squares excluded in it.
     */
    private SliceIterator makeBlackPositions(int key) {
        int blackMen = key & 0b111;
        int blackKings = key >>> 3 & 0b111;
        int blackMenAhead = key >>> 6 & 0b111;
        int blackKingsAhead = key >>> 9 & 0b1111;
        int nibble = key >>> 13 & 0b111;
        int bitMask = key >>> 16 & 0b1111;
        BoardState index = BoardState.createRaw(blackMen, blackKings, 0, 0, blackMenAhead, 0, blackKingsAhead, 0);
        SliceIterator p = new SliceIterator(index);
        // Nibble n covers squares 4n to 4n+3; nibble 7 with mask 0b1000 excludes square 31.
        p.setAllBounds(~(bitMask << nibble * 4));
        return p;
    }

    private synchronized void checkSpace(String message) {
        // Synchronized, so concurrent builders reset one at a time; the table that triggers a
        // reset is still returned to its caller, which stores it in the new array.
        if (this.memoryUsed < this.memoryLimit) {
            return;
        }
        if (!message.equals("start")) {
            messageSink.message("dumping indexes (not enough space for " + message + ")");
        }

        // Fresh arrays drop every built table, and memoryUsed restarts at a fixed base charge plus
        // four bytes per slot of the two white arrays.
        blackTables = new Long2LongOpenHashMap[1 << 21];
        whiteSmallTables = new Int2IntOpenHashMap[1 << 18];
        whiteBigTables = new Int2IntOpenHashMap[1 << 18];

        this.memoryUsed = 209715200L;
        this.memoryUsed += (1 << 18) * 4;
        this.memoryUsed += (1 << 18) * 4;
    }

    @Override
    public long getSize() {
        long indexSize = 0;
        // Recomputes the total from the arrays and every built map rather than reading memoryUsed.
        indexSize += MemorySizes.referenceArray(blackTables.length);
        indexSize += MemorySizes.referenceArray(whiteSmallTables.length);
        indexSize += MemorySizes.referenceArray(whiteBigTables.length);

        for (Long2LongFunction map : blackTables) {
            if (map != null) {
                indexSize += measureLongTable(map);
            }
        }

        for (Int2IntFunction map : whiteSmallTables) {
            if (map != null) {
                indexSize += measureIntTable(map);
            }
        }

        for (Int2IntFunction map : whiteBigTables) {
            if (map != null) {
                indexSize += measureIntTable(map);
            }
        }

        return indexSize;
    }

    private long measureIntTable(Int2IntFunction map) {
        // n entries count as n references plus 2.1 * n ints, rounded down: 1000 entries count 2100
        // ints.
        return MemorySizes.referenceArray(map.size())
                + MemorySizes.intArray((int) (map.size() * 2.1));
    }

    private long measureLongTable(Long2LongFunction map) {
        // Same estimate using longs, for the black maps.
        return MemorySizes.referenceArray(map.size())
                + MemorySizes.longArray((int) (map.size() * 2.1));
    }
}
