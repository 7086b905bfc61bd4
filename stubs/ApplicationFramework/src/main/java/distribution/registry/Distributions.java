// Stands in for outside code (distribution.registry): the distributions that are published.
package distribution.registry;

public final class Distributions {
    /** Syzygy 3-, 4- and 5-piece tablebases. */
    public static final Distribution SYZYGY_345 = new Distribution("3-4-5");
    /** Syzygy 6-piece WDL tablebases. */
    public static final Distribution SYZYGY_6WDL = new Distribution("6-wdl");

    private Distributions() {
    }
}
