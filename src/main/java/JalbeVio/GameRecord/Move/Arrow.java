/*
 * Immutable arrow annotation of a move, with getters only.
 */
package JalbeVio.GameRecord.Move;

/**
 * An arrow drawn on the board for a move, from one square index to another, in a color.
 */
public class Arrow
{
   private final int from;
   private final int to;
   private final ArrowColor color;

   public Arrow(int from, int to, ArrowColor color)
   {
      this.from = from;
      this.to = to;
      this.color = color;
   }

   public int getFrom()
   {
      return from;
   }

   public int getTo()
   {
      return to;
   }

   public ArrowColor getColor()
   {
      return color;
   }

   /**
    * Arrows of the same kind join the same two squares; their colors may differ.
    */
   public boolean isSameKind(Arrow other)
   {
      // Direction counts and color does not: a red and a green arrow from 12 to 28 are the same
      // kind, an arrow from 28 to 12 is not; null gives false.
      return other != null && from == other.from && to == other.to;
   }
}
