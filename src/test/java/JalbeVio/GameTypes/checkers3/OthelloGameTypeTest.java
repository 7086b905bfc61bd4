/*
 * Checks Othello through the same factory, formatter and record interfaces as the draughts-family
 * games, with numbered squares in position strings and coordinates such as d3 or C1 as move text.
 * Moves are parsed against the position they are played in, and each applied move yields a
 * position whose string is compared. The pass tests cover a side to move with no flip. The opening
 * test checks both the opening name and that the record's line contains the position it reached.
 */
package JalbeVio.GameTypes.checkers3;

import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import org.junit.jupiter.api.Disabled;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Othello through GameType.othello: flips, passes, position strings, openings. */
class OthelloGameTypeTest {

    private static final GameType OTHELLO = GameType.othello;

    private static GamePosition parse(String text) {
        return (GamePosition) OTHELLO.getFactory().parsePosition(text);
    }

    @SuppressWarnings("unchecked")
    private static Move move(String text, GamePosition position) throws Exception {
        MoveFormatter formatter = OTHELLO.getProperties().getMoveFormatter();
        return formatter.parseMove(text, position);
    }

    @Test
    void playsMovesThatFlipDiscs() throws Exception {
        GamePosition start = (GamePosition) OTHELLO.getFactory().createStartPosition();
        // Squares are numbered from a1 as 1, row by row, so e4 is 29, d4 28, d5 36 and e5 37.
        assertEquals("B:W28,37:B29,36.", start.formatNotation(false));
        // Black has d3, c4, f5 and e6; d3 flips d4 (28).
        assertEquals(4, start.getMoves().size());
        GamePosition after = (GamePosition) start.applyMove(move("d3", start));
        // d3 lands on square 20, (3 - 1) * 8 + 4, and turns d4, square 28, to Black, leaving White
        // only e5.
        assertEquals("W:W37:B20,28,29,36.", after.formatNotation(false));
        // A1 flips nothing and is refused.
        assertThrows(IllegalArgumentException.class, () -> move("A1", start));
    }

    @Test
    void aSideWithoutAFlipMustPass() throws Exception {
        // Black (b1) cannot outflank the corner disc on a1; White can play c1.
        GamePosition blocked = parse("B:W1:B2");
        // With no placement that flips a disc, Black's one listed move is the pass.
        assertEquals(1, blocked.getMoves().size());
        assertTrue(blocked.isLegalMove(move("pass", blocked)));
        assertThrows(IllegalArgumentException.class, () -> move("C1", blocked));
        // Passing changes only the side to move; the discs stay where they were.
        GamePosition passed = (GamePosition) blocked.applyMove(move("pass", blocked));
        assertEquals("W:W1:B2.", passed.formatNotation(false));
        // White's C1, square 3, outflanks b1 and turns it, leaving Black with no discs.
        assertEquals("B:W1,2,3:B.", ((GamePosition) passed.applyMove(move("C1", passed))).formatNotation(false));
        // Passing is no move while a flip exists, and with no move for either side the game ends.
        GamePosition start = (GamePosition) OTHELLO.getFactory().createStartPosition();
        assertFalse(start.isLegalMove(move("pass", start)));
        // With Black on c1 and White on a1, no line holds a disc to flip for either side, so
        // neither has a move.
        assertTrue(parse("B:W1:B3").isTerminal());
    }

    @Test
    void namesTheOpeningOfAGame() throws Exception {
        GameRecordBase game = GameRecordFactory.createStandardFactory().createRecord(OTHELLO);
        GamePosition position = (GamePosition) OTHELLO.getFactory().createStartPosition();
        List<Move> moves = new ArrayList<>();
        // C4 then C3 replays the line whose opening name is checked below.
        for (String text : "C4 C3".split(" ")) {
            Move m = move(text, position);
            moves.add(m);
            position = (GamePosition) position.applyMove(m);
        }
        game.appendMoves(moves);
        assertEquals("Diagonal Opening", OTHELLO.getProperties().getEcoEntry(game).getName());
        // The game's line is searched past its first move for a position it reaches.
        assertTrue(game.containsPosition(position));
    }
}
