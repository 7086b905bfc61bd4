/*
 * Implements MessageSink by passing each message straight to Logger2.print.
 */
package JalbeVio.Endgame.listeners;

import CommonLibrary.Functions.Logger2;

public class ConsoleMessageSink implements MessageSink {
    public void message(String message) {
        Logger2.print(message);
    }
}
