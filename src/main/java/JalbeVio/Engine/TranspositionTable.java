package JalbeVio.Engine;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameTypes.GameType;

import java.util.Arrays;

/** table storing search results for positions **/
public abstract class TranspositionTable<PositionType extends GamePosition, MoveType extends Move>
{
    // flags for type of bound of the scoring information in the transposition table
    public static final byte BOUND_UPPER = 1;
    public static final byte BOUND_LOWER = 2;
    /**
     * EXACT equals UPPER | LOWER, that is 1 | 2.
     */
    public static final byte BOUND_EXACT = 3;

    /** bit positions of the packed entry fields **/
    public static final long FLAGS_SHIFT = 38;
    public static final long DEPTH_SHIFT = 56;
    public static final long AGE_SHIFT = 33;
    public static final long SCORE_SHIFT = 40;
    public static final long SCORE_SIGN_BIT = 1L << 55;
    public static final long SCORE_MASK = 0x7FFF;
    public static final long SCORE_HALF_RANGE = 1L << 31;
    public static final int MIN_INT_VALUE = Integer.MIN_VALUE;
    // minimum size of table
    public static final int MIN_SIZE = 64000;
    // maximum size of table
    public static final int MAX_SIZE = 268435455;

    protected int entryCount;
    protected int entrySize;
    protected int totalSize;
    protected long[] table;
    protected final Object lock = new Object();
    private PositionIterator<PositionType, MoveType> children;
    private PositionType scratchPosition;

    protected void initialize(int totalSize, int entrySize, GameType game)
    {
        // Size must be within MIN_SIZE and MAX_SIZE or initialization throws. The table is sized
        // in longs, totalSize * 1000 / 8; for example, 64000 gives 8,000,000 longs.
        if(totalSize < MIN_SIZE || totalSize > MAX_SIZE)
            throw new IllegalArgumentException("attempting to initialize transposition table with illegal getTotalSize: " + totalSize);
        // allocate storage area for transposition-table
        int tableLength = Math.toIntExact((totalSize * 1000L) / 8);
        this.totalSize = totalSize;
        table = new long[tableLength];
        // Whole entries only. A remainder of longs below entrySize is never indexed.
        entryCount = tableLength / entrySize;
        this.entrySize = entrySize;
        scratchPosition = (PositionType) game.getFactory().createPosition();
        children = game.createPositionIterator();
    }

    /** resize the table to the new getTotalSize **/
    public abstract void resize(int size);
    /** checks if the given move is valid for the position in the transposition table
     * @param position for which to check the existing move
     * @param treeNodeMove from the position in the search-tree
     */
    public abstract boolean isMoveValid(PositionType position, MoveType treeNodeMove);

    /** store the entry into the container **/
    public abstract void store(PositionType position, byte flags, int depth);

    /** store all of the children of the position **/
    public void storeChildren(PositionType position, byte flags)
    {
        // The iterator and scratch position are shared by every call. Each child is copied into
        // the scratch position before it is stored.
        children.start(position);
        for (GamePosition child : children)
        {
            scratchPosition.setFrom(child);
            storeDefault(scratchPosition, flags); }
    }

    /** store a value in the transposition-table with a nominal storage depth of 1 **/
    public void storeDefault(PositionType position, byte flags) {store(position, flags, 1);}

    /**
     * Slot start within table. For example, hash 2503, entryCount 1000 and entrySize 4 give 2012.
     */
    public int indexOf(int hash) {return Math.floorMod(hash, entryCount) * entrySize;}
    /**
     * Zeroes all entries and keeps the current size.
     */
    public void clear() {Arrays.fill(table, 0L);}
    public int getTotalSize()
    {
        return totalSize;
    }
}
