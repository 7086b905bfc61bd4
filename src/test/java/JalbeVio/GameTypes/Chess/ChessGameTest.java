/*
 * Exercises chess through GameType.chess. It covers move generation by perft counts, SAN
 * formatting and parsing, FEN round trips, and loading PGN, EPD and a binary header database,
 * including saving and reloading. It also covers endgame trainer positions, Chess960 and named
 * openings, strict move text, and the tablebase catalogue and probe. Positions come from the
 * factory's parsePosition through fen. Files are written into a temporary directory and read back
 * by the format that format builds; the only state the tests share is the constant game type.
 */
package JalbeVio.GameTypes.Chess;

import CommonLibrary.options.DefaultOptions;
import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.FileHandling.FileFormat.PgnFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.Chess.Endgame.CompleteDatabaseSelection;
import JalbeVio.GameTypes.Chess.Endgame.Database.SyzygyManifest;
import JalbeVio.GameTypes.Chess.Endgame.Database.SyzygyTablebase;
import JalbeVio.GameTypes.Chess.Endgame.provider.ChessEndgameProvider;
import JalbeVio.GameTypes.Chess.Endgame.provider.EndgameLookup;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.EcoEntry;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Endgame.solver.EndgameStart;
import JalbeVio.Endgame.solver.EndgameType;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;
import JalbeVio.Settings.BoardGameLocalization;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;

/** Chess through its game type: rules, FEN, files, trainer, Chess960, openings, tablebases. */
@SuppressWarnings({"rawtypes", "unchecked"})
class ChessGameTest {

    private static final GameType CHESS = GameType.chess;
    static final String KIWIPETE = "r3k2r/p1ppqpb1/bn2pnp1/3PN3/1p2P3/2N2Q1p/PPPBBPPP/R3K2R w KQkq - 0 1";

    // Counts the leaf positions depth plies down: depth 0 counts the position itself as 1, and
    // each level sums over every legal move, so a position with no moves adds 0 at any depth above
    // 0.
    private static long perft(GamePosition position, int depth) {
        if (depth == 0) return 1;
        long nodes = 0;
        // getMoves returns a raw List, hence the cast.
        for (Move move : (List<Move>) position.getMoves())
            nodes += perft(position.applyMove(move), depth - 1);
        return nodes;
    }

    private static GamePosition fen(String text) {
        return CHESS.getFactory().parsePosition(text);
    }

    private static BaseFileFormat format() {
        return CHESS.createFileFormat(FileFormatLocalization.local(new BoardGameLocalization()));
    }

    private static GameCollection load(Path dir, String name, String text) throws Exception {
        File file = dir.resolve(name).toFile();
        Files.writeString(file.toPath(), text);
        // Loads with both flags false and default options.
        return format().loadFile(file, false, false, DefaultOptions.create());
    }

    /** Move counts by depth (perft) known for these positions: castling, en passant, pins, promotions. */
    @Test
    void playsWithLegalMoves() {
        // The start position has 20 moves, 400 positions at depth 2 and 8902 at depth 3.
        assertEquals(8902, perft(CHESS.getFactory().createStartPosition(), 3));
        // KIWIPETE has 48 legal moves, so depth 2 sums the replies to each of them, 2039 in all.
        assertEquals(2039, perft(fen(KIWIPETE), 2));
        assertEquals(2812, perft(fen("8/2p5/3p4/KP5r/1R3p1k/8/4P1P1/8 w - - 0 1"), 3));
        assertEquals(264, perft(fen("r3k2r/Pppp1ppp/1b3nbN/nP6/BBP1P3/q4N2/Pp1P2PP/R2Q1RK1 w kq - 0 1"), 2));
    }

    /** SAN as the game record writes it: disambiguation, castling, promotion, check; mate and stalemate results. */
    @Test
    void writesAndReadsStandardNotation() throws Exception {
        MoveFormatter san = CHESS.getProperties().getMoveFormatter();
        // The white king on e1 and the knights on b1 and f1 can all reach d2, so each knight move
        // must name its file.
        GamePosition knights = fen("4k3/8/8/8/8/8/8/1N2KN2 w - - 0 1");
        List<String> toD2 = ((List<Move>) knights.getMoves()).stream()
            .map(m -> san.formatMove(m, knights, FormatOptions.DEFAULT)).filter(t -> t.contains("d2")).toList();
        assertEquals(List.of("Kd2", "Nfd2", "Nbd2"), toD2);
        // A bare Nd2 matches both knights.
        assertThrows(AmbiguousMoveException.class, () -> san.parseMove("Nd2", knights));
        GamePosition castles = fen("r3k2r/8/8/8/8/8/8/R3K2R w KQkq - 0 1");
        // Queenside castling puts the king on c1 and the rook on d1, and white loses both castling
        // rights.
        assertTrue(castles.applyMove(san.parseMove("O-O-O", castles)).formatNotation(false).startsWith("r3k2r/8/8/8/8/8/8/2KR3R b kq "));
        GamePosition promotion = fen("1r5k/P7/8/8/8/8/8/K7 w - - 0 1");
        List<String> all = ((List<Move>) promotion.getMoves()).stream()
            .map(m -> san.formatMove(m, promotion, FormatOptions.DEFAULT)).toList();
        // A queen or rook on b8 checks the king on h8 along the empty eighth rank; a bishop or
        // knight there does not.
        assertEquals(List.of("Ka2", "axb8=Q+", "axb8=R+", "axb8=B", "axb8=N", "a8=Q", "a8=R", "a8=B", "a8=N"), all);
        assertTrue(promotion.applyMove(san.parseMove("axb8=N", promotion)).formatNotation(false).startsWith("1N5k/8/8/8/8/8/8/K7 b"));
        // After 1. f3 e5 2. g4 Qh4 the queen checks e1 along the diagonal and white has no reply.
        GamePosition mated = fen("rnb1kbnr/pppp1ppp/8/4p3/6Pq/5P2/PPPPP2P/RNBQKBNR w KQkq - 0 1");
        assertTrue(mated.isTerminal());
        assertEquals(GameResult.BLACK, mated.getResult());
        // The black king on h8 is not in check, but the queen on f7 and the king on g6 cover g8,
        // g7 and h7.
        GamePosition stalemate = fen("7k/5Q2/6K1/8/8/8/8/8 b - - 0 1");
        assertTrue(stalemate.isTerminal());
        assertEquals(GameResult.DRAWN, stalemate.getResult());
    }

    @Test
    void readsAndWritesFen() throws Exception {
        // The move counters are not kept: they are written as "0 0".
        assertEquals("r3k2r/p1ppqpb1/bn2pnp1/3PN3/1p2P3/2N2Q1p/PPPBBPPP/R3K2R w KQkq - 0 0", fen(KIWIPETE).formatNotation(false));
        // Black to move, with en passant target e3 after the white pawn has passed the black pawn
        // on d4.
        GamePosition black = fen("rnbqkbnr/ppp1pppp/8/8/3pP3/8/PPPP1PPP/RNBQKBNR b Kq e3 0 3");
        assertEquals("rnbqkbnr/ppp1pppp/8/8/3pP3/8/PPPP1PPP/RNBQKBNR b Kq e3 0 0", black.formatNotation(false));
        // d4xe3 en passant is among black's moves.
        Move enPassant = CHESS.getProperties().getMoveFormatter().parseMove("dxe3", black);
        assertTrue(black.isLegalMove(enPassant));
        assertFalse(enPassant.isNull());
        assertTrue(new ChessMove().isNull());
        // The captured pawn on e4 is gone, and the en passant field resets to "-".
        assertEquals("rnbqkbnr/ppp1pppp/8/8/8/4p3/PPPP1PPP/RNBQKBNR w Kq - 0 0", black.applyMove(enPassant).formatNotation(false));
        // A bad side-to-move letter gives null, while a bad castling letter throws: the two fields
        // fail in different ways.
        assertNull(BitboardPosition.fromFen("8/8/8/8/8/8/8/K6k x - - 0 1"), "unknown side to move");
        assertThrows(IllegalArgumentException.class, () -> BitboardPosition.fromFen("8/8/8/8/8/8/8/K6k w X - 0 1"));
    }

    @Test
    void loadsAPgnFileAndNamesItsOpening(@TempDir Path dir) throws Exception {
        // The text ends in blank lines after the move text.
        GameCollection games = load(dir, "games.pgn", String.join("\n",
            "[Event \"Club\"]", "[White \"Anna\"]", "[Black \"Ben\"]", "[Result \"0-1\"]", "",
            "1. e4 c5 2. Nf3 d6 3. d4 cxd4 0-1", "", ""));
        assertEquals(1, games.size());
        GameRecordBase game = games.getGame(1);
        assertEquals("Anna", game.getWhite());
        assertEquals(GameResult.BLACK, game.getResult());
        // Three moves each side make six plies.
        assertEquals(6, game.getMainLine().size());
        assertTrue(game.getPositionAt(6).formatNotation(false).startsWith("rnbqkbnr/pp2pppp/3p4/8/3pP3/5N2/PPP2PPP/RNBQKB1R w KQkq"));
        // The deepest named position of the line is 2... d6: B50, the Sicilian Defence.
        EcoEntry eco = CHESS.getProperties().getEcoEntry(game);
        assertEquals("B50", eco.getEco());
        assertEquals("Sicilian Defence", eco.getName());
    }

    @Test
    void loadsAnEpdFile(@TempDir Path dir) throws Exception {
        // The middle line is not a position and is skipped, so two games load; the third line is
        // KIWIPETE without its last four characters, " 0 1", which leaves the four EPD fields.
        GameCollection games = load(dir, "tests.epd", String.join("\n",
            "6k1/5ppp/8/8/8/8/8/R5K1 w - - bm Ra8#; id \"back rank\";",
            "not a position",
            KIWIPETE.substring(0, KIWIPETE.length() - 4), ""));
        assertEquals(2, games.size());
        GameRecordBase first = games.getGame(1);
        assertEquals("back rank", first.getEvent());
        // The id operand becomes the event, and the whole operation text is kept in the EPD tag.
        assertEquals("bm Ra8#; id \"back rank\";", first.getTag("EPD"));
        // Exactly one move from the start position ends the game: the mate Ra8.
        assertEquals(1, first.getStartPosition().getMoves().stream()
            .filter(m -> first.getStartPosition().applyMove((Move) m).isTerminal()).count());
        // The same 48 moves perft starts from.
        assertEquals(48, games.getGame(2).getStartPosition().getMoves().size());
    }

    @Test
    void savesAndReloadsASetUpGame(@TempDir Path dir) throws Exception {
        // The SetUp and FEN tags start the game from the given position instead of the usual
        // start.
        GameCollection games = load(dir, "setup.pgn", String.join("\n",
            "[White \"A\"]", "[Black \"B\"]", "[Result \"1-0\"]", "[SetUp \"1\"]",
            "[FEN \"6k1/5ppp/8/8/8/8/8/R5K1 w - - 0 1\"]", "", "1. Ra8# 1-0", "", ""));
        File saved = dir.resolve("saved.pgn").toFile();
        format().save(games, saved, true, true);
        GameRecordBase again = format().loadFile(saved, false, false, DefaultOptions.create()).getGame(1);
        // The third argument shows the saved file's text if the assertion fails; the move counters
        // come back as "0 0".
        assertEquals("6k1/5ppp/8/8/8/8/8/R5K1 w - - 0 0", again.getStartPosition().formatNotation(false),
            Files.readString(saved.toPath()));
        assertEquals(1, again.getMainLine().size());
    }

    /** A table file of the database: a 28-byte header, then one fixed-size record per text, the text at offset 13. */
    private static byte[] table(int recordLength, String... texts) {
        // Record i begins at 28 + i * recordLength and all other bytes stay zero; with records of
        // 67 bytes the second text starts at 28 + 67 + 13 = 108.
        byte[] data = new byte[28 + recordLength * texts.length];
        for (int i = 0; i < texts.length; i++) {
            byte[] text = texts[i].getBytes(java.nio.charset.StandardCharsets.US_ASCII);
            System.arraycopy(text, 0, data, 28 + i * recordLength + 13, text.length);
        }
        return data;
    }

    /** A ChessBase database without a move file: the headers with players, event, result, rating, round and date. */
    @Test
    void loadsAChessBaseDatabase(@TempDir Path dir) throws Exception {
        // Two 46-byte records: the first is left zero and the game's record starts at offset 46.
        java.nio.ByteBuffer game = java.nio.ByteBuffer.allocate(46 + 46);
        int at = 46;
        // white is player 1, black player 0, event 0
        game.put(at + 9, (byte) 0).put(at + 10, (byte) 0).put(at + 11, (byte) 1);
        // The day is kept in the low five bits, the month in the next four and the year from bit 9
        // up; the next line stores the three bytes high byte first.
        int date = (2024 << 9) | (3 << 5) | 15;
        game.put(at + 24, (byte) (date >> 16)).put(at + 25, (byte) (date >> 8)).put(at + 26, (byte) date);
        game.put(at + 27, (byte) 2);
        game.put(at + 29, (byte) 5).put(at + 30, (byte) 2);
        // ByteBuffer writes big-endian by default; this is the white rating the asserts expect.
        game.putShort(at + 31, (short) 2710);
        // No move file is written, so the game keeps the normal start position.
        Files.write(dir.resolve("club.cbh"), game.array());
        // Index 0 of the players table is the asserted black player and index 1 the white one.
        Files.write(dir.resolve("club.cbp"), table(67, "Berg", "Adler"));
        Files.write(dir.resolve("club.cbt"), table(99, "Club Championship"));

        // Only the header file is named; the table files sit beside it with the same base name.
        GameCollection games = format().loadFile(dir.resolve("club.cbh").toFile(), false, false, DefaultOptions.create());
        assertEquals(1, games.size());
        GameRecordBase record = games.getGame(1);
        assertEquals("Adler", record.getWhite());
        assertEquals("Berg", record.getBlack());
        assertEquals("Club Championship", record.getEvent());
        assertEquals(GameResult.WHITE, record.getResult());
        assertEquals(2710, record.getWhiteElo());
        assertEquals("5.2", record.getRound());
        assertEquals(java.time.LocalDate.of(2024, 3, 15), record.getDate());
        assertTrue(record.getStartPosition().isStart());
    }

    /** The trainer's positions have the asked material, the winner to move, and a game still to play. */
    @Test
    void setsUpEndgameTrainerPositions() {
        // A stub lookup in which the side to move always wins, supporting just two material keys.
        EndgameLookup sideToMoveWins = new EndgameLookup() {
            public GameResult evaluate(BitboardPosition position) {
                return position.blackToMove ? GameResult.BLACK : GameResult.WHITE;
            }
            public boolean supportsKey(String key) {
                return key.equals("KQvK") || key.equals("KRPvKR");
            }
        };
        ChessEndgameProvider trainer = new ChessEndgameProvider(sideToMoveWins);
        List<EndgameType> offered = trainer.supportedEndgames();
        // The offered endgames keep the stub's two keys in this order, so get(1) below is KRPvKR.
        assertEquals(List.of("KQvK", "KRPvKR"), offered.stream().map(EndgameType::getKey).toList());
        // A fixed seed makes the 20 drawn positions the same on every run.
        Random random = new Random(7);
        for (int i = 0; i < 20; i++) {
            EndgameStart start = trainer.randomPosition(offered.get(1), random);
            GamePosition position = start.position;
            Colour winner = start.sideToMove;
            Colour loser = winner == Colour.Light ? Colour.Dark : Colour.Light;
            assertEquals(winner, position.getSideToMove());
            assertEquals(1, position.countPieces(winner, PieceType.Rook));
            assertEquals(1, position.countPieces(winner, PieceType.Pawn));
            assertEquals(1, position.countPieces(loser, PieceType.Rook));
            // Winner: king, rook and pawn make 3 pieces; loser: king and rook make 2.
            assertEquals(3, position.countColour(winner));
            assertEquals(2, position.countColour(loser));
            // Not terminal, so there is still a game to play.
            assertFalse(position.isTerminal());
        }
    }

    @Test
    void startsChess960Positions() {
        List<Opening> starts = Opening.listOpenings(OpeningKind.COMPOSED, false, CHESS.getEngineClass(OpeningKind.COMPOSED));
        // 960 back ranks less the one of standard chess.
        assertEquals(959, starts.size());
        // The position is found by its display name.
        Opening one = starts.stream().filter(o -> o.toString().equals("960 - 1")).findFirst().orElseThrow();
        GamePosition position = one.getPosition();
        assertTrue(position.formatNotation(false).startsWith("bqnbnrkr/pppppppp/8/8/8/8/PPPPPPPP/BQNBNRKR w"));
        // Pawns 16, knights on c1 and e1 two each (queen and bishops are blocked).
        assertEquals(20, position.getMoves().size());
    }

    @Test
    void namedOpeningLinesReplayInFull() {
        List<Opening> named = Opening.listOpenings(OpeningKind.NAMED, false, CHESS.getEngineClass(OpeningKind.NAMED));
        // A line stops at its first illegal move; each of these is played to its last ply.
        String[] names = {"Shy Attack", "Hippopotamus Attack", "Snyder Variation", "St. Petersburg Variation"};
        // Each ply count belongs to the name at the same index.
        int[] plies = {13, 13, 5, 19};
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            Opening opening = named.stream().filter(o -> o.toString().equals(name)).findFirst().orElseThrow();
            assertEquals(plies[i], opening.getMoves().size(), name);
        }
    }

    @Test
    void strictMoveTextReadsCastlingAsAMoveAndEndsAtTheResult() {
        // The anonymous subclass's instance initializer sets strictMoves at construction, before
        // any parsing.
        PgnFormat strict = new PgnFormat(CHESS, GameRecordFactory.createStandardFactory(), FileFormatLocalization.empty(), 1) {{
            strictMoves = true;
        }};
        GameRecordBase record = strict.parseMoveWithResult("1.e4 e5 2.Nf3 Nc6 3.Bc4 Bc5 4.O-O Nf6 1-0", CHESS.getFactory().createStartPosition()).getRecord();
        // O-O counts as one of the eight plies, and the 1-0 token ends the text and sets the
        // result.
        assertEquals(8, record.getMoves("main").size());
        assertEquals(GameResult.WHITE, record.getResult());
    }

    @Test
    void catalogueAndProbingOfSyzygyTables(@TempDir Path dir) throws Exception {
        // 145 WDL tables have up to five pieces, 365 more six.
        assertEquals(145, SyzygyManifest.forVariant(CompleteDatabaseSelection.fourPiece).size());
        assertEquals(510, SyzygyManifest.forVariant(CompleteDatabaseSelection.sixPiece).size());
        // The directory is still empty, and for this selection five paths are listed, starting
        // with KQvK.rtbw.
        List<Path> missing = CHESS.findEndgamePaths(dir, CompleteDatabaseSelection.fourPiece);
        assertEquals(5, missing.size());
        assertEquals(dir.resolve("KQvK.rtbw"), missing.get(0));
        // Without the table files the probe knows nothing.
        SyzygyTablebase tables = new SyzygyTablebase(dir, CompleteDatabaseSelection.fourPiece);
        assertFalse(tables.hasTable("KQvK"));
        GamePosition kqk = fen("8/8/8/4k3/8/8/8/KQ6 w - - 0 1");
        assertEquals(GameResult.UNKNOWN, tables.evaluate(kqk));
        // A table file without the Syzygy magic is found but not believed.
        Files.write(dir.resolve("KQvK.rtbw"), new byte[64]);
        // The file exists, so hasTable is true, yet evaluate still returns UNKNOWN.
        SyzygyTablebase corrupt = new SyzygyTablebase(dir, CompleteDatabaseSelection.fourPiece);
        assertTrue(corrupt.hasTable("KQvK"));
        assertEquals(GameResult.UNKNOWN, corrupt.evaluate(kqk));
        // The download catalogue offers the two WDL groups.
        assertEquals(List.of("3-4-5", "6-wdl"), CHESS.getDownloadSpec().getFiles(new BoardGameLocalization()).stream()
            .map(target -> ((JalbeVio.context.endgame.EndgameDatabaseTarget) target).getId()).toList());
    }
}
