package JalbeVio.Endgame.Statistics;

/**
 * Settles on the normal or reversed outcome once one of them
 * has been recorded more than 500 times and the other never.
 */
public class OutcomeTracker {


    private int normalCount, reversedCount;

    public Outcome outcome = Outcome.UNKNOWN;

    /**
     * Anything other than NORMAL, including UNKNOWN, counts as reversed.
     */
    void recordOutcome(Outcome outcome1) {
        if (outcome1 == Outcome.NORMAL) {
            normalCount++;
        } else {
            reversedCount++;
        }
        // Once settled, a later opposite record matches neither branch, so the outcome stays until
        // reset.
        if (normalCount > 500 && reversedCount == 0) {
            this.outcome = Outcome.NORMAL;
        } else if (reversedCount > 500 && normalCount == 0) {
            this.outcome = Outcome.REVERSED;
        }
    }

    void reset() {
        outcome = Outcome.UNKNOWN;
        normalCount = 0;
        reversedCount = 0;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public int getReversedCount() {
        return reversedCount;
    }
}
