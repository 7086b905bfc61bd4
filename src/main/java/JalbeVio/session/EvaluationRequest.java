/*
 * Pairs a position with a search tolerance and caches an ordering key computed from both.
 * compareTo reads only that cached priority, so update must be called after every change to
 * tolerance or the order goes stale.
 */
package JalbeVio.session;

import JalbeVio.GameRecord.Position.GamePosition;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One position queued for the {@link PositionEvaluator}. Requests with a higher priority are taken
 * first; each time a request is re-queued unresolved with a raised tolerance, it falls behind the
 * requests that have not been tried as often.
 */
final class EvaluationRequest implements Comparable<EvaluationRequest> {
    /** The tolerance at which an unresolved request is given up. */
    static final int MAX_TOLERANCE = 100;

    final GamePosition position;
    /** Search tolerance for the next attempt; raised after each unresolved one. */
    int tolerance;
    final int maxTolerance = MAX_TOLERANCE;
    /** Set by queueAll and shutdown; the loader drops the result of a cancelled request. */
    final AtomicBoolean cancelled = new AtomicBoolean();
    private final int basePriority;
    private int priority;

    EvaluationRequest(final GamePosition position, final int tolerance, final int priority) {
        this.position = position;
        this.tolerance = tolerance;
        this.basePriority = priority;
        update();
    }

    /** Recomputes the priority after the tolerance changed. */
    void update() {
        // Example: a base priority of 50 with tolerance 10 gives 40; raising the tolerance to 30
        // gives 20, so the request now sorts behind a fresh one at 40.
        priority = basePriority - tolerance;
    }

    /**
     * Integer.compare is used because subtracting one priority from another could overflow for
     * extreme values.
     */
    @Override
    public int compareTo(final EvaluationRequest other) {
        // The queue takes the least element first, so a higher priority must compare lower.
        return Integer.compare(other.priority, priority);
    }
}
