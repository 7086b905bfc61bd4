/*
 * Immutable pair of a game record and a line name, so that a single line of a game can be passed
 * around as one value.
 */
package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameRecordBase;

/**
 * A line of a game: the game and the name of the line ("main" for the main line).
 */
public class GameVariationRef {
    private final GameRecordBase game;
    private final String variationName;

    public GameVariationRef(GameRecordBase game, String variationName) {
        this.game = game;
        this.variationName = variationName;
    }

    public GameRecordBase getGame() {
        return game;
    }

    public String getVariationName() {
        return variationName;
    }
}
