package JalbeVio;

/** A name source without rows: every lookup misses. */
final class EmptyNameSource implements NameSource {
    @Override
    public int indexOf(String name) {
        // Every name misses, so build keeps all names in extraNames.
        return -1;
    }

    @Override
    public String nameAt(int row) {
        return null;
    }

    @Override
    public int rowCount() {
        return 0;
    }
}
