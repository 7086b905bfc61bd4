package JalbeVio.GameRecord.analysis;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.OpeningBook.OpeningBookFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a game's main line, pairing each move with the engine's evaluation
 * before and after it, and flags moves that lose at least a threshold of
 * win chance as "critical moves."
 */
public final class MoveStatistics {

    public static final int MIN_SAMPLE_COUNT = 10;

    public static final double WIN_SCALE = 20.0;

    public static final int CRITICAL_MOVE_LIMIT = 12;

    private MoveStatistics() {
    }

    /**
     * Threshold is in win-chance points and compared with >=, so 0 makes every evaluated move
     * critical. Never returns null: a null game gets empty stats, and a missing line or
     * evaluations gives zero counts and NaN accuracies.
     */
    public static AnalysisResult analyzeLine(GameRecordBase game, OpeningBookFile book, double threshold, int kVal) {
        ArrayList<CriticalMove> critical = new ArrayList<>();
        if (game == null) {
            Stats stats = Stats.empty();
            return new AnalysisResult(stats, critical);
        }

        List<Move> mainLine = game.getMoves("main");
        int totalMoves = mainLine == null ? 0 : mainLine.size() + 1; // include start position
        AnalysisCache cache = game.getAnalysis();
        // && binds tighter than ||, so this returns when there is neither cache nor book, or when
        // the main line is missing or empty.
        if (cache == null && book == null || totalMoves <= 1) {
            Stats stats = new Stats(0, totalMoves, 0, 0, Double.NaN, Double.NaN);
            return new AnalysisResult(stats, critical);
        }

        int evalNodeCount = 0;
        int deepestSearchPly = 0;
        int criticalMoveCount = 0;
        double lightWinChanceSum = 0;
        int evaluatedLight = 0;
        double darkWinChanceSum = 0;
        int evaluatedDark = 0;

        GamePosition position = game.getStartPosition().copy();
        // A missing evaluation stays null and only stops the pairwise checks; node count and
        // deepest ply still include every position that was found.
        Evaluation previousEvaluation = lookupEval(position, cache, book);
        if (previousEvaluation != null) {
            evalNodeCount++;
            deepestSearchPly = Math.max(deepestSearchPly, previousEvaluation.getPly());
        }

        for (int ply = 0; ply < mainLine.size(); ply++) {
            Move move = mainLine.get(ply);
            GamePosition nextPosition = position.applyMove(move);
            Evaluation nextEvaluation = lookupEval(nextPosition, cache, book);
            if (nextEvaluation != null) {
                evalNodeCount++;
                deepestSearchPly = Math.max(deepestSearchPly, nextEvaluation.getPly());
            }

            // A move counts toward accuracy and criticality only when both surrounding positions
            // were evaluated.
            if (previousEvaluation != null && nextEvaluation != null) {
                double evalMover = clampScore(previousEvaluation.getScore(), kVal);
                double evalMoverAfter = clampScore(nextEvaluation.getScore(), kVal);

                double deviation = winChanceLoss(evalMover, evalMoverAfter, kVal);

                boolean isLightMove = position.getColour() == Colour.Light;
                // A lossless move scores 100 and a 10-point loss scores about 63.6; large losses
                // floor at 0.
                double moveWinChance = cpToWinChance(deviation);
                if (isLightMove) {
                    lightWinChanceSum += moveWinChance;
                    evaluatedLight++;
                } else {
                    darkWinChanceSum += moveWinChance;
                    evaluatedDark++;
                }

                if (deviation >= threshold) {
                    criticalMoveCount++;

                    Colour player = isLightMove ? Colour.Light : Colour.Dark;

                    double opportunityEval = -(evalMover + evalMoverAfter);

                    GamePosition before = position.copy();
                    Move bestMove = previousEvaluation.getMove();
                    // ply + 1 gives a 1-based move number.
                    critical.add(new CriticalMove(
                        game, ply + 1, player, before,
                        move, bestMove, evalMover, evalMoverAfter,
                        opportunityEval, deviation
                    ));
                }
            }

            position = nextPosition;
            // A null here makes the next move's pair check fail as well.
            previousEvaluation = nextEvaluation;
        }

        // NaN rather than 0 when a side has no evaluated moves, so missing data isn't read as 0%
        // accuracy.
        double lightAccuracy = evaluatedLight == 0
            ? Double.NaN
            : lightWinChanceSum / evaluatedLight;
        double darkAccuracy = evaluatedDark == 0
            ? Double.NaN
            : darkWinChanceSum / evaluatedDark;

        Stats stats = new Stats(
            evalNodeCount,
            totalMoves,
            deepestSearchPly,
            criticalMoveCount,
            lightAccuracy,
            darkAccuracy
        );

        return new AnalysisResult(stats, critical);
    }

    public static Stats getStats(GameRecordBase game, OpeningBookFile book, double threshold, int kVal) {
        return analyzeLine(game, book, threshold, kVal).getStats();
    }

    public static List<CriticalMove> getCriticalMoves(GameRecordBase game, OpeningBookFile book, double threshold, int kVal) {
        return analyzeLine(game, book, threshold, kVal).getCriticalMoves();
    }

    public static List<CriticalMove> analyzeLines(List<GameRecordBase> games,
        OpeningBookFile book,
        double threshold,
        int kVal) {

        ArrayList<CriticalMove> out = new ArrayList<>();
        if (games == null) {
            return out;
        }

        for (GameRecordBase game : games) {
            List<CriticalMove> moves = getCriticalMoves(game, book, threshold, kVal);
            out.addAll(moves);
        }

        return out;
    }

    /**
     * True when the result known at {@code post} satisfies
     * {@link GameResult#isWinForOpponent} for the side to move there, and the
     * result at {@code pre} (if any) did not already satisfy
     * {@link GameResult#isWinFor} for the side to move at {@code pre}.
     */
    public static boolean isWinningTransition(ResultLookup lookup,
        GamePosition pre, GamePosition post) {
        if (lookup == null) {
            return false;
        }
        // Post is checked first, so pre is only looked up when the move reached a decided result.
        GameResult postResult = lookup.resultAt(post);
        if (postResult == null) {
            return false;
        }
        if (!postResult.isWinForOpponent(post.isRedToMove())) {
            return false;
        }
        // Only a transition counts: if pre was already decided, this move didn't decide it.
        GameResult preResult = lookup.resultAt(pre);
        boolean preAlreadyLost = preResult != null
            && preResult.isWinFor(pre.isRedToMove());
        return !preAlreadyLost;
    }

    private static Evaluation lookupEval(GamePosition position, AnalysisCache cache, OpeningBookFile book) {
        PositionAnalysis entry = null;
        if (cache != null) {
            entry = cache.get(position);
        }
        if (entry == null && book != null) {
            entry = book.getNode(position);
        }
        if (entry == null) {
            return null;
        }

        double score = entry.getScore();
        // The cast truncates any fractional part.
        int ply = (int) entry.getFromPly();

        Move bestMove = bestMoveOf(entry);

        return new Evaluation(score, ply, bestMove);
    }

    /**
     * The result is in win-chance points and never negative, so an improving move gives 0. For
     * example, eval 0 and evalAfter 0 both map to 50, giving a loss of 0.
     */
    public static double winChanceLoss(double eval, double evalAfter, int kVal) {
        // Drop in the mover's win chance; the score after the move is seen from
        // the opponent's side, so it is negated first.
        double moverWinChance = normalizeScore(eval, kVal);
        double afterMoverAbs = -evalAfter;
        double afterMoverWinChance = normalizeScore(afterMoverAbs, kVal);
        double loss = moverWinChance - afterMoverWinChance;
        return Math.max(0, loss);
    }

    static double cpToWinChance(double deviation) {
        double winChance = 103.1668 * Math.exp(-0.04354 * deviation) - 3.1668;
        if (winChance < 0) {
            return 0;
        }
        if (winChance > 100) {
            return 100;
        }
        return winChance;
    }

    public static double normalizeScore(double score, int kVal) {
        // Maps a score into (0, 100), with 0 mapping to 50. The score is divided by kVal, so kVal
        // must be nonzero.
        return 50 + 50 * (2 / (1 + Math.exp(-0.00368208 * (score / kVal * 100))) - 1);
    }

    /** Clamps a score to +-10*k; the MAX_VALUE/MIN_VALUE sentinels map to the bounds. */
    static double clampScore(double s, int k) {
        // With k = 100 the bound is ±1000.
        double bound = 10 * k;
        if (s >= bound || s == Double.MAX_VALUE) {
            return bound;
        }
        if (s <= -bound || s == Double.MIN_VALUE) {
            return -bound;
        }
        return s;
    }

    static Move bestMoveOf(PositionAnalysis entry) {
        // The count is checked before the list is fetched; both empty paths yield null.
        if (entry == null || entry.getVariationCount() == 0) {
            return null;
        }
        List variations = entry.getVariations();
        if (variations.isEmpty()) {
            return null;
        }
        Variation top = (Variation) variations.getFirst();
        if (top.getMoves() == null || top.getMoves().isEmpty()) {
            return null;
        }
        return top.firstMove();
    }

    /**
     * Counts over one analysed line: evaluated positions, positions in the line (start included),
     * the deepest search ply, critical moves, and each side's average win chance kept per move
     * (NaN when that side has no evaluated move).
     */
    public static final class Stats {
        private final int evalNodeCount;
        private final int totalMoves;
        private final int deepestSearchPly;
        private final int criticalMoveCount;
        private final double lightAccuracy;
        private final double darkAccuracy;

        public Stats(int evalNodeCount, int totalMoves, int deepestSearchPly, int criticalMoveCount,
                     double lightAccuracy, double darkAccuracy) {
            this.evalNodeCount = evalNodeCount;
            this.totalMoves = totalMoves;
            this.deepestSearchPly = deepestSearchPly;
            this.criticalMoveCount = criticalMoveCount;
            this.lightAccuracy = lightAccuracy;
            this.darkAccuracy = darkAccuracy;
        }

        /** No positions, no evaluations, unknown accuracies. */
        public static Stats empty() {
            return new Stats(0, 0, 0, 0, Double.NaN, Double.NaN);
        }

        public int getEvalNodeCount() { return evalNodeCount; }

        public int getTotalMoves() { return totalMoves; }

        public int getDeepestSearchPly() { return deepestSearchPly; }

        public int getCriticalMoveCount() { return criticalMoveCount; }

        public double getLightAccuracy() { return lightAccuracy; }

        public double getDarkAccuracy() { return darkAccuracy; }
    }

    /**
     * A move that lost at least the threshold of win chance: the game, its 1-based move number,
     * the side that played it, the position before it, the move and the engine's best move, the
     * mover's evaluations before and after, the evaluation the mover missed, and the loss.
     */
    public static final class CriticalMove {
        private final GameRecordBase game;
        private final int moveNumber;
        private final Colour player;
        private final GamePosition position;
        private final Move move;
        private final Move bestMove;
        private final double evalBefore;
        private final double evalAfter;
        private final double opportunityEval;
        private final double deviation;

        public CriticalMove(GameRecordBase game, int moveNumber, Colour player, GamePosition position, Move move,
                            Move bestMove, double evalBefore, double evalAfter, double opportunityEval, double deviation) {
            this.game = game;
            this.moveNumber = moveNumber;
            this.player = player;
            this.position = position;
            this.move = move;
            this.bestMove = bestMove;
            this.evalBefore = evalBefore;
            this.evalAfter = evalAfter;
            this.opportunityEval = opportunityEval;
            this.deviation = deviation;
        }

        public GameRecordBase getGame() { return game; }

        public int getMoveNumber() { return moveNumber; }

        public Colour getPlayer() { return player; }

        public GamePosition getPosition() { return position; }

        public Move getMove() { return move; }

        public Move getBestMove() { return bestMove; }

        public double getEvalBefore() { return evalBefore; }

        public double getEvalAfter() { return evalAfter; }

        public double getOpportunityEval() { return opportunityEval; }

        public double getDeviation() { return deviation; }
    }

    /**
     * The stats of a line together with its critical moves.
     */
    public static final class AnalysisResult {
        private final Stats stats;
        private final List<CriticalMove> criticalMoves;

        public AnalysisResult(Stats stats, List<CriticalMove> criticalMoves) {
            this.stats = stats;
            this.criticalMoves = criticalMoves;
        }

        public Stats getStats() { return stats; }

        public List<CriticalMove> getCriticalMoves() { return criticalMoves; }
    }

    /**
     * What the analysis says about one position: the score for the side to move, the ply the
     * analysis starts from, and the best move (null when none is known).
     */
    static final class Evaluation {
        private final double score;
        private final int ply;
        private final Move move;

        Evaluation(double score, int ply, Move move) {
            this.score = score;
            this.ply = ply;
            this.move = move;
        }

        double getScore() { return score; }

        int getPly() { return ply; }

        Move getMove() { return move; }
    }
}
