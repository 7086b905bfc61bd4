package JalbeVio.Settings;

import ApplicationFramework.LocalizationBase;
import CommonLibrary.Properties.Text.LocalizedText;

/**
 * Default English texts for the board-game screens. Each entry is an instance field, so every
 * BoardGameLocalization object builds its own set of LocalizedText entries, each given this object
 * as its first argument.
 */
public class BoardGameLocalization extends LocalizationBase
{
	/**
	 * Every entry passes this object, a key and a default English text. In every entry shown, the
	 * key string matches the field name exactly, so keep that match when adding or renaming an
	 * entry. These initializers run in declaration order, after the LocalizationBase constructor
	 * has returned. Anything an entry does with this during construction therefore sees the
	 * finished base class, but not the fields declared below it.
	 */
	public final LocalizedText WHITE_TO_MOVE_AND_DRAW	= new LocalizedText(this, "WHITE_TO_MOVE_AND_DRAW", "White to move and draw");
	public final LocalizedText WHITE_TO_MOVE_AND_WIN	= new LocalizedText(this, "WHITE_TO_MOVE_AND_WIN", "White to move and win");
	public final LocalizedText WHITE_TO_MOVE_BLACK_WINS	= new LocalizedText(this, "WHITE_TO_MOVE_BLACK_WINS", "White to move - black wins");
	public final LocalizedText DIFFICULTY				= new LocalizedText(this, "DIFFICULTY", "Difficulty");
	public final LocalizedText SOLUTION					= new LocalizedText(this, "SOLUTION", "Solution");
	/**
	 * PIECES_MORE and PIECE_MORE are the plural and singular forms of one phrase, for example "3
	 * pieces more" and "1 piece more". No count is stored here, so a translation needs both forms,
	 * and neither text should carry the number.
	 */
	public final LocalizedText PIECES_MORE				= new LocalizedText(this, "PIECES_MORE", "pieces more");
	public final LocalizedText PIECE_MORE				= new LocalizedText(this, "PIECE_MORE", "piece more");
	/**
	 * Crowned-piece counterpart of the pair above, with the same rule: "2 crowned pieces more" and
	 * "1 crowned piece more".
	 */
	public final LocalizedText CROWNED_PIECES_MORE		= new LocalizedText(this, "CROWNED_PIECES_MORE", "crowned pieces more");
	public final LocalizedText CROWNED_PIECE_MORE		= new LocalizedText(this, "CROWNED_PIECE_MORE", "crowned piece more");
	public final LocalizedText DEPTH		 			= new LocalizedText(this, "DEPTH", "Depth");
	public final LocalizedText PER_SEC					= new LocalizedText(this, "PER_SEC", "Positions/Sec");
	public final LocalizedText POSITIONS 				= new LocalizedText(this, "POSITIONS", "Positions");
	public final LocalizedText STRONG_FOR				= new LocalizedText(this, "STRONG_FOR", "Strong for");
	public final LocalizedText TIME						= new LocalizedText(this, "TIME", "Time");
	public final LocalizedText ENGINE					= new LocalizedText(this, "ENGINE", "Engine");
	public final LocalizedText EMPTY_POSITION			= new LocalizedText(this, "EMPTY_POSITION", "Empty Position");
	public final LocalizedText REVERSE_COLOURS			= new LocalizedText(this, "REVERSE_COLOURS", "Reverse Colours");
	public final LocalizedText REVERSE_TURN				= new LocalizedText(this, "REVERSE_TURN", "Reverse Turn");
	public final LocalizedText START_POSITION			= new LocalizedText(this, "START_POSITION", "Start Position");

	/**
	 * This text holds one placeholder, {0}, where the sentence names the place in which another
	 * board is chosen. A translation must keep {0}, or the place is lost from the message.
	 * ARCHIVE_ARRIVES below also starts with {0} followed by ". ", so the value put there should
	 * not end in a period of its own. For example, "Unavailable" gives "Unavailable. It arrives
	 * with the next content update while you are online."
	 */
	public final LocalizedText POSITION_SETUP_BOARD_UNAVAILABLE = new LocalizedText(this, "POSITION_SETUP_BOARD_UNAVAILABLE",
																					"The board cannot be shown because the chosen board's pieces or squares are missing. Choose another board in {0}, then open this window again.");
	/**
	 * Unlike the entry above, this text has no placeholder and asks only for the window to be
	 * closed and opened again.
	 */
	public final LocalizedText POSITION_SETUP_BOARD_STOPPED = new LocalizedText(this, "POSITION_SETUP_BOARD_STOPPED",
																				"The board stopped working. Close this window and open it again.");

	// Accessibility names for the piece at a square. The word for a square with no piece is
	// ACCESSIBILITY_EMPTY_SQUARE.
	public final LocalizedText ACCESSIBILITY_PIECE_KING		= new LocalizedText(this, "ACCESSIBILITY_PIECE_KING", "king");
	public final LocalizedText ACCESSIBILITY_PIECE_QUEEN	= new LocalizedText(this, "ACCESSIBILITY_PIECE_QUEEN", "queen");
	public final LocalizedText ACCESSIBILITY_PIECE_ROOK		= new LocalizedText(this, "ACCESSIBILITY_PIECE_ROOK", "rook");
	public final LocalizedText ACCESSIBILITY_PIECE_BISHOP	= new LocalizedText(this, "ACCESSIBILITY_PIECE_BISHOP", "bishop");
	public final LocalizedText ACCESSIBILITY_PIECE_KNIGHT	= new LocalizedText(this, "ACCESSIBILITY_PIECE_KNIGHT", "knight");
	public final LocalizedText ACCESSIBILITY_PIECE_PAWN		= new LocalizedText(this, "ACCESSIBILITY_PIECE_PAWN", "pawn");
	/**
	 * The accessibility piece names are single lower-case words, unlike the capitalised labels
	 * elsewhere in this class. Keep new names in the same form so that they match the others.
	 */
	public final LocalizedText ACCESSIBILITY_PIECE_MAN		= new LocalizedText(this, "ACCESSIBILITY_PIECE_MAN", "man");
	public final LocalizedText ACCESSIBILITY_PIECE_DISC		= new LocalizedText(this, "ACCESSIBILITY_PIECE_DISC", "disc");

	// Accessibility names of the Xiangqi pieces.
	public final LocalizedText ACCESSIBILITY_PIECE_GENERAL	= new LocalizedText(this, "ACCESSIBILITY_PIECE_GENERAL", "general");
	public final LocalizedText ACCESSIBILITY_PIECE_ADVISOR	= new LocalizedText(this, "ACCESSIBILITY_PIECE_ADVISOR", "advisor");
	public final LocalizedText ACCESSIBILITY_PIECE_ELEPHANT	= new LocalizedText(this, "ACCESSIBILITY_PIECE_ELEPHANT", "elephant");
	public final LocalizedText ACCESSIBILITY_PIECE_HORSE	= new LocalizedText(this, "ACCESSIBILITY_PIECE_HORSE", "horse");
	public final LocalizedText ACCESSIBILITY_PIECE_CHARIOT	= new LocalizedText(this, "ACCESSIBILITY_PIECE_CHARIOT", "chariot");
	public final LocalizedText ACCESSIBILITY_PIECE_CANNON	= new LocalizedText(this, "ACCESSIBILITY_PIECE_CANNON", "cannon");
	public final LocalizedText ACCESSIBILITY_PIECE_SOLDIER	= new LocalizedText(this, "ACCESSIBILITY_PIECE_SOLDIER", "soldier");

	// Accessibility words for squares, selection, moves and game results.
	public final LocalizedText ACCESSIBILITY_EMPTY_SQUARE		= new LocalizedText(this, "ACCESSIBILITY_EMPTY_SQUARE", "empty");
	public final LocalizedText ACCESSIBILITY_SELECTED			= new LocalizedText(this, "ACCESSIBILITY_SELECTED", "selected");
	public final LocalizedText ACCESSIBILITY_LEGAL_MOVES		= new LocalizedText(this, "ACCESSIBILITY_LEGAL_MOVES", "moves");
	public final LocalizedText ACCESSIBILITY_GAME_OVER			= new LocalizedText(this, "ACCESSIBILITY_GAME_OVER", "game over");
	public final LocalizedText ACCESSIBILITY_CHECKMATE			= new LocalizedText(this, "ACCESSIBILITY_CHECKMATE", "checkmate");
	public final LocalizedText ACCESSIBILITY_DRAW				= new LocalizedText(this, "ACCESSIBILITY_DRAW", "draw");
	public final LocalizedText ACCESSIBILITY_WINS				= new LocalizedText(this, "ACCESSIBILITY_WINS", "wins");
	public final LocalizedText ACCESSIBILITY_ILLEGAL_MOVE		= new LocalizedText(this, "ACCESSIBILITY_ILLEGAL_MOVE", "illegal move");
	public final LocalizedText ACCESSIBILITY_TO_MOVE			= new LocalizedText(this, "ACCESSIBILITY_TO_MOVE", "to move");
	/**
	 * From here on, the keys have no ACCESSIBILITY_ prefix, and the defaults are capitalised
	 * labels rather than words for spoken descriptions.
	 */
	public final LocalizedText PLAY								= new LocalizedText(this, "PLAY", "Play");
	public final LocalizedText ANALYSE							= new LocalizedText(this, "ANALYSE", "Analyse");
	public final LocalizedText HISTORICAL_ARCHIVE				= new LocalizedText(this, "HISTORICAL_ARCHIVE", "Historical Archive");
	public final LocalizedText HISTORICAL_ARCHIVE_NOT_DOWNLOADED = new LocalizedText(this, "HISTORICAL_ARCHIVE_NOT_DOWNLOADED", "Historical archive not downloaded");
	public final LocalizedText HISTORICAL_GAME					= new LocalizedText(this, "HISTORICAL_GAME", "Historical Game");
	public final LocalizedText LOAD_GAME					= new LocalizedText(this, "LOAD_GAME", "Load Game");
	public final LocalizedText NO_STATISTICS_AVAILABLE		= new LocalizedText(this, "NO_STATISTICS_AVAILABLE", "No Statistics Available");
	/**
	 * The parentheses are part of the text itself, so "(CR)" and "(AUTO)" appear exactly as
	 * written. A translation should keep its own brackets and stay short.
	 */
	public final LocalizedText COLOUR_REVERSE_ABBREVIATED	= new LocalizedText(this, "COLOUR_REVERSE_ABBREVIATED", "(CR)");
	public final LocalizedText AUTO_SAVE_ABBREVIATED		= new LocalizedText(this, "AUTO_SAVE_ABBREVIATED", "(AUTO)");
	public final LocalizedText ARCHIVE_SYNCHRONIZE			= new LocalizedText(this, "ARCHIVE_SYNCHRONIZE", "Synchronize");
	public final LocalizedText ARCHIVE_CHANGED				= new LocalizedText(this, "ARCHIVE_CHANGED", "Archive changed");
	public final LocalizedText ARCHIVE_APPLY_MOVE			= new LocalizedText(this, "ARCHIVE_APPLY_MOVE", "Apply move");
	public final LocalizedText ARCHIVE_ACTIVE_FILTER		= new LocalizedText(this, "ARCHIVE_ACTIVE_FILTER", "Active filter");
	public final LocalizedText ARCHIVE_OPERATION_FAILURE	= new LocalizedText(this, "ARCHIVE_OPERATION_FAILURE", "Operation failure");
	public final LocalizedText ARCHIVE_UNAVAILABLE			= new LocalizedText(this, "ARCHIVE_UNAVAILABLE", "Unavailable");
	// Plain notices shown when a game or move from the archive cannot be used.
	public final LocalizedText ARCHIVE_GAME_UNREADABLE		= new LocalizedText(this, "ARCHIVE_GAME_UNREADABLE", "This game could not be read from the archive, so nothing was done. Choose another game.");
	/**
	 * Each notice in this group says that nothing was done or played and what to try next. A new
	 * notice here should keep that two-part form so that it reads like the others.
	 */
	public final LocalizedText ARCHIVE_GAMES_CHANGED		= new LocalizedText(this, "ARCHIVE_GAMES_CHANGED", "Your games or the archive changed before this game could be loaded, so nothing was loaded. Try again.");
	public final LocalizedText ARCHIVE_POSITION_CHANGED		= new LocalizedText(this, "ARCHIVE_POSITION_CHANGED", "The position changed before the move could be played, so it was not played. Choose a move from the list again.");
	public final LocalizedText ARCHIVE_MOVE_REFUSED			= new LocalizedText(this, "ARCHIVE_MOVE_REFUSED", "The game did not accept this move, so it was not played. Choose another move.");
	public final LocalizedText ARCHIVE_LIST_CHANGED			= new LocalizedText(this, "ARCHIVE_LIST_CHANGED", "The list changed before this could be done, so nothing was done. Choose again from the list.");
	public final LocalizedText ARCHIVE_WINDOW_NOT_OPENED	= new LocalizedText(this, "ARCHIVE_WINDOW_NOT_OPENED", "The window could not open. Try again, or choose another game.");
	public final LocalizedText ARCHIVE_NO_MOVES				= new LocalizedText(this, "ARCHIVE_NO_MOVES", "This game has no moves to guess. Choose another game.");
	public final LocalizedText ARCHIVE_NOT_NAMED			= new LocalizedText(this, "ARCHIVE_NOT_NAMED", "This game names no player or event there, so nothing was done. Choose another game.");
	public final LocalizedText ARCHIVE_ACTION_FAILED		= new LocalizedText(this, "ARCHIVE_ACTION_FAILED", "This could not be completed, so nothing was done. Try again.");
	// Notices for when the archive or some of its games cannot be read for the listed position.
	public final LocalizedText ARCHIVE_REFRESH_FAILED			= new LocalizedText(this, "ARCHIVE_REFRESH_FAILED", "The archive could not be read for this position. Play or choose another move, or open this tab again, to try again.");
	public final LocalizedText ARCHIVE_PAGES_UNREADABLE			= new LocalizedText(this, "ARCHIVE_PAGES_UNREADABLE", "Some games in this list could not be read from the archive. Choose another move to list other games.");
	// Notice that the archive arrives with the next content update.
	public final LocalizedText ARCHIVE_ARRIVES					= new LocalizedText(this, "ARCHIVE_ARRIVES", "{0}. It arrives with the next content update while you are online.");
	public final LocalizedText PUBLISHED_PLAY				= new LocalizedText(this, "PUBLISHED_PLAY", "Published Play");
	public final LocalizedText START						= new LocalizedText(this, "START", "Start");
	public final LocalizedText HAS_OPPOSITION				= new LocalizedText(this, "HAS_OPPOSITION", "Has the opposition");
	public final LocalizedText THINKING						= new LocalizedText(this, "THINKING", "Thinking");
	public final LocalizedText STATUS_BAR_PROGRESS			= new LocalizedText(this, "STATUS_BAR_PROGRESS", "Progress");
	public final LocalizedText STATUS_BAR_GAME_STATUS		= new LocalizedText(this, "STATUS_BAR_GAME_STATUS", "Game status");
	public final LocalizedText LEGEND_TITLE					= new LocalizedText(this, "LEGEND_TITLE", "Icon meaning");
	public final LocalizedText LEGEND_DRAW					= new LocalizedText(this, "LEGEND_DRAW", "Draw");
	public final LocalizedText LEGEND_WHITE_WIN				= new LocalizedText(this, "LEGEND_WHITE_WIN", "White Win");
	public final LocalizedText LEGEND_BLACK_WIN				= new LocalizedText(this, "LEGEND_BLACK_WIN", "Black Win");
	public final LocalizedText LEGEND_IN_USERBOOK			= new LocalizedText(this, "LEGEND_IN_USERBOOK", "In UserBook");
	public final LocalizedText LEGEND_OPTIMAL				= new LocalizedText(this, "LEGEND_OPTIMAL", "Optimal/Preferred");
	public final LocalizedText LEGEND_PLAYED				= new LocalizedText(this, "LEGEND_PLAYED", "Played");
	public final LocalizedText UP_VOTE_ANNOTATION			= new LocalizedText(this, "UP_VOTE_ANNOTATION", "Upvote Annotation");
	public final LocalizedText DOWN_VOTE_ANNOTATION			= new LocalizedText(this, "DOWN_VOTE_ANNOTATION", "Downvote Annotation");
	public final LocalizedText CREATE_ANNOTATION			= new LocalizedText(this, "CREATE_ANNOTATION", "Create Annotation");
	public final LocalizedText FILES						= new LocalizedText(this, "FILES", "Files");
	public final LocalizedText ANNOTATION					= new LocalizedText(this, "ANNOTATION", "Annotation");
	public final LocalizedText COMMUNITY_ANNOTATION			= new LocalizedText(this, "COMMUNITY_ANNOTATION", "Community Annotation");
	public final LocalizedText GAME_ANNOTATION				= new LocalizedText(this, "GAME_ANNOTATION", "Game Comments");
	public final LocalizedText USER_ANNOTATION				= new LocalizedText(this, "USER_ANNOTATION", "User Annotation");
	public final LocalizedText AUTOSAVE_LIBRARY				= new LocalizedText(this, "AUTOSAVE_LIBRARY", "Autosave Library");
	public final LocalizedText  BLACK						= new LocalizedText(this, "BLACK", "Black");
	public final LocalizedText  BLACK_WIN					= new LocalizedText(this, "BLACK_WIN", "Black win");
	/**
	 * This text ends on "in", so it reads only as the start of a longer phrase. BLACK_WIN above is
	 * the complete result.
	 */
	public final LocalizedText  BLACK_WINS_IN				= new LocalizedText(this, "BLACK_WINS_IN", "Black wins in");
	public final LocalizedText  COMPOSED					= new LocalizedText(this, "COMPOSED", "Composed");
	public final LocalizedText  COMPOSER					= new LocalizedText(this, "COMPOSER", "Composer");
	public final LocalizedText  CONFIRMATION				= new LocalizedText(this, "CONFIRMATION", "Confirmation");
	public final LocalizedText  DATE						= new LocalizedText(this, "DATE", "Date");
	/**
	 * The key is general, but the default text is one game's name. Any translation of this entry
	 * replaces that name wherever the key is used.
	 */
	public final LocalizedText  GAME_NAME					= new LocalizedText(this, "GAME_NAME", "Binomial Chess");
	public final LocalizedText  DRAWN						= new LocalizedText(this, "DRAWN", "Drawn");
	public final LocalizedText  EVENT						= new LocalizedText(this, "EVENT", "Event");
	public final LocalizedText  EVEN						= new LocalizedText(this, "EVEN", "Even");
	public final LocalizedText  GAME						= new LocalizedText(this, "GAME", "Game");
	public final LocalizedText  GAMES						= new LocalizedText(this, "GAMES", "Games");
	public final LocalizedText  ID							= new LocalizedText(this, "ID", "Id");
	public final LocalizedText  LEVEL						= new LocalizedText(this, "LEVEL", "Level");
	public final LocalizedText  LOADING						= new LocalizedText(this, "LOADING", "Loading");
	public final LocalizedText  LOADING_FILE 				= new LocalizedText(this, "LOADING_FILE", "Loading file");
	public final LocalizedText  MATERIAL					= new LocalizedText(this, "MATERIAL", "Material");
	public final LocalizedText  MENU						= new LocalizedText(this, "MENU", "Menu");
	public final LocalizedText  SIDE_TABS					= new LocalizedText(this, "SIDE_TABS", "Side tabs");
	public final LocalizedText  STATUS						= new LocalizedText(this, "STATUS", "Status");
	/**
	 * Accessible name for the menu bar of the main window, separate from MENU above.
	 */
	public final LocalizedText MAIN_WINDOW_PART_MENU_BAR	= new LocalizedText(this, "MAIN_WINDOW_PART_MENU_BAR", "Menu bar");
}
