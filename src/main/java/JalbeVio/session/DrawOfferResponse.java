/*
 * Both answers first run refusalReason, which compares the cursor's variations object, the session
 * revision and the read-only flag against values captured when the prompt was built. On any
 * mismatch the answer is only logged, if a log exists, and dropped. Otherwise resume stores a
 * drawn result under variantName, and cancel calls requestEngineMove, but only in PLAY mode.
 */
package JalbeVio.session;

import JalbeVio.AppMode;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.metadata.GameRecordBase;

/**
 * 和棋提议对话框的续作：接受则以和棋记账；拒绝时若处于对弈模式则分析当前局面。
 * 若对局已更换、棋局树已变化或在线对局禁止本地修改，则只记录日志。
 */
final class DrawOfferResponse implements Continuation {

    /**
     * Compared by identity (!=) with session.cursor.variations, so an equal but distinct object
     * still counts as another game.
     */
    private final GameRecordBase expectedNode;
    private final String variantName;
    /**
     * Snapshot of session.getRevision() taken when the prompt opened; any revision change makes
     * the answer stale.
     */
    private final long expectedRevision;
    final BoardGameSession session;

    DrawOfferResponse(BoardGameSession session,
                          GameRecordBase expectedNode,
                          String variantName,
                          long expectedRevision) {
        this.session = session;
        this.expectedNode = expectedNode;
        this.variantName = variantName;
        this.expectedRevision = expectedRevision;
    }

    @Override
    public void resume() {
        String staleness = refusalReason();
        if (staleness != null) {
            if (session.context.getLog() != null) {
                session.context.getLog().log(
                        "Draw offer acceptance refused: " + staleness);
            }
            return;
        }
        // variantName chooses which result receives DRAWN; markChanged and refreshGameLabel follow
        // the change.
        session.setResultOf(variantName, GameResult.DRAWN);
        session.markChanged();
        session.refreshGameLabel();
    }

    @Override
    public void cancel() {
        String staleness = refusalReason();
        if (staleness != null) {
            if (session.context.getLog() != null) {
                session.context.getLog().log(
                        "Draw offer refusal ignored: " + staleness);
            }
            return;
        }
        if (session.context.getSettings().MODE.get() == AppMode.PLAY) {
            session.requestEngineMove();
        }
    }

    /**
     * 返回应忽略作答的原因，否则为 {@code null}。
     */
    private String refusalReason() {
        // Checks run in this order and the first mismatch is the reason reported, e.g. a changed
        // game is reported even if the revision also differs.
        if (session.cursor.variations != expectedNode) {
            return "another game is current";
        }
        if (session.getRevision() != expectedRevision) {
            return "the game tree changed while the prompt was open";
        }
        if (session.rules.isReadOnly()) {
            return "online play blocks local mutation";
        }
        return null;
    }
}
