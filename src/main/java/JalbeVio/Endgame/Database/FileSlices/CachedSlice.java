/*
 * Holds one slice's entry in the paged database cache: fixed identity and page offsets, plus a
 * page array that the cache fills as pages are decoded. withGeneration makes a new entry that
 * shares the same page array, so pages loaded under one generation stay visible in the next.
 * getMemorySize recomputes on every call the object, the offset table, the page table and every
 * filled page for the cache's size accounting. The missing-file placeholder carries no arrays and
 * is kept out of lookups by reporting itself decisive.
 */
package JalbeVio.Endgame.Database.FileSlices;

import JalbeVio.Endgame.Database.SliceMetaData;
import JalbeVio.Endgame.files.SliceBase;

import CommonLibrary.Functions.MemoryFunctions;

import java.nio.file.Path;

/**
 * A slice as PagedSliceDatabase keeps it: the page offsets read from its file and the decoded
 * pages loaded so far, tagged with the cache generation of its last use. A conditional slice (type
 * byte 0) is stored in the rotated layout, with one page per lower value, so it is addressed as a
 * complete slice. The placeholder made for a missing file holds no data and reports itself
 * decisive, so lookups never read it.
 */
public class CachedSlice<SliceSpecifierType extends SliceBase> implements SliceMetaData<SliceSpecifierType> {

    /** fixed estimate of the object and its fields */
    private static final long OBJECT_SIZE = 64;

    // the slice's own file, null when the slice lies inside a mega-slice file
    private final Path path;
    private final SliceSpecifierType specifier;
    // found in the primary directory (or in a compressed mega-slice)
    private final boolean primary;
    private final boolean conditional;
    private final boolean missing;
    /**
     * The cache generation of the last use; a newer use makes a new entry through withGeneration
     * instead of changing this value.
     */
    private final int generation;
    private final OffsetTable pageOffsets;
    // shared between the generations of the same slice
    private final byte[][] pages;

    /**
     * A slice inside a mega-slice file; its page offsets are relative to the slice's start there.
     */
    public CachedSlice(SliceSpecifierType specifier, boolean primary, boolean conditional, int generation, int pageTotal, OffsetTable pageOffsets) {
        this(null, specifier, primary, conditional, generation, pageTotal, pageOffsets);
    }

    /**
     * A slice read from its own file.
     */
    public CachedSlice(Path path, SliceSpecifierType specifier, boolean primary, boolean conditional, int generation, int pageTotal, OffsetTable pageOffsets) {
        // Allocates one empty slot per page; every index later passed to getCachedPage or
        // putCachedPage must lie below pageTotal, or the array access throws
        // ArrayIndexOutOfBoundsException.
        this(path, specifier, primary, conditional, false, generation, pageOffsets, new byte[pageTotal][]);
    }

    /**
     * The placeholder for a slice without file.
     */
    public CachedSlice(boolean missing) {
        // Leaves the specifier, the offsets and the page array null, so getCachedPage returns
        // null, getPageCount is 0 and getMemorySize is only OBJECT_SIZE; putCachedPage must not be
        // called on it.
        this(null, null, false, false, missing, 0, null, null);
    }

    private CachedSlice(Path path, SliceSpecifierType specifier, boolean primary, boolean conditional, boolean missing,
                        int generation, OffsetTable pageOffsets, byte[][] pages) {
        this.path = path;
        this.specifier = specifier;
        this.primary = primary;
        this.conditional = conditional;
        this.missing = missing;
        this.generation = generation;
        this.pageOffsets = pageOffsets;
        this.pages = pages;
    }

    /**
     * The same slice, pages included, in another generation.
     */
    public CachedSlice<SliceSpecifierType> withGeneration(int generation) {
        // Passes the same pages array instead of copying it, so a page stored through either entry
        // is seen by both; only the generation differs.
        return new CachedSlice<>(path, specifier, primary, conditional, missing, generation, pageOffsets, pages);
    }

    public int getGeneration() {
        return generation;
    }

    public Path getPath() {
        return path;
    }

    public OffsetTable getPageOffsets() {
        return pageOffsets;
    }

    public byte[] getCachedPage(int index) {
        // Returns null both for a page not yet loaded and for the placeholder, which has no page
        // array.
        return pages == null ? null : pages[index];
    }

    public void putCachedPage(int index, byte[] page) {
        // Replaces any page already held at that index; no size is tracked here, since
        // getMemorySize recounts every time it is called.
        pages[index] = page;
    }

    /**
     * Number of decoded pages held.
     */
    public int getPageCount() {
        // Scans every slot, so the cost grows with the page total rather than with the pages
        // actually loaded.
        int count = 0;
        if (pages != null) {
            for (byte[] page : pages) {
                if (page != null) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Estimated bytes held: the object, the offset table, the page table and the decoded pages.
     */
    public long getMemorySize() {
        long size = OBJECT_SIZE;
        if (pageOffsets != null) {
            size += pageOffsets.size();
        }
        if (pages != null) {
            // The page table costs one reference per slot whether filled or not: a slice of 100
            // pages with 3 loaded counts 100 references plus the 3 byte arrays.
            size += MemoryFunctions.referenceArraySize(pages.length);
            for (byte[] page : pages) {
                if (page != null) {
                    size += MemoryFunctions.byteArraySize(page);
                }
            }
        }
        return size;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isConditional() {
        return conditional;
    }

    @Override
    public SliceSpecifierType getSpecifier() {
        return specifier;
    }

    @Override
    public boolean isDecisive() {
        // Only a placeholder built with missing true is decisive; the constructors for slices with
        // data always pass false.
        return missing;
    }

    @Override
    public boolean isComplete() {
        // Completeness follows the conditional flag alone, so a non-conditional slice is never
        // reported complete here.
        return conditional;
    }
}
