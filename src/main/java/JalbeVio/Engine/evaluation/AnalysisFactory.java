/*
 * Turns engine output into AnalysisResult objects in one of two ways: it hands a SearchTree to
 * ResultBuilder, or it walks the variations of a PositionAnalysis. For each variation, the first
 * move becomes the entry's move. The remaining moves are replayed on a copy of the position to
 * build a formatted continuation, and the variation's comment is kept as the score text. Moves are
 * written in verbose form with the game type's own formatter, so the same formatter can later
 * parse the entry text back into moves.
 */
package JalbeVio.Engine.evaluation;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.analysis.PositionAnalysis;
import JalbeVio.GameRecord.analysis.Variation;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;

/**
 * Factory that converts engine evaluation data into AnalysisResult.
 *
 * <p>
 * A SearchTree is evaluated by ResultBuilder.
 * </p>
 *
 * <p>
 * A PositionAnalysis already contains parsed engine evaluation data.
 * </p>
 */
public class AnalysisFactory
{
    private final GameType gameType;

    private final ResultBuilder analyzer;

    public AnalysisFactory(GameType gameType)
    {
        this.gameType = gameType;
        this.analyzer = new ResultBuilder(gameType);
    }

    /**
     * Analyze a SearchTree.
     */
    public AnalysisResult analyze(SearchTree tree, String engineName)
    {
        return analyzer.buildResult(tree, engineName);
    }

    /**
     * Convert a PositionAnalysis (engine evaluation output) into an AnalysisResult.
     */
    public AnalysisResult fromLine(GamePosition position, PositionAnalysis analysis, String engineName)
    {
        return fromAnnotatedLine(position, analysis, engineName, null);
    }

    public AnalysisResult fromAnnotatedLine(GamePosition position,
                                              PositionAnalysis analysis,
                                              String engineName,
                                              String focusMove)
    {
        // A missing position or analysis gives an empty result with no root FEN instead of an
        // exception.
        if (position == null || analysis == null)
            return AnalysisResult.fromFen(null);

        // The FEN is computed once and serves both as the result's root and as the root of every
        // entry.
        String fen = position.formatNotation(false);

        AnalysisResultBuilder builder =
                AnalysisResult
                        .builder(fen)
                        .setGameType(gameType)
                        .setEngineName(engineName);

        // The ply value is stored as the depth, and getSearchTime() is read as seconds: 12 becomes
        // 12000 ms.
        int maxDepth = (int) analysis.getFromPly();
        builder.setDepth(maxDepth);

        builder.setTimeMillis(analysis.getSearchTime() * 1000L);

        MoveFormatter f = gameType.getProperties().getMoveFormatter();

        for (Variation v : analysis)
        {
            if (v == null)
                continue;

            var moves = v.getMoves();
            if (moves == null || moves.isEmpty())
                continue;

            // Only the first move of a variation is required. If it is null or cannot be
            // formatted, the whole variation is dropped instead of being added as a partial entry.
            Move best = moves.getFirst();
            if (best == null)
                continue;

            String bestMove;
            try
            {
                bestMove = f.formatMove(best, position, FormatOptions.VERBOSE);
            }
            catch (Exception ex)
            {
                continue;
            }

            StringBuilder line = new StringBuilder(128);

            // Any exception while formatting or applying moves discards the whole continuation.
            // The entry is still added, with its best move and an empty line.
            try
            {
                // The continuation is replayed on a copy, so the caller's position is not
                // advanced. If the first move is not legal here, the later moves are checked
                // against the copy that was never advanced.
                GamePosition tmp = position.copy();
                if (tmp.isLegalMove(best))
                    tmp.apply(best);

                for (int i = 1; i < moves.size(); i++)
                {
                    Move m = moves.get(i);
                    // Replay stops at the first null or illegal move and keeps the prefix already
                    // formatted. For example, moves [a, b, c, d] with c illegal give a line
                    // holding only b.
                    if (m == null || !tmp.isLegalMove(m))
                        break;
                    if (!line.isEmpty())
                        line.append(' ');
                    line.append(f.formatMove(m, tmp, FormatOptions.VERBOSE));
                    tmp.apply(m);
                }
            }
            catch (Exception ignore)
            {
                // Keep first move at least
                line.setLength(0);
            }

            String score = v.getComment();
            // Entries get depth 0, so AnalysisResult.getEffectiveDepth falls back to the
            // result-level depth set above.
            int evalDepth = 0;

            builder.addEntry(
                    new JalbeVio.Engine.evaluation.MoveEntry(
                            fen,
                            bestMove,
                            line.toString(),
                            score,
                            evalDepth));
        }

        // A null or blank focus move is not stored, which leaves focus selection to the first
        // usable entry.
        if (focusMove != null && !focusMove.isBlank())
            builder.setFocusMove(focusMove);

        return builder.build();
    }

}
