/*
 * Formats and parses checkers moves in square notation: appendMove writes a move's own notation,
 * and both parse methods end in CheckersPosition.parse, with the byte form first widening its
 * range into a char array.
 */
package JalbeVio.GameTypes.checkers.format;

import JalbeVio.GameTypes.checkers3.model.CheckersPosition;

import JalbeVio.GameTypes.checkers.CheckersPosition2;

import JalbeVio.GameRecord.notation.MoveFormatter;

import java.nio.ByteBuffer;

public class SquareFormat extends MoveFormatter<CheckersPosition2, CheckersPosition> {

  public static SquareFormat DEFAULT = new SquareFormat(14);

  public SquareFormat(int len) {
    super(len, false);
  }

  @Override
  protected void appendMove(CheckersPosition move, StringBuilder sb, CheckersPosition2 parent) {
    // A null move appends nothing.
    if (!move.isNull()) {
      sb.append(move.notation());
    }
  }

  @Override
  public CheckersPosition parseMoveChars(char[] in, int first, int last, CheckersPosition2 p) {
    return CheckersPosition.parse(in, first, last, p);
  }

  @Override
  public CheckersPosition parseMoveBytes(ByteBuffer in, int first, int last, CheckersPosition2 parent) {
    // The bytes [first, last] are ASCII, read like the characters of parseMoveChars.
    char[] chars = new char[last - first + 1];
    for (int i = first; i <= last; i++) {
      // Masking with 0xFF keeps a byte such as -1 at 255 instead of sign-extending it; the
      // absolute get leaves the buffer's position unchanged.
      chars[i - first] = (char) (in.get(i) & 0xFF);
    }
    return parseMoveChars(chars, 0, chars.length - 1, parent);
  }

}
