package JalbeVio.session;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.metadata.GameRecordBase;

/**
 * Game-specific checks used by the session.
 */
public interface GameRules {

    /**
     * Returns whether the supplied move is legal.
     */
    boolean isMoveLegal(Move move, boolean checkOver);

    /**
     * Returns whether the game is over.
     */
    boolean isGameOver();

    /**
     * Returns whether the supplied record is accepted. The default
     * implementation rejects all records.
     */
    default boolean canRecord(final GameRecordBase record) {
        // Implementations must override this to accept any record.
        return false;
    }

    /**
     * Returns whether the supplied string is allowed.
     */
    boolean isAllowed(String flag);

    /** Default rules: every string allowed, no move legal. */
    GameRules DEFAULT = new DefaultGameRules();
}
