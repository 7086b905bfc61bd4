/*
 * Builds a "go infinite" command, optionally restricted to one move through a searchmoves clause.
 */
package JalbeVio.GameTypes.Chess.uci.command;

public class GoInfiniteCommand extends UciCommand {

    public GoInfiniteCommand() {
        this(null);
    }

    public GoInfiniteCommand(String searchMove) {
        super("go", SearchMoves.withSearchMoves("infinite", searchMove));
    }

}
