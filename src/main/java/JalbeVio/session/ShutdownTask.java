package JalbeVio.session;

import JalbeVio.OpeningBook.OpeningBook;

/** Shuts down an opening book, ignoring a runtime failure of its close. */
final class ShutdownTask implements Runnable {
    private final OpeningBook book;

    ShutdownTask(final OpeningBook book) {
        this.book = book;
    }

    @Override
    public void run() {
        // close() both stops and releases the book. Errors are not caught.
        try { this.book.close(); } catch (final RuntimeException ignored) {}
    }
}
