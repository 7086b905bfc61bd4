package JalbeVio;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

/**
 * The decoded content of a player id index file (see {@link PlayerNameIndex#readIndex}): the row
 * count and name digest of the source it was written against, the sorted ids with their rows, and
 * the ids kept with their own names.
 */
public record PlayerIndexData(int nameCount, byte[] digest, long[] playerIds, int[] rowIndices,
                              Long2ObjectOpenHashMap<String> extraNames) {
}
