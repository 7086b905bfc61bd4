/*
 * Holds a 50-square draughts position as three 64-bit masks plus a turn flag, and implements the
 * game-position and codec interfaces on top of them. Square n (1-based) is bit n - 1. lightMen and
 * darkMen hold every piece of their colour, and kings marks which of those are crowned. Move and
 * capture tests shift the empty-square mask by 4, 5 or 6 bits and use edge masks so that no shift
 * wraps into another row. Long-range king captures are found by findCapturePath, which calls
 * followJumpChain, which steps with shiftInDirection. Moves are applied by XOR into the masks, and
 * every apply method flips darkToMove before it updates the masks.
 */
package JalbeVio.GameTypes.draughts.Bitboard;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.IllegalPositionException;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.Position.PositionCodec;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameRecord.Position.UniquePositionIterator;
import JalbeVio.GameTypes.draughts2.CheckersPosition;
import JalbeVio.GameTypes.draughts.database.PieceDatabase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.Packed.PackedPosition;
import JalbeVio.GameTypes.draughts.search.BitEnumerator;
import JalbeVio.GameTypes.draughts.search.MaskEnumerator;
import JalbeVio.GameTypes.draughts.search.MoveWalker;
import JalbeVio.GameTypes.draughts.search.StackEnumerator;
import JalbeVio.GameTypes.draughts.search.UniqueMoveWalker;
import JalbeVio.Endgame.files.Options;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.Functions.BitUtils;
import CommonLibrary.Functions.MathFunctions;
import CommonLibrary.Parsing.Tokenizer;
import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.ByteBuf;

import lombok.SneakyThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Board rows are five bits wide (bits 0-4, 5-9, ...). Diagonal neighbours are therefore 5 bits
 * apart on one diagonal and 4 or 6 bits apart on the other, depending on the row.
 */
public class BitboardPosition extends CheckersPosition implements
    PositionCodec {
  /**
   * Bit i is set when square i + 1 holds a light piece, man or king. isValid requires this mask to
   * be disjoint from darkMen and to have no bits at 50 or above.
   */
  public long lightMen;

  /**
   * Bit i is set when square i + 1 holds a dark piece. Dark men move toward higher bits:
   * moveTargetsDark pairs a man at b with an empty square at b + 4, b + 5 or b + 6.
   */
  public long darkMen;

  /**
   * Shared by both colours. A piece is a king when its bit is set here and in its colour mask, so
   * isValid requires kings to be a subset of the occupied squares.
   */
  public long kings;

  /**
   * Every apply method (applyCapture, toggleSquare, applyPair, applyBits, xorSquares) flips this
   * flag before it updates the masks. Branches inside them that test it therefore see the side
   * that is about to move next.
   */
  public boolean darkToMove;

  public BitboardPosition() {
  }

  public BitboardPosition(final boolean darkToMove) {
    this.darkToMove = darkToMove;
  }

  @Override
  public int getCount() {
    return 40;
  }

  /**
   * Starting window for highestOccupiedRow, which slides it five bits lower for each row it steps
   * down.
   */
  private static final long row8Mask = 34084860461056L;

  /**
   * Starting window for lowestOccupiedRow, which slides it five bits higher for each row it steps
   * up.
   */
  private static final long firstRowMask = 0x3e0;

  public static final long[] squareMasks = BitUtils.BITS;

  /**
   * Clears bits 45-49, the row that dark men reach last. If tested & notDarkBackRank differs from
   * tested, the move touches that row; isCrowning and isValid rely on this test.
   */
  public static final long notDarkBackRank = ~(squareMasks[45] | squareMasks[46] | squareMasks[47] | squareMasks[48] | squareMasks[49]);

  /**
   * Clears bits 0-4, the row that light men reach last; it is the counterpart of notDarkBackRank.
   */
  public static final long notTopRow = ~(squareMasks[0] | squareMasks[1] | squareMasks[2] | squareMasks[3] | squareMasks[4]);

  /**
   * Bits 0-19, the dark half of startPosition and isStart.
   */
  public static final long darkStartMask = squareMasks[0] | squareMasks[1] | squareMasks[2] | squareMasks[3] | squareMasks[4] | squareMasks[5] | squareMasks[6] | squareMasks[7] | squareMasks[8] | squareMasks[9] | squareMasks[10] | squareMasks[11] | squareMasks[12] | squareMasks[13] | squareMasks[14] | squareMasks[15] | squareMasks[16] | squareMasks[17] | squareMasks[18] | squareMasks[19];

  /**
   * Bits 30-49, the light half of startPosition and isStart.
   */
  public static final long lightStartMask = squareMasks[30] | squareMasks[31] | squareMasks[32] | squareMasks[33] | squareMasks[34] | squareMasks[35] | squareMasks[36] | squareMasks[37] | squareMasks[38] | squareMasks[39] | squareMasks[40] | squareMasks[41] | squareMasks[42] | squareMasks[43] | squareMasks[44] | squareMasks[45] | squareMasks[46] | squareMasks[47] | squareMasks[48] | squareMasks[49];

  /**
   * Applied to the empty mask before a left shift by 4, so an empty square at b pairs with a piece
   * at b + 4. Only rows 1, 3, 5 and 7 appear: for example, empty 6 pairs with piece 10.
   */
  public static final long upLeftShiftMask = squareMasks[39] | squareMasks[38] | squareMasks[37] | squareMasks[36] | squareMasks[29] | squareMasks[28] | squareMasks[27] | squareMasks[26] | squareMasks[19] | squareMasks[18] | squareMasks[17] | squareMasks[16] | squareMasks[9] | squareMasks[8] | squareMasks[7] | squareMasks[6];

  /**
   * Applied before a left shift by 6. Bit 4 is left out because 4 + 6 = 10 would pair the last
   * square of row 0 with the first square of row 2.
   */
  public static final long upRightShiftMask = squareMasks[43] | squareMasks[42] | squareMasks[41] | squareMasks[40] | squareMasks[33] | squareMasks[32] | squareMasks[31] | squareMasks[30] | squareMasks[23] | squareMasks[22] | squareMasks[21] | squareMasks[20] | squareMasks[13] | squareMasks[12] | squareMasks[11] | squareMasks[10] | squareMasks[3] | squareMasks[2] | squareMasks[1] | squareMasks[0];

  /**
   * Applied before an unsigned right shift by 4, so an empty square at b pairs with a piece at b -
   * 4. For example, empty 10 pairs with piece 6.
   */
  public static final long downLeftShiftMask = squareMasks[10] | squareMasks[11] | squareMasks[12] | squareMasks[13] | squareMasks[20] | squareMasks[21] | squareMasks[22] | squareMasks[23] | squareMasks[30] | squareMasks[31] | squareMasks[32] | squareMasks[33] | squareMasks[40] | squareMasks[41] | squareMasks[42] | squareMasks[43];

  /**
   * Applied before an unsigned right shift by 6. Bits 15, 25, 35 and 45 are left out because each
   * would reach back two rows. For example, 15 - 6 = 9 is the last square of row 1.
   */
  public static final long downRightShiftMask = squareMasks[6] | squareMasks[7] | squareMasks[8] | squareMasks[9] | squareMasks[16] | squareMasks[17] | squareMasks[18] | squareMasks[19] | squareMasks[26] | squareMasks[27] | squareMasks[28] | squareMasks[29] | squareMasks[36] | squareMasks[37] | squareMasks[38] | squareMasks[39] | squareMasks[46] | squareMasks[47] | squareMasks[48] | squareMasks[49];

  /**
   * Every square off the outer border: not the first or last row, and not the first square of rows
   * 1, 3, 5 and 7 or the last square of rows 2, 4, 6 and 8. Only pieces on these squares are
   * treated as capturable. Since the mask is a complement, bits 50-63 are also set.
   */
  public static final long interiorMask = ~(squareMasks[45] | squareMasks[46] | squareMasks[47] | squareMasks[48] | squareMasks[49] | squareMasks[4] | squareMasks[3] | squareMasks[2] | squareMasks[1] | squareMasks[0] | squareMasks[44] | squareMasks[34] | squareMasks[24] | squareMasks[14] | squareMasks[5] | squareMasks[15] | squareMasks[25] | squareMasks[35]);

  /**
   * Bits 0-49. ANDing it with a complemented occupancy mask stops the unused bits 50-63 from
   * counting as empty squares.
   */
  public static final long playableMask = squareMasks[0] | squareMasks[1] | squareMasks[2] | squareMasks[3] | squareMasks[4] | squareMasks[5] | squareMasks[6] | squareMasks[7] | squareMasks[8] | squareMasks[9] | squareMasks[10] | squareMasks[11] | squareMasks[12] | squareMasks[13] | squareMasks[14] | squareMasks[15] | squareMasks[16] | squareMasks[17] | squareMasks[18] | squareMasks[19] | squareMasks[20] | squareMasks[21] | squareMasks[22] | squareMasks[23] | squareMasks[24] | squareMasks[25] | squareMasks[26] | squareMasks[27] | squareMasks[28] | squareMasks[29] | squareMasks[30] | squareMasks[31] | squareMasks[32] | squareMasks[33] | squareMasks[34] | squareMasks[35] | squareMasks[36] | squareMasks[37] | squareMasks[38] | squareMasks[39] | squareMasks[40] | squareMasks[41] | squareMasks[42] | squareMasks[43] | squareMasks[44] | squareMasks[45] | squareMasks[46] | squareMasks[47] | squareMasks[48] | squareMasks[49];

  public static final long darkBackRankMask = squareMasks[45] | squareMasks[46] | squareMasks[47] | squareMasks[48] | squareMasks[49];

  public static final long rightEdgeMask = squareMasks[44] | squareMasks[34] | squareMasks[24] | squareMasks[14] | squareMasks[4];

  public static final long leftEdgeMask = squareMasks[5] | squareMasks[15] | squareMasks[25] | squareMasks[35] | squareMasks[45];

  public static final long topRowMask = squareMasks[4] | squareMasks[3] | squareMasks[2] | squareMasks[1] | squareMasks[0];

  /**
   * The border squares that isAtEdge checks for directions 0 to 3, in the same order as these four
   * combined masks.
   */
  public static final long darkBackOrLeftEdge = darkBackRankMask | leftEdgeMask;

  public static final long darkBackOrRightEdge = darkBackRankMask | rightEdgeMask;

  public static final long topOrRightEdge = topRowMask | rightEdgeMask;

  public static final long topOrLeftEdge = topRowMask | leftEdgeMask;

  private static final GameType gameType = GameType.draughts;

  /**
   * from is expected to be a single-square mask. Interior squares return false at once. Directions
   * 0 and 1 shift toward higher bits, so they test the dark back rank; directions 2 and 3 shift
   * toward lower bits, so they test the top row. Any other direction throws.
   */
  public static boolean isAtEdge(final long from, final byte direction) {
    if ((from & ~interiorMask) == 0)
      return false;
    if (direction == 0)
      return (darkBackOrLeftEdge & from) != 0;
    if (direction == 1)
      return (darkBackOrRightEdge & from) != 0;
    if (direction == 2)
      return (topOrLeftEdge & from) != 0;
    if (direction == 3)
      return (topOrRightEdge & from) != 0;
    throw new CommonException("illegal direction " + direction);
  }

  /**
   * Pairs 0 with 3 and 1 with 2, the pairs that shiftInDirection treats as reverse steps.
   */
  public static byte oppositeDirection(final byte direction) {
    if (direction >= 0 && direction <= 3)
      return (byte)(3 - direction);
    throw new CommonException("Illegal direction " + direction);
  }

  @Override
  public boolean isOccupied(final int square) {
    return BitUtils.isSet(kings, square);
  }

  @Override
  public boolean isSideAt(final int square, final boolean isDark) {
    final long squares = isDark ? darkMen : lightMen;
    return BitUtils.isSet(squares, square);
  }

  @Override
  public boolean isTerminal2() {
    // Returns true when the side to move has at least one piece that can capture.
    final long squares = jumpSquaresForMover();
    return (squares != 0);
  }

  /**
   * Returns the mover's pieces that can capture, as a mask, or 0 when none can.
   */
  public long jumpSquaresForMover() {
    // The playableMask keeps bits 50-63 of the complement from acting as landing squares.
    final long empty = ~(lightMen | darkMen) & playableMask;
    if (darkToMove)
      return jumpTargetsDark(empty, darkMen & kings);
    return jumpTargetsLight(empty, lightMen & kings);
  }

  public long jumpSquaresForLight() {
    final long empty = ~(lightMen | darkMen);
    return jumpTargetsLight(empty, lightMen & kings);
  }

  /**
   * Returns the mover's pieces that can make a plain step, men forward and kings either way.
   * Captures are not included.
   */
  public long moveSquaresForMover() {
    final long empty = ~(lightMen | darkMen) & playableMask;
    if (darkToMove)
      return moveTargetsDark(empty, darkMen & kings);
    return moveTargetsLight(empty, lightMen & kings);
  }

  public long moveSquaresForLight() {
    final long empty = ~(lightMen | darkMen);
    if (darkToMove)
      return jumpBackTargetsLight(empty, lightMen & kings);
    return shiftBackwardTargets(empty, darkMen & kings);
  }

  /**
   * Returns dark pieces that have an empty neighbour toward lower bits, plus pieces in kingMask
   * that have one toward higher bits. This is the reverse of the forward steps found in
   * moveTargetsDark.
   */
  private long shiftBackwardTargets(final long empty, final long kingMask) {
    // dark men with an empty square on the upward shifts
    long result = (empty << 5) & darkMen;
    result |= ((empty & upLeftShiftMask) << 4) & darkMen;
    result |= ((empty & upRightShiftMask) << 6) & darkMen;

    if (kingMask != 0) {
      // kings with an empty square on the downward shifts
      result |= ((empty & playableMask) >>> 5) & kingMask;
      result |= ((empty & downLeftShiftMask) >>> 4) & kingMask;
      result |= ((empty & downRightShiftMask) >>> 6) & kingMask;
    }
    return result;
  }

  /**
   * Returns the dark pieces that can capture, as a mask. Men are found by pattern shifts that
   * cover both directions, since men also capture backward; kings are found by walking diagonals.
   * Worked example: a dark man at 6, a light piece at 10 and an empty square at 15 give jumpUpLeft
   * bit 10, and 10 >>> 4 = 6 marks the man. Each jump spans two rows, so its offsets sum to 9 or
   * 11.
   */
  private long jumpTargetsDark(final long emptyMask, final long king) {
    // dark pieces that can jump over a light man onto a free square
    final long lightCaptured = lightMen & interiorMask; // find those that can be captured
    // A light piece on the border can never be jumped, because there is no square beyond it. With
    // no interior light pieces, no capture can exist at all.
    if (lightCaptured == 0)
      return 0; // there are no captures possible

    long result = 0;
    // Kings are left out of the pattern shifts; they are handled only by the diagonal walk below.
    long nonKingPiece = darkMen & (~kings);
    long jumpUpLeft = emptyMask >>> 5 & lightCaptured;
    if (jumpUpLeft != 0)
      result |= (((jumpUpLeft & downLeftShiftMask) >>> 4) | (jumpUpLeft & downRightShiftMask) >>> 6) & nonKingPiece;
    long jumpUpRight = (((emptyMask & downLeftShiftMask) >>> 4) | ((emptyMask & downRightShiftMask) >>> 6)) & lightCaptured;

    result |= jumpUpRight >>> 5 & nonKingPiece;

    // These two blocks are the mirror of the two above: the man sits at the higher bit and
    // captures toward lower bits.
    long departUpLeft = emptyMask << 5 & lightCaptured;
    if (departUpLeft != 0)
      result |= (((departUpLeft & upLeftShiftMask) << 4) | ((departUpLeft & upRightShiftMask) << 6)) & nonKingPiece;

    long indirectUpLeft = (((emptyMask & upLeftShiftMask) << 4) | ((emptyMask & upRightShiftMask) << 6)) & lightCaptured;
    if (indirectUpLeft != 0) {
      result |= indirectUpLeft << 5 & nonKingPiece;
    }

    // kings that can capture along a diagonal
    long testMask = king & ~result;
    // Kings not already in result are tested one at a time. The king's own bit is removed from the
    // blocking mask so that the walk does not stop on its start square.
    while (testMask != 0) {
      long squareMask = Long.lowestOneBit(testMask);
      long haveTry = findCapturePath(squareMask, darkMen ^ squareMask, lightMen);
      testMask ^= squareMask;

      // squareMask was excluded from result through testMask, so this XOR always sets the bit and
      // never clears it.
      if (haveTry != 0)
        result ^= squareMask;
    }

    return result;
  }

  /**
   * collects the unique moves leading from one square to another
   */
  @Override
  public List<DraughtsMove> getMovesBetween(final int fromSquare, final int toSquare) {
    assert isValid();
    final List<DraughtsMove> result = new ArrayList<>();

    final MoveWalker moves = new UniqueMoveWalker();
    moves.start(this);
    DraughtsMove move = moves.next2();
    while (move != null) {
      if (move.getFromSquare(this) == fromSquare)
        if (move.getToSquare(this) == toSquare)
          result.add(move.copyMove());

      move = moves.next2();
    }

    return result;
  }

  /**
   * Tries directions 0 to 3 in order and returns the first non-zero chain, or 0. oddRow is the
   * starting shift parity for followJumpChain, set when the 1-based square lies in an odd row.
   */
  public static long findCapturePath(long departMask, final long blockedMask, final long captureMask) {
    // Example: with departMask bit 12, directions 0 to 3 are tried in turn. A direction whose
    // border test fires for bit 12 is skipped, and the search returns as soon as one walk yields a
    // capture.
    long result = 0;
    // departMask must be a single bit; only its lowest set bit decides the row parity.
    final int departSquare = Long.numberOfTrailingZeros(departMask);
    boolean oddRow = !MathFunctions.isEven(gameType.getProperties().rowOf((departSquare + 1), true));
    byte direction = 0;
    while (direction < 4) {
      if (!isAtEdge(departMask, direction)) {
        result = followJumpChain(direction, departMask, blockedMask, captureMask, oddRow);
        if (result != 0)
          return result;
      }
      ++direction;
    }
    return 0;
  }

  /**
   * Walks from departMask one square at a time in direction, alternating the shift parity each
   * step. Before the first captureMask square is met, the walk stops on leaving interiorMask. Two
   * captureMask squares in a row end it, and so does a square in blockedMask. The result holds the
   * captured square and the square after it, otherwise 0. A shift past either end of the long
   * gives 0 and also ends the walk.
   */
  public static long followJumpChain(final byte direction, final long departMask, final long blockedMask, final long captureMask, final boolean oddRow) {
    // last starts as the king's own square. The parity flips after every accepted step, because
    // consecutive squares on a diagonal alternate between 4/5 and 5/6 offsets.
    boolean isOdd = oddRow;
    long last = departMask;
    long result = 0;

    // Example with oddRow false in direction 0, starting from bit 2: the walk visits 6, 11 and 15.
    // If 11 is in captureMask and 15 is free, the result is bits 11 and 15. If 15 were also in
    // captureMask, the walk would break and return 0.
    while (last != 0) {
      last = shiftInDirection(direction, last, isOdd);
      // Once a capture is found, the landing square may be on the border. Before that, the king
      // may only slide across interior squares, so a piece sitting on the border is never taken.
      if (result != 0 || (last & interiorMask) == last) {
        isOdd = !isOdd;
        // A square already used by the king's own side blocks the diagonal, before or after the
        // captured piece.
        if ((last & blockedMask) != last)
          if ((last & captureMask) == last) {
            if (result != 0)
              break;
            result = last;
          } else {
            // The first empty square past the captured piece ends the walk. Only that nearest
            // landing square is reported, not the farther ones.
            if (result != 0) {
              result = last | result;
              return result;
            }
          }
        else
          break;
      } else
        break;
    }

    return 0;
  }

  /**
   * Directions 0 and 1 shift toward higher bits, 2 and 3 toward lower bits. oddRow picks which of the
   * two distances applies, since diagonal neighbours lie 4, 5 or 6 bits apart depending on row
   * parity. Directions d and 3 - d undo each other when the parity flag is inverted; for example,
   * 0 with oddRow shifts up by 5 and 3 without it shifts down by 5.
   */
  public static long shiftInDirection(final byte direction, final long mask, final boolean oddRow) {
    // Example: mask bit 10 with oddRow true gives 15 in direction 0 and 16 in direction 1. Shifts
    // past bit 63 or below bit 0 give 0, which followJumpChain treats as the end of the board.
    if (direction == 0)
      return (oddRow) ? (mask << 5) : (mask << 4);
    if (direction == 1)
      return (oddRow) ? (mask << 6) : (mask << 5);
    if (direction == 2)
      return (oddRow) ? (mask >>> 5) : mask >>> 6;
    if (direction == 3)
      return (oddRow) ? (mask >>> 4) : mask >>> 5;
    throw new CommonException("illegal direction: " + direction + "");
  }

  /**
   * Dark pieces with an empty forward neighbour, 4, 5 or 6 bits higher. Kings additionally count
   * an empty neighbour 4, 5 or 6 bits lower.
   */
  private long moveTargetsDark(final long empty, final long king) {
    final long regularDown = ((empty >>> 5) | ((empty & downLeftShiftMask) >>> 4) | ((empty & downRightShiftMask) >>> 6)) & darkMen;
    long result = regularDown;

    if (king != 0) {
      long regularUp = empty << 5 & king;
      regularUp |= ((empty & upLeftShiftMask) << 4) & king;
      regularUp |= ((empty & upRightShiftMask) << 6) & king;
      return result | regularUp;
    }

    return result;
  }

  /**
   * Light pieces step toward lower bits, the mirror of moveTargetsDark. Only kings add the steps
   * toward higher bits.
   */
  private long moveTargetsLight(final long empty, final long king) {
    long result = ((empty << 5) | ((empty & upLeftShiftMask) << 4) | ((empty & upRightShiftMask) << 6)) & lightMen;
    if (king != 0) {
      long regular_down = empty >>> 5 & king;
      regular_down |= ((empty & downLeftShiftMask) >>> 4) & king;
      regular_down |= ((empty & downRightShiftMask) >>> 6) & king;
      return result | regular_down;
    }

    return result;
  }

  private long jumpBackTargetsLight(final long empty, final long kingMask) {
    long result = ((((empty & playableMask) >>> 5) | ((empty & downLeftShiftMask) >>> 4) | ((empty & downRightShiftMask) >>> 6)) & lightMen) & (~0x3e00000000000l);
    long king = result;
    if (kingMask != 0) {
      // kings with an empty square on the upward shifts
      king |= (empty << 5) & kingMask;
      king |= ((empty & upLeftShiftMask) << 4) & kingMask;
      king |= ((empty & upRightShiftMask) << 6) & kingMask;
      result = king;
    }
    return result;
  }

  /**
   * Returns the light pieces that can capture. It is the mirror of jumpTargetsDark: captured dark
   * pieces must be interior, and men capture in both directions. Kings are tested by walking
   * diagonals with light pieces as blockers and dark pieces as targets.
   */
  private long jumpTargetsLight(final long empty, final long kingMask) {
    // light pieces that can jump over a dark man onto a free square
    final long darkCaptured = darkMen & interiorMask;
    if (darkCaptured == 0)
      return 0; // there are no captures possible

    long result = 0;
    // Dark pieces with an empty square 5 bits lower; a light man 4 or 6 bits above such a piece
    // can jump over it to that square.
    long jumpUpLeft = empty << 5 & darkCaptured;
    if (jumpUpLeft != 0)
      result |= ((((jumpUpLeft & upLeftShiftMask) << 4) | (jumpUpLeft & upRightShiftMask) << 6) & lightMen);
    long jumpUpRight = (((empty & upLeftShiftMask) << 4) | ((empty & upRightShiftMask) << 6)) & darkCaptured;

    result |= jumpUpRight << 5 & lightMen;

    // The reverse pair: light men capturing toward higher bits, over a dark piece that has an
    // empty square beyond it.
    long jumpDownLeft = empty >>> 5 & darkCaptured;
    if (jumpDownLeft != 0) {
      result |= (((jumpDownLeft & downLeftShiftMask) >>> 4) | ((jumpDownLeft & downRightShiftMask) >>> 6)) & lightMen;
    }

    long jumpDownRight = (((empty & downLeftShiftMask) >>> 4) | ((empty & downRightShiftMask) >>> 6)) & darkCaptured;
    if (jumpDownRight != 0) {
      result |= jumpDownRight >>> 5 & lightMen;
    }

    // kings that can capture along a diagonal
    long testMask = kingMask & ~result;
    // Unlike the dark loop, testMask is cleared before the walk. The order makes no difference,
    // since squareMask is not used again.
    while (testMask != 0) {
      long squareMask = Long.lowestOneBit(testMask);
      testMask ^= squareMask;
      long haveTry = findCapturePath(squareMask, lightMen ^ squareMask, darkMen);
      if (haveTry != 0)
        result ^= squareMask;
    }

    return result;
  }

  /**
   * Accepts the tag form by dropping the first six and last two characters.
   */
  public static BitboardPosition fromFen(String fen) {

    // The tag form drops the leading open bracket, the FEN label, the space and the quote, plus
    // the closing quote and bracket.
    if (fen.startsWith("[FEN"))
      fen = fen.substring(6, fen.length() - 2);

    // Colons, commas, dots and spaces all separate tokens, so "W:W31,K24:B12" yields W, W31, K24,
    // B12.
    Tokenizer items = new Tokenizer(fen, ":,. ");
    boolean darkToMove;
    // Only B (dark) or W (light), in either case, is accepted as the side to move; anything else
    // makes the method return null.
    String colour = items.firstToken();
    if ("B".equalsIgnoreCase(colour))
      darkToMove = true;
    else if ("W".equalsIgnoreCase(colour))
      darkToMove = false;
    else
      return null;

    long kings = 0;
    long dark = 0;
    long light = 0;

    // The colour carries over between tokens. A B or W prefix switches it, and later tokens
    // without a prefix keep the last colour, so K24 after W31 is a light king.
    boolean isDark = false;
    boolean isKing = false;
    BitboardPosition result = new BitboardPosition(darkToMove);

    // Token parsing starts at 2 because token 1 is the side to move read above.
    for (int i = 2; i <= items.tokenCount(); ++i) {
      int square;

      String token = items.token(i);
      // The king flag is reset for every token; only a K directly before the number sets it.
      isKing = false;
      if (token.startsWith("B")) {
        isDark = true;
        token = token.substring(1);
      } else if (token.startsWith("W")) {
        isDark = false;
        token = token.substring(1);
      }

      // A side without pieces leaves an empty token ("B:WK24:B").
      if (token.isEmpty())
        continue;

      if (token.startsWith("K")) {
        isKing = true;
        token = token.substring(1);
      }

      square = Integer.parseInt(token);
      if (BitUtils.isSet(light | dark, square))
        throw new IllegalArgumentException("square [" + square + "] cannot be occupied twice");

      // FEN squares are 1-based, while bits are 0-based; square 24 is stored at bit 23.
      final int bit = square - 1;

      if (isDark) {
        if (!isKing && bit > 45)
          throw new IllegalArgumentException("square [" + bit + "] cannot be occupied by dark man");

        dark ^= 1l << bit;
      } else {
        if (!isKing && bit < 4)
          throw new IllegalArgumentException("square [" + bit + "] cannot be occupied by light Man");

        light ^= 1l << bit;
      }

      if (isKing)
        kings ^= 1l << bit;
    }

    // Masks are assembled in locals and assigned only after every token has parsed, so an
    // exception leaves result unfilled and it is never returned.
    result.lightMen = light;
    result.darkMen = dark;
    result.kings = kings;

    return result;
  }

  /**
   * Stores all-ones masks as a marker that isCheck detects. Such a position fails isValid, because
   * lightMen ^ darkMen is then 0 while the union is all ones.
   */
  @Override
  public void setCheckFlag(final boolean isDark) {
    darkToMove = isDark;
    darkMen = -1L;
    lightMen = -1L;
    kings = -1L;
  }

  /**
   * Only darkMen is compared, so any position whose darkMen is all ones reports true.
   */
  @Override
  public boolean isCheck() {
    return darkMen == -1L;
  }

  public long moverSquares() {
    return ((darkToMove) ? darkMen : lightMen);
  }

  public long opponentSquares() {
    return ((darkToMove) ? lightMen : darkMen);
  }

  /**
   * The walker is started on this position before it is returned, so the caller can read moves
   * immediately.
   */
  @Override
  public MoveGenerator<BitboardPosition, DraughtsMove> getMoveIterator() {
    final MoveWalker moves = new MoveWalker();
    moves.start(this);
    return moves;
  }

  /**
   * uniqueOnly picks a UniquePositionIterator; otherwise a plain PositionIterator built from the
   * draughts factory is used. Either one is started on this position.
   */
  @Override
  public PositionIterator<BitboardPosition, DraughtsMove> getPositionIterator(final boolean uniqueOnly) {
    PositionIterator<BitboardPosition, DraughtsMove> moves;
    if (uniqueOnly)
      moves = new UniquePositionIterator<>(GameType.draughts);
    else {
      final GameTypeFactory factory = GameType.draughts.getFactory();
      moves = new PositionIterator<>(factory);
    }
    moves.start(this);
    return moves;
  }

  @Override
  public boolean isValid() {
    // The empty board counts as valid, and it skips every later test.
    if (occupiedSquares() == 0)
      return true;

    // Every dark piece on bits 45-49 must be a king, since a man reaching that row would have been
    // crowned.
    if ((darkMen & ~notDarkBackRank) != (darkMen & kings & ~notDarkBackRank))
      return false;

    // Likewise, every light piece on bits 0-4 must be a king.
    if ((lightMen & ~notTopRow) != (lightMen & kings & ~notTopRow))
      return false;

    // A king bit with no piece under it makes the OR larger than the occupied mask.
    final long squares = (lightMen | darkMen);
    if ((kings | squares) != squares)
      return false;

    // OR equals XOR only when the two colour masks share no bit, so no square may hold both
    // colours.
    if (squares != (lightMen ^ darkMen))
      return false;

    // At most 20 pieces per side, the size of each start mask.
    final long n1 = Long.bitCount(darkMen);
    if (n1 > 20)
      return false;

    final long n2 = Long.bitCount(lightMen);
    if (n2 > 20)
      return false;

    if (Long.bitCount(kings) > 40)
      return false;

    if (n1 == 0 && (n2 == 0))
      return false;

    // Bits 50-63 lie off the board and must be clear in both colour masks.
    if (Long.bitCount(lightMen >>> 50) > 0)
      return false;

    if (Long.bitCount(darkMen >>> 50) > 0)
      return false;

    return true;
  }

  /**
   * Returns a new position with the same three masks and turn; the copy can then be changed
   * without touching this one.
   */
  public BitboardPosition duplicate() {
    BitboardPosition result = new BitboardPosition(darkToMove);
    result.lightMen = lightMen;
    result.darkMen = darkMen;
    result.kings = kings;

    return result;
  }

  /**
   * Keeps only the dark pieces and the full kings mask of source. The turn of this position is
   * left unchanged.
   */
  public void takeDarkFrom(final BitboardPosition source) {
    darkMen = source.darkMen;
    lightMen = 0;
    kings = source.kings;
  }

  /**
   * Keeps only the light pieces and the full kings mask of source; the turn is left unchanged.
   */
  public void takeLightFrom(final BitboardPosition source) {
    darkMen = 0;
    lightMen = source.lightMen;
    kings = source.kings;
  }

  /**
   * departMask holds every square the move touches, and arriveMask holds the captured enemy
   * pieces, as called from toggleSquares. Example for dark: a man at 6 takes 10 and lands on 15.
   * departMask is {6,10,15}, arriveMask is {10}, journey is {6,15} and missed is {6}. The dark man
   * moves, light loses 10, and kings on 10 are cleared.
   */
  public void applyCapture(final long departMask, final long arriveMask, final boolean promote) {
    // The flag is flipped first, so !darkToMove below means dark made this move.
    darkToMove = !darkToMove;

    // journey holds only the mover's departure and landing squares. missed, taken from the mover's
    // own mask, is then the departure square.
    final long journey = departMask ^ arriveMask;
    long missed = 0;
    if (!darkToMove) {
      missed = journey & darkMen;
      darkMen ^= journey;
      lightMen ^= arriveMask;
    } else {
      missed = journey & lightMen;
      lightMen ^= journey;
      darkMen ^= arriveMask;
    }

    // Captured kings are removed before the mover's king flag is moved or set.
    kings &= ~arriveMask;
    // On promotion, journey ^ missed is the landing square, so a new king appears there.
    // Otherwise, if the departing piece was a king, its flag moves from the departure square to
    // the landing square.
    if (promote)
      kings ^= journey ^ missed;
    else if ((kings & missed) == missed)
      kings ^= journey;
  }

  /**
   * The mask layout depends on DraughtsMove. Plain-target moves are split into the full bits and
   * their dark part; all other moves are XORed into the mover's mask.
   */
  public void applyMove(final DraughtsMove move) {
    final long moveBits = move.getBits();

    if (move.isPlainTarget()) {
      applyPair(moveBits, moveBits & darkMen);
    } else
      applyBits(moveBits);
  }

  /**
   * Applies a two-square step without capture. After the flip, darkToMove true means light just
   * moved. Example: a light man moves from bit 30 to 25, with squares {25,30}. missed is {30}, the
   * current square, and journey is {25}, the target square.
   */
  public void toggleSquare(final long squares, final boolean promote) {
    darkToMove = !darkToMove;

    if (darkToMove) {
      final long missed = lightMen & squares;
      final long journey = squares ^ missed;

      lightMen ^= squares;
      // Promotion sets a king on the target square. Otherwise, a king that moved carries its flag
      // along, and a man's step leaves kings unchanged.
      if (promote)
        kings ^= journey;
      else if ((kings & missed) == missed)
        kings ^= squares;
    } else {
      final long missed = darkMen & squares;
      final long journey = squares ^ missed;

      darkMen ^= squares;
      if (promote)
        kings ^= journey;
      else if ((kings & missed) == missed)
        kings ^= squares;
    }
  }

  /**
   * XORs bits into the mask of the side that is to move after the flip, then leaves kings
   * untouched.
   */
  public void applyBits(final long bits) {
    darkToMove = !darkToMove;
    if (darkToMove)
      darkMen ^= bits;
    else
      lightMen ^= bits;
  }

  /**
   * Flips the turn, then moves pieces of the side now to move by the difference of the two masks,
   * and XORs arriveMask into the other side.
   */
  public void applyPair(final long departMask, final long arriveMask) {
    darkToMove = !darkToMove;

    if (darkToMove) {
      darkMen ^= (departMask ^ arriveMask);
      lightMen ^= arriveMask;
    } else {
      lightMen ^= (departMask ^ arriveMask);
      darkMen ^= arriveMask;
    }
  }

  @Override
  public boolean hasPiece(final int square) {
    return BitUtils.isSet(lightMen | darkMen, square);
  }

  @Override
  public boolean isPieceAt(final int square) {
    return !hasPiece(square);
  }

  @Override
  public int countSide(final boolean isDark) {
    return (isDark) ? Long.bitCount(darkMen) : Long.bitCount(lightMen);
  }

  @Override
  public int getMoveNumber() {
    return Long.bitCount(darkMen | lightMen);
  }

  @Override
  public int countColour(final Colour side) {
    return (side.isDark()) ? Long.bitCount(darkMen) : Long.bitCount(lightMen);
  }

  /**
   * Any type other than Crowned counts the uncrowned pieces of that side.
   */
  @Override
  public int countPieces(final Colour side, final PieceType type) {
    final long squares = (side.isDark()) ? darkMen : lightMen;
    return (type == PieceType.Crowned) ? Long.bitCount(squares & kings) : Long.bitCount(squares & ~kings);
  }

  @Override
  public int countPieces(final boolean isDark, final boolean isKing) {
    final long squares = (isDark) ? darkMen : lightMen;
    return (isKing) ? Long.bitCount(squares & kings) : Long.bitCount(squares & ~kings);
  }

  @Override
  @SneakyThrows
  public void setPiece(final int square, final Colour side, final PieceType type) {

    // Men may not stand on the row where they would already be crowned, so such a placement
    // throws.
    if (type == PieceType.Checker) {
      if (side == Colour.Dark && square > 45)
        throw new IllegalPositionException();
      if (side == Colour.Light && square < 6)
        throw new IllegalPositionException();
    }

    // square is 1-based; square 1 sets bit 0.
    final int bit = square - 1;
    final long occupied = 1l << bit;
    // Bits are only ORed in: a piece already on the square, its colour bit or its king bit, is
    // never cleared here.
    if (side.isDark())
      darkMen |= occupied;
    else
      lightMen |= occupied;

    if (type == PieceType.Crowned)
      kings |= occupied;
  }

  /**
   * Clears the 1-based square from all three masks; the turn is left alone.
   */
  @Override
  public void setTurnIndex(final int square) {
    int bit = square - 1;
    darkMen &= ~(1l << bit);
    lightMen &= ~(1l << bit);
    kings &= ~(1l << bit);
  }

  /**
   * Light moves first, and no pieces are crowned.
   */
  public static BitboardPosition startPosition() {
    final BitboardPosition result = new BitboardPosition(false);
    result.darkMen = darkStartMask;
    result.lightMen = lightStartMask;

    return result;
  }

  /**
   * Pieces are listed in ascending square order with 1-based numbers. The array length comes from
   * the bit count of the union, which matches one entry per square while the colour masks are
   * disjoint.
   */
  @Override
  public Piece[] getSquares() {
    final long squares = darkMen | lightMen;
    final Piece[] result = new Piece[Long.bitCount(squares)];
    int n = 0;
    for (int square = 0; square < 50; ++square) {
      final long bit = 1l << square;
      if ((lightMen & bit) == bit) {
        if ((kings & bit) == bit)
          result[n] = new DraughtsPiece(false, true, square + 1);
        else
          result[n] = new DraughtsPiece(false, false, square + 1);
        ++n;
      }

      if ((darkMen & bit) == bit) {
        if ((kings & bit) == bit)
          result[n] = new DraughtsPiece(true, true, square + 1);
        else
          result[n] = new DraughtsPiece(true, false, square + 1);
        ++n;
      }
    }
    return result;
  }

  /**
   * Lists only the pieces of side, in ascending square order, each with its king flag read from
   * the shared kings mask.
   */
  @Override
  public Piece[] getSquaresOf(final Colour side) {
    final boolean isDark = side.isDark();
    final long squares = (side.isDark()) ? darkMen : lightMen;
    Piece[] result = new Piece[Long.bitCount(squares)];
    int n = 0;
    for (int square = 0; square < 50; ++square) {
      final long bit = 1l << square;
      if ((squares & bit) == bit) {
        if ((kings & bit) == bit)
          result[n] = new DraughtsPiece(isDark, true, square + 1);
        else
          result[n] = new DraughtsPiece(isDark, false, square + 1);
        ++n;
      }
    }
    return result;
  }

  @Override
  public Colour getColour() {
    if (darkToMove)
      return Colour.Dark;

    return Colour.Light;
  }

  /**
   * Applies the move's raw bit mask through toggleSquares, which decides between a plain step and
   * a capture.
   */
  public void toggleMove(final DraughtsMove move) {
    toggleSquares(move.getBits());
  }

  /**
   * promote is read before any mask changes, because isCrowning looks at the current pieces.
   * More than two set bits are handled as a capture, beyond the departure and arrival squares.
   */
  public void toggleSquares(final long bits) {
    final boolean promote = isCrowning(bits);
    // A plain step touches exactly two squares, the departure and the arrival; any capture adds at
    // least one captured square.
    final int pieceCount = (Long.bitCount(bits));

    if (pieceCount > 2) {
      long missed = ((darkToMove) ? (lightMen & bits) : (darkMen & bits));
      applyCapture(bits, missed, promote);
    } else
      toggleSquare(bits, promote);
  }

  /**
   * Every piece in parent must also be present here, with the same king flags and the same turn. A
   * null parent is accepted.
   */
  public boolean isCompatibleWith(final BitboardPosition parent) {
    if (parent == null)
      return true;

    if ((lightMen | parent.lightMen) != lightMen)
      return false;

    if ((darkMen | parent.darkMen) != darkMen)
      return false;

    if ((kings | parent.kings) != kings)
      return false;

    if (darkToMove != parent.darkToMove)
      return false;

    return true;
  }

  /**
   * True only when each side holds exactly its start mask and light is to move.
   */
  @Override
  public boolean isStart() {
    final long darkStart = darkStartMask;
    final long lightStart = lightStartMask;

    if ((darkMen & darkStart) != darkStart)
      return false;

    if ((darkMen & ~darkStart) != 0)
      return false;

    if ((lightMen & lightStart) != lightStart)
      return false;

    if ((lightMen & ~lightStart) != 0)
      return false;

    return !darkToMove;
  }

  @Override
  public boolean isRedToMove() {
    return darkToMove;
  }

  /**
   * mirror the position and switch the side to move
   */
  public BitboardPosition mirrorCopy() {
    final BitboardPosition result = duplicate();
    result.clearState();

    return result;
  }

  /**
   * Mirrors the board and swaps colours. Shifting left by 14 and then reversing the 64 bits maps
   * bit i to 49 - i, so bit 0 becomes 49 and bit 45 becomes 4. Light pieces become dark pieces and
   * vice versa, kings are mirrored in place, and the turn flips.
   */
  @Override
  public void clearState() {
    long reverseMask = lightMen;

    // The original light mask is saved before lightMen is overwritten with the mirrored dark mask.
    reverseMask = Long.reverse(reverseMask << 14);
    lightMen = Long.reverse(darkMen << 14);
    darkMen = reverseMask;

    reverseMask = kings;
    kings = Long.reverse(reverseMask << 14);

    darkToMove = !darkToMove;
  }

  /**
   * Keeps only the dark pieces, mirrored into lightMen by the same i to 49 - i mapping. darkMen is
   * cleared, kings are mirrored and the turn flips.
   */
  @Override
  public void resetCache() {
    lightMen = Long.reverse(darkMen << 14);
    darkMen = 0;
    kings = Long.reverse(kings << 14);
    darkToMove = !darkToMove;
  }

  /**
   * The counterpart of resetCache: light pieces are mirrored into darkMen, lightMen is cleared,
   * kings are mirrored and the turn flips.
   */
  @Override
  public void markDirty() {
    long reverseMask = lightMen;

    darkMen = Long.reverse(reverseMask << 14);
    lightMen = 0;
    reverseMask = kings;
    kings = Long.reverse(reverseMask << 14);
    darkToMove = !darkToMove;
  }

  /**
   * Only the two colour masks feed the hash, so positions that differ only in kings or turn share
   * a hash. Equal positions therefore always hash alike, as equals requires.
   */
  @Override
  public int hashCode() {
    long hash = lightMen ^ darkMen;
    hash ^= (hash >>> 20 ^ hash >>> 12);
    return (int)(hash ^ hash >>> 7 ^ hash >>> 4);
  }

  /**
   * While the colour masks are disjoint, as isValid demands, their XOR equals the occupied-square
   * mask.
   */
  @Override
  public long getZobristKey() {
    return lightMen ^ darkMen;
  }

  /**
   * Compares all four fields, so positions with the same pieces but a different side to move are
   * different.
   */
  public boolean equalsPosition(final BitboardPosition other) {
    if (lightMen != other.lightMen)
      return false;

    if (darkMen != other.darkMen)
      return false;

    if (kings != other.kings)
      return false;

    return darkToMove == other.darkToMove;
  }

  /**
   * A null argument or a different type fails the instanceof test and gives false.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj instanceof BitboardPosition) {
      return equalsPosition((BitboardPosition)obj);
    }
    return false;
  }

  /**
   * The side to move is stuck only when it has neither a capture nor a plain step.
   */
  @Override
  public boolean isTerminal() {
    final long squares = jumpSquaresForMover();
    if (squares != 0)
      return false;
    final long tried = moveSquaresForMover();
    return tried == 0;
  }

  /**
   * Same pieces, opposite side to move.
   */
  public BitboardPosition flippedCopy() {
    final BitboardPosition result = duplicate();
    result.pass();
    return result;
  }

  @Override
  public void pass() {
    darkToMove = !darkToMove;
  }

  /**
   * Field order must match writeTo: dark, light, kings, then the turn.
   */
  @Override
  public void readFrom(final ByteBuf buf) {
    darkMen = buf.readLong();
    lightMen = buf.readLong();
    kings = buf.readLong();
    darkToMove = BoolSerializer.read(buf);
  }

  @Override
  public void writeTo(final ByteBuf buf) {
    buf.writeLong(darkMen);
    buf.writeLong(lightMen);
    buf.writeLong(kings);
    BoolSerializer.write(darkToMove, buf);
  }

  /**
   * Must equal what writeTo emits: 24 bytes for the three longs plus the turn flag.
   */
  @Override
  public int getSerializedSize() {
    return 25;
  }

  /**
   * The cast throws ClassCastException for any GamePosition that is not a BitboardPosition.
   */
  @Override
  public void copyFrom(final GamePosition position) {
    final BitboardPosition source = (BitboardPosition) position;
    lightMen = source.lightMen;
    darkMen = source.darkMen;
    kings = source.kings;
    darkToMove = source.darkToMove;
  }

  /**
   * Packs piece counts and the most advanced rows of men into a PackedPosition value. Positions
   * with more than 8 pieces on either side give -1.
   */
  @Override
  public int getSeed() {
    final long nonPromotedDark = darkMen & ~kings;
    final long nonPromotedLight = lightMen & ~kings;

    int darkCount = countPieces(true, false);
    int darkKingCount = countPieces(true, true);
    int lightCount = countPieces(false, false);
    int lightKingCount = countPieces(false, true);
    int darkTotal = darkCount + darkKingCount;
    int lightTotal = lightCount + lightKingCount;

    // PackedPosition only receives positions with at most 8 pieces per side.
    if (darkTotal > 8)
      return -1;
    if (lightTotal > 8)
      return -1;

    int darkLeadingRank = 9;
    int lightTrailingRank = 0;
    int darkLeadingLine = 0;
    int lightTrailingLine = 0;

    // The row data is computed only when a side has more than two pieces and at least one man.
    // Otherwise the defaults of 9 for dark, 0 for light and empty row masks are used.
    if (darkTotal > 2 && darkCount > 0) {
      darkLeadingRank = highestOccupiedRow(nonPromotedDark);
      darkLeadingLine = extractRowMask(nonPromotedDark, darkLeadingRank);
    }

    if (lightTotal > 2 && lightCount > 0) {
      lightTrailingRank = lowestOccupiedRow(nonPromotedLight);
      lightTrailingLine = extractRowMask(nonPromotedLight, lightTrailingRank);
    }

    return PackedPosition.encode(darkCount, darkKingCount, lightCount, lightKingCount, darkLeadingRank, lightTrailingRank, darkLeadingLine, lightTrailingLine);
  }

  /**
   * Returns the five bits of row as a value from 0 to 31. Example: a mask with bits 16 and 18 and
   * row 3 keeps bits 15-19 and shifts them down by 15, giving binary 01010, which is 10.
   */
  public static int extractRowMask(final long mask, final int row) {
    final long rowBits = 0x1fl << (row * 5);
    final long result = mask & rowBits;
    return (int)(result >>> (row * 5));
  }

  @Override
  public boolean isFinal() {
    return !isTerminal2();
  }

  /**
   * Flips the turn, asks whether the other side has a capture, and flips back. The position is
   * therefore left unchanged, and the second refresh must not be removed.
   */
  @Override
  public boolean isDrawnBySwap() {
    refresh();
    boolean result = isTerminal2();
    refresh();
    return result;
  }

  @Override
  public void refresh() {
    darkToMove = !darkToMove;
  }

  @Override
  public int matchesEndgame(final Options options) {
    // Options.none means there is no database to match against. Any other value is cast to
    // PieceDatabase and throws if it is a different type.
    if (options == Options.none)
      return -1;
    PieceDatabase pieceDatabase = (PieceDatabase)options;

    int result = 0;

    int lightKingCount = countPieces(false, true);
    int lightCheckerCount = countPieces(false, false);
    int lightTotal = lightCheckerCount + lightKingCount;

    // Each side must have at least one piece and no more than groupSize pieces.
    if (lightTotal > pieceDatabase.groupSize || (lightTotal == 0))
      return -1;

    int darkKingCount = countPieces(true, true);
    int darkCheckerCount = countPieces(true, false);

    int darkTotal = darkCheckerCount + darkKingCount;
    if (darkTotal > pieceDatabase.groupSize || (darkTotal == 0))
      return -1;

    // A position is checked against the king limit only when one side fills a whole group or the
    // total equals subsetSize.
    boolean isSpecificGroup = (darkTotal == pieceDatabase.groupSize
                               || lightTotal == pieceDatabase.groupSize || darkTotal + lightTotal == pieceDatabase.subsetSize);

    // Dark kings above maxKings reject the position first; otherwise light kings above maxKings
    // do.
    if (isSpecificGroup)
      if (darkKingCount > pieceDatabase.maxKings)
        return -1;
      else if (isSpecificGroup)
        if (lightKingCount > pieceDatabase.maxKings)
          return -1;

    // The combined piece count must also fit within subsetSize.
    if (darkTotal + lightTotal > pieceDatabase.subsetSize)
      return -1;

    // Each count takes three bits: dark men in bits 9-11, dark kings in 6-8, light men in 3-5 and
    // light kings in 0-2. For 2, 1, 3 and 0 the result is 1024 + 64 + 24 = 1112. A count of 8 or
    // more spills into the next field. getIndexOf and positionScore unpack this same layout.
    result |= (darkCheckerCount << 9);
    result |= (darkKingCount << 6);
    result |= (lightCheckerCount << 3);
    result |= lightKingCount;

    return result;
  }

  /**
   * An empty square also reports Checker, since only the kings bit is consulted.
   */
  @Override
  public PieceType getPieceType(final int square) {
    final long bit = (1l << (square - 1));
    if ((bit & kings) == bit)
      return PieceType.Crowned;
    return PieceType.Checker;
  }

  @Override
  public Colour getColourAt(final int square) {
    if (BitUtils.isSet(darkMen, square))
      return Colour.Dark;

    if (BitUtils.isSet(lightMen, square))
      return Colour.Light;

    return null;
  }

  /**
   * Decides from the parity of the pieces' rows, not from the darkToMove flag.
   */
  @Override
  public boolean hasTurnOf(final Colour colour) {
    if (colour.isDark())
      return isDarkToMoveByParity();
    else
      return !isDarkToMoveByParity();
  }

  /**
   * Counts the pieces on even rows, where row is bit / 5. An odd count returns darkToMove, and an
   * even count returns its negation. Example: pieces on bits 0 and 12 lie on rows 0 and 2, giving
   * a count of 2 and the result !darkToMove.
   */
  public boolean isDarkToMoveByParity() {
    int evenRowCount = 0;

    // Each loop removes the lowest set bit until the mask is empty, so every piece is visited
    // exactly once.
    long mask = darkMen;
    while (mask != 0) {
      final int square = Long.numberOfTrailingZeros(mask);
      if (isOnEvenRow(square))
        ++evenRowCount;

      long bit = 1l << square;
      mask &= ~bit;
    }

    mask = lightMen;
    while (mask != 0) {
      final int square = Long.numberOfTrailingZeros(mask);
      if (isOnEvenRow(square))
        ++evenRowCount;

      long bit = 1l << square;
      mask &= ~bit;
    }

    boolean result;
    if (evenRowCount % 2 == 1)
      result = darkToMove;
    else
      result = !darkToMove;
    return result;
  }

  /**
   * square here is a 0-based bit index; bits 0-4 are row 0, which is even.
   */
  private static boolean isOnEvenRow(final int square) {
    final int row = square / 5;
    final boolean isOdd = (row % 2 == 1);
    return !isOdd;
  }

  @Override
  public void clearCheck() {
    lightMen = -1;
  }

  /**
   * moveMask -1 is the all-ones marker and never matches. A zero moveMask matches only when
   * zeroMask is true. Any other mask is compared against every mask the generator yields, until
   * next returns 0.
   */
  public boolean hasMove(final long moveMask, final boolean zeroMask) {
    if (moveMask == -1)
      return false;
    if (moveMask == 0 && zeroMask)
      return true;
    // try all moves from position

    assert isValid();

    BitEnumerator nextWalker = buildMoveGenerator();

    long generated = nextWalker.next(this);
    while (generated != 0) {
      if (generated == moveMask)
        return true;

      generated = nextWalker.next(this);
    }
    return false;
  }

  /**
   * When the mover has any capture, the generator is a StackEnumerator seeded with the capturing
   * pieces, so plain steps are never offered. Otherwise it is a MaskEnumerator seeded with the
   * pieces that can step.
   */
  public BitEnumerator buildMoveGenerator() {
    // Off-board bits 50-63 are removed from the empty mask so they cannot act as landing squares.
    final long empty = ~(lightMen | darkMen) & playableMask;
    BitEnumerator result;
    if (darkToMove) {
      long king = darkMen & kings;
      final long jumpSquares = jumpTargetsDark(empty, king);

      if (jumpSquares == 0)
        result = new MaskEnumerator();
      else
        result = new StackEnumerator();

      if (result instanceof StackEnumerator)
        ((StackEnumerator)result).reset(jumpSquares);
      else
        ((MaskEnumerator)result).reset(moveTargetsDark(empty, king));
    } else {
      long king = lightMen & kings;
      final long jumpSquares = jumpTargetsLight(empty, king);

      if (jumpSquares != 0) {
        result = new StackEnumerator();
        ((StackEnumerator)result).reset(jumpSquares);
      } else {
        result = new MaskEnumerator();
        ((MaskEnumerator)result).reset(moveTargetsLight(empty, king));
      }
    }
    return result;
  }

  /**
   * tested is a departure and arrival mask for the side to move. It is rejected when it lands on
   * the mover's own piece, lacks a departure or arrival part, or touches an opponent piece.
   */
  public boolean isInvalidMove(final long tested) {
    long source = (darkToMove) ? darkMen : lightMen;
    long start = source & tested;
    // start is the mover's piece in tested, and end is the rest of the mask, the destination.
    long end = start ^ tested;
    if ((source & start) != start)
      return true;
    if ((source & end) == end) // a man landing on another man
      return true;
    if (start == 0 || end == 0)
      return true;

    // swap holds every square not occupied by the opponent; tested must fit inside it.
    long swap = ((darkToMove) ? ~lightMen : ~darkMen);
    if ((swap | tested) != swap)
      return true;

    // check the direction and king-status of the move
    if (darkToMove) {
      // For single bits below 63, a larger mask value means a higher bit. A dark man must
      // therefore land on a higher bit than it left, and a light man on a lower one, unless the
      // moving piece is a king.
      if ((end < start || start == -2147483648L) && (kings & start) != start)
        return true;
    } else if ((end > start || end == -2147483648L) && (kings & start) != start)
      return true;

    return false;
  }

  /**
   * checks whether the side to move makes exactly one man leave one square and arrive on another
   */
  public boolean isSimpleMoveTo(final GamePosition other) {
    final BitboardPosition next = (BitboardPosition)other;
    if (darkToMove) {
      // A simple move leaves the opponent's mask untouched.
      if (lightMen != next.lightMen)
        return false;
      // changed splits into the square the piece left, which is set only in this position, and the
      // square it reached, which is set only in next.
      final long changed = darkMen ^ next.darkMen;
      final long left = darkMen & changed;
      final long arrived = next.darkMen & changed;
      if ((darkMen & left) != left)
        return false;
      if ((darkMen & arrived) == arrived)
        return false;
      // Exactly one square may be vacated and exactly one filled; a capture or a multi-piece
      // change fails here.
      if (Long.bitCount(left) != 1)
        return false;
      if (Long.bitCount(arrived) != 1)
        return false;
    } else {
      if (darkMen != next.darkMen)
        return false;
      final long changed = lightMen ^ next.lightMen;
      final long left = lightMen & changed;
      final long arrived = next.lightMen & changed;
      if ((lightMen & left) != left)
        return false;
      if ((lightMen & arrived) == arrived)
        return false;
      if (Long.bitCount(left) != 1)
        return false;
      if (Long.bitCount(arrived) != 1)
        return false;
    }
    return true;
  }

  /**
   * Only when departMask reaches into bits 0-4: reports whether any light piece among the squares
   * set in exactly one of the two masks is uncrowned.
   */
  public boolean isBlockedPair(final long departMask, final long arriveMask) {
    if ((departMask & notTopRow) != departMask) {
      final long departure = departMask ^ arriveMask;
      final long target = lightMen & departure;
      return (target & kings) != target;
    }
    return false;
  }

  /**
   * checks whether the move brings a man of the side to move onto its crowning row
   *
   * @param tested
   *          the move to test
   * @return <code>true</code> if the move involves a crowning
   */
  public boolean isCrowning(final long tested) {
    final boolean darkOnMove = darkToMove;
    if (darkOnMove) {
      // Only moves that touch bits 45-49 can crown a dark man.
      if ((tested & notDarkBackRank) != tested) {
        final long light = lightMen;
        // Captured light pieces are removed, leaving the mover's departure and landing squares.
        final long captured = light & tested;
        final long jump = tested ^ captured;
        // denied is the dark piece on the departure square. The move crowns only if that piece is
        // not already a king. Example: a man moves from 40 to 45; tested is {40,45}, denied is
        // {40}, no king bit is set, so the result is true.
        long denied = darkMen & jump;
        return ((denied & kings) != denied);
      }
    } else {
      if ((tested & notTopRow) != tested) {
        final long dark = darkMen;
        final long captured = dark & tested;
        final long jump = tested ^ captured;
        final long denied = lightMen & jump;

        return ((denied & kings) != denied);
      }
    }
    return false;
  }

  /**
   * Like isCrowning, but without removing captured pieces: every mover's piece in tested is
   * checked for a missing king bit when tested reaches the crowning row.
   */
  public boolean isUncrownedRun(final long tested) {
    final boolean darkOnMove = darkToMove;
    if (darkOnMove) {
      if ((tested & notDarkBackRank) != tested) {
        final long denied = darkMen & tested;
        return (denied & kings) != denied;
      }
    } else if ((tested & notTopRow) != tested) {
      final long denied = lightMen & tested;
      return (denied & kings) != denied;
    }

    return false;
  }

  public int highestRowOfDarkMen() {
    // highest row holding a dark man
    final long mask = darkMen & ~kings;
    return highestOccupiedRow(mask);
  }

  public long occupiedSquares() {
    return lightMen | darkMen;
  }

  /**
   * Returns 9 for an empty mask. Otherwise the window starts at row 8 and moves one row lower per
   * step until it meets a set bit; the row reached is returned.
   */
  public static int highestOccupiedRow(final long mask) {
    if (mask == 0)
      return 9;
    int result = 8;
    long rowMask = row8Mask;
    while ((mask & rowMask) == 0) {
      --result;
      rowMask >>>= 5;
    }

    return result;
  }

  public int lowestRowOfLightMen() {
    // lowest row holding a light man
    final long mask = lightMen & ~kings;
    return lowestOccupiedRow(mask);
  }

  /**
   * Returns 0 for an empty mask. Otherwise the window starts at row 1 and moves up one row per
   * step until it overlaps the mask.
   */
  public static int lowestOccupiedRow(final long mask) {
    if (mask == 0)
      return 0;
    int result = 1;
    long rowMask = firstRowMask;
    while ((mask & rowMask) == 0) {
      ++result;
      rowMask <<= 5;
    }

    return result;
  }

  /**
   * Material from the mover's side. menScore counts every piece, kings included, so a king is
   * worth 1050 in total. Example: mover 12 pieces with 2 kings, opponent 10 with 1 king, gives 2 *
   * 1000 + 1 * 50 = 2050.
   */
  @Override
  public int getPieceTotal() {
    final int menScore;
    final int kingScore;
    if (darkToMove) {
      menScore = Long.bitCount(darkMen) - Long.bitCount(lightMen);
      kingScore = Long.bitCount(darkMen & kings) - Long.bitCount(lightMen & kings);
    } else {
      menScore = Long.bitCount(lightMen) - Long.bitCount(darkMen);
      kingScore = Long.bitCount(lightMen & kings) - Long.bitCount(darkMen & kings);
    }

    return combineScore(menScore, kingScore, 0);
  }

  /**
   * Material dominates: one piece outweighs any king difference or position term up to 50.
   */
  protected int combineScore(final int menScore, final int kingScore, final int positionScore) {
    return menScore * 1000 + kingScore * 50 + positionScore;
  }

  /**
   * A non-negative pieceTotal adds the positional margin, and a negative one subtracts it, so the
   * positional term always pushes away from zero on the side already favoured.
   */
  @Override
  public int scoreOf(final int piecewiseScore, final int pieceTotal, final int valenceIndices) {
    int current = pieceTotal;

    int positionScore = positionScore(piecewiseScore);

    current = (pieceTotal >= 0) ? (current + (positionScore - valenceIndices)) : (current
                                                                                 - (positionScore - valenceIndices));
    return current;
  }

  private int positionScore(final int piecewise) {
    int result = 0;

    // piecewise uses the three-bit layout of matchesEndgame. Example: 1112 holds 2, 1, 3 and 0
    // pieces, so 15 - 6 = 9, and 9 << 4 gives 144.
    final int squareScore = 15 - (((piecewise >> 9) & 7) + ((piecewise >> 6) & 7) + ((piecewise >> 3) & 7) + (piecewise & 7));
    result = squareScore << 4;

    final int darkMenAdvancement = highestRowOfDarkMen();
    final int lightMenAdvancement = lowestRowOfLightMen();

    // The most advanced dark row counts up, and the most advanced light row counts from 9 down.
    // With no men, the row helpers return 9 and 0, each adding 9.
    result += darkMenAdvancement + (9 - lightMenAdvancement);
    return result;
  }

  public long opponentSquares(final long mask) {
    if (darkToMove)
      return lightMen & mask;
    return darkMen & mask;
  }

  /**
   * Union of all three masks; the turn stays as it was.
   */
  public void mergeFrom(final BitboardPosition source) {
    darkMen |= source.darkMen;
    lightMen |= source.lightMen;
    kings |= source.kings;
  }

  /**
   * Dark pieces come from parent and light pieces from shared, and kings are the union of both.
   * The turn is not touched.
   */
  public void copyFromBoth(final BitboardPosition parent, final BitboardPosition shared) {
    darkMen = parent.darkMen;
    lightMen = shared.lightMen;
    kings = parent.kings;
    kings |= shared.kings;
  }

  /**
   * Starts from startPosition, with light to move, and hands the moves to applyMoves.
   */
  public static GamePosition fromMoves(final Move... moves) {
    GamePosition position = startPosition();
    // The ArrayList copy gives applyMoves a resizable list instead of the fixed-size Arrays.asList
    // view.
    List<Move> moveList = Arrays.asList(moves);
    return position.applyMoves(new ArrayList<>(moveList));
  }

  /**
   * Same bookkeeping as toggleSquare with the colour branches swapped: after the flip, the mask of
   * the side now to move is the one changed.
   */
  public void toggleSquareOther(final long squares, final boolean promote) {
    darkToMove = !darkToMove;

    if (!darkToMove) {
      final long missed = lightMen & squares;
      final long journey = squares ^ missed;

      lightMen ^= squares;
      if (promote)
        kings ^= journey;
      else if ((kings & missed) == missed)
        kings ^= squares;
    } else {
      final long missed = darkMen & squares;
      final long journey = squares ^ missed;

      darkMen ^= squares;
      if (promote)
        kings ^= journey;
      else if ((kings & missed) == missed)
        kings ^= squares;
    }
  }

  /**
   * XORs into the mover's mask first and flips the turn afterward, the reverse of applyBits.
   */
  public void xorSquares(final long squares) {
    if (darkToMove)
      darkMen ^= squares;
    else
      lightMen ^= squares;

    darkToMove = !darkToMove;
  }

  /**
   * Returns a copy in which squares are toggled for the side to move after the flip, with
   * promotion off. This position is left unchanged.
   */
  public BitboardPosition copyWithSquares(final long squares) {
    final BitboardPosition result = duplicate();
    result.toggleSquareOther(squares, false);
    return result;
  }

  /**
   * computes the seed for the piece counts packed three bits each
   */
  @Override
  public int getIndexOf(final int counts) {
    // Piece counts come from the packed argument, but the leading and trailing rows below are
    // still read from this position's men.
    int lightKingCount = counts & 7;
    int lightCount = counts >> 3 & 7;
    int darkKingCount = counts >> 6 & 7;
    int darkCount = counts >> 9 & 7;
    int darkTotal = darkCount + darkKingCount;
    int lightTotal = lightCount + lightKingCount;

    if (darkTotal > 8)
      return -1;
    if (lightTotal > 8)
      return -1;

    int darkLeadingRank = 9;
    int lightTrailingRank = 0;
    int darkLeadingLine = 0;
    int lightTrailingLine = 0;

    final long nonPromotedDark = darkMen & ~kings;
    final long nonPromotedLight = lightMen & ~kings;

    if (darkTotal > 2 && darkCount > 0) {
      darkLeadingRank = highestOccupiedRow(nonPromotedDark);
      darkLeadingLine = extractRowMask(nonPromotedDark, darkLeadingRank);
    }

    if (lightTotal > 2 && lightCount > 0) {
      lightTrailingRank = lowestOccupiedRow(nonPromotedLight);
      lightTrailingLine = extractRowMask(nonPromotedLight, lightTrailingRank);
    }

    return PackedPosition.encode(darkCount, darkKingCount, lightCount, lightKingCount, darkLeadingRank, lightTrailingRank, darkLeadingLine, lightTrailingLine);
  }

  @Override
  public int getPieceIndex(final int index) {
    return 0;
  }

  public void orFrom(final BitboardPosition source) {
    lightMen |= source.lightMen;
    darkMen |= source.darkMen;
    kings |= source.kings;
  }

  /**
   * True when every piece and king here also appears in parent. The turn is not compared.
   */
  public boolean containsAll(final BitboardPosition parent) {
    if ((lightMen & parent.lightMen) != lightMen)
      return false;
    if ((darkMen & parent.darkMen) != darkMen)
      return false;
    if ((kings & parent.kings) != kings)
      return false;
    return true;
  }

  public BitboardPosition self() {
    return this;
  }

  public void setFrom(final BitboardPosition source) {
    copyFrom(source);
  }

  /**
   * The adapter methods below cast their argument to BitboardPosition and forward to the helper of
   * this class, so any other GamePosition type throws ClassCastException.
   */
  @Override
  public void swapWith(final GamePosition other) {
    takeLightFrom((BitboardPosition)other);
  }

  @Override
  public void loadFrom(final GamePosition other) {
    takeDarkFrom((BitboardPosition)other);
  }

  @Override
  public void compareWith(final GamePosition parent, final GamePosition shared) {
    copyFromBoth((BitboardPosition)parent, (BitboardPosition)shared);
  }

  @Override
  public void copyTo(final GamePosition other) {
    mergeFrom((BitboardPosition)other);
  }

  @Override
  public GamePosition getPrevious() {
    return mirrorCopy();
  }

  @Override
  public boolean isSubsetOf(final GamePosition other) {
    return isCompatibleWith((BitboardPosition)other);
  }

  @Override
  public void apply(final Move move) {
    toggleMove((DraughtsMove)move);
  }

  @Override
  public void setFrom(final GamePosition other) {
    copyFrom((BitboardPosition)other);
  }

  @Override
  public BitboardPosition copy() {
    return duplicate();
  }

  /**
   * This is a subset test through containsAll, not full equality; the turn is ignored.
   */
  @Override
  public boolean sameAs(final GamePosition other) {
    return containsAll((BitboardPosition)other);
  }

  public void addPosition(final GamePosition other) {
    orFrom((BitboardPosition)other);
  }

  public GamePosition flipped() {
    return flippedCopy();
  }

  @Override
  public void writePosition(final GamePosition other) {
    setFrom((BitboardPosition)other);
  }

  @Override
  public GamePosition readPosition() {
    return self();
  }

  /**
   * The new position has empty masks and dark to move.
   */
  @Override
  public BitboardPosition createEmpty() {
    return new BitboardPosition(true);
  }

  /**
   * 0 for an empty square, the piece type id for a light piece and its negation for a dark one;
   * square is 1-based.
   */
  @Override
  public int getSquareCode(final int square) {
    final boolean dark = isSideAt(square, true);
    if (!dark && !isSideAt(square, false))
      return 0;
    final int id = getPieceType(square).getId();
    return dark ? -id : id;
  }

  /**
   * The material phase: the number of pieces on the board, 40 at the start.
   */
  @Override
  public int getPhase() {
    return Long.bitCount(darkMen | lightMen);
  }
}
