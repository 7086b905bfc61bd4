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
    public int getCanonical(int code) {
        return BoardState.mirrorCode(code);
    }

    @Override
    public int pairedIndex(int dataIndex) {
        return BoardState.transposed(dataIndex);
    }

    /**
     * Turns the board round (see BoardState.mirrored): the counts change sides, each rank becomes 7
     * minus the other side's and the nibbles are reversed; sentinel ranks 7 and 0 map onto each
     * other. A seed of -1 (too many pieces) stays -1.
     */
    @Override
    public int flip(int seed) {
        if (seed < 0) return seed;
        return BoardState.pack(BoardState.extractE(seed), BoardState.extractF(seed), BoardState.extractW(seed),
                BoardState.extractX(seed), 7 - BoardState.extractG(seed), 7 - BoardState.extractY(seed),
                BoardState.reverseNibbleBits(BoardState.extractH(seed)), BoardState.reverseNibbleBits(BoardState.extractZ(seed)));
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
    public void appendNumber(StringBuilder sb, GamePosition gp, int dv, BoardGameLocalization localization) {
        // The whole units must be rounded first, because the piece count is taken from what is
        // left after them. A dv of 1450 gives score 2 and -11 pieces.
        int score = EvalRounding.roundToScore(dv);
        appendMaterialAdvantage(sb, gp, score, EvalRounding.roundToPieces(dv, score), localization);
    }
}
