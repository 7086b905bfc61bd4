// Stands in for outside code (CommonLibrary): the byte codecs pages are compressed with.
package CommonLibrary.Compression;

import CommonLibrary.Exceptions.CompressionException;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Codec 0 is deflate at default level, 1 deflate at best compression, 2 run-length encoding
 * (pairs of a count from 1 to 255 and a byte), 3 stores the bytes as they are. compress leaves
 * room for trailer bytes after the encoded bytes; decompress reads the encoded bytes in front of
 * the trailer from the buffer's data and writes the decoded bytes to its target.
 */
public class Codec implements AutoCloseable {

    public static final int[] CODEC_IDS = {0, 1, 2, 3};
    public static final String[] CODEC_NAMES = {"deflate", "deflate-best", "run-length", "stored"};

    private final Deflater fast = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
    private final Deflater best = new Deflater(Deflater.BEST_COMPRESSION, true);
    private final Inflater inflater = new Inflater(true);

    /**
     * Encodes input with the codec and returns the encoded bytes followed by trailerBytes free
     * bytes. The page flag does not change the encoding.
     */
    public synchronized byte[] compress(byte[] input, int codec, boolean purgeUnused, int trailerBytes) {
        byte[] encoded = switch (codec) {
            case 0 -> deflate(fast, input);
            case 1 -> deflate(best, input);
            case 2 -> runLengthEncode(input);
            case 3 -> input.clone();
            default -> throw new IllegalArgumentException("unknown codec " + codec);
        };
        byte[] result = new byte[encoded.length + trailerBytes];
        System.arraycopy(encoded, 0, result, 0, encoded.length);
        return result;
    }

    /**
     * Decodes buffer.data[0 .. length - trailerBytes) into buffer.target and sets targetLength.
     * The page flag does not change the decoding. Damaged input throws CompressionException.
     */
    public synchronized void decompress(CompressionBuffer buffer, int codec, boolean recursive, int trailerBytes) {
        int inputLength = buffer.length - trailerBytes;
        if (inputLength < 0) {
            throw new CompressionException("page shorter than its trailer: " + buffer.length);
        }
        buffer.targetLength = switch (codec) {
            case 0, 1 -> inflate(buffer.data, inputLength, buffer.target);
            case 2 -> runLengthDecode(buffer.data, inputLength, buffer.target);
            case 3 -> store(buffer.data, inputLength, buffer.target);
            default -> throw new CompressionException("unknown codec " + codec);
        };
    }

    private static byte[] deflate(Deflater deflater, byte[] input) {
        deflater.reset();
        deflater.setInput(input);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length / 2 + 16);
        byte[] chunk = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(chunk);
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }

    private int inflate(byte[] input, int length, byte[] target) {
        inflater.reset();
        inflater.setInput(input, 0, length);
        try {
            int n = inflater.inflate(target);
            if (!inflater.finished()) {
                throw new CompressionException(inflater.needsInput()
                        ? "deflate stream ends early" : "decoded page larger than " + target.length + " bytes");
            }
            return n;
        } catch (DataFormatException e) {
            throw new CompressionException("damaged deflate stream", e);
        }
    }

    private static byte[] runLengthEncode(byte[] input) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < input.length) {
            int run = 1;
            while (i + run < input.length && run < 255 && input[i + run] == input[i]) {
                run++;
            }
            out.write(run);
            out.write(input[i]);
            i += run;
        }
        return out.toByteArray();
    }

    private static int runLengthDecode(byte[] input, int length, byte[] target) {
        if (length % 2 != 0) {
            throw new CompressionException("run-length data of odd length " + length);
        }
        int out = 0;
        for (int i = 0; i < length; i += 2) {
            int run = input[i] & 0xFF;
            if (run == 0 || out + run > target.length) {
                throw new CompressionException(run == 0 ? "empty run" : "decoded page larger than " + target.length + " bytes");
            }
            java.util.Arrays.fill(target, out, out + run, input[i + 1]);
            out += run;
        }
        return out;
    }

    private static int store(byte[] input, int length, byte[] target) {
        if (length > target.length) {
            throw new CompressionException("page larger than " + target.length + " bytes");
        }
        System.arraycopy(input, 0, target, 0, length);
        return length;
    }

    @Override
    public void close() {
        fast.end();
        best.end();
        inflater.end();
    }
}
