package JalbeVio.GameTypes.Chess.format;

import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.GameType;
import CommonLibrary.options.DefaultOptions;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/// Reads a ChessBase `.cbh` database from the filesystem.
///
/// A ChessBase database is composed of multiple related files that share a common base filename.
/// The `.cbh` file contains fixed-size game header records. The `.cbp` file contains fixed-size
/// player records. The `.cbt` file contains fixed-size event records. The `.cbs` file contains
/// fixed-size site records. The `.cbc` file contains fixed-size annotator records. The `.cba` file
/// contains the comment stream. The `.cbg` file contains the move stream.
///
/// ### Mapping
///
/// | ChessBase tag | Source                        |
/// |---------------|-------------------------------|
/// | White         | GameHeader.whitePlayerIndex   |
/// | Black         | GameHeader.blackPlayerIndex   |
/// | Event         | Event record of this GameHeader |
/// | Site          | Site of the event record of this GameHeader |
/// | Round         | GameHeader.roundMajor/roundMinor (e.g., "5.2") |
/// | Date          | GameHeader.date (YYYY.MM.DD)  |
/// | Result        | GameHeader.result             |
/// | WhiteElo      | GameHeader.whiteRating        |
/// | BlackElo      | GameHeader.blackRating        |
/// | ECO           | GameHeader.eco (formatted as A00 etc.) |
/// | Annotator     | Annotator record of this GameHeader |
public class ChessBaseDatabaseReader
{
    /// Character set used by ChessBase binary records that could not be decoded as UTF-8.
    public static final Charset WINDOWS_1252 = Charset.forName("windows-1252");

    /**
     * Every sidecar table (`.cbp`, `.cbt`, `.cbs`, `.cbc`) starts with a 28-byte file header that
     * readFixedRecords skips before the first record.
     */
    public static final int HEADER_LENGTH = 28;
    /**
     * Field offsets below are relative to the start of a game record; the ECO suffix at byte 45 is
     * the last byte of the 46.
     */
    public static final int GAME_RECORD_LENGTH = 46;
    /// The `.cbh` file starts with a header as long as one game record.
    public static final int GAME_RECORD_SIZE = GAME_RECORD_LENGTH;
    /**
     * Player record layout: name at 13..42, second name at 43..62, 4-byte rank at 63..66, which
     * ends exactly at 67.
     */
    public static final int PLAYER_RECORD_LENGTH = 67;
    public static final int PLAYER_NAME_OFFSET = 13;
    public static final int PLAYER_NAME_LENGTH = 30;
    public static final int PLAYER_SECOND_NAME_OFFSET = 43;
    public static final int PLAYER_SECOND_NAME_LENGTH = 20;
    public static final int PLAYER_RANK_OFFSET = 63;

    /**
     * Event record layout: name at 13..52, site at 53..82, 3-byte packed date at 83..85, 4-byte
     * round at 86..89.
     */
    public static final int EVENT_RECORD_LENGTH = 99;
    public static final int EVENT_NAME_OFFSET = 13;
    public static final int EVENT_NAME_LENGTH = 40;
    public static final int EVENT_SITE_OFFSET = 53;
    public static final int EVENT_SITE_LENGTH = 30;
    public static final int EVENT_DATE_OFFSET = 83;
    public static final int EVENT_ROUND_OFFSET = 86;

    /**
     * Site record layout: name at 13..37, country at 38..53, 4-byte rank at 54..57.
     */
    public static final int SITE_RECORD_LENGTH = 68;
    public static final int SITE_NAME_OFFSET = 13;
    public static final int SITE_NAME_LENGTH = 25;
    public static final int SITE_COUNTRY_OFFSET = 38;
    public static final int SITE_COUNTRY_LENGTH = 16;
    public static final int SITE_RANK_OFFSET = 54;

    /**
     * Annotator record layout: name at 13..57, 4-byte rating at 58..61.
     */
    public static final int COMMENT_RECORD_LENGTH = 62;
    public static final int ANNOTATOR_NAME_OFFSET = 13;
    public static final int ANNOTATOR_NAME_LENGTH = 45;
    public static final int ANNOTATOR_RATING_OFFSET = 58;

    /// Flags byte at the start of a game header record. Bit 0x80 marks the record as deleted.
    public static final int GAME_FLAGS_OFFSET = 0;
    /// Big-endian 32-bit offset into the `.cbg` move stream.
    public static final int MOVE_OFFSET_FIELD = 1;
    /// Big-endian 32-bit offset into the `.cba` comment stream.
    public static final int COMMENT_OFFSET_FIELD = 5;
    /// Reference to a player record in the `.cbp` file.
    public static final int WHITE_INDEX_OFFSET = 9;
    /**
     * The five 3-byte index fields sit back to back at 9, 12, 15, 18 and 21, each read with
     * readUInt24.
     */
    public static final int BLACK_INDEX_OFFSET = 12;
    /// Index of an event record in the `.cbt` file.
    public static final int EVENT_INDEX_OFFSET = 15;
    /// Index of an annotator record in the `.cbc` file.
    public static final int ANNOTATOR_INDEX_OFFSET = 18;
    /// Index of a site record in the `.cbs` file.
    public static final int SITE_INDEX_OFFSET = 21;
    /**
     * Three bytes 24..26 packed as described in readDate.
     */
    public static final int DATE_OFFSET = 24;
    /**
     * One byte, mapped through resultFromCode.
     */
    public static final int RESULT_OFFSET = 27;
    /// Reserved byte.
    public static final int PADDING_OFFSET = 28;
    /**
     * Round bytes are read unsigned, so each is 0..255; a major value of 0 means no round.
     */
    public static final int ROUND_MAJOR_OFFSET = 29;
    public static final int ROUND_MINOR_OFFSET = 30;
    /**
     * Ratings are two unsigned bytes; 0 is treated as unset by GameAssembler.buildGame.
     */
    public static final int WHITE_ELO_OFFSET = 31;
    public static final int BLACK_ELO_OFFSET = 33;
    /**
     * Two-byte ECO value at 41..42, decoded by GameAssembler.formatEco; bytes 35..40 are not read.
     */
    public static final int ECO_OFFSET = 41;
    public static final int ECO_SUFFIX_OFFSET = 45;

    /// Mask for the deleted bit in the flags byte.
    public static final byte HIGH_BIT_FLAG = (byte) 0x80;

    /// ChessBase result code for a black win (`0-1`).
    public static final int RESULT_CODE_BLACK = 0;
    /// ChessBase result code for a draw (`1/2-1/2`).
    public static final int RESULT_CODE_DRAWN = 1;
    /// ChessBase result code for a white win (`1-0`).
    public static final int RESULT_CODE_WHITE = 2;
    /// ChessBase result code 3, read as an unknown result.
    public static final int RESULT_CODE_UNKNOWN_3 = 3;
    /// ChessBase result code 4, read as an unknown result.
    public static final int RESULT_CODE_UNKNOWN_4 = 4;

    /**
     * Indexed by the result code, so the order must match the RESULT_CODE_* constants. Codes 3 and
     * 4 map to UNKNOWN, and larger codes are caught by the bounds check in resultFromCode.
     */
    private static final GameResult[] RESULT_BY_CODE = {
            GameResult.BLACK,
            GameResult.DRAWN,
            GameResult.WHITE,
            GameResult.UNKNOWN,
            GameResult.UNKNOWN
    };

    /// The path to the primary `.cbh` database file that was opened.
    private final File databaseFile;

    private final GameType gameType;

    private final GameRecordFactory recordFactory;

    /**
     * Only stores the arguments; no file is touched until load is called.
     */
    public ChessBaseDatabaseReader(File databaseFile, GameType gameType, GameRecordFactory recordFactory)
    {
        this.databaseFile = databaseFile;
        this.gameType = gameType;
        this.recordFactory = recordFactory;
    }

    /// Loads the full ChessBase dataset.
    ///
    /// Reads the fixed record tables of the sidecar files, the game headers, the move and comment
    /// streams, and assembles the game records into the returned [ChessGameData].
    ///
    /// @return Populated game data instance.
    /// @throws IOException When one of the database files cannot be read.
    public ChessGameData load(DefaultOptions options) throws IOException
    {
        ChessGameData data = new ChessGameData(databaseFile, gameType, recordFactory);

        // The four reference tables must be filled before assembleGames, because buildGame looks
        // records up by the indexes stored in each header. A missing or too-short sidecar leaves
        // its list empty.
        this.<PlayerNames>readFixedRecords(sidecarFile("cbp"), PLAYER_RECORD_LENGTH, data.getPlayers(), this::readPlayer);
        this.<GameMetadata>readFixedRecords(sidecarFile("cbt"), EVENT_RECORD_LENGTH, data.getEvents(), this::readEvent);
        this.<OpponentNames>readFixedRecords(sidecarFile("cbs"), SITE_RECORD_LENGTH, data.getSites(), this::readSite);
        this.<TextEntry>readFixedRecords(sidecarFile("cbc"), COMMENT_RECORD_LENGTH, data.getAnnotators(), this::readAnnotator);
        // Progress milestones 40, 60 and 90 fall between the 0 and 95 that ChessBaseFormat reports
        // around this call.
        options.setProgress(40);

        readGameHeaders(data);
        options.setProgress(60);

        // load moves
        MoveDecoder moveDecoder = readMoveFile();
        // load comments and annotations
        AnnotationParser annotationParser = readCommentFile();

        // Either stream may be null when its file is absent; games are then built without moves or
        // comments.
        assembleGames(data, moveDecoder, annotationParser);
        options.setProgress(90);

        return data;
    }

    /// Reads the raw move stream from the `.cbg` file.
    ///
    /// @return A MoveDecoder over the move data, or `null` when no `.cbg` file exists.
    private MoveDecoder readMoveFile() throws IOException
    {
        File cbgFile = sidecarFile("cbg");

        // A missing `.cbg` is tolerated: the null decoder makes decodeMoves return null for every
        // game.
        if (!cbgFile.exists())
        {
            return null;
        }

        // The whole stream is held in memory so that each game can be decoded from its own offset.
        byte[] data = Files.readAllBytes(cbgFile.toPath());
        return new MoveDecoder(data);
    }

    /// Reads the raw comment stream from the `.cba` file.
    ///
    /// @return An AnnotationParser over the comment data, or `null` when no `.cba` file exists.
    private AnnotationParser readCommentFile() throws IOException
    {
        File cbaFile = sidecarFile("cba");

        // A missing `.cba` is tolerated: the null parser makes commentsFor return null for every
        // game.
        if (!cbaFile.exists())
        {
            return null;
        }

        byte[] data = Files.readAllBytes(cbaFile.toPath());
        return new AnnotationParser(data);
    }

    /// Reads the fixed-size game headers from the primary `.cbh` database file.
    ///
    /// Uses explicit offsets relative to each game record.
    ///
    /// @param data The game data instance to populate.
    private void readGameHeaders(ChessGameData data) throws IOException
    {
        byte[] databaseBytes = Files.readAllBytes(databaseFile.toPath());
        // A file shorter than its leading header yields no games. A missing `.cbh` makes
        // readAllBytes throw an IOException, which ChessBaseFormat turns into a LoadException.
        if (databaseBytes.length < GAME_RECORD_SIZE)
        {
            return;
        }

        ByteBuffer headerBuffer = ByteBuffer.wrap(databaseBytes);
        headerBuffer.order(ByteOrder.BIG_ENDIAN);

        // The first 46 bytes are a file header the size of one record. A trailing partial record
        // is dropped by the division: 46 + 3*46 + 10 = 194 bytes gives (194 - 46) / 46 = 3 games.
        int gameRecordsAreaSize = databaseBytes.length - GAME_RECORD_SIZE;
        int gameCount = gameRecordsAreaSize / GAME_RECORD_LENGTH;

        for (int index = 0; index < gameCount; index++)
        {
            int recordOffset = GAME_RECORD_SIZE + index * GAME_RECORD_LENGTH;
            // Game numbers are one-based, so the first record is game 1 in error messages.
            GameHeader header = readGameHeader(index + 1, headerBuffer, recordOffset);
            data.getGameHeaders().add(header);
        }
    }

    /// Reads one fixed-size game header record.
    ///
    /// @param recordIndex One-based record number assigned by [#readGameHeaders(ChessGameData)].
    /// @param buffer Big-endian byte buffer positioned over the whole `.cbh` file.
    /// @param recordOffset Byte offset where the record starts.
    /// @return Parsed game header.
    private GameHeader readGameHeader(int recordIndex, ByteBuffer buffer, int recordOffset)
    {
        byte flagsRaw = buffer.get(recordOffset + GAME_FLAGS_OFFSET);
        // Deleted headers are still added to the list so numbering stays aligned; assembleGames
        // skips them.
        boolean deleted = (flagsRaw & HIGH_BIT_FLAG) != 0;

        int moveOffset = buffer.getInt(recordOffset + MOVE_OFFSET_FIELD);
        int commentOffset = buffer.getInt(recordOffset + COMMENT_OFFSET_FIELD);
        int whiteIndex = readUInt24(buffer, recordOffset + WHITE_INDEX_OFFSET);
        int blackIndex = readUInt24(buffer, recordOffset + BLACK_INDEX_OFFSET);
        int eventIndex = readUInt24(buffer, recordOffset + EVENT_INDEX_OFFSET);
        int annotatorIndex = readUInt24(buffer, recordOffset + ANNOTATOR_INDEX_OFFSET);
        int siteIndex = readUInt24(buffer, recordOffset + SITE_INDEX_OFFSET);
        LocalDate date = readDate(buffer, recordOffset + DATE_OFFSET);
        // Masking keeps the code in 0..255, so only the upper bound in resultFromCode can reject
        // it.
        int resultCode = buffer.get(recordOffset + RESULT_OFFSET) & 0xFF;
        GameResult result = resultFromCode(resultCode & 0xFF);
        int roundMajor = buffer.get(recordOffset + ROUND_MAJOR_OFFSET) & 0xFF;
        int roundMinor = buffer.get(recordOffset + ROUND_MINOR_OFFSET) & 0xFF;
        int whiteElo = buffer.getShort(recordOffset + WHITE_ELO_OFFSET) & 0xFFFF;
        int blackElo = buffer.getShort(recordOffset + BLACK_ELO_OFFSET) & 0xFFFF;
        int ecoCode = buffer.getShort(recordOffset + ECO_OFFSET) & 0xFFFF;
        int ecoSuffix = buffer.get(recordOffset + ECO_SUFFIX_OFFSET) & 0xFF;

        // The argument order must match the GameHeader constructor, with ecoSuffix passed last.
        return new GameHeader(recordIndex, deleted, moveOffset, commentOffset,
                whiteIndex, blackIndex, eventIndex, annotatorIndex,
                siteIndex, roundMajor, roundMinor, whiteElo, blackElo,
                ecoCode, date, result, ecoSuffix);
    }

    /// Converts parsed headers plus decoded moves and comments into final game records.
    ///
    /// @param data Parsed game metadata.
    /// @param moveDecoder Decoded move stream.
    /// @param commentParser Decoded comment/annotation stream.
    private void assembleGames(ChessGameData data, MoveDecoder moveDecoder, AnnotationParser commentParser)
    {
        // A single assembler, tree builder and applier are shared by all games; the applier's
        // symbol map is built once from the game type's move codes.
        GameAssembler assembler = new GameAssembler(data);
        MoveTreeBuilder treeBuilder = new MoveTreeBuilder();
        MoveCode[] moveCodes = gameType.getProperties().getMoveCodes();
        AnnotationApplier annotationApplier = new AnnotationApplier(moveCodes);

        for (GameHeader header : data.getGameHeaders())
        {
            if (header.isDeleted())
            {
                continue;
            }

            // decodeMoves catches its own tree-building failures, but exceptions from readMoves
            // and from commentsFor are not caught here and end the whole load.
            VariationNode tree = decodeMoves(header, moveDecoder, treeBuilder);
            Map<Integer, List<Annotation>> comments = commentsFor(header, commentParser);
            // A failure while assembling one game only drops that game. Error is caught as well,
            // so a stack overflow in the recursive variation walk does not stop the load.
            try
            {
                GameRecordBase record = assembler.assembleWithMoves(header, tree, annotationApplier, comments);
                data.getRecords().add(record);
            }
            catch (Error e)
            {
                System.err.println("ChessBase game assembly failed for game " + header.getIndex() + ": " + e);
            }
            catch (RuntimeException e)
            {
                System.err.println("ChessBase game assembly failed for game " + header.getIndex() + ": " + e.getMessage());
            }
        }
    }

    /// Parses the comment/annotation stream for one game, if the backing files contain it.
    private Map<Integer, List<Annotation>> commentsFor(GameHeader header, AnnotationParser commentParser)
    {
        // A null map makes AnnotationApplier skip all comments and glyphs for this game.
        if (commentParser == null || !header.hasComments())
        {
            return null;
        }

        return commentParser.parse(header.getCommentOffset());
    }

    /// Decodes one game's move offset block into a raw variation tree.
    ///
    /// @param header Game header with `.cbg` offset.
    /// @param moveDecoder Move stream decoder.
    /// @param treeBuilder Tree builder used to convert decoded moves into board positions.
    /// @return The variation tree, or `null` when no moves exist or decoding fails.
    private VariationNode decodeMoves(GameHeader header, MoveDecoder moveDecoder, MoveTreeBuilder treeBuilder)
    {
        if (moveDecoder == null)
        {
            return null;
        }

        List<DecodedMove> decodedMoves = moveDecoder.readMoves(header.getMoveOffset());
        // An empty move list gives a null tree, and the game is kept with its header only.
        if (decodedMoves.isEmpty())
        {
            return null;
        }

        try
        {
            // Every tree is built from the standard starting position.
            return treeBuilder.buildTree(decodedMoves, BitboardPosition.startingPosition());
        }
        catch (Exception e)
        {
            // The game is then kept without moves instead of being dropped.
            System.err.println("ChessBase move decode failed for game " + header.getIndex() + ": " + e.getMessage());
            return null;
        }
    }

    /// Finds a sidecar file that shares the primary database filename but uses another extension.
    ///
    /// @param extension File extension without leading dot, such as `cbp`.
    /// @return Sidecar file handle.
    private File sidecarFile(String extension)
    {
        String fileName = databaseFile.getName();
        // Only the last extension is replaced: "games.v2.cbh" gives "games.v2.cbp". A name without
        // a dot has the extension appended. A null parent resolves the sidecar against the working
        // directory.
        int dotIndex = fileName.lastIndexOf('.');
        String baseName = dotIndex < 0 ? fileName : fileName.substring(0, dotIndex);
        File parentDirectory = databaseFile.getParentFile();
        return new File(parentDirectory, baseName + "." + extension);
    }

    /// Reads all records from a fixed-size ChessBase table after the common file header.
    ///
    /// @param recordFile Sidecar file to read.
    /// @param fixedSourceLengthBytes Length used to compute the source record count.
    /// @param targetList Destination list to append parsed records to.
    /// @param reader Function that parses one record at a given offset.
    /// @param <R> Concrete parsed record type.
    private <R> void readFixedRecords(File recordFile, int fixedSourceLengthBytes, List<R> targetList, RecordParser<R> reader)
            throws IOException
    {
        if (!recordFile.exists())
        {
            return;
        }

        byte[] data = Files.readAllBytes(recordFile.toPath());
        // At least the header plus one full record is required; anything shorter adds nothing.
        if (data.length < HEADER_LENGTH + fixedSourceLengthBytes)
        {
            return;
        }

        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.order(ByteOrder.BIG_ENDIAN);

        // Example: 28 + 2*67 + 5 = 167 bytes gives (167 - 28) / 67 = 2 players, and the 5 trailing
        // bytes are ignored. List position equals record number in the file, counting from 0.
        int actualRecordCount = (data.length - HEADER_LENGTH) / fixedSourceLengthBytes;
        for (int recordIndex = 0; recordIndex < actualRecordCount; recordIndex++)
        {
            int recordOffset = HEADER_LENGTH + recordIndex * fixedSourceLengthBytes;
            R record = reader.parse(buffer, recordOffset);
            targetList.add(record);
        }
    }

    /// Parses one `.cbp` player record.
    ///
    /// @param buffer Big-endian buffer over the whole `.cbp` file.
    /// @param recordOffset Byte offset where the player record starts.
    /// @return Parsed player names and rank.
    PlayerNames readPlayer(ByteBuffer buffer, int recordOffset)
    {
        String firstName = readString(buffer, recordOffset + PLAYER_NAME_OFFSET, PLAYER_NAME_LENGTH);
        String secondName = readString(buffer, recordOffset + PLAYER_SECOND_NAME_OFFSET, PLAYER_SECOND_NAME_LENGTH);
        // Signed 4-byte big-endian value.
        int rank = buffer.getInt(recordOffset + PLAYER_RANK_OFFSET);
        return new PlayerNames(firstName, secondName, rank);
    }

    /// Parses one `.cbt` event record.
    ///
    /// @param buffer Big-endian buffer over the whole `.cbt` file.
    /// @param recordOffset Byte offset where the event record starts.
    /// @return Parsed event metadata.
    GameMetadata readEvent(ByteBuffer buffer, int recordOffset)
    {
        String eventName = readString(buffer, recordOffset + EVENT_NAME_OFFSET, EVENT_NAME_LENGTH);
        String siteName = readString(buffer, recordOffset + EVENT_SITE_OFFSET, EVENT_SITE_LENGTH);
        LocalDate eventDate = readDate(buffer, recordOffset + EVENT_DATE_OFFSET);
        // Signed 4-byte big-endian value, unlike the one-byte rounds in the game header.
        int round = buffer.getInt(recordOffset + EVENT_ROUND_OFFSET);
        return new GameMetadata(eventName, siteName, eventDate, round);
    }

    /// Parses one `.cbs` site record.
    ///
    /// @param buffer Big-endian buffer over the whole `.cbs` file.
    /// @param recordOffset Byte offset where the site record starts.
    /// @return Parsed site metadata.
    OpponentNames readSite(ByteBuffer buffer, int recordOffset)
    {
        String city = readString(buffer, recordOffset + SITE_NAME_OFFSET, SITE_NAME_LENGTH);
        String country = readString(buffer, recordOffset + SITE_COUNTRY_OFFSET, SITE_COUNTRY_LENGTH);
        int rank = buffer.getInt(recordOffset + SITE_RANK_OFFSET);
        return new OpponentNames(city, country, rank);
    }

    /// Parses one `.cbc` annotator record.
    ///
    /// @param buffer Big-endian buffer over the whole `.cbc` file.
    /// @param recordOffset Byte offset where the text record starts.
    /// @return Parsed text metadata.
    TextEntry readAnnotator(ByteBuffer buffer, int recordOffset)
    {
        String text = readString(buffer, recordOffset + ANNOTATOR_NAME_OFFSET, ANNOTATOR_NAME_LENGTH);
        int rating = buffer.getInt(recordOffset + ANNOTATOR_RATING_OFFSET);
        return new TextEntry(text, rating);
    }

    /// Reads an unsigned 24-bit big-endian integer.
    ///
    /// Used by ChessBase key fields because many index values occupy only three bytes.
    ///
    /// @param buffer Buffer containing the value.
    /// @param offset Absolute byte offset of the value.
    /// @return Unsigned integer in the 0-16777215 range.
    public static int readUInt24(ByteBuffer buffer, int offset)
    {
        // Masking each byte stops sign extension for bytes of 0x80 and above. Example: bytes 01 02
        // 03 give 0x010203 = 66051.
        return ((buffer.get(offset) & 0xFF) << 16)
            | ((buffer.get(offset + 1) & 0xFF) << 8)
            | (buffer.get(offset + 2) & 0xFF);
    }

    /// Reads a fixed-width, null-terminated string field.
    ///
    /// Bytes after the first zero byte are ignored. Decoding tries UTF-8 first and falls back to
    /// Windows-1252 for strings that are not valid UTF-8. Leading and trailing
    /// spaces are trimmed.
    ///
    /// @param buffer Buffer containing the string.
    /// @param offset Absolute byte offset where the string begins.
    /// @param fieldLength Maximum number of bytes allocated by the field.
    /// @return Decoded field text.
    public static String readString(ByteBuffer buffer, int offset, int fieldLength)
    {
        // Absolute get does not move the buffer's position, so the shared buffer can be reused for
        // every field.
        byte[] bytes = new byte[fieldLength];
        for (int byteIndex = 0; byteIndex < fieldLength; byteIndex++)
        {
            bytes[byteIndex] = buffer.get(offset + byteIndex);
        }

        int textLength = fieldLength;
        // A field with no NUL byte uses all fieldLength bytes.
        for (int byteIndex = 0; byteIndex < fieldLength; byteIndex++)
        {
            if (bytes[byteIndex] == 0)
            {
                textLength = byteIndex;
                break;
            }
        }

        // String.trim removes every leading and trailing character at or below U+0020, not only
        // spaces.
        return decodeText(bytes, textLength).trim();
    }

    /// Decodes raw ChessBase field bytes as UTF-8, falling back to Windows-1252.
    ///
    /// If UTF-8 decoding produces replacement characters inside the text, the bytes are decoded
    /// as Windows-1252 instead; replacement characters only at the end are stripped.
    ///
    /// @param bytes Raw bytes copied from the fixed-width text field.
    /// @param length Number of meaningful bytes before the NUL terminator.
    /// @return Decoded display text.
    public static String decodeText(byte[] bytes, int length)
    {
        // Only the bytes before the NUL are decoded.
        ByteBuffer input = ByteBuffer.wrap(bytes, 0, length);
        // REPORT makes any invalid sequence throw, which sends decoding on to the fallback paths.
        CharsetDecoder utf8 = StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        try
        {
            // Strict UTF-8 clean win
            return utf8.decode(input).toString();
        }
        catch (CharacterCodingException e)
        {
        }

        // Decode with replacement characters for the invalid bytes
        CharsetDecoder utf8Replace = StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        // The failed strict decode advanced the position; rewind returns it to 0 and keeps the
        // limit at length.
        input.rewind();
        try
        {
            String decoded = utf8Replace.decode(input).toString();
            // A replacement near the end usually comes from a multi-byte character cut off by the
            // field width. That text stays UTF-8 with the broken tail stripped.
            if (isCleanDecoding(decoded))
            {
                return stripTrailingReplacement(decoded);
            }
        }
        catch (CharacterCodingException e)
        {
        }

        // Replacement characters inside the text: treat bytes as legacy CP1252
        return new String(bytes, 0, length, WINDOWS_1252);
    }

    private static final char REPLACEMENT_CHARACTER = '\uFFFD';

    /// Replacement characters within this many characters of the end of the text count as trailing.
    private static final int TRAILING_REPLACEMENT_LIMIT = 4;

    /// Checks for any interior replacement characters.
    private static boolean isCleanDecoding(String decoded)
    {
        int firstReplacement = decoded.indexOf(REPLACEMENT_CHARACTER);
        if (firstReplacement < 0)
        {
            return true;
        }
        // Example: in a 10-character string, a first replacement at index 6..9 counts as trailing
        // and one at index 5 does not.
        return firstReplacement >= decoded.length() - TRAILING_REPLACEMENT_LIMIT;
    }

    /// Removes trailing U+FFFD replacement characters.
    private static String stripTrailingReplacement(String decoded)
    {
        int end = decoded.length();
        // Only a final run of replacement characters is removed; one followed by another character
        // stays.
        while (end > 0 && decoded.charAt(end - 1) == REPLACEMENT_CHARACTER)
        {
            end--;
        }
        return decoded.substring(0, end);
    }

    /// Reads ChessBase's packed 24-bit date value.
    ///
    /// Bit layout:
    ///
    /// - bits 0-4: day of month;
    /// - bits 5-8: month;
    /// - bits 9-20: year.
    ///
    /// A zero value or a zero year produces `null`. Zero day or month is normalized to `1`.
    ///
    /// @param buffer Buffer containing the packed date.
    /// @param offset Absolute byte offset of the 3-byte date field.
    /// @return Decoded date, or `null` when the packed value is empty or invalid.
    public static LocalDate readDate(ByteBuffer buffer, int offset)
    {
        int packed = readUInt24(buffer, offset);
        if (packed == 0)
        {
            return null;
        }

        // Day has 5 bits (0..31), month 4 bits (0..15) and year 12 bits (0..4095); bits 21..23 are
        // ignored.
        int day = packed & 0x1F;
        int month = (packed >> 5) & 0x0F;
        int year = (packed >> 9) & 0x0FFF;

        if (year == 0)
        {
            return null;
        }

        try
        {
            // Out-of-range parts such as month 13, or day 31 in a shorter month, make LocalDate
            // throw, and the date becomes null.
            return LocalDate.of(year, month == 0 ? 1 : month, day == 0 ? 1 : day);
        }
        catch (DateTimeException e)
        {
            return null;
        }
    }

    /// Converts a ChessBase game-result byte to the core [GameResult] enum.
    ///
    /// @param code Masked result byte from the game header.
    /// @return The matching game result.
    public static GameResult resultFromCode(int code)
    {
        // Any code outside 0..4 is read as UNKNOWN.
        if (code < 0 || code >= RESULT_BY_CODE.length)
        {
            return GameResult.UNKNOWN;
        }

        return RESULT_BY_CODE[code];
    }
}
