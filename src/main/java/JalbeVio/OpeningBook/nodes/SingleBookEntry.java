/*
 * Represents a book position with no moves and at most one link. The link is kept as an index into
 * a links array, where -1 means none, together with a stored outcome. Move, count and buffer
 * queries return empty values or the base emptyBuffers. The serialized form is the position, an
 * outcome byte and the index as an int.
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
 * Used for a position that has at most a single link and no moves.
 */
public class SingleBookEntry extends BitMove
{
	/**
	 * Index into the links array given to selectLinks, or -1; reset sets -1, while the
	 * gameType-only constructor leaves it at 0 until reset or read.
	 */
	private int index;
	
	public SingleBookEntry(GameType gameType) {
		super(gameType);
	}
	
	public SingleBookEntry(GameType gameType, GamePosition position, GameResult outcome, int index) {
		super(gameType, position, outcome);
		this.index = index;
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
		// For index 2 and links [a, b, c] this returns [c]; -1 gives the shared empty array.
		if (index == -1)
			return EMPTY_LINKS;
		else
			return new BookMoveInfo[] { links[index] };
	}
	
	@Override
	public boolean hasPendingData() { return false; }
	
	@Override
	public ResultCounts getBuffers() { return emptyBuffers; }
	
	@Override
	public BitMove copy() {
		// The outcome is reversed in the copy, which gets its own position.
		return new SingleBookEntry(gameType, position.copy(), outcome.opposite(), index);
	}
	
	@Override
	public int getMoveCount() {
		return 0;
	}
	
	@Override
	public boolean hasLinks() {
		// Only the -1 marker means no link; any other value counts as one.
		return index != -1;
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
		// Outcome and index are cleared before the position is taken over; pos is copied when no
		// position is held yet, and otherwise the held position is overwritten in place.
		outcome = GameResult.UNKNOWN;
		
		index = -1;
		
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
		
		position.read(f);
		// outcome.
		outcome = GameResult.fromValue(f.readByte());
		
		// The index follows the outcome byte, as in write.
		index = f.readInt();
	}
	
	@Override
	public void write(ByteBuf o) {
		position.write(o);
		o.writeByte((byte) outcome.getValue());
		o.writeInt(index);
	}
	
	/**
	 * Position bytes, plus 1 outcome byte and a 4-byte index.
	 */
	@Override
	public int getSerializedSize() { return position.getSerializedSize() + 5; }
	
	@Override
	public IntArrayList getMoveList() {
		return new IntArrayList();
	}
	
	@Override
	public IntArrayList getLinkList() {
		IntArrayList a = new IntArrayList();
		if (index != -1)
			a.add(index);
		return a;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof SingleBookEntry)
		{
			SingleBookEntry b = (SingleBookEntry) o;
			// Equality and hashCode both use index, outcome and position together.
			return index == b.index && Objects.equals(outcome, b.outcome) && Objects.equals(position, b.position);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(position, outcome, index);
	}
}
