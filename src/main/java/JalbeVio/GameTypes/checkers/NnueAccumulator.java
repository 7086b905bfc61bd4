package JalbeVio.GameTypes.checkers;

import jdk.incubator.vector.ShortVector;
import jdk.incubator.vector.VectorSpecies;

/**
 * NNUE weight storage and accumulator primitives for checkers.
 *
 * Uses the incubating Vector API.
 */
public final class NnueAccumulator {

    /** Width of the hidden layer. */
    public static final int HIDDEN_SIZE = 128;
    /** Per-perspective feature space (one perspective's worth). */
    public static final int INPUT_SIZE = 32 * 2 * 2;
    /** Feature groups: own/opponent pieces times men/kings. */
    public static final int FEATURE_GROUPS = 4;
    /**
     * These three only set the final scale in evaluate. The dot product is multiplied by 400 and
     * divided by 255 * 64 = 16320.
     */
    public static final int MAX_OUTPUT = 255;
    public static final int MAX_SQUARES = 64;
    public static final int OUTPUT_SCALE = 400;

    /**
     * There is one row of HIDDEN_SIZE weights per feature, and row f starts at f * HIDDEN_SIZE,
     * giving 128 * 128 = 16384 entries in all.
     */
    public static short[] featureWeights = new short[INPUT_SIZE * HIDDEN_SIZE];
    public static short[] featureBias = new short[HIDDEN_SIZE];
    /** Output layer weights, laid out as concat(whitePerspective, blackPerspective) — first half
     * dots the true-white accumulator, second half the true-black accumulator. */
    public static short[] outputWeights = new short[2 * HIDDEN_SIZE];
    /**
     * Added to the raw sum before scaling, so it is in the same units as the weighted activations.
     */
    public static int outputBias = 0;

    private static final VectorSpecies<Short> VECTOR_SPECIES = ShortVector.SPECIES_PREFERRED;

    static {
        // Runtime sanity: HIDDEN_SIZE must be a clean multiple of the preferred lane count, or
        // the inner loops would either read past the end of the weight row under SIMD or silently
        // drop a tail.
        if (HIDDEN_SIZE % VECTOR_SPECIES.length() != 0) {
            throw new IllegalStateException(
                    "HIDDEN_SIZE=" + HIDDEN_SIZE
                            + " is not a multiple of preferred SIMD short-lane count "
                            + VECTOR_SPECIES.length()
                            + " — adjust HIDDEN_SIZE or add a scalar tail.");
        }
    }

    private NnueAccumulator() {
    }

    /** Index into featureWeights for the given (perspective, piece colour, king-ness, square). */
    public static int featureIndex(boolean pieceIsWhite, boolean toMoveIsWhite, boolean pieceIsKing, int square) {
        // Features fall into four buckets of 32, with the bucket taken from (flags equal ? 0 : 1)
        // * 2 + king. When the first flag is true the square is mirrored to 31 - square. Example:
        // (true, false, true, 5) gives 96 + 26 = 122. Squares must be 0..31 to keep the index in
        // 0..127.
        int ownSide = pieceIsWhite == toMoveIsWhite ? 0 : 1;
        int kingBit = pieceIsKing ? 1 : 0;
        int bucket = (ownSide * 2 + kingBit) * 32;
        int orientedSquare = pieceIsWhite ? 31 - square : square;
        return bucket + orientedSquare;
    }

    public static void copyBias(short[] accumulator) {
        // Overwrites the first HIDDEN_SIZE entries and is the starting point of a full rebuild.
        System.arraycopy(featureBias, 0, accumulator, 0, HIDDEN_SIZE);
    }

    public static void addFeature(short[] accumulator, int featureIndex) {
        // Adds weight row featureIndex lane by lane, so the accumulator must hold at least
        // HIDDEN_SIZE entries. Short sums wrap on overflow rather than saturate.
        int offset = featureIndex * HIDDEN_SIZE;
        int lanes = VECTOR_SPECIES.length();
        int limit = HIDDEN_SIZE;
        // HIDDEN_SIZE is a multiple of the preferred lane count (checked at class load). No scalar tail.
        for (int i = 0; i < limit; i += lanes) {
            ShortVector acc = ShortVector.fromArray(VECTOR_SPECIES, accumulator, i);
            ShortVector w = ShortVector.fromArray(VECTOR_SPECIES, featureWeights, offset + i);
            acc.add(w).intoArray(accumulator, i);
        }
    }

    public static void subtractFeature(short[] accumulator, int featureIndex) {
        // Exact inverse of addFeature, so adding and then subtracting the same feature restores
        // the accumulator.
        int offset = featureIndex * HIDDEN_SIZE;
        int lanes = VECTOR_SPECIES.length();
        int limit = HIDDEN_SIZE;
        for (int i = 0; i < limit; i += lanes) {
            ShortVector acc = ShortVector.fromArray(VECTOR_SPECIES, accumulator, i);
            ShortVector w = ShortVector.fromArray(VECTOR_SPECIES, featureWeights, offset + i);
            acc.sub(w).intoArray(accumulator, i);
        }
    }

    public static void moveFeature(short[] accumulator, int fromFeatureIndex, int toFeatureIndex) {
        int fromOffset = fromFeatureIndex * HIDDEN_SIZE;
        int toOffset = toFeatureIndex * HIDDEN_SIZE;
        int lanes = VECTOR_SPECIES.length();
        int limit = HIDDEN_SIZE;
        for (int i = 0; i < limit; i += lanes) {
            ShortVector acc = ShortVector.fromArray(VECTOR_SPECIES, accumulator, i);
            ShortVector wFrom = ShortVector.fromArray(VECTOR_SPECIES, featureWeights, fromOffset + i);
            ShortVector wTo = ShortVector.fromArray(VECTOR_SPECIES, featureWeights, toOffset + i);
            // Gives the same result as subtractFeature(from) followed by addFeature(to), but in
            // one pass. Equal indices leave the accumulator unchanged.
            acc.sub(wFrom).add(wTo).intoArray(accumulator, i);
        }
    }

    /**
     * Updates both accumulators in place after a piece moves (and optionally promotes on arrival).
     * Callers pass true-color flags. The white-perspective feature index uses perspective=false;
     * the black-perspective uses perspective=true.
     */
    public static void applyMove(short[] whiteAccumulator, short[] blackAccumulator,
                                 boolean pieceIsWhite, boolean isKingBefore, boolean isKingAfter,
                                 int fromSquare, int toSquare) {
        // A null white accumulator skips both updates, and the black one must be non-null whenever
        // the white one is.
        if (whiteAccumulator == null) return;
        // The white side passes false, so squares keep their numbering. The black side passes
        // true, which mirrors them.
        moveFeature(whiteAccumulator, featureIndex(false, pieceIsWhite, isKingBefore, fromSquare),
                featureIndex(false, pieceIsWhite, isKingAfter, toSquare));
        moveFeature(blackAccumulator, featureIndex(true, pieceIsWhite, isKingBefore, fromSquare),
                featureIndex(true, pieceIsWhite, isKingAfter, toSquare));
    }

    /** Removes a captured piece from both accumulators. */
    public static void removePieceFeatures(short[] whiteAccumulator, short[] blackAccumulator,
                                           boolean pieceIsWhite, boolean isKing, int square) {
        if (whiteAccumulator == null) return;
        int whiteFeature = featureIndex(false, pieceIsWhite, isKing, square);
        subtractFeature(whiteAccumulator, whiteFeature);
        int blackFeature = featureIndex(true, pieceIsWhite, isKing, square);
        subtractFeature(blackAccumulator, blackFeature);
    }

    /**
     * Full rebuild of both accumulators from the given piece bitboards.
     * {@code kingSet} is the subset of white/black that is king in true-color bits.
     */
    public static void refreshAccumulator(short[] whitePerspective, short[] blackPerspective,
                                          int whiteSet, int blackSet, int kingSet) {
        if (whitePerspective == null) return;
        copyBias(whitePerspective);
        copyBias(blackPerspective);
        // Kings are split off by kingSet, and king bits set in neither colour are ignored.
        int whiteMen = whiteSet & ~kingSet;
        int whiteKings = whiteSet & kingSet;
        int blackMen = blackSet & ~kingSet;
        int blackKings = blackSet & kingSet;
        while (whiteMen != 0) {
            // The lowest set bit gives the square, 0..31, and x &= x - 1 clears it, so each piece
            // is added exactly once.
            int sq = Integer.numberOfTrailingZeros(whiteMen);
            addFeature(whitePerspective, featureIndex(false, false, false, sq));
            addFeature(blackPerspective, featureIndex(true, false, false, sq));
            whiteMen &= whiteMen - 1;
        }
        while (whiteKings != 0) {
            int sq = Integer.numberOfTrailingZeros(whiteKings);
            addFeature(whitePerspective, featureIndex(false, false, true, sq));
            addFeature(blackPerspective, featureIndex(true, false, true, sq));
            whiteKings &= whiteKings - 1;
        }
        while (blackMen != 0) {
            int sq = Integer.numberOfTrailingZeros(blackMen);
            addFeature(whitePerspective, featureIndex(false, true, false, sq));
            addFeature(blackPerspective, featureIndex(true, true, false, sq));
            blackMen &= blackMen - 1;
        }
        while (blackKings != 0) {
            int sq = Integer.numberOfTrailingZeros(blackKings);
            addFeature(whitePerspective, featureIndex(false, true, true, sq));
            addFeature(blackPerspective, featureIndex(true, true, true, sq));
            blackKings &= blackKings - 1;
        }
    }

    /**
     * Forward pass: clamp both perspectives to [0, MAX_OUTPUT], dot the first half of {@code outputWeights}
     * against {@code whitePerspective} and the second half against {@code blackPerspective}, add bias,
     * scale back.
     */
    public static int evaluate(short[] whitePerspective, short[] blackPerspective) {
        // Integer division truncates toward zero, so a sum of 16320 gives 400 and a sum of 100
        // gives 2.
        int sum = outputBias;
        for (int i = 0; i < HIDDEN_SIZE; ++i) {
            int w = clampActivation(whitePerspective[i]);
            int b = clampActivation(blackPerspective[i]);
            sum += w * outputWeights[i];
            sum += b * outputWeights[i + HIDDEN_SIZE];
        }
        return sum * OUTPUT_SCALE / (MAX_OUTPUT * MAX_SQUARES);
    }

    private static int clampActivation(short value) {
        // Activations are clipped to 0..255 before the output layer.
        if (value < 0) return 0;
        if (value > MAX_OUTPUT) return MAX_OUTPUT;
        return value;
    }
}
