/*
 * Builds tiny Syzygy WDL tables in a temporary directory and checks that the chess game type's
 * endgame database reads them. The open helper points the boardgames.root system property at that
 * directory and writes the table into the endgame database directory that GameSettings gives. It
 * then sets the database selection and opens the database through a TerminalContext. Each test
 * evaluates FEN positions against the table and closes the database in a finally block. clearRoot
 * removes the property after every test, so no later test sees a root that JUnit has already
 * deleted.
 */
package JalbeVio.GameTypes.Chess.Endgame.Database;

import JalbeVio.Endgame.Database.AbstractDatabase;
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

import static org.junit.jupiter.api.Assertions.*;

/** A Syzygy WDL table written in a @TempDir, opened as the chess game type opens its endgame database. */
class SyzygyTablebaseTest {

    /**
     * JUnit makes a fresh directory for each test and deletes it afterwards; open turns its path
     * into the program's root.
     */
    @TempDir
    Path root;

    @AfterEach
    void clearRoot() {
        System.clearProperty("boardgames.root");
    }

    /**
     * KQvK.rtbw with one value a side to move (the constant-value form of the pairs data):
     * magic 71 e8 23 5d; flags 01 (a table for each side to move, no pawns); order byte 00 (the
     * three leading pieces first); the pieces, low nibble for white to move, high for black to
     * move: white king 6, white queen 5, black king 14; one pad byte to an even offset; then for
     * each side flag 0x80 (every position holds one value) and the value, stored as WDL + 2:
     * white to move 4 (win), black to move 0 (loss).
     */
    private static final byte[] KQVK = {
        0x71, (byte) 0xe8, 0x23, 0x5d, 0x01, 0x00, 0x66, 0x55, (byte) 0xee, 0x00,
        (byte) 0x80, 0x04, (byte) 0x80, 0x00};

    /**
     * KPPPvKR.rtbw, the same form for a table with pawns: flags 03 (two side tables, pawns); for
     * each of the four files of the leading pawns an order byte 00 and the pieces: three white
     * pawns 1, white king 6, black rook 12, black king 14; a pad byte; then for each file the two
     * constant sides: the side with the pawns to move wins (4), the other side to move loses (0).
     */
    private static final byte[] KPPPVKR = {
        0x71, (byte) 0xe8, 0x23, 0x5d, 0x03,
        0x00, 0x11, 0x11, 0x11, 0x66, (byte) 0xcc, (byte) 0xee,
        0x00, 0x11, 0x11, 0x11, 0x66, (byte) 0xcc, (byte) 0xee,
        0x00, 0x11, 0x11, 0x11, 0x66, (byte) 0xcc, (byte) 0xee,
        0x00, 0x11, 0x11, 0x11, 0x66, (byte) 0xcc, (byte) 0xee, 0x00,
        (byte) 0x80, 0x04, (byte) 0x80, 0x00, (byte) 0x80, 0x04, (byte) 0x80, 0x00,
        (byte) 0x80, 0x04, (byte) 0x80, 0x00, (byte) 0x80, 0x04, (byte) 0x80, 0x00};

    /** Writes the table files where the chess game type looks for them and opens its endgame database. */
    private AbstractDatabase open(String name, byte[] table) throws Exception {
        // The property is set first so that the GameSettings built next place their directories
        // under the temporary root.
        System.setProperty("boardgames.root", root.toString());
        GameType chess = GameType.chess;
        GameSettings paths = new GameSettings(chess);
        // createDirectories returns the directory it made (or one that already exists), so the
        // table file lands inside it under its Syzygy name.
        Files.write(Files.createDirectories(paths.endgameDatabaseDir).resolve(name), table);
        BoardGameSettings settings = new BoardGameSettings(chess);
        settings.DATABASE_SELECTION.set((byte) 1);
        // The event thread is closed as soon as open returns, yet the database is used after that,
        // so evaluation in these tests runs without the thread.
        try (EventThread events = new EventThread("syzygy-test")) {
            TerminalContext context = new TerminalContext(chess, paths, settings,
                new BoardGameLocalization(), events, new ModelWorker(), new PrintStream(new ByteArrayOutputStream()));
            AbstractDatabase database = chess.openDatabase(context);
            // openDatabase only creates the database, and open must run before evaluate is called.
            database.open();
            return database;
        }
    }

    @Test
    void probesAWdlTableFile() throws Exception {
        AbstractDatabase database = open("KQvK.rtbw", KQVK);
        try {
            // White to move reads side 0: a win for White; black to move reads side 1: a loss for Black.
            assertEquals(GameResult.WHITE, database.evaluate(fen("8/8/8/4k3/8/8/8/KQ6 w - - 0 1")));
            // Side 1 holds the loss for Black to move, which as a game result is still a win for
            // White.
            assertEquals(GameResult.WHITE, database.evaluate(fen("8/8/8/4k3/8/8/8/KQ6 b - - 0 1")));
            // Colours swapped (KvKQ) read the same file mirrored: Black to move reads side 0 and wins.
            assertEquals(GameResult.BLACK, database.evaluate(fen("8/8/8/4K3/8/8/8/kq6 b - - 0 1")));
            // Black can take the lone queen: the capture leaves KvK, a draw, better than the table's loss.
            assertEquals(GameResult.DRAWN, database.evaluate(fen("8/8/8/8/8/8/1k6/1Q5K b - - 0 1")));
        } finally {
            // Closing in finally releases the table file even when an assertion fails.
            database.close();
        }
    }

    @Test
    void probesAPawnTableWithColoursSwapped() throws Exception {
        AbstractDatabase database = open("KPPPvKR.rtbw", KPPPVKR);
        try {
            // KRvKPPP reads KPPPvKR mirrored: Black's pawns lead, and Black to move reads side 0.
            assertEquals(GameResult.BLACK, database.evaluate(fen("k7/8/4ppp1/8/8/8/8/3R3K b - - 0 1")));
        } finally {
            database.close();
        }
    }

    /**
     * The factory's parser returns a position of a wider type, so the result is cast for the
     * evaluate calls.
     */
    private static GamePosition fen(String text) {
        return (GamePosition) GameType.chess.getFactory().parsePosition(text);
    }
}
