/*
 * Holds, for each slice, what SliceCache needs to find its pages: the specifier, the page index,
 * the file name and the flags value, built only through the two create factories. A null page
 * index makes isDecisive true, and isComplete follows the conditional flag. memorySize gives the
 * estimate the cache uses for its accounting, made of a fixed object cost, the file name's
 * characters and the page index's own size.
 */
package JalbeVio.Endgame.Database.Slices;

import JalbeVio.Endgame.Database.Page.PageIndexing.PageIndex;
import JalbeVio.Endgame.Database.SliceMetaData;
import JalbeVio.Endgame.files.SliceBase;

/**
 * Slice metadata as SliceCache keeps it for the page cache: where the slice's pages lie in its
 * file. A slice whose first byte is 0 is stored in the rotated (conditional) layout, one page per
 * lower value, and is addressed as a complete slice. A slice made from the specifier alone has no
 * file and reports itself decisive, so lookups never read its pages.
 */
public class SliceData<SliceSpecifierType extends SliceBase> implements SliceMetaData<SliceSpecifierType> {

    /** fixed estimate of the object and its fields */
    private static final int OBJECT_SIZE = 64;

    private final SliceSpecifierType specifier;
    private final PageIndex pageIndex;
    private final int flags;
    private final String fileName;
    private final boolean conditional;
    private final boolean primary;

    private SliceData(SliceSpecifierType specifier, PageIndex pageIndex, int flags, String fileName,
                      boolean conditional, boolean primary) {
        this.specifier = specifier;
        this.pageIndex = pageIndex;
        this.flags = flags;
        this.fileName = fileName;
        this.conditional = conditional;
        this.primary = primary;
    }

    /**
     * A slice without file.
     */
    public static <S extends SliceBase> SliceData<S> create(S specifier) {
        // Gives a null page index and file name and zero flags, so isDecisive is true and
        // memorySize counts only OBJECT_SIZE.
        return new SliceData<>(specifier, null, 0, null, false, false);
    }

    /**
     * A slice read from a file: flags is the highest page number, so the page index holds flags + 2
     * offsets.
     */
    public static <S extends SliceBase> SliceData<S> create(S specifier, PageIndex pageIndex, int flags, String fileName,
                                                            boolean conditional, boolean primary) {
        // Example: flags 5 means pages 0 through 5, six pages, whose start and end boundaries take
        // 7 offsets in the page index.
        return new SliceData<>(specifier, pageIndex, flags, fileName, conditional, primary);
    }

    public PageIndex getPageIndex() {
        return pageIndex;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Highest slot of a page of a complete slice: the specifier's maximum index.
     */
    public int getBaseValue() {
        // Read from the specifier on every call rather than stored.
        return specifier.getMaxIndex();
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
        // Decisive whenever the page index is null, whichever factory built the object.
        return pageIndex == null;
    }

    @Override
    public boolean isComplete() {
        return conditional;
    }

    /**
     * Estimated bytes held outside the shared page index window.
     */
    public int memorySize() {
        int size = OBJECT_SIZE;
        if (fileName != null) {
            // Counts two bytes per char of the file name, so a 20-character name adds 40.
            size += fileName.length() * 2;
        }
        if (pageIndex != null) {
            size += pageIndex.size();
        }
        return size;
    }
}
