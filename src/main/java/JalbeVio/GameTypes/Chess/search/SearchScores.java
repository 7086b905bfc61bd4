/*
 * Move-ordering scores that scoreMove assigns and nextMove sorts by, highest first.
 */
package JalbeVio.GameTypes.Chess.search;

// Move-ordering score constants.
final class SearchScores {
    static final int principalScore = 1_000_000;
    static final int captureScore = 100_000;
    /**
     * Also the cutoff below which nextMove applies late move count pruning.
     */
    static final int killerScore = 50_000;
    static final int counterMoveScore = 49_999;
    /**
     * History scores are capped here so quiet moves stay below counter-moves.
     */
    static final int maxHistoryScore = 49_998;
}
