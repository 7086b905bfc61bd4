package JalbeVio.Settings;

import ApplicationFramework.Localization;
import CommonLibrary.Properties.localization.LocalizedText;

/**
 * Each field's key repeats its field name as a string literal, so renaming only the field leaves
 * the key, and any translation stored under it, unchanged. Field initializers run after the
 * Localization superclass constructor, in declaration order, so that constructor cannot see any of
 * these texts yet.
 */
public class BoardGameLocalization extends Localization
  {
  /**
   * Several defaults contain non-ASCII characters such as the dash, the ellipsis and the middle
   * dot. The source must be compiled with the encoding it is saved in, or these literals come out
   * garbled.
   */
  public final LocalizedText BLUNDER_TRAINER_NO_BLUNDERS       = new LocalizedText(this, "BLUNDER_TRAINER_NO_BLUNDERS", "No gradable blunders in the selected games.");
  /**
   * The %d and %s specifiers follow java.util.Formatter rules. The first %d is the number correct
   * and the second is the total, so 7 and 10 give "Session complete — 7 of 10 correct." A
   * translation needing the other order can use %2$d and %1$d. An argument missing for a
   * specifier, or a non-integer passed to %d, throws rather than formatting.
   */
  public final LocalizedText BLUNDER_TRAINER_COMPLETE          = new LocalizedText(this, "BLUNDER_TRAINER_COMPLETE", "Session complete — %d of %d correct.");
  public final LocalizedText BLUNDER_TRAINER_COMPLETE_DETAIL   = new LocalizedText(this, "BLUNDER_TRAINER_COMPLETE_DETAIL", "Close the dialog to return to the game review.");

  public final LocalizedText ARCHIVE_GUESS_MOVE                = new LocalizedText(this, "ARCHIVE_GUESS_MOVE", "Guess the moves");
  public final LocalizedText GUESS_MOVE_TITLE                  = new LocalizedText(this, "GUESS_MOVE_TITLE", "Guess the Move");
  public final LocalizedText GUESS_MOVE_PROMPT                 = new LocalizedText(this, "GUESS_MOVE_PROMPT", "Predict the move played in the game");
  public final LocalizedText GUESS_MOVE_CORRECT                = new LocalizedText(this, "GUESS_MOVE_CORRECT", "%s — correct!");
  /**
   * The first %s is the move the user chose and the second is the move the game actually continued
   * with. A translation must keep both, in that meaning.
   */
  public final LocalizedText GUESS_MOVE_WRONG                  = new LocalizedText(this, "GUESS_MOVE_WRONG", "You chose %s; the game continued %s");
  public final LocalizedText GUESS_MOVE_SKIPPED                = new LocalizedText(this, "GUESS_MOVE_SKIPPED", "The game continued %s");
  public final LocalizedText GUESS_MOVE_COMPLETE_DETAIL        = new LocalizedText(this, "GUESS_MOVE_COMPLETE_DETAIL", "Close the dialog to return to the archive.");
  /**
   * This text uses indexed {0} and {1} placeholders, not the %-style used elsewhere in this class.
   * A translation must keep the same placeholder style and the same indices as its default,
   * because the two styles are filled in differently.
   */
  public final LocalizedText GUESS_MOVE_BOARD_STOPPED          = new LocalizedText(this, "GUESS_MOVE_BOARD_STOPPED", "the board stopped working. {0} and {1} still show each move played; close and open the trainer again to guess on the board.");
  public final LocalizedText GUESS_MOVE_STEP_FAILED_NEXT_STEP  = new LocalizedText(this, "GUESS_MOVE_STEP_FAILED_NEXT_STEP", "Try again, or close the trainer.");

  public final LocalizedText ENDGAME_DRILLS                    = new LocalizedText(this, "ENDGAME_DRILLS", "Endgame Drills");
  public final LocalizedText ENDGAME_DRILL_MATERIAL_LABEL      = new LocalizedText(this, "ENDGAME_DRILL_MATERIAL_LABEL", "Material");
  public final LocalizedText ENDGAME_DRILL_NEW_POSITION        = new LocalizedText(this, "ENDGAME_DRILL_NEW_POSITION", "New Position");
  public final LocalizedText ENDGAME_DRILL_HINT                = new LocalizedText(this, "ENDGAME_DRILL_HINT", "Hint");
  public final LocalizedText ENDGAME_DRILL_GENERATING          = new LocalizedText(this, "ENDGAME_DRILL_GENERATING", "Preparing a winning position…");
  public final LocalizedText ENDGAME_DRILL_PROMPT_WHITE        = new LocalizedText(this, "ENDGAME_DRILL_PROMPT_WHITE", "You are winning — convert as White.");
  public final LocalizedText ENDGAME_DRILL_PROMPT_BLACK        = new LocalizedText(this, "ENDGAME_DRILL_PROMPT_BLACK", "You are winning — convert as Black.");
  public final LocalizedText ENDGAME_DRILL_THINKING            = new LocalizedText(this, "ENDGAME_DRILL_THINKING", "The defender is thinking…");
  public final LocalizedText ENDGAME_DRILL_KEPT                = new LocalizedText(this, "ENDGAME_DRILL_KEPT", "Good — the win is still on the board.");
  /**
   * %s names the move that was played. The sentence starts with it, so a translation that moves
   * the placeholder still needs exactly one %s.
   */
  public final LocalizedText ENDGAME_DRILL_SLIP_DRAW           = new LocalizedText(this, "ENDGAME_DRILL_SLIP_DRAW", "%s throws the win away — the position becomes a draw. Try another move.");
  public final LocalizedText ENDGAME_DRILL_SLIP_LOSS           = new LocalizedText(this, "ENDGAME_DRILL_SLIP_LOSS", "%s even loses the game — try another move.");
  /**
   * %d is a move count. CONVERTED_CLEAN takes the same single argument, so the caller can pick
   * either text without changing its arguments.
   */
  public final LocalizedText ENDGAME_DRILL_CONVERTED           = new LocalizedText(this, "ENDGAME_DRILL_CONVERTED", "Checkmate — win converted in %d moves.");
  public final LocalizedText ENDGAME_DRILL_CONVERTED_CLEAN     = new LocalizedText(this, "ENDGAME_DRILL_CONVERTED_CLEAN", "Checkmate — flawless conversion in %d moves!");
  /**
   * The 50 here, and the literal "of 50" in ENDGAME_DRILL_CLOCK, follow the chess fifty-move draw
   * rule. They are fixed text, not a parameter.
   */
  public final LocalizedText ENDGAME_DRILL_FAILED_FIFTY        = new LocalizedText(this, "ENDGAME_DRILL_FAILED_FIFTY", "Fifty moves without progress — the win has slipped to a draw.");
  public final LocalizedText ENDGAME_DRILL_FAILED_DRAW         = new LocalizedText(this, "ENDGAME_DRILL_FAILED_DRAW", "Drawn — the win was not converted.");
  public final LocalizedText ENDGAME_DRILL_FAILED_LOSS         = new LocalizedText(this, "ENDGAME_DRILL_FAILED_LOSS", "Lost — the defender turned the tables.");
  /**
   * Four integers are expected, in this order: converted, attempted, mistakes and hints. For
   * example, 3, 5, 1 and 2 give "Converted: 3 of 5  ·  Mistakes: 1  ·  Hints: 2". Supplying fewer
   * than four throws.
   */
  public final LocalizedText ENDGAME_DRILL_SCORE               = new LocalizedText(this, "ENDGAME_DRILL_SCORE", "Converted: %d of %d  ·  Mistakes: %d  ·  Hints: %d");
  /**
   * The first %d is the move number and the second is the draw counter. Only the counter is
   * compared against the literal 50, so 12 and 7 read "Move 12  ·  Draw counter: 7 of 50".
   */
  public final LocalizedText ENDGAME_DRILL_CLOCK               = new LocalizedText(this, "ENDGAME_DRILL_CLOCK", "Move %d  ·  Draw counter: %d of 50");
  public final LocalizedText ENDGAME_DRILL_HINT_SHOWN          = new LocalizedText(this, "ENDGAME_DRILL_HINT_SHOWN", "A winning move is highlighted — play it or find your own.");
  public final LocalizedText ENDGAME_DRILL_UNAVAILABLE         = new LocalizedText(this, "ENDGAME_DRILL_UNAVAILABLE", "The endgame database files are missing. Use the Download Endgame Database entry in the Tools menu first.");
  public final LocalizedText ENDGAME_DRILL_BOARD_STOPPED       = new LocalizedText(this, "ENDGAME_DRILL_BOARD_STOPPED", "the board stopped working. Close the drill and open it again.");
  /**
   * {0} names the action that was refused. These {n} texts take positional arguments, so a
   * translation may reorder the sentence as long as {0} stays.
   */
  public final LocalizedText ENDGAME_DRILL_STILL_GRADING       = new LocalizedText(this, "ENDGAME_DRILL_STILL_GRADING", "{0} was not done, because the move on the board is still being graded. Try again in a moment.");
  public final LocalizedText ENDGAME_DRILL_STEP_FAILED_NEXT_STEP = new LocalizedText(this, "ENDGAME_DRILL_STEP_FAILED_NEXT_STEP", "Try again, or close the drill.");
  /**
   * {0} is the thing the user is told to choose. START_FAILED below uses the same single {0}.
   */
  public final LocalizedText ENDGAME_DRILL_DEFENDER_FAILED     = new LocalizedText(this, "ENDGAME_DRILL_DEFENDER_FAILED", "The computer could not play its reply. Choose {0}, or close the drill.");
  public final LocalizedText ENDGAME_DRILL_START_FAILED        = new LocalizedText(this, "ENDGAME_DRILL_START_FAILED", "The drill could not start. Close it, then choose {0} again.");

  public final LocalizedText TRAINING_HUB_INTRO                = new LocalizedText(this, "TRAINING_HUB_INTRO", "Sharpen your play — pick a training activity.");
  public final LocalizedText TRAINING_HUB_GUESS_DESCRIPTION    = new LocalizedText(this, "TRAINING_HUB_GUESS_DESCRIPTION", "Step through the current game and predict every move before it is revealed.");
  public final LocalizedText TRAINING_HUB_REPERTOIRE_DESCRIPTION = new LocalizedText(this, "TRAINING_HUB_REPERTOIRE_DESCRIPTION", "Drill your opening repertoire with spaced repetition — due lines come up first.");
  public final LocalizedText TRAINING_HUB_ENDGAME_DESCRIPTION  = new LocalizedText(this, "TRAINING_HUB_ENDGAME_DESCRIPTION", "Convert winning endgames against the tablebase's most stubborn defence.");
  public final LocalizedText TRAINING_HUB_INSIGHTS_DESCRIPTION = new LocalizedText(this, "TRAINING_HUB_INSIGHTS_DESCRIPTION", "Review your results, your openings and the mistakes you keep repeating.");
  public final LocalizedText TRAINING_HUB_LOADING              = new LocalizedText(this, "TRAINING_HUB_LOADING", "Still loading your data…");
  public final LocalizedText TRAINING_HUB_REQUIRES_GAME        = new LocalizedText(this, "TRAINING_HUB_REQUIRES_GAME", "Open a game with moves to train on.");
  public final LocalizedText TRAINING_HUB_REQUIRES_REPERTOIRE  = new LocalizedText(this, "TRAINING_HUB_REQUIRES_REPERTOIRE", "Add lines to your repertoire to start drilling.");
  public final LocalizedText TRAINING_HUB_REQUIRES_DATABASE    = new LocalizedText(this, "TRAINING_HUB_REQUIRES_DATABASE", "Install the endgame database to unlock drills.");
  /**
   * A single %d count. Zero still formats as "Due for review: 0".
   */
  public final LocalizedText TRAINING_HUB_LINES_DUE            = new LocalizedText(this, "TRAINING_HUB_LINES_DUE", "Due for review: %d");
  public final LocalizedText TRAINING_HUB_CURRENT_GAME_MOVES   = new LocalizedText(this, "TRAINING_HUB_CURRENT_GAME_MOVES", "Current game: %d moves");

  public final LocalizedText EVALUATION_TIMELINE_START_POSITION = new LocalizedText(this, "EVALUATION_TIMELINE_START_POSITION", "Start position");
  /**
   * %d is the move number shown on the timeline. START_POSITION is used for the point before any
   * move, so this text does not need a zero case.
   */
  public final LocalizedText EVALUATION_TIMELINE_MOVE           = new LocalizedText(this, "EVALUATION_TIMELINE_MOVE", "Move %d");
  public final LocalizedText EVALUATION_TIMELINE_NOT_ANALYSED   = new LocalizedText(this, "EVALUATION_TIMELINE_NOT_ANALYSED", "not analysed");
  public final LocalizedText EVALUATION_TIMELINE_MATE           = new LocalizedText(this, "EVALUATION_TIMELINE_MATE", "Mate");
  public final LocalizedText EVALUATION_TIMELINE_NO_ANALYSIS    = new LocalizedText(this, "EVALUATION_TIMELINE_NO_ANALYSIS", "No analysis");
  public final LocalizedText EVALUATION_TIMELINE_ANALYSE_THIS_GAME = new LocalizedText(this, "EVALUATION_TIMELINE_ANALYSE_THIS_GAME", "Analyse this game");
  /**
   * The first %d is the number of plies analysed and the second is the total, so 12 and 40 read
   * "12 of 40 plies analysed". ANALYSE_PARTIAL takes the same two numbers in the same order.
   */
  public final LocalizedText EVALUATION_TIMELINE_PLIES_ANALYSED = new LocalizedText(this, "EVALUATION_TIMELINE_PLIES_ANALYSED", "%d of %d plies analysed");
  public final LocalizedText EVALUATION_TIMELINE_ANALYSE_PARTIAL = new LocalizedText(this, "EVALUATION_TIMELINE_ANALYSE_PARTIAL", "Analyse (%d/%d)");

  public final LocalizedText ANALYSE_GAMES                     = new LocalizedText(this, "ANALYSE_GAMES", "Analyse games");
  public final LocalizedText PLAY_A_GAME                       = new LocalizedText(this, "PLAY_A_GAME", "Play a game");
  public final LocalizedText SOLVE_PUZZLES                     = new LocalizedText(this, "SOLVE_PUZZLES", "Solve Puzzles");
  public final LocalizedText TYPE_GAMES                        = new LocalizedText(this, "TYPE_GAMES", "Type games");
  public final LocalizedText WELCOME                           = new LocalizedText(this, "WELCOME", "Welcome");
  public final LocalizedText WELCOME_INTRO_MESSAGE             = new LocalizedText(this, "WELCOME_INTRO_MESSAGE", "Welcome to Binomial Chess. What do you want to do ?");
  public final LocalizedText WELCOME_PLAY_MESSAGE              = new LocalizedText(this, "WELCOME_PLAY_MESSAGE", "You can challenge the program to a game of Chess. The computer can play at many different human realistic levels in several different tournament forms. Your pieces are always at the bottom moving upwards - good luck!");
  public final LocalizedText WELCOME_PUZZLE_MESSAGE            = new LocalizedText(this, "WELCOME_PUZZLE_MESSAGE", "There are more than 3000 puzzles of increasing difficulty just waiting for you to solve. You solve the puzzle by making moves just as you would if you were playing a game. The program automatically remembers which puzzle you were solving last time.");
  public final LocalizedText WELCOME_ANALYSE_MESSAGE           = new LocalizedText(this, "WELCOME_ANALYSE_MESSAGE", "You can open a file of already typed in games which you can then analyse to see what you did wrong. After loading a game simply move up and down the move history to see which move(s) the computer recommends.");
  public final LocalizedText WELCOME_ORGANIZE_MESSAGE          = new LocalizedText(this, "WELCOME_ORGANIZE_MESSAGE", "You can type in games that you have played online or maybe at a real life tournament.");
  public final LocalizedText DONT_SHOW_DIALOG_ANYMORE          = new LocalizedText(this, "DONT_SHOW_DIALOG_ANYMORE", "Don't show this dialog anymore");
  /**
   * The *_MNEMONIC keys have empty defaults. Each one sits beside the text it belongs to, so keep
   * the pair together when adding or renaming either.
   */
  public final LocalizedText DONT_SHOW_DIALOG_ANYMORE_MNEMONIC = new LocalizedText(this, "DONT_SHOW_DIALOG_ANYMORE_MNEMONIC", "");
  public final LocalizedText GAME_ORGANIZER                    = new LocalizedText(this, "GAME_ORGANIZER", "Game Organizer");
  public final LocalizedText DELETE_GAME                       = new LocalizedText(this, "DELETE_GAME", "Delete Game");
  public final LocalizedText DELETE_GAMES                      = new LocalizedText(this, "DELETE_GAMES", "Delete Games");
  public final LocalizedText EDIT_GAME                         = new LocalizedText(this, "EDIT_GAME", "Edit Game");
  public final LocalizedText INSERT_GAME                       = new LocalizedText(this, "INSERT_GAME", "Insert Game");
  public final LocalizedText INSERT_GAME_BELOW                 = new LocalizedText(this, "INSERT_GAME_BELOW", "Insert Game Below");
  public final LocalizedText INSERT_GAME_ABOVE                 = new LocalizedText(this, "INSERT_GAME_ABOVE", "Insert Game Above");
  public final LocalizedText ADD_GAMES                         = new LocalizedText(this, "ADD_GAMES", "Add Games");
  public final LocalizedText MOVE_DOWN                         = new LocalizedText(this, "MOVE_DOWN", "Move Down");
  public final LocalizedText MOVE_UP                           = new LocalizedText(this, "MOVE_UP", "Move Up");
  public final LocalizedText ROUND                             = new LocalizedText(this, "ROUND", "Round");
  public final LocalizedText SELECT_GAME                       = new LocalizedText(this, "SELECT_GAME", "Select Game");
  public final LocalizedText SELECT_VARIANT                    = new LocalizedText(this, "SELECT_VARIANT", "Select Variant");
  public final LocalizedText EDIT_VARIANT_MNEMONIC             = new LocalizedText(this, "EDIT_VARIANT_MNEMONIC", "");
  public final LocalizedText SELECT_VARIANT_MNEMONIC           = new LocalizedText(this, "SELECT_VARIANT_MNEMONIC", "");
  public final LocalizedText DELETE_GAME_MNEMONIC              = new LocalizedText(this, "DELETE_GAME_MNEMONIC", "");
  public final LocalizedText INSERT_GAME_MNEMONIC              = new LocalizedText(this, "INSERT_GAME_MNEMONIC", "");
  public final LocalizedText ADD_GAMES_MNEMONIC                = new LocalizedText(this, "ADD_GAMES_MNEMONIC", "");
  public final LocalizedText MOVE_UP_MNEMONIC                  = new LocalizedText(this, "MOVE_UP_MNEMONIC", "");
  public final LocalizedText MOVE_DOWN_MNEMONIC                = new LocalizedText(this, "MOVE_DOWN_MNEMONIC", "");
  public final LocalizedText CLEAR_ANALYSIS                    = new LocalizedText(this, "CLEAR_ANALYSIS", "Clear Analysis");
  public final LocalizedText CLEAR_ALL_ANALYSIS                = new LocalizedText(this, "CLEAR_ALL_ANALYSIS", "Clear Analysis (All)");
  public final LocalizedText COMMON_FIELDS                     = new LocalizedText(this, "COMMON_FIELDS", "Common fields");
  public final LocalizedText RATING                            = new LocalizedText(this, "RATING", "Rating");
  public final LocalizedText ECO                               = new LocalizedText(this, "ECO", "ECO");
  public final LocalizedText OPENING                           = new LocalizedText(this, "OPENING", "Opening");
  public final LocalizedText FILTER_LABEL                      = new LocalizedText(this, "FILTER_LABEL", "Filter:");
  public final LocalizedText TAGS                              = new LocalizedText(this, "TAGS", "Tags");
  public final LocalizedText MERGE_GAMES                       = new LocalizedText(this, "MERGE_GAMES", "Merge Games");
  /**
   * No placeholders here. This text is a complete sentence shown on its own.
   */
  public final LocalizedText GAME_ORGANIZER_DELETE_AT_TABLE    = new LocalizedText(this, "GAME_ORGANIZER_DELETE_AT_TABLE", "A selected game is still being played at an online table, so nothing was deleted. Leave that game out of the selection, or delete it once it has ended.");

  } // BoardGameLocalization
