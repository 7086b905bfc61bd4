package JalbeVio.session;

import JalbeVio.GameRecord.Move.Move;

/**
 * Default {@link GameRules}: rejects every move, allows every string and
 * never reports the game as over.
 */
class DefaultGameRules implements GameRules {
    /**
     * Every move is rejected, whatever checkOver is, so nothing can be played under these rules.
     */
    @Override public boolean isMoveLegal(final Move move, final boolean checkOver) { return false; }
    @Override public boolean isAllowed(final String flag) { return true; }
    @Override public boolean isGameOver() { return false; }
}
