/*
 * Holds one page's bookkeeping: its optional file and name, the slice table that sizes it, and a
 * values array with one long per table index from zero to getMaxIndex. The first two constructors
 * size the array from the table, and the third builds a table-less page with an empty array. Once
 * stripped is set, estimateSize and countUsedValues ignore values.
 */
package JalbeVio.Endgame.Database.Page;

import CommonLibrary.Functions.MemoryFunctions;

import java.io.RandomAccessFile;

public class PageData {
    /**
     * The masks match pack's layout: indexMask covers 31 bits, blockMask 26 and bitMask 6, so
     * index sits in bits 0-30, block in 31-56, bit in 57-62 and a flag in bit 63.
     */
    public static long indexMask = 2147483647L;
    public static long blockMask = 67108863L;
    public static long bitMask = 63L;
    RandomAccessFile file;
    String name;
    JalbeVio.Endgame.files.SliceBase<?, ?> table;
    public long[] values;
    byte kind;
    boolean stripped;
    boolean readOnly;

    public PageData(RandomAccessFile file, String name, JalbeVio.Endgame.files.SliceBase<?, ?> table, boolean readOnly, byte kind) {
        this.file = file;
        this.name = name;
        this.table = table;
        this.kind = kind;
        stripped = false;
        this.readOnly = readOnly;
        values = new long[table.getMaxIndex() + 1];
    }

    public PageData(JalbeVio.Endgame.files.SliceBase<?, ?> table, boolean readOnly, byte kind) {
        this.table = table;
        this.kind = kind;
        stripped = false;
        this.readOnly = readOnly;
        values = new long[table.getMaxIndex() + 1];
    }

    /**
     * Builds a page with no file, name or table, so its values array is empty.
     */
    public PageData(boolean stripped, byte kind) {
        this.stripped = stripped;
        this.kind = kind;
        values = new long[0];
    }

    // Sets the top bit and packs bit, block and index into one long.
    public static long pack(long index, long block, long bit) {
        // Inputs are not masked, so fields stay apart only when each fits its mask; pack(5, 2, 1)
        // is the top bit plus 1<<57 plus 2<<31 plus 5.
        return 0b1000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000L
        | (bit << 57) | (block << 31) | index;
    }

    public long estimateSize() {
        long constantFields = 128;
        // A null name or table counts as 8 bytes; otherwise two bytes per character plus 16.
        long fileSize = name == null ? 8 : name.length() * 2 + 16;
        long tableSize = table == null ? 8 : table.getPositionCount();
        long valuesSize =  stripped ? 0 : MemoryFunctions.longArraySize(values.length);
        return valuesSize + constantFields + fileSize + tableSize;
    }

    public int countUsedValues() {
        int used = 0;
        if (!stripped) {
            for (long value : values) {
                if (value != 0) {
                    used++;
                }
            }
        }
        return used;
    }
}
