/*
 * A stateless callback: onComplete does nothing, and onError passes the throwable to
 * EngineController.rethrow.
 */
package JalbeVio.session;

/**
 * Hand-over callback of a caller that waits for nothing: completion needs no action, and a
 * failure is rethrown so it is not lost.
 */
record NoOpAction2() implements ThrowableCallback {
    @Override
    public void onComplete() {}

    @Override
    public void onError(final Throwable throwable) {
        EngineController.rethrow(throwable);
    }
}
