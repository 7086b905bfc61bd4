/*
 * Walks the slices of every mega slice the options select, yielding the matching input and output
 * files for each. The constructor filters mega slice ids and opens the first through reset, which
 * also decides whether missing output subdirectories are created. advance steps through each mega
 * slice's slice list before opening the next. hasNext itself advances and next only returns that
 * entry, so each hasNext call consumes one entry.
 */
package JalbeVio.Endgame.Database;

import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeProperties;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.FileHandling.FileNames;

import java.io.File;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;

public class SliceIterator implements Iterable<SliceFileSet>, Iterator {
    GameType gameType;
    GameTypeProperties sliceScheme;
    Path inputDir;
    Path outputDir;
    SliceFileSet currentEntry;

    List<Integer> megaSliceIds;
    int megaSlice;
    int megaIndex;
    int sliceIndex;
    boolean createDirs;

    List<SliceBase> sliceSpecs;

    public SliceIterator(GameType gameType, Path inputDir, Path outputDir, Options options) {
        this.gameType = gameType;
        this.sliceScheme = gameType.getProperties();

        this.inputDir = inputDir;
        this.outputDir = outputDir;

        megaSliceIds = sliceScheme.filterSlices(options);
        // reset runs before the directory checks, so a missing input directory is first reported
        // by openMegaSlice as a missing mega slice directory, and an empty id list fails on its
        // get(0).
        reset(false);

        if (!FileNames.resolve(inputDir, new String[0]).toFile().exists()) {
            throw new CommonException("Unable to find input directory: " + inputDir);
        }
        if (!FileNames.resolve(outputDir, new String[0]).toFile().exists()) {
            throw new CommonException("unable to find output directory: " + outputDir);
        }

    }

    /**
     * Rewinds to the first slice of the first mega slice; with true, each mega slice's output
     * subdirectory is created when it is opened.
     */
    public void reset(boolean createDirectories) {
        createDirs = createDirectories;
        megaIndex = 0;
        sliceIndex = 0;
        openMegaSlice();
    }

    public boolean hasNext() {
        currentEntry = advance();
        return currentEntry != null;
    }

    public SliceFileSet current() {
        return currentEntry;
    }

    public SliceFileSet advance() {
        while (megaIndex < megaSliceIds.size()) {
            // The inner loop returns on its first pass, handing out one slice per call; a mega
            // slice with no slices falls through to the next.
            while (sliceIndex < sliceSpecs.size()) {
                SliceBase slice = sliceSpecs.get(sliceIndex);
                ++sliceIndex;
                return entryFor(slice);
            }
            sliceIndex = 0;
            ++megaIndex;
            if (megaIndex < megaSliceIds.size()) {
                openMegaSlice();
            }
        }
        return null;
    }
    public boolean isSkippedSlice(int sliceId) {
        return false;
    }

    public boolean isSkippedMegaSlice(int megaId) {
        return false;
    }

    private SliceFileSet entryFor(SliceBase slice) {
        Path input = slice.resolveFile(inputDir);
        Path output = slice.resolveFile(outputDir);
        File inputFile = input.toFile();
        File outputFile = output.toFile();
        // A missing input file throws, while a missing output file is only recorded.
        if (!inputFile.exists()) {
            throw new IllegalStateException("Missing file: " + input);
        }
        boolean outputExists = outputFile.exists();
        return new SliceFileSet(inputFile, outputFile, slice, outputExists);
    }

    private void openMegaSlice() {
        megaSlice = megaSliceIds.get(megaIndex);
        sliceSpecs = sliceScheme.getSliceInfos(megaSlice);
        // Mega slice subdirectories are named by their id in both trees.
        Path outputPath = FileNames.resolve(outputDir, new String[]{"" + megaSlice});
        File directory = outputPath.toFile();
        File inputDirectory = FileNames.resolve(inputDir, new String[]{"" + megaSlice}).toFile();
        if (!inputDirectory.exists()) {
            throw new CommonException("Missing input directory: " + inputDirectory);
        }
        if (createDirs && !directory.exists() && !directory.mkdir()) {
            throw new CommonException("unable to create directory: " + outputPath);
        }
    }

    @Override
    public Iterator<SliceFileSet> iterator() {
        return this;
    }

    @Override
    public Object next() {
        return current();
    }
}
