// Stands in for outside code (CommonLibrary): a task run in the background that can be cancelled.
package CommonLibrary.tasks;

import CommonLibrary.options.DefaultOptions;

public abstract class BackgroundTask implements Runnable {

    protected final DefaultOptions options;
    private volatile boolean cancelled;

    protected BackgroundTask(DefaultOptions options) {
        this.options = options;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public DefaultOptions getOptions() {
        return options;
    }
}
