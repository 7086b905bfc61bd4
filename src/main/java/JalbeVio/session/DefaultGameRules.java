package JalbeVio.session;

import JalbeVio.GameRecord.Move.Move;

/**
 * Default {@link GameRules}: intercepts no move, allows every line and
 * never makes the content read-only.
 */
class DefaultGameRules implements GameRules {
    /**
     * No move is intercepted, whatever promptForName is, so every move reaches the session.
     */
    @Override public boolean interceptMove(final Move move, final boolean promptForName) { return false; }
    @Override public boolean canSelectVariant(final String variant) { return true; }
    @Override public boolean isReadOnly() { return false; }
}
