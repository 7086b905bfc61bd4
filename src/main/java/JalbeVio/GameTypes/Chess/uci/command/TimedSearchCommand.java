/*
 * Builds a UCI "go" command from a move time and optional search moves; GoTimeArgs renders the
 * argument text, which UciCommand stores as this command's arguments.
 */
package JalbeVio.GameTypes.Chess.uci.command;

import java.time.Duration;
import java.util.List;

/**
 * "go movetime N", optionally restricted to one move or to a list of moves with searchmoves.
 */
public class TimedSearchCommand extends UciCommand {

    public TimedSearchCommand(Duration movetime) {
        // The cast picks the String overload, since a bare null would match both the String and
        // the List constructor.
        this(movetime, (String) null);
    }

    public TimedSearchCommand(Duration movetime, String searchMove) {
        super("go", new GoTimeArgs(movetime, searchMove).text);
    }

    public TimedSearchCommand(Duration movetime, List<String> searchMoves) {
        super("go", new GoTimeArgs(movetime, searchMoves).text);
    }
}
