/*
 * Models a xiangqi board as 90 bytes for squares 1 to 90 plus a side-to-move flag. Each byte packs
 * a piece kind and a colour bit. Static helpers convert between row/file and index, and between
 * byte codes and PieceType, and build the starting layout. Attack tests scan outward from a target
 * square, and leavesKingInCheck tries a move in place, asks isKingInCheck, then restores both
 * squares. apply and unmovePiece are a pair: undoing needs the captured code kept in the Square's
 * level. The remaining methods copy, rotate, filter by colour, merge, hash, format and serialize
 * the same array.
 */
package JalbeVio.GameTypes.Xiangqi;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.Position.PositionCodec;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameRecord.Position.UniquePositionIterator;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.Xiangqi.Moves.XiangqiMoveGenerator;

import JalbeVio.Endgame.files.Options;

import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Arrays;

public class XiangqiPosition extends GamePosition implements PositionCodec {

	/**
	 * Kind codes fit in three bits (1 to 7), so adding colorBit never disturbs the kind: a black
	 * general is 1 + 8 = 9.
	 */
	public static final int generalCode = 1;
	public static final int advisorCode = 2;
	public static final int elephantCode = 3;
	public static final int horseCode = 4;
	public static final int chariotCode = 5;
	public static final int cannonCode = 6;
	public static final int soldierCode = 7;

	/**
	 * Square indices are 1-based and run row by row from row 1, so every array access subtracts
	 * one.
	 */
	public static final int fileCount = 9;
	public static final int rowCount = 10;
	public static final int squareCount = fileCount * rowCount;

	/**
	 * Red codes are 1 to 7 and black codes are 9 to 15; 0 is an empty square.
	 */
	private static final int colorBit = 8;
	/**
	 * Indexed by kind code. Entry 0 is Any, which getPieceType also uses for an empty square.
	 */
	private static final PieceType[] pieceKinds = {
			PieceType.Any,
			PieceType.General,
			PieceType.Advisor,
			PieceType.Elephant,
			PieceType.Horse,
			PieceType.Chariot,
			PieceType.Cannon,
			PieceType.Soldier
	};
	/**
	 * Indexed by PieceType.getId(): ids 9 to 15 map to kind codes 1 to 7, and ids 0 to 8 map to 0.
	 * kindCodeOf also gives 0 for any id past the table.
	 */
	private static final byte[] kindCodes = {
			0, 0, 0, 0, 0, 0, 0, 0,
			0,
			1,
			2,
			3,
			4,
			5,
			6,
			7
	};
	/**
	 * Indexed by kind code; symbolOf lowercases the letter for black pieces.
	 */
	private static final char[] symbols = {
			'?', 'K', 'A', 'B', 'N', 'R', 'C', 'P'
	};

	// one byte per square: kind in bits 0-2, colour in bit 3 (set = Black), 0 = empty,
	// -1 in the first square marks an invalid position
	private final byte[] squares;
	/**
	 * False means Red to move. apply, unmovePiece, pass, refresh, clearState and rotateColor all
	 * flip it.
	 */
	private boolean blackToMove;

	/**
	 * Every square starts at 0 (empty) and Red is to move.
	 */
	public XiangqiPosition() {
		squares = new byte[squareCount];
	}

	public XiangqiPosition( final boolean blackToMove ) {
		squares = new byte[squareCount];
		this.blackToMove = blackToMove;
	}

	/**
	 * Keeps the given array itself rather than a copy, so each caller passes a clone.
	 */
	private XiangqiPosition( final byte[] squares,
	                         final boolean blackToMove ) {
		this.squares = squares;
		this.blackToMove = blackToMove;
	}

	public static XiangqiPosition startPosition() {
		// Cloned so that changes to the new position cannot alter initialSquares, which isStart
		// compares against.
		return new XiangqiPosition( initialSquares.clone(), false );
	}

	/**
	 * Built once when the class loads; it depends only on compile-time constants.
	 */
	private static final byte[] initialSquares = buildInitialSquares();

	private static byte[] buildInitialSquares() {
		final var square = new byte[squareCount];

		// Red fills rows 1 to 4 and Black fills rows 7 to 10, mirrored, with cannons on files 2
		// and 8.
		placeRow( square, 1, false );
		placePiece( square, 3, 2, false, cannonCode );
		placePiece( square, 3, 8, false, cannonCode );

		// Odd files 1, 3, 5, 7, 9 give five soldiers per side.
		for ( var file = 1; file <= fileCount; file += 2 ) {
			placePiece( square, 4, file, false, soldierCode );
		}

		placeRow( square, 10, true );
		placePiece( square, 8, 2, true, cannonCode );
		placePiece( square, 8, 8, true, cannonCode );

		for ( var file = 1; file <= fileCount; file += 2 ) {
			placePiece( square, 7, file, true, soldierCode );
		}

		return square;
	}

	private static void placeRow( final byte[] square,
	                              final int row,
	                              final boolean black ) {
		placePiece( square, row, 1, black, chariotCode );
		placePiece( square, row, 2, black, horseCode );
		placePiece( square, row, 3, black, elephantCode );
		placePiece( square, row, 4, black, advisorCode );
		placePiece( square, row, 5, black, generalCode );
		placePiece( square, row, 6, black, advisorCode );
		placePiece( square, row, 7, black, elephantCode );
		placePiece( square, row, 8, black, horseCode );
		placePiece( square, row, 9, black, chariotCode );
	}

	private static void placePiece( final byte[] square,
	                                final int row,
	                                final int file,
	                                final boolean black,
	                                final int kind ) {
		// Example: the red general at row 1, file 5 has index 5, so it is stored in slot 4 with
		// code 1.
		square[indexOf( row, file ) - 1] = (byte) codeFor( black, kind );
	}

	public static int rowOf( final int index ) {
		// Example: index 90 gives 89 / 9 + 1 = 10, and index 10 gives row 2.
		return ( index - 1 ) / fileCount + 1;
	}

	public static int columnOf( final int index ) {
		// Example: index 10 gives 9 % 9 + 1 = 1, the first file of row 2.
		return ( ( index - 1 ) % fileCount ) + 1; // 1-9
	}

	public static int indexOf( final int row,
	                           final int file ) {
		// Example: row 10, file 9 gives 81 + 9 = 90. Rows and files are not range-checked here;
		// isOnBoard does that.
		return ( row - 1 ) * fileCount + file; // 1-90
	}

	public static boolean isOnBoard( final int row,
	                                 final int file ) {
		return row >= 1 && row <= rowCount && file >= 1 && file <= fileCount;
	}

	public static boolean isInPalace( final int row,
	                                  final int file,
	                                  final boolean black ) {
		// Both palaces use files 4 to 6. Red's palace is rows 1 to 3 and Black's is rows 8 to 10.
		if( file < 4 || file > 6 ) {
			return false;
		}

		return black
				? ( row >= 8 && row <= 10 )
				: ( row >= 1 && row <= 3 );
	}

	public static boolean isAcrossRiver( final int row,
	                                     final boolean black ) {
		// The river lies between rows 5 and 6, so Red is across from row 6 and Black is across up
		// to row 5.
		return black ? row <= 5 : row >= 6;
	}

	public static int codeFor( final boolean black,
	                           final int kind ) {
		// Example: a black horse is 4 + 8 = 12.
		return kind + ( black ? colorBit : 0 );
	}

	public static int kindOf( final int code ) {
		// Example: 12 & 7 = 4, a horse whatever the colour.
		return code & 7; // 3 bits for piece kind
	}

	public static boolean isBlack( final int code ) {
		// Any code of 8 or more counts as black. Negative bytes, such as the -1 marker written by
		// clearCheck, count as red.
		return code >= colorBit;
	}

	@Override
	public int getSquareCode( final int index ) {
		// The index must be 1 to 90; 0 or 91 throws ArrayIndexOutOfBoundsException.
		return squares[index - 1];
	}

	public static PieceType decodeKind( final int piece ) {
		return pieceKinds[kindOf( piece )];
	}

	private static int kindCodeOf( final PieceType type ) {
		final var id = type.getId();
		// When the id maps to 0, setPiece and countPieces fall back to the colour bit alone: 8 for
		// black, 0 for red.
		return ( id < kindCodes.length ) ? kindCodes[id] : 0;
	}

	@Override
	public boolean isRedToMove() {
		return blackToMove;
	}

	@Override
	public Colour getColour() {
		return blackToMove ? Colour.Dark : Colour.Light;
	}

	@Override
	public boolean hasPiece( final int index ) {
		return squares[index - 1] != 0;
	}

	@Override
	public boolean isSideAt( final int index,
	                         final boolean color ) {
		final var piece = squares[index - 1];
		// The zero test comes first because isBlack(0) is false, so an empty square would
		// otherwise match a query for Red.
		return piece != 0 && isBlack( piece ) == color;
	}

	@Override
	public boolean isPieceAt( final int index ) {
		return squares[index - 1] == 0; // true when the square is empty
	}

	@Override
	public boolean isOccupied( final int index ) {
		return false;
	}

	@Override
	public PieceType getPieceType( final int index ) {
		final var piece = squares[index - 1];
		return ( piece == 0 ) ? PieceType.Any : decodeKind( piece );
	}

	@Override
	public Colour getColourAt( final int index ) {
		final var piece = squares[index - 1];
		// Callers get null for an empty square and must check for it.
		return ( piece == 0 )
				? null
				: ( isBlack( piece ) ? Colour.Dark : Colour.Light );
	}

	@Override
	public void setPiece( final int index,
	                      final Colour color,
	                      final PieceType type ) {
		// The colour must not be null. The byte written is the kind code plus the colour bit from
		// codeFor.
		final var black = color.isDark();
		final var kind = kindCodeOf( type );
		squares[index - 1] = (byte) codeFor( black, kind );
	}

	/**
	 * Empties the given square; the turn flag is left as it is.
	 */
	@Override
	public void setTurnIndex( final int index ) {
		squares[index - 1] = 0; // empty
	}

	/**
	 * The move holds the source index in getFrom and the destination index in getTo. The
	 * destination is overwritten, so a captured piece survives only in the move's level. If source
	 * equals destination, the piece is erased. Any move that is not a Square throws
	 * ClassCastException.
	 */
	@Override
	public void apply( final Move move ) {
		final var square = (Square) move;
		final int from = square.getFrom(); // source index
		final int to = square.getTo(); // destination index
		squares[to - 1] = squares[from - 1];
		squares[from - 1] = 0;
		// The turn flips on every apply, including when source and destination are the same
		// square.
		blackToMove = !blackToMove;
	}

	/**
	 * Expects the same Square that apply was given, with the captured code (0 if none) in its
	 * level.
	 */
	public void unmovePiece( final Square square ) {
		final int from = square.getFrom(); // source index
		final int to = square.getTo(); // destination index
		// The mover goes back before the captured code is written; the other order would overwrite
		// the restored piece.
		squares[from - 1] = squares[to - 1];
		// The cast keeps only the low eight bits of the level.
		squares[to - 1] = (byte) square.getLevel(); // restore the captured piece
		blackToMove = !blackToMove; // toggle back
	}

	/**
	 * Used for the chariot and cannon rays in isAttackedBy and for the general's single step in
	 * isCovered.
	 */
	private static final int[][] orthogonalSteps = {
			// row +1
			{ 1, 0 }
			// row -1
			, { -1, 0 }
			// file +1
			, { 0, 1 }
			// file -1
			, { 0, -1 }
	};

	/**
	 * Used for advisor steps in isCovered.
	 */
	private static final int[][] diagonalSteps = {
			// row +1, file +1
			{ 1, 1 }
			// row +1, file -1
			, { 1, -1 }
			// row -1, file +1
			, { -1, 1 }
			// row -1, file -1
			, { -1, -1 }
	};

	/**
	 * An elephant jumps two squares diagonally; its blocking eye is the midpoint, found by halving
	 * the step.
	 */
	private static final int[][] elephantSteps = {
			{ 2, 2 }
			, { 2, -2 }
			, { -2, 2 }
			, { -2, -2 }
	};

	/**
	 * The black argument names the attacking side. This method covers chariot, cannon, horse and
	 * soldier threats only; isCovered adds the palace and elephant pieces, and isKingInCheck adds
	 * facing kings.
	 */
	public boolean isAttackedBy( final int index,
	                             final boolean black ) {
		final var row = rowOf( index );
		final var file = columnOf( index );

		// Chariot / Cannon threats:
		for( final int[] directions: orthogonalSteps ) {
			int r = row + directions[0];
			int f = file + directions[1];

			// chariot: first piece on a line
			while( isOnBoard( r, f ) && squares[indexOf( r, f ) - 1] == 0 ) {
				r += directions[0];
				f += directions[1];
			}
			if( isOnBoard( r, f ) ) {
				final var piece = squares[indexOf( r, f ) - 1];
				// The loop above stopped on a nonzero square, so only colour and kind need
				// checking here.
				if( isBlack( piece ) == black && kindOf( piece ) == chariotCode ) {
					return true;
				}

				// cannon: second piece after exactly one screen
				r += directions[0];
				f += directions[1];
				while( isOnBoard( r, f ) && squares[indexOf( r, f ) - 1] == 0 ) {
					r += directions[0];
					f += directions[1];
				}
				if( isOnBoard( r, f ) ) {
					final var p2 = squares[indexOf( r, f ) - 1];
					// Example: target at row 1, file 5, any screen at row 3, file 5, and a black
					// cannon at row 8, file 5 with rows 4 to 7 empty gives true.
					if( isBlack( p2 ) == black && kindOf( p2 ) == cannonCode ) {
						return true;
					}
				}
			}
		}

		// Horse threats:
		final int[][] moves = {
				{ 2, 1 }
				, { 2, -1 }
				, { -2, 1 }
				, { -2, -1 }
				, { 1, 2 }
				, { -1, 2 }
				, { 1, -2 }
				, { -1, -2 }
		};
		// Each offset points from the target to a square where an attacking horse could stand. The
		// horse's leg is the square next to the horse, one step toward the target along its
		// two-square axis.
		for( final var move: moves ) {
			int r = row + move[0];
			int f = file + move[1];
			if( !isOnBoard( r, f ) ) {
				continue;
			}
			final var piece = squares[indexOf( r, f ) - 1];
			if( piece != 0 && isBlack( piece ) == black && kindOf( piece ) == horseCode ) {
				// the horse's leg square must be empty
				int legRow = r, legFile = f;
				// Example: target (5,5) and offset (2,1) put the horse at (7,6), so the leg is
				// (6,6). Because the leg lies between two on-board squares, it is always on the
				// board.
				if( Math.abs( move[0] ) == 2 ) {
					legRow -= Integer.signum( move[0] );
				} else {
					legFile -= Integer.signum( move[1] );
				}
				if( squares[indexOf( legRow, legFile ) - 1] == 0 ) {
					return true;
				}
			}
		}

		// soldier threat:
		// a black soldier attacks from one row above, a red soldier from one row below
		var pawnRow = row - ( black ? -1 : 1 );
		// pawnRow is row + 1 when Black attacks and row - 1 when Red attacks: the square a soldier
		// would advance from. Example: a red soldier on row 4 attacks the same file on row 5.
		if( isOnBoard( pawnRow, file ) && isSoldierAt( pawnRow, file, black ) ) {
			return true;
		}
		// side pawns only count after crossing river
		if( isAcrossRiver( row, black ) ) {
			// Sideways threats are counted only when the target row is across the river for the
			// attacking side, with the soldier on the same row.
			if( isOnBoard( row, file - 1 ) && isSoldierAt( row, file - 1, black ) ) {
				return true;
			}
			if( isOnBoard( row, file + 1 ) && isSoldierAt( row, file + 1, black ) ) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Callers check isOnBoard first, because indexOf does not.
	 */
	private boolean isSoldierAt( final int row, final int file, final boolean black ) {
		final var piece = squares[indexOf( row, file ) - 1];
		return piece != 0 && isBlack( piece ) == black && kindOf( piece ) == soldierCode;
	}

	/**
	 * Scans indices 1 to 90 for the exact code (9 for Black, 1 for Red). It returns the first
	 * match, or -1 when that general is absent.
	 */
	public int findKing( final boolean black ) {
		final var code = codeFor( black, generalCode );
		for( int i = 1; i <= squareCount; i++ ) {
			if( squares[i - 1] == code ) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The black argument names the side whose general is tested; attacks come from the other side.
	 * Facing generals count as check for both sides, and a missing general gives false.
	 */
	public boolean isKingInCheck( final boolean black ) {
		final var k = findKing( black );
		if( k == -1 ) {
			return false;
		}
		return isAttackedBy( k, !black ) || kingsFaceEachOther();
	}

	public boolean kingsFaceEachOther() {
		// Either general missing gives false before any column test.
		final int red = findKing( false ), blk = findKing( true );
		if( red == -1 || blk == -1 ) {
			return false;
		}
		final var f = columnOf( red );
		if( f != columnOf( blk ) ) {
			return false;
		}
		final var lo = Math.min( rowOf( red ), rowOf( blk ) );
		final var hi = Math.max( rowOf( red ), rowOf( blk ) );
		// Example: generals at rows 1 and 10 on file 5 are checked across rows 2 to 9; any piece
		// there breaks the line.
		for( int r = lo + 1; r < hi; r++ ) {
			if( squares[indexOf( r, f ) - 1] != 0 ) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Assumes an on-board row and file, because indexOf does not check.
	 */
	private boolean hasKindAt( final int row,
	                           final int file,
	                           final boolean black,
	                           final int kind ) {
		final var p = squares[indexOf( row, file ) - 1];
		return p != 0 && isBlack( p ) == black && kindOf( p ) == kind;
	}

	/**
	 * The black argument names the side whose pieces might reach the index. It extends
	 * isAttackedBy with advisor, elephant and general moves, which stay in their own palace or
	 * half.
	 */
	public boolean isCovered( final int index, final boolean black ) {
		if( isAttackedBy( index, black ) ) {
			return true;
		}
		final var row = rowOf( index );
		final var file = columnOf( index );

		// Advisor diagonal (palace-bound)
		if( isInPalace( row, file, black ) ) {
			// Both the target and the advisor square must be in that side's palace.
			for( final int[] d: diagonalSteps ) {
				int r = row + d[0], f = file + d[1];
				if( isOnBoard( r, f ) && isInPalace( r, f, black ) ) {
					if( hasKindAt( r, f, black, advisorCode ) ) {
						return true;
					}
				}
			}
		}

		// Elephant (eye must be empty; cannot cross river)
		if( !isAcrossRiver( row, black ) ) {
			// This block runs only when the target is on that side's own half; each elephant
			// square is target ± 2 rows and ± 2 files.
			for( final int[] d: elephantSteps ) {
				int r = row + d[0], f = file + d[1];
				if( !isOnBoard( r, f ) ) {
					continue;
				}
				// Example: target (3,5) and an elephant at (1,3) put the eye at (2,4), which must
				// be empty.
				if( hasKindAt( r, f, black, elephantCode )
						&& squares[indexOf( row + d[0] / 2, file + d[1] / 2 ) - 1] == 0 ) {
					return true;
				}
			}
		}

		// General (orthogonal step inside the palace)
		if( isInPalace( row, file, black ) ) {
			// A general reaches only an orthogonal neighbour, and both squares must be in its
			// palace.
			for( final int[] d: orthogonalSteps ) {
				int r = row + d[0], f = file + d[1];
				if( isOnBoard( r, f ) && isInPalace( r, f, black ) ) {
					if( hasKindAt( r, f, black, generalCode ) ) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Changes the board temporarily and restores it before returning, so the position is left as
	 * it was. The from square should hold a piece of the side to move, because that side's general
	 * is tested.
	 */
	public boolean leavesKingInCheck( final int from, final int to ) {
		final var movingPiece = squares[from - 1];
		final var capturedPiece = squares[to - 1];

		squares[to - 1] = movingPiece;
		squares[from - 1] = 0;
		// The turn is not flipped for the trial, so blackToMove still names the mover whose
		// general must be safe.
		final var inCheck = isKingInCheck( blackToMove );
		// Restoring from, then to, also leaves the board right when from equals to, since both
		// saved codes are then the same.
		squares[from - 1] = movingPiece;
		squares[to - 1] = capturedPiece;
		return inCheck;
	}

	@Override
	public MoveGenerator<XiangqiPosition, Square> getMoveIterator() {
		final var generator = new XiangqiMoveGenerator();
		generator.start( this );
		return generator;
	}

	@Override
	public PositionIterator<XiangqiPosition, Square> getPositionIterator( final boolean unique ) {
		// With unique set, UniquePositionIterator is built from the game type; otherwise a plain
		// PositionIterator is built from the game type's factory.
		final PositionIterator<XiangqiPosition, Square> iterator = unique
				? new UniquePositionIterator<>( GameType.xiangqi )
				: new PositionIterator<>( GameType.xiangqi.getFactory() );
		iterator.start( this );
		return iterator;
	}

	@Override
	public boolean isFinal() {
		return true;
	}

	@Override
	public int getMoveNumber() {
		// Counts occupied squares; the start position gives 16 + 16 = 32.
		var count = 0;
		for( final var square: squares ) {
			if( square != 0 ) {
				++count;
			}
		}
		return count;
	}

	@Override
	public int countSide( final boolean black ) {
		var count = 0;
		for( final var square: squares ) {
			// The zero test keeps empty squares from being counted as red.
			if( square != 0 && isBlack( square ) == black ) {
				++count;
			}
		}
		return count;
	}

	@Override
	public int countColour( final Colour colour ) {
		// Dark counts Black and Light counts Red.
		return countSide( colour.isDark() );
	}

	@Override
	public int countPieces( final Colour colour,
	                        final PieceType type ) {
		// Requires an exact byte match, colour bit included, so red and black pieces of one kind
		// are counted apart.
		final var code = codeFor( colour.isDark(), kindCodeOf( type ) );

		var count = 0;
		for( final var square: squares ) {
			if( square == code ) {
				++count;
			}
		}
		return count;
	}

	@Override
	public Piece[] getSquares() {
		final var pieces = new ArrayList<Piece>();

		// Pieces come out in index order 1 to 90, each labelled with its colour, kind and index.
		for( int i = 1; i <= squareCount; i++ ) {
			final var code = squares[i - 1];
			if( code != 0 ) {
				final var colour = getColourAt( i );
				final var kind = decodeKind( code );
				pieces.add( new PieceLabel( colour, kind, i ) );
			}
		}

		return pieces.toArray( new Piece[0] );
	}

	@Override
	public Piece[] getSquaresOf( final Colour colour ) {
		final var color = colour.isDark();
		final var pieces = new ArrayList<Piece>();

		for( int i = 1; i <= squareCount; i++ ) {
			final var code = squares[i - 1];
			if( code != 0 && isBlack( code ) == color ) {
				final var kind = decodeKind( code );
				pieces.add( new PieceLabel( colour, kind, i ) );
			}
		}

		return pieces.toArray( new Piece[0] );
	}

	@Override
	public XiangqiPosition copy() {
		// The clone gives the copy its own array, so later moves on either position do not affect
		// the other.
		return new XiangqiPosition( squares.clone(), blackToMove );
	}

	public void copyFrom( final XiangqiPosition other ) {
		// Writes into this object's existing array instead of replacing it.
		System.arraycopy( other.squares, 0, squares, 0, squareCount );
		blackToMove = other.blackToMove;
	}

	@Override
	public boolean isValid() {
		// Reads the marker that clearCheck writes.
		return squares[0] != -1; // -1 in the first square marks an invalid position
	}

	@Override
	public boolean isStart() {
		// True only with Red to move and all 90 bytes equal to the start layout.
		return !blackToMove && Arrays.equals( squares, initialSquares );
	}

	/**
	 * Treats other as a pattern: its empty squares match anything, its pieces must match exactly,
	 * and the turns must agree. A null pattern matches every position.
	 */
	public boolean isCompatibleWith( final XiangqiPosition other ) {
		if( other == null ) {
			return true;
		}
		if( blackToMove != other.blackToMove ) {
			return false;
		}
		for( int i = 0; i < squareCount; i++ ) {
			final var piece = other.squares[i];
			if( piece != 0 && piece != squares[i] ) {
				return false;
			}
		}
		return true;
	}

	public boolean sameAs( final XiangqiPosition other ) {
		// Compares the turn and all 90 bytes.
		return blackToMove == other.blackToMove && Arrays.equals( squares, other.squares );
	}

	@Override
	public boolean equals( final Object other ) {
		// equals and hashCode both depend only on the bytes and the turn, so equal positions get
		// equal hashes.
		return other instanceof XiangqiPosition
				&& sameAs( (XiangqiPosition) other );
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit key into an int.
		return Long.hashCode( getZobristKey() );
	}

	@Override
	public long getZobristKey() {
		// The seed depends on the turn, so the same board with the other side to move hashes
		// differently.
		long hash = blackToMove
				? 0x9E3779B97F4A7C15L // seed for Black to move
				: 0xC2B2AE3D27D4EB4FL; // seed for Red to move

		for( int i = 0; i < squareCount; i++ ) {
			// Each step multiplies the hash so far, then XORs in the unsigned square byte plus the
			// index times 0x83, so the same piece on different squares adds different values.
			// Arithmetic wraps modulo 2^64, and the & 0xFF mask turns the -1 marker into 255.
			hash = ( hash * 0x100000001B3L )
					^ ( ( ( squares[i] & 0xFFL ) ) + ( i * 0x83L ) );
		}
		return hash;
	}

	@Override
	public void pass() {
		blackToMove = !blackToMove;
	}

	@Override
	public void refresh() {
		// Flips the turn, as pass does.
		blackToMove = !blackToMove;
	}

	@Override
	public XiangqiPosition getPrevious() {
		// Works on a copy, so this position is unchanged.
		final var rotated = copy(); rotated.clearState(); return rotated;
	}

	@Override
	public void clearState() {
		// rotate the board by 180 degrees and swap the colours of all pieces
		final var buffer = new byte[squareCount];
		for( int i = 1; i <= squareCount; i++ ) {
			final var piece = squares[i - 1];
			if( piece == 0 ) {
				continue;
			}
			final int row = rowOf( i ), col = columnOf( i );
			// 11 - row maps rows 1 and 10 onto each other, and 10 - col does the same for files 1
			// and 9. Example: the red general at index 5 moves to row 10, file 5 (index 86) as a
			// black general, code 9.
			final int rr = 11 - row, rc = 10 - col;
			final var newIndex = indexOf( rr, rc );
			buffer[newIndex - 1] = (byte) flipColorCode( piece );
		}
		// A separate buffer is needed, because writing in place would overwrite squares that have
		// not been read yet.
		System.arraycopy( buffer, 0, squares, 0, squareCount );
		blackToMove = !blackToMove;
	}

	private static int flipColorCode( final int code ) {
		// Example: black horse 12 becomes 4, and red horse 4 becomes 12.
		return isBlack( code ) ? kindOf( code ) : ( kindOf( code ) + colorBit );
	}

	@Override
	public void resetCache() {
		// keep only the black pieces, rotated and turned red
		rotateColor( true );
	}

	@Override
	public void markDirty() {
		// keep only the red pieces, rotated
		rotateColor( false );
	}

	/**
	 * Keeps only pieces of the given colour, rotated 180 degrees. Writing kindOf drops the colour
	 * bit, so every kept piece becomes red. Example: a black chariot at index 82 (row 10, file 1)
	 * becomes a red chariot at index 9.
	 */
	private void rotateColor( final boolean black ) {
		final var buffer = new byte[squareCount];
		for( int i = 1; i <= squareCount; i++ ) {
			final var piece = squares[i - 1];
			if( piece == 0 || isBlack( piece ) != black ) {
				continue;
			}
			final int row = rowOf( i ), col = columnOf( i );
			final int rr = 11 - row, rc = 10 - col;
			final var newIndex = indexOf( rr, rc );
			buffer[newIndex - 1] = (byte) kindOf( piece );
		}
		System.arraycopy( buffer, 0, squares, 0, squareCount );
		// The turn flips, as in clearState.
		blackToMove = !blackToMove;
	}

	/** Xiangqi decides drawn lines by repetition (XiangqiOutcome); it counts no moves toward a draw. */
	@Override
	public boolean usesMoveCounter() {
		return false;
	}

	@Override
	public int getSeed() {
		return 0;
	}

	@Override
	public int getIndexOf( final int index ) {
		return 0;
	}

	@Override
	public int matchesEndgame( final Options options ) {
		return 0;
	}

	@Override
	public boolean hasTurnOf( final Colour colour ) {
		return false;
	}

	/**
	 * Only this position's empty squares take pos's content; occupied squares and the turn are
	 * kept.
	 */
	public void fillEmptyFrom( final XiangqiPosition pos ) {
		for( int i = 0; i < squareCount; i++ ) {
			if( squares[i] == 0 ) {
				squares[i] = pos.squares[i];
			}
		}
	}

	/**
	 * Every piece here must appear on the same square in pos; empty squares and the turn are not
	 * compared. This is the reverse of isCompatibleWith, where the other position holds the
	 * wildcards.
	 */
	public boolean isSubsetOf( final XiangqiPosition pos ) {
		for( int i = 0; i < squareCount; i++ ) {
			final var self = squares[i];
			if( self == 0 ) {
				continue;
			}
			if( self != pos.squares[i] ) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The same loop as fillEmptyFrom.
	 */
	public void absorbEmpty( final XiangqiPosition pos ) {
		for( int i = 0; i < squareCount; i++ ) {
			if( squares[i] == 0 ) {
				squares[i] = pos.squares[i];
			}
		}
	}

	public void combine( final XiangqiPosition blackSource,
	                     final XiangqiPosition redSource ) {
		// Per square, black pieces from blackSource are written first, and then red pieces from
		// redSource overwrite them, so red wins where both have a piece. Squares empty in both
		// sources keep this position's old content.
		for( int i = 0; i < squareCount; ++i ) {
			final var blackCode = blackSource.squares[i];
			if( blackCode != 0 && isBlack( blackCode ) ) { // It's a valid piece AND it's Black
				squares[i] = blackCode;
			}
			final var redCode = redSource.squares[i];
			if( redCode != 0 && !isBlack( redCode ) ) { // It's a valid piece AND it's Red
				squares[i] = redCode;
			}
		}
	}

	/**
	 * Overwrites every square, so only pos's black pieces remain; the turn is left as it is.
	 */
	public void takeBlack( final XiangqiPosition pos ) {
		for( int i = 0; i < squareCount; i++ ) {
			final var code = pos.squares[i];
			squares[i] = ( code != 0 && isBlack( code ) ) ? (byte) code : 0;
		}
	}

	/**
	 * Overwrites every square, so only pos's red pieces remain; the turn is left as it is.
	 */
	public void takeRed( final XiangqiPosition pos ) {
		for( int i = 0; i < squareCount; i++ ) {
			final var code = pos.squares[i];
			squares[i] = ( code != 0 && !isBlack( code ) ) ? (byte) code : 0;
		}
	}

	@Override
	public int getPieceIndex( final int index ) {
		return 0;
	}

	@Override
	public int scoreOf( final int a, final int b, final int c ) {
		return b;
	}

	@Override
	public int getPieceTotal() {
		return 0;
	}

	@Override
	public void setCheckFlag( final boolean flag ) {
		// Empties every square and sets the turn to the flag.
		Arrays.fill( squares, (byte) 0 );
		blackToMove = flag;
	}

	@Override
	public boolean isCheck() {
		// True only when every square is empty.
		for( final var square: squares ) {
			if( square != 0 ) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void clearCheck() {
		// Marks the position invalid for isValid; the other squares are not touched.
		squares[0] = -1;
	}

	@Override
	public boolean isRedChecked() {
		return false;
	}

	@Override
	public boolean isBlackChecked() {
		return false;
	}

	@Override
	public void updateState() {
	}

	@Override
	public int getCount() {
		return 114;
	}

	/// Returns this position itself.
	///
	/// @return `XiangqiPosition`
	public XiangqiPosition getSelf() {
		return this;
	}

	public void setFrom( final XiangqiPosition pos ) {
		copyFrom( pos );
	}

	@Override
	public String formatNotation( final boolean showTurn ) {
		// Writes ten lines, row 10 first, with nine characters each: '.' for empty, uppercase for
		// Red, lowercase for Black. The start position's top line is "rnbakabnr".
		final var text = new StringBuilder();
		if( showTurn ) {
			text.append( blackToMove ? "Black to move" : "Red to move" ).append( '\n' );
		}
		// print row 10 at top down to row 1:
		for( int r = 10; r >= 1; --r ) {
			for( int f = 1; f <= 9; ++f ) {
				final var code = squares[indexOf( r, f ) - 1];
				text.append( code == 0 ? '.' : symbolOf( code ) );
			}
			text.append( '\n' );
		}
		return text.toString();
	}

	private static char symbolOf( final int code ) {
		final var base = symbols[kindOf( code )];
		return isBlack( code ) ? Character.toLowerCase( base ) : base;
	}

	@Override
	public String toNotation() {
		// Gives a turn letter, then ":W" with the red pieces and ":B" with the black pieces, each
		// as symbol plus index, joined by commas. Example: lone generals with Red to move give
		// "W:WK5:Bk86.".
		final var notation = new StringBuilder();
		notation.append( blackToMove ? 'B' : 'W' );
		notation.append( ":W" );
		appendSide( notation, false );
		notation.append( ":B" );
		appendSide( notation, true );
		notation.append( '.' );
		return notation.toString();
	}

	private void appendSide( final StringBuilder b, final boolean black ) {
		boolean first = true;
		for( int s = 1; s <= squareCount; s++ ) {
			final int code = squares[s - 1];
			if( code != 0 && isBlack( code ) == black ) {
				if( !first ) {
					b.append( ',' );
				}
				first = false;
				b.append( symbolOf( code ) ).append( s );
			}
		}
	}

	@Override
	public void writeTo( final ByteBuf buffer ) {
		// Layout is 90 square bytes then the turn flag; getSerializedSize counts one byte for that
		// flag.
		buffer.writeBytes( squares );
		BoolSerializer.writeBool( blackToMove, buffer );
	}

	@Override
	public void readFrom( final ByteBuf buffer ) {
		// Fills the existing array in the order writeTo used, and needs 91 readable bytes.
		buffer.readBytes( squares );
		blackToMove = BoolSerializer.readBool( buffer );
	}

	@Override
	public int getSerializedSize() {
		return squareCount + 1;
	}

	@Override
	public void swapWith( final GamePosition pos ) {
		// Replaces this board with pos's red pieces only; the cast throws ClassCastException for
		// other position types.
		takeRed( (XiangqiPosition) pos );
	}

	@Override
	public void loadFrom( final GamePosition pos ) {
		// Replaces this board with pos's black pieces only.
		takeBlack( (XiangqiPosition) pos );
	}

	@Override
	public void compareWith( final GamePosition blackSource,
	                         final GamePosition redSource ) {
		// Merges into this board: black pieces from the first argument, red pieces from the
		// second.
		combine( (XiangqiPosition) blackSource, (XiangqiPosition) redSource );
	}

	@Override
	public void copyTo( final GamePosition pos ) {
		// Fills this position's empty squares from pos; pos itself is not written.
		absorbEmpty( (XiangqiPosition) pos );
	}

	public boolean isCompatibleWith( final GamePosition other ) {
		return isCompatibleWith( (XiangqiPosition) other );
	}

	@Override
	public void copyFrom( final GamePosition other ) {
		copyFrom( (XiangqiPosition) other );
	}

	@Override
	public boolean sameAs( final GamePosition other ) {
		return sameAs( (XiangqiPosition) other );
	}

	@Override
	public boolean isSubsetOf( final GamePosition pos ) {
		return isSubsetOf( (XiangqiPosition) pos );
	}

	public void fillEmptyFrom( final GamePosition pos ) {
		fillEmptyFrom( (XiangqiPosition) pos );
	}

	@Override
	public void setFrom( final GamePosition pos ) {
		setFrom( (XiangqiPosition) pos );
	}

	@Override
	public GamePosition readPosition() {
		// Returns this object itself, so the caller shares its state.
		return getSelf();
	}

	@Override
	public void writePosition( final GamePosition position ) {
		setFrom( position );
	}

	/**
	 * An empty board with Red to move.
	 */
	@Override
	public XiangqiPosition createEmpty() {
		return new XiangqiPosition();
	}

	/**
	 * The material phase: horses and cannons count 1, chariots 2, so the start position gives 16
	 * and an ending of soldiers, advisors and elephants 0.
	 */
	@Override
	public int getPhase() {
		var phase = 0;
		for( final var square: squares ) {
			final var kind = kindOf( square );
			// The kind is masked, so both colours count. Example: losing one chariot drops the
			// start value by 2.
			if( square != 0 && ( kind == horseCode || kind == cannonCode ) ) {
				phase += 1;
			} else if( square != 0 && kind == chariotCode ) {
				phase += 2;
			}
		}
		return phase;
	}
}
