/*
 * The argument-less "isready" command, also offered as a shared static instance.
 */
package JalbeVio.GameTypes.Chess.uci.command;

public class IsReadyCommand extends UciCommand {
    public static IsReadyCommand INSTANCE = new IsReadyCommand();

    public IsReadyCommand() {
        super("isready", null);
    }

}
