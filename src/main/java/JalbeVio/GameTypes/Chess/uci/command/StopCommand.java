/*
 * The argument-less "stop" command, available only through its shared instance.
 */
package JalbeVio.GameTypes.Chess.uci.command;

public class StopCommand extends UciCommand {
    public static final StopCommand INSTANCE = new StopCommand();

    private StopCommand() {
        super("stop", null);
    }
}
