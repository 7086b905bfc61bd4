/*
 * Exercises checkers end to end through the GameType registry: positions come from the factory's
 * parser or start position, and moves are parsed by the game's MoveFormatter against a given
 * position. Each applied move yields a new position, whose notation string is compared with the
 * expected text. The opening test replays moves into a game record and asks the properties for the
 * opening's name. The engine test wires a full session on an event thread before asking a search
 * for one move. The tests share only the static game type and a system property that the engine
 * test sets and then clears.
 */
package JalbeVio.GameTypes.checkers;

import JalbeVio.Engine.ListenerList;
import JalbeVio.Engine.OpeningBookEngine;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.Engine.limits.SkillLevel;
import JalbeVio.EventThread;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.Search.SearchFactory;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;
import JalbeVio.TerminalContext;
import JalbeVio.session.BoardGameSession;
import JalbeVio.session.ModelWorker;
import org.junit.jupiter.api.Disabled;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Checkers through GameType.checkers: moves, forced captures, position strings, openings, the engine. */
class CheckersGameTypeTest {

    private static final GameType CHECKERS = GameType.checkers;

    /**
     * The factory returns a general position type, hence the cast; malformed text surfaces as the
     * parser's exception, which readsAndWritesPositionStrings relies on.
     */
    private static GamePosition parse(String text) {
        return (GamePosition) CHECKERS.getFactory().parsePosition(text);
    }

    @SuppressWarnings("unchecked")
    private static Move move(String text, GamePosition position) throws Exception {
        // The formatter resolves the text against this position's legal moves, so text naming no
        // legal move throws, as 1-6 does in the forced-capture test.
        MoveFormatter formatter = CHECKERS.getProperties().getMoveFormatter();
        return formatter.parseMove(text, position);
    }

    @Test
    void playsLegalMovesFromTheStart() throws Exception {
        GamePosition start = (GamePosition) CHECKERS.getFactory().createStartPosition();
        // Black opens: 9-13, 9-14, 10-14, 10-15, 11-15, 11-16, 12-16.
        assertEquals(7, start.getMoves().size());
        // applyMove's result is taken as the next position, and the notation below is read from
        // it, not from start.
        GamePosition after = (GamePosition) start.applyMove(move("11-15", start));
        // The leading W is the side to move after Black's move, and false asks for the plain
        // string: 11 is missing from Black's list and 15 has been added.
        assertEquals("W:W21,22,23,24,25,26,27,28,29,30,31,32:B1,2,3,4,5,6,7,8,9,10,12,15.", after.formatNotation(false));
        // White answers with 7 moves as well.
        assertEquals(7, after.getMoves().size());
    }

    @Test
    void capturesAreForcedAndMultiJumpsCrown() throws Exception {
        // Parsing accepts the string without a trailing dot, though every string written in these
        // tests ends with one.
        GamePosition position = parse("B:W18,30:B14,1");
        // 14x23 is the only move; the quiet 1-6 is refused.
        assertEquals(1, position.getMoves().size());
        assertThrows(IllegalMoveException.class, () -> move("1-6", position));
        // The jump removes White's man on 18 and leaves 30 alone, and the side to move passes to
        // White.
        GamePosition after = (GamePosition) position.applyMove(move("14x23", position));
        assertEquals("W:W30:B1,23.", after.formatNotation(false));

        // 14x23x32 goes on to the second jump and crowns on 32.
        GamePosition twice = parse("B:W18,27,30:B14,K1");
        assertEquals(1, twice.getMoves().size());
        // The single generated move is applied directly, so no text is parsed; Black's man arrives
        // on 32 as K32, a king.
        assertEquals("W:W30:BK1,K32.", ((GamePosition) twice.applyMove((Move) twice.getMoves().get(0))).formatNotation(false));
    }

    @Test
    void readsAndWritesPositionStrings() throws Exception {
        GamePosition king = parse("W:WK6:B10,19");
        assertEquals("W:WK6:B10,19.", king.formatNotation(false));
        // The king jumps backwards twice: 6x15x24, leaving Black without pieces.
        GamePosition after = (GamePosition) king.applyMove((Move) king.getMoves().get(0));
        assertEquals("B:WK24:B.", after.formatNotation(false));
        // isTerminal holds because Black, to move, has no pieces left.
        assertTrue(after.isTerminal());
        // Bad strings are refused with the reason.
        IllegalArgumentException twice = assertThrows(IllegalArgumentException.class, () -> parse("W:W20,20:B5"));
        assertEquals("square [20] cannot be occupied twice", twice.getMessage());
        assertThrows(IllegalArgumentException.class, () -> parse("B:W20:B30")); // a dark man on White's back row
    }

    @Test
    void aPositionWithOneSideEmptyReadsBack() {
        // The same round trip runs for three game types through each factory, so a change to the
        // shared string reader or writer shows up for all of them; the type name labels a failure.
        for (GameType type : new GameType[] {GameType.checkers, GameType.draughts, GameType.othello}) {
            // Othello has no kings: its discs are plain numbers.
            String text = type == GameType.othello ? "B:W24:B." : "B:WK24:B.";
            GamePosition position = (GamePosition) type.getFactory().parsePosition(text);
            assertEquals(text, position.formatNotation(false), type.getName());
            // The tag form [FEN "..."] reads the same.
            assertEquals(text, ((GamePosition) type.getFactory().parsePosition("[FEN \"" + text + "\"]")).formatNotation(false), type.getName());
        }
    }

    @Test
    void namesTheOpeningOfAGame() throws Exception {
        // The record comes from the standard factory for this game type, so the opening lookup
        // below searches checkers openings.
        GameRecordBase game = GameRecordFactory.createStandardFactory().createRecord(CHECKERS);
        GamePosition position = (GamePosition) CHECKERS.getFactory().createStartPosition();
        List<Move> moves = new ArrayList<>();
        for (String text : "11-15 23-19 8-11 22-17 3-8".split(" ")) {
            // Each text is parsed against the position it is played in, so the position must be
            // advanced before the next text is parsed.
            Move m = move(text, position);
            moves.add(m);
            position = (GamePosition) position.applyMove(m);
        }
        // The lookup below reads the record's moves, so they are appended before it is asked.
        game.appendMoves(moves);
        assertEquals("Alma", CHECKERS.getProperties().getEcoEntry(game).getName());
    }

    @Test
    void engineFindsTheWinAtALevel(@TempDir Path root) throws Exception {
        // White to move: K27-32 leaves Black (men on 5 and 28) without a move, which wins at once.
        System.setProperty("boardgames.root", root.toString());
        GameSettings paths = new GameSettings(CHECKERS);
        BoardGameSettings settings = new BoardGameSettings(CHECKERS);
        // try-with-resources closes the event thread even when an assertion fails.
        try (EventThread events = new EventThread("checkers-engine-test")) {
            TerminalContext context = new TerminalContext(CHECKERS, paths, settings, new BoardGameLocalization(),
                events, new ModelWorker(), new PrintStream(new ByteArrayOutputStream()));
            BoardGameSession session = new BoardGameSession(context);
            // The context and the session refer to each other, so the session is attached only
            // after both exist.
            context.attach(session);
            // invokeAndWait blocks until the session and its endgame database are opened on the
            // event thread, so the engine below is built on an opened session.
            events.invokeAndWait(() -> {
                GameCollection collection = new GameCollection();
                session.openSession(collection, collection);
                session.openEndgameDatabase();
            });
            OpeningBookEngine engine = new SearchFactory().createEngine(session, new ListenerList(), session,
                session.getEndgameDatabase(), settings, paths);
            // The search parameters come from a fixed skill level and then take the session's play
            // flags.
            SearchParams params = CHECKERS.getFactory().createSearchParams(SkillLevel.INTERMEDIATE);
            params.setFlags(session.getPlayFlags());
            @SuppressWarnings("unchecked")
            AnalysisResult result = engine.findBestMove(parse("W:WK27,9,14:B28,5"), params, false);
            assertEquals("27-32", result.getFocusMoveText());
            engine.shutdown();
        } finally {
            System.clearProperty("boardgames.root");
        }
    }
}
