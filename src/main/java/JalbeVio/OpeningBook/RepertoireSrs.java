package JalbeVio.OpeningBook;

import JalbeVio.context.GameContext;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Functions.Logger2;

import java.io.File;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-position recall history for the repertoire quizzer.
 * <p>
 * Each tracked position carries an SM-2-style state (last reviewed day, next due day, interval,
 * repetition count, easiness factor), keyed by the position's notation string.
 * <p>
 * On disk: a {@code RepertoireSrs v1} header line followed by one tab-separated
 * {@code [last][due][ivl][n][ef][key]} line per position.
 * <p>
 * Threading model:
 * <ul>
 *   <li>The in-memory {@code entries} map is a {@link java.util.HashMap} guarded by
 *       {@link #lock} for every read and write.</li>
 *   <li>Saves run on a {@link RepertoireSaveThread} and serialize on {@link #saveLock}; each
 *       save snapshots {@code entries} into a fresh {@link HashMap} under {@link #lock} before
 *       writing to disk.</li>
 * </ul>
 */
public class RepertoireSrs
{
    /**
     * Starting ease for a position with no entry yet, used by both the success and the failure
     * path.
     */
    public static final double INITIAL_EASE = 2.5;
    public static final double MIN_EASE = 1.3;
    public static final double MAX_EASE = 3.0;
    /** SM-2: ease rises by 0.1 per correct recall. */
    public static final double EASE_BONUS = 0.1;
    /** SM-2: a lapse knocks ease down by 0.2, floored at {@link #MIN_EASE}. */
    public static final double EASE_PENALTY = 0.2;
    /** Cap on scheduled intervals in days. */
    public static final int MAX_INTERVAL_DAYS = 365;
    /**
     * parseInto drops the whole file unless its first line equals this exactly.
     * RepertoireSaveThread writes the same text as its own literal, so the two must change
     * together.
     */
    private static final String FORMAT_HEADER = "RepertoireSrs v1";

    /**
     * Guards every read and write of entries. The listener is always called after this is
     * released.
     */
    final Object lock = new Object();
    final Map<String, SrsState> entries = new HashMap<>();
    File file;
    GameContext game;
    GameType gameType;
    RepertoireSrsListener listener;
    /**
     * Per-thread flag, so suppressing on one thread never hides notifications raised on another.
     */
    final ThreadLocal<Boolean> suppressListener = createSuppressFlag();
    /**
     * Held by a save thread across both snapshot and write, so two saves never write the file at
     * once.
     */
    final Object saveLock = new Object();

    private static ThreadLocal<Boolean> createSuppressFlag()
    {
        // Defaults to false, so suppressListener.get() in notifyListener never unboxes a null.
        return ThreadLocal.<Boolean>withInitial(new RepertoireFlagSupplier());
    }

    /** Construct a repertoire store scoped to {@code gameType} with no backing file. */
    public static RepertoireSrs forGameType(GameType gameType)
    {
        RepertoireSrs store = new RepertoireSrs();
        store.gameType = gameType;
        return store;
    }

    /** Construct a repertoire store scoped to {@code gameType} that saves to {@code file}.
     *  Nothing is loaded. */
    public static RepertoireSrs forGameTypeAndFile(GameType gameType, Path file)
    {
        RepertoireSrs store = forGameType(gameType);
        store.file = file.toFile();
        return store;
    }

    /**
     * Load persisted entries for {@code game} from {@code file} into the in-memory map.
     * Missing files leave the in-memory map untouched; a failed load clears it.
     */
    public void load(GameContext game, Path file)
    {
        // Game, type and file are set before the existence check, so later saves target this file
        // even when it does not exist yet.
        this.game = game;
        gameType = game.getGameType();
        this.file = file.toFile();
        if(!this.file.exists()) return;
        try
        {
            String text = FileNames.readText(this.file.toPath());
            // Merges into the existing map without clearing it first, so keys absent from the file
            // keep their in-memory state. Per-line number errors are skipped inside parseInto; any
            // other failure clears everything.
            parseInto(text, entries);
        }
        catch(Exception exception)
        {
            Logger2.warning("RepertoireSrs: failed to load " + file + " \u2014 review history reset");
            entries.clear();
        }
    }

    /** Attach a listener invoked after every set or clear of a single SRS state. See
     *  {@link RepertoireSrsListener}. Pass null to detach. */
    public void setListener(RepertoireSrsListener listener)
    {
        this.listener = listener;
    }

    /**
     * Parse file content into the supplied map.
     */
    public static void parseInto(String text, Map<String, SrsState> out)
    {
        // \R matches any line break, so CRLF files parse too. An empty text gives one empty line,
        // which fails the header check.
        String[] lines = text.split("\\R");
        if(lines.length == 0) return;
        if(!lines[0].equals(FORMAT_HEADER))
        {
            return; // unknown/missing header — drop content
        }
        for(int i = 1; i < lines.length; i++)
        {
            String line = lines[i];
            if(line.isEmpty()) continue;
            // Limit 6 keeps any further tabs inside the key field. Lines with fewer than six
            // fields are skipped.
            String[] parts = line.split("\t", 6);
            if(parts.length != 6) continue;
            try
            {
                long lastDay = Long.parseLong(parts[0]);
                long dueDay = Long.parseLong(parts[1]);
                int interval = Integer.parseInt(parts[2]);
                int repetitions = Integer.parseInt(parts[3]);
                double ease = Double.parseDouble(parts[4]);
                // For a key that appears twice, the later line wins.
                out.put(parts[5], new SrsState(lastDay, dueDay, interval, repetitions, ease));
            }
            catch(NumberFormatException ignored)
            {
                // skip malformed lines
            }
        }
    }

    /** Return the state for {@code position}, or null if untracked. */
    public SrsState find(GamePosition position)
    {
        if(position == null) return null;
        synchronized(lock)
        {
            String key = keyOf(position);
            return entries.get(key);
        }
    }

    /** Return true if {@code position} is due at {@code day}. Untracked positions are always due. */
    public boolean isDue(GamePosition position, long day)
    {
        SrsState state = find(position);
        if(state == null) return true;
        // A position is due on its due day itself, not only after it.
        return state.dueDay <= day;
    }

    /** Return the next-due day for {@code position}, or {@code Long.MIN_VALUE} for untracked
     *  positions (sort first). */
    public long nextDueDay(GamePosition position)
    {
        SrsState state = find(position);
        // MIN_VALUE sorts untracked positions ahead of every tracked due day.
        if(state == null) return Long.MIN_VALUE;
        return state.dueDay;
    }

    /** Convenience: record a successful recall on {@code position} dated today. */
    public Thread recordSuccessToday(GamePosition position)
    {
        return recordSuccess(position, today());
    }

    /** Convenience: record a failed recall on {@code position} dated today. */
    public Thread recordFailureToday(GamePosition position)
    {
        return recordFailure(position, today());
    }

    /**
     * Record a successful recall on {@code position} dated {@code day}. Updates the SRS state
     * atomically, then saves the file asynchronously. Returns the save thread (or null when no
     * file is configured).
     */
    public Thread recordSuccess(GamePosition position, long day)
    {
        if(position == null) return null;
        String key = keyOf(position);
        SrsState state;
        synchronized(lock)
        {
            SrsState previous = entries.get(key);
            // Untracked positions start from interval 0, 0 repetitions and INITIAL_EASE.
            int previousInterval = previous == null ? 0 : previous.interval;
            int previousRepetitions = previous == null ? 0 : previous.repetitions;
            double previousEase = previous == null ? INITIAL_EASE : previous.ease;
            int nextRepetitions = previousRepetitions + 1;
            double nextEase = clampEase(previousEase + EASE_BONUS);
            // Example from untracked: ease 2.6, interval 1; then ease 2.7, interval 3; then ease
            // 2.8, interval round(3 × 2.8) = 8.
            int nextInterval = nextInterval(nextRepetitions, previousInterval, nextEase);
            state = new SrsState(day, day + nextInterval, nextInterval, nextRepetitions, nextEase);
            entries.put(key, state);
        }
        // Notified after the lock is released, so a slow listener does not hold up other readers
        // or writers.
        notifyListener(key, state);
        // Every recorded answer starts its own save thread; returns null when there is no file.
        return saveAsync();
    }

    /**
     * Record a failed recall on {@code position} dated {@code day}. Resets the SRS state and
     * schedules the position for immediate re-review.
     */
    public Thread recordFailure(GamePosition position, long day)
    {
        if(position == null) return null;
        String key = keyOf(position);
        SrsState state;
        synchronized(lock)
        {
            SrsState previous = entries.get(key);
            double previousEase = previous == null ? INITIAL_EASE : previous.ease;
            // Example: ease 2.5 drops to 2.3, never below 1.3.
            double nextEase = clampEase(previousEase - EASE_PENALTY);
            // Interval and repetitions go back to 0 and the due day is today, so isDue is true at
            // once. The next success then restarts at interval 1.
            state = new SrsState(day, day, 0, 0, nextEase);
            entries.put(key, state);
        }
        notifyListener(key, state);
        return saveAsync();
    }

    /**
     * Insert a state entry directly and save asynchronously. The {@link #suppressListener}
     * thread-local is set during the call so the listener is not notified.
     */
    public void store(String key, long lastDay, long dueDay, int interval, int repetitions, double ease)
    {
        if(key == null) return;
        // remove() in finally restores the default false even if the put throws.
        suppressListener.set(true);
        try
        {
            synchronized(lock)
            {
                entries.put(key, new SrsState(lastDay, dueDay, interval, repetitions, ease));
            }
            // The save thread is not returned, so callers of store cannot join it.
            saveAsync();
        }
        finally
        {
            suppressListener.remove();
        }
    }

    /**
     * Pass {@code key}'s current SRS state to the listener, or skip the call when
     * {@link #suppressListener} is set on the calling thread.
     */
    private void notifyListener(String key, SrsState state)
    {
        if(suppressListener.get() || listener == null) return;
        listener.pushRepertoireSrsState(key, state.lastDay, state.dueDay,
                state.interval, state.repetitions, state.ease);
    }

    /**
     * SM-2 interval schedule. 1st correct → 1 day, 2nd correct → 3 days, 3rd+ correct =
     * round(previous interval × ease), floored at one-step growth and clamped to
     * {@link #MAX_INTERVAL_DAYS}.
     */
    static int nextInterval(int nextRepetitions, int previousInterval, double ease)
    {
        // Also covers 0 or negative counts, which only stored or loaded data could supply.
        if(nextRepetitions <= 1) return 1;
        if(nextRepetitions == 2) return 3;
        // The +1 floor guarantees growth: previous 1 at ease 1.3 rounds to 1, so 2 is used
        // instead. Results are capped at 365.
        return Math.min(MAX_INTERVAL_DAYS, Math.max(previousInterval + 1, (int) Math.round(previousInterval * ease)));
    }

    /**
     * Keeps ease within 1.3 to 3.0.
     */
    static double clampEase(double value)
    {
        if(value < MIN_EASE) return MIN_EASE;
        if(value > MAX_EASE) return MAX_EASE;
        return value;
    }

    /**
     * The same string is the file key and the key passed to the listener: the position's one-line
     * notation, as a key is one line of the file.
     */
    String keyOf(GamePosition position)
    {
        return position.toNotation();
    }

    /**
     * Count how many of {@code positions} are due at {@code day} or earlier (untracked
     * positions count as due). Skips nulls.
     */
    public int countDue(Collection<GamePosition> positions, long day)
    {
        if(positions == null || positions.isEmpty()) return 0;
        int due = 0;
        // One lock is held for the whole loop, so the count reflects a single consistent state.
        synchronized(lock)
        {
            for(GamePosition position : positions)
            {
                if(position == null) continue;
                String key = keyOf(position);
                SrsState state = entries.get(key);
                if(state == null || state.dueDay <= day) due++;
            }
        }
        return due;
    }

    /**
     * Epoch day of the current date in the system default time zone.
     */
    static long today()
    {
        return LocalDate.now().toEpochDay();
    }

    Thread saveAsync()
    {
        if(file == null) return null;
        RepertoireSaveThread thread = new RepertoireSaveThread(this);
        thread.start();
        return thread;
    }
}
