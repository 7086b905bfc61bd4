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

	@Override public List getSliceInfos(int n) { return (null); }
	private final PieceType pieceKinds[] = { PieceType.General, PieceType.Advisor, PieceType.Elephant,
			PieceType.Horse, PieceType.Chariot, PieceType.Cannon, PieceType.Soldier };
	@Override public PieceType[] getPieceTypes() { return pieceKinds; }
	@Override public Colour getFirstColour() { return Colour.Light; }
	@Override public MoveCode[] getMoveCodes() { return (new MoveCode[0]); }
	@Override public List<Integer> getSliceIndexes() { return (new ArrayList<>()); }
	@Override public int getFirstSquare() { return (1); }
	public int getPieceLevel(int n) { return (0); }
	public int getLowestScore() { return (Integer.MIN_VALUE); }
	public int getHighestScore() { return (2147483); }
	public boolean isRotated() { return (false); }

	public int indexAt(int level, int length) {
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
	 * This is the inverse of rowOf/columnOf: getOrientedSquareIndex(1, 9, false) = 1 and
	 * getOrientedSquareIndex(10, 1, false) = 90.
	 */
	@Override public int getOrientedSquareIndex(int row, int column, boolean flipped) {
		int rowStart = (flipped ? (11 - row) : row) - 1;
		rowStart *= 9;
		return (rowStart + (flipped ? column : (10 - column)));
	}
	public boolean isMoveAllowed(int origin, int target) { return false; }
	public boolean isForbidden(int origin, int target) {
		return false;
	}
	@Override public int getRowCount() { return 10; }
	@Override public int getColumnCount() { return 9; }
	public int getRankCount() { return 10; }
	@Override public int getSquareCount() { return 90; }
	public int getPieceCount() { return (32); }
	public int getNullSquare() { return (0); }
	public int getPassIndex() { return (0); }
	public boolean isSpecialSquare(int n) { return (false); }
	public int getMinIndex() { return (0); }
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
	@Override public MoveFormatter<XiangqiPosition, Square> getMoveFormatter() {
		return (CoordinateNotation.DEFAULT);
	}

	@Override public MoveFormatter<XiangqiPosition, Square> getAltFormatter() {
		return (CoordinateNotation.DEFAULT);
	}

	@Override public List<MoveFormatter<XiangqiPosition, Square>> getFormats() {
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
	 * rowCount is not read; only the digit of the row's column-1 square is kept.
	 */
	@Override public String formatNumber(int row, int rowCount, boolean flipped) {
		return squareName(getOrientedSquareIndex(row, 1, flipped)).substring(1);
	}

	@Override public String formatFile(int column, int columnCount, boolean flipped) {
		return squareName(getOrientedSquareIndex(1, column, flipped)).substring(0, 1);
	}

	@Override public GamePosition createPosition() { return initialPosition(); }
	@Override public Move createMove() { return openingMove(); }

	/** Nine files wide. */
	@Override public int getWidth() { return 9; }

	/** Ten rows high. */
	@Override public int getHeight() { return 10; }

	@Override public int getMovesPerTurn() { return 1; }

	/** No piece is ever promoted; a soldier only gains its sideways steps across the river. */
	@Override public boolean isPromotionRow(int row) { return false; }

	@Override public boolean isValidSquare(int row, int column) { return XiangqiPosition.isOnBoard(row, column); }

	/** The pieces stand on the points of a board of one colour. */
	@Override public boolean isDarkSquare(int row, int column) { return false; }

	/** Xiangqi has no endgame slices, so no slice has a state index. */
	@Override public int getIndexOfState(int slice, boolean whiteToMove) { return -1; }

	@Override public int getStateOfIndex(int index, boolean whiteToMove) { return -1; }

	@Override public int getSquareIndex(int row, int column) { return getOrientedSquareIndex(row, column, false); }

	/** Nine files by ten rows. */
	@Override public boolean isSquare() { return false; }

	@Override public int getGroupSize(int slice) { return 0; }

	@Override public int getMaxSlice() { return 0; }

	@Override public int getSliceCount() { return getSliceIndexes().size(); }

	/**
	 * At most 17 moves for each chariot and cannon, 8 for each horse, 4 for each advisor and
	 * elephant, 3 for each soldier and 4 for the general: fewer than 128 in any position.
	 */
	@Override public boolean usesShortMoves() { return false; }

	/** Xiangqi has no engine of its own and no draw range, so only an even score is a draw. */
	@Override public boolean isDrawScore(int score) { return score == 0; }
}
