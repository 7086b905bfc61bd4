/*
 * Builds a chess repertoire of move lines and checks which positions it holds and which are marked
 * as line ends. It saves the repertoire to a PGN file, loads it again, and tracks review days per
 * position with RepertoireSrs. The file-backed tests first load a file through a TerminalContext,
 * then join the future each change returns before reading the file back. context() creates the
 * context and its EventThread, and close() shuts both down after each test.
 */
package JalbeVio.OpeningBook;

import JalbeVio.EventThread;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.Move.Move;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The user's repertoire, its lines and marks, and its review by spaced repetition. */
class RepertoireTest {

    @TempDir
    Path root;

    private final GameType chess = GameType.chess;
    private EventThread events;
    private TerminalContext context;

    /**
     * Output goes to a discarded buffer; the fields are set so that close() can shut down the
     * event thread and the context after the test.
     */
    private TerminalContext context() {
        events = new EventThread("test-events");
        context = new TerminalContext(chess, new GameSettings(chess), new BoardGameSettings(chess),
            new BoardGameLocalization(), events, new ModelWorker(),
            new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        return context;
    }

    @AfterEach
    void close() throws Exception {
        // Tests that never call context() leave events null, and close() skips them.
        if (events != null) { events.close(); context.close(); }
    }

    /**
     * Each SAN is parsed against the position reached by the moves before it, since SAN names a
     * move only relative to a position.
     */
    private List<Move> line(String... sans) throws Exception {
        GamePosition position = chess.getFactory().createStartPosition();
        List<Move> moves = new ArrayList<>();
        for (String san : sans) {
            Move move = chess.getProperties().getMoveFormatter().parseMove(san, position);
            moves.add(move);
            position = position.applyMove(move);
        }
        return moves;
    }

    private GamePosition after(String... sans) throws Exception {
        GamePosition position = chess.getFactory().createStartPosition();
        for (Move move : line(sans)) position = position.applyMove(move);
        return position;
    }

    @Test
    void keepsLinesAndMarksTheirEnds() throws Exception {
        Repertoire repertoire = Repertoire.create(chess, GameRecordFactory.createDefaultFactory());
        assertTrue(repertoire.isEmpty());
        // With no file loaded there is nothing to save, and addLine returns null rather than a
        // future.
        assertNull(repertoire.addLine(line("e4", "e5", "Nf3")));
        // mergeLine adds 1... c5 as a second variation that branches after 1. e4.
        repertoire.mergeLine(line("e4", "c5"));
        assertTrue(repertoire.hasPosition(after("e4", "e5", "Nf3")));
        assertTrue(repertoire.hasPosition(after("e4", "c5")));
        assertFalse(repertoire.hasPosition(after("d4")));
        // The last move of each line carries the marker; the moves before it do not.
        assertTrue(repertoire.isMarkedPosition(after("e4", "e5", "Nf3")));
        assertTrue(repertoire.isMarkedPosition(after("e4", "c5")));
        assertFalse(repertoire.isMarkedPosition(after("e4")));
        // Two lines give two variation names: the main line and the c5 branch.
        assertEquals(2, repertoire.getGame().getVariantNames().size());
        // The same line again adds no variation.
        repertoire.mergeLine(line("e4", "c5"));
        assertEquals(2, repertoire.getGame().getVariantNames().size());
        // addPosition marks the move that reaches the position; a marked one stays marked.
        assertNull(repertoire.addPosition(after("e4", "c5")));
        assertTrue(repertoire.isMarkedPosition(after("e4", "c5")));
        assertTrue(repertoire.hasPosition(after("e4", "c5")));
        // The position after e4 lies inside a line, yet addPosition marks it although no line ends
        // there.
        assertNull(repertoire.addPosition(after("e4")));
        assertTrue(repertoire.isMarkedPosition(after("e4")));
    }

    @Test
    void savesTheRepertoireAndReadsItBack() throws Exception {
        Path file = root.resolve("repertoire.pgn");
        Repertoire repertoire = Repertoire.create(chess, GameRecordFactory.createDefaultFactory());
        // Loading a file that does not exist yet starts an empty repertoire, and later changes are
        // written to that file.
        repertoire.load(context(), file);
        // join waits for the write, so the second repertoire reads both lines.
        repertoire.addLine(line("d4", "d5", "c4")).join();
        repertoire.addLine(line("d4", "Nf6")).join();
        Repertoire loaded = Repertoire.create(chess, GameRecordFactory.createDefaultFactory());
        loaded.load(context, file);
        assertTrue(loaded.hasPosition(after("d4", "d5", "c4")));
        assertTrue(loaded.isMarkedPosition(after("d4", "d5", "c4")));
        assertTrue(loaded.isMarkedPosition(after("d4", "Nf6")));
        // d4 d5 lies inside the first line, so only the line ends come back marked.
        assertFalse(loaded.isMarkedPosition(after("d4", "d5")));
    }

    @Test
    void refusesALineWithAnIllegalMoveBeforeItsBranch() throws Exception {
        Repertoire repertoire = Repertoire.create(chess, GameRecordFactory.createDefaultFactory());
        repertoire.mergeLine(line("e4", "e5"));
        // 1... e4 again is illegal for Black: the line stops before any branch, nothing changes.
        Move e4 = line("e4").get(0);
        // The second move fails on the position after 1. e4, so merging stops before the point
        // where the line would branch: no variation is added and main keeps its two moves.
        repertoire.mergeLine(List.of(e4, e4));
        assertEquals(1, repertoire.getGame().getVariantNames().size());
        assertEquals(2, repertoire.getGame().getVariantMoveCount("main"));
    }

    @Test
    void schedulesReviewsAndKeepsThemInItsFile() throws Exception {
        Path file = root.resolve("repertoire.srs");
        RepertoireSrs srs = RepertoireSrs.forGameTypeAndFile(chess, file);
        GamePosition sicilian = after("e4", "c5");
        GamePosition open = after("e4", "e5");
        // Untracked positions are due.
        assertTrue(srs.isDue(sicilian, 100));
        // First success: due the next day; second: three days later; third: round(3 x 2.8) = 8.
        srs.recordSuccess(sicilian, 100).join();
        // After the success, day 100 itself is no longer due.
        assertFalse(srs.isDue(sicilian, 100));
        assertTrue(srs.isDue(sicilian, 101));
        srs.recordSuccess(sicilian, 101).join();
        assertEquals(104, srs.nextDueDay(sicilian));
        srs.recordSuccess(sicilian, 104).join();
        assertEquals(112, srs.nextDueDay(sicilian));
        // On day 111 the Sicilian is not due until 112, while the never-reviewed open game counts
        // as due, giving one.
        assertEquals(1, srs.countDue(List.of(sicilian, open), 111));
        // A failure makes it due at once.
        srs.recordFailure(open, 105).join();
        assertTrue(srs.isDue(open, 105));
        // On day 112 both are due: the Sicilian's day has come, and the failed position has been
        // due since day 105.
        assertEquals(2, srs.countDue(List.of(sicilian, open), 112));

        // forGameType has no file of its own; load reads the reviews saved by the first instance.
        RepertoireSrs loaded = RepertoireSrs.forGameType(chess);
        loaded.load(context(), file);
        assertEquals(112, loaded.nextDueDay(sicilian));
        assertEquals(105, loaded.nextDueDay(open));
        // A position with no review reports Long.MIN_VALUE, a day before any other, which fits
        // untracked positions always being due.
        assertEquals(Long.MIN_VALUE, loaded.nextDueDay(after("d4")));
    }

    @Test
    void keepsTheReviewOfAPositionWhoseBoardTakesSeveralLines() throws Exception {
        Path file = root.resolve("xiangqi.srs");
        GamePosition start = GameType.xiangqi.getFactory().createStartPosition();
        // The xiangqi start position's text spans several lines, and its saved review must still
        // read back under that position: one success on day 100 makes it due on day 101.
        RepertoireSrs.forGameTypeAndFile(GameType.xiangqi, file).recordSuccess(start, 100).join();
        RepertoireSrs loaded = RepertoireSrs.forGameType(GameType.xiangqi);
        loaded.load(context(), file);
        assertEquals(101, loaded.nextDueDay(start));
    }
}
