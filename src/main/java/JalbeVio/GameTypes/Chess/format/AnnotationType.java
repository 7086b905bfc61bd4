/*
 * Fixed set of annotation kinds built on IndexedEnum, each constant created once with its index
 * from 0 to 5 through a private constructor.
 */
package JalbeVio.GameTypes.Chess.format;

import CommonLibrary.IndexedEnum;

public final class AnnotationType extends IndexedEnum<AnnotationType> {

    public static final AnnotationType TEXT_AFTER_MOVE = new AnnotationType(0);

    public static final AnnotationType TEXT_BEFORE_MOVE = new AnnotationType(1);

    public static final AnnotationType SYMBOL_GLYPH = new AnnotationType(2);

    public static final AnnotationType SQUARES = new AnnotationType(3);

    public static final AnnotationType ARROWS = new AnnotationType(4);

    public static final AnnotationType UNKNOWN = new AnnotationType(5);

    private AnnotationType(int index) {
        super(index);
    }

    /**
     * Delegates to the inherited getName rather than to a value held here.
     */
    @Override
    public String toString() {
        return this.getName();
    }

}
