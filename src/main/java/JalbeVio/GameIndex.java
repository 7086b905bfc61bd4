package JalbeVio;

import JalbeVio.context.GameContext;

import CommonLibrary.Exceptions.CommonException;

import CommonLibrary.Serialization.BoolSerializer;
import CommonLibrary.Serialization.MappedFile;

import io.netty.buffer.ByteBuf;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import lombok.SneakyThrows;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Index of game entries by name. Supports exact and normalized name lookups and loads single
 * entries from a data file using the stored offsets.
 */
public class GameIndex implements NameSource {

	private static final int cacheCapacity = 512;

	private List<String> names;
	private long[] offsets;
	private Object2IntOpenHashMap<String> nameIndex;
	private byte[] cachedBytes;
	private Path cachedPath;
	private LookupTable cachedLookup;
	private Object2IntOpenHashMap<String> normalizedIndex;
	// Maps a normalized name to an alternative normalized name.
	private ProfileDirectory aliases = ProfileDirectory.empty();
	// Turns a numeric value into a name.
	private PlayerNameIndex playerNames = PlayerNameIndex.empty();
	// Supplies metadata for a record, by id or by name.
	private PlayerDirectory metadataProvider = PlayerDirectory.empty();
	/**
	 * Access-ordered cache holding at most 512 entries. null results are stored too, so a miss is
	 * remembered.
	 */
	private final Map<String, GameInfo> recordCache = new RecordLruCache();
	private final Object lock = new Object();

	/**
	 * Constructs an index over the names of the given entries and builds the indexes.
	 *
	 * @param entries the entries to index.
	 */
	public GameIndex(List<GameInfo> entries) {

		int length = entries.size();
		this.names = new ArrayList<>(length);
		this.nameIndex = new Object2IntOpenHashMap<>(length);
		// Row indices are never negative, so -1 unambiguously means "absent".
		this.nameIndex.defaultReturnValue(-1);

		this.offsets = new long[length];

		for (int i = 0; i < length; i++) {

			GameInfo entry = entries.get(i);
			this.names.add(entry.key);
			// putIfAbsent means a duplicated name always resolves to its first row.
			this.nameIndex.putIfAbsent(entry.key, i);
		}

		rebuildIndex();
	}

	/**
	 * Constructs an empty index.
	 */
	public GameIndex() {

		this.names = new ArrayList<>();
		this.offsets = new long[0];
		this.nameIndex = new Object2IntOpenHashMap<>();
		this.nameIndex.defaultReturnValue(-1);
		rebuildIndex();
	}

	/**
	 * Retrieves the profile for the given key, using a cached lookup when possible.
	 *
	 * @param key the identifier to resolve.
	 * @param context the context supplying the source path and the localization.
	 * @return the profile, or {@code null} when no entry can be loaded.
	 */
	public GameInfo getRecord(String key, GameContext context) {


		synchronized (lock) {

			// Turn a "last, first" key into "first last" before the lookup.
			final String normalizedKey = GameInfo.lastFirstToFirstLast(key);
			GameInfo entry;
			// containsKey rather than a null check on get, so a cached null is honored instead of
			// being reloaded on every call.
			if (recordCache.containsKey(normalizedKey)) {

				entry = recordCache.get(normalizedKey);

			} else {

				// A miss stays cached until setAliases() or readIndex() clears the cache.
				entry = loadRecord(normalizedKey, context.getClockSettings().canonicalProfilesFile());
				recordCache.put(normalizedKey, entry);
			}

			if (entry != null) {

				// localize() changes the cached instance itself. It runs under the lock, but every
				// caller receives that same object.
				entry.localize(context.getLocalization());
			}

			return entry;
		}
	}

	/**
	 * Loads the profile for the given key from the source file.
	 *
	 * @param key the identifier to resolve.
	 * @param path the path of the source file to read.
	 * @return the loaded profile, or {@code null} when unavailable.
	 */
	public GameInfo loadRecord(String key, Path path) {
		final int index = resolveIndex(key);

		if (index < 0) {
			return null;
		}

		return loadRecordAt(index, path);
	}

	/**
	 * Resolves an index by exact name first, then through its normalized form, then through
	 * the alias of the normalized form.
	 *
	 * @param key the display name to resolve.
	 * @return the row index, or -1 when nothing matches.
	 */
	public int resolveIndex(String key) {
		if (key == null) {
			return -1;
		}

		final int exactIndex = nameIndex.getInt(key);
		if (exactIndex >= 0) {
			return exactIndex;
		}

		// The fallback ignores case, accents, punctuation and word order. Example: "The Nations
		// Game" and "Game, the Nations" both become "game nations the".
		final String normalizedKey = TextNormalizer.sortedWords(key);

		if (normalizedKey.isEmpty()) {
			return -1;
		}

		final int normalizedIndex = this.normalizedIndex.getInt(normalizedKey);
		if (normalizedIndex >= 0) {
			return normalizedIndex;
		}

		// The alias value goes straight into normalizedIndex, so the aliases have to already be in
		// sortedWords form.
		final String alias = aliases.profileNameOf(normalizedKey);
		if (alias != null) {
			final int aliasIndex = this.normalizedIndex.getInt(alias);
			if (aliasIndex >= 0) {
				return aliasIndex;
			}
		}

		return -1;
	}

	@Override public int indexOf(String name) {

		if (name == null) {

			return -1;
		}

		final int index = nameIndex.getInt(name);
		return (index >= 0) ? index : -1;
	}

	@Override public int rowCount() {

		return names.size();
	}

	@Override public String nameAt(int row) {

		return (row >= 0 && row < names.size()) ? names.get(row) : null;
	}

	/**
	 * Installs the alias table used by normalized lookups and clears the record cache.
	 *
	 * @param aliases the alias table (empty table for none).
	 */
	public void setAliases(ProfileDirectory aliases) {
		synchronized (lock) {
			this.aliases = (aliases == null) ? ProfileDirectory.empty() : aliases;
			recordCache.clear();
		}
	}

	/**
	 * Installs the name index used by {@link #playerNameOf(long)}.
	 *
	 * @param playerNames the name index (empty for none).
	 */
	public void setPlayerNames(PlayerNameIndex playerNames) {
		this.playerNames = (playerNames == null) ? PlayerNameIndex.empty() : playerNames;
	}

	/**
	 * Installs the record metadata provider.
	 *
	 * @param metadataProvider the provider (empty for none).
	 */
	public void setMetadataProvider(PlayerDirectory metadataProvider) {
		this.metadataProvider = (metadataProvider == null) ? PlayerDirectory.empty() : metadataProvider;
	}

	/**
	 * Returns the name the installed name index gives to a value.
	 *
	 * @param fideId the player id to look up.
	 * @return the name, or {@code null}.
	 */
	public String playerNameOf(long fideId) {
		return playerNames.nameOf(fideId);
	}

	/**
	 * Resolves the metadata for a record, by numeric id first and key second.
	 *
	 * @param entry the profile of the record.
	 * @return the metadata, or {@code null} if nothing specific is available.
	 */
	public RecordMetadata findMetadata(GameInfo entry) {
		if (entry == null) {
			return null;
		}
		final RecordMetadata byId = metadataProvider.findByFideId(entry.numericId);
		if (byId != null) {
			return byId;
		}
		return metadataProvider.findByName(entry.key);
	}

	/**
	 * Rebuilds the normalized name index from the current names.
	 */
	private void rebuildIndex() {

		// Build normalized index
		this.normalizedIndex = new Object2IntOpenHashMap<>(names.size());
		this.normalizedIndex.defaultReturnValue(-1);

		for (int i = 0; i < this.names.size(); i++) {

			String key = this.names.get(i);
			final String normalized = TextNormalizer.sortedWords(key);

			if (!normalized.isEmpty()) {
				// When two names normalize the same way, the first row keeps the normalized key.
				this.normalizedIndex.putIfAbsent(normalized, i);
			}
		}
	}

	/**
	 * Reads and parses the entry for the given line index from the given file.
	 *
	 * @param indexOfLine the zero-based index of the entry to load.
	 * @param path the data file to read.
	 * @return the loaded profile, or {@code null} when unavailable.
	 */
	public GameInfo loadRecordAt(int indexOfLine, Path path) {

		// The cast holds for the default file system, whose byte channels are FileChannels.
		try (FileChannel fileChannel = (FileChannel) Files.newByteChannel(path, StandardOpenOption.READ)) {

			// readRecordAt is @SneakyThrows, so its IOExceptions also reach this catch and become
			// null.
			return readRecordAt(indexOfLine, fileChannel);

		} catch (IOException ignored) {

			return null;
		}
	}

	/**
	 * Returns the list of entry names.
	 *
	 * @return the entry names.
	 */
	public List<String> getNames() {

		return names;
	}

	/**
	 * Returns a copy of the entry names encoded by the lookup table; the encoding is cached.
	 *
	 * @return the encoded cached names.
	 */
	synchronized byte[] getEncodedNames() {
		if (cachedBytes == null) {
			cachedBytes = LookupTable.encode(names);
		}

		// A clone is returned so callers cannot alter the cached encoding.
		return cachedBytes.clone();
	}

	/**
	 * Returns the cached lookup table for the given path, building it when required.
	 *
	 * @param path the source file path used by the lookup table.
	 * @return the cached or newly built lookup table.
	 */
	public synchronized LookupTable getLookup(Path path) {

		if (path == null) {

			throw new IllegalArgumentException("path == null");
		}

		// Normalizing to an absolute path lets different spellings of the same file hit the cache.
		final Path absolutePath = path.toAbsolutePath().normalize();

		if (cachedLookup != null && absolutePath.equals(cachedPath)) {

			return cachedLookup;
		}

		final LookupTable lookup = LookupTable.build(absolutePath, this);

		// A failed build (null) is not cached, so the next call tries again.
		if (lookup != null) {

			cachedPath = absolutePath;
			cachedLookup = lookup;
		}

		return lookup;
	}

	/**
	 * Initializes the index structures from the provided buffer.
	 *
	 * @param buf the serialized index data.
	 */
	public void readIndex(ByteBuf buf) {

		final String[] keys = BoolSerializer.readStringArray(buf);
		final long[] values = BoolSerializer.readLongArray(buf);

		// Every name needs exactly one offset; row i of names pairs with offsets[i].
		if (keys.length != values.length) {

			throw new IllegalArgumentException("The key array and the value array have different lengths (" + keys.length + " and " + values.length + ")");
		}

		// New names invalidate every cache keyed by row or name, so all of them are reset together
		// under the lock.
		synchronized (lock) {
			// List.of makes names immutable and throws NullPointerException if any key is null.
			this.names = List.of(keys);
			this.cachedBytes = null;
			this.cachedPath = null;
			this.cachedLookup = null;
			this.recordCache.clear();
			this.offsets = values;
			this.nameIndex = new Object2IntOpenHashMap<>(keys.length);
			this.nameIndex.defaultReturnValue(-1);

			for (int i = 0; i < keys.length; i++) {

				this.nameIndex.putIfAbsent(keys[i], i);
			}

			rebuildIndex();
		}
	}

	/**
	 * Writes the provided data into the index buffer.
	 *
	 * @param buf the destination buffer.
	 * @param names the names to serialize.
	 * @param offsets the offsets associated with each name.
	 */
	public void writeIndex(ByteBuf buf, List<String> names, long[] offsets) {

		// Names are written before offsets, the order readIndex() reads them in. The arguments are
		// written, not this index's fields.
		BoolSerializer.writeStrings(names, buf);
		final List<Long> longOffsets = new ArrayList<>(offsets.length);
		for (long offset : offsets) {
			longOffsets.add(offset);
		}
		BoolSerializer.writeLongs(longOffsets, buf);
	}

	/**
	 * Computes the serialized size of the current index.
	 *
	 * @return the byte size of the serialized index.
	 */
	public int serializedSize() {

		return computeSerializedSize(this.names, this.offsets);
	}

	/**
	 * Computes the serialized size of the provided index data.
	 *
	 * @param names the names to serialize.
	 * @param offsets the offsets associated with each name.
	 * @return the byte size of the serialized index.
	 */
	public static int computeSerializedSize(List<String> names, long[] offsets) {

		int size = BoolSerializer.sizeOfStringCollection(names);
		final List<Long> longOffsets = new ArrayList<>(offsets.length);
		for (long offset : offsets) {
			longOffsets.add(offset);
		}

		size += BoolSerializer.sizeOfLongs(longOffsets);
		return size;
	}

	/**
	 * Reads a single entry from the given file channel at the requested index.
	 *
	 * @param indexOfLine the zero-based index of the entry to load.
	 * @param fileChannel the channel of the data file.
	 * @return the loaded profile, or {@code null} when unavailable.
	 */
	@SneakyThrows
	private GameInfo readRecordAt(int indexOfLine, FileChannel fileChannel) {

		final long offset;

		if (indexOfLine < 0 || indexOfLine >= this.offsets.length) {
			return null;
		}

		offset = this.offsets[indexOfLine];

		final long nextOffset;

		// A record spans from its offset to the next one, and the last record runs to the end of
		// the file. Example: offsets [0, 120, 300] in a 400-byte file give row 2 a length of 100
		// bytes.
		if (indexOfLine + 1 < this.offsets.length) {
			nextOffset = this.offsets[indexOfLine + 1];
		} else {
			nextOffset = fileChannel.size();
		}

		// Offsets must ascend. A zero or negative length yields null.
		final long length = nextOffset - offset;
		if (length <= 0L) {
			return null;
		}

		// Mapping exactly the record's bytes makes the buffer end at the record's end, which
		// GameInfo.read() needs for its optional trailing lists.
		try (MappedFile mapped = BoolSerializer.mapRegion(
				fileChannel,
				FileChannel.MapMode.READ_ONLY,
				offset,
				length
		)) {

			GameInfo entry = new GameInfo();
			entry.read(mapped.buffer());
			return entry;

		}
	}

	/**
	 * Opens an existing index file and returns its in-memory representation.
	 *
	 * @param path the index file to open.
	 * @return the loaded index, empty if the file does not exist.
	 */
	public static GameIndex open(Path path) {
		final GameIndex index = new GameIndex();

		// A missing index file gives an empty index, not an error.
		if (!Files.exists(path)) {
			return index;
		}

		try (FileChannel fileChannel = (FileChannel) Files.newByteChannel(path, StandardOpenOption.READ);
		     MappedFile mappedFile = BoolSerializer.mapFile(
				     fileChannel,
				     FileChannel.MapMode.READ_ONLY
		     )) {

			index.readIndex(mappedFile.buffer());
		}
		catch (IOException ioException) {
			throw new CommonException("Unable to load profiles", ioException);
		}

		return index;
	}
}
