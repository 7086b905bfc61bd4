/*
 * Checks the shared GameType interface across all five game types: lookup by id, position strings
 * read back into equal positions, the move counts of each start position, applying moves to
 * copies, round trips through every move notation, and opening lists. Each test loops over
 * GameType.getAllTypes() or picks types directly, and goes through the type's factory for
 * positions and its properties for formatters. The format helper fixes FormatOptions.DEFAULT so
 * that every formatted move is comparable.
 */
package JalbeVio.GameTypes;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The core vocabulary as every game type offers it: ids, position strings, moves, notations, openings. */
@SuppressWarnings({"rawtypes", "unchecked"})
class GameTypeTest {

    private static String format(MoveFormatter formatter, Move move, GamePosition position) {
        return formatter.formatMove(move, position, FormatOptions.DEFAULT);
    }

    @Test
    void findsEachTypeByIdAndListsThemAll() {
        List<GameType> all = GameType.getAllTypes();
        // The order matters beyond this test: generatesTheLegalMovesOfEachStart pairs its expected
        // counts with the list by index.
        assertEquals(List.of(GameType.checkers, GameType.draughts, GameType.chess, GameType.othello, GameType.xiangqi), all);
        assertSame(GameType.chess, GameType.fromId(GameIds.CHESS));
        assertSame(GameType.checkers, GameType.fromId(GameIds.CHECKERS));
        for (GameType type : all)
            assertSame(type, GameType.fromId(type.getId()));
        // No type uses id 99, and the message gives the id in decimal.
        IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class, () -> GameType.fromId((byte) 99));
        assertEquals("invalid game id: 99", unknown.getMessage());
    }

    @Test
    void readsAPositionStringAndWritesItBack() {
        // White king on 6 against black men on 10 and 19, white to move.
        GamePosition checkers = GameType.checkers.getFactory().parsePosition("W:WK6:B10,19");
        // The written form ends with a period that the parsed text lacked, so the comparison
        // includes it.
        assertEquals("W:WK6:B10,19.", checkers.formatNotation(false));
        String sicilian = "rnbqkbnr/pp1ppppp/8/2p5/4P3/8/PPPP1PPP/RNBQKBNR w KQkq c6";
        // Only the text up to the en passant field and a space is compared, so the move counters
        // written after it are not checked.
        assertTrue(GameType.chess.getFactory().parsePosition(sicilian + " 0 2").formatNotation(false).startsWith(sicilian + " "));
        // Xiangqi's formatNotation draws the board; its position string is toNotation.
        for (GameType type : GameType.getAllTypes()) {
            GamePosition start = type.getFactory().createStartPosition();
            String text = type == GameType.xiangqi ? start.toNotation() : start.formatNotation(false);
            // sameAs compares the two positions, and the type's name labels any failure.
            assertTrue(type.getFactory().parsePosition(text).sameAs(start), type.getName());
        }
    }

    @Test
    void generatesTheLegalMovesOfEachStart() {
        // These are the counts for checkers, draughts, chess, othello and xiangqi, in the order of
        // getAllTypes.
        int[] expected = {7, 9, 20, 4, 44};
        List<GameType> all = GameType.getAllTypes();
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], all.get(i).getFactory().createStartPosition().getMoves().size(), all.get(i).getName());
        // Checkers: the capture is forced, and the king takes both men in one move.
        GamePosition capture = GameType.checkers.getFactory().parsePosition("W:WK6:B10,19");
        List<Move> moves = capture.getMoves();
        // Because the capture is forced, the king's double jump is the only move, and it counts as
        // one move.
        assertEquals(1, moves.size());
        // After the jump Black is to move and has no men left, which leaves the black list empty.
        assertEquals("B:WK24:B.", capture.applyMove(moves.get(0)).formatNotation(false));
    }

    @Test
    void appliesAMoveToACopyAndRefusesAnIllegalLine() throws Exception {
        GameTypeProperties chess = GameType.chess.getProperties();
        GamePosition start = GameType.chess.getFactory().createStartPosition();
        Move e4 = chess.getMoveFormatter().parseMove("e4", start);
        GamePosition after = start.applyMove(e4);
        // applyMove returns a new position, so the start position must still report itself as the
        // start.
        assertTrue(start.isStart(), "the position moved from stays as it was");
        assertTrue(after.formatNotation(false).startsWith("rnbqkbnr/pppppppp/8/8/4P3/8/PPPP1PPP/RNBQKBNR b KQkq "));
        // The same move again belongs to the other side's turn: the line is refused.
        assertTrue(start.applyAll(List.of(e4)));
        assertFalse(start.applyAll(List.of(e4, e4)));
        // From the position after e4 it is Black's turn, so White's pawn move is not legal there.
        assertFalse(after.isLegalMove(e4));
    }

    @Test
    void formatsAndParsesEveryMoveInEachNotation() throws Exception {
        // Chess writes its record form apart (see ChessGameTest.savesAndReloadsASetUpGame).
        for (GameType type : GameType.getAllTypes()) {
            // Chess is left out of the round-trip loop, and its formats are checked below through
            // a single knight move.
            if (type == GameType.chess) continue;
            GamePosition start = type.getFactory().createStartPosition();
            for (Object each : type.getProperties().getFormats()) {
                MoveFormatter formatter = (MoveFormatter) each;
                for (Move move : (List<Move>) start.getMoves()) {
                    String text = format(formatter, move, start);
                    // Every start move has to come back unchanged from its own text, and the
                    // message names the type, formatter and text that failed.
                    assertEquals(move, formatter.parseMove(text, start), type.getName() + " " + formatter + " " + text);
                }
            }
        }
        GamePosition chess = GameType.chess.getFactory().createStartPosition();
        Move knight = GameType.chess.getProperties().getMoveFormatter().parseMove("Nf3", chess);
        List<String> written = ((List<Object>) GameType.chess.getProperties().getFormats()).stream()
            .map(f -> format((MoveFormatter) f, knight, chess)).toList();
        // The five chess formats in order: short algebraic, two square-to-square forms, a figurine
        // form using a Unicode chess knight, and short algebraic again.
        assertEquals(List.of("Nf3", "G1F3", "G1-F3", "\u265Ef3", "Nf3"), written);
        GamePosition xiangqi = GameType.xiangqi.getFactory().createStartPosition();
        Move cannon = GameType.xiangqi.getProperties().getMoveFormatter().parseMove("h2-e2", xiangqi);
        List<String> xiangqiWritten = ((List<Object>) GameType.xiangqi.getProperties().getFormats()).stream()
            .map(f -> format((MoveFormatter) f, cannon, xiangqi)).toList();
        // The second xiangqi format writes the move in Chinese characters, and the third writes it
        // in a short letter-and-digit form.
        assertEquals(List.of("h2-e2", "\u70AE\u4E8C\u5E73\u4E94", "C2.5"), xiangqiWritten);
    }

    @Test
    void listsTheNamedOpeningsOfAKind() {
        assertEquals(61, Opening.listOpenings(OpeningKind.NAMED, false, GameType.draughts.getEngineClass(OpeningKind.NAMED)).size());
        assertEquals(77, Opening.listOpenings(OpeningKind.NAMED, false, GameType.othello.getEngineClass(OpeningKind.NAMED)).size());
        // Checkers has no composed openings.
        assertEquals(0, Opening.listOpenings(OpeningKind.COMPOSED, false, GameType.checkers.getEngineClass(OpeningKind.COMPOSED)).size());
        List<Opening> chess = Opening.listOpenings(OpeningKind.NAMED, false, GameType.chess.getEngineClass(OpeningKind.NAMED));
        // orElseThrow fails the test if the list has no opening by that name.
        Opening amar = chess.stream().filter(o -> o.toString().equals("Amar Opening")).findFirst().orElseThrow();
        GamePosition start = GameType.chess.getFactory().createStartPosition();
        // Every move is formatted against the start position, which is right only because this
        // opening is a single move.
        assertEquals(List.of("Nh3"), amar.getMoves().stream()
            .map(m -> format(GameType.chess.getProperties().getMoveFormatter(), (Move) m, start)).toList());
    }
}
