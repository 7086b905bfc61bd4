// Stands in for outside code (ApplicationFramework.sync): the client end of the download protocol.
// The download server is not rebuilt here, so this only keeps the request transport the
// application supplies; SyncSession serves files from a local folder instead.
package ApplicationFramework.sync;

import CommonLibrary.Serialization.Message;

import java.util.function.Function;

public final class ClientEngine {
    final Function<Message, Message> transport;

    public ClientEngine(Function<Message, Message> transport) {
        this.transport = transport;
    }
}
