/*
 * Loads a book's archive search index fully into memory and answers name lookups over it. open
 * reads the sorted name column and then, in the same order, one entry list per name. indexOf and
 * lowerBound binary-search the names, and filterBySide turns chosen name positions into archive
 * rows. The two arrays are parallel, so entries[i] belongs to names[i], and rows are checked
 * against the summaries' row count taken before reading.
 */
package JalbeVio.OpeningBook.archive;

import JalbeVio.OpeningBook.RowSource;
import JalbeVio.OpeningBook.search.ArchiveIndex;
import JalbeVio.OpeningBook.search.NameFolding;
import JalbeVio.OpeningBook.search.Side;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntAVLTreeSet;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * The archive search index of a book, read from its two content files. The keys file holds the
 * count of names, then the folded player names in ascending order; the values file holds, for
 * each name in the same order, the count of its entries and the entries, each the archive row
 * shifted left by two with bit 0 set when the player had white and bit 1 when black.
 */
public final class ArchiveIndexFile implements ArchiveIndex, AutoCloseable {

    private final String[] names;
    private final int[][] entries;

    private ArchiveIndexFile(String[] names, int[][] entries) {
        this.names = names;
        this.entries = entries;
    }

    /**
     * Reads both files and checks them against the summaries: names ascending, rows inside the
     * archive and ascending within a name.
     */
    public static ArchiveIndexFile open(Path keys, Path values, RowSource summaries) throws IOException {
        int rowCount = summaries.rowCount();
        String[] names;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(Files.newInputStream(keys)))) {
            int count = in.readInt();
            // A readUTF string costs at least two length bytes, so larger counts are refused
            // before allocating.
            if (count < 0 || count > Files.size(keys) / 2)
                throw new IOException("invalid archive name count " + count + " in " + keys);
            names = new String[count];
            for (int i = 0; i < count; i++) {
                names[i] = in.readUTF();
                // Names must be strictly ascending because the lookups below rely on binary
                // search; a repeated name also fails here.
                if (i > 0 && names[i - 1].compareTo(names[i]) >= 0)
                    throw new IOException("archive names are not ascending in " + keys + " at " + i);
            }
        }
        int[][] entries = new int[names.length][];
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(Files.newInputStream(values)))) {
            long fileInts = Files.size(values) / Integer.BYTES;
            for (int i = 0; i < names.length; i++) {
                int count = in.readInt();
                if (count < 0 || count > fileInts)
                    throw new IOException("invalid archive row count " + count + " in " + values);
                int[] list = new int[count];
                for (int k = 0; k < count; k++) {
                    list[k] = in.readInt();
                    // The unsigned shift drops the two side bits and cannot turn negative.
                    // Example: entry 22 is row 5 with bit 1 set, meaning the player had black.
                    int row = list[k] >>> 2;
                    // Rows must rise strictly within a name, so a name lists each row at most
                    // once.
                    if (row >= rowCount || (k > 0 && row <= (list[k - 1] >>> 2)))
                        throw new IOException("archive row " + row + " out of order or outside the archive in " + values);
                }
                entries[i] = list;
            }
            // Any byte left after the last name's list makes the open fail.
            if (in.read() != -1)
                throw new IOException("trailing archive index data in " + values);
        }
        return new ArchiveIndexFile(names, entries);
    }

    @Override
    public int size() {
        return names.length;
    }

    @Override
    public int indexOf(String folded) {
        int position = Arrays.binarySearch(names, folded);
        // A miss always yields -1, not the insertion point that binarySearch encodes.
        return position >= 0 ? position : -1;
    }

    @Override
    public int lowerBound(String folded) {
        int position = Arrays.binarySearch(names, folded);
        // Decodes binarySearch's -(insertion point) - 1 on a miss. Example: names adams, carlsen
        // and the text b give -2, so position 1.
        return position >= 0 ? position : -position - 1;
    }

    @Override
    public boolean startsWithAt(int position, String folded) {
        return NameFolding.hasFoldedPrefix(names[position], folded);
    }

    @Override
    public boolean containsAt(int position, String folded) {
        return NameFolding.containsFolded(names[position], folded);
    }

    @Override
    public IntArrayList filterBySide(IntArrayList positions, Side side) {
        // A sorted set merges rows from several names and drops duplicates, so the returned list
        // is ascending and distinct.
        IntAVLTreeSet rows = new IntAVLTreeSet();
        for (int i = 0; i < positions.size(); i++) {
            for (int entry : entries[positions.getInt(i)]) {
                boolean white = (entry & 1) != 0;
                boolean black = (entry & 2) != 0;
                // An entry with both bits set passes when either side is allowed.
                if ((white && side.allowsWhite()) || (black && side.allowsBlack()))
                    rows.add(entry >>> 2);
            }
        }
        return new IntArrayList(rows);
    }

    @Override
    public void close() {
        // Everything is held in memory; nothing stays open.
    }
}
