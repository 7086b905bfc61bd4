// Stands in for outside code (ApplicationFramework.content): a shared hold on a content folder (or
// file) that is in use, such as engine content or an open endgame database folder. Each held path
// has a lock file in the system's temporary folder, locked shared while any lease on the path is
// held, so a content update (which takes that lock exclusively) cannot rewrite it under a reader.
package ApplicationFramework.content;

import java.io.Closeable;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

public final class ContentLease implements Closeable {
    /** One OS lock per lock file for the whole process; the leases on it are counted. */
    private static final Map<Path, Holder> holders = new HashMap<>();

    private final Path lockFile;
    private boolean closed;

    private ContentLease(Path lockFile) {
        this.lockFile = lockFile;
    }

    /**
     * Takes a lease on path; a relative path is taken against root. Fails with an IOException when
     * the path is being updated (its lock is held exclusively elsewhere).
     */
    public static ContentLease acquire(Path root, Path path) throws IOException {
        Path target = canonical(resolve(root, path));
        Path lockFile = Path.of(System.getProperty("java.io.tmpdir"), "boardgames-leases", lockName(target));
        synchronized (holders) {
            Holder holder = holders.get(lockFile);
            if (holder == null) {
                Files.createDirectories(lockFile.getParent());
                FileChannel channel = FileChannel.open(lockFile, StandardOpenOption.CREATE, StandardOpenOption.READ,
                        StandardOpenOption.WRITE);
                FileLock lock;
                try {
                    lock = channel.tryLock(0, Long.MAX_VALUE, true);
                } catch (IOException | RuntimeException e) {
                    channel.close();
                    throw e;
                }
                if (lock == null) {
                    channel.close();
                    throw new IOException(target + " is being updated");
                }
                holder = new Holder(channel, lock);
                holders.put(lockFile, holder);
            }
            holder.count++;
        }
        return new ContentLease(lockFile);
    }

    /**
     * True when one path lies in the other or both are the same, after taking relative paths
     * against root and following links where the paths exist.
     */
    public static boolean overlaps(Path root, Path first, Path second) throws IOException {
        Path a = canonical(resolve(root, first));
        Path b = canonical(resolve(root, second));
        return a.startsWith(b) || b.startsWith(a);
    }

    /** Gives the lease back; the last lease on a path releases its lock. */
    @Override
    public void close() throws IOException {
        synchronized (holders) {
            if (closed) {
                return;
            }
            closed = true;
            Holder holder = holders.get(lockFile);
            if (--holder.count == 0) {
                holders.remove(lockFile);
                try {
                    holder.lock.release();
                } finally {
                    holder.channel.close();
                }
            }
        }
    }

    private static Path resolve(Path root, Path path) {
        return root.resolve(path).toAbsolutePath().normalize();
    }

    private static Path canonical(Path path) throws IOException {
        // The nearest existing ancestor is followed through links; the rest is kept as written.
        Path existing = path;
        while (existing != null && !Files.exists(existing)) {
            existing = existing.getParent();
        }
        return existing == null ? path : existing.toRealPath().resolve(existing.relativize(path));
    }

    private static String lockName(Path target) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(target.toString().getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest, 0, 16) + ".lock";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Holder {
        final FileChannel channel;
        final FileLock lock;
        int count;

        Holder(FileChannel channel, FileLock lock) {
            this.channel = channel;
            this.lock = lock;
        }
    }
}
