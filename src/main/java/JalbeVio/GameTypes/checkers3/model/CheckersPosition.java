/*
 * Represents one Othello placement as two 64-bit masks and converts it to and from square numbers,
 * names, index arrays and a 16-byte binary form. create derives the flipped discs from the
 * position's capturesFrom, and parse adds name syntax and legality checks on top of it. The
 * overridden Move hooks copy, swap, read and write the two masks. The pass, with both masks 0,
 * doubles as the null and terminal move.
 */
package JalbeVio.GameTypes.checkers3.model;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.checkers.CheckersPosition2;

import io.netty.buffer.ByteBuf;

/**
 * An Othello move as two bitboards: way holds the square the disc is placed on and captures the
 * discs it flips. A pass has both masks 0. Squares are numbered 1 to 64, square n on bit n-1, and
 * named by column letter and row number, so square 27 is "C4".
 */
public class CheckersPosition extends Move
{
	/**
	 * One bit is set for a placement and none for a pass.
	 */
	public long way;
	public long captures;

	public CheckersPosition()
	{
	}

	public CheckersPosition(long way, long captures)
	{
		this.way = way;
		this.captures = captures;
	}

	public void set(long way, long captures)
	{
		this.way = way;
		this.captures = captures;
	}

	/**
	 * Returns the name of square 1 to 64, for example 27 gives "C4".
	 */
	public static String squareName(int square)
	{
		// Example: square 27 gives column 26 % 8 = 2, letter 'C', and row 26 / 8 + 1 = 4, so "C4".
		int column = (square - 1) % 8;
		int row = (square - 1) / 8 + 1;
		return "" + (char) ('A' + column) + row;
	}

	/**
	 * Returns the move placing a disc on the square (1 to 64) in the position, flipping what it
	 * captures from there.
	 */
	public static CheckersPosition create(int square, CheckersPosition2 position)
	{
		// Square 1 maps to bit 0 and square 64 to bit 63.
		long bit = 1L << (square - 1);
		return new CheckersPosition(bit, position.capturesFrom(bit));
	}

	/**
	 * The first index names the square; no index, or square 0, is a pass.
	 */
	public static CheckersPosition fromIndices(int[] indexes, CheckersPosition2 position)
	{
		if (indexes.length == 0 || indexes[0] == 0)
		{
			return new CheckersPosition(0L, 0L);
		}
		return create(indexes[0], position);
	}

	/**
	 * Parses a square name such as "c4" or "C4" (chars first to last, inclusive), or a pass
	 * written "PA", "pass" or "--". A square that flips nothing is not a legal move.
	 */
	public static CheckersPosition parse(char[] in, int first, int last, CheckersPosition2 position)
	{
		// trim lets blanks around the name pass; any text that is then not two characters long is
		// rejected below.
		String text = new String(in, first, last - first + 1).trim();
		if (text.equalsIgnoreCase("pa") || text.equalsIgnoreCase("pass") || text.equals("--"))
		{
			return new CheckersPosition(0L, 0L);
		}
		if (text.length() != 2)
		{
			throw new IllegalArgumentException("not an Othello square: " + text);
		}
		// Example: "c4" gives column 2 and row 3, so square 3 * 8 + 2 + 1 = 27.
		int column = Character.toUpperCase(text.charAt(0)) - 'A';
		int row = text.charAt(1) - '1';
		if (column < 0 || column > 7 || row < 0 || row > 7)
		{
			throw new IllegalArgumentException("not an Othello square: " + text);
		}
		CheckersPosition move = create(row * 8 + column + 1, position);
		// A placement is rejected when it flips nothing or lands on a square already holding a
		// disc of either colour.
		if (move.captures == 0L || ((position.blackPieces | position.whitePieces) & move.way) != 0L)
		{
			throw new IllegalArgumentException("illegal move: " + text);
		}
		return move;
	}

	/**
	 * Returns the square (1 to 64) of the placed disc, 0 for a pass.
	 */
	public int getSquare()
	{
		return way == 0L ? 0 : Long.numberOfTrailingZeros(way) + 1;
	}

	@Override
	public String notation()
	{
		return way == 0L ? "--" : squareName(getSquare());
	}

	@Override
	protected void copyCore(Move other)
	{
		CheckersPosition o = (CheckersPosition) other;
		way = o.way;
		captures = o.captures;
	}

	@Override
	protected void attachCore(Move other)
	{
		CheckersPosition o = (CheckersPosition) other;
		// Exchanges the masks of the two moves through locals, so each move ends with the other's
		// former contents.
		long w = o.way;
		long c = o.captures;
		o.way = way;
		o.captures = captures;
		way = w;
		captures = c;
	}

	@Override
	protected void readCore(ByteBuf in)
	{
		// Reads the two masks in the order writeCore wrote them, 8 bytes each, which matches
		// coreSize.
		way = in.readLong();
		captures = in.readLong();
	}

	@Override
	protected void writeCore(ByteBuf out)
	{
		out.writeLong(way);
		out.writeLong(captures);
	}

	@Override
	protected int coreSize()
	{
		return 16;
	}

	@Override
	public int[] getLimits(GamePosition pos)
	{
		return new int[]{getSquare()};
	}

	/**
	 * The placed square followed by the flipped squares in ascending order.
	 */
	@Override
	public int[] getTargets(GamePosition pos)
	{
		int[] targets = new int[1 + Long.bitCount(captures)];
		targets[0] = getSquare();
		long rest = captures;
		// Each pass records the lowest set bit and clears it with rest & (rest - 1); example:
		// captures with bits 2 and 5 set give targets {square, 3, 6}.
		for (int i = 1; rest != 0L; i++)
		{
			targets[i] = Long.numberOfTrailingZeros(rest) + 1;
			rest &= rest - 1;
		}
		return targets;
	}

	@Override
	public int getFromIndex(GamePosition pos)
	{
		return getSquare();
	}

	@Override
	public int getToIndex(GamePosition pos)
	{
		return getSquare();
	}

	@Override
	public boolean isReversible()
	{
		return false;
	}

	@Override
	public boolean isNull()
	{
		return way == 0L;
	}

	@Override
	public boolean isPlainTarget()
	{
		return false;
	}

	@Override
	public Move copy()
	{
		CheckersPosition move = new CheckersPosition();
		move.copyFrom(this);
		return move;
	}

	@Override
	public void execute()
	{
		set(-1L, -1L);
	}

	@Override
	public Move newInstance()
	{
		return copy();
	}

	@Override
	public boolean isTerminal()
	{
		// Both masks must be 0, so the pass that fromIndices or parse returns counts as terminal.
		return way == 0L && captures == 0L;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof CheckersPosition o && o.way == way && o.captures == captures;
	}

	@Override
	public int hashCode()
	{
		// Mixes both masks into one long before Long.hashCode folds it to an int, so moves that
		// are equal under equals hash alike.
		return Long.hashCode(way * 31 + captures);
	}

	@Override
	public String toString()
	{
		return notation();
	}
}
