/*
 * Checkers move-notation settings: five shared presets differ in tick and three flags, and each
 * move is built from a square path and checked against the position.
 */
package JalbeVio.GameTypes.Options;

import JalbeVio.GameTypes.checkers2.CheckersMove;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;
import JalbeVio.GameTypes.notation.MoveNotation;

public class SearchMode extends MoveNotation<CheckersPosition, CheckersMove> {

    /**
     * DEFAULT shows no capture notation, WITH_X turns it on, WITH_ZERO and WITH_BOTH set the zero
     * flag, and UNAMBIGUOUS adds position details.
     */
    public static SearchMode DEFAULT = new SearchMode(1, false, false, false);
    public static SearchMode WITH_ZERO = new SearchMode(2, false, false, true);
    public static SearchMode WITH_X = new SearchMode(3, false, true, false);
    public static SearchMode WITH_BOTH = new SearchMode(4, false, true, true);
    public static SearchMode UNAMBIGUOUS = new SearchMode(5, true, true, false);

    public SearchMode(int tick, boolean addPositionDetails, boolean showCaptureNotation, boolean captureNotationWithZeroes) {
        super(tick, addPositionDetails, showCaptureNotation, captureNotationWithZeroes);
    }

    @Override
    protected CheckersMove buildMove(int[] squares, int last, CheckersPosition position) {
        // Moves are built from the square path and its last index, checked against the position.
        return CheckersMove.fromPathChecked(squares, last, position);
    }
}
