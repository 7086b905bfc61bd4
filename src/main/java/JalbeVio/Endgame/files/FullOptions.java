package JalbeVio.Endgame.files;

import JalbeVio.GameRecord.Position.GamePosition;

/**
 * Options with a group size of 3 and a subset size of 6.
 */
public class FullOptions extends Options {
  /**
   * Fixed sizes: groups of 3 and subsets of 6.
   */
  public FullOptions() {
    groupSize=3;
    subsetSize=6;
  }

  /**
   * Like NullOptions, this supports no position or slice, but it reports itself as not compressed.
   */
  public boolean supportsPosition(GamePosition position) {
    return false;
  }

  public boolean supportsSlice(int slice) {
    return false;
  }

  public byte getFormat() {
    return 0;
  }

  public boolean isCompressed() {
    return false;
  }
}
