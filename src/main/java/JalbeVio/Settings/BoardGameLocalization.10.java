package JalbeVio.Settings;

import ApplicationFramework.LocalizationBase;
import CommonLibrary.Properties.Text.LocalizedText;

// Localized messages that explain why a command, dialog or panel is currently disabled.
public class BoardGameLocalization extends LocalizationBase {

  /**
   * Field initializers run in declaration order, after the LocalizationBase constructor has
   * returned. So each LocalizedText is handed this while the fields declared below it are still
   * null. In every entry the second argument repeats the field name, so renaming one without the
   * other breaks that match.
   */
  public final LocalizedText COMMAND_DISABLED_COMPUTER_MOVING = new LocalizedText(this, "COMMAND_DISABLED_COMPUTER_MOVING",
      "The computer is choosing its move: available once it has moved, or once you stop it.");
  public final LocalizedText COMMAND_DISABLED_PROTECTED_COLLECTION = new LocalizedText(this, "COMMAND_DISABLED_PROTECTED_COLLECTION",
      "This collection is protected: its games cannot be changed, copied or saved. Open another collection to do so.");
  public final LocalizedText COMMAND_DISABLED_PUZZLE_MODE = new LocalizedText(this, "COMMAND_DISABLED_PUZZLE_MODE",
      "Not available while you solve puzzles: choose another mode to use it.");
  public final LocalizedText COMMAND_DISABLED_ONLINE_GAME = new LocalizedText(this, "COMMAND_DISABLED_ONLINE_GAME",
      "This online game cannot be changed: choose another game or mode.");
  public final LocalizedText COMMAND_DISABLED_NO_ASSISTANCE = new LocalizedText(this, "COMMAND_DISABLED_NO_ASSISTANCE",
      "This online game allows no assistance: available in another game or mode.");
  public final LocalizedText COMMAND_DISABLED_FREE_EDITION = new LocalizedText(this, "COMMAND_DISABLED_FREE_EDITION",
      "Not part of the free edition: purchase to unlock it.");
  public final LocalizedText COMMAND_DISABLED_ENGINE_NOT_READY = new LocalizedText(this, "COMMAND_DISABLED_ENGINE_NOT_READY",
      "The engine is not ready: available once it has started.");
  /**
   * This one and the next two are separate cases: no database exists to download, no drills exist
   * at all, and drills exist but need a database chosen in Settings.
   */
  public final LocalizedText COMMAND_DISABLED_NO_ENDGAME_DATABASE = new LocalizedText(this, "COMMAND_DISABLED_NO_ENDGAME_DATABASE",
      "This game has no endgame database to download.");
  public final LocalizedText COMMAND_DISABLED_NO_ENDGAME_DRILLS = new LocalizedText(this, "COMMAND_DISABLED_NO_ENDGAME_DRILLS",
      "This game has no endgame drills.");
  public final LocalizedText COMMAND_DISABLED_CHOOSE_ENDGAME_DATABASE = new LocalizedText(this, "COMMAND_DISABLED_CHOOSE_ENDGAME_DATABASE",
      "Endgame drills need an endgame database: choose one in Settings.");
  public final LocalizedText COMMAND_DISABLED_NOT_CONNECTED = new LocalizedText(this, "COMMAND_DISABLED_NOT_CONNECTED",
      "Not connected to the server: check your internet connection, then start the program again.");
  public final LocalizedText COMMAND_DISABLED_STARTUP_UNFINISHED = new LocalizedText(this, "COMMAND_DISABLED_STARTUP_UNFINISHED",
      "The program did not finish starting: start it again to use this.");
  public final LocalizedText DIALOG_DISABLED_VARIANT_NAME = new LocalizedText(this, "DIALOG_DISABLED_VARIANT_NAME",
      "Type a name that no other variant has, without ( ) } \" or |.");
  public final LocalizedText DIALOG_DISABLED_POLL_ANSWER = new LocalizedText(this, "DIALOG_DISABLED_POLL_ANSWER",
      "Choose an answer to vote.");
  public final LocalizedText DIALOG_DISABLED_SHORTCUT = new LocalizedText(this, "DIALOG_DISABLED_SHORTCUT",
      "Press the keys of the new shortcut first.");
  public final LocalizedText DIALOG_DISABLED_PROGRESS = new LocalizedText(this, "DIALOG_DISABLED_PROGRESS",
      "The window closes by itself once the task has finished.");
  public final LocalizedText DIALOG_DISABLED_TABLEBASES = new LocalizedText(this, "DIALOG_DISABLED_TABLEBASES",
      "Tick at least one group of tablebases to download.");
  public final LocalizedText DIALOG_DISABLED_TABLEBASE_FOLDER = new LocalizedText(this, "DIALOG_DISABLED_TABLEBASE_FOLDER",
      "Type or choose the full path of a folder to download into.");
  public final LocalizedText DIALOG_DISABLED_ANNOTATION = new LocalizedText(this, "DIALOG_DISABLED_ANNOTATION",
      "Remove the brackets and parentheses: an annotation cannot hold [ ] ( ).");
  public final LocalizedText DIALOG_DISABLED_SETTINGS_STALE = new LocalizedText(this, "DIALOG_DISABLED_SETTINGS_STALE",
      "This edit can no longer be saved, as the line under the pages says: close the window, then open Settings again.");
  public final LocalizedText DIALOG_DISABLED_ENGINE_SETUP_OPEN = new LocalizedText(this, "DIALOG_DISABLED_ENGINE_SETUP_OPEN",
      "Engine Setup is open: close it first.");
  public final LocalizedText DIALOG_DISABLED_ENGINE_OPTIONS = new LocalizedText(this, "DIALOG_DISABLED_ENGINE_OPTIONS",
      "The engine's options are being read: available once they have arrived.");
  public final LocalizedText DIALOG_DISABLED_ENGINE_HANDOVER = new LocalizedText(this, "DIALOG_DISABLED_ENGINE_HANDOVER",
      "The engine is taking the new options: available once it has.");
  public final LocalizedText DIALOG_DISABLED_DISK_FACTOR = new LocalizedText(this, "DIALOG_DISABLED_DISK_FACTOR",
      "Only the program's own endgame database uses this, and it is not in use.");
  public final LocalizedText DIALOG_DISABLED_ENGINES_WORKING = new LocalizedText(this, "DIALOG_DISABLED_ENGINES_WORKING",
      "The engines are being checked: available once that has finished.");
  public final LocalizedText DIALOG_DISABLED_SELECT_ENGINE = new LocalizedText(this, "DIALOG_DISABLED_SELECT_ENGINE",
      "Select an engine in the list first.");
  public final LocalizedText DIALOG_DISABLED_ENGINES_STALE = new LocalizedText(this, "DIALOG_DISABLED_ENGINES_STALE",
      "The engine setup changed in another window: press Cancel, then open it again.");
  public final LocalizedText DIALOG_DISABLED_ENGINE_PROGRAM = new LocalizedText(this, "DIALOG_DISABLED_ENGINE_PROGRAM",
      "Choose the engine's program first: OK takes it once the engine has named itself.");
  public final LocalizedText DIALOG_DISABLED_ENGINE_ASKED = new LocalizedText(this, "DIALOG_DISABLED_ENGINE_ASKED",
      "The engine is being asked its name: available once it has answered.");
  public final LocalizedText DIALOG_DISABLED_FEEDBACK_SENDING = new LocalizedText(this, "DIALOG_DISABLED_FEEDBACK_SENDING",
      "Your feedback is being sent: wait until it has gone through.");
  public final LocalizedText DIALOG_DISABLED_SELECT_ATTACHMENT = new LocalizedText(this, "DIALOG_DISABLED_SELECT_ATTACHMENT",
      "Select an attachment in the list first.");
  public final LocalizedText DIALOG_DISABLED_ATTACHMENTS_FULL = new LocalizedText(this, "DIALOG_DISABLED_ATTACHMENTS_FULL",
      "As many files are attached as a message takes: remove one to add another.");
  public final LocalizedText INBOX_DISABLED_WORKING = new LocalizedText(this, "INBOX_DISABLED_WORKING",
      "The Inbox is waiting for the server: available once it has answered.");
  public final LocalizedText INBOX_DISABLED_QUESTION = new LocalizedText(this, "INBOX_DISABLED_QUESTION",
      "Answer the Inbox's question with Yes or No first.");
  public final LocalizedText INBOX_DISABLED_CANNOT_SEND = new LocalizedText(this, "INBOX_DISABLED_CANNOT_SEND",
      "You cannot write here: you have left this conversation, or this device holds no chat key for your account; sign in again to restore chat here.");
  public final LocalizedText DIALOG_DISABLED_WINDOW_OPEN = new LocalizedText(this, "DIALOG_DISABLED_WINDOW_OPEN",
      "Another window waits for an answer: answer or close it first.");
  public final LocalizedText ORGANIZER_DISABLED_SELECT_GAME = new LocalizedText(this, "ORGANIZER_DISABLED_SELECT_GAME",
      "Select a game first.");
  /**
   * This states the rule that a collection always keeps one game. With every game selected, the
   * message says deleting is not allowed.
   */
  public final LocalizedText ORGANIZER_DISABLED_ALL_SELECTED = new LocalizedText(this, "ORGANIZER_DISABLED_ALL_SELECTED",
      "A collection keeps at least one game: leave one unselected to delete the others.");
  /**
   * The user is told merging needs at least two games, so a single selection gets this message.
   */
  public final LocalizedText ORGANIZER_DISABLED_MERGE = new LocalizedText(this, "ORGANIZER_DISABLED_MERGE",
      "Select two or more games to merge them.");
  /**
   * The selected games must be next to each other to move. A selection with a gap gets this
   * message.
   */
  public final LocalizedText ORGANIZER_DISABLED_MOVE = new LocalizedText(this, "ORGANIZER_DISABLED_MOVE",
      "Select games that stand next to each other to move them.");
  public final LocalizedText ORGANIZER_DISABLED_NO_MATCH_GAMES = new LocalizedText(this, "ORGANIZER_DISABLED_NO_MATCH_GAMES",
      "No match games are shown, and a tournament table needs some.");
  public final LocalizedText ORGANIZER_DISABLED_MAIN_LINE = new LocalizedText(this, "ORGANIZER_DISABLED_MAIN_LINE",
      "The main line cannot be renamed, deleted or swapped: select another variant.");
  /**
   * This one and the next two differ only in scope: the current game, the selected games, or the
   * whole collection.
   */
  public final LocalizedText ORGANIZER_DISABLED_NO_ANALYSIS = new LocalizedText(this, "ORGANIZER_DISABLED_NO_ANALYSIS",
      "This game has no analysis to clear.");
  public final LocalizedText ORGANIZER_DISABLED_NO_SELECTED_ANALYSIS = new LocalizedText(this, "ORGANIZER_DISABLED_NO_SELECTED_ANALYSIS",
      "None of the selected games has analysis to clear.");
  public final LocalizedText ORGANIZER_DISABLED_NO_COLLECTION_ANALYSIS = new LocalizedText(this, "ORGANIZER_DISABLED_NO_COLLECTION_ANALYSIS",
      "No game in this collection has analysis to clear.");
  public final LocalizedText PLAYER_EXPLORER_DISABLED_LOADING = new LocalizedText(this, "PLAYER_EXPLORER_DISABLED_LOADING",
      "The players are being read: available once they have loaded.");
  public final LocalizedText SEARCH_DISABLED_CHOOSE_SAVED = new LocalizedText(this, "SEARCH_DISABLED_CHOOSE_SAVED",
      "Choose a saved search in the list first.");

  /**
   * The user is told the minimum is two moves. If the trainer's minimum changes, this number must
   * change with it.
   */
  public final LocalizedText ORGANIZER_DISABLED_GUESS_SHORT = new LocalizedText(this, "ORGANIZER_DISABLED_GUESS_SHORT",
      "This game has too few moves to guess: select one with two moves or more.");
  public final LocalizedText ORGANIZER_DISABLED_TOURNAMENT_FIELD = new LocalizedText(this, "ORGANIZER_DISABLED_TOURNAMENT_FIELD",
      "A tournament is only shown here: choose another field to change.");
  /**
   * Skip, and Next in the following message, are button labels quoted verbatim. Keep them in step
   * with the buttons they name.
   */
  public final LocalizedText TRAINER_DISABLED_GUESS_FIRST = new LocalizedText(this, "TRAINER_DISABLED_GUESS_FIRST",
      "Play your move on the board, or press Skip, first.");
  public final LocalizedText TRAINER_DISABLED_REVEALED = new LocalizedText(this, "TRAINER_DISABLED_REVEALED",
      "The answer is shown: press Next to go on.");
  public final LocalizedText TRAINER_DISABLED_CHOOSE = new LocalizedText(this, "TRAINER_DISABLED_CHOOSE",
      "Choose one of the possible moves first.");
  public final LocalizedText TRAINER_DISABLED_FINISHED = new LocalizedText(this, "TRAINER_DISABLED_FINISHED",
      "The training is finished: nothing is left to play.");
  public final LocalizedText TRAINER_DISABLED_FIRST = new LocalizedText(this, "TRAINER_DISABLED_FIRST",
      "This is the first one: there is none before it.");
  public final LocalizedText TRAINER_DISABLED_LAST = new LocalizedText(this, "TRAINER_DISABLED_LAST",
      "This is the last one: there is none after it.");
  public final LocalizedText TRAINER_DISABLED_NO_BEST = new LocalizedText(this, "TRAINER_DISABLED_NO_BEST",
      "No better move is known for this one.");
  public final LocalizedText TRAINER_DISABLED_DEFENDER = new LocalizedText(this, "TRAINER_DISABLED_DEFENDER",
      "The other side is moving: available once it has moved.");
  /**
   * New Position is quoted as a button label, so the wording depends on that label staying the
   * same.
   */
  public final LocalizedText TRAINER_DISABLED_POSITION_ENDED = new LocalizedText(this, "TRAINER_DISABLED_POSITION_ENDED",
      "This position is finished: press New Position for another.");
  public final LocalizedText REPERTOIRE_DISABLED_NO_REVIEWS = new LocalizedText(this, "REPERTOIRE_DISABLED_NO_REVIEWS",
      "No review schedule is kept for this repertoire, so every line is drilled.");
  public final LocalizedText MY_INSIGHTS_DISABLED_READING = new LocalizedText(this, "MY_INSIGHTS_DISABLED_READING",
      "Your games are being read: available once that has finished.");
  /**
   * Refresh is quoted as a button label and is the only way out this message offers.
   */
  public final LocalizedText MY_INSIGHTS_DISABLED_UNAVAILABLE = new LocalizedText(this, "MY_INSIGHTS_DISABLED_UNAVAILABLE",
      "The figures could not be read: press Refresh to try again.");
  public final LocalizedText MY_INSIGHTS_DISABLED_BUSY = new LocalizedText(this, "MY_INSIGHTS_DISABLED_BUSY",
      "What you started from here is under way: available once it has ended.");
  public final LocalizedText MY_INSIGHTS_DISABLED_PHASE = new LocalizedText(this, "MY_INSIGHTS_DISABLED_PHASE",
      "None of your analysed games has a blunder in this phase.");
  public final LocalizedText MY_INSIGHTS_DISABLED_SELECT_MISTAKE = new LocalizedText(this, "MY_INSIGHTS_DISABLED_SELECT_MISTAKE",
      "Select a mistake in the list first.");
  public final LocalizedText MY_INSIGHTS_DISABLED_ANALYSE = new LocalizedText(this, "MY_INSIGHTS_DISABLED_ANALYSE",
      "Open your library, with games in it, to analyse the rest.");
  public final LocalizedText GAME_REVIEW_DISABLED_TICK = new LocalizedText(this, "GAME_REVIEW_DISABLED_TICK",
      "Tick a game with blunders first.");
  /**
   * This is the reverse of NEW_GAME_DISABLED_RANDOM_TICKED below. One blocks random for a start
   * not drawn from an opening list, the other blocks manual choice while random is ticked.
   */
  public final LocalizedText NEW_GAME_DISABLED_RANDOM = new LocalizedText(this, "NEW_GAME_DISABLED_RANDOM",
      "Only a start from a list of openings can be drawn at random: choose one of those.");
  public final LocalizedText NEW_GAME_DISABLED_CHOOSE_START = new LocalizedText(this, "NEW_GAME_DISABLED_CHOOSE_START",
      "Choose this kind of start first.");
  public final LocalizedText NEW_GAME_DISABLED_RANDOM_TICKED = new LocalizedText(this, "NEW_GAME_DISABLED_RANDOM_TICKED",
      "Random is ticked, so the opening is drawn for you: untick it to choose one.");
  public final LocalizedText ANNOTATIONS_DISABLED_SIGN_IN = new LocalizedText(this, "ANNOTATIONS_DISABLED_SIGN_IN",
      "Sign in to add annotations and vote on them.");
  /**
   * Same wording pattern as INBOX_DISABLED_WORKING, but this one is kept separate for the
   * annotations view.
   */
  public final LocalizedText ANNOTATIONS_DISABLED_WORKING = new LocalizedText(this, "ANNOTATIONS_DISABLED_WORKING",
      "Waiting for the server: available once it has answered.");
  public final LocalizedText ANNOTATIONS_DISABLED_LOADING = new LocalizedText(this, "ANNOTATIONS_DISABLED_LOADING",
      "The annotations are being read: available once they have loaded.");
  public final LocalizedText ANNOTATIONS_DISABLED_NONE_SHOWN = new LocalizedText(this, "ANNOTATIONS_DISABLED_NONE_SHOWN",
      "No annotation is shown here to vote on.");
  public final LocalizedText GAME_REVIEW_DISABLED_NO_GAMES = new LocalizedText(this, "GAME_REVIEW_DISABLED_NO_GAMES",
      "No game is listed here.");
  public final LocalizedText TRAINER_DISABLED_WORKING = new LocalizedText(this, "TRAINER_DISABLED_WORKING",
      "A step is under way: available once it has finished.");
  public final LocalizedText BOARD_DISABLED_DISPLAY = new LocalizedText(this, "BOARD_DISABLED_DISPLAY",
      "This board only shows the position: it takes no move.");
  /**
   * Restart line and Next line are two labels quoted verbatim, and both must match the buttons
   * they name.
   */
  public final LocalizedText BOARD_DISABLED_LINE_ENDED = new LocalizedText(this, "BOARD_DISABLED_LINE_ENDED",
      "This line has ended: press Restart line or Next line to go on.");
  public final LocalizedText BOARD_DISABLED_PREVIEW = new LocalizedText(this, "BOARD_DISABLED_PREVIEW",
      "The board shows the line you point at: it takes moves again once you move away.");
  /**
   * This differs from GAME_REVIEW_DISABLED_TICK. Here games are ticked but none has blunders, and
   * analysing them is offered as a way out.
   */
  public final LocalizedText GAME_REVIEW_DISABLED_NO_BLUNDERS = new LocalizedText(this, "GAME_REVIEW_DISABLED_NO_BLUNDERS",
      "None of the ticked games has blunders: analyse them, or tick others.");
  public final LocalizedText MY_INSIGHTS_DISABLED_NO_MISTAKES = new LocalizedText(this, "MY_INSIGHTS_DISABLED_NO_MISTAKES",
      "No mistakes are listed to train on.");
  public final LocalizedText GAME_THEORY_DISABLED_NO_BOOK = new LocalizedText(this, "GAME_THEORY_DISABLED_NO_BOOK",
      "The opening book is not available: install the game's content to use this.");
  public final LocalizedText GAME_THEORY_DISABLED_LOADING = new LocalizedText(this, "GAME_THEORY_DISABLED_LOADING",
      "The opening book is being read: available once it has loaded.");
  public final LocalizedText GAME_THEORY_DISABLED_NO_USER_BOOK = new LocalizedText(this, "GAME_THEORY_DISABLED_NO_USER_BOOK",
      "Your own book is not available for this game.");
  public final LocalizedText GAME_THEORY_DISABLED_TOO_LONG = new LocalizedText(this, "GAME_THEORY_DISABLED_TOO_LONG",
      "This annotation is too long to edit here.");

}
