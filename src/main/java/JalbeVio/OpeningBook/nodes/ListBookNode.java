/*
 * Stores one opening-book position with an outcome, result counts, a weight, a sum, thirteen
 * counters, link indices into a caller's BookMoveInfo array and move indices into a RowSource.
 * getSerializedSize encodes the move list three ways into a per-thread BufferPair, keeps the
 * shortest encoding and records its mode. write then emits the other fields, the mode byte and
 * those bytes, so it must follow getSerializedSize for the same node on the same thread. read
 * reverses the layout through readBase and a move-list read chosen by the mode byte.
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

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntComparators;

import java.util.Arrays;
import java.util.Objects;

/**
 * Book node with move indices, link indices, weight, sum and counts.
 *
 * Wire layout:
 * <pre>
 *   position | tailBuffers | outcome (byte)
 *   link indices
 *   weight, sum, counts[13]
 *   mode (byte), move indices in the encoding the mode selects (0/1/2)
 * </pre>
 *
 * The size computation picks the shortest of three move-list encodings.
 */
public class ListBookNode extends BitMove {
    protected ResultCounts tailBuffers;
    /**
     * Positions in the array passed to selectLinks, kept in stored order and serialized as an
     * index list.
     */
    private IntArrayList linkIndices;
    /**
     * Positions of this node's moves in a RowSource; the full constructor sorts them ascending.
     */
    private IntArrayList moveIndices;
    private int weight;
    private long sum;
    private int[] counts;
    /**
     * Per-thread buffer pair: after getSerializedSize, primary holds the shortest move-list
     * encoding and selector holds its mode.
     */
    private static final ThreadLocal<BufferPair> scratch = ThreadLocal.withInitial(BufferPair::new);
    /**
     * Mode byte values, where 0 is the plain int list, 1 the packed list and 2 the compressed
     * list; read and getSerializedSize must agree on them.
     */
    private static final int MODE_ZERO = 0;
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;

    /**
     * Lists and counts exist from the start, but position and result counts stay null until
     * readBase creates them; reset creates only a missing position.
     */
    public ListBookNode(GameType gameType) {
        super(gameType);
        this.linkIndices = new IntArrayList();
        this.moveIndices = new IntArrayList();
        this.counts = new int[13];
    }

    public ListBookNode(GameType gameType, GamePosition position, GameResult outcome, IntArrayList moveList, IntArrayList linkList, ResultCounts tailBuffers) {
        this(gameType, position, outcome, moveList, linkList, tailBuffers, 0, 0L, new int[13]);
    }

    public ListBookNode(GameType gameType, GamePosition position, GameResult outcome, IntArrayList moveList, IntArrayList linkList, ResultCounts tailBuffers, int weight, long sum) {
        this(gameType, position, outcome, moveList, linkList, tailBuffers, weight, sum, new int[13]);
    }

    /**
     * The move list is kept by reference and sorted in place; the link list is kept as given, and
     * its order sets the order of selectLinks' output.
     */
    public ListBookNode(GameType gameType, GamePosition position, GameResult outcome, IntArrayList moveList, IntArrayList linkList, ResultCounts tailBuffers, int weight, long sum, int[] counts) {
        super(gameType, position, outcome);
        this.moveIndices = moveList;
        this.linkIndices = linkList;
        this.tailBuffers = tailBuffers;
        this.weight = weight;
        this.sum = sum;
        this.counts = counts;
        moveList.sort(IntComparators.NATURAL_COMPARATOR);
    }

    public ListBookNode(GameType gameType, GamePosition position, GameResult outcome) {
        super(gameType, position, outcome);
        this.linkIndices = new IntArrayList();
        this.moveIndices = new IntArrayList();
        this.counts = new int[13];
    }

    @Override
    public void read(ByteBuf from) {
        this.readBase(from);
        // The mode byte written by write selects the decoder; any value other than 0, 1 or 2 reads
        // no moves at all.
        byte mode = from.readByte();
        if (mode == MODE_ZERO) {
            BoolSerializer.readIntList(from, this.moveIndices);
        } else if (mode == MODE_ONE) {
            BoolSerializer.readPackedIntList(from, this.moveIndices);
        } else if (mode == MODE_TWO) {
            BoolSerializer.readCompressedIntList(from, this.moveIndices);
        }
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
        if (this.linkIndices == null) {
            this.linkIndices = new IntArrayList();
        }
        if (this.moveIndices == null) {
            this.moveIndices = new IntArrayList();
        }
        if (this.counts == null) {
            this.counts = new int[13];
        }
        this.position.read(from);
        this.tailBuffers.read(from);
        // The outcome is a single byte, decoded with GameResult.fromValue from the getValue byte
        // that write stores.
        this.outcome = GameResult.fromValue(from.readByte());
        BoolSerializer.readIndexList(from, this.linkIndices);
        this.weight = BoolSerializer.readVarInt(from);
        this.sum = BoolSerializer.readVarLong(from);
        for (int i = 0; i < 13; ++i) {
            this.counts[i] = BoolSerializer.readVarInt(from);
        }
    }

    /**
     * Writes the move list in the encoding chosen by the last
     * {@link #getSerializedSize()} call on this thread.
     */
    @Override
    public void write(ByteBuf into) {
        // The pair is not refilled here: selector and primary hold whatever getSerializedSize last
        // produced on this thread.
        BufferPair pair = scratch.get();
        this.position.write(into);
        this.tailBuffers.write(into);
        into.writeByte((byte)this.outcome.getValue());
        BoolSerializer.writeIndexList(linkIndices, into);
        BoolSerializer.writeVarInt(this.weight, into);
        BoolSerializer.writeVarLong(this.sum, into);
        for (int i = 0; i < 13; ++i) {
            BoolSerializer.writeVarInt(this.counts[i], into);
        }
        // The mode byte goes before the move bytes so read can pick the decoder before reading
        // them.
        into.writeByte(pair.selector);
        into.writeBytes(pair.primary, 0, pair.primary.writerIndex());
    }

    @Override
    public int getSerializedSize() {
        BufferPair pair = scratch.get();
        // All indices are rewound so each encoding is written into an empty buffer.
        pair.primary.resetWriterIndex();
        pair.secondary.resetWriterIndex();
        pair.primary.resetReaderIndex();
        pair.secondary.resetReaderIndex();
        // The plain encoding is the default; a later encoding replaces the current best only when
        // strictly shorter, so ties keep the earlier mode.
        pair.selector = (byte)MODE_ZERO;
        BoolSerializer.writeIntList(this.moveIndices, pair.primary);
        BoolSerializer.writePackedIntList(this.moveIndices, pair.secondary);
        // Swapping buffer references instead of copying bytes leaves the best encoding in primary
        // and frees secondary for the next attempt.
        if (pair.secondary.writerIndex() < pair.primary.writerIndex()) {
            ByteBuf temp = pair.primary;
            pair.primary = pair.secondary;
            pair.secondary = temp;
            pair.selector = (byte)MODE_ONE;
        }
        // Secondary now holds the losing encoding, so it is rewound before the compressed form is
        // written into it.
        pair.secondary.resetWriterIndex();
        BoolSerializer.writeCompressedIntList(this.moveIndices, pair.secondary);
        // For example, plain 10 bytes, packed 7 and compressed 7 ends in mode 1, since 7 is not
        // less than 7; a compressed size of 6 would give mode 2.
        if (pair.secondary.writerIndex() < pair.primary.writerIndex()) {
            ByteBuf temp = pair.primary;
            pair.primary = pair.secondary;
            pair.secondary = temp;
            pair.selector = (byte)MODE_TWO;
        }
        int moveSize = pair.primary.writerIndex();
        int countsSize = 0;
        for (int i = 0; i < 13; ++i) {
            countsSize += BoolSerializer.varIntSize(this.counts[i]);
        }
        // The two single bytes are the outcome byte and the mode byte; the other terms follow the
        // fields in write's order.
        return 1 + this.position.getSerializedSize() + this.tailBuffers.getSerializedSize() + moveSize + 1 + BoolSerializer.indexListSize(this.linkIndices) + BoolSerializer.varIntSize(this.weight) + BoolSerializer.varLongSize(this.sum) + countsSize;
    }

    @Override
    public JalbeVio.OpeningBook.BookEntry2[] findMoves(RowSource source) {
        // A node without a move list yields an empty array rather than consulting the source.
        if (this.moveIndices == null) {
            return new BookEntry2[0];
        }
        int idCount = this.moveIndices.size();
        JalbeVio.OpeningBook.BookEntry2[] entries = new JalbeVio.OpeningBook.BookEntry2[idCount];
        // elements() may return a backing array longer than the list, so idCount limits how many
        // rows are filled.
        source.fillRows(this.moveIndices.elements(), idCount, entries);
        if (RowSource.needsSort(entries, source.cachedRowCount())) {
            java.util.Arrays.sort(entries);
        }
        return entries;
    }

    @Override
    public JalbeVio.OpeningBook.SummaryList lookupStats(RowSource source) {
        // A node without a move list yields an empty summary rather than consulting the source.
        if (this.moveIndices == null) {
            return JalbeVio.OpeningBook.SummaryList.empty();
        }
        int idCount = this.moveIndices.size();
        JalbeVio.OpeningBook.SummaryList list = JalbeVio.OpeningBook.SummaryList.of(source, this.moveIndices.elements(), idCount);
        return list.sorted();
    }

    @Override
    public BookMoveInfo[] selectLinks(BookMoveInfo[] links) {
        // Each stored index selects links[index], in stored order, so every index must lie inside
        // the passed array; the loop stops at size() because elements() may be longer.
        BookMoveInfo[] out = new BookMoveInfo[this.linkIndices.size()];
        int[] indices = this.linkIndices.elements();
        for (int i = 0; i < this.linkIndices.size(); ++i) {
            out[i] = links[indices[i]];
        }
        return out;
    }

    @Override
    public boolean hasPendingData() {
        // True only when result counts exist but hold no results; a node without result counts
        // reports false.
        return this.tailBuffers != null && !this.tailBuffers.hasResults();
    }

    @Override
    public ResultCounts getBuffers() {
        // A missing result counts gives a fresh instance that is not stored, so changes to it do
        // not reach this node.
        if (this.tailBuffers == null) {
            return new ResultCounts();
        }
        return this.tailBuffers;
    }

    /**
     * Replace the move indices from a raw int[].
     */
    public void setMoveIndices(int[] indices) {
        // The old list object is dropped, so lists obtained earlier from getMoveList no longer
        // belong to this node.
        this.moveIndices = new IntArrayList(indices);
    }

    /**
     * Replace the link-index list from a raw int[].
     */
    public void setLinkIndices(int[] indices) {
        this.linkIndices = new IntArrayList(indices);
    }

    @Override
    public BitMove copy() {
        GameType type = this.gameType;
        GamePosition pos = this.position == null ? null : this.position.copy();
        // The copy gets the opposite outcome. Position, move and link lists, counts array and
        // result counts are duplicated, so the copy shares no mutable state with this node.
        GameResult flipped = this.outcome == null ? null : this.outcome.opposite();
        IntArrayList moveIndices = this.moveIndices == null ? null : new IntArrayList(this.moveIndices);
        IntArrayList linkIndices = this.linkIndices == null ? null : new IntArrayList(this.linkIndices);
        ResultCounts buffers = this.tailBuffers == null ? null : this.tailBuffers.copy();
        int[] countsCopy = this.counts == null ? null : this.counts.clone();
        // The constructor sorts the copied move list, leaving this node's own list untouched.
        return new ListBookNode(type, pos, flipped, moveIndices, linkIndices, buffers, this.weight, this.sum, countsCopy);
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
        // False both when the link list is missing and when it is empty.
        return this.linkIndices != null && !this.linkIndices.isEmpty();
    }

    @Override
    public int getCount() {
        // A node without result counts reports zero games, which also makes getBalance return -20.
        if (this.tailBuffers == null) {
            return 0;
        }
        return this.tailBuffers.total();
    }

    @Override
    public int getBalance() {
        // With fewer than 100 games the fixed value -20 is returned; otherwise it is the count for
        // the side to move (white when red is not to move) minus the other side's count.
        if (this.getCount() < 100) {
            return -20;
        }
        boolean isWhiteToMove = !this.position.isRedToMove();
        return this.tailBuffers.countForSide(isWhiteToMove) - this.tailBuffers.countForOtherSide(isWhiteToMove);
    }

    @Override
    public void reset(GamePosition base) {
        // Lists, counts and result counts are emptied in place, so earlier references from
        // getMoveList, getLinkList or getCounts see the reset.
        this.outcome = GameResult.UNKNOWN;
        if (this.linkIndices != null) {
            this.linkIndices.clear();
        }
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
            // position is overwritten from base.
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
        return this.linkIndices;
    }

    @Override
    public String toString() {
        return this.outcome + " : " + this.position;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        if (another == null || this.getClass() != another.getClass()) return false;
        ListBookNode other = (ListBookNode) another;
        // The outcome, both index lists and every counter take part, matching the fields hashed in
        // hashCode.
        if (!Objects.equals(this.outcome, other.outcome)) return false;
        if (!Objects.equals(this.tailBuffers, other.tailBuffers)) return false;
        if (!Objects.equals(this.position, other.position)) return false;
        if (!Objects.equals(this.linkIndices, other.linkIndices)) return false;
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
        result = 31 * result + (this.linkIndices != null ? this.linkIndices.hashCode() : 0);
        result = 31 * result + (this.moveIndices != null ? this.moveIndices.hashCode() : 0);
        result = 31 * result + this.weight;
        result = 31 * result + Long.hashCode(this.sum);
        result = 31 * result + java.util.Arrays.hashCode(this.counts);
        return result;
    }
}
