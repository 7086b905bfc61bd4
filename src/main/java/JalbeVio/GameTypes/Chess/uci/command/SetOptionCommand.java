/*
 * Builds "setoption name <name>" with "value <value>" as its argument text.
 */
package JalbeVio.GameTypes.Chess.uci.command;

public class SetOptionCommand extends UciCommand {
    public SetOptionCommand(String name, String value) {
        super("setoption name " + name, "value " + value);
    }
}
