package JalbeVio.Settings;

import ApplicationFramework.Localization;
import CommonLibrary.Properties.Text.LocalizedText;

/**
 * Each entry takes three arguments: this object, a key and a default text. In every entry the key
 * is exactly the field name. Any new entry should keep that pairing, so a key found in a language
 * file can be traced to its field.
 */
public class BoardGameLocalization extends Localization {

  public final LocalizedText WINDOWS_HISTORICAL_ARCHIVE_MNEMONIC = new LocalizedText(this,"WINDOWS_HISTORICAL_ARCHIVE_MNEMONIC","");
  /**
   * The accelerator is written as a modifier word followed by a key name, like "control R". Its
   * mnemonic default on the line above is empty.
   */
  public final LocalizedText WINDOWS_HISTORICAL_ARCHIVE_ACCELERATOR = new LocalizedText(this,"WINDOWS_HISTORICAL_ARCHIVE_ACCELERATOR","control R");

  public final LocalizedText HELP = new LocalizedText(this, "HELP", "Help");
  public final LocalizedText HELP_MNEMONIC = new LocalizedText(this, "HELP_MNEMONIC", "");

  // Help > Support
  public final LocalizedText HELP_SUPPORT = new LocalizedText(this, "HELP_SUPPORT", "Support");
  public final LocalizedText HELP_SUPPORT_MNEMONIC = new LocalizedText(this, "HELP_SUPPORT_MNEMONIC", "");

  public final LocalizedText HELP_SUPPORT_SUBMIT_BUG_REPORT = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_BUG_REPORT", "Submit Bug Report");
  public final LocalizedText HELP_SUPPORT_SUBMIT_BUG_REPORT_ACCELERATOR = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_BUG_REPORT_ACCELERATOR", "");
  public final LocalizedText HELP_SUPPORT_SUBMIT_BUG_REPORT_MNEMONIC = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_BUG_REPORT_MNEMONIC", "");

  public final LocalizedText HELP_SUPPORT_SUBMIT_FEATURE_REQUEST = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_FEATURE_REQUEST", "Submit Feature Request");
  public final LocalizedText HELP_SUPPORT_SUBMIT_FEATURE_REQUEST_ACCELERATOR = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_FEATURE_REQUEST_ACCELERATOR", "");
  public final LocalizedText HELP_SUPPORT_SUBMIT_FEATURE_REQUEST_MNEMONIC = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_FEATURE_REQUEST_MNEMONIC", "");

  public final LocalizedText HELP_SUPPORT_SUBMIT_GENERAL_FEEDBACK = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_GENERAL_FEEDBACK", "Submit General Feedback");
  public final LocalizedText HELP_SUPPORT_SUBMIT_GENERAL_FEEDBACK_ACCELERATOR = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_GENERAL_FEEDBACK_ACCELERATOR", "");
  public final LocalizedText HELP_SUPPORT_SUBMIT_GENERAL_FEEDBACK_MNEMONIC = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_GENERAL_FEEDBACK_MNEMONIC", "");

  public final LocalizedText HELP_ABOUT = new LocalizedText(this, "HELP_ABOUT", "About");
  public final LocalizedText HELP_ABOUT_ACCELERATOR = new LocalizedText(this, "HELP_ABOUT_ACCELERATOR", "");
  public final LocalizedText HELP_ABOUT_MNEMONIC = new LocalizedText(this, "HELP_ABOUT_MNEMONIC", "");

  // Help > Customisation
  public final LocalizedText HELP_CUSTOMIZATION = new LocalizedText(this, "HELP_CUSTOMIZATION", "Customisation");
  public final LocalizedText HELP_CUSTOMIZATION_ACCELERATOR = new LocalizedText(this, "HELP_CUSTOMIZATION_ACCELERATOR", "");
  /**
   * The mnemonic "C" is the first letter of the default label "Customisation". A translation of
   * the label needs a mnemonic letter that occurs in the translated text.
   */
  public final LocalizedText HELP_CUSTOMIZATION_MNEMONIC = new LocalizedText(this, "HELP_CUSTOMIZATION_MNEMONIC", "C");

  public final LocalizedText HELP_CUSTOMIZATION_GRAPHICS_TITLE = new LocalizedText(this, "HELP_CUSTOMIZATION_GRAPHICS_TITLE", "Customising the graphics");
  /**
   * The help bodies are HTML fragments, joined with "+" into one string. Lines end with <br>, and
   * a literal ">" must be written as "&gt;", as in "Options &gt; Change Appearance". Translations
   * must keep the tags and escapes. The PNG sizes are an example only, from 16 up to 64 pixels.
   */
  public final LocalizedText HELP_CUSTOMIZATION_GRAPHICS_BODY = new LocalizedText(this, "HELP_CUSTOMIZATION_GRAPHICS_BODY",
      "You can replace the pieces, the board and the icons with your own artwork. Each game keeps its graphics in its own <tt>Graphics</tt> folder, divided into <tt>Boards</tt>, <tt>Icons</tt> and <tt>Toolbars</tt>.<br>"
    + "To add your own piece set or board, create a new sub-folder there and place your image files inside it; your set then appears in <b>Options &gt; Change Appearance</b> next to the built-in ones.<br>"
    + "Pieces and squares may be supplied as <b>SVG</b> or <b>PNG</b>. SVG is recommended, because it stays sharp at any size and on any screen. If you prefer PNG, supply the picture at several resolutions "
    + "(for example 16, 24, 32, 48 and 64 pixels) so the program can choose the crispest image for the current window size and display scaling.");

  public final LocalizedText HELP_CUSTOMIZATION_LANGUAGES_TITLE = new LocalizedText(this, "HELP_CUSTOMIZATION_LANGUAGES_TITLE", "Adding a new language");
  /**
   * This text names the language-file rules: the key is left of "=" and must stay unchanged, the
   * file is UTF-8, and each command has an "..._ACCELERATOR" line. Renaming any key string in this
   * class, or dropping that suffix convention, would make the text wrong for existing files. The
   * "control O" and "F1" examples use the same form as the accelerator defaults here.
   */
  public final LocalizedText HELP_CUSTOMIZATION_LANGUAGES_BODY = new LocalizedText(this, "HELP_CUSTOMIZATION_LANGUAGES_BODY",
      "All of the program's text is read from plain-text language files, one per language, kept in each game's <tt>Languages</tt> folder (for example <tt>English (UK).language</tt>).<br>"
    + "To translate the program, copy one of those files to a new name such as <tt>Italiano.language</tt> and translate the text to the right of each <tt>=</tt> sign. "
    + "Leave the name on the left unchanged and save the file as UTF-8 so that accented letters are preserved. Your language then appears under <b>Options &gt; Change Language</b> the next time the program starts.<br>"
    + "These same files also hold the <b>keyboard shortcuts</b>: every command has an <tt>..._ACCELERATOR</tt> line (for example <tt>control O</tt> or <tt>F1</tt>) that you can change. You can review "
    + "and re-bind every shortcut in the <b>Keyboard Shortcuts</b> window - press <b>F1</b> to open it.");

  public final LocalizedText HELP_CUSTOMIZATION_LIVE_CD_TITLE = new LocalizedText(this, "HELP_CUSTOMIZATION_LIVE_CD_TITLE", "Portable use");
  /**
   * "&lt;folder&gt;" is escaped so the angle brackets show as text instead of being read as a tag.
   * The property name shown to the user is only text here, so a rename elsewhere would leave it
   * out of date.
   */
  public final LocalizedText HELP_CUSTOMIZATION_LIVE_CD_BODY = new LocalizedText(this, "HELP_CUSTOMIZATION_LIVE_CD_BODY",
      "Everything the program needs lives inside a single folder: the program itself together with your games, your settings, your custom graphics, "
    + "your languages and your player profiles. Nothing is stored in the Windows registry or in hidden system locations.<br>"
    + "This makes the whole installation <b>portable</b>. Copy the folder onto a USB stick, run it on any PC, and all of your data travels with it - no installation required.<br>"
    + "If you keep your data somewhere other than beside the program, start it with <tt>-Dboardgames.root=&lt;folder&gt;</tt> to point it at that folder.");

  // Keyboard Shortcuts window
  public final LocalizedText KEYBOARD_SHORTCUTS = new LocalizedText(this, "KEYBOARD_SHORTCUTS", "Keyboard Shortcuts");
  /**
   * "K" is the first letter of "Keyboard Shortcuts". It has to change together with the label
   * whenever that label is translated.
   */
  public final LocalizedText KEYBOARD_SHORTCUTS_MNEMONIC = new LocalizedText(this, "KEYBOARD_SHORTCUTS_MNEMONIC", "K");
  /**
   * The default F1 is also written into HELP_CUSTOMIZATION_LANGUAGES_BODY ("press F1 to open it").
   * If this default changes, that help text must change with it.
   */
  public final LocalizedText KEYBOARD_SHORTCUTS_ACCELERATOR = new LocalizedText(this, "KEYBOARD_SHORTCUTS_ACCELERATOR", "F1");

  public final LocalizedText SHORTCUTS_SECTION_MENU = new LocalizedText(this, "SHORTCUTS_SECTION_MENU", "Menu shortcuts");
  public final LocalizedText SHORTCUTS_SECTION_DIALOGS = new LocalizedText(this, "SHORTCUTS_SECTION_DIALOGS", "In dialogs and widgets");
  public final LocalizedText SHORTCUTS_CARD_TABS_AND_MOUSE = new LocalizedText(this, "SHORTCUTS_CARD_TABS_AND_MOUSE", "Tabs and mouse");
  public final LocalizedText SHORTCUTS_CARD_BOARD_ONLINE = new LocalizedText(this, "SHORTCUTS_CARD_BOARD_ONLINE", "Board (online)");
  public final LocalizedText SHORTCUTS_CARD_WINDOW = new LocalizedText(this, "SHORTCUTS_CARD_WINDOW", "Window");
  public final LocalizedText SHORTCUTS_FIND = new LocalizedText(this, "SHORTCUTS_FIND", "Find");
  public final LocalizedText SHORTCUTS_FIND_NEXT = new LocalizedText(this, "SHORTCUTS_FIND_NEXT", "Find next");
  public final LocalizedText SHORTCUTS_DELETE = new LocalizedText(this, "SHORTCUTS_DELETE", "Delete");
  public final LocalizedText SHORTCUTS_COPY_GAME = new LocalizedText(this, "SHORTCUTS_COPY_GAME", "Copy game");
  public final LocalizedText SHORTCUTS_PASTE_GAME = new LocalizedText(this, "SHORTCUTS_PASTE_GAME", "Paste game");
  public final LocalizedText SHORTCUTS_INSERT_REVERSE = new LocalizedText(this, "SHORTCUTS_INSERT_REVERSE", "Insert reverse");
  public final LocalizedText SHORTCUTS_DUPLICATE = new LocalizedText(this, "SHORTCUTS_DUPLICATE", "Duplicate");
  public final LocalizedText SHORTCUTS_COPY_ROW = new LocalizedText(this, "SHORTCUTS_COPY_ROW", "Copy row");
  public final LocalizedText SHORTCUTS_NEXT_TAB = new LocalizedText(this, "SHORTCUTS_NEXT_TAB", "Next tab");
  public final LocalizedText SHORTCUTS_PREVIOUS_TAB = new LocalizedText(this, "SHORTCUTS_PREVIOUS_TAB", "Previous tab");
  public final LocalizedText SHORTCUTS_CYCLE_MOVES = new LocalizedText(this, "SHORTCUTS_CYCLE_MOVES", "Cycle moves");
  public final LocalizedText SHORTCUTS_PREMOVE_FROM = new LocalizedText(this,"SHORTCUTS_PREMOVE_FROM","Premove from");
  public final LocalizedText SHORTCUTS_PREMOVE_TO = new LocalizedText(this,"SHORTCUTS_PREMOVE_TO","Premove to");
  public final LocalizedText SHORTCUTS_PREMOVE_CANCEL = new LocalizedText(this,"SHORTCUTS_PREMOVE_CANCEL","Cancel premove");
  public final LocalizedText SHORTCUTS_OPEN_FILE = new LocalizedText(this, "SHORTCUTS_OPEN_FILE", "Open file");
  public final LocalizedText SHORTCUTS_EDIT_HINT = new LocalizedText(this, "SHORTCUTS_EDIT_HINT", "Click a menu shortcut to change it.");
  public final LocalizedText SHORTCUTS_CHANGE_TITLE = new LocalizedText(this, "SHORTCUTS_CHANGE_TITLE", "Change Shortcut");
  public final LocalizedText SHORTCUTS_CHANGE_PROMPT = new LocalizedText(this, "SHORTCUTS_CHANGE_PROMPT", "Press the new key combination");
  public final LocalizedText SHORTCUTS_UNBOUND = new LocalizedText(this, "SHORTCUTS_UNBOUND", "Not set");
  public final LocalizedText SHORTCUTS_CLEAR = new LocalizedText(this, "SHORTCUTS_CLEAR", "Clear");
  public final LocalizedText SHORTCUTS_RESET = new LocalizedText(this, "SHORTCUTS_RESET", "Reset to default");
  public final LocalizedText SHORTCUTS_RESET_ALL = new LocalizedText(this, "SHORTCUTS_RESET_ALL", "Reset all to defaults");
  public final LocalizedText SHORTCUTS_RESET_ALL_CONFIRM = new LocalizedText(this, "SHORTCUTS_RESET_ALL_CONFIRM", "Reset all keyboard shortcuts to their defaults?");
  /**
   * A translation must keep both {0} and {1}. The double quotes are escaped in Java only, so they
   * reach the displayed text as plain quote characters.
   */
  public final LocalizedText SHORTCUTS_CONFLICT = new LocalizedText(this, "SHORTCUTS_CONFLICT", "{0} is already used by \"{1}\". Reassign it?");

  public final LocalizedText DETECT_INSTALLED_ENGINES = new LocalizedText(this, "DETECT_INSTALLED_ENGINES", "Detect installed");
  public final LocalizedText DETECT_INSTALLED_ENGINES_RUNNING = new LocalizedText(this, "DETECT_INSTALLED_ENGINES_RUNNING", "Detecting...");

  /**
   * These values describe mouse and drag actions rather than key combinations. They sit with the
   * other SHORTCUTS_ entries but carry a VALUE_ infix.
   */
  public final LocalizedText SHORTCUTS_VALUE_CLICK_OWN_PIECE = new LocalizedText(this, "SHORTCUTS_VALUE_CLICK_OWN_PIECE", "Click own piece");
  public final LocalizedText SHORTCUTS_VALUE_CLICK_DESTINATION = new LocalizedText(this, "SHORTCUTS_VALUE_CLICK_DESTINATION", "Click destination");
  public final LocalizedText SHORTCUTS_VALUE_RIGHT_CLICK = new LocalizedText(this, "SHORTCUTS_VALUE_RIGHT_CLICK", "Right-click");
  public final LocalizedText SHORTCUTS_VALUE_MOUSE_WHEEL = new LocalizedText(this, "SHORTCUTS_VALUE_MOUSE_WHEEL", "Mouse wheel");
  public final LocalizedText SHORTCUTS_VALUE_DROP_FILE = new LocalizedText(this, "SHORTCUTS_VALUE_DROP_FILE", "Drop file");

  // Game Theory
  public final LocalizedText GAME_THEORY = new LocalizedText(this,"GAME_THEORY","Game Theory");
  public final LocalizedText ADD_TO_USER_BOOK = new LocalizedText(this,"ADD_TO_USER_BOOK","Add to user book");
  public final LocalizedText REMOVE_FROM_USER_BOOK = new LocalizedText(this,"REMOVE_FROM_USER_BOOK","Remove from user book");
  public final LocalizedText EDIT_USER_BOOK = new LocalizedText(this,"EDIT_USER_BOOK","Edit user book");
  public final LocalizedText ADD_TO_REPERTOIRE = new LocalizedText(this,"ADD_TO_REPERTOIRE","Add to repertoire");
  public final LocalizedText REMOVE_FROM_REPERTOIRE = new LocalizedText(this,"REMOVE_FROM_REPERTOIRE","Remove from repertoire");
  public final LocalizedText PREFERRED_MOVE = new LocalizedText(this,"PREFERRED_MOVE","Preferred move");
  public final LocalizedText MOVE_HERE = new LocalizedText(this,"MOVE_HERE","Move here");
  /**
   * {0} is the only placeholder in this message. GAME_THEORY_CORRECTION_NOT_REACHED,
   * GAME_THEORY_CORRECTION_REFUSED and GAME_THEORY_ENDED each use only {0} too. Translations must
   * keep it.
   */
  public final LocalizedText GAME_THEORY_READ_FAILED = new LocalizedText(this,"GAME_THEORY_READ_FAILED","{0} could not read the game and still shows what it read last. Make a move, or step to another move of the game, to try again.");
  public final LocalizedText GAME_THEORY_CORRECTION_NOT_REACHED = new LocalizedText(this,"GAME_THEORY_CORRECTION_NOT_REACHED","Your correction did not reach the server. Check that you are online, then choose {0} again; your text is kept.");
  public final LocalizedText GAME_THEORY_CORRECTION_REFUSED = new LocalizedText(this,"GAME_THEORY_CORRECTION_REFUSED","The server did not accept your correction. Choose {0} to try again; your text is kept.");
  /**
   * The message tells the user not to resend, because the send itself succeeded.
   * GAME_THEORY_VOTE_UNSYNCED follows the same pattern.
   */
  public final LocalizedText GAME_THEORY_ANNOTATION_UNSYNCED = new LocalizedText(this,"GAME_THEORY_ANNOTATION_UNSYNCED","Your annotation was sent, but this page could not be brought up to date, so it is not shown yet. Do not send it again.");
  public final LocalizedText GAME_THEORY_VOTE_UNSYNCED = new LocalizedText(this,"GAME_THEORY_VOTE_UNSYNCED","Your vote was counted, but this page could not be brought up to date. Do not vote again.");
  /**
   * The placeholders appear out of order here: {1} comes first in the sentence and {0} second. A
   * translation may move them, but each one must keep its index.
   */
  public final LocalizedText GAME_THEORY_POSITION_GONE = new LocalizedText(this,"GAME_THEORY_POSITION_GONE","The position this text was written for is no longer in {1}, so it was not saved. Copy your text, choose {0}, then open the editor again on the position.");
  public final LocalizedText GAME_THEORY_ENDED = new LocalizedText(this,"GAME_THEORY_ENDED","{0} has stopped working and its tab was withdrawn. Save your work and restart the application to use it again.");

  private static final String REPERTOIRE_EMPTY_MESSAGE =
    "Your repertoire is empty. Select a move in Game Theory and choose \"Add to repertoire\" to start.";

  // Train Repertoire
  public final LocalizedText TRAIN_REPERTOIRE = new LocalizedText(this,"TRAIN_REPERTOIRE","Train Repertoire");
  public final LocalizedText REPERTOIRE_TRAINER_TITLE = new LocalizedText(this,"REPERTOIRE_TRAINER_TITLE","Repertoire Trainer");
  /**
   * The default quotes "Add to repertoire" by hand, so it repeats only the default text of
   * ADD_TO_REPERTOIRE. If that label changes, or a language file translates it, this message must
   * be changed to match. It is a static constant so it can be used while the instance fields are
   * being initialized.
   */
  public final LocalizedText REPERTOIRE_TRAINER_EMPTY = new LocalizedText(this,"REPERTOIRE_TRAINER_EMPTY",REPERTOIRE_EMPTY_MESSAGE);
  public final LocalizedText REPERTOIRE_TRAINER_DRILL_WHITE = new LocalizedText(this,"REPERTOIRE_TRAINER_DRILL_WHITE","As White");
  public final LocalizedText REPERTOIRE_TRAINER_DRILL_BLACK = new LocalizedText(this,"REPERTOIRE_TRAINER_DRILL_BLACK","As Black");
  public final LocalizedText REPERTOIRE_TRAINER_DRILL_BOTH = new LocalizedText(this,"REPERTOIRE_TRAINER_DRILL_BOTH","Both sides");

}
