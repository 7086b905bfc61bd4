// Stands in for outside code (CommonLibrary): shows how much of a task is done.
package CommonLibrary.progress;

public interface ProgressMeter {

    /** The part done, from 0 to 1. */
    void setFraction(double fraction);
}
