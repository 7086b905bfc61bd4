/*
 * Describes draughts squares by number and moves between them by row and column. The rows and
 * columns tables give the coordinates of squares 1 to 32, four per row. Odd rows use columns 2, 4,
 * 6 and 8, and even rows use columns 1, 3, 5 and 7. fromCoordinates inverts that mapping through
 * sideOffset. The neighbour searches add or subtract fixed offsets chosen by row parity and the
 * edge checks, then keep only the numbers that isValid accepts. Squares compare by number alone,
 * so freshly built squares equal the shared constants.
 */
package JalbeVio.GameTypes.draughts.Bitboard;

import JalbeVio.BoardSquare;

import CommonLibrary.Functions.BitUtils;
import CommonLibrary.Functions.MathFunctions;

import java.util.ArrayList;

/**
 * The squares on the board, and associated functions to move around the board.
 */
public class Square extends BoardSquare {
  /**
   * Indexed by square number minus one, so square 5 reads entry 4 and lies in row 2.
   */
  public static final int[] rows = {1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5,
      6, 6, 6, 6, 7, 7, 7, 7, 8, 8, 8, 8};

  /**
   * Column parity alternates by row so that only playable squares appear; square 1 is in column 2
   * and square 5 is in column 1.
   */
  public static final int[] columns = {2, 4, 6, 8, 1, 3, 5, 7, 2, 4, 6, 8, 1, 3, 5, 7, 2, 4, 6, 8,
      1, 3, 5, 7, 2, 4, 6, 8, 1, 3, 5, 7};

  static int[] lookup = BitUtils.lookupTable;

  public static final Square square1 = new Square(1);
  public static final Square square2 = new Square(2);
  public static final Square square3 = new Square(3);
  public static final Square square4 = new Square(4);
  public static final Square square5 = new Square(5);
  public static final Square square6 = new Square(6);
  public static final Square square7 = new Square(7);
  public static final Square square8 = new Square(8);
  public static final Square square9 = new Square(9);
  public static final Square square10 = new Square(10);
  public static final Square square11 = new Square(11);
  public static final Square square12 = new Square(12);
  public static final Square square13 = new Square(13);
  public static final Square square14 = new Square(14);
  public static final Square square15 = new Square(15);
  public static final Square square16 = new Square(16);
  public static final Square square17 = new Square(17);
  public static final Square square18 = new Square(18);
  public static final Square square19 = new Square(19);
  public static final Square square20 = new Square(20);
  public static final Square square21 = new Square(21);
  public static final Square square22 = new Square(22);
  public static final Square square23 = new Square(23);
  public static final Square square24 = new Square(24);
  public static final Square square25 = new Square(25);
  public static final Square square26 = new Square(26);
  public static final Square square27 = new Square(27);
  public static final Square square28 = new Square(28);
  public static final Square square29 = new Square(29);
  public static final Square square30 = new Square(30);
  public static final Square square31 = new Square(31);
  public static final Square square32 = new Square(32);
  public static final Square square33 = new Square(33);
  public static final Square square34 = new Square(34);
  public static final Square square35 = new Square(35);
  public static final Square square36 = new Square(36);
  public static final Square square37 = new Square(37);
  public static final Square square38 = new Square(38);
  public static final Square square39 = new Square(39);
  public static final Square square40 = new Square(40);
  public static final Square square41 = new Square(41);
  public static final Square square42 = new Square(42);
  public static final Square square43 = new Square(43);
  public static final Square square44 = new Square(44);
  public static final Square square45 = new Square(45);
  public static final Square square46 = new Square(46);
  public static final Square square47 = new Square(47);
  public static final Square square48 = new Square(48);
  public static final Square square49 = new Square(49);
  public static final Square square50 = new Square(50);

  public static final int MIN_SQUARE = 1;
  public static final int MAX_SQUARE = 50;

  /**
   * SQUARES[n - 1] holds the constant for square n.
   */
  public static final Square[] SQUARES = new Square[] {
      square1, square2, square3, square4, square5,
      square6, square7, square8, square9, square10,
      square11, square12, square13, square14, square15,
      square16, square17, square18, square19, square20,
      square21, square22, square23, square24, square25,
      square26, square27, square28, square29, square30,
      square31, square32, square33, square34, square35,
      square36, square37, square38, square39, square40,
      square41, square42, square43, square44, square45,
      square46, square47, square48, square49, square50
  };

  /**
   * Offset per column subtracted when converting a column and row to a square number.
   */
  public static final int[] sideOffset = {3, 3, 2, 2, 1, 1, 0, 0};

  /**
   * Private, so squares come from the constants or the static helpers; the range check is an
   * assert and runs only when assertions are enabled.
   */
  private Square(int number) {
    super(number);

    assert MathFunctions.inRange(number, MIN_SQUARE, MAX_SQUARE);
  }

  /**
   * See {@link #combine(int, int)}.
   * @return the square diagonally between two others.
   * @see #combine(int, int)
   */
  public static Square between(Square from, Square to) {
    // With midpoint taking the mean, a jump from square 1 (column 2, row 1) to square 10 (column
    // 4, row 3) gives column 3, row 2, which is square 6.
    return combine(from.getNumber(), to.getNumber());
  }

  /**
   * Combines the columns and the rows of the two squares into the coordinates of a new square.
   * @return the square between the two others.
   */
  public static Square combine(int from, int to) {
    // Both numbers must lie from 1 to 32, the range the rows and columns tables cover.
    int row1 = rows[from - 1];
    int row2 = rows[to - 1];

    return fromCoordinates(MathFunctions
        .midpoint(columns[from - 1], columns[to - 1]), MathFunctions.midpoint(row1, row2));
  }

  /**
   * Converts a column and row to a square.
   * @param column The column the piece is on.
   * @param row The row the piece is on.
   * @return the square at the column and row.
   */
  public static Square fromCoordinates(int column, int row) {
    try {
      // Each row ends at square row * 4, and sideOffset steps back from there by column; column 2,
      // row 1 gives 4 - 3 = 1, and column 7, row 2 gives 8 - 0 = 8.
      return new Square(row * 4 - sideOffset[column - 1]);
    } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
      // A column outside 1 to 8 overruns sideOffset and is reported as an IllegalArgumentException
      // that names the coordinates.
      throw new IllegalArgumentException("coloumn, row [" + column + "," + row + "] "
          + "is not a legal square");
    }
  }

  /**
   * @return the row of this square.
   */
  @Override
  public int getRow() {
    // Only numbers from 1 to 32 have entries in the table.
    return rows[number - 1];
  }

  /**
   * @return the column of this square.
   */
  @Override
  public int getColumn() {
    return columns[number - 1];
  }

  /**
   * @return the difference between the rows of the specified squares.
   */
  public static int rowDistance(int x, int y) {
    // For squares 1 and 10 this compares rows 1 and 3.
    return MathFunctions.difference(rows[x - 1], rows[y - 1]);
  }

  /**
   * @return the difference between the columns of the specified squares.
   */
  public static int columnDistance(int x, int y) {
    return MathFunctions.difference(columns[x - 1], columns[y - 1]);
  }

  public static ArrayList<Square> forwardNeighbours(Square square) {
    // Edge squares have a single diagonal ahead, exactly four numbers on, while the other squares
    // have two.
    if (!square.isLeftEdge() && !square.isRightEdge()) {
      int[] squares = new int[2];
      // Even rows step 3 and 4 forward and odd rows step 4 and 5, so square 6 gives 9 and 10 and
      // square 1 gives 5 and 6.
      if (square.isEvenRow()) {
        squares[0] = square.number + 3;
        squares[1] = square.number + 4;
      } else {
        squares[0] = square.number + 4;
        squares[1] = square.number + 5;
      }
      // Results past 32 are dropped, so square 30 gets 33 and 34 and returns an empty list.
      return toSquares(squares);
    } else {
      int[] squares = new int[1];
      squares[0] = square.number + 4;
      return toSquares(squares);
    }
  }

  public static ArrayList<Square> backwardNeighbours(Square square) {
    if (!square.isLeftEdge() && !square.isRightEdge()) {
      int[] squares = new int[2];
      // Square 6 gives 2 and 1, while square 1 gives -2 and -3; toSquares drops both, so first-row
      // squares have no backward neighbours.
      if (square.isEvenRow()) {
        squares[0] = square.number - 4;
        squares[1] = square.number - 5;
      } else {
        squares[0] = square.number - 3;
        squares[1] = square.number - 4;
      }
      return toSquares(squares);
    } else {
      // Edge squares step back four, so square 13 gives 9.
      int[] squares = new int[1];
      squares[0] = square.number - 4;
      return toSquares(squares);
    }
  }

  private static ArrayList<Square> toSquares(int[] nextSquares) {
    // Builds new Square objects instead of reusing the constants; equals and hashCode make the two
    // interchangeable.
    ArrayList<Square> squares = new ArrayList<>(nextSquares.length);

    for (int next : nextSquares) {
      if (isValid(next)) {
        squares.add(new Square(next));

      }
    }
    return squares;
  }

  /**
   * True for rows 2, 4, 6 and 8, that is, squares 5 to 8, 13 to 16, 21 to 24, and every number
   * from 29 up.
   */
  private boolean isEvenRow() {
    if (number >= 5 && number <= 8) {
      return true;
    }
    if (number >= 13 && number <= 16) {
      return true;
    }
    if (number >= 21 && number <= 24) {
      return true;
    }
    return number >= 29 && number <= 50;
  }

  /**
   * These are the column 1 squares, each the first square of an even row.
   */
  private boolean isLeftEdge() {
    return number == 5 || number == 13 || number == 21 || number == 29;
  }

  private boolean isRightEdge() {
    // These are the column 8 squares, each the last square of an odd row.
    return number == 4 || number == 12 || number == 20 || number == 28;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Square) {
      // Compares by number only, matching hashCode so that equal squares hash alike.
      return ((Square) o).number == number;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return number;
  }

  public static boolean isValid(int next) {
    // Accepts 1 to 32, the range of the rows and columns tables, which is narrower than MIN_SQUARE
    // to MAX_SQUARE.
    return next > 0 && next < 33;
  }
}
