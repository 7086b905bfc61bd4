package JalbeVio.session;

/**
 * What a content update released: whether the endgame database was closed and must be opened
 * again, whether the engine was suspended, and whether it ran before and should restart.
 */
public record ResourceStatus(boolean fullInit, boolean sessionOpen, boolean readOpen) {
    /** Nothing the update touches was open. */
    public static final ResourceStatus UNCHANGED = new ResourceStatus(false, false, false);
}
