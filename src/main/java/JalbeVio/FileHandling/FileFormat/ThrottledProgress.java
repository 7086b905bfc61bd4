package JalbeVio.FileHandling.FileFormat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wraps a downstream {@link CommonLibrary.Progress.ProgressListener} and forwards
 * at most one call per percentage point AND at most one call per 50ms interval.
 *
 * <p>Both conditions must be met before an update is forwarded, which
 * collapses the fine-grained increments produced by parallel
 * workers into a small number of UI-friendly updates.</p>
 *
 */
class ThrottledProgress implements CommonLibrary.Progress.ProgressListener {
    final BaseFileFormat format;
    private final CommonLibrary.Progress.ProgressListener listener;
    private final int total;
    /**
     * Starts at -1 so the first computed percent, even 0, counts as new.
     */
    private final AtomicInteger lastPercent = new AtomicInteger(-1);
    /**
     * Starting at 0 means the first call always passes the 50 ms check.
     */
    private volatile long lastReportTime = 0;

    public ThrottledProgress(BaseFileFormat format, CommonLibrary.Progress.ProgressListener listener, int total) {
        this.format = format;
        this.listener = listener;
        this.total = total;
    }

    @Override
    public void onProgress(int dummy) {
        // The counter lives on the format, so all workers sharing it add to one total.
        int completed = this.format.completedChunks.incrementAndGet();
        // total must be non-zero, or this throws ArithmeticException. Example: 37 of 200 completed
        // gives 3700 / 200 = 18.
        int percent = (completed * 100) / this.total;
        long now = System.currentTimeMillis();

        // Forward if new percent AND enough time has passed
        // Minimum 50ms between updates to prevent UI flooding
        if (percent != this.lastPercent.get() && (now - this.lastReportTime) >= 50) {
            this.lastPercent.set(percent);
            this.lastReportTime = now;
            this.listener.onProgress(percent);
        }
    }

    @Override
    public void onMessage(String message, boolean flag) {
        this.listener.onMessage(message, flag);
    }
}
