package JalbeVio.GameTypes;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.Settings.BoardGameLocalization;

/**
 * Game type specific number conversions.
 */
public abstract class PositionNumbering {

  /**
   * All conversions are abstract. Only toDisplayNumber has a default, the identity, so subclasses
   * override it only when shown numbers differ from indices.
   */
  public abstract int toSliceIndex(int basePositionIndex);

  public abstract int combine(int t0, int t1, int pieceIndex0, int pieceIndex1, int locationIndex);

  public abstract int toOffsetIndex(int requestedPlayer);

  public abstract int getCanonical(int position);

  public abstract int getEquivalent(int r, int c);

  public abstract int pairedIndex(int noColours);

  /**
   * @param seed the seed of a position (see GamePosition.getSeed)
   * @return the seed of the same position with the colours swapped
   */
  public abstract int flip(int seed);

  public abstract int rangeOffset(int queryIndex, int gapIndex);

  /**
   * Appends a textual number.
   *
   * @param sb  the String-Builder
   * @param pos  position
   * @param value  the number
   * @param l10n the localization
   */
  public abstract void appendNumber(StringBuilder sb, GamePosition pos, int value, BoardGameLocalization l10n);

  /**
   * @param index the number
   * @return the number to display; by default unchanged.
   */
  public int toDisplayNumber(int index) {
    return index;
  }

}
