package JalbeVio.Settings;

import ApplicationFramework.Localization;
import CommonLibrary.Properties.text.LocalizedText;

/**
 * Holds the default English texts for board-game menus, levels, modes and online play. Each field
 * is built with this, a key and a default text. Field initializers run in declaration order after
 * the Localization constructor returns, so each LocalizedText receives this before later fields
 * are assigned. Every key repeats its field name exactly; new entries should follow the same rule.
 */
public class BoardGameLocalization extends Localization
{
	// ==========
	// Level names
	//
	public final LocalizedText LEVEL_25_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_25_MOVE_ACCELERATOR","");
	/**
	 * Level entries come in groups of three: a label, then a mnemonic and an accelerator keyed
	 * with the same prefix plus a suffix. The move counts run over odd numbers from 27 to 41 in
	 * steps of two.
	 */
	public final LocalizedText LEVEL_27_MOVE = new LocalizedText(this,"LEVEL_27_MOVE","27 Moves");
	public final LocalizedText LEVEL_27_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_27_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_27_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_27_MOVE_ACCELERATOR","");
	public final LocalizedText LEVEL_29_MOVE = new LocalizedText(this,"LEVEL_29_MOVE","29 Moves");
	public final LocalizedText LEVEL_29_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_29_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_29_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_29_MOVE_ACCELERATOR","");
	public final LocalizedText LEVEL_31_MOVE = new LocalizedText(this,"LEVEL_31_MOVE","31 Moves");
	public final LocalizedText LEVEL_31_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_31_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_31_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_31_MOVE_ACCELERATOR","");
	public final LocalizedText LEVEL_33_MOVE = new LocalizedText(this,"LEVEL_33_MOVE","33 Moves");
	public final LocalizedText LEVEL_33_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_33_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_33_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_33_MOVE_ACCELERATOR","");
	public final LocalizedText LEVEL_35_MOVE = new LocalizedText(this,"LEVEL_35_MOVE","35 Moves");
	public final LocalizedText LEVEL_35_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_35_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_35_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_35_MOVE_ACCELERATOR","");
	public final LocalizedText LEVEL_37_MOVE = new LocalizedText(this,"LEVEL_37_MOVE","37 Moves");
	public final LocalizedText LEVEL_37_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_37_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_37_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_37_MOVE_ACCELERATOR","");
	public final LocalizedText LEVEL_39_MOVE = new LocalizedText(this,"LEVEL_39_MOVE","39 Moves");
	public final LocalizedText LEVEL_39_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_39_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_39_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_39_MOVE_ACCELERATOR","");
	public final LocalizedText LEVEL_41_MOVE = new LocalizedText(this,"LEVEL_41_MOVE","41 Moves");
	public final LocalizedText LEVEL_41_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_41_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_41_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_41_MOVE_ACCELERATOR","");
	/**
	 * The tournament parent level has a label and a mnemonic but no accelerator. Its three
	 * children below each have all three parts.
	 */
	public final LocalizedText LEVEL_TOURNAMENT = new LocalizedText(this,"LEVEL_TOURNAMENT","Tournament");
	public final LocalizedText LEVEL_TOURNAMENT_MNEMONIC = new LocalizedText(this,"LEVEL_TOURNAMENT_MNEMONIC","");

	/**
	 * Classical, Rapid and Blitz appear again as time-control category names further down. The
	 * keys are separate, so a translation may word a level and a category differently.
	 */
	public final LocalizedText LEVEL_TOURNAMENT_CLASSICAL = new LocalizedText(this,"LEVEL_TOURNAMENT_CLASSICAL","Classical");
	public final LocalizedText LEVEL_TOURNAMENT_CLASSICAL_ACCELERATOR = new LocalizedText(this,"LEVEL_TOURNAMENT_CLASSICAL_ACCELERATOR","");
	public final LocalizedText LEVEL_TOURNAMENT_CLASSICAL_MNEMONIC = new LocalizedText(this,"LEVEL_TOURNAMENT_CLASSICAL_MNEMONIC","");

	public final LocalizedText LEVEL_TOURNAMENT_RAPID =  new LocalizedText(this,"LEVEL_TOURNAMENT_RAPID","Rapid");
	public final LocalizedText LEVEL_TOURNAMENT_RAPID_ACCELERATOR = new LocalizedText(this,"LEVEL_TOURNAMENT_RAPID_ACCELERATOR","");
	public final LocalizedText LEVEL_TOURNAMENT_RAPID_MNEMONIC = new LocalizedText(this,"LEVEL_TOURNAMENT_RAPID_MNEMONIC","");

	public final LocalizedText LEVEL_TOURNAMENT_BLITZ =	new LocalizedText(this,"LEVEL_TOURNAMENT_BLITZ","Blitz");
	public final LocalizedText LEVEL_TOURNAMENT_BLITZ_ACCELERATOR =	new LocalizedText(this,"LEVEL_TOURNAMENT_BLITZ_ACCELERATOR","");
	public final LocalizedText LEVEL_TOURNAMENT_BLITZ_MNEMONIC = new LocalizedText(this,"LEVEL_TOURNAMENT_BLITZ_MNEMONIC","");

	// ==========
	// Mode names
	//
	public final LocalizedText MODE_MNEMONIC = new LocalizedText(this,"MODE_MNEMONIC","");
	/**
	 * Each mode has a label, a mnemonic and an accelerator, except Online Play, which has no
	 * accelerator.
	 */
	public final LocalizedText MODE_PLAY = new LocalizedText(this,"MODE_PLAY","Play");
	public final LocalizedText MODE_PLAY_MNEMONIC = new LocalizedText(this,"MODE_PLAY_MNEMONIC","");
	public final LocalizedText MODE_PLAY_ACCELERATOR = new LocalizedText(this,"MODE_PLAY_ACCELERATOR","");
	public final LocalizedText MODE_ANALYSE = new LocalizedText(this,"MODE_ANALYSE","Analyse");
	public final LocalizedText MODE_ANALYSE_MNEMONIC = new LocalizedText(this,"MODE_ANALYSE_MNEMONIC","");
	public final LocalizedText MODE_ANALYSE_ACCELERATOR = new LocalizedText(this,"MODE_ANALYSE_ACCELERATOR","");
	public final LocalizedText MODE_ORGANIZE = new LocalizedText(this,"MODE_ORGANIZE","Organize");
	public final LocalizedText MODE_ORGANIZE_MNEMONIC = new LocalizedText(this,"MODE_ORGANIZE_MNEMONIC","");
	public final LocalizedText MODE_ORGANIZE_ACCELERATOR = new LocalizedText(this,"MODE_ORGANIZE_ACCELERATOR","");
	public final LocalizedText MODE_PUZZLE = new LocalizedText(this,"MODE_PUZZLE","Puzzle");
	public final LocalizedText MODE_PUZZLE_MNEMONIC = new LocalizedText(this,"MODE_PUZZLE_MNEMONIC","");
	public final LocalizedText MODE_PUZZLE_ACCELERATOR = new LocalizedText(this,"MODE_PUZZLE_ACCELERATOR","");
	public final LocalizedText MODE_ONLINE = new LocalizedText(this,"MODE_ONLINE","Online Play");
	/**
	 * This is the only mnemonic in this class with a non-empty default. The letter N occurs in the
	 * default label "Online Play".
	 */
	public final LocalizedText MODE_ONLINE_MNEMONIC = new LocalizedText(this,"MODE_ONLINE_MNEMONIC","N");

	// ==========
	// Online play tab and lobby labels
	//
	public final LocalizedText ONLINE_PLAY_TAB = new LocalizedText(this,"ONLINE_PLAY_TAB","Online");
	public final LocalizedText ONLINE_PLAY_NOT_CONNECTED = new LocalizedText(this,"ONLINE_PLAY_NOT_CONNECTED","Not connected");
	public final LocalizedText ONLINE_PLAY_CREATE_PUBLIC = new LocalizedText(this,"ONLINE_PLAY_CREATE_PUBLIC","Public (visible in lobby)");

	// Hint shown while the user is not signed in.
	public final LocalizedText ONLINE_PLAY_LOGIN_HINT = new LocalizedText(this,"ONLINE_PLAY_LOGIN_HINT","Sign in to use online play.");

	// Table status labels.
	public final LocalizedText ONLINE_PLAY_STATUS_WAITING = new LocalizedText(this,"ONLINE_PLAY_STATUS_WAITING","Waiting");
	public final LocalizedText ONLINE_PLAY_STATUS_ACTIVE = new LocalizedText(this,"ONLINE_PLAY_STATUS_ACTIVE","Live");
	public final LocalizedText ONLINE_PLAY_STATUS_FINISHED = new LocalizedText(this,"ONLINE_PLAY_STATUS_FINISHED","Finished");
	public final LocalizedText ONLINE_PLAY_STATUS_UNKNOWN = new LocalizedText(this,"ONLINE_PLAY_STATUS_UNKNOWN","\u2026");

	// Seat labels: which side this client holds.
	//
	public final LocalizedText ONLINE_PLAY_SEAT_WHITE = new LocalizedText(this,"ONLINE_PLAY_SEAT_WHITE","White");
	public final LocalizedText ONLINE_PLAY_SEAT_BLACK = new LocalizedText(this,"ONLINE_PLAY_SEAT_BLACK","Black");

	// Seat action labels.
	public final LocalizedText ONLINE_PLAY_TAKE_WHITE_SEAT = new LocalizedText(this,"ONLINE_PLAY_TAKE_WHITE_SEAT","Take white seat");
	public final LocalizedText ONLINE_PLAY_TAKE_BLACK_SEAT = new LocalizedText(this,"ONLINE_PLAY_TAKE_BLACK_SEAT","Take black seat");
	/** Label for a seat nobody has taken yet. */
	public final LocalizedText ONLINE_PLAY_SEAT_NOT_SEATED = new LocalizedText(this,"ONLINE_PLAY_SEAT_NOT_SEATED","\u2014");
	public final LocalizedText ONLINE_PLAY_VERSUS = new LocalizedText(this,"ONLINE_PLAY_VERSUS","Vs");

	public final LocalizedText ONLINE_PLAY_TURN_YOURS = new LocalizedText(this,"ONLINE_PLAY_TURN_YOURS","Your move");
	public final LocalizedText ONLINE_PLAY_TURN_THEIRS = new LocalizedText(this,"ONLINE_PLAY_TURN_THEIRS","Their move");
	public final LocalizedText ONLINE_PLAY_TURN_WAITING = new LocalizedText(this,"ONLINE_PLAY_TURN_WAITING","Waiting for opponent");
	public final LocalizedText ONLINE_PLAY_TURN_FINISHED = new LocalizedText(this,"ONLINE_PLAY_TURN_FINISHED","Game over");
	public final LocalizedText ONLINE_PLAY_TURN_NOT_APPLICABLE = new LocalizedText(this,"ONLINE_PLAY_TURN_NOT_APPLICABLE","\u2014");

	// Connection status labels.
	public final LocalizedText ONLINE_PLAY_OPPONENT_DISCONNECTED = new LocalizedText(this,"ONLINE_PLAY_OPPONENT_DISCONNECTED","Opponent disconnected");
	public final LocalizedText ONLINE_PLAY_CONNECTING = new LocalizedText(this,"ONLINE_PLAY_CONNECTING","Connecting\u2026");

	// Placeholder for the lobby counts before any listing is loaded.
	public final LocalizedText ONLINE_PLAY_LOBBY_COUNTS_UNKNOWN = new LocalizedText(this,"ONLINE_PLAY_LOBBY_COUNTS_UNKNOWN","Lobby: connect to load listings.");

	// Shown when this version is too old for online play.
	//
	public final LocalizedText ONLINE_PLAY_UPDATE_NEEDED = new LocalizedText(this,"ONLINE_PLAY_UPDATE_NEEDED","Update needed");
	/**
	 * This is the longer companion to the short "Update needed" label above; both are keyed under
	 * the same prefix.
	 */
	public final LocalizedText ONLINE_PLAY_UPDATE_NEEDED_DETAIL = new LocalizedText(this,"ONLINE_PLAY_UPDATE_NEEDED_DETAIL","This version is too old for online play. Install the latest version to play online again.");

	/**
	 * The default text matches the create-table dialog title further down. They use separate keys,
	 * so the button and the title can be worded differently.
	 */
	public LocalizedText ONLINE_PLAY_LOBBY_CREATE_TABLE = new LocalizedText(this,"ONLINE_PLAY_LOBBY_CREATE_TABLE","Create table");
	public LocalizedText ONLINE_PLAY_LOBBY_POST_SEEK = new LocalizedText(this,"ONLINE_PLAY_LOBBY_POST_SEEK","Create Challenge");
	public final LocalizedText ONLINE_PLAY_LOBBY_CANCEL_SEEK = new LocalizedText(this,"ONLINE_PLAY_LOBBY_CANCEL_SEEK","Cancel");
	public final LocalizedText ONLINE_PLAY_LOBBY_ALLOW_ASSISTANCE = new LocalizedText(this,"ONLINE_PLAY_LOBBY_ALLOW_ASSISTANCE","Allow assistance");

	// Table type names.
	public final LocalizedText ONLINE_PLAY_TABLE_TYPE_REAL_TIME = new LocalizedText(this,"ONLINE_PLAY_TABLE_TYPE_REAL_TIME","Real-time");
	public final LocalizedText ONLINE_PLAY_TABLE_TYPE_POSTAL = new LocalizedText(this,"ONLINE_PLAY_TABLE_TYPE_POSTAL","Postal");
	public final LocalizedText ONLINE_PLAY_TABLE_TYPE_ANALYSIS = new LocalizedText(this,"ONLINE_PLAY_TABLE_TYPE_ANALYSIS","Analysis");
	/**
	 * "Offline Tournament" is listed alongside the online table types and takes the same prefix.
	 */
	public final LocalizedText ONLINE_PLAY_TABLE_TYPE_OFFLINE_TOURNAMENT = new LocalizedText(this,"ONLINE_PLAY_TABLE_TYPE_OFFLINE_TOURNAMENT","Offline Tournament");
	public final LocalizedText ONLINE_PLAY_TABLE_TYPE_UNKNOWN = new LocalizedText(this,"ONLINE_PLAY_TABLE_TYPE_UNKNOWN","\u2026");

	// Time-control category names.
	public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_BULLET = new LocalizedText(this,"ONLINE_PLAY_TIME_CONTROL_CATEGORY_BULLET","Bullet");
	/**
	 * The default text matches the Blitz level name but is under its own key. The same holds for
	 * Rapid and Classical just below.
	 */
	public LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_BLITZ = new LocalizedText(this,"ONLINE_PLAY_TIME_CONTROL_CATEGORY_BLITZ","Blitz");
	public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_RAPID = new LocalizedText(this,"ONLINE_PLAY_TIME_CONTROL_CATEGORY_RAPID","Rapid");
	public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_CLASSICAL = new LocalizedText(this,"ONLINE_PLAY_TIME_CONTROL_CATEGORY_CLASSICAL","Classical");
	public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_POSTAL = new LocalizedText(this,"ONLINE_PLAY_TIME_CONTROL_CATEGORY_POSTAL","Postal");
	public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_UNKNOWN = new LocalizedText(this,"ONLINE_PLAY_TIME_CONTROL_CATEGORY_UNKNOWN","\u2026");

	// ---- Lobby column headers ----
	public final LocalizedText ONLINE_PLAY_LOBBY_COL_ASSIST = new LocalizedText(this,"ONLINE_PLAY_LOBBY_COL_ASSIST","Assist");
	public final LocalizedText ONLINE_PLAY_LOBBY_COL_SPECTATORS = new LocalizedText(this,"ONLINE_PLAY_LOBBY_COL_SPECTATORS","Spectators");

	// Field labels.
	public final LocalizedText ONLINE_PLAY_FIELD_DAYS_PER_MOVE = new LocalizedText(this,"ONLINE_PLAY_FIELD_DAYS_PER_MOVE","Days/move");
	public final LocalizedText ONLINE_PLAY_FIELD_TIME_CONTROL_CATEGORY = new LocalizedText(this,"ONLINE_PLAY_FIELD_TIME_CONTROL_CATEGORY","Time control");
	public final LocalizedText ONLINE_PLAY_FIELD_RATED = new LocalizedText(this,"ONLINE_PLAY_FIELD_RATED","Rated");
	public final LocalizedText ONLINE_PLAY_FIELD_MIN_RATING = new LocalizedText(this,"ONLINE_PLAY_FIELD_MIN_RATING","Min rating");
	public final LocalizedText ONLINE_PLAY_FIELD_MAX_RATING = new LocalizedText(this,"ONLINE_PLAY_FIELD_MAX_RATING","Max rating");

	public LocalizedText ONLINE_PLAY_DIALOG_CREATE_TABLE_TITLE = new LocalizedText(this,"ONLINE_PLAY_DIALOG_CREATE_TABLE_TITLE","Create table");

}
