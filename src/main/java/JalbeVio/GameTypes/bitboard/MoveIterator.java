package JalbeVio.GameTypes.bitboard;

import JalbeVio.GameRecord.Move.Move;

import JalbeVio.GameRecord.Move.MoveGenerator;

import JalbeVio.GameRecord.Position.GamePosition;

import JalbeVio.GameTypes.checkers3.model.CheckersPosition;

import JalbeVio.GameTypes.checkers.CheckersPosition2;

public class MoveIterator extends MoveGenerator {

  /**
   * The same instance is returned by every nextMove call and overwritten each time. Copy it before
   * calling again.
   */
  private final CheckersPosition position = new CheckersPosition(-1L, -1L);
  private final CheckersPosition2 moveSet = new CheckersPosition2(true);

  private long pendingBits;
  private boolean passAvailable;
  private boolean passTaken;

  /**
   * Yields one move per set bit of the player's captures, lowest bit first. Returns false when no
   * move, not even a pass, exists.
   */
  public boolean load(CheckersPosition2 parent) {
    assert parent.isValid();
    moveSet.copyFrom(parent);
    pendingBits = moveSet.getPlayerCaptures();
    passTaken = false;
    // A pass is offered only when the player has no captures but the opponent does.
    passAvailable = (pendingBits == 0L) && (moveSet.getOpponentCaptures() != 0L);
    return (pendingBits != 0L) || passAvailable;
  }

  public CheckersPosition nextMove() {
    if (pendingBits != 0L) {
      long bit = Long.lowestOneBit(pendingBits);
      // Clearing the bit guarantees each origin is returned once.
      pendingBits ^= bit;
      long am = moveSet.capturesFrom(bit);
      position.set(bit, am);
      return position;
    }
    // an empty move is returned once when only the opponent has captures
    if (passAvailable && !passTaken) {
      passTaken = true;
      position.set(0L, 0L);
      return position;
    }
    return null;
  }

  @Override
  public Move next() {
    return nextMove();
  }

  @Override
  public boolean start(GamePosition p1) {
    // Any position other than a CheckersPosition2 fails here with a ClassCastException.
    return load((CheckersPosition2) p1);
  }

}
