/*
 * Holds only the session and calls goToEnd on it when run, which moves the session to the end of
 * the current line.
 */
package JalbeVio.session;

/**
 * Posted to the event thread after moves ended the game: shows the end of the selected line.
 */
final class PostMoveTask implements Runnable {
    private final BoardGameSession owner;

    PostMoveTask(final BoardGameSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.goToEnd();
    }
}
