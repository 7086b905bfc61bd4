/*
 * The argument-less "ucinewgame" command, available only through its shared static instance.
 */
package JalbeVio.GameTypes.Chess.uci.command;

public class UciNewGameCommand extends UciCommand {

    public static final UciNewGameCommand INSTANCE = new UciNewGameCommand();

    private UciNewGameCommand() {
        super("ucinewgame", null);
    }
}
