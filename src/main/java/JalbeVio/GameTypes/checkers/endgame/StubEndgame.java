/*
 * Fills every abstract member of SliceBase with an empty answer: each count, size, index, number
 * and flag method returns 0, isCompressed returns false, and every path, name, description and
 * slice method returns null. It holds no state, so any two instances behave alike.
 */
package JalbeVio.GameTypes.checkers.endgame;

import JalbeVio.Endgame.files.SliceBase;

import JalbeVio.Endgame.files.SliceInfo;

import JalbeVio.GameRecord.Position.GamePosition;

import java.nio.file.Path;

public class StubEndgame extends SliceBase {

  @Override
  public int getFrontSize() {
    return 0;
  }

  @Override
  public int getBackSize() {
    return 0;
  }

  @Override
  public int getFrontCount() {
    return 0;
  }

  @Override
  public int getBackCount() {
    return 0;
  }

  @Override
  public int getPositionIndex(int index, GamePosition position) {
    return 0;
  }

  @Override
  public SliceBase getSlice() {
    return null;
  }

  @Override
  public int getPositionCount() {
    return 0;
  }

  @Override
  public int getPositionTotal() {
    return 0;
  }

  @Override
  public int getNumber() {
    return 0;
  }

  @Override
  public int getFlags() {
    return 0;
  }

  @Override
  public boolean isCompressed() {
    return false;
  }


  @Override
  public Path resolvePrimary(Path p) {
    return null;
  }

  @Override
  public Path resolveSecondary(Path p) {
    return null;
  }

  @Override
  public Path resolveFile(Path p) {
    return null;
  }

  @Override
  public String getFileName() {
    return null;
  }

  @Override
  public String getDescription() {
    return null;
  }

  @Override
  public int compareTo(Object o) {
    // Returning 0 ranks every pair as equal, so a sorted set would keep only one of these.
    return 0;
  }

  @Override
  public SliceInfo toInfo() {
    // Passes on the result of getSlice, which here is null.
    return getSlice();
  }

}
