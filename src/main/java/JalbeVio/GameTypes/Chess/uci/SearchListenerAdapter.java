package JalbeVio.GameTypes.Chess.uci;

/**
 * Forwards engine output lines and errors to the search worker.
 */
final class SearchListenerAdapter implements LineListener {
  private final SearchWorker worker;

  SearchListenerAdapter(SearchWorker worker) {
    this.worker = worker;
  }

  @Override
  public void onLine(final String line) {
    // Lines and errors pass through unchanged, and the worker decides what they mean.
    worker.accept(line);
  }

  @Override
  public void onFailure(final Throwable error) {
    worker.fail(error);
  }
}
