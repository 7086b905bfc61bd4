/*
 * Reads an engine's handshake output on its own daemon thread and publishes the reported name
 * through a future. start launches the thread and awaitName waits for the result with a timeout.
 * cancel and awaitExit stop the thread and wait a bounded time for it to end.
 */
package JalbeVio.GameTypes.Chess.uci;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class UciNameReader implements Runnable {

    private static final String idNamePrefix = "id name ";

    private final LineReader lines;
    /**
     * The future is completed with a name or null on "uciok" or end of stream, or exceptionally on
     * a read error, which awaitName surfaces as an ExecutionException.
     */
    private final CompletableFuture<String> nameFuture = new CompletableFuture<>();

    private final Thread readerThread;

    UciNameReader(BufferedReader reader) {
        this.lines = new LineReader(reader);

        this.readerThread = new Thread(this, "UCI Detector Reader");
        // The thread is a daemon, so a reader stuck on an unresponsive engine does not keep the
        // JVM running.
        this.readerThread.setDaemon(true);
    }

    final void start() {
        readerThread.start();
    }

    final String awaitName(long timeoutNanos) throws InterruptedException, ExecutionException, TimeoutException {
        return nameFuture.get(timeoutNanos, TimeUnit.NANOSECONDS);
    }

    final void cancel() {
        nameFuture.cancel(true);
        readerThread.interrupt();
    }

    final void awaitExit(long timeoutMillis) throws InterruptedException {
        readerThread.join(timeoutMillis);
    }

    // читает строки до "uciok", запоминая последнее имя из "id name"
    @Override
    public void run() {
        try {
            String name = null;
            String line;
            while ((line = lines.readLine()) != null) {
                if (line.startsWith(idNamePrefix)) {
                    // Trimming means "id name  Foo 1.0 " yields "Foo 1.0"; a blank name becomes
                    // null.
                    name = line.substring(idNamePrefix.length()).trim();
                    if (name.isEmpty()) {
                        name = null;
                    }
                }
                if (line.equals("uciok")) {
                    nameFuture.complete(name);
                    return;
                }
            }
            // End of stream without "uciok" yields null rather than an error.
            nameFuture.complete(null);
        } catch (IOException error) {
            nameFuture.completeExceptionally(error);
        }
    }
}
