/*
 * Adapts the downloader's processor to the Function form that the client engine built in
 * runDownloads takes.
 */
package JalbeVio.context.endgame;

import CommonLibrary.Serialization.Message;

import java.util.function.Function;

/**
 * Delegates requests to the downloader's {@link RequestProcessor}.
 */
class RequestFunction
        implements Function<Message, Message> {
    final EndgameDatabaseDownloader downloader;

    RequestFunction(EndgameDatabaseDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public Message apply(Message request) {
        // Reads the volatile field per call, so the latest configure applies.
        return downloader.requestProcessor.process(request);
    }
}
