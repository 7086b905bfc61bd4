/*
 * Stores one opening-book position with its result counts, a weight, a sum, thirteen counters and
 * a list of move indices, and has no links and no outcome of its own. Serialization goes through a
 * per-thread scratch buffer: getSerializedSize encodes the move list into it, and write appends
 * those bytes after the other fields. So write must follow getSerializedSize for the same node on
 * the same thread, with no other node of this kind sized in between. read mirrors the layout:
 * readBase reads the fixed fields, then the move list is read in the same plain encoding.
 */
package JalbeVio.OpeningBook.nodes;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.BookEntry2;
import JalbeVio.OpeningBook.BookMoveInfo;
import JalbeVio.OpeningBook.ResultCounts;
import JalbeVio.OpeningBook.RowSource;
import JalbeVio.OpeningBook.SummaryList;

import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntComparators;

import java.util.Arrays;
import java.util.Objects;

/**
 * Book node without links and without a stored outcome; the move list is
 * written in a single encoding.
 */
public class CompactBookNode extends BitMove {
    /**
     * Result counts behind getCount, getBalance and getBuffers; readBase creates one if it is
     * absent.
     */
    protected ResultCounts tailBuffers;
    private IntArrayList moveIndices;
    private int weight;
    private long sum;
    /**
     * Always written and read as exactly 13 varints, so the array needs at least 13 slots.
     */
    private int[] counts;
    private static final BookMoveInfo[] EMPTY_LINKS2 = new BookMoveInfo[0];
    /**
     * Per-thread buffer holding the move list as encoded by the last getSerializedSize call on
     * this thread; write copies its bytes out unchanged.
     */
    private static final ThreadLocal<ByteBuf> scratch = ThreadLocal.withInitial(Unpooled::buffer);

    /**
     * Empty node bound to the given game-type.
     */
    public CompactBookNode(GameType gameType) {
        // Position, result counts and move list stay null here until readBase creates them.
        super(gameType);
        this.counts = new int[13];
    }

    /**
     * Node with result-counts but no moves yet.
     */
    public CompactBookNode(GameType gameType, GamePosition position, ResultCounts tailBuffers) {
        super(gameType, position, GameResult.UNKNOWN);
        this.tailBuffers = tailBuffers;
        this.moveIndices = new IntArrayList();
        this.counts = new int[13];
    }

    public CompactBookNode(GameType gameType, GamePosition position, ResultCounts tailBuffers, IntArrayList moveList) {
        this(gameType, position, tailBuffers, moveList, 0, 0L, new int[13]);
    }

    public CompactBookNode(GameType gameType, GamePosition position, ResultCounts tailBuffers, IntArrayList moveList, int weight, long sum) {
        this(gameType, position, tailBuffers, moveList, weight, sum, new int[13]);
    }

    /**
     * The given list is kept by reference and sorted in place, so the caller's list ends up
     * ascending too.
     */
    public CompactBookNode(GameType gameType, GamePosition position, ResultCounts tailBuffers, IntArrayList moveIndices, int weight, long sum, int[] counts) {
        super(gameType, position, GameResult.UNKNOWN);
        this.tailBuffers = tailBuffers;
        this.moveIndices = moveIndices;
        this.weight = weight;
        this.sum = sum;
        this.counts = counts;
        moveIndices.sort(IntComparators.NATURAL_COMPARATOR);
    }

    @Override
    public void read(ByteBuf from) {
        // Fixed fields come first, then the move list in the plain int-list encoding that
        // getSerializedSize produces.
        this.readBase(from);
        BoolSerializer.readIntList(from, this.moveIndices);
    }

    @Override
    public void readBase(ByteBuf from) {
        // Missing members are created lazily, so a node built with only a game type can be read
        // into.
        if (this.position == null) {
            this.position = this.gameType.getFactory().createPosition();
        }
        if (this.tailBuffers == null) {
            this.tailBuffers = new ResultCounts();
        }
        if (this.moveIndices == null) {
            this.moveIndices = new IntArrayList();
        }
        if (this.counts == null) {
            this.counts = new int[13];
        }
        this.position.read(from);
        this.tailBuffers.read(from);
        this.weight = BoolSerializer.readVarInt(from);
        this.sum = BoolSerializer.readVarLong(from);
        for (int i = 0; i < 13; ++i) {
            this.counts[i] = BoolSerializer.readVarInt(from);
        }
        // The wire form carries no outcome, so every node read this way reports UNKNOWN.
        this.outcome = GameResult.UNKNOWN;
    }

    @Override
    public void write(ByteBuf into) {
        // The scratch buffer is not refilled here; its bytes are whatever getSerializedSize last
        // encoded on this thread, and they are written after the counters.
        ByteBuf buffer = scratch.get();
        this.position.write(into);
        this.tailBuffers.write(into);
        BoolSerializer.writeVarInt(this.weight, into);
        BoolSerializer.writeVarLong(this.sum, into);
        for (int i = 0; i < 13; ++i) {
            BoolSerializer.writeVarInt(this.counts[i], into);
        }
        into.writeBytes(buffer, 0, buffer.writerIndex());
    }

    @Override
    public int getSerializedSize() {
        ByteBuf buffer = scratch.get();
        // Both indices are rewound so each call encodes this node's moves into an empty buffer.
        buffer.resetWriterIndex();
        buffer.resetReaderIndex();
        BoolSerializer.writeIntList(this.moveIndices, buffer);
        int moveSize = buffer.writerIndex();
        int countsSize = 0;
        for (int i = 0; i < 13; ++i) {
            countsSize += BoolSerializer.varIntSize(this.counts[i]);
        }
        // The size is the sum of the sizes of every written field; this layout has no outcome byte
        // and no mode byte.
        return this.position.getSerializedSize() + this.tailBuffers.getSerializedSize() + moveSize + BoolSerializer.varIntSize(this.weight) + BoolSerializer.varLongSize(this.sum) + countsSize;
    }

    @Override
    public BookEntry2[] findMoves(RowSource source) {
        int idCount = this.moveIndices.size();
        BookEntry2[] entries = new BookEntry2[idCount];
        // elements() may return a backing array longer than the list, so idCount limits how many
        // rows are filled.
        source.fillRows(this.moveIndices.elements(), idCount, entries);
        // Entries are sorted only when RowSource.needsSort reports it for this source's cached row
        // count.
        if (RowSource.needsSort(entries, source.cachedRowCount())) {
            java.util.Arrays.sort(entries);
        }
        return entries;
    }

    @Override
    public JalbeVio.OpeningBook.SummaryList lookupStats(RowSource source) {
        int idCount = this.moveIndices.size();
        return JalbeVio.OpeningBook.SummaryList.of(source, this.moveIndices.elements(), idCount).sorted();
    }

    @Override
    public BookMoveInfo[] selectLinks(BookMoveInfo[] links) {
        // Nodes of this kind hold no links, so one shared empty array is returned whatever is
        // passed in.
        return EMPTY_LINKS2;
    }

    @Override
    public boolean hasPendingData() {
        // Always true for this node kind, whatever its counts hold.
        return true;
    }

    @Override
    public ResultCounts getBuffers() {
        return this.tailBuffers;
    }

    @Override
    public BitMove copy() {
        GameType type = this.gameType;
        GamePosition pos = this.position.copy();
        // Position, move list, counts array and result counts are duplicated. The copy's outcome
        // stays UNKNOWN.
        ResultCounts buffers = this.tailBuffers.copy();
        return new CompactBookNode(type, pos, buffers, new IntArrayList(this.moveIndices), this.weight, this.sum, this.counts.clone());
    }

    @Override
    public int getWeight() {
        return this.weight;
    }

    @Override
    public long getSum() {
        return this.sum;
    }

    @Override
    public int[] getCounts() {
        // Returns the live array, so changes made by the caller alter this node and its serialized
        // form.
        return this.counts;
    }

    @Override
    public boolean isExtended() {
        return true;
    }

    @Override
    public int getMoveCount() {
        return this.moveIndices.size();
    }

    @Override
    public boolean hasLinks() {
        return false;
    }

    @Override
    public int getCount() {
        return this.tailBuffers.total();
    }

    @Override
    public int getBalance() {
        // With fewer than 100 games the fixed value -20 is returned; for example, a total of 99
        // gives -20 whatever the split.
        if (this.getCount() < 100) {
            return -20;
        }
        // The side counts as white when red is not to move; the result is that side's count minus
        // the other side's.
        boolean isWhiteToMove = !this.position.isRedToMove();
        return this.tailBuffers.countForSide(isWhiteToMove) - this.tailBuffers.countForOtherSide(isWhiteToMove);
    }

    @Override
    public void reset(GamePosition base) {
        // The lists, counts and result counts are emptied in place rather than replaced, so
        // references obtained earlier from getMoveList or getCounts see the reset.
        this.outcome = GameResult.UNKNOWN;
        if (this.moveIndices != null) {
            this.moveIndices.clear();
        }
        if (this.tailBuffers != null) {
            this.tailBuffers.clear();
        }
        this.weight = 0;
        this.sum = 0L;
        if (this.counts == null) {
            this.counts = new int[13];
        } else {
            java.util.Arrays.fill(this.counts, 0);
        }
        if (this.position == null) {
            // A copy of base is made only when there is no position yet; otherwise the existing
            // position object is overwritten from base.
            this.position = base.copy();
        } else {
            this.position.setFrom(base);
        }
    }

    @Override
    public IntArrayList getMoveList() {
        return this.moveIndices;
    }

    @Override
    public IntArrayList getLinkList() {
        // A new empty list is returned on each call, so additions to it never reach the node.
        return new IntArrayList();
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        if (another == null || this.getClass() != another.getClass()) return false;
        CompactBookNode other = (CompactBookNode) another;
        // The outcome and every serialized field take part, matching the fields hashed in
        // hashCode.
        if (!Objects.equals(this.outcome, other.outcome)) return false;
        if (!Objects.equals(this.tailBuffers, other.tailBuffers)) return false;
        if (!Objects.equals(this.position, other.position)) return false;
        if (!Objects.equals(this.moveIndices, other.moveIndices)) return false;
        if (this.weight != other.weight) return false;
        if (this.sum != other.sum) return false;
        return java.util.Arrays.equals(this.counts, other.counts);
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.outcome != null ? this.outcome.hashCode() : 0);
        result = 31 * result + (this.tailBuffers != null ? this.tailBuffers.hashCode() : 0);
        result = 31 * result + (this.position != null ? this.position.hashCode() : 0);
        result = 31 * result + (this.moveIndices != null ? this.moveIndices.hashCode() : 0);
        result = 31 * result + this.weight;
        result = 31 * result + Long.hashCode(this.sum);
        result = 31 * result + java.util.Arrays.hashCode(this.counts);
        return result;
    }
}
