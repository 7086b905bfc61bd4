/*
 * Encodes a checkers move as a 32-bit mask with bit n-1 set for each square n the move touches:
 * the start, the end and every captured square. The mask holds no direction, so fromSquare,
 * toSquare, pathSquares and intermediateSquares rebuild the route against a CheckersPosition. They
 * tell the mover's squares from captured ones by the position's piece masks and, for chains of
 * captures, search recursively for the landing squares. Static factories build masks from two
 * squares or from a landing path, and validatedPath checks a path against a position. The mask is
 * the whole serialised core, one 4-byte int, and the sole basis of equals and hashCode.
 */
package JalbeVio.GameTypes.checkers2;

import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveData;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.moves.DirectionalMoveSource;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;
import CommonLibrary.Functions.BitFunctions;

import io.netty.buffer.ByteBuf;
import lombok.SneakyThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The parent shares the simple name CheckersMove, so it is written with its full package.
 */
public class CheckersMove extends JalbeVio.GameTypes.draughts2.CheckersMove {
    /**
     * Supplies the row and column numbering that validatedPath uses to measure a step.
     */
    private static final GameType rules = GameType.checkers;

    // one bit per square touched by the move: from, to and any jumped squares
    int bits;

    public CheckersMove() {
    }

    public CheckersMove(int bits) {
        this.bits = bits;
    }

    public CheckersMove(int bits, int[] squares) {
        this.bits = bits;
        extras = new MoveData();
        extras.setNumbers(squares);
    }

    public CheckersMove(int from, int to) {
        // Shift binds looser than minus, so this is 1 << (from - 1), and square 5 sets bit 4. XOR
        // toggles, so equal from and to cancel to 0.
        bits ^= 1 << from - 1;
        bits ^= 1 << to - 1;
        // A hop of two rows and two columns also gets the jumped square's bit. Any other pair must
        // be one row apart, or the constructor throws.
        if (isKingJump(from, to)) {
            DraughtsSquare between = DraughtsSquare.squareAt(from, to);
            int square = between.getNumber();
            bits ^= 1 << square - 1;
        } else if (isNotAdjacent(from, to)) {
            throw new IllegalArgumentException("Attempting to load complex jump move with from/to");
        }
    }

    /**
     * Exchanges the masks, so both moves change; attachCore relies on this, while copyBitsFrom
     * leaves the other move alone.
     */
    protected void swapBits(CheckersMove other) {
        int temp = other.bits;
        other.bits = bits;
        bits = temp;
    }

    protected void copyBitsFrom(CheckersMove other) {
        bits = other.bits;
    }

    public int[] pathSquares(CheckersPosition position) {
        int from = fromSquare(position);
        int to = toSquare(position);
        // Up to two bits means a plain step and three a single capture (from, captured, to).
        // Longer masks need their landing squares recovered from the position.
        if (!isPlainTarget()) {
            return new int[]{from, to};
        } else if (isNull()) {
            DraughtsSquare between = DraughtsSquare.squareAt(from, to);
            int square = between.getNumber();
            return new int[]{from, square, to};
        }

        // Landings l0, l1, l2 give l0, between(l0,l1), l1, between(l1,l2), then to: 2*3-1 = 5
        // entries, with captured squares interleaved between landings.
        int[] squares = intermediateSquares(position);
        int[] sequence = new int[2 * squares.length - 1];

        int i = 0;
        for (int j = 0; j < squares.length - 1; j++) {
            int a = squares[j];
            int b = squares[j + 1];
            sequence[i++] = a;
            sequence[i++] = (DraughtsSquare.squareAt(a, b)).getNumber();
        }
        sequence[i] = to;
        return sequence;
    }

    public boolean isLegalStep(CheckersPosition position) {
        int from = fromSquare(position);
        int to = toSquare(position);

        if (position.isOccupied(from)) {
            return false;
        } else if (position.isSideAt(from, true) && to < 29) {
            return false;
        } else if (position.isSideAt(from, false) && to > 4) {
            return false;
        }
        return true;
    }

    public CheckersMove complementCopy() {
        // Starts at -1, the all-squares mask that execute() also stores and isReversible()
        // rejects, before copyFrom(this) runs.
        CheckersMove complement = new CheckersMove(-1);
        complement.copyFrom(this);
        return complement;
    }

    @Override
    protected void readCore(ByteBuf byteBuf) {
        bits = byteBuf.readInt();
    }

    @Override
    protected void writeCore(ByteBuf byteBuf) {
        byteBuf.writeInt(bits);
    }

    /**
     * total size of the core state of this object written by writeCore()
     *
     * @return int number of bytes of core state
     */
    @Override
    protected int coreSize() {
        // Must match writeCore and readCore, which each move exactly one int.
        return 4;
    }

    public CheckersMove duplicate() {
        CheckersMove clone = new CheckersMove(bits);
        clone.copyFrom(this);
        return clone;
    }

    @Override
    public boolean equals(Object other) {
        // Only the mask counts and extras such as stored path numbers are ignored; hashCode
        // returns the same mask, so equal moves hash alike.
        if (other instanceof CheckersMove cmove) {
            return cmove.bits == bits;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return bits;
    }

    public int firstJumpTarget(CheckersPosition position) {
        // & binds tighter than ^, so this is bits with the opponent's squares cleared, leaving the
        // start and landing squares. Example: mask {9,14,18} with the opponent on 14 leaves
        // {9,18}, and 9, the lowest of those held by the current player, is returned.
        int jm = bits ^ position.opponentPieces() & bits;
        if (jm != 0) {
            return Integer.numberOfTrailingZeros(position.currentPlayerPieces() & jm) + 1;
        }
        return -1;
    }

    public int secondJumpTarget(CheckersPosition position) {
        // Uses the same cleared mask but returns the lowest square not held by the current player,
        // 18 in that example, and -1 when nothing is left.
        int jm = bits ^ position.opponentPieces() & bits;
        if (jm != 0) {
            return Integer.numberOfTrailingZeros(jm ^ position.currentPlayerPieces() & jm) + 1;
        }
        return -1;
    }

    /**
     * position is assumed not to be mutated
     *
     * @param position CheckersPosition
     * @return int from square
     */
    public int fromSquare(CheckersPosition position) {
        assert isLegalIn(position);
        // Uses the same opponent-cleared mask as firstJumpTarget; only when that mask is empty
        // does it fall back to searching generated moves.
        int jm = bits ^ position.opponentPieces() & bits;
        if (jm != 0) {
            return Integer.numberOfTrailingZeros(position.currentPlayerPieces() & jm) + 1;
        }
        return searchFromSquare(position);
    }

    public int toSquare(CheckersPosition position) {
        assert isLegalIn(position);
        int jm = bits ^ position.opponentPieces() & bits;
        if (jm != 0) {
            return Integer.numberOfTrailingZeros(jm ^ position.currentPlayerPieces() & jm) + 1;
        }
        return searchFromSquare(position);
    }

    private int searchFromSquare(CheckersPosition position) {
        // Tries each occupied square in ascending order and compares every move
        // DirectionalMoveSource yields there with this mask. The first match gives a 1-based
        // square, and no match throws.
        int remaining = position.occupiedSquares();
        DirectionalMoveSource moves = new DirectionalMoveSource();
        while (remaining != 0) {
            int from = Integer.lowestOneBit(remaining);
            remaining ^= from;
            moves.reset(from);
            for (int move = moves.next(position); move != 0; move = moves.next(position)) {
                if (move == bits) {
                    return Integer.numberOfTrailingZeros(from) + 1;
                }
            }
        }
        throw new IllegalArgumentException("not a legal move from this position");
    }

    public int[] intermediateSquares(CheckersPosition position) {
        int to = toSquare(position);
        int from = fromSquare(position);
        int oppMask = position.opponentSquares(bits);
        // With zero or one captured square, the two ends are the whole route.
        if (Integer.bitCount(oppMask) <= 1) {
            return new int[]{from, to};
        }
        boolean isKing = BitFunctions.isBitSet(position.kings, from);
        // findJumpPath works on 0-based indexes, hence the -1 here and the +1 when copying back.
        // The king flag and the side to move decide which jump directions are allowed.
        ArrayList<Integer> list = findJumpPath(from - 1, oppMask, to - 1, position.blackToMove, isKing);
        //the final square is the to square
        List<Integer> subList = list.subList(0, list.size() - 1);
        // Example: three captures give landings [a, b, to]; the last is dropped and the result is
        // {from, a+1, b+1, to}.
        int[] array = new int[subList.size() + 2];
        array[0] = from;
        for (int i = 1; i <= subList.size(); i++) {
            array[i] = subList.get(i - 1) + 1;
        }
        array[array.length - 1] = to;
        return array;
    }

    // recursively looks for landing squares that capture exactly the remaining pieces and end on goal
    private ArrayList<Integer> findJumpPath(int from, int remainingMask, int goal, boolean blackToMove, boolean isKing) {
        // Only opponent squares still to be captured and reachable in an allowed direction are
        // tried, lowest index first.
        int maskValue = jumpMaskFor(from, blackToMove, isKing) & remainingMask;
        while (maskValue != 0) {
            int mask = Integer.lowestOneBit(maskValue);
            int nextSquare = Integer.numberOfTrailingZeros(mask);
            int landingZone = DraughtsSquare.JUMP_TABLES[from][nextSquare].getNumber()-1;
            ArrayList<Integer> next = new ArrayList<>();
            int oppMask = remainingMask ^ mask;
            maskValue ^= mask;
            // If every capture is used but the landing is not goal, the search ends here with an
            // empty list, which signals failure.
            if (oppMask == 0 && landingZone != goal) {
                return new ArrayList<>();
            }
            next.add(landingZone);
            next.addAll(findJumpPath(landingZone, oppMask, goal, blackToMove, isKing));
            // Success means one landing per capture. Example: one capture left whose landing is
            // goal gives [goal] plus an empty tail, so size 1 equals bitCount 1.
            if (next.size() == Integer.bitCount(remainingMask)) {
                return next;
            }
        }
        return new ArrayList<>();
    }

    private int jumpMaskFor(int from, boolean blackToMove, boolean isKing) {
        // Kings may jump in any direction; a plain piece uses the forward masks when black moves
        // and the backward masks otherwise.
        if (isKing) {
            return DraughtsSquare.NEIGHBOUR_MASKS[from];
        }
        if (blackToMove) {
            return DraughtsSquare.FORWARD_MASKS[from];
        }
        return DraughtsSquare.BACKWARD_MASKS[from];
    }

    @Override
    public boolean isNull() {
        // Three bits make exactly one capture: start, captured square and landing.
        return Integer.bitCount(bits) == 3;
    }

    public boolean containsBitsOf(Move otherMove) {
        // Subset test: 0b1011 contains 0b0011 but not 0b0100. An argument that is not a
        // CheckersMove fails the cast.
        int otherBits = ((CheckersMove) otherMove).getBits();
        return (otherBits & bits) == otherBits;
    }

    @Override
    public boolean isReversible() {
        // 0 and -1 are the markers used by isTerminal and execute.
        return bits != 0 && bits != -1;
    }

    @Override
    public boolean isPlainTarget() {
        return Integer.bitCount(bits) > 2;
    }

    public static boolean isKingJump(int from, int to) {
        // True only when maxRow and maxColumn both report 2.
        int row = DraughtsSquare.maxRow(from, to);
        return 2 == DraughtsSquare.maxColumn(from, to) && 2 == row;
    }

    public int getBits() {
        return bits;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

    @Override
    public String notation() {
        int remainingBits = bits;
        StringBuilder sb = new StringBuilder();

        // Lists squares in ascending order, so bits 0b10001 (squares 1 and 5) give "1-5". The mask
        // must be nonzero, because an empty builder makes substring(0, -1) throw.
        while (remainingBits != 0) {
            int lowestBit = Integer.lowestOneBit(remainingBits);
            int squareNumber = Integer.numberOfTrailingZeros(lowestBit) + 1;

            remainingBits ^= lowestBit;
            sb.append(squareNumber).append("-");
        }
        // The trailing "-" is cut off, and extras with variants are prefixed before the squares.
        return (extras != null && extras.hasVariants() ? (extras.toString() + "-") : "") + sb.substring(0, sb.length() - 1);
    }

    public String describeSquares(CheckersPosition position) {
        int first = firstJumpTarget(position);
        int second = secondJumpTarget(position);
        // Unknown ends print as "?", giving for example "9-18" or "?-?".
        return (first == -1 ? "?" : "" + first) + "-" + (second == -1 ? "?" : "" + second);
    }

    @Override
    public int getDepth() {
        // Without extras this is 8 + 12 = 20.
        int extraBit = extras == null ? 8 : extras.estimateSize();
        return extraBit + 12;
    }

    @Override
    public void execute() {
        // Marks the move as executed with the all-ones mask, after which isReversible returns
        // false.
        setBits(-1);
    }

    /**
     * @param from first square
     * @param to   last square
     * @return Move
     */
    public static CheckersMove fromSquares(int from, int to) {
        int bits = 0;
        // Sets only the two end bits with no captured square, and equal squares cancel to 0.
        bits ^= (1 << (from - 1));
        bits ^= (1 << (to - 1));
        return new CheckersMove(bits);
    }

    public static CheckersMove ofSquares(int from, int to) {
        return fromSquares(from, to);
    }

    public static CheckersMove jump(int from, int to) {
        // Unlike fromSquares, this checks the pair and adds the captured bit for a single hop.
        return new CheckersMove(from, to);
    }

    public static CheckersMove fromPath(int[] path, int pathLength) {
        // pathLength is the index of the last landing, not a count: path {a, b, c} has pathLength
        // 2.
        int from = path[0];
        int to = path[pathLength];
        int bits = 0;
        // Ends one row apart are treated as a plain step.
        if (!isNotAdjacent(from, to)) {
            return fromSquares(from, to);
        }
        bits ^= (1 << (from - 1));
        bits ^= (1 << (to - 1));
        int prev = from;
        // Each consecutive pair adds the square between them; because of XOR, a square met twice
        // cancels.
        for (int i = 1; i <= pathLength; i++) {
            int next = path[i];
            bits ^= 1 << (DraughtsSquare.squareAt(prev, next).getNumber() - 1);
            prev = next;
        }
        // A chain of two or more jumps keeps its pathLength + 1 squares as extras.
        if (pathLength > 1) {
            int[] squares = Arrays.copyOf(path, pathLength + 1);
            return new CheckersMove(bits, squares);
        }
        return new CheckersMove(bits);
    }

    public static CheckersMove fromPathChecked(int[] path, int pathLength, CheckersPosition position) {
        MoveGenerator<GamePosition, Move> generator = GameType.checkers.getFactory().getMoveGenerator();
        return validatedPath(path, pathLength, position, generator);
    }

    @SneakyThrows
    public static CheckersMove validatedPath(int[] path, int pathLength, CheckersPosition position, MoveGenerator<GamePosition, Move> generator) {
        int from = path[0];
        int to = path[pathLength];
        // This branch runs only when occupiedSquares() is 0. It accepts only a one-row step from a
        // square of the side to move to an empty square, with dx checked against the side.
        if (position.occupiedSquares() == 0) {
            if (!position.isSideAt(from, position.isRedToMove())) {
                throw new IllegalMoveException(from + "-" + to);
            } else if (position.hasPiece(to)) {
                throw new IllegalMoveException();
            } else {
                // dx and dy are the from value minus the to value, in the rules' column and row
                // numbers.
                int dx = rules.getProperties().columnOf(from, true) - rules.getProperties().columnOf(to, true);
                int dy = rules.getProperties().rowOf(from, true) - rules.getProperties().rowOf(to, true);
                if (dy == 1 || dy == -1) {
                    if (position.isOccupied(from)) {
                        if (dx == 1 || dx == -1) {
                            return fromSquares(from, to);
                        } else {
                            throw new IllegalMoveException();
                        }
                    } else if (position.blackToMove) {
                        if (dx == -1) {
                            return fromSquares(from, to);
                        } else {
                            throw new IllegalMoveException();
                        }
                    } else if (dx == 1) {
                        return fromSquares(from, to);
                    } else throw new IllegalMoveException();
                } else {
                    throw new IllegalMoveException();
                }
            }
        }
        // Multi-jump paths are built directly and checked with isLegalMove; shorter ones are
        // looked up among generated moves by findMove.
        if (pathLength > 1) {
            CheckersMove move = CheckersMove.fromPath(path, pathLength);
            if (position.isLegalMove(move)) {
                return move;
            } else {
                throw new IllegalMoveException();
            }
        }
        return (CheckersMove) CheckersMove.findMove(from, to, position, generator);
    }

    public static boolean isNotAdjacent(int from, int to) {
        // Only the row distance is compared; ROW_OF is 0-based, hence the -1.
        int dy = Math.abs(DraughtsSquare.ROW_OF[from - 1] - DraughtsSquare.ROW_OF[to - 1]);
        return dy != 1;
    }

    @Override
    public boolean isTerminal() {
        // An empty mask marks the terminal move, while -1 is the mask execute stores.
        return bits == 0;
    }

    @Override
    public Move newInstance() {
        return complementCopy();
    }

    @Override
    public Move copy() {
        return duplicate();
    }

    @Override
    protected void attachCore(Move other) {
        // Swaps rather than copies, so other takes this move's mask.
        swapBits((CheckersMove) other);
    }

    @Override
    protected void copyCore(Move other) {
        copyBitsFrom((CheckersMove) other);
    }

    @Override
    public int getToIndex(GamePosition position) {
        // Each index getter casts, so a position that is not a CheckersPosition throws
        // ClassCastException.
        return toSquare((CheckersPosition) position);
    }

    @Override
    public int getFromIndex(GamePosition position) {
        return fromSquare((CheckersPosition) position);
    }

    @Override
    public int[] getTargets(GamePosition position) {
        return pathSquares((CheckersPosition) position);
    }

    @Override
    public int[] getLimits(GamePosition position) {
        // getLimits gives landing squares only, while getTargets also interleaves the captured
        // squares.
        return intermediateSquares((CheckersPosition) position);
    }
}
