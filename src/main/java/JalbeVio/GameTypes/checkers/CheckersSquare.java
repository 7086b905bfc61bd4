/*
 * Models the 32 playable squares of a checkers board by number, with table lookups from number to
 * row and column and a formula back from column and row. The static helpers build on these:
 * midpoint goes through fromColumnRow, while forwardSquares and backwardSquares find neighbour
 * numbers by fixed offsets and pass them through toSquares, which drops any number outside 1 to
 * 32. Squares compare and hash by number alone.
 */
package JalbeVio.GameTypes.checkers;

import JalbeVio.BoardSquare;

import CommonLibrary.Functions.BitUtils;

import CommonLibrary.Functions.MathFunctions;

import java.util.ArrayList;

public class CheckersSquare extends BoardSquare {

  // positions in this array are MN-1 (zero-based), although board squares are
  // displayed and numbered one-based
  public static final int[] rows = {1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4,
      4, 4, 5, 5, 5, 5, 6, 6, 6, 6, 7, 7, 7, 7, 8, 8, 8, 8};
  /**
   * Index n-1 holds the column of square n, so square 5 is at row 2, column 1; odd rows use even
   * columns and even rows use odd ones.
   */
  public static final int[] columns = {2, 4, 6, 8, 1, 3, 5, 7, 2, 4, 6, 8, 1, 3,
      5, 7, 2, 4, 6, 8, 1, 3, 5, 7, 2, 4, 6, 8, 1, 3, 5, 7};
  static int[] lookupTable = BitUtils.bitTable;

  public static final CheckersSquare square1 = new CheckersSquare(1);
  public static final CheckersSquare square2 = new CheckersSquare(2);
  public static final CheckersSquare square3 = new CheckersSquare(3);
  public static final CheckersSquare square4 = new CheckersSquare(4);
  public static final CheckersSquare square5 = new CheckersSquare(5);
  public static final CheckersSquare square6 = new CheckersSquare(6);
  public static final CheckersSquare square7 = new CheckersSquare(7);
  public static final CheckersSquare square8 = new CheckersSquare(8);
  public static final CheckersSquare square9 = new CheckersSquare(9);
  public static final CheckersSquare square10 = new CheckersSquare(10);
  public static final CheckersSquare square11 = new CheckersSquare(11);
  public static final CheckersSquare square12 = new CheckersSquare(12);
  public static final CheckersSquare square13 = new CheckersSquare(13);
  public static final CheckersSquare square14 = new CheckersSquare(14);
  public static final CheckersSquare square15 = new CheckersSquare(15);
  public static final CheckersSquare square16 = new CheckersSquare(16);
  public static final CheckersSquare square17 = new CheckersSquare(17);
  public static final CheckersSquare square18 = new CheckersSquare(18);
  public static final CheckersSquare square19 = new CheckersSquare(19);
  public static final CheckersSquare square20 = new CheckersSquare(20);
  public static final CheckersSquare square21 = new CheckersSquare(21);
  public static final CheckersSquare square22 = new CheckersSquare(22);
  public static final CheckersSquare square23 = new CheckersSquare(23);
  public static final CheckersSquare square24 = new CheckersSquare(24);
  public static final CheckersSquare square25 = new CheckersSquare(25);
  public static final CheckersSquare square26 = new CheckersSquare(26);
  public static final CheckersSquare square27 = new CheckersSquare(27);
  public static final CheckersSquare square28 = new CheckersSquare(28);
  public static final CheckersSquare square29 = new CheckersSquare(29);
  public static final CheckersSquare square30 = new CheckersSquare(30);
  public static final CheckersSquare square31 = new CheckersSquare(31);
  public static final CheckersSquare square32 = new CheckersSquare(32);
  public static final CheckersSquare square33 = new CheckersSquare(33);
  public static final CheckersSquare square34 = new CheckersSquare(34);
  public static final CheckersSquare square35 = new CheckersSquare(35);
  public static final CheckersSquare square36 = new CheckersSquare(36);
  public static final CheckersSquare square37 = new CheckersSquare(37);
  public static final CheckersSquare square38 = new CheckersSquare(38);
  public static final CheckersSquare square39 = new CheckersSquare(39);
  public static final CheckersSquare square40 = new CheckersSquare(40);

  public static final CheckersSquare square41 = new CheckersSquare(41);
  public static final CheckersSquare square42 = new CheckersSquare(42);
  public static final CheckersSquare square43 = new CheckersSquare(43);
  public static final CheckersSquare square44 = new CheckersSquare(44);
  public static final CheckersSquare square45 = new CheckersSquare(45);
  public static final CheckersSquare square46 = new CheckersSquare(46);
  public static final CheckersSquare square47 = new CheckersSquare(47);
  public static final CheckersSquare square48 = new CheckersSquare(48);
  public static final CheckersSquare square49 = new CheckersSquare(49);
  public static final CheckersSquare square50 = new CheckersSquare(50);

  public static final int MIN_SQUARE = 1;
  public static final int MAX_SQUARE = 32;

  /**
   * Holds only squares 1 to 32, in order, so SQUARES[n - 1] is square n.
   */
  public static final CheckersSquare[] SQUARES = {square1, square2, square3,
      square4, square5, square6, square7, square8, square9, square10, square11,
      square12, square13, square14, square15, square16, square17, square18,
      square19, square20, square21, square22, square23, square24, square25,
      square26, square27, square28, square29, square30, square31, square32};

  /**
   * Indexed by column - 1; columns 1 and 2 share offset 3, columns 3 and 4 share 2, and so on,
   * because each row holds one square per column pair.
   */
  public static final int[] columnOffsets = {3, 3, 2, 2, 1, 1, 0, 0};

  private CheckersSquare(int number) {

    super(number);
    // The assert runs only when assertions are enabled, and its upper bound of 50 admits the
    // constants square33 to square50.
    assert MathFunctions.inRange(number, 1, 50);
  }

  public static CheckersSquare midpoint(CheckersSquare sq1,
      CheckersSquare sq2) {

    return midpoint(sq1.getNumber(), sq2.getNumber());
  }

  public static CheckersSquare midpoint(int sq1, int sq2) {

    // Both numbers are 1-based, and the result takes MathFunctions.average of the columns and of
    // the rows. With means, a jump from square 1 (column 2, row 1) to square 10 (column 4, row 3)
    // gives column 3, row 2, which is square 6.
    int row1 = rows[sq1 - 1];
    int row2 = rows[sq2 - 1];
    return fromColumnRow(MathFunctions.average(columns[sq1 - 1],
        columns[sq2 - 1]), MathFunctions.average(row1, row2));
  }

  public static CheckersSquare fromColumnRow(int column, int row) {

    try {
      // The number is row*4 minus the column's offset: column 1, row 2 gives 8 - 3 = 5, and column
      // 8, row 1 gives 4 - 0 = 4.
      return new CheckersSquare((row * 4) - columnOffsets[column - 1]);
    } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException iae) {
      throw new IllegalArgumentException("coloumn, row [" + column
          + "," + row + "] is not a legal square");
    }
  }

  @Override
  public int getRow() {

    return rows[number - 1];
  }

  @Override
  public int getColumn() {

    return columns[number - 1];
  }

  public static int rowDistance(int sq1, int sq2) {

    // Both arguments are square numbers from 1 to 32; the distance is measured between their rows,
    // not between the numbers.
    return MathFunctions.distance(rows[sq1 - 1], rows[sq2 - 1]);
  }

  public static int columnDistance(int sq1, int sq2) {

    return MathFunctions.distance(columns[sq1 - 1], columns[sq2 - 1]);
  }

  public static ArrayList<CheckersSquare> forwardSquares(
      CheckersSquare c) {

    int[] targets;

    // An edge square has one diagonal neighbour, straight ahead at +4: left edge 5 gives 9 and
    // right edge 4 gives 8.
    if (c.isLeftEdge()) {
      targets = new int[1];
      targets[0] = (c.number + 4);
    } else if (c.isRightEdge()) {
      targets = new int[1];
      targets[0] = (c.number + 4);
    } else {
      targets = new int[2];
      // Rows that start at column 1 need +3 and +4, so 6 gives 9 and 10; the other rows need +4
      // and +5, so 1 gives 5 and 6.
      if (c.isWideRow()) {
        targets[0] = c.number + 3;
        targets[1] = c.number + 4;
      } else {
        targets[0] = c.number + 4;
        targets[1] = c.number + 5;
      }
    }
    // Targets past 32 are dropped, so a square on the last row gets an empty list.
    return toSquares(targets);
  }

  public static ArrayList<CheckersSquare> backwardSquares(
      CheckersSquare c) {

    int[] targets;

    if (c.isLeftEdge()) {
      targets = new int[1];
      targets[0] = (c.number - 4);
    } else if (c.isRightEdge()) {
      targets = new int[1];
      targets[0] = (c.number - 4);
    } else {
      targets = new int[2];
      // Mirrors forwardSquares: 6 gives 2 and 1, and 10 gives 7 and 6; row 1 targets fall below 1
      // and are dropped by toSquares.
      if (c.isWideRow()) {
        targets[0] = c.number - 4;
        targets[1] = c.number - 5;
      } else {
        targets[0] = c.number - 3;
        targets[1] = c.number - 4;
      }
    }
    return toSquares(targets);
  }

  private static ArrayList<CheckersSquare> toSquares(int[] indexes) {

    ArrayList<CheckersSquare> result = new ArrayList<>(indexes.length);
    for (int n : indexes) {
      if (isValid(n)) {
        // Builds new instances rather than the shared constants, so callers must compare squares
        // with equals, not ==.
        result.add(new CheckersSquare(n));
      }
    }
    return result;
  }

  private boolean isWideRow() {

    // True for rows 2, 4, 6 and 8, whose squares start at column 1; the last test also covers
    // numbers 33 to 50.
    if (this.number >= 5 && this.number <= 8) {
      return true;
    }
    if (this.number >= 13 && this.number <= 16) {
      return true;
    }
    if (this.number >= 21 && this.number <= 24) {
      return true;
    }
    return this.number >= 29 && this.number <= 50;
  }

  private boolean isLeftEdge() {

    // These are the column 1 squares; isRightEdge below lists the column 8 squares.
    return this.number == 5 || this.number == 13 || this.number == 21
        || this.number == 29;
  }

  private boolean isRightEdge() {

    return this.number == 4 || this.number == 12 || this.number == 20
        || this.number == 28;
  }

  @Override
  public boolean equals(Object o) {

    if (o instanceof CheckersSquare) {
      CheckersSquare s = (CheckersSquare) o;
      return s.number == this.number;
    }
    return false;
  }

  @Override
  public int hashCode() {

    // Matches equals, which compares numbers only, so equal squares hash alike.
    return this.number;
  }

  public static boolean isValid(int n) {

    // Accepts 1 to 32, the same range as MIN_SQUARE and MAX_SQUARE.
    return n > 0 && n < 33;
  }
}
