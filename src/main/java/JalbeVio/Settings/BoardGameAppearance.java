/*
 * Keeps board and toolbar appearance settings as named properties with defaults, the last four
 * optional with empty defaults, and offers fixed icon size presets. Applying a preset writes the
 * toolbar and icon sizes together, and getSizes maps the stored toolbar size back to the nearest
 * preset.
 */
package JalbeVio.Settings;

import CommonLibrary.Properties.Types.BooleanProperty;
import CommonLibrary.Properties.Types.ByteProperty;
import CommonLibrary.Properties.Types.IntProperty;
import CommonLibrary.Properties.Types.StringProperty;

public class BoardGameAppearance extends CommonLibrary.Properties.PropertyGroup {

  public final StringProperty   TOOLBAR       = new StringProperty(this, "TOOLBAR", "Fancy");
  public final StringProperty   ICONS         = new StringProperty(this, "ICONS", "Fancy");
  public final StringProperty   BOARD         = new StringProperty(this, "BOARD", "Standard");
  public final IntProperty   ICON_SIZE     = new IntProperty(this, "ICON_SIZE", 16);
  public final IntProperty   TOOLBAR_SIZE  = new IntProperty(this, "TOOLBAR_SIZE", 32);
  public final VersionProperty  TEXT_COLOR     = new VersionProperty(this, "TEXT_COLOR", new RgbColor(0, 0, 0));
  public final VersionProperty  LEGAL_MOVE_COLOR    = new VersionProperty(this, "LEGAL_MOVE_COLOR", new RgbColor(64, 188, 196));
  public final VersionProperty  THREATENED_COLOR    = new VersionProperty(this, "THREATENED_COLOR", new RgbColor(228, 72, 56));
  public final VersionProperty  SELECTION_COLOR = new VersionProperty(this, "SELECTION_COLOR", new RgbColor(245, 188, 72));
  public final VersionProperty  LAST_MOVE_COLOR    = new VersionProperty(this, "LAST_MOVE_COLOR", new RgbColor(96, 150, 235));
  public final StringProperty   SQUARE_NR_PLACEMENT = new StringProperty(this, "SQUARE_NR_PLACEMENT", "top, right");
  public final StringProperty   SQUARE_NR_FONT = new StringProperty(this, "SQUARE_NR_FONT", "Segoe UI Semibold");
  public final ByteProperty SQUARE_NR_SIZE = new ByteProperty(this, "SQUARE_NR_SIZE", (byte) 24);
  public final BooleanProperty SQUARE_NR_BOLD = new BooleanProperty(this, "SQUARE_NR_BOLD", false);
  public final BooleanProperty SQUARE_NR_ITALIC = new BooleanProperty(this, "SQUARE_NR_ITALIC", false);
  /**
   * These four start empty and are marked optional, unlike the properties above.
   */
  public final StringProperty   SPACING       = new StringProperty(this, "SPACING", "").optional();
  public final StringProperty   CELL_HEIGHT   = new StringProperty(this, "CELL_HEIGHT", "").optional();
  public final StringProperty   TREE_RIGHT_INDENT     = new StringProperty(this, "TREE_RIGHT_INDENT", "").optional();
  public final StringProperty   TREE_LEFT_INDENT     = new StringProperty(this, "TREE_LEFT_INDENT", "").optional();

  /**
   * The index is a position in sizes, 0 to 3; any other value throws
   * ArrayIndexOutOfBoundsException.
   */
  public void setSize(int index) {
    setSize(sizes[index]);
  }

  /** Returns the preset whose toolbar size is closest to the current one. */
  public IconSizePreset getSizes( ) {
    // Only TOOLBAR_SIZE is compared, so ICON_SIZE never affects which preset is chosen.
    int           size = TOOLBAR_SIZE.get();
    IconSizePreset best = sizes[0];
    // The strict less-than keeps the earlier preset on a tie: a toolbar size of 40 is 8 away from
    // both 32 and 48, so the 32 preset wins.
    for (IconSizePreset p : sizes)
      if (Math.abs(p.toolbarSize - size) < Math.abs(best.toolbarSize - size))
        best = p;
    return best;
  }

  /**
   * Gives the nearest preset's index, so passing it to setSize(int) snaps both sizes to that
   * preset.
   */
  public int getSizesNumber() {
    return getSizes().index;
  }

  /**
   * Sets both values, overwriting any icon size chosen apart from the toolbar size.
   */
  public void setSize(IconSizePreset preset) {
    TOOLBAR_SIZE.set(preset.toolbarSize);
    ICON_SIZE.set(preset.iconSize);
  }

  /**
   * setSize(int) reads this array by position, so reordering it changes which preset a stored
   * number selects.
   */
  private final IconSizePreset[] sizes       = {
    new IconSizePreset(0, 24, 16),
    new IconSizePreset(1, 32, 16),
    new IconSizePreset(2, 48, 24),
    new IconSizePreset(3, 64, 24)
  };

}
