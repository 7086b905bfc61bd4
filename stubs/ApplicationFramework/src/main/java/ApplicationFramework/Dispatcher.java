// Stands in for outside code (ApplicationFramework): hands tasks to the thread that runs them one
// after another; the implementation owns that thread.
package ApplicationFramework;

public interface Dispatcher {
    /** Queues task to run later on the dispatch thread, even when called on that thread. */
    void dispatch(Runnable task);
}
