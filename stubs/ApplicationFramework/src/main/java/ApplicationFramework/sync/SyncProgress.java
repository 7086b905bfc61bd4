// Stands in for outside code (ApplicationFramework.sync): receives the progress of a synchronisation.
package ApplicationFramework.sync;

public interface SyncProgress {
    /** Called as file data arrives: bytes written so far and bytes expected in all. */
    void onProgress(long bytesTransferred, long totalBytes);
}
