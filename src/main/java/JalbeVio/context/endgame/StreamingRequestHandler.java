/*
 * Lets the sync engine built in runDownloads send streaming requests through the downloader's
 * processor, handing the progress callback on as given.
 */
package JalbeVio.context.endgame;

import ApplicationFramework.sync.StreamingService;

import CommonLibrary.Serialization.Message;

import java.util.function.Consumer;

/**
 * Delegates {@link StreamingService} requests to
 * the {@link RequestProcessor}'s streaming method.
 */
class StreamingRequestHandler implements StreamingService {
    final EndgameDatabaseDownloader downloader;

    StreamingRequestHandler(EndgameDatabaseDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public Message processStreamingRequest(
            Message request, Consumer<Message> callback) {
        // The processor is looked up on each request rather than captured at construction, so a
        // later configure takes effect.
        return downloader.requestProcessor.processStreaming(request, callback);
    }
}
