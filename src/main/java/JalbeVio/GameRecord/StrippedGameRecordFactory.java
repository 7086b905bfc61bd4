package JalbeVio.GameRecord;

import JalbeVio.FileHandling.recording.MainLineRecorder;
import JalbeVio.FileHandling.recording.RecordBuilder;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.compact.ByteMoveList;
import JalbeVio.GameRecord.compact.ShortMoveList;
import JalbeVio.GameTypes.GameType;

/**
 * Factory for {@link ShortMoveList} or {@link ByteMoveList} records,
 * chosen by a property of the game type.
 *
 * <p>Files are handled through a {@link MainLineRecorder}.
 */
public final class StrippedGameRecordFactory implements GameRecordFactory
{
    @Override
    public GameRecordBase createRecord(GameType gameType)
    {
        // The record class follows the game type's white property: ShortMoveList when it is set,
        // ByteMoveList otherwise.
        if (gameType.getProperties().getWhite())
            return new ShortMoveList<>(gameType);
        else
            return new ByteMoveList<>(gameType);
    }

    @Override
    public Class<? extends GameRecordBase> getRecordType()
    {
        // No game type is passed here, so the choice follows GameType.current and can differ from
        // a record made by createRecord for another game type.
        if (GameType.current.getProperties().getWhite())
            return ShortMoveList.class;
        else
            return ByteMoveList.class;
    }

    @Override
    public RecordBuilder createFileHandler(GameType gameType)
    {
        return new MainLineRecorder(gameType);
    }

    @Override
    public String toString()
    {
        return "Stripped";
    }
}
