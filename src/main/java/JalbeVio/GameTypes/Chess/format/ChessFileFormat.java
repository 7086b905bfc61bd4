package JalbeVio.GameTypes.Chess.format;

import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.FileHandling.LoadException;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameTypes.GameType;

import java.io.File;

/**
 * Chess file format that also reads {@code .cbh} and {@code .epd} files.
 */
public class ChessFileFormat extends JalbeVio.FileHandling.FileFormat.PgnFormat
{

    /**
     * Built once in the constructor with this format's arguments and reused for every matching
     * file.
     */
    private final ChessBaseFormat cbhFormat;
    private final EpdFileFormat epdFormat;

    /**
     * Creates a chess file format together with its {@code .cbh} and {@code .epd} loaders.
     */
    public ChessFileFormat(final GameType gameType, final GameRecordFactory gameRecordFactory, final FileFormatLocalization localization, final Integer progressThreadNumber)
    {
        super(gameType, gameRecordFactory, localization, progressThreadNumber);
        this.cbhFormat = new ChessBaseFormat(gameType, gameRecordFactory, localization, progressThreadNumber);
        this.epdFormat = new EpdFileFormat(gameType, gameRecordFactory, localization, progressThreadNumber);
    }

    /**
     * Loads a chess data file, delegating {@code .cbh} and {@code .epd} files to their dedicated loaders and
     * falling back to the inherited loader for other files.
     *
     * @return loaded chess game collection
     */
    @Override
    public GameCollection loadFile(final File file, final boolean strictMoveCheck, final boolean throwExceptions, final CommonLibrary.options.DefaultOptions openOptions) throws LoadException
    {
        // The comparisons ignore case, so names like "CBH" or "Epd" are routed the same way.
        final String extension = CommonLibrary.FileHandling.FileNames.getExtension(file);
        final GameCollection gameCollection;
        if ("cbh".equalsIgnoreCase(extension))
        {
            gameCollection = cbhFormat.loadFile(file, strictMoveCheck, throwExceptions, openOptions);
        }
        else if ("epd".equalsIgnoreCase(extension))
        {
            gameCollection = epdFormat.loadFile(file, strictMoveCheck, throwExceptions, openOptions);
        }
        else
        {
            // Every other extension goes to the inherited PgnFormat loader.
            gameCollection = super.loadFile(file, strictMoveCheck, throwExceptions, openOptions);
        }
        return gameCollection;
    }

}
