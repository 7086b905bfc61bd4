package JalbeVio.model;

/**
 * One callback for each direction of history navigation: undo and redo.
 */
public interface HistoryListener {
    void onUndo();
    void onRedo();
}
