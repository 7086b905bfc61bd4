/*
 * Maps game results to raw byte codes and finds slice files on disk. loadSlices loads every
 * numerically named file in the set's search directories as the SliceIndex of that slice number
 * and marks the set verified; when none loads, it accepts a .db file in a subdirectory or fails.
 * firstMissingPath probes the two root folders for each supported slice and its paired slice, in
 * the order candidatePaths builds.
 */
package JalbeVio.Endgame.Database;

import JalbeVio.Endgame.Database.SliceIndexing.SliceIndex;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.Folders;
import JalbeVio.Endgame.files.SliceFiles;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.PositionNumbering;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Functions.Logger2;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.filefilter.DirectoryFileFilter;
import org.apache.commons.io.filefilter.FileFileFilter;

public class DatabaseFiles {

    /**
     * Drawn is tested first and gives 3, unknown gives 0, and anything else throws. A white win
     * gives 1 at the final position and 2 otherwise, and a black win the reverse, so codes 1 and 2
     * each stand for either side depending on the flag.
     */
    public static byte rawValueOf(GameResult r, boolean isFinalPosition) {
        if (r.isDrawn()) {
            return 3;
        }
        if (r.isWhite()) {
            return isFinalPosition ? (byte) 1 : (byte) 2;
        }
        if (r.isBlack()) {
            return isFinalPosition ? (byte) 2 : (byte) 1;
        }
        if (r.isUnknown()) {
            return 0;
        }
        throw new CommonException("Illegal raw value");
    }

    public static SliceIndex[] loadSlices(SliceFiles pathSet, Options options, GameType gameType) {
        SliceIndex[] result = new SliceIndex[gameType.getProperties().getSliceCount()];
        // Directories are scanned in order and a slot already filled is not reloaded, so the first
        // directory holding a slice number supplies it; the boolean tells the loader whether that
        // directory is the root2 path.
        for (Path directory : pathSet.searchPaths) {
            File[] files = directory.toFile().listFiles((java.io.FileFilter) FileFileFilter.INSTANCE);
            if (files != null) {
                for (File file : files) {
                    // A non-integer name, a number outside the slice count, or a failing load
                    // lands in the catch and only logs; verified is set for any in-range file,
                    // even one whose slot was already filled.
                    try {
                        int index = Integer.parseInt(FileNames.getBaseName(file));
                        if (result[index] == null) {
                            result[index] = SliceIndex.load(gameType, index, directory.equals(pathSet.root2Path), directory);
                        }
                        pathSet.verified = true;
                    } catch (Exception e) {
                        Logger2.warn("Ignoring: " + file);
                    }
                }
            }
        }
        if (pathSet.verified || options == Options.none || pathSet.preferStripped) {
            return result;
        }
        // Only the first entry listFiles returns is examined in each search path, and
        // File.listFiles promises no order; since no load succeeded, the array returned here holds
        // only nulls.
        for (Path directory : pathSet.searchPaths) {
            // No slice files were found; accept a first subdirectory that holds a .db file instead.
            File[] dirs = directory.toFile().listFiles((java.io.FileFilter) DirectoryFileFilter.DIRECTORY);
            if (dirs != null && dirs.length != 0) {
                File[] files = dirs[0].listFiles((java.io.FileFilter) FileFileFilter.INSTANCE);
                if (files != null && files.length >= 1) {
                    for (File file : files) {
                        if (FileNames.getExtension(file).equals("db")) {
                            return result;
                        }
                    }
                }
            }
        }

        throw new CommonException("trying to setup database with no megaslices and no slice directories");

    }

    /**
     * Returns the first candidate file of the first supported slice for which
     * neither the slice nor its paired slice exists in either slice directory,
     * or {@code null} when every supported slice is present or the options
     * select no format.
     */
    public static Path firstMissingPath(Path base, Options options, List<Integer> sliceList, PositionNumbering numbering) {
        if (options.getFormat() == Options.none.getFormat()) {
            return null;
        }
        for (int i : sliceList) {
            if (!options.supportsSlice(i)) {
                continue;
            }
            // Example: for slice 5 paired with slice 7, the probes are root2 then root1 for 5,
            // then root2 then root1 for 7, and the slice counts as present if any one exists.
            int k = numbering.pairedIndex(i);
            boolean found = false;
            List<Path> candidates = candidatePaths(base, i);
            candidates.addAll(candidatePaths(base, k));
            for (Path candidate : candidates) {
                if (candidate.toFile().exists()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // The reported path is always the root2 file of slice i itself.
                return candidates.getFirst();
            }
        }
        return null;
    }

    private static List<Path> candidatePaths(Path base, int slice) {
        List<Path> result = new ArrayList<>();
        result.add(FileNames.resolve(base, new String[]{Folders.ROOT2_DIR, slice + SliceBase.getExtension()}));
        result.add(FileNames.resolve(base, new String[]{Folders.ROOT1_DIR, slice + SliceBase.getExtension()}));
        return result;
    }
}
