/*
 * Receives engine output lines; by default, failures arrive as null.
 */
package JalbeVio.GameTypes.Chess.uci;

public interface LineListener {

    void onLine(String line);

    default void onFailure(Throwable throwable) {
        onLine(null);
    }
}
