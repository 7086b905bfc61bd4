package JalbeVio.GameTypes.Chess.format;

import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.variant.GameTree;
import JalbeVio.GameTypes.Chess.ChessMove;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/// Assembles final [GameRecordBase] objects from parsed ChessBase data.
///
/// Combines
/// 1. Fixed-size game header (ChessGameData node),
/// 2. Metadata lookups into the four reference tables (loaded by ChessGameData),
/// 3. The decoded move tree and its annotations.
public class GameAssembler
{
    /// Collection of loaded ChessBase game headers and reference tables.
    private final ChessGameData data;

    /// Creates an assembler for one loaded ChessBase dataset.
    ///
    /// @param data Source dataset containing game headers and reference tables.
    public GameAssembler(ChessGameData data)
    {
        this.data = data;
    }

    /// Assembles a GameRecordBase from the header and metadata, with a list of main-line moves.
    ///
    /// @param nextHeader The game header with references to metadata tables.
    /// @param mainLine Moves to set on the record, or null if no moves available.
    /// @return The assembled GameRecordBase.
    public GameRecordBase assembleWithComments(GameHeader nextHeader,
                                               List<ChessMove> mainLine)
    {
        // boot a new game record based on the dataset
        GameRecordBase result = buildGame(nextHeader);

        // A null or empty list leaves the record without moves.
        if (mainLine != null && !mainLine.isEmpty())
        {
            result.setMoves(mainLine);
        }

        return result;
    }

    /// Assembles a GameRecordBase by combining headers, metadata, and text,
    /// with move trees for variation support.
    ///
    /// @param nextHeader The game header with references to metadata tables and move offset.
    /// @param moveTree A parsed variation tree, or null if no moves available.
    /// @param annotationApplier Move mapper to translate numeric codes to symbols.
    /// @param annotations Map of move-indices to annotations, or null if no comments available.
    /// @return The assembled GameRecordBase with all metadata and moves applied.
    public GameRecordBase assembleWithMoves(GameHeader nextHeader,
                                            VariationNode moveTree,
                                            AnnotationApplier annotationApplier,
                                            Map<Integer, List<Annotation>> annotations)
    {
        // boot a new game record based on the dataset
        GameRecordBase result = buildGame(nextHeader);

        // A tree with no children gives a header-only record. Only GameTree records receive moves,
        // so records of any other type stay header-only.
        if (moveTree != null && !moveTree.getChildren().isEmpty())
        {
            if (result instanceof GameTree)
            {
                GameTree tree = (GameTree) result;
                annotationApplier.applyAnnotations(tree, moveTree, nextHeader.getResult(),
                    annotations);
            }
        }
        return result;
    }

    /// Builds a GameRecordBase from header references and metadata tables, without moves.
    ///
    /// @param source Game header with table references and packed values.
    /// @return Base game record with headers, result, date, and annotator and ECO tags populated.
    public GameRecordBase buildGame(GameHeader source)
    {
        // A new record is created for each game from the dataset's header factory.
        GameRecordBase gameRecord = this.data.getRecordFactory().createRecord(this.data.getGameType());

        int playerIndexWhite = source.getWhiteIndex();
        // The lookup results are used without null checks. A missing entry throws a
        // RuntimeException, which assembleGames catches, and that game is skipped.
        PlayerNames nextWhite = this.data.playerAt(playerIndexWhite);
        int playerIndexBlack = source.getBlackIndex();
        PlayerNames nextBlack = this.data.playerAt(playerIndexBlack);
        int eventIndex = source.getEventIndex();
        GameMetadata event = this.data.eventAt(eventIndex);
        int siteIndex = source.getSiteIndex();
        OpponentNames site = this.data.siteAt(siteIndex);
        int annotatorIndex = source.getAnnotatorIndex();
        TextEntry annotator = this.data.annotatorAt(annotatorIndex);

        // apply headers
        gameRecord.setWhite(nextWhite.toDisplayString());
        gameRecord.setBlack(nextBlack.toDisplayString());
        gameRecord.setEvent(event.getEventName());
        gameRecord.setSite(event.getSiteName());
        gameRecord.setRound(formatRound(source));
        // The site record, where there is one, names the site more closely than the event's.
        if (!site.getCity().isEmpty()) gameRecord.setSite(site.getCity());
        // A rating of 0 means unset, and the tag is left untouched.
        if (source.getWhiteElo() > 0)
        {
            gameRecord.setWhiteElo((short) source.getWhiteElo());
        }
        if (source.getBlackElo() > 0)
        {
            gameRecord.setBlackElo((short) source.getBlackElo());
        }
        gameRecord.setResult(source.getResult());
        // A missing date is stored as "????.??.??", not left empty.
        gameRecord.setDate(formatDate(source.getDate()));

        // set game annotator as tag
        String annotatorName = annotator.getText();
        // annotator.getText must not return null; empty text adds no tag.
        if (!annotatorName.isEmpty())
        {
            gameRecord.setTag("Annotator", annotatorName);
        }
        String ecoClassification = formatEco(source.getEcoCode());
        if (!ecoClassification.isEmpty())
        {
            gameRecord.setTag("ECO", ecoClassification);
        }

        return gameRecord;
    }

    /// Formats a local date as ChessBase PGN date tag text.
    ///
    /// @param date Decoded date, or null when unknown.
    /// @return Date string using `YYYY.MM.DD`, or question marks when the date is missing.
    public static String formatDate(LocalDate date)
    {
        if (date == null)
        {
            return "????.??.??";
        }

        // Each part is zero-padded, so year 987 prints as "0987".
        return String.format("%04d", date.getYear())
            + "." + String.format("%02d", date.getMonthValue())
            + "." + String.format("%02d", date.getDayOfMonth());
    }

    /// Formats packed ChessBase round values for a PGN round-like tag.
    ///
    /// Major value `0` means unknown. Minor `0` formats as an integer; otherwise uses
    /// `major.minor`.
    ///
    /// @param header Source header containing `roundMajor` and `roundMinor`.
    /// @return Formatted value, or empty text when no round information exists.
    public static String formatRound(GameHeader header)
    {
        // Examples: major 5 and minor 2 give "5.2"; major 5 and minor 0 give "5"; major 0 gives ""
        // whatever the minor.
        if (header.getRoundMajor() == 0)
        {
            return "";
        }
        if (header.getRoundMinor() == 0)
        {
            return Integer.toString(header.getRoundMajor());
        }
        return header.getRoundMajor() + "." + header.getRoundMinor();
    }

    /// Formats the packed ChessBase ECO field as an opening classification.
    ///
    /// Encoding: bits 0-6 are number (0-99), bits 7-11
    /// are letter index (0-4 = A-E).
    ///
    /// @param packed Packed ECO code from the game header.
    /// @return ECO classification such as `E93`, or empty text when `packed == 0`.
    public static String formatEco(int packed)
    {
        if (packed == 0)
        {
            return "";
        }

        // Example: packed 557 gives letter index 557 >> 7 = 4 ('E') and number 557 & 0x7F = 45, so
        // "E45". Numbers 100..127 print with three digits.
        int letterIndex = (packed >> 7) & 0x1F;
        int number = packed & 0x7F;

        // The mask already keeps the index at 0 or above; only A..E are accepted.
        if (letterIndex < 0 || letterIndex >= 5)
        {
            return "";
        }

        return String.format("%c%02d", (char) ('A' + letterIndex), number);
    }
}
