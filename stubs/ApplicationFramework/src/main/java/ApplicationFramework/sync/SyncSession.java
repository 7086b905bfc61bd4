// Stands in for outside code (ApplicationFramework.sync): one download session against the endgame
// database download server. It asks for each file through the application's transports (the
// client engine's for sizes, the sync engine's streaming one for the data), which hand the requests
// on to the sync client; the stand-in SyncClient serves them from a local folder.
package ApplicationFramework.sync;

import CommonLibrary.Serialization.Message;
import CommonLibrary.logging.DiagnosticLog;
import CommonLibrary.transfer.TransferEstimator;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class SyncSession implements AutoCloseable {
    private final FileKeeper fileKeeper;
    private final ClientEngine clientEngine;
    private final SyncEngine syncEngine;
    private final TransferEstimator estimator;
    private final DiagnosticLog log;
    private volatile boolean aborted;
    private volatile boolean closed;

    public SyncSession(FileKeeper fileKeeper, ClientEngine clientEngine, SyncEngine syncEngine,
            TransferEstimator estimator, DiagnosticLog log) {
        this.fileKeeper = fileKeeper;
        this.clientEngine = clientEngine;
        this.syncEngine = syncEngine;
        this.estimator = estimator;
        this.log = log;
    }

    /**
     * Brings targetDir up to date with the files the manifest names. The manifest holds one line
     * per file, the name and, after a tab, the size; the size listed is not checked, as the source
     * serves a file by its name and tells its size. Files
     * already present with the source's size are skipped; the others are copied to a partial file
     * first and moved into targetDir when complete.
     */
    public SyncResult sync(int version, List<Short> gameTypes, String manifest, SyncProgress progress,
            Path targetDir) {
        if (closed) {
            throw new IllegalStateException("The sync session is closed");
        }
        if (version != syncEngine.version) {
            throw new IllegalArgumentException("Sync version " + version + " differs from the session's "
                    + syncEngine.version);
        }
        try {
            List<String> pending = new ArrayList<>();
            long total = 0;
            for (String line : manifest == null ? new String[0] : manifest.split("\\R")) {
                if (line.isEmpty()) {
                    continue;
                }
                int tab = line.indexOf('\t');
                String name = tab < 0 ? line : line.substring(0, tab);
                long size = SyncClient.number(clientEngine.transport.apply(SyncClient.request(name)));
                if (size < 0) {
                    write("The download source lacks " + name);
                    return new SyncResult(SyncOutcome.NOT_AVAILABLE, 0);
                }
                if (!fileKeeper.isInstalled(name, size) && !isPresent(targetDir.resolve(name), size)) {
                    pending.add(name);
                    total += size;
                }
            }
            if (pending.isEmpty()) {
                return new SyncResult(SyncOutcome.ALREADY_CURRENT, 0);
            }
            Files.createDirectories(targetDir);
            long done = 0;
            progress.onProgress(0, total);
            for (String name : pending) {
                Path partial = fileKeeper.partialFile(name);
                long copied = fetch(name, partial, done, total, progress);
                if (copied < 0) {
                    Files.deleteIfExists(partial);
                    return new SyncResult(SyncOutcome.CANCELLED, done);
                }
                done += copied;
                Files.move(partial, targetDir.resolve(name), StandardCopyOption.REPLACE_EXISTING);
            }
            return new SyncResult(SyncOutcome.COMPLETED, done);
        } catch (InterruptedIOException e) {
            return new SyncResult(SyncOutcome.CANCELLED, 0);
        } catch (IOException e) {
            write("Download from the source failed: " + e);
            return new SyncResult(SyncOutcome.UNKNOWN_ERROR, 0);
        }
    }

    private static boolean isPresent(Path file, long size) throws IOException {
        return Files.isRegularFile(file) && Files.size(file) == size;
    }

    /** Streams the named file into target; returns the bytes copied, or -1 when the session was aborted. */
    private long fetch(String name, Path target, long before, long total, SyncProgress progress)
            throws IOException {
        long[] copied = {0};
        try (OutputStream out = Files.newOutputStream(target)) {
            Message last = syncEngine.streaming.processStreamingRequest(SyncClient.request(name), block -> {
                if (aborted || Thread.currentThread().isInterrupted()) {
                    throw new CancellationException();
                }
                byte[] bytes = block.getBytes();
                try {
                    out.write(bytes);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                copied[0] += bytes.length;
                estimator.add(bytes.length);
                progress.onProgress(before + copied[0], total);
            });
            if (SyncClient.number(last) != copied[0]) {
                throw new IOException("The download of " + name + " broke off");
            }
        } catch (CancellationException e) {
            return -1;
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
        return copied[0];
    }

    private void write(String message) {
        if (log != null) {
            log.write(message);
        }
    }

    /** Stops a running sync at the next block of data. */
    public void abort() {
        aborted = true;
    }

    @Override
    public void close() {
        aborted = true;
        closed = true;
    }
}
