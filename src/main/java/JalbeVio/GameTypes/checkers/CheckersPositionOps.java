package JalbeVio.GameTypes.checkers;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.draughts2.EndgameEvaluator;
import JalbeVio.GameTypes.Positions.BoardState;
import JalbeVio.Settings.BoardGameLocalization;

/**
 * Checkers-specific position operations, delegating to {@link BoardState}.
 */
public class CheckersPositionOps extends EndgameEvaluator {
    /**
     * Every method forwards to a static BoardState method, so this object holds no state of its
     * own.
     */
    @Override
    public int evaluateCounts(int wm, int bm, int wk, int bk) {
        return BoardState.packSetup(wm, bm, wk, bk);
    }

    @Override
    public int toSliceIndex(int index) {
        return BoardState.directoryKey(index);
    }

    @Override
    public int toOffsetIndex(int index) {
        return BoardState.fileKey(index);
    }

    @Override
    public int getCanonical(int design) {
        return BoardState.mirrorCode(design);
    }

    @Override
    public int pairedIndex(int dataIndex) {
        return BoardState.transposed(dataIndex);
    }

    @Override
    public int getEquivalent(int dataIndex, int tableLevel) {
        return BoardState.symmetricKey(dataIndex, tableLevel);
    }

    @Override
    public int rangeOffset(int dr, int maxDepth) {
        return BoardState.packPair(dr, maxDepth);
    }

    @Override
    public void appendNumber(StringBuilder sb, GamePosition gp, int dv, BoardGameLocalization lte) {
        // The whole units must be rounded first, because the piece count is taken from what is
        // left after them. A dv of 1450 gives score 2 and -11 pieces.
        int score = EvalRounding.roundToScore(dv);
        appendMaterialAdvantage(sb, gp, score, EvalRounding.roundToPieces(dv, score), lte);
    }
}
