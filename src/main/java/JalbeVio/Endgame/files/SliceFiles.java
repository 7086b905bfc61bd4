package JalbeVio.Endgame.files;

import JalbeVio.Endgame.Database.Page.StripPreference;
import JalbeVio.GameTypes.GameTypeFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

/**
 * A container providing the directories of a database and functions relevant to a slice
 * based on its context in the database directory
 */
 public class SliceFiles {
  public Path rootPath;
  public Path root2Path;
  public Path root1Path;
  public Path root3Path;
  public Path verifiedPath;
  public Path secondaryRoot;
  public Path[] searchPaths;
  public boolean preferStripped;
  public boolean verified;

  public SliceFiles(Path root, Path secondary, StripPreference p) {
    rootPath=root;
    secondaryRoot=secondary;
    root2Path = root.resolve(Folders.ROOT2_DIR);
    root1Path =root.resolve(Folders.ROOT1_DIR);
    root3Path =root.resolve(Folders.ROOT3_DIR);
    verifiedPath =root.resolve(Folders.VERIFIED_DIR);
    // The preferred directory comes first. PREFER_STRIPPED_PAGES searches root2 before root1; any
    // other preference searches root1 first.
    searchPaths =p == StripPreference.PREFER_STRIPPED_PAGES ? new Path[] {root2Path, root1Path}
        : new Path[] {root1Path,root2Path};

  }

  /**
   * Check if a slice exists, optionally using the root3 or verified directory
   *
   * @param f Game type used to build the slice paths
   * @param t Index for the slice
   * @param useRoot3 Look in the root3 directory instead of root1/root2?
   * @param useVerify Look in the verified directory instead of root1/root2?
   * @return true if the slice already exists
   */
  public boolean hasSlice(GameTypeFactory f, int t, boolean useRoot3, boolean useVerify) {
    File s1 = f.resolveSlicePath(t,root1Path).toFile();
    File s2 = f.resolveSlicePath(t,root2Path).toFile();
    File s3 = f.resolveSlicePath(t,root3Path).toFile();
    // useVerify wins when both flags are true, so root3 is only checked when verification is off.
    if (useVerify) {
      File m = f.resolveSlicePath(t,rootPath.resolve(Folders.VERIFIED_DIR)).toFile();
      File e = f.resolveSecondaryPath(t,rootPath.resolve(Folders.VERIFIED_DIR)).toFile();

      // A slice found at either the main path or the alternate path counts as present.
      return m.exists() || e.exists();

    } else if (useRoot3) {
      return s3.exists();
    } else {
      return s2.exists() || s1.exists();
    }
   }


  /**
   * Create the file of a slice in the verified directory, creating its directories as needed
   *
   * @param file Slice to create; nothing is done if null
   * @throws RuntimeException wrapping any IOException
   */
  public void createSlice(SliceInfo file) {
    if (file != null) {
      try {
        File verified = verifiedPath.toFile();
        // mkdir creates only the last level, so the root must already exist. Checking exists()
        // again after a failed mkdir lets a directory made by someone else in between count as
        // success.
        if (!verified.exists() && !verified.mkdir() && !verified.exists()) {
          throw new IOException("unable to create directory: " + verifiedPath);
        }
        // Each slice gets a subdirectory named after its number.
        Path dir = verifiedPath.resolve("" + file.getNumber());
        File subdir = dir.toFile();
        if (!subdir.exists() && !subdir.mkdir() && !subdir.exists()) {
          throw new IOException("unable to create directory: " + dir);
        }
        File f=file.resolveFile(verifiedPath).toFile();
        // createNewFile returns false when the file already exists, so creating an existing slice
        // throws.
        if(!f.createNewFile()) {
          throw new IOException("unable to create file: " + f);
        }
      } catch (IOException e) {
        // This is wrapped as unchecked so callers need not declare IOException.
        throw new RuntimeException(e);
      }
    }
  }

}
