package JalbeVio.GameRecord.Move;

public class IllegalMoveException extends Exception {
private String detail;
@SuppressWarnings("unused") public IllegalMoveException (){}
public IllegalMoveException (String detail)
   {
   this.detail = detail;
   }
/**
 * The message is built from detail on each call; detail is not passed to Exception's constructor.
 */
@Override public String getMessage()
   {
   // Without a detail the message is just "Illegal move", not "Illegal move: null".
   return detail == null ? "Illegal move" : "Illegal move: " + detail;
   }
}
