package JalbeVio.session;

import java.util.List;
import java.util.Objects;

/**
 * Handle for a request that expects a single text reply. The first reply or
 * cancellation is passed to the {@link ReplyCallback}; later ones are
 * ignored.
 */
public final class ReplyHandle {
    private final String id;
    private final List<String> moves;
    private final ReplyCallback continuation;
    private final Object lock = new Object();
    private boolean answered;

    /**
     * Creates a new reply handle.
     *
     * @param id           request identifier
     * @param moves        strings carried with the request
     * @param continuation callback fired with the reply or on cancellation
     */
    public ReplyHandle(final String id, final List<String> moves, final ReplyCallback continuation) {
        this.id = id;
        // Immutable snapshot, so later changes to the caller's list are not seen. A null list or a
        // null element throws NullPointerException.
        this.moves = List.copyOf(moves);
        this.continuation = Objects.requireNonNull(continuation, "continuation");
    }

    /** Returns the request identifier. */
    public String getId() {
        return this.id;
    }

    /** Returns the strings carried with the request. */
    public List<String> getMoves() {
        return this.moves;
    }

    /**
     * Replies with the supplied text. A null payload cancels instead.
     */
    public void reply(final String content) {
        // reply(null) behaves exactly like cancel().
        if (content == null) {
            this.cancel();
            return;
        }
        // Only the first reply or cancel gets past claim; later calls return silently.
        if (!this.claim()) return;
        // The callback runs outside the lock, so a slow callback does not block isAnswered on
        // other threads.
        this.continuation.onReply(content);
    }

    /**
     * Cancels the request without supplying a reply.
     */
    public void cancel() {
        if (!this.claim()) return;
        this.continuation.onCancel();
    }

    /**
     * Returns whether the handle has already been answered or cancelled.
     */
    public boolean isAnswered() {
        synchronized (this.lock) {
            return this.answered;
        }
    }

    private boolean claim() {
        synchronized (this.lock) {
            if (this.answered) return false;
            this.answered = true;
            return true;
        }
    }
}
