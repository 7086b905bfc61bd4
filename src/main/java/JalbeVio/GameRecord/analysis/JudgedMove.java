/*
 * Immutable verdict for one played move, bundling its quality, the win chance it lost and the
 * analysed line it matched.
 */
package JalbeVio.GameRecord.analysis;

/**
 * How a played move compares with the analysis: its quality, the win chance it gives away against
 * the best line (NaN when the move is not in the analysis), and the analysed line it matches (null
 * when none).
 */
public final class JudgedMove {
    private final MoveQuality quality;
    /**
     * NaN equals nothing, itself included, so a move outside the analysis is found with
     * Double.isNaN, not with ==.
     */
    private final double deviation;
    private final Variation variation;

    public JudgedMove(MoveQuality quality, double deviation, Variation variation) {
        this.quality = quality;
        this.deviation = deviation;
        this.variation = variation;
    }

    public MoveQuality getQuality() {
        return quality;
    }

    public double getDeviation() {
        return deviation;
    }

    public Variation getVariation() {
        return variation;
    }
}
