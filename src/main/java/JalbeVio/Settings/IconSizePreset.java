/*
 * Immutable holder that ties a preset index to the toolbar and icon sizes applied together; the
 * constructor stores the values without checking any range.
 */
package JalbeVio.Settings;

/**
 * One graphic-size preset: its index and the toolbar and icon sizes it sets together.
 */
public final class IconSizePreset {
  public final int index;
  public final int toolbarSize;
  public final int iconSize;

  public IconSizePreset(int index, int toolbarSize, int iconSize) {
    this.index = index;
    this.toolbarSize = toolbarSize;
    this.iconSize = iconSize;
  }
}
