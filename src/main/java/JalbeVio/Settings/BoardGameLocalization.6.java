package JalbeVio.Settings;

import ApplicationFramework.Localization;
import CommonLibrary.Properties.Text.LocalizedText;

// Localized text fields for online play tournaments, the tournament table,
// the tools menu and the windows menu.
public class BoardGameLocalization extends Localization
	{
	/**
	 * Every field passes this, a key and an English default text. In each field the key equals the
	 * field name, so a key can be traced to the field that uses it. Java runs these initializers
	 * in textual order after the Localization constructor returns. Each LocalizedText therefore
	 * receives an instance whose later fields are still null, and reordering fields changes which
	 * ones exist when each is built.
	 */
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_GAMES = new LocalizedText(this,
		"ONLINE_PLAY_TOURNAMENT_GAMES", "Tournament Games");
	public final LocalizedText ONLINE_PLAY_OFFLINE_TOURNAMENT_LIVE = new LocalizedText(this,
		"ONLINE_PLAY_OFFLINE_TOURNAMENT_LIVE", "Live");
	public final LocalizedText ONLINE_PLAY_OFFLINE_TOURNAMENT_ALL = new LocalizedText(this,
		"ONLINE_PLAY_OFFLINE_TOURNAMENT_ALL", "All");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_DOWNLOAD_EMPTY =
		new LocalizedText(this,
		"ONLINE_PLAY_TOURNAMENT_DOWNLOAD_EMPTY",
		"No games to download");
	/**
	 * The two literals form one constant expression and are joined at compile time into a single
	 * default text under one key.
	 */
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_DOWNLOAD_ABANDONED =
		new LocalizedText(this,
		"ONLINE_PLAY_TOURNAMENT_DOWNLOAD_ABANDONED",
		"The tournament's games were not downloaded: the server's "+
		"list of them changed or arrived incomplete. Try again.");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_CREATE = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_CREATE",
		"Create Online Tournament");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_TIME_CONTROL = new LocalizedText(
		this, "ONLINE_PLAY_ONLINE_TOURNAMENT_TIME_CONTROL",
		"Time Control");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT", "Format");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT_ROUND_ROBIN =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT_ROUND_ROBIN",
		"Round Robin");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT_SWISS = new LocalizedText(
		this, "ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT_SWISS", "Swiss");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT_KNOCKOUT =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT_KNOCKOUT", "Knockout");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_RATED = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_RATED", "Rated");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_MIN_RATING = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_MIN_RATING", "Minimum Rating");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_MAX_RATING = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_MAX_RATING", "Maximum Rating");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_START_IN_HOURS =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_START_IN_HOURS", "Start in (hours)");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_MAX_PLAYERS = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_MAX_PLAYERS", "Max Players");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_USER = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_USER", "User");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_GAMES = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_GAMES", "Games");
	/**
	 * "Wins", "Draws", "Losses" and "Round" also appear under TOURNAMENT_TABLE_ keys. Separate
	 * keys let the online tournament list and the tournament table be translated differently, so
	 * changing one does not change the other.
	 */
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_WINS = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_WINS", "Wins");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_DRAWS = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_DRAWS", "Draws");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_LOSSES = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_LOSSES", "Losses");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_POINTS = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_POINTS", "Points");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_ROUND = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_ROUND", "Round");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_WHITE = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_WHITE", "White");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_BLACK = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_BLACK", "Black");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_RESULT = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_RESULT", "Result");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_STATUS = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_STATUS", "Status");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_WAITING =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_WAITING", "Waiting");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_ACTIVE =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_ACTIVE", "Active");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_FINISHED =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_FINISHED", "Finished");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_IN_PROGRESS =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_IN_PROGRESS",
		"In progress");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_DAYS_PER_MOVE =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_DAYS_PER_MOVE", "days/move");
	/**
	 * The TOURNAMENT_TABLE_ keys label the tournament table. It offers five display styles, while
	 * online tournament creation above offers three formats. Round Robin, Swiss and Knockout each
	 * have a key in both groups.
	 */
	public final LocalizedText TOURNAMENT_TABLE_TITLE = new LocalizedText(this,
		"TOURNAMENT_TABLE_TITLE", "Tournament Table");
	public final LocalizedText TOURNAMENT_TABLE_STYLE_LABEL = new LocalizedText(this,
		"TOURNAMENT_TABLE_STYLE_LABEL", "Display style:");
	public final LocalizedText TOURNAMENT_TABLE_STYLE_ROUND_ROBIN = new LocalizedText(this,
		"TOURNAMENT_TABLE_STYLE_ROUND_ROBIN",
		"Round Robin (Cross Table)");
	public final LocalizedText TOURNAMENT_TABLE_STYLE_INDIVIDUAL_MATCH = new LocalizedText(this,
		"TOURNAMENT_TABLE_STYLE_INDIVIDUAL_MATCH",
		"Individual Match (Match Table)");
	public final LocalizedText TOURNAMENT_TABLE_STYLE_SWISS = new LocalizedText(this,
		"TOURNAMENT_TABLE_STYLE_SWISS",
		"Swiss Tournament (Progress Table)");
	public final LocalizedText TOURNAMENT_TABLE_STYLE_SCHEVENINGEN = new LocalizedText(this,
		"TOURNAMENT_TABLE_STYLE_SCHEVENINGEN",
		"Scheveningen System (Double Cross Table)");
	public final LocalizedText TOURNAMENT_TABLE_STYLE_KNOCKOUT = new LocalizedText(this,
		"TOURNAMENT_TABLE_STYLE_KNOCKOUT",
		"Knockout System (Knockout Tree)");
	public final LocalizedText TOURNAMENT_TABLE_PLAYER = new LocalizedText(this,
		"TOURNAMENT_TABLE_PLAYER", "Player");
	public final LocalizedText TOURNAMENT_TABLE_TOTAL = new LocalizedText(this,
		"TOURNAMENT_TABLE_TOTAL", "Total");
	public final LocalizedText TOURNAMENT_TABLE_WINS = new LocalizedText(this,
		"TOURNAMENT_TABLE_WINS", "Wins");
	public final LocalizedText TOURNAMENT_TABLE_DRAWS = new LocalizedText(this,
		"TOURNAMENT_TABLE_DRAWS", "Draws");
	public final LocalizedText TOURNAMENT_TABLE_LOSSES = new LocalizedText(this,
		"TOURNAMENT_TABLE_LOSSES", "Losses");
	public final LocalizedText TOURNAMENT_TABLE_PLAYED = new LocalizedText(this,
		"TOURNAMENT_TABLE_PLAYED", "Played");
	public final LocalizedText TOURNAMENT_TABLE_SCORE = new LocalizedText(this,
		"TOURNAMENT_TABLE_SCORE", "Score");
	public final LocalizedText TOURNAMENT_TABLE_ROUND = new LocalizedText(this,
		"TOURNAMENT_TABLE_ROUND", "Round");
	public final LocalizedText TOURNAMENT_TABLE_SCHEVENINGEN_NOT_DETECTED =
		new LocalizedText(this,
		"TOURNAMENT_TABLE_SCHEVENINGEN_NOT_DETECTED",
		"Could not detect two teams. Showing individual standings.");
	/**
	 * The two literals are joined at compile time into one default text, as in the download
	 * message above.
	 */
	public final LocalizedText TOURNAMENT_TABLE_TRUNCATED = new LocalizedText(this,
		"TOURNAMENT_TABLE_TRUNCATED",
		"This collection is larger than the table can present. "+
		"Some players, rounds or games are not shown.");
	/**
	 * Each menu entry is a group of keys sharing one prefix: the text, then _MNEMONIC and
	 * _ACCELERATOR. Renaming one key of a group means renaming its companions to keep the group
	 * together. TOOLS and WINDOWS are menu titles. TOOLS has a mnemonic key but no accelerator
	 * key.
	 */
	public final LocalizedText TOOLS = new LocalizedText(this, "TOOLS", "Tools");
	public final LocalizedText TOOLS_MNEMONIC = new LocalizedText(this, "TOOLS_MNEMONIC", "");
	/**
	 * This entry has an accelerator key but no mnemonic key, unlike the other tools entries.
	 */
	public final LocalizedText TOOLS_ADD_MOVES = new LocalizedText(this, "TOOLS_ADD_MOVES",
		"Add moves");
	public final LocalizedText TOOLS_ADD_MOVES_ACCELERATOR = new LocalizedText(this,
		"TOOLS_ADD_MOVES_ACCELERATOR", "");
	public final LocalizedText TOOLS_ANALYSE_GAMES = new LocalizedText(this, "TOOLS_ANALYSE_GAMES",
		"Game Review");
	public final LocalizedText TOOLS_ANALYSE_GAMES_MNEMONIC = new LocalizedText(this,
		"TOOLS_ANALYSE_GAMES_MNEMONIC", "");
	public final LocalizedText TOOLS_ANALYSE_GAMES_ACCELERATOR = new LocalizedText(this,
		"TOOLS_ANALYSE_GAMES_ACCELERATOR", "");
	public final LocalizedText TOOLS_GAME_ORGANIZER = new LocalizedText(this,
		"TOOLS_GAME_ORGANIZER", "Game Organizer");
	public final LocalizedText TOOLS_GAME_ORGANIZER_MNEMONIC = new LocalizedText(this,
		"TOOLS_GAME_ORGANIZER_MNEMONIC", "");
	public final LocalizedText TOOLS_GAME_ORGANIZER_ACCELERATOR = new LocalizedText(this,
		"TOOLS_GAME_ORGANIZER_ACCELERATOR", "");
	public final LocalizedText TOOLS_EDIT_GAME = new LocalizedText(this, "TOOLS_EDIT_GAME",
		"Edit game");
	public final LocalizedText TOOLS_EDIT_GAME_MNEMONIC = new LocalizedText(this,
		"TOOLS_EDIT_GAME_MNEMONIC", "");
	public final LocalizedText TOOLS_EDIT_GAME_ACCELERATOR = new LocalizedText(this,
		"TOOLS_EDIT_GAME_ACCELERATOR", "");
	/**
	 * This group sits among the tools entries but uses the EDIT_ prefix. Its mnemonic "E" is the
	 * first letter of its text. The text and the mnemonic are separate keys, so translating one
	 * leaves the other unchanged.
	 */
	public final LocalizedText EDIT_EDIT_POSITION = new LocalizedText(this, "EDIT_EDIT_POSITION",
		"Edit position");
	public final LocalizedText EDIT_EDIT_POSITION_MNEMONIC = new LocalizedText(this,
		"EDIT_EDIT_POSITION_MNEMONIC", "E");
	public final LocalizedText EDIT_EDIT_POSITION_ACCELERATOR = new LocalizedText(this,
		"EDIT_EDIT_POSITION_ACCELERATOR", "F9");
	public final LocalizedText TOOLS_SEARCH_HISTORICAL_ARCHIVE = new LocalizedText(this,
		"TOOLS_SEARCH_HISTORICAL_ARCHIVE", "Search Historical Archive");
	public final LocalizedText TOOLS_SEARCH_HISTORICAL_ARCHIVE_MNEMONIC = new LocalizedText(this,
		"TOOLS_SEARCH_HISTORICAL_ARCHIVE_MNEMONIC", "");
	public final LocalizedText TOOLS_SEARCH_HISTORICAL_ARCHIVE_ACCELERATOR = new LocalizedText(
		this, "TOOLS_SEARCH_HISTORICAL_ARCHIVE_ACCELERATOR", "");
	public final LocalizedText TOOLS_SEARCH_FILE = new LocalizedText(this, "TOOLS_SEARCH_FILE",
		"Search File");
	public final LocalizedText TOOLS_SEARCH_FILE_MNEMONIC = new LocalizedText(this,
		"TOOLS_SEARCH_FILE_MNEMONIC", "");
	public final LocalizedText TOOLS_SEARCH_FILE_ACCELERATOR = new LocalizedText(this,
		"TOOLS_SEARCH_FILE_ACCELERATOR", "");
	public final LocalizedText TOOLS_INBOX = new LocalizedText(this, "TOOLS_INBOX", "Inbox");
	/**
	 * The mnemonic "I" is the first letter of "Inbox" and is a separate key from the text. A
	 * translation of the text does not carry over to it.
	 */
	public final LocalizedText TOOLS_INBOX_MNEMONIC = new LocalizedText(this, "TOOLS_INBOX_MNEMONIC",
		"I");
	public final LocalizedText TOOLS_INBOX_ACCELERATOR = new LocalizedText(this,
		"TOOLS_INBOX_ACCELERATOR", "control I");
	public final LocalizedText TOOLS_DOWNLOAD_ENDGAME_DATABASE = new LocalizedText(this,
		"TOOLS_DOWNLOAD_ENDGAME_DATABASE", "Download Endgame Database");
	public final LocalizedText TOOLS_DOWNLOAD_ENDGAME_DATABASE_MNEMONIC = new LocalizedText(this,
		"TOOLS_DOWNLOAD_ENDGAME_DATABASE_MNEMONIC", "");
	public final LocalizedText TOOLS_DOWNLOAD_ENDGAME_DATABASE_ACCELERATOR = new LocalizedText(
		this, "TOOLS_DOWNLOAD_ENDGAME_DATABASE_ACCELERATOR", "");
	/**
	 * Unlike TOOLS, this menu title has no mnemonic key.
	 */
	public final LocalizedText WINDOWS = new LocalizedText(this, "WINDOWS", "Windows");
	public final LocalizedText WINDOWS_BOARD = new LocalizedText(this, "WINDOWS_BOARD", "Board");
	public final LocalizedText WINDOWS_BOARD_MNEMONIC = new LocalizedText(this,
		"WINDOWS_BOARD_MNEMONIC", "");
	public final LocalizedText WINDOWS_BOARD_ACCELERATOR = new LocalizedText(this,
		"WINDOWS_BOARD_ACCELERATOR", "control B");
	public final LocalizedText WINDOWS_MOVES = new LocalizedText(this, "WINDOWS_MOVES", "Moves");
	public final LocalizedText WINDOWS_MOVES_MNEMONIC = new LocalizedText(this,
		"WINDOWS_MOVES_MNEMONIC", "");
	public final LocalizedText WINDOWS_MOVES_ACCELERATOR =
		new LocalizedText(this, "WINDOWS_MOVES_ACCELERATOR", "control L");
	public final LocalizedText WINDOWS_GAME_THEORY = new LocalizedText(this, "WINDOWS_GAME_THEORY",
		"Game Theory");
	public final LocalizedText WINDOWS_GAME_THEORY_MNEMONIC =
		new LocalizedText(this, "WINDOWS_GAME_THEORY_MNEMONIC", "");
	public final LocalizedText WINDOWS_GAME_THEORY_ACCELERATOR = new LocalizedText(this,
		"WINDOWS_GAME_THEORY_ACCELERATOR", "control G");
	/**
	 * No mnemonic or accelerator key follows this entry, and its default text "Historical" is
	 * shorter than its key name.
	 */
	public final LocalizedText WINDOWS_HISTORICAL_ARCHIVE = new LocalizedText(this,
		"WINDOWS_HISTORICAL_ARCHIVE", "Historical");
	}
