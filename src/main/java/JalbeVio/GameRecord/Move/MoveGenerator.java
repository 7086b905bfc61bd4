/*
 * Produces legal moves one at a time: start sets up a position, and next returns moves until it
 * returns null. contains and indexOf use up that sequence, so start must come first.
 */
package JalbeVio.GameRecord.Move;

import JalbeVio.GameRecord.Position.GamePosition;

public abstract class MoveGenerator<PositionType extends GamePosition, MoveType extends Move>
{
public abstract boolean start (PositionType pos);
public abstract MoveType next ();

public boolean contains (MoveType myMove)
   {
   return indexOf(myMove) != -1;
   }

public int indexOf (MoveType myMove)
   {
   MoveType move = next();

   int cnt = 0;
   while (move != null)
      {
      if (move.equals(myMove)) return cnt;

      cnt ++;
      move = next();
      }

   return -1;
   }
}
