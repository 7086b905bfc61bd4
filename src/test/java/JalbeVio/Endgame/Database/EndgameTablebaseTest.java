/*
 * Builds a small endgame database on disk for checkers or draughts, opens it through the game type
 * the way the application does, and checks the results and scores it looks up. buildDatabase
 * writes every slice of mega slice 520 with one value in every slot, then packs each mega slice
 * the options support into Root2. withDatabase points the boardgames.root property at a folder for
 * that value, builds the database there, opens it on a terminal context, runs the job, and closes
 * the database afterwards even if the job throws. lookUp asks one opened database about the same
 * men, once with each side to move.
 */
package JalbeVio.Endgame.Database;

import JalbeVio.Endgame.Database.Page.PageCodec;
import JalbeVio.Endgame.Database.SliceIndexing.SliceIndex;
import JalbeVio.Endgame.Statistics.PageCompressor;
import JalbeVio.Endgame.cursors.LoadMode;
import JalbeVio.Endgame.cursors.Slice;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceFilter;
import JalbeVio.Endgame.files.SliceInfo;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.EventThread;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;
import JalbeVio.TerminalContext;
import JalbeVio.session.ModelWorker;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Function;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Small checkers and draughts 6-piece databases built with the project's writers (Slice, SliceIndex.writeMegaslice),
 * opened through GameType.openDatabase and looked up.
 */
class EndgameTablebaseTest {

    /**
     * Each test gets its own folder, and all database roots and work folders lie under it.
     */
    @TempDir
    Path root;

    @AfterEach
    void clearRoot() {
        // withDatabase sets this property for every build, so it is cleared here to keep it from
        // leaking into other test classes.
        System.clearProperty("boardgames.root");
    }

    /**
     * Root2 (compressed) holds every mega slice of the selection; only mega slice 520 (one light man
     * against one dark man) has data: every position holds {@code value} for the side to move.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void buildDatabase(GameType type, Path directory, byte value) throws Exception {
        // The options decide which mega slices get a file in the loop at the end.
        Options options = type.getFactory().getOptions(3);
        Path root2 = Files.createDirectories(directory.resolve("Root2"));
        // The work folder is keyed by game and value, so the draw build and the loss build in one
        // test never share slice files.
        Path work = root.resolve("work-" + type.getId() + "-" + value);
        Path slices = Files.createDirectories(work.resolve("520"));
        for (Object entry : type.getProperties().getSliceInfos(520)) {
            SliceInfo info = (SliceInfo) entry;
            SliceBase specifier = (SliceBase) type.getFactory().getSliceSpecifier(info.getIndex());
            PositionIndexer indexer = type.getFactory().createIndexer();
            // The indexer counts the positions of this slice before the Slice is given it.
            indexer.countPositions(specifier);
            // Files are named by the slice's position total; writeMegaslice parses these names as
            // numbers, as the failing-write test in SliceComparatorTest shows.
            Path file = slices.resolve(info.getPositionTotal() + ".bin");
            Slice slice = new Slice(specifier, file, 0, false, false, false, type, indexer);
            // COMPLETE_CREATE gives the new slice its pages before any value is set.
            slice.loadPages(LoadMode.COMPLETE_CREATE);
            for (int page = 0; page <= specifier.getMaxIndex(); page++) {
                byte[] bytes = slice.getPage(page);
                // A page the slice does not hold comes back null and is skipped.
                if (bytes == null) continue;
                // A page has one header byte and then four slots to a byte, so a page of n bytes
                // holds (n - 1) * 4 slots; for 51 bytes that is 200.
                for (int slot = 0; slot < (bytes.length - 1) * 4; slot++) slice.setValue(page, slot, value);
            }
            // Pages are compressed before saving because Root2 holds compressed data.
            slice.compressAll(false, new PageCompressor());
            slice.save(file, true, true);
        }
        for (Object mega : type.getProperties().getSliceIndexes()) {
            int index = (Integer) mega;
            if (options.supportsSlice(index)) {
                // createDirectories makes an empty work folder for every index other than 520, so
                // each supported mega slice is still written to Root2, just with no data.
                SliceIndex.writeMegaslice(Files.createDirectories(work.resolve("" + index)), root2, new SliceFilter(type, options));
            }
        }
    }

    private <T> T withDatabase(GameType type, byte value, Function<AbstractDatabase, T> job) throws Exception {
        // A separate root for each value keeps the draw database and the loss database of one test
        // apart.
        System.setProperty("boardgames.root", root.resolve("root-" + value).toString());
        GameSettings paths = new GameSettings(type);
        // The database is written before openDatabase runs, so the files exist when it opens.
        buildDatabase(type, paths.principalRoot, value);
        BoardGameSettings settings = new BoardGameSettings(type);
        settings.DATABASE_SELECTION.set((byte) 3);
        try (EventThread events = new EventThread("tablebase-test")) {
            TerminalContext context = new TerminalContext(type, paths, settings,
                new BoardGameLocalization(), events, new ModelWorker(), new PrintStream(new ByteArrayOutputStream()));
            // The game type picks the database to open from the context, which carries the
            // selection set above.
            AbstractDatabase database = type.openDatabase(context);
            try {
                database.open();
                return job.apply(database);
            } finally {
                // Runs after the job whether it returns or throws; aDatabaseOfResultsHoldsNoScore
                // checks that closing again here after the job's own close still passes.
                database.close();
            }
        }
    }

    private GameResult[] lookUp(GameType type, byte value, String whiteToMove, String blackToMove) throws Exception {
        // Both positions are evaluated on one open database, white to move first.
        return withDatabase(type, value, database -> new GameResult[] {
            database.evaluate((GamePosition) type.getFactory().parsePosition(whiteToMove)),
            database.evaluate((GamePosition) type.getFactory().parsePosition(blackToMove))});
    }

    @Test
    void looksUpTheResultOfACheckersPosition() throws Exception {
        // White's man on 20 can only go to 16, Black's man on 5 only to 9: the moves stay in the slice.
        // Every position drawn: both are drawn.
        assertArrayEquals(new GameResult[] {GameResult.DRAWN, GameResult.DRAWN},
            lookUp(GameType.checkers, PageCodec.resultDraw, "W:W20:B5", "B:W20:B5"));
        // Every position lost for the side to move: each move leaves the other side to move in a
        // lost position, so the side to move wins.
        assertArrayEquals(new GameResult[] {GameResult.WHITE, GameResult.BLACK},
            lookUp(GameType.checkers, PageCodec.resultLoss, "W:W20:B5", "B:W20:B5"));
    }

    @Test
    void looksUpTheResultOfADraughtsPosition() throws Exception {
        // One man each, far apart: 33 goes to 28 or 29, 18 to 22 or 23.
        assertArrayEquals(new GameResult[] {GameResult.WHITE, GameResult.BLACK},
            lookUp(GameType.draughts, PageCodec.resultLoss, "W:W33:B18", "B:W33:B18"));
    }

    @Test
    void aDatabaseOfResultsHoldsNoScore() throws Exception {
        // getScore reads Root3 pages of one byte a position (result and plies); result pages hold
        // no plies, and the start position lies outside every slice. A second close (a retried
        // shutdown) passes.
        GameType type = GameType.checkers;
        // Integer.MIN_VALUE is what getScore returns when it has no score for a position, here for
        // both of them.
        assertArrayEquals(new int[] {Integer.MIN_VALUE, Integer.MIN_VALUE}, withDatabase(type, PageCodec.resultDraw, database -> {
            int[] scores = {database.getScore((GamePosition) type.getFactory().parsePosition("B:W20:B5")),
                database.getScore((GamePosition) type.getFactory().createStartPosition())};
            database.close();
            return scores;
        }));
    }
}
