package JalbeVio.GameTypes.Xiangqi.notation;

import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.Xiangqi.Square;
import JalbeVio.GameTypes.Xiangqi.XiangqiPosition;
import lombok.SneakyThrows;

import java.nio.ByteBuffer;

/**
 * Coordinate notation: moves are written as from-to algebraic names, e.g. "a4-a5",
 * "b3xb8" or just "a4a5".
 */
public class CoordinateNotation extends MoveFormatter<XiangqiPosition, Square> {

   public static CoordinateNotation DEFAULT = new CoordinateNotation(15);

   public CoordinateNotation(int notationType) {
      super(notationType, false);
   }

   @Override
   protected void appendMove(Square square, StringBuilder result, XiangqiPosition parent) {
      // Square carries the source index in getFrom and the target index in getTo, the same
      // reading AbstractNotation uses.
      appendSquare(result, square.getFrom());
      result.append('-');
      appendSquare(result, square.getTo());
   }

   /**
    * Appends the algebraic name (e.g. "e6") of the given square.
    *
    * @param result the target string builder
    * @param square the square index
    */
   private static void appendSquare(StringBuilder result, int square) {
      // Squares count from 1 in rows of 9: square 1 is "a0" and square 58 is "d6" ((58 - 1) % 9 =
      // 3, (58 - 1) / 9 = 6).
      result.append((char) ('a' + (square - 1) % 9));
      result.append((square - 1) / 9);
   }

   /**
    * Parses a coordinate move such as "e6-e7" or "e6e7", skipping '-' or 'x'.
    */
   @Override
   public Square parseMoveChars(char[] data, int start, int end, XiangqiPosition parent) {
      int i = start;
      int fromCode = parseSquare(data, i, end);
      // A square name is always two characters, so any separator comes right after the first
      // square.
      i += 2;
      // end is inclusive.
      if (i <= end && (data[i] == '-' || data[i] == 'x')) {
         i++;
      }
      int toCode = parseSquare(data, i, end);
      int pieceCode = parent.getSquareCode(toCode);
      return new Square(fromCode, toCode, pieceCode);
   }

   @Override
   public Square parseMoveBytes(ByteBuffer data, int start, int end, XiangqiPosition parent) {
      // end is inclusive; the bytes are ASCII and read like the characters of parseMoveChars.
      char[] chars = new char[end - start + 1];
      for (int i = start; i <= end; i++) {
         chars[i - start] = (char) (data.get(i) & 0xFF);
      }
      return parseMoveChars(chars, 0, chars.length - 1, parent);
   }

   /**
    * Parses a two-character square name such as "e6", throwing IllegalMoveException if out of range.
    */
   @SneakyThrows
   private static int parseSquare(char[] data, int i, int end) {
      // end is inclusive, so a two-character name needs i + 1 <= end.
      if (i + 1 > end)
         throw new IllegalMoveException();
      // The file letter is case-insensitive. Characters outside a..i and 0..9 fall out of range
      // and are rejected below.
      int file = Character.toLowerCase(data[i]) - 'a';
      int rank = data[i + 1] - '0';
      if (file < 0 || file >= 9 || rank < 0 || rank >= 10) {
         throw new IllegalMoveException();
      }
      // This inverts appendSquare, e.g. "e6" gives 6 * 9 + 4 + 1 = 59.
      return rank * 9 + file + 1;
   }
}
