/*
 * Maps each rule set to a one-byte id and back. forId scans values() in declaration order, so the
 * ids must stay distinct for the lookup to be unambiguous.
 */
package JalbeVio.GameTypes.Chess;

/**
 * The rule set a chess game is played under, chosen by the game type's id: standard chess, or
 * Chess960 with its shuffled back ranks (start positions in chess960/Chess960Positions).
 */
public enum GameVariant {
    STANDARD((byte) 0),
    CHESS960((byte) 1);

    private final byte id;

    GameVariant(byte id) {
        this.id = id;
    }

    public byte getId() {
        return id;
    }

    /** Unknown ids throw IllegalArgumentException. */
    public static GameVariant forId(byte id) {
        for (GameVariant variant : values()) {
            if (variant.id == id) {
                return variant;
            }
        }
        // Only ids 0 and 1 are accepted; any other byte ends up here.
        throw new IllegalArgumentException("Unknown chess variant id: " + id);
    }
}
