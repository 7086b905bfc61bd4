/*
 * Builds the argument text for a fixed-time go command: a movetime in milliseconds, optionally
 * followed by a searchmoves clause for one move or a list of moves.
 */
package JalbeVio.GameTypes.Chess.uci.command;

import java.time.Duration;
import java.util.List;

final class GoTimeArgs {

    final String text;

    GoTimeArgs(Duration movetime, String searchMove) {
        this.text = SearchMoves.withSearchMoves(movetimeText(movetime), searchMove);
    }

    GoTimeArgs(Duration movetime, List<String> searchMoves) {
        this.text = SearchMoves.appendSearchMoves(movetimeText(movetime), searchMoves);
    }

    private static String movetimeText(Duration movetime) {
        // toMillis truncates, so 1.9 ms becomes "movetime 1".
        return "movetime " + movetime.toMillis();
    }
}
