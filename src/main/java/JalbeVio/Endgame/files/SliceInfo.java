/*
 * Slice view used by file code: SliceFiles.createSlice names the subdirectory with getNumber and
 * places the file with resolveFile.
 */
package JalbeVio.Endgame.files;

import JalbeVio.GameRecord.Position.GamePosition;

import java.nio.file.Path;

/**
 * Information shared by all slices of a database.
 */
public interface SliceInfo<PositionType extends GamePosition> {
  int getIndex();
  int getFrontSize();

  int getBackSize();

  /**
   * SliceBase returns true when its offset is not -1.
   */
  boolean hasOffset();

  int getFrontCount();

  int getBackCount();

  int getPositionIndex(int offset, PositionType position);

  SliceInfo toInfo();

  int getPositionTotal();

  int getNumber();

  int getFlags();

  boolean isCompressed();

  Path resolvePrimary(Path root);

  Path resolveSecondary(Path anotherRoot);

  Path resolveFile(Path dir);

  String getFileName();

  String getDescription();

  int getTotalSize();

}
