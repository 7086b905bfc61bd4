package JalbeVio.GameTypes.checkers;

import static JalbeVio.GameTypes.bitboard.BitboardTables.centerDiagonalA;
import static JalbeVio.GameTypes.bitboard.BitboardTables.centerDiagonalB;
import static JalbeVio.GameTypes.bitboard.BitboardTables.leftFile;
import static JalbeVio.GameTypes.bitboard.BitboardTables.rightFile;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.Position.PositionCodec;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameRecord.Position.UniquePositionIterator;
import JalbeVio.GameTypes.FenWriter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.bitboard.MoveIterator;
import JalbeVio.GameTypes.checkers3.model.CheckersPosition;

import CommonLibrary.Parsing.Tokenizer;
import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Bitboards of size 64 bits each, black and white.
 */
public class CheckersPosition2 extends GamePosition implements PositionCodec
{
	/**
	 * The positions of the pieces
	 */
	public long whitePieces;

	/**
	 * The positions of the pieces
	 */
	public long blackPieces;
	
	/**
	 * true if black is to move, false for white
	 */
	public boolean blackToMove;

	/**
	 * Gets the count of all squares for this position type.
	 */
	@Override
    public int getCount()
	{
		return 33;
	}

	public CheckersPosition2() {
	}

	public CheckersPosition2(boolean side) {
		blackToMove = side;
	}

	/**
	 * Always returns false
	 */
	@Override
    public boolean isOccupied(int n)
	{
		return false;
	}

	/**
	 * Returns whether the specified square is represented in the side's set
	 */
	@Override
    public boolean isSideAt(int n, boolean side)
	{
		return CommonLibrary.Functions.BitUtils.isBitSet(side ? blackPieces : whitePieces, n);
	}

	/**
	 * Parses a position from a FEN string, optionally wrapped in a [FEN tag. Returns null if the side to move is neither B nor W.
	 */
	public static CheckersPosition2 fromFen(String fen)
	{
		// The wrapper is stripped by dropping the first six characters and the last two.
		if (fen.startsWith("[FEN")) fen = fen.substring(6, fen.length() - 2);
		// Colon, comma, period and space all separate tokens, so the first token read is the side
		// to move.
		Tokenizer t = new Tokenizer(fen, ":,. ");
		boolean side;
		String tt = t.nextToken();
		if ("B".equalsIgnoreCase(tt))
		{
			side = true;
		}
		else
			if ("W".equalsIgnoreCase(tt))
			{
				side = false;
			}
			else
			{
				return null;
			}
		// The colour carries over between tokens. A B or W prefix sets it for its own number and
		// every unprefixed number after it, and numbers before any prefix count as white.
		boolean dark = false;
		long bp = 0;
		long wp = 0;
		CheckersPosition2 p = new CheckersPosition2(side);
		for (int i = 2; i <= t.countTokens(); i++)
		{
			String nt = t.getToken(i);
			if (nt.startsWith("B"))
			{
				dark = true;
				nt = nt.substring(1);
			}
			else
				if (nt.startsWith("W"))
				{
					dark = false;
					nt = nt.substring(1);
				}
			// A side without discs leaves an empty token ("B:W1:B.").
			if (nt.isEmpty()) continue;
			int n = Integer.parseInt(nt);
			if (CommonLibrary.Functions.BitUtils.isBitSet(wp | bp, n))
			{
				throw new IllegalArgumentException("square [" + n + "] cannot be occupied twice");
			}
			// Squares are numbered from 1, so square 1 maps to bit 0.
			n--;
			if (dark)
			{
				if (n > 64) throw new IllegalArgumentException("square [" + n + "] cannot be occupied by " + "black" + " piece");
				bp ^= 1L << (n);
			}
			else
			{
				if (n > 64) throw new IllegalArgumentException("square [" + n + "] cannot be occupied by " + "white" + " piece");
				wp ^= 1L << (n);
			}
		}
		p.whitePieces = wp;
		p.blackPieces = bp;
		return p;
	}

	/**
	 * @return a black piece mask if black to move, white piece mask if white to move
	 */
	public long getMoverPieces()
	{
		return blackToMove ? blackPieces : whitePieces;
	}

	/**
	 * @return a white piece mask if black to move, black piece mask if white to move
	 */
	public long getOpponentPieces()
	{
		return blackToMove ? whitePieces : blackPieces;
	}

	/**
	 * Returns an iterator for the moves
	 */
	@Override
    public MoveGenerator<CheckersPosition2, CheckersPosition> getMoveIterator()
	{
		MoveIterator i = new MoveIterator();
		i.load(this);
		return i;
	}

	/**
	 * Returns an iterator for the positions, started at this position
	 */
	@Override
    public PositionIterator<CheckersPosition2, CheckersPosition> getPositionIterator(boolean unique)
	{
		PositionIterator<CheckersPosition2, CheckersPosition> pj;
		if (unique)
		{
			pj = new UniquePositionIterator<CheckersPosition2, CheckersPosition>(GameType.checkers);
		}
		else
		{
			GameTypeFactory f = GameType.checkers.getFactory();
			pj = new PositionIterator<CheckersPosition2, CheckersPosition>(f);
		}
		pj.start(this);
		return pj;
	}

	/**
	 * Returns true if the position is empty, or if no square is occupied by both sides and there is at least one piece.
	 */
	@Override
    public boolean isValid()
	{
		long allPieces = getAllPieces();
		if (allPieces == 0)
		{
			return true;
		}
		
		// The or and xor of the masks are equal only when no bit is set in both. For example, 0110
		// | 0011 = 0111 while 0110 ^ 0011 = 0101, so the shared bit marks the position invalid.
		if ((blackPieces | whitePieces) != (blackPieces ^ whitePieces))
		{
			return false;
		}
		
		long blackPieceCount = Long.bitCount(blackPieces);
		long whitePieceCount = Long.bitCount(whitePieces);
		if (blackPieceCount == 0 && whitePieceCount == 0) return false;
		
		return true;
	}

	public CheckersPosition2 duplicate()
	{
		// All three fields are primitives, so the copy shares no state with this position.
		CheckersPosition2 b = new CheckersPosition2(blackToMove);
		b.whitePieces = whitePieces;
		b.blackPieces = blackPieces;
		return b;
	}

	/**
	 * Returns whether the square is occupied.
	 */
	@Override
	public boolean hasPiece(int j)
	{
		return CommonLibrary.Functions.BitUtils.isBitSet(whitePieces | blackPieces, j);
	}

	/**
	 * Returns whether the square is empty.
	 */
	@Override
	public boolean isPieceAt(int p)
	{
		return !hasPiece(p);
	}

	/**
	 * @return the number of set bits for the side
	 */
	@Override
    public int countSide(boolean side)
	{
		return side ? Long.bitCount(blackPieces) : Long.bitCount(whitePieces);
	}

	/**
	 * Returns the number of pieces on the board
	 */
	@Override
    public int getMoveNumber()
	{
		return Long.bitCount(blackPieces | whitePieces);
	}

	/**
	 * @return the number of set bits for the side
	 */
	@Override
    public int countColour(Colour side)
	{
		return side.isDark() ? Long.bitCount(blackPieces) : Long.bitCount(whitePieces);
	}

	/**
	 * @return the number of set bits for the side
	 */
	@Override
    public int countPieces(Colour side, PieceType type)
	{
		return Long.bitCount(side.isDark() ? blackPieces : whitePieces);
	}

	/**
	 * @return the number of set bits for the side
	 */
	public int countPieces(boolean side, boolean crowned)
	{
		return Long.bitCount(side ? blackPieces : whitePieces);
	}

	/**
	 * Sets the specified square to a piece of the specified colour
	 */
	@Override
    public void setPiece(int n, Colour c, PieceType t)
	{
		// Squares are 1-based here. Only the colour is recorded, because the mask has no way to
		// hold the piece type.
		long m = 1L << (n - 1);
		if (c.isDark())
		{
			blackPieces |= m;
		}
		else
		{
			whitePieces |= m;
		}
	}

	/**
	 * Sets the square to empty.
	 */
	@Override
	public void setTurnIndex(int n)
	{
		// The square is cleared in both masks, so it ends up empty whichever side held it.
		blackPieces &= ~(1L << (n - 1));
		whitePieces &= ~(1L << (n - 1));
	}

	/**
	 * Returns the start position
	 */
	public static CheckersPosition2 createStartPosition()
	{
		CheckersPosition2 p = new CheckersPosition2(true);
		p.blackPieces = centerDiagonalA;
		p.whitePieces = centerDiagonalB;
		return p;
	}

	/**
	 * Returns an array of the pieces on all occupied squares
	 */
	@Override
    public Piece[] getSquares()
	{
		Piece[] pos = new Piece[Long.bitCount(blackPieces | whitePieces)];
		int l = 0;
		// Bits are scanned from low to high, and white is reported before black at the same bit.
		// Every piece is built uncrowned with a 1-based square number.
		for (int i = 0; i < 64; i++)
		{
			long m = 1L << i;
			if ((whitePieces & m) == m)
			{
				pos[l] = new SquarePiece(false, false, i + 1);
				l++;
			}
			if ((blackPieces & m) == m)
			{
				pos[l] = new SquarePiece(true, false, i + 1);
				l++;
			}
		}
		return pos;
	}

	/**
	 * Returns an array of the pieces of the specified side
	 */
	@Override
    public Piece[] getSquaresOf(Colour side)
	{
		boolean dark = side.isDark();
		long p = side.isDark() ? blackPieces : whitePieces;
		Piece[] pos = new Piece[Long.bitCount(p)];
		int l = 0;
		for (int i = 0; i < 64; i++)
		{
			long m = 1L << i;
			if ((p & m) == m)
			{
				pos[l] = new SquarePiece(dark, false, i + 1);
				l++;
			}
		}
		return pos;
	}

	/**
	 * Returns the color of the side to move.
	 */
	@Override
    public Colour getColour()
	{
		return blackToMove ? Colour.Dark : Colour.Light;
	}

	/**
	 * Apply a move.
	 *
	 * @param m the move bits.
	 */
	public void applyBitMove(CheckersPosition m)
	{
		long way = m.way;
		long captures = m.captures;
		// The xor flips every bit of way in the mover's mask. Applying the same move a second time
		// flips those bits back.
		if (blackToMove)
		{
			blackPieces ^= way; // toggle with the xor to move
		}
		else
		{
			whitePieces ^= way; // toggle with the xor to move
		}
		blackPieces ^= captures;
		whitePieces ^= captures;
		blackToMove ^= true;
	}

	/**
	 * Undo a move
	 *
	 * @param m the move bits.
	 */
	public void undoBitMove(CheckersPosition m)
	{
		long way = m.way;
		long captures = m.captures;
		// After a move the side flag names the player who did not move. So with black to move it
		// is white's mask that is toggled back.
		if (blackToMove)
		{
			whitePieces ^= way; // undo with the xor to move
		}
		else
		{
			blackPieces ^= way; // undo with the xor to move
		}
		// Captures are toggled in both masks, just as in applyBitMove, so the two calls cancel out
		// exactly.
		blackPieces ^= captures;
		whitePieces ^= captures;
		blackToMove ^= true;
	}

	/**
	 * Returns a mask for potential jumps from the specified square
	 */
	public long capturesFrom(long b)
	{
		long captures = 0;
		long mover = getMoverPieces();
		long opponent = getOpponentPieces();
		for (int d = 0; d < DIRECTION_COUNT; d++)
		{
			captures |= captureInDirection(b, mover, opponent, d);
		}
		return captures;
	}

	/**
	 * Returns the run of opponent pieces passed in the specified direction, or 0 if the run does not end on a mover's piece
	 */
	private static long captureInDirection(long b, long mover, long opponent, int d)
	{
		long captures = 0;
		long way = shiftInDirection(b, d);
		while (way != 0 && (way & opponent) != 0)
		{
			captures |= way;
			way = shiftInDirection(way, d);
		}
		// A run that reaches an empty square or the board edge, where the shift yields 0, captures
		// nothing.
		if (way != 0 && (way & mover) != 0)
		{
			return captures;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Returns a mask for all jumps for the player
	 */
	public long getPlayerCaptures()
	{
		return computeCaptures(getMoverPieces(), getOpponentPieces());
	}

	/**
	 * Returns a mask for all jumps for the opponent
	 */
	public long getOpponentCaptures()
	{
		return computeCaptures(getOpponentPieces(), getMoverPieces());
	}

	/**
	 * Returns a mask for all jumps for the own pieces
	 */
	private static long computeCaptures(long ownPieces, long opponentPieces)
	{
		long reach = 0;
		// A jump may land only on a square held by neither side.
		long mask = ~(ownPieces | opponentPieces);
		for (int d = 0; d < DIRECTION_COUNT; d++)
		{
			reach |= reachInDirection(ownPieces, opponentPieces, mask, d);
		}
		return reach;
	}

	/**
	 * Returns the empty squares reached by jumping over opponent pieces in the specified direction
	 */
	private static long reachInDirection(long ownPieces, long opponentPieces, long mask, int d)
	{
		// the initial part of the direction
		long way = shiftInDirection(ownPieces, d) & opponentPieces;
		// unroll 5x
		way |= shiftInDirection(way, d) & opponentPieces;
		way |= shiftInDirection(way, d) & opponentPieces;
		way |= shiftInDirection(way, d) & opponentPieces;
		way |= shiftInDirection(way, d) & opponentPieces;
		way |= shiftInDirection(way, d) & opponentPieces;
		// The landing square, one step past the run, must be empty. The run holds at most six
		// opponent pieces in a line: the first step plus five extensions.
		return shiftInDirection(way, d) & mask;
	}

	/**
	 * Return a shift of the specified bit in the specified direction
	 */
	private static long shiftInDirection(long b, int d)
	{
		// Shifts by 1, 7 or 9 can cross the end of a row, so the file mask drops bits that wrapped
		// to the opposite edge. Shifts by 8 need no mask, because bits pushed past either end of
		// the long are lost. Any direction outside 0 to 7 yields 0.
		if (d == 0)
			return (b << 1) & ~leftFile;
		else
			if (d == 1)
				return (b >>> 1) & ~rightFile;
			else
				if (d == 2)
					return b << 8;
				else
					if (d == 3)
						return b >>> 8;
					else
						if (d == 4)
							return (b << 9) & ~leftFile;
						else
							if (d == 5)
								return (b >>> 9) & ~rightFile;
							else
								if (d == 6)
									return (b << 7) & ~rightFile;
								else
									if (d == 7)
										return (b >>> 7) & ~leftFile;
		return 0;
	}

	/**
	 * Returns true if the other position is null, or if its pieces are contained in this one and the side to move is the same
	 */
	public boolean isCompatibleWith(CheckersPosition2 m)
	{
		if (m == null) return true;
		// (a | b) == a holds only when every bit of b is already set in a.
		if (!((whitePieces | m.whitePieces) == whitePieces))
		{
			return false;
		}
		if (!((blackPieces | m.blackPieces) == blackPieces))
		{
			return false;
		}
		if (blackToMove != m.blackToMove)
		{
			return false;
		}
		return true;
	}

	/**
	 * Returns whether the position has pieces aligned to the start
	 */
	@Override
    public boolean isStart()
	{
		// A position counts as the start only with the exact start masks and black to move.
		if ((blackPieces & centerDiagonalA) != centerDiagonalA)
		{
			return false;
		}
		if ((blackPieces & ~centerDiagonalA) != 0)
		{
			return false;
		}
		if ((whitePieces & centerDiagonalB) != centerDiagonalB)
		{
			return false;
		}
		if ((whitePieces & ~centerDiagonalB) != 0)
		{
			return false;
		}
		return blackToMove;
	}

	/**
	 * Returns true if black is to move, else false
	 */
	@Override
    public boolean isRedToMove()
	{
		return blackToMove;
	}

	/**
	 * @return a rotated copy of the position with the sides swapped
	 */
	public CheckersPosition2 rotatedCopy()
	{
		CheckersPosition2 copy = duplicate();
		copy.clearState();
		return copy;
	}

	/**
	 * Rotates the board, swapping the pieces of both sides, and flips the side to move
	 */
	@Override
	public void clearState() {
		// Long.reverse maps bit i to bit 63 - i, which turns an 8x8 board by 180 degrees. The
		// temporary value keeps white's mask before it is overwritten.
		long temp = Long.reverse(whitePieces);
		whitePieces = Long.reverse(blackPieces);
		blackPieces = temp;
		blackToMove = !blackToMove;
	}

	/**
	 * Replaces the white pieces with the rotated black pieces, clears the black pieces and flips the side to move
	 */
	@Override
	public void resetCache()
	{
		whitePieces = Long.reverse(blackPieces);
		blackPieces = 0;
		blackToMove = !blackToMove;
	}

	/**
	 * Replaces the black pieces with the rotated white pieces, clears the white pieces and flips the side to move
	 */
	@Override
	public void markDirty()
	{
		blackPieces = Long.reverse(whitePieces);
		whitePieces = 0;
		blackToMove = !blackToMove;
	}

	/**
	 * Returns a key combining both piece masks
	 */
	@Override
	public long getZobristKey()
	{
		// The side to move is left out of the key. A square adds the same bit to the key whichever
		// side holds it.
		return whitePieces ^ blackPieces;
	}

	@Override
    public int hashCode()
	{
		// Equal positions have equal masks, so they always hash alike. Positions that differ only
		// in the side to move get the same hash.
		long m = whitePieces ^ blackPieces;
		m ^= (m >>> 20) ^ (m >>> 12); // high bits mixed
		return (int) (m ^ (m >>> 7) ^ (m >>> 4)); // low bit mixed
	}

	/**
	 * Returns true if the masks are explicitly equal, false otherwise.
	 */
	public boolean sameAs(CheckersPosition2 p)
	{
		if (whitePieces != p.whitePieces) return false;
		if (blackPieces != p.blackPieces) return false;
		return blackToMove == p.blackToMove;
	}

	@Override
    public boolean equals(Object o)
	{
		if (o instanceof CheckersPosition2)
		{
			return sameAs((CheckersPosition2) o);
		}
		return false;
	}

	/**
	 * Returns true if neither side has a capture available
	 */
	@Override
    public boolean isTerminal()
	{
		long player = getMoverPieces();
		long opponent = getOpponentPieces();
		// The position is terminal only when neither the mover nor the opponent has a jump.
		return computeCaptures(player, opponent) == 0 && computeCaptures(opponent, player) == 0;
	}

	/**
	 * The side with more discs wins; equal counts are drawn.
	 */
	@Override
	public GameResult getResult()
	{
		int dark = Long.bitCount(blackPieces);
		int light = Long.bitCount(whitePieces);
		return dark == light ? GameResult.DRAWN : dark > light ? GameResult.BLACK : GameResult.WHITE;
	}

	/**
	 * Return a copy with a swap of side to move
	 */
	public CheckersPosition2 copyWithSwappedSide()
	{
		CheckersPosition2 copy = duplicate();
		copy.pass();
		return copy;
	}

	@Override
	public void pass()
	{
		blackToMove = !blackToMove;
	}

	/**
	 * Read from a byte buffer
	 */
	@Override
	public void readFrom(ByteBuf reader)
	{
		// The read order must match writeTo: black mask, then white mask, then the side flag.
		blackPieces = reader.readLong();
		whitePieces = reader.readLong();
		blackToMove = BoolSerializer.read(reader);
	}

	/**
	 * Write to a byte buffer for socket transfer
	 */
	@Override
	public void writeTo(ByteBuf writer)
	{
		writer.writeLong(blackPieces);
		writer.writeLong(whitePieces);
		BoolSerializer.write(blackToMove, writer);
	}

	/**
	 * Returns the expected total length of bytes when passing to writing
	 */
	@Override
	public int getSerializedSize()
	{
		// This is two 8-byte masks plus one byte for the side flag, matching writeTo.
		return 17;
	}

	/**
	 * Copies the pieces and the side to move from the position
	 */
	public void copyFrom(CheckersPosition2 p)
	{
		whitePieces = p.whitePieces;
		blackPieces = p.blackPieces;
		blackToMove = p.blackToMove;
	}

	/**
	 * Othello has no draw rule by move count: the game ends when neither side can move.
	 */
	@Override
	public boolean usesMoveCounter()
	{
		return false;
	}

	/**
	 * Returns the seed, always 0
	 * @see #hashCode()
	 */
	@Override
    public int getSeed()
	{
		return 0;
	}

	/**
	 * Always returns 0
	 */
	@Override
    public int getIndexOf(int pos)
	{
		return 0;
	}

	/**
	 * Sets the side to move to the opposite value
	 */
	@Override
    public void refresh()
	{
		blackToMove = !blackToMove;
	}

	/**
	 * Always returns 0
	 */
	@Override
    public int matchesEndgame(JalbeVio.Endgame.files.Options spec)
	{
		return 0;
	}

	/**
	 * Returns the piece type at the square, always a checker
	 */
	@Override
    public PieceType getPieceType(int p)
	{
		return PieceType.Checker;
	}

	/**
	 * Returns the colour of the piece at the square, or null if the square is empty
	 */
	@Override
    public Colour getColourAt(int p)
	{
		if (CommonLibrary.Functions.BitUtils.isBitSet(blackPieces, p)) return Colour.Dark;
		if (CommonLibrary.Functions.BitUtils.isBitSet(whitePieces, p)) return Colour.Light;
		return null;
	}

	/**
	 * Returns whether the position has the turn of the specified color
	 */
	@Override
    public boolean hasTurnOf(Colour c)
	{
		if (c.isDark())
		{
			return sideMatchesParity();
		}
		else
		{
			return !sideMatchesParity();
		}
	}

	/**
	 * Counts the pieces on key squares; returns the side to move if the count is odd, otherwise its opposite
	 */
	public boolean sideMatchesParity()
	{
		int count = 0;
		long m = blackPieces;
		while (m != 0)
		{
			int i = Long.numberOfTrailingZeros(m);
			// Clearing the lowest set bit each pass makes the loop run once per piece.
			m &= ~(1L << i);
			if (isKeySquare(i))
			{
				count++;
			}
		}
		m = whitePieces;
		while (m != 0)
		{
			int i = Long.numberOfTrailingZeros(m);
			m &= ~(1L << i);
			if (isKeySquare(i))
			{
				count++;
			}
		}
		// The count is never negative, so count % 2 == 1 reliably detects an odd count.
		if (count % 2 == 1)
		{
			return blackToMove;
		}
		else
		{
			return !blackToMove;
		}
	}

	/**
	 * Returns whether the bit index lies in an even group of five
	 */
	private static boolean isKeySquare(int index)
	{
		// Indices 0 to 4, 10 to 14 and 20 to 24 are key squares, while 5 to 9 and 15 to 19 are
		// not. For example, index 12 gives 12 / 5 = 2, which is even, so it is a key square.
		return (index / 5) % 2 != 1;
	}

	/**
	 * Creates a FEN string for the position
	 */
	@Override
    public String formatNotation(boolean forRecord)
	{
		return FenWriter.toFen(forRecord, this);
	}

	/**
	 * Sets all white bits, marking the check condition
	 */
	@Override
    public void clearCheck()
	{
		// isCheck only tests for an all-ones white mask, so after this call isCheck always returns
		// true.
		whitePieces = -1L;
	}

	/**
	 * @return a mask of all pieces
	 */
	public long getAllPieces()
	{
		return blackPieces | whitePieces;
	}

	/**
	 * Returns the piece count of the side to move minus that of the opponent
	 */
	@Override
    public int getPieceTotal()
	{
		if (blackToMove)
		{
			return Long.bitCount(blackPieces) - Long.bitCount(whitePieces);
		}
		else
		{
			return Long.bitCount(whitePieces) - Long.bitCount(blackPieces);
		}
	}

	/**
	 * Moves the score away from zero by the square's bonus less the offset
	 */
	@Override
    public int scoreOf(int pos, int score, int offset)
	{
		if (score >= 0)
		{
			// The bonus is always 0, so the offset is what moves the score toward zero. For
			// example, score 10 with offset 3 gives 7, and score -10 gives -7.
			return score + (getBonus(pos) - offset);
		}
		else
		{
			return score - (getBonus(pos) - offset);
		}
	}

	/**
	 * Returns the bonus for a square, always 0
	 */
	private int getBonus(int j)
	{
		return 0;
	}

	/**
	 *
	 * @return the opponent's pieces within the specified mask
	 */
	public long getOpponentPiecesIn(long mask)
	{
		if (blackToMove) return whitePieces & mask;
		return blackPieces & mask;
	}

	/**
	 * Sets all bits of both sides and sets the side to move
	 *
	 * @param b the side to move
	 */
	@Override
    public void setCheckFlag(boolean b)
	{
		whitePieces = -1;
		blackPieces = -1;
		blackToMove = b;
	}

	/**
	 * @return true if all white bits are set
	 */
	@Override
    public boolean isCheck()
	{
		return whitePieces == -1;
	}

	/**
	 * Combine the position to this position
	 */
	public void unionWith(CheckersPosition2 p)
	{
		blackPieces |= p.blackPieces;
		whitePieces |= p.whitePieces;
	}

	/**
	 * Adds the black pieces of p1 and the white pieces of p2 to this position
	 */
	public void unionOf(CheckersPosition2 p1, CheckersPosition2 p2)
	{
		// Bits are added without clearing, so pieces this position already holds are kept.
		blackPieces |= p1.blackPieces;
		whitePieces |= p2.whitePieces;
	}

	/**
	 * Takes the black pieces of the position and clears the white pieces
	 */
	public void setBlack(CheckersPosition2 p)
	{
		blackPieces = p.blackPieces;
		whitePieces = 0;
	}

	/**
	 * Takes the white pieces of the position and clears the black pieces
	 */
	public void setWhite(CheckersPosition2 p)
	{
		blackPieces = 0;
		whitePieces = p.whitePieces;
	}

	/**
	 * The array is copied into an ArrayList, so the list passed on does not write through to the
	 * caller's array.
	 */
	public static GamePosition fromMoves(Move... moves)
	{
		GamePosition p = createStartPosition();
		return p.applyMoves(new ArrayList<>(Arrays.asList(moves)));
	}

	@Override
    public int getPieceIndex(int index)
	{
		return 0;
	}

	/**
	 * Combine the position to this position
	 */
	public void orWith(CheckersPosition2 p)
	{
		whitePieces |= p.whitePieces;
		blackPieces |= p.blackPieces;
	}

	/**
	 * @return true if the pieces of this position are all included in the specified position
	 */
	public boolean contains(CheckersPosition2 p)
	{
		// True when this position is a subset of p in both colours. An empty position is contained
		// in any other.
		return (whitePieces & p.whitePieces) == whitePieces && (blackPieces & p.blackPieces) == blackPieces;
	}

	/**
	 * Returns this position
	 */
	public CheckersPosition2 asBitboard()
	{
		return this;
	}

	/**
	 * Copies the pieces and the side to move from the position
	 */
	public void setFrom(CheckersPosition2 p)
	{
		copyFrom(p);
	}

	@Override
    public boolean isFinal()
	{
		return getPlayerCaptures() != 0;
	}

	@Override
    public boolean isRedChecked()
	{
		return false;
	}

	@Override
    public boolean isBlackChecked()
	{
		return false;
	}

	@Override
    public void updateState()
	{

	}

	@Override
    public void swapWith(GamePosition p)
	{
		// This takes only p's white pieces and clears the black pieces. The side to move is left
		// unchanged.
		setWhite((CheckersPosition2) p);
	}

	@Override
    public void loadFrom(GamePosition p)
	{
		setBlack((CheckersPosition2) p);
	}

	@Override
    public void compareWith(GamePosition p1, GamePosition p2)
	{
		unionOf((CheckersPosition2) p1, (CheckersPosition2) p2);
	}

	@Override
    public void copyTo(GamePosition p)
	{
		unionWith((CheckersPosition2) p);
	}

	@Override
    public GamePosition getPrevious()
	{
		// This returns a rotated copy and leaves this position unchanged.
		return rotatedCopy();
	}

	@Override
    public boolean sameAs(GamePosition p)
	{
		return isCompatibleWith((CheckersPosition2) p);
	}

	@Override
    public void apply(Move m)
	{
		// A move of any type other than CheckersPosition fails the cast with a ClassCastException.
		applyBitMove((CheckersPosition) m);
	}

	@Override
    public void copyFrom(GamePosition p)
	{
		copyFrom((CheckersPosition2) p);
	}

	@Override
    public GamePosition copy()
	{
		return duplicate();
	}

	@Override
    public boolean isSubsetOf(GamePosition p)
	{
		return contains((CheckersPosition2) p);
	}

    public void orWith(GamePosition p)
	{
		orWith((CheckersPosition2) p);
	}

	@Override
    public GamePosition withPass()
	{
		return copyWithSwappedSide();
	}

	@Override
    public void setFrom(GamePosition p)
	{
		setFrom((CheckersPosition2) p);
	}

	@Override
    public void writePosition(GamePosition p)
	{
		setFrom((CheckersPosition2) p);
	}

	@Override
    public GamePosition readPosition()
	{
		return asBitboard();
	}

	/**
	 * This must match the eight cases, 0 to 7, in shiftInDirection. Any higher index would shift
	 * to 0 and add nothing.
	 */
	private static final int DIRECTION_COUNT = 8;

	@Override
	public CheckersPosition2 createEmpty()
	{
		return new CheckersPosition2(true);
	}

	/**
	 * 0 for an empty square, the piece type id for a white disc and its negation for a black
	 * one; s is 1-based.
	 */
	@Override
	public int getSquareCode(int s)
	{
		boolean black = isSideAt(s, true);
		if (!black && !isSideAt(s, false))
		{
			return 0;
		}
		int id = getPieceType(s).getId();
		return black ? -id : id;
	}

	/**
	 * The game phase: the number of discs on the board, 4 at the start and 64 when it is full.
	 */
	@Override
	public int getPhase()
	{
		return Long.bitCount(blackPieces | whitePieces);
	}
}
