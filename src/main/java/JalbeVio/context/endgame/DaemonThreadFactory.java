package JalbeVio.context.endgame;

import java.util.concurrent.ThreadFactory;

/**
 * Creates a daemon background thread for all download work.
 */
class DaemonThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "EndgameDatabaseDownload");
        // A daemon thread, so a pending or running download never keeps the JVM from exiting.
        t.setDaemon(true);
        return t;
    }
}
