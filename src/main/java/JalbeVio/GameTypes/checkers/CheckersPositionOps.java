package JalbeVio.GameTypes.checkers;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.base.PositionOps;
import JalbeVio.GameTypes.Positions.BoardState;
import JalbeVio.Settings.BoardGameLocalization;

/**
 * Checkers-specific position operations, delegating to {@link BoardState}.
 */
public class CheckersPositionOps extends PositionOps {
    /**
     * Every method forwards to a static BoardState method, so this object holds no state of its
     * own.
     */
    @Override
    public int evaluateCounts(int wm, int bm, int wk, int bk) {
        return BoardState.evaluateCounts(wm, bm, wk, bk);
    }

    @Override
    public int directoryKey(int index) {
        return BoardState.directoryKey(index);
    }

    @Override
    public int fileKey(int index) {
        return BoardState.fileKey(index);
    }

    @Override
    public int mirrorCode(int design) {
        return BoardState.mirrorCode(design);
    }

    @Override
    public int transposed(int dataIndex) {
        return BoardState.transposed(dataIndex);
    }

    @Override
    public int symmetricKey(int dataIndex, int tableLevel) {
        return BoardState.symmetricKey(dataIndex, tableLevel);
    }

    @Override
    public int packPair(int dr, int maxDepth) {
        return BoardState.packPair(dr, maxDepth);
    }

    @Override
    public void appendMaterialAdvantage(StringBuilder sb, GamePosition gp, int dv, BoardGameLocalization lte) {
        // The whole units must be rounded first, because the piece count is taken from what is
        // left after them. A dv of 1450 gives score 2 and -11 pieces.
        int score = EvalRounding.roundToScore(dv);
        appendScore(sb, gp, score, EvalRounding.roundToPieces(dv, score), lte);
    }
}
