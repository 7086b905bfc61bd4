/*
 * Holds a 32-square checkers position as three int bitboards (white pieces, black pieces, kings)
 * and a side-to-move flag, and keeps three derived values beside them: a Zobrist-style hashKey, a
 * piece-square score, and two NNUE accumulator arrays. Bit i stands for square i+1; black men
 * advance toward higher bits and crown on squares 29 to 32, and white men advance toward lower
 * bits and crown on squares 1 to 4. Moves and captures are found by shifting the empty-square mask
 * by 3, 4 or 5 and masking with the pieces. applyPieceMove, applyStep, applyMultiCapture and
 * applyMoveBits update hash, score and accumulators incrementally, while methods that set
 * bitboards in bulk call onMoveDone and then updateEvaluation to rebuild them. Text parsing and
 * formatting, endgame-database indexing, and the GamePosition adapter methods all work on these
 * same bitboards.
 */
package JalbeVio.GameTypes.checkers.board;

import JalbeVio.Endgame.files.Options;
import JalbeVio.FileHandling.FileFormat.PdnFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.IllegalPositionException;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.Position.PositionCodec;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameRecord.Position.UniquePositionIterator;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.checkers.NnueAccumulator;
import JalbeVio.GameTypes.checkers.NnueGate;
import JalbeVio.GameTypes.checkers.PieceSquareEvaluator;
import JalbeVio.GameTypes.Positions.BoardState;
import JalbeVio.GameTypes.moves.DirectionalMoveSource;
import JalbeVio.GameTypes.moves.MoveIterator;
import JalbeVio.GameTypes.moves.MoveSource;
import JalbeVio.GameTypes.moves.SingleBitMoveSource;
import JalbeVio.GameTypes.checkers2.CheckerPiece;
import JalbeVio.GameTypes.checkers2.CheckersMove;
import JalbeVio.GameTypes.draughts.database.PieceDatabase;

import CommonLibrary.Functions.BitUtils;
import CommonLibrary.Functions.Logger2;
import CommonLibrary.Parsing.Tokenizer;
import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.ByteBuf;

import lombok.SneakyThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.SplittableRandom;

/**
 * Extends a class of the same name from another package and implements the raw Comparable;
 * compareTo orders positions by the difference of their hashCode values.
 */
public class CheckersPosition extends JalbeVio.GameTypes.draughts2.CheckersPosition implements PositionCodec, Comparable {

    /**
     * Only opponent pieces inside this mask are treated as jump targets by the capture scans, and
     * when none lies in it those scans return at once.
     */
    public static final int captureMask = 0x7e7e7e0;


    /**
     * White pieces, bit i for square i+1; setCheckFlag and clearCheck fill it with -1 as a marker
     * value.
     */
    public int whitePieces;
    public int blackPieces;
    /**
     * Kings of both colours; the colour of a king comes from whitePieces or blackPieces, and
     * isValid requires every kings bit to lie on an occupied square.
     */
    public int kings;
    /**
     * Several apply methods flip this before moving, so inside them the branch taken depends on
     * the flipped value, not on the side that was to move.
     */
    public boolean blackToMove;

    /**
     * XOR of one key per occupied square, chosen by colour and king flag, plus sideKey when black
     * is to move; the incremental apply methods must leave it equal to what onMoveDone computes.
     */
    public long hashKey;
    /**
     * Sum of PieceSquareEvaluator weights for the pieces; updateEvaluation recomputes it and the
     * incremental apply methods subtract and add the weights of the squares that change.
     */
    public int score;

    /**
     * Accumulators of NnueAccumulator.HIDDEN_SIZE entries, allocated only when NnueGate.enabled
     * was set at construction or when copyPackedState needs them; otherwise both stay null.
     */
    public short[] packedStateA;
    public short[] packedStateB;
    /** the feature weights the accumulators were built with; a load swaps in others */
    private short[] packedWeights;

    /**
     * One key per square for each colour and piece kind, 32 entries each, filled once by the
     * static block.
     */
    private static final long[] whiteManKeys;
    private static final long[] whiteKingKeys;
    private static final long[] blackManKeys;
    private static final long[] blackKingKeys;
    /**
     * XORed in when black is to move, so flipping the side costs a single XOR, as refresh does.
     */
    private static final long sideKey;

    /**
     * Single-bit masks by bit index, taken from BitUtils.bitMasks; every static mask below is
     * built from them.
     */
    public static final int[] squareBits;
    // squares whose pieces can move by a shift of 3 or 5 towards higher square numbers
    public static final int leftShift3Mask;
    public static final int leftShift5Mask;
    // squares whose pieces can move by a shift of 3 or 5 towards lower square numbers
    public static final int rightShift3Mask;
    public static final int rightShift5Mask;
    /**
     * All bits except 28 to 31, the squares 29 to 32 where black men crown; isValid and the
     * crowning tests use its complement.
     */
    public static final int notTopRowMask;
    /**
     * All bits except 0 to 3, the squares 1 to 4 where white men crown.
     */
    public static final int notBottomRowMask;
    /**
     * Bits 0 to 11; startingPosition puts the black pieces here and isStart checks blackPieces
     * against it.
     */
    public static final int whiteStartMask;
    /**
     * Bits 20 to 31, where startingPosition puts the white pieces.
     */
    public static final int blackStartMask;
    /**
     * Shared by all positions and incremented by each getPieceIndex call.
     */
    public static int evaluationCount;
    /**
     * Clears bit 31, so hashCode never returns a negative value.
     */
    static final int hashMask;
    /**
     * Starting mask for highestNibbleIndex, used together with the starting index 6 there.
     */
    private static final int highNibbleMask = 251658240;
    /**
     * Starting mask for lowestNibbleIndex, used together with the starting index 1 there.
     */
    static final int lowNibbleMask = 240;

    static {
        whiteManKeys = new long[32];
        whiteKingKeys = new long[32];
        blackManKeys = new long[32];
        blackKingKeys = new long[32];
        // A fixed seed gives the same key tables on every run, so hashKey values are reproducible;
        // the draw order (four keys per square, then sideKey) decides which value each table
        // receives, so reordering it changes every hash.
        var rng = new SplittableRandom(8027340754278461853L);
        for (int j = 0; j < 32; j++) {
            whiteManKeys[j] = rng.nextLong();
            whiteKingKeys[j] = rng.nextLong();
            blackManKeys[j] = rng.nextLong();
            blackKingKeys[j] = rng.nextLong();
        }
        sideKey = rng.nextLong();
        squareBits = BitUtils.bitMasks;
        // A 4-step is always one row away because each row has four bits, so it needs no mask; the
        // 3- and 5-steps exist only from alternate rows and leave out one end square of each row
        // so a shift cannot wrap onto the wrong side of the board. Example: bit 5 is in this mask,
        // so 5 + 3 reaches bit 8.
        leftShift3Mask = squareBits[23] | squareBits[22] | squareBits[21] | squareBits[15] | squareBits[14]
                | squareBits[13] | squareBits[7] | squareBits[6] | squareBits[5];
        leftShift5Mask = squareBits[26] | squareBits[25] | squareBits[24] | squareBits[18] | squareBits[17]
                | squareBits[16] | squareBits[10] | squareBits[9] | squareBits[8] | squareBits[2] | squareBits[1]
                | squareBits[0];
        rightShift3Mask = squareBits[8] | squareBits[9] | squareBits[10] | squareBits[16] | squareBits[17]
                | squareBits[18] | squareBits[24] | squareBits[25] | squareBits[26];
        rightShift5Mask = squareBits[5] | squareBits[6] | squareBits[7] | squareBits[13] | squareBits[14]
                | squareBits[15] | squareBits[21] | squareBits[22] | squareBits[23] | squareBits[29]
                | squareBits[30] | squareBits[31];
        // Rows are four bits wide, so the top row is bits 28 to 31 and the bottom row bits 0 to 3.
        notTopRowMask = ~(squareBits[31] | squareBits[30] | squareBits[29] | squareBits[28]);
        notBottomRowMask = ~(squareBits[0] | squareBits[1] | squareBits[2] | squareBits[3]);
        whiteStartMask = squareBits[0] | squareBits[1] | squareBits[2] | squareBits[3] | squareBits[4]
                | squareBits[5] | squareBits[6] | squareBits[7] | squareBits[8] | squareBits[9] | squareBits[10]
                | squareBits[11];
        blackStartMask = squareBits[20] | squareBits[21] | squareBits[22] | squareBits[23] | squareBits[24]
                | squareBits[25] | squareBits[26] | squareBits[27] | squareBits[28] | squareBits[29]
                | squareBits[30] | squareBits[31];
        // Used by hashCode to keep its result nonnegative.
        hashMask = ~squareBits[31];
    }

    /**
     * Empty board with white to move. When the gate is on, both accumulators start at the bias
     * values, which is the accumulator of an empty board; packedWeights stays null, so
     * copyPackedState from this position rebuilds rather than copies unless featureWeights is also
     * null.
     */
    public CheckersPosition() {
        if (NnueGate.enabled) {
            packedStateA = new short[NnueAccumulator.HIDDEN_SIZE];
            packedStateB = new short[NnueAccumulator.HIDDEN_SIZE];
            NnueAccumulator.copyBias(packedStateA);
            NnueAccumulator.copyBias(packedStateB);
        }
    }


    /**
     * blackToMove is the side to move: true means black.
     */
    public CheckersPosition(boolean blackToMove) {
        // Chaining to the no-argument constructor keeps the accumulator setup in one place.
        this();
        this.blackToMove = blackToMove;
    }

    /**
     * Copies every field; the accumulators are deep-copied only when the original has them, so
     * copying a position without them gives none even if the gate has since been switched on.
     * packedWeights is shared by reference, since it only identifies which weight set built the
     * accumulators.
     */
    public CheckersPosition(CheckersPosition original) {
        whitePieces = original.whitePieces;
        blackPieces = original.blackPieces;
        kings = original.kings;
        blackToMove = original.blackToMove;
        hashKey = original.hashKey;
        score = original.score;
        if (original.packedStateA != null) {
            int size = NnueAccumulator.HIDDEN_SIZE;
            packedStateA = new short[size];
            packedStateB = new short[size];
            System.arraycopy(original.packedStateA, 0, packedStateA, 0, size);
            System.arraycopy(original.packedStateB, 0, packedStateB, 0, size);
            packedWeights = original.packedWeights;
        }
    }

    /**
     * Rebuilds the hash from nothing: men and kings of each colour are split with the kings mask
     * and each occupied square XORs in its key. Example: a single white man on bit 0 with white to
     * move gives whiteManKeys[0]. The value is returned, not stored.
     */
    public long computeHash() {
        long h = 0;
        int whiteMen = this.whitePieces & ~this.kings;
        int whiteKings = this.whitePieces & this.kings;
        int blackMen = this.blackPieces & ~this.kings;
        int blackKings = this.blackPieces & this.kings;
        // Clearing the lowest set bit on each pass visits every piece exactly once.
        while (whiteMen != 0) {
            int index = Integer.numberOfTrailingZeros(whiteMen);
            h ^= whiteManKeys[index];
            whiteMen &= whiteMen - 1;
        }
        while (whiteKings != 0) {
            int index = Integer.numberOfTrailingZeros(whiteKings);
            h ^= whiteKingKeys[index];
            whiteKings &= whiteKings - 1;
        }
        while (blackMen != 0) {
            int index = Integer.numberOfTrailingZeros(blackMen);
            h ^= blackManKeys[index];
            blackMen &= blackMen - 1;
        }
        while (blackKings != 0) {
            int index = Integer.numberOfTrailingZeros(blackKings);
            h ^= blackKingKeys[index];
            blackKings &= blackKings - 1;
        }
        // The side key is XORed in for black only, so white to move adds nothing.
        if (this.blackToMove) {
            h ^= sideKey;
        }
        return h;
    }

    /**
     * Full recomputation of score and both accumulators from the bitboards; it reads no side flag,
     * and is needed after any bulk change of whitePieces, blackPieces or kings.
     */
    public void updateEvaluation() {
        this.score = PieceSquareEvaluator.sumSquareWeights(this.whitePieces, this.blackPieces, this.kings);
        NnueGate.refreshAccumulator(this.packedStateA, this.packedStateB,
                this.whitePieces, this.blackPieces, this.kings);
    }

    /**
     * Same computation as computeHash, stored into hashKey; callers that assign bitboards directly
     * call it and then updateEvaluation.
     */
    @Override
    public void onMoveDone() {
        long hash = 0;
        int whiteMen = this.whitePieces & ~this.kings;
        int whiteKings = this.whitePieces & this.kings;
        int blackMen = this.blackPieces & ~this.kings;
        int blackKings = this.blackPieces & this.kings;
        while (whiteMen != 0) {
            int index = Integer.numberOfTrailingZeros(whiteMen);
            hash ^= whiteManKeys[index];
            whiteMen &= whiteMen - 1;
        }
        while (whiteKings != 0) {
            int index = Integer.numberOfTrailingZeros(whiteKings);
            hash ^= whiteKingKeys[index];
            whiteKings &= whiteKings - 1;
        }
        while (blackMen != 0) {
            int index = Integer.numberOfTrailingZeros(blackMen);
            hash ^= blackManKeys[index];
            blackMen &= blackMen - 1;
        }
        while (blackKings != 0) {
            int index = Integer.numberOfTrailingZeros(blackKings);
            hash ^= blackKingKeys[index];
            blackKings &= blackKings - 1;
        }
        if (this.blackToMove) {
            hash ^= sideKey;
        }
        this.hashKey = hash;
    }


    /**
     * The number of playable squares, one per bitboard bit.
     */
    @Override
    public int getCount() {
        return 32;
    }

    /**
     * Sets every bit of whitePieces and leaves the other bitboards, hash and score as they were.
     */
    @Override
    public void clearCheck() {
        this.whitePieces = -1;
    }

    /**
     * Copies the side to move and the hash as well; the pieces are set before copyPackedState so
     * that a rebuild there uses the new pieces.
     */
    public void copyFrom(CheckersPosition other) {
        this.whitePieces = other.whitePieces;
        this.blackPieces = other.blackPieces;
        this.kings = other.kings;
        this.blackToMove = other.blackToMove;
        this.hashKey = other.hashKey;
        this.score = other.score;
        this.copyPackedState(other);
    }

    /**
     * Copies the pieces but keeps this position's side to move, so the copied hash has sideKey
     * toggled when the two sides differ and still matches onMoveDone for the kept side. Example:
     * other has black to move and this has white, so hashKey becomes other.hashKey ^ sideKey.
     * Score and accumulators are copied unchanged since neither depends on the side.
     */
    public void copyFromAdjustingHash(CheckersPosition other) {
        this.whitePieces = other.whitePieces;
        this.blackPieces = other.blackPieces;
        this.kings = other.kings;
        this.hashKey = (this.blackToMove == other.blackToMove)
                ? other.hashKey : (other.hashKey ^ sideKey);
        this.score = other.score;
        this.copyPackedState(other);
    }

    /**
     * Allocates lazily, so a position built without accumulators gains them when copying from one
     * that has them, or from one made before the gate was switched on or before other weights
     * were loaded (then they are built from the pieces copied).
     */
    private void copyPackedState(CheckersPosition source) {
        // Nothing to allocate or copy when the source has no accumulators and the gate is off.
        if (source.packedStateA == null && !NnueGate.enabled) {
            return;
        }
        int size = NnueAccumulator.HIDDEN_SIZE;
        if (this.packedStateA == null) {
            this.packedStateA = new short[size];
            this.packedStateB = new short[size];
        }
        // Accumulators from a source without them, or built with another weight set (compared by
        // reference), can't be reused, so they are rebuilt from this position's bitboards, which
        // callers have already copied from the source.
        if (source.packedStateA == null || source.packedWeights != NnueAccumulator.featureWeights) {
            NnueGate.refreshAccumulator(this.packedStateA, this.packedStateB, this.whitePieces, this.blackPieces, this.kings);
            this.packedWeights = NnueAccumulator.featureWeights;
            return;
        }
        // Same weights on both sides, so a straight array copy gives the same result as a rebuild.
        System.arraycopy(source.packedStateA, 0, this.packedStateA, 0, size);
        System.arraycopy(source.packedStateB, 0, this.packedStateB, 0, size);
        this.packedWeights = source.packedWeights;
    }

    /**
     * Keeps the source's black pieces and empties white; kings is copied whole from the source and
     * the side to move is unchanged. Hash and evaluation are recomputed because the bitboards
     * changed in bulk.
     */
    public void copyBlackPieces(CheckersPosition checkersPosition) {
        this.blackPieces = checkersPosition.blackPieces;
        this.whitePieces = 0;
        this.kings = checkersPosition.kings;
        this.onMoveDone();
        this.updateEvaluation();
    }

    /**
     * White counterpart of copyBlackPieces: keeps the source's white pieces, empties black and
     * copies kings whole.
     */
    public void copyWhitePieces(CheckersPosition checkersPosition) {
        this.blackPieces = 0;
        this.whitePieces = checkersPosition.whitePieces;
        this.kings = checkersPosition.kings;
        this.onMoveDone();
        this.updateEvaluation();
    }

    /**
     * Stores the side and fills all three bitboards with -1 as the marker isCheck looks for; hash
     * and score become 0 and the accumulators go back to bias instead of being computed from the
     * marker bits.
     */
    @Override
    public void setCheckFlag(boolean value) {
        this.blackToMove = value;
        this.blackPieces = -1;
        this.whitePieces = -1;
        this.kings = -1;
        this.hashKey = 0;
        this.score = 0;
        if (this.packedStateA != null) {
            NnueAccumulator.copyBias(this.packedStateA);
            NnueAccumulator.copyBias(this.packedStateB);
        }
    }

    /**
     * A valid position has at most 12 black pieces, so only the all-ones marker written by
     * setCheckFlag makes blackPieces -1.
     */
    @Override
    public boolean isCheck() {
        return this.blackPieces == -1;
    }

    /**
     * Reads the layout writeTo writes, in the same order: black, white and kings as ints, then the
     * side flag. Hash and evaluation are not stored in the stream, so they are rebuilt here.
     */
    @Override
    public void readFrom(ByteBuf buf) {
        this.blackPieces = buf.readInt();
        this.whitePieces = buf.readInt();
        this.kings = buf.readInt();
        this.blackToMove = BoolSerializer.read(buf);
        this.onMoveDone();
        this.updateEvaluation();
    }

    @Override
    public void writeTo(ByteBuf buf) {
        buf.writeInt(this.blackPieces);
        buf.writeInt(this.whitePieces);
        buf.writeInt(this.kings);
        BoolSerializer.write(this.blackToMove, buf);
    }

    /**
     * Three 4-byte ints plus one byte for the side flag.
     */
    @Override
    public int getSerializedSize() {
        return 13;
    }


    /**
     * Fills the array in square order with 1-based square numbers, white before black at the same
     * bit; the first CheckerPiece argument is true for black.
     */
    public CheckerPiece[] getPieces() {
        CheckerPiece[] arr = new CheckerPiece[Integer.bitCount(this.blackPieces | this.whitePieces)];
        int index = 0;
        for (int i = 0; i < 32; i++) {
            // mask is a long, but the int operand is sign-extended when widened, and ANDing with
            // 1L << 31 still isolates bit 31, so the top square is found too.
            long mask = 1L << i;
            if ((this.whitePieces & mask) == mask) {
                if ((this.kings & mask) == mask) {
                    arr[index] = new CheckerPiece(false, true, i + 1);
                } else {
                    arr[index] = new CheckerPiece(false, false, i + 1);
                }
                index++;
            }
            if ((this.blackPieces & mask) == mask) {
                if ((this.kings & mask) == mask) {
                    arr[index] = new CheckerPiece(true, true, i + 1);
                } else {
                    arr[index] = new CheckerPiece(true, false, i + 1);
                }
                index++;
            }
        }
        return arr;
    }

    /**
     * A Light colour takes the white branch and every other colour takes the black one.
     */
    public CheckerPiece[] getPiecesOfColour(Colour colour) {
        var list = new ArrayList<CheckerPiece>();
        for (int i = 0; i < 32; i++) {
            long mask = 1L << i;
            if (colour.isLight()) {
                if ((this.whitePieces & mask) == mask) {
                    if ((this.kings & mask) == mask) {
                        list.add(new CheckerPiece(false, true, i + 1));
                    } else {
                        list.add(new CheckerPiece(false, false, i + 1));
                    }
                }
            } else if ((this.blackPieces & mask) == mask) {
                if ((this.kings & mask) == mask) {
                    list.add(new CheckerPiece(true, true, i + 1));
                } else {
                    list.add(new CheckerPiece(true, false, i + 1));
                }
            }
        }
        return list.toArray(new CheckerPiece[0]);
    }

    /**
     * Returns the total piece count: 24 at the start, falling by one for each piece taken.
     */
    @Override
    public int getMoveNumber() {
        return Integer.bitCount(this.blackPieces) + Integer.bitCount(this.whitePieces);
    }

    /**
     * Dark maps to black and Light to white; a colour that is neither throws
     * IllegalArgumentException.
     */
    @Override
    public int countColour(Colour colour) {
        if (colour.isDark()) return Integer.bitCount(this.blackPieces);
        if (colour.isLight()) return Integer.bitCount(this.whitePieces);
        throw new IllegalArgumentException("unknown colour  " + colour);
    }

    /**
     * Crowned counts kings and every other piece type counts men.
     */
    @Override
    public int countPieces(Colour colour, PieceType pieceType) {
        return countPieces(colour.isDark(), pieceType == PieceType.Crowned);
    }

    @Override
    public int countSide(boolean black) {
        if (black) {
            return Integer.bitCount(this.blackPieces);
        }
        return Integer.bitCount(this.whitePieces);
    }

    /**
     * Men are the pieces of that colour without a kings bit, so men plus kings equals countSide.
     */
    @Override
    public int countPieces(boolean black, boolean king) {
        if (black) {
            if (king) {
                return Integer.bitCount(this.blackPieces & this.kings);
            }
            return Integer.bitCount(this.blackPieces & ~this.kings);
        }
        if (king) {
            return Integer.bitCount(this.whitePieces & this.kings);
        }
        return Integer.bitCount(this.whitePieces & ~this.kings);
    }

    /**
     * A plain copy through the copy constructor; board orientation and side to move are unchanged.
     */
    public CheckersPosition copyMirrored() {
        return new CheckersPosition(this);
    }

    /**
     * ORs in the other position's bitboards and keeps this side to move, then recomputes hash and
     * evaluation because the pieces changed in bulk.
     */
    public void mergeFrom(CheckersPosition checkersPosition) {
        this.blackPieces |= checkersPosition.blackPieces;
        this.whitePieces |= checkersPosition.whitePieces;
        this.kings |= checkersPosition.kings;
        this.onMoveDone();
        this.updateEvaluation();
    }

    /**
     * Black pieces come from the first argument, white pieces from the second, and kings is the
     * union of both arguments' kings masks.
     */
    public void combineFrom(CheckersPosition checkersPosition, CheckersPosition checkersPosition2) {
        this.blackPieces = checkersPosition.blackPieces;
        this.whitePieces = checkersPosition2.whitePieces;
        this.kings = checkersPosition.kings;
        this.kings |= checkersPosition2.kings;
        this.onMoveDone();
        this.updateEvaluation();
    }

    @Override
    public Colour getColour() {
        if (this.blackToMove) return Colour.Dark;
        return Colour.Light;
    }

    @Override
    public boolean isRedToMove() {
        return this.blackToMove;
    }

    @Override
    public boolean hasPiece(int square) {
        return BitUtils.hasSquare(this.whitePieces | this.blackPieces, square);
    }

    @Override
    public boolean isOccupied(int index) {
        return BitUtils.hasSquare(this.kings, index);
    }

    /**
     * side true tests black, false tests white.
     */
    @Override
    public boolean isSideAt(int index, boolean side) {
        return BitUtils.hasSquare(side ? this.blackPieces : this.whitePieces, index);
    }

    /**
     * Applies clearState to a copy, so this position stays as it is.
     */
    public CheckersPosition mirroredCopy() {
        var copy = copyMirrored();
        copy.clearState();
        return copy;
    }

    /**
     * Integer.reverse moves bit i to bit 31-i, and the colours and the side are swapped too, which
     * gives the colour-reversed position. Example: a black man on bit 0 becomes a white man on bit
     * 31, and black to move becomes white to move. Hash and evaluation are recomputed.
     */
    @Override
    public void clearState() {
        int reversedWhite = Integer.reverse(this.whitePieces);
        this.whitePieces = Integer.reverse(this.blackPieces);
        this.blackPieces = reversedWhite;
        this.kings = Integer.reverse(this.kings);
        this.blackToMove = !this.blackToMove;
        this.onMoveDone();
        this.updateEvaluation();
    }

    /**
     * Like clearState, but only the black pieces survive, reversed and turned white; blackPieces
     * ends empty.
     */
    @Override
    public void resetCache() {
        this.whitePieces = Integer.reverse(this.blackPieces);
        this.blackPieces = 0;
        this.kings = Integer.reverse(this.kings);
        this.blackToMove = !this.blackToMove;
        this.onMoveDone();
        this.updateEvaluation();
    }

    /**
     * Like clearState, but only the white pieces survive, reversed and turned black; whitePieces
     * ends empty.
     */
    @Override
    public void markDirty() {
        this.blackPieces = Integer.reverse(this.whitePieces);
        this.whitePieces = 0;
        this.kings = Integer.reverse(this.kings);
        this.blackToMove = !this.blackToMove;
        this.onMoveDone();
        this.updateEvaluation();
    }

    /**
     * Applies bit as a move mask to a copy through applySquare, with crowning off; the copy ends
     * with the side flipped.
     */
    public CheckersPosition copyToggled(int bit) {
        var copy = copyMirrored();
        copy.applySquare(bit, false);
        return copy;
    }

    /**
     * Non-destructive: the move is applied to a copy and this position is left as it was.
     */
    public CheckersPosition copyAfterMove(CheckersMove move) {
        return copyAfterMask(move.getBits());
    }

    public CheckersPosition copyAfterMask(int bits) {
        var copy = copyMirrored();
        copy.applyMoveMask(bits);
        return copy;
    }

    /**
     * More than two bits means pieces are being taken, so the opponent's pieces inside the mask
     * are passed as removedMask. Two bits is a plain step. isCrowningMove runs first because it
     * must see the masks before the move.
     */
    public void applyMoveMask(int bits) {
        boolean crowned = isCrowningMove(bits);
        // Example: a black man on bit 5, a white piece on bit 8 and an empty bit 12 give the
        // three-bit mask 5, 8, 12; the white bit 8 becomes removedMask, and bits 5 and 12 form the
        // path.
        if (Integer.bitCount(bits) > 2) {
            applyMoveBits(bits, blackToMove ? this.whitePieces & bits : this.blackPieces & bits, crowned);
        } else {
            applyPieceMove(bits, crowned);
        }
    }

    public void applyMoveOf(CheckersMove move) {
        applyMoveMask(move.getBits());
    }

    /**
     * Walks the generator until it returns 0; each nonzero mask becomes one CheckersMove, and the
     * generator is handed a copy rather than this position.
     */
    public ArrayList<CheckersMove> getLegalMoves() {
        assert isValid();
        ArrayList<CheckersMove> list = new ArrayList<>();
        MoveSource gen = createMoveGenerator();
        CheckersPosition copy = copyMirrored();
        for (int bits = gen.next(copy); bits != 0; bits = gen.next(copy)) {
            list.add(new CheckersMove(bits));
        }
        return list;
    }

    /**
     * Material from the side to move's view: piece difference times 1000 plus king difference
     * times 50, with kings counted in both terms. Example: black to move with 8 black and 6 white
     * pieces, 3 black kings and 1 white king gives 2*1000 + 2*50 = 2100.
     */
    @Override
    public int getPieceTotal() {
        int delta;
        int kingDelta;
        if (this.blackToMove) {
            delta = Integer.bitCount(this.blackPieces) - Integer.bitCount(this.whitePieces);
            kingDelta = Integer.bitCount(this.blackPieces & this.kings)
                    - Integer.bitCount(this.whitePieces & this.kings);
        } else {
            delta = Integer.bitCount(this.whitePieces) - Integer.bitCount(this.blackPieces);
            kingDelta = Integer.bitCount(this.whitePieces & this.kings)
                    - Integer.bitCount(this.blackPieces & this.kings);
        }
        return combineScore(delta, kingDelta, 0);
    }

    /**
     * A king difference can reach at most 12 (600 points), so one piece of difference (1000)
     * outweighs it when the bonus is zero.
     */
    public static int combineScore(int delta, int kingDelta, int blackCheckerBonus) {
        return delta * 1000 + kingDelta * 50 + blackCheckerBonus;
    }

    /**
     * Counts the call in evaluationCount and leaves the value to PieceSquareEvaluator.
     */
    @Override
    public int getPieceIndex(int index) {
        evaluationCount++;
        return PieceSquareEvaluator.evaluate(this, index);
    }

    /**
     * Adds positionalBonus minus index to a nonnegative elem and subtracts it from a negative one,
     * moving both signs the same distance. Example: with a bonus of 140 and index 3, elem 5 gives
     * 142 and elem -5 gives -142.
     */
    @Override
    public int scoreOf(int board, int elem, int index) {
        int result = elem;
        if (elem >= 0) {
            result += positionalBonus(board) - index;
        } else {
            result -= positionalBonus(board) - index;
        }

        return result;
    }

    /**
     * board packs four 3-bit counts in matchesEndgame's layout, and pieceCount is their sum. For board 1096, the
     * counts are 2, 1, 1 and 0, so pieceCount is 4 and the first term is (12 - 4) << 4 = 128.
     */
    private int positionalBonus(int board) {
        int pieceCount = (board >> 9 & 7) + (board >> 6 & 7) + (board >> 3 & 7) + (board & 7);
        // The second term adds the highest row holding a black man and 7 minus the lowest row
        // holding a white man; with no men of either colour those helpers return 7 and 0, so that
        // part is 14.
        return ((12 - pieceCount) << 4) + (highestBlackManIndex() + (7 - lowestWhiteManIndex()));
    }

    /**
     * True when the side to move has no capture; it uses the early-exit checks instead of building
     * the full capturer mask.
     */
    @Override
    public boolean isFinal() {
        int mask = ~(this.whitePieces | this.blackPieces);
        if (this.blackToMove) {
            return noCapturesForBlack(mask);
        }
        return noCapturesForWhite(mask);
    }

    /**
     * True when no white piece can capture. It uses the same patterns as whiteCapturers but
     * returns at the first hit.
     */
    private boolean noCapturesForWhite(int bits) {
        int whiteKings = this.whitePieces & this.kings;
        int targets = this.blackPieces & captureMask;
        // With no target inside captureMask there is nothing to jump.
        if (targets == 0) {
            return true;
        }
        int found = 0;
        // First shape for a white man: the target is 3 or 5 below it and the landing square 4
        // below the target, so this finds targets with an empty square 4 below and then looks 3 or
        // 5 above them.
        int jumped = bits << 4 & targets;
        if (jumped != 0) {
            found |= ((jumped & leftShift3Mask) << 3 | (jumped & leftShift5Mask) << 5) & this.whitePieces;
        }
        if (found != 0) {
            return false;
        }
        // Second shape: the target is 4 below the man and the landing square 3 or 5 below the
        // target. Example: white man on bit 12, black piece on bit 8, bit 5 empty.
        int capturers = found
                | (((bits & leftShift3Mask) << 3 | (bits & leftShift5Mask) << 5) & targets) << 4 & this.whitePieces;
        if (capturers != 0) {
            return false;
        }
        // Kings also capture upward, with the same two shapes mirrored, and only the bits in
        // whiteKings count.
        if (whiteKings != 0) {
            int kingJumped = bits >>> 4 & targets;
            if (kingJumped != 0) {
                capturers |= ((kingJumped & rightShift3Mask) >>> 3 | (kingJumped & rightShift5Mask) >>> 5)
                        & whiteKings;
            }
            if (capturers != 0) {
                return false;
            }
            int diagonalJumped = ((bits & rightShift3Mask) >>> 3 | (bits & rightShift5Mask) >>> 5) & targets;
            if (diagonalJumped != 0) {
                capturers |= diagonalJumped >>> 4 & whiteKings;
            }
        }
        return capturers == 0;
    }

    /**
     * True when no black piece can capture. It uses the same patterns as blackCapturers and returns
     * at the first hit.
     */
    private boolean noCapturesForBlack(int bits) {
        int blackKings = this.blackPieces & this.kings;
        int targets = this.whitePieces & captureMask;
        if (targets == 0) {
            return true;
        }
        int found = 0;
        // Black's first shape: the target is 3 or 5 above the man and the landing square 4 above
        // the target. Example: black man on bit 5, white piece on bit 8, bit 12 empty.
        int jumped = bits >>> 4 & targets;
        if (jumped != 0) {
            found |= ((jumped & rightShift3Mask) >>> 3 | (jumped & rightShift5Mask) >>> 5) & this.blackPieces;
        }
        if (found != 0) {
            return false;
        }
        // Second shape: the target is 4 above the man and the landing square 3 or 5 above the
        // target.
        int moves = found
                | (((bits & rightShift3Mask) >>> 3 | (bits & rightShift5Mask) >>> 5) & targets) >>> 4
                & this.blackPieces;
        if (moves != 0) {
            return false;
        }
        // Black kings also capture downward, with white men's shapes restricted to blackKings.
        if (blackKings != 0) {
            int kingJumped = bits << 4 & targets;
            if (kingJumped != 0) {
                moves |= ((kingJumped & leftShift3Mask) << 3 | (kingJumped & leftShift5Mask) << 5) & blackKings;
            }
            if (moves != 0) {
                return false;
            }
            int diagonalJumped = ((bits & leftShift3Mask) << 3 | (bits & leftShift5Mask) << 5) & targets;
            if (diagonalJumped != 0) {
                moves |= diagonalJumped << 4 & blackKings;
            }
        }
        return moves == 0;
    }

    /**
     * True when the side to move has at least one capture.
     */
    @Override
    public boolean isTerminal2() {
        return this.findCapturers() != 0;
    }

    /**
     * refresh flips the side and hash so the capture test runs for the other side; the second
     * refresh flips them back, and without it the position would be left with the wrong side to
     * move.
     */
    @Override
    public boolean isDrawnBySwap() {
        this.refresh();
        boolean canCapture = this.isTerminal2();
        this.refresh();
        return canCapture;
    }

    /**
     * The side to move has neither a capture nor a plain step, which also holds when it has no
     * pieces.
     */
    @Override
    public boolean isTerminal() {
        return this.findCapturers() == 0 && this.findMovers() == 0;
    }

    /**
     * Bitboard of the side to move's pieces that can capture; kings are tested in both directions.
     */
    public int findCapturers() {
        int empty = ~(this.whitePieces | this.blackPieces);
        if (this.blackToMove) {
            return this.blackCapturers(empty, this.blackPieces & this.kings);
        }
        return this.whiteCapturers(empty, this.whitePieces & this.kings);
    }


    @Override
    public MoveGenerator getMoveIterator() {
        var iterator = new MoveIterator();
        iterator.begin(this);
        return iterator;
    }

    /**
     * unique selects UniquePositionIterator and otherwise a plain PositionIterator from the
     * checkers factory; either way it is started on this position before being returned.
     */
    @Override
    public PositionIterator<CheckersPosition, CheckersMove> getPositionIterator(boolean unique) {
        PositionIterator<CheckersPosition, CheckersMove> positionIterator;
        if (unique) {
            positionIterator = new UniquePositionIterator<>(GameType.checkers);
        } else {
            GameTypeFactory factory = GameType.checkers.getFactory();
            positionIterator = new PositionIterator<>(factory);
        }
        positionIterator.start(this);
        return positionIterator;
    }


    /**
     * Captures take priority: when any capture exists, only the capturing pieces go to a
     * DirectionalMoveSource, and plain steps are offered only when there is none.
     */
    public MoveSource createMoveGenerator() {
        int mask = ~(this.whitePieces | this.blackPieces);
        if (this.blackToMove) {
            int blackKings = this.blackPieces & this.kings;
            int capturers = this.blackCapturers(mask, blackKings);
            if (capturers != 0) {
                var source = new DirectionalMoveSource();
                source.reset(capturers);
                return source;
            }
            var stepSource = new SingleBitMoveSource();
            stepSource.reset(this.blackMovers(mask, blackKings));
            return stepSource;
        }
        int whiteKings = this.whitePieces & this.kings;
        int capturers = this.whiteCapturers(mask, whiteKings);
        if (capturers != 0) {
            var source = new DirectionalMoveSource();
            source.reset(capturers);
            return source;
        }
        var stepSource = new SingleBitMoveSource();
        stepSource.reset(this.whiteMovers(mask, whiteKings));
        return stepSource;
    }

    /**
     * Pieces of the side to move that have at least one plain step, with kings tested both ways.
     */
    public int findMovers() {
        int empty = ~(this.whitePieces | this.blackPieces);
        if (this.blackToMove) {
            return this.blackMovers(empty, this.blackPieces & this.kings);
        }
        return this.whiteMovers(empty, this.whitePieces & this.kings);
    }

    /**
     * Looks at the side not to move: whiteReverseMovers and blackReverseMovers apply the opposite
     * colour's step pattern, so they return pieces with an empty neighbour behind their men's
     * forward direction, and kings are tested both ways.
     */
    public int findReverseMovers() {
        int empty = ~(this.whitePieces | this.blackPieces);
        if (this.blackToMove) {
            return this.whiteReverseMovers(empty, this.whitePieces & this.kings);
        }
        return this.blackReverseMovers(empty, this.blackPieces & this.kings);
    }

    /**
     * A black piece on s can step when s+4, or s+3 or s+5 where the masks allow, is empty.
     * Example: a black man on bit 0 is found through mask >>> 4 when bit 4 is empty and through
     * the 5-shift when bit 5 is empty.
     */
    private int blackMovers(int mask, int bits) {
        int result = (mask >>> 4 | (mask & rightShift3Mask) >>> 3 | (mask & rightShift5Mask) >>> 5)
                & this.blackPieces;
        // Kings passed in bits also try the three downward shifts.
        if (bits != 0) {
            result = result
                    | mask << 4 & bits
                    | (mask & leftShift3Mask) << 3 & bits
                    | (mask & leftShift5Mask) << 5 & bits;
        }
        return result;
    }

    /**
     * Mirror of blackMovers: white men step toward lower bits, and kings in bits also try upward.
     */
    private int whiteMovers(int mask, int bits) {
        int result = (mask << 4 | (mask & leftShift3Mask) << 3 | (mask & leftShift5Mask) << 5) & this.whitePieces;
        if (bits != 0) {
            result = result
                    | mask >>> 4 & bits
                    | (mask & rightShift3Mask) >>> 3 & bits
                    | (mask & rightShift5Mask) >>> 5 & bits;
        }
        return result;
    }

    /**
     * Uses whiteMovers' pattern on black pieces, so black men are tested toward lower bits.
     */
    private int blackReverseMovers(int mask, int bits) {
        int result = mask << 4 & this.blackPieces
                | (mask & leftShift3Mask) << 3 & this.blackPieces
                | (mask & leftShift5Mask) << 5 & this.blackPieces;
        if (bits != 0) {
            result = result
                    | mask >>> 4 & bits
                    | (mask & rightShift3Mask) >>> 3 & bits
                    | (mask & rightShift5Mask) >>> 5 & bits;
        }
        return result;
    }

    /**
     * White capturers whatever the side to move.
     */
    public int findWhiteCapturers() {
        return this.whiteCapturers(~(this.whitePieces | this.blackPieces), this.whitePieces & this.kings);
    }

    /**
     * Returns black pieces that can jump, with the two shapes traced in noCapturesForBlack; kings
     * in bits are also tested downward. Returns 0 at once when no white piece lies in captureMask.
     */
    private int blackCapturers(int mask, int bits) {
        int targets = this.whitePieces & captureMask;
        if (targets == 0) {
            return 0;
        }
        int found = 0;
        int jumped = mask >>> 4 & targets;
        if (jumped != 0) {
            found |= ((jumped & rightShift3Mask) >>> 3 | (jumped & rightShift5Mask) >>> 5) & this.blackPieces;
        }
        int result = found
                | (((mask & rightShift3Mask) >>> 3 | (mask & rightShift5Mask) >>> 5) & targets) >>> 4
                & this.blackPieces;
        if (bits != 0) {
            int kingJumped = mask << 4 & targets;
            if (kingJumped != 0) {
                result |= ((kingJumped & leftShift3Mask) << 3 | (kingJumped & leftShift5Mask) << 5) & bits;
            }
            int diagonalJumped = ((mask & leftShift3Mask) << 3 | (mask & leftShift5Mask) << 5) & targets;
            if (diagonalJumped != 0) {
                result |= diagonalJumped << 4 & bits;
            }
        }
        return result;
    }

    /**
     * Uses blackMovers' pattern on white pieces, so white men are tested toward higher bits.
     */
    private int whiteReverseMovers(int mask, int bits) {
        int result = (mask >>> 4 | (mask & rightShift3Mask) >>> 3 | (mask & rightShift5Mask) >>> 5)
                & this.whitePieces;
        if (bits != 0) {
            result = result
                    | mask << 4 & bits
                    | (mask & leftShift3Mask) << 3 & bits
                    | (mask & leftShift5Mask) << 5 & bits;
        }
        return result;
    }

    /**
     * White counterpart of blackCapturers: men jump towards lower squares, and kings in bits are
     * also tested upwards.
     */
    private int whiteCapturers(int mask, int bits) {
        int targets = this.blackPieces & captureMask;
        if (targets == 0) {
            return 0;
        }
        int found = 0;
        // Example for the first shape: white man on bit 15, black target on bit 12 (3 below),
        // landing on bit 8 (4 below the target).
        int jumped = mask << 4 & targets;
        if (jumped != 0) {
            found |= ((jumped & leftShift3Mask) << 3 | (jumped & leftShift5Mask) << 5) & this.whitePieces;
        }
        int result = found
                | (((mask & leftShift3Mask) << 3 | (mask & leftShift5Mask) << 5) & targets) << 4 & this.whitePieces;
        if (bits != 0) {
            int kingJumped = mask >>> 4 & targets;
            if (kingJumped != 0) {
                result |= ((kingJumped & rightShift3Mask) >>> 3 | (kingJumped & rightShift5Mask) >>> 5) & bits;
            }
            int diagonalJumped = ((mask & rightShift3Mask) >>> 3 | (mask & rightShift5Mask) >>> 5) & targets;
            if (diagonalJumped != 0) {
                result |= diagonalJumped >>> 4 & bits;
            }
        }
        return result;
    }

    /**
     * Copy with the other side to move.
     */
    public CheckersPosition copyWithSideFlipped() {
        var clone = this.copyMirrored();
        clone.pass();
        return clone;
    }

    /**
     * Flips only blackToMove; unlike refresh it leaves hashKey as it was.
     */
    @Override
    public void pass() {
        this.blackToMove = !this.blackToMove;
    }

    /**
     * Counts plain-step directions, one per piece and direction with captures ignored, for both
     * colours and returns the side to move's count minus the opponent's.
     */
    public int getTempo() {
        int empty = ~(this.whitePieces | this.blackPieces);
        int blackTempo = countBlackTempo(empty);
        int whiteTempo = countWhiteTempo(empty);
        if (this.blackToMove) {
            return blackTempo - whiteTempo;
        }
        return whiteTempo - blackTempo;
    }

    /**
     * A black man counts once for an empty square 4 above and once for an empty 3- or 5-step;
     * black kings add the same two counts downward.
     */
    public int countBlackTempo(int mask) {
        int result = Integer.bitCount(mask >>> 4 & this.blackPieces)
                + Integer.bitCount(((mask & rightShift3Mask) >>> 3 | (mask & rightShift5Mask) >>> 5)
                & this.blackPieces);
        int kings = this.blackPieces & this.kings;
        if (kings != 0) {
            result = result + Integer.bitCount(mask << 4 & kings)
                    + Integer.bitCount(((mask & leftShift3Mask) << 3 | (mask & leftShift5Mask) << 5) & kings);
        }
        return result;
    }

    /**
     * White mirror of countBlackTempo: men look downward and kings add the upward counts.
     */
    public int countWhiteTempo(int mask) {
        int result = Integer.bitCount(mask << 4 & this.whitePieces)
                + Integer.bitCount(((mask & leftShift3Mask) << 3 | (mask & leftShift5Mask) << 5) & this.whitePieces);
        int kings = this.whitePieces & this.kings;
        if (kings != 0) {
            result = result + Integer.bitCount(mask >>> 4 & kings)
                    + Integer.bitCount(((mask & rightShift3Mask) >>> 3 | (mask & rightShift5Mask) >>> 5) & kings);
        }
        return result;
    }

    /**
     * Exact start layout: black on bits 0 to 11, white on bits 20 to 31, black to move; the kings
     * mask is not checked.
     */
    @Override
    public boolean isStart() {
        if ((this.blackPieces & whiteStartMask) != whiteStartMask) return false;
        if ((this.blackPieces & ~whiteStartMask) != 0) return false;
        if ((this.whitePieces & blackStartMask) != blackStartMask) return false;
        if ((this.whitePieces & ~blackStartMask) != 0) return false;
        return this.blackToMove;
    }

    /**
     * Dark gets hasParityEdge's result and Light its negation.
     */
    @Override
    public boolean hasTurnOf(Colour colour) {
        if (colour.isDark()) return hasParityEdge();
        return !hasParityEdge();
    }

    /**
     * Counts the pieces of both colours on rows with an even index (row = bit / 4) and returns
     * blackToMove for an odd count and its negation for an even one. Example: black to move with
     * three such pieces returns true.
     */
    public boolean hasParityEdge() {
        int count = 0;
        int index;
        for (int remaining = this.blackPieces; remaining != 0; remaining &= ~(1 << index)) {
            index = BitUtils.firstBit(remaining);
            if (isEvenRowSquare(index)) {
                count++;
            }
        }
        for (int remaining = this.whitePieces; remaining != 0; remaining &= ~(1 << index)) {
            index = BitUtils.lastBit(remaining);
            if (isEvenRowSquare(index)) {
                count++;
            }
        }
        if (count % 2 == 1) {
            return this.blackToMove;
        }
        return !this.blackToMove;
    }

    /**
     * Rows are four bits wide, so index / 4 is the row; bit 9 is in row 2 and counts as even.
     */
    private static boolean isEvenRowSquare(int index) {
        return index / 4 % 2 != 1;
    }

    /**
     * Mixes only the two colour bitboards; kings and the side are left out, so equal positions get
     * equal codes. The shift-XOR mix folds high bits into low ones, and hashMask keeps the result
     * nonnegative.
     */
    @Override
    public int hashCode() {
        int bits = this.whitePieces ^ this.blackPieces;
        int mix = bits ^ (bits >>> 20 ^ bits >>> 12);
        return (mix ^ mix >>> 7 ^ mix >>> 4) & hashMask;
    }

    /**
     * Packs black into the high half and white into the low half; when bit 31 of whitePieces is
     * set, sign extension makes the high half the complement of blackPieces, and different
     * bitboard pairs still give different keys.
     */
    @Override
    public long getZobristKey() {
        return (long) this.blackPieces << 32 ^ this.whitePieces;
    }

    /**
     * Same value as getZobristKey.
     */
    public long packedKey() {
        return ((long) this.blackPieces << 32) ^ (long) this.whitePieces;
    }

    /**
     * Kings sit in the high 32 bits and the side in bit 0, with the rest of the low half zero, so
     * this together with packedKey carries every component of the position.
     */
    public long kingKeyWithSide() {
        long bits = (long) this.kings << 32;
        if (this.blackToMove) {
            bits |= 1L;
        }
        return bits;
    }

    /**
     * Bitboard of the side to move.
     */
    public int currentPlayerPieces() {
        if (this.blackToMove) {
            return this.blackPieces;
        }
        return this.whitePieces;
    }

    public int opponentPieces() {
        if (this.blackToMove) {
            return this.whitePieces;
        }
        return this.blackPieces;
    }


    /**
     * True when every white, black and king bit of the argument is also set here and the sides to
     * move agree; equal positions count.
     */
    public boolean containsPosition(CheckersPosition position) {
        if ((this.whitePieces | position.whitePieces) != this.whitePieces) {
            return false;
        }
        if ((this.blackPieces | position.blackPieces) != this.blackPieces) {
            return false;
        }
        if ((this.kings | position.kings) != this.kings) {
            return false;
        }
        if (this.blackToMove != position.blackToMove) {
            return false;
        }
        return true;
    }

    /**
     * Compares bitboards and side only; hashKey, score and accumulators play no part.
     */
    public boolean isSamePosition(CheckersPosition position) {
        if (this.whitePieces != position.whitePieces) {
            return false;
        }
        if (this.blackPieces != position.blackPieces) {
            return false;
        }
        if (this.kings != position.kings) {
            return false;
        }
        return this.blackToMove == position.blackToMove;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof CheckersPosition) {
            return this.isSamePosition((CheckersPosition) object);
        }
        return false;
    }

    /**
     * The argument must be a CheckersPosition or the cast throws. The side to move's opponent
     * bitboard must be identical, and the mover's bitboard must differ by exactly one bit present
     * only here and one present only in the other. Example: black on bits 0 and 5 here and on 4
     * and 5 there gives true. Direction, distance and kings are not checked.
     */
    public boolean isOneJumpFrom(GamePosition gamePosition) {
        var other = (CheckersPosition) gamePosition;
        if (this.blackToMove) {
            if (this.whitePieces != other.whitePieces) {
                return false;
            }
            // mask holds the squares where the two black bitboards differ; left takes those set
            // here and arrived those set in the other.
            int mask = this.blackPieces ^ other.blackPieces;
            int left = this.blackPieces & mask;
            int arrived = other.blackPieces & mask;
            if ((this.blackPieces & left) != left) {
                return false;
            }
            if ((this.blackPieces & arrived) == arrived) {
                return false;
            }
            if (Integer.bitCount(left) != 1) {
                return false;
            }
            if (Integer.bitCount(arrived) != 1) {
                return false;
            }
        } else {
            if (this.blackPieces != other.blackPieces) {
                return false;
            }
            int mask = this.whitePieces ^ other.whitePieces;
            int left = this.whitePieces & mask;
            int arrived = other.whitePieces & mask;
            if ((this.whitePieces & left) != left) {
                return false;
            }
            if ((this.whitePieces & arrived) == arrived) {
                return false;
            }
            if (Integer.bitCount(left) != 1) {
                return false;
            }
            if (Integer.bitCount(arrived) != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Toggling sideKey with the flag keeps hashKey equal to what onMoveDone would give; score and
     * accumulators don't depend on the side, so nothing else changes.
     */
    @Override
    public void refresh() {
        this.blackToMove = !this.blackToMove;
        this.hashKey ^= sideKey;
    }

    public boolean containsMove(int moveBits, boolean ignoreEmpty) {
        // -1 never matches a move, and 0 counts as present only when ignoreEmpty is true.
        if (moveBits == -1) {
            return false;
        }
        if (moveBits == 0 && ignoreEmpty) {
            return true;
        }
        assert isValid();
        MoveSource gen = createMoveGenerator();
        // Generates the side to move's moves (captures only, when any exist) and compares whole
        // masks, so a mask must match bit for bit.
        for (int bits = gen.next(this); bits != 0; bits = gen.next(this)) {
            if (bits == moveBits) {
                return true;
            }
        }
        return false;
    }

    /**
     * Screens a plain move mask without generating moves. It returns true when the mask has no own
     * bit or no other bit, covers an opponent piece, or moves a man backward; distance and the
     * number of own bits are not checked. Example: black to move, black man on bit 0, mask bits 0
     * and 4 gives false.
     */
    public boolean isIllegalMoveSet(int bits) {
        int own = blackToMove ? this.blackPieces : this.whitePieces;
        // from is the mover's own bits in the mask and to the rest.
        int from = own & bits;
        int to = bits ^ from;
        if ((own & from) != from) {
            return true;
        }
        if ((own & to) == to) {
            return true;
        }
        if (from == 0 || to == 0) {
            return true;
        }
        // A mask that covers any opponent piece is rejected here, so capture masks are reported
        // illegal.
        int notOpponent = blackToMove ? ~this.whitePieces : ~this.blackPieces;
        if ((notOpponent | bits) != notOpponent) {
            return true;
        }
        // The masks are compared unsigned, so a mask on bit 31 is the highest square. A man moving
        // backwards is rejected; a king may move either way.
        if (blackToMove) {
            // Example: a black man moving from bit 4 to bit 0 compares lower and has no king on
            // bit 4, so the mask is illegal. The MIN_VALUE tests catch bit 31 directly: a black
            // man starting there, or a white man landing there.
            if ((Integer.compareUnsigned(to, from) < 0 || from == Integer.MIN_VALUE)
                    && (this.kings & from) != from) {
                return true;
            }
        } else if ((Integer.compareUnsigned(to, from) > 0 || to == Integer.MIN_VALUE)
                && (this.kings & from) != from) {
            return true;
        }
        return false;
    }

    /**
     * Flips the side first and then toggles square on the colour now to move, which is the colour
     * that was not to move before the call. Hash and evaluation are recomputed in full rather than
     * updated.
     */
    public void applySquare(int square, boolean crowned) {
        this.blackToMove = !this.blackToMove;
        if (!this.blackToMove) {
            int from = this.whitePieces & square;
            int to = square ^ from;
            this.whitePieces ^= square;
            if (crowned) {
                this.kings ^= to;
            } else if ((this.kings & from) == from) {
                this.kings ^= square;
            }
        } else {
            int from = this.blackPieces & square;
            int to = square ^ from;
            this.blackPieces ^= square;
            if (crowned) {
                this.kings ^= to;
            } else if ((this.kings & from) == from) {
                this.kings ^= square;
            }
        }
        // The bitboards changed directly, so hash and evaluation are rebuilt.
        this.onMoveDone();
        this.updateEvaluation();
    }

    /**
     * Moves a piece of the side not to move: with black to move, a white piece moves. Neither
     * blackToMove nor sideKey is touched. movedMask must hold one source and one destination of
     * that side, because an empty part makes numberOfTrailingZeros return 32 and the table lookup
     * throws. The returned flag is the crowning test from whiteCrowns or blackCrowns.
     */
    public boolean applyStep(int movedMask) {
        boolean crowned;
        int prev;
        boolean prevKing;
        if (this.blackToMove) {
            // The crowning test runs before whitePieces changes, while the source square still
            // holds the piece.
            crowned = this.whiteCrowns(movedMask);
            prev = this.whitePieces & movedMask;
            prevKing = (this.kings & prev) == prev;
            int srcIdx = Integer.numberOfTrailingZeros(prev);
            int dstIdx = Integer.numberOfTrailingZeros(movedMask ^ prev);
            this.hashKey ^= prevKing ? whiteKingKeys[srcIdx] : whiteManKeys[srcIdx];
            this.hashKey ^= (prevKing || crowned) ? whiteKingKeys[dstIdx] : whiteManKeys[dstIdx];
            // Kings use the centre weight tables and men the edge tables, here and in every other
            // incremental update.
            this.score -= prevKing ? PieceSquareEvaluator.whiteCenterWeights[srcIdx] : PieceSquareEvaluator.whiteEdgeWeights[srcIdx];
            this.score += (prevKing || crowned) ? PieceSquareEvaluator.whiteCenterWeights[dstIdx] : PieceSquareEvaluator.whiteEdgeWeights[dstIdx];
            NnueGate.applyMove(packedStateA, packedStateB, false, prevKing,
                    prevKing || crowned, srcIdx, dstIdx);
            this.whitePieces ^= movedMask;
        } else {
            crowned = this.blackCrowns(movedMask);
            prev = this.blackPieces & movedMask;
            prevKing = (this.kings & prev) == prev;
            int srcIdx = Integer.numberOfTrailingZeros(prev);
            int dstIdx = Integer.numberOfTrailingZeros(movedMask ^ prev);
            this.hashKey ^= prevKing ? blackKingKeys[srcIdx] : blackManKeys[srcIdx];
            this.hashKey ^= (prevKing || crowned) ? blackKingKeys[dstIdx] : blackManKeys[dstIdx];
            this.score -= prevKing ? PieceSquareEvaluator.blackCenterWeights[srcIdx] : PieceSquareEvaluator.blackEdgeWeights[srcIdx];
            this.score += (prevKing || crowned) ? PieceSquareEvaluator.blackCenterWeights[dstIdx] : PieceSquareEvaluator.blackEdgeWeights[dstIdx];
            NnueGate.applyMove(packedStateA, packedStateB, true, prevKing,
                    prevKing || crowned, srcIdx, dstIdx);
            this.blackPieces ^= movedMask;
        }
        // removed here is the destination square, not a captured piece.
        int removed = movedMask ^ prev;
        // Crowning sets the king bit at the destination only; a moving king gets both squares
        // toggled, which moves its bit. Example: a white king from bit 9 to bit 5 clears 9 and
        // sets 5.
        if (crowned) {
            this.kings ^= removed;
        } else if (prevKing) {
            this.kings ^= movedMask;
        }
        return crowned;
    }

    /**
     * Plain two-square move. The side is flipped before the branch, so white's piece moves when
     * blackToMove turns true. With crowned true, the destination becomes a king in the hash, the
     * score, the accumulators and the kings mask.
     */
    public void applyPieceMove(int movedMask, boolean crowned) {
        this.blackToMove = !this.blackToMove;
        // sideKey toggles together with the flag; the piece keys are swapped below.
        this.hashKey ^= sideKey;
        if (this.blackToMove) {
            int prev = this.whitePieces & movedMask;
            int removed = movedMask ^ prev;
            boolean prevKing = (this.kings & prev) == prev;
            int srcIdx = Integer.numberOfTrailingZeros(prev);
            // removed is the destination square here, and its index selects the destination's key
            // and weight.
            int dstIdx = Integer.numberOfTrailingZeros(removed);
            this.hashKey ^= prevKing ? whiteKingKeys[srcIdx] : whiteManKeys[srcIdx];
            this.hashKey ^= (prevKing || crowned) ? whiteKingKeys[dstIdx] : whiteManKeys[dstIdx];
            this.score -= prevKing ? PieceSquareEvaluator.whiteCenterWeights[srcIdx] : PieceSquareEvaluator.whiteEdgeWeights[srcIdx];
            this.score += (prevKing || crowned) ? PieceSquareEvaluator.whiteCenterWeights[dstIdx] : PieceSquareEvaluator.whiteEdgeWeights[dstIdx];
            NnueGate.applyMove(packedStateA, packedStateB, false, prevKing,
                    prevKing || crowned, srcIdx, dstIdx);
            this.whitePieces ^= movedMask;
            // Crowning sets the king bit at the destination; a king that moves gets both squares
            // toggled, clearing the source and setting the destination.
            if (crowned) {
                this.kings ^= removed;
            } else if (prevKing) {
                this.kings ^= movedMask;
            }
        } else {
            int prev = this.blackPieces & movedMask;
            int removed = movedMask ^ prev;
            boolean prevKing = (this.kings & prev) == prev;
            int srcIdx = Integer.numberOfTrailingZeros(prev);
            int dstIdx = Integer.numberOfTrailingZeros(removed);
            this.hashKey ^= prevKing ? blackKingKeys[srcIdx] : blackManKeys[srcIdx];
            this.hashKey ^= (prevKing || crowned) ? blackKingKeys[dstIdx] : blackManKeys[dstIdx];
            this.score -= prevKing ? PieceSquareEvaluator.blackCenterWeights[srcIdx] : PieceSquareEvaluator.blackEdgeWeights[srcIdx];
            this.score += (prevKing || crowned) ? PieceSquareEvaluator.blackCenterWeights[dstIdx] : PieceSquareEvaluator.blackEdgeWeights[dstIdx];
            NnueGate.applyMove(packedStateA, packedStateB, true, prevKing,
                    prevKing || crowned, srcIdx, dstIdx);
            this.blackPieces ^= movedMask;
            if (crowned) {
                this.kings ^= removed;
            } else if (prevKing) {
                this.kings ^= movedMask;
            }
        }
    }

    /**
     * Does not flip the side or toggle sideKey, and moves the side not to move: with black to
     * move, a white piece captures. The black pieces inside movedMask are taken, and the crowning
     * test excludes them from the mask. Returns whether the mover crowns.
     */
    public boolean applyMultiCapture(int movedMask) {
        boolean promoted;
        if (this.blackToMove) {
            int captured = this.blackPieces & movedMask;
            promoted = this.whiteCrowns(movedMask, captured);
            int path = movedMask ^ captured;
            int from = path & this.whitePieces;
            boolean wasKing = (this.kings & from) == from;
            // path is empty when the mask holds only captured pieces; then only the removals below
            // happen.
            if (path != 0) {
                int to = path ^ from;
                int srcIdx = Integer.numberOfTrailingZeros(from);
                int dstIdx = Integer.numberOfTrailingZeros(to);
                this.hashKey ^= (wasKing ? whiteKingKeys[srcIdx] : whiteManKeys[srcIdx]);
                this.hashKey ^= (wasKing || promoted ? whiteKingKeys[dstIdx] : whiteManKeys[dstIdx]);
                this.score -= (wasKing ? PieceSquareEvaluator.whiteCenterWeights[srcIdx]
                        : PieceSquareEvaluator.whiteEdgeWeights[srcIdx]);
                this.score += (wasKing || promoted ? PieceSquareEvaluator.whiteCenterWeights[dstIdx]
                        : PieceSquareEvaluator.whiteEdgeWeights[dstIdx]);
                NnueGate.applyMove(packedStateA, packedStateB, false, wasKing,
                        wasKing || promoted, srcIdx, dstIdx);
            }
            // Each captured piece's key, weight and features come off while kings still shows
            // whether it was a king, so this loop must run before kings &= ~captured.
            for (int remaining = captured; remaining != 0; remaining &= remaining - 1) {
                int index = Integer.numberOfTrailingZeros(remaining);
                boolean king = (this.kings & 1 << index) != 0;
                this.hashKey ^= (king ? blackKingKeys[index] : blackManKeys[index]);
                this.score -= (king
                        ? PieceSquareEvaluator.blackCenterWeights[index]
                        : PieceSquareEvaluator.blackEdgeWeights[index]);
                NnueGate.removePieceFeatures(packedStateA, packedStateB, true, king, index);
            }
            this.whitePieces ^= path;
            this.blackPieces ^= captured;
            // Captured squares lose their king bits, so a taken king leaves no flag behind.
            this.kings &= ~captured;
            // path ^ from is the landing square; crowning sets its king bit, while a moving king
            // toggles both path squares.
            if (promoted) {
                this.kings ^= path ^ from;
            } else if (wasKing) {
                this.kings ^= path;
            }
        } else {
            int captured = this.whitePieces & movedMask;
            promoted = this.blackCrowns(movedMask, captured);
            int path = movedMask ^ captured;
            int from = path & this.blackPieces;
            boolean wasKing = (this.kings & from) == from;
            if (path != 0) {
                int to = path ^ from;
                int srcIdx = Integer.numberOfTrailingZeros(from);
                int dstIdx = Integer.numberOfTrailingZeros(to);
                this.hashKey ^= (wasKing ? blackKingKeys[srcIdx] : blackManKeys[srcIdx]);
                this.hashKey ^= (wasKing || promoted ? blackKingKeys[dstIdx] : blackManKeys[dstIdx]);
                this.score -= (wasKing ? PieceSquareEvaluator.blackCenterWeights[srcIdx]
                        : PieceSquareEvaluator.blackEdgeWeights[srcIdx]);
                this.score += (wasKing || promoted ? PieceSquareEvaluator.blackCenterWeights[dstIdx]
                        : PieceSquareEvaluator.blackEdgeWeights[dstIdx]);
                NnueGate.applyMove(packedStateA, packedStateB, true, wasKing,
                        wasKing || promoted, srcIdx, dstIdx);
            }
            for (int remaining = captured; remaining != 0; remaining &= remaining - 1) {
                int index = Integer.numberOfTrailingZeros(remaining);
                boolean king = (this.kings & 1 << index) != 0;
                this.hashKey ^= (king ? whiteKingKeys[index] : whiteManKeys[index]);
                this.score -= (king
                        ? PieceSquareEvaluator.whiteCenterWeights[index]
                        : PieceSquareEvaluator.whiteEdgeWeights[index]);
                NnueGate.removePieceFeatures(packedStateA, packedStateB, false, king, index);
            }
            this.blackPieces ^= path;
            this.whitePieces ^= captured;
            this.kings &= ~captured;
            if (promoted) {
                this.kings ^= path ^ from;
            } else if (wasKing) {
                this.kings ^= path;
            }
        }
        return promoted;
    }

    /**
     * Applies a move given as the mover's source and destination plus removedMask, the squares
     * whose pieces are taken. The side flag is flipped first, so the !blackToMove branch moves a
     * black piece. When crowned is true the destination is hashed, weighted and marked as a king.
     * hashKey, score and the accumulators are updated incrementally and must end where onMoveDone
     * and updateEvaluation would put them.
     */
    public void applyMoveBits(int movedMask, int removedMask, boolean crowned) {
        this.blackToMove = !this.blackToMove;
        this.hashKey ^= sideKey;
        // path holds the mover's source and landing squares; removedMask is taken out of movedMask
        // first.
        int path = movedMask ^ removedMask;
        int from;
        boolean wasKing;
        if (!this.blackToMove) {
            from = path & this.blackPieces;
            wasKing = (this.kings & from) == from;
            if (path != 0) {
                int to = path ^ from;
                int srcIdx = Integer.numberOfTrailingZeros(from);
                int dstIdx = Integer.numberOfTrailingZeros(to);
                this.hashKey ^= (wasKing ? blackKingKeys[srcIdx] : blackManKeys[srcIdx]);
                this.hashKey ^= (wasKing || crowned ? blackKingKeys[dstIdx] : blackManKeys[dstIdx]);
                this.score -= (wasKing
                        ? PieceSquareEvaluator.blackCenterWeights[srcIdx]
                        : PieceSquareEvaluator.blackEdgeWeights[srcIdx]);
                this.score += (wasKing || crowned
                        ? PieceSquareEvaluator.blackCenterWeights[dstIdx]
                        : PieceSquareEvaluator.blackEdgeWeights[dstIdx]);
                NnueGate.applyMove(packedStateA, packedStateB, true, wasKing,
                        wasKing || crowned, srcIdx, dstIdx);
            }
            // Removals read kings to choose between king and man keys and weights, so they run
            // before the kings mask is cleared below.
            for (int remaining = removedMask; remaining != 0; remaining &= remaining - 1) {
                int index = Integer.numberOfTrailingZeros(remaining);
                boolean king = (this.kings & 1 << index) != 0;
                this.hashKey ^= (king ? whiteKingKeys[index] : whiteManKeys[index]);
                this.score -= (king
                        ? PieceSquareEvaluator.whiteCenterWeights[index]
                        : PieceSquareEvaluator.whiteEdgeWeights[index]);
                NnueGate.removePieceFeatures(packedStateA, packedStateB, false, king, index);
            }
            this.blackPieces ^= path;
            this.whitePieces ^= removedMask;
        } else {
            from = path & this.whitePieces;
            wasKing = (this.kings & from) == from;
            if (path != 0) {
                int to = path ^ from;
                int srcIdx = Integer.numberOfTrailingZeros(from);
                int dstIdx = Integer.numberOfTrailingZeros(to);
                this.hashKey ^= (wasKing ? whiteKingKeys[srcIdx] : whiteManKeys[srcIdx]);
                this.hashKey ^= (wasKing || crowned ? whiteKingKeys[dstIdx] : whiteManKeys[dstIdx]);
                this.score -= (wasKing
                        ? PieceSquareEvaluator.whiteCenterWeights[srcIdx]
                        : PieceSquareEvaluator.whiteEdgeWeights[srcIdx]);
                this.score += (wasKing || crowned
                        ? PieceSquareEvaluator.whiteCenterWeights[dstIdx]
                        : PieceSquareEvaluator.whiteEdgeWeights[dstIdx]);
                NnueGate.applyMove(packedStateA, packedStateB, false, wasKing,
                        wasKing || crowned, srcIdx, dstIdx);
            }
            for (int remaining = removedMask; remaining != 0; remaining &= remaining - 1) {
                int index = Integer.numberOfTrailingZeros(remaining);
                boolean king = (this.kings & 1 << index) != 0;
                this.hashKey ^= (king ? blackKingKeys[index] : blackManKeys[index]);
                this.score -= (king
                        ? PieceSquareEvaluator.blackCenterWeights[index]
                        : PieceSquareEvaluator.blackEdgeWeights[index]);
                NnueGate.removePieceFeatures(packedStateA, packedStateB, true, king, index);
            }
            this.whitePieces ^= path;
            this.blackPieces ^= removedMask;
        }
        // Only after both loops are the captured squares' king bits cleared, since the loops read
        // them.
        this.kings &= ~removedMask;
        // path ^ from is the landing square; with crowned it gains a king bit, while a king that
        // moves has both path squares toggled.
        if (crowned) {
            this.kings ^= path ^ from;
        } else if (wasKing) {
            this.kings ^= path;
        }
    }

    /**
     * Passes the side to move's own bits inside the mask as the second argument of applyJumpBits;
     * otherwise the bits are toggled through placeOnSide. Neither path touches kings, hashKey,
     * score or the accumulators.
     */
    public void applyMoveTo(CheckersMove move) {
        int bits = move.getBits();
        if (move.isPlainTarget()) {
            applyJumpBits(bits, (this.blackToMove ? this.blackPieces : this.whitePieces) & bits);
        } else {
            placeOnSide(bits);
        }
    }

    /**
     * Flips the side first and then toggles bits on the colour now to move; placeAndSwitchSide
     * toggles before flipping, so the two methods change opposite colours.
     */
    public void placeOnSide(int bits)  {
        this.blackToMove = !this.blackToMove;
        if (this.blackToMove) {
            this.blackPieces ^= bits;
        } else {
            this.whitePieces ^= bits;
        }
    }

    /**
     * After the flip, the colour now to move gets destination ^ capturedMask toggled and the other
     * colour gets capturedMask toggled; hash, score, kings and accumulators are untouched.
     */
    public void applyJumpBits(int destination, int capturedMask) {
        this.blackToMove = !this.blackToMove;
        if (this.blackToMove) {
            this.blackPieces ^= destination ^ capturedMask;
            this.whitePieces ^= capturedMask;
        } else {
            this.whitePieces ^= destination ^ capturedMask;
            this.blackPieces ^= capturedMask;
        }
    }

    /**
     * Toggles bits on the side to move and then flips the side; nothing derived is updated.
     */
    public void placeAndSwitchSide(int bits)  {
        if (this.blackToMove) {
            this.blackPieces ^= bits;
        } else {
            this.whitePieces ^= bits;
        }
        this.blackToMove = !this.blackToMove;
    }

    @Override
    public boolean isValid() {
        // An empty board passes before any other check.
        if (occupiedSquares() == 0) {
            return true;
        }
        // No men on the crowning row: every black piece on bits 28 to 31 and every white piece on
        // bits 0 to 3 must be a king. Example: a black man on bit 30 fails here.
        if ((this.blackPieces & ~notTopRowMask) != (this.blackPieces & this.kings & ~notTopRowMask)) {
            return false;
        }
        if ((this.whitePieces & ~notBottomRowMask) != (this.whitePieces & this.kings & ~notBottomRowMask)) {
            return false;
        }
        // Every king bit must lie on an occupied square.
        int mask = this.whitePieces | this.blackPieces;
        if ((this.kings | mask) != mask) {
            return false;
        }
        // The union equals the XOR only when no square holds both colours.
        if (mask != (this.whitePieces ^ this.blackPieces)) {
            return false;
        }
        // At most 12 pieces per side.
        int blackCount = Integer.bitCount(this.blackPieces);
        if (blackCount > 12) {
            return false;
        }
        int whiteCount = Integer.bitCount(this.whitePieces);
        if (whiteCount > 12) {
            return false;
        }
        if (Integer.bitCount(this.kings) > 24) {
            return false;
        }
        if (blackCount == 0 && whiteCount == 0) {
            return false;
        }
        return true;
    }

    /**
     * Only a mask reaching the crowning row of the side to move is considered; it then asks
     * whether the mover's squares in the mask, minus opponent pieces, include a man. It must run
     * before the move, while the source square still holds that man.
     */
    public boolean isCrowningMove(int mask) {
        if (this.blackToMove) {
            if ((mask & notTopRowMask) != mask) {
                // & binds tighter than ^, so delta is the mask with the opponent's pieces taken
                // out.
                int delta = mask ^ this.whitePieces & mask;
                int peasants = this.blackPieces & delta;
                return (peasants & this.kings) != peasants;
            }
        } else if ((mask & notBottomRowMask) != mask) {
            int delta = mask ^ this.blackPieces & mask;
            int peasants = this.whitePieces & delta;
            return (peasants & this.kings) != peasants;
        }
        return false;
    }

    /**
     * theirs, the pieces being taken, is removed from the mask before looking for a black man
     * among the rest.
     */
    public boolean blackCrowns(int bits, int theirs) {
        if ((bits & notTopRowMask) != bits) {
            int peasants = this.blackPieces & (bits ^ theirs);
            return (peasants & this.kings) != peasants;
        }
        return false;
    }

    /**
     * Same crowning test for white, excluding theirs from the mask.
     */
    public boolean whiteCrowns(int bits, int theirs) {
        if ((bits & notBottomRowMask) != bits) {
            int peasants = this.whitePieces & (bits ^ theirs);
            return (peasants & this.kings) != peasants;
        }
        return false;
    }

    /**
     * Same test as isCrowningMove without taking opponent pieces out; only the mover's colour is
     * intersected with the mask anyway.
     */
    public boolean isCrowning(int mask) {
        if (this.blackToMove) {
            if ((mask & notTopRowMask) != mask) {
                int pieces = this.blackPieces & mask;
                return (pieces & this.kings) != pieces;
            }
        } else if ((mask & notBottomRowMask) != mask) {
            int pieces = this.whitePieces & mask;
            return (pieces & this.kings) != pieces;
        }
        return false;
    }

    /**
     * Black's test regardless of the side to move; applyStep uses it when white is to move and the
     * black piece is the one moving.
     */
    public boolean blackCrowns(int mask) {
        if ((mask & notTopRowMask) != mask) {
            int pieces = this.blackPieces & mask;
            return (pieces & this.kings) != pieces;
        }
        return false;
    }

    /**
     * White's test regardless of the side to move; applyStep uses it when black is to move.
     */
    public boolean whiteCrowns(int mask) {
        if ((mask & notBottomRowMask) != mask) {
            int pieces = this.whitePieces & mask;
            return (pieces & this.kings) != pieces;
        }
        return false;
    }

    /**
     * The opponent's pieces inside p.
     */
    public int opponentSquares(int p) {
        if (this.blackToMove) {
            return this.whitePieces & p;
        }
        return this.blackPieces & p;
    }

    /**
     * Returns -1 when no database is given or the counts fall outside it; otherwise packs black
     * men, black kings, white men and white kings into 3-bit fields from bit 9 down. Example: 2
     * black men, 1 black king, 1 white man and no white king give 1024 + 64 + 8 = 1096.
     */
    @Override
    public int matchesEndgame(Options options) {
        if (options == Options.none) {
            return -1;
        }
        // Any Options other than none must be a PieceDatabase, or the cast throws.
        var subset = (PieceDatabase) options;
        int index = 0;
        int whiteKings = countPieces(false, true);
        int whiteMen = countPieces(false, false);
        int whiteTotal = whiteMen + whiteKings;
        if (whiteTotal <= subset.groupSize && whiteTotal != 0) {
            int blackKings = countPieces(true, true);
            int blackMen = countPieces(true, false);
            int blackTotal = blackMen + blackKings;
            if (blackTotal <= subset.groupSize && blackTotal != 0) {
                // Each side needs 1 to groupSize pieces and the total may not exceed subsetSize;
                // when a side is at groupSize or the total at subsetSize, neither side's kings may
                // exceed maxKings.
                boolean full = blackTotal == subset.groupSize || whiteTotal == subset.groupSize
                        || blackTotal + whiteTotal == subset.subsetSize;
                if (full && blackKings > subset.maxKings) {
                    return -1;
                }
                if (full && whiteKings > subset.maxKings) {
                    return -1;
                }
                if (blackTotal + whiteTotal > subset.subsetSize) {
                    return -1;
                }
                // Each field is three bits wide; getIndexOf and positionalBonus decode this same
                // layout.
                return index | blackMen << 9 | blackKings << 6 | whiteMen << 3 | whiteKings;
            }
            return -1;
        }
        return -1;
    }

    /**
     * Positions with more than 8 pieces on a side get -1. Otherwise, for a side with more than two
     * pieces and at least one man, it adds the most advanced row holding a man (highest for black,
     * lowest for white) and that row's four-bit pattern, and BoardState.pack combines everything.
     */
    @Override
    public int getSeed() {
        int blackMenBits = this.blackPieces & ~this.kings;
        int whiteMenBits = this.whitePieces & ~this.kings;
        int blackMen = countPieces(true, false);
        int blackKings = countPieces(true, true);
        int whiteMen = countPieces(false, false);
        int whiteKings = countPieces(false, true);
        int blackTotal = blackMen + blackKings;
        int whiteTotal = whiteMen + whiteKings;
        if (blackTotal > 8) {
            return -1;
        }
        if (whiteTotal > 8) {
            return -1;
        }
        int blackRow = 7;
        int whiteRow = 0;
        int blackNibble = 0;
        int whiteNibble = 0;
        // Without enough pieces or without men, black keeps row 7, white row 0 and both patterns
        // 0.
        if (blackTotal > 2 && blackMen > 0) {
            blackRow = highestNibbleIndex(blackMenBits);
            blackNibble = nibbleAt(blackMenBits, blackRow);
        }
        if (whiteTotal > 2 && whiteMen > 0) {
            whiteRow = lowestNibbleIndex(whiteMenBits);
            whiteNibble = nibbleAt(whiteMenBits, whiteRow);
        }
        return BoardState.pack(blackMen, blackKings, whiteMen, whiteKings, blackRow, whiteRow,
                blackNibble, whiteNibble);
    }

    /**
     * counts is decoded with the same layout matchesEndgame produces, while the men bitboards still come
     * from this position.
     */
    @Override
    public int getIndexOf(int counts) {
        int whiteKings = counts & 7;
        int whiteMen = counts >> 3 & 7;
        int blackKings = counts >> 6 & 7;
        int blackMen = counts >> 9 & 7;
        int blackTotal = blackMen + blackKings;
        int whiteTotal = whiteMen + whiteKings;
        // Same rules as getSeed, but the counts come from the argument.
        if (blackTotal > 8) {
            return -1;
        }
        if (whiteTotal > 8) {
            return -1;
        }
        int blackRow = 7;
        int whiteRow = 0;
        int blackNibble = 0;
        int whiteNibble = 0;
        int blackMenBits = this.blackPieces & ~this.kings;
        int whiteMenBits = this.whitePieces & ~this.kings;
        if (blackTotal > 2 && blackMen > 0) {
            blackRow = highestNibbleIndex(blackMenBits);
            blackNibble = nibbleAt(blackMenBits, blackRow);
        }
        if (whiteTotal > 2 && whiteMen > 0) {
            whiteRow = lowestNibbleIndex(whiteMenBits);
            whiteNibble = nibbleAt(whiteMenBits, whiteRow);
        }
        return BoardState.pack(blackMen, blackKings, whiteMen, whiteKings, blackRow, whiteRow,
                blackNibble, whiteNibble);
    }

    /**
     * Extracts the four bits of row nibble as a value from 0 to 15. Example: bits 8 and 10 set
     * with nibble 2 gives 1 + 4 = 5.
     */
    public static int nibbleAt(int bits, int nibble) {
        int shift = nibble * 4;
        // >>> keeps row 7 from being sign-extended when bit 31 is set.
        return (bits & 15 << shift) >>> shift;
    }

    /**
     * Highest row holding a black man, or 7 when there is none.
     */
    public int highestBlackManIndex() {
        return highestNibbleIndex(this.blackPieces & ~this.kings);
    }

    /**
     * An empty bitmap returns 7; otherwise the index starts at 6 with its starting mask and both
     * move down one row per step until a set bit is found. Row 7 is not scanned, and black men
     * can't stand there because they crown on it.
     */
    public static int highestNibbleIndex(int bitmap) {
        if (bitmap == 0) {
            return 7;
        }
        int index = 6;
        int mask = highNibbleMask;
        while ((bitmap & mask) == 0) {
            index--;
            mask >>>= 4;
        }
        return index;
    }

    /**
     * Lowest row holding a white man, or 0 when there is none.
     */
    public int lowestWhiteManIndex() {
        return lowestNibbleIndex(this.whitePieces & ~this.kings);
    }

    /**
     * An empty bitmap returns 0; otherwise the index starts at 1 and moves up one row per step.
     * Row 0 is not scanned, and white men crown there.
     */
    public static int lowestNibbleIndex(int bitmap) {
        if (bitmap == 0) {
            return 0;
        }
        int index = 1;
        int mask = lowNibbleMask;
        while ((bitmap & mask) == 0) {
            index++;
            mask <<= 4;
        }
        return index;
    }

    /**
     * Writes the side letter, then the white squares, then the black ones, 1-based, with K before
     * kings, as in "B:W21,K22:B1,2". An empty side writes only its letter, which fromNotation
     * skips.
     */
    public String toNotation2() {
        var sb = new StringBuilder();
        sb.append(this.blackToMove ? 'B' : 'W');
        sb.append(':');
        appendSide(sb, 'W', this.whitePieces);
        sb.append(':');
        appendSide(sb, 'B', this.blackPieces);
        return sb.toString();
    }

    /**
     * Walks the bits from the lowest up, so squares come out in ascending order with commas
     * between them.
     */
    private void appendSide(StringBuilder builder, char side, int pieces) {
        builder.append(side);
        boolean isFirst = true;
        while (pieces != 0) {
            int index = Integer.numberOfTrailingZeros(pieces);
            int bit = 1 << index;
            if (!isFirst) {
                builder.append(',');
            }
            if ((this.kings & bit) != 0) {
                builder.append('K');
            }
            builder.append(index + 1);
            pieces &= pieces - 1;
            isFirst = false;
        }
    }


    /**
     * Reads a side letter, then squares, each optionally prefixed by a colour letter and by K for
     * a king. Returns null when the first token is neither B nor W, and throws
     * IllegalArgumentException for a square given twice or a man on its crowning row.
     */
    public static CheckersPosition fromNotation(String s) {
        // Drops the first six and the last two characters of a FEN tag before tokenizing.
        if (s.startsWith("[FEN")) {
            s = s.substring(6, s.length() - 2);
        }
        // Colons, commas, dots and spaces all separate tokens, so "B:W21,K22:B1" splits into B,
        // W21, K22 and B1.
        var tokenizer = new Tokenizer(s, ":,. ");
        String data = tokenizer.firstToken();
        boolean blackToMove;
        if ("B".equalsIgnoreCase(data)) {
            blackToMove = true;
        } else if ("W".equalsIgnoreCase(data)) {
            blackToMove = false;
        } else {
            return null;
        }
        int kingMask = 0;
        int whiteMask = 0;
        int blackMask = 0;
        // A colour letter sets the colour for later tokens too, and squares before any letter are
        // white.
        int dark = 0;
        var position = new CheckersPosition(blackToMove);
        // Token 1 is the side; the rest run from 2 up to the count inclusive.
        for (int i = 2; i <= tokenizer.tokenCount(); i++) {
            String token = tokenizer.token(i);
            boolean king = false;
            if (token.startsWith("B")) {
                dark = 1;
                token = token.substring(1);
            } else if (token.startsWith("W")) {
                dark = 0;
                token = token.substring(1);
            }
            if (token.isEmpty()) {
                continue; // a side without pieces, as "B:WK24:B." writes it
            }
            if (token.startsWith("K")) {
                king = true;
                token = token.substring(1);
            }
            // parseInt throws NumberFormatException for a token that isn't a number.
            int bitCode = Integer.parseInt(token);
            if (BitUtils.hasSquare(whiteMask | blackMask, bitCode)) {
                throw new IllegalArgumentException("square [" + bitCode + "] cannot be occupied twice");
            }
            // From here bitCode is 0-based: square 29 becomes bit 28, so a black man with bitCode
            // above 27 or a white man below 4 is on its crowning row.
            bitCode--;
            if (dark != 0) {
                if (!king && bitCode > 27) {
                    throw new IllegalArgumentException("square [" + (bitCode + 1) + "] cannot be occupied by dark man");
                }
                // XOR sets the bit, since the square was checked to be empty above.
                blackMask ^= 1 << bitCode;
            } else {
                if (!king && bitCode < 4) {
                    throw new IllegalArgumentException("square [" + (bitCode + 1) + "] cannot be occupied by light Man");
                }
                whiteMask ^= 1 << bitCode;
            }
            if (king) {
                kingMask ^= 1 << bitCode;
            }
        }
        // The bitboards are set directly, so hash and evaluation are built afterwards.
        position.whitePieces = whiteMask;
        position.blackPieces = blackMask;
        position.kings = kingMask;
        position.onMoveDone();
        position.updateEvaluation();
        return position;
    }

    /**
     * Black on squares 1 to 12, white on 21 to 32, black to move: the layout isStart accepts.
     */
    public static CheckersPosition startingPosition() {
        CheckersPosition position = new CheckersPosition(true);
        position.blackPieces = CheckersPosition.whiteStartMask;
        position.whitePieces = CheckersPosition.blackStartMask;
        position.onMoveDone();
        position.updateEvaluation();
        return position;
    }

    /**
     * Applies the moves in order from startingPosition.
     */
    public static GamePosition fromMoves(Move... moveArray) {
        GamePosition start = startingPosition();
        return start.applyMoves(new ArrayList<>(Arrays.asList(moveArray)));
    }

    /**
     * Both hashCode values are nonnegative because of hashMask, so the difference cannot overflow
     * an int.
     */
    public int hashDifference(CheckersPosition checkersPosition) {
        return this.hashCode() - checkersPosition.hashCode();
    }

    public int occupiedSquares() {
        return this.whitePieces | this.blackPieces;
    }

    @Override
    public boolean isPieceAt(int index) {
        return !this.hasPiece(index);
    }

    /**
     * index is 1-based; only the kings bit is read, so an empty square reports Checker.
     */
    @Override
    public PieceType getPieceType(int index) {
        int mask = 1 << (index - 1);
        if ((mask & this.kings) == mask) {
            return PieceType.Crowned;
        }
        return PieceType.Checker;
    }

    /**
     * null for an empty square.
     */
    @Override
    public Colour getColourAt(int square) {
        if (BitUtils.hasSquare(this.blackPieces, square)) return Colour.Dark;
        if (BitUtils.hasSquare(this.whitePieces, square)) return Colour.Light;
        return null;
    }

    @Override
    @SneakyThrows
    public void setPiece(int index, Colour colour, PieceType pieceType) {
        if (pieceType == PieceType.Checker) {
            if (colour == Colour.Dark && index > 28) {
                throw new IllegalPositionException();
            }
            if (colour == Colour.Light && index < 5) {
                throw new IllegalPositionException();
            }
        }
        // From here index is 0-based: square 1 is bit 0.
        index--;
        int bit = 1 << index;
        if (colour.isDark())
            this.blackPieces |= bit;
        else this.whitePieces |= bit;
        if (pieceType == PieceType.Crowned) {
            this.kings |= bit;
        }
    }

    /**
     * Clears the 1-based square from all three bitboards; hash and evaluation are not updated.
     */
    @Override
    public void setTurnIndex(int index) {
        this.blackPieces &= ~(1 << (index - 1));
        this.whitePieces &= ~(1 << (index - 1));
        this.kings &= ~(1 << (index - 1));
    }

    /**
     * Joins the arguments with Logger2.join, parses them as PDN moves from the checkers factory's
     * start position, and returns the record's position at index array.length.
     */
    public static CheckersPosition parseRecord(String... array) {
        GameType checkers = GameType.checkers;
        GameRecordFactory factory = GameRecordFactory.createStandardFactory();
        FileFormatLocalization localization = FileFormatLocalization.empty();
        var pdnFormat = new PdnFormat(checkers, factory, localization, 1);
        String text = Logger2.join(array, " ", " ", " ");
        GameRecordBase parsed = pdnFormat.parseMove(text, GameType.checkers.getFactory().createStartPosition(), true);
        return (CheckersPosition) parsed.getPositionAt(array.length);
    }

    /**
     * ORs in the bitboards only; side, hash and evaluation stay as they were.
     */
    public void orWith(CheckersPosition checkersPosition) {
        this.whitePieces |= checkersPosition.whitePieces;
        this.blackPieces |= checkersPosition.blackPieces;
        this.kings |= checkersPosition.kings;
    }

    /**
     * True when every bit of this position appears in the argument; the side to move is not
     * compared.
     */
    public boolean isSubsetOf(CheckersPosition checkersPosition) {
        return (this.whitePieces & checkersPosition.whitePieces) == this.whitePieces
                && (this.blackPieces & checkersPosition.blackPieces) == this.blackPieces
                && (this.kings & checkersPosition.kings) == this.kings;
    }

    /**
     * Returns this instance, not a copy.
     */
    public CheckersPosition self() {
        return this;
    }

    public void assignFrom(CheckersPosition checkersPosition)  {
        this.copyFrom(checkersPosition);
    }

    /**
     * Goes through copyWhitePieces, so only the argument's white pieces remain here.
     */
    @Override
    public void swapWith(GamePosition position) {
        this.copyWhitePieces((CheckersPosition) position);
    }

    /**
     * Goes through copyBlackPieces, so only the argument's black pieces remain here.
     */
    @Override
    public void loadFrom(GamePosition position) {
        this.copyBlackPieces((CheckersPosition) position);
    }

    /**
     * Black pieces from position and white pieces from position2, as combineFrom builds them.
     */
    @Override
    public void compareWith(GamePosition position, GamePosition position2) {
        this.combineFrom((CheckersPosition) position, (CheckersPosition) position2);
    }

    /**
     * Merges the argument's pieces into this position through mergeFrom.
     */
    @Override
    public void copyTo(GamePosition position) {
        this.mergeFrom((CheckersPosition) position);
    }

    /**
     * Returns the colour-reversed copy from mirroredCopy.
     */
    @Override
    public GamePosition getPrevious() {
        return this.mirroredCopy();
    }

    /**
     * The reverse direction of isSubsetOf(CheckersPosition): true when the argument's pieces lie
     * inside this one, and the sides must match.
     */
    @Override
    public boolean isSubsetOf(GamePosition position) {
        return containsPosition((CheckersPosition) position);
    }

    @Override
    public Piece[] getSquaresOf(Colour colour) {
        return this.getPiecesOfColour(colour);
    }

    @Override
    public Piece[] getSquares() {
        return this.getPieces();
    }

    /**
     * The move must be a CheckersMove, or the cast throws.
     */
    @Override
    public void apply(Move move) {
        this.applyMoveOf((CheckersMove) move);
    }

    @Override
    public void setFrom(GamePosition position) {
        this.copyFrom((CheckersPosition) position);
    }

    /**
     * A plain copy through the copy constructor.
     */
    @Override
    public GamePosition copy() {
        return this.copyMirrored();
    }

    /**
     * True when this position's bits all appear in the argument; the side is not compared.
     */
    @Override
    public boolean sameAs(GamePosition position) {
        return this.isSubsetOf((CheckersPosition) position);
    }

    /**
     * Unlike copyFrom(CheckersPosition), this ORs the bitboards in and leaves side, hash and
     * evaluation as they were.
     */
    @Override
    public void copyFrom(GamePosition position) {
        orWith((CheckersPosition) position);
    }

    /**
     * A copy with the other side to move.
     */
    @Override
    public GamePosition withPass() {
        return copyWithSideFlipped();
    }

    @Override
    public GamePosition applyMove(Move move) {
        return copyAfterMove((CheckersMove) move);
    }

    /**
     * Orders by hashCode difference, so distinct positions with equal hashCode compare as 0.
     */
    @Override
    public int compareTo(Object o) {
        return hashDifference((CheckersPosition) o);
    }

    @Override
    public void writePosition(GamePosition position) {
        this.assignFrom((CheckersPosition) position);
    }

    /**
     * Returns this instance, not a copy.
     */
    @Override
    public GamePosition readPosition() {
        return this.self();
    }

    /**
     * Empty board with black to move.
     */
    @Override
    public CheckersPosition createEmpty() {
        return new CheckersPosition(true);
    }

    /**
     * 0 for an empty square, the piece type id for a white piece and its negation for a black
     * one; s is 1-based.
     */
    @Override
    public int getSquareCode(int s) {
        // Black is tested first; an empty square returns 0 before getPieceType is asked.
        boolean black = isSideAt(s, true);
        if (!black && !isSideAt(s, false)) {
            return 0;
        }
        int id = getPieceType(s).getId();
        return black ? -id : id;
    }

    /**
     * The material phase: the number of pieces on the board, 24 at the start.
     */
    @Override
    public int getPhase() {
        return Integer.bitCount(this.whitePieces) + Integer.bitCount(this.blackPieces);
    }
}
