package JalbeVio.session;

/** Runnable that does nothing. */
record NoOpTask() implements Runnable {
    /**
     * Usable wherever a Runnable is required but no work should run.
     */
    @Override
    public void run() {
    }
}
