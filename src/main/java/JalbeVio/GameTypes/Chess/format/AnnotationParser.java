/*
 * Decodes a big-endian annotation block in a raw byte array into lists of Annotation keyed by a
 * 24-bit move index. parse checks the block at an offset and wraps its payload in a ByteBuffer.
 * parseRecords walks the record headers, and parseRecord hands each body to a reader that consumes
 * exactly its length, which keeps the buffer on the next header.
 */
package JalbeVio.GameTypes.Chess.format;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnotationParser {

    public static final int DATA_OFFSET = 10;

    public static final int LENGTH_SIZE = 4;

    public static final int MIN_BLOCK_SIZE = 14;

    public static final int RECORD_HEADER_SIZE = 6;

    public static final int END_MARKER = 0x00FFFFFF;

    public static final int TYPE_TEXT_AFTER = 2;

    public static final int TYPE_SYMBOL = 3;

    public static final int TYPE_FOUR = 4;

    public static final int TYPE_FIVE = 5;

    public static final int TYPE_TEXT_BEFORE = 130;

    private final byte[] data;

    public AnnotationParser(byte[] data) {
        this.data = data;
    }

    /**
     * Returns an empty map for offset 0, an out-of-range offset or a bad length. The 4-byte length
     * at offset+10 counts the 14 bytes before the payload, so offset 100 with length 40 yields 26
     * payload bytes starting at 114.
     */
    public Map<Integer, List<Annotation>> parse(int offset) {
        Map<Integer, List<Annotation>> annotations = new HashMap<>();
        if (offset == 0) {
            return annotations;
        }
        if (offset < 0 || offset > this.data.length - MIN_BLOCK_SIZE) {
            return annotations;
        }
        int p = offset + DATA_OFFSET;
        int blockSize = this.readInt32(p);
        if (blockSize < MIN_BLOCK_SIZE) {
            return annotations;
        }
        p += LENGTH_SIZE;
        int payloadLen = blockSize - MIN_BLOCK_SIZE;
        if (payloadLen > this.data.length - p) {
            return annotations;
        }
        ByteBuffer buf = ByteBuffer.wrap(this.data, p, payloadLen);
        buf.order(ByteOrder.BIG_ENDIAN);
        this.parseRecords(buf, annotations);
        return annotations;
    }

    private void parseRecords(ByteBuffer buf, Map<Integer, List<Annotation>> annotations) {
        // Each record is a 3-byte move index, a 1-byte type and a 2-byte length that includes
        // these 6 header bytes. The loop stops on index 0xFFFFFF, on a length under 6, or on a
        // body longer than what remains, and keeps what was parsed so far.
        while (buf.remaining() >= RECORD_HEADER_SIZE) {
            int moveIdx = readUInt24(buf);
            if (moveIdx == END_MARKER) {
                break;
            }
            int recordType = buf.get() & 255;
            int recordLen = (buf.getShort() & 65535) - RECORD_HEADER_SIZE;
            if (recordLen < 0 || buf.remaining() < recordLen) {
                break;
            }
            // Null results are dropped; repeated indices append in file order.
            Annotation annotation = this.parseRecord(recordType, buf, recordLen);
            if (annotation != null) {
                List<Annotation> list = annotations.get(moveIdx);
                if (list == null) {
                    list = new ArrayList<>();
                    annotations.put(moveIdx, list);
                }
                list.add(annotation);
            }
        }
    }

    /**
     * Types 2, 130 and 3 are decoded; any other type is skipped and still recorded as an UNKNOWN
     * annotation.
     */
    private Annotation parseRecord(int type, ByteBuffer buf, int len) {
        if (type == TYPE_TEXT_AFTER) {
            return readText(buf, len, false);
        }
        if (type == TYPE_TEXT_BEFORE) {
            return readText(buf, len, true);
        }
        if (type == TYPE_SYMBOL) {
            return readSymbol(buf, len);
        }
        skip(buf, len);
        return Annotation.unknown();
    }

    /**
     * A body under 2 bytes yields nothing. Otherwise 2 leading bytes are discarded and the rest is
     * decoded as ISO-8859-1 and trimmed, so length 7 gives 5 text bytes.
     */
    private Annotation readText(ByteBuffer buf, int len, boolean before) {
        if (len < 2) {
            skip(buf, len);
            return null;
        }
        buf.getShort();
        byte[] bytes = new byte[len - 2];
        buf.get(bytes);
        String text = new String(bytes, StandardCharsets.ISO_8859_1).trim();
        return before ? Annotation.textBeforeMove(text) : Annotation.textAfterMove(text);
    }

    /**
     * The first byte counts if it is 1 to 6 or 8, and a nonzero mapped second byte replaces it, so
     * bytes 2,14 give 14 and bytes 2,0 give 2. Extra bytes are skipped, and a result of 0 yields
     * null.
     */
    private Annotation readSymbol(ByteBuffer buf, int len) {
        int decoded = 0;
        if (len >= 1) {
            int moveGlyph = buf.get() & 255;
            decoded = normalizeMoveGlyph(moveGlyph);
        }
        if (len >= 2) {
            int positionGlyph = buf.get() & 255;
            int mapped = normalizePositionGlyph(positionGlyph);
            if (mapped != 0) {
                decoded = mapped;
            }
        }
        if (len >= 3) {
            skip(buf, len - 2);
        }
        if (decoded == 0) {
            return null;
        }
        return Annotation.symbolGlyph(decoded);
    }

    private static int normalizeMoveGlyph(int value) {
        if (value >= 1 && value <= 6) {
            return value;
        }
        return value == 8 ? 8 : 0;
    }

    private static int normalizePositionGlyph(int value) {
        if (value == 11) {
            return 10;
        }
        if (value >= 13 && value <= 19) {
            return value;
        }
        return 0;
    }

    private void skip(ByteBuffer buf, int n) {
        int actual = Math.min(n, buf.remaining());
        buf.position(buf.position() + actual);
    }

    private static int readUInt24(ByteBuffer buf) {
        return (buf.get() & 255) << 16 | (buf.get() & 255) << 8 | buf.get() & 255;
    }

    private int readInt32(int off) {
        return (this.data[off] & 255) << 24 | (this.data[off + 1] & 255) << 16 | (this.data[off + 2] & 255) << 8 | this.data[off + 3] & 255;
    }

}
