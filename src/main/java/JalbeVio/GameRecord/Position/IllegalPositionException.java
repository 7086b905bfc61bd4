/*
 * A checked exception with no message or fields of its own.
 */
package JalbeVio.GameRecord.Position;

public class IllegalPositionException extends Exception
{

}
