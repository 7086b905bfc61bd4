/*
 * Creates empty GameTree records for a game type and pairs them with a VariationRecorder as their
 * file handler. getRecordType reports GameTree, and the class holds no state, so every call builds
 * a new object.
 */
package JalbeVio.GameRecord;

import JalbeVio.FileHandling.recording.RecordBuilder;
import JalbeVio.FileHandling.recording.VariationRecorder;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.variant.GameTree;
import JalbeVio.GameTypes.GameType;

/**
 * Factory for {@link GameTree} records.
 *
 * <p>Files are handled through a {@link VariationRecorder}.
 */
public final class StandardGameRecordFactory implements GameRecordFactory
{
    @Override
    public GameRecordBase createRecord(GameType gameType)
    {
        return new GameTree<>(gameType);
    }

    @Override
    public Class<? extends GameRecordBase> getRecordType()
    {
        return GameTree.class;
    }

    @Override
    public RecordBuilder createFileHandler(GameType gameType)
    {
        return new VariationRecorder(gameType);
    }

    @Override
    public String toString()
    {
        // Fixed label that tells this factory apart from the "Compact" and "Stripped" factories.
        return "Standard";
    }
}
