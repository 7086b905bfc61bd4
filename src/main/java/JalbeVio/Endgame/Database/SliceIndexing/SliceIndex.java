/*
 * Reads and writes a slice container, which begins with a header: an int count, then one int slice
 * number and one long offset per slice. The slice data follows back to back. Stored offsets are
 * relative to the end of the header, so readers add the header size first. load turns the header
 * into an array indexed by slice number, and parseEntries turns it into start and end ranges.
 * writeMegaslice writes the header through writeHeader and then appends the slice files in the
 * same order.
 */
package JalbeVio.Endgame.Database.SliceIndexing;

import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceFilter;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.FileHandling.FileNames;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.IOUtils;

public class SliceIndex {
    public int sliceIndex;
    /**
     * Absolute offsets indexed by slice number; -1 marks a slice that the header did not list.
     */
    public long[] offsets;
    public Path path;
    public boolean compressed;

    private SliceIndex(GameType gameType, int slicekey, boolean compressed, Path container) {
        this.sliceIndex = slicekey;
        this.compressed = compressed;
        path = container;
        // One entry for each slice number from 0 to getGroupSize(slicekey); all are -1 until load
        // fills the listed ones.
        offsets = new long[gameType.getProperties().getGroupSize(slicekey)+1];
        Arrays.fill(offsets, -1);
    }

    public static SliceIndex load(GameType gameType, int slicekey, boolean compressed, Path container) {
        // The index file is named by the slice key plus the extension inside the container, and
        // the instance keeps this file path rather than the container.
        Path index = container.resolve(slicekey+ SliceBase.getExtension());
        SliceIndex ret = new SliceIndex(gameType, slicekey, compressed,index);
        try {
            File idxFile = index.toFile();
            FileInputStream istream = new FileInputStream(idxFile);
            DataInputStream reader = new DataInputStream(new BufferedInputStream(istream));
            int count= reader.readInt();
            // Header size is 4 bytes for the count plus 12 per entry. With count 3 it is 40, so a
            // stored offset of 0 becomes 40.
            long baseOffset = count*(4+8)+4;
            for (int i = 0; i < count; i++) {
                int slice = reader.readInt();
                long offset = reader.readLong()+baseOffset;
                // Slice numbers from the file index the array directly, so each must be below
                // getGroupSize + 1.
                ret.offsets[slice] = offset;
            }
            reader.close();
        } catch (IOException e) {
            throw new CommonException("unable to read from file: "+index, e);
        }
        return ret;
    }

    public static ArrayList<SliceEntry> loadAll(Path path) {
        try {
            File mainFile = path.toFile();
            RandomAccessFile reader = new RandomAccessFile(mainFile, "rw");
            ArrayList<SliceEntry> ret = SliceIndex.parseEntries(reader, reader.length());
            reader.close();
            return ret;
        } catch (IOException e) {
            throw new RuntimeException("unable to load indexing",e);
        }
    }

    public static ArrayList<SliceEntry> parseEntries(DataInput reader, long totalLength) {
        ArrayList<SliceEntry> ret = new ArrayList<SliceEntry>();
        try {
            int count = reader.readInt();
            long baseOffset = count*(4+8)+4;
            // The first pair is read ahead so that each entry can take the next entry's offset as
            // its end, and the file length ends the last entry.
            int nextSlice = reader.readInt();
            long offset = reader.readLong()+baseOffset;
            for (int i = 1; i < count; i++) {
                int slice = nextSlice;
                nextSlice = reader.readInt();
                long endpoint = reader.readLong()+baseOffset;
                ret.add(new SliceEntry(slice, offset, endpoint));
                offset = endpoint;
            }
            // Example: count 2 with stored offsets 0 and 500 gives a base of 28 and the entries
            // (first, 28, 528) and (second, 528, totalLength).
            ret.add(new SliceEntry(nextSlice, offset, totalLength));
        } catch (IOException e) {
            String message = "unable to load indexing"+e.getMessage();
            throw new RuntimeException(message);
        }
        return ret;
    }

    public long getOffset(int slice) {
        // Returns -1 for a slice missing from the header; a slice number beyond the array throws.
        return offsets[slice];
    }

    public static void writeMegaslice(Path intermediate, Path destination, SliceFilter filter) {
        File sourceFile = intermediate.toFile();
        File [] files = sourceFile.listFiles();
        ArrayList<File> sources = new ArrayList<>();
        // Only accepted files are used, in listFiles order. That one list drives both the header
        // and the copying, so their orders agree.
        for (File file : files) {
            if (filter.accept(file, file.getName())) {
                sources.add(file);
            }
        }
        try {
            Path dest = destination.resolve(intermediate.getFileName()+SliceBase.getExtension());
            File destFile = dest.toFile();
            // An existing destination file counts as done, so nothing is rewritten.
            if (destFile.exists())
                return;
            FileOutputStream ostream = new FileOutputStream(destFile);
            DataOutputStream output = new DataOutputStream(new BufferedOutputStream(ostream));
            // Set only after both streams have closed. On any earlier failure the finally block
            // closes the file stream and deletes the partial file, so a later call does not find
            // it and skip.
            boolean written = false;
            try {
                writeHeader(sources.toArray(new File[0]), output);
                for (File source : sources) {
                    try (BufferedInputStream istream = new BufferedInputStream(new FileInputStream(source))) {
                        IOUtils.copy(istream, output);
                    }
                }
                output.close();
                ostream.close();
                written = true;
            } finally {
                if (!written) {
                    IOUtils.closeQuietly(ostream);
                    destFile.delete();
                }
            }
        } catch (IOException e) {
            throw new CommonException("unable to write megaslice",e);
        }
    }

    /**
     * @param outArray slice files, named by their slice number
     * @param ostream receives the slice number and offset of each file
     */
    public static void writeHeader(File[] outArray, DataOutputStream ostream) {
        // Offsets count from the end of the header: files of 100 and 250 bytes get offsets 0 and
        // 100.
        long offset = 0;
        try {
            ostream.writeInt(outArray.length);
            for (File file : outArray) {
                String name = FileNames.getBaseName(file);
                // The base name must be a decimal int; a NumberFormatException is not caught here.
                int slice = Integer.parseInt(name);
                ostream.writeInt(slice);
                ostream.writeLong(offset);
                offset += file.length();
            }
        } catch (IOException e) {
            throw new CommonException("error while saving indexing",e);
        }
    }


    public long memorySize() {
        // Rough estimate: 40 fixed bytes, two per path character and eight per offset.
        long base = 40;
        base += path.toString().length()*2;
        return base + offsets.length*8;
    }
}
