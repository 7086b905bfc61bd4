package JalbeVio.GameRecord.Position;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;

import CommonLibrary.Collections.Receiver;
import CommonLibrary.Serialization.Storable;
import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

/**
 * GamePosition defines the behaviour of an object representing the state of a
 * game at a particular point in time.
 */
@SuppressWarnings("WeakerAccess")
public abstract class GamePosition<PositionType extends GamePosition, MoveType extends Move, CompactType extends PositionCodec> implements Receiver<Object>, Storable
{
	public abstract void copyFrom(PositionType p);
	public abstract boolean sameAs(PositionType p);
	public abstract int getCount();
	public abstract boolean isOccupied(int s);
	public abstract boolean isSideAt(int s, boolean white);
	public abstract boolean hasPiece(int s);
	public abstract boolean isPieceAt(int s);
	public abstract MoveGenerator<PositionType, MoveType> getMoveIterator();
	public abstract PositionIterator<? extends GamePosition, MoveType> getPositionIterator(boolean legalMoves);
	public abstract boolean isValid();
	public abstract PositionType copy();
	public abstract void setFrom(PositionType p);

	/**
	 * Does nothing with what it receives unless a subclass overrides it.
	 */
	public void receive(Object o)
	{

	}

	/**
	 * Squares are numbered from 1 but the array starts at 0, so square i goes to squares[i-1]; for
	 * example, square 1 goes to squares[0]. Each entry must already hold a Piece, which is changed
	 * in place.
	 */
	public void fillSquares(Piece[] squares)
	{
		for (int i=1;i<= squares.length;i++)
		{
			if (this.hasPiece(i))
			{
				PieceType pieceType = this.getPieceType(i);
				squares[i-1].setType(pieceType);
				// isSideAt(i, true) is mapped to Dark, and every other occupied square to Light.
				if (this.isSideAt(i, true)) squares[i-1].setColour(Colour.Dark);
				else squares[i-1].setColour(Colour.Light);
			}
			else
			{
				// An empty square is set to Any and keeps whatever colour it had before.
				squares[i-1].setType(PieceType.Any);
			}
		}
	}

	/**
	 * returns true iff this position can be changed to p by a legal move
	 */
	public boolean leadsTo(GamePosition p)
	{
		// Each move is tried on a fresh copy, so this position stays unchanged; a match depends on
		// the subclass's equals.
		MoveGenerator i = getMoveIterator();
		for (Move m = i.next(); m != null; m = i.next())
		{
			if (applyMove((MoveType) m).equals(p)) return true;
		}
		return false;
	}


	/**
	 * returns the move that leads to the supplied position
	 */
	public MoveType findMoveTo(GamePosition p)
	{
		MoveGenerator i = getMoveIterator();
		for (Move m = i.next(); m != null; m = i.next())
		{
			// Returns the first move whose result equals p, or null when none does.
			if (applyMove((MoveType) m).equals(p)) return (MoveType) m;
		}
		return null;
	}


	/**
	 * returns the number of pieces of the specified side
	 * @param isWhite the side to count
	 * @return the piece count of that side
	 */
	public abstract int countSide(boolean isWhite);


	/**
	 * returns true if the supplied move is legal for the current player
	 * @param m the move to test
	 * @return true iff m is a legal move
	 */
	@SuppressWarnings("unchecked")
	public boolean isLegalMove(MoveType m)
	{
		// The assert runs only when assertions are enabled; otherwise the generator is used
		// without the check.
		assert isValid();
		return getMoveIterator().contains(m);
	}

	/**
	 * checks that all the moves in the list can be legally applied in sequence from this position,
	 * the moves are applied to a copy of this position
	 * @param moves the moves to try to apply
	 * @return false if any moves fail othewise true
	 */
	public <T extends Move> boolean applyAll(List<T> moves)
	{
		// Moves go to a copy, so this position is unchanged even if a later move fails. An empty
		// list returns true.
		GamePosition tempPosition = copy();
		for (Move m: moves)
		{
			// Each move is checked against the copy after the earlier moves, so the moves must be
			// legal in sequence.
			if (tempPosition.isLegalMove(m))
			{
				tempPosition.apply(m);
			}
			else
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * return a list of all the moves possible in this position, calculate each time
	 * @return the list of moves
	 */
	public List<MoveType> getMoves()
	{
		assert isValid();
		ArrayList<MoveType> result = new ArrayList<MoveType>();
		MoveGenerator<?,?> moveIterator = getMoveIterator();
		for (Move m = moveIterator.next(); m != null; m = moveIterator.next())
		{
			// The list holds m.newInstance(), not the object the generator returned.
			result.add((MoveType) m.newInstance());
		}
		return result;
	}

	/**
	 * return a list of the unique moves from a to b possible in this position, calculate each time
	 * @return the list of moves
	 * @throws RuntimeException if a move's squares cannot be determined
	 */
	public List<MoveType> getMovesBetween(final int a, final int b)
	{
		assert isValid();
		try
		{
			ArrayList<MoveType> result = new ArrayList<MoveType>();
			MoveGenerator<?,?> moveIterator = getMoveIterator();
			for (Move m = moveIterator.next(); m != null; m = moveIterator.next())
			{
				// getFromIndex and getToIndex can throw IllegalMoveException, which is wrapped
				// below in an unchecked RuntimeException.
				if (m.getFromIndex(this) == a && m.getToIndex(this) == b)
				{
					// Duplicates are found with Move.equals against the entries already collected.
					if (!result.contains(m))
					{
						result.add((MoveType) m.newInstance());
					}
				}
			}
			return result;
		}
		catch (IllegalMoveException ex)
		{
			throw new RuntimeException(ex);
		}
	}

	/**
	 * return a list of unique moves possible in this position, calculate each time
	 * @return the list of moves, empty if this position is invalid
	 */
	public List<MoveType> getUniqueMoves()
	{
		// An invalid position gives an empty list instead of tripping the assert below.
		if (!isValid()) return new ArrayList<>();
		assert isValid();
		ArrayList<MoveType> result = new ArrayList<MoveType>();
		MoveGenerator<?,?> moveIterator = getMoveIterator();
		for (Move m = moveIterator.next(); m != null; m = moveIterator.next())
		{
			if (!result.contains(m)) result.add((MoveType) m.newInstance());
		}
		return result;
	}

	/**
	 * returns all the unique moves that match the supplied type<br/>
	 * @param type the type to match against
	 * @param e the extra matching value passed to each move
	 * @return a list of all moves matching
	 */
	public List<MoveType> getMovesMatching(final int[] type, final int e)
	{
		ArrayList<MoveType> result = new ArrayList<MoveType>();
		MoveGenerator<?,?> moveIterator = getMoveIterator();
		for (Move m = moveIterator.next(); m != null; m = moveIterator.next())
		{
			// A move is kept only if it matches and no equal move has been collected yet.
			if (m.matches(type, e, this) && !result.contains(m))
			{
				result.add((MoveType) m.newInstance());
			}
		}
		return result;
	}


	/**
	 * return a list of all the moves from a to b possible in this position, including duplicates, calculate each time
	 * @return the list of moves
	 * @throws RuntimeException if a move's squares cannot be determined
	 */
	public List<MoveType> getAllMovesBetween(final int a, final int b)
	{
		try
		{
			ArrayList<MoveType> result = new ArrayList<MoveType>();
			MoveGenerator<?,?> moveIterator = getMoveIterator();
			for (Move m = moveIterator.next(); m != null; m = moveIterator.next())
			{
				// Unlike getMovesBetween, equal moves are all kept.
				if (m.getFromIndex(this) == a && m.getToIndex(this) == b) result.add((MoveType) m.newInstance());
			}
			return result;
		}
		catch (IllegalMoveException ex)
		{
			throw new RuntimeException(ex);
		}
	}

	/**
	 * return a list of the moves from the specified start square
	 * @param start the move from square
	 * @return the list of moves
	 */
	public List<MoveType> getMovesFrom(final int start)
	{
		try
		{
			ArrayList<MoveType> result = new ArrayList<MoveType>();
			MoveGenerator<?,?> moveIterator = getMoveIterator();
			for (Move m = moveIterator.next(); m != null; m = moveIterator.next())
			{
				if (m.getFromIndex(this) == start) result.add((MoveType) m.newInstance());
			}
			return result;
		}
		catch (IllegalMoveException ex)
		{
			throw new RuntimeException(ex);
		}
	}


	/**
	 * applies all the specified moves to this position and returns the resulting positions
	 * @param moves the moves to apply
	 * @return the generated positions
	 */
	public GamePosition[] toPositions(MoveType[] moves)
	{
		// Returns one new position per move, in the same order as moves; this position is not
		// changed.
		GamePosition[] pos = new GamePosition[moves.length];
		for (int i=0;i< moves.length;i++)
		{
			pos[i] = applyMove(moves[i]);
		}
		return pos;
	}


	/**
	 * apply a list of moves to a copy of this position
	 * @param moves the moves to apply
	 * @return the resulting position
	 */
	public PositionType applyMoves(List<MoveType> moves)
	{
		// Unlike applyAll, legality is not checked; every move is applied to the copy in order.
		GamePosition position = copy();
		for (Move move : moves)
		{
			position.apply(move);
		}
		return (PositionType) position;
	}

	/**
	 * returns the new position based on applying a move to this position.<br/>
	 * This method does not change this position
	 * @param move the move to apply to generate the next position
	 * @return the new position
	 */
	@SuppressWarnings("unchecked")
	public PositionType applyMove(MoveType move)
	{
		GamePosition position = copy();
		position.apply(move);
		return (PositionType) position;
	}


    /**
     * returns copies of the child positions
     * @return the list of child positions
     */
	public List<GamePosition> getChildren()
	{
		List<GamePosition> result = new ArrayList<GamePosition>();
        // The iterator may reuse one position object for every step, so each child is copied
        // before it is stored.
        for (GamePosition p : getPositionIterator(true))
        {
			result.add(p.copy());
        }
		return result;
	}


    /**
     * returns a copy of this position with a pass applied
     * @return the resulting position
     */
	public GamePosition withPass()
	{
		GamePosition position = copy();
		position.pass();
		return position;
	}


	/**
	 * returns the colour of the side to move, i.e, Dark or Light
	 * @return the colour of the side to move
	 */
	public Colour getSideToMove()
	{
		// Dark when isRedToMove() is true, otherwise Light.
		return (isRedToMove()? Colour.Dark: Colour.Light);
	}


	/**
	 * returns an abstract notation representing this board
	 * @return the string representing this
	 */
	public String toString()
	{
		try
		{
			// The start position is checked first, so it prints a fixed label instead of notation.
			if (this.isStart()) return "Start Position";
			if (!this.isValid()) return "Invalid state";
			return formatNotation(false);
		}
		catch (IllegalArgumentException ex)
		{
			// An IllegalArgumentException from formatting becomes a placeholder string instead of
			// escaping from toString.
			return "BUG";
		}
	}


	/**
	 * returns an abstract notation representing this board
	 * @return the string representing this
	 */
	public String toNotation()
	{
		return formatNotation(false);
	}


	/**
	 * returns true if the move generator cannot be started from this position
	 * @return true if this position is terminal
	 */
	public boolean isTerminal()
	{
    	// The position counts as terminal when the move generator cannot start from it.
    	return !getMoveIterator().start((PositionType) this);
	}

	/**
	 * returns the game result of this position based on the side to move
	 * @return the game result of this position
	 */
	public GameResult getResult()
	{
		// WHITE when isRedToMove() is true, otherwise BLACK.
		return (isRedToMove() ? GameResult.WHITE: GameResult.BLACK);
	}


	/**
	 * returns the index to use to append to games with this position
	 * @return the default index number
	 */
	public int getDefaultIndex()
	{
		return -1;
	}


	public void onMoveDone()
	{

	}


	/**
	 * sets the value of the turn or move number of this position
	 * @param index the value to set the turn number up to
	 */
	public abstract void setTurnIndex(int index);



	/**
	 * returns an array of the squares in order
	 * @return the squares array
	 */
	public abstract Piece[] getSquares();

	/**
	 * returns an array of the squares occupied by the side specified
	 * @return the squares array
	 */
	public abstract Piece[] getSquaresOf(Colour side);

	/**
	 * returns the colour of this position
	 * @return the colour of this position
	 */
	public abstract Colour getColour();

	/**
	 * returns the number of pieces on this board
	 * @return the number of pieces on this board
	 */
	public abstract int getPieceTotal();

	/**
	 * returns true is this IS a subset of p, i.e, all the pieces
	 * in this position are also in p and in the same squares
	 * @param p the position to check if this is a subset of
	 * @return true iff this is a subset
	 */
	public abstract boolean isSubsetOf(PositionType p);

	/**
	 * returns true iff this position is the default start position
	 * @return if this is the start position
	 */
	public abstract boolean isStart();

	/**
	 * returns the count of The number of pieces of the specified colour in this position
	 * @param s the side to specify
	 * @return the piece count of that side
	 */
	public abstract int countColour(Colour s);

	/**
	 * returns the count of The number of pieces of the specified colour and type in this position
	 * @param side the side to specify
	 * @return the piece count of that side
	 */
	public abstract int countPieces(Colour side, PieceType type);

	/**
	 * returns true if the dark side is to move in this position
	 * @return the flag
	 */
	public abstract boolean isRedToMove();


	public abstract void clearState();

	/**
	 * clears any game state information that might have been retained
	 */
	public abstract void resetCache();

	/**
	 * marks the state of this position as dirty
	 */
	public abstract void markDirty();

	public abstract PositionType createEmpty();

	/**
	 * passes the turn without a move
	 */
	public abstract void pass();

	/**
	 * returns the number of half moves played
	 * @return the move number
	 */
	public abstract int getMoveNumber();

	public abstract int getSquareCode(int s);

	/**
	 * true if this position is the last of a move sequence
	 * @return if this position is the last in the move
	 */
	public abstract boolean isFinal();

	/**
	 * refreshes the fields set after a move has been done
	 */
	public abstract void refresh();

	/**
	 * returns the zobrist hash key of this game position
	 *
	 * @return the zobrist hash key
	 */
	public abstract long getZobristKey();


   /**
	* returns true iff in check
	*
	* @return the flag
	*/
   public abstract boolean isCheck();


   public abstract void clearCheck();

   public abstract int getPhase();

   /**
	* returns true iff Red is in check
	* @return the flag
	*/
   public abstract boolean isRedChecked();

   /**
	* returns true iff Black is in check
	* @return the flag
	 * @see #isCheck()
	*/
   public abstract boolean isBlackChecked();


	/**
	 * returns true iff either side is in check
     * @return true iff red or black is checked
	 */
    public boolean isEnded()
	{
		// True when either side is in check; nothing else is tested.
		return isRedChecked() || isBlackChecked();
	}


    /**
     * updates the state flags based on the pieces on the current board
     */
    public abstract void updateState();


	/**
     * Applies the supplied move to this position.
     *
     * @param m the move to apply
     */
	public abstract void apply(MoveType m);

	public void play(MoveType m)
	{
		// Only calls apply, so it also changes this position in place.
		apply(m);
	}


    /**
     * formats this position as a string in the notation specified by the generic game being implemented
     *
     * @param titles if false, do not include a title command at the beginning
     * @return the formatted position string
     */
	public abstract String formatNotation(boolean titles);


	/**
	 * returns true iff the supplied colour has a turn to play
	 * @return true iff c is to play
	 */
	public abstract boolean hasTurnOf(Colour c);


	/**
	 * sets the check flag
	 * @param b the new check flag setting
	 */
	public abstract void setCheckFlag(boolean b);


	/**
	 * returns the piece type at the specified square
	 * @param s the square to specify
	 * @return the piece type at s
	 */
	public abstract PieceType getPieceType(int s);


	/**
	 * returns the side at the specified square
	 * @param s the square to specify
	 * @return the specified piece side at s
	 */
	public abstract Colour getColourAt(int s);


	/**
	 * sets the piece at the specified square;
	 * @param s the square to set
	 * @param colour the colour of the piece
	 * @param type the type of the piece
	 */
	public abstract void setPiece(int s, Colour colour, PieceType type);


	/**
	 * copies the data from this object to p
	 * @param p the destination of the copy
	 */
	public abstract void copyTo(PositionType p);


	/**
	 * loads the data from p into this object
	 * @param p the source of the data to copy
	 */
	public abstract void loadFrom(PositionType p);


	/**
	 * swaps the data of this position with p
	 * @param p the position to swap with
	 */
	public abstract void swapWith(PositionType p);

	/**
	 * returns the piece index at the specified square
	 * @param s the square to specify
	 * @return the piece index
	 */
	public abstract int getPieceIndex(int s);


    /**
     * compares this gameState with the one specified
     * @param pos the position to compare with
     * @param game the game to explain any differences with
     */
	public abstract void compareWith(PositionType pos, PositionType game);


	/**
	 * returns the count of the number of squares that match the endgame options
	 * @param options the endgame options to match
	 * @return the count of the number of squares that match
	 */
	public abstract int matchesEndgame(JalbeVio.Endgame.files.Options options);

	/**
	 * returns the score of this position
	 * @param side the side of this position to compare
	 * @param squareCounter the counter to calculate the score from
	 * @param multi the multiple
	 * @return the score
	 */
	public abstract int scoreOf(int side, int squareCounter, int multi);

	/**
	 * returns the seed of this position: the number endgame databases and indexers use to find
	 * the slice of this position
	 * @return the seed
	 */
	public abstract int getSeed();

	/**
	 * returns the index this position gives to the specified value
	 * @param index the value to look up
	 * @return the index
	 */
	public abstract int getIndexOf(int index);

	/**
	 * returns true if the game counts moves toward a draw rule (such as the fifty-move rule of
	 * chess), which irreversible moves reset
	 * @return the flag
	 */
	public abstract boolean usesMoveCounter();

	/**
	 * returns the mirrored copy of this position, with the sides swapped; this position is not
	 * changed
	 * @return the mirrored copy
	 */
	public abstract GamePosition getPrevious();

	/**
	 * reads this position from the buffer, as writeTo wrote it
	 * @param in the buffer to read from
	 */
	public abstract void readFrom(ByteBuf in);

	/**
	 * writes this position to the buffer
	 * @param out the buffer to write to
	 */
	public abstract void writeTo(ByteBuf out);

	/**
	 * returns the number of bytes writeTo writes
	 * @return the size in bytes
	 */
	public abstract int getSerializedSize();
}
