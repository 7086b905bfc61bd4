/*
 * Holds one engine command as a name and an optional argument string, and renders them as the
 * single line sent, the name alone when there are no arguments.
 */
package JalbeVio.GameTypes.Chess.uci.command;

/**
 * One command line for the engine: the command word(s) and the arguments that follow them, or
 * null when the command takes none. UciClient writes "name args" as one line.
 */
public class UciCommand {

    private final String name;
    private final String args;

    public UciCommand(String name, String args) {
        this.name = name;
        this.args = args;
    }

    public String getName() {
        return name;
    }

    public String getArgs() {
        return args;
    }

    @Override
    public String toString() {
        // Example: name "go" and args "movetime 500" give "go movetime 500"; null args give just
        // "go".
        return args == null ? name : name + " " + args;
    }
}
