/*
 * Defines six category constants with indexes 0 to 5; openings are tagged with these and filtered
 * by them through identity comparison.
 */
package JalbeVio;

import CommonLibrary.IndexedEnum;

/**
 Categories of openings.
 */

public class OpeningKind extends IndexedEnum<OpeningKind> {

    public static OpeningKind UNKNOWN = new OpeningKind(0);
    public static OpeningKind GAYP = new OpeningKind(1);
    public static OpeningKind THREE_MOVE = new OpeningKind(2);
    public static OpeningKind COMPOSED = new OpeningKind(3);
    public static OpeningKind NAMED = new OpeningKind(4);

    public static OpeningKind NAMED_TRAP = new OpeningKind(5);

    /**
     * The constructor is public, so further indexes can be created outside the listed constants.
     */
    public OpeningKind(
            int index) {
        super(index);
    }
}
