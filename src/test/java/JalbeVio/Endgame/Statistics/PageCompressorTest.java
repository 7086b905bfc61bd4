/*
 * Round-trips endgame pages through PageCompressor and PageCodec. rawPage builds an uncompressed
 * page of 200 two-bit slots from a value function. roundTrip compresses it, bounds the packed
 * length, decompresses it and compares every slot. The other tests call PageCodec.writePage
 * directly: they copy an encoded form into a ScratchBuffer's source, set sourceLength and read the
 * decoded page from its target. They cover a refused default, the multi-block form, expanding a
 * repeated page, result reversal and page comparison.
 */
package JalbeVio.Endgame.Statistics;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.buffers.ScratchBuffer;
import JalbeVio.Endgame.Database.Page.PageCodec;
import JalbeVio.Endgame.listeners.NullSliceListener;
import org.junit.jupiter.api.Test;

import java.util.SplittableRandom;

import static org.junit.jupiter.api.Assertions.*;

/** Compressing an endgame page and decoding it again, as Slice.compressRange/uncompressRange do. */
class PageCompressorTest {

    /**
     * With MAX 199 a page holds 200 slots.
     */
    private static final int MAX = 199; // slots 0..199, four to a byte after the header

    private static byte[] rawPage(java.util.function.IntUnaryOperator value) {
        // 200 slots at four per byte take 50 bytes, plus one header byte: 51 bytes in all.
        byte[] page = new byte[(MAX + 1) / 4 + 1];
        page[0] = PageCodec.pageTypeUncompressed;
        // Each value is cast to a byte; the callers pass values from 1 to 3.
        for (int i = 0; i <= MAX; i++) PageCodec.writeSlot(page, i, (byte) value.applyAsInt(i));
        return page;
    }

    private static byte[] roundTrip(byte[] page, int expectedMaxLength) {
        try (PageCompressor compressor = new PageCompressor()) {
            byte[] packed = compressor.compress(page, true, true, MAX, new StatisticsHub(new NullSliceListener()));
            assertTrue(packed.length <= expectedMaxLength, "compressed to " + packed.length);
            // The raw page is read with getSlot and the decoded page with getValue, which the
            // later tests also use on pages of other types.
            byte[] unpacked = compressor.decompress(ScratchBuffer.obtain(), packed, true, MAX);
            for (int i = 0; i <= MAX; i++) {
                assertEquals(PageCodec.getSlot(page, i), PageCodec.getValue(unpacked, i), "slot " + i);
            }
            // Returned so a caller can check the packed length and trailer.
            return packed;
        }
    }

    @Test
    void pagesComeBackWithTheSameValues() {
        // Mostly one result with a few others: far smaller than the 51 raw bytes.
        roundTrip(rawPage(i -> i % 7 == 0 ? 2 : 1), 20);
        // Two runs.
        roundTrip(rawPage(i -> i < 100 ? 1 : 2), 20);
        // One value throughout.
        roundTrip(rawPage(i -> 3), 4);
    }

    @Test
    void aPageThatDoesNotShrinkIsStoredRawWithItsTrailer() {
        // The fixed seed 5 makes the random page, and so its packed size, the same on every run.
        SplittableRandom random = new SplittableRandom(5);
        byte[] page = rawPage(i -> 1 + random.nextInt(3));
        // The bound is 52: the 51 raw bytes plus one trailer byte.
        byte[] packed = roundTrip(page, page.length + 1);
        // The raw page plus one trailer byte: codec 3 (stored) in the top bits.
        assertEquals(page.length + 1, packed.length);
        // Masking with 255 before the unsigned shift by 6 leaves just the top two bits, a value
        // from 0 to 3.
        assertEquals(3, (packed[packed.length - 1] & 255) >>> 6);
    }

    @Test
    void aPageHoldingTheRequestedDefaultIsRefused() {
        // Draws occur on the page, so no small dictionary with draw as its default can hold it.
        byte[] page = rawPage(i -> i % 2 == 0 ? 3 : 1);
        ScratchBuffer buffer = ScratchBuffer.obtain();
        System.arraycopy(page, 0, buffer.source, 0, page.length);
        buffer.sourceLength = page.length;
        // The default result is shifted two bits left and ORed with the small-dictionary type to
        // form the request byte.
        byte smallWithDraw = (byte) (PageCodec.pageTypeSmall | PageCodec.resultDraw << 2);
        // writePage must reject this request with a CommonException.
        assertThrows(CommonException.class, () -> PageCodec.writePage(buffer, smallWithDraw, 100, MAX));
    }

    @Test
    void pagesOfOneOrMoreBlocksComeBackFromTheMultiBlockForm() {
        // 400 slots are three full blocks of 100 and a final one.
        for (int max : new int[] {49, 99, 399}) {
            // Adding 3 rounds the slot count up to whole bytes: 50 slots need 13 bytes, 100 need
            // 25 and 400 need 100, each plus the header byte.
            byte[] page = new byte[(max + 1 + 3) / 4 + 1];
            page[0] = PageCodec.pageTypeUncompressed;
            for (int i = 0; i <= max; i++) PageCodec.writeSlot(page, i, (byte) (1 + i % 3));
            // The page is cut into blocks of 100 slots, using its own type byte and a new
            // SlotFlags.
            byte[] blocks = PageCodec.encodeMultiBlock(page, max, 100, page[0], new SlotFlags());
            ScratchBuffer buffer = ScratchBuffer.obtain();
            System.arraycopy(blocks, 0, buffer.source, 0, blocks.length);
            buffer.sourceLength = blocks.length;
            // Decoding is requested with rawPageStrategy, and the loop reads each slot back from
            // target.
            PageCodec.writePage(buffer, PageCodec.rawPageStrategy, 100, max);
            for (int i = 0; i <= max; i++) assertEquals(PageCodec.getSlot(page, i), PageCodec.getValue(buffer.target, i), "slot " + i);
        }
    }

    @Test
    void aRepeatedPageIsExpandedForAnotherPageType() {
        byte[] page = rawPage(i -> 2);
        for (byte request : new byte[] {PageCodec.pageTypeUncompressed, PageCodec.pageTypeBigDict}) {
            ScratchBuffer buffer = ScratchBuffer.obtain();
            // compressRepeated encodes a page of one value in two bytes, so only those two are
            // copied.
            System.arraycopy(PageCodec.compressRepeated(page), 0, buffer.source, 0, 2);
            buffer.sourceLength = 2;
            PageCodec.writePage(buffer, request, 100, MAX);
            // typeMask keeps the header's type bits, showing the requested type was produced
            // rather than the repeated form.
            assertEquals(request, buffer.target[0] & PageCodec.typeMask);
            for (int i = 0; i <= MAX; i++) assertEquals(2, PageCodec.getValue(buffer.target, i), "slot " + i);
        }
    }

    @Test
    void reversingAResultSwapsTheSides() {
        assertEquals(PageCodec.resultLoss, PageCodec.reverseResult(PageCodec.resultWin));
        assertEquals(PageCodec.resultDraw, PageCodec.reverseResult(PageCodec.resultDraw));
        assertEquals(PageCodec.resultLossFast, PageCodec.reverseResult(PageCodec.resultWinFast));
        assertEquals(PageCodec.resultWinFast, PageCodec.reverseResult(PageCodec.resultLossFast));
    }

    @Test
    void firstMismatchOfEqualPagesIsMinusOne() {
        byte[] page = rawPage(i -> 1 + i % 3);
        // A clone has equal content, so -1 means no slot differs.
        assertEquals(-1, PageCodec.firstMismatch(page, page.clone()));
        byte[] changed = page.clone();
        // Slot 150 held 1 + 150 % 3 = 1; writing 3 makes it the one difference, so 150 is
        // reported.
        PageCodec.writeSlot(changed, 150, (byte) 3);
        assertEquals(150, PageCodec.firstMismatch(page, changed));
    }
}
