/*
 * Immutable result of reading one stored record, so that a partly read record can still be used;
 * callers test getError for null to tell a complete read from a partial one.
 */
package JalbeVio.GameRecord;

import JalbeVio.FileHandling.LoadException;
import JalbeVio.GameRecord.metadata.GameRecordBase;

/**
 * A record read from its stored text, with the error that stopped the reading (null when it was
 * read completely); on an error the record holds what was read before it.
 */
public class LoadResult {
    private final GameRecordBase record;
    private final LoadException error;

    public LoadResult(GameRecordBase record, LoadException error) {
        this.record = record;
        this.error = error;
    }

    public GameRecordBase getRecord() {
        return record;
    }

    public LoadException getError() {
        return error;
    }
}
