/*
 * Loads a binary XQF file as a collection holding one game: reads all bytes, hands them to
 * XqfParser, and wraps the result with the file. Moves are only written out through the position's
 * own notation; parsing text moves is refused because this format carries no text moves.
 */
package JalbeVio.GameTypes.e.xqf;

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
import java.nio.file.Files;

/**
 * File format handler for the binary XQF xiangqi game format.
 */
public class XqfFileFormat extends BaseFileFormat {

    public static final String EXTENSION = "xqf";

    public XqfFileFormat(GameType gameType, GameRecordFactory rf, FileFormatLocalization localization,
                         Integer version)
    {
        super(gameType, rf, localization, version);
    }

    @Override
    public String formatMove(GamePosition position, boolean unambiguous) {
        return position.formatNotation(unambiguous);
    }

    @Override
    public GameRecordBase parseMove(String move, GamePosition position, boolean unambiguous) throws IllegalMoveException {
        // Always throws, so any caller feeding text moves to this format must handle
        // IllegalMoveException.
        throw new IllegalMoveException("Raw text-move parsing is not supported for the binary XQF format");
    }

    @Override
    protected String getFileExtension() {
        return EXTENSION;
    }

    @Override
    @SneakyThrows
    public GameCollection loadFile(File file, boolean verifyGames, boolean includeAnalysis, DefaultOptions options) {
        options.setProgress(0);

        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        }
        catch (IOException e) {
            // The whole file is read into memory before parsing; read failures become a
            // LoadException naming the file.
            throw new LoadException("Failed to read XQF file " + file.getName() + ": " + e.getMessage());
        }

        // Null means a file shorter than the header or a missing signature.
        GameRecordBase game = XqfParser.parse(data, gameType, gameRecordFactory);
        if (game == null) {
            throw new LoadException(file.getName() + " is not a valid XQF file");
        }

        options.setProgress(100);

        // A collection built from exactly one game, since the parser returns a single record.
        return new GameCollection(game, file);
    }
}
