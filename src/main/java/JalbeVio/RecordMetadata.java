package JalbeVio;

/**
 * Metadata of a player record kept by {@link PlayerDirectory}: the engine, opening, middlegame
 * and endgame notes, the play style, the GitHub reference, and whether the player is historical.
 */
public record RecordMetadata(String engine, String opening, String middlegame, String endgame,
                             String playStyle, String github, boolean historical) {
}
