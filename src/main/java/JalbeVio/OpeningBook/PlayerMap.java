/*
 * Loads the whole player index into a hash map from normalized name to summary positions, then
 * answers lookups from memory. read takes the summary row count first. It then reads every name
 * from the keys file and pairs each in turn with the next position list of the values file, so
 * both files must list names in the same order. openChecked adds range, order and trailing-data
 * checks that openTrusted skips.
 */
package JalbeVio.OpeningBook;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The player index of a book as stored in its two content files. The keys file holds the count
 * of names, then the normalized player names; the values file holds, for each name in the same
 * order, the count of its summary positions and the positions in ascending order.
 */
final class PlayerMap implements IndexStore {

    private final Map<String, int[]> positions;
    private final long bytes;

    private PlayerMap(Map<String, int[]> positions, long bytes) {
        this.positions = positions;
        this.bytes = bytes;
    }

    /** Reads the files of a trusted book without checking the positions against the summaries. */
    static PlayerMap openTrusted(Path keys, Path values, RowSource summaries) throws IOException {
        return read(keys, values, summaries, false);
    }

    /** Reads the files and checks every position: ascending, distinct and inside the summaries. */
    static PlayerMap openChecked(Path keys, Path values, RowSource summaries) throws IOException {
        return read(keys, values, summaries, true);
    }

    private static PlayerMap read(Path keys, Path values, RowSource summaries, boolean check) throws IOException {
        int rowCount = summaries.rowCount();
        String[] names;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(Files.newInputStream(keys)))) {
            int count = in.readInt();
            // Each readUTF string takes at least its two length bytes, so a count above half the
            // file size cannot be real and is refused before the array is allocated.
            if (count < 0 || count > Files.size(keys) / 2)
                throw new IOException("invalid player count " + count + " in " + keys);
            names = new String[count];
            for (int i = 0; i < count; i++)
                names[i] = in.readUTF();
        }
        // Sized at twice the name count to stay under the default load factor while filling.
        Map<String, int[]> positions = new HashMap<>(Math.max(16, names.length * 2));
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(Files.newInputStream(values)))) {
            long fileInts = Files.size(values) / Integer.BYTES;
            for (String name : names) {
                int count = in.readInt();
                // A list cannot hold more ints than the whole file has, which bounds the
                // allocation even when the file is unchecked.
                if (count < 0 || count > fileInts)
                    throw new IOException("invalid position count " + count + " in " + values);
                int[] ids = new int[count];
                for (int k = 0; k < count; k++) {
                    ids[k] = in.readInt();
                    // Example with 100 summary rows: 3, 8, 99 passes; 3, 3 fails as not strictly
                    // ascending; 100 fails as outside the rows.
                    if (check && (ids[k] < 0 || ids[k] >= rowCount || (k > 0 && ids[k] <= ids[k - 1])))
                        throw new IOException("player position " + ids[k] + " out of order or outside the summaries in " + values);
                }
                // A name given twice keeps the later list.
                positions.put(name, ids);
            }
            if (check && in.read() != -1)
                throw new IOException("trailing player index data in " + values);
        }
        // byteSize reports the file sizes as they stood when the index was opened.
        return new PlayerMap(positions, Files.size(keys) + Files.size(values));
    }

    @Override
    public int[] positionsOf(String normalizedName) {
        return positions.get(normalizedName);
    }

    @Override
    public int countOf(String normalizedName) {
        int[] ids = positions.get(normalizedName);
        return ids == null ? 0 : ids.length;
    }

    @Override
    public int size() {
        return positions.size();
    }

    @Override
    public List<String> relatedNames(String normalizedName, RowSource source) {
        // The files keep no original spellings.
        return null;
    }

    @Override
    public long byteSize() {
        return bytes;
    }

    @Override
    public void close() {
    }
}
