package JalbeVio.session;

/**
 * What a content update released: whether the endgame database was closed and must be opened
 * again, whether the engine was suspended, and whether it ran before and should restart.
 */
public record ReloadResult(boolean needsReopen, boolean hasEngineChange, boolean shouldRestart) {
    /** Nothing the update touches was open. */
    public static final ReloadResult UNCHANGED = new ReloadResult(false, false, false);
}
