/*
 * Converts Xiangqi moves between Square objects and column-based text, formatting through
 * appendMove and parsing through parseMoveChars or parseMoveBytes. Subclasses supply only symbol
 * tables through the abstract hooks, so both directions share the same column, direction and step
 * arithmetic. Formatting reads the moving piece from the parent position. It writes either piece
 * plus column, or a front/back or running-number prefix when the column holds two or more like
 * pieces. Parsing reverses this: it finds the source square from the first two characters,
 * computes the target from the direction and number, and accepts the move only if the position
 * calls it legal.
 */
package JalbeVio.GameTypes.Xiangqi.notation;

import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.Xiangqi.Square;
import JalbeVio.GameTypes.Xiangqi.XiangqiPosition;
import lombok.SneakyThrows;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared engine for column-based Chinese-style notations (Chinese and Letter).
 * A move is written as piece, source column, a direction word (平/进/退,
 * or . / + / - for letter notation), and a number (target column for
 * sideways moves and for pieces that do not move straight, step count for
 * straight moves). Two pieces on one column are told apart with the
 * forward/backward word (前/后), more pieces with a running number.
 */
public abstract class AbstractNotation extends MoveFormatter<XiangqiPosition, Square> {

   /**
    * Direction codes shared by directionName and parseDirection; parseDirection returns -1 for any
    * other symbol, which parsing rejects.
    */
   protected static final int FLAT = 0;
   protected static final int ADVANCE = 1;
   protected static final int RETREAT = 2;

   protected AbstractNotation(int notationType) {
      super(notationType, false);
   }

   /* ---- notation-specific hooks ---- */

   protected abstract String pieceName(int kind, boolean black);

   protected abstract String numberName(int number, boolean black);

   protected abstract String directionName(int direction);

   protected abstract String forwardName();

   protected abstract String backwardName();

   protected abstract int pieceIndex(char c);

   protected abstract int parseDigit(char c, boolean black);

   protected abstract int parseDirection(char c);

   protected abstract int parseAdvance(char c);

   /* ---- formatting ---- */

   @Override
   protected void appendMove(Square sq, StringBuilder result, XiangqiPosition parent) {
      int cur = sq.getFrom();
      int to = sq.getTo();

      // The piece code of the source square gives side and kind, so parent must be the position
      // before the move.
      int pn = parent.getSquareCode(cur);
      boolean black = XiangqiPosition.isBlack(pn);
      int kind = XiangqiPosition.kindOf(pn);

      int cc = XiangqiPosition.columnOf(cur);
      int row = XiangqiPosition.rowOf(cur);
      int tc = XiangqiPosition.columnOf(to);
      int trow = XiangqiPosition.rowOf(to);

      // Like pieces of the same side on the source column, frontmost first; with two or more, the
      // column number is dropped and a prefix identifies the piece instead.
      int[] sameColumn = candidateSquares(parent, kind, black, cc);
      if (sameColumn.length >= 2) {
         int prefixLength = sameColumn.length;
         int idx = indexOfSquare(sameColumn, cur);
         // Exactly two pieces give the forward/backward word; three or more give idx + 1, so the
         // frontmost of three soldiers is numbered 1.
         result.append(disambiguator(idx, prefixLength, black));
         result.append(pieceName(kind, black));
      } else {
         result.append(pieceName(kind, black));
         result.append(numberName(displayColumn(cc, black), black));
      }

      // A sideways move writes the target column, e.g. a red piece moving to board column 3 shows
      // 10 - 3 = 7.
      if (row == trow) {
         result.append(directionName(FLAT));
         result.append(numberName(displayColumn(tc, black), black));
      } else {
         // Red advances toward higher rows and black toward lower rows.
         boolean advance = black ? (trow < row) : (trow > row);
         result.append(directionName(advance ? ADVANCE : RETREAT));
         // Straight movers write the rank distance, e.g. row 3 to row 6 writes 3; the others write
         // the target column, since their rank distance follows from the file change.
         if (movesStraight(kind)) {
            result.append(numberName(Math.abs(trow - row), black));
         } else {
            result.append(numberName(displayColumn(tc, black), black));
         }
      }
   }

   /* ---- parsing ---- */

   @Override
   @SneakyThrows
   public Square parseMoveChars(char[] data, int start, int end, XiangqiPosition parent) {
      // end is inclusive, so at least four characters are required.
      if (end - start + 1 < 4)
         throw new IllegalMoveException();

      boolean black = parent.isRedToMove();
      char c1 = data[start];
      char c2 = data[start + 1];
      char c3 = data[start + 2];
      // Only the first four characters are read; anything after them is ignored.
      char c4 = data[start + 3];

      int adv = parseAdvance(c1);
      int kind, cur;
      if (adv != 0) {
         // two-piece ambiguity: 前马退五 / 后炮平五
         kind = pieceIndex(c2);
         if (kind == 0)
            throw new IllegalMoveException();
         int[] column = candidatesInAllFiles(parent, kind, black);
         // candidateSquares lists the frontmost piece first, so the forward word picks index 0 and
         // the backward word the last entry.
         cur = (adv > 0) ? column[0] : column[column.length - 1];
      } else if (pieceIndex(c1) != 0) {
         // simple move: C2.5 / 炮二平五
         kind = pieceIndex(c1);
         int n2 = parseDigit(c2, black);
         if (n2 == 0)
            throw new IllegalMoveException();
         // The written number is turned back into a board column, e.g. red 二 becomes column 10 - 2
         // = 8.
         int column = boardColumn(n2, black);
         cur = uniqueSquare(parent, kind, black, column);
      } else {
         // two-or-more-piece ambiguity: 二马平四 / 二兵进一
         int n1 = parseDigit(c1, black);
         kind = pieceIndex(c2);
         if (n1 == 0 || kind == 0)
            throw new IllegalMoveException();
         int[] column = candidatesInAllFiles(parent, kind, black);
         if (n1 > column.length)
            throw new IllegalMoveException();
         // n1 counts from the front starting at 1; with three soldiers on one column, 二 selects
         // column[1].
         cur = column[n1 - 1];
      }

      int direction = parseDirection(c3);
      int n4 = parseDigit(c4, black);
      if (direction < 0 || n4 == 0)
         throw new IllegalMoveException();

      // toSquare rejects an off-board target before the position is asked about legality.
      int to = targetSquare(cur, kind, black, direction, n4);
      int targetPiece = parent.getSquareCode(to);
      Square sq = new Square(cur, to, targetPiece);
      if (!parent.isLegalMove(sq))
         throw new IllegalMoveException();
      return sq;
   }

   @Override
   public Square parseMoveBytes(ByteBuffer data, int start, int end, XiangqiPosition parent) {
      // end is inclusive; the Chinese characters are UTF-8, so the bytes are decoded as a whole.
      byte[] bytes = new byte[end - start + 1];
      for (int i = start; i <= end; i++) {
         bytes[i - start] = data.get(i);
      }
      char[] chars = new String(bytes, java.nio.charset.StandardCharsets.UTF_8).toCharArray();
      // Decoding first makes each Chinese character a single char, so the four positions
      // parseMoveChars reads hold whole symbols rather than bytes.
      return parseMoveChars(chars, 0, chars.length - 1, parent);
   }

   private int targetSquare(int cur, int kind, boolean black, int direction, int n4) throws IllegalMoveException {
      int row = XiangqiPosition.rowOf(cur);
      int cc = XiangqiPosition.columnOf(cur);
      if (direction == FLAT) {
         return toSquare(row, boardColumn(n4, black));
      }
      boolean advance = (direction == ADVANCE);
      if (movesStraight(kind)) {
         // Red advancing or black retreating adds rows, the other two cases subtract; e.g. a red
         // chariot on row 2 with 进3 lands on row 5.
         int rd = advance == !black ? n4 : -n4;
         return toSquare(row + rd, cc);
      }
      // Example: red 马八进七 gives source column 10 - 8 = 2 and target column 10 - 7 = 3; the file
      // change of 1 means 2 ranks, so the horse moves up two rows.
      int tc = boardColumn(n4, black);
      int rd = stepCount(kind, Math.abs(tc - cc));
      rd = advance == !black ? rd : -rd;
      return toSquare(row + rd, tc);
   }

   /**
    * Number of ranks traveled: advisor 1, elephant 2, horse 2 or 1 depending
    * on the file distance, others 1.
    */
   private static int stepCount(int kind, int fileDelta) {
      if (kind == 2) // advisor
         return 1;
      if (kind == 3) // elephant
         return 2;
      // Only the horse uses fileDelta: one file means the two-rank leap, two files the one-rank
      // leap.
      if (kind == 4) // horse
         return (fileDelta == 1) ? 2 : 1;
      return 1;
   }

   private int toSquare(int row, int column) throws IllegalMoveException {
      // isOnBoard guards indexOf, so an out-of-range row or column becomes an IllegalMoveException
      // rather than a bad index.
      if (!XiangqiPosition.isOnBoard(row, column))
         throw new IllegalMoveException();
      return XiangqiPosition.indexOf(row, column);
   }

   /**
    * King, chariot, cannon and soldier move along lines, so their number is a step count.
    */
   private static boolean movesStraight(int kind) {
      return kind == 1 || kind == 5
              || kind == 6 || kind == 7;
   }

   /**
    * Column number as written: black's is the board column, red's is mirrored (10 - column).
    */
   private static int displayColumn(int column, boolean black) {
      // boardColumn applies the same mapping in reverse; since 10 - (10 - n) = n, formatting and
      // parsing agree.
      return black ? column : (10 - column);
   }

   private static int boardColumn(int number, boolean black) {
      return black ? number : (10 - number);
   }

   /* ---- position helpers ---- */

   private static int[] candidateSquares(XiangqiPosition parent, int kind, boolean black,
                                         int column) {
      ArrayList<Integer> list = new ArrayList<>();
      // Rows 1 to 10 cover the whole column; empty squares have code 0 and are skipped.
      for (int row = 1; row <= 10; row++) {
         int sq = XiangqiPosition.indexOf(row, column);
         int pn = parent.getSquareCode(sq);
         if (pn != 0
                 && XiangqiPosition.kindOf(pn) == kind
                 && XiangqiPosition.isBlack(pn) == black)
            list.add(sq);
      }
      // ColumnComparator(black) puts the frontmost piece first for either side, which both the 前/后
      // prefix and the running number rely on.
      list.sort(new ColumnComparator(black));
      return list.stream().mapToInt(i -> i).toArray();
   }

   private static int indexOfSquare(int[] column, int sq) {
      for (int i = 0; i < column.length; i++)
         if (column[i] == sq)
            return i;
      // A square absent from the array falls back to index 0.
      return 0;
   }

   private String disambiguator(int idx, int prefixLen, boolean black) {
      if (prefixLen == 2)
         return (idx == 0) ? forwardName() : backwardName();
      return numberName(idx + 1, black);
   }

   private int[] candidatesInAllFiles(XiangqiPosition parent, int kind, boolean black) throws AmbiguousMoveException, IllegalMoveException {
      List<int[]> onColumn = new ArrayList<>();
      // Only columns with two or more like pieces count, because prefixed moves are written only
      // then; none gives IllegalMoveException, and two such columns give AmbiguousMoveException
      // since the prefix names no column.
      for (int column = 1; column <= 9; column++) {
         int[] column2 = candidateSquares(parent, kind, black, column);
         if (column2.length >= 2)
            onColumn.add(column2);
      }
      if (onColumn.isEmpty())
         throw new IllegalMoveException();
      if (onColumn.size() > 1)
         throw new AmbiguousMoveException();
      return onColumn.getFirst();
   }

   private int uniqueSquare(XiangqiPosition parent, int kind, boolean black, int column) throws AmbiguousMoveException, IllegalMoveException {
      int[] column2 = candidateSquares(parent, kind, black, column);
      // No piece on the named column is illegal; two or more make the column number insufficient,
      // so the move is ambiguous.
      if (column2.length == 0)
         throw new IllegalMoveException();
      if (column2.length > 1)
         throw new AmbiguousMoveException();
      return column2[0];
   }
}
