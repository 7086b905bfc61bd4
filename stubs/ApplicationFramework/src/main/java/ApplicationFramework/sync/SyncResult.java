// Stands in for outside code (ApplicationFramework.sync): the result of one file synchronisation.
package ApplicationFramework.sync;

public final class SyncResult {
    private final SyncOutcome outcome;
    private final long bytesTransferred;

    public SyncResult(SyncOutcome outcome, long bytesTransferred) {
        this.outcome = outcome;
        this.bytesTransferred = bytesTransferred;
    }

    public SyncOutcome getOutcome() {
        return outcome;
    }

    @Override
    public String toString() {
        return outcome + " (" + bytesTransferred + " bytes)";
    }
}
