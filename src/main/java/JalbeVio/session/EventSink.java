package JalbeVio.session;

import JalbeVio.Endgame.Database.DatabaseStatus;
import JalbeVio.GameRecord.Position.Colour;

/**
 * Publish-only sink for session events.
 */
public interface EventSink {
    /** Publishes an engine event. */
    void publish(EngineEvent event);

    /** Publishes a reply request. */
    void publish(ReplyHandle handle);

    /** Publishes a database status change. */
    void publish(DatabaseStatus status);

    /** Publishes a colour. */
    void publish(Colour winner);
}
