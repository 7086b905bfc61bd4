/*
 * Keeps an endgame's material key private behind getKey and shows its description through
 * toString, so a list of types displays the description text.
 */
package JalbeVio.Endgame.solver;

/**
 * An endgame a solver can set up, named by its material key (for example "KQvK", attacker before
 * the 'v', defender after it) with a text for display.
 */
public final class EndgameType {
    private final String key;
    public final String description;

    public EndgameType(String key, String description) {
        this.key = key;
        this.description = description;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return description;
    }
}
