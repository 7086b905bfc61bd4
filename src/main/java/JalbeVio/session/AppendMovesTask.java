/*
 * Adds the unmatched moves as a named line once the prompt has been answered. The first unmatched
 * move goes through addVariantMoveFrom and the remaining moves are appended one by one. The
 * session is then updated and the caller's callback runs last.
 */
package JalbeVio.session;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.metadata.GameRecordBase;

import java.util.List;

/**
 * Appends the moves that no line holds yet as a new line under the name the prompt returned. The
 * new line branches from the best-matching line after its matched moves; the first unmatched move
 * starts it and the rest follow. Nothing changes when the game or tree changed while the prompt
 * was open, or when the name cannot be used.
 */
final class AppendMovesTask extends PendingAction {
    private final GameRecordBase tree;
    private final long revision;
    private final String variation;
    private final int matchLength;
    private final List<Move> moves;
    private final Runnable added;

    AppendMovesTask(final BoardGameSession session, final GameRecordBase tree,
                    final long revision, final String variation, final int matchLength,
                    final List<Move> moves, final Runnable added) {
        super(session);
        this.tree = tree;
        this.revision = revision;
        this.variation = variation;
        this.matchLength = matchLength;
        this.moves = moves;
        this.added = added;
    }

    @Override
    protected void handle(final String name) {
        // On a refusal nothing is added, nothing is marked changed and the added callback is never
        // run.
        final RefusalReason refused = session.checkVariantName(tree, revision, name);
        if (refused != null) {
            session.reportRefusal(refused);
            return;
        }
        // Move index matchLength is the first the line lacks; it starts the new line at ply
        // matchLength + 1, which inherits the matched line's result.
        session.addVariantMoveFrom(variation, moves.get(matchLength), name,
                matchLength + 1, session.getResultOf(variation));
        // Example: five moves with matchLength 2 put move 2 at ply 3 above, and this loop then
        // appends moves 3 and 4 in order; moves.get(matchLength) requires matchLength to be below
        // the list size.
        for (int i = matchLength + 1; i < moves.size(); i++) {
            tree.appendMove(name, moves.get(i));
        }
        // These steps run only after every move is in the tree: mark the change, resync the
        // variant state, move to the end of the line, and only then run the callback.
        session.markChanged();
        session.syncVariantState();
        session.goToEnd();
        added.run();
    }
}
