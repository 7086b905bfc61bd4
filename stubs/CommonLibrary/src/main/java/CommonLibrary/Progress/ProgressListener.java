// Stands in for outside code (CommonLibrary): receives the progress and messages of a long task.
package CommonLibrary.Progress;

/**
 * Implementations give onProgress and onMessage; the other names pass on to them. The flag of a
 * message marks the start of a new phase, whose progress starts again from 0.
 */
public interface ProgressListener {

    /** Progress in percent. */
    void onProgress(int percent);

    void onMessage(String message, boolean newPhase);

    default void setProgress(int percent) {
        onProgress(percent);
    }

    default void showMessage(String message, boolean newPhase) {
        onMessage(message, newPhase);
    }

    default void begin(String goal, boolean newPhase) {
        onMessage(goal, newPhase);
    }

    default void setGoal(String goal, boolean newPhase) {
        onMessage(goal, newPhase);
    }
}
