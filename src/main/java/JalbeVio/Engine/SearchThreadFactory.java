/*
 * Creates search threads as daemon threads at minimum priority, each named from the shared static
 * threadName.
 */
package JalbeVio.Engine;

import java.util.concurrent.ThreadFactory;

public class SearchThreadFactory implements ThreadFactory
{
    /**
     * Static and mutable, so changing it renames threads created afterwards by every factory.
     */
    public static String threadName = "Search Thread";

    @Override
    public Thread newThread(Runnable runnable)
    {
        Thread t = new Thread(runnable, threadName);
        t.setPriority(Thread.MIN_PRIORITY);
        // Daemon threads do not keep the JVM alive once other threads end.
        t.setDaemon(true);
        return t;
    }
}
