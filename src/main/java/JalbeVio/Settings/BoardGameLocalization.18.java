package JalbeVio.Settings;

import ApplicationFramework.LocalizationBase;
import CommonLibrary.Properties.Text.LocalizedText;

/**
 * Holds the board-game texts. Each field hands `this` to its LocalizedText while the object is
 * still being built; the initializers run in declaration order, after the LocalizationBase
 * constructor. Each key repeats its field name exactly, and new entries should follow the same
 * pattern. The third argument is the English text.
 */
public class BoardGameLocalization extends LocalizationBase {

	public final LocalizedText FILE_SAVE_FILE_IS_TOO_BIG_TO_SAVE_AS_WEBPAGE = new LocalizedText(this, "FILE_SAVE_FILE_IS_TOO_BIG_TO_SAVE_AS_WEBPAGE", "File is too big to save as web page");

	public final LocalizedText FILE_SAVE_FILE_IS_TOO_BIG_TO_SAVE_AS_PDF = new LocalizedText(this, "FILE_SAVE_FILE_IS_TOO_BIG_TO_SAVE_AS_PDF", "File is too big to save as PDF");

	public final LocalizedText FILE_LOAD_UNABLE_TO_LOAD_SOUNDS = new LocalizedText(this, "FILE_LOAD_UNABLE_TO_LOAD_SOUNDS", "Unable to load sound files - possibly missing sound card.");

	public final LocalizedText FILE_LOAD_UNABLE_TO_LOAD_PROFILES = new LocalizedText(this, "FILE_LOAD_UNABLE_TO_LOAD_PROFILES", "Unable to load profiles");

	/**
	 * {0} names the place where the user can retry opening the file.
	 */
	public final LocalizedText FILE_LOAD_UNEXPECTED_FAILURE = new LocalizedText(this, "FILE_LOAD_UNEXPECTED_FAILURE", "The program stopped reading this file because of an unexpected problem, so it was not opened. The details are in the log. Choose {0} to try again; if it stops again, the file may be damaged or too large to open.");

	/**
	 * {0} names the place the file can be opened from again.
	 */
	public final LocalizedText FILE_LOAD_AGAIN = new LocalizedText(this, "FILE_LOAD_AGAIN", "To load the file again, open it from {0}.");

	public final LocalizedText WARNING_FREE_VERSION = new LocalizedText(this, "WARNING_FREE_VERSION", "Purchase to unlock more features");

	public final LocalizedText WARNING_UNABLE_TO_ADD_ANNOTATION = new LocalizedText(this, "WARNING_UNABLE_TO_ADD_ANNOTATION", "Unable to add annotation");

	public final LocalizedText WARNING_ANNOTATION_CONTAINS_ILLEGAL_CHARACTERS = new LocalizedText(this, "WARNING_ANNOTATION_CONTAINS_ILLEGAL_CHARACTERS", "Annotation contains illegal characters like [ ] or ()");

	public final LocalizedText WARNING_DATABASE_PATH_SET_INCORRECTLY = new LocalizedText(this, "WARNING_DATABASE_PATH_SET_INCORRECTLY", "Database source path set incorrectly");

	public final LocalizedText WARNING_DATABASE_SIZE_SET_INCORRECTLY = new LocalizedText(this, "WARNING_DATABASE_SIZE_SET_INCORRECTLY", "Database size set incorrectly");

	public final LocalizedText WARNING_DATABASE_SELECTION_SET_INCORRECTLY = new LocalizedText(this, "WARNING_DATABASE_SELECTION_SET_INCORRECTLY", "Database selection set incorrectly");

	/**
	 * Shown when content is already downloading. Tablebase downloads are to wait until that
	 * finishes.
	 */
	public final LocalizedText WARNING_CONTENT_SYNC_ACTIVE = new LocalizedText(this, "WARNING_CONTENT_SYNC_ACTIVE", "Content download is currently in progress - please wait for it to finish before downloading endgame databases");

	/**
	 * Shown when a tablebase download is already running, so a second one is asked to wait.
	 */
	public final LocalizedText WARNING_DATABASE_DOWNLOAD_ACTIVE = new LocalizedText(this, "WARNING_DATABASE_DOWNLOAD_ACTIVE", "Endgame database download is currently in progress - please wait for it to finish");

	public final LocalizedText FIRST_RUN_DATABASE_SETUP_TITLE = new LocalizedText(this, "FIRST_RUN_DATABASE_SETUP_TITLE", "Endgame database setup");

	public final LocalizedText FIRST_RUN_DATABASE_SETUP_MESSAGE = new LocalizedText(this, "FIRST_RUN_DATABASE_SETUP_MESSAGE", "No endgame database is configured. You can download one now, point at an existing copy on disk, or skip this step and configure it later from Tools.");

	public final LocalizedText FIRST_RUN_DATABASE_SETUP_DOWNLOAD = new LocalizedText(this, "FIRST_RUN_DATABASE_SETUP_DOWNLOAD", "Download...");

	public final LocalizedText FIRST_RUN_DATABASE_SETUP_SELECT = new LocalizedText(this, "FIRST_RUN_DATABASE_SETUP_SELECT", "Select existing...");

	public final LocalizedText FIRST_RUN_DATABASE_SETUP_SKIP = new LocalizedText(this, "FIRST_RUN_DATABASE_SETUP_SKIP", "Skip");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_TITLE = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_TITLE", "Downloading Syzygy Tablebases");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_OVERALL_PROGRESS = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_OVERALL_PROGRESS", "Overall Progress");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_INDIVIDUAL = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_INDIVIDUAL", "Individual Downloads");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_PREPARING = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_PREPARING", "Preparing downloads...");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_STARTING = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_STARTING", "Starting download...");

	/**
	 * Takes exactly one %s argument. A {0} argument would be left in the text unchanged.
	 */
	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_DOWNLOADING = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_DOWNLOADING", "Downloading %s");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_COMPLETED = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_COMPLETED", "Completed");

	/**
	 * Takes one %s argument, placed after "Failed: ".
	 */
	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_FAILED = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_FAILED", "Failed: %s");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_ALL_COMPLETED = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_ALL_COMPLETED", "All downloads completed successfully!");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_CANCELLED = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_CANCELLED", "Downloads cancelled");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_CONFIRM_CANCEL = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_CONFIRM_CANCEL", "Are you sure you want to cancel the downloads?");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_CONFIRM_CANCEL_TITLE = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_CONFIRM_CANCEL_TITLE", "Cancel Downloads");

	/**
	 * Takes two integers in the order finished, then total. For example, 3 of 8 files done gives
	 * "3 / 8 completed". This entry and the other "Downloading" texts use %s and %d placeholders,
	 * unlike the {0} patterns elsewhere in this class, so the arguments must be supplied in the
	 * form this pattern expects.
	 */
	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_OVERALL_COUNT = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_OVERALL_COUNT", "%d / %d completed");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_WAITING = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_WAITING", "Waiting...");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_CANCEL = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_CANCEL", "Cancel");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_CLOSE = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_CLOSE", "Close");

	/**
	 * Labels for tablebase groups that can be offered for download.
	 */
	public final LocalizedText SYZYGY_TABLEBASE_345 = new LocalizedText(this, "SYZYGY_TABLEBASE_345", "3-4-5 piece tablebases");

	public final LocalizedText SYZYGY_TABLEBASE_6_WDL = new LocalizedText(this, "SYZYGY_TABLEBASE_6_WDL", "6-piece WDL tablebases");

	public final LocalizedText SETTINGS_SECTION_ENDGAME_DATABASE = new LocalizedText(this, "SETTINGS_SECTION_ENDGAME_DATABASE", "Endgame database");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_HINT = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_HINT", "Download or point at tablebase files used by the engine and the Game Theory window. Large groups need a folder you pick from external storage.");

	/**
	 * One text for each download state: idle, downloading, completed and failed.
	 */
	public final LocalizedText SETTINGS_ENDGAME_DATABASE_STATE_IDLE = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_STATE_IDLE", "Not downloading");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_STATE_DOWNLOADING = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_STATE_DOWNLOADING", "Downloading");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_STATE_COMPLETED = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_STATE_COMPLETED", "Download complete");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_STATE_FAILED = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_STATE_FAILED", "Download failed");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_PATH_LABEL = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_PATH_LABEL", "Folder:");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_NOT_CONFIGURED = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_NOT_CONFIGURED", "Not configured");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_DOWNLOAD_BUTTON = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_DOWNLOAD_BUTTON", "Download");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_CANCEL_BUTTON = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_CANCEL_BUTTON", "Cancel");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_PICK_FOLDER = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_PICK_FOLDER", "Pick folder...");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_CLEAR = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_CLEAR", "Clear");

	/**
	 * Shown when the picked folder cannot be written to directly. The app's external-files
	 * directory is used in its place.
	 */
	public final LocalizedText SETTINGS_ENDGAME_DATABASE_SAF_RESOLVE_FAILED = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_SAF_RESOLVE_FAILED", "Selected folder isn't usable for direct writes; using app's external-files directory instead.");

	/**
	 * Shown when a download is started with an empty group selection.
	 */
	public final LocalizedText SETTINGS_ENDGAME_DATABASE_NO_GROUPS_SELECTED = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_NO_GROUPS_SELECTED", "Select at least one group to download.");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_STARTED = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_STARTED", "Download started -- see the notification for progress.");

	public final LocalizedText WARNING_GAMES_HAS_CHANGED_SAVE = new LocalizedText(this, "WARNING_GAMES_HAS_CHANGED_SAVE", "The currently loaded game collection has changed, do you want to save ?");

	public final LocalizedText WARNING_UNABLE_TO_LOAD_AUTOSAVE_LIBRARY = new LocalizedText(this, "WARNING_UNABLE_TO_LOAD_AUTOSAVE_LIBRARY", "Unable to load autosave library");

	public final LocalizedText WARNING_CHANGING_POSITION_WILL_DELETE_ALL_MOVES_IN_GAME = new LocalizedText(this, "WARNING_CHANGING_POSITION_WILL_DELETE_ALL_MOVES_IN_GAME", "Changing the position will cause all existing moves in the game to be deleted");

	public final LocalizedText WARNING_DRAW_OFFER_MESSAGE = new LocalizedText(this, "WARNING_DRAW_OFFER_MESSAGE", "Will you agree to a draw ?");

	public final LocalizedText WARNING_ANALYSIS_DISCARDED = new LocalizedText(this, "WARNING_ANALYSIS_DISCARDED", "The games changed while they were being analysed, so the analysis was discarded");

	/**
	 * Takes two arguments: {0} is the subject and {1} is a full follow-up sentence. For example,
	 * "This window" with "Try again." gives "This window could not open. Try again."
	 */
	public final LocalizedText WARNING_WINDOW_NOT_OPENED = new LocalizedText(this, "WARNING_WINDOW_NOT_OPENED", "{0} could not open. {1}");

	/**
	 * Same two-argument shape as WARNING_WINDOW_NOT_OPENED. {0} is the subject at the start of the
	 * sentence.
	 */
	public final LocalizedText WARNING_STEP_NOT_COMPLETED = new LocalizedText(this, "WARNING_STEP_NOT_COMPLETED", "{0} could not be completed. {1}");

	/**
	 * Written as a capitalised subject so it reads correctly when placed in {0} of the "could not
	 * open" pattern.
	 */
	public final LocalizedText WARNING_UNNAMED_WINDOW = new LocalizedText(this, "WARNING_UNNAMED_WINDOW", "This window");

	/**
	 * Written as a capitalised subject for {0} of the "could not be completed" pattern, like the
	 * two board and move-list phrases below.
	 */
	public final LocalizedText WARNING_UNNAMED_STEP = new LocalizedText(this, "WARNING_UNNAMED_STEP", "This step");

	public final LocalizedText WARNING_BOARD_ACTION = new LocalizedText(this, "WARNING_BOARD_ACTION", "Your action on the board");

	public final LocalizedText WARNING_MOVE_LIST_ACTION = new LocalizedText(this, "WARNING_MOVE_LIST_ACTION", "The action you chose in the move list");

	/**
	 * Full follow-up sentence. {0} names the place where another board can be chosen.
	 */
	public final LocalizedText WARNING_CHOOSE_ANOTHER_BOARD = new LocalizedText(this, "WARNING_CHOOSE_ANOTHER_BOARD", "Try again. If it still does not open, choose another board in {0}.");

	/**
	 * Full follow-up sentence. {0} is what should be restarted.
	 */
	public final LocalizedText WARNING_OPEN_FAILED_NEXT_STEP = new LocalizedText(this, "WARNING_OPEN_FAILED_NEXT_STEP", "Try again. If it still does not open, restart {0}.");

	public final LocalizedText WARNING_TRY_AGAIN_OR_CHOOSE_ANOTHER_GAME = new LocalizedText(this, "WARNING_TRY_AGAIN_OR_CHOOSE_ANOTHER_GAME", "Try again, or choose another game.");

	/**
	 * {0} is the board's name and appears inside quotes. {1} is the place to choose another board.
	 * Both must be given.
	 */
	public final LocalizedText WARNING_BOARD_NOT_LOADED = new LocalizedText(this, "WARNING_BOARD_NOT_LOADED", "The board \"{0}\" could not be loaded. Choose another board in {1}.");

	/**
	 * {0} is the subject at the start of the sentence.
	 */
	public final LocalizedText WARNING_PART_STOPPED = new LocalizedText(this, "WARNING_PART_STOPPED", "{0} has stopped updating. Its last view may be out of date. Save your work and restart the application.");

	/**
	 * {0} names the place where another toolbar can be chosen.
	 */
	public final LocalizedText WARNING_TOOLBAR_UNAVAILABLE = new LocalizedText(this, "WARNING_TOOLBAR_UNAVAILABLE", "The toolbar could not be shown because its pictures could not be read. Choose another toolbar in {0}, then restart the application.");

	/**
	 * {0} names the place where another appearance can be chosen.
	 */
	public final LocalizedText WARNING_THEME_NOT_APPLIED = new LocalizedText(this, "WARNING_THEME_NOT_APPLIED", "The appearance could not be applied to the main window. Choose another appearance in {0}; if it keeps failing, save your work and restart the application.");

	public final LocalizedText WARNING_WINDOW_CLOSE_FAILED = new LocalizedText(this, "WARNING_WINDOW_CLOSE_FAILED", "The main window could not ask the application to close. The window stays open; save your work and try closing it again.");

	/**
	 * Second-attempt counterpart of WARNING_WINDOW_CLOSE_FAILED. Unlike that text, it takes {0},
	 * which names the place to choose to end the application.
	 */
	public final LocalizedText WARNING_WINDOW_CLOSE_FAILED_AGAIN = new LocalizedText(this, "WARNING_WINDOW_CLOSE_FAILED_AGAIN", "The main window could not ask the application to close, a second time in a row. Save your work if you can, then choose {0} to end the application.");

	/**
	 * Starts with "It", so it only reads correctly after text that has already named the file. {0}
	 * is the menu to open the file from.
	 */
	public final LocalizedText WARNING_LAST_FILE_UNREADABLE = new LocalizedText(this, "WARNING_LAST_FILE_UNREADABLE", "It was open when the program last closed. An untitled file was opened instead, and the next start opens the auto-save library. To see what is wrong with the file, open it from the {0} menu.");


	/**
	 * Each "overtaken" text says that nothing was done because the games changed during the step,
	 * so the user can simply repeat it.
	 */
	public final LocalizedText WARNING_LOAD_OVERTAKEN = new LocalizedText(this, "WARNING_LOAD_OVERTAKEN", "The games changed while the file was loading, so it was not opened. Open it again.");

	public final LocalizedText WARNING_SAVE_QUESTION_OVERTAKEN = new LocalizedText(this, "WARNING_SAVE_QUESTION_OVERTAKEN", "The games changed while you were being asked whether to save them, so nothing was done. Try again.");

	public final LocalizedText WARNING_SAVE_OVERTAKEN = new LocalizedText(this, "WARNING_SAVE_OVERTAKEN", "The games were saved, but they changed while they were being saved, so nothing more was done. Try again.");

	/**
	 * Save outcomes each have their own text: failed, did not finish, cancelled, and cancelled
	 * while exiting. All of them report that nothing more was done.
	 */
	public final LocalizedText WARNING_SAVE_FAILED = new LocalizedText(this, "WARNING_SAVE_FAILED", "The games could not be saved, so nothing was done. Save them first, then try again.");

	public final LocalizedText WARNING_SAVE_UNFINISHED = new LocalizedText(this, "WARNING_SAVE_UNFINISHED", "Saving the games did not finish as expected, so nothing more was done. Try again.");

	public final LocalizedText WARNING_SAVE_CANCELLED = new LocalizedText(this, "WARNING_SAVE_CANCELLED", "Saving the games was cancelled, so nothing more was done. Save again to keep your changes.");

	/**
	 * Used instead of WARNING_SAVE_CANCELLED when the cancelled save was part of closing. It tells
	 * the user that the application stays open.
	 */
	public final LocalizedText WARNING_EXIT_SAVE_CANCELLED = new LocalizedText(this, "WARNING_EXIT_SAVE_CANCELLED", "Saving the games was cancelled, so the application stays open. To close it, close it again and let the save finish.");

}
