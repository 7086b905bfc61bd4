// Stands in for outside code (ApplicationFramework.sync): the file-synchronisation protocol of one
// protocol version: it keeps the version and the streaming transport the application supplies,
// through which SyncSession receives the files' data.
package ApplicationFramework.sync;

public final class SyncEngine {
    final StreamingService streaming;
    final int version;

    public SyncEngine(StreamingService streaming, int version) {
        this.streaming = streaming;
        this.version = version;
    }
}
