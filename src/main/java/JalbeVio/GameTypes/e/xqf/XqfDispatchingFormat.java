/*
 * Chooses a loader by file extension: files ending in the XQF extension go to an owned
 * XqfFileFormat built with the same game type, factory, localization and version, and every other
 * file goes to the inherited PGN loading.
 */
package JalbeVio.GameTypes.e.xqf;

import JalbeVio.FileHandling.FileFormat.PgnFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.FileHandling.LoadException;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.options.DefaultOptions;

import java.io.File;

/**
 * File format that loads .xqf files through XqfFileFormat and all other files through its superclass.
 */
public class XqfDispatchingFormat extends PgnFormat {

    private final XqfFileFormat xqfFormat;

    public XqfDispatchingFormat(GameType gameType, GameRecordFactory rf, FileFormatLocalization localization,
                                Integer version)
    {
        super(gameType, rf, localization, version);
        this.xqfFormat = new XqfFileFormat(gameType, rf, localization, version);
    }

    @Override
    public GameCollection loadFile(File file, boolean verifyGames, boolean includeAnalysis, DefaultOptions options) throws LoadException {
        String ext = FileNames.getExtension(file);
        // The match ignores case, so "game.XQF" and "game.xqf" both take the binary route.
        if (XqfFileFormat.EXTENSION.equalsIgnoreCase(ext)) {
            return xqfFormat.loadFile(file, verifyGames, includeAnalysis, options);
        }
        return super.loadFile(file, verifyGames, includeAnalysis, options);
    }
}
