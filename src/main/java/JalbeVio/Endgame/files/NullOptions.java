package JalbeVio.Endgame.files;

import JalbeVio.GameRecord.Position.GamePosition;

/**
 * Placeholder option named "None" that is always enabled and supports nothing.
 */
class NullOptions extends Options {
  public NullOptions() {
    name="None";
  }

  public boolean supportsPosition(GamePosition position) {
    return false;
  }

  public boolean supportsSlice(int slice) {
    return false;
  }

  /**
   * This ignores the enabled field, so setEnabled(false) has no effect here.
   */
  public boolean isEnabled() {
    return true;
  }

  public byte getFormat() {
    return 0;
  }

  public boolean isCompressed() {
    // Reports compressed even though it supports no slice or position.
    return true;
  }
}
