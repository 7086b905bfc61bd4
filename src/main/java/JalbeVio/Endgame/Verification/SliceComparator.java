package JalbeVio.Endgame.Verification;

import JalbeVio.Endgame.Database.FileSlices.PagedSliceDatabase;
import JalbeVio.Endgame.Database.SliceIndexing.SliceIndex;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.cursors.LoadMode;
import JalbeVio.Endgame.cursors.PositionCursor;
import JalbeVio.Endgame.cursors.Slice;
import JalbeVio.Endgame.listeners.FullListener;
import JalbeVio.Endgame.listeners.LogSink;
import JalbeVio.Endgame.files.Folders;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceInfo;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;

import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Functions.MathFunctions;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

/**
 * Checks a regenerated slice file against a reference folder, slice by slice. The gameType and
 * indexer fields are used by compareSliceData, not the parameters passed to compareSliceFiles.
 */
public abstract class SliceComparator<PositionType extends GamePosition, SliceSpecifierType extends SliceBase> {

    protected GameType gameType;
    protected PositionIndexer indexer;

    public SliceComparator(GameType gameType, PositionIndexer indexer) {
        this.gameType = gameType;
        this.indexer = indexer;
    }

    /** compare the input slice file against target file by loading the input slice file
     * into memory and comparing it to a slice loaded normally from the target folder **/
    public String compareSliceFiles(GameType gameType, File input, File target, LogSink sink)
    {
        // The file base name must be an integer. A NumberFormatException from parseInt is not
        // caught and propagates to the caller. Returns null on success, otherwise the first error
        // found.
        int megaId = Integer.parseInt(FileNames.getBaseName(input));
        // Compression is inferred only from the parent folder name. A file moved to another folder
        // is read as uncompressed.
        boolean megaCompressed = input.toPath().getParent().getFileName().toString()
                                    .equals(Folders.ROOT2_DIR);
        // variable for holding reference to offset words in memory
        SliceIndex offsetCache;
        // Offsets of every slice inside the mega file, indexed by position total.
        try { offsetCache = SliceIndex.load(gameType, megaId, megaCompressed, input.toPath().getParent());
        } catch (Exception e)
        { return "unable to load mega slice file: " + input.getPath(); }
        // load the slice file
        List<SliceInfo> sliceInfos = gameType.getProperties().getSliceInfos(megaId);

        // Counts finished slices for the progress report.
        int count = 0;
        // for each slice described in the mega slice:
        for (SliceInfo info : sliceInfos)
        {
            //  get the position associated with the slice for which to read from input file).
            int layerId = info.getPositionTotal();
            // check the cached position file
            if (offsetCache.offsets.length <= layerId) return input.getPath() + " has invalid file positions " +
                    offsetCache.offsets.length;

            // Start of this slice inside the input file. The matching target file is read from
            // offset 0.
            long offset = offsetCache.offsets[layerId];
            // path of the matching slice file in the target folder
            File file = target.toPath().resolve("" + megaId).resolve(layerId + ".bin").toFile();
            // compare the slice in the input file against the target slice file
            String error = compareSlicePair(input, offset, file, 0,
                                      info.getIndex(), megaCompressed, gameType);
            // check for an error while comparing
            if (error != null) return error;
            // Progress is reported after each successful slice. For example, 3 of 12 slices gives
            // 25 percent.
            sink.depth(MathFunctions.percent(++count, sliceInfos.size())); }

        // Every slice matched.
        return null;
    }

    /** compare the loaded slice input against the target file specified by the layer upperIndex **/
    private String compareSlicePair(File input, long inputOffset, File target, long targetOffset,
                                    int sliceIndex, boolean megaCompressed, GameType gameType) {
        // get the slice specifier, needed for comparisons and loading the slice
        GameTypeFactory factory = gameType.getFactory();
        // A fresh indexer is built here for the two slices. compareSliceData still walks with the
        // field indexer.
        SliceBase specifier = factory.getSliceSpecifier(sliceIndex);

        // create the indexer for the position piece counts
        PositionIndexer indexer = factory.createIndexer();
        // instruct the indexer to count all the positions in the slice
        indexer.countPositions(specifier);

        // load the input slice
        Slice input_slice = new Slice<>(specifier, input.toPath(), inputOffset,
                false, megaCompressed, true, gameType, indexer);

        // load the target slice
        Slice target_slice = new Slice<>(specifier, target.toPath(), targetOffset,
                false, megaCompressed, true, gameType, indexer);

        // load the two slices into memory
        String error1 = loadSlice(input_slice);
        // Both slices are loaded before either error is checked. The returned text joins both
        // results, null or not.
        String error2 = loadSlice(target_slice);
        // check for error
        if (error1 != null || error2 != null) return error1 + " " + error2;

        // call the routine to compare the data of the two slices
        return megaCompressed ?
                compareSliceSets(input_slice, target_slice, megaCompressed) :
                compareSliceData(input_slice, target_slice);
    }

    /** compare the slice data in memory between two slices.  Returns an error
     *  when the first compare difference is detected **/
    private String compareSliceData(Slice<SliceSpecifierType> slice1, Slice<SliceSpecifierType> slice2)
    {
        // Walks depths from the first unknown one to the maximum, inclusive. Each index up to the
        // position's upper value is compared, and the walk stops at the first mismatch.
        SliceBase target_specifier = slice1.specifier;
        // initialize the starting upperIndex
        int startDepth = indexer.firstUnknownDepth(target_specifier);
        // create position cursor for source slice specifier
        PositionCursor cursor = gameType.getFactory().createCursor(target_specifier);
        // The cursor must first be moved to startDepth, so that next() yields the position for the
        // first depth compared.
        cursor.advance(startDepth);
        // read until finish depth is reached
        for (int depth = startDepth; depth <= target_specifier.getMaxIndex(); ++depth)
        {
            // initialize the position set
            GamePosition position = (GamePosition) cursor.next();
            // get upper index for this piece count
            int maxIndex = indexer.upperValue(position, target_specifier);
            // compare every index up to the upper index
            for (int i = 0; i <= maxIndex; ++i) {
                // get the byte for the position
                String error = compareAt(slice1, slice2, depth, i);
                // Depth is passed as the black index and i as the white index.
                if (error != null) return error; } }
        // success
        return null;
    }

    /** get the values at the provided index and compare **/
    protected String compareAt(Slice<SliceSpecifierType> slice1, Slice<SliceSpecifierType> slice2,
                               int blackIndex, int whiteIndex)
    {
        // -1 also marks a failed read, so a stored byte of -1 is reported as unreadable.
        byte value1 = readValue(slice1, blackIndex, whiteIndex);
        byte value2 = readValue(slice2, blackIndex, whiteIndex);
        // Read failures are reported before value differences, and slice1 before slice2.
        if (value1 == -1) return "unable to read from slice at, black index: " + blackIndex +
                                                                    " , white index: " + whiteIndex;
        if (value2 == -1) return "unable to read from other slice at, black index: " + blackIndex +
                                                               " , white index: " + whiteIndex;
        if (value1 != value2) return "value difference at, black index: " + blackIndex +
                                                        " , white index: " + whiteIndex;
        return null;
    }

    /** read value from the given slice, -1 if fail **/
    private byte readValue(Slice<SliceSpecifierType> slice, int black, int white)
    {
        // read the value from the slice
        try { return slice.getValue(black, white, false); }
        catch (Exception e) {
            // a failed read is reported as -1
            return -1;
        }
    }

    /** initialize the slice file in memory **/
    private String loadSlice(Slice slice)
    {
        // attempt to load the file into memory
        try {slice.loadPages(LoadMode.LOAD_ALL);
        } catch (Exception e) {
            // The exception message becomes the error text and may itself be null.
            return e.getMessage();
        }
        return null;
    }

    /** compare the sets of slices **/
    public abstract String compareSliceSets(
            Slice<SliceSpecifierType> source_slice,
            Slice<SliceSpecifierType> compareSlice,
            boolean compareContext);

    /** compare slice values using the slice context **/
    public abstract String compareWithContext(SliceSpecifierType source,
                                              PagedSliceDatabase db,
                                              Slice<SliceSpecifierType> targetSlice,
                                              Slice<SliceSpecifierType> compareSlice,
                                              int contextIndex,
                                              FullListener listener,
                                              int blackIndex, int whiteIndex,
                                              SliceMode mode);

}
