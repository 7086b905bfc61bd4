package JalbeVio.session;

/**
 * A condition that either has a fixed value or is evaluated by the session
 * for a {@link ShutdownPlan}.
 */
public final class Condition {
    private final BoardGameSession session;
    private final ShutdownPlan condition;
    private final boolean value;

    /**
     * Creates a condition delegating to {@code session.runShutdown(condition)}.
     */
    Condition(final BoardGameSession session, final ShutdownPlan condition) {
        this.session = session;
        this.condition = condition;
        // Unused when a condition is given, because evaluate() asks the session instead.
        this.value = false;
    }

    /**
     * Creates a condition with a fixed boolean value.
     */
    Condition(final BoardGameSession session, final boolean value) {
        this.session = session;
        // A null condition marks a fixed value, which evaluate() returns without consulting the
        // session.
        this.condition = null;
        this.value = value;
    }

    /**
     * Evaluates this condition.
     *
     * @return true if the condition is met
     */
    public boolean evaluate() {
        if (this.condition == null) return this.value;
        return this.session.runShutdown(this.condition);
    }
}
