/*
 * Tests the endgame database downloader end to end over the sync transport, whose source is the
 * folder named by the boardgames.sync.folder property, pointed here at a temporary server folder.
 * Each test writes files into that folder and builds a target listing file names with sizes. It
 * then checks the boolean that startDownload's future gives, what lands in the install folder, and
 * the per-file outcomes from getResults. The property is read at construction and restored after
 * each test, and shutdown runs in finally whatever the assertions do.
 */
package JalbeVio.context.endgame;

import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.SyncRequestProcessor;

import ApplicationFramework.sync.SyncOutcome;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

/** Downloads through the sync stand-in, which serves the files of boardgames.sync.folder. */
class EndgameDatabaseDownloaderTest {

    @TempDir
    Path dir;

    /**
     * JUnit builds a new instance for each test, so this holds the value from just before that
     * test, and restore puts exactly that back.
     */
    private final String before = System.getProperty("boardgames.sync.folder");

    /** The application's transport, which hands the requests to the sync client's stand-in. */
    private static final RequestProcessor PROCESSOR = new SyncRequestProcessor();

    /**
     * Fixed values only: the tests hand their targets to the downloader directly, so getFiles
     * returns nothing and computeFlags returns zero.
     */
    private static final EndgameDatabaseDownloadSpec SPEC = new EndgameDatabaseDownloadSpec() {
        @Override public int getSyncVersion() { return 7; }
        @Override public short getGameTypeCode() { return 3; }
        @Override public List<EndgameDatabaseTarget> getFiles(BoardGameLocalization localization) { return List.of(); }
        @Override public byte computeFlags(List<EndgameDatabaseTarget> installed) { return 0; }
    };

    @AfterEach
    void restore() {
        if (before == null) System.clearProperty("boardgames.sync.folder");
        else System.setProperty("boardgames.sync.folder", before);
    }

    @Test
    void downloadsTheFilesItLacks() throws Exception {
        Path source = Files.createDirectories(dir.resolve("server"));
        Files.write(source.resolve("a.db"), new byte[10]);
        Files.write(source.resolve("b.db"), new byte[25]);
        System.setProperty("boardgames.sync.folder", dir.resolve("server").toString());
        Path installed = Files.createDirectories(dir.resolve("endgame"));
        // a.db is already installed at its full 10 bytes, so only b.db is missing, and that alone
        // makes isUpToDate false.
        Files.write(installed.resolve("a.db"), new byte[10]);
        // The 35 equals the sum of the listed sizes, 10 + 25.
        EndgameDatabaseTarget target = new EndgameDatabaseTarget("Small", "small", 35, "",
            List.of(new EndgameDatabaseFile("a.db", 10), new EndgameDatabaseFile("b.db", 25)));
        EndgameDatabaseDownloader downloader = new EndgameDatabaseDownloader(SPEC);
        try {
            downloader.configure(PROCESSOR, installed);
            assertFalse(downloader.isUpToDate(target, installed));
            // The future must give true within 10 seconds, after which b.db has its 25 bytes and
            // the target counts as up to date.
            assertTrue(downloader.startDownload(List.of(target), installed).get(10, TimeUnit.SECONDS));
            assertEquals(25, Files.size(installed.resolve("b.db")));
            assertTrue(downloader.isUpToDate(target, installed));
        } finally {
            downloader.shutdown();
        }
    }

    @Test
    void failsWithoutConfigurationOrWhenTheSourceLacksAFile() throws Exception {
        Files.createDirectories(dir.resolve("server"));
        System.setProperty("boardgames.sync.folder", dir.resolve("server").toString());
        EndgameDatabaseTarget target = new EndgameDatabaseTarget("Small", "small", 5, "",
            List.of(new EndgameDatabaseFile("c.db", 5)));
        EndgameDatabaseDownloader downloader = new EndgameDatabaseDownloader(SPEC);
        try {
            // No configure call has been made yet, so the download fails and the first result's
            // outcome is UNKNOWN_ERROR.
            assertFalse(downloader.startDownload(List.of(target), dir).get(10, TimeUnit.SECONDS));
            assertEquals(SyncOutcome.UNKNOWN_ERROR, downloader.getResults().getFirst().outcome());
            downloader.configure(PROCESSOR, dir.resolve("endgame"));
            // Now configured, but the server folder holds no c.db, so the outcome is NOT_AVAILABLE
            // and no c.db is left in the install folder.
            assertFalse(downloader.startDownload(List.of(target), dir.resolve("endgame")).get(10, TimeUnit.SECONDS));
            assertEquals(SyncOutcome.NOT_AVAILABLE, downloader.getResults().getFirst().outcome());
            assertFalse(Files.exists(dir.resolve("endgame/c.db")));
        } finally {
            downloader.shutdown();
        }
    }
}
