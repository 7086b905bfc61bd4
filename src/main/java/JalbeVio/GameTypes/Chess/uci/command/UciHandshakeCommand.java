/*
 * The argument-less "uci" command that opens the protocol handshake.
 */
package JalbeVio.GameTypes.Chess.uci.command;

public class UciHandshakeCommand extends UciCommand {

    public UciHandshakeCommand() {
        super("uci", null);
    }
}
