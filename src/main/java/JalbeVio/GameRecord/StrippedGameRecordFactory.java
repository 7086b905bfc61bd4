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
        // ShortMoveList when a packed move index can exceed one signed byte, ByteMoveList
        // otherwise.
        if (gameType.getProperties().usesShortMoves())
            return new ShortMoveList<>(gameType);
        else
            return new ByteMoveList<>(gameType);
    }

    @Override
    public Class<? extends GameRecordBase> getRecordType()
    {
        // No game type is passed here. A record read from a stream learns its game type from the
        // stream, and a ShortMoveList holds the packed moves of every game type.
        return ShortMoveList.class;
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
