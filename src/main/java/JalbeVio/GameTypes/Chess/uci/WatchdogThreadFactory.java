/*
 * Creates named daemon threads for search watchdog tasks, so those threads never keep the JVM
 * alive.
 */
package JalbeVio.GameTypes.Chess.uci;

import java.util.concurrent.ThreadFactory;

final class WatchdogThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "UCI Search Watchdog");
        thread.setDaemon(true);
        return thread;
    }
}
