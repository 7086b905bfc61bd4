/*
 * Creates empty VariantGame records for a game type and pairs them with a MainLineRecorder as
 * their file handler. getRecordType reports VariantGame, and the class holds no state, so every
 * call builds a new object.
 */
package JalbeVio.GameRecord;

import JalbeVio.FileHandling.recording.MainLineRecorder;
import JalbeVio.FileHandling.recording.RecordBuilder;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.c.tree.VariantGame;
import JalbeVio.GameTypes.GameType;

/**
 * Factory for {@link VariantGame} records.
 *
 * <p>Files are handled through a {@link MainLineRecorder}.
 */
public final class CompactGameRecordFactory implements GameRecordFactory
{
    @Override
    public GameRecordBase createRecord(GameType gameType)
    {
        return new VariantGame<>(gameType);
    }

    @Override
    public Class<? extends GameRecordBase> getRecordType()
    {
        return VariantGame.class;
    }

    @Override
    public RecordBuilder createFileHandler(GameType gameType)
    {
        return new MainLineRecorder(gameType);
    }

    @Override
    public String toString()
    {
        // Fixed label that tells this factory apart from the "Standard" and "Stripped" factories.
        return "Compact";
    }
}
