// Stands in for outside code (ApplicationFramework): the application-wide settings of one game,
// one shared instance per game id.
package ApplicationFramework;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppSettings {
    private static final ConcurrentMap<Byte, AppSettings> byGame = new ConcurrentHashMap<>();

    private final byte gameId;

    private AppSettings(byte gameId) {
        this.gameId = gameId;
    }

    /** The settings of the game with the given id; every call for one id returns the same instance. */
    public static AppSettings forGameType(byte gameId) {
        return byGame.computeIfAbsent(gameId, AppSettings::new);
    }

    public byte getGameId() {
        return gameId;
    }
}
