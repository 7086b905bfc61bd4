package JalbeVio.model;

/**
 * One callback when a game against the engine starts and one when its first engine start confirms it.
 */
public interface HistoryListener {
    void onPlayStarted();
    void onPlayConfirmed();
}
