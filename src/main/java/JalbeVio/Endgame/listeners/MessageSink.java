/*
 * Single-method target for text messages; ConsoleMessageSink is one implementation.
 */
package JalbeVio.Endgame.listeners;

public interface MessageSink {
    void message(String message);
}
