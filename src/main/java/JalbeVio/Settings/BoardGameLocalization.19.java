package JalbeVio.Settings;

import ApplicationFramework.Localization;
import CommonLibrary.Properties.text.LocalizedText;

/**
 * Holds the default English text of the board-game messages. Each field passes this instance, a
 * key spelled exactly like the field name, and the default text. Placeholders in braces are
 * numbered from zero.
 */
public class BoardGameLocalization extends Localization
	{
	/**
	 * {0} is the file name, set in quotes, {1} is the folder and {2} is something the user can
	 * choose. The caller passes them in that order. With {0} = "games.pgn" and {1} = "Documents",
	 * the text reads: Your games could not be saved as "games.pgn" in Documents.
	 */
	public LocalizedText WARNING_SAVE_NOT_WRITTEN    =
		  new LocalizedText(this, "WARNING_SAVE_NOT_WRITTEN",
	      "Your games could not be saved as \"{0}\" in {1}. Check that the folder can be written and that no other program has the file open, then save again, or choose {2} to save them in another folder.");
    public final LocalizedText WARNING_SAVE_COPY_KEPT     =
          new LocalizedText(this, "WARNING_SAVE_COPY_KEPT", "{0} A complete copy of the games was kept as \"{1}\" in the same folder.");
    public final LocalizedText WARNING_BACKUP_NOT_WRITTEN    =
          new LocalizedText(this, "WARNING_BACKUP_NOT_WRITTEN",
          "Your games were saved as \"{0}\", but the dated backup copy \"{1}\" could not be written. The next automatic save tries again.");
    /**
     * {2} is the thing that saves again after the next move, not a file or a folder. {0} and {1}
     * follow the same order as in the plain save warning.
     */
    public final LocalizedText WARNING_TOURNAMENT_NOT_SAVED  =
          new LocalizedText(this, "WARNING_TOURNAMENT_NOT_SAVED",
	      "The tournament games could not be saved as \"{0}\" in {1}. Check that the folder can be written and that no other program has the file open; {2} saves them again after the next move.");
    public final LocalizedText WARNING_NEW_FILE_OVERTAKEN    =
          new LocalizedText(this, "WARNING_NEW_FILE_OVERTAKEN",
          "The games changed before the new file could be created, so no file was created. Try again.");
    public final LocalizedText WARNING_NEW_GAME_NO_OPENING   =
          new LocalizedText(this, "WARNING_NEW_GAME_NO_OPENING", "This game has no opening to start a new game from, so nothing was changed.");
    public final LocalizedText WARNING_MODE_CHANGE_OVERTAKEN =
          new LocalizedText(this, "WARNING_MODE_CHANGE_OVERTAKEN",
          "The games or the mode changed while you were being asked whether to save, so the mode was not changed. Choose the mode again.");
    public final LocalizedText WARNING_SEARCH_OVERTAKEN      =
          new LocalizedText(this, "WARNING_SEARCH_OVERTAKEN",
          "The games changed while the search was running, so its results were not shown. Search again.");
    /**
     * This message and the file search message below both state that no games were shown. Only
     * this one takes {0}, the thing to restart or reinstall.
     */
    public final LocalizedText WARNING_ARCHIVE_SEARCH_FAILED =
          new LocalizedText(this, "WARNING_ARCHIVE_SEARCH_FAILED",
	      "The search stopped before it finished, so no games were shown. The historical archive may be missing or damaged: restart {0} while connected to the internet so it can download the archive again, or reinstall {0}, then search again.");
    public final LocalizedText WARNING_FILE_SEARCH_FAILED    =
          new LocalizedText(this, "WARNING_FILE_SEARCH_FAILED",
	      "The search stopped before it finished, so no games were shown. Search again; if it stops again, add search terms so that fewer games match.");
    public final LocalizedText WARNING_PDF_EXPORT_FAILED     =
          new LocalizedText(this, "WARNING_PDF_EXPORT_FAILED",
          "The PDF could not be written because of an unexpected problem, so nothing was saved. Try again, or save it to another folder.");
    public final LocalizedText WARNING_WEB_PAGE_EXPORT_FAILED =
          new LocalizedText(this, "WARNING_WEB_PAGE_EXPORT_FAILED",
          "The web page could not be finished because of an unexpected problem, so the file may be incomplete. Try again, or save it to another folder.");
    public final LocalizedText WARNING_EXPORT_NOT_WRITTEN    =
          new LocalizedText(this, "WARNING_EXPORT_NOT_WRITTEN",
	      "\"{0}\" could not be written, so nothing was saved. If it is open in another program, close it there and try again; otherwise save it to another folder.");
    /**
     * {0} is used twice, both as the one whose file is missing and as the thing to reinstall, so a
     * single argument fills both.
     */
    public final LocalizedText WARNING_EXPORT_INSTALLATION_DAMAGED =
          new LocalizedText(this, "WARNING_EXPORT_INSTALLATION_DAMAGED",
          "A file {0} needs for this is missing or damaged, so nothing was saved. Reinstall {0}, then try again.");
    /**
     * {0} is the board name, in quotes, and {1} is where another board can be chosen.
     */
    public final LocalizedText WARNING_EXPORT_BOARD_UNREADABLE =
          new LocalizedText(this, "WARNING_EXPORT_BOARD_UNREADABLE",
          "The pictures of the board \"{0}\" could not be read, so nothing was saved. Choose another board in {1}, then try again.");
    /**
     * {0} is the name of the saved file, in quotes.
     */
    public final LocalizedText WARNING_EXPORT_SAVED_NOT_OPENED =
          new LocalizedText(this, "WARNING_EXPORT_SAVED_NOT_OPENED",
          "\"{0}\" was saved, but no program opened it. Open it from the folder it was saved in.");
    public final LocalizedText WARNING_ANALYSIS_OVERTAKEN    =
          new LocalizedText(this, "WARNING_ANALYSIS_OVERTAKEN",
          "The games changed before the analysis could start, so no game was analysed. Choose the games again, then analyse them.");
    /**
     * {0} is where the engine's setup is found.
     */
    public final LocalizedText WARNING_ANALYSIS_UNAVAILABLE  =
          new LocalizedText(this, "WARNING_ANALYSIS_UNAVAILABLE",
	      "Game analysis could not start because the engine is busy or not ready, so no game was analysed. Wait a moment, then start the analysis again; if it still cannot start, check the engine's setup in {0}.");
    public final LocalizedText WARNING_ANALYSIS_FAILED       =
          new LocalizedText(this, "WARNING_ANALYSIS_FAILED",
          "Game analysis stopped because of an unexpected problem, so none of its results were added to the games. The details are in the log. Start the analysis again; if it stops again, analyse fewer games or choose another engine.");
    public final LocalizedText WARNING_CLIPBOARD_READ_FAILED =
          new LocalizedText(this, "WARNING_CLIPBOARD_READ_FAILED",
          "The clipboard could not be read, so nothing was pasted. Another program may be using it: try again in a moment.");
    public final LocalizedText WARNING_CLIPBOARD_WRITE_FAILED =
          new LocalizedText(this, "WARNING_CLIPBOARD_WRITE_FAILED",
          "The clipboard could not be written, so nothing was copied. Another program may be using it: try again in a moment.");
    public final LocalizedText WARNING_CLIPBOARD_NO_GAME     =
          new LocalizedText(this, "WARNING_CLIPBOARD_NO_GAME",
          "The clipboard does not hold a game or a position this program can read, so nothing was pasted. Copy the game again, then paste it.");
    public final LocalizedText WARNING_CLIPBOARD_NO_MOVES    =
          new LocalizedText(this, "WARNING_CLIPBOARD_NO_MOVES",
          "The clipboard does not hold moves that can be played after the last move of this line, so nothing was pasted. Check the moves you copied, then paste them again.");
    public final LocalizedText WARNING_CLIPBOARD_NO_VARIANT  =
          new LocalizedText(this, "WARNING_CLIPBOARD_NO_VARIANT",
          "The clipboard does not hold moves that can be played from the start of this game, so nothing was pasted. Check the moves you copied, then paste them again.");
    public final LocalizedText WARNING_CLIPBOARD_BOARD_MOVED =
          new LocalizedText(this, "WARNING_CLIPBOARD_BOARD_MOVED",
          "The board moved before the moves arrived from the clipboard, so nothing was pasted. Paste them again.");
    /**
     * {0} is the first move that could not be played. The text sets it between typographic single
     * quotes given as Unicode escapes.
     */
    public final LocalizedText WARNING_CLIPBOARD_PARTLY_PASTED =
          new LocalizedText(this, "WARNING_CLIPBOARD_PARTLY_PASTED",
          "The moves from \u2018{0}\u2019 on could not be played, so only the moves before it were pasted. Check the moves you copied.");
    public final LocalizedText WARNING_VOTE_NOT_REACHED      =
          new LocalizedText(this, "WARNING_VOTE_NOT_REACHED",
          "Your vote did not reach the server. Check that you are online, then vote again.");
    public final LocalizedText WARNING_VOTE_REFUSED          =
          new LocalizedText(this, "WARNING_VOTE_REFUSED",
          "The server did not accept your vote, so it was not counted. Try again later.");
    public final LocalizedText WARNING_ANNOTATION_NOT_REACHED =
          new LocalizedText(this, "WARNING_ANNOTATION_NOT_REACHED",
	      "Your annotation did not reach the server. Check that you are online, then choose {0} again; your text is kept.");
    public final LocalizedText WARNING_ANNOTATION_REFUSED    =
          new LocalizedText(this, "WARNING_ANNOTATION_REFUSED",
	      "The server did not accept your annotation. Choose {0} to try again; your text is kept.");
    /**
     * {0} is used twice, as what is not connected and as what to restart. The text form below
     * additionally tells the user to copy the unsent text first.
     */
    public final LocalizedText WARNING_NOT_CONNECTED         =
          new LocalizedText(this, "WARNING_NOT_CONNECTED",
	      "{0} is not connected to the server, so nothing was done. Restart {0} while online, then try again.");
    public final LocalizedText WARNING_TEXT_NOT_CONNECTED    =
          new LocalizedText(this, "WARNING_TEXT_NOT_CONNECTED",
	      "{0} is not connected to the server, so your text was not sent. Copy it, restart {0} while online, then send it again.");
    /**
     * These Inbox messages take no arguments. The text form adds a step to copy what was written
     * before closing.
     */
    public final LocalizedText INBOX_NOT_FINISHED            =
          new LocalizedText(this, "INBOX_NOT_FINISHED",
          "This could not be finished. Close the Inbox and open it again to see what was done.");
    public final LocalizedText INBOX_TEXT_NOT_FINISHED       =
          new LocalizedText(this, "INBOX_TEXT_NOT_FINISHED",
          "This could not be finished. Copy what you wrote, then close the Inbox and open it again to see what was done.");
    /**
     * {0} is where another language can be chosen. The message below instead has {0} as what
     * cannot start.
     */
    public final LocalizedText SELECT_LANGUAGE_KEPT          =
          new LocalizedText(this, "SELECT_LANGUAGE_KEPT", "The application keeps its current language; choose another in {0}.");
    public final LocalizedText SELECT_LANGUAGE_NO_START      =
          new LocalizedText(this, "SELECT_LANGUAGE_NO_START", "{0} cannot start without a language; start it again to choose one.");
	public final LocalizedText WARNING_UNABLE_TO_INITIALIZE_ENGINE     = new LocalizedText(this, "WARNING_UNABLE_TO_INITIALIZE_ENGINE", "Unable to initialize chess engine");
	public final LocalizedText WARNING_MISSING_ENGINE                  = new LocalizedText(this, "WARNING_MISSING_ENGINE", "No chess engine is configured - please set up an engine");
	public final LocalizedText WARNING_ENGINE_PRE_ANALYSIS_CONTENT_MISSING = new LocalizedText(this, "WARNING_ENGINE_PRE_ANALYSIS_CONTENT_MISSING", "Pre-analysis content is missing. Disable pre-analysis for this engine or install the missing content.");
    /**
     * These two memory messages take no arguments. The two labels that follow name the available
     * and needed amounts shown beside them.
     */
    public final LocalizedText ERROR_NOT_ENOUGH_MEMORY_STARTUP    =
          new LocalizedText(this, "ERROR_NOT_ENOUGH_MEMORY_STARTUP", "You do not have enough ram available please close some programs");
    public final LocalizedText ERROR_NOT_ENOUGH_MEMORY_CHANGE     =
          new LocalizedText(this, "ERROR_NOT_ENOUGH_MEMORY_CHANGE", "You do not have enough ram available for that setting");
    public final LocalizedText ERROR_MEMORY_AVAILABLE = new LocalizedText(this, "ERROR_MEMORY_AVAILABLE", "Memory available");
    public final LocalizedText ERROR_MEMORY_NEEDED = new LocalizedText(this, "ERROR_MEMORY_NEEDED", "Memory needed");
	/**
	 * The text ends with a colon and has no placeholder, so whatever names the graphic has to be
	 * placed after it by the caller.
	 */
	public final LocalizedText ERROR_UNABLE_TO_LOAD_GRAPHIC            = new LocalizedText(this, "ERROR_UNABLE_TO_LOAD_GRAPHIC", "Unable to load graphic:");
    public final LocalizedText ERROR_UNABLE_TO_SAVE_ENGINE_SETUP       = new LocalizedText(this, "ERROR_UNABLE_TO_SAVE_ENGINE_SETUP", "Unable to save engine setup");
    public final LocalizedText ERROR_UNABLE_TO_DELETE_ENGINE_SETUP     = new LocalizedText(this, "ERROR_UNABLE_TO_DELETE_ENGINE_SETUP", "Unable to delete engine setup");
        
    /**
     * Each glyph label is a fixed phrase. The advantage labels come in White and Black pairs at
     * three levels: slight, moderate and decisive.
     */
    public final LocalizedText ANNOTATION_GLYPH_GOOD_MOVE = new LocalizedText(this, "ANNOTATION_GLYPH_GOOD_MOVE", "Good move");
    public final LocalizedText ANNOTATION_GLYPH_POOR_MOVE = new LocalizedText(this, "ANNOTATION_GLYPH_POOR_MOVE", "Poor move");
    public final LocalizedText ANNOTATION_GLYPH_VERY_GOOD_MOVE = new LocalizedText(this, "ANNOTATION_GLYPH_VERY_GOOD_MOVE", "Very good move");
    public final LocalizedText ANNOTATION_GLYPH_VERY_POOR_MOVE = new LocalizedText(this, "ANNOTATION_GLYPH_VERY_POOR_MOVE", "Very poor move");
    public final LocalizedText ANNOTATION_GLYPH_SPECULATIVE_MOVE = new LocalizedText(this, "ANNOTATION_GLYPH_SPECULATIVE_MOVE", "Speculative move");
    public final LocalizedText ANNOTATION_GLYPH_QUESTIONABLE_MOVE = new LocalizedText(this, "ANNOTATION_GLYPH_QUESTIONABLE_MOVE", "Questionable move");
    public final LocalizedText ANNOTATION_GLYPH_FORCED_MOVE = new LocalizedText(this, "ANNOTATION_GLYPH_FORCED_MOVE", "Forced move");
    public final LocalizedText ANNOTATION_GLYPH_EVEN_POSITION = new LocalizedText(this, "ANNOTATION_GLYPH_EVEN_POSITION", "Even position");
    public final LocalizedText ANNOTATION_GLYPH_UNCLEAR_POSITION = new LocalizedText(this, "ANNOTATION_GLYPH_UNCLEAR_POSITION", "Unclear position");
    public final LocalizedText ANNOTATION_GLYPH_WHITE_SLIGHT_ADVANTAGE = new LocalizedText(this, "ANNOTATION_GLYPH_WHITE_SLIGHT_ADVANTAGE", "White slight advantage");
    public final LocalizedText ANNOTATION_GLYPH_BLACK_SLIGHT_ADVANTAGE = new LocalizedText(this, "ANNOTATION_GLYPH_BLACK_SLIGHT_ADVANTAGE", "Black slight advantage");
    public final LocalizedText ANNOTATION_GLYPH_WHITE_MODERATE_ADVANTAGE = new LocalizedText(this, "ANNOTATION_GLYPH_WHITE_MODERATE_ADVANTAGE", "White moderate advantage");
    public final LocalizedText ANNOTATION_GLYPH_BLACK_MODERATE_ADVANTAGE = new LocalizedText(this, "ANNOTATION_GLYPH_BLACK_MODERATE_ADVANTAGE", "Black moderate advantage");
    public final LocalizedText ANNOTATION_GLYPH_WHITE_DECISIVE_ADVANTAGE = new LocalizedText(this, "ANNOTATION_GLYPH_WHITE_DECISIVE_ADVANTAGE", "White decisive advantage");
    public final LocalizedText ANNOTATION_GLYPH_BLACK_DECISIVE_ADVANTAGE = new LocalizedText(this, "ANNOTATION_GLYPH_BLACK_DECISIVE_ADVANTAGE", "Black decisive advantage");
    
    public final LocalizedText PROFILE_VIEW_PLAYERS = new LocalizedText(this, "PROFILE_VIEW_PLAYERS", "View Players");
    public final LocalizedText PLAYER_EXPLORER_RETRY_ACTION =
          new LocalizedText(this, "PLAYER_EXPLORER_RETRY_ACTION", "Action not applied \u2014 try again");
    public final LocalizedText PLAYER_EXPLORER_COPY_NAME           =
          new LocalizedText(this, "PLAYER_EXPLORER_COPY_NAME", "Copy name");
    public final LocalizedText PLAYER_EXPLORER_LOAD_CHANGED        =
          new LocalizedText(this, "PLAYER_EXPLORER_LOAD_CHANGED", "The open game changed while you were asked to save it, so nothing was loaded. Try again.");
    public final LocalizedText PLAYER_EXPLORER_LOAD_FAILED         =
          new LocalizedText(this, "PLAYER_EXPLORER_LOAD_FAILED", "This game could not be loaded. Choose another game.");
    /**
     * The limit of four windows is written into the sentence itself rather than passed as an
     * argument, so this text must change together with any change to that limit.
     */
    public final LocalizedText PLAYER_EXPLORER_WINDOWS_FULL        =
          new LocalizedText(this, "PLAYER_EXPLORER_WINDOWS_FULL", "Four player windows are open, the most there can be. Close this window to go back; the window behind it can then open another dossier.");
    public final LocalizedText PLAYER_EXPLORER_WINDOW_NOT_OPENED   =
          new LocalizedText(this, "PLAYER_EXPLORER_WINDOW_NOT_OPENED", "The window did not open. If it is already open, use it; if it does not respond, close this window first. Otherwise try again.");
    /**
     * {0} is what to restart online or reinstall.
     */
    public final LocalizedText PLAYER_EXPLORER_PROFILES_MISSING    =
          new LocalizedText(this, "PLAYER_EXPLORER_PROFILES_MISSING", "The player profiles are missing or damaged. Restart {0} online, or reinstall it.");
    /**
     * {0} is whose details could not be read.
     */
    public final LocalizedText PLAYER_EXPLORER_DETAILS_NOT_READ    =
          new LocalizedText(this, "PLAYER_EXPLORER_DETAILS_NOT_READ", "Some details of {0} could not be read. Close this window and open it again to try again.");
    public final LocalizedText PLAYER_EXPLORER_NO_MATCH            =
          new LocalizedText(this, "PLAYER_EXPLORER_NO_MATCH", "No player's name contains this text. Check the spelling, or search for part of the name.");
    public final LocalizedText PROFILE_NAME = new LocalizedText(this, "PROFILE_NAME", "Name");
    public final LocalizedText PROFILE_SEX = new LocalizedText(this, "PROFILE_SEX", "Sex");
    public final LocalizedText PROFILE_COUNTRY = new LocalizedText(this, "PROFILE_COUNTRY", "Country");
    public final LocalizedText PROFILE_BORN = new LocalizedText(this, "PROFILE_BORN", "Born");
    public final LocalizedText PROFILE_RATING = new LocalizedText(this, "PROFILE_RATING", "Rating");
    public final LocalizedText PROFILE_TITLE = new LocalizedText(this, "PROFILE_TITLE", "Title");
    
    /**
     * These are short labels for engine settings and take no arguments.
     */
    public final LocalizedText ENGINE_LOG_FILE = new LocalizedText(this, "ENGINE_LOG_FILE", "Log file");
    public final LocalizedText ENGINE_NUMA_POLICY = new LocalizedText(this, "ENGINE_NUMA_POLICY", "Numa policy");
    public final LocalizedText ENGINE_PROCESSORS = new LocalizedText(this, "ENGINE_PROCESSORS", "Processors");
    public final LocalizedText ENGINE_TRANSPOSITION_TABLE_SIZE = new LocalizedText(this, "ENGINE_TRANSPOSITION_TABLE_SIZE", "Transposition table size");
	}
