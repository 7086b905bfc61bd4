/*
 * Immutable single-square highlight, the one-square counterpart of Arrow, sharing its ArrowColor
 * type.
 */
package JalbeVio.GameRecord.Move;

/**
 * A highlighted square of a move: the square index and its color.
 */
public class SquareMarker
{
   private final int position;
   private final ArrowColor color;

   public SquareMarker(int position, ArrowColor color)
   {
      this.position = position;
      this.color = color;
   }

   public int getPosition()
   {
      return position;
   }

   public ArrowColor getColor()
   {
      return color;
   }
}
