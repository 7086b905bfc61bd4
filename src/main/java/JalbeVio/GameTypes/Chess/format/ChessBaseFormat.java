package JalbeVio.GameTypes.Chess.format;

import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.FileHandling.LoadException;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;
import CommonLibrary.options.DefaultOptions;
import lombok.SneakyThrows;

import java.io.File;
import java.io.IOException;

/// Main entry point for reading ChessBase database files.
///
/// ChessBase (`.cbh`) is a family of files that share a base filename.
///
/// Format pieces:
/// - `.cbh` - Game headers.
/// - `.cbg` - Moves (MoveOffset).
/// - `.cba` - Comments and annotations (CommentsOffset).
/// - `.cbc` - Annotators (Annotator references).
/// - `.cbp` - Player names (White, Black).
/// - `.cbt` - Event/tournament names (Event).
/// - `.cbs` - Site locations.
///
/// Load, metadata, and move parsing are handled by the classes in this package.
///
/// @see ChessBaseDatabaseReader
public class ChessBaseFormat extends BaseFileFormat
{
    /// File extension for ChessBase databases.
    public static final String FORMAT_EXTENSION = "cbh";

    /**
     * All state is held by BaseFileFormat; ChessBaseDatabaseReader receives the game type and
     * record factory from it.
     */
    public ChessBaseFormat(GameType gameType, GameRecordFactory formatData, FileFormatLocalization localization,
                           Integer compactDisplayLabelIdentifier)
    {
        super(gameType, formatData, localization, compactDisplayLabelIdentifier);
    }

    /// Formats one move for display.
    ///
    /// @param position Position holding the move.
    /// @param addNumber Whether to prefix the move with its move number.
    /// @return Move notation produced by the position.
    @Override
    public String formatMove(GamePosition position, boolean addNumber)
    {
       // The notation comes entirely from the position, which already holds the move.
       return position.formatNotation(addNumber);
    }

    /// Parsing moves from text is not applicable for ChessBase binary format.
    ///
    /// @param moveString Move text.
    /// @param position Position used by move parsers.
    /// @param printErrors Whether errors should be printed.
    /// @return This method always throws a parsing exception.
    /// @throws IllegalMoveException Always, because raw ChessBase move bytes are read from the
    ///     move stream and are not parsed from text.
    @Override
    public GameRecordBase parseMove(String moveString, GamePosition position, boolean printErrors) throws IllegalMoveException
    {
        // Moves in this format come only from the `.cbg` byte stream, so no text is ever accepted.
        throw new IllegalMoveException("Raw text-move parsing is not supported for ChessBase binary format");
    }

    /// Returns the canonical extension for ChessBase databases.
    ///
    /// @return `cbh`.
    @Override
    protected String getFileExtension()
    {
        return FORMAT_EXTENSION;
    }

    /// Loads a ChessBase database file and returns it as a GameCollection.
    ///
    /// The loader reads the primary `.cbh` file plus the sidecar files when present.
    /// Missing sidecars are tolerated.
    ///
    /// @param file The ChessBase database file to load.
    /// @param validateMoves Whether to validate moves (currently unused).
    /// @param lastPositionOnly Whether to load only the last position (currently unused).
    /// @param options Options to track the progress.
    /// @return A GameCollection containing the parsed games.
    @Override
    @SneakyThrows
    public GameCollection loadFile(File file, boolean validateMoves,
        boolean lastPositionOnly, DefaultOptions options)
    {
        try
        {
            // Progress runs 0, then 40, 60 and 90 inside the reader, then 95 and 100 here.
            options.setProgress(0);
            // load all game data
            ChessBaseDatabaseReader reader = new ChessBaseDatabaseReader(file, gameType, gameRecordFactory);
            // Only IOException becomes a LoadException. @SneakyThrows lets checked exceptions
            // leave this method although its signature declares none.
            ChessGameData data = reader.load(options);

            options.setProgress(95);

            // convert to game collection
            GameCollection collection = data.buildGameRecord();
            options.setProgress(100);

            return collection;
        }
        catch (IOException e)
        {
            // Only the file name and the exception message are carried into the LoadException.
            throw new LoadException("Failed to read ChessBase database " + file.getName() + ": " + e.getMessage());
        }
    }
}
