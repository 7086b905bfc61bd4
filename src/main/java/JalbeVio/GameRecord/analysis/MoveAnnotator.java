package JalbeVio.GameRecord.analysis;

import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.OpeningBookFile;

import java.util.List;

/**
 * Writes NAG-style annotations onto a game's main line, based on the
 * win chance lost by each move (see {@link MoveStatistics#winChanceLoss}).
 *
 * <p>A move that already carries an annotation (see {@link #hasAnnotation})
 * is never re-annotated, and a move whose evaluations can't be found in the
 * supplied {@link AnalysisCache}/{@link OpeningBookFile} only gets an
 * annotation through the {@link ResultLookup} check.
 */
public final class MoveAnnotator {

    /** "?!" threshold: 5+ win-chance points lost -> Dubious move. */
    public static final double SMALL_LOSS_THRESHOLD = 5.0;
    /** "?" threshold: 10+ win-chance points lost -> Mistake. */
    public static final double MEDIUM_LOSS_THRESHOLD = 10.0;
    /** "??" threshold: 20+ win-chance points lost -> Blunder. */
    public static final double LARGE_LOSS_THRESHOLD = 20.0;

    public static final int NAG_GOOD_MOVE = 1; // "!"
    public static final int NAG_MISTAKE = 2;   // "?"
    public static final int NAG_BLUNDER = 4;   // "??"
    public static final int NAG_DUBIOUS = 6;   // "?!"

    /**
     * Any MoveCode whose code lies from 1 to 6 counts as an existing annotation, including the
     * codes between the named ones.
     */
    private static final int MIN_ANNOTATION = NAG_GOOD_MOVE;
    private static final int MAX_ANNOTATION = NAG_DUBIOUS;

    private MoveAnnotator() {
    }

    /** Annotates one game's "main" line without a {@link ResultLookup}. */
    public static int annotateGame(GameRecordBase game, GameType gameType,
        OpeningBookFile book, int kVal) {
        return annotateGame(game, gameType, book, kVal, (ResultLookup) null);
    }

    /**
     * Annotates one game's "main" line, adding {@code resultLookup}'s winning-
     * transition check on top of the evaluation-delta model — see
     * {@link MoveStatistics#isWinningTransition}.
     *
     * @return count of moves annotated (0 if the game has no usable analysis/resultLookup).
     */
    public static int annotateGame(GameRecordBase game, GameType gameType,
        OpeningBookFile book, int kVal, ResultLookup resultLookup) {
        if (game == null || gameType == null) {
            return 0;
        }
        List<Move> mainLine = game.getMoves("main");
        if (mainLine == null || mainLine.isEmpty()) {
            return 0;
        }

        AnalysisCache cache = game.getAnalysis();
        // With no cache, no book and no lookup, nothing can produce a code, so the game is skipped
        // before the move-code table is read.
        if (cache == null && book == null && resultLookup == null) {
            return 0;
        }
        MoveCode[] moveCodes = gameType.getProperties().getMoveCodes();
        if (moveCodes == null || moveCodes.length == 0) {
            return 0;
        }

        int annotated = 0;
        GamePosition position = game.getStartPosition().copy();
        // A NaN here means the start position is in neither cache nor book; it is carried into
        // previousScore, so the first move gets no delta check.
        double previousScore = evaluate(position, cache, book);
        for (Move move : mainLine) {
            GamePosition next = position.applyMove(move);
            double nextScore = evaluate(next, cache, book);
            // Keep an existing annotation rather than overwriting it.
            if (!hasAnnotation(move)) {
                int code = 0;
                // Both ends must be evaluated, so one missing position skips the delta model for
                // both moves that touch it.
                if (!Double.isNaN(previousScore) && !Double.isNaN(nextScore)) {
                    code = nagFor(MoveStatistics.winChanceLoss(
                        MoveStatistics.clampScore(previousScore, kVal),
                        MoveStatistics.clampScore(nextScore, kVal), kVal));
                }
                // This runs after the delta model, so a move that reaches a decided result is
                // marked a blunder whatever milder code it had.
                if (MoveStatistics.isWinningTransition(resultLookup, position, next)) {
                    code = NAG_BLUNDER;
                }
                if (code != 0) {
                    MoveCode annotation = findByNag(moveCodes, code);
                    // The fallback is skipped when the wanted code is already the mistake, since
                    // that search just failed.
                    if (annotation == null && code != NAG_MISTAKE) {
                        // this GameType's move-code table lacks the code we want;
                        // fall back to the plain mistake annotation.
                        annotation = findByNag(moveCodes, NAG_MISTAKE);
                    }
                    // If the table has neither code, the move stays unannotated and isn't counted.
                    if (annotation != null) {
                        move.addShape(annotation);
                        annotated++;
                    }
                }
            }
            // This advances even for moves skipped as already annotated, so later deltas still
            // compare consecutive positions.
            position = next;
            previousScore = nextScore;
        }
        return annotated;
    }

    public static int annotateGame(GameCollection collection, GameType gameType,
        OpeningBookFile book, int kVal) {
        return annotateGame(collection, gameType, book, kVal, (ResultLookup) null);
    }

    /**
     * Annotates every game in {@code collection} in place, one game at a time
     * through {@link #annotateGame(GameRecordBase, GameType, OpeningBookFile, int,
     * ResultLookup)}.
     *
     * @return total moves annotated across the whole collection
     */
    public static int annotateGame(GameCollection collection, GameType gameType,
        OpeningBookFile book, int kVal, ResultLookup resultLookup) {
        if (collection == null) {
            return 0;
        }
        int annotated = 0;
        // A null record or a null gameType makes the per-game call return 0 instead of failing.
        for (GameRecordBase record : collection.getGames()) {
            annotated += annotateGame(record, gameType, book, kVal, resultLookup);
        }
        return annotated;
    }

    /** Score of {@code pos} from the cache, else from the book; NaN if neither has it. */
    private static double evaluate(GamePosition pos, AnalysisCache cache, OpeningBookFile book) {
        PositionAnalysis entry = null;
        // The cache wins over the book when both hold the position.
        if (cache != null) {
            entry = cache.get(pos);
        }
        if (entry == null && book != null) {
            entry = book.getNode(pos);
        }
        if (entry == null) {
            return Double.NaN;
        }
        return entry.getScore();
    }

    /**
     * Thresholds are tested from largest down. For example, 12.0 gives NAG_MISTAKE and 4.9 gives
     * 0. NaN also gives 0, because every comparison with it is false.
     */
    public static int nagFor(double lossPoints) {
        if (lossPoints >= LARGE_LOSS_THRESHOLD) {
            return NAG_BLUNDER;
        }
        if (lossPoints >= MEDIUM_LOSS_THRESHOLD) {
            return NAG_MISTAKE;
        }
        if (lossPoints >= SMALL_LOSS_THRESHOLD) {
            return NAG_DUBIOUS;
        }
        return 0;
    }

    private static boolean hasAnnotation(Move move) {
        // Shapes may hold other kinds of objects; only MoveCode instances are checked.
        List shapes = move.getShapes();
        if (shapes == null) {
            return false;
        }
        for (Object shape : shapes) {
            if (shape instanceof MoveCode mc) {
                int code = mc.getCode();
                if (code >= MIN_ANNOTATION && code <= MAX_ANNOTATION) {
                    return true;
                }
            }
        }
        return false;
    }

    private static MoveCode findByNag(MoveCode[] moveCodes, int code) {
        for (MoveCode mc : moveCodes) {
            // The first match in table order wins, and null slots are skipped.
            if (mc != null && mc.getCode() == code) {
                return mc;
            }
        }
        return null;
    }
}
