/*
 * Makes the daemon thread "UCI Command Writer", so pending writes never keep the JVM alive.
 */
package JalbeVio.GameTypes.Chess.uci;

import java.util.concurrent.ThreadFactory;

final class WriterThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "UCI Command Writer");
        thread.setDaemon(true);
        return thread;
    }
}
