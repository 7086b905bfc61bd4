/*
 * Wraps one book node, a BitMove, and forwards most queries to it. It also keeps six prototype
 * nodes, one per node class, and a node's position in that list is written as a one-byte type tag
 * when serializing. The create factories choose the node class from how many move and link indices
 * they get. The rating, date and year queries use the node's stored weight, sum and counts when
 * the node is extended. Otherwise they use the first game found through a RowSource. The array
 * overloads first wrap the array in a GameSummaryList.
 */
package JalbeVio.OpeningBook.entries;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.BookMoveInfo;
import JalbeVio.OpeningBook.BookEntry2;
import JalbeVio.OpeningBook.GameSummaryList;
import JalbeVio.OpeningBook.ResultCounts;
import JalbeVio.OpeningBook.RowSource;
import JalbeVio.OpeningBook.SummaryList;
import JalbeVio.OpeningBook.nodes.BitMove;
import JalbeVio.OpeningBook.nodes.CompactBookNode;
import JalbeVio.OpeningBook.nodes.IndexedBookEntry;
import JalbeVio.OpeningBook.nodes.ListBookEntry;
import JalbeVio.OpeningBook.nodes.ListBookNode;
import JalbeVio.OpeningBook.nodes.PairBookEntry;
import JalbeVio.OpeningBook.nodes.SingleBookEntry;

import CommonLibrary.Serialization.BufferSerializable;

import io.netty.buffer.ByteBuf;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BookEntry implements BufferSerializable {

    /**
     * Length of the year histogram. Bucket k covers the decade starting at 1900 + 10k, and the
     * last bucket also takes every later year.
     */
    public static final int YEAR_BUCKETS = 13;

    /**
     * Position of ListBookNode in defaultNodes, so the one-argument constructor starts with an
     * empty ListBookNode as its active node.
     */
    private static final int DEFAULT_INDEX = 5;

    GameType game;

    /**
     * Active node that every forwarding method acts on. read and readBase replace it with one of
     * the prototypes.
     */
    BitMove node;

    /**
     * Prototypes in the fixed order of defaultNodes. A node's index here is the tag byte written
     * before it, so reordering the list changes the serialized format.
     */
    List<BitMove> nodes;

    public BookEntry(GameType game) {
        this.game = game;
        nodes = defaultNodes(game);
        node = nodes.get(DEFAULT_INDEX);
    }

    /**
     * Replaces the prototype whose class matches exactly, so write can later find the node's tag.
     * A node of any other class has no slot in nodes.
     */
    public BookEntry(GameType game, BitMove node) {
        this.game = game;
        // Each entry builds its own prototypes, and read fills them in place, so reading into one
        // entry does not change another entry's prototypes.
        nodes = defaultNodes(game);
        for (int k = 0; k < nodes.size(); k++) {
            if (nodes.get(k).getClass().equals(node.getClass())) {
                nodes.set(k, node);
            }
        }
        this.node = node;
    }

    public BookEntry2[] findMovesIn(BookEntry2[] summaries) {
        return node.findMovesIn(summaries);
    }

    public BookEntry2[] findMoves(RowSource source) {
        return node.findMoves(source);
    }

    public SummaryList lookupStats(RowSource source) {
        return node.lookupStats(source);
    }

    public BookMoveInfo[] selectLinks(BookMoveInfo[] links) {
        return node.selectLinks(links);
    }

    public boolean hasPendingData() {
        return node.hasPendingData();
    }

    public ResultCounts getBuffers() {
        return node.getBuffers();
    }

    /**
     * Only the active node is copied. The new entry's other prototypes are fresh and empty.
     */
    public BookEntry copy() {
        return new BookEntry(game, node.copy());
    }

    public int getMoveCount() {
        return node.getMoveCount();
    }

    public boolean hasLinks() {
        return node.hasLinks();
    }

    public int getCount() {
        return node.getCount();
    }

    public int averageRating(BookEntry2[] summaries) {
        return averageRating(GameSummaryList.create(summaries));
    }

    /**
     * Extended nodes return their weight. Otherwise the result is the rounded-down mean of the
     * first game's two ratings: 2400 and 2351 give 4751 / 2 = 2375. It is 0 if either rating is
     * not positive or no game is found.
     */
    public int averageRating(RowSource source) {
        if (node.isExtended()) {
            return node.getWeight();
        }
        BookEntry2[] entries =
                node.findMoves(source);
        if (entries.length == 0) {
            return 0;
        }
        BookEntry2 entry = entries[0];
        if (entry.whiteRating() > 0 && entry.blackRating() > 0) {
            return (entry.whiteRating() + entry.blackRating()) / 2;
        }
        return 0;
    }

    public long dateOf(BookEntry2[] summaries) {
        return dateOf(GameSummaryList.create(summaries));
    }

    /**
     * Extended nodes return their sum. Otherwise the result is the epoch day of the first game
     * found, or 0 when no game is found.
     */
    public long dateOf(RowSource source) {
        if (node.isExtended()) {
            return node.getSum();
        }
        BookEntry2[] entries =
                node.findMoves(source);
        if (entries.length == 0) {
            return 0;
        }
        BookEntry2 entry = entries[0];
        return entry.epochDay();
    }

    public int[] yearHistogram(BookEntry2[] summaries) {
        return yearHistogram(GameSummaryList.create(summaries));
    }

    /**
     * Extended nodes give a new array copied from the node's counts. Otherwise the first game
     * found puts a single 1 in its decade bucket. No game, or an epoch day of 0, gives all zeros.
     */
    public int[] yearHistogram(RowSource source) {
        if (node.isExtended()) {
            int[] counts = node.getCounts();
            int[] hist =
                    new int[YEAR_BUCKETS];
            // The node's counts must hold at least YEAR_BUCKETS values, or the copy throws.
            System.arraycopy(counts, 0, hist, 0, YEAR_BUCKETS);
            return hist;
        }
        BookEntry2[] entries =
                node.findMoves(source);
        if (entries.length == 0) {
            return new int[YEAR_BUCKETS];
        }
        BookEntry2 entry = entries[0];
        long epoch = entry.epochDay();
        if (epoch == 0) {
            return new int[YEAR_BUCKETS];
        }
        int year =
                LocalDate.ofEpochDay(epoch).getYear();
        int[] hist =
                new int[YEAR_BUCKETS];
        hist[yearBucket(year)] = 1;
        return hist;
    }

    // decades since 1900, clamped to the available buckets
    public static int yearBucket(int year) {
        // Integer division truncates toward zero, so 1895 gives (-5)/10 = 0 even before the clamp.
        // 1987 gives 8, and 2035 gives 13, which is clamped to 12.
        int index = (year - 1900) / 10;
        if (index < 0) return 0;
        if (index >= YEAR_BUCKETS) return YEAR_BUCKETS - 1;
        return index;
    }

    public int getWeight() {
        return node.getWeight();
    }

    public boolean isExtended() {
        return node.isExtended();
    }

    public long getSum() {
        return node.getSum();
    }

    public int[] getCounts() {
        return node.getCounts();
    }

    public int getBalance() {
        return node.getBalance();
    }

    public void reset(GamePosition pos) {
        node.reset(pos);
    }

    @Override
    public void read(ByteBuf buf) {
        // The tag byte picks the prototype, and that node then reads the rest of the buffer into
        // itself. A tag outside 0 to 5 makes the list lookup throw IndexOutOfBoundsException.
        byte index =
                buf.readByte();
        node = nodes.get(index);
        node.read(buf);
    }

    public void readBase(ByteBuf buf) {
        // Uses the same tag as read, but the chosen node reads through readBase instead.
        byte ndx = buf.readByte();
        node = nodes.get(ndx);
        node.readBase(buf);
    }

    @Override
    public void write(ByteBuf buf) {
        // indexOf compares with equals, so the tag comes from the first prototype equal to the
        // node. Because the constructor placed the node in its class's slot, that slot matches.
        buf.writeByte((byte) nodes.indexOf(node));
        node.write(buf);
    }

    @Override
    public int getSerializedSize() {
        // One tag byte plus the node's own size.
        return 1 + node.getSerializedSize();
    }

    public static BookEntry create(GameType game, GamePosition move, GameResult strategy, ResultCounts buffers, IntArrayList moveIndices, IntArrayList linkIndices) {
        // Uses zero weight, zero sum and an all-zero histogram.
        return create(game, move, strategy, buffers, moveIndices, linkIndices, 0, 0, new int[YEAR_BUCKETS]);
    }

    public static BookEntry create(GameType game, GamePosition move, GameResult strategy, ResultCounts buffers, IntArrayList moveIndices, IntArrayList linkIndices, int weight, long sum) {
        return create(game, move, strategy, buffers, moveIndices, linkIndices, weight, sum, new int[YEAR_BUCKETS]);
    }

    /**
     * Node choice: moveIndices empty with one entry in linkIndices gives Single; otherwise an empty
     * moveIndices, both lists empty included, gives ListBookEntry. With linkIndices empty, one entry
     * gives Indexed and more give Compact. One entry in each list gives Pair, and anything else
     * gives ListBookNode. Only Compact and ListBookNode receive weight, sum and extension.
     */
    public static BookEntry create(GameType game, GamePosition move, GameResult strategy, ResultCounts buffers, IntArrayList moveIndices, IntArrayList linkIndices, int weight, long sum, int[] extension) {

        // For example, no move indices with link [2] give SingleBookEntry. Moves [4, 9] with no
        // links give CompactBookNode. Moves [4] with links [2, 7] give ListBookNode.
        if (moveIndices.isEmpty()) {
            // Link-only nodes get the strategy but no buffers.
            if (linkIndices.size() == 1) {
                int linkIndex = linkIndices.getInt(0);
                SingleBookEntry e = new SingleBookEntry(game, move, strategy, linkIndex);
                return new BookEntry(game, e);
            } else {
                ListBookEntry lt = new ListBookEntry(game, move, strategy, linkIndices);
                return new BookEntry(game, lt);
            }
        } else if (linkIndices.isEmpty()) {
            // Move-only nodes get the buffers but no strategy.
            if (moveIndices.size() == 1) {
                int moveIndex = moveIndices.getInt(0);
                IndexedBookEntry e = new IndexedBookEntry(game, move, buffers, moveIndex);
                return new BookEntry(game, e);
            }
            CompactBookNode ct = new CompactBookNode(game, move, buffers, moveIndices, weight, sum, extension);
            return new BookEntry(game, ct);
        } else if (linkIndices.size() == 1 && moveIndices.size() == 1) {
            int moveIndex = moveIndices.getInt(0);
            int linkIndex = linkIndices.getInt(0);
            PairBookEntry lt = new PairBookEntry(game, move, strategy, buffers, moveIndex, linkIndex);
            return new BookEntry(game, lt);
        } else {
            ListBookNode lt = new ListBookNode(game, move, strategy, moveIndices, linkIndices, buffers, weight, sum, extension);
            return new BookEntry(game, lt);
        }
    }

    /**
     * Each call builds new empty prototypes. This order is the tag order used by read and write,
     * and DEFAULT_INDEX depends on it.
     */
    private static List<BitMove> defaultNodes(GameType game) {
        ArrayList<BitMove> nodes = new ArrayList<>();
        nodes.add(new CompactBookNode(game));
        nodes.add(new IndexedBookEntry(game));
        nodes.add(new ListBookEntry(game));
        nodes.add(new SingleBookEntry(game));
        nodes.add(new PairBookEntry(game));
        nodes.add(new ListBookNode(game));
        return nodes;
    }

    public GamePosition getMove() {
        return node.getPosition();
    }

    public GameResult getStrategy() {
        return node.getOutcome();
    }

    /**
     * True unless the entry's result is a win for the opponent of the side that played into it
     * (the colour opposite to the entry position's colour, as MoveOrderComparator reads it).
     */
    public boolean passesOpponentCheck() {
        return !getStrategy().isWinForPosition(getMove().getColour().opposite());
    }

    /** True when the entry records a known result. */
    public boolean passesStateCheck() {
        return !getStrategy().isUnknown();
    }

    public void setOutcome(GameResult outcome) {
        node.setOutcome(outcome);
    }

    @Override
    public boolean equals(Object o) {
        // Compares the game, the active node and all prototypes. Two entries with equal active
        // nodes can still differ when earlier reads filled other slots.
        if (o instanceof BookEntry) {
            BookEntry that = (BookEntry) o;
            return Objects.equals(game, that.game) &&
                    Objects.equals(node, that.node) &&
                    Objects.equals(nodes, that.nodes);
        } else return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(game, node, nodes);
    }

    public IntArrayList getMoveIndices() {
        return node.getMoveList();
    }

    public IntArrayList getLinkIndices() {
        return node.getLinkList();
    }
}
