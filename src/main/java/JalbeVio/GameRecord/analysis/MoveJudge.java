package JalbeVio.GameRecord.analysis;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.OpeningBook.OpeningBookFile;

import java.util.List;

/**
 * Judges one player's move against a cached {@link PositionAnalysis}.
 *
 * <p>A move within {@link #INACCURACY_THRESHOLD} win-chance points of the
 * analysis's best is returned as {@link MoveQuality#CORRECT_ALTERNATIVE};
 * a larger deviation is returned as {@link MoveQuality#INACCURATE}.
 */
public final class MoveJudge {
    /** Win-chance points: deviations at or below this are treated as fine. */
    public static final double INACCURACY_THRESHOLD = 5.0;

    private MoveJudge() {}

    /**
     * Judges {@code played} as the move made from {@code position}.
     *
     * @param game The game whose analysis cache is consulted.
     * @param book Optional opening book consulted when the cache has no entry.
     * @param position The position the move was played from.
     * @param played The move the player made.
     * @param kVal k-value for the score clamp and win-chance scale.
     */
    public static JudgedMove judgeMove(GameRecordBase game, OpeningBookFile book,
        GamePosition position, Move played, int kVal) {
        if (game == null || position == null || played == null) {
            return new JudgedMove(MoveQuality.NOT_IN_ANALYSIS, Double.NaN, null);
        }
        PositionAnalysis entry = findAnalysis(game, book, position);
        if (entry == null || entry.getVariationCount() == 0) {
            return new JudgedMove(MoveQuality.NOT_IN_ANALYSIS, Double.NaN, null);
        }
        List variations = entry.getVariations();
        // The first variation is taken as the best line.
        Variation best = (Variation) variations.getFirst();

        Variation match = null;
        int matchIndex = -1;
        for (int i = 0; i < variations.size(); i++) {
            Variation variation = (Variation) variations.get(i);
            // The loop stops at the first match, so a move found in several lines is judged by the
            // highest-ranked one.
            if (sameMove(position, variation.firstMove(), played)) {
                match = variation;
                matchIndex = i;
                break;
            }
        }
        if (match == null) {
            return new JudgedMove(MoveQuality.NOT_IN_ANALYSIS, Double.NaN, null);
        }
        // The top line is the best by definition, so its deviation is 0 without parsing any
        // scores.
        if (matchIndex == 0) {
            return new JudgedMove(MoveQuality.CORRECT_BEST, 0, match);
        }

        double bestScore = MoveStatistics.clampScore(parseScore(best.getComment()), kVal);
        double playedScore = MoveStatistics.clampScore(parseScore(match.getComment()), kVal);
        // The difference is taken in win chance, not raw score. Clamping at 0 means an alternative
        // scored above the best counts as no loss.
        double diff = MoveStatistics.normalizeScore(bestScore, kVal)
            - MoveStatistics.normalizeScore(playedScore, kVal);
        diff = Math.max(0, diff);
        // The test is inclusive: a deviation of exactly 5.0 is still CORRECT_ALTERNATIVE.
        if (diff <= INACCURACY_THRESHOLD) {
            return new JudgedMove(MoveQuality.CORRECT_ALTERNATIVE, diff, match);
        }
        return new JudgedMove(MoveQuality.INACCURATE, diff, match);
    }

    static PositionAnalysis findAnalysis(GameRecordBase game, OpeningBookFile book,
        GamePosition position) {
        AnalysisCache cache = game.getAnalysis();
        PositionAnalysis entry = null;
        if (cache != null) {
            entry = cache.get(position);
        }
        if (entry == null && book != null) {
            entry = book.getNode(position);
        }
        return entry;
    }

    static boolean sameMove(GamePosition position, Move first, Move second) {
        if (first == null || second == null) {
            return false;
        }
        try {
            // Comparing resulting positions lets two encodings of the same move match; each move
            // is applied to its own copy of the position.
            GamePosition afterFirst = position.copy().applyMove(first);
            GamePosition afterSecond = position.copy().applyMove(second);
            return afterFirst.equals(afterSecond);
        } catch (RuntimeException ex) {
            return false;
        }
    }

    static double parseScore(String comment) {
        if (comment == null || comment.isBlank()) {
            return 0;
        }
        if (comment.contains("win")) {
            return Double.MAX_VALUE;
        }
        if (comment.contains("loss")) {
            return Double.MIN_VALUE;
        }
        // "-M" must be tested before "M", since every comment containing "-M" also contains "M".
        if (comment.contains("-M")) {
            return Double.MIN_VALUE;
        }
        if (comment.contains("M")) {
            return Double.MAX_VALUE;
        }
        // Unparseable text scores 0, the same as a blank comment.
        try {
            return Double.parseDouble(comment);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
