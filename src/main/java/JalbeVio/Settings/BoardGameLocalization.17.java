package JalbeVio.Settings;

import ApplicationFramework.Localization;
import CommonLibrary.Properties.text.LocalizedText;

/*
 * Localized UI text keys with their default texts for the main window, moves, player identity,
 * archive and legend layouts, and file loading and saving messages.
 */
public class BoardGameLocalization
    extends Localization
{
  /**
   * Each entry passes this object, a lookup key and the default English text, and every key here
   * equals its field name. Keep the two the same when adding or renaming an entry.
   */
  public final LocalizedText MAIN_WINDOW_PART_STATUS_BAR = new LocalizedText(this,"MAIN_WINDOW_PART_STATUS_BAR","Status bar");
  public final LocalizedText MAIN_WINDOW_PART_EVALUATIONS = new LocalizedText(this,"MAIN_WINDOW_PART_EVALUATIONS","Evaluations tab");
  public final LocalizedText MAIN_WINDOW_PART_CLOCKS = new LocalizedText(this,"MAIN_WINDOW_PART_CLOCKS","Clocks");
  public final LocalizedText MAIN_WINDOW_PART_SELECTORS = new LocalizedText(this,"MAIN_WINDOW_PART_SELECTORS","Mode and level selectors");
  public final LocalizedText MAIN_WINDOW_PART_MOVE_LIST = new LocalizedText(this,"MAIN_WINDOW_PART_MOVE_LIST","Move list");
  public final LocalizedText MAIN_WINDOW_PART_ONLINE = new LocalizedText(this,"MAIN_WINDOW_PART_ONLINE","Online tab");
  public final LocalizedText MAIN_WINDOW_PART_SIDE_PANEL = new LocalizedText(this,"MAIN_WINDOW_PART_SIDE_PANEL","Side panel");
  public final LocalizedText MAIN_WINDOW_PART_WINDOW_FRAME = new LocalizedText(this,"MAIN_WINDOW_PART_WINDOW_FRAME","Window frame");
  public final LocalizedText MAIN_WINDOW_PART_SHORTCUT_MAP = new LocalizedText(this,"MAIN_WINDOW_PART_SHORTCUT_MAP","Keyboard shortcut map");
  public final LocalizedText MAIN_WINDOW_PART_BOARD = new LocalizedText(this,"MAIN_WINDOW_PART_BOARD","Main board");
  public final LocalizedText MAIN_WINDOW_NOTIFICATIONS = new LocalizedText(this,"MAIN_WINDOW_NOTIFICATIONS","Notifications");
  public final LocalizedText MAIN_WINDOW_NOTIFICATION_CLOSE = new LocalizedText(this,"MAIN_WINDOW_NOTIFICATION_CLOSE","Close");
  public final LocalizedText MODE = new LocalizedText(this,"MODE","Mode");
  public final LocalizedText MOVE = new LocalizedText(this,"MOVE","Move");
  public final LocalizedText MOVES = new LocalizedText(this,"MOVES","Moves");
  public final LocalizedText MOVES_EMPTY_HINT =
      new LocalizedText(this,"MOVES_EMPTY_HINT","Your moves will appear here as the game progresses.");
  public final LocalizedText MOVES_TAB_EVALUATION = new LocalizedText(this,"MOVES_TAB_EVALUATION","Evaluation");
  public final LocalizedText MOVES_TAB_BEST = new LocalizedText(this,"MOVES_TAB_BEST","Best");
  public final LocalizedText MOVES_TAB_NOVELTY_TOOLTIP =
      new LocalizedText(this,"MOVES_TAB_NOVELTY_TOOLTIP","Novelty \u2014 first move outside the reference opening book.");
  public final LocalizedText MOVE_LIST_LAYOUT = new LocalizedText(this,"MOVE_LIST_LAYOUT","Move list layout");
  /**
   * The key names the table layout, but the default text is "Default". The key stays fixed no
   * matter what the text shows.
   */
  public final LocalizedText MOVE_LIST_LAYOUT_TABLE = new LocalizedText(this,"MOVE_LIST_LAYOUT_TABLE","Default");
  public final LocalizedText MOVE_LIST_LAYOUT_SCORESHEET = new LocalizedText(this,"MOVE_LIST_LAYOUT_SCORESHEET","Scoresheet");
  public final LocalizedText MOVE_LIST_LAYOUT_INLINE = new LocalizedText(this,"MOVE_LIST_LAYOUT_INLINE","Inline");
  public final LocalizedText MOVES_INLINE_MOVE_LIST = new LocalizedText(this,"MOVES_INLINE_MOVE_LIST","Inline move list");
  public final LocalizedText MOVES_DETAIL = new LocalizedText(this,"MOVES_DETAIL","Move list detail");
  public final LocalizedText PLAYER_IDENTITY = new LocalizedText(this,"PLAYER_IDENTITY","Player identity");
  public final LocalizedText PLAYER_IDENTITY_FIRST_PLAYER = new LocalizedText(this,"PLAYER_IDENTITY_FIRST_PLAYER","First player");
  public final LocalizedText PLAYER_IDENTITY_SECOND_PLAYER = new LocalizedText(this,"PLAYER_IDENTITY_SECOND_PLAYER","Second player");
  public final LocalizedText PLAYER_IDENTITY_PORTRAIT = new LocalizedText(this,"PLAYER_IDENTITY_PORTRAIT","Portrait");
  public final LocalizedText PLAYER_IDENTITY_SITE_ROUND_DATE = new LocalizedText(this,"PLAYER_IDENTITY_SITE_ROUND_DATE","Site, round and date");
  public final LocalizedText ARCHIVE_LAYOUT = new LocalizedText(this,"ARCHIVE_LAYOUT","Archive layout");
  /**
   * These texts are the choices under ARCHIVE_LAYOUT. LEGEND_LAYOUT_TABLE and LEGEND_LAYOUT_CARDS
   * serve the same role for LEGEND_LAYOUT.
   */
  public final LocalizedText ARCHIVE_LAYOUT_COMPACT = new LocalizedText(this,"ARCHIVE_LAYOUT_COMPACT","Compact");
  public final LocalizedText ARCHIVE_LAYOUT_CARDS = new LocalizedText(this,"ARCHIVE_LAYOUT_CARDS","Cards");
  public final LocalizedText ARCHIVE_LAYOUT_REPORT = new LocalizedText(this,"ARCHIVE_LAYOUT_REPORT","Report");
  public final LocalizedText LEGEND_LAYOUT = new LocalizedText(this,"LEGEND_LAYOUT","Play a Legend layout");
  public final LocalizedText LEGEND_LAYOUT_TABLE = new LocalizedText(this,"LEGEND_LAYOUT_TABLE","Table");
  /**
   * This entry has the same default text as ARCHIVE_LAYOUT_CARDS, but under its own key. The two
   * can be translated differently.
   */
  public final LocalizedText LEGEND_LAYOUT_CARDS = new LocalizedText(this,"LEGEND_LAYOUT_CARDS","Cards");
  public final LocalizedText REPORT_TOP_PLAYERS = new LocalizedText(this,"REPORT_TOP_PLAYERS","Top players");
  public final LocalizedText REPORT_GAMES_BY_DECADE = new LocalizedText(this,"REPORT_GAMES_BY_DECADE","Games by decade");
  public final LocalizedText REPORT_MODEL_GAMES = new LocalizedText(this,"REPORT_MODEL_GAMES","Games");
  /**
   * %d is a format placeholder for an integer count. A translation has to keep exactly one %d, or
   * formatting the message with the count goes wrong.
   */
  public final LocalizedText ARCHIVE_CARDS_MORE = new LocalizedText(this,"ARCHIVE_CARDS_MORE","+%d more \u2014 switch to Compact to see all games");
  public final LocalizedText SHOW_OPENING_NOVELTY_MARKER = new LocalizedText(this,"SHOW_OPENING_NOVELTY_MARKER","Show opening novelty marker");
  /**
   * NO and NR are separate keys with different texts. Don't merge them just because the names look
   * alike.
   */
  public final LocalizedText NO = new LocalizedText(this,"NO","No");
  public final LocalizedText NR = new LocalizedText(this,"NR","Nr");
  public final LocalizedText NUMBER_OF_GAMES = new LocalizedText(this,"NUMBER_OF_GAMES","Number of games");
  public final LocalizedText PIECES = new LocalizedText(this,"PIECES","Pieces");
  public final LocalizedText PLAYER = new LocalizedText(this,"PLAYER","Player");
  public final LocalizedText POSITION = new LocalizedText(this,"POSITION","Position");
  public final LocalizedText PRACTICE_GAME = new LocalizedText(this,"PRACTICE_GAME","Practice Game");
  public final LocalizedText PUZZLE_LIBRARY = new LocalizedText(this,"PUZZLE_LIBRARY","Puzzle Library");
  public final LocalizedText RESULT = new LocalizedText(this,"RESULT","Result");
  public final LocalizedText DATABASE_SEARCH = new LocalizedText(this,"DATABASE_SEARCH","Database Search");
  public final LocalizedText SEARCH = new LocalizedText(this,"SEARCH","Search");
  public final LocalizedText SITE = new LocalizedText(this,"SITE","Site");
  public final LocalizedText SOURCE = new LocalizedText(this,"SOURCE","Source");
  public final LocalizedText STATISTICS = new LocalizedText(this,"STATISTICS","Statistics");
  public final LocalizedText STRONG_FOR_BLACK = new LocalizedText(this,"STRONG_FOR_BLACK","Strong for black");
  public final LocalizedText STRONG_FOR_WHITE = new LocalizedText(this,"STRONG_FOR_WHITE","Strong for white");
  public final LocalizedText TEXT = new LocalizedText(this,"TEXT","Text");
  public final LocalizedText NOTATION = new LocalizedText(this,"NOTATION","Notation");
  public final LocalizedText VARIANT = new LocalizedText(this,"VARIANT","Variant");
  public final LocalizedText VS = new LocalizedText(this,"VS","Vs.");
  public final LocalizedText WARNING = new LocalizedText(this,"WARNING","Warning");
  public final LocalizedText WHITE = new LocalizedText(this,"WHITE","White");
  public final LocalizedText WHITE_WIN = new LocalizedText(this,"WHITE_WIN","White win");
  public final LocalizedText WHITE_WINS_IN = new LocalizedText(this,"WHITE_WINS_IN","White wins in");
  public final LocalizedText YES = new LocalizedText(this,"YES","Yes");
  public final LocalizedText YOU_LOST = new LocalizedText(this,"YOU_LOST","You lost :(");
  public final LocalizedText YOU_WON = new LocalizedText(this,"YOU_WON","You won!");
  /**
   * PLAY_BAND_YOU has its own key, separate from YOUR_TURN and the win and loss texts, so each can
   * be worded on its own.
   */
  public final LocalizedText PLAY_BAND_YOU = new LocalizedText(this,"PLAY_BAND_YOU","You");
  public final LocalizedText YOUR_TURN = new LocalizedText(this,"YOUR_TURN","your turn");
  public final LocalizedText FILE_LOAD_NOT_ENOUGH_MEMORY_IGNORE = new LocalizedText(this,"FILE_LOAD_NOT_ENOUGH_MEMORY_IGNORE","There might not be enough memory to load file, ignore ?");
  public final LocalizedText FILE_LOAD_PROBLEM_WITH_GAME = new LocalizedText(this,"FILE_LOAD_PROBLEM_WITH_GAME","Problem with game");
  public final LocalizedText FILE_LOAD_ERROR_WHILE_READING_FILE = new LocalizedText(this,"FILE_LOAD_ERROR_WHILE_READING_FILE","Error while reading file");
  public final LocalizedText FILE_LOAD_ERROR_IN_LINE = new LocalizedText(this,"FILE_LOAD_ERROR_IN_LINE","Error in line");
  /**
   * This text and the other lower-case FILE_LOAD texts read as fragments, not full sentences. A
   * translation should keep that shape, so it still fits whatever text comes before it.
   */
  public final LocalizedText FILE_LOAD_VARIANT_X_CANNOT_HAVE_BETTER_RESULT = new LocalizedText(this,"FILE_LOAD_VARIANT_X_CANNOT_HAVE_BETTER_RESULT","cannot have better result than parent");
  public final LocalizedText FILE_LOAD_VARIANT_X_MUST_HAVE_MOVES = new LocalizedText(this,"FILE_LOAD_VARIANT_X_MUST_HAVE_MOVES","must have moves");
  /**
   * This entry has the same default text as FILE_LOAD_UNABLE_TO_ADD_VARIANT. Both keys are kept
   * apart so each can get its own translation.
   */
  public final LocalizedText FILE_LOAD_IGNORED_UNABLE_TO_ADD_VARIANT = new LocalizedText(this,"FILE_LOAD_IGNORED_UNABLE_TO_ADD_VARIANT","Unable to add variant");
  public final LocalizedText FILE_LOAD_IGNORED_MUST_HAVE_IGNORED_FAILED_VERIFICATION = new LocalizedText(this,"FILE_LOAD_IGNORED_MUST_HAVE_IGNORED_FAILED_VERIFICATION","must have ignored failed verification");
  public final LocalizedText FILE_LOAD_CONTAINS_NO_GAMES = new LocalizedText(this,"FILE_LOAD_CONTAINS_NO_GAMES","contains no games");
  public final LocalizedText FILE_LOAD_ILLEGAL_DATE = new LocalizedText(this,"FILE_LOAD_ILLEGAL_DATE","illegal date");
  public final LocalizedText FILE_LOAD_ILLEGAL_HEADER = new LocalizedText(this,"FILE_LOAD_ILLEGAL_HEADER","illegal header");
  public final LocalizedText FILE_LOAD_ILLEGAL_MOVE = new LocalizedText(this,"FILE_LOAD_ILLEGAL_MOVE","illegal move");
  public final LocalizedText FILE_LOAD_ILLEGAL_MOVES = new LocalizedText(this,"FILE_LOAD_ILLEGAL_MOVES","illegal moves");
  public final LocalizedText FILE_LOAD_ILLEGAL_NUMBER = new LocalizedText(this,"FILE_LOAD_ILLEGAL_NUMBER","illegal number");
  public final LocalizedText FILE_LOAD_ILLEGAL_RESULT = new LocalizedText(this,"FILE_LOAD_ILLEGAL_RESULT","illegal Result");
  public final LocalizedText FILE_LOAD_ILLEGAL_POSITION_STRING = new LocalizedText(this,"FILE_LOAD_ILLEGAL_POSITION_STRING","Illegal position string");
  public final LocalizedText FILE_LOAD_ILLEGAL_VARIANT_REFERENCE = new LocalizedText(this,"FILE_LOAD_ILLEGAL_VARIANT_REFERENCE","Illegal variant reference");
  /**
   * The key speaks of a character, but the text is the single word "Missing". Any character to
   * show has to come from outside this entry.
   */
  public final LocalizedText FILE_LOAD_MISSING_CHARACTER = new LocalizedText(this,"FILE_LOAD_MISSING_CHARACTER","Missing");
  public final LocalizedText FILE_LOAD_MISSING_REFERENCE_TO_VARIANT = new LocalizedText(this,"FILE_LOAD_MISSING_REFERENCE_TO_VARIANT","missing reference to variant");
  public final LocalizedText FILE_LOAD_AMBIGUOUS_MOVE = new LocalizedText(this,"FILE_LOAD_AMBIGUOUS_MOVE","ambigous move");
  public final LocalizedText FILE_LOAD_UNSUPPORTED_VERSION = new LocalizedText(this,"FILE_LOAD_UNSUPPORTED_VERSION","Unsupported Version");
  public final LocalizedText FILE_LOAD_UNABLE_TO_ADD_VARIANT = new LocalizedText(this,"FILE_LOAD_UNABLE_TO_ADD_VARIANT","Unable to add variant");
  /**
   * The VARIANT_NOT_ADDED texts all begin by saying that nothing was added, and most then tell the
   * user how to try again. New entries in this group should follow the same pattern.
   */
  public final LocalizedText VARIANT_NOT_ADDED_ONLINE_GAME =
      new LocalizedText(
          this,"VARIANT_NOT_ADDED_ONLINE_GAME",
          "No variant was added: an online game cannot be changed while it is being played or watched.");
  /**
   * The user is told to add the variant again because the game changed while the name was being
   * asked for.
   */
  public final LocalizedText VARIANT_NOT_ADDED_GAME_CHANGED =
      new LocalizedText(
          this,"VARIANT_NOT_ADDED_GAME_CHANGED",
          "No variant was added: the game changed while the variant's name was being asked for. Add it again.");
  public final LocalizedText VARIANT_NOT_ADDED_NAME_USED =
      new LocalizedText(
          this,"VARIANT_NOT_ADDED_NAME_USED",
          "No variant was added: another variant is already called \"{0}\". Add it again under another name.");
  public final LocalizedText VARIANT_NOT_ADDED_NAME_ILLEGAL =
      new LocalizedText(
          this,"VARIANT_NOT_ADDED_NAME_ILLEGAL",
          "No variant was added: \"{0}\" cannot be a variant's name, as it holds a character the game files reserve. Add it again under another name.");
  /**
   * A new variant name cannot be asked for while another is still pending. The user has to answer
   * the open question first.
   */
  public final LocalizedText VARIANT_NOT_ADDED_NAME_PENDING =
      new LocalizedText(
          this,"VARIANT_NOT_ADDED_NAME_PENDING",
          "No variant was added: another variant's name is still being asked for. Answer that question first, then add the variant again.");
  public final LocalizedText FILE_LOAD_ILLEGAL_DEPTH_STRING = new LocalizedText(this,"FILE_LOAD_ILLEGAL_DEPTH_STRING","Illegal depth string");
  public final LocalizedText FILE_LOAD_ILLEGAL_TIME_STRING = new LocalizedText(this,"FILE_LOAD_ILLEGAL_TIME_STRING","Illegal time string");
  public final LocalizedText FILE_LOAD_EVALUATION_WITHOUT_MOVE = new LocalizedText(this,"FILE_LOAD_EVALUATION_WITHOUT_MOVE",
      "Evaluation without move");
  public final LocalizedText FILE_LOAD_ANALYSIS_WITHOUT_GAME_DATA = new LocalizedText(this,"FILE_LOAD_ANALYSIS_WITHOUT_GAME_DATA",
      "Analysis without game data");
  public final LocalizedText FILE_LOAD_ANALYSIS_MOVE_ALTERNATIVE_WITHOUT_POSITION = new LocalizedText(this,
      "FILE_LOAD_ANALYSIS_MOVE_ALTERNATIVE_WITHOUT_POSITION", "Analysis move alternative without position");
  public final LocalizedText FILE_SAVE_ERROR_WHILE_WRITING_FILE = new LocalizedText(this,"FILE_SAVE_ERROR_WHILE_WRITING_FILE","Error while writing file");
  public final LocalizedText FILE_SAVE_THIS_ACTION_IS_NOT_ALLOWED = new LocalizedText(this,"FILE_SAVE_THIS_ACTION_IS_NOT_ALLOWED","This action is not allowed");
}
