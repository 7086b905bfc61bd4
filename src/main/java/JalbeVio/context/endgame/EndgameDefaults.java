package JalbeVio.context.endgame;

/**
 * Application-agnostic defaults for endgame-database downloads.
 */
public final class EndgameDefaults {

    /** Timeout in milliseconds. */
    public static final int TIMEOUT_MS = 2000;

    /** Endgame-database file format version. */
    public static final short FORMAT_VERSION = 1;

    /**
     * Holds only constants, so the private constructor keeps the class from being instantiated.
     */
    private EndgameDefaults() {
        // utility class — not instantiable
    }
}
