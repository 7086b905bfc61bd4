package JalbeVio.Settings;

import ApplicationFramework.Localization;
import CommonLibrary.Properties.text.LocalizedText;

/**
 * Default English texts for the board-game screens. Each entry passes this object and a key string
 * identical to its field name, so a rename has to change both to keep them in step.
 */
public class BoardGameLocalization extends Localization {

	/**
	 * The text tells the user that nothing was merged. It therefore fits only where the whole
	 * merge is refused because any one selected game is still being played at an online table, not
	 * where the other games would be merged anyway.
	 */
	public final LocalizedText GAME_ORGANIZER_MERGE_AT_TABLE = new LocalizedText(this, "GAME_ORGANIZER_MERGE_AT_TABLE",
			"A selected game is still being played at an online table, so nothing was merged. Leave that game out of the selection, or merge once it has ended.");

	// —————————————————— Table View ——————————————————
	public final LocalizedText RESET_COLUMNS = new LocalizedText(this, "RESET_COLUMNS", "Reset to defaults");
	// ========== Spalten-Header Tooltips ==========
	public final LocalizedText QUICK_FILTER_TOOLTIP = new LocalizedText(this, "QUICK_FILTER_TOOLTIP",
			"<html>Type to filter rows.<br>Plain words search every column.<br><code>column:value</code> filters that column only (e.g. <code>event:copenhagen black:smith</code>).<br>Multiple terms combine with AND.</html>");
	/**
	 * Users learn from this text alone that commas separate multiple tags, so the wording must
	 * stay in line with how tag entries are split.
	 */
	public final LocalizedText HEADER_TOOLTIP_TAGS = new LocalizedText(this, "HEADER_TOOLTIP_TAGS",
			"Free-text tags. Use commas to separate multiple tags. Filter searches tag content.");
	/**
	 * The ● in this text names the marker the analysis column shows, so the two must be changed
	 * together or the tooltip will describe a mark the user never sees.
	 */
	public final LocalizedText HEADER_TOOLTIP_ANALYSIS = new LocalizedText(this, "HEADER_TOOLTIP_ANALYSIS",
			"● indicates a game has stored engine analysis");
	public final LocalizedText HEADER_TOOLTIP_OPENING = new LocalizedText(this, "HEADER_TOOLTIP_OPENING",
			"Opening name, computed from the moves played");
	public final LocalizedText HEADER_TOOLTIP_ECO = new LocalizedText(this, "HEADER_TOOLTIP_ECO",
			"Encyclopaedia of Chess Openings classification, computed from the moves played");
	/**
	 * Likewise, the ✎ here must be the same character the notes column draws for a variant with
	 * annotations.
	 */
	public final LocalizedText HEADER_TOOLTIP_NOTES = new LocalizedText(this, "HEADER_TOOLTIP_NOTES",
			"✎ — variant has annotations on at least one move");

	// ========== Variant Organizer ==========
	public final LocalizedText VARIANT_ORGANIZER = new LocalizedText(this, "VARIANT_ORGANIZER", "Variant Organizer");
	public final LocalizedText VARIANTS = new LocalizedText(this, "VARIANTS", "Variants");
	public final LocalizedText FROM_MOVE = new LocalizedText(this, "FROM_MOVE", "From move");
	public final LocalizedText SELECT_TOURNAMENT = new LocalizedText(this, "SELECT_TOURNAMENT", "Select a tournament");
	public final LocalizedText BACK = new LocalizedText(this, "BACK", "Back");
	public final LocalizedText DELETE_VARIANT = new LocalizedText(this, "DELETE_VARIANT", "Delete Variant");
	public final LocalizedText SWAP_MOVES = new LocalizedText(this, "SWAP_MOVES", "Swap moves");
	public final LocalizedText DELETE_REMAINING_MOVES = new LocalizedText(this, "DELETE_REMAINING_MOVES", "Delete remaining moves");
	public final LocalizedText RENUMBER_VARIANTS = new LocalizedText(this, "RENUMBER_VARIANTS", "Renumber variants");
	public final LocalizedText BACK_MNEMONIC = new LocalizedText(this, "BACK_MNEMONIC", "");
	public final LocalizedText DELETE_VARIANT_MNEMONIC = new LocalizedText(this, "DELETE_VARIANT_MNEMONIC", "");
	
	// ========== Search ==========
	public final LocalizedText SEARCH_FILE = new LocalizedText(this, "SEARCH_FILE", "Search File");
	public final LocalizedText SEARCH_ARCHIVE = new LocalizedText(this, "SEARCH_ARCHIVE", "Search Archive");
	public final LocalizedText BETWEEN = new LocalizedText(this, "BETWEEN", "Between");
	public final LocalizedText CURRENT = new LocalizedText(this, "CURRENT", "Current");
	public final LocalizedText PARTIAL = new LocalizedText(this, "PARTIAL", "Partial");
	public final LocalizedText SEARCH_RETURNED_0_GAMES = new LocalizedText(this, "SEARCH_RETURNED_0_GAMES", "Search returned 0 results");

	// Popups to guide the user how to do the search
	public final LocalizedText HELP_POPUP_EVENT = new LocalizedText(this, "HELP_POPUP_EVENT", "<html> Search for games played in the specified event(s) <br/> (supports regular expressions for advanced users) </html>");
	public final LocalizedText HELP_POPUP_ANNOTATION = new LocalizedText(this, "HELP_POPUP_ANNOTATION", "<html> Search for games with the with the specified annotation <br/> (supports regular expressions for advanced users)</html>");
	/**
	 * The html wrapper and the br break are part of the text and set the popup's line layout. A
	 * translation has to keep both, as in the other regular-expression help popups.
	 */
	public final LocalizedText HELP_POPUP_PLAYER = new LocalizedText(this, "HELP_POPUP_PLAYER", "<html> Search for games with the player specified playing as either white or black <br/> (supports regular expressions for advanced users)</html>");
	public final LocalizedText HELP_POPUP_BLACK = new LocalizedText(this, "HELP_POPUP_BLACK", "<html> Search for games with the player specified playing as black <br/> (supports regular expressions for advanced users)</html>");
	public final LocalizedText HELP_POPUP_WHITE = new LocalizedText(this, "HELP_POPUP_WHITE", "<html> Search for games with the player specified playing as white <br/> (supports regular expressions for advanced users)</html>");
	public final LocalizedText HELP_POPUP_DATE_FROM = new LocalizedText(this, "HELP_POPUP_DATE_FROM", "Search for games that was played after this date");
	public final LocalizedText HELP_POPUP_DATE_TO = new LocalizedText(this, "HELP_POPUP_DATE_TO", "Search for games that was played before this date");
	public final LocalizedText HELP_POPUP_POSITION_CURRENT = new LocalizedText(this, "HELP_POPUP_POSITION_CURRENT", "Search for games that reaches the currently displayed position");
	/**
	 * This is the html form again, because the explanation spans two lines. The plain date and
	 * current-position popups stay single-line text without markup.
	 */
	public final LocalizedText HELP_POPUP_POSITION_PARTIAL = new LocalizedText(this, "HELP_POPUP_POSITION_PARTIAL", "<html> Search for games that reaches a position with same pieces <br/> as on the current board but also with more pieces </html>");

	// ========== Saved Searches ==========
	public final LocalizedText SAVED_SEARCH_LABEL = new LocalizedText(this, "SAVED_SEARCH_LABEL", "Saved Searches");
	public final LocalizedText SAVED_SEARCH_SAVE = new LocalizedText(this, "SAVED_SEARCH_SAVE", "Save…");
	public final LocalizedText SAVED_SEARCH_DELETE = new LocalizedText(this, "SAVED_SEARCH_DELETE", "Delete");
	public final LocalizedText SAVED_SEARCH_NAME_PROMPT = new LocalizedText(this, "SAVED_SEARCH_NAME_PROMPT", "Name for this search:");
	public final LocalizedText SAVED_SEARCH_NONE = new LocalizedText(this, "SAVED_SEARCH_NONE", "(none)");

	// ========== Search expression diagnostics ==========
	//
	// Shown when a search field holds a regular expression the parser cannot use.
	// The user either corrects it or takes its literal text (SEARCH_AS_PLAIN_TEXT).
	// Placeholders: {0} the text, {1} the field's name, {2} the character the
	// parse error points at, depending on the message.
	public final LocalizedText SEARCH_PATTERN_INVALID = new LocalizedText(this,
			"SEARCH_PATTERN_INVALID", "The search did not run: \"{0}\" in the {1} field is not a valid regular expression; it goes wrong near character {2}. Correct it, then search again.");
	/**
	 * This message takes only {0} and {1}, with no error position. Unlike the invalid-pattern
	 * message, it ends in a question, because the user can go on by choosing SEARCH_AS_PLAIN_TEXT
	 * instead of having to edit the field.
	 */
	public final LocalizedText SEARCH_PATTERN_PLAIN_TEXT = new LocalizedText(this,
			"SEARCH_PATTERN_PLAIN_TEXT", "\"{0}\" in the {1} field is not a valid regular expression. Search for it as plain text, just as it is written?");
    /**
     * Offered when the expression is valid but would match almost any text.
     */
	public final LocalizedText SEARCH_PATTERN_BROAD = new LocalizedText(this,
			"SEARCH_PATTERN_BROAD", "\"{0}\" in the {1} field is a regular expression that matches almost any text. Search for it as plain text, just as it is written, or as an expression?");
	/**
	 * This answer is offered both after an invalid expression and after one that matches almost
	 * any text. Its wording therefore has to read correctly as a reply to either question.
	 */
	public final LocalizedText SEARCH_AS_PLAIN_TEXT = new LocalizedText(this,
			"SEARCH_AS_PLAIN_TEXT", "Search as plain text");
    /** Runs the broad expression as written. */
	public final LocalizedText SEARCH_AS_EXPRESSION = new LocalizedText(this,
			"SEARCH_AS_EXPRESSION", "Search as an expression");

	// ========== Reference View (Aggregated Opening Statistics) ==========
	public final LocalizedText REFERENCE_AVG_RATING = new LocalizedText(this, "REFERENCE_AVG_RATING", "Average Rating");
	public final LocalizedText REFERENCE_LAST_PLAYED = new LocalizedText(this, "REFERENCE_LAST_PLAYED", "Last played");
	public final LocalizedText REFERENCE_FILTER_BY_PLAYER = new LocalizedText(this, "REFERENCE_FILTER_BY_PLAYER", "Filter by this player");
	public final LocalizedText REFERENCE_FILTER_BY_EVENT = new LocalizedText(this, "REFERENCE_FILTER_BY_EVENT", "Filter by this event");
	public final LocalizedText REFERENCE_FILTER_BY_OPENING = new LocalizedText(this, "REFERENCE_FILTER_BY_OPENING", "Filter by this opening");
	public final LocalizedText REFERENCE_FILTER_RESET = new LocalizedText(this, "REFERENCE_FILTER_RESET", "Clear filter");

	// ========== Player Dossier / History tree ==========
	public final LocalizedText DOSSIER_SHOW = new LocalizedText(this, "DOSSIER_SHOW", "Show dossier");
	public final LocalizedText DOSSIER_TITLE = new LocalizedText(this, "DOSSIER_TITLE", "Player dossier");
        /** History-tree sub-tab: the archive game list. */
	public final LocalizedText DOSSIER_GAMES_HISTORY = new LocalizedText(this, "DOSSIER_GAMES_HISTORY", "Games History");
        /** History-tree sub-tab: the per-opponent table. */
	public final LocalizedText DOSSIER_HEAD_TO_HEAD = new LocalizedText(this, "DOSSIER_HEAD_TO_HEAD", "Head-to-Head");
	public final LocalizedText DOSSIER_OPPONENT_PICK = new LocalizedText(this, "DOSSIER_OPPONENT_PICK", "Opponent");
	public final LocalizedText DOSSIER_NO_OPPONENTS = new LocalizedText(this, "DOSSIER_NO_OPPONENTS", "No opponents in archive");
	public final LocalizedText DOSSIER_REPERTOIRE = new LocalizedText(this, "DOSSIER_REPERTOIRE", "Repertoire");
	public final LocalizedText DOSSIER_AS_WHITE = new LocalizedText(this, "DOSSIER_AS_WHITE", "As White");
	public final LocalizedText DOSSIER_AS_BLACK = new LocalizedText(this, "DOSSIER_AS_BLACK", "As Black");
	public final LocalizedText DOSSIER_TOTAL_GAMES = new LocalizedText(this, "DOSSIER_TOTAL_GAMES", "Total games");
	public final LocalizedText DOSSIER_DATE_RANGE = new LocalizedText(this, "DOSSIER_DATE_RANGE", "Date range");
	public final LocalizedText DOSSIER_AVERAGE_OPPONENT = new LocalizedText(this, "DOSSIER_AVERAGE_OPPONENT", "Avg. opponent rating");
	public final LocalizedText DOSSIER_NO_GAMES_FOUND = new LocalizedText(this, "DOSSIER_NO_GAMES_FOUND", "No archived games for this player");
        /**
         * Parameterised coverage caption for the repertoire.
         * Placeholders {classified} and {total} are substituted at the call site.
         */
	public final LocalizedText DOSSIER_REPERTOIRE_COVERAGE = new LocalizedText(this, "DOSSIER_REPERTOIRE_COVERAGE", "Repertoire from {classified} classified games of {total} total");

	/**
	 * These are colour labels for the dossier tables. They are kept separate from DOSSIER_AS_WHITE
	 * and DOSSIER_AS_BLACK, which head whole sections, so each can be translated to fit its own
	 * place.
	 */
	public final LocalizedText DOSSIER_COLOUR_WHITE = new LocalizedText(this, "DOSSIER_COLOUR_WHITE", "White");
	public final LocalizedText DOSSIER_COLOUR_BLACK = new LocalizedText(this, "DOSSIER_COLOUR_BLACK", "Black");

        // Games History tab columns.
	public final LocalizedText DOSSIER_COLUMN_DATE = new LocalizedText(this, "DOSSIER_COLUMN_DATE", "Date");
	public final LocalizedText DOSSIER_COLUMN_EVENT = new LocalizedText(this, "DOSSIER_COLUMN_EVENT", "Event");
	public final LocalizedText DOSSIER_COLUMN_RATING = new LocalizedText(this, "DOSSIER_COLUMN_RATING", "Rating");

        // Profile strip: facts + the rating chart.
	public final LocalizedText PROFILE_PEAK_RATING = new LocalizedText(this, "PROFILE_PEAK_RATING", "Peak rating");
	public final LocalizedText PROFILE_ACTIVE_YEARS = new LocalizedText(this, "PROFILE_ACTIVE_YEARS", "Active years");
	public final LocalizedText PROFILE_GAMES_IN_ARCHIVE = new LocalizedText(this, "PROFILE_GAMES_IN_ARCHIVE", "Games in archive");
	public final LocalizedText PROFILE_FIDE_ID = new LocalizedText(this, "PROFILE_FIDE_ID", "FIDE id");
	public final LocalizedText PROFILE_CHART_NO_RATING_HISTORY = new LocalizedText(this, "PROFILE_CHART_NO_RATING_HISTORY", "No rating history");
	/**
	 * Placeholders here come in three styles: positional {0}, {1}, {2} in the search messages,
	 * named {classified} and {total} in the repertoire caption, and %d in this text. Each must be
	 * filled the way its own text expects. For example, {classified} 37 and {total} 50 give
	 * "Repertoire from 37 classified games of 50 total", while %d with 2450 gives "Peak 2450".
	 * Translations must keep every placeholder exactly as written.
	 */
	public final LocalizedText PROFILE_CHART_PEAK = new LocalizedText(this, "PROFILE_CHART_PEAK", "Peak %d");
	public final LocalizedText PROFILE_CHART_NO_GAMES = new LocalizedText(this, "PROFILE_CHART_NO_GAMES", "No games");
	public final LocalizedText PROFILE_CADENCE_STANDARD = new LocalizedText(this, "PROFILE_CADENCE_STANDARD", "Standard");
	public final LocalizedText PROFILE_CADENCE_RAPID = new LocalizedText(this, "PROFILE_CADENCE_RAPID", "Rapid");
	public final LocalizedText PROFILE_CADENCE_BLITZ = new LocalizedText(this, "PROFILE_CADENCE_BLITZ", "Blitz");

	public final LocalizedText DOSSIER_COLUMN_ECO = new LocalizedText(this, "DOSSIER_COLUMN_ECO", "ECO");
	public final LocalizedText DOSSIER_COLUMN_OPENING = new LocalizedText(this, "DOSSIER_COLUMN_OPENING", "Opening");
	public final LocalizedText DOSSIER_COLUMN_GAMES = new LocalizedText(this, "DOSSIER_COLUMN_GAMES", "Games");
	public final LocalizedText DOSSIER_COLUMN_SCORE = new LocalizedText(this, "DOSSIER_COLUMN_SCORE", "Score");

        // ========== Position Setup ==========
	public final LocalizedText POSITION_SETUP_TITLE = new LocalizedText(this, "POSITION_SETUP_TITLE", "Edit position");
	public final LocalizedText POSITION_SETUP_TURN = new LocalizedText(this, "POSITION_SETUP_TURN", "To move");
	public final LocalizedText POSITION_SETUP_BUILD = new LocalizedText(this, "POSITION_SETUP_BUILD", "Edit position…");
	public final LocalizedText POSITION_SETUP_CHESS_SPECIAL = new LocalizedText(this, "POSITION_SETUP_CHESS_SPECIAL", "Castling / en passant");
	/**
	 * O-O is kingside and O-O-O is queenside castling, in standard chess notation. The four
	 * castling flags and the en passant file are the parts of a position that piece placement
	 * alone cannot express.
	 */
	public final LocalizedText POSITION_SETUP_WHITE_KINGSIDE = new LocalizedText(this, "POSITION_SETUP_WHITE_KINGSIDE", "White O-O");
	public final LocalizedText POSITION_SETUP_WHITE_QUEENSIDE = new LocalizedText(this, "POSITION_SETUP_WHITE_QUEENSIDE", "White O-O-O");
	public final LocalizedText POSITION_SETUP_BLACK_KINGSIDE = new LocalizedText(this, "POSITION_SETUP_BLACK_KINGSIDE", "Black O-O");
	public final LocalizedText POSITION_SETUP_BLACK_QUEENSIDE = new LocalizedText(this, "POSITION_SETUP_BLACK_QUEENSIDE", "Black O-O-O");
	public final LocalizedText POSITION_SETUP_EN_PASSANT = new LocalizedText(this, "POSITION_SETUP_EN_PASSANT", "En passant file:");
	/**
	 * This is shown while the edited position fails the legality check, so the wording tells the
	 * user to adjust the board rather than to retry.
	 */
	public final LocalizedText POSITION_SETUP_INVALID = new LocalizedText(this, "POSITION_SETUP_INVALID", "The position is not legal. Adjust it before accepting.");

	// ========== General short texts ==========
	public final LocalizedText BOOK = new LocalizedText(this, "BOOK", "Book");
	public final LocalizedText MATCH = new LocalizedText(this, "MATCH", "Match");
	public final LocalizedText UNTITLED = new LocalizedText(this, "UNTITLED", "untitled");
	public final LocalizedText CURRENT_TASK = new LocalizedText(this, "CURRENT_TASK", "Current Task");
	public final LocalizedText DEFAULT = new LocalizedText(this, "DEFAULT", "Default");
	public final LocalizedText DONE = new LocalizedText(this, "DONE", "done");

	public final LocalizedText GAME_FORMAT = new LocalizedText(this, "GAME_FORMAT", "Game format");
	/**
	 * Format names are spelled out in full here, while the short abbreviation stays with the file
	 * type. Translating the long name leaves file handling unaffected.
	 */
	public final LocalizedText GAME_PGN_FORMAT = new LocalizedText(this, "GAME_PGN_FORMAT", "Portable Game Notation");
        /** EPD — a single position, not a game. */
	public final LocalizedText GAME_EPD_FORMAT = new LocalizedText(this, "GAME_EPD_FORMAT", "Extended Position Description");
	public final LocalizedText GAME_GAMES_FORMAT = new LocalizedText(this, "GAME_GAMES_FORMAT", "Games format");
	public final LocalizedText GAME_PDN_FORMAT = new LocalizedText(this, "GAME_PDN_FORMAT", "Portable Draughts Notation");
	public final LocalizedText GAME_CBH_FORMAT = new LocalizedText(this, "GAME_CBH_FORMAT", "ChessBase format");
	public final LocalizedText HTML_FORMAT = new LocalizedText(this, "HTML_FORMAT", "HTML format");

}
