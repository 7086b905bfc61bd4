/*
 * Gives lazy, process-wide lookup of opening entries keyed by position. The map is built once from
 * the TSV resources a.tsv to e.tsv under basePath, by parsing each row's move text from the start
 * position. getDatabase guards the single build with double-checked locking, and preload can run
 * that build early on a background thread. Any resource or row that is missing or fails is
 * skipped, so the map may be partial or empty.
 */
package JalbeVio.GameTypes.Chess.chess960;

import JalbeVio.FileHandling.FileFormat.PgnFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class EcoDatabase
{
    private static final String basePath = "JalbeVio/GameTypes/Chess/Openings/";

    private static final char[] fileLetters = {'a','b','c','d','e'};

    /**
     * Volatile, so a thread that sees a non-null reference also sees the fully filled map; it is
     * null until the first load and is never replaced after that.
     */
    private static volatile Map<GamePosition, OpeningEntry> database;
    private static final Object lock = new Object();

    private EcoDatabase()
    {

    }
    public static void preload()
    {
        if(database != null)
            return;

        // A daemon thread does not keep the JVM alive, and racing callers still load only once
        // because getDatabase serialises on lock.
        Thread t = new Thread(EcoDatabase::getDatabase, "ChessEcoDatabase-preload");
        t.setDaemon(true);
        t.setPriority(Thread.MIN_PRIORITY);
        t.start();
    }
    public static OpeningEntry findOpening(GameRecordBase gameRecord)
    {
        var db = getDatabase();

        if(db.isEmpty())
            return null;

        OpeningEntry deepestOpening = null;

        // Later matches overwrite earlier ones, so the result is the last match in the order the
        // positions are returned; if the positions after moves 2 and 5 both match, move 5's entry
        // wins.
        for(var position : gameRecord.getVariantPositions("main"))
        {
            var opening = db.get(position);
            if(opening != null)
                deepestOpening = opening;
        }
        return deepestOpening;
    }
    public static OpeningEntry lookup(GamePosition p)
    {
        return getDatabase().get(p);
    }
    private static Map<GamePosition, OpeningEntry> getDatabase()
    {
        // Reading the volatile field once into a local keeps the fast path to a single read.
        Map<GamePosition, OpeningEntry> local = database;

        if(local != null)
            return local;

        synchronized(lock)
        {
            // Checked again under the lock, because another thread may have finished loading while
            // this one waited.
            if(database != null)
                return database;

            database = loadDatabase();
            return database;
        }
    }
    private static Map<GamePosition, OpeningEntry> loadDatabase()
    {
        var db = new HashMap<GamePosition, OpeningEntry>(4096);

        GameType gameType = GameType.chess;

        GameRecordFactory factory = GameRecordFactory.createStandardFactory();
        FileFormatLocalization localization = FileFormatLocalization.empty();

        PgnFormat pgn = new PgnFormat(gameType, factory, localization, 1);

        GamePosition startPosition = gameType.getFactory().createStartPosition();

        // Builds paths such as basePath + "c.tsv", loading the files in letter order, so for a
        // duplicate position the entry from a later file replaces the earlier one.
        for(char letter : fileLetters)
            loadFile(basePath + letter + ".tsv", pgn, startPosition, db);

        return db;
    }

    private static void loadFile(
            String path,
            PgnFormat pgn,
            GamePosition start,
            Map<GamePosition, OpeningEntry> db)
    {
        ClassLoader loader = EcoDatabase.class.getClassLoader();

        // A missing resource yields a null stream and a null reader; try-with-resources skips
        // closing null resources, and the check below then returns.
        try(InputStream inputStream = loader.getResourceAsStream(path);
            BufferedReader reader =
                    inputStream == null
                        ? null
                        : new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)))
        {
            if(reader == null)
                return;

            // The first line is treated as a header and discarded; an empty file makes this return
            // null and the loop never runs.
            reader.readLine(); // Header line.

            String line;
            while((line = reader.readLine()) != null)
            {
                if(line.isEmpty())
                    continue;

                // Column 0 holds the code, column 1 the name and column 2 the moves; extra columns
                // are ignored and shorter rows are skipped.
                String[] columns = line.split("\t");

                if(columns.length < 3)
                    continue;

                var eco = columns[0];
                var name = columns[1];
                var moves = columns[2];

                try
                {
                    // A row that fails to parse is dropped silently and does not stop the rest of
                    // the file.
                    var record =
                    pgn.parseMove(moves, start, true);

                    var key = record.getCurrentPosition();

                    db.put(key, new OpeningEntry(eco, name));
                }
                catch(Exception ignored)
                {
                }
            }
        }
        catch(Exception ignored)
        {
        }
    }
}
