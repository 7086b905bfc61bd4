package JalbeVio.GameTypes.Chess.uci;

/**
 * A pending throttled task that can be canceled before its delay elapses.
 */
@FunctionalInterface
interface Cancelable {
    /**
     * Used to withdraw a task that is still waiting for its delay.
     */
    void cancel();
}
