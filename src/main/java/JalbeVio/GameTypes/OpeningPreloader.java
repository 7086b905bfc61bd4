package JalbeVio.GameTypes;

import JalbeVio.OpeningKind;

/**
 * Body of the preload thread: warms the classifier cache for one game type.
 */
final class OpeningPreloader implements Runnable {
    private final GameType opening;
    private final OpeningKind[] rules;

    OpeningPreloader(GameType opening, OpeningKind[] rules) {
        this.opening = opening;
        this.rules = rules;
    }

    @Override
    public void run() {
        OpeningClassifier.loadClassifications(opening, rules);
    }
}
