/*
 * Checks the static conversions in MoveNumbers between ply counts, move indexes and the side to
 * move, for games begun by either colour.
 */
package JalbeVio.GameRecord.notation2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MoveNumbersTest {

    @Test
    void numbersMovesForEitherSideStarting() {
        // White starts: plies 1,2 are move 1, ply 3 is move 2.
        assertEquals(0, MoveNumbers.fullMoveCount(0, false));
        assertEquals(2, MoveNumbers.fullMoveCount(3, false));
        // Black starts: ply 1 is Black's move 1, plies 2,3 make move 2.
        assertEquals(2, MoveNumbers.fullMoveCount(2, true));
        assertEquals(2, MoveNumbers.fullMoveCount(3, true));
    }

    @Test
    void plyAndMoveIndexAreInverse() {
        // The true and false forms of toPlyIndex give plies one apart for the same move, 3 and 4
        // for move 1 when White starts, and toMoveIndex maps ply 4 back to move 1.
        assertEquals(3, MoveNumbers.toPlyIndex(1, false, 10, true));
        assertEquals(4, MoveNumbers.toPlyIndex(1, false, 10, false));
        assertEquals(1, MoveNumbers.toMoveIndex(4, false));
        // Black starts: White has no ply in move 0, and a ply past the game is refused.
        assertEquals(-1, MoveNumbers.toPlyIndex(0, true, 10, true));
        // Move 5 needs a ply past the count of 10 given, so the result is -1.
        assertEquals(-1, MoveNumbers.toPlyIndex(5, false, 10, false));
        assertEquals(1, MoveNumbers.toMoveIndex(2, true));
        assertTrue(MoveNumbers.isWhiteMove(1, false));
        assertFalse(MoveNumbers.isWhiteMove(1, true));
    }
}
