package JalbeVio.session;

/**
 * Receives session start, pause, stop and end callbacks.
 */
public interface LifecycleListener {
    /**
     * One callback per transition; none of them receives arguments.
     */
    void onStart();
    void onPause();
    void onStop();
    void onEnd();
}
