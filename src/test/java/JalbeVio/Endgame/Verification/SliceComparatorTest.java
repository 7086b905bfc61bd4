/*
 * Builds slice files for checkers mega slice 1025, packs them into a mega file with
 * SliceIndex.writeMegaslice, and checks that DefaultSliceComparator finds no difference until one
 * slot is rewritten. writeSlices sets only two values per slice: page 0 slot 0 to 1, and page 1
 * slot 2 to the given value. A second call with another value therefore changes just that slot in
 * the slice files, while the mega file keeps the old value. The sink keeps the last depth
 * reported, which the comparator sends as a percentage. A Root1 folder and a Root2 folder produce
 * different report formats, and a stray file stops the write.
 */
package JalbeVio.Endgame.Verification;

import JalbeVio.Endgame.Database.SliceIndexing.SliceIndex;
import JalbeVio.Endgame.Statistics.PageCompressor;
import JalbeVio.Endgame.cursors.LoadMode;
import JalbeVio.Endgame.cursors.Slice;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceFilter;
import JalbeVio.Endgame.files.SliceInfo;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.listeners.LogSink;
import JalbeVio.GameTypes.GameType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** Comparing a mega-slice file with the slice files it was built from. */
class SliceComparatorTest {

    private static final GameType CHECKERS = GameType.checkers;

    @TempDir
    Path dir;

    /**
     * Starts at -1 so that a run which never reports progress fails the check for 100.
     */
    int lastPercent = -1;
    final LogSink sink = new LogSink() {
        public void info(String text) { }
        public void progress(int percent) { }
        public void warn(String text) { }
        public void depth(int current) { lastPercent = current; }
    };

    /** Writes target/1025/<file key>.bin for each slice of mega slice 1025, compressed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void writeSlices(Path target, byte value) throws Exception {
        Path folder = Files.createDirectories(target.resolve("1025"));
        for (Object entry : CHECKERS.getProperties().getSliceInfos(1025)) {
            SliceInfo info = (SliceInfo) entry;
            SliceBase specifier = (SliceBase) CHECKERS.getFactory().getSliceSpecifier(info.getIndex());
            PositionIndexer indexer = CHECKERS.getFactory().createIndexer();
            indexer.countPositions(specifier);
            Path file = folder.resolve(info.getPositionTotal() + ".bin");
            Slice slice = new Slice(specifier, file, 0, false, false, false, CHECKERS, indexer);
            // Pages are created empty before the two values are set.
            slice.loadPages(LoadMode.COMPLETE_CREATE);
            slice.setValue(0, 0, (byte) 1);
            slice.setValue(1, 2, value);
            slice.compressAll(false, new PageCompressor());
            // A later call saves over the same file, which is how the tests make the slices differ
            // from the mega file.
            slice.save(file, true, true);
        }
    }

    @Test
    void equalFilesCompareCleanAndADifferenceIsNamed() throws Exception {
        Path target = dir.resolve("target");
        writeSlices(target, (byte) 2);
        Path megaFolder = Files.createDirectories(dir.resolve("Root1"));
        // The mega file is built from the slices as they are now; later rewrites of the slices
        // leave it unchanged.
        SliceIndex.writeMegaslice(target.resolve("1025"), megaFolder, new SliceFilter(CHECKERS, CHECKERS.getFactory().getOptions(3)));
        File mega = megaFolder.resolve("1025.db").toFile();
        assertTrue(mega.exists());

        SliceComparator comparator = new DefaultSliceComparator(CHECKERS, CHECKERS.getFactory().createIndexer());
        // null means no slot differed.
        assertNull(comparator.compareSliceFiles(CHECKERS, mega, target.toFile(), sink));
        assertEquals(100, lastPercent);

        // Rewrite one value in the slice file: the mega file now differs at page 1, slot 2.
        writeSlices(target, (byte) 3);
        // The black and white indexes in the report are the page and the slot that writeSlices
        // sets to the given value.
        assertEquals("value difference at, black index: 1 , white index: 2",
            comparator.compareSliceFiles(CHECKERS, mega, target.toFile(), sink));
    }

    @Test
    void aMegaFileThatFailsIsNotLeftBehind() throws Exception {
        // A file that is not a slice stops the write; no part is left, since a later run keeps an
        // existing file.
        Path target = dir.resolve("target");
        writeSlices(target, (byte) 2);
        // This file's name is not a number, so writeMegaslice throws NumberFormatException when it
        // reaches it.
        Files.writeString(target.resolve("1025").resolve("notes.txt"), "to do");
        Path megaFolder = Files.createDirectories(dir.resolve("Root1"));
        assertThrows(NumberFormatException.class, () -> SliceIndex.writeMegaslice(target.resolve("1025"), megaFolder,
            new SliceFilter(CHECKERS, CHECKERS.getFactory().getOptions(3))));
        // The failed write removes its output, so no 1025.db is left in the folder.
        assertFalse(Files.exists(megaFolder.resolve("1025.db")));
    }

    @Test
    void aCompressedMegaFileIsComparedWithTheSlicesOwnWalk() throws Exception {
        // In Root2 the comparator's compareSliceSets walks the slices, skipping ended positions.
        Path target = dir.resolve("target");
        writeSlices(target, (byte) 2);
        Path megaFolder = Files.createDirectories(dir.resolve("Root2"));
        SliceIndex.writeMegaslice(target.resolve("1025"), megaFolder, new SliceFilter(CHECKERS, CHECKERS.getFactory().getOptions(3)));
        File mega = megaFolder.resolve("1025.db").toFile();
        SliceComparator comparator = new DefaultSliceComparator(CHECKERS, CHECKERS.getFactory().createIndexer());
        assertNull(comparator.compareSliceFiles(CHECKERS, mega, target.toFile(), sink));
        writeSlices(target, (byte) 3);
        // A Root2 mismatch is reported with both values, the mega file's 2 before the slices' 3.
        assertEquals("Error at black index: 1 white index: 2 values: 2 3",
            comparator.compareSliceFiles(CHECKERS, mega, target.toFile(), sink));
    }
}
