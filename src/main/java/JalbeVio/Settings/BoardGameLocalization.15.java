package JalbeVio.Settings;

import ApplicationFramework.LocalizationBase;
import CommonLibrary.Properties.Localization.LocalizedText;

// Localized text entries for board game settings, insights, sounds and database options.
// Each entry is a final field built from a key and its default English text.
public class BoardGameLocalization extends LocalizationBase 
{
	/**
	 * Each entry passes this from a field initializer. The LocalizationBase constructor has
	 * already run by then, but fields declared further down are still null while each
	 * LocalizedText is built. The keys and defaults here are plain literals, so no entry reads
	 * another. Each key string spells its field name, but a literal is not renamed along with the
	 * field, so keep the two in step when renaming.
	 */
	public final LocalizedText MY_INSIGHTS_REFRESH = new LocalizedText(this, "MY_INSIGHTS_REFRESH", "Refresh");
	public final LocalizedText MY_INSIGHTS_GAMES = new LocalizedText(this, "MY_INSIGHTS_GAMES", "Games");
	public final LocalizedText MY_INSIGHTS_ACCURACY = new LocalizedText(this, "MY_INSIGHTS_ACCURACY", "Accuracy");
	public final LocalizedText MY_INSIGHTS_SCORE = new LocalizedText(this, "MY_INSIGHTS_SCORE", "Score");
	public final LocalizedText MY_INSIGHTS_ANALYSED = new LocalizedText(this, "MY_INSIGHTS_ANALYSED", "Analysed");
	/**
	 * This has the same default text as MY_INSIGHTS_PHASE_OPENING but its own key, so the opening
	 * column and the opening phase can be translated differently. Folding them into one entry
	 * would force a single wording on both.
	 */
	public final LocalizedText MY_INSIGHTS_OPENING = new LocalizedText(this, "MY_INSIGHTS_OPENING", "Opening");
	public final LocalizedText MY_INSIGHTS_WDL = new LocalizedText(this, "MY_INSIGHTS_WDL", "W / D / L");
	public final LocalizedText MY_INSIGHTS_UNCLASSIFIED = new LocalizedText(this, "MY_INSIGHTS_UNCLASSIFIED", "Unclassified");
	public final LocalizedText MY_INSIGHTS_ALL = new LocalizedText(this, "MY_INSIGHTS_ALL", "All");
	public final LocalizedText MY_INSIGHTS_BLUNDERS = new LocalizedText(this, "MY_INSIGHTS_BLUNDERS", "Blunders/game");
	public final LocalizedText MY_INSIGHTS_SIDE = new LocalizedText(this, "MY_INSIGHTS_SIDE", "Side");
	public final LocalizedText MY_INSIGHTS_PHASE = new LocalizedText(this, "MY_INSIGHTS_PHASE", "Blunders by phase");
	public final LocalizedText MY_INSIGHTS_PHASE_OPENING = new LocalizedText(this, "MY_INSIGHTS_PHASE_OPENING", "Opening");
	public final LocalizedText MY_INSIGHTS_PHASE_MIDDLEGAME = new LocalizedText(this, "MY_INSIGHTS_PHASE_MIDDLEGAME", "Middlegame");
	public final LocalizedText MY_INSIGHTS_PHASE_ENDGAME = new LocalizedText(this, "MY_INSIGHTS_PHASE_ENDGAME", "Endgame");
	public final LocalizedText MY_INSIGHTS_PHASE_NONE = new LocalizedText(this, "MY_INSIGHTS_PHASE_NONE", "No blunders");
	public final LocalizedText MY_INSIGHTS_ACCURACY_TREND = new LocalizedText(this, "MY_INSIGHTS_ACCURACY_TREND", "Accuracy trend");
	public final LocalizedText MY_INSIGHTS_TRAIN = new LocalizedText(this, "MY_INSIGHTS_TRAIN", "Train on my blunders");
	public final LocalizedText MY_INSIGHTS_TRAIN_MISTAKE = new LocalizedText(this, "MY_INSIGHTS_TRAIN_MISTAKE", "Train this mistake");
	public final LocalizedText MY_INSIGHTS_PHASE_HINT = new LocalizedText(this, "MY_INSIGHTS_PHASE_HINT", "Click a phase to train those blunders");
	public final LocalizedText MY_INSIGHTS_TAB_OPENINGS = new LocalizedText(this, "MY_INSIGHTS_TAB_OPENINGS", "Openings");
	public final LocalizedText MY_INSIGHTS_TAB_MISTAKES = new LocalizedText(this, "MY_INSIGHTS_TAB_MISTAKES", "Biggest mistakes");
	public final LocalizedText MY_INSIGHTS_MISTAKE_GAME = new LocalizedText(this, "MY_INSIGHTS_MISTAKE_GAME", "Game");
	public final LocalizedText MY_INSIGHTS_MISTAKE_MOVE = new LocalizedText(this, "MY_INSIGHTS_MISTAKE_MOVE", "Move");
	public final LocalizedText MY_INSIGHTS_MISTAKE_BEST = new LocalizedText(this, "MY_INSIGHTS_MISTAKE_BEST", "Best");
	public final LocalizedText MY_INSIGHTS_MISTAKE_LOST = new LocalizedText(this, "MY_INSIGHTS_MISTAKE_LOST", "Win% lost");
	public final LocalizedText MY_INSIGHTS_MISTAKE_HINT = new LocalizedText(this, "MY_INSIGHTS_MISTAKE_HINT", "Double-click a mistake to train that position");
	public final LocalizedText MY_INSIGHTS_ANALYSE_REST = new LocalizedText(this, "MY_INSIGHTS_ANALYSE_REST", "Analyse the rest");
	public final LocalizedText MY_INSIGHTS_ANALYSE_REST_HINT = new LocalizedText(this, "MY_INSIGHTS_ANALYSE_REST_HINT", "Engine-analyses your un-analysed library games (open your library to enable)");
	public final LocalizedText MY_INSIGHTS_SHOWING_FOR = new LocalizedText(this, "MY_INSIGHTS_SHOWING_FOR", "Showing games for");
	public final LocalizedText MY_INSIGHTS_NOT_SIGNED_IN = new LocalizedText(this, "MY_INSIGHTS_NOT_SIGNED_IN", "not signed in");
	public final LocalizedText MY_INSIGHTS_ALSO_COUNT = new LocalizedText(this, "MY_INSIGHTS_ALSO_COUNT", "Also count");
	public final LocalizedText MY_INSIGHTS_ALSO_COUNT_HINT = new LocalizedText(this, "MY_INSIGHTS_ALSO_COUNT_HINT", "Optional extra names you have played under, comma-separated");
	public final LocalizedText MY_INSIGHTS_EMPTY_TITLE = new LocalizedText(this, "MY_INSIGHTS_EMPTY_TITLE", "No games to show yet");
	public final LocalizedText MY_INSIGHTS_EMPTY_HINT = new LocalizedText(this, "MY_INSIGHTS_EMPTY_HINT", "Play or import games, then analyse them to build your insights.");
	public final LocalizedText MY_INSIGHTS_EMPTY_HINT_ANON = new LocalizedText(this, "MY_INSIGHTS_EMPTY_HINT_ANON", "Sign in, or add your name below, so we can find your games.");
	/**
	 * {0} is a positional argument filled in where the text is shown. A translation may move it
	 * within the sentence but must keep it, or the value will be dropped from the message.
	 */
	public final LocalizedText MY_INSIGHTS_TRAINING_FAILED = new LocalizedText(this, "MY_INSIGHTS_TRAINING_FAILED", "{0} could not complete training. Your insights are still available; try training again.");
	/**
	 * This takes two arguments, {0} and {1}. Both must survive in every translation, and their
	 * numbers must keep their meaning even if the word order changes.
	 */
	public final LocalizedText MY_INSIGHTS_READ_FAILED = new LocalizedText(this, "MY_INSIGHTS_READ_FAILED", "{0} could not read your games. Press {1} to try again.");
	public final LocalizedText MY_INSIGHTS_ANALYSIS_FAILED = new LocalizedText(this, "MY_INSIGHTS_ANALYSIS_FAILED", "{0} could not analyse the rest of your games. Your insights are still available; try again.");
	/**
	 * {0} is filled in where the text is shown and must stay in every translation.
	 */
	public final LocalizedText MY_INSIGHTS_OUT_OF_DATE = new LocalizedText(this, "MY_INSIGHTS_OUT_OF_DATE", "Your games, the open game or the names to count changed after these figures were read. Press {0}, then try again.");
	/**
	 * {0} is filled in where the text is shown and must stay in every translation.
	 */
	public final LocalizedText MY_INSIGHTS_NAMES_CHANGED = new LocalizedText(this, "MY_INSIGHTS_NAMES_CHANGED", "The names to count were changed elsewhere and were not overwritten. Press {0} to count the names typed here.");
	public final LocalizedText MY_INSIGHTS_NOTHING_TO_TRAIN = new LocalizedText(this, "MY_INSIGHTS_NOTHING_TO_TRAIN", "None of your games has been analysed yet, so there is nothing to train on.");
	public final LocalizedText SQUARE_NOTATION = new LocalizedText(this, "SQUARE_NOTATION", "Square notation");
	public final LocalizedText SQUARE_NOTATION_OFF = new LocalizedText(this, "SQUARE_NOTATION_OFF", "Off");
	public final LocalizedText SQUARE_NOTATION_AT_SIDE = new LocalizedText(this, "SQUARE_NOTATION_AT_SIDE", "At side");
	public final LocalizedText SQUARE_NOTATION_ON_SQUARE = new LocalizedText(this, "SQUARE_NOTATION_ON_SQUARE", "On square");
	public final LocalizedText GAME_THEORY_SPLIT = new LocalizedText(this, "GAME_THEORY_SPLIT", "Game Theory Split");
	public final LocalizedText AUTOMATIC_SINGLE_MOVE = new LocalizedText(this, "AUTOMATIC_SINGLE_MOVE", "Automatic single move");
	public final LocalizedText HIGHLIGHT_LAST_MOVE = new LocalizedText(this, "HIGHLIGHT_LAST_MOVE", "Highlight last move");
	public final LocalizedText SHOW_LEGAL_MOVE_HINTS = new LocalizedText(this, "SHOW_LEGAL_MOVE_HINTS", "Show legal move hints");
	public final LocalizedText SHOW_THREATENED_PIECES = new LocalizedText(this, "SHOW_THREATENED_PIECES", "Show threatened pieces");
	public final LocalizedText SHOW_SELECTION_HIGHLIGHT = new LocalizedText(this, "SHOW_SELECTION_HIGHLIGHT", "Show selection highlight");
	public final LocalizedText SHOW_HOVER_HIGHLIGHT = new LocalizedText(this, "SHOW_HOVER_HIGHLIGHT", "Show hover highlight");
	public final LocalizedText LIFT_PIECE_ON_HOVER = new LocalizedText(this, "LIFT_PIECE_ON_HOVER", "Lift piece on hover");
	public final LocalizedText SHOW_CAPTURE_EFFECT = new LocalizedText(this, "SHOW_CAPTURE_EFFECT", "Show capture effect");
	public final LocalizedText NAVIGATION_FADE = new LocalizedText(this, "NAVIGATION_FADE", "Navigation fade");
	/**
	 * The key and the default text describe this setting in different words. The key is what
	 * identifies the entry, so reword only the default text and leave the key as it is.
	 */
	public final LocalizedText AUTO_TOGGLE_ON_TOP = new LocalizedText(this, "AUTO_TOGGLE_ON_TOP", "Keep puzzle player at bottom");
	public final LocalizedText VERIFY_GAMES_ON_LOAD = new LocalizedText(this, "VERIFY_GAMES_ON_LOAD", "Verify games on load");
	public final LocalizedText STREAMER_MODE_LABEL = new LocalizedText(this, "STREAMER_MODE_LABEL", "Streamer mode (hide opponent name + rating)");
	public final LocalizedText MOVE_FORMAT = new LocalizedText(this, "MOVE_FORMAT", "Move Format");
	public final LocalizedText OPENING_BOOK_STRATEGY = new LocalizedText(this, "OPENING_BOOK_STRATEGY", "Opening Book Strategy");
	public final LocalizedText OPENING_BOOK_STRATEGY_DEFAULT = new LocalizedText(this, "OPENING_BOOK_STRATEGY_DEFAULT", "Default");
	public final LocalizedText OPENING_BOOK_STRATEGY_MOST_PLAYED = new LocalizedText(this, "OPENING_BOOK_STRATEGY_MOST_PLAYED", "Most Played");
	public final LocalizedText OPENING_BOOK_STRATEGY_EVEN_ODDS = new LocalizedText(this, "OPENING_BOOK_STRATEGY_EVEN_ODDS", "Even Odds");
	/**
	 * This default is "OFF" in capitals, while SQUARE_NOTATION_OFF uses "Off". They are separate
	 * keys, so either can be changed without touching the other.
	 */
	public final LocalizedText OPENING_BOOK_STRATEGY_OFF = new LocalizedText(this, "OPENING_BOOK_STRATEGY_OFF", "OFF");
	public final LocalizedText FORCE_PREFERRED = new LocalizedText(this, "FORCE_PREFERRED", "Force preferred move");
	public final LocalizedText CONTINUOUS_SAVE = new LocalizedText(this, "CONTINUOUS_SAVE", "Continuous Save");
	public final LocalizedText AUTOMATIC_SHOW_SELECT_GAME = new LocalizedText(this, "AUTOMATIC_SHOW_SELECT_GAME", "Automatic show select game");
	public final LocalizedText AUTOMATIC_DELETE_EMPTY_GAME = new LocalizedText(this, "AUTOMATIC_DELETE_EMPTY_GAME", "Automatic delete empty game");
	public final LocalizedText FILE_STRATEGY = new LocalizedText(this, "FILE_STRATEGY", "File startup strategy");
	public final LocalizedText FILE_STRATEGY_EMPTY = new LocalizedText(this, "FILE_STRATEGY_EMPTY", "Empty file");
	public final LocalizedText FILE_STRATEGY_LAST_FILE = new LocalizedText(this, "FILE_STRATEGY_LAST_FILE", "Last file");
	public final LocalizedText FILE_STRATEGY_AUTOSAVE_LIBRARY = new LocalizedText(this, "FILE_STRATEGY_AUTOSAVE_LIBRARY", "Autosave library");
	/**
	 * The piece counts 12, 11 and 10 each have a full entry and a "Max 1 King per side" entry,
	 * while 8, 6 and 4 have only the full one. DATABASE_SELECTION_NONE is kept separate from the
	 * counted entries. Adding a count means adding its own key rather than reusing one of these.
	 */
	public final LocalizedText DATABASE_SELECTION_12_COMPLETE = new LocalizedText(this, "DATABASE_SELECTION_12_COMPLETE", "12 Pieces");
	public final LocalizedText DATABASE_SELECTION_12_MAX_ONE_KING = new LocalizedText(this, "DATABASE_SELECTION_12_MAX_ONE_KING", "12 Pieces (Max 1 King per side)");
	public final LocalizedText DATABASE_SELECTION_11_COMPLETE = new LocalizedText(this, "DATABASE_SELECTION_11_COMPLETE", "11 Pieces");
	public final LocalizedText DATABASE_SELECTION_11_MAX_ONE_KING = new LocalizedText(this, "DATABASE_SELECTION_11_MAX_ONE_KING", "11 Pieces (Max 1 King per side)");
	public final LocalizedText DATABASE_SELECTION_10_COMPLETE = new LocalizedText(this, "DATABASE_SELECTION_10_COMPLETE", "10 Pieces");
	public final LocalizedText DATABASE_SELECTION_10_MAX_ONE_KING = new LocalizedText(this, "DATABASE_SELECTION_10_MAX_ONE_KING", "10 Pieces (Max 1 King per side)");
	public final LocalizedText DATABASE_SELECTION_8_COMPLETE = new LocalizedText(this, "DATABASE_SELECTION_8_COMPLETE", "8 Pieces");
	public final LocalizedText DATABASE_SELECTION_6_COMPLETE = new LocalizedText(this, "DATABASE_SELECTION_6_COMPLETE", "6 Pieces");
	public final LocalizedText DATABASE_SELECTION_4_COMPLETE = new LocalizedText(this, "DATABASE_SELECTION_4_COMPLETE", "4 Pieces");
	public final LocalizedText DATABASE_SELECTION_NONE = new LocalizedText(this, "DATABASE_SELECTION_NONE", "None");
	public final LocalizedText DATABASE_CACHE = new LocalizedText(this, "DATABASE_CACHE", "Database cache");
	public final LocalizedText SEARCH_THREADS = new LocalizedText(this, "SEARCH_THREADS", "Search Threads");
	public final LocalizedText DATABASE_PATH = new LocalizedText(this, "DATABASE_PATH", "Database path");
	public final LocalizedText DATABASE_SELECTION = new LocalizedText(this, "DATABASE_SELECTION", "Database selection");
	public final LocalizedText TRANSPOSITION_TABLE = new LocalizedText(this, "TRANSPOSITION_TABLE", "Transposition table");
	public final LocalizedText SIZE_IN_MB = new LocalizedText(this, "SIZE_IN_MB", "(Size in MB)");
	public final LocalizedText DISK_FACTOR = new LocalizedText(this, "DISK_FACTOR", "Disk Factor");
	/**
	 * The key reads INVALID_SOLUTION_ATTEMPTS while the default text says "Puzzle attempts".
	 * Rewording changes only the text, since the key stays the identifier.
	 */
	public final LocalizedText INVALID_SOLUTION_ATTEMPTS = new LocalizedText(this, "INVALID_SOLUTION_ATTEMPTS", "Puzzle attempts");
	
	public final LocalizedText COMPUTER_MOVED_SOUND = new LocalizedText(this, "COMPUTER_MOVED_SOUND", "Computer Moved");
	/**
	 * The key names here (START_OVER, CORRECT_MOVE, INCORRECT_MOVE) do not mention puzzles, but
	 * their defaults do. Go by the default text when translating.
	 */
	public final LocalizedText START_OVER_SOUND = new LocalizedText(this, "START_OVER_SOUND", "Puzzle restart");
	public final LocalizedText CORRECT_MOVE_SOUND = new LocalizedText(this, "CORRECT_MOVE_SOUND", "Puzzle solved");
	public final LocalizedText INCORRECT_MOVE_SOUND = new LocalizedText(this, "INCORRECT_MOVE_SOUND", "Incorrect puzzle move");
	public final LocalizedText GAME_SOUND = new LocalizedText(this, "GAME_SOUND", "Move & capture sounds");
	public final LocalizedText SOUND_VOLUME = new LocalizedText(this, "SOUND_VOLUME", "Volume");
	public final LocalizedText PUZZLE = new LocalizedText(this, "PUZZLE", "Puzzle");
	
	/**
	 * Of these three puzzle goals, the first two name the side to move and its aim. The third
	 * names the side to move and a different winning side, so it must not be translated as a goal
	 * for Black.
	 */
	public final LocalizedText BLACK_TO_MOVE_AND_DRAW = new LocalizedText(this, "BLACK_TO_MOVE_AND_DRAW", "Black to move and draw");
	public final LocalizedText BLACK_TO_MOVE_AND_WIN = new LocalizedText(this, "BLACK_TO_MOVE_AND_WIN", "Black to move and win");
	public final LocalizedText BLACK_TO_MOVE_WHITE_TO_WIN = new LocalizedText(this, "BLACK_TO_MOVE_WHITE_TO_WIN", "Black to move - white wins");
}
