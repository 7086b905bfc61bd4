/*
 * Exercises international draughts through the shared game type: positions are read from
 * position-tag text by the type's factory, moves are read against a position by its move
 * formatter, and the positions produced by applying them are checked by their move counts and
 * formatted notation. The two private helpers do all text-to-object conversion and cast the
 * results to GamePosition and Move. One case uses NotationVariant directly to compare compact and
 * zero-padded square output, and the last builds a game record to look up the opening name.
 */
package JalbeVio.GameTypes.draughts;

import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;
import JalbeVio.GameTypes.draughts.Bitboard.DraughtsMove;
import JalbeVio.GameTypes.draughts.variants.NotationVariant;
import org.junit.jupiter.api.Disabled;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** International draughts through GameType.draughts: moves, majority capture, flying kings, strings, openings. */
class DraughtsGameTypeTest {

    /**
     * The helpers reach the factory and the move formatter through this constant.
     */
    private static final GameType DRAUGHTS = GameType.draughts;

    private static GamePosition parse(String text) {
        // The parsed result is cast, so text that yields anything other than a GamePosition fails
        // here with a ClassCastException.
        return (GamePosition) DRAUGHTS.getFactory().parsePosition(text);
    }

    @SuppressWarnings("unchecked")
    private static Move move(String text, GamePosition position) throws Exception {
        MoveFormatter formatter = DRAUGHTS.getProperties().getMoveFormatter();
        // Parsing checks the text against the given position, so a move that is not legal there
        // throws IllegalMoveException, which the majority-capture test relies on.
        return formatter.parseMove(text, position);
    }

    @Test
    void playsLegalMovesFromTheStart() throws Exception {
        GamePosition start = (GamePosition) DRAUGHTS.getFactory().createStartPosition();
        // White's front men on 31..35 have nine moves (31 and 35 stand at an edge).
        assertEquals(9, start.getMoves().size());
        GamePosition after = (GamePosition) start.applyMove(move("32-28", start));
        // Only the start of the notation is compared because the full white list is long; the
        // message argument prints the actual string if the check fails.
        assertTrue(after.formatNotation(false).startsWith("B:W28,31,33,"), after.formatNotation(false));
        // Black's front men on 16..20 mirror White's, so Black again has nine moves.
        assertEquals(9, after.getMoves().size());
    }

    @Test
    void theCaptureTakingMostPiecesIsTheOnlyLegalOne() throws Exception {
        // 33x22 takes one man, 33x24x13 takes two: only the second is legal.
        GamePosition position = parse("W:W33:B19,28,29");
        // The single move is the two-piece capture; the one-piece 33x22 is not among the moves at
        // all.
        assertEquals(1, position.getMoves().size());
        assertThrows(IllegalMoveException.class, () -> move("33x22", position));
        GamePosition after = (GamePosition) position.applyMove(move("33x24x13", position));
        // Jumping 33 to 24 removes 29, and 24 to 13 removes 19, so only 28 is left and Black is to
        // move.
        assertEquals("B:W13:B28.", after.formatNotation(false));
    }

    @Test
    void flyingKingCapturesFromAfarAndLandsAnywhereBehind() throws Exception {
        // The king on 46 takes 23 along the long diagonal and may stop on 19, 14, 10 or 5.
        GamePosition position = parse("W:WK46:B23");
        // Each of the four landing squares counts as a separate move.
        assertEquals(4, position.getMoves().size());
        // Formatting the parsed position gives back the same text, including the closing period.
        assertEquals("W:WK46:B23.", position.formatNotation(false));
        // A man reaching the last row is crowned.
        GamePosition man = parse("W:W6:B40");
        // The man on 6 steps to 1 on the far row and is written WK1.
        assertEquals("B:WK1:B40.", ((GamePosition) man.applyMove(move("6-1", man))).formatNotation(false));
    }

    @Test
    void padsSquaresOnlyInTheZeroPaddedNotations() throws Exception {
        // 7x18: the compact form (UNAMBIGUOUS, and any notation for a move its squares leave ambiguous) pads as the long form does.
        GamePosition position = parse("B:W12:B7");
        DraughtsMove capture = (DraughtsMove) move("7x18", position);
        // The compact form writes the squares without padding.
        assertEquals("7x18", NotationVariant.UNAMBIGUOUS.formatMove(capture, (BitboardPosition) position, FormatOptions.DEFAULT));
        StringBuilder padded = new StringBuilder();
        // appendSquares writes only the squares, and WITH_ZERO turns 7 into 07, giving "07-18"
        // here.
        capture.appendSquares(padded, position, NotationVariant.WITH_ZERO);
        assertEquals("07-18", padded.toString());
    }

    @Test
    void readsThePositionTagItWrites() {
        GamePosition position = parse("B:W37,41:BK46,5");
        // The text written with true is read back and rewritten with false; squares come out in
        // ascending order, so BK46,5 becomes B5,K46.
        assertEquals("B:W37,41:B5,K46.", parse(position.formatNotation(true)).formatNotation(false));
    }

    @Test
    void namesTheOpeningOfAGame() throws Exception {
        GameRecordBase game = GameRecordFactory.createStandardFactory().createRecord(DRAUGHTS);
        GamePosition position = (GamePosition) DRAUGHTS.getFactory().createStartPosition();
        List<Move> moves = new ArrayList<>();
        // Each move is parsed against the position it is played from, and the position then
        // advances, so the second move is read after 32-28.
        for (String text : "32-28 19-23".split(" ")) {
            Move m = move(text, position);
            moves.add(m);
            position = (GamePosition) position.applyMove(m);
        }
        // The moves are appended only after both are parsed, so the record holds the whole
        // two-move opening.
        game.appendMoves(moves);
        // The opening entry is looked up from the moves held in the record.
        assertEquals("Symmetrical", DRAUGHTS.getProperties().getEcoEntry(game).getName());
    }
}
