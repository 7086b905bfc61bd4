package JalbeVio.session;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.metadata.GameRecordBase;

/**
 * Game-specific checks used by the session.
 */
public interface GameRules {

    /**
     * Returns whether the rules consume the supplied user move, so the session does not play it.
     */
    boolean interceptMove(Move move, boolean promptForName);

    /**
     * Returns whether the content is read-only, as during online play.
     */
    boolean isReadOnly();

    /**
     * Returns whether the supplied record is protected from automatic removal. The default
     * implementation protects no record.
     */
    default boolean isProtected(final GameRecordBase record) {
        // Implementations must override this to protect any record.
        return false;
    }

    /**
     * Returns whether the named line may be selected.
     */
    boolean canSelectVariant(String variant);

    /** Default rules: every line selectable, no move intercepted, nothing read-only. */
    GameRules DEFAULT = new DefaultGameRules();
}
