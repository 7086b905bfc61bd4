package JalbeVio.GameTypes.Chess.uci;

import java.util.concurrent.ThreadFactory;

/**
 * Creates daemon threads for the analysis executor.
 */
final class AnalysisThreadFactory implements ThreadFactory {
  @Override
  public Thread newThread(final Runnable task) {
    final Thread thread = new Thread(task, "UCI Analysis Rota");
    // Daemon, so an unfinished analysis never keeps the JVM alive.
    thread.setDaemon(true);
    return thread;
  }
}
