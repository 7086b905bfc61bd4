/*
 * Finds the opening of a game by looking up its main-line positions in a map from position to
 * opening, cached once per game type for the life of the process. The map is built on first
 * request, either when classify is called or earlier by preload on a background thread through
 * OpeningPreloader. Both paths go through loadClassifications, so each type's map is built once.
 * Only the rules passed on the first load for a type take effect; later calls get the cached map
 * whatever rules they pass.
 */
package JalbeVio.GameTypes;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OpeningClassifier {

    private static final Map<GameType, Map<GamePosition, Opening>> classifiers = new ConcurrentHashMap<>();

    private OpeningClassifier() {
    }

    public static Opening classify(GameType type, GameRecordBase game, OpeningKind... rules) {
        Map<GamePosition, Opening> openings = loadClassifications(type, rules);
        // Stays null when no main-line position matches.
        Opening result = null;
        // the latest position of the game that has a known opening wins
        for (Object pos : game.getVariantPositions("main")) {
            Opening o = openings.get(pos);
            if (o != null) {
                result = o;
            }
        }
        return result;
    }

    public static void preload(GameType type, OpeningKind... rules) {
        // This only sees a load that has finished; two preload calls before that each start a
        // thread, and those threads then queue on the type lock.
        if (classifiers.containsKey(type))
            return;
        Thread thread = new Thread(new OpeningPreloader(type, rules), "OpeningClassifier-preload-" + type);
        // A daemon thread does not keep the JVM running; the low priority is only a scheduling
        // hint.
        thread.setDaemon(true);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    static Map<GamePosition, Opening> loadClassifications(GameType type, OpeningKind... rules) {
        Map<GamePosition, Opening> result;
        result = classifiers.get(type);
        if (result != null)
            return result;
        // Locking on the GameType object and reading the map again makes concurrent first callers
        // wait, so only one of them builds the map.
        synchronized (type) {
            result = classifiers.get(type);
            if (result != null)
                return result;
            try {
                result = Opening.indexByPosition(type, false, rules);
            } catch (RuntimeException e) {
                result = new HashMap<>();
            }
            classifiers.put(type, result);
            return result;
        }
    }

}
