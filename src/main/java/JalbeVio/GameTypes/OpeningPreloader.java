/*
 * Task for the preload thread: it fills OpeningClassifier's cache for one game type and set of
 * rules and discards the map it gets back.
 */
package JalbeVio.GameTypes;

import JalbeVio.OpeningKind;

final class OpeningPreloader implements Runnable {
    private final GameType type;
    private final OpeningKind[] rules;

    OpeningPreloader(GameType type, OpeningKind[] rules) {
        this.type = type;
        this.rules = rules;
    }

    @Override
    public void run() {
        OpeningClassifier.loadClassifications(type, rules);
    }
}
