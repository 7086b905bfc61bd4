/*
 * The argument-less "quit" command, available only through its shared instance.
 */
package JalbeVio.GameTypes.Chess.uci.command;

public final class QuitCommand extends UciCommand {
    public static final QuitCommand INSTANCE = new QuitCommand();

    private QuitCommand() {
        super("quit", null);
    }
}
