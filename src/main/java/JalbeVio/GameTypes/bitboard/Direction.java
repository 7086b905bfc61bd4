/*
 * Defines four direction constants, LEFT through DOWNWARD, as IndexedEnum members with indexes 0
 * to 3, and prints each one by its getName value.
 */
package JalbeVio.GameTypes.bitboard;

import CommonLibrary.IndexedEnum;

public final class Direction extends IndexedEnum<Direction> {

  public static final Direction LEFT = new Direction(0);
  public static final Direction UPWARD = new Direction(1);
  public static final Direction RIGHT = new Direction(2);
  public static final Direction DOWNWARD = new Direction(3);

  private Direction(int i) {
    super(i);
  }

  @Override
  public String toString() {
    return getName();
  }

}
