/*
 * Package-private, unchangeable record of one book move for the book-move report: every field is
 * set once in the constructor and read only through its getter, with no checks on null or range.
 */
package JalbeVio.Engine;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;

/**
 * A book move copied out of the opening book for the book-move report: the move, its notation,
 * its rank and weight in the book, the label and comment of its source line and its result.
 */
class OpeningCandidate
{
    private final Move move;
    private final String notation;
    private final int rank;
    private final int weight;
    private final String label;
    private final String annotation;
    private final GameResult result;

    /**
     * Stores every argument unchanged, including a null label, annotation or result and any int
     * for rank and weight.
     */
    OpeningCandidate(Move move, String notation, int rank, int weight, String label, String annotation, GameResult result)
    {
        this.move = move;
        this.notation = notation;
        this.rank = rank;
        this.weight = weight;
        this.label = label;
        this.annotation = annotation;
        this.result = result;
    }

    Move getMove() { return move; }

    String getNotation() { return notation; }

    int getRank() { return rank; }

    int getWeight() { return weight; }

    String getLabel() { return label; }

    String getAnnotation() { return annotation; }

    GameResult getResult() { return result; }
}
