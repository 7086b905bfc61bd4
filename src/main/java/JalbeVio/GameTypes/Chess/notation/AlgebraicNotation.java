package JalbeVio.GameTypes.Chess.notation;

import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.Moves.BitboardMasks;
import JalbeVio.GameTypes.Chess.SquareNotation;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import lombok.SneakyThrows;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Parses and writes chess moves in Standard Algebraic Notation (SAN).
 */
public class AlgebraicNotation extends AbstractAlgebraicNotation {

    /**
     * Shared instance built with the default flags; the parsers are static and keep no per-call
     * state, and appendMove uses the instance only for pieceSymbol.
     */
    public static final AlgebraicNotation STANDARD_ALGEBRAIC = new AlgebraicNotation();

    public AlgebraicNotation() {
        // Passes the fixed default flag value 0x0B to AbstractAlgebraicNotation; subclasses supply
        // their own value through the protected constructor.
        this(0x0B);
    }

    protected AlgebraicNotation(int flags) {
        super(flags);
    }

    /**
     * appendMove routes both the moving-piece letter and the promotion letter through here, so a
     * subclass can override this to spell pieces differently.
     */
    protected String pieceSymbol(int type) {
        return SquareNotation.upperPieceSymbol(type);
    }

    @Override
    @SneakyThrows
    public ChessMove parseMoveBytes(ByteBuffer buffer, int start, int end, BitboardPosition position) {
        // end is inclusive, so a two-character token has end == start + 1 and a single character
        // is rejected. Both "--" and "Z0" yield the all-zero ChessMove, which appendMove prints as
        // "--".
        if (end <= start) {
            throw new IllegalMoveException();
        } else if (buffer.get(start) == '-' && buffer.get(end) == '-' && end == start + 1) {
            return new ChessMove(0, 0);
        } else if (buffer.get(start) == 'Z' && buffer.get(end) == '0' && end == start + 1) {
            return new ChessMove(0, 0);
        }
        // ch2 is read before the suffix is removed, so for "e4+" it is still '4'.
        int ch1 = buffer.get(start);
        int ch2 = buffer.get(start+1);
        int lastCh = buffer.get(end);
        // Only one trailing sign is removed, by pulling end back; for "Nf3+" end - start goes from
        // 3 to 2.
        if (lastCh == '+' || lastCh == '#') {
            end--;
        }
        int length = end-start;
        // The & 0xFF turns a negative byte into a table index from 128 to 255 instead of a
        // negative index.
        switch (BitboardMasks.pieceTypeTable[ch1 & 0xFF]) {
            case 0x01: // pawn
                // An 'x' in second place means a file-prefixed capture such as "exd5"; otherwise
                // one to three characters after the first allow "e4", "e8Q" or "e8=Q".
                if (ch2 == 'x')
                    return parsePawnCapture(buffer, start, end, position);
                else if (length >= 1 && length <= 3)
                    return parsePawnMove(buffer, start, end, position);
                else
                    throw new IllegalMoveException();
            case 0x02: // piece move
            case 0x03:
                // A capture is signalled by an 'x' right after the piece letter ("Nxf3") or two
                // places before the end ("Nbxd2"); the second form is only checked when at least
                // three characters follow the piece letter.
                return parseDisambiguatedMove(buffer, start, end, position,
                        ch2 == 'x' || (length >= 3 && buffer.get(end - 2) == 'x'));
            case 0x04: // castling
                return parseCastling(buffer, start, end, position);
            default:
                throw new IllegalMoveException();
        }
    }

    /**
     * Builds a pawn push from "e4" (end - start == 1) or from a promotion push whose last byte is
     * the promotion letter ("e8Q", "e8=Q").
     */
    private static ChessMove parsePawnMove(
            ByteBuffer buffer, int start, int end,
            BitboardPosition position
    ) throws IllegalMoveException {
        byte ch1 = buffer.get(start);
        byte ch2 = buffer.get(start + 1);
        if (end - start == 1) {
            // normal move
            int square = SquareNotation.squareIndex(ch1, ch2);
            // The origin is one rank behind the destination for the side to move: +8 for Black and
            // -8 for White in bit numbers.
            int prevSquare = position.blackToMove ? square + 8 : square - 8;
            // When isPieceAt holds for the square one rank back, the origin moves a further rank
            // back and the move is taken as a double push.
            if (position.isPieceAt(prevSquare + 1)) {
                // double push
                prevSquare = position.blackToMove ? prevSquare + 8 : prevSquare - 8;
            }
            // The move is rejected before any bits are built if the destination is occupied.
            if (position.hasPiece(square + 1)) {
                // destination square was occupied
                throw new IllegalMoveException();
            }
            long squares = (1L << square) | (1L << prevSquare);
            int flags = PieceType.Pawn.getId();
            int dist = square - prevSquare;
            // A 16-index gap (two ranks) marks the double push with 0x1000; for example origin 12
            // and destination 28 give dist 16.
            if (dist == 16 || dist == -16)
                flags |= 0x1000;
            // The low six bits of castlingState are stored from bit 15 upward.
            flags |= (position.castlingState & 0x3f) << 15;
            return new ChessMove(squares, flags);
        } else {
            // parsePieceType accepts only K, Q, R, N and B, so "e8P" or a dangling "e8=" fails
            // here.
            int fromPieceId = parsePieceType(buffer.get(end)).getId();
            int square = SquareNotation.squareIndex(ch1, ch2);
            int prevSquare = position.blackToMove ? square + 8 : square - 8;
            if (position.isPieceAt(prevSquare + 1)) {
                // double push
                prevSquare = position.blackToMove ? prevSquare + 8 : prevSquare - 8;
            }
            if (position.hasPiece(square + 1)) {
                // destination square was occupied
                throw new IllegalMoveException();
            }
            long squares = (1L << square) | (1L << prevSquare);
            // The promotion id sits in bits 6-8, the same field appendMove reads with (flags >> 6)
            // & 7.
            int flags = PieceType.Pawn.getId() | (fromPieceId << 6);
            if (square == prevSquare - 16 || square == prevSquare + 16)
                flags |= 0x1000;
            flags |= (position.castlingState & 0x3f) << 15;
            return new ChessMove(squares, flags);
        }
    }

    /**
     * Reads the fixed layout from-file, 'x', to-file, to-rank ("exd5"), optionally followed by
     * "=Q". The origin is the from-file on the rank behind the destination for the side to move:
     * White "exd5" starts on e4 and Black "exd4" on e5.
     */
    private static ChessMove parsePawnCapture(
            ByteBuffer buffer, int start, int end, BitboardPosition position
    ) throws IllegalMoveException {
        byte fromFile = buffer.get(start);
        byte toFile = buffer.get(start + 2);
        byte toRank = buffer.get(start + 3);
        int square = SquareNotation.squareIndex(toFile, toRank);
        int prevSquare = SquareNotation.squareIndex((char) fromFile,
                position.blackToMove ? (char) (toRank + 1) : (char) (toRank - 1));
        // isPieceAt on the destination selects the en passant case, which is accepted only when
        // the destination equals position.enPassantFile().
        int enPassantBit = position.isPieceAt(square + 1) ? 1 : 0;
        if (enPassantBit == 1 && (square != position.enPassantFile())) {
            throw new IllegalMoveException();
        }
        // For en passant the captured pawn is one rank behind the destination (square - 8 for
        // White, square + 8 for Black); otherwise it is on the destination.
        int captureSquare = (enPassantBit == 1) ? (position.blackToMove ? square + 8 : square - 8) : square;
        int promotePieceId;
        // A promotion is read only when end - start == 5, as in "exd8=Q"; in a five-character
        // "exd8Q" the last character is not read.
        if (end - start == 5) {
            PieceType promotePiece = parsePieceType(buffer.get(end));
            promotePieceId = promotePiece.getId();
        } else {
            promotePieceId = 0;
        }
        int capturePieceId = pieceIdAt(captureSquare + 1, position); // captured piece
        // For an ordinary capture captureSquare equals square, so two bits are set; en passant
        // sets three.
        long squares = (1L << captureSquare) | (1L << square) | (1L << prevSquare);
        int flags = PieceType.Pawn.getId() | (capturePieceId << 3) | (promotePieceId << 6) | (enPassantBit << 9);
        flags |= (position.castlingState & 0x3f) << 15;
        // adjustFlags receives the position, capture true and the destination bit, and its result
        // replaces the flags.
        flags = ChessMove.adjustFlags(position, true, 1L << square, flags);
        return new ChessMove(squares, flags);
    }

    /**
     * Accepts only "O-O" (end - start 2) and "O-O-O" (end - start 4), checked byte by byte. The
     * rights bits are first seeded from sideCanCastle (0x2000) and sideCanCastleKingside (0x4000).
     */
    private static ChessMove parseCastling(
            ByteBuffer buffer, int start, int end, BitboardPosition position
    ) throws IllegalMoveException {
        long squares;
        int flags = (position.sideCanCastle() ? 0x2000 : 0) |
                (position.sideCanCastleKingside() ? 0x4000 : 0);
        if (end - start == 2) {
            // kingside castling: O-O
            if (buffer.get(start+1) != '-' || buffer.get(end) != 'O') {
                throw new IllegalMoveException();
            }
            // Without the matching right the move is illegal, whatever the board shows.
            if (!position.sideCanCastleKingside()) {
                throw new IllegalMoveException();
            }
            // The move's squares are a fixed mask chosen by blackToMove alone; no board lookup is
            // made.
            squares = position.blackToMove ?
                    0x0A00000000000000L : 0x0000000000000000L | 0x000000000000000AL;
            // 0x800 tags a kingside castle, which appendMove reads back as castle value 2. 0x2000
            // and 0x4000 are also set when castlingState overlaps the masks 0x0500 and 0x0280.
            flags |= 0x800 | ((position.castlingState & 0x05_00L) != 0 ? 0x2000 : 0) |
                    ((position.castlingState & 0x02_80L) != 0 ? 0x4000 : 0) |
                    ((position.castlingState & 0x3f) << 15);
        } else if (end - start == 4) {
            // queenside castling: O-O-O
            if (buffer.get(start+1) != '-' || buffer.get(start+2) != 'O' || buffer.get(start+3) != '-' ||  buffer.get(start+4) != 'O') {
                throw new IllegalMoveException();
            }
            if (!position.sideCanCastle()) {
                throw new IllegalMoveException();
            }
            squares = position.blackToMove ?
                    0x2800000000000000L : 0x0000000000000000L | 0x0000000000000028L;
            // 0x400 tags a queenside castle, which appendMove reads back as castle value 1.
            flags |= 0x400 | ((position.castlingState & 0x05_00L) != 0 ? 0x2000 : 0) |
                    ((position.castlingState & 0x02_80L) != 0 ? 0x4000 : 0) |
                    ((position.castlingState & 0x3f) << 15);
        } else {
            throw new IllegalMoveException();
        }
        return new ChessMove(squares, flags);
    }

    /**
     * Only upper-case letters are recognised; lower-case letters and 'P' throw
     * IllegalMoveException.
     */
    private static PieceType parsePieceType(int ch) throws IllegalMoveException {
        switch (ch) {
            case 'K': return PieceType.King;
            case 'Q': return PieceType.Queen;
            case 'R': return PieceType.Rook;
            case 'N': return PieceType.Knight;
            case 'B': return PieceType.Bishop;
            default: throw new IllegalMoveException();
        }
    }

    /**
     * Uses the same dispatch as parseMoveBytes over a char array, but only end < start is
     * rejected, so a one-character token reaches the switch. Suffix removal is part of the else-if
     * chain, so it is skipped for the two null-move forms.
     */
    @Override
    @SneakyThrows
    public ChessMove parseMoveChars(char[] buffer, int start, int end, BitboardPosition position) {
        if (end < start) {
            throw new IllegalMoveException();
        } else if (buffer[start] == '-' && buffer[end] == '-' && start + 1 == end) {
            return new ChessMove(0, 0);
        } else if (buffer[start] == 'Z' && buffer[end] == '0' && start + 1 == end) {
            return new ChessMove(0, 0);
        } else if (buffer[end] == '+' || buffer[end] == '#') {
            end--;
        }
        char ch1 = buffer[start];
        // Characters past the table length, which a char can reach, map to 0 and end in the
        // default case.
        int pieceType = ch1 < BitboardMasks.pieceTypeTable.length ?
                BitboardMasks.pieceTypeTable[ch1] : 0;
        switch (pieceType) {
            case 0x01: // pawn
                // The coordinate form the UCI engines answer with ("d8h4", "e7e8q") is read as well.
                if (end-start >= 3 && buffer[start+1] >= '1' && buffer[start+1] <= '8'
                        && buffer[start+2] >= 'a' && buffer[start+2] <= 'h'
                        && buffer[start+3] >= '1' && buffer[start+3] <= '8')
                    return PureAlgebraic.PURE_ALGEBRAIC.parseMoveChars(buffer, start, end, position);
                // "exd5" cannot match the coordinate test above because 'x' is not a rank digit,
                // so pawn captures arrive here.
                if (buffer[start+1] == 'x')
                    return parsePawnCapture(buffer, start, end, position);
                else if (end-start >= 1 && end-start <= 3)
                    return parsePawnPush(buffer, start, end, position);
                else
                    throw new IllegalMoveException();
            case 0x02: // piece move
            case 0x03:
                // Capture detection matches the ByteBuffer version but without the length guard;
                // for "Nf3", end - 2 is the piece letter itself.
                return parseDisambiguatedMove(buffer, start, end, position,
                        buffer[start+1] == 'x' || buffer[end-2] == 'x');
            case 0x04: // castling
                return parseCastling(buffer, start, end, position);
            default:
                throw new IllegalMoveException();
        }
    }

    /**
     * Resolves a piece move's origin. The last two chars give the destination, the first gives the
     * piece type, and any file or rank hints in between narrow the candidates, which are then
     * tested one by one.
     */
    private static ChessMove parseDisambiguatedMove(
            char[] buffer, int start, int end, BitboardPosition position, boolean capture
    ) throws AmbiguousMoveException, IllegalMoveException {
        try {
            // The caller has already removed one sign, so this only strips a second one.
            if (buffer[end] == '+' || buffer[end] == '#') {
                end--;
            }
            int toSquare = SquareNotation.squareIndex(buffer[end-1], buffer[end]);
            // The capture marker must agree with occupancy: "Nxf3" onto an empty square and "Nf3"
            // onto an occupied one are both rejected.
            if (position.hasPiece(toSquare+1) != capture) {
                throw new IllegalMoveException();
            }
            PieceType piece = parsePieceType(buffer[start]);
            long piecePositions = position.pieceBitboard(position.blackToMove, piece);
            long fromPiecePositionMask = 0xFFFFFFFFFFFFFFFFL;
            // With a capture, end - start >= 4 ("Nbxd2") gives one hint at start + 1, and >= 5
            // ("Qh4xe1") gives a second; without one the thresholds are 3 ("Nbd2") and 4
            // ("Qh4e1"). Two hints intersect into a single square.
            if (end-start >= (capture ? 4 : 3)) {
                fromPiecePositionMask = parseFileOrRankMask((byte) buffer[start+1]);
            }
            if (end-start >= (capture ? 5 : 4)) {
                fromPiecePositionMask &= parseFileOrRankMask((byte) buffer[start+2]);
            }
            // All ones means no origin found yet; a real origin is a single bit and can never
            // equal it.
            long fromPiecePosition = 0xFFFFFFFFFFFFFFFFL;
            long pieces = piecePositions;
            // Candidates are walked lowest bit first, and each is cleared once handled; those
            // outside the hint mask are skipped.
            while (pieces != 0L) {
                long piecePos = Long.lowestOneBit(pieces);
                if ((piecePos & fromPiecePositionMask) == 0L) {
                    pieces ^= piecePos;
                    continue;
                }
                // canAttack gets the occupancy without the candidate itself, and for a quiet move
                // the empty destination bit is flipped on.
                long occupied = position.allOccupied() ^ piecePos;
                if (!capture) {
                    occupied ^= 1L << (toSquare);
                }
                if (ChessMove.canAttack(piece, piecePos, toSquare, occupied)) {
                    // A second piece that also reaches the destination makes the text ambiguous,
                    // e.g. "Nd2" with knights on b1 and f3 and no hint.
                    if (fromPiecePosition != 0xFFFFFFFFFFFFFFFFL) {
                        throw new AmbiguousMoveException();
                    }
                    fromPiecePosition = piecePos;
                }
                pieces ^= piecePos;
            }
            if (fromPiecePosition == 0xFFFFFFFFFFFFFFFFL) {
                throw new IllegalMoveException();
            }
            // The captured piece's id goes into bits 3-5, read from the destination (lookup index
            // + 1).
            int capturePiece = capture ? (position.getPieceType(toSquare+1).getId() << 3) : 0;
            boolean canCastleLeft = position.sideCanCastle();
            boolean canCastleRight = position.sideCanCastleKingside();
            int moveFlags = piece.getId();
            moveFlags |= capturePiece;
            // A king move carries both castling-right bits the side still had.
            if (piece == PieceType.King) {
                moveFlags |= (canCastleLeft ? 8192 : 0x00) |
                        (canCastleRight ? 16384 : 0x00);
            } else if (piece == PieceType.Rook) {
                if (canCastleRight && (position.blackToMove ?
                            fromPiecePosition == 0x0100000000000000L :
                            fromPiecePosition == 0x0000000000000001L
                )) {
                    moveFlags |= 0x4000;
                } else if (canCastleLeft && (position.blackToMove ?
                            fromPiecePosition == 0x8000000000000000L :
                            fromPiecePosition == 0x0000000000000080L
                )) {
                    moveFlags |= 0x2000;
                }
            }
            // adjustFlags runs before castlingState is merged in, so those high bits are added to
            // its result.
            moveFlags = ChessMove.adjustFlags(position, capture, 1L << (toSquare), moveFlags);
            moveFlags |= (position.castlingState & 0x3f) << 15;
            return new ChessMove(
                    (1L << (toSquare)) | fromPiecePosition,
                    moveFlags
            );
        } catch (IllegalMoveException e) {
            // The rethrown exception carries the move text from start to end inclusive, after any
            // sign removal.
            throw new IllegalMoveException(new String(buffer, start, end - start + 1));
        }
    }

    /**
     * Resolves the origin over a ByteBuffer like the char version, except that no sign is stripped
     * here and candidates are filtered by the hint mask before any attack test.
     */
    private static ChessMove parseDisambiguatedMove(
            ByteBuffer buffer, int start, int end, BitboardPosition position, boolean capture
    ) throws AmbiguousMoveException, IllegalMoveException {
        try {
            int toSquare = SquareNotation.squareIndex(buffer.get(end-1), buffer.get(end));
            if (position.hasPiece(toSquare+1) != capture) {
                throw new IllegalMoveException();
            }
            PieceType piece = parsePieceType(buffer.get(start));
            long piecePositions = position.pieceBitboard(position.blackToMove, piece);
            long fromPiecePositionMask = 0xFFFFFFFFFFFFFFFFL;
            if (end-start >= (capture ? 4 : 3)) {
                fromPiecePositionMask = parseFileOrRankMask((byte) buffer.get(start+1));
            }
            if (end-start >= (capture ? 5 : 4)) {
                fromPiecePositionMask &= parseFileOrRankMask((byte) buffer.get(start+2));
            }
            // First, filter the piecePositions by from inside the input
            long fromPieces = piecePositions & fromPiecePositionMask;
            if (fromPieces == 0L) {
                throw new IllegalMoveException();
            }
            // With exactly one piece left after the mask, it is used as the origin without a
            // canAttack test; e.g. "Bc4" with a single bishop builds the move directly.
            if (Long.bitCount(fromPieces) == 1) {
                return buildPieceMove(fromPieces, toSquare, piece, position, capture);
            }
            // The occupancy is read once and reused for every candidate; each test clears only
            // that candidate's bit from it.
            long occupied = position.allOccupied();
            long fromPiecePosition = 0xFFFFFFFFFFFFFFFFL;
            while (fromPieces != 0L) {
                long piecePos = Long.lowestOneBit(fromPieces);
                fromPieces ^= piecePos;
                long affectingPieces = occupied ^ piecePos;
                if (!capture) {
                    affectingPieces ^= 1L << (toSquare);
                }
                if (ChessMove.canAttack(piece, piecePos, toSquare, affectingPieces)) {
                    if (fromPiecePosition != 0xFFFFFFFFFFFFFFFFL) {
                        throw new AmbiguousMoveException();
                    }
                    fromPiecePosition = piecePos;
                }
            }
            if (fromPiecePosition == 0xFFFFFFFFFFFFFFFFL) {
                throw new IllegalMoveException();
            }
            return buildPieceMove(fromPiecePosition, toSquare, piece, position, capture);
        } catch (IllegalMoveException e) {
            // Absolute gets leave the buffer's position unchanged; the copied bytes are decoded as
            // UTF-8 for the message.
            byte[] bytes = new byte[end - start + 1];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = buffer.get(start+i);
            }
            throw new IllegalMoveException(new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /**
     * Packs the flags for a piece move whose origin is already known. fromPieces must hold exactly
     * one bit, since it is ORed into the squares and compared with single-bit masks for rooks.
     */
    private static ChessMove buildPieceMove(
            long fromPieces, int toSquare,
            PieceType piece, BitboardPosition position, boolean capture
    ) {
        int capturePiece = capture ? (position.getPieceType(toSquare+1).getId() << 3) : 0;
        boolean canCastleLeft = position.sideCanCastle();
        boolean canCastleRight = position.sideCanCastleKingside();
        int moveFlags = piece.getId();
        moveFlags |= capturePiece;
        if (piece == PieceType.King) {
            moveFlags |= (canCastleLeft ? 8192 : 0x00) |
                    (canCastleRight ? 16384 : 0x00);
        } else if (piece == PieceType.Rook) {
            if (canCastleRight && (position.blackToMove ?
                    fromPieces == 0x0100000000000000L :
                    fromPieces == 0x0000000000000001L
            )) {
                moveFlags |= 0x4000;
            } else if (canCastleLeft && (position.blackToMove ?
                    fromPieces == 0x8000000000000000L :
                    fromPieces == 0x0000000000000080L
            )) {
                moveFlags |= 0x2000;
            }
        }
        moveFlags = ChessMove.adjustFlags(position, capture, 1L << (toSquare), moveFlags);
        moveFlags |= (position.castlingState & 0x3f) << 15;
        return new ChessMove(
                (1L << (toSquare)) | fromPieces,
                moveFlags
        );
    }

    /**
     * Char-array counterpart of the ByteBuffer parseCastling, with the same lengths, masks and
     * flag bits.
     */
    private static ChessMove parseCastling(
            char[] buffer, int start, int end, BitboardPosition position
    ) throws IllegalMoveException {
        long squares;
        int flags = (position.sideCanCastle() ? 0x2000 : 0) |
                    (position.sideCanCastleKingside() ? 0x4000 : 0);
        if (end - start == 2) {
            // kingside castling: O-O
            if (buffer[start+1] != '-' || buffer[end] != 'O') {
                throw new IllegalMoveException();
            }
            if (!position.sideCanCastleKingside()) {
                throw new IllegalMoveException();
            }
            squares = position.blackToMove ?
                0x0A00000000000000L : 0x0000000000000000L | 0x000000000000000AL;
            flags |= 0x800 | ((position.castlingState & 0x05_00L) != 0 ? 0x2000 : 0) |
                        ((position.castlingState & 0x02_80L) != 0 ? 0x4000 : 0) |
                        ((position.castlingState & 0x3f) << 15);
        } else if (end - start == 4) {
            // queenside castling: O-O-O
            if (buffer[start+1] != '-' || buffer[start+2] != 'O' || buffer[start+3] != '-' ||  buffer[start+4] != 'O') {
                throw new IllegalMoveException();
            }
            if (!position.sideCanCastle()) {
                throw new IllegalMoveException();
            }
            squares = position.blackToMove ?
                0x2800000000000000L : 0x0000000000000000L | 0x0000000000000028L;
            flags |= 0x400 | ((position.castlingState & 0x05_00L) != 0 ? 0x2000 : 0) |
                        ((position.castlingState & 0x02_80L) != 0 ? 0x4000 : 0) |
                        ((position.castlingState & 0x3f) << 15);
        } else {
            throw new IllegalMoveException();
        }
        return new ChessMove(squares, flags);
    }

    /**
     * Turns a hint into a bitboard mask: 'a' to 'h' index fileMasks, '1' to '8' index rankMasks,
     * e.g. 'b' gives fileMasks[1] and '4' gives rankMasks[3]. Capitals, 'x' and all other
     * characters throw.
     */
    private static long parseFileOrRankMask(byte ch) throws IllegalMoveException {
        if (ch >= 'a' && ch <= 'h')
            return BitboardMasks.fileMasks[ch - 'a'];
        else if (ch >= '1' && ch <= '8')
            return BitboardMasks.rankMasks[ch - '1'];
        else
            throw new IllegalMoveException();
    }

    @SneakyThrows
    public static ChessMove parsePawnCapture(
            char[] buffer, int start, int end, BitboardPosition position
    ) {
        char fromFile = buffer[start];
        char toFile = buffer[start+2];
        char toRank = buffer[start+3];
        int square = SquareNotation.squareIndex(toFile, toRank);
        int prevSquare = SquareNotation.squareIndex(fromFile,
                position.blackToMove ? (char) (toRank + 1) : (char) (toRank - 1));
        // Decides en passant from isPieceAt on the destination, then checks that against
        // enPassantFile, as the ByteBuffer version does.
        int enPassantBit = position.isPieceAt(square + 1) ? 1 : 0;
        if (enPassantBit == 1 && (square != position.enPassantFile())) {
            throw new IllegalMoveException();
        }
        int captureSquare = (enPassantBit == 1) ? (position.blackToMove ? square + 8 : square - 8) : square;
        int promotePieceId;
        if (end - start == 5) {
            PieceType promotePiece = parsePieceType(buffer[end]);
            promotePieceId = promotePiece.getId();
        } else {
            promotePieceId = 0;
        }
        int capturePieceId = pieceIdAt(captureSquare + 1, position); // captured piece
        long squares = (1L << captureSquare) | (1L << square) | (1L << prevSquare);
        int flags = PieceType.Pawn.getId() | (capturePieceId << 3) | (promotePieceId << 6) | (enPassantBit << 9);
        flags |= (position.castlingState & 0x3f) << 15;
        flags = ChessMove.adjustFlags(position, true, 1L << square, flags);
        return new ChessMove(squares, flags);
    }

    /**
     * Handles plain and promotion pushes in one body: end - start >= 2 reads the last char as the
     * promotion piece, so "e8Q" and "e8=Q" both promote and "e4" gets id 0.
     */
    @SneakyThrows
    public static ChessMove parsePawnPush(
            char[] buffer, int start, int end, BitboardPosition position
    ) {
        int promotePieceId = (end - start >= 2) ? parsePieceType(buffer[end]).getId() : 0;
        int square = SquareNotation.squareIndex(buffer[start], buffer[start+1]);
        int prevSquare = position.blackToMove ? square + 8 : square - 8;
        // Same double-push rule as the ByteBuffer push: isPieceAt one rank back moves the origin a
        // further rank back.
        if (position.isPieceAt(prevSquare + 1)) {
            // double push
            prevSquare = position.blackToMove ? prevSquare + 8 : prevSquare - 8;
        }
        if (position.hasPiece(square + 1)) {
            // destination square was occupied
            throw new IllegalMoveException();
        }
        long squares = (1L << square) | (1L << prevSquare);
        int flags = PieceType.Pawn.getId() | (promotePieceId << 6);
        // Same 16-index gap test as the ByteBuffer push, written as two comparisons.
        if (square == prevSquare - 16 || square == prevSquare + 16)
            flags |= 0x1000;
        flags |= (position.castlingState & 0x3f) << 15;
        return new ChessMove(squares, flags);
    }

    /**
     * Callers pass the square index plus one, as with the other position lookups in this class.
     */
    private static int pieceIdAt(int square, BitboardPosition position) {

        return position.getPieceType(square).getId();
    }

    /**
     * Writes SAN for move as played from position. The order is: early return for castles, then
     * piece letter, disambiguation, 'x', destination, promotion, and a '+' decided by applying the
     * move.
     */
    @Override
    protected void appendMove(ChessMove move, StringBuilder builder, BitboardPosition position) {
        // An invalid position gives a fixed placeholder instead of a move.
        if (!position.isValid()) {
            builder.append("???");
            return;
        } else if (move.squares == 0L && move.flags == 0) {
            builder.append("--");
            return;
        }
        // handle castle
        int flags = move.flags;
        // Bits 10-11 hold the castle side: 1 (0x400) for queenside and 2 (0x800) for kingside, as
        // parseCastling sets them.
        int castle = (flags & 0xC00) >> 10;
        if (castle == 0x01) {
            // queen side castle
            builder.append("O-O-O");
            return;
        }
        if (castle == 0x02) {
            // king side castle
            builder.append("O-O");
            return;
        }

        // These indices are one above bitboard bit numbers, hence the - 1 wherever they become a
        // shift amount below.
        int fromSquare = move.getFromIndex(position);
        int toSquare = move.getToIndex(position);
        // en passant bit
        int capture = (flags & 0x200) >> 9 & 0x01;
        int capturePiece = (flags >> 3) & 7;
        // write the piece symbol unless this is an en passant capture
        if (capture != 1) {
            builder.append(pieceSymbol(flags & 7));
        }
        PieceType movePiece = PieceType.fromId(flags & 7);
        // Takes the same-type pieces of the side reported by isRedToMove, with the mover's own
        // origin bit flipped out.
        long attackingPieces = position.pieceBitboard(position.isRedToMove(), movePiece) ^ 1L << (fromSquare - 1);
        // The destination counts as occupied, so each rival is tested as if capturing there.
        long allPieces = position.allOccupied() | (1L << (toSquare - 1));
        // find other pieces which ALSO could be moved to this location
        long otherMovements = 0L;
        // Pawns skip the search; a pawn capture is identified by the file prefix written below.
        while (movePiece != PieceType.Pawn && attackingPieces != 0) {
            long attackingPiece = Long.lowestOneBit(attackingPieces);
            attackingPieces ^= attackingPiece;
            // Each rival is tested with its own bit removed from the occupancy; those that reach
            // the destination are collected.
            if (ChessMove.canAttack(movePiece, attackingPiece, toSquare - 1, allPieces ^ attackingPiece)) {
                otherMovements ^= attackingPiece;
            }
        }
        if (otherMovements != 0) {
            // we need to indicate the piece move's specific source
            int file = SquareNotation.fileOf(fromSquare, false);
            int rank = SquareNotation.rankOf(fromSquare, false);
            // initially assume no other piece on the same file or rank
            boolean sameFile = false;
            boolean sameRank = false;
            // check if any other pieces are on the same file
            OUTER:
            for(long remainingOtherMoves = otherMovements; remainingOtherMoves != 0L; ) {
                long piece = Long.lowestOneBit(remainingOtherMoves);
                // The + 1 turns the bit number into the one-above index that fileOf and rankOf
                // take here, as with fromSquare.
                int square = Long.numberOfTrailingZeros(piece) + 1;
                remainingOtherMoves ^= piece;
                if (SquareNotation.fileOf(square, false) == file) {
                    sameFile = true;
                    break OUTER;
                }
            }
            // check if any other pieces are on the same rank
            OUTER:
            for(long remainingOtherMoves = otherMovements; remainingOtherMoves != 0L; ) {
                long piece = Long.lowestOneBit(remainingOtherMoves);
                int square = Long.numberOfTrailingZeros(piece) + 1;
                remainingOtherMoves ^= piece;
                if (SquareNotation.rankOf(square, false) == rank) {
                    sameRank = true;
                    break OUTER;
                }
            }
            // Prefers the file, then the rank, then both: e.g. rooks on a1 and a5 that both reach
            // a3 share a file, so only the rank is written.
            if (!sameFile) {
                // piece is unique with file, so write file
                builder.append(SquareNotation.fileName(file));
            } else if (!sameRank) {
                // piece is unique with rank, so write rank
                builder.append(9 - rank);
            } else {
                // piece is NOT unique with file or rank,
                // so write both
                builder.append(SquareNotation.fileName(file));
                builder.append(9 - rank);
            }
        }
        // write capture if this was a capture
        if (capturePiece != 0) {
            // Pawn captures get the origin file before the 'x', as in "exd5".
            if ((flags & 7) == PieceType.Pawn.getId()) {
                builder.append(SquareNotation.fileName(
                        SquareNotation.fileOf(fromSquare, false)
                ));
            }
            builder.append("x");
        }
        // finally, write the name of the destination square
        builder.append(SquareNotation.squareName(toSquare));
        // write promotion at the end of the move
        int promotion = (flags >> 6) & 7;
        if (promotion != 0)
            builder.append("=").append(pieceSymbol(promotion));
        // append plus if the move gives check
        position.applyMoveUnchecked(move);
        if (position.isSideToMoveInCheck()) {
            builder.append("+");
        }
        position.applyMove(move);
    }
}
