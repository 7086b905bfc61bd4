// Stands in for outside code (ApplicationFramework.sync): the file-synchronisation protocol of one
// protocol version. The download server is not rebuilt here, so this only keeps the streaming
// transport and the version; SyncSession serves files from a local folder instead.
package ApplicationFramework.sync;

public final class SyncEngine {
    final StreamingService streaming;
    final int version;

    public SyncEngine(StreamingService streaming, int version) {
        this.streaming = streaming;
        this.version = version;
    }
}
