/*
 * Lists the moves of a checkers position: load copies the parent and keeps the player's capture
 * bits, then nextMove returns one move per bit, lowest bit first, and after those at most one
 * empty pass. start and next forward to load and nextMove, so load must run first.
 */
package JalbeVio.GameTypes.bitboard;

import JalbeVio.GameRecord.Move.Move;

import JalbeVio.GameRecord.Move.MoveGenerator;

import JalbeVio.GameRecord.Position.GamePosition;

import JalbeVio.GameTypes.checkers3.model.CheckersPosition;

import JalbeVio.GameTypes.checkers.CheckersPosition2;

public class MoveIterator extends MoveGenerator {

  /**
   * Every nextMove call overwrites and returns this one object, so a returned move changes on the
   * next call.
   */
  private final CheckersPosition move = new CheckersPosition(-1L, -1L);
  private final CheckersPosition2 position = new CheckersPosition2(true);

  private long pendingBits;
  private boolean passAvailable;
  private boolean passTaken;

  public boolean load(CheckersPosition2 parent) {
    assert parent.isValid();
    position.copyFrom(parent);
    pendingBits = position.getPlayerCaptures();
    passTaken = false;
    passAvailable = (pendingBits == 0L) && (position.getOpponentCaptures() != 0L);
    return (pendingBits != 0L) || passAvailable;
  }

  public CheckersPosition nextMove() {
    if (pendingBits != 0L) {
      // For example, pending 0b1010 yields bit 0b10 and leaves 0b1000.
      long bit = Long.lowestOneBit(pendingBits);
      pendingBits ^= bit;
      long captures = position.capturesFrom(bit);
      move.set(bit, captures);
      return move;
    }
    // an empty move is returned once when only the opponent has captures
    if (passAvailable && !passTaken) {
      passTaken = true;
      move.set(0L, 0L);
      return move;
    }
    return null;
  }

  @Override
  public Move next() {
    return nextMove();
  }

  @Override
  public boolean start(GamePosition startPosition) {
    return load((CheckersPosition2) startPosition);
  }

}
