// Stands in for outside code (ApplicationFramework.sync): one download session against the endgame
// database download server. The server is not rebuilt here: this stand-in serves the files from a
// local folder named by the system property "boardgames.sync.folder", one subfolder per game type
// code (for example <folder>/1 for chess).
package ApplicationFramework.sync;

import CommonLibrary.logging.DiagnosticLog;
import CommonLibrary.transfer.TransferEstimator;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public final class SyncSession implements AutoCloseable {
    /** The setting that names the local folder the files are served from. */
    public static final String SOURCE_FOLDER_PROPERTY = "boardgames.sync.folder";
    private static final int BUFFER_SIZE = 1 << 20;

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
     * per file, the name and, after a tab, the size; a blank manifest asks for every file the
     * source holds for the game types. Files already present with the source's size are skipped;
     * the others are copied to a partial file first and moved into targetDir when complete.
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
        String folder = System.getProperty(SOURCE_FOLDER_PROPERTY);
        if (folder == null || folder.isBlank()) {
            write("No download source: the setting " + SOURCE_FOLDER_PROPERTY + " names no folder");
            return new SyncResult(SyncOutcome.NOT_AVAILABLE, 0);
        }
        try {
            List<Path> sources = new ArrayList<>();
            for (Short gameType : gameTypes) {
                Path gameFolder = Path.of(folder.trim()).resolve(Short.toString(gameType));
                if (!collect(gameFolder, manifest, sources)) {
                    return new SyncResult(SyncOutcome.NOT_AVAILABLE, 0);
                }
            }
            List<Path> pending = new ArrayList<>();
            long total = 0;
            for (Path source : sources) {
                String name = source.getFileName().toString();
                long size = Files.size(source);
                if (!fileKeeper.isInstalled(name, size) && !isPresent(targetDir.resolve(name), size)) {
                    pending.add(source);
                    total += size;
                }
            }
            if (pending.isEmpty()) {
                return new SyncResult(SyncOutcome.ALREADY_CURRENT, 0);
            }
            Files.createDirectories(targetDir);
            long done = 0;
            progress.onProgress(0, total);
            for (Path source : pending) {
                String name = source.getFileName().toString();
                Path partial = fileKeeper.partialFile(name);
                long copied = copy(source, partial, done, total, progress);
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
            write("Download from the local source failed: " + e);
            return new SyncResult(SyncOutcome.UNKNOWN_ERROR, 0);
        }
    }

    /** Adds the source files the manifest asks for; false when the source lacks one of them. */
    private boolean collect(Path gameFolder, String manifest, List<Path> sources) throws IOException {
        if (!Files.isDirectory(gameFolder)) {
            write("The download source has no folder " + gameFolder);
            return false;
        }
        if (manifest == null || manifest.isBlank()) {
            try (Stream<Path> files = Files.list(gameFolder)) {
                files.filter(Files::isRegularFile).sorted().forEach(sources::add);
            }
            return true;
        }
        for (String line : manifest.split("\\R")) {
            if (line.isEmpty()) {
                continue;
            }
            int tab = line.indexOf('\t');
            String name = tab < 0 ? line : line.substring(0, tab);
            Path source = gameFolder.resolve(name);
            if (!Files.isRegularFile(source)
                    || (tab >= 0 && Files.size(source) != Long.parseLong(line.substring(tab + 1)))) {
                write("The download source lacks " + name + " or holds another version of it");
                return false;
            }
            sources.add(source);
        }
        return true;
    }

    private static boolean isPresent(Path file, long size) throws IOException {
        return Files.isRegularFile(file) && Files.size(file) == size;
    }

    /** Copies source to target; returns the bytes copied, or -1 when the session was aborted. */
    private long copy(Path source, Path target, long before, long total, SyncProgress progress)
            throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long copied = 0;
        try (InputStream in = Files.newInputStream(source); OutputStream out = Files.newOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (aborted || Thread.currentThread().isInterrupted()) {
                    return -1;
                }
                out.write(buffer, 0, n);
                copied += n;
                estimator.add(n);
                progress.onProgress(before + copied, total);
            }
        }
        return copied;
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
