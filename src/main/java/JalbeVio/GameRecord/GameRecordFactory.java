package JalbeVio.GameRecord;

import JalbeVio.FileHandling.recording.RecordBuilder;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;

/**
 * Factory for creating game records and file handlers.
 *
 * <p>Each factory produces a matched pair: a {@link GameRecordBase}
 * instance and a {@link RecordBuilder} for that record type.
 */
public interface GameRecordFactory
{
    /**
     * Create a new empty game record for the given game type.
     *
     * @param gameType the type of game the record will represent.
     * @return a fresh record instance.
     */
    GameRecordBase createRecord(GameType gameType);

    /**
     * Create a file recorder (reader/writer) for this factory's record type.
     *
     * @param gameType the type of game.
     * @return a RecordBuilder for this record type.
     */
    RecordBuilder createFileHandler(GameType gameType);

    /**
     * Create a game record with a specific title/event name.
     *
     * @param gameType the type of game.
     * @param title the event/title for the record header.
     * @return a fresh record instance with the title set.
     */
    default GameRecordBase createRecordWithTitle(GameType gameType, String title)
    {
        // The title goes into the record's event header field.
        GameRecordBase record = createRecord(gameType);
        record.setEvent(title);
        return record;
    }

    /**
     * Create a game record initialised to a starting position.
     *
     * @param gameType the type of game.
     * @param title the event/title for the record header.
     * @param position the position from which the record starts.
     * @return a fresh record instance at the given position.
     */
    default GameRecordBase createRecordAtPosition(GameType gameType, String title, GamePosition position)
    {
        // Builds on createRecordWithTitle, so an override of that method also shapes these
        // records; the position is set after the event.
        GameRecordBase record = createRecordWithTitle(gameType, title);
        record.setStartPosition(position);
        return record;
    }

    /**
     * Create a game record with header fields pre-populated.
     *
     * @param gameType the type of game.
     * @param event the event name.
     * @param white the white player name.
     * @param black the black player name.
     * @return a new record instance ready to receive moves.
     */
    default GameRecordBase createRecordWithHeaders(
        GameType gameType, String event, String white, String black)
    {
        // The event is set first through createRecordWithTitle, then both player names, which are
        // passed through as given.
        GameRecordBase record = createRecordWithTitle(gameType, event);
        record.setWhite(white);
        record.setBlack(black);
        return record;
    }

    /**
     * Return the Class type of the record this factory produces.
     *
     * @return the concrete {@link GameRecordBase} subclass's Class token.
     */
    Class<? extends GameRecordBase> getRecordType();

    // ---- default implementations ----

    /**
     * Create a factory producing {@code GameTree} records.
     *
     * @return the standard factory.
     */
    static GameRecordFactory createStandardFactory()
    {
        // Each call returns a new factory instance.
        return new StandardGameRecordFactory();
    }

    /**
     * Create a factory producing {@code ShortMoveList} or
     * {@code ByteMoveList} records, chosen by a game-type property.
     *
     * @return the stripped factory.
     */
    static GameRecordFactory createStrippedFactory()
    {
        return new StrippedGameRecordFactory();
    }

    /**
     * Create a factory producing {@code VariantGame} records.
     *
     * @return the compact factory.
     */
    static GameRecordFactory createCompactFactory()
    {
        return new CompactGameRecordFactory();
    }

    /**
     * Default factory.
     * Currently returns a standard factory, as {@link #createStandardFactory()} does.
     *
     * @return the default factory.
     */
    static GameRecordFactory createDefaultFactory()
    {
        // Builds the same factory type as createStandardFactory, again as a new instance on each
        // call.
        return new StandardGameRecordFactory();
    }
}
