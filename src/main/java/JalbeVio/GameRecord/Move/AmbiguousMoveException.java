/*
 * Checked exception that Move.findMove throws when two different legal moves fit.
 */
package JalbeVio.GameRecord.Move;

public class AmbiguousMoveException extends Exception {
    public AmbiguousMoveException() {
        super("ambiguous move: more than one legal move fits");
    }
}
