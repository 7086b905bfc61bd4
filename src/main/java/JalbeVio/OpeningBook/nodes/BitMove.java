package JalbeVio.OpeningBook.nodes;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.BookEntry2;
import JalbeVio.OpeningBook.BookMoveInfo;
import JalbeVio.OpeningBook.GameSummaryList;
import JalbeVio.OpeningBook.ResultCounts;
import JalbeVio.OpeningBook.RowSource;
import JalbeVio.OpeningBook.SummaryList;

import CommonLibrary.Serialization.BufferSerializable;

import io.netty.buffer.ByteBuf;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.util.List;

/**
 * Opening-book tree node.
 *
 * A book node carries a position, an outcome, a list of move indices, a
 * list of link indices and a ResultCounts. Moves are resolved through a
 * RowSource.
 */
public abstract class BitMove implements BufferSerializable {
    /** Empty move array. */
    protected static final JalbeVio.OpeningBook.BookEntry2[] EMPTY_MOVES = new JalbeVio.OpeningBook.BookEntry2[0];
    /** Empty link array. */
    protected static final BookMoveInfo[] EMPTY_LINKS = new BookMoveInfo[0];
    /** Reusable empty result-counts. */
    protected static final JalbeVio.OpeningBook.ResultCounts emptyBuffers = new JalbeVio.OpeningBook.ResultCounts();
    /** Cached result counts holding a single result, one per outcome. */
    protected static final List<JalbeVio.OpeningBook.ResultCounts> bufferByOutcome =
            List.of(bufferFor(GameResult.UNKNOWN),
                    bufferFor(GameResult.BLACK),
                    bufferFor(GameResult.WHITE),
                    bufferFor(GameResult.DRAWN));

    protected GameType gameType;
    protected GamePosition position;
    protected GameResult outcome;

    /**
     * Leaves position and outcome null; readBase creates the position from the game type's factory
     * when it is still null.
     */
    public BitMove(GameType gameType) {
        this.gameType = gameType;
    }

    public BitMove(GameType gameType, GamePosition position, GameResult outcome) {
        this.gameType = gameType;
        this.position = position;
        this.outcome = outcome;
    }

    /**
     * Expand the stored move-index list against the given row source into
     * an array of BookEntry2.
     */
    public abstract BookEntry2[] findMoves(RowSource source);

    /**
     * Expand the stored move-index list into a SummaryList of stats.
     */
    public abstract SummaryList lookupStats(RowSource source);

    /**
     * Wrap a plain array as a row source and call
     * {@link #findMoves(RowSource)}.
     */
    public final JalbeVio.OpeningBook.BookEntry2[] findMovesIn(JalbeVio.OpeningBook.BookEntry2[] entries) {
        return this.findMoves(GameSummaryList.create(entries));
    }

    /**
     * Return the link infos corresponding to this node's link-indices.
     */
    public abstract BookMoveInfo[] selectLinks(BookMoveInfo[] links);

    /**
     * Build a fresh, empty list node for the given game type.
     */
    public static BitMove create(GameType gameType) {
        // The new node has an UNKNOWN outcome and empty move and link lists. It has no result
        // counts until read or given them, so getBuffers returns a fresh empty instance.
        GamePosition position = gameType.getFactory().createPosition();
        return new ListBookNode(gameType, position, GameResult.UNKNOWN);
    }

    public GamePosition getPosition() {
        return this.position;
    }

    public void setPosition(GamePosition position) {
        this.position = position;
    }

    public GameResult getOutcome() {
        return this.outcome;
    }

    public void setOutcome(GameResult outcome) {
        this.outcome = outcome;
    }

    /**
     * Return a fresh ResultCounts with the given result recorded.
     */
    protected static JalbeVio.OpeningBook.ResultCounts bufferFor(GameResult result) {
        JalbeVio.OpeningBook.ResultCounts counts = new JalbeVio.OpeningBook.ResultCounts();
        // Each cached instance built this way holds exactly one recorded result of the given
        // outcome.
        counts.record(result);
        return counts;
    }

    /**
     * Given a caller-provided ResultCounts, pick the cached instance for its
     * first non-zero outcome class.
     */
    protected static JalbeVio.OpeningBook.ResultCounts selectBuffer(JalbeVio.OpeningBook.ResultCounts counts) {
        // The checks run in the order UNKNOWN, BLACK, WHITE, DRAWN, which matches the order of
        // bufferByOutcome. The returned instance is shared, so callers must not change it. For
        // example, counts with zero UNKNOWN and two BLACK results yield the BLACK entry.
        if (counts.count(GameResult.UNKNOWN) != 0) {
            return bufferByOutcome.get(0);
        }
        if (counts.count(GameResult.BLACK) != 0) {
            return bufferByOutcome.get(1);
        }
        if (counts.count(GameResult.WHITE) != 0) {
            return bufferByOutcome.get(2);
        }
        if (counts.count(GameResult.DRAWN) != 0) {
            return bufferByOutcome.get(3);
        }
        // All-zero counts fall back to the UNKNOWN entry.
        return bufferByOutcome.get(0);
    }

    /**
     * Read every field except the move list.
     */
    public abstract void readBase(ByteBuf buf);

    public abstract boolean hasPendingData();

    public abstract JalbeVio.OpeningBook.ResultCounts getBuffers();

    /**
     * Copy of this node with the opposite outcome; it shares nothing that a read or reset of this
     * node changes.
     */
    public abstract BitMove copy();

    /**
     * Number of attached moves.
     */
    public abstract int getMoveCount();

    public abstract boolean hasLinks();

    /**
     * Total game count from the result counts.
     */
    public abstract int getCount();

    /**
     * Result balance for the position's side, or -20 below 100 games.
     */
    public abstract int getBalance();

    /**
     * Reset in place from the given position.
     */
    public abstract void reset(GamePosition gamePosition);

    /**
     * Raw move-index list.
     */
    public abstract IntArrayList getMoveList();

    public abstract IntArrayList getLinkList();

    // Defaults for nodes without weight, sum and counts.
    public int getWeight() {
        return 0;
    }

    public long getSum() {
        return 0L;
    }

    /**
     * A new zero-filled array of 13 is returned on every call, so writes to it are not kept.
     */
    public int[] getCounts() {
        return new int[13];
    }

    /**
     * Whether this node carries weight, sum and counts.
     */
    public boolean isExtended() {
        // Callers should only rely on getWeight, getSum and getCounts carrying data when this
        // returns true.
        return false;
    }
}
