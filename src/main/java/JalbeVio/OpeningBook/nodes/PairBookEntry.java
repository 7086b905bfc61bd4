/*
 * Represents a book position with at most one move and at most one reply. moveIndex points into a
 * RowSource and replyIndex into a links array, and -1 means absent for each. The entry also keeps
 * a stored outcome and a ResultCounts taken from the base bufferByOutcome. readBase and write use
 * a fixed layout: the position, a buffer index byte, an outcome byte, then the two indices as
 * ints. reset clears both indices and points buffers at the shared emptyBuffers.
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

public class PairBookEntry extends BitMove
{
	/**
	 * readBase sets this from bufferByOutcome, and write stores its index in that collection.
	 */
	protected ResultCounts buffers;
	
	/**
	 * Row of the move in the RowSource, or -1.
	 */
	private int moveIndex;
	/**
	 * Position of the reply in the links array, or -1.
	 */
	private int replyIndex;
	
	public PairBookEntry(GameType gameType) {
		super(gameType);
	}
	
	public PairBookEntry(GameType gameType, GamePosition position, GameResult outcome, ResultCounts buffers, int moveIndex, int replyIndex) {
		super(gameType, position, outcome);
		this.moveIndex = moveIndex;
		this.replyIndex = replyIndex;
		this.buffers = selectBuffer(buffers);
	}
	
	@Override
	public void read(ByteBuf f) {
		readBase(f);
	}
	
	@Override
	public void readBase(ByteBuf f) {
		if (position == null)
			position = gameType.getFactory().createPosition();
		
		position.read(f);
		
		// Look up the shared buffers by their stored index
		byte bufferIndex = f.readByte();
		buffers = bufferByOutcome.get(bufferIndex);
		
		// Our game record outcome.
		outcome = GameResult.fromValue(f.readByte());
		
		// The two ints come last, in the same order as in write.
		moveIndex = f.readInt();
		replyIndex = f.readInt();
	}
	
	@Override
	public void write(ByteBuf o) {
		position.write(o);
		o.writeByte(bufferByOutcome.indexOf(buffers));
		o.writeByte((byte) outcome.getValue());
		o.writeInt(moveIndex);
		o.writeInt(replyIndex);
	}
	
	/**
	 * Position bytes plus a 1-byte buffer index, a 1-byte outcome and two 4-byte ints: 1 + 1 + 4 +
	 * 4 = 10.
	 */
	@Override
	public int getSerializedSize() { return position.getSerializedSize() + 10; }
	
	@Override
	public BookEntry2[] findMoves(RowSource bookEntries) {
		// -1 means no move, so the shared empty array is returned without touching the RowSource.
		if (moveIndex == -1)
			return EMPTY_MOVES;
		
		BookEntry2 m = bookEntries.rowAt(moveIndex);
		return new BookEntry2[] { m };
	}
	
	@Override
	public SummaryList lookupStats(RowSource bookEntries) {
		if (moveIndex == -1)
			return SummaryList.empty();
		
		return SummaryList.of(bookEntries, new int[] {moveIndex}, 1);
	}
	
	@Override
	public BookMoveInfo[] selectLinks(BookMoveInfo[] links) {
		// With no reply the shared empty array is returned; otherwise the result is a one-element
		// array holding links[replyIndex].
		if (replyIndex == -1)
			return EMPTY_LINKS;
		
		return new BookMoveInfo[] { links[replyIndex] };
	}
	
	@Override
	public boolean hasPendingData() { return buffers != null && !buffers.hasResults(); }
	
	@Override
	public ResultCounts getBuffers() {
		// A null buffers yields a fresh empty ResultCounts on each call, so changes made to the
		// returned object are not kept.
		if (buffers == null)
			return new ResultCounts();
		return buffers;
	}
	
	@Override
	public BitMove copy() {
		// The copy reverses the outcome and takes buffers.copy(), so buffers must be non-null here.
		return new PairBookEntry(gameType, position.copy(), outcome.opposite(), buffers.copy(), moveIndex, replyIndex);
	}
	
	@Override
	public int getMoveCount() {
		return 1;
	}
	
	@Override
	public boolean hasLinks() {
		return replyIndex != -1;
	}
	
	@Override
	public int getCount() { return 1; }
	
	@Override
	public int getBalance() {
		// getCount here returns 1, which is below 100, so this method returns -20 and the
		// subtraction below is not reached.
		if (getCount() < 100)
			return -20;
		
		boolean isWhiteToMove = !position.isRedToMove();
		return buffers.countForSide(isWhiteToMove) - buffers.countForOtherSide(isWhiteToMove);
	}
	
	@Override
	public void reset(GamePosition pos) {
		outcome = GameResult.UNKNOWN;
		
		replyIndex = -1;
		moveIndex = -1;
		// Unlike in IndexedBookEntry, buffers is set to emptyBuffers even when it was null.
		buffers = emptyBuffers;
		
		if (position == null)
			position = pos.copy();
		else
			position.setFrom(pos);
	}
	
	@Override
	public IntArrayList getMoveList() {
		IntArrayList a = new IntArrayList();
		if (moveIndex != -1)
			a.add(moveIndex);
		return a;
	}
	
	@Override
	public IntArrayList getLinkList() {
		IntArrayList a = new IntArrayList();
		if (replyIndex != -1)
			a.add(replyIndex);
		return a;
	}
	
	@Override
	public String toString() {
		return outcome + " : " + position;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof PairBookEntry)
		{
			PairBookEntry b = (PairBookEntry) o;
			// Equality covers all five fields, and hashCode uses the same five.
			return this.moveIndex == b.moveIndex && this.replyIndex == b.replyIndex && Objects.equals(this.position, b.position) && Objects.equals(this.outcome, b.outcome) && Objects.equals(this.buffers, b.buffers);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(position, outcome, buffers, moveIndex, replyIndex);
	}
}
