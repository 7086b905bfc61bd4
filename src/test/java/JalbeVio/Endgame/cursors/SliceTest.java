/*
 * Writes the single slice of checkers mega slice 1025 to a file twice, once with raw pages and
 * once after compressing them all. Each file is read into a new Slice, and the test checks three
 * set values, one unset value and the checksum. countPositions has to run on the specifier before
 * any Slice is built, since it sets the specifier's max index to 377. Finally one byte of the raw
 * file is overwritten, and checksum verification must then fail.
 */
package JalbeVio.Endgame.cursors;

import CommonLibrary.Exceptions.CommonException;
import JalbeVio.Endgame.Statistics.PageCompressor;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.GameTypes.GameType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** Writing a checkers slice file and reading it back, raw and with compressed pages, checksum included. */
class SliceTest {

    @TempDir
    Path dir;

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Test
    void aSavedSliceReadsBackWithItsValues() throws Exception {
        GameType checkers = GameType.checkers;
        // The one slice of mega slice 1025: two dark men, 378 pages.
        int index = ((JalbeVio.Endgame.files.SliceInfo) checkers.getProperties().getSliceInfos(1025).get(0)).getIndex();
        // The factory and properties return raw types, hence the casts and the suppressed
        // warnings.
        SliceBase specifier = (SliceBase) checkers.getFactory().getSliceSpecifier(index);
        PositionIndexer indexer = checkers.getFactory().createIndexer();
        indexer.countPositions(specifier);
        // 377 is the highest page index, so the slice has 378 pages.
        assertEquals(377, specifier.getMaxIndex());

        for (boolean compressed : new boolean[] {false, true}) {
            Path file = dir.resolve(compressed + ".db");
            Slice written = new Slice(specifier, file, 0, true, false, false, checkers, indexer);
            // COMPLETE_CREATE builds every page in memory so values can be set before anything is
            // saved.
            written.loadPages(LoadMode.COMPLETE_CREATE);
            // The first argument is the page index; 377 is the last page.
            written.setValue(0, 1, (byte) 2);
            written.setValue(1, 0, (byte) 1);
            written.setValue(377, 3, (byte) 3);
            // Compressing before save makes the second file hold packed pages.
            if (compressed) written.compressAll(false, new PageCompressor());
            written.save(file, true, true);
            // The orientation byte, 379 eight-byte offsets and an 8-byte checksum come to 1 + 3032
            // + 8 = 3041 bytes, so a longer file also holds page bodies.
            assertTrue(Files.size(file) > 1 + 8 * 379 + 8, "header, pages and checksum");

            // The reading Slice is told whether its file holds compressed pages.
            Slice read = new Slice(specifier, file, 0, true, false, compressed, checkers, indexer);
            read.loadPages(LoadMode.LOAD_ALL);
            assertEquals(2, read.getValue(0, 1, false), "compressed " + compressed);
            assertEquals(1, read.getValue(1, 0, false));
            assertEquals(3, read.getValue(377, 3, false));
            assertEquals(0, read.getValue(0, 0, false), "unset values stay unknown");
            read.verifyChecksum();
        }
        // The first page's header byte follows the orientation byte and the 379 offsets.
        try (RandomAccessFile raf = new RandomAccessFile(dir.resolve("false.db").toFile(), "rw")) {
            // Offset 3033 is 1 + 8 * 379, the first byte after the offset table.
            raf.seek(1 + 8 * 379);
            raf.write(0);
        }
        // No pages are loaded; verifyChecksum is expected to fail on the changed file alone.
        Slice changed = new Slice(specifier, dir.resolve("false.db"), 0, true, false, false, checkers, indexer);
        assertThrows(CommonException.class, changed::verifyChecksum);
    }
}
