package JalbeVio.context.endgame;

import CommonLibrary.Serialization.Message;

import java.util.function.Consumer;

/**
 * Abstraction for processing requests during endgame-database file download.
 *
 * <p>Decouples {@link EndgameDatabaseDownloader} from the
 * application's service implementation.
 *
 * <p>Two processing modes are supported:
 * <ul>
 *   <li><b>Classic</b> ({@link #process})</li>
 *   <li><b>Streaming</b> ({@link #processStreaming}), with progress reporting.</li>
 * </ul>
 *
 * @see EndgameDatabaseDownloader
 */
public interface RequestProcessor {

    /**
     * Processes a classic (synchronous) request.
     *
     * @param request the raw request message
     * @return the raw response message
     */
    Message process(Message request);

    /**
     * Processes a streaming request with progress reporting.
     *
     * @param request the raw request message
     * @param callback consumer for zero-or-more progress responses
     * @return the raw final response message
     */
    Message processStreaming(
            Message request,
            Consumer<Message> callback);
}
