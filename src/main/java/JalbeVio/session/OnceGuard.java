package JalbeVio.session;

import java.util.Objects;

// Makes a callback fire at most once, ever: the first resume or cancel claims it and later
// calls are no-ops. Thread-safe.
public final class OnceGuard
{
    private final Object lock=new Object();
    private final Continuation continuation;
    private boolean fired;

    public OnceGuard(Continuation continuation) {this.continuation=Objects.requireNonNull(continuation,"continuation");}

    public void resume()
    {
        if (!claim()) return;
        // The continuation runs outside the lock, so it may call back into this guard; such a
        // reentrant call is a no-op.
        continuation.resume();
    }

    public void cancel()
    {
        if (!claim()) return;
        continuation.cancel();
    }

    public boolean isFired() {synchronized (lock) {return fired;}}

    /**
     * Atomic test-and-set: exactly one call across resume and cancel gets true.
     */
    private boolean claim()
    {
        synchronized (lock)
        {
            if (fired) return false;
            fired=true;
            return true;
        }
    }
}
