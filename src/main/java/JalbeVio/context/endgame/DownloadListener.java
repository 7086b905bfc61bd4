package JalbeVio.context.endgame;

/**
 * Callback contract for {@link EndgameDatabaseDownloader} download events.
 *
 * <p>Implement this interface to receive notifications about download
 * progress, completion, and failure. All methods are invoked on the
 * background download thread, so implementations must be thread-safe
 * and must dispatch UI updates to the appropriate thread themselves.
 *
 * @see EndgameDatabaseDownloader
 */
public interface DownloadListener {

    /**
     * Called before the download of an endgame database target begins.
     */
    void onStarted(EndgameDatabaseTarget target);

    /**
     * Called to report download progress.
     *
     * @param target          the endgame database target being downloaded
     * @param bytesTransferred bytes received so far
     * @param totalBytes      total expected bytes
     * @param currentFile     index of the file currently downloading
     * @param weightedPercent overall progress percentage
     */
    void onProgress(EndgameDatabaseTarget target, long bytesTransferred,
                    long totalBytes, int currentFile, double weightedPercent);

    /**
     * Called after an endgame database target has been successfully downloaded
     * or was already current.
     *
     * @param target the endgame database target that completed
     */
    void onCompleted(EndgameDatabaseTarget target);

    /**
     * Called when an endgame database target download fails.
     *
     * @param target the endgame database target that failed, or {@code null} if unknown
     * @param error  a human-readable error message
     */
    void onFailed(EndgameDatabaseTarget target, String error);

    /**
     * Called once when all endgame database targets for a {@link EndgameDatabaseDownloader#startDownload} call have
     * completed successfully.
     */
    void onBatchCompleted();

    /**
     * Called when the download is canceled via {@link EndgameDatabaseDownloader#cancel()}.
     *
     * <p>{@link #onFailed} is not called for canceled downloads.
     */
    void onCancelled();
}
