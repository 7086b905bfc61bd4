package JalbeVio.OpeningBook;

import JalbeVio.context.GameContext;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;

import java.io.File;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Maintains collection of positions with user comments
 * and marked positions.
 * <p>
 * Every change is saved to disk asynchronously. Uses two files: one holds the commented
 * positions, the other holds the marked positions.
 * <p>
 * Threading model:
 * <ul>
 *   <li>The {@code comments} and {@code marked} collections are concurrent and can be read
 *       from any thread; changes go under {@link #lock}.</li>
 *   <li>Each change starts a {@link UserBookSaveThread} with a snapshot of comments and marked
 *       in a fresh {@link Hashtable} / {@link HashSet}. Saves serialize on {@link #saveLock},
 *       and a save is skipped when a newer one has been requested.</li>
 * </ul>
 */
public class UserBookStore
{
    /**
     * Keyed by GamePosition itself, so lookups depend on its equals and hashCode. Null keys or
     * values throw, as ConcurrentHashMap rejects them.
     */
    ConcurrentHashMap<GamePosition, String> comments = new ConcurrentHashMap<>();
    Set<GamePosition> marked = ConcurrentHashMap.newKeySet();
    /**
     * Serializes changes, so snapshot versions follow the order of changes.
     */
    private final Object lock = new Object();
    /**
     * Each snapshot takes the next value. A save thread whose value is no longer current skips
     * writing.
     */
    final AtomicLong versionCounter = new AtomicLong();
    File file;
    File markedFile;
    GameContext game;
    UserBookListener listener;
    /**
     * Per-thread flag; suppression on one thread never affects others.
     */
    final ThreadLocal<Boolean> suppressListener = createSuppressFlag();

    private static ThreadLocal<Boolean> createSuppressFlag()
    {
        return ThreadLocal.<Boolean>withInitial(new UserBookFlagSupplier());
    }

    /** Load both per-game user-book files ({@code comments} and {@code marked}) into the
     *  in-memory collections. Missing files are silently ignored. */
    public void load(GameContext game, Path path, Path pathMarked)
    {
        this.game = game;
        // Assigned even when missing, so the first save creates the file here.
        file = path.toFile();
        if(file.exists())
        {
            GameCollection gameCollection = JalbeVio.FileHandling.FileOperations.loadGame(file, game.getFileFormat(), game.getLocalization(), game, false);
            // A null collection leaves the map untouched.
            if(gameCollection != null)
            {
                for(GameRecordBase gameRecord : gameCollection.getGames())
                {
                    // A repeated position keeps the comment from the later record. A null comment
                    // throws here.
                    comments.put(gameRecord.getStartPosition(), gameRecord.getComment());
                }
            }
        }
        // Until load runs this stays null, as does file.
        markedFile = pathMarked.toFile();
        if(markedFile.exists())
        {
            GameCollection gameCollection = JalbeVio.FileHandling.FileOperations.loadGame(markedFile, game.getFileFormat(), game.getLocalization(), game, false);
            if(gameCollection != null)
            {
                for(GameRecordBase gameRecord : gameCollection.getGames())
                {
                    marked.add(gameRecord.getStartPosition());
                }
            }
        }
    }

    /** Attach a listener invoked after every comment set. See {@link UserBookListener}. */
    public void setListener(UserBookListener listener)
    {
        this.listener = listener;
    }

    /** Return true if a comment has been set on this position. */
    public boolean hasComment(GamePosition xfen)
    {
        // A null position throws NullPointerException here and in the other lookups, since
        // concurrent maps reject null keys.
        return comments.containsKey(xfen);
    }

    /** Return true if this position is flagged as marked (a pin, independent of comment). */
    public boolean isMarked(GamePosition xfen)
    {
        return marked.contains(xfen);
    }

    /** Return the comment for {@code xfen}, or empty string if absent. */
    public String getComment(GamePosition xfen)
    {
        String comment = comments.get(xfen);
        // Absent and empty both read as "". Use hasComment to tell them apart.
        if(comment == null) comment = "";
        return comment;
    }

    /** Return true if a non-empty comment is set on this position. */
    public boolean hasCommentText(GamePosition xfen)
    {
        String comment = comments.get(xfen);
        if(comment == null || comment.isEmpty())
        {
            return false;
        }
        return true;
    }

    /**
     * Set the comment and marked state at the position identified by the supplied XFEN
     * key. Parses {@code xfen} via the active game type's factory and delegates to
     * {@link #setComment(GamePosition, String, boolean)} without notifying the listener.
     * Does nothing on a null key or a parse error.
     */
    public void setCommentByKey(String xfen, String comment, boolean isMarked)
    {
        // game is only set by load, so this needs load to have run first.
        if(xfen == null) return;
        GamePosition position;
        try
        {
            position = game.getGameType().getFactory().parsePosition(xfen);
        }
        catch(RuntimeException exception)
        {
            return;
        }
        if(position == null) return;
        // remove() in finally resets the flag even if setComment throws.
        suppressListener.set(true);
        try
        {
            setComment(position, comment, isMarked);
        }
        finally
        {
            suppressListener.remove();
        }
    }

    /**
     * Set the comment and marked state at {@code xfen}. Updates the in-memory collections
     * under {@link #lock}, fires the registered listener, then snapshots the
     * collections and starts an async save thread, which is returned. Null {@code comment}
     * is normalized to empty.
     */
    public Thread setComment(GamePosition xfen, String comment, boolean isMarked)
    {
        // Normalized because ConcurrentHashMap rejects null values; an empty comment still counts
        // for hasComment.
        if(comment == null) comment = "";
        synchronized(lock)
        {
            comments.put(xfen, comment);
            // Passing false clears an existing pin, so callers pass the full marked state, not
            // just changes.
            if(isMarked)
            {
                marked.add(xfen);
            }
            else
            {
                marked.remove(xfen);
            }
            // The listener runs while lock is held, so other writers wait until it returns.
            notifyListener(xfen, comment, isMarked);
            // Snapshot taken under lock, so the highest version always contains every change made
            // before it.
            return snapshotAndSave();
        }
    }

    /** Remove the comment + marked entry for {@code xfen} and return the async save thread. */
    public Thread removeComment(GamePosition xfen)
    {
        synchronized(lock)
        {
            comments.remove(xfen);
            marked.remove(xfen);
            // No listener call on removal.
            return snapshotAndSave();
        }
    }

    /**
     * Pass {@code (xfen, comment, marked)} to the listener, or skip the
     * call when {@link #suppressListener} is set on the calling thread.
     */
    private void notifyListener(GamePosition xfen, String comment, boolean isMarked)
    {
        if(suppressListener.get() || listener == null) return;
        // The listener receives the notation string, not the position object.
        String xfenString = xfen.formatNotation(false);
        listener.pushUserBookPosition(xfenString, comment, isMarked);
    }

    /** Snapshot the live collections and start an async {@link UserBookSaveThread}. */
    UserBookSaveThread snapshotAndSave()
    {
        GameContext game = this.game;
        // Fresh copies, so later edits never reach this save.
        Hashtable<GamePosition, String> comments = new Hashtable<>(this.comments);
        HashSet<GamePosition> marked = new HashSet<>(this.marked);
        // Incremented after copying and under the caller's lock, so a higher version always holds
        // a newer state.
        final long version = versionCounter.incrementAndGet();
        UserBookSaveThread saveThread = new UserBookSaveThread(this, game, comments, marked, version);
        saveThread.start();
        return saveThread;
    }

    /**
     * Held by a save thread across writing both files.
     */
    final Object saveLock = new Object();
}
