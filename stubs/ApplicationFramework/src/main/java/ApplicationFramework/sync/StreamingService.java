// Stands in for outside code (ApplicationFramework.sync): the transport for streaming requests to
// the download server, supplied by the application.
package ApplicationFramework.sync;

import CommonLibrary.Serialization.Message;

import java.util.function.Consumer;

public interface StreamingService {
    /** Sends request; progress responses go to callback, the final response is returned. */
    Message processStreamingRequest(Message request, Consumer<Message> callback);
}
