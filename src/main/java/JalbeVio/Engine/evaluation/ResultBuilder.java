/*
 * Turns a SearchTree into an AnalysisResult keyed by the FEN of the tree's search position. Thread
 * statistics supply node count, speed, time and depth. The tree's best evaluation supplies the
 * focus move, and each evaluation in sorted order becomes one entry: a CandidateMove for a
 * BookLine, otherwise a MoveEntry with score and depth.
 */
package JalbeVio.Engine.evaluation;

import JalbeVio.Engine.search.ThreadStats;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeProperties;
import CommonLibrary.Collections.ObjectArray;

public class ResultBuilder {
    private final GameType game;

    public ResultBuilder(GameType game) {
        this.game = game;
    }

    public AnalysisResult buildResult(SearchTree tree, String engineName) {
        if (tree == null || tree.getSearchPosition() == null) {
            // A missing tree or search position yields a result built from a null FEN with no
            // statistics or entries.
            return AnalysisResult.fromFen(null);
        }

        // Flagging the tree makes getBest and getEvaluations re-sort first, so the focus move and
        // entry order follow the current scores.
        tree.markDirty();

        String fen = tree.getSearchPosition().formatNotation(false);
        AnalysisResultBuilder builder = AnalysisResult.builder(fen)
                .setGameType(game)
                .setEngineName(engineName);

        ThreadStats stats = tree.getStats();
        if (stats != null) {
            long nodes = stats.getNodes();
            long nps = stats.getScaledNodes();
            // For example, 3 seconds become 3000 ms.
            long timeMs = stats.elapsedSeconds * 1000L;

            // Zero or negative statistics are not passed on, which leaves the builder's own values
            // in place.
            if (nodes > 0) {
                builder.setPositions(nodes);
            }
            if (nps > 0) {
                builder.setPerSecond(nps);
            }
            if (timeMs > 0) {
                builder.setTimeMillis(timeMs);
            }
        }

        // The reported depth is peakDepth plus one; for example, peakDepth 7 gives 8. Only when
        // that is not positive does peakPly take its place.
        int completedDepth = stats != null ? (int) stats.peakDepth + 1 : 0;
        if (completedDepth <= 0) {
            ThreadStats peakStats = tree.getStats();
            if (peakStats != null && peakStats.peakPly > 0) {
                completedDepth = (int) peakStats.peakPly;
            }
        }
        if (completedDepth > 0) {
            builder.setDepth(completedDepth);
        }
        Evaluation bestEval = tree.getBest();
        // The focus move is the first move of the best line, formatted in that line's start
        // position.
        if (bestEval != null && bestEval.getLastMove() != null && bestEval.getPosition() != null) {
            builder.setFocusMove(
                    game.getProperties()
                            .getMoveFormatter()
                            .formatMove(
                                    bestEval.getLastMove(),
                                    bestEval.getPosition(),
                                    FormatOptions.VERBOSE));
        }

        for (Object obj : tree.getEvaluations()) {
            if (!(obj instanceof Evaluation evaluation)) {
                continue;
            }

            // Items that are not evaluations, and evaluations lacking a move or position, produce
            // no entry.
            AnalysisEntry record = createRecord(evaluation, fen);

            if (record != null) {
                builder.addEntry(record);
            }
        }

        return builder.build();
    }

    private AnalysisEntry createRecord(Evaluation evaluation, String fen) {
        Move move = evaluation.getLastMove();
        GamePosition position = evaluation.getPosition();

        if (move == null || position == null) {
            return null;
        }

        GameTypeProperties props = game.getProperties();
        MoveFormatter formatter = props.getMoveFormatter();
        String moveNotation = formatter.formatMove(move, position, FormatOptions.VERBOSE);

        // The continuation leaves out move 0, which is already in moveNotation. It formats each
        // later move in the position reached before it, separated by spaces, and stops at the
        // first null or illegal move.
        StringBuilder pvBuilder = new StringBuilder(128);
        try {
            GamePosition clone = position.copy();

            @SuppressWarnings("unchecked")
            ObjectArray<Move> moveList = evaluation.getMoves();
            if (moveList != null && !moveList.isEmpty()) {
                for (int i = 0; i < moveList.size(); i++) {
                    Move next = moveList.get(i);
                    if (next == null || !clone.isLegalMove(next)) {
                        break;
                    }

                    // The first move is only applied, so that each later move is formatted in its
                    // own position.
                    if (i == 0) {
                        clone.apply(next);
                    } else {
                        if (!pvBuilder.isEmpty()) {
                            pvBuilder.append(' ');
                        }

                        pvBuilder.append(formatter.formatMove(next, clone, FormatOptions.VERBOSE));

                        clone.apply(next);
                    }
                }
            }
        } catch (Exception ignore) {
            // Any failure while replaying empties the continuation instead of keeping part of it;
            // the entry is still built.
            pvBuilder.setLength(0);
        }

        // The score is the raw integer as text, with no scaling.
        String scoreStr = String.valueOf(evaluation.getScore());
        String continuation = pvBuilder.toString();

        if (evaluation instanceof BookLine bookLine) {
            String title = bookLine.getDescription();
            String comment = bookLine.getLine();
            int rowIndex = bookLine.getIndex();
            GameResult outcome = bookLine.getOutcome();

            return new CandidateMove(fen, moveNotation, continuation, title, comment, rowIndex, outcome);
        }

        // Search depth is filled only for SearchNode2. Other evaluations report 0.
        int depth = 0;
        if (evaluation instanceof SearchNode2 searchNode) {
            depth = searchNode.getDepth();
        }

        return new MoveEntry(fen, moveNotation, continuation, scoreStr, depth);
    }
}
