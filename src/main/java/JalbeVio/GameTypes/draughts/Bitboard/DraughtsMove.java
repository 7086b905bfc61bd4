package JalbeVio.GameTypes.draughts.Bitboard;

import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveData;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.draughts.DraughtsGameType2;
import JalbeVio.GameTypes.draughts2.CheckersMove;
import JalbeVio.GameTypes.draughts.search.StackEnumerator;

import CommonLibrary.Exceptions.CommonException;

import io.netty.buffer.ByteBuf;

import lombok.SneakyThrows;

import java.util.Arrays;

/**
 * A move is a 64-bit mask in which bit n - 1 stands for square n. Plain moves set the start and
 * end squares. Multi-capture moves built by parseMoveWithGenerator also set each captured square
 * and keep the landing squares in extras.
 */
public class DraughtsMove extends CheckersMove {

    private static final GameType gameType = GameType.draughts;

    /**
     * 0 and -1 are reserved: 0 marks a terminal move and -1 a move that execute has run.
     */
    long bits;

    public DraughtsMove() {
    }

    public DraughtsMove(long bits) {
        this.bits = bits;
    }

    public DraughtsMove(long bits, int[] arr) {
        this.bits = bits;
        extras = new MoveData();
        extras.setNumbers(arr);
    }

    /**
     * Get the squares for this move, including the
     * middle square in simple jumps.
     *
     * @param p the position
     * @return an array containing, in order,
     * the start and end points
     */

    public int[] getSquares(BitboardPosition p) {

        // Two squares give start and end, and exactly three mean one capture, whose middle square
        // is worked out. More squares rely on extras holding the landing squares, as the
        // two-argument constructor sets them.
        int start = getFromSquare(p);
        int end = getToSquare(p);
        if (!isPlainTarget()) {
            return new int[]{start, end};
        }
        if (isNull()) {
            int next = ((DraughtsGameType2) gameType.getProperties())
                    .getNextSquare(start, end);
            return new int[]{start, next, end};
        } else {
            return extras.getNumbers();
        }
    }

    @Override
    protected void readCore(ByteBuf buf) {
        // readCore, writeCore and coreSize must agree on one long of 8 bytes.
        bits = buf.readLong();
    }

    @Override
    protected void writeCore(ByteBuf buf) {
        buf.writeLong(bits);
    }

    @Override
    protected int coreSize() {
        return 8;
    }

    /**
     * Get the squares for this move, including all squares passed over
     * in multiple jumps.
     *
     * @param pos the position
     * @return an array containing the squares in sequence
     */

    public int[] getPathSquares(BitboardPosition pos) {
        long targets = pos.opponentSquares(bits);
        int n = Long.bitCount(targets);
        int start = getFromSquare(pos);
        int end = getToSquare(pos);
        if (n <= 1) {
            return new int[]{start, end};
        }
        // Slots are the start plus one landing square per captured piece, and the last must equal
        // end. With at most one capture only start and end are returned.
        var positions = new int[1 + n];
        // The start bit is cleared from occupied so the moving piece cannot block its own route;
        // the XOR assumes the start square is occupied.
        positions[0] = start;
        // 5 is no direction, so no direction is excluded at the first step
        if (!findPath(pos.occupiedSquares() ^ 1L << start - 1,
                targets, positions, 0, end, (byte) 5)) {
            // Thrown when no order of the captured squares leads from start to end.
            throw new CommonException("unable to compute move squares from: " + pos);
        }
        return positions;
    }

    /**
     * Depth-first search over landing squares, with positions[i] the current square. Every
     * direction except previous is tried; previous is the reverse of the last jump. The first
     * target along a direction is captured, and each empty square beyond it is tried as the next
     * landing. Success needs every slot filled and the last equal to end; on failure positions
     * keeps partial entries.
     */
    public boolean findPath(long occupied, long targets, int[] positions, int i, int end, byte previous) {
        int i0 = i + 1;
        int pos = positions[i];
        for (byte d = 0; d < 4; d++) {
            if (d == previous) {
                continue;
            }
            // find the first potential target
            long target = firstTargetFrom(targets, pos, d);
            if (target != -1) {
                // r is passed on so the next jump cannot go straight back the way it came.
                byte r = BitboardPosition.oppositeDirection(d);
                long previousTarget = target;
                while ((previousTarget = nextTarget(occupied ^ target, previousTarget, d)) != -1) {
                    // square numbers start from 1
                    int square = Long.numberOfTrailingZeros(previousTarget) + 1;
                    positions[i0] = square;
                    if (i0 == positions.length - 1 && square == end) {
                        // an exact path is found
                        return true;
                    }
                    // The captured piece leaves both occupied and targets before searching on, so
                    // it is never captured twice.
                    boolean found = findPath(occupied ^ target, targets ^ target, positions, i0, end, r);
                    if (found) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Find the first square starting from a square and
     * searching in one direction, along which a square
     * is included in the set of targets.
     *
     * @param targets the set of targets.
     * @param pos     the start position.
     * @param d       the direction for searching.
     * @return the bit representing the first target value, or
     * else -1 if no such value exists.
     */

    private long firstTargetFrom(long targets, int pos, byte d) {
        // The walk tests pos itself first. It returns -1 once isAtEdge reports true, the same
        // test nextTarget stops on. oddRow flips at each step because a diagonal step changes row
        // and the shift depends on row parity.
        long sq = 1L << (pos - 1);
        var props = gameType.getProperties();
        boolean oddRow = props.rowOf(pos, true) % 2 == 1;
        while (!BitboardPosition.isAtEdge(sq, d)) {
            if ((targets & sq) == sq) {
                return sq;
            }
            sq = BitboardPosition.shiftInDirection(d, sq, oddRow);
            oddRow = !oddRow;
        }
        return -1;
    }

    /**
     * Compute the next valid target from a position onwards
     *
     * @param occupied occupied squares (excluding the piece being moved)
     * @param start    the current target
     * @param d        the direction for searching.
     * @return the bit representing the next target value, or
     * else -1 if no such value exists.
     */

    private long nextTarget(long occupied, long start, byte d) {
        // Only one step is taken; the caller's loop calls again from each landing square to reach
        // squares further along.
        boolean oddRow = gameType.getProperties().rowOf(Long.numberOfTrailingZeros(start) + 1, true) % 2 == 1;
        if (BitboardPosition.isAtEdge(start, d)) {
            return -1;
        }
        long sq = BitboardPosition.shiftInDirection(d, start, oddRow);
        if ((occupied & sq) == sq) {
            return -1;
        } else {
            return sq;
        }
    }

    /**
     * Test if this move has the same squares as
     * the given move.
     *
     * @param m the move
     * @return {@code true} if the moves match
     */

    public boolean hasSameBits(Move m) {
        // Throws ClassCastException when m is not a DraughtsMove.
        return ((DraughtsMove) m).bits == bits;
    }

    /**
     * Get the from square of this move with respect to the
     * position supplied as an argument.
     *
     * @param pos the position
     * @return the square number
     */

    public int getFromSquare(BitboardPosition pos) {
        // bits ^ (L & bits) equals bits & ~L, the move's squares outside opponentSquares. Of
        // those, the squares in moverSquares give the start, lowest first. If there are none,
        // the moving piece is found by generating moves.
        long moverBits = bits ^ (pos.opponentSquares() & bits);
        if (moverBits != 0) {
            long i = pos.moverSquares() & moverBits;
            // square numbering starts from 1
            return Long.numberOfTrailingZeros(i) + 1;
        } else {
            return findMovingPiece(pos);
        }
    }

    public int getToSquare(BitboardPosition pos) {
        long moverBits = bits ^ (pos.opponentSquares() & bits);
        if (moverBits != 0) {
            long i = moverBits ^ (pos.moverSquares() & moverBits);
            return Long.numberOfTrailingZeros(i) + 1;
        } else {
            return findMovingPiece(pos);
        }
    }

    /**
     * Find the square of the piece that makes this move, by
     * generating the moves of each candidate piece.
     *
     * @param pos the position
     * @return the square of the moving piece
     */

    private int findMovingPiece(BitboardPosition pos) {
        // Each square of jumpSquaresForMover is tried, lowest first, and its moves are enumerated
        // until one has exactly this move's bits. IllegalArgumentException when none does.
        long dk = pos.jumpSquaresForMover();
        var moveStack = new StackEnumerator();
        while (dk != 0) {
            long fs = Long.lowestOneBit(dk);
            dk ^= fs;
            moveStack.reset(fs);
            long m;
            while ((m = moveStack.next(pos)) != 0) {
                if (m == bits) {
                    return Long.numberOfTrailingZeros(fs) + 1;
                }
            }
        }
        throw new IllegalArgumentException("not a legal move from this position");
    }

    /**
     * Used by attachCore; only the masks are exchanged, extras stay put.
     */
    protected void swapBitsWith(DraughtsMove m2) {
        long k = m2.bits;
        m2.bits = bits;
        bits = k;
    }

    protected void copyBitsFrom(DraughtsMove m2) {
        this.bits = m2.bits;
    }

    public DraughtsMove copyMove() {
        var move = new DraughtsMove(0L);
        move.copyFrom(this);
        return move;
    }

    public DraughtsMove copyAsMove() {
        return copyMove();
    }

    /**
     * Create a game move from a pair of squares.
     *
     * @param from the move initiation square
     * @param to   the move destination square
     * @return a game move
     */

    public static DraughtsMove of(int from, int to) {
        return fromSquares(from, to);
    }

    public static DraughtsMove parseMove(int[] squares, int captureCount, BitboardPosition b) {
        return parseMoveWithGenerator(squares, captureCount, b, GameType.draughts.getFactory().getMoveGenerator());
    }

    /**
     * Parse a game move
     *
     * @param squares      the numbers of the squares
     * @param captureCount index of the destination square
     * @param pos          the position
     * @param gen          a generator
     * @return a move
     */

    @SneakyThrows
    public static DraughtsMove parseMoveWithGenerator(int[] squares, int captureCount,
                                                      BitboardPosition pos, MoveGenerator<GamePosition, Move> gen) {

        // squares[captureCount] is the final landing square. When jumpSquaresForMover is empty the
        // move is read as a non-capture: the piece on from must pass isSideAt for the side to
        // move, and the destination must be empty.
        int from = squares[0];
        int to = squares[captureCount];
        if (pos.jumpSquaresForMover() == 0) {
            if (!pos.isSideAt(from, pos.isRedToMove())) {
                throw new IllegalMoveException();
            }
            if (pos.hasPiece(to)) {
                throw new IllegalMoveException();
            }
            int y1 = gameType.getProperties().rowOf(from, true);
            int y2 = gameType.getProperties()
                    .rowOf(to, true);
            int x1 = gameType.getProperties().columnOf(from, true);
            int x2 = gameType.getProperties()
                    .columnOf(to, true);
            if (pos.isOccupied(from)) {

                // a move to an adjacent row is a simple move
                if (y2 == y1 + 1 || y2 == y1 - 1) {
                } else {
                    // Moves spanning more than one row are left to the generator.
                    return (DraughtsMove) findMove(from, to, pos, gen);
                }
            } else {
                // Dark must go one row up and light one row down, one column to either side.
                if (pos.darkToMove) {
                    if (x2 == x1 + 1 || x2 == x1 - 1) {
                        if (y2 == y1 + 1) {
                        } else {
                            throw new IllegalMoveException();
                        }
                    } else {
                        throw new IllegalMoveException();
                    }
                } else {
                    if (x2 == x1 + 1 || x2 == x1 - 1) {
                        if (y2 == y1 - 1) {
                        } else {
                            throw new IllegalMoveException();
                        }
                    } else {
                        throw new IllegalMoveException();
                    }
                }
            }
            return fromSquares(from, to);
        } else {
            // find each captured man by stepping from one
            // landing square towards the next
            if (captureCount > 1) {
                // Each leg walks from the previous landing square towards the next and adds the
                // first opponent man met. When a capture ends where it began, the two XORs cancel
                // and neither bit is set.
                long moveBits = 0L;
                moveBits ^= 1L << (from - 1); // start square
                moveBits ^= 1L << (to - 1); // end square
                int y = from;
                for (int i = 1; i <= captureCount; i++) {
                    int pt = squares[i];
                    long p = pos.darkToMove ? pos.lightMen : pos.darkMen;
                    long caps = pathMask(y, pt, p);
                    moveBits ^= caps;
                    y = pt;
                }
                int[] squares2 = Arrays.copyOf(squares, captureCount + 1);
                return new DraughtsMove(moveBits, squares2);
            }
            // With a single landing square the generator finds the move.
            return (DraughtsMove) findMove(from, to, pos, gen);
        }
    }

    /**
     * Steps from `from` towards `to` until a square in manPositionBits is met; leaving
     * boardEdgeBits throws IllegalMoveException. Reaching `to` does not end the walk.
     */
    private static long pathMask(int from, int to, long manPositionBits) throws IllegalMoveException {
        byte d = directionBetween(from, to);
        long sq = 1L << (from - 1);
        boolean oddRow = gameType.getProperties().rowOf(from, true) % 2 == 1;
        while ((sq & manPositionBits) == 0) {
            sq = BitboardPosition.shiftInDirection(d, sq, oddRow);
            oddRow = !oddRow;
            if ((sq & BitboardPosition.playableMask) == 0) {
                throw new IllegalMoveException();
            }
        }
        return sq;
    }

    /**
     * Codes 0 and 1 go to higher square numbers, 2 and 3 to lower; the odd code is used when the
     * column increases. Equal columns count as not increasing. The codes must match those
     * shiftInDirection uses.
     */
    private static byte directionBetween(int from, int to) {
        boolean upper = to - from > 0;
        int x1 = gameType.getProperties().columnOf(from, true);
        int x2 = gameType.getProperties().columnOf(to, true);
        boolean forward = x2 - x1 > 0;
        if (upper) {
            return (byte) (forward ? 1 : 0);
        } else {
            return (byte) (forward ? 3 : 2);
        }
    }

    /**
     * Equal from and to cancel to 0, which isTerminal reads as terminal. Squares above 64 wrap,
     * since a long shift uses only the low six bits of its distance.
     */
    public static DraughtsMove fromSquares(int from, int to) {
        long bits = 0;
        bits ^= 1L << (from - 1);
        bits ^= 1L << (to - 1);
        return new DraughtsMove(bits);
    }

    public long getBits() {
        return bits;
    }

    @Override
    public boolean isReversible() {
        // -1 is the mask execute leaves behind.
        return bits != 0 && bits != -1L;
    }

    @Override
    public void execute() {
        // All 64 bits are set, so isReversible returns false and no squares can be read from the
        // mask.
        bits = -1L;
    }

    @Override
    public boolean isPlainTarget() {
        // More than two squares means at least one captured square is included.
        return Long.bitCount(bits) > 2;
    }

    public static boolean isNotAdjacentRow(int from, int to) {
        return Math.abs(gameType.getProperties()
                .rowOf(from, true) -
                gameType.getProperties()
                        .rowOf(to, true)) != 1;
    }

    /**
     * Check if this move has exactly three squares set.
     *
     * @return {@code true} if three squares are set
     */

    @Override
    public boolean isNull() {
        return Long.bitCount(bits) == 3;
    }

    public boolean containsBitsOf(Move m2) {
        long j = ((DraughtsMove) m2).getBits();
        // True when every square of m2 is also in this move; a move with no bits is always
        // contained.
        return (j & bits) == j;
    }

    public static DraughtsMove fromSquaresInt(int from, int end) {
        // An int shift uses only the low five bits, and 1 << 31 is negative, so square 32
        // sign-extends into bits 31–63 of the long. Only squares 1 to 31 give the same mask as
        // fromSquares.
        int bits = 0;
        bits ^= 1 << (from - 1);
        bits ^= 1 << (end - 1);
        return new DraughtsMove(bits);
    }

    public void setBits(long bits) {
        this.bits = bits;
    }

    /**
     * Same masks as getFromSquare and getToSquare, but -1 replaces move generation, which describe
     * shows as "?".
     */
    public int findFrom(BitboardPosition pos) {
        long moverBits = bits ^ (pos.opponentSquares() & bits);
        if (moverBits != 0) {
            long i = pos.moverSquares() & moverBits;
            // square numbering starts from 1
            return Long.numberOfTrailingZeros(i) + 1;
        } else {
            return -1;
        }
    }

    public int findTo(BitboardPosition pos) {
        long moverBits = bits ^ (pos.opponentSquares() & bits);
        if (moverBits != 0) {
            long i = moverBits ^ (pos.moverSquares() & moverBits);
            return Long.numberOfTrailingZeros(i) + 1;
        } else {
            return -1;
        }
    }

    public String describe(BitboardPosition pos) {
        int from = findFrom(pos);
        int to = findTo(pos);
        return ((from == -1) ? "?" : from + "") + "-" + (to == -1 ? "?" : to + "");
    }

    @Override
    public boolean equals(Object ob) {
        // Only bits are compared; extras are ignored here and in hashCode.
        if (ob instanceof DraughtsMove m2) {
            return m2.bits == bits;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(bits);
    }

    @Override
    public String notation() {
        // Squares print in ascending order, not route order: a capture from 32 over 28 to 23
        // prints "23-28-32". bits must not be 0, as substring(0, -1) would throw.
        long bits = this.bits;
        var sb = new StringBuilder();
        while (bits != 0) {
            long c = Long.lowestOneBit(bits);
            int n = Long.numberOfTrailingZeros(c) + 1;
            bits ^= c;
            sb.append(n).append("-");
        }
        return (extras != null && extras.hasVariants() ? extras.toString() + "-" : "") +
                sb.substring(0, sb.length() - 1);
    }

    @Override
    public int getDepth() {
        // Without extras this gives 16 + 8 = 24.
        int size = extras == null ? 8 : extras.estimateSize();
        return 16 + size;
    }

    @Override
    public boolean isTerminal() {
        return bits == 0;
    }

    @Override
    public Move newInstance() {
        return copyMove();
    }

    @Override
    public Move copy() {
        return copyAsMove();
    }

    @Override
    public int getToIndex(GamePosition position) {
        return getToSquare((BitboardPosition) position);
    }

    @Override
    public int getFromIndex(GamePosition position) {
        return getFromSquare((BitboardPosition) position);
    }

    @Override
    public int[] getTargets(GamePosition position) {
        return getSquares((BitboardPosition) position);
    }

    @Override
    public int[] getLimits(GamePosition position) {
        return getPathSquares((BitboardPosition) position);
    }

    @Override
    protected void attachCore(Move other) {
        swapBitsWith((DraughtsMove) other);
    }

    @Override
    protected void copyCore(Move other) {
        copyBitsFrom((DraughtsMove) other);
    }
}
