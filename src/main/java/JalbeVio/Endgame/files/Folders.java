/*
 * Static names of the subdirectories kept under a database root.
 */
package JalbeVio.Endgame.files;

public class Folders {
  public static String ROOT1_DIR="Root1";
  public static String VERIFIED_DIR="Verified";
  public static String ROOT2_DIR="Root2";
  public static String ROOT3_DIR="Root3";
  /**
   * Excludes ROOT3_DIR and VERIFIED_DIR.
   */
  public static String[] ROOT_DIRS = {ROOT1_DIR,ROOT2_DIR};
}
