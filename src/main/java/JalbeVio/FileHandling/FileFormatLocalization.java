/*
 * Holds the localized texts used while files are loaded and saved. Each text is a public field
 * that is filled in one of two ways. The empty() factory builds an instance through fillEmpty. The
 * local() factory copies the texts from a BoardGameLocalization through copyFromLocalization.
 */
package JalbeVio.FileHandling;

import JalbeVio.Settings.BoardGameLocalization;
import CommonLibrary.Properties.Text.LocalizedText;

/**
 * Localized messages for loading and saving files.
 */
public class FileFormatLocalization extends LocalizationSubset<FileFormatLocalization> {
    /**
     * Progress messages for the loading, processing and verifying stages of reading a file.
     */
    public LocalizedText LOADING_FILE;
    public LocalizedText PROCESSING_FILE;
    public LocalizedText VERIFYING_FILE;
    
    /**
     * Messages for the ways a load can fail: a file with no games, a bad header, illegal moves,
     * dates, numbers or results, and analysis without its game data or position.
     */
    public LocalizedText FILE_LOAD_CONTAINS_NO_GAMES;
    public LocalizedText FILE_LOAD_ILLEGAL_HEADER;
    public LocalizedText FILE_LOAD_ILLEGAL_VARIANT_REFERENCE;
    public LocalizedText FILE_LOAD_MISSING_CHARACTER;
    public LocalizedText FILE_LOAD_ILLEGAL_MOVE;
    public LocalizedText FILE_LOAD_AMBIGUOUS_MOVE;
    public LocalizedText FILE_LOAD_ERROR_IN_LINE;
    public LocalizedText FILE_SAVE_ERROR_WHILE_WRITING_FILE;
    public LocalizedText UNTITLED;
    public LocalizedText FILE_LOAD_PROBLEM_WITH_GAME;
    public LocalizedText FILE_LOAD_VARIANT_X_CANNOT_HAVE_BETTER_RESULT;
    public LocalizedText FILE_LOAD_VARIANT_X_MUST_HAVE_MOVES;
    public LocalizedText FILE_LOAD_ILLEGAL_DATE;
    public LocalizedText FILE_LOAD_MISSING_REFERENCE_TO_VARIANT;
    public LocalizedText FILE_LOAD_ILLEGAL_MOVES;
    public LocalizedText FILE_LOAD_ILLEGAL_POSITION_STRING;
    public LocalizedText FILE_LOAD_ILLEGAL_NUMBER;
    public LocalizedText FILE_LOAD_ILLEGAL_RESULT;
    public LocalizedText FILE_LOAD_UNSUPPORTED_VERSION;
    public LocalizedText FILE_LOAD_UNABLE_TO_ADD_VARIANT;
    public LocalizedText FILE_LOAD_ILLEGAL_DEPTH_STRING;
    public LocalizedText FILE_LOAD_ILLEGAL_TIME_STRING;
    public LocalizedText FILE_LOAD_EVALUATION_WITHOUT_MOVE;
    public LocalizedText FILE_LOAD_ANALYSIS_WITHOUT_GAME_DATA;
    public LocalizedText FILE_LOAD_ANALYSIS_MOVE_ALTERNATIVE_WITHOUT_POSITION;

    /**
     * Builds an instance without a BoardGameLocalization source; its texts are set by fillEmpty.
     */
    public static FileFormatLocalization empty() {
        FileFormatLocalization localization = new FileFormatLocalization();
        localization.fillEmpty();
        return localization;
    }

    /**
     * Builds an instance whose texts come from the given BoardGameLocalization.
     */
    public static FileFormatLocalization local(BoardGameLocalization localization) {
        FileFormatLocalization result = new FileFormatLocalization();
        result.copyFromLocalization(localization);
        return result;
    }
}
