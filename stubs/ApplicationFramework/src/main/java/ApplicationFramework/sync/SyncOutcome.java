// Stands in for outside code (ApplicationFramework.sync): how one file synchronisation ended.
package ApplicationFramework.sync;

public enum SyncOutcome {
    COMPLETED("The files were downloaded."),
    ALREADY_CURRENT("The files were already up to date."),
    CANCELLED("The download was cancelled."),
    NOT_AVAILABLE("The download source does not offer these files."),
    UNKNOWN_ERROR("The download failed.");

    private final String message;

    SyncOutcome(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
