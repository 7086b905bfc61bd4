package JalbeVio.GameTypes.Chess.uci.command;

//движок работает до достижения требуемой глубины позиции
public class GoDepthCommand extends UciCommand {

    public GoDepthCommand(int depth) {
        this(depth, null);
    }

    public GoDepthCommand(int depth, String searchMove) {
        // The depth is passed as given; no range is checked here.
        super("go", SearchMoves.withSearchMoves("depth " + depth, searchMove));
    }
}
