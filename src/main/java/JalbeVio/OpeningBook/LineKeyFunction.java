/*
 * Gives a move's key; LineFilter treats a null key as keyless.
 */
package JalbeVio.OpeningBook;

public interface LineKeyFunction {

    String key(BookMoveInfo moveInfo);
}
