package JalbeVio.GameTypes.Xiangqi;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameTypeProperties;
import JalbeVio.GameTypes.e.xqf.XqfDispatchingFormat;
import JalbeVio.GameTypes.Xiangqi.Square;
import JalbeVio.GameTypes.Xiangqi.XiangqiPosition;
import JalbeVio.GameTypes.Xiangqi.notation.ChineseNotation;
import JalbeVio.GameTypes.Xiangqi.notation.CoordinateNotation;
import JalbeVio.GameTypes.Xiangqi.notation.LetterNotation;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link GameTypeProperties} for Xiangqi: the 9 x 10 board geometry plus the
 * game constants.
 */
public class XiangqiBoard extends GameTypeProperties {

	@Override public List getNeighbours(int n) { return (null); }
	private final PieceType pieceKinds[] = { PieceType.General, PieceType.Advisor, PieceType.Elephant,
			PieceType.Horse, PieceType.Chariot, PieceType.Cannon, PieceType.Soldier };
	@Override public PieceType[] getPieceKinds() { return pieceKinds; }
	@Override public Colour getStartingSide() { return Colour.Light; }
	@Override public MoveCode[] getMoveCodes() { return (new MoveCode[0]); }
	@Override public List<Integer> getOpeningSquares() { return (new ArrayList<>()); }
	@Override public int getOriginIndex() { return (1); }
	@Override public int getPieceLevel(int n) { return (0); }
	@Override public int getLowestScore() { return (Integer.MIN_VALUE); }
	@Override public int getHighestScore() { return (2147483); }
	@Override public boolean isRotated() { return (false); }

	@Override public int indexAt(int level, int length) {
		return -1;
	}

	/** The 1-based row of the cell. */
	@Override public int rowOf(int index, boolean flipped) {
		// Indices run 1..90 in rows of 9: index 1 is row 1, index 10 is row 2. Flipping maps row r
		// to 11 - r, so 1 and 10 swap.
		int rank = (index - 1) / 9 + 1;
		return (flipped ? (11 - rank) : rank);
	}

	@Override public int columnOf(int index, boolean flipped) {
		// Unflipped columns run right to left: index 1 gives column 9, index 9 gives column 1.
		int column = ((index - 1) % 9) + 1;
		return (flipped ? column : (10 - column));
	}

	/**
	 * This is the inverse of rowOf/columnOf: indexOf(1, 9, false) = 1 and indexOf(10, 1, false) =
	 * 90.
	 */
	@Override public int indexOf(int row, int column, boolean flipped) {
		int level = (flipped ? (11 - row) : row) - 1;
		level *= 9;
		return (level + (flipped ? column : (10 - column)));
	}
	@Override public boolean isMoveAllowed(int origin, int target) { return false; }
	@Override public boolean isForbidden(int origin, int target) {
		return false;
	}
	@Override public int getRowCount() { return 10; }
	@Override public int getFileCount() { return 9; }
	@Override public int getRankCount() { return 10; }
	@Override public int getSquareCount() { return 90; }
	@Override public int getPieceCount() { return (32); }
	@Override public int getNullSquare() { return (0); }
	@Override public int getPassIndex() { return (0); }
	@Override public boolean isSpecialSquare(int n) { return (false); }
	@Override public int getMinIndex() { return (0); }
	@Override public int getMaxMoves() { return (100); }
	@Override public List<Class> getNotationClasses() {
		return (List.of(CoordinateNotation.class));
	}

	/**
	 * The move goes from rank 3, file 2 to rank 3, file 5, with piece code 0.
	 */
	public Square openingMove() {
		int origin = XiangqiPosition.indexOf(3, 2);
		int target = XiangqiPosition.indexOf(3, 5);
		return (new Square(origin, target, 0));
	}
	public XiangqiPosition initialPosition() { return (XiangqiPosition.startPosition()); }
	/**
	 * The primary and alternate notations are the same DEFAULT instance.
	 */
	@Override public MoveFormatter<XiangqiPosition, Square> getNotation() {
		return (CoordinateNotation.DEFAULT);
	}

	@Override public MoveFormatter<XiangqiPosition, Square> getAlternateNotation() {
		return (CoordinateNotation.DEFAULT);
	}

	@Override public List<MoveFormatter<XiangqiPosition, Square>> getAllNotations() {
		return (List.of(CoordinateNotation.DEFAULT, new ChineseNotation(), new LetterNotation()));
	}

	@Override public Class getFormatClass() {
		return (XqfDispatchingFormat.class);
	}

	/**
	 * The letter is a..i from (square - 1) % 9 and the digit is the 0-based row: square 1 is "a0",
	 * square 90 is "i9".
	 */
	@Override public String squareName(int square) {
		return (("" + (char) ('a' + ((square - 1) % 9))) + Integer.toString((square - 1)
				/ 9));
	}

	/**
	 * col is not read; only the digit of the row's column-1 square is kept.
	 */
	@Override public String getRankLabel(int row, int col, boolean flipped) {
		return squareName(indexOf(row, 1, flipped)).substring(1);
	}

	@Override public String getFileLabel(int row, int col, boolean flipped) {
		return squareName(indexOf(1, row, flipped)).substring(0, 1);
	}

	@Override public GamePosition createPosition() { return initialPosition(); }
	@Override public Move createMove() { return openingMove(); }
}
