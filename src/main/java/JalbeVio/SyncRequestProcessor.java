/*
 * Adapts the endgame RequestProcessor interface to a single SyncClient. Both calls pass the
 * request on unchanged and return whatever the client returns. The streaming call also hands over
 * the callback, so the client delivers any intermediate messages to it directly.
 */
package JalbeVio;

import JalbeVio.context.endgame.RequestProcessor;

import ApplicationFramework.sync.SyncClient;
import CommonLibrary.Serialization.Message;

import java.util.function.Consumer;

/**
 * The application's service implementation for endgame database downloads: it hands the sync
 * session's requests to the sync client, which carries them to the download server.
 */
public final class SyncRequestProcessor implements RequestProcessor
{
	/**
	 * Each processor creates one client and uses it for every request.
	 */
	private final SyncClient client = new SyncClient();

	@Override
	public Message process(Message request)
	{
		return client.process(request);
	}

	@Override
	public Message processStreaming(Message request, Consumer<Message> callback)
	{
		return client.processStreaming(request, callback);
	}
}
