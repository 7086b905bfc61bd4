/*
 * Reads and writes the checkers NNUE weights in one fixed-size little-endian layout whose sizes
 * come from NnueAccumulator. loadWeights first checks the file length, then the magic, version,
 * architecture marker, hidden size and input size in that order. It then reads the four weight
 * blocks into new arrays and only afterwards assigns them to NnueAccumulator's static fields.
 * saveWeights checks array lengths and writes the same layout in the same order.
 * writeRandomWeights builds seeded random arrays and hands them to saveWeights.
 */
package JalbeVio.GameTypes.checkers;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.SplittableRandom;

/**
 * Binary I/O for the checkers NNUE weights.
 *
 * File format (little-endian throughout):
 *  <pre>
 *  bytes  0..3   : magic "CHNN"
 *         4..7   : format version (int)
 *         8..11  : architecture marker (int)
 *         12..15 : HIDDEN_SIZE
 *         16..19 : INPUT_SIZE
 *         20..31 : reserved (zero)
 *         32..   : featureWeights (INPUT_SIZE * HIDDEN_SIZE * 2 bytes, int16)
 *         ..     : featureBias (HIDDEN_SIZE * 2 bytes, int16)
 *         ..     : outputWeights (2 * HIDDEN_SIZE * 2 bytes, int16)
 *         ..     : outputBias (4 bytes, int32)
 *  </pre>
 */
public final class NnueWeights {

    /**
     * Compared one byte at a time on load, so the error names the first byte that differs.
     */
    public static final byte[] MAGIC = new byte[]{'C', 'H', 'N', 'N'};
    public static final int FORMAT_VERSION = 1;
    /**
     * Written as is on save and must match exactly on load.
     */
    public static final int ARCH_MARKER = 1144074808;
    /**
     * The header fields fill only bytes 0 to 19, and the rest up to this size stays reserved. Load
     * skips it without reading it, and save leaves it zero.
     */
    public static final int HEADER_SIZE = 32;

    private NnueWeights() {
    }

    public static void loadWeights(Path file) throws IOException {
        byte[] bytes = Files.readAllBytes(file);
        // With INPUT_SIZE = 128 and HIDDEN_SIZE = 128, this is 32 + 32768 + 256 + 512 + 4 = 33572
        // bytes.
        int expectedTotal = HEADER_SIZE
                + NnueAccumulator.INPUT_SIZE * NnueAccumulator.HIDDEN_SIZE * 2
                + NnueAccumulator.HIDDEN_SIZE * 2
                + 2 * NnueAccumulator.HIDDEN_SIZE * 2
                + 4;
        // Requiring the exact length up front means none of the later reads can run past the end
        // of the buffer.
        if (bytes.length != expectedTotal) {
            throw new IOException("CheckersNnue weights file " + file + " has " + bytes.length
                    + " bytes, expected " + expectedTotal + " (arch mismatch or corrupted file).");
        }
        ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < MAGIC.length; ++i) {
            byte b = buf.get();
            // b & 0xFF prints the byte as unsigned hex, so a high byte shows as two digits rather
            // than a negative sign-extended value.
            if (b != MAGIC[i]) {
                throw new IOException("CheckersNnue weights file " + file
                        + " has bad magic at byte " + i + ": got 0x" + Integer.toHexString(b & 0xFF)
                        + ", expected 0x" + Integer.toHexString(MAGIC[i] & 0xFF));
            }
        }
        int version = buf.getInt();
        if (version != FORMAT_VERSION) {
            throw new IOException("CheckersNnue weights file " + file
                    + " has unsupported format version " + version + " (this build supports " + FORMAT_VERSION + ").");
        }
        int archMarker = buf.getInt();
        if (archMarker != ARCH_MARKER) {
            throw new IOException("CheckersNnue weights file " + file
                    + " has architecture marker 0x" + Integer.toHexString(archMarker)
                    + ", expected 0x" + Integer.toHexString(ARCH_MARKER));
        }
        int hiddenSize = buf.getInt();
        if (hiddenSize != NnueAccumulator.HIDDEN_SIZE) {
            throw new IOException("CheckersNnue weights file " + file + " was trained with hiddenSize=" + hiddenSize
                    + " but this build's HIDDEN_SIZE=" + NnueAccumulator.HIDDEN_SIZE);
        }
        int inputSize = buf.getInt();
        if (inputSize != NnueAccumulator.INPUT_SIZE) {
            throw new IOException("CheckersNnue weights file " + file + " was trained with inputSize=" + inputSize
                    + " but this build's INPUT_SIZE=" + NnueAccumulator.INPUT_SIZE);
        }
        // Jumps from byte 20 to 32, so the reserved bytes are never read or checked.
        buf.position(HEADER_SIZE);
        // The blocks must be read in the order saveWeights writes them: feature weights, feature
        // bias, output weights, then output bias.
        short[] newFeatureWeights = new short[NnueAccumulator.INPUT_SIZE * NnueAccumulator.HIDDEN_SIZE];
        for (int i = 0; i < newFeatureWeights.length; ++i) {
            newFeatureWeights[i] = buf.getShort();
        }
        short[] newFeatureBias = new short[NnueAccumulator.HIDDEN_SIZE];
        for (int i = 0; i < newFeatureBias.length; ++i) {
            newFeatureBias[i] = buf.getShort();
        }
        short[] newOutputWeights = new short[2 * NnueAccumulator.HIDDEN_SIZE];
        for (int i = 0; i < newOutputWeights.length; ++i) {
            newOutputWeights[i] = buf.getShort();
        }
        // An IOException from any check above leaves all four NnueAccumulator fields unchanged,
        // because they are only assigned after this read.
        int newOutputBias = buf.getInt();

        // Replace each array with a single reference swap once everything has been read.
        NnueAccumulator.featureWeights = newFeatureWeights;
        NnueAccumulator.featureBias = newFeatureBias;
        NnueAccumulator.outputWeights = newOutputWeights;
        NnueAccumulator.outputBias = newOutputBias;
    }

    public static void saveWeights(Path file, short[] fW, short[] fB, short[] oW, int oB) throws IOException {
        // A bad length raises IllegalArgumentException before anything is written, so an existing
        // file stays untouched.
        if (fW.length != NnueAccumulator.INPUT_SIZE * NnueAccumulator.HIDDEN_SIZE) {
            throw new IllegalArgumentException("featureWeights length " + fW.length
                    + " does not match INPUT_SIZE * HIDDEN_SIZE = " + (NnueAccumulator.INPUT_SIZE * NnueAccumulator.HIDDEN_SIZE));
        }
        if (fB.length != NnueAccumulator.HIDDEN_SIZE) {
            throw new IllegalArgumentException("featureBias length " + fB.length
                    + " does not match HIDDEN_SIZE = " + NnueAccumulator.HIDDEN_SIZE);
        }
        if (oW.length != 2 * NnueAccumulator.HIDDEN_SIZE) {
            throw new IllegalArgumentException("outputWeights length " + oW.length
                    + " does not match 2 * HIDDEN_SIZE = "
                    + (2 * NnueAccumulator.HIDDEN_SIZE));
        }
        // After the checks above this equals loadWeights' expected total, 33572 bytes.
        int totalSize = HEADER_SIZE + fW.length * 2 + fB.length * 2 + oW.length * 2 + 4;
        // ByteBuffer.allocate zero-fills, which is what keeps the reserved header bytes zero.
        ByteBuffer buf = ByteBuffer.allocate(totalSize).order(ByteOrder.LITTLE_ENDIAN);
        buf.put(MAGIC);
        buf.putInt(FORMAT_VERSION);
        buf.putInt(ARCH_MARKER);
        buf.putInt(NnueAccumulator.HIDDEN_SIZE);
        buf.putInt(NnueAccumulator.INPUT_SIZE);
        // Moves the write position from 20 to 32, skipping the reserved bytes.
        buf.position(HEADER_SIZE);
        for (short w : fW) buf.putShort(w);
        for (short b : fB) buf.putShort(b);
        for (short w : oW) buf.putShort(w);
        buf.putInt(oB);
        // Files.write with no options creates the file or truncates an existing one.
        Files.write(file, buf.array());
    }

    /** Fills all weights with pseudorandom small values and writes them to file. */
    public static void writeRandomWeights(Path file, long seed) throws IOException {
        // SplittableRandom is deterministic, so the same seed always writes the same file.
        SplittableRandom rng = new SplittableRandom(seed);
        short[] fW = new short[NnueAccumulator.INPUT_SIZE * NnueAccumulator.HIDDEN_SIZE];
        // nextInt(201) - 100 yields values from -100 to 100. The output weights below use the same
        // range.
        for (int i = 0; i < fW.length; ++i) fW[i] = (short) (rng.nextInt(201) - 100);
        short[] fB = new short[NnueAccumulator.HIDDEN_SIZE];
        // Bias values fall between -20 and 20.
        for (int i = 0; i < fB.length; ++i) fB[i] = (short) (rng.nextInt(41) - 20);
        short[] oW = new short[2 * NnueAccumulator.HIDDEN_SIZE];
        for (int i = 0; i < oW.length; ++i) oW[i] = (short) (rng.nextInt(201) - 100);
        // Output bias falls between -1000 and 1000.
        int oB = rng.nextInt(2001) - 1000;
        saveWeights(file, fW, fB, oW, oB);
    }
}
