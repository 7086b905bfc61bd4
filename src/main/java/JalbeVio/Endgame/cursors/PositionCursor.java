package JalbeVio.Endgame.cursors;

/**
 * A cursor is an object that lets you cycle through a given set of elements
 * but defers specifying those elements to the implementing classes.
 */
public abstract class PositionCursor<PositionType>
{

  /**
   * Implementations decide what is returned once the set is used up.
   */
  public abstract PositionType next();

  public abstract void reset();

  public abstract void setPosition(final PositionType pos);

  /**
   * Calls next() n times and returns the last result. For n <= 0, next() is never called and null
   * is returned. For n = 3 it returns the third position after the current one.
   */
  public PositionType advance(final long n) {
    PositionType nextPos = null;
    for (long i = 0; i < n; i++) {
      nextPos = next();
    }
    return nextPos;
  }
}
