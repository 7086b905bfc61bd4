/*
 * Filename filter that passes when the given file is a directory, and otherwise lets the options
 * decide by slice number.
 */
package JalbeVio.Endgame.files;

import CommonLibrary.FileHandling.FileNames;

import java.io.File;
import java.io.FilenameFilter;

public class ValidSliceFilter implements FilenameFilter {
  Options options;

  public ValidSliceFilter(Options options) {
    this.options=options;
  }

  @Override
  public boolean accept(File file, String s) {
    if (file.isDirectory()) {
      return true;
    } else {
      try {
        int i = Integer.parseInt(FileNames.getBaseName(file));
        return options.supportsSlice(i);
      } catch (NumberFormatException e) {
        // A file whose base name is not an integer is passed.
        return true;
      }
    }
  }
}
