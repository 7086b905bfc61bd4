/*
 * Holds an ordered list of games for one collection file, where each entry is either a full
 * GameRecordBase or a lighter GameInfo that getGame swaps for a full record, loaded through the
 * loader, on first access. Most bulk operations (getGames, writeTo, equals, findGame, and filter
 * with a position) go through that lazy loading. They therefore replace light entries in place,
 * and they need a loader whenever such entries are present. The collection also carries a path, a
 * name, a mode (match or book) and a saveable flag. writeTo and readFrom persist the path, the
 * name, both flags and the games, in that order.
 */
package JalbeVio.GameRecord;

import JalbeVio.GameRecord.Move.Move;

import JalbeVio.OpeningBook.BookMoveInfo;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameInfo;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.Settings.BoardGameSettings;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Functions.BitUtils;
import CommonLibrary.Serialization.BinarySerializable;
import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.ByteBuf;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class GameCollection implements BinarySerializable {
	private Path path;
	private String name;
	/**
	 * Entries are full records or light GameInfo entries; getGame and convertAll overwrite the
	 * light ones with loaded records, so element types change over time.
	 */
	private List<GameInfo> games;
	private GameMode mode = GameMode.MATCH;
	private boolean saveable = true;
	/**
	 * Starts at -1; writeTo does not write it and emptyCopy does not carry it.
	 */
	private int limit = -1;
	/**
	 * Stays null under the constructors that don't take one, yet any call that loads a light entry
	 * dereferences it.
	 */
	GameRecordLoader loader;

	/**
	 * Uses the relative file .games for both path and name, with an empty list.
	 */
	public GameCollection() {
		this(new File(".games"));
	}

	public GameCollection(GameInfo game, File f) {
		this(f);
		this.games.add(game);
	}

	public GameCollection(File f) {
		this(new ArrayList<>(), f);
	}

	public GameCollection(List<GameInfo> games, File f) {
		this(games, new CollectionLocation(f));
	}

	private GameCollection(List<GameInfo> games, CollectionLocation loc) {
		this(games, loc.path, loc.name);
	}

	/**
	 * Stores the given list itself, not a copy, so adds, removals, sorts and setGames also act on
	 * the caller's list.
	 */
	public GameCollection(List<GameInfo> games, Path path, String name) {
		this.games = games;
		this.path = path;
		this.name = name;
	}

	public GameCollection(List<GameInfo> games, Path path, String name,
			GameRecordLoader loader) {
		this.games = games;
		this.path = path;
		this.name = name;
		this.loader = loader;
	}

	public GameCollection(List<GameInfo> games) {
		this(games, new File(".games"));
	}

	public GameCollection(List<GameInfo> games, GameRecordLoader loader) {
		this.games = games;
		File f = new File(".games");
		this.path = f.toPath();
		this.name = f.getName();
		this.loader = loader;

	}

	@Override
	public void readFrom(ByteBuf buf) {
		String pathString = BoolSerializer.readString(buf);
		this.path = Path.of(pathString);
		this.name = BoolSerializer.readString(buf);
		byte b = buf.readByte();
		this.mode = BitUtils.hasBit(b, 1) ? GameMode.MATCH : GameMode.BOOK;
		this.saveable = BitUtils.hasBit(b, 3);
		List<GameInfo> games = BoolSerializer.readList(buf,
				GameRecordFactory.createStandardFactory().getRecordType());
		this.games = new ArrayList<GameInfo>(games);
	}

	@Override
	public void writeTo(ByteBuf buf) {
		BoolSerializer.writeString(path.toString(), buf);
		BoolSerializer.writeString(name, buf);
		// flags: 0x1 = match mode, 0x4 = saveable
		byte b0 = (byte) (mode == GameMode.BOOK ? 0 : 1);
		int mask = (saveable ? 0x4 : 0);
		// The two flags sit in separate bits, so XOR acts as OR: a saveable match collection
		// writes 0x4 ^ 0x1 = 5, and an unsaveable book collection writes 0.
		buf.writeByte(mask ^ b0);
		// getGames loads every light entry and stores the loaded record back into this collection
		// as a side effect of writing.
		BoolSerializer.writeList(getGames(), buf);

	}

	@Override
	public int serializedSize() {
		// The 1 counts the flag byte; the two strings and the list follow, as in writeTo.
		int result = 1;
		result += BoolSerializer.stringsSize(new String[] { path.toString(), name });
		getGames();
		result += BoolSerializer.listSize(getGames());
		return result;
	}

	public void addAll(GameCollection other) {
		// Adds the other collection's entry objects themselves, so both collections then share
		// them.
		for (GameInfo g : other.getItems()) {
			this.add(g);
		}
	}

	public void add(GameInfo g) {
		this.games.add(g);
	}

	/**
	 * index is 0-based, unlike getGame's numbers, and may equal size() to append.
	 */
	public void insert(int index, GameRecordBase record) {
		this.games.add(index, record);
	}

	// merges the later records into the first one and drops the merged ones from this collection
	public List<GameRecordBase> removeMatching(List<GameRecordBase> replacements) {
		// Null or fewer than two elements returns an empty list and changes nothing; the first
		// element is the merge target and stays in the collection.
		ArrayList<GameRecordBase> mergedGames = new ArrayList<>();
		if (replacements == null || replacements.size() < 2)
			return mergedGames;
		GameRecordBase g0 = replacements.getFirst();
		for (int i = 1; i < replacements.size(); i++) {
			GameRecordBase g = replacements.get(i);
			if (GameRecordMerger.mergeInto(g0, g)) {
				mergedGames.add(g);
			}
		}
		if (!mergedGames.isEmpty()) {
			// Removal is by identity and throws if a merged record is not in this collection.
			this.removeAll(mergedGames);
		}
		return mergedGames;

	}

	public void truncate(int i) {
		// Keeps entries 0..i-1 as a subList view of the previous list, so i must lie in 0..size();
		// truncate(3) on five games leaves the first three.
		this.games = games.subList(0, i);

	}

	/**
	 * Stops at the first record that is not present, because remove throws; records removed before
	 * that stay removed.
	 */
	public void removeAll(ArrayList<GameRecordBase> records) {
		for (GameRecordBase g : records) {
			this.remove(g);
		}

	}

	/**
	 * Matches by identity (==), not equals, and removes only the first such entry.
	 */
	public void remove(GameRecordBase g) {
		for (int i = 0; i < games.size(); i++) {
			if (games.get(i) == g) {
				games.remove(i);
				return;
			}
		}
		throw new IllegalArgumentException("AbstractGame [" + g + "] does not exist");
	}

	public boolean isSaveable() {
		return this.saveable;
	}

	public void markUnsaveable() {
		this.saveable = false;

	}

	/**
	 * Numbers are 1-based, so number 1 is index 0. A light entry is loaded and written back, so
	 * later calls return the same record object.
	 */
	public GameRecordBase getGame(int number) {
		if (number < 1 || number > games.size()) {
			throw new IllegalArgumentException(
					"game number [" + number + "] is not legal, must be 1-" + games.size());
		}
		int index = number - 1;
		GameInfo info = games.get(index);
		if (info instanceof GameRecordBase rec) {
			return rec;
		}
		GameRecordBase rec = loader.loadRecord(info);
		games.set(index, rec);
		return rec;
	}

	public List<GameRecordBase> getGames() {
		// Builds a new list on each call, loading every light entry; the list is separate, but its
		// records are the collection's own.
		ArrayList<GameRecordBase> gameList = new ArrayList<GameRecordBase>();
		for (int i = 1; i <= this.size(); i++) {
			GameRecordBase g = this.getGame(i);
			gameList.add(g);
		}
		return gameList;
	}

	public List<GameInfo> getItems() {
		return this.games;
	}

	public void setGames(List<GameRecordBase> records) {
		// Clears and refills the current list object rather than replacing it, so a list passed to
		// a constructor or taken from getItems changes too.
		this.games.clear();
		this.games.addAll(records);

	}

	public int size() {
		return this.games.size();
	}

	public String getNameOr(String altFormat) {
		String name = FileNames.displayName(this.name);
		if (name.equals("games"))
			return altFormat;
		return name;
	}

	public String getName() {

		return this.name;
	}

	public void setPath(Path path) {
		this.setFile(path.toFile());
	}

	/**
	 * Throws CommonException and changes nothing when unsaveable; otherwise path and name both
	 * follow the file, the name being its last path element.
	 */
	public void setFile(File selectedFile) {
		if (!isSaveable()) {
			throw new CommonException(
					"collection [" + name + "] is not saveable (to [" + selectedFile + "])");
		}
		this.path = selectedFile.toPath();
		this.name = selectedFile.getName();

	}

	public Path getPath() {

		return this.path;
	}

	/**
	 * List.sort is stable and the reverse runs afterwards, so in decreasing order entries that
	 * compare equal come out in the opposite of their prior order.
	 */
	public void sort(Comparator<GameInfo> comparator, boolean increasing) {
		this.games.sort(comparator);
		if (!increasing) {
			Collections.reverse(games);
		}
	}

	public void sortByName(boolean increasing) {
		this.sort(new GameNameComparator(), increasing);
	}

	public void sortByScore(boolean increasing) {
		this.sort(new GameScoreComparator(), increasing);

	}

	public void sortByRank(boolean increasing) {
		this.sort(new GameRankComparator(), increasing);

	}

	public void sortByMoveCount(boolean increasing) {
		this.sort(new GameMoveCountComparator(), increasing);

	}

	public void sortByEvent(boolean increasing) {
		this.sort(new GameEventComparator(), increasing);

	}

	public void sortBySource(boolean increasing) {
		this.sort(new GameSourceComparator(), increasing);

	}

	public void sortByKey(boolean increasing) {
		this.sort(new GameKeyComparator(), increasing);
	}

	public void sortByRound(boolean increasing) {
		this.sort(new GameRoundComparator(), increasing);
	}

	public void sortByYear(boolean increasing) {
		this.sort(new GameYearComparator(), increasing);
	}

	public void sortByNumber(boolean increasing) {
		this.sort(new GameNumberComparator(), increasing);
	}

	public void sortByDate(boolean increasing) {
		this.sort(new GameDateComparator(), increasing);
	}

	public void sortByTitle(boolean increasing) {
		this.sort(new GameTitleComparator(), increasing);
	}

	public void sortByResult(boolean increasing) {
		this.sort(new GameResultComparator(), increasing);
	}

	/**
	 * Returns the 1-based number for getGame, matching by identity, or -1 when absent.
	 */
	public int indexOf(GameRecordBase g) {
		for (int i = 0; i < games.size(); i++) {
			if (g == games.get(i)) {
				return i + 1;
			}
		}
		return -1;
	}

	/**
	 * Indices are 0-based. With direction > 0, the block i..k moves one place right and the entry
	 * at k+1 moves to i: [A,B,C,D] with i=0 and k=1 gives [C,A,B,D], so k+1 must be below size().
	 * Otherwise the block moves left and the entry at i-1 moves to k: i=1 and k=2 gives [B,C,A,D],
	 * so i must be at least 1.
	 */
	public void shiftRange(int i, int k, int direction) {
		if (direction > 0) {
			for (int j = k; j >= i; j--) {
				Collections.swap(games, j, j + 1);
			}
		} else {
			for (int j = i; j <= k; j++) {
				Collections.swap(games, j, j - 1);
			}
		}
	}

	public GameCollection filter(GameFilter gameFilter, String desc, Path destinationPath) {
		ArrayList<GameInfo> games = new ArrayList<GameInfo>();
		// A filter with a position loads every light entry before matching.
		if (gameFilter.hasPosition()) {
			convertAll();
		}
		for (GameInfo g : this.games) {
			if (g.matches(gameFilter)) {
				// Matches are copied with copyGame, so the result shares no entry objects with
				// this collection.
				games.add(g.copyGame());
			}
		}
		GameCollection filtered = new GameCollection(games, path, desc, loader);
		// Renames the result to desc plus .games under destinationPath, so desc Sicilian gives
		// Sicilian.games. This must run before markUnsaveable, because setFile throws once a
		// collection is unsaveable.
		filtered.setPath(destinationPath.resolve(desc + ".games"));
		if (!this.saveable) {
			filtered.markUnsaveable();
		}
		return filtered;
	}

	private void convertAll() {
		for (int i = 0; i < size(); i++) {
			GameInfo g = games.get(i);
			if (!(g instanceof GameRecordBase)) {
				GameRecordBase b = loader.loadRecord(g);
				games.set(i, b);
			}
		}

	}

	public GameRecordBase last() {
		if (this.games.isEmpty())
			return null;
		return this.getGame(this.size());
	}

	/**
	 * Match mode gives the full export preset and book mode the compact one.
	 */
	public ExportOptions getMatchType() {
		if (mode.equals(GameMode.MATCH)) {
			return ExportOptions.createFullPreset();
		} else {
			return ExportOptions.createCompactPreset();
		}
	}

	public GameCollection copy() {
		GameCollection copy = this.emptyCopy();
		for (GameInfo g : this.games) {
			GameInfo gCopy = g.copyGame();
			copy.games.add(gCopy);
		}
		return copy;

	}

	public GameCollection emptyCopy() {
		// Starts from the default constructor and then overwrites everything but limit, which
		// stays -1.
		GameCollection copy = new GameCollection();
		copy.name = this.name;
		copy.path = this.path;
		copy.saveable = this.saveable;
		copy.mode = this.mode;
		copy.games = new ArrayList<>();
		copy.loader = this.loader;
		return copy;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		GameCollection o = (GameCollection) obj;
		if (games.size() != o.games.size())
			return false;
		for (int i = 1; i <= games.size(); i++) {
			GameRecordBase p = this.getGame(i);
			GameRecordBase q = o.getGame(i);
			if (!p.equals(q)) {
				return false;
			}
		}
		return this.saveable == o.saveable && this.mode == o.mode;
	}

	@Override
	public int hashCode() {
		// Uses only values that equals also requires to match, so equal collections hash alike.
		return Objects.hash(games.size(), mode, saveable);
	}

	public void setMode(GameMode mode) {
		this.mode = mode;
	}

	/**
	 * Any name other than BOOK, in any letter case, selects MATCH.
	 */
	public void setModeByName(String modeName) {
		if (modeName.equalsIgnoreCase("BOOK")) {
			mode = GameMode.BOOK;
		} else {
			mode = GameMode.MATCH;
		}
	}

	public boolean isMatch() {
		return this.mode == GameMode.MATCH;
	}

	public void resetPositions() {
		for (GameRecordBase g : this.getGames()) {
			g.reset();
		}
	}

	/**
	 * Concatenates each game's main-variant positions in collection order, loading light entries
	 * on the way.
	 */
	public List<GamePosition> getPositions() {
		ArrayList<GamePosition> positions = new ArrayList<>();
		for (GameRecordBase g : this.getGames()) {
			positions.addAll(g.getVariantPositions("main"));
		}
		return positions;

	}

	/**
	 * Uses equals, unlike remove and indexOf, which match by identity.
	 */
	public boolean contains(GameRecordBase g) {
		for (GameInfo h : games) {
			if (g.equals(h)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True only for exactly one game that starts from the start position, has at most one variant
	 * and one comment, and has no result text, title, white or black; null and empty strings both
	 * count as missing.
	 */
	public boolean isSingleEmptyGame() {
		if (this.size() > 1 || this.size() == 0) {
			return false;
		}
		GameRecordBase game = this.getGame(1);
		if (!game.getStartPosition().isStart())
			return false;
		if (game.getVariantCount() > 1)
			return false;
		if (countComments(game) > 1)
			return false;
		if (game.getResultText() != null && !game.getResultText().isEmpty())
			return false;
		if (game.getTitle() != null && !game.getTitle().isEmpty())
			return false;
		if (game.getWhite() != null && !game.getWhite().isEmpty())
			return false;
		if (game.getBlack() != null && !game.getBlack().isEmpty())
			return false;

		return true;
	}

	/**
	 * The game comment and the comments on the main-line moves.
	 */
	private static int countComments(GameRecordBase game) {
		int count = 0;
		String comment = game.getComment();
		if (comment != null && !comment.isEmpty())
			count++;
		for (Object move : game.getMainLine()) {
			// The cast means the main line must hold only Move objects.
			String moveComment = ((Move) move).getComment();
			if (moveComment != null && !moveComment.isEmpty())
				count++;
		}
		return count;
	}

	/**
	 * The first game, or null for an empty collection.
	 */
	public GameRecordBase getRecord() {
		return this.size() == 0 ? null : this.getGame(1);
	}

	public GameRecordLoader getLoader() {
		return loader;
	}

	/**
	 * Groups the entries themselves by getEvent, with games lacking an event under the null key;
	 * each group is a new collection at the default location with no loader.
	 */
	public HashMap<String, GameCollection> groupByOpening() {
		HashMap<String, GameCollection> result = new HashMap<String, GameCollection>();
		for (GameInfo g : games) {
			GameCollection growGroup = result.get(g.getEvent());
			if (growGroup == null) {
				growGroup = new GameCollection();
				result.put(g.getEvent(), growGroup);
			}
			growGroup.add(g);
		}
		return result;
	}

	public boolean matchesExtension(BoardGameSettings settings) {

		// True only when the whole name is a dot followed by the setting's value; the value games
		// matches the name .games.
		return this.name.equals("." + settings.LAST_EXTENSION.getValue());
	}

	/**
	 * Loads every game, then returns the first whose event equals the match's event name and which
	 * has the named variation, where a null name means main. Returns null when none matches.
	 */
	public GameVariationRef findGame(BookMoveInfo matchResult) {
		for (GameRecordBase game : getGames()) {
			if (game.getEvent() != null && game.getEvent().equals(matchResult.getEventName())) {
				String variationName = matchResult.getVariationName();
				if (variationName == null) {
					variationName = "main";
				}
				if (game.hasVariant(variationName)) {
					return new GameVariationRef(game, variationName);
				}
			}
		}
		return null;
	}

	public GameMode getMode() {
		return mode;
	}

	public void setLoader(GameRecordLoader loader) {
		this.loader = loader;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int value) {
		this.limit = value;
	}

}
