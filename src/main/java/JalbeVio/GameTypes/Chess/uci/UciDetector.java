/*
 * Finds the name an executable reports during its UCI handshake. It starts the process, sends
 * "uci" and "isready", reads output until "uciok", then sends "quit" and tears everything down,
 * with all waits sharing one deadline. Calls for the same file are deduplicated through a static
 * map of futures: the first caller probes and later callers wait on its future. An entry stays in
 * the map when the probe found a name or timed out, so the same answer is reused. Other failures
 * and interruptions remove the entry, so the next call probes again.
 */
package JalbeVio.GameTypes.Chess.uci;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class UciDetector {

    /**
     * The map is shared by every detector instance. Completed entries are kept, so the map also
     * works as the cache that clearCache empties.
     */
    private static final ConcurrentHashMap<FileStamp, CompletableFuture<String>> inFlight = new ConcurrentHashMap<>();
    private final DetectorTimeouts timeouts;

    public UciDetector() {
        this(DetectorTimeouts.DEFAULT);
    }

    UciDetector(DetectorTimeouts timeouts) {
        this.timeouts = Objects.requireNonNull(timeouts, "timeouts");
    }

    public String detect(Path uciPath) {
        FileStamp key = fileKey(uciPath);
        // Without a stable file identity there is no key, so the file is probed directly with no
        // sharing or caching.
        if (key == null) {
            return probe(uciPath).getName();
        }

        while (true) {
            CompletableFuture<String> future = new CompletableFuture<>();
            // putIfAbsent decides atomically who probes. A null return means this thread's new
            // future is installed and it must run the probe; otherwise it waits on the existing
            // future.
            CompletableFuture<String> current = inFlight.putIfAbsent(key, future);
            if (current != null) {
                try {
                    return current.get();
                } catch (CancellationException e) {
                    // Reclaim the key if the prior inspector cancelled rather than cached a name.
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                } catch (ExecutionException e) {
                    return null;
                }
                continue;
            }

            DetectionResult result = null;
            try {
                result = probe(uciPath);
                return result.getName();
            } finally {
                // This block runs on every exit, including an exception thrown by probe, so the
                // future is always completed or cancelled and waiters never block forever.
                String name = result == null ? null : result.getName();
                boolean cancelled = name == null && Thread.currentThread().isInterrupted();
                // Only a found name, or a null that probe marked cacheable after a handshake
                // timeout, is kept for later callers.
                boolean stableResult = result != null && (name != null || result.isCacheable());
                if (stableResult && !cancelled) {
                    future.complete(name);
                } else {
                    // remove(key, future) deletes only this caller's own entry, so an entry
                    // another thread installed after clearCache is left alone.
                    inFlight.remove(key, future);
                    if (cancelled) {
                        // Cancelling sends waiters into the CancellationException branch, so they
                        // retry instead of taking the null from an interrupted probe.
                        future.cancel(false);
                    } else {
                        future.complete(null);
                    }
                }
            }
        }
    }

    static void clearCache() {
        inFlight.clear();
    }

    /**
     * Returns null for a path with no parent, such as a bare command name, for anything that is
     * not a regular file, and on any read error. Because the key includes size and modification
     * time, a replaced executable gets a new key.
     */
    private static FileStamp fileKey(Path uciPath) {
        try {
            if (uciPath.getParent() == null) {
                return null;
            }
            Path normalized = uciPath.toAbsolutePath().normalize();
            BasicFileAttributes attrs = Files.readAttributes(normalized, BasicFileAttributes.class);
            if (!attrs.isRegularFile()) {
                return null;
            }
            long size = attrs.size();
            FileTime modifiedAt = attrs.lastModifiedTime();
            return new FileStamp(normalized, size, modifiedAt);
        } catch (IOException | RuntimeException ex) {
            return null;
        }
    }

    private DetectionResult probe(Path uciPath) {
        UciProcess process = null;
        UciNameReader reader = null;
        StdinWriteTask writer = null;
        String name = null;
        boolean interrupted = false;
        boolean cacheable = false;
        try {
            process = UciProcess.start(uciPath);
            // For example, a detect timeout of 3000 ms sets the deadline to the current nanoTime
            // plus 3,000,000,000.
            long deadlineNanos = deadlineFrom(timeouts.detectMillis());

            reader = new UciNameReader(process.reader);
            // поток чтения ищет имя движка в ответе на "uci"
            reader.start();

            writer = new StdinWriteTask(process.writer, "uci\nisready\n");
            writer.start();
            try {
                writer.await(remainingNanos(deadlineNanos));
                name = reader.awaitName(remainingNanos(deadlineNanos));
                try {
                    // The quit wait is capped by both the remaining deadline and the quit timeout.
                    // If the deadline has already passed, remainingNanos throws here and the inner
                    // catch keeps the detected name.
                    long quitWaitNanos = Math.min(
                            remainingNanos(deadlineNanos),
                            TimeUnit.MILLISECONDS.toNanos(timeouts.quitWaitMillis())
                    );
                    writer = new StdinWriteTask(process.writer, "quit\n");
                    writer.start();
                    writer.await(quitWaitNanos);
                } catch (InterruptedException ex) {
                    interrupted = true;
                } catch (ExecutionException | TimeoutException ex) {
                    // A detected engine is valid even if it ignores "quit"; cleanup will still
                    // request shutdown and close the process streams.
                }
            } catch (InterruptedException ex) {
                interrupted = true;
            } catch (TimeoutException ex) {
                name = null;
                // Marking the timeout cacheable lets detect keep this null for the same file
                // instead of probing it again.
                cacheable = true;
            } catch (ExecutionException ex) {
                name = null;
            }
        } catch (Exception ex) {
            name = null;
        } finally {
            // Используем Thread.interrupted() только в этой фазе очистки: он очищает флаг,
            // чтобы уведомление не отменило безопасное завершение работы, и гарантирует,
            // что вызывающая сторона все равно увидит перерыв после того, как процесс и потоки
            // будут расставлены.
            if (interrupted) {
                Thread.interrupted();
            }
            if (process != null) {
                try {
                    process.close();
                } catch (Exception ignored) {
                    // A failed close discards a detected name, so the result is neither returned
                    // nor cached.
                    name = null;
                }
            }

            // This picks up and clears an interrupt that arrived during close, so the joins below
            // are not cut short. The interrupt is raised again at the end.
            if (Thread.interrupted()) {
                interrupted = true;
            }
            if (reader != null) {
                reader.cancel();
                try {
                    reader.awaitExit(timeouts.joinMillis());
                } catch (InterruptedException ex) {
                    interrupted = true;
                }
            }
            if (writer != null) {
                writer.cancel();
                try {
                    writer.join(timeouts.joinMillis());
                } catch (InterruptedException ex) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                // Re-raising the interrupt only after all cleanup lets detect see it and treat a
                // null name as a cancellation.
                Thread.currentThread().interrupt();
            }
        }
        return new DetectionResult(name, cacheable);
    }

    private static long deadlineFrom(long timeoutMillis) {
        return System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
    }

    private static long remainingNanos(long deadlineNanos) throws TimeoutException {
        long remaining = deadlineNanos - System.nanoTime();
        if (remaining <= 0) {
            throw new TimeoutException("UCI detector deadline elapsed");
        }
        return remaining;
    }
}
