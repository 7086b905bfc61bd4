package JalbeVio;

import JalbeVio.Settings.BoardGameLocalization;

import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Serialization.BinarySerializable;
import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.ByteBuf;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Description of a board game. Contains the information for a single board game.
 */
public class GameInfo implements BinarySerializable {

	/** The numeric id of the board game. */
	public long numericId;

	/** The symbolic name of the board game. */
	public String key;

	/** Additional names for the board game. */
	public String alias;

	/** The genre of the board game. */
	public String genre;

	/** Numeric rank of the board game. */
	public int rank;

	/** A summary of the board game. */
	public String summary;

	/** The title displayed to the user. */
	public String title;

	/** Raw title, indipendente dalla localizzazione. */
	private transient String rawTitle;

	/** Additional texts and information for the board game, like rules. */
	public HashMap<String, String> texts;

	/** First relation of the board game to other entities. */
	public ArrayList<RelatedEntry> entriesA;

	/** Second relation of the board game to other entities. */
	public ArrayList<RelatedEntry> entriesB;

	/** Third relation of the board game to other entities. */
	public ArrayList<RelatedEntry> entriesC;

	/** The label to be shown to the user. */
	public transient String label;

	/** Last modification instant of the entry. */
	public long lastModified;

	/** The version of the entry. */
	public int version;

	/**
	 * Constructor (used for serialization).
	 */
	public GameInfo() {

		// All collections start non-null, so write() and getSerializedSize() can iterate them
		// without null checks.
		this.texts = new HashMap<>();
		this.entriesA = new ArrayList<>();
		this.entriesB = new ArrayList<>();
		this.entriesC = new ArrayList<>();
	}

	/**
	 * Entry constructor, used to initialize the structure.
	 */
	public GameInfo(long numericId, String key, String genre, String summary,
	                         String title, int rank, String alias, long lastModified) {

		this.numericId = numericId;
		this.key = key;
		this.genre = genre;
		this.summary = summary;
		this.title = title;
		this.rank = rank;
		this.alias = alias;
		this.lastModified = lastModified;
		this.texts = new HashMap<>();
		this.entriesA = new ArrayList<>();
		this.entriesB = new ArrayList<>();
		this.entriesC = new ArrayList<>();
		this.lastModified = lastModified;

	}


	/**
	 * Returns a truncated version of the text part inside the object.
	 *
	 * @param defaultValueIfNotExists default value in case the key is not set
	 * @param key the key to access the data.
	 * @return the String with the truncated text.
	 */
	public String getTextTruncated(String defaultValueIfNotExists, String key) {

		if (texts == null) {

			return defaultValueIfNotExists;
		}

		// At most 750 characters are kept. A text of exactly 750 is returned unchanged.
		int maxSize = 750;
		String text = texts.get(key);

		if (text == null) {

			return defaultValueIfNotExists;
		}

		if (text.length() <= maxSize) {

			return text;
		}

		char[] truncatedText = new char[maxSize];
		System.arraycopy(text.toCharArray(), 0, truncatedText, 0, maxSize);

		// Find the nearest whitespace to insert "..." at.
		int adjust;
		// Scans back from index 749 for the last space. Example: with the last space at index 740,
		// the result is 740 characters plus " ...", which is 744 in all.
		for (adjust = truncatedText.length - 1; adjust >= 0; adjust--) {
			if (truncatedText[adjust] == ' ') {

				return new String(truncatedText, 0, adjust) + " ...";
			}
		}

		// When the first 750 characters hold no space, the text is cut hard at 750 and no ellipsis
		// is added.
		return text.substring(0, maxSize);
	}


	/**
	 * Finds the image of the board game.
	 *
	 * @param imagesPath the folder containing all the images.
	 * @return the picture of the game, if found; the path of "Unknown.jpg" otherwise.
	 */
	public Path findImage(Path imagesPath) {

		// Extensions are tried in the order png, jpg, gif, and the first file that exists wins.
		Path imagePath = FileNames.resolve(imagesPath, new String[]{key + ".png"});
		Path imagePathJpg = FileNames.resolve(imagesPath, new String[]{key + ".jpg"});
		Path imagePathGif = FileNames.resolve(imagesPath, new String[]{key + ".gif"});

		if (imagePath.toFile().exists()) {

			return imagePath;

		} else if (imagePathJpg.toFile().exists()) {

			return imagePathJpg;

		} else if (imagePathGif.toFile().exists()) {

			return imagePathGif;

		}

		// The fallback path is returned without checking that Unknown.jpg exists.
		return FileNames.resolve(imagesPath, new String[]{"Unknown.jpg"});
	}

	@Override
	public void read(ByteBuf buf) {

		// The field order here must match write() and getSerializedSize() exactly.
		numericId = BoolSerializer.readLong(buf);
		key = BoolSerializer.readString(buf);
		alias = BoolSerializer.readString(buf);
		genre = BoolSerializer.readString(buf);
		rank = BoolSerializer.readVarInt(buf);
		summary = BoolSerializer.readString(buf);
		title = BoolSerializer.readString(buf);
		// Clearing rawTitle makes the next localize() start from the title just read, not a stale
		// one.
		rawTitle = null;

		texts = new HashMap<>();
		final List<String> keyList = BoolSerializer.readStringList(buf);
		final List<String> valuesList = BoolSerializer.readStringList(buf);
		// Keys and values come as two separate lists paired by position. A values list shorter
		// than the keys list throws IndexOutOfBoundsException.
		for (int i = 0; i < keyList.size(); i++) {
			texts.put(keyList.get(i), valuesList.get(i));
		}

		lastModified = BoolSerializer.readLong(buf);
		version = BoolSerializer.readVarInt(buf);

		entriesA = new ArrayList<>();
		entriesB = new ArrayList<>();
		entriesC = new ArrayList<>();

		// When the buffer ends right after version, the three relation lists stay empty. This only
		// works when the buffer ends exactly at the record's end.
		if (buf.readableBytes() > 0) {

			final List<RelatedEntry> bgRelatedEntriesA = BoolSerializer.readList(
					buf, RelatedEntry.class);
			entriesA = new ArrayList<>(bgRelatedEntriesA);
			final List<RelatedEntry> bgRelatedEntriesB = BoolSerializer.readList(
					buf, RelatedEntry.class);
			entriesB = new ArrayList<>(bgRelatedEntriesB);
			final List<RelatedEntry> bgRelatedEntriesC = BoolSerializer.readList(
					buf, RelatedEntry.class);
			entriesC = new ArrayList<>(bgRelatedEntriesC);
		}
	}

	@Override
	public void write(ByteBuf buf) {

		BoolSerializer.writeLong(numericId, buf);
		BoolSerializer.writeString(key, buf);
		BoolSerializer.writeString(alias, buf);
		BoolSerializer.writeString(genre, buf);
		BoolSerializer.writeVarInt(rank, buf);
		BoolSerializer.writeString(summary, buf);
		// Writes the unlocalized title, so a translated title is never persisted.
		BoolSerializer.writeString(getOriginalTitle(), buf);

		// keySet() and values() of the same unmodified HashMap iterate in matching order, which
		// the pairing in read() depends on.
		final Set<String> keysSet = texts.keySet();
		final Collection<String> valuesSet = texts.values();
		BoolSerializer.writeStrings(keysSet, buf);
		BoolSerializer.writeStrings(valuesSet, buf);

		BoolSerializer.writeLong(lastModified, buf);
		BoolSerializer.writeVarInt(version, buf);

		BoolSerializer.writeList(entriesA, buf);
		BoolSerializer.writeList(entriesB, buf);
		BoolSerializer.writeList(entriesC, buf);
	}

	@Override
	public int getSerializedSize() {

		// Each term must mirror the corresponding write in write().
		return 0 +
				BoolSerializer.sizeOfLong(numericId) +
				BoolSerializer.sizeOfStrings(new String[]{key}) +
				BoolSerializer.sizeOfStrings(new String[]{alias}) +
				BoolSerializer.sizeOfStrings(new String[]{genre}) +
				BoolSerializer.sizeOfVarInt(rank) +
				BoolSerializer.sizeOfStrings(new String[]{summary}) +
				BoolSerializer.sizeOfStrings(new String[]{getOriginalTitle()}) +
				BoolSerializer.sizeOfStringCollection(texts.keySet()) +
				BoolSerializer.sizeOfStringCollection(texts.values()) +
				BoolSerializer.sizeOfLong(lastModified) +
				BoolSerializer.sizeOfVarInt(version) +
				BoolSerializer.sizeOfList(entriesA) +
				BoolSerializer.sizeOfList(entriesB) +
				BoolSerializer.sizeOfList(entriesC);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof GameInfo)) {
			return false;
		}
		GameInfo entry = (GameInfo) o;
		// Compares title, which may be localized, and leaves out rawTitle and label. Two copies of
		// the same record localized differently are therefore not equal.
		return numericId == entry.numericId
				&& this.rank == entry.rank &&
				this.lastModified == entry.lastModified &&
				this.version == entry.version &&
				Objects.equals(this.key, entry.key) &&
				Objects.equals(this.alias, entry.alias) &&
				Objects.equals(this.genre, entry.genre) &&
				Objects.equals(this.summary, entry.summary) &&
				Objects.equals(this.title, entry.title) &&
				Objects.equals(this.texts, entry.texts) &&
				Objects.equals(this.entriesA, entry.entriesA) &&
				Objects.equals(this.entriesB, entry.entriesB) &&
				Objects.equals(this.entriesC, entry.entriesC);
	}

	@Override
	public int hashCode() {

		int result = Long.hashCode(this.numericId);
		result = 31 * result + Objects.hashCode(this.key);
		result = 31 * result + Objects.hashCode(this.alias);
		result = 31 * result + Objects.hashCode(this.genre);
		result = 31 * result + this.rank;
		result = 31 * result + Objects.hashCode(this.summary);
		result = 31 * result + Objects.hashCode(this.title);
		result = 31 * result + Objects.hashCode(this.texts);
		result = 31 * result + Long.hashCode(this.lastModified);
		result = 31 * result + this.version;
		result = 31 * result + Objects.hashCode(this.entriesA);
		result = 31 * result + Objects.hashCode(this.entriesB);
		result = 31 * result + Objects.hashCode(this.entriesC);
		return result;
	}

	/**
	 * Example: "Smith, John" gives "John Smith", and "Smith, " gives "Smith". "Smith," is returned
	 * unchanged because split drops the trailing empty part. A null argument throws
	 * NullPointerException.
	 */
	public static String lastFirstToFirstLast(String lastFirst) {
		if (!lastFirst.contains(",")) {
			return lastFirst;
		}

		String[] parts = lastFirst.split(",");
		if (parts.length == 1) {
			return lastFirst;
		}

		if (parts[1].isBlank()) {
			return parts[0].trim();
		}


		return parts[1].trim() + " " + parts[0].trim();
	}

	/**
	 * Example: "John Smith" gives "Smith, John". Only the first two space-separated parts are
	 * read.
	 */
	public static String firstLastToLastFirst(String firstLast) {
		if (!firstLast.contains(" ")) {
			return firstLast;
		}
		String[] parts = firstLast.split(" ");
		if (parts.length == 1) {
			return firstLast;
		}

		if (parts[1].isBlank()) {
			return parts[0].trim();
		}

		return parts[1].trim() + ", " + parts[0].trim();
	}

	public void localize(BoardGameLocalization localization) {
		applyLocalizedTitle(localization);
	}

	private void applyLocalizedTitle(BoardGameLocalization localization) {
		// Preserva rawTitle se non già settato
		if (rawTitle == null) {
			// rawTitle is captured once, so repeated localize() calls always translate from the
			// raw title, never from an earlier translation.
			rawTitle = title;
		}

		// Espongo sempre il titolo originale, non mutato ulteriormente
		title = rawTitle;

		if (rawTitle == null) {
			return;
		}

		try {
			// The field name is "TITLE_" plus the upper-cased raw title, using the default locale.
			// Example: "Chess" looks up TITLE_CHESS. A title containing a space can never match a
			// field name.
			String normalizedKey = rawTitle.toUpperCase();
			String fieldName = "TITLE_" + normalizedKey;
			Class<?> localizationClass = localization.getClass();
			// getDeclaredField throws rather than returning null when the field is absent. An
			// absent or inaccessible field leaves the raw title in place.
			Field field = localizationClass.getDeclaredField(fieldName);

			if (field != null) {
				Object value = field.get(localization);
				title = value.toString();
			}
		} catch (NoSuchFieldException | IllegalAccessException ignored) {
			// Campo inesistente o inaccessibile: fallback silenzioso al titolo originale
		}
	}

	private String getOriginalTitle() {
		return rawTitle == null ? title : rawTitle;
	}
}
