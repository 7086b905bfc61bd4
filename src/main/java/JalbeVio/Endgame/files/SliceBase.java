package JalbeVio.Endgame.files;

import JalbeVio.GameRecord.Position.GamePosition;

/**
 *  A slice is a subset of the endgame database.
 */
public abstract class SliceBase<PositionType extends GamePosition, SliceType extends SliceBase> implements SliceInfo<PositionType>, Comparable<SliceType> {

  public int sliceIndex;        // the key slices are indexed by
  public long offset;            // the current offset, or -1 if none is set
  protected int index;

  @Override
  public int getIndex() {
    return index;
  }

  @Override
  public boolean hasOffset() {
    // Only -1 means unset; any other value, including other negatives, counts as a set offset.
    return offset != -1;
  }

  @Override
  public int getTotalSize() {
    // This is a plain int sum, so the front and back sizes together must fit in an int.
    return getFrontSize() + getBackSize();
  }

  /**
   * SliceFilter adds this extension to a slice number to find a sibling file, so changing it
   * changes which files are compared.
   */
  public static String getExtension() {
    return ".db";
  }

  public abstract int getFrontSize();

  public abstract int getBackSize();

  public abstract int getFrontCount();

  public abstract int getBackCount();

  public abstract int getPositionIndex(int sliceOffset, PositionType position);

  public abstract SliceType getSlice();

  public abstract int getPositionCount();

  public long getOffset() {
    return offset;
  }

  /**
   * The highest first index of the slice; valid once the offset is set (see hasOffset).
   */
  public int getMaxIndex() {
    return sliceIndex;
  }

  @Override
  public SliceInfo toInfo() {
    // Each subclass supplies its own slice object as its info view.
    return getSlice();
  }
}
