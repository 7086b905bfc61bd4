package JalbeVio.session;

/**
 * A condition that either has a fixed value or is evaluated by the session
 * for a {@link ShutdownPlan}.
 */
public final class Condition {
    private final BoardGameSession session;
    private final ShutdownPlan plan;
    private final boolean value;

    /**
     * Creates a condition delegating to {@code session.runShutdown(plan)}.
     */
    Condition(final BoardGameSession session, final ShutdownPlan plan) {
        this.session = session;
        this.plan = plan;
        // Unused when a plan is given, because evaluate() asks the session instead.
        this.value = false;
    }

    /**
     * Creates a condition with a fixed boolean value.
     */
    Condition(final BoardGameSession session, final boolean value) {
        this.session = session;
        // A null plan marks a fixed value, which evaluate() returns without consulting the
        // session.
        this.plan = null;
        this.value = value;
    }

    /**
     * Evaluates this condition.
     *
     * @return true if the condition is met
     */
    public boolean evaluate() {
        if (this.plan == null) return this.value;
        return this.session.runShutdown(this.plan);
    }
}
