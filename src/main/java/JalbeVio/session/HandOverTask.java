/*
 * Defers the hand-over: when run, it asks the session's engine controller to detach and passes the
 * callback along, so completion or failure is reported through it.
 */
package JalbeVio.session;

/**
 * Hands the engine over for the current mode once the engine controller is idle: the search hook
 * for the mode's engine file is set, and the callback is told when that is done.
 */
final class HandOverTask implements Runnable {
    private final BoardGameSession owner;
    private final ThrowableCallback callback;

    HandOverTask(final BoardGameSession owner, final ThrowableCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.engineController.requestDetach(callback);
    }
}
