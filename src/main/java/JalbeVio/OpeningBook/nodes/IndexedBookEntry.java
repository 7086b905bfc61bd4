/*
 * Represents a book position that has at most one move and no links. The move is an index into a
 * RowSource, and -1 means there is none. The entry also holds a ResultCounts taken from the base
 * bufferByOutcome. findMoves, lookupStats and getMoveList resolve or expose that single index,
 * while every link query returns empty. The serialized form is the position, then a byte that
 * locates buffers in bufferByOutcome, then the move index; outcome is not stored and reads back as
 * UNKNOWN.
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

import io.netty.buffer.ByteBuf;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.util.Objects;

/**
 * Stores the index of a single associated move and the buffers for this position.
 */
public class IndexedBookEntry extends BitMove
{
	/**
	 * Shared result counters: readBase fills this from bufferByOutcome, and write stores only its
	 * index there, so reading back restores the same instance only if it is held in that
	 * collection.
	 */
	private ResultCounts buffers;
	/**
	 * Row of the single move in the RowSource, or -1 for none; reset sets -1, while the
	 * gameType-only constructor leaves it at 0 until reset or read.
	 */
	private int moveIndex;
	
	private static final BookMoveInfo[] EMPTY_LINES = new BookMoveInfo[0];
	
	/**
	 * Creates a blank entry for reset or read to fill; position and buffers stay null until then.
	 */
	public IndexedBookEntry(GameType gameType) {
		super(gameType);
	}
	
	public IndexedBookEntry(GameType gameType, GamePosition position, ResultCounts buffers) {
		super(gameType, position, GameResult.UNKNOWN);
		this.buffers = selectBuffer(buffers);
	}
	
	public IndexedBookEntry(GameType gameType, GamePosition position, ResultCounts buffers, int moveIndex) {
		super(gameType, position, GameResult.UNKNOWN);
		this.buffers = selectBuffer(buffers);
		this.moveIndex = moveIndex;
	}
	
	@Override
	public BookEntry2[] findMoves(RowSource bookEntries) {
		// -1 marks no move, so the shared empty array is returned instead of looking up a row.
		if (moveIndex == -1)
			return EMPTY_MOVES;
		
		BookEntry2 m = bookEntries.rowAt(moveIndex);
		return new BookEntry2[] { m };
	}
	
	@Override
	public SummaryList lookupStats(RowSource bookEntries) {
		if (moveIndex == -1)
			return SummaryList.empty();
		
		// The single moveIndex is wrapped in a one-element array for SummaryList.of.
		return SummaryList.of(bookEntries, new int[] {moveIndex}, 1);
	}
	
	@Override
	public BookMoveInfo[] selectLinks(BookMoveInfo[] links) {
		return EMPTY_LINES;
	}
	
	/**
	 * Pending means counters are present but hold no results yet; a null buffers is never pending.
	 */
	@Override
	public boolean hasPendingData() { return buffers != null && !buffers.hasResults(); }
	
	@Override
	public ResultCounts getBuffers() { return buffers; }
	
	@Override
	public BitMove copy() {
		// Without buffers the copy is built through reset, which copies the position and sets
		// moveIndex to -1, so the real index has to be restored on the next line.
		if (buffers == null) {
			IndexedBookEntry e = new IndexedBookEntry(gameType);
			e.reset(position);
			e.moveIndex = moveIndex;
			return e;
		}
		// The constructor receives position.copy() and buffers.copy(), and the copy's outcome is
		// set to UNKNOWN.
		return new IndexedBookEntry(gameType, position.copy(), buffers.copy(), moveIndex);
	}
	
	@Override
	public int getMoveCount() {
		return 1;
	}
	
	@Override
	public boolean hasLinks() {
		return false;
	}
	
	@Override
	public int getCount() { return buffers.total(); }
	
	@Override
	public int getBalance() {
		// With fewer than 100 games in the buffers, the fixed value -20 is returned. Otherwise,
		// for example, 90 games for the side given by isWhiteToMove and 60 for the other side give 30.
		if (getCount() < 100)
			return -20;
		
		// The side flag is the inverse of isRedToMove, so the balance is counted from the view of
		// the side to move.
		boolean isWhiteToMove = !position.isRedToMove();
		return buffers.countForSide(isWhiteToMove) - buffers.countForOtherSide(isWhiteToMove);
	}
	
	@Override
	public void reset(GamePosition pos) {
		outcome = GameResult.UNKNOWN;
		
		// Buffers are swapped for the base emptyBuffers only when some were set, so an entry that
		// never had buffers keeps null.
		if (buffers != null)
			buffers = emptyBuffers;
		
		moveIndex = -1;
		
		// A missing position is filled with a copy of pos, so the entry never holds the caller's
		// object; otherwise the existing position is overwritten in place.
		if (position == null)
			position = pos.copy();
		else
			position.setFrom(pos);
	}
	
	@Override
	public void read(ByteBuf f) {
		readBase(f);
		// The move index follows the base fields, matching the order used in write.
		moveIndex = f.readInt();
	}
	
	@Override
	public void readBase(ByteBuf f) {
		if (position == null)
			position = gameType.getFactory().createPosition();
		
		position.read(f);
		
		// Look up the shared buffers by their stored index
		byte bufferIndex = f.readByte();
		buffers = bufferByOutcome.get(bufferIndex);
		// Outcome is not part of this format, so it is reset rather than read.
		outcome = GameResult.UNKNOWN;
	}
	
	@Override
	public void write(ByteBuf o) {
		position.write(o);
		o.writeByte(bufferByOutcome.indexOf(buffers));
		o.writeInt(moveIndex);
	}
	
	@Override
	public int getSerializedSize() { return position.getSerializedSize() + 5; }
	
	@Override
	public IntArrayList getMoveList() {
		IntArrayList a = new IntArrayList();
		if (moveIndex != -1)
			a.add(moveIndex);
		return a;
	}
	
	@Override
	public IntArrayList getLinkList() {
		return new IntArrayList();
	}
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof IndexedBookEntry)
		{
			IndexedBookEntry b = (IndexedBookEntry) o;
			// Only moveIndex and buffers are compared, so position and outcome do not count, and
			// hashCode uses the same two fields.
			return moveIndex == b.moveIndex && Objects.equals(buffers, b.buffers);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(buffers, moveIndex);
	}
	
}
