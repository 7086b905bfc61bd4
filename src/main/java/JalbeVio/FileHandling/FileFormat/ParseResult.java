/*
 * Immutable result of reading move text; a caller tells a full read from a partial one by testing
 * getUnparsedText for null.
 */
package JalbeVio.FileHandling.FileFormat;

import JalbeVio.GameRecord.metadata.GameRecordBase;

/**
 * What reading a piece of move text gave: the record (null when no move could be read) and the
 * first token that could not be read (null when everything was read).
 */
public class ParseResult {
    private final GameRecordBase record;
    private final String unparsedText;

    public ParseResult(GameRecordBase record, String unparsedText) {
        this.record = record;
        this.unparsedText = unparsedText;
    }

    public GameRecordBase getRecord() {
        return record;
    }

    public String getUnparsedText() {
        return unparsedText;
    }
}
