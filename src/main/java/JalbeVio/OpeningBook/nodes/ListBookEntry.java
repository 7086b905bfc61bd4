/*
 * Represents a book position that has no moves, only a list of indices into a links array,
 * together with a stored outcome. selectLinks and getLinkList resolve or expose those indices.
 * Every move and count query returns empty or zero, and getBuffers returns the base emptyBuffers.
 * The serialized form is the position, an outcome byte and the index list written through
 * BoolSerializer.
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

import java.util.Objects;

/**
 * Used for a position that has a list of links and no moves.
 */
public class ListBookEntry extends BitMove
{
	/**
	 * Indices into the links array passed to selectLinks; this may be null until readBase creates
	 * it, and getLinkList hands out this same list rather than a new one.
	 */
	private IntArrayList indices;
	
	public ListBookEntry(GameType gameType) {
		super(gameType);
	}
	
	public ListBookEntry(GameType gameType, GamePosition position, GameResult outcome, IntArrayList indices) {
		super(gameType, position, outcome);
		
		this.indices = indices;
	}
	
	@Override
	public BookEntry2[] findMoves(RowSource bookEntries) {
		return EMPTY_MOVES;
	}
	
	@Override
	public SummaryList lookupStats(RowSource bookEntries) {
		return SummaryList.empty();
	}
	
	@Override
	public BookMoveInfo[] selectLinks(BookMoveInfo[] links) {
		// The result has one entry per stored index, in list order: indices [2, 0] over links [a,
		// b, c] give [c, a].
		BookMoveInfo[] a = new BookMoveInfo[indices.size()];
		// elements() is the backing array, which can be longer than the list, so the loop is
		// bounded by size() and not by the array length.
		int[] ai = indices.elements();
		for (int i = 0; i < indices.size(); i++)
			a[i] = links[ai[i]];
		return a;
	}
	
	@Override
	public boolean hasPendingData() { return false; }
	
	@Override
	public ResultCounts getBuffers() { return emptyBuffers; }
	
	@Override
	public BitMove copy() {
		// The copy has the opposite outcome and its own copy of the indices list.
		return new ListBookEntry(gameType, position.copy(), outcome.opposite(), indices == null ? null : indices.clone());
	}
	
	@Override
	public int getMoveCount() {
		return 0;
	}
	
	@Override
	public boolean hasLinks() {
		// A null list and an empty list both count as having no links.
		return indices != null && !indices.isEmpty();
	}
	
	@Override
	public int getCount() {
		return 0;
	}
	
	@Override
	public int getBalance() {
		return -20;
	}
	
	@Override
	public void reset(GamePosition pos) {
		outcome = GameResult.UNKNOWN;
		
		// The list is cleared in place rather than replaced, so a list obtained earlier from
		// getLinkList is emptied as well.
		if (indices != null)
			indices.clear();
		
		if (position == null)
			position = pos.copy();
		else
			position.setFrom(pos);
	}
	
	@Override
	public void read(ByteBuf f) {
		readBase(f);
	}
	
	@Override
	public void readBase(ByteBuf f) {
		if (position == null)
			position = gameType.getFactory().createPosition();
		// The list is created on first read so readIntList has a target to fill.
		if (indices == null)
			indices = new IntArrayList();
		
		position.read(f);
		// outcome.
		outcome = GameResult.fromValue(f.readByte());
		
		// Link indices
		BoolSerializer.readIntList(f, indices);
	}
	
	@Override
	public void write(ByteBuf o) {
		position.write(o);
		o.writeByte((byte) outcome.getValue());
		BoolSerializer.writeIntList(indices, o);
	}
	
	@Override
	public int getSerializedSize() {
		// Position bytes, plus the encoded list size, plus 1 for the outcome byte.
		return position.getSerializedSize() + BoolSerializer.intListSize(indices)+1;
	}
	
	@Override
	public IntArrayList getMoveList() {
		return new IntArrayList();
	}
	
	@Override
	public IntArrayList getLinkList() {
		return indices;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof ListBookEntry)
		{
			ListBookEntry b = (ListBookEntry) o;
			// Only the indices are compared, so position and outcome affect neither equality nor
			// hashCode.
			return Objects.equals(indices, b.indices);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return Objects.hashCode(indices);
	}
}
