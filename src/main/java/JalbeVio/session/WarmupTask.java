/*
 * Makes the two opening-book calls in order and checks the thread's interrupt flag between them,
 * so an interrupt during the first call skips the second.
 */
package JalbeVio.session;

import JalbeVio.OpeningBook.OpeningBook;

/**
 * Opens the opening book's archive index and builds its player index ahead of the first search,
 * on a daemon thread. An interrupt from shutdown stops it between the two steps.
 */
final class WarmupTask implements Runnable {
    private final OpeningBook book;

    WarmupTask(final OpeningBook book) {
        this.book = book;
    }

    @Override
    public void run() {
        book.archiveIndex();
        if (Thread.currentThread().isInterrupted()) return;
        book.getPlayerIndex();
    }
}
