package JalbeVio.Endgame.files;

import JalbeVio.GameTypes.GameType;
import CommonLibrary.FileHandling.FileNames;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Path;

/**
 * Filter that accepts the slices supported by the options; when the options are sorted,
 * a slice larger than its equivalent slice is rejected
 */
public class SliceFilter implements FilenameFilter {
  private final GameType game;
  private final Options options;

  public SliceFilter(GameType game, Options options) {
    this.game=game;
    this.options=options;
  }

  @Override
  public boolean accept(File file, String s) {
    // Plain files are checked against their equivalent slice; directories are checked against
    // their canonical slice.
    if (!file.isDirectory()) {
      if (options.isSorted()) {
        Path base=file.toPath().getParent();
        int t;
        try {
          // A parent directory without a numeric name is accepted as is.
          t=Integer.parseInt(base.getFileName().toString());
        } catch (NumberFormatException e) {
          return true;
        }
        // Only files in a directory whose number is canonical are deduplicated.
        if(game.getConverter().getCanonical(t) != t) {
          return true;
        }
        // A file without a numeric name is accepted as is.
        int g;
        try {
          g = Integer.parseInt(FileNames.getBaseName(file));
        } catch (NumberFormatException e) {
          return true;
        }
        int s2 = game.getConverter().getEquivalent(g,t);
        // A slice that is its own equivalent has nothing to compare against.
        if (g == s2) {
          return true;
        }
        File anotherSlice = base.resolve(s2 + SliceBase.getExtension()).toFile();
        if (!anotherSlice.exists()) {
          return true;
        }
        // if the equivalent slice exists and is smaller, this one isn't accepted
        if (file.length() > anotherSlice.length()) {
          // Equal lengths are accepted, so two same-size equivalents are both kept.
          return false;
        }
      }
      return true;
    } else {
      // A directory without a numeric name is accepted as is.
      try {
        int t=Integer.parseInt(file.getName());
        if (!options.supportsSlice(t)) {
          return false;
        }
        if (!options.isSorted()) {
          return true;
        }
        // The canonical directory is looked up beside this one in the same parent.
        int t2=game.getConverter().getCanonical(t);
        File ft=file.toPath().getParent().resolve(""+t2).toFile();
        if (!ft.exists()) {
          return true;
        }

        // When this directory is itself canonical, ft is the same directory, so the sizes are
        // equal and it is accepted.
        if (FileNames.getSize(file) > FileNames.getSize(ft)) {
          return false;
        }
      } catch (NumberFormatException e) {
        return true;
      }
      return true;
    }
  }
}
