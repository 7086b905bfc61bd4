/*
 * Bundles three loading flags (memory efficiency, dumping the database on load, copying slices to
 * RAM) and offers three preset combinations of them.
 */
package JalbeVio.Endgame;

public class MemoryStrategy {
    public boolean memoryEfficient;
    public boolean dumpDatabaseOnLoad;
    public boolean copySliceToRam;

    public MemoryStrategy(boolean memoryEfficient, boolean dumpDatabaseOnLoad, boolean copySliceToRam) {
        this.memoryEfficient = memoryEfficient;
        this.dumpDatabaseOnLoad = dumpDatabaseOnLoad;
        this.copySliceToRam = copySliceToRam;
    }

    /**
     * The presets are shared instances with public mutable fields, so a change to one of their
     * flags is seen by every holder of that preset.
     */
    public static MemoryStrategy EFFICIENT_DUMP = new MemoryStrategy(true, true, false);
    public static MemoryStrategy DUMP_ON_LOAD = new MemoryStrategy(false, true, false);
    public static MemoryStrategy COPY_TO_RAM = new MemoryStrategy(false, false, true);

    @Override
    public String toString() {
        return "MemoryStrategy{" +
                "memoryEfficient=" + memoryEfficient +
                ", dumpDatabaseOnLoad=" + dumpDatabaseOnLoad +
                ", copySliceToRam=" + copySliceToRam +
                '}';
    }
}
