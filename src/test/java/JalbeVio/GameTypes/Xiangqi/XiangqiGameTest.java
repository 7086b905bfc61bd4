/*
 * Checks xiangqi through its game type: move generation and perft from the start, the rule that
 * the generals may not face each other, position strings, loading a hand-built XQF file,
 * repetition outcomes, and a full session driven through JalbeVio.Main. fen and play are shared
 * helpers. play asserts that each coordinate move is legal before it applies the move, so a wrong
 * line in a test fails at the move that caused it. perft counts the leaf positions of the move
 * tree by recursion. The XQF test writes the header and move nodes byte by byte at fixed offsets,
 * and the session test feeds typed commands and reads the printed status lines.
 */
package JalbeVio.GameTypes.Xiangqi;

import CommonLibrary.options.DefaultOptions;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.BoardGameLocalization;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Xiangqi through its game type: moves, positions, XQF files, repetition. */
@SuppressWarnings({"rawtypes", "unchecked"})
class XiangqiGameTest {

    private static final GameType XQ = GameType.xiangqi;
    // Coordinate moves are written as file letter and rank number joined by a dash, with ranks
    // counted from 0 on Red's side, as in "d0-d1".
    private static final MoveFormatter COORDS = new JalbeVio.GameTypes.Xiangqi.notation.CoordinateNotation(15);

    private static GamePosition fen(String text) {
        return XQ.getFactory().parsePosition(text);
    }

    private static GamePosition play(GamePosition position, String coordinates) throws Exception {
        Move move = COORDS.parseMove(coordinates, position);
        assertTrue(position.isLegalMove(move), coordinates + " should be legal");
        return position.applyMove(move);
    }

    // Depth 0 counts the position itself as 1, so depth 1 returns the number of moves (44 from the
    // start) and each deeper level sums over the children.
    private static long perft(GamePosition position, int depth) {
        if (depth == 0) return 1;
        long nodes = 0;
        for (Move move : (List<Move>) position.getMoves())
            nodes += perft(position.applyMove(move), depth - 1);
        return nodes;
    }

    @Test
    void playsLegalMovesFromTheStart() throws Exception {
        GamePosition start = XQ.getFactory().createStartPosition();
        // 2 chariots x 2 + 2 horses x 2 + 2 elephants x 2 + 2 advisors x 1 + general 1
        // + 2 cannons x 12 + 5 soldiers x 1 = 44
        assertEquals(44, start.getMoves().size());
        // Moves by depth (perft) known for the start: horse legs, elephant eyes, cannon screens.
        assertEquals(79666, perft(start, 3));
        MoveFormatter formatter = XQ.getProperties().getMoveFormatter();
        Move cannon = formatter.parseMove("h2-e2", start);
        assertTrue(start.isLegalMove(cannon));
        GamePosition after = start.applyMove(cannon);
        assertTrue(after.isRedToMove(), "black to move after red's move");
        // A soldier cannot step sideways before it crosses the river.
        assertFalse(start.isLegalMove(formatter.parseMove("a3-b3", start)));
    }

    @Test
    void generalsMayNotFaceAndCheckMustBeMet() throws Exception {
        // Red general d1, black general e10: stepping to e1 would face the black general.
        GamePosition facing = fen("4k4/9/9/9/9/9/9/9/9/3K5 w");
        List<Move> moves = facing.getMoves();
        assertEquals(1, moves.size());
        // With ranks counted from 0, the general placed on d1 is written d0. Its only move is
        // forward, because e0 would put it on the black general's file with nothing between them.
        assertEquals("d0-d1", COORDS.formatMove(moves.get(0), facing, FormatOptions.DEFAULT));
        // A red chariot on e5 checks the black general on e10: e9 stays on the chariot's file and
        // d10 would face the red general on d1, so f10 is the only answer.
        XiangqiPosition checked = (XiangqiPosition) fen("4k4/9/9/9/9/4R4/9/9/9/3K5 b");
        assertTrue(checked.isKingInCheck(true));
        List<Move> answers = checked.getMoves();
        assertEquals(1, answers.size());
        // In 0-based ranks the answer to f10 is written e9-f9.
        assertEquals("e9-f9", COORDS.formatMove(answers.get(0), checked, FormatOptions.DEFAULT));
    }

    @Test
    void readsAndWritesPositions() {
        GamePosition start = fen("rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w");
        assertTrue(start.sameAs(XQ.getFactory().createStartPosition()));
        GamePosition small = fen("4k4/9/9/9/9/4R4/9/9/9/3K5 b");
        // Red general on index 4, red chariot on (5-1)*9+5 = 41, black general on 9*9+5 = 86.
        assertEquals("B:WK4,R41:Bk86.", small.toNotation());
        // The index form of the position string reads back into the same position.
        assertTrue(fen(small.toNotation()).sameAs(small));
    }

    /** A plain (version 10, unencrypted) XQF file: the start position, 1. h2-e2 h9-g7, red won. */
    @Test
    void loadsAnXqfFile(@TempDir Path dir) throws Exception {
        // 1024 header bytes, the 8-byte root node, and two 8-byte move nodes.
        byte[] data = new byte[1024 + 8 + 2 * 8];
        data[0] = 'X';
        data[1] = 'Q';
        data[2] = 10;
        // One square code (file * 10 + row) per piece, in the order RNBAKABNRCCPPPPP, red then black.
        int[] red = {0, 10, 20, 30, 40, 50, 60, 70, 80, 12, 72, 3, 23, 43, 63, 83};
        int[] black = {9, 19, 29, 39, 49, 59, 69, 79, 89, 17, 77, 6, 26, 46, 66, 86};
        for (int i = 0; i < 16; i++) {
            data[0x10 + i] = (byte) red[i];
            data[0x20 + i] = (byte) black[i];
        }
        data[0x33] = 1;
        byte[] title = "Test game".getBytes(StandardCharsets.US_ASCII);
        // The title is stored as a length byte followed by its characters, and the loader returns
        // it as the game's event.
        data[0x50] = (byte) title.length;
        System.arraycopy(title, 0, data, 0x51, title.length);
        // The root node (4 bytes and an empty comment), then one node per move: from + 0x18,
        // to + 0x20, flags (0xF0: another node follows), and an empty comment.
        int at = 1024 + 8;
        int[][] moves = {{72, 42}, {79, 67}};
        for (int i = 0; i < moves.length; i++) {
            // h2-e2 is square 72 to 42, written as 72 + 0x18 = 0x60 and 42 + 0x20 = 0x4A. h9-g7 is
            // 79 to 67.
            data[at] = (byte) (moves[i][0] + 0x18);
            data[at + 1] = (byte) (moves[i][1] + 0x20);
            // Only the last node has no 0xF0 flag, which ends the move list after two moves.
            data[at + 2] = (byte) (i + 1 < moves.length ? 0xF0 : 0);
            at += 8;
        }
        File file = dir.resolve("game.xqf").toFile();
        Files.write(file.toPath(), data);

        GameCollection games = XQ.createFileFormat(FileFormatLocalization.local(new BoardGameLocalization()))
            .loadFile(file, false, false, DefaultOptions.create());
        assertEquals(1, games.size());
        GameRecordBase game = games.getGame(1);
        assertEquals("Test game", game.getEvent());
        // The red side's win is reported as GameResult.WHITE.
        assertEquals(GameResult.WHITE, game.getResult());
        assertTrue(game.getStartPosition().sameAs(XQ.getFactory().createStartPosition()));
        List<Move> line = game.getMainLine();
        assertEquals(2, line.size());
        GamePosition start = game.getStartPosition();
        assertEquals("h2-e2", COORDS.formatMove(line.get(0), start, FormatOptions.DEFAULT));
        assertEquals("h9-g7", COORDS.formatMove(line.get(1), start.applyMove(line.get(0)), FormatOptions.DEFAULT));
    }

    @Test
    void rejectsAFileWithoutTheSignature(@TempDir Path dir) throws Exception {
        File file = dir.resolve("bad.xqf").toFile();
        // 1024 zero bytes carry neither the 'X' 'Q' signature nor a version, and any exception
        // from loading counts as a pass.
        Files.write(file.toPath(), new byte[1024]);
        assertThrows(Exception.class, () -> XQ.createFileFormat(FileFormatLocalization.local(new BoardGameLocalization()))
            .loadFile(file, false, false, DefaultOptions.create()));
    }

    /** Red checks with every move while black only steps aside: the perpetual checker loses. */
    @Test
    void perpetualCheckLosesOnTheThirdRepetition() throws Exception {
        List<GamePosition> line = new ArrayList<>();
        // The red chariot on e5 checks nothing yet; red's general is on f1 and black's on d10.
        line.add(fen("3k5/9/9/9/9/4R4/9/9/9/5K3 w"));
        String[] cycle = {"e4-d4", "d9-e9", "d4-e4", "e9-d9"};
        // Two rounds of four plies give nine positions, plies 0 to 8.
        for (int round = 0; round < 2; round++)
            for (String move : cycle)
                line.add(play(line.getLast(), move));
        // The start position stands three times (plies 0, 4, 8).
        assertEquals(GameResult.BLACK, XQ.resolveOutcome(line));
        // Twice only: no outcome yet.
        assertEquals(GameResult.UNKNOWN, XQ.resolveOutcome(line.subList(0, 5)));
    }

    /** Through the program: the horses go out and back twice; the third start position is a draw. */
    @Test
    void theSessionDrawsARepetitionWithoutChecks(@TempDir Path root) throws Exception {
        // The trailing empty string ends the quit command with a newline.
        String typed = String.join("\n", "move b0-c2", "move b9-c7", "move c2-b0", "move c7-b9",
            "move b0-c2", "move b9-c7", "move c2-b0", "move c7-b9", "quit", "");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The root property is saved here and restored afterwards, whatever Main.run leaves in it.
        String rootBefore = System.getProperty("boardgames.root");
        try {
            JalbeVio.Main.run(new String[] {"xiangqi", root.toString()},
                new ByteArrayInputStream(typed.getBytes(StandardCharsets.UTF_8)), new PrintStream(printed, true, StandardCharsets.UTF_8));
        } finally {
            if (rootBefore == null) System.clearProperty("boardgames.root");
            else System.setProperty("boardgames.root", rootBefore);
        }
        String text = printed.toString(StandardCharsets.UTF_8);
        // Splitting on the status header leaves the text before the first header in shown[0]. Nine
        // pieces therefore mean eight headers, and shown[k] follows the header printed after move
        // k.
        String[] shown = text.split("game 1, main, ply ");
        assertEquals(9, shown.length, text);
        assertTrue(shown[7].contains("result ?"), text);
        // Only the header after the eighth move, where the start position stands for the third
        // time, reports the draw, while the one before it still shows an unknown result.
        assertTrue(shown[8].startsWith("8:") && shown[8].contains("result Drawn"), text);
    }
}
