/*
 * Turns a byte stream of moves into a list of DecodedMove entries by replaying it on a BoardState
 * from the start position. Each byte is unmasked by subtracting a running count of moves played
 * and looking the result up in DECODE_TABLE; the symbol then picks a piece kind, its slot row and
 * an offset, a pawn action, castling, a two-byte raw move or a variation marker. Blocks in the
 * buffer start with a 4-byte big-endian length that includes the prefix, which readBlock and
 * readMoves use to find the payload.
 */
package JalbeVio.GameTypes.Chess.format;

import java.util.ArrayList;
import java.util.List;

public class MoveDecoder {

    public static final int SYMBOL_COUNT = 0x1a;
    /**
     * Size of the big-endian length that opens each block and is counted in it.
     */
    public static final int PREFIX_LENGTH = 4;

    private static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Lookup used by decodeSymbol, indexed by (byte - counter) & 0xff; the value found is the
     * symbol decodeOpcode dispatches on.
     */
    static final int[] DECODE_TABLE = new int[] {
            0xa2, 0x95, 0x43, 0xf5, 0xc1, 0x3d, 0x4a, 0x6c, 0x53, 0x83, 0xcc, 0x7c,
            0xff, 0xae, 0x68, 0xad, 0xd1, 0x92, 0x8b, 0x8d, 0x35, 0x81, 0x5e, 0x74,
            0x26, 0x8e, 0xab, 0xca, 0xfd, 0x9a, 0xf3, 0xa0, 0xa5, 0x15, 0xfc, 0xb1,
            0x1e, 0xed, 0x30, 0xea, 0x22, 0xeb, 0xa7, 0xcd, 0x4e, 0x6f, 0x2e, 0x24,
            0x32, 0x94, 0x41, 0x8c, 0x6e, 0x58, 0x82, 0x50, 0xbb, 0x02, 0x8a, 0xd8,
            0xfa, 0x60, 0xde, 0x52, 0xba, 0x46, 0xac, 0x29, 0x9d, 0xd7, 0xdf, 0x08,
            0x21, 0x01, 0x66, 0xa3, 0xf1, 0x19, 0x27, 0xb5, 0x91, 0xd5, 0x42, 0x0e,
            0xb4, 0x4c, 0xd9, 0x18, 0x5f, 0xbc, 0x25, 0xa6, 0x96, 0x04, 0x56, 0x6a,
            0xaa, 0x33, 0x1c, 0x2b, 0x73, 0xf0, 0xdd, 0xa4, 0x37, 0xd3, 0xc5, 0x10,
            0xbf, 0x5a, 0x23, 0x34, 0x75, 0x5b, 0xb8, 0x55, 0xd2, 0x6b, 0x09,
            0x3a, 0x57, 0x12, 0xb3, 0x77, 0x48, 0x85, 0x9b, 0x0f, 0x9e, 0xc7, 0xc8,
            0xa1, 0x7f, 0x7a, 0xc0, 0xbd, 0x31, 0x6d, 0xf6, 0x3e, 0xc3, 0x11, 0x71,
            0xce, 0x7d, 0xda, 0xa8, 0x54, 0x90, 0x97, 0x1f, 0x44, 0x40, 0x16, 0xc9,
            0xe3, 0x2c, 0xcb, 0x84, 0xec, 0x9f, 0x3f, 0x5c, 0xe6, 0x76, 0x0b, 0x3c,
            0x20, 0xb7, 0x36, 0x00, 0xdc, 0xe7, 0xf9, 0x4f, 0xf7, 0xaf, 0x06, 0x07,
            0xe0, 0x1a, 0x0a, 0xa9, 0x4b, 0x0c, 0xd6, 0x63, 0x87, 0x89, 0x1d, 0x13,
            0x1b, 0xe4, 0x70, 0x05, 0x47, 0x67, 0x7b, 0x2f, 0xee, 0xe2, 0xe8, 0x98,
            0x0d, 0xef, 0xcf, 0xc4, 0xf4, 0xfb, 0xb0, 0x17, 0x99, 0x64, 0xf2, 0xd4,
            0x2a, 0x03, 0x4d, 0x78, 0xc6, 0xfe, 0x65, 0x86, 0x88, 0x79, 0x45, 0x3b,
            0xe5, 0x49, 0x8f, 0x2d, 0xb9, 0xbe, 0x62, 0x93, 0x14, 0xe9, 0xd0, 0x38,
            0x9c, 0xb2, 0xc2, 0x59, 0x5d, 0xb6, 0x72, 0x51, 0xf8, 0x28, 0x7e, 0x61,
            0x39, 0xe1, 0xdb, 0x69, 0x80};

    // Step offsets of the king, taken modulo the board.
    private static final int[] KING_OFFSETS = new int[] {
            toSquare( 0,  1),
            toSquare( 1,  1),
            toSquare( 1,  0),
            toSquare( 1,  7),
            toSquare( 0,  7),
            toSquare( 7,  7),
            toSquare( 7,  0),
            toSquare( 7,  1)};

    // Queen offsets along the file, the rank and both diagonals, taken modulo the board.
    private static final int[] QUEEN_OFFSETS = new int[] {
            toSquare( 0, 1),
            toSquare( 0, 2),
            toSquare( 0, 3),
            toSquare( 0, 4),
            toSquare( 0, 5),
            toSquare( 0, 6),
            toSquare( 0, 7),
            toSquare( 1, 0),
            toSquare( 2, 0),
            toSquare( 3, 0),
            toSquare( 4, 0),
            toSquare( 5, 0),
            toSquare( 6, 0),
            toSquare( 7, 0),
            toSquare( 1, 1),
            toSquare( 2, 2),
            toSquare( 3, 3),
            toSquare( 4, 4),
            toSquare( 5, 5),
            toSquare( 6, 6),
            toSquare( 7, 7),
            toSquare( 1, 7),
            toSquare( 2, 6),
            toSquare( 3, 5),
            toSquare( 4, 4),
            toSquare( 5, 3),
            toSquare( 6, 2),
            toSquare( 7, 1)};

    // Rook offsets along the file and the rank.
    private static final int[] ROOK_OFFSETS = new int[] {
            toSquare( 0, 1),
            toSquare( 0, 2),
            toSquare( 0, 3),
            toSquare( 0, 4),
            toSquare( 0, 5),
            toSquare( 0, 6),
            toSquare( 0, 7),
            toSquare( 1, 0),
            toSquare( 2, 0),
            toSquare( 3, 0),
            toSquare( 4, 0),
            toSquare( 5, 0),
            toSquare( 6, 0),
            toSquare( 7, 0)};

    // Bishop offsets along both diagonals.
    private static final int[] BISHOP_OFFSETS = new int[] {
            toSquare( 1, 1),
            toSquare( 2, 2),
            toSquare( 3, 3),
            toSquare( 4, 4),
            toSquare( 5, 5),
            toSquare( 6, 6),
            toSquare( 7, 7),
            toSquare( 1, 7),
            toSquare( 2, 6),
            toSquare( 3, 5),
            toSquare( 4, 4),
            toSquare( 5, 3),
            toSquare( 6, 2),
            toSquare( 7, 1)};

    // Knight jump offsets.
    private static final int[] KNIGHT_OFFSETS = new int[] {
            toSquare( 2,  1),
            toSquare( 1,  2),
            toSquare(-1,  2),
            toSquare(-2,  1),
            toSquare(-2, -1),
            toSquare(-1, -2),
            toSquare( 1, -2),
            toSquare( 2, -1)};


    /**
     * The buffer is kept by reference, so the caller's later changes show up in later reads.
     */
    private final byte[] data;


    public MoveDecoder(final byte[] bytes)
    {
        this.data = bytes;
    }

    /**
     * Returns a copy of the payload after the length prefix, or the shared zero-length array when
     * the block is invalid.
     */
    public byte[] readBlock(final int blockOffset)
    {
        final int blockLength = blockLength(blockOffset);

        if (blockLength == 0)
        {
            return EMPTY_BYTES;
        }

        final int payloadLength = blockLength - PREFIX_LENGTH;
        final byte[] result = new byte[payloadLength];
        System.arraycopy(data, blockOffset + PREFIX_LENGTH, result, 0, payloadLength);
        return result;
    }

    public int readIntOrZero(final int offset)
    {
        // Four bytes must fit from offset, e.g. a 10-byte buffer allows offsets 0 to 6; any other
        // offset gives 0 instead of throwing.
        if (offset < 0 || offset > data.length - PREFIX_LENGTH)
        {
            return 0;
        }

        return readBigEndianInt(offset);
    }

    /**
     * Decodes the payload in place without copying it; an invalid block gives a new empty list.
     */
    public List<DecodedMove> readMoves(final int blockOffset)
    {
        final int blockLength = blockLength(blockOffset);

        if (blockLength == 0)
        {
            return new ArrayList<>();
        }

        return decodeRange(data, blockOffset + PREFIX_LENGTH, blockLength - PREFIX_LENGTH);
    }

    /**
     * The whole array is read as moves, with no length prefix.
     */
    public static List<DecodedMove> decodeAll(final byte[] moveBytes)
    {
        return decodeRange(moveBytes, 0, moveBytes.length);
    }

    private static List<DecodedMove> decodeRange(final byte[] source, final int startOffset, final int length)
    {
        // A fresh board means every decode starts from the initial position.
        final BoardState board = new BoardState();
        final List<DecodedMove> moves = new ArrayList<>();
        int nextOffset = startOffset;
        // Counts moves played, not markers or skipped bytes; it is not saved with board snapshots,
        // so it keeps growing across side lines.
        int counter = 0;
        final int endOffset = startOffset + length;

        while (nextOffset < endOffset)
        {
            // The opcode is consumed here; masking turns the signed byte into 0 to 255.
            final int rawOpcode = source[nextOffset++] & 0xff;
            final int symbol = decodeSymbol(rawOpcode, counter);
            final DecodeResult decoded = decodeOpcode(symbol, board, source, nextOffset, endOffset, counter);
            // Only the raw move opcode uses operand bytes, two of them, which are skipped here.
            if (decoded.bytesUsed > 0)
            {
                nextOffset += decoded.bytesUsed;
            }
            // Every opcode adds one entry, markers and skipped bytes included, so the list can be
            // longer than the moves played.
            moves.add(decoded.move);

            if (decoded.advancesCounter)
            {
                counter++;
            }

            // A closing marker with no saved position ends the main line; any bytes after it are
            // ignored.
            if (decoded.endsSequence && board.historySize() == 0)
            {
                break;
            }
        }

        return moves;
    }

    private static DecodeResult decodeOpcode(
            final int symbol, final BoardState board, final byte[] source, final int nextOffset, final int endOffset, final int counter)
    {
        final DecodeResult result;

        if (symbol == 0x00)
        {
            // Symbol 0 passes the turn.
            result = DecodeResult.of(board.passTurn(), 0);
        }
        else if (symbol >= 0x01 && symbol <= 0x08)
        {
            // Symbols 1 to 8 pick a king step; e.g. symbol 3 uses KING_OFFSETS[2] = toSquare(1, 0)
            // = 1, one file toward h.
            result = DecodeResult.of(board.moveKing(KING_OFFSETS[symbol - 0x01]), 0);
        }
        else if (symbol == 0x09)
        {
            // Symbol 9 castles toward the h-file and symbol 10 toward the a-file.
            result = DecodeResult.of(board.castle(+2), 0);
        }
        else if (symbol == 0x0a)
        {
            result = DecodeResult.of(board.castle(-2), 0);
        }
        else if (symbol >= 0x0b && symbol <= 0x26)
        {
            // Each queen row has 28 symbols: 0x0b to 0x26 for row 0, then 0x8f and 0xab on for
            // rows 1 and 2; e.g. 0x12 gives QUEEN_OFFSETS[7] = toSquare(1, 0).
            result = DecodeResult.of(board.moveQueen(0, QUEEN_OFFSETS[symbol - 0x0b]), 0);
        }
        else if (symbol >= 0x27 && symbol <= 0x34)
        {
            // Rooks and bishops have 14 symbols per row and knights 8; rows 0 and 1 sit in the low
            // ranges, row 2 from 0xc7 on.
            result = DecodeResult.of(board.moveRook(0, ROOK_OFFSETS[symbol - 0x27]), 0);
        }
        else if (symbol >= 0x35 && symbol <= 0x42)
        {
            result = DecodeResult.of(board.moveRook(1, ROOK_OFFSETS[symbol - 0x35]), 0);
        }
        else if (symbol >= 0x43 && symbol <= 0x50)
        {
            result = DecodeResult.of(board.moveBishop(0, BISHOP_OFFSETS[symbol - 0x43]), 0);
        }
        else if (symbol >= 0x51 && symbol <= 0x5e)
        {
            result = DecodeResult.of(board.moveBishop(1, BISHOP_OFFSETS[symbol - 0x51]), 0);
        }
        else if (symbol >= 0x5f && symbol <= 0x66)
        {
            result = DecodeResult.of(board.moveKnight(0, KNIGHT_OFFSETS[symbol - 0x5f]), 0);
        }
        else if (symbol >= 0x67 && symbol <= 0x6e)
        {
            result = DecodeResult.of(board.moveKnight(1, KNIGHT_OFFSETS[symbol - 0x67]), 0);
        }
        else if (symbol >= 0x6f && symbol <= 0x8e)
        {
            final int special = symbol - 0x6f;
            // 32 pawn symbols, four per pawn row: special / 4 picks row 0 to 7 and special % 4 the
            // action; e.g. 0x74 gives special 5, so row 1 and action 1, a two-step advance.
            result = DecodeResult.of(decodeTarget(board, special / 4, special % 4), 0);
        }
        else if (symbol >= 0x8f && symbol <= 0xaa)
        {
            result = DecodeResult.of(board.moveQueen(1, QUEEN_OFFSETS[symbol - 0x8f]), 0);
        }
        else if (symbol >= 0xab && symbol <= 0xc6)
        {
            result = DecodeResult.of(board.moveQueen(2, QUEEN_OFFSETS[symbol - 0xab]), 0);
        }
        else if (symbol >= 0xc7 && symbol <= 0xd4)
        {
            result = DecodeResult.of(board.moveRook(2, ROOK_OFFSETS[symbol - 0xc7]), 0);
        }
        else if (symbol >= 0xd5 && symbol <= 0xe2)
        {
            result = DecodeResult.of(board.moveBishop(2, BISHOP_OFFSETS[symbol - 0xd5]), 0);
        }
        else if (symbol >= 0xe3 && symbol <= 0xea)
        {
            result = DecodeResult.of(board.moveKnight(2, KNIGHT_OFFSETS[symbol - 0xe3]), 0);
        }
        else if (symbol == 0xeb)
        {
            // Two operand bytes must remain; with fewer, the opcode counts as skipped and any byte
            // left is read as the next opcode.
            if (nextOffset + 1 >= endOffset)
            {
                result = DecodeResult.ofNone();
            }
            else
            {
                final int firstSymbol = source[nextOffset] & 0xff;
                final int secondSymbol = source[nextOffset + 1] & 0xff;
                // Operand bytes are unmasked with the same counter as their opcode.
                final int firstImmediate = decodeSymbol(firstSymbol, counter);
                final int secondImmediate = decodeSymbol(secondSymbol, counter);
                // Sixteen bits: bits 0 to 5 are from, 6 to 11 to, and 12 to 13 the promotion code
                // less 2; e.g. operands 0x07 and 0x0C give 0x070C = 1804, so from 12 (e2), to 28
                // (e4), code 2.
                final int packedTarget = (firstImmediate << 8) | secondImmediate;
                final int from = packedTarget & 0x3f;
                final int to = (packedTarget >> 6) & 0x3f;
                final int promotionCode = ((packedTarget >> 12) & 0x03) + 2;
                // Reporting 2 bytes used makes the loop step over the operands.
                result = DecodeResult.ofRaw(board.moveAndPromote(from, to, promotionCode), 2);
            }
        }
        else if (symbol == 0xfe)
        {
            // Saves the position so a side line can be played from it; the counter does not
            // advance.
            board.saveState();
            result = DecodeResult.ofStackSave();
        }
        else if (symbol == 0xff)
        {
            // With a saved position this closes a side line and returns to it; with none it ends
            // decoding.
            final boolean exhausted = board.historySize() == 0;
            if (!exhausted)
            {
                board.restoreState();
            }
            result = DecodeResult.ofFlag(exhausted);
        }
        else
        {
            // Symbols 0xec to 0xfd produce a skipped entry and use no operand bytes.
            result = DecodeResult.ofNone();
        }

        return result;
    }

    /**
     * file is the pawn row, that is the pawn by its starting file; index 0 is one step, 1 two
     * steps, 2 and 3 the diagonal captures.
     */
    private static DecodedMove decodeTarget(final BoardState board, final int file, final int specialIndex)
    {
        final DecodedMove result;
        if (specialIndex == 0)
        {
            result = board.advancePawn(file);
        }
        else if (specialIndex == 1)
        {
            result = board.advancePawnTwo(file);
        }
        else if (specialIndex == 2)
        {
            result = board.pawnCaptureLeft(file);
        }
        else
        {
            if (specialIndex == 3)
            {
                result = board.pawnCaptureRight(file);
            }
            else
            {
                result = DecodedMove.skippedByte();
            }
        }
        return result;
    }

    private static int decodeSymbol(final int opcode, final int counter)
    {
        // E.g. opcode 0x05 with counter 7 looks up index (5 - 7) & 0xff = 254, so the same byte
        // decodes differently as moves accumulate.
        return DECODE_TABLE[(opcode - counter) & 0xff];
    }

    private static int toSquare(final int fileDelta, final int rankDelta)
    {
        // Negative deltas give negative offsets, e.g. toSquare(-2, -1) = -10, which the & 63 in
        // BoardState wraps.
        return fileDelta + rankDelta * 8;
    }

    private int blockLength(final int blockOffset)
    {
        // The prefix counts itself, so a value of 10 at offset 0 in a 20-byte buffer marks payload
        // bytes 4 to 9.
        final int value = readIntOrZero(blockOffset);
        final int result;

        // A value of 4 or less, negative ones included, leaves no payload.
        if (value <= PREFIX_LENGTH)
        {
            result = 0;
        }
        else if (value > data.length - blockOffset)
        {
            result = 0;
        }
        else
        {
            result = value;
        }
        return result;
    }

    private int readBigEndianInt(final int offset)
    {
        // Bytes combine high to low, so a first byte of 0x80 or more gives a negative int.
        return
                (data[offset] & 0xff) << 24 |
                (data[offset + 1] & 0xff) << 16 |
                (data[offset + 2] & 0xff) << 8 |
                (data[offset + 3] & 0xff);
    }
}
