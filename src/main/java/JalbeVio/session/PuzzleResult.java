/*
 * Declared from wrong to solved, so the ordinals rise with progress.
 */
package JalbeVio.session;

/**
 * Outcome of a puzzle answer: wrong, right with more to play, or right and the puzzle solved.
 */
public enum PuzzleResult {
    INCORRECT,
    CORRECT,
    COMPLETE
}
