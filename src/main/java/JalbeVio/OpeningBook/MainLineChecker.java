/*
 * Replays a record's main line from a copy of its start position. It returns the 1-based number of
 * the first move that either fails to apply or reaches a position the book has no result for, or
 * -1 otherwise.
 */
package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;

import java.util.List;

public final class MainLineChecker {

    private MainLineChecker() {
    }

    public static int firstUnbookedMove(GameRecordBase record, OpeningBook book) {
        if (record == null || book == null) {
            return -1;
        }
        List<Move> main = record.getMoves("main");
        if (main == null || main.isEmpty()) {
            return -1;
        }
        GamePosition position = record.getStartPosition().copy();
        for (int i = 0; i < main.size(); i++) {
            Move move = main.get(i);
            try {
                position = position.applyMove(move);
            } catch (RuntimeException ex) {
                // i + 1 turns the zero-based index into a move number, so a failure at i = 2
                // returns 3.
                return i + 1;
            }
            if (book.hasResult(position) == false) {
                return i + 1;
            }
        }
        return -1;
    }
}
