/*
 * Puts a once-only guard in front of the caller's Runnable. run, which the controller queue uses,
 * and direct calls to settle share that guard.
 */
package JalbeVio.session;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tells a content update's caller that the update has settled. It settles exactly once, whether
 * through the engine controller's queue, a finished reopen or shutdown.
 */
final class SettledCallback implements Runnable {
    private final BoardGameSession owner;
    private final Runnable settled;
    private final AtomicBoolean done = new AtomicBoolean();

    SettledCallback(final BoardGameSession owner, final Runnable settled) {
        this.owner = owner;
        this.settled = settled;
    }

    /** Runs when the engine controller reaches it in its queue. */
    @Override
    public void run() {
        settle();
    }

    /** Forgets the callback in the session and notifies the caller, the first time only. */
    void settle() {
        // compareAndSet lets only the first of several concurrent callers continue; the others
        // return before touching the session or the caller.
        if (!done.compareAndSet(false, true)) return;
        owner.removeSettled(this);
        settled.run();
    }
}
