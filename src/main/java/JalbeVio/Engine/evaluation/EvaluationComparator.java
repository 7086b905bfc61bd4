/*
 * Orders evaluations so the best candidate comes first. Null evaluations go last, and after them
 * SearchNode2 nodes that are not open. Book lines are then ranked by their known outcome for the
 * side to move in e1. Within a rank the higher score comes first, and a BookLine beats a non-book
 * evaluation when the two scores differ by no more than the tolerance.
 */
package JalbeVio.Engine.evaluation;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;

import java.util.Comparator;

public class EvaluationComparator<PositionType extends GamePosition, MoveType extends Move> implements
        Comparator {

    private final int tolerance;

    public EvaluationComparator(int tolerance) {
        this.tolerance = tolerance;
    }

    public int compareEvaluations(
            Evaluation<PositionType, MoveType> e1,
            Evaluation<PositionType, MoveType> e2
    ) {
        if (e1 == null && e2 == null)
            return 0;

        if (e1 == null)
            return 1;

        if (e2 == null)
            return -1;

        // The side to move is read from e1 alone, so both evaluations are ranked from that side's
        // point of view.
        boolean redToMove = e1.getPosition().isRedToMove();

        // A SearchNode2 that is not open sorts after every other non-null evaluation, and two such
        // nodes compare equal.
        if (e1 instanceof SearchNode2<?, ?> n1 && !n1.isOpen()) {
            if (
                    e2 instanceof SearchNode2<?, ?> n2
                            && !n2.isOpen()
            ) return 0;
            return 1;
        }
        if (e2 instanceof SearchNode2<?, ?> n2 && !n2.isOpen()) {
            return -1;
        }

        // Lower ranks sort first: 0 is a book line won for the side to move, 1 is a non-book or
        // unknown line, and 2 is a book line drawn or lost.
        int rank1 = outcomeRank(e1, redToMove);
        int rank2 = outcomeRank(e2, redToMove);
        if (rank1 != rank2) {
            return Integer.compare(rank1, rank2);
        }

        // within the tolerance, book lines come before other evaluations
        int order = Integer.compare(e2.getScore(), e1.getScore());
        // Example with tolerance 5: e1 scores 10 and e2 scores 12, so order is 1 and the gap is 2.
        // If e1 is a BookLine and e2 is not, the result is -1 and e1 comes first despite its lower
        // score.
        if (order != 0 &&
                Math.abs(e2.getScore() - e1.getScore()) <= tolerance
        ) {
            if (e1 instanceof BookLine &&
                    !(e2 instanceof BookLine))
                return -1;
            if (e2 instanceof BookLine &&
                    !(e1 instanceof BookLine))
                return 1;
        }
        return order;
    }

    private int outcomeRank(Evaluation<PositionType, MoveType> e, boolean isRedToMove) {
        if (e instanceof BookLine<?,?> l) {
            GameResult outcome = l.getOutcome();
            if (outcome == null)    // unknown score
                return 1;
            if (outcome.isWinFor(isRedToMove))
                return 0;
            if (outcome.isDrawn() || outcome.isWinForOpponent(isRedToMove))
                return 2;
        }
        // A book line whose outcome passes none of the tests above also gets the middle rank.
        return 1;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The casts are unchecked, so an argument that is not an Evaluation throws
        // ClassCastException.
        return compareEvaluations(
                (Evaluation<PositionType, MoveType>) o1,
                (Evaluation<PositionType, MoveType>) o2);
    }

}
