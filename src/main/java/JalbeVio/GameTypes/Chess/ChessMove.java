/*
 * Represents a chess move as a 64-bit set of touched squares plus an int of flag bits, serialised
 * as 12 bytes. From and to squares are not stored but derived against a position. Own-piece bits
 * give the from square and the remaining bits give the target, both returned 1-based. Castle flag
 * bits supply fixed squares when no bit fits. fromSquares turns a pair of such indices into a move
 * by scanning the position's move iterator, and the static helpers set castle-related flag bits
 * and answer attack and direction queries.
 */
package JalbeVio.GameTypes.Chess;

import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

import io.netty.buffer.ByteBuf;

import lombok.SneakyThrows;

public class ChessMove extends Move {

    // square, piece
    public long squares;
    /**
     * The low three bits are the piece id (PIECE_MASK), bits 3-5 are tested by isPlainTarget, bit
     * 9 changes getToIndex, bits 10-11 hold a castle type, and adjustFlags may add bits 21 and 22.
     */
    public int flags;

    private static final ChessGameType gameType = (ChessGameType) GameType.chess;

    /**
     * Each mask is ANDed with flags. COLOR_MASK has the same value as PIECE_MASK, and getToIndex
     * writes the bit-9 test as a literal rather than using PROMOTION_MASK.
     */
    public static int PIECE_MASK =  0b111, COLOR_MASK = 0b111,
    ROW_MASK = 0b111000, COLUMN_MASK = 0b111000000, PROMOTION_MASK = 1 << 9,
    CASTLE_MASK = 0b11 << 10, EN_PASSANT_MASK = 1 << 12,
    CAPTURE_MASK = -2088968;

    public ChessMove() {

    }

    public ChessMove(long squares, int flags) {
        this.squares = squares;
        this.flags = flags;
    
    }

    @Override
    public int[] getTargets(GamePosition p) {
        try {
            var pos = (BitboardPosition) p;
            return new int[] {getFromIndex(pos),getToIndex(pos)};
        } catch (Exception e) {
            // getFromIndex and getToIndex throw IllegalMoveException without declaring it.
            throw new RuntimeException(e);
        }
    }

    public boolean isLegalAt(int[] field, int ply) {
        // field is not read. A plain non-null move passes when its touched-square count is at most
        // ply: two squares pass at ply 2 or 3 and fail at ply 1. Every other move passes only at
        // ply 2.
        if (isPlainTarget() && !isNull()) return Long.bitCount(squares) <= ply;
        else return ply == 2;
    }

    @Override
    protected void readCore(ByteBuf buf) {
        squares = buf.readLong();
        // Reads in the same order and widths that writeCore writes, 8 bytes then 4, matching
        // coreSize.
        flags = buf.readInt();
    }

    @Override
    protected void writeCore(ByteBuf buf) {
        buf.writeLong(squares);
        buf.writeInt(flags);
    }

    @Override
    protected int coreSize() {
        return 8 + 4;
    }

    @Override
    @SneakyThrows
    public int getFromIndex(GamePosition p) {
        var pos = (BitboardPosition) p;
        var own = pos.ownPieces() & squares;
        if (own != 0) return 1 + Long.numberOfTrailingZeros(own);
        else {
            int type = (CASTLE_MASK & flags) >> 10;
            if (type != 0) return p.isRedToMove() ? 60 : 4; // castling
            else throw new IllegalMoveException(" unable to find from square " + p + " is not legal ?");
        }
    }

    @Override
    @SneakyThrows
    public int getToIndex(GamePosition p) {
        var pos = (BitboardPosition) p;
        // target is squares with the own-piece bits cleared, so a capture keeps the opponent's
        // square and a quiet move keeps its empty landing square.
        var target = squares ^ (pos.ownPieces() & squares);
        // When bit 9 of flags is set, target is rebuilt from the squares no piece occupies at all,
        // so occupied squares drop out.
        int promote =  (1 << 9 & flags) >> 9;
        // With the en passant bit set, the captured pawn is removed as well as the own piece,
        // leaving the empty landing square.
        if (promote == 1) target = squares ^ (pos.allOccupied() & squares);
        if (target != 0) return 1 + Long.numberOfTrailingZeros(target);
        int type = (CASTLE_MASK & flags) >> 10;
        // Only castle types 1 and 2 have fixed targets; any other type with no free bit throws.
        if (type == 1) return p.isRedToMove() ? 62 : 6;
        else if (type == 2) return p.isRedToMove() ? 58 : 2;
        else throw new IllegalMoveException(" unable to find to square " + p + " is not legal ?");
    }


    @Override
    protected void copyCore(Move anotherMove) {
        this.squares = ((ChessMove) anotherMove).squares;
        this.flags = ((ChessMove) anotherMove).flags;
    }

    @Override
    protected void attachCore(Move anotherMove) {
        // Swaps both fields between the two moves rather than copying, so anotherMove ends up
        // holding this move's data and this move holds the other's.
        var another = (ChessMove) anotherMove;
        var anotherSquares = another.squares;
        var anotherFlags = another.flags;
        another.squares = this.squares;
        another.flags = this.flags;
        this.squares = anotherSquares;
        this.flags = anotherFlags;
    }

    public ChessMove copyMove() {
        // Relies on the inherited copyFrom to fill the blank move; the result equals this move but
        // is a separate object.
        var copy = new ChessMove(0, 0);
        copy.copyFrom(this);
        return copy;
    }

    @Override
    public Move copy() {
        return copyMove();
    }

    /**
     * Only a king move from one of four corner bits changes flags. For black, bit 0 with
     * hasBlackQueensideRight sets bit 22, and bit 7 with hasBlackKingsideRight sets bit 21. For
     * white, bit 63 with hasWhiteQueensideRight sets bit 21, and bit 56 with hasWhiteKingsideRight
     * sets bit 22. from is compared by value, so it must be a single-bit mask; any other input
     * returns flags unchanged.
     */
    public static int adjustFlags(BitboardPosition pos,
                                     boolean isKing, long from, int flags) {
        if (isKing) {
            if (pos.blackToMove) {
                if (from == 1L) {
                    if (pos.hasBlackQueensideRight()) {
                        flags = flags | (1 << 22);
                    }
                } else if (from == 1L << 7) {
                    if (pos.hasBlackKingsideRight()) {
                        flags = flags | (1 << 21);
                    }
                }
            }else {
                // Long.MIN_VALUE is the mask of bit 63.
                if (from == Long.MIN_VALUE) {
                    if (pos.hasWhiteQueensideRight()) {
                        flags = flags | (1 << 21);
                    }
                } else if (from == 1L << 56) {
                    if (pos.hasWhiteKingsideRight()) {
                        flags = flags | (1 << 22);
                    }
                }
            }
        }
        return flags;
    }

    public static boolean canAttack(PieceType pieceType, long from, int square, long occ) {
        return AttackTables.canAttack(pieceType, from, square, occ);
    }

    /**
     * Returns a code from 0 to 7. A shared column gives 6 when square is the higher number and 7
     * otherwise, and a shared row gives 4 or 5 the same way. Otherwise the code is 1 for up-right,
     * 0 for up-left, 3 for down-right and 2 for down-left. Equal squares give 7.
     */
    public static byte pawnDirection(int pos, int square) {
        boolean dirUpward = square - pos > 0;
        int fromColumn = gameType.getProperties().columnOf(pos, true);
        int toColumn = gameType.getProperties().columnOf(square, true);
        boolean sameColumn = fromColumn == toColumn;
        if (sameColumn) return (byte) (dirUpward ? 6 : 7);
        boolean sameRow = gameType.getProperties().rowOf(pos, true)
                == gameType.getProperties().rowOf(square, true);
        if (sameRow) return (byte) (dirUpward ? 4 : 5);
        else {
            boolean upwardRight = toColumn - fromColumn > 0;
            if (dirUpward) {
                return (byte) (upwardRight ? 1 : 0);
            }else return (byte) (upwardRight ? 3 : 2);
        }
    }

    /**
     * squares must use the 1-based numbering of getFromIndex and getToIndex, because matches are
     * compared against them, and ply must be a valid index into squares. Every generated move is
     * checked, so a second match throws AmbiguousMoveException and no match throws
     * IllegalMoveException.
     */
    @SneakyThrows
    public static ChessMove fromSquares(int[] squares, int ply, BitboardPosition pos) {
            int from = squares[0];
            int to = squares[ply];
            // The from square must hold a piece of the side to move.
            boolean redPiece = pos.isSideAt(from, pos.isRedToMove());
            if (!redPiece) throw new IllegalMoveException();
            // The move is the legal move joining the two squares; a capture lands on an occupied
            // square. Several promotions share the pair and so are ambiguous.
            ChessMove found = null;
            var generator = pos.getMoveIterator();
            // The loop ends when next() returns null. A generated move whose from or to square
            // cannot be found throws out of the whole search.
            for (var next = (ChessMove) generator.next(); next != null; next = (ChessMove) generator.next()) {
                if (next.getFromIndex(pos) == from && next.getToIndex(pos) == to) {
                    if (found != null) throw new AmbiguousMoveException();
                    found = next.copyMove();
                }
            }
            if (found == null) throw new IllegalMoveException();
            return found;
    }


    public long getSquareBits() {
        return squares;
    }

    @Override
    public boolean isReversible() {
        // False for a move with no squares and for a move after execute, which sets flags to -1.
        return squares != 0 && (flags != -1);
    }

    @Override
    public boolean isPlainTarget() {
        // Non-zero when any of bits 3 to 5, the ROW_MASK bits, is set.
        return ((flags >>> 3 & 0b111)) != 0;
    }



    /**
     * Compares rows only: rows 3 and 4 give false, while equal rows or a gap of two give true.
     */
    public static boolean isNotAdjacent(int f1, int f2) {
        return Math.abs(gameType.getProperties().rowOf(f1, true)
                - gameType.getProperties().rowOf(f2, true)) != 1;
    }

    @Override
    public boolean isNull() {
        // The null move touches no square; an en passant capture touches three.
        return squares == 0;
    }

    public boolean includesSquaresOf(Move anotherMove) {
        long anotherSquares = ((ChessMove) anotherMove).getSquareBits();
        // True when every bit of the other move is also in this one; a move with no squares is
        // contained in any move.
        return (anotherSquares & this.squares) == anotherSquares;
    }

    @Override
    public int[] getLimits(GamePosition pos) {
        try {
            return new int[] {getFromIndex(pos), getToIndex(pos)};
        } catch (Exception e) {
            // getFromIndex and getToIndex throw IllegalMoveException without declaring it.
            throw new RuntimeException(e);
        }
    }

    public void setSquares(int flags, long squares) {
        this.flags = flags;
        this.squares = squares;
    }

    /**
     * Drops opponent squares, then takes the lowest own square, 1-based. An empty squares field,
     * or one holding only opponent bits, gives -1. If what remains has no own bit,
     * numberOfTrailingZeros gives 64 and the result is 65.
     */
    public int fromIndexIn(BitboardPosition pos) {
        var target = this.squares ^ (pos.opponentPieces() & this.squares);
        if (target != 0) return Long.numberOfTrailingZeros(pos.ownPieces() & target)+1;
        else return -1;
    }

    public int toIndexIn(BitboardPosition pos) {
        var target = this.squares ^ (pos.opponentPieces() & this.squares);
        if (target != 0) {
            // t keeps the squares held by neither side; if none remain, the result is 65.
            var t = target ^ (pos.ownPieces() & target);
            return Long.numberOfTrailingZeros(t)+1;
        }else return -1;
    }

    public String formatFromTo(BitboardPosition pos) {
        int index = fromIndexIn(pos);
        int index2 = toIndexIn(pos);
        // Gives for example "13-29"; -1 shows as "?", while 65 is printed as is.
        return (index == -1 ? "?" : (index + ""))  + "-" + (index2 == -1 ? "?" : (index2 + ""));
    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ChessMove) {
            var another = (ChessMove) obj;
            return another.squares == this.squares && another.flags == this.flags;
        }else return false;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal moves hash equally.
        return 31 * Long.hashCode(this.squares) + Integer.hashCode(this.flags);
    }

    @Override
    public String notation() {
        // Only both fields zero give NullMove. Zero squares with non-zero flags leave sb empty, so
        // substring(0, -1) throws and the catch returns "?".
        if (squares == 0 && flags == 0) return "NullMove";
        long ac = squares;
        try {
            int found = -1;
            var sb = new StringBuilder();
            // Lists each set bit, lowest first, as a 1-based number joined by "-": bits 12 and 28
            // give "13-29". The list is prefixed by extras and "-" when extras has numbers.
            while (ac != 0) {
                long v = Long.lowestOneBit(ac);
                found = 1 + Long.numberOfTrailingZeros(v);
                ac = ac ^ v;
                sb.append(found).append("-");
            }
            return  (extras != null && extras.hasNumbers() ? extras.toString() + "-" : "") + sb.substring(0, sb.length() - 1);
        } catch (Exception e) {
            return "?";
        }
    }

    @Override
    public int getDepth() {
        // 16 plus the serialized size of extras, or 16 plus 8 when there are no extras.
        return (extras == null ? 8 : extras.getSerializedSize()) + 16;
    }

    /**
     * Requires the pawn id in the low three bits. The non-pawn part of squares is compared as a
     * signed long: when red moves, with the lowest black pawn bit; otherwise with the highest
     * white pawn bit, where a bit-63 target also counts.
     */
    public boolean isPawnAdvance(BitboardPosition pos) {
        if ((flags & PIECE_MASK) != PieceType.Pawn.getId()) return false;
        else {
            if (pos.isRedToMove()) {
                long lowestOneBit = Long.lowestOneBit(pos.blackPawns);
                var target = squares ^ (pos.blackPawns & squares);
                return target < lowestOneBit;
            }else {
                long highestOneBit = Long.highestOneBit(pos.whitePawns);
                var target = squares ^ (pos.whitePawns & squares);
                return target > highestOneBit || target == Long.MIN_VALUE;
            }
        }
    }

    /**
     * Uses the opposite comparisons to isPawnAdvance, with no bit-63 case.
     */
    public boolean isPawnCapture(BitboardPosition pos) {
        if ((flags & PIECE_MASK) != PieceType.Pawn.getId()) return false;
        else {
            if (pos.isRedToMove()) {
                long lowestOneBit = Long.lowestOneBit(pos.blackPawns);
                var target = squares ^ (pos.blackPawns & squares);
                return target > lowestOneBit;
            }else {
                long highestOneBit = Long.highestOneBit(pos.whitePawns);
                var target = squares ^ (pos.whitePawns & squares);
                return target < highestOneBit;
            }
        }
    }

    @Override
    public void execute() {
        // After this both fields are -1: isReversible, isNull and isTerminal all return false, and
        // notation lists all 64 squares.
        this.squares = -1;
        this.flags = -1;
    }

    @Override
    public boolean isTerminal() {
        return (squares == 0 && flags == 0);
    }

    @Override
    public String toString() {
        return notation();
    }

    @Override
    public Move newInstance() {
        // Returns a copy carrying this move's fields, not a blank move.
        return copyMove();
    }
}
