package JalbeVio.GameRecord.analysis;

import CommonLibrary.IndexedEnum;

/**
 * How a played move was judged against the cached analysis of its position.
 */
public final class MoveQuality extends IndexedEnum<MoveQuality> {
    /**
     * Ordinals run from the best judgement to "not found"; toString shows the label supplied by
     * IndexedEnum.
     */
    public static final MoveQuality CORRECT_BEST = new MoveQuality(0);
    public static final MoveQuality CORRECT_ALTERNATIVE = new MoveQuality(1);
    public static final MoveQuality INACCURATE = new MoveQuality(2);
    public static final MoveQuality NOT_IN_ANALYSIS = new MoveQuality(3);

    private MoveQuality(int ordinal) {
        super(ordinal);
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
