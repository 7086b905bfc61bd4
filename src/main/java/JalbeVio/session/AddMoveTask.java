/*
 * Finishes a move entry once the naming prompt has been answered. handle receives the name and
 * checks it against the tree and the revision captured when the prompt opened. If the check
 * passes, it adds the single move. The insert ply and the result are used exactly as captured;
 * they are not read again.
 */
package JalbeVio.session;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.metadata.GameRecordBase;

/**
 * Adds the user's move as a new line under the name the prompt returned, unless the game, the
 * rules or the tree changed while the prompt was open, or the name cannot be used.
 */
final class AddMoveTask extends PendingAction {
    private final GameRecordBase tree;
    private final long startRevision;
    private final String variationName;
    private final int insertPly;
    private final Move move;
    private final GameResult result;

    AddMoveTask(final BoardGameSession session, final GameRecordBase tree,
                final long startRevision, final String variationName,
                final int insertPly, final Move move, final GameResult result) {
        super(session);
        this.tree = tree;
        this.startRevision = startRevision;
        this.variationName = variationName;
        this.insertPly = insertPly;
        this.move = move;
        this.result = result;
    }

    @Override
    protected void handle(final String name) {
        // A null reason means the name, the tree and the captured revision are all still
        // acceptable; any other value stops the add.
        final RefusalReason refused = session.checkVariantName(tree, startRevision, name);
        if (refused != null) {
            // The refusal is reported and the tree is left unchanged.
            session.reportRefusal(refused);
            return;
        }
        // The new line branches from the line that was selected when the move was entered.
        session.addVariantMoveFrom(variationName, move, name, insertPly, result);
    }
}
