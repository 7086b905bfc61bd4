package JalbeVio.session;

import JalbeVio.OpeningBook.OpeningBook;

/** Shuts down an opening book, ignoring runtime failures of each step. */
final class ShutdownTask implements Runnable {
    private final OpeningBook book;

    ShutdownTask(final OpeningBook book) {
        this.book = book;
    }

    @Override
    public void run() {
        try { this.book.stop(); } catch (final RuntimeException ignored) {}
        // Separate try, so dispose still runs when stop throws. Errors are not caught.
        try { this.book.dispose(); } catch (final RuntimeException ignored) {}
    }
}
