// Stands in for outside code (ApplicationFramework.sync): the client end of the download protocol.
// It keeps the request transport the application supplies, through which SyncSession asks for
// the sizes of the files.
package ApplicationFramework.sync;

import CommonLibrary.Serialization.Message;

import java.util.function.Function;

public final class ClientEngine {
    final Function<Message, Message> transport;

    public ClientEngine(Function<Message, Message> transport) {
        this.transport = transport;
    }
}
