/*
 * Base type for a numbered board square: the number is stored once and shown by toString, while
 * row and column come from each subclass.
 */
package JalbeVio;

/**
 * A square of a game board, known by its one-based number. Subclasses give its row and column.
 */
public abstract class BoardSquare {

  /**
   * The one-based square number, set only by the constructor.
   */
  public int number;

  protected BoardSquare(int number) {
    this.number = number;
  }

  public int getNumber() {
    return number;
  }

  public abstract int getRow();

  public abstract int getColumn();

  @Override
  public String toString() {
    return String.valueOf(number);
  }
}
