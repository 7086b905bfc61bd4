// Stands in for outside code (CommonLibrary): estimates the rate and remaining time of a transfer.
package CommonLibrary.transfer;

import java.time.Duration;

/** Counts the bytes transferred since it was made and derives the rate from the elapsed time. */
public class TransferEstimator {

    private final long startNanos = System.nanoTime();
    private long bytes;

    public synchronized void add(long transferred) {
        bytes += transferred;
    }

    public synchronized long getBytes() {
        return bytes;
    }

    public synchronized double getBytesPerSecond() {
        double seconds = (System.nanoTime() - startNanos) / 1e9;
        return seconds <= 0 ? 0 : bytes / seconds;
    }

    /** The time left until totalBytes are transferred at the rate so far; null while no rate is known. */
    public synchronized Duration estimateRemaining(long totalBytes) {
        double rate = getBytesPerSecond();
        if (rate <= 0) {
            return null;
        }
        return Duration.ofMillis((long) (Math.max(0, totalBytes - bytes) / rate * 1000));
    }
}
