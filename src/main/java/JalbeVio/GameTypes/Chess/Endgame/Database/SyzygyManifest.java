package JalbeVio.GameTypes.Chess.Endgame.Database;

import JalbeVio.GameTypes.Chess.Endgame.CompleteDatabaseSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the Syzygy tablebase files for each {@link CompleteDatabaseSelection} variant.
 *
 * <p>The file lists live in {@code syzygy-*.manifest} resources next to this class, one entry
 * per line as {@code filename<TAB>bytes}. {@link ManifestGroup} loads those resources lazily on
 * first access and treats them as immutable after that.</p>
 */
public final class SyzygyManifest {

    private SyzygyManifest() {
    }

    /** All WDL files of a given variant. */
    public static List<ManifestEntry> forVariant(CompleteDatabaseSelection selection) {
        return forVariant(selection, false);
    }

    /**
     * All files of a given variant. DTZ (.rtbz) files are included only when
     * {@code includeDtz} is set.
     */
    public static List<ManifestEntry> forVariant(CompleteDatabaseSelection selection, boolean includeDtz) {
        ArrayList<ManifestEntry> files = new ArrayList<ManifestEntry>();
        // Any selection other than fourPiece, sixPiece or eightPiece yields an empty list. All
        // three of these start with the 3-4-5 files.
        if (selection == CompleteDatabaseSelection.fourPiece
            || selection == CompleteDatabaseSelection.sixPiece
            || selection == CompleteDatabaseSelection.eightPiece) {
            appendRtbFiles(files, ManifestGroup.SYZYGY_345.getEntries(), includeDtz);
        }
        if (selection == CompleteDatabaseSelection.sixPiece
            || selection == CompleteDatabaseSelection.eightPiece) {
            appendRtbFiles(files, ManifestGroup.SYZYGY_6WDL.getEntries(), includeDtz);
            // The 6-DTZ group is added only with includeDtz. Passing true keeps both its .rtbw and
            // its .rtbz files.
            if (includeDtz) {
                appendRtbFiles(files, ManifestGroup.SYZYGY_6DTZ.getEntries(), true);
            }
        }
        return files;
    }

    private static void appendRtbFiles(List<ManifestEntry> out, List<ManifestEntry> src,
                                       boolean includeDtz) {
        // Keeps manifest order. Files ending in anything other than .rtbw or .rtbz are always
        // dropped.
        for (ManifestEntry rec : src) {
            if (rec.fileName().endsWith(".rtbw")
                || (includeDtz && rec.fileName().endsWith(".rtbz"))) {
                out.add(rec);
            }
        }
    }
}
