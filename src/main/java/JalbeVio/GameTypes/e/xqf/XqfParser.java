/*
 * Decodes an XQF byte array into a game record. It checks the header, derives decoding keys from
 * header bytes when the version is above 10, and turns the 32-byte piece block into a start
 * position. It then decrypts the body after the 1024-byte header and reads it as 4-byte move
 * nodes. Those moves are replayed for legality, and the record is built with header strings and
 * the result flag.
 */
package JalbeVio.GameTypes.e.xqf;

import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.Xiangqi.Square;
import JalbeVio.GameTypes.Xiangqi.XiangqiPosition;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Decoder for the binary XQF xiangqi file format.
 */
public final class XqfParser {

    private XqfParser() {}

    // ---------------- Constants ----------------

    private static final int HEADER_SIZE = 1024;
    private static final int FROM_OFFSET = 0x18;
    private static final int TO_OFFSET = 0x20;
    private static final int FLAG_MASK = 0xE0;
    private static final int KEY_LENGTH = 0x20;
    private static final int HIGH_BIT = 0x80;
    private static final int EMPTY_SQUARE = 0xFF;
    private static final int MAX_SQUARE_CODE = 89;
    private static final byte[] COPYRIGHT_BYTES =
            "[(C) Copyright Mr. Jon Example.]".getBytes(StandardCharsets.US_ASCII);
    private static final String INITIAL_LAYOUT = "RNBAKABNRCCPPPPP";
    private static final Charset TEXT_CHARSET = Charset.forName("GB18030");

    // ---------------- Entry point ----------------

    public static GameRecordBase parse(byte[] data, GameType gameType, GameRecordFactory rf) {
        // Input must hold the full header and start with 'X','Q'; callers treat null as an invalid
        // file.
        if (data.length < HEADER_SIZE || (data[0] != 'X') || (data[1] != 'Q')) {
            return null;
        }
        int version = data[2] & 0xFF;
        // Versions up to 10 are unencrypted: keys stay null and every later step takes its plain
        // branch.
        DecodeKeys keys = version > 0x0A ? readKeys(data) : null;
        byte[] pieceBlock = readPieceBlock(data, version, keys);
        XiangqiPosition position = readPosition(pieceBlock);
        if (position == null) {
            return null;
        }
        // The body is a copy, so decrypting it leaves data intact for buildGame to read header
        // strings from.
        byte[] body = new byte[data.length - HEADER_SIZE];
        System.arraycopy(data, HEADER_SIZE, body, 0, body.length);
        if (keys != null) {
            decrypt(body, keys);
        }
        ByteReader reader = new ByteReader(body);
        skipPadding(reader, version, keys);
        List<Square> moves = readMoves(reader, version, keys, position);
        return buildGame(data, gameType, rf, position, moves);
    }

    // ---------------- Keys (version > 10) ----------------

    private static DecodeKeys readKeys(byte[] data) {
        int base = data[3] & 0xFF;
        int k8 = data[8] & 0xFF;
        int k9 = data[9] & 0xFF;
        int k10 = data[10] & 0xFF;
        int k11 = data[11] & 0xFF;
        int k12 = data[12] & 0xFF;
        int k13 = data[13] & 0xFF;
        int k14 = data[14] & 0xFF;
        int k15 = data[15] & 0xFF;

        DecodeKeys keys = new DecodeKeys();
        // Each key feeds the next: shift from byte 13, fromKey from shift, toKey from fromKey, all
        // cut to 0-255. For k13 = 1, shift = 275 & 0xFF = 19.
        keys.shift = (int) ((keyFactor(k13) * k13) & 0xFFL);
        keys.fromKey = (int) ((keyFactor(k14) * keys.shift) & 0xFFL);
        keys.toKey = (int) ((keyFactor(k15) * keys.fromKey) & 0xFFL);
        int len = k12 * 256 + k13;
        // Worked: k12 = 0, k13 = 1 gives len 1 and skipLength (1 + 767) & 0xFFFF = 768.
        keys.skipLength = ((len % 32000) + 767) & 0xFFFF;

        // & binds tighter than |, so each mask is k8..k11 OR-ed with (k12..k15 AND base).
        int mask0 = (k8 | k12 & base) & 0xFF;
        int mask1 = (k9 | k13 & base) & 0xFF;
        int mask2 = (k10 | k14 & base) & 0xFF;
        int mask3 = (k11 | k15 & base) & 0xFF;
        int[] masks = {mask0, mask1, mask2, mask3};
        keys.cipherKey = new int[KEY_LENGTH];
        for (int i = 0; i < KEY_LENGTH; i++) {
            // Each of the 32 key bytes is the fixed ASCII text byte at i masked by masks[i % 4],
            // cycling through the four masks.
            keys.cipherKey[i] = (COPYRIGHT_BYTES[i] & 0xFF) & masks[i % masks.length];
        }
        return keys;
    }

    private static long keyFactor(int k) {
        // Computed in long; for k = 2 it gives 437, and the callers cut the product to 0-255.
        return ((((long) k * k * 3L + 9L) * 3L + 8L) * 2L + 1L) * 3L + 8L;
    }

    // ---------------- Piece block ----------------

    private static byte[] readPieceBlock(byte[] data, int version, DecodeKeys keys) {
        byte[] buf = new byte[KEY_LENGTH];
        // The piece block is 32 bytes from offset 0x10: 16 for Light, then 16 for Dark, as
        // readPosition reads them.
        System.arraycopy(data, 0x10, buf, 0, buf.length);
        if (keys == null) {
            return buf;
        }
        byte[] shiftBuf = new byte[KEY_LENGTH];
        for (int i = 0; i < KEY_LENGTH; i++) {
            // From version 12, byte i moves to slot (shift + i + 1) mod 32, e.g. shift 19 sends
            // byte 0 to slot 20; the & 31 works because KEY_LENGTH is 32.
            int idx = (version >= 0x0C)
                    ? (keys.shift + i + 1) & (KEY_LENGTH - 1)
                    : i;
            shiftBuf[idx] = buf[i];
        }
        for (int i = 0; i < KEY_LENGTH; i++) {
            // Subtraction wraps mod 256: raw 25 with shift 19 gives 6, while raw 10 gives 247,
            // which exceeds 89 and becomes the empty marker.
            int v = (shiftBuf[i] & 0xFF) - keys.shift;
            shiftBuf[i] = (byte) (v & 0xFF);
            int vv = shiftBuf[i] & 0xFF;
            if (vv > MAX_SQUARE_CODE) {
                shiftBuf[i] = (byte) EMPTY_SQUARE;
            }
        }
        return shiftBuf;
    }

    private static XiangqiPosition readPosition(byte[] buf) {
        // Empty or out-of-range bytes leave that piece off the board.
        XiangqiPosition position = new XiangqiPosition(false);
        for (int color = 0; color < 2; color++) {
            Colour colour = (color == 1) ? Colour.Dark : Colour.Light;
            for (int i = 0; i < 16; i++) {
                byte id = buf[color * 16 + i];
                int val = id & 0xFF;
                if ((val == EMPTY_SQUARE) || (val > MAX_SQUARE_CODE)) {
                    continue;
                }
                int square = decodeSquare(val);
                // Slot i of each colour maps to INITIAL_LAYOUT.charAt(i): slots 0-8 are the back
                // rank, 9-10 cannons and 11-15 soldiers.
                PieceType type = toPieceType(INITIAL_LAYOUT.charAt(i));
                position.setPiece(square, colour, type);
            }
        }
        return position;
    }

    // ---------------- Body transforms ----------------

    private static void decrypt(byte[] body, DecodeKeys keys) {
        for (int i = 0; i < body.length; i++) {
            // The key index counts from the start of the file; since 1024 is a multiple of 32 it
            // equals i mod 32.
            int key = keys.cipherKey[(HEADER_SIZE + i) % KEY_LENGTH];
            body[i] = (byte) (((body[i] & 0xFF) - key) & 0xFF);
        }
    }

    private static void skipPadding(ByteReader reader, int version, DecodeKeys keys) {
        if (reader.remaining() < 4) {
            return;
        }
        // The first 4 body bytes are a header node. Up to version 10 an int skip length always
        // follows. Later versions read one only when bit 0x20 of the node's third byte is set, and
        // subtract keys.skipLength from it.
        byte[] head = reader.read(4);
        int skipAmount = 0;
        if (version <= 0x0A) {
            skipAmount = reader.readInt();
        }
        else if ((head[2] & FLAG_MASK & 0x20) != 0) {
            skipAmount = reader.readInt() - keys.skipLength;
        }
        // Zero or negative amounts, including the 0 from a short readInt, skip nothing.
        if (skipAmount > 0) {
            reader.skip(skipAmount);
        }
    }

    // ---------------- Move stream ----------------

    private static List<Square> readMoves(ByteReader reader, int version, DecodeKeys keys,
                                          XiangqiPosition position)
    {
        List<int[]> moves = new ArrayList<>();
        while (reader.remaining() >= 4) {
            byte[] node = reader.read(4);
            int rawFrom = node[0] & 0xFF;
            int rawTo = node[1] & 0xFF;
            int flags = node[2] & 0xFF;
            boolean hasNext;
            int skip;
            int from;
            int to;
            if (version <= 0x0A) {
                // Old format: any of the high four flag bits means another node follows, and a
                // skip int is always present.
                hasNext = (flags & 0xF0) != 0;
                skip = reader.readInt();
                from = (rawFrom - FROM_OFFSET) & 0xFF;
                to = (rawTo - TO_OFFSET) & 0xFF;
            }
            else {
                int f = flags & FLAG_MASK;
                hasNext = (f & HIGH_BIT) != 0;
                // Newer format: bit 0x80 marks a following node and bit 0x20 a skip-length int,
                // offset by keys.skipLength.
                skip = ((f & 0x20) != 0) ? reader.readInt() - keys.skipLength : 0;
                // E.g. rawFrom = 0x18 + fromKey + 5 decodes to from = 5; the & 0xFF wraps negative
                // results into 0-255.
                from = (rawFrom - FROM_OFFSET - keys.fromKey) & 0xFF;
                to = (rawTo - TO_OFFSET - keys.toKey) & 0xFF;
            }
            if (skip > 0) {
                reader.skip(skip);
            }
            // Any code above 89 ends the stream, keeping the moves already read.
            if (from > MAX_SQUARE_CODE || to > MAX_SQUARE_CODE) {
                break;
            }
            moves.add(new int[]{decodeSquare(from), decodeSquare(to)});
            // Reading stops at the first node without the next flag, so only one line of moves is
            // collected.
            if (!hasNext) {
                break;
            }
        }

        List<Square> result = new ArrayList<>();
        if (moves.isEmpty()) {
            return result;
        }
        // If the first source square holds a piece and isRedToMove differs from isBlack of it,
        // pass() runs on position itself. That runs before the copy, so the returned start
        // position carries the change.
        int firstPiece = position.getSquareCode(moves.getFirst()[0]);
        if ((firstPiece != 0) && (position.isRedToMove() != XiangqiPosition.isBlack(firstPiece))) {
            position.pass();
        }

        // Moves are replayed on a copy so the start position returned with the game stays
        // unchanged; replay stops at the first move that is not legal.
        XiangqiPosition working = position.copy();
        for (int[] move : moves) {
            // Each Square records the code found on the target square before the move is applied.
            int piece = working.getSquareCode(move[1]);
            Square square = new Square(move[0], move[1], piece);
            if (!working.isLegalMove(square)) {
                break;
            }
            result.add(square);
            working.apply(square);
        }
        return result;
    }

    // ---------------- Build the game record ----------------

    private static GameRecordBase buildGame(byte[] data, GameType gameType, GameRecordFactory rf,
                                            XiangqiPosition position, List<Square> moves)
    {
        // Strings sit at fixed offsets as a length byte plus text, capped at 63 or 15 bytes.
        String event = readString(data, 0x50, 0x3F);
        String alt = readString(data, 0xD0, 0x3F);
        String eventName = readString(data, 0x130, 0x0F);
        String site = readString(data, 0x140, 0x0F);
        // The title falls back from event to alt to an empty string.
        String title = event != null ? event : (alt != null ? alt : "");

        GameRecordBase game = rf.createRecordWithTitle(gameType, title);
        game.setStartPosition(position);
        if (alt != null) {
            // The second title has no header field of its own, so it is kept as a tag.
            game.setTag("AlternateTitle", alt);
        }
        if (eventName != null) {
            game.setEvent(eventName);
        }
        if (site != null) {
            game.setSite(site);
        }
        game.setSource("XQF");
        // Byte 0x33 maps 1 to WHITE, 2 to BLACK, 3 to DRAWN and anything else to UNKNOWN.
        game.setResult(toGameResult(data[0x33] & 0xFF));
        game.setMoves(moves);
        return game;
    }

    private static GameResult toGameResult(int flag) {
        if (flag == 1) {
            return GameResult.WHITE;
        }
        if (flag == 2) {
            return GameResult.BLACK;
        }
        if (flag == 3) {
            return GameResult.DRAWN;
        }
        return GameResult.UNKNOWN;
    }

    // ---------------- Helpers ----------------

    private static String readString(byte[] data, int offset, int maxLen) {
        // A zero length byte means no string; all offsets read here lie inside the 1024-byte
        // header that parse already required.
        int len = data[offset] & 0xFF;
        if (len <= 0) {
            return null;
        }
        if (len > maxLen) {
            len = maxLen;
        }
        try {
            // Text is decoded as GB18030 and trimmed; any decoding runtime error yields null
            // instead.
            return new String(data, offset + 1, len, TEXT_CHARSET).trim();
        }
        catch (RuntimeException e) {
            return null;
        }
    }

    private static int decodeSquare(int val) {
        // val holds x + 10·y with x in 0-8 and y in 0-9; the result is x + 9·y + 1, so 0 gives 1
        // and 89 gives 8 + 81 + 1 = 90.
        int x = val / 10;
        int y = (val % 10) * 9;
        return x + y + 1;
    }

    private static PieceType toPieceType(char id) {
        char c = Character.toUpperCase(id);
        if (c == 'R') {
            return PieceType.Chariot;
        }
        else if (c == 'N') {
            return PieceType.Horse;
        }
        else if (c == 'B') {
            return PieceType.Elephant;
        }
        else if (c == 'A') {
            return PieceType.Advisor;
        }
        else if (c == 'K') {
            return PieceType.General;
        }
        else if (c == 'C') {
            return PieceType.Cannon;
        }
        else if (c == 'P') {
            return PieceType.Soldier;
        }
        // INITIAL_LAYOUT contains only the seven letters handled above, so readPosition never gets
        // Any.
        return PieceType.Any;
    }
}
