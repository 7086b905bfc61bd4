/*
 * Base for database option sets. Subclasses decide which positions and slices are supported and
 * the format. This class holds the enabled flag, name, size and sorted flag, which are used for
 * display and by the slice filters.
 */
package JalbeVio.Endgame.files;

import JalbeVio.GameRecord.Position.GamePosition;
import CommonLibrary.Functions.Logger2;

/**
 * Database options: which positions and slices are supported,
 * the format used and whether it is compressed.
 */
public abstract class Options {
  protected boolean enabled;
  protected String name;
  protected long size;
  protected boolean sorted;
  public int subsetSize;
  public int groupSize;

  /**
   * Shared placeholder instance; its isEnabled always returns true whatever setEnabled sets.
   */
  public static Options none = new NullOptions();

  public abstract boolean supportsPosition(GamePosition position);

  public abstract boolean supportsSlice(int slice);

  public abstract byte getFormat();

  public abstract boolean isCompressed();

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean b) {
    enabled=b;
  }

  @Override
  public String toString() {
    // The size, formatted by Logger2, is shown in parentheses only when enabled.
    return enabled ? name+" ("+ Logger2.formatBytes(size)+")" : name;
  }

  public void setName(String name) {
    this.name=name;
  }

  public long getSize() {
    return size;
  }

  public boolean isSorted() {
    return sorted;
  }
}
