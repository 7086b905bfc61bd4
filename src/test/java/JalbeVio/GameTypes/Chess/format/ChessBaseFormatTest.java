/*
 * Writes minimal ChessBase game databases (a .cbh header file beside a .cbg move file) and checks
 * what the chess file format decodes from them. block encodes move symbols the way MoveDecoder
 * decodes them, and load lays out one header record per game holding that game's offset into the
 * concatenated blocks, then loads the .cbh through createFileFormat. san replays each main line
 * from its start position to write the moves as text. The tests cover a full game with castling
 * and promotion, variations (also one on the very first move), and corrupt games that keep their
 * header but lose their moves.
 */
package JalbeVio.GameTypes.Chess.format;

import CommonLibrary.options.DefaultOptions;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.BoardGameLocalization;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** ChessBase databases with their move file (.cbg), loaded through the chess file format as the program loads files. */
@SuppressWarnings({"rawtypes", "unchecked"})
class ChessBaseFormatTest {

    /**
     * One game's move block: a 4-byte big-endian length that counts itself, then one byte per symbol,
     * encoded through the decoder's own table: byte = (index of the symbol in DECODE_TABLE + moves decoded
     * so far) & 0xff. The variation marks 0xfe and 0xff count no move; the two bytes after 0xeb (given
     * as 0x100 | byte) are encoded with the count of their 0xeb.
     */
    private static byte[] block(int... symbols) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int moves = 0;
        for (int symbol : symbols) {
            // The symbol's position in the decoder's table is found by a linear search, and a
            // symbol missing from the table runs past the end of the array and throws.
            int index = 0;
            while (MoveDecoder.DECODE_TABLE[index] != (symbol & 0xff)) index++;
            // Masking with 0xff finds 0x10e as table entry 0x0e. The minus one gives the two bytes
            // after 0xeb the same count as their 0xeb: in the third game eight moves come before
            // 0xeb, which is encoded with 8 and then raises the count to 9. The two bytes after it
            // are encoded with 9 - 1 = 8.
            out.write((index + moves - (symbol > 0xff ? 1 : 0)) & 0xff);
            // Only 0xfe and the 0x100-tagged bytes are skipped here, and 0xff is skipped as 0xff
            // itself. So the same symbol is encoded differently by position: 0x7c as the first
            // move gives its table index, and as the second move that index plus 1.
            if (symbol < 0xfe) moves++;
        }
        // The length includes its own four bytes: three symbols give 4 + 3 = 7. ByteBuffer writes
        // it big-endian.
        return ByteBuffer.allocate(4 + out.size()).putInt(4 + out.size()).put(out.toByteArray()).array();
    }

    /** games.cbh: a 46-byte file header, then one 46-byte record a game with its .cbg offset at byte 1; games.cbg: the blocks. */
    private static GameCollection load(Path dir, byte[]... games) throws Exception {
        // Byte 0 holds the 46-byte file header; game n (counted from 0) starts at 46 + 46 * n and
        // stores its offset one byte into that record.
        ByteBuffer headers = ByteBuffer.allocate(46 + 46 * games.length);
        ByteArrayOutputStream moves = new ByteArrayOutputStream();
        for (int game = 0; game < games.length; game++) {
            // The offset is taken before this game's block is written, so it is the number of
            // bytes of all earlier blocks: 0 for the first game.
            headers.putInt(46 + 46 * game + 1, moves.size());
            moves.write(games[game]);
        }
        Files.write(dir.resolve("games.cbh"), headers.array());
        Files.write(dir.resolve("games.cbg"), moves.toByteArray());
        return GameType.chess.createFileFormat(FileFormatLocalization.local(new BoardGameLocalization()))
            .loadFile(dir.resolve("games.cbh").toFile(), false, false, DefaultOptions.create());
    }

    // Each move is written from the position it is played in and the position is then advanced,
    // because the text of a move such as Bxc6 or O-O depends on the board it is played on. Only
    // the main line is walked.
    private static List<String> san(GameRecordBase game) {
        MoveFormatter formatter = GameType.chess.getProperties().getMoveFormatter();
        List<String> text = new ArrayList<>();
        GamePosition position = game.getStartPosition();
        for (Move move : (List<Move>) game.getMainLine()) {
            text.add(formatter.formatMove(move, position, FormatOptions.DEFAULT));
            position = position.applyMove(move);
        }
        return text;
    }

    /**
     * Symbols (steps are file, rank on the board, taken round it): pawns 0x6f + 4 * file + (0 one step,
     * 1 two steps, 2 capture by 9 squares, 3 by 7); knights 0x5f (first) / 0x67 (second) + jump (2: -1 +2,
     * 5: -1 -2, 6: +1 -2); bishops 0x43 / 0x51 + step (0: +1 +1, 3: +4 +4, 6: -1 -1); the queen 0x0b + 1
     * (0 +2), the second queen 0x8f + 6 (0 -1); 0x09 castles king side; 0xfe opens a branch whose first
     * line is the main one, 0xff closes it, a last 0xff ends the game; 0xeb promotes, from in bits 0-5 and to
     * in bits 6-11 of the next two bytes (b7 49 | a8 56 << 6 = 0x0e31, a queen).
     */
    @Test
    void loadsTheMovesOfEachGame(@TempDir Path dir) throws Exception {
        // 1. e4 e5 2. Nf3 Nc6 3. Bb5 a6 4. Bxc6 dxc6 5. O-O, then 1. d4 d5 (1... Nf6 2. c4) 2. Qd3,
        // then 1. a4 b5 2. axb5 a6 3. bxa6 Bb7 4. axb7 Nc6 5. bxa8=Q e6 6. Qa7.
        GameCollection games = load(dir, block(0x80, 0x80, 0x69, 0x65, 0x54, 0x6f, 0x51, 0x7d, 0x09, 0xff),
            block(0x7c, 0xfe, 0x7c, 0x0c, 0xff, 0x6c, 0x78, 0xff),
            block(0x70, 0x74, 0x71, 0x6f, 0x72, 0x49, 0x71, 0x65, 0xeb, 0x10e, 0x131, 0x7f, 0x95, 0xff));
        // getGame counts from 1, so the three games are 1, 2 and 3.
        assertEquals(3, games.size());
        assertEquals(List.of("e4", "e5", "Nf3", "Nc6", "Bb5", "a6", "Bxc6", "dxc6", "O-O"), san(games.getGame(1)));
        GameRecordBase second = games.getGame(2);
        assertEquals(List.of("d4", "d5", "Qd3"), san(second));
        // The count of 2 is the main line plus the one branch with 1... Nf6 2. c4.
        assertEquals(2, second.getVariantCount());
        // Three plies into line "1" is the position after 1. d4 Nf6 2. c4, with Black to move,
        // which shows that the branch was replayed from the position after 1. d4.
        assertTrue(second.getPositionAfter("1", 3).formatNotation(false)
            .startsWith("rnbqkb1r/pppppppp/5n2/8/2PP4/8/PP2PPPP/RNBQKBNR b KQkq"));
        assertEquals(List.of("a4", "b5", "axb5", "a6", "bxa6", "Bb7", "axb7", "Nc6", "bxa8=Q", "e6", "Qa7"), san(games.getGame(3)));
    }

    /** An alternative to the first move: 1. d4 d5 (1. e4). */
    @Test
    void keepsAnAlternativeToTheFirstMove(@TempDir Path dir) throws Exception {
        // The branch opens before any move: d4 d5 inside it become the main line, and the 0x80
        // after the first 0xff is the alternative first move.
        GameRecordBase game = load(dir, block(0xfe, 0x7c, 0x7c, 0xff, 0x80, 0xff)).getGame(1);
        assertEquals(List.of("d4", "d5"), san(game));
        assertEquals(2, game.getVariantCount());
        // One ply into line "1" is the position after 1. e4, which shows that the alternative
        // starts from the initial position.
        assertTrue(game.getPositionAfter("1", 1).formatNotation(false).startsWith("rnbqkbnr/pppppppp/8/8/4P3/8/PPPP1PPP/RNBQKBNR b"));
    }

    /** A move the position doesn't allow, and a block longer than the file: each game keeps its header, without moves. */
    @Test
    void keepsCorruptGamesWithoutMoves(@TempDir Path dir) throws Exception {
        byte[] truncated = block(0x80, 0x80, 0xff);
        // This raises the low byte of the big-endian length from 7 to 8. As the last block in the
        // file, it then claims one byte more than the .cbg holds.
        truncated[3] += 1;
        // 1. e4, then the first queen two squares up, round the board: Qd8-d2 through the pawns.
        GameCollection games = load(dir, block(0x80, 0x0c, 0xff), truncated);
        assertEquals(2, games.size());
        // Both games are still counted and loaded, and only their move lists come back empty.
        assertEquals(List.of(), games.getGame(1).getMainLine());
        assertEquals(List.of(), games.getGame(2).getMainLine());
    }
}
