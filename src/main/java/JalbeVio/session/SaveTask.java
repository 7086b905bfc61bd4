/*
 * Calls owner.resumeAfterSave when run; because it is queued after the engine work, the resume
 * waits for that work.
 */
package JalbeVio.session;

/**
 * Queued behind the engine work when a game is added for the automatic save; resumes the engine
 * once that work has run.
 */
final class SaveTask implements Runnable {
    private final BoardGameSession owner;

    SaveTask(final BoardGameSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.resumeAfterSave();
    }
}
