/*
 * Drives the program's endgame commands as a user would. start runs Main.run on a thread fed by a
 * pipe, and type writes one command line and polls the shared output buffer until the awaited text
 * appears. The after-each method closes the input, waits for the thread and clears the system
 * properties. writeDatabase builds a small selection 3 database on disk with the project's slice
 * writers, so lookups have known results, and the download test points the sync folder at a local
 * directory holding one table. Each test prepares files and properties before start and types its
 * commands one at a time.
 */
package JalbeVio;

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
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.GameSettings;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The endgame commands typed to the program: lookups on positions the database holds or not, the
 * walk through a slice, the missing tables and the download.
 */
class MainEndgameCommandsTest {

    @TempDir
    Path root;

    /**
     * Collects everything printed during the whole test; type reads only what was added after its
     * own command.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream keys;
    private Thread program;

    @AfterEach
    void stop() throws Exception {
        // Closing the keys stream closes the pipe the program reads from; join then waits up to 30
        // seconds for the program thread.
        if (keys != null) keys.close();
        if (program != null) program.join(30_000);
        System.clearProperty("boardgames.root");
        System.clearProperty("boardgames.sync.folder");
    }

    /** Starts the program on ROOT; commands are typed one by one, each waiting for what it prints. */
    private void start(String game) throws Exception {
        PipedInputStream in = new PipedInputStream();
        // Autoflush sends each println through the pipe at once instead of leaving it in a buffer.
        keys = new PrintStream(new PipedOutputStream(in), true, StandardCharsets.UTF_8);
        PrintStream out = new PrintStream(printed, true, StandardCharsets.UTF_8);
        program = new Thread(() -> {
            try {
                // Exceptions are printed into the same output, where type's check for "Exception"
                // turns them into a failure.
                Main.run(new String[] {game, root.toString()}, in, out);
            } catch (Exception e) {
                e.printStackTrace(out);
            }
        });
        program.start();
    }

    /** Types a command and returns what is printed up to the awaited text. */
    private String type(String command, String awaited) throws InterruptedException {
        // The length before typing marks where this command's output starts, so earlier output
        // cannot satisfy the wait.
        int from = printed.toString(StandardCharsets.UTF_8).length();
        keys.println(command);
        // Polls every 20 ms, testing for the awaited text first, then for an exception, then for
        // the 30-second limit, so text arriving on the last poll still counts.
        for (long end = System.currentTimeMillis() + 30_000; ; Thread.sleep(20)) {
            String text = printed.toString(StandardCharsets.UTF_8).substring(from);
            if (text.contains(awaited)) return text;
            assertFalse(text.contains("Exception"), text);
            assertTrue(System.currentTimeMillis() < end, "waited for " + awaited + " after " + command + ":\n" + text);
        }
    }

    /**
     * Writes the game's selection 3 database with the project's writers: every mega slice of the
     * selection, where only mega slice 520 (one man each) holds data, value for every position.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void writeDatabase(GameType type, byte value) throws Exception {
        // The property is set before GameSettings is created, and the database goes into Root2
        // under that settings object's principalRoot.
        System.setProperty("boardgames.root", root.toString());
        Path root2 = Files.createDirectories(new GameSettings(type).principalRoot.resolve("Root2"));
        Path work = root.resolve("work");
        Options options = type.getFactory().getOptions(3);
        // Only the slices of mega slice 520 get data, each in its own file under work/520, named
        // by its position total.
        for (Object entry : type.getProperties().getSliceInfos(520)) {
            SliceBase specifier = (SliceBase) type.getFactory().getSliceSpecifier(((SliceInfo) entry).getIndex());
            PositionIndexer indexer = type.getFactory().createIndexer();
            // Positions are counted on the specifier before the Slice is built with this indexer.
            indexer.countPositions(specifier);
            Path file = Files.createDirectories(work.resolve("520")).resolve(((SliceInfo) entry).getPositionTotal() + ".bin");
            Slice slice = new Slice(specifier, file, 0, false, false, false, type, indexer);
            // COMPLETE_CREATE gives the slice pages to fill; getPage may still return null, and
            // the inner loop skips such a page.
            slice.loadPages(LoadMode.COMPLETE_CREATE);
            for (int page = 0; page <= specifier.getMaxIndex(); page++) {
                byte[] bytes = slice.getPage(page);
                // Each page takes four slots per byte, leaving out one byte, and every slot is set
                // to the same value.
                for (int slot = 0; bytes != null && slot < (bytes.length - 1) * 4; slot++) slice.setValue(page, slot, value);
            }
            // Pages are compressed before save writes the slice file.
            slice.compressAll(false, new PageCompressor());
            slice.save(file, true, true);
        }
        // Every slice index that selection 3 supports gets writeMegaslice with its own work
        // subdirectory, whether or not data was written there, and the output goes into Root2.
        for (Object index : type.getProperties().getSliceIndexes()) {
            if (options.supportsSlice((Integer) index))
                SliceIndex.writeMegaslice(Files.createDirectories(work.resolve(index.toString())), root2, new SliceFilter(type, options));
        }
    }

    private Path game(String fileName, String text) throws Exception {
        return Files.writeString(root.resolve(fileName), text);
    }

    @Test
    void slicePositionsAreSteppedAndEachIsLookedUp() throws Exception {
        // All positions get resultLoss; the printed result follows the side to move: White for the
        // loaded White-to-move position, Black for the Black-to-move slice positions.
        writeDatabase(GameType.checkers, PageCodec.resultLoss);
        Path file = game("men.pdn", "[Event \"e\"]\n[FEN \"W:W20:B5\"]\n[Result \"*\"]\n\n*\n");
        start("checkers");
        // Waiting for "loaded" keeps the next command from being typed before the game is read.
        type("load " + file, "loaded");
        // "endgame 3" looks the position up in selection 3, the database written above; the later
        // plain "endgame" looks up the current position again.
        type("endgame 3", "result White");
        // The slice of one man each starts with Black to move, White's man on 5 and Black's on 28.
        assertTrue(type("slice first", "to move").contains("ply 0: B:W5:B28."));
        type("endgame", "result Black");
        // "slice next" moves White's man from 5 to 6, and Black's stays on 28.
        assertTrue(type("slice next", "to move").contains("ply 0: B:W6:B28."));
        type("endgame", "result Black");
        assertTrue(type("slice previous", "to move").contains("ply 0: B:W5:B28."));
        // Stepping back before the slice's first position prints this message instead of moving.
        type("slice previous", "no previous position in this position's endgame slice");
    }

    @Test
    void draughtsSlicePositionsHaveTheSlicesSideToMove() throws Exception {
        // The draughts blank position has Light to move; the slice holds Dark-to-move positions.
        String text = Typed.run(root, "draughts", "setup B:W23:B18", "slice previous");
        // Stepping back from the set-up position moves White's man from 23 to 22, leaves Black's
        // on 18, and the next line names Dark as the side to move.
        assertTrue(text.contains("ply 0: B:W22:B18.\n1-1 Dark to move"), text);
    }

    @Test
    void positionsTheDatabaseDoesNotHoldAreUnknown() throws Exception {
        writeDatabase(GameType.checkers, PageCodec.resultDraw);
        start("checkers");
        // "new" sets the start position, which has far more pieces than the one-man-each slice
        // written above.
        type("new", "to move");
        type("endgame 3", "result unknown: the database does not hold this position");
        type("endgame", "result unknown: the database does not hold this position");
        // The checkers program is ended and joined before draughts starts, since both runs share
        // the keys and program fields that the after-each method cleans up.
        keys.close();
        program.join(30_000);

        // writeDatabase sets the property again and writes the draughts files into the same
        // temporary root.
        writeDatabase(GameType.draughts, PageCodec.resultDraw);
        start("draughts");
        type("endgame 3", "result unknown: the database does not hold this position");
        type("endgame", "result unknown: the database does not hold this position");
    }

    @Test
    void missingTablesAreNamed() throws Exception {
        System.setProperty("boardgames.root", root.toString());
        // Only the empty database directory is created, so tables are reported absent; KQvK is
        // checked as one of them.
        Files.createDirectories(new GameSettings(GameType.chess).endgameDatabaseDir);
        start("chess");
        String text = type("endgame 1", "absent or stale: [");
        assertTrue(text.contains("EndgameDatabase/KQvK.rtbw, "), text);
    }

    @Test
    void downloadFetchesWhatTheSourceHoldsAndTheTableAnswers() throws Exception {
        // KQvK.rtbw in the form SyzygyTablebaseTest writes: White to move wins, Black to move loses.
        Path source = Files.createDirectories(root.resolve("source"));
        // Fourteen bytes, the size the download must report and the installed file must have.
        Files.write(source.resolve("KQvK.rtbw"), new byte[] {0x71, (byte) 0xe8, 0x23, 0x5d, 0x01, 0x00, 0x66, 0x55,
            (byte) 0xee, 0x00, (byte) 0x80, 0x04, (byte) 0x80, 0x00});
        // The sync folder property points the download at the source directory made above.
        System.setProperty("boardgames.sync.folder", source.toString());
        Path file = game("kqk.pgn", "[Event \"e\"]\n[FEN \"8/8/8/4k3/8/8/8/KQ6 w - - 0 1\"]\n[Result \"*\"]\n\n*\n");
        start("chess");
        type("load " + file, "loaded");
        // Before the download, the lookup answers "?" because the table is not there yet.
        type("endgame 1", "result ?");
        String text = type("download", "result White");
        // Only KQvK is in the source, so it alone becomes ready, other files are reported as not
        // offered, and the total reads 1 of 145.
        assertTrue(text.contains("KQvK.rtbw: 14 of 14 bytes\nKQvK.rtbw: ready"), text);
        assertTrue(text.contains("KRvK.rtbw: The download source does not offer these files."), text);
        assertTrue(text.contains("1 of 145 files ready in "), text);
        // The table lands in the chess endgame directory at its full size.
        assertEquals(14, Files.size(new GameSettings(GameType.chess).endgameDatabaseDir.resolve("KQvK.rtbw")));
    }
}
