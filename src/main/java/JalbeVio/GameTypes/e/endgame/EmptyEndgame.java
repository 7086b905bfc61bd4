/*
 * Implements every SliceBase query with a neutral answer: zero for all sizes, counts, indexes,
 * number and flags, false for compression, and null for the slice, resolved paths, file name and
 * description, so it describes a slice with nothing in it.
 */
package JalbeVio.GameTypes.e.endgame;

import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceInfo;
import JalbeVio.GameRecord.Position.GamePosition;

import java.nio.file.Path;

/**
 * An endgame slice without positions, files or description.
 */
public class EmptyEndgame extends SliceBase {
    public EmptyEndgame() {}

    @Override public int getFrontSize() { return 0; }
    @Override public int getBackSize() { return 0; }
    @Override public int getFrontCount() { return 0; }
    @Override public int getBackCount() { return 0; }
    @Override public int getPositionIndex(int back, GamePosition position) { return 0; }

    @Override
    public SliceBase getSlice() {
        return null;
    }

    @Override
    public int getPositionCount() { return 0; }

    @Override
    public int getPositionTotal() { return 0; }

    @Override
    public int getNumber() { return 0; }

    @Override
    public int getFlags() { return 0; }

    @Override
    public boolean isCompressed() { return false; }

    @Override
    public Path resolvePrimary(Path path) {
        return null;
    }

    @Override
    public Path resolveSecondary(Path path) {
        return null;
    }

    @Override
    public Path resolveFile(Path path) {
        return null;
    }

    @Override
    public String getFileName() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    /**
     * Reports every comparison as equal, so this slice never orders before or after anything.
     */
    @Override
    public int compareTo(Object o) {
        return 0;
    }

    /**
     * Passes on whatever getSlice returns, which here is null, so callers get no SliceInfo back.
     */
    @Override
    public SliceInfo toInfo() {
        return getSlice();
    }
}
