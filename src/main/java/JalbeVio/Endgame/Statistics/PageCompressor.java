/*
 * Compresses a page by trying every candidate encoding with every codec and keeping the smallest
 * result. The last byte of that result is replaced by a trailer holding the codec id in the top
 * two bits and the page marker in the low six. Decompression reads the trailer back, runs the
 * codec and rebuilds the page. Each compress call reports three things to the statistics hub: the
 * smallest candidate's kind, the chosen kind and the codec.
 */
package JalbeVio.Endgame.Statistics;

import JalbeVio.Endgame.Database.Page.PageCodec;

import CommonLibrary.Compression.Codec;
import CommonLibrary.Compression.CompressionBuffer;
import CommonLibrary.Functions.ByteArrays;
import CommonLibrary.Functions.Logger2;

public class PageCompressor implements AutoCloseable {
    private final Codec codec = new Codec();

    public byte[] compress(byte[] original, boolean recursive, boolean purgeUnused, int betaBits, StatisticsHub stats) {
        SlotFlags slots = stats.getSlotFlags();
        // Without recursion the original page is the only candidate.
        byte[][] candidatePages = recursive ? PageCodec.compressCandidates(original, betaBits, slots)
                : new byte[][]{original};
        byte[] smallest = ByteArrays.smallest(candidatePages);
        byte[] compressedAlternative = null;
        // A multi-block alternative is built only when there are more than 100 candidates, and it
        // always uses every slot enabled.
        if (recursive && candidatePages.length > 100) {
            byte[] alternative = PageCodec.encodeMultiBlock(original, betaBits, 100, smallest[0], SlotFlags.INSTANCE);
            compressedAlternative = codec.compress(alternative, 0, purgeUnused, 1);
        }
        int smallestKind = PageCodec.getStrategyIndex(smallest);
        // Room for every codec result of every candidate, plus one more row of spares.
        byte[][] compressed = new byte[Codec.CODEC_IDS.length * (candidatePages.length + 1)][];
        int[] pagekinds = new int[compressed.length];
        // The marker comes from the smallest candidate and is written into every trailer.
        int marker = smallest[0] & 63;
        int count = 0;
        for (byte[] candidate : candidatePages) {
            if (candidate != null) {
                for (int strategy : Codec.CODEC_IDS) {
                    int pageKind = PageCodec.getStrategyIndex(candidate);
                    if (slots.diskEnabled[pageKind]) {
                        byte[] part = codec.compress(candidate, strategy, purgeUnused, 1);
                        // top two bits: codec, low six bits: page marker
                        part[part.length - 1] = (byte)((strategy << 6) | marker);
                        compressed[count] = part;
                        pagekinds[count] = pageKind;
                        count++;
                    }
                }
            }
        }
        // When every candidate's kind is disk-disabled, the first candidate is compressed with
        // codec 0 and given its own marker.
        if (count == 0) {
            byte[] candidate = candidatePages[0];
            int pageKind = PageCodec.getStrategyIndex(candidate);
            byte[] part = codec.compress(candidate, 0, purgeUnused, 1);
            part[part.length - 1] = (byte)(candidate[0] & 63);
            compressed[count] = part;
            pagekinds[count] = pageKind;
        }
        int chosenKind;
        int codecId;
        byte[] part = ByteArrays.smallest(compressed);
        // The alternative also wins a tie in length.
        if (compressedAlternative != null && part.length >= compressedAlternative.length) {
            Logger2.info("Choose compound size: " + compressedAlternative.length + " alternative: " + part.length);
            part = compressedAlternative;
            part[part.length - 1] = PageCodec.rawPageStrategy;
            chosenKind = 12;
            codecId = 0;
        } else {
            chosenKind = pagekinds[ByteArrays.indexOf(compressed, part)];
            // The codec id comes back from the trailer's top two bits.
            codecId = (part[part.length - 1] & 255) >>> 6;
        }
        // store the page uncompressed when compression does not pay off
        if (part.length > smallest.length) {
            // The smallest page plus one trailer byte carrying codec id 3, so a 40-byte page
            // becomes 41 bytes.
            part = new byte[smallest.length + 1];
            System.arraycopy(smallest, 0, part, 0, smallest.length);
            part[part.length - 1] = (byte)((3 << 6) | (smallest[0] & 63));
            codecId = 3;
        }
        // smallestKind is counted in the disk counts and chosenKind in the memory counts.
        stats.recordAccess(smallestKind, chosenKind, codecId);
        return part;
    }

    public byte[] decompress(CompressionBuffer buffer, byte[] compressed, boolean recursive, int betaBits) {
        // buffer.data must hold at least compressed.length bytes.
        System.arraycopy(compressed, 0, buffer.data, 0, compressed.length);
        buffer.length = compressed.length;
        decodeInPlace(buffer, recursive, betaBits);
        return buffer.toByteArray();
    }

    public void decodeInPlace(CompressionBuffer buffer, boolean recursive, int betaBits) {
        // Trailer 133 decodes to codec 2 and marker 5.
        int codecId = (buffer.data[buffer.length - 1] & 255) >>> 6;
        byte marker = (byte)(buffer.data[buffer.length - 1] & 63);
        codec.decompress(buffer, codecId, recursive, 1);
        buffer.swapBuffers();
        PageCodec.writePage(buffer, marker, 100, betaBits);
    }

    @Override
    public void close() {
        codec.close();
    }
}
