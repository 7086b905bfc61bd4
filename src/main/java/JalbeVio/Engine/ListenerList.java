/*
 * Passes search events to every registered SearchListener and keeps the latest result for polling.
 * The list is copy-on-write, so each notify loop walks a snapshot while other threads add or
 * remove listeners. current is volatile, so getCurrent sees the last result stored by any thread.
 */
package JalbeVio.Engine;

import JalbeVio.Engine.evaluation.AnalysisResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerList {
    private final List<SearchListener> listeners = new CopyOnWriteArrayList<>();
    private volatile AnalysisResult current;

    public ListenerList() {
    }

    public void addListener(SearchListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SearchListener listener) {
        listeners.remove(listener);
    }

    /** Notify all listeners with a message. */
    public void notifyMessage(String message) {
        for (SearchListener listener : listeners) {
            listener.sendText(message);
        }
    }

    /**
     * notifyResult and notifyComplete both replace current before notifying. They differ only in
     * calling sendInfo or receiveInfo.
     */
    public void notifyResult(AnalysisResult analysis) {
        current = analysis;
        for (SearchListener listener : listeners) {
            listener.sendInfo(analysis);
        }
    }

    public void notifyComplete(AnalysisResult analysis) {
        current = analysis;
        for (SearchListener listener : listeners) {
            listener.receiveInfo(analysis);
        }
    }

    public void notifyStarted() {
        for (SearchListener listener : listeners) {
            listener.flush();
        }
    }

    public AnalysisResult getCurrent() {
        return current;
    }

    public void clearCurrent() {
        current = null;
    }

    public void clearListeners() {
        listeners.clear();
    }
}
