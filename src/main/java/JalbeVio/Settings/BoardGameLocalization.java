/*
 * Holds the board-game program's user-visible texts as public LocalizedText and LocalizedString
 * fields, each built from this bundle, its lookup key and a default English text, and offers
 * helpers that turn online-play values and theme names into that text. Java runs the field
 * initializers in declaration order before the constructor body, so the constructor can place the
 * already built appearance fields into two fixed maps keyed by English style and colour names.
 * load hands the language packs and overlay to LocalizationBundle.load and records whether that
 * call returned and how long it took. The format methods read the current text of the matching
 * field through text() on every call, and filled replaces {N} placeholders in a template with its
 * arguments.
 */
package JalbeVio.Settings;

import ApplicationFramework.LanguageOverlay;
import ApplicationFramework.LanguagePacks;
import ApplicationFramework.LocalizationBundle;

import JalbeVio.GameRecord.Position.Colour;

import CommonLibrary.Properties.Localization.LocalizedString;
import CommonLibrary.Properties.Text.LocalizedText;

import OnlinePlay.Model.GameStatus;
import OnlinePlay.Model.TableType;
import OnlinePlay.Model.TimeControl;
import OnlinePlay.Model.TimeControlCategory;

import java.util.Map;
import java.util.Objects;

/** Localized text properties for the board game menus. Each property has
 * a lookup key and a default English value. */
public class BoardGameLocalization extends LocalizationBundle
{
    /** Command menu text entries found in the menu bar. */

    final public LocalizedText FILE = new LocalizedText(this, "FILE", "File");
    /**
     * Mnemonic defaults in this bundle are either a single letter or the empty string; here it is
     * the F of the File label.
     */
    final public LocalizedText FILE_MNEMONIC =
        new LocalizedText(this, "FILE_MNEMONIC", "F");
    /**
     * The label says "New File", while the matching mnemonic below is the N of that label.
     */
    final public LocalizedText FILE_NEW =
        new LocalizedText(this, "FILE_NEW", "New File");
    final public LocalizedText FILE_NEW_MNEMONIC =
        new LocalizedText(this, "FILE_NEW_MNEMONIC", "N");
    /**
     * The default is empty, unlike the "control O" given to Open just below; the key still exists,
     * so a language file can supply a shortcut for this command.
     */
    final public LocalizedText FILE_NEW_ACCELERATOR =
        new LocalizedText(this, "FILE_NEW_ACCELERATOR", "");

    /**
     * Unlike most of its neighbours this field is not declared final, so the object it names can
     * be replaced after construction; every other File entry in this group is final.
     */
    public LocalizedText FILE_OPEN = new LocalizedText(this, "FILE_OPEN", "Open");
    final public LocalizedText FILE_OPEN_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_MNEMONIC", "O");
    /**
     * Accelerator defaults are written as modifier words followed by a key name, here control plus
     * the letter O. The help text HELP_CUSTOMIZATION_LANGUAGES_BODY tells users these _ACCELERATOR
     * values can be changed in the language files.
     */
    final public LocalizedText FILE_OPEN_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_ACCELERATOR", "control O");

    /**
     * The auto-save library entry declares its accelerator before its mnemonic, the reverse of the
     * File New group. Order among these fields is free, because none of their initializers reads
     * another field.
     */
    final public LocalizedText FILE_OPEN_AUTO_SAVE_LIBRARY =
        new LocalizedText(this, "FILE_OPEN_AUTO_SAVE_LIBRARY",
        "Open Autosave Library");
    final public LocalizedText FILE_OPEN_AUTO_SAVE_LIBRARY_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_AUTO_SAVE_LIBRARY_ACCELERATOR", "");
    /**
     * The letter A is also the default mnemonic of Save As further down in the same menu.
     */
    final public LocalizedText FILE_OPEN_AUTO_SAVE_LIBRARY_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_AUTO_SAVE_LIBRARY_MNEMONIC", "A");

    /**
     * Label of the command that shows the welcome screen again; the welcome texts themselves sit
     * near WELCOME further down.
     */
    final public LocalizedText FILE_SHOW_WELCOME =
        new LocalizedText(this, "FILE_SHOW_WELCOME", "Show Welcome Screen");
    final public LocalizedText FILE_SHOW_WELCOME_ACCELERATOR =
        new LocalizedText(this, "FILE_SHOW_WELCOME_ACCELERATOR", "");
    /**
     * W, taken from the word Welcome in the label.
     */
    final public LocalizedText FILE_SHOW_WELCOME_MNEMONIC =
        new LocalizedText(this, "FILE_SHOW_WELCOME_MNEMONIC", "W");

    /** Accelerators and mnemonics for the 10 entries in the recently
     * opened file list. */

    final public LocalizedText FILE_OPEN_RECENT_1_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_1_ACCELERATOR", "");
    /**
     * Ten numbered accelerator and mnemonic pairs follow, one per recent-file slot, all with empty
     * defaults. The slot number is part of both the field name and the key string, so each slot
     * needs its own two fields and its own two keys in every language file.
     */
    final public LocalizedText FILE_OPEN_RECENT_1_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_1_MNEMONIC", "");
    final public LocalizedText FILE_OPEN_RECENT_2_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_2_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_2_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_2_MNEMONIC", "");

    /**
     * Slots three and four continue the same pattern: one accelerator key and one mnemonic key per
     * slot, both empty by default.
     */
    final public LocalizedText FILE_OPEN_RECENT_3_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_3_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_3_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_3_MNEMONIC", "");
    final public LocalizedText FILE_OPEN_RECENT_4_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_4_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_4_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_4_MNEMONIC", "");

    /**
     * Slots five and six; as with every slot, the key text must match the field name exactly,
     * digit included.
     */
    final public LocalizedText FILE_OPEN_RECENT_5_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_5_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_5_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_5_MNEMONIC", "");
    final public LocalizedText FILE_OPEN_RECENT_6_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_6_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_6_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_6_MNEMONIC", "");

    /**
     * Slots seven and eight, still with empty defaults.
     */
    final public LocalizedText FILE_OPEN_RECENT_7_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_7_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_7_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_7_MNEMONIC", "");
    final public LocalizedText FILE_OPEN_RECENT_8_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_8_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_8_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_8_MNEMONIC", "");

    /**
     * Slot nine.
     */
    final public LocalizedText FILE_OPEN_RECENT_9_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_9_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_9_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_9_MNEMONIC", "");
    /**
     * Slot ten is the last; its key spells the number as "10", not as a padded "010".
     */
    final public LocalizedText FILE_OPEN_RECENT_10_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_10_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_10_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_10_MNEMONIC", "");

    /**
     * Plain Save; its accelerator below is "control S".
     */
    final public LocalizedText FILE_SAVE =
        new LocalizedText(this, "FILE_SAVE", "Save");
    /**
     * Written as modifier word, space, key name, in the same form as the Open accelerator.
     */
    final public LocalizedText FILE_SAVE_ACCELERATOR =
        new LocalizedText(this, "FILE_SAVE_ACCELERATOR", "control S");
    final public LocalizedText FILE_SAVE_MNEMONIC =
        new LocalizedText(this, "FILE_SAVE_MNEMONIC", "S");

    /**
     * Save As has no accelerator by default but keeps an accelerator key for translations.
     */
    final public LocalizedText FILE_SAVE_AS =
        new LocalizedText(this, "FILE_SAVE_AS", "Save As");
    final public LocalizedText FILE_SAVE_AS_ACCELERATOR =
        new LocalizedText(this, "FILE_SAVE_AS_ACCELERATOR", "");
    /**
     * The mnemonic A repeats the letter chosen for the auto-save library entry of this menu.
     */
    final public LocalizedText FILE_SAVE_AS_MNEMONIC =
        new LocalizedText(this, "FILE_SAVE_AS_MNEMONIC", "A");

    /**
     * Not declared final, like FILE_OPEN; its accelerator and mnemonic companions below are final.
     */
    public LocalizedText FILE_SAVE_AS_WEB_PAGE =
        new LocalizedText(this, "FILE_SAVE_AS_WEB_PAGE", "Save As Web Page");
    final public LocalizedText FILE_SAVE_AS_WEB_PAGE_ACCELERATOR =
        new LocalizedText(this, "FILE_SAVE_AS_WEB_PAGE_ACCELERATOR", "");
    /**
     * A lower-case w, while most mnemonic defaults in this menu are capitals; the PDF export below
     * uses lower-case p in the same way.
     */
    final public LocalizedText FILE_SAVE_AS_WEB_PAGE_MNEMONIC =
        new LocalizedText(this, "FILE_SAVE_AS_WEB_PAGE_MNEMONIC", "w");

    /**
     * Label for exporting the games as a PDF document; see
     * FILE_SAVE_FILE_IS_TOO_BIG_TO_SAVE_AS_PDF for the matching size warning.
     */
    final public LocalizedText FILE_SAVE_AS_PDF =
        new LocalizedText(this, "FILE_SAVE_AS_PDF", "Save As PDF");
    final public LocalizedText FILE_SAVE_AS_PDF_ACCELERATOR =
        new LocalizedText(this, "FILE_SAVE_AS_PDF_ACCELERATOR", "");
    /**
     * Lower-case p, matching the style of the web-page export above.
     */
    final public LocalizedText FILE_SAVE_AS_PDF_MNEMONIC =
        new LocalizedText(this, "FILE_SAVE_AS_PDF_MNEMONIC", "p");

    /**
     * Exit label; its accelerator default is the two words "alt F4".
     */
    final public LocalizedText FILE_EXIT =
        new LocalizedText(this, "FILE_EXIT", "Exit");
    /**
     * Here the key name is a function key, F4, rather than a letter; the same key name is reused
     * alone by GAME_START_STOP_ACCELERATOR.
     */
    final public LocalizedText FILE_EXIT_ACCELERATOR =
        new LocalizedText(this, "FILE_EXIT_ACCELERATOR", "alt F4");
    final public LocalizedText FILE_EXIT_MNEMONIC =
        new LocalizedText(this, "FILE_EXIT_MNEMONIC", "E");

    /**
     * Label of the Edit menu; its mnemonic E is the same letter as the Exit command's mnemonic,
     * but the two belong to different menus.
     */
    final public LocalizedText EDIT =
        new LocalizedText(this, "EDIT", "Edit");
    final public LocalizedText EDIT_MNEMONIC =
        new LocalizedText(this, "EDIT_MNEMONIC", "E");

    /**
     * Three copy commands follow, told apart by modifier: control C copies the game, shift C the
     * moves and alt C the position.
     */
    final public LocalizedText EDIT_COPY_GAME =
        new LocalizedText(this, "EDIT_COPY_GAME", "Copy Game");
    final public LocalizedText EDIT_COPY_GAME_MNEMONIC =
        new LocalizedText(this, "EDIT_COPY_GAME_MNEMONIC", "G");
    /**
     * control C for copying the whole game.
     */
    final public LocalizedText EDIT_COPY_GAME_ACCELERATOR =
        new LocalizedText(this, "EDIT_COPY_GAME_ACCELERATOR", "control C");

    final public LocalizedText EDIT_COPY_MOVES =
        new LocalizedText(this, "EDIT_COPY_MOVES", "Copy Moves");
    /**
     * M, from the word Moves in the label.
     */
    final public LocalizedText EDIT_COPY_MOVES_MNEMONIC =
        new LocalizedText(this, "EDIT_COPY_MOVES_MNEMONIC", "M");
    /**
     * shift C, the second of the three copy shortcuts.
     */
    final public LocalizedText EDIT_COPY_MOVES_ACCELERATOR =
        new LocalizedText(this, "EDIT_COPY_MOVES_ACCELERATOR", "shift C");

    final public LocalizedText EDIT_COPY_POSITION =
        new LocalizedText(this, "EDIT_COPY_POSITION", "Copy Position");
    /**
     * O, from the word Position.
     */
    final public LocalizedText EDIT_COPY_POSITION_MNEMONIC =
        new LocalizedText(this, "EDIT_COPY_POSITION_MNEMONIC", "O");
    /**
     * alt C, the third copy shortcut.
     */
    final public LocalizedText EDIT_COPY_POSITION_ACCELERATOR =
        new LocalizedText(this, "EDIT_COPY_POSITION_ACCELERATOR", "alt C");

    /**
     * Three paste commands follow, told apart in the same way: control V, shift V and control
     * shift V.
     */
    final public LocalizedText EDIT_PASTE =
        new LocalizedText(this, "EDIT_PASTE", "Paste");
    final public LocalizedText EDIT_PASTE_MNEMONIC =
        new LocalizedText(this, "EDIT_PASTE_MNEMONIC", "P");
    /**
     * control V for the plain paste.
     */
    final public LocalizedText EDIT_PASTE_ACCELERATOR =
        new LocalizedText(this, "EDIT_PASTE_ACCELERATOR", "control V");

    final public LocalizedText EDIT_PASTE_MOVES =
        new LocalizedText(this, "EDIT_PASTE_MOVES", "Paste Moves");
    final public LocalizedText EDIT_PASTE_MOVES_MNEMONIC =
        new LocalizedText(this, "EDIT_PASTE_MOVES_MNEMONIC", "V");
    /**
     * shift V, matching shift C for copying moves.
     */
    final public LocalizedText EDIT_PASTE_MOVES_ACCELERATOR =
        new LocalizedText(this, "EDIT_PASTE_MOVES_ACCELERATOR", "shift V");

    /**
     * Label for pasting moves as a new variant of the game.
     */
    final public LocalizedText EDIT_PASTE_VARIANT =
        new LocalizedText(this, "EDIT_PASTE_VARIANT", "Paste Variant");
    final public LocalizedText EDIT_PASTE_VARIANT_MNEMONIC =
        new LocalizedText(this, "EDIT_PASTE_VARIANT_MNEMONIC", "V");
    /**
     * Two modifier words before the key, control and shift, in the same space-separated form.
     */
    final public LocalizedText EDIT_PASTE_VARIANT_ACCELERATOR =
        new LocalizedText(this, "EDIT_PASTE_VARIANT_ACCELERATOR",
        "control shift V");

    /**
     * The label key names the last move, while its mnemonic and accelerator keys below use the
     * shorter EDIT_UNDO prefix.
     */
    final public LocalizedText EDIT_UNDO_LAST_MOVE =
        new LocalizedText(this, "EDIT_UNDO_LAST_MOVE", "Undo last move");
    final public LocalizedText EDIT_UNDO_MNEMONIC =
        new LocalizedText(this, "EDIT_UNDO_MNEMONIC", "U");
    /**
     * control Z for undoing the last move.
     */
    final public LocalizedText EDIT_UNDO_ACCELERATOR =
        new LocalizedText(this, "EDIT_UNDO_ACCELERATOR", "control Z");

    /**
     * Label of the Navigate menu.
     */
    final public LocalizedText NAVIGATE =
        new LocalizedText(this, "NAVIGATE", "Navigate");
    final public LocalizedText NAVIGATE_MNEMONIC =
        new LocalizedText(this, "NAVIGATE_MNEMONIC", "N");

    /**
     * The first-move entry declares its mnemonic and accelerator before its label, unlike the
     * entries around it.
     */
    final public LocalizedText NAVIGATE_FIRST_MNEMONIC =
        new LocalizedText(this, "NAVIGATE_FIRST_MNEMONIC", "F");
    /**
     * The navigation accelerators put the word "pressed" between modifier and key ("alt pressed
     * HOME"), while the File and Edit accelerators leave it out; both spellings occur in this
     * bundle.
     */
    final public LocalizedText NAVIGATE_FIRST_ACCELERATOR =
        new LocalizedText(this, "NAVIGATE_FIRST_ACCELERATOR",
        "alt pressed HOME");
    /**
     * Label belonging to the two NAVIGATE_FIRST fields just above.
     */
    final public LocalizedText NAVIGATE_FIRST_MOVE =
        new LocalizedText(this, "NAVIGATE_FIRST_MOVE", "First Move");

    /**
     * Last move mirrors first move: alt pressed END against alt pressed HOME.
     */
    final public LocalizedText NAVIGATE_LAST_MOVE =
        new LocalizedText(this, "NAVIGATE_LAST_MOVE", "Last Move");
    final public LocalizedText NAVIGATE_LAST_MNEMONIC =
        new LocalizedText(this, "NAVIGATE_LAST_MNEMONIC", "L");
    final public LocalizedText NAVIGATE_LAST_ACCELERATOR =
        new LocalizedText(this, "NAVIGATE_LAST_ACCELERATOR",
        "alt pressed END");

    /**
     * Autoplay has only a label here, with no mnemonic or accelerator fields.
     */
    final public LocalizedText NAVIGATE_AUTOPLAY =
        new LocalizedText(this, "NAVIGATE_AUTOPLAY", "Autoplay");

    /**
     * Next and previous move use alt with the down and up arrow key names.
     */
    final public LocalizedText NAVIGATE_NEXT_MOVE =
        new LocalizedText(this, "NAVIGATE_NEXT_MOVE", "Next Move");
    /**
     * E, taken from the middle of "Next", since N is already the Navigate menu's own mnemonic.
     */
    final public LocalizedText NAVIGATE_NEXT_MNEMONIC =
        new LocalizedText(this, "NAVIGATE_NEXT_MNEMONIC", "E");
    /**
     * alt pressed DOWN moves forward; the previous-move entry below uses alt pressed UP.
     */
    final public LocalizedText NAVIGATE_NEXT_ACCELERATOR =
        new LocalizedText(this, "NAVIGATE_NEXT_ACCELERATOR",
        "alt pressed DOWN");

    /**
     * Previous move, the counterpart of the next-move entry above.
     */
    final public LocalizedText NAVIGATE_PREVIOUS_MOVE =
        new LocalizedText(this, "NAVIGATE_PREVIOUS_MOVE", "Previous Move");
    final public LocalizedText NAVIGATE_PREVIOUS_MNEMONIC =
        new LocalizedText(this, "NAVIGATE_PREVIOUS_MNEMONIC", "P");
    /**
     * alt pressed UP, paired with alt pressed DOWN for the next move.
     */
    final public LocalizedText NAVIGATE_PREVIOUS_ACCELERATOR =
        new LocalizedText(this, "NAVIGATE_PREVIOUS_ACCELERATOR",
        "alt pressed UP");

    /**
     * Mnemonic of the Game menu; no label field for that menu sits in this group.
     */
    final public LocalizedText GAME_MNEMONIC =
        new LocalizedText(this, "GAME_MNEMONIC", "G");

    /**
     * Starting a new game has a mnemonic and the accelerator "control N" but no label field in
     * this group.
     */
    final public LocalizedText GAME_START_NEW_MNEMONIC =
        new LocalizedText(this, "GAME_START_NEW_MNEMONIC", "N");
    /**
     * control N belongs to starting a new game, while the File menu's New File entry has an empty
     * accelerator.
     */
    final public LocalizedText GAME_START_NEW_ACCELERATOR =
        new LocalizedText(this, "GAME_START_NEW_ACCELERATOR", "control N");

    /**
     * Next and previous game use alt with the right and left arrow key names, beside the up and
     * down arrows used for moves.
     */
    final public LocalizedText GAME_NEXT =
        new LocalizedText(this, "GAME_NEXT", "Next Game");
    final public LocalizedText GAME_NEXT_MNEMONIC =
        new LocalizedText(this, "GAME_NEXT_MNEMONIC", "E");
    /**
     * alt pressed RIGHT moves to the next game.
     */
    final public LocalizedText GAME_NEXT_ACCELERATOR =
        new LocalizedText(this, "GAME_NEXT_ACCELERATOR",
        "alt pressed RIGHT");

    /**
     * Previous game, the counterpart of the next-game entry.
     */
    final public LocalizedText GAME_PREVIOUS =
        new LocalizedText(this, "GAME_PREVIOUS", "Previous Game");
    final public LocalizedText GAME_PREVIOUS_MNEMONIC =
        new LocalizedText(this, "GAME_PREVIOUS_MNEMONIC", "P");
    /**
     * alt pressed LEFT moves to the previous game.
     */
    final public LocalizedText GAME_PREVIOUS_ACCELERATOR =
        new LocalizedText(this, "GAME_PREVIOUS_ACCELERATOR",
        "alt pressed LEFT");

    /**
     * Start and Stop have separate label fields but share the single mnemonic and accelerator
     * fields that follow.
     */
    final public LocalizedText GAME_START =
        new LocalizedText(this, "GAME_START", "Start");
    /**
     * The Stop label, the second of the pair sharing GAME_START_STOP_MNEMONIC and
     * GAME_START_STOP_ACCELERATOR.
     */
    final public LocalizedText GAME_STOP =
        new LocalizedText(this, "GAME_STOP", "Stop");
    final public LocalizedText GAME_START_STOP_MNEMONIC =
        new LocalizedText(this, "GAME_START_STOP_MNEMONIC", "S");
    /**
     * The function key F4 alone, with no modifier word.
     */
    final public LocalizedText GAME_START_STOP_ACCELERATOR =
        new LocalizedText(this, "GAME_START_STOP_ACCELERATOR", "F4");

    /**
     * Label of the Options menu; its mnemonic is O.
     */
    final public LocalizedText OPTIONS =
        new LocalizedText(this, "OPTIONS", "Options");
    final public LocalizedText OPTIONS_MNEMONIC =
        new LocalizedText(this, "OPTIONS_MNEMONIC", "O");

    /**
     * Square notation has three choices below, Off, At side and On square, each with its own
     * label, mnemonic and accelerator. SQUARE_NOTATION, SQUARE_NOTATION_OFF,
     * SQUARE_NOTATION_AT_SIDE and SQUARE_NOTATION_ON_SQUARE further down carry the same default
     * words under separate keys.
     */
    final public LocalizedText OPTIONS_SQUARE_NOTATION =
        new LocalizedText(this, "OPTIONS_SQUARE_NOTATION",
        "Square notation");
    final public LocalizedText OPTIONS_SQUARE_NOTATION_MNEMONIC =
        new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_MNEMONIC", "S");
    /**
     * The Off choice of the square notation submenu.
     */
    final public LocalizedText OPTIONS_SQUARE_NOTATION_OFF =
        new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_OFF", "Off");
    /**
     * O for Off, the same letter as the Options menu mnemonic but inside the submenu.
     */
    final public LocalizedText OPTIONS_SQUARE_NOTATION_OFF_MNEMONIC =
        new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_OFF_MNEMONIC", "O");

    private static final String tablebaseDescription =
            "Download or point at tablebase files used by the engine and the Game Theory window. "
            + "Large groups need a folder you pick from external storage.";


    // Localized UI text entries for the board game settings: option, notation and level texts,
    // each built from its key and default text.
  // General
  public final LocalizedText OPTIONS_SQUARE_NOTATION_OFF_ACCELERATOR = new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_OFF_ACCELERATOR", "");
  /**
   * The At side choice; its mnemonic is A.
   */
  public final LocalizedText OPTIONS_SQUARE_NOTATION_AT_SIDE = new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_AT_SIDE", "At side");
  public final LocalizedText OPTIONS_SQUARE_NOTATION_AT_SIDE_MNEMONIC = new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_AT_SIDE_MNEMONIC", "A");
  public final LocalizedText OPTIONS_SQUARE_NOTATION_AT_SIDE_ACCELERATOR = new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_AT_SIDE_ACCELERATOR", "");
  /**
   * The On square choice.
   */
  public final LocalizedText OPTIONS_SQUARE_NOTATION_ON_SQUARE = new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_ON_SQUARE", "On square");
  /**
   * A lower-case s, from the word square.
   */
  public final LocalizedText OPTIONS_SQUARE_NOTATION_ON_SQUARE_MNEMONIC = new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_ON_SQUARE_MNEMONIC", "s");
  public final LocalizedText OPTIONS_SQUARE_NOTATION_ON_SQUARE_ACCELERATOR = new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_ON_SQUARE_ACCELERATOR", "");
  /**
   * Piece letters for move notation, one capital letter per piece kind: king, queen, rook, bishop
   * and knight. No pawn letter is declared among them.
   */
  public final LocalizedText NOTATION_LETTER_KING = new LocalizedText(this, "NOTATION_LETTER_KING", "K");
  public final LocalizedText NOTATION_LETTER_QUEEN = new LocalizedText(this, "NOTATION_LETTER_QUEEN", "Q");
  /**
   * R for the rook.
   */
  public final LocalizedText NOTATION_LETTER_ROOK = new LocalizedText(this, "NOTATION_LETTER_ROOK", "R");
  public final LocalizedText NOTATION_LETTER_BISHOP = new LocalizedText(this, "NOTATION_LETTER_BISHOP", "B");
  /**
   * N for the knight, since K is already taken by the king.
   */
  public final LocalizedText NOTATION_LETTER_KNIGHT = new LocalizedText(this, "NOTATION_LETTER_KNIGHT", "N");

  /**
   * Toggle on top, with mnemonic T and accelerator control T.
   */
  public final LocalizedText OPTIONS_TOGGLE_ON_TOP = new LocalizedText(this, "OPTIONS_TOGGLE_ON_TOP", "Toggle on top");
  public final LocalizedText OPTIONS_TOGGLE_ON_TOP_MNEMONIC = new LocalizedText(this, "OPTIONS_TOGGLE_ON_TOP_MNEMONIC", "T");
  /**
   * control T for keeping the window on top.
   */
  public final LocalizedText OPTIONS_TOGGLE_ON_TOP_ACCELERATOR = new LocalizedText(this, "OPTIONS_TOGGLE_ON_TOP_ACCELERATOR", "control T");

  /**
   * Change Language has empty mnemonic and accelerator defaults.
   */
  public final LocalizedText OPTIONS_CHANGE_LANGUAGE = new LocalizedText(this, "OPTIONS_CHANGE_LANGUAGE", "Change Language");
  public final LocalizedText OPTIONS_CHANGE_LANGUAGE_MNEMONIC = new LocalizedText(this, "OPTIONS_CHANGE_LANGUAGE_MNEMONIC", "");
  public final LocalizedText OPTIONS_CHANGE_LANGUAGE_ACCELERATOR = new LocalizedText(this, "OPTIONS_CHANGE_LANGUAGE_ACCELERATOR", "");

  /**
   * Change Appearance has mnemonic and accelerator fields here but no label field; the help bodies
   * name that menu entry by literal text as "Options &gt; Change Appearance".
   */
  public final LocalizedText OPTIONS_CHANGE_APPEARANCE_MNEMONIC = new LocalizedText(this, "OPTIONS_CHANGE_APPEARANCE_MNEMONIC", "");
  public final LocalizedText OPTIONS_CHANGE_APPEARANCE_ACCELERATOR = new LocalizedText(this, "OPTIONS_CHANGE_APPEARANCE_ACCELERATOR", "");

  /**
   * Label of the Settings entry in the Options menu.
   */
  public final LocalizedText OPTIONS_SETTINGS = new LocalizedText(this, "OPTIONS_SETTINGS", "Settings");
  public final LocalizedText OPTIONS_SETTINGS_MNEMONIC = new LocalizedText(this, "OPTIONS_SETTINGS_MNEMONIC", "");
  public final LocalizedText OPTIONS_SETTINGS_ACCELERATOR = new LocalizedText(this, "OPTIONS_SETTINGS_ACCELERATOR", "");


  /**
   * Mnemonic L for the level menu; the five named playing levels follow, each with an empty
   * mnemonic and an empty accelerator.
   */
  public final LocalizedText LEVEL_MNEMONIC = new LocalizedText(this, "LEVEL_MNEMONIC", "L");
  /**
   * First of five named levels, from Beginner to Grand Master.
   */
  public final LocalizedText LEVEL_BEGINNER = new LocalizedText(this, "LEVEL_BEGINNER", "Beginner");
  public final LocalizedText LEVEL_BEGINNER_MNEMONIC = new LocalizedText(this, "LEVEL_BEGINNER_MNEMONIC", "");
  public final LocalizedText LEVEL_BEGINNER_ACCELERATOR = new LocalizedText(this, "LEVEL_BEGINNER_ACCELERATOR", "");
  /**
   * Second named level.
   */
  public final LocalizedText LEVEL_INTERMEDIATE = new LocalizedText(this, "LEVEL_INTERMEDIATE", "Intermediate");
  public final LocalizedText LEVEL_INTERMEDIATE_MNEMONIC = new LocalizedText(this, "LEVEL_INTERMEDIATE_MNEMONIC", "");
  public final LocalizedText LEVEL_INTERMEDIATE_ACCELERATOR = new LocalizedText(this, "LEVEL_INTERMEDIATE_ACCELERATOR", "");
  /**
   * The third named level, shown as "Pro".
   */
  public final LocalizedText LEVEL_PRO = new LocalizedText(this, "LEVEL_PRO", "Pro");
  public final LocalizedText LEVEL_PRO_MNEMONIC = new LocalizedText(this, "LEVEL_PRO_MNEMONIC", "");
  public final LocalizedText LEVEL_PRO_ACCELERATOR = new LocalizedText(this, "LEVEL_PRO_ACCELERATOR", "");
  /**
   * The fourth named level.
   */
  public final LocalizedText LEVEL_MASTER = new LocalizedText(this, "LEVEL_MASTER", "Master");
  public final LocalizedText LEVEL_MASTER_MNEMONIC = new LocalizedText(this, "LEVEL_MASTER_MNEMONIC", "");
  public final LocalizedText LEVEL_MASTER_ACCELERATOR = new LocalizedText(this, "LEVEL_MASTER_ACCELERATOR", "");
  /**
   * The default "Grand Master" is the same text as TITLE_GM's default further down, but the two
   * keys are separate and can be translated differently.
   */
  public final LocalizedText LEVEL_GRAND_MASTER = new LocalizedText(this, "LEVEL_GRAND_MASTER", "Grand Master");
  public final LocalizedText LEVEL_GRAND_MASTER_MNEMONIC = new LocalizedText(this, "LEVEL_GRAND_MASTER_MNEMONIC", "");
  public final LocalizedText LEVEL_GRAND_MASTER_ACCELERATOR = new LocalizedText(this, "LEVEL_GRAND_MASTER_ACCELERATOR", "");

  // Timed
  public final LocalizedText LEVEL_TIMED = new LocalizedText(this, "LEVEL_TIMED", "Timed");
  /**
   * Mnemonic of the Timed submenu; its nine choices run from one second to thirty minutes.
   */
  public final LocalizedText LEVEL_TIMED_MNEMONIC = new LocalizedText(this, "LEVEL_TIMED_MNEMONIC", "T");
  /**
   * The unit is spelled out in the default text, while the key only carries a letter: S for
   * seconds, M for minutes.
   */
  public final LocalizedText LEVEL_1S = new LocalizedText(this, "LEVEL_1S", "1 second");
  public final LocalizedText LEVEL_1S_MNEMONIC = new LocalizedText(this, "LEVEL_1S_MNEMONIC", "");
  public final LocalizedText LEVEL_1S_ACCELERATOR = new LocalizedText(this, "LEVEL_1S_ACCELERATOR", "");
  /**
   * Five seconds; the default switches to the plural "seconds".
   */
  public final LocalizedText LEVEL_5S = new LocalizedText(this, "LEVEL_5S", "5 seconds");
  public final LocalizedText LEVEL_5S_MNEMONIC = new LocalizedText(this, "LEVEL_5S_MNEMONIC", "");
  public final LocalizedText LEVEL_5S_ACCELERATOR = new LocalizedText(this, "LEVEL_5S_ACCELERATOR", "");
  /**
   * LEVEL_15S reads "15 seconds", not to be mixed up with LEVEL_15M further down, which reads "15
   * minutes".
   */
  public final LocalizedText LEVEL_15S = new LocalizedText(this, "LEVEL_15S", "15 seconds");
  public final LocalizedText LEVEL_15S_MNEMONIC = new LocalizedText(this, "LEVEL_15S_MNEMONIC", "");
  public final LocalizedText LEVEL_15S_ACCELERATOR = new LocalizedText(this, "LEVEL_15S_ACCELERATOR", "");
  /**
   * Thirty seconds, the last of the second-based choices.
   */
  public final LocalizedText LEVEL_30S = new LocalizedText(this, "LEVEL_30S", "30 seconds");
  public final LocalizedText LEVEL_30S_MNEMONIC = new LocalizedText(this, "LEVEL_30S_MNEMONIC", "");
  public final LocalizedText LEVEL_30S_ACCELERATOR = new LocalizedText(this, "LEVEL_30S_ACCELERATOR", "");
  /**
   * First minute-based choice, with the singular "minute".
   */
  public final LocalizedText LEVEL_1M = new LocalizedText(this, "LEVEL_1M", "1 minute");
  public final LocalizedText LEVEL_1M_MNEMONIC = new LocalizedText(this, "LEVEL_1M_MNEMONIC", "");
  public final LocalizedText LEVEL_1M_ACCELERATOR = new LocalizedText(this, "LEVEL_1M_ACCELERATOR", "");
  /**
   * Three minutes.
   */
  public final LocalizedText LEVEL_3M = new LocalizedText(this, "LEVEL_3M", "3 minutes");
  public final LocalizedText LEVEL_3M_MNEMONIC = new LocalizedText(this, "LEVEL_3M_MNEMONIC", "");
  public final LocalizedText LEVEL_3M_ACCELERATOR = new LocalizedText(this, "LEVEL_3M_ACCELERATOR", "");
  /**
   * Five minutes.
   */
  public final LocalizedText LEVEL_5M = new LocalizedText(this, "LEVEL_5M", "5 minutes");
  public final LocalizedText LEVEL_5M_MNEMONIC = new LocalizedText(this, "LEVEL_5M_MNEMONIC", "");
  public final LocalizedText LEVEL_5M_ACCELERATOR = new LocalizedText(this, "LEVEL_5M_ACCELERATOR", "");
  /**
   * LEVEL_15M means fifteen minutes; the seconds-based LEVEL_15S above uses the same number.
   */
  public final LocalizedText LEVEL_15M = new LocalizedText(this, "LEVEL_15M", "15 minutes");
  public final LocalizedText LEVEL_15M_MNEMONIC = new LocalizedText(this, "LEVEL_15M_MNEMONIC", "");
  public final LocalizedText LEVEL_15M_ACCELERATOR = new LocalizedText(this, "LEVEL_15M_ACCELERATOR", "");
  /**
   * Thirty minutes, the longest timed choice.
   */
  public final LocalizedText LEVEL_30M = new LocalizedText(this, "LEVEL_30M", "30 minutes");
  public final LocalizedText LEVEL_30M_MNEMONIC = new LocalizedText(this, "LEVEL_30M_MNEMONIC", "");
  public final LocalizedText LEVEL_30M_ACCELERATOR = new LocalizedText(this, "LEVEL_30M_ACCELERATOR", "");

  // Fixed Depth
  public final LocalizedText LEVEL_FIXED_DEPTH = new LocalizedText(this, "LEVEL_FIXED_DEPTH", "Fixed Depth");
  /**
   * Mnemonic F of the Fixed Depth submenu; its choices count moves in odd steps from 1 to 41.
   */
  public final LocalizedText LEVEL_FIXED_DEPTH_MNEMONIC = new LocalizedText(this, "LEVEL_FIXED_DEPTH_MNEMONIC", "F");
  /**
   * The only fixed-depth label in the singular; every later one says "Moves" although each key
   * keeps the singular word MOVE.
   */
  public final LocalizedText LEVEL_1_MOVE = new LocalizedText(this, "LEVEL_1_MOVE", "1 Move");
  public final LocalizedText LEVEL_1_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_1_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_1_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_1_MOVE_ACCELERATOR", "");
  /**
   * Three moves; from here the default text is plural while the key stays LEVEL_3_MOVE.
   */
  public final LocalizedText LEVEL_3_MOVE = new LocalizedText(this, "LEVEL_3_MOVE", "3 Moves");
  public final LocalizedText LEVEL_3_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_3_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_3_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_3_MOVE_ACCELERATOR", "");
  /**
   * Five moves.
   */
  public final LocalizedText LEVEL_5_MOVE = new LocalizedText(this, "LEVEL_5_MOVE", "5 Moves");
  public final LocalizedText LEVEL_5_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_5_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_5_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_5_MOVE_ACCELERATOR", "");
  /**
   * Seven moves.
   */
  public final LocalizedText LEVEL_7_MOVE = new LocalizedText(this, "LEVEL_7_MOVE", "7 Moves");
  public final LocalizedText LEVEL_7_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_7_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_7_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_7_MOVE_ACCELERATOR", "");
  /**
   * Nine moves.
   */
  public final LocalizedText LEVEL_9_MOVE = new LocalizedText(this, "LEVEL_9_MOVE", "9 Moves");
  public final LocalizedText LEVEL_9_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_9_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_9_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_9_MOVE_ACCELERATOR", "");
  /**
   * Eleven moves.
   */
  public final LocalizedText LEVEL_11_MOVE = new LocalizedText(this, "LEVEL_11_MOVE", "11 Moves");
  public final LocalizedText LEVEL_11_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_11_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_11_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_11_MOVE_ACCELERATOR", "");
  /**
   * Thirteen moves.
   */
  public final LocalizedText LEVEL_13_MOVE = new LocalizedText(this, "LEVEL_13_MOVE", "13 Moves");
  public final LocalizedText LEVEL_13_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_13_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_13_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_13_MOVE_ACCELERATOR", "");
  /**
   * Fifteen moves.
   */
  public final LocalizedText LEVEL_15_MOVE = new LocalizedText(this, "LEVEL_15_MOVE", "15 Moves");
  public final LocalizedText LEVEL_15_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_15_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_15_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_15_MOVE_ACCELERATOR", "");
  /**
   * Seventeen moves.
   */
  public final LocalizedText LEVEL_17_MOVE = new LocalizedText(this, "LEVEL_17_MOVE", "17 Moves");
  public final LocalizedText LEVEL_17_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_17_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_17_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_17_MOVE_ACCELERATOR", "");
  /**
   * Nineteen moves.
   */
  public final LocalizedText LEVEL_19_MOVE = new LocalizedText(this, "LEVEL_19_MOVE", "19 Moves");
  public final LocalizedText LEVEL_19_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_19_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_19_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_19_MOVE_ACCELERATOR", "");
  /**
   * Twenty-one moves.
   */
  public final LocalizedText LEVEL_21_MOVE = new LocalizedText(this, "LEVEL_21_MOVE", "21 Moves");
  public final LocalizedText LEVEL_21_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_21_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_21_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_21_MOVE_ACCELERATOR", "");
  /**
   * Twenty-three moves.
   */
  public final LocalizedText LEVEL_23_MOVE = new LocalizedText(this, "LEVEL_23_MOVE", "23 Moves");
  public final LocalizedText LEVEL_23_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_23_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_23_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_23_MOVE_ACCELERATOR", "");
  /**
   * Twenty-five moves; its accelerator field is declared after the block comment below, apart from
   * its label and mnemonic.
   */
  public final LocalizedText LEVEL_25_MOVE = new LocalizedText(this, "LEVEL_25_MOVE", "25 Moves");
  public final LocalizedText LEVEL_25_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_25_MOVE_MNEMONIC", "");


    /**
 * Holds the default English texts for board-game menus, levels, modes and online play. Each field
 * is built with this, a key and a default text. Field initializers run in declaration order after
 * the Localization constructor returns, so each LocalizedText receives this before later fields
 * are assigned. Every key repeats its field name exactly; new entries should follow the same rule.
 */
	// ==========
	// Level names
	//
	public final LocalizedText LEVEL_25_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_25_MOVE_ACCELERATOR","");
	/**
	 * The fixed-depth list continues at 27 moves with the same three fields per depth.
	 */
	public final LocalizedText LEVEL_27_MOVE = new LocalizedText(this,"LEVEL_27_MOVE","27 Moves");
	public final LocalizedText LEVEL_27_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_27_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_27_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_27_MOVE_ACCELERATOR","");
	/**
	 * 29 moves.
	 */
	public final LocalizedText LEVEL_29_MOVE = new LocalizedText(this,"LEVEL_29_MOVE","29 Moves");
	public final LocalizedText LEVEL_29_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_29_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_29_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_29_MOVE_ACCELERATOR","");
	/**
	 * 31 moves.
	 */
	public final LocalizedText LEVEL_31_MOVE = new LocalizedText(this,"LEVEL_31_MOVE","31 Moves");
	public final LocalizedText LEVEL_31_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_31_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_31_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_31_MOVE_ACCELERATOR","");
	/**
	 * 33 moves.
	 */
	public final LocalizedText LEVEL_33_MOVE = new LocalizedText(this,"LEVEL_33_MOVE","33 Moves");
	public final LocalizedText LEVEL_33_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_33_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_33_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_33_MOVE_ACCELERATOR","");
	/**
	 * 35 moves.
	 */
	public final LocalizedText LEVEL_35_MOVE = new LocalizedText(this,"LEVEL_35_MOVE","35 Moves");
	public final LocalizedText LEVEL_35_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_35_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_35_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_35_MOVE_ACCELERATOR","");
	/**
	 * 37 moves.
	 */
	public final LocalizedText LEVEL_37_MOVE = new LocalizedText(this,"LEVEL_37_MOVE","37 Moves");
	public final LocalizedText LEVEL_37_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_37_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_37_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_37_MOVE_ACCELERATOR","");
	/**
	 * 39 moves.
	 */
	public final LocalizedText LEVEL_39_MOVE = new LocalizedText(this,"LEVEL_39_MOVE","39 Moves");
	public final LocalizedText LEVEL_39_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_39_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_39_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_39_MOVE_ACCELERATOR","");
	/**
	 * 41 moves, the deepest fixed-depth choice.
	 */
	public final LocalizedText LEVEL_41_MOVE = new LocalizedText(this,"LEVEL_41_MOVE","41 Moves");
	public final LocalizedText LEVEL_41_MOVE_MNEMONIC = new LocalizedText(this,"LEVEL_41_MOVE_MNEMONIC","");
	public final LocalizedText LEVEL_41_MOVE_ACCELERATOR = new LocalizedText(this,"LEVEL_41_MOVE_ACCELERATOR","");
	/**
	 * The Tournament submenu; its three choices declare label, accelerator and mnemonic in that
	 * order, unlike the label, mnemonic, accelerator order of the fixed-depth levels.
	 */
	public final LocalizedText LEVEL_TOURNAMENT = new LocalizedText(this,"LEVEL_TOURNAMENT","Tournament");
	public final LocalizedText LEVEL_TOURNAMENT_MNEMONIC = new LocalizedText(this,"LEVEL_TOURNAMENT_MNEMONIC","");

	/**
	 * Classical, the first tournament form.
	 */
	public final LocalizedText LEVEL_TOURNAMENT_CLASSICAL = new LocalizedText(this,"LEVEL_TOURNAMENT_CLASSICAL","Classical");
	public final LocalizedText LEVEL_TOURNAMENT_CLASSICAL_ACCELERATOR = new LocalizedText(this,"LEVEL_TOURNAMENT_CLASSICAL_ACCELERATOR","");
	public final LocalizedText LEVEL_TOURNAMENT_CLASSICAL_MNEMONIC = new LocalizedText(this,"LEVEL_TOURNAMENT_CLASSICAL_MNEMONIC","");

	/**
	 * Rapid, the second tournament form.
	 */
	public final LocalizedText LEVEL_TOURNAMENT_RAPID =  new LocalizedText(this,"LEVEL_TOURNAMENT_RAPID","Rapid");
	public final LocalizedText LEVEL_TOURNAMENT_RAPID_ACCELERATOR = new LocalizedText(this,"LEVEL_TOURNAMENT_RAPID_ACCELERATOR","");
	public final LocalizedText LEVEL_TOURNAMENT_RAPID_MNEMONIC = new LocalizedText(this,"LEVEL_TOURNAMENT_RAPID_MNEMONIC","");

	/**
	 * "Blitz" here is a separate key from ONLINE_PLAY_TIME_CONTROL_CATEGORY_BLITZ and
	 * PROFILE_CADENCE_BLITZ, so each place can be translated on its own.
	 */
	public final LocalizedText LEVEL_TOURNAMENT_BLITZ =	new LocalizedText(this,"LEVEL_TOURNAMENT_BLITZ","Blitz");
	public final LocalizedText LEVEL_TOURNAMENT_BLITZ_ACCELERATOR =	new LocalizedText(this,"LEVEL_TOURNAMENT_BLITZ_ACCELERATOR","");
	public final LocalizedText LEVEL_TOURNAMENT_BLITZ_MNEMONIC = new LocalizedText(this,"LEVEL_TOURNAMENT_BLITZ_MNEMONIC","");

	// ==========
	// Mode names
	//
	public final LocalizedText MODE_MNEMONIC = new LocalizedText(this,"MODE_MNEMONIC","");
	/**
	 * Five modes follow: Play, Analyse, Organize, Puzzle and Online Play.
	 */
	public final LocalizedText MODE_PLAY = new LocalizedText(this,"MODE_PLAY","Play");
	public final LocalizedText MODE_PLAY_MNEMONIC = new LocalizedText(this,"MODE_PLAY_MNEMONIC","");
	public final LocalizedText MODE_PLAY_ACCELERATOR = new LocalizedText(this,"MODE_PLAY_ACCELERATOR","");
	/**
	 * Analyse, spelled as in British English like the other analyse keys of this bundle.
	 */
	public final LocalizedText MODE_ANALYSE = new LocalizedText(this,"MODE_ANALYSE","Analyse");
	public final LocalizedText MODE_ANALYSE_MNEMONIC = new LocalizedText(this,"MODE_ANALYSE_MNEMONIC","");
	public final LocalizedText MODE_ANALYSE_ACCELERATOR = new LocalizedText(this,"MODE_ANALYSE_ACCELERATOR","");
	/**
	 * Organize mode.
	 */
	public final LocalizedText MODE_ORGANIZE = new LocalizedText(this,"MODE_ORGANIZE","Organize");
	public final LocalizedText MODE_ORGANIZE_MNEMONIC = new LocalizedText(this,"MODE_ORGANIZE_MNEMONIC","");
	public final LocalizedText MODE_ORGANIZE_ACCELERATOR = new LocalizedText(this,"MODE_ORGANIZE_ACCELERATOR","");
	/**
	 * Puzzle mode.
	 */
	public final LocalizedText MODE_PUZZLE = new LocalizedText(this,"MODE_PUZZLE","Puzzle");
	public final LocalizedText MODE_PUZZLE_MNEMONIC = new LocalizedText(this,"MODE_PUZZLE_MNEMONIC","");
	public final LocalizedText MODE_PUZZLE_ACCELERATOR = new LocalizedText(this,"MODE_PUZZLE_ACCELERATOR","");
	/**
	 * Online Play is the only mode with a non-empty mnemonic default, the N from the word
	 * "Online".
	 */
	public final LocalizedText MODE_ONLINE = new LocalizedText(this,"MODE_ONLINE","Online Play");
	public final LocalizedText MODE_ONLINE_MNEMONIC = new LocalizedText(this,"MODE_ONLINE_MNEMONIC","N");

	// ==========
	// Online play tab and lobby labels
	//
	public final LocalizedText ONLINE_PLAY_TAB = new LocalizedText(this,"ONLINE_PLAY_TAB","Online");
	/**
	 * Shown while no server connection exists.
	 */
	public final LocalizedText ONLINE_PLAY_NOT_CONNECTED = new LocalizedText(this,"ONLINE_PLAY_NOT_CONNECTED","Not connected");
	/**
	 * Label for the choice that makes a created table visible in the lobby.
	 */
	public final LocalizedText ONLINE_PLAY_CREATE_PUBLIC = new LocalizedText(this,"ONLINE_PLAY_CREATE_PUBLIC","Public (visible in lobby)");

	// Hint shown while the user is not signed in.
	public final LocalizedText ONLINE_PLAY_LOGIN_HINT = new LocalizedText(this,"ONLINE_PLAY_LOGIN_HINT","Sign in to use online play.");

	// Table status labels.
	public final LocalizedText ONLINE_PLAY_STATUS_WAITING = new LocalizedText(this,"ONLINE_PLAY_STATUS_WAITING","Waiting");
	/**
	 * formatStatus returns this text for GameStatus.ACTIVE, so an active game reads "Live" rather
	 * than "Active".
	 */
	public final LocalizedText ONLINE_PLAY_STATUS_ACTIVE = new LocalizedText(this,"ONLINE_PLAY_STATUS_ACTIVE","Live");
	/**
	 * formatStatus returns this text for GameStatus.FINISHED.
	 */
	public final LocalizedText ONLINE_PLAY_STATUS_FINISHED = new LocalizedText(this,"ONLINE_PLAY_STATUS_FINISHED","Finished");
	/**
	 * The default is the single Unicode ellipsis character; formatStatus returns it for a null
	 * status and for any status other than waiting, active and finished.
	 */
	public final LocalizedText ONLINE_PLAY_STATUS_UNKNOWN = new LocalizedText(this,"ONLINE_PLAY_STATUS_UNKNOWN","\u2026");

	// Seat labels: which side this client holds.
	//
	public final LocalizedText ONLINE_PLAY_SEAT_WHITE = new LocalizedText(this,"ONLINE_PLAY_SEAT_WHITE","White");
	/**
	 * formatSeat returns this for every non-null colour other than Colour.Light, not only for a
	 * dedicated black value.
	 */
	public final LocalizedText ONLINE_PLAY_SEAT_BLACK = new LocalizedText(this,"ONLINE_PLAY_SEAT_BLACK","Black");

	// Seat action labels.
	public final LocalizedText ONLINE_PLAY_TAKE_WHITE_SEAT = new LocalizedText(this,"ONLINE_PLAY_TAKE_WHITE_SEAT","Take white seat");
	/**
	 * Label of the action that takes the black seat; the white-seat action just above has the same
	 * form.
	 */
	public final LocalizedText ONLINE_PLAY_TAKE_BLACK_SEAT = new LocalizedText(this,"ONLINE_PLAY_TAKE_BLACK_SEAT","Take black seat");
	/** Label for a seat nobody has taken yet. */
	public final LocalizedText ONLINE_PLAY_SEAT_NOT_SEATED = new LocalizedText(this,"ONLINE_PLAY_SEAT_NOT_SEATED","\u2014");
	/**
	 * "Vs" here, "vs" in ONLINE_PLAY_CARD_VERSUS and "Vs." in VS: three keys with three different
	 * defaults.
	 */
	public final LocalizedText ONLINE_PLAY_VERSUS = new LocalizedText(this,"ONLINE_PLAY_VERSUS","Vs");

	/**
	 * formatTurn returns this when the game is active, a turn colour is known and mine is true.
	 */
	public final LocalizedText ONLINE_PLAY_TURN_YOURS = new LocalizedText(this,"ONLINE_PLAY_TURN_YOURS","Your move");
	/**
	 * formatTurn returns this in the same case with mine false.
	 */
	public final LocalizedText ONLINE_PLAY_TURN_THEIRS = new LocalizedText(this,"ONLINE_PLAY_TURN_THEIRS","Their move");
	/**
	 * formatTurn returns this for a waiting game without looking at mine or the turn colour.
	 */
	public final LocalizedText ONLINE_PLAY_TURN_WAITING = new LocalizedText(this,"ONLINE_PLAY_TURN_WAITING","Waiting for opponent");
	/**
	 * formatTurn returns this for a finished game; ONLINE_PLAY_RESULT_GAME_OVER has the same
	 * default under its own key.
	 */
	public final LocalizedText ONLINE_PLAY_TURN_FINISHED = new LocalizedText(this,"ONLINE_PLAY_TURN_FINISHED","Game over");
	/**
	 * An em dash, which formatTurn returns for a null or other non-active status and for an active
	 * game whose turn colour is null.
	 */
	public final LocalizedText ONLINE_PLAY_TURN_NOT_APPLICABLE = new LocalizedText(this,"ONLINE_PLAY_TURN_NOT_APPLICABLE","\u2014");

	// Connection status labels.
	public final LocalizedText ONLINE_PLAY_OPPONENT_DISCONNECTED = new LocalizedText(this,"ONLINE_PLAY_OPPONENT_DISCONNECTED","Opponent disconnected");
	/**
	 * Ends with the single ellipsis character, while texts such as ONLINE_PLAY_FIND_GAME_SEARCHING
	 * end with three full stops.
	 */
	public final LocalizedText ONLINE_PLAY_CONNECTING = new LocalizedText(this,"ONLINE_PLAY_CONNECTING","Connecting\u2026");

	// Placeholder for the lobby counts before any listing is loaded.
	public final LocalizedText ONLINE_PLAY_LOBBY_COUNTS_UNKNOWN = new LocalizedText(this,"ONLINE_PLAY_LOBBY_COUNTS_UNKNOWN","Lobby: connect to load listings.");

	// Shown when this version is too old for online play.
	//
	public final LocalizedText ONLINE_PLAY_UPDATE_NEEDED = new LocalizedText(this,"ONLINE_PLAY_UPDATE_NEEDED","Update needed");
	/**
	 * The longer explanation shown beside ONLINE_PLAY_UPDATE_NEEDED.
	 */
	public final LocalizedText ONLINE_PLAY_UPDATE_NEEDED_DETAIL = new LocalizedText(this,"ONLINE_PLAY_UPDATE_NEEDED_DETAIL","This version is too old for online play. Install the latest version to play online again.");

	/**
	 * Not final; the same default "Create table" is used by ONLINE_PLAY_DIALOG_CREATE_TABLE_TITLE
	 * under another key.
	 */
	public LocalizedText ONLINE_PLAY_LOBBY_CREATE_TABLE = new LocalizedText(this,"ONLINE_PLAY_LOBBY_CREATE_TABLE","Create table");
	/**
	 * The key speaks of a seek while the default says "Create Challenge"; the dialog title for the
	 * same action is ONLINE_PLAY_DIALOG_POST_SEEK_TITLE, "New Challenge".
	 */
	public LocalizedText ONLINE_PLAY_LOBBY_POST_SEEK = new LocalizedText(this,"ONLINE_PLAY_LOBBY_POST_SEEK","Create Challenge");
	/**
	 * Cancel label for a posted seek.
	 */
	public final LocalizedText ONLINE_PLAY_LOBBY_CANCEL_SEEK = new LocalizedText(this,"ONLINE_PLAY_LOBBY_CANCEL_SEEK","Cancel");
	/**
	 * Label of the allow-assistance choice; COMMAND_DISABLED_NO_ASSISTANCE explains what is
	 * blocked when a game allows none.
	 */
	public final LocalizedText ONLINE_PLAY_LOBBY_ALLOW_ASSISTANCE = new LocalizedText(this,"ONLINE_PLAY_LOBBY_ALLOW_ASSISTANCE","Allow assistance");

	// Table type names.
	public final LocalizedText ONLINE_PLAY_TABLE_TYPE_REAL_TIME = new LocalizedText(this,"ONLINE_PLAY_TABLE_TYPE_REAL_TIME","Real-time");
	/**
	 * formatTableType returns this for TableType.POSTAL, and the real-time text above for
	 * TableType.REAL_TIME.
	 */
	public final LocalizedText ONLINE_PLAY_TABLE_TYPE_POSTAL = new LocalizedText(this,"ONLINE_PLAY_TABLE_TYPE_POSTAL","Postal");
	/**
	 * Returned by formatTableType for TableType.ANALYSIS.
	 */
	public final LocalizedText ONLINE_PLAY_TABLE_TYPE_ANALYSIS = new LocalizedText(this,"ONLINE_PLAY_TABLE_TYPE_ANALYSIS","Analysis");
	/**
	 * Returned by formatTableType for TableType.OFFLINE_TOURNAMENT.
	 */
	public final LocalizedText ONLINE_PLAY_TABLE_TYPE_OFFLINE_TOURNAMENT = new LocalizedText(this,"ONLINE_PLAY_TABLE_TYPE_OFFLINE_TOURNAMENT","Offline Tournament");
	/**
	 * The ellipsis marker that formatTableType returns for null and unrecognised table types.
	 */
	public final LocalizedText ONLINE_PLAY_TABLE_TYPE_UNKNOWN = new LocalizedText(this,"ONLINE_PLAY_TABLE_TYPE_UNKNOWN","\u2026");

	// Time-control category names.
	public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_BULLET = new LocalizedText(this,"ONLINE_PLAY_TIME_CONTROL_CATEGORY_BULLET","Bullet");
	/**
	 * Not final, unlike the other category fields; formatTimeControlCategory reads the field on
	 * each call, so whatever object it names at that moment supplies the text.
	 */
	public LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_BLITZ = new LocalizedText(this,"ONLINE_PLAY_TIME_CONTROL_CATEGORY_BLITZ","Blitz");
	/**
	 * Returned by formatTimeControlCategory for TimeControlCategory.RAPID.
	 */
	public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_RAPID = new LocalizedText(this,"ONLINE_PLAY_TIME_CONTROL_CATEGORY_RAPID","Rapid");
	/**
	 * Returned for TimeControlCategory.CLASSICAL.
	 */
	public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_CLASSICAL = new LocalizedText(this,"ONLINE_PLAY_TIME_CONTROL_CATEGORY_CLASSICAL","Classical");
	/**
	 * Returned for TimeControlCategory.POSTAL.
	 */
	public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_POSTAL = new LocalizedText(this,"ONLINE_PLAY_TIME_CONTROL_CATEGORY_POSTAL","Postal");
	/**
	 * The ellipsis marker formatTimeControlCategory returns for null and for unrecognised
	 * categories.
	 */
	public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_UNKNOWN = new LocalizedText(this,"ONLINE_PLAY_TIME_CONTROL_CATEGORY_UNKNOWN","\u2026");

	// ---- Lobby column headers ----
	public final LocalizedText ONLINE_PLAY_LOBBY_COL_ASSIST = new LocalizedText(this,"ONLINE_PLAY_LOBBY_COL_ASSIST","Assist");
	/**
	 * Column header text for the spectator count in the lobby table.
	 */
	public final LocalizedText ONLINE_PLAY_LOBBY_COL_SPECTATORS = new LocalizedText(this,"ONLINE_PLAY_LOBBY_COL_SPECTATORS","Spectators");

	// Field labels.
	public final LocalizedText ONLINE_PLAY_FIELD_DAYS_PER_MOVE = new LocalizedText(this,"ONLINE_PLAY_FIELD_DAYS_PER_MOVE","Days/move");
	/**
	 * The days-per-move label just above is what formatTime appends after a space: a time control
	 * with 3 days per move becomes "3 Days/move". This label and the rating labels below are field
	 * captions.
	 */
	public final LocalizedText ONLINE_PLAY_FIELD_TIME_CONTROL_CATEGORY = new LocalizedText(this,"ONLINE_PLAY_FIELD_TIME_CONTROL_CATEGORY","Time control");
	public final LocalizedText ONLINE_PLAY_FIELD_RATED = new LocalizedText(this,"ONLINE_PLAY_FIELD_RATED","Rated");
	/**
	 * Minimum and maximum rating captions, a pair.
	 */
	public final LocalizedText ONLINE_PLAY_FIELD_MIN_RATING = new LocalizedText(this,"ONLINE_PLAY_FIELD_MIN_RATING","Min rating");
	public final LocalizedText ONLINE_PLAY_FIELD_MAX_RATING = new LocalizedText(this,"ONLINE_PLAY_FIELD_MAX_RATING","Max rating");

	/**
	 * Not final; shares the default "Create table" with ONLINE_PLAY_LOBBY_CREATE_TABLE.
	 */
	public LocalizedText ONLINE_PLAY_DIALOG_CREATE_TABLE_TITLE = new LocalizedText(this,"ONLINE_PLAY_DIALOG_CREATE_TABLE_TITLE","Create table");


    // Localized text fields for the Online Play area: dialogs, table actions, results,
    // sections, ratings, invitations and the messages shown when something fails.
    // --- Online Play dialogs ---
    public LocalizedText ONLINE_PLAY_DIALOG_POST_SEEK_TITLE = new LocalizedText(this,
            "ONLINE_PLAY_DIALOG_POST_SEEK_TITLE", "New Challenge");

    /**
     * Warning shown for table values that were refused; the seek version follows.
     */
    public final LocalizedText ONLINE_PLAY_WARN_INVALID_TABLE_VALUES = new LocalizedText(this,
            "ONLINE_PLAY_WARN_INVALID_TABLE_VALUES", "Invalid table values.");
    /**
     * The seek counterpart of the table warning above.
     */
    public final LocalizedText ONLINE_PLAY_WARN_INVALID_SEEK_VALUES = new LocalizedText(this,
            "ONLINE_PLAY_WARN_INVALID_SEEK_VALUES", "Invalid seek values.");

    // Lobby status messages
    public final LocalizedText ONLINE_PLAY_STATUS_DENIED_PREFIX = new LocalizedText(this,
            "ONLINE_PLAY_STATUS_DENIED_PREFIX", "Denied: ");
    /**
     * Ends with a colon and a space, so the table identifier appended after it follows directly;
     * the denied prefix above is built the same way.
     */
    public final LocalizedText ONLINE_PLAY_STATUS_TABLE_CREATED_PREFIX = new LocalizedText(this,
            "ONLINE_PLAY_STATUS_TABLE_CREATED_PREFIX", "Table created: ");
    /**
     * Complete sentence, with no placeholder and nothing appended.
     */
    public final LocalizedText ONLINE_PLAY_STATUS_ACCEPT_SEEK_SENT = new LocalizedText(this,
            "ONLINE_PLAY_STATUS_ACCEPT_SEEK_SENT", "Accept seek request sent.");
    /**
     * Complete sentence, like the accept-seek message.
     */
    public final LocalizedText ONLINE_PLAY_STATUS_JOIN_SENT = new LocalizedText(this,
            "ONLINE_PLAY_STATUS_JOIN_SENT", "Join request sent.");
    /**
     * A prefix ending in ": ", like the table-created prefix; the cancelled seek's identifier is
     * appended after it.
     */
    public final LocalizedText ONLINE_PLAY_STATUS_CANCEL_SEEK_SENT_PREFIX = new LocalizedText(this,
            "ONLINE_PLAY_STATUS_CANCEL_SEEK_SENT_PREFIX", "Cancel seek sent: ");

    // --- Online Play table actions and tabs ---
    public final LocalizedText ONLINE_PLAY_TABLE_RESIGN = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_RESIGN", "Resign");
    /**
     * Offer, accept and decline of a draw follow, plus the text shown while an offer stands.
     */
    public final LocalizedText ONLINE_PLAY_TABLE_OFFER_DRAW = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_OFFER_DRAW", "Offer draw");
    /**
     * Shown on the side that offered the draw.
     */
    public final LocalizedText ONLINE_PLAY_TABLE_DRAW_OFFERED = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_DRAW_OFFERED", "Draw offered");
    /**
     * Shown on the side that received the draw offer.
     */
    public final LocalizedText ONLINE_PLAY_TABLE_DRAW_OFFERED_BY_OPPONENT = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_DRAW_OFFERED_BY_OPPONENT", "Opponent offers draw");
    public final LocalizedText ONLINE_PLAY_TABLE_ACCEPT_DRAW = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_ACCEPT_DRAW", "Accept draw");
    public final LocalizedText ONLINE_PLAY_TABLE_DECLINE_DRAW = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_DECLINE_DRAW", "Decline draw");
    /**
     * Rematch request and acceptance form a pair.
     */
    public final LocalizedText ONLINE_PLAY_TABLE_REQUEST_REMATCH = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_REQUEST_REMATCH", "Request rematch");
    public final LocalizedText ONLINE_PLAY_TABLE_ACCEPT_REMATCH = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_ACCEPT_REMATCH", "Accept rematch");
    /**
     * Reset, branch and branch-name texts for analysis tables.
     */
    public final LocalizedText ONLINE_PLAY_TABLE_RESET_ANALYSIS = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_RESET_ANALYSIS", "Reset analysis");
    public final LocalizedText ONLINE_PLAY_TABLE_CREATE_BRANCH = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_CREATE_BRANCH", "Create branch");
    /**
     * Default text for a new branch's name, the short word "Alt".
     */
    public final LocalizedText ONLINE_PLAY_TABLE_BRANCH_NAME_PLACEHOLDER = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_BRANCH_NAME_PLACEHOLDER", "Alt");
    /**
     * Navigation back to the lobby; leaving the table is a separate action just below.
     */
    public final LocalizedText ONLINE_PLAY_BACK_TO_LOBBY = new LocalizedText(this,
            "ONLINE_PLAY_BACK_TO_LOBBY", "Back to Lobby");
    public final LocalizedText ONLINE_PLAY_LEAVE_TABLE = new LocalizedText(this,
            "ONLINE_PLAY_LEAVE_TABLE", "Leave table");
    /**
     * One placeholder: filled("Table #{0}", "42") gives "Table #42".
     */
    public final LocalizedText ONLINE_PLAY_GAME_INFO = new LocalizedText(this,
            "ONLINE_PLAY_GAME_INFO", "Table #{0}");
    public final LocalizedText ONLINE_PLAY_JOIN = new LocalizedText(this,
            "ONLINE_PLAY_JOIN", "Join");
    /**
     * Shown when joining a table was refused.
     */
    public final LocalizedText ONLINE_PLAY_JOIN_REJECTED = new LocalizedText(this,
            "ONLINE_PLAY_JOIN_REJECTED", "Unable to join table");
    /**
     * Question asking which seat to take when joining.
     */
    public final LocalizedText ONLINE_PLAY_JOIN_SEAT_PROMPT = new LocalizedText(this,
            "ONLINE_PLAY_JOIN_SEAT_PROMPT", "Which seat?");
    /**
     * "Real-Time" with a capital T; ONLINE_PLAY_TABLE_TYPE_REAL_TIME reads "Real-time" and
     * ONLINE_PLAY_FIND_GAME_TYPE_REAL_TIME "Real time", three keys with three spellings.
     */
    public final LocalizedText ONLINE_PLAY_TAB_REAL_TIME = new LocalizedText(this,
            "ONLINE_PLAY_TAB_REAL_TIME", "Real-Time");
    public final LocalizedText ONLINE_PLAY_TAB_POSTAL = new LocalizedText(this,
            "ONLINE_PLAY_TAB_POSTAL", "Postal");
    public final LocalizedText ONLINE_PLAY_TAB_ANALYSIS = new LocalizedText(this,
            "ONLINE_PLAY_TAB_ANALYSIS", "Analysis");
    /**
     * Abort and accept-abort form a pair, like the draw and rematch pairs above.
     */
    public final LocalizedText ONLINE_PLAY_TABLE_ABORT = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_ABORT", "Abort");
    public final LocalizedText ONLINE_PLAY_TABLE_ACCEPT_ABORT = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_ACCEPT_ABORT", "Accept Abort");
    /**
     * "Analyse" as a table action, separate from MODE_ANALYSE and ANALYSE, which share the same
     * default word.
     */
    public final LocalizedText ONLINE_PLAY_TABLE_ANALYSE = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_ANALYSE", "Analyse");

    // --- Online Play table results ---
    public final LocalizedText ONLINE_PLAY_RESULT_ABORTED = new LocalizedText(this,
            "ONLINE_PLAY_RESULT_ABORTED", "Game aborted");
    /**
     * Results follow: aborted, draw, win, loss and a neutral game-over text.
     */
    public final LocalizedText ONLINE_PLAY_RESULT_DRAW = new LocalizedText(this,
            "ONLINE_PLAY_RESULT_DRAW", "Draw");
    public final LocalizedText ONLINE_PLAY_RESULT_YOU_WIN = new LocalizedText(this,
            "ONLINE_PLAY_RESULT_YOU_WIN", "You win!");
    public final LocalizedText ONLINE_PLAY_RESULT_YOU_LOSE = new LocalizedText(this,
            "ONLINE_PLAY_RESULT_YOU_LOSE", "You lose");
    /**
     * Neutral result with the same default as ONLINE_PLAY_TURN_FINISHED.
     */
    public final LocalizedText ONLINE_PLAY_RESULT_GAME_OVER = new LocalizedText(this,
            "ONLINE_PLAY_RESULT_GAME_OVER", "Game over");
    /**
     * Confirmation questions for resigning and aborting.
     */
    public final LocalizedText ONLINE_PLAY_CONFIRM_RESIGN = new LocalizedText(this,
            "ONLINE_PLAY_CONFIRM_RESIGN", "Are you sure you want to resign?");
    public final LocalizedText ONLINE_PLAY_CONFIRM_ABORT = new LocalizedText(this,
            "ONLINE_PLAY_CONFIRM_ABORT", "Are you sure you want to abort?");
    /**
     * Title for the rating update shown after a rated game.
     */
    public final LocalizedText ONLINE_PLAY_RATING_UPDATED_TITLE = new LocalizedText(this,
            "ONLINE_PLAY_RATING_UPDATED_TITLE", "Rating Updated");

    // --- Online Play cards ---
    public final LocalizedText ONLINE_PLAY_CARD_CASUAL     = new LocalizedText(this,
            "ONLINE_PLAY_CARD_CASUAL", "Casual");
    /**
     * "vs" in lower case, one of three versus texts in the bundle.
     */
    public final LocalizedText ONLINE_PLAY_CARD_VERSUS     = new LocalizedText(this,
            "ONLINE_PLAY_CARD_VERSUS", "vs");
    /**
     * The default has no leading space, so any space before it comes from the text it is joined
     * to.
     */
    public final LocalizedText ONLINE_PLAY_CARD_WATCHING_SUFFIX   = new LocalizedText(this,
            "ONLINE_PLAY_CARD_WATCHING_SUFFIX", "watching");
    /**
     * Ends with a colon and no trailing space.
     */
    public final LocalizedText ONLINE_PLAY_CARD_RATING_RANGE_PREFIX = new LocalizedText(this,
            "ONLINE_PLAY_CARD_RATING_RANGE_PREFIX", "Rating:");

    // --- Online Play sections ---
    public final LocalizedText ONLINE_PLAY_SECTION_PLAY        = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_PLAY", "Play");
    /**
     * The section list follows; key and default differ for two of them below.
     */
    public final LocalizedText ONLINE_PLAY_SECTION_YOUR_GAMES  = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_YOUR_GAMES", "Your Games");
    public final LocalizedText ONLINE_PLAY_SECTION_YOUR_CHALLENGES = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_YOUR_CHALLENGES", "Your Challenges");
    /**
     * The key says ALL_GAMES while the default reads "Your Feed".
     */
    public final LocalizedText ONLINE_PLAY_SECTION_ALL_GAMES   = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_ALL_GAMES", "Your Feed");
    /**
     * The key says SPECTATE while the default reads "Tournament Games", the same words as
     * ONLINE_PLAY_TOURNAMENT_GAMES.
     */
    public final LocalizedText ONLINE_PLAY_SECTION_SPECTATE    = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_SPECTATE", "Tournament Games");
    public final LocalizedText ONLINE_PLAY_SECTION_EVENTS      = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_EVENTS", "Events");
    public final LocalizedText ONLINE_PLAY_SECTION_RATINGS     = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_RATINGS", "Ratings");
    /**
     * A name for the set of sections as a whole.
     */
    public final LocalizedText ONLINE_PLAY_SECTIONS            = new LocalizedText(this,
            "ONLINE_PLAY_SECTIONS", "Online Play sections");

    // Inviting a friend to a table.
    public LocalizedText ONLINE_PLAY_INVITE_FRIEND = new LocalizedText(this,
            "ONLINE_PLAY_INVITE_FRIEND", "Invite friend");
    /**
     * Not final, like the invite label just above.
     */
    public LocalizedText ONLINE_PLAY_INVITE_TITLE  = new LocalizedText(this,
            "ONLINE_PLAY_INVITE_TITLE", "Invite a friend to this table");

    // An invitation arriving from another player.
    public final LocalizedText ONLINE_PLAY_INVITE_RECEIVED = new LocalizedText(this,
            "ONLINE_PLAY_INVITE_RECEIVED", "Table invitation");
    /**
     * {0} is filled with the name of the player who sent the invitation: filled(text, "Ann") gives
     * "Ann has invited you to a table".
     */
    public final LocalizedText ONLINE_PLAY_INVITE_RECEIVED_MESSAGE = new LocalizedText(this,
            "ONLINE_PLAY_INVITE_RECEIVED_MESSAGE", "{0} has invited you to a table");

    /**
     * The Chat section label, declared apart from the other section labels above.
     */
    public final LocalizedText ONLINE_PLAY_SECTION_CHAT        = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_CHAT", "Chat");
    /**
     * "New Game" here and "Start New Game" in NEW_GAME are separate keys.
     */
    public final LocalizedText ONLINE_PLAY_NEW_GAME            = new LocalizedText(this,
            "ONLINE_PLAY_NEW_GAME", "New Game");

    /**
     * Rating view captions follow.
     */
    public final LocalizedText ONLINE_PLAY_RATINGS_YOUR_RATING = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_YOUR_RATING", "Your Rating");
    public final LocalizedText ONLINE_PLAY_RATINGS_LEADERBOARD = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_LEADERBOARD", "Leaderboard");
    public final LocalizedText ONLINE_PLAY_RATINGS_NOT_RATED   = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_NOT_RATED", "Not yet rated");
    /**
     * Caption for the rating deviation value.
     */
    public final LocalizedText ONLINE_PLAY_RATINGS_RATING_DEVIATION = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_RATING_DEVIATION", "Rating Deviation");
    public final LocalizedText ONLINE_PLAY_RATINGS_GAMES_PLAYED = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_GAMES_PLAYED", "Games played");
    /**
     * Shown instead of a rating history that has no entries.
     */
    public final LocalizedText ONLINE_PLAY_RATINGS_HISTORY_EMPTY = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_HISTORY_EMPTY", "No rating changes yet");
    /**
     * Two placeholders joined by an en dash: filled(text, "1", "50") gives "Showing 1–50".
     */
    public final LocalizedText ONLINE_PLAY_RATINGS_LEADERBOARD_RANGE = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_LEADERBOARD_RANGE", "Showing {0}\u2013{1}");

    /**
     * {0} names the tab; the whole sentence is one default joined from two literal parts.
     */
    public final LocalizedText ONLINE_PLAY_TAB_FAILED = new LocalizedText(this,
            "ONLINE_PLAY_TAB_FAILED",
            "The {0} tab could not finish what it was doing. What it shows may be out of "
            + "date. Save your work and restart the application if this keeps happening.");
    /**
     * A complete message with no placeholder.
     */
    public final LocalizedText ONLINE_PLAY_EVENTS_ACTION_FAILED = new LocalizedText(this,
            "ONLINE_PLAY_EVENTS_ACTION_FAILED",
            "This could not be done. Try again; if it keeps failing, save your work and "
            + "restart the application.");
    /**
     * {0} appears twice; filled replaces both occurrences with the same argument, because its scan
     * continues after each replacement.
     */
    public final LocalizedText ONLINE_PLAY_EVENTS_REFRESH_FAILED = new LocalizedText(this,
            "ONLINE_PLAY_EVENTS_REFRESH_FAILED",
            "The {0} lists could not be brought up to date. Open another section and come "
            + "back to {0} to try again; if it keeps failing, save your work and restart "
            + "the application.");

    /**
     * Three chat outcomes follow: not sent but restored to the box, send failed but restored, and
     * not restored.
     */
    public final LocalizedText ONLINE_PLAY_MESSAGE_NOT_SENT = new LocalizedText(this,
            "ONLINE_PLAY_MESSAGE_NOT_SENT",
            "The message was not sent, because the table or its chat changed. It is back "
            + "in the box; send it again if you still want to.");
    /**
     * The wording says the message is back in the box, as in the not-sent message above.
     */
    public final LocalizedText ONLINE_PLAY_MESSAGE_SEND_FAILED = new LocalizedText(this,
            "ONLINE_PLAY_MESSAGE_SEND_FAILED",
            "The message could not be sent. It is back in the box; send it again, and if "
            + "it keeps failing, save your work and restart the application.");
    /**
     * The case where the text could not be put back beside what was typed since.
     */
    public final LocalizedText ONLINE_PLAY_MESSAGE_NOT_RESTORED = new LocalizedText(this,
            "ONLINE_PLAY_MESSAGE_NOT_RESTORED",
            "The message was not sent, and it did not fit back in the box beside what you "
            + "typed since. Type it again if you still want to send it.");

    /**
     * Rating category refused by the server; the shown ratings stay as they were.
     */
    public final LocalizedText ONLINE_PLAY_RATINGS_CATEGORY_REFUSED = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_CATEGORY_REFUSED",
            "That rating category is not offered. The ratings shown are unchanged.");
    /**
     * First and last page messages for leaderboard paging.
     */
    public final LocalizedText ONLINE_PLAY_RATINGS_FIRST_PAGE = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_FIRST_PAGE",
            "The leaderboard is already on its first page.");
    /**
     * Counterpart of the first-page message.
     */
    public final LocalizedText ONLINE_PLAY_RATINGS_LAST_PAGE = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_LAST_PAGE",
            "The leaderboard has no further page.");
    /**
     * Player details could not be opened.
     */
    public final LocalizedText ONLINE_PLAY_RATINGS_PLAYER_REFUSED = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_PLAYER_REFUSED",
            "That player's details could not be opened. Connect to Online play and try again.");
    /**
     * General rating refresh failure.
     */
    public final LocalizedText ONLINE_PLAY_RATINGS_FAILED = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_FAILED",
            "The ratings could not be updated. The ratings shown may be out of date; try again.");

    // {0} is the application's name.
    public final LocalizedText ONLINE_PLAY_INVITE_FRIENDS_NOT_LOADED = new LocalizedText(this,
            "ONLINE_PLAY_INVITE_FRIENDS_NOT_LOADED",
            "Your friends could not be loaded from the server, so no one can be invited "
            + "yet. Check that you are online, then close this window and open it again; "
            + "if your friends still do not load, restart {0}.");

    // Seating the player at a table while open games have unsaved changes.
    public final LocalizedText ONLINE_PLAY_SEAT_QUESTION = new LocalizedText(this,
            "ONLINE_PLAY_SEAT_QUESTION",
            "You have been seated at table {0}, and the open games have changes that "
            + "are not saved. Do you want to save them before the table is shown? "
            + "{1} shows the table without saving them. {2} keeps them open, and you "
            + "can open the table later from the {3} tab; its clock may already be running.");
    /**
     * One placeholder, the table; the seat question above it takes four arguments, {0} to {3}, and
     * with fewer arguments filled leaves the higher placeholders as literal text.
     */
    public final LocalizedText ONLINE_PLAY_SEAT_CAPTION = new LocalizedText(this,
            "ONLINE_PLAY_SEAT_CAPTION", "Table {0}");
    /**
     * {0} names the tab from which the table can be opened later.
     */
    public final LocalizedText ONLINE_PLAY_SEAT_QUESTION_OVERTAKEN = new LocalizedText(this,
            "ONLINE_PLAY_SEAT_QUESTION_OVERTAKEN",
            "The games changed while you were being asked whether to save them, so the "
            + "table was not shown. Open it from the {0} tab when you are ready.");
    /**
     * {0} again names the tab; the save-overtaken and save-unfinished texts below use the same
     * single placeholder.
     */
    public final LocalizedText ONLINE_PLAY_SEAT_SAVE_FAILED = new LocalizedText(this,
            "ONLINE_PLAY_SEAT_SAVE_FAILED",
            "The games could not be saved, so the table was not shown. Save them first, "
            + "then open the table from the {0} tab.");
    /**
     * Placeholder {0} is the tab, as in the two messages around it.
     */
    public final LocalizedText ONLINE_PLAY_SEAT_SAVE_OVERTAKEN = new LocalizedText(this,
            "ONLINE_PLAY_SEAT_SAVE_OVERTAKEN",
            "The games were saved, but they changed while they were being saved, so the "
            + "table was not shown. Open it from the {0} tab when you are ready.");
    /**
     * Saving did not end as expected; {0} is the tab.
     */
    public final LocalizedText ONLINE_PLAY_SEAT_SAVE_UNFINISHED = new LocalizedText(this,
            "ONLINE_PLAY_SEAT_SAVE_UNFINISHED",
            "Saving the games did not finish as expected, so the table was not shown. "
            + "Open it from the {0} tab when you are ready.");
    /**
     * The user chose not to save; {0} is the tab.
     */
    public final LocalizedText ONLINE_PLAY_SEAT_NOT_SAVED = new LocalizedText(this,
            "ONLINE_PLAY_SEAT_NOT_SAVED",
            "The games were not saved, so the table was not shown. Open it from the {0} "
            + "tab when you are ready.");

    /**
     * Title of the empty state for Your Games; the hint follows.
     */
    public final LocalizedText ONLINE_PLAY_EMPTY_YOUR_GAMES_TITLE = new LocalizedText(this,
            "ONLINE_PLAY_EMPTY_YOUR_GAMES_TITLE", "You have no active games");


	/**
	 * Hint for the empty Your Games list; the same default sentence is used by two tournament
	 * hints below under separate keys.
	 */
	public final LocalizedText ONLINE_PLAY_EMPTY_YOUR_GAMES_HINT =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_YOUR_GAMES_HINT",
			"Click the + card to create one");
	/**
	 * Empty-state title and hint for Your Challenges.
	 */
	public final LocalizedText ONLINE_PLAY_EMPTY_YOUR_CHALLENGES_TITLE =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_YOUR_CHALLENGES_TITLE",
			"You have no active challenges");
	/**
	 * The hint speaks of posting a seek, while the lobby button label says "Create Challenge".
	 */
	public final LocalizedText ONLINE_PLAY_EMPTY_YOUR_CHALLENGES_HINT =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_YOUR_CHALLENGES_HINT",
			"Post a seek so someone can accept it");
	/**
	 * Empty-state pair for table lists.
	 */
	public final LocalizedText ONLINE_PLAY_EMPTY_TABLE_LIST_TITLE =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_TABLE_LIST_TITLE",
			"No tables to show");
	public final LocalizedText ONLINE_PLAY_EMPTY_TABLE_LIST_HINT =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_TABLE_LIST_HINT",
			"When games are created they'll appear here");
	/**
	 * Empty-state pair for tournaments.
	 */
	public final LocalizedText ONLINE_PLAY_EMPTY_TOURNAMENTS_TITLE =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_TOURNAMENTS_TITLE",
			"No tournaments yet");
	/**
	 * Same default as ONLINE_PLAY_EMPTY_YOUR_GAMES_HINT under its own key.
	 */
	public final LocalizedText ONLINE_PLAY_EMPTY_TOURNAMENTS_HINT =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_TOURNAMENTS_HINT",
			"Click the + card to create one");
	/**
	 * Empty-state pair for online tournaments.
	 */
	public final LocalizedText ONLINE_PLAY_EMPTY_ONLINE_TOURNAMENTS_TITLE =
		new LocalizedText(this,
			"ONLINE_PLAY_EMPTY_ONLINE_TOURNAMENTS_TITLE",
			"No online tournaments yet");
	/**
	 * A third key with the default "Click the + card to create one".
	 */
	public final LocalizedText ONLINE_PLAY_EMPTY_ONLINE_TOURNAMENTS_HINT =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_ONLINE_TOURNAMENTS_HINT",
			"Click the + card to create one");
	/**
	 * Empty-state pair for the leaderboard.
	 */
	public final LocalizedText ONLINE_PLAY_EMPTY_LEADERBOARD_TITLE =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_LEADERBOARD_TITLE",
			"No ranked players yet");
	public final LocalizedText ONLINE_PLAY_EMPTY_LEADERBOARD_HINT =
		new LocalizedText(this, "ONLINE_PLAY_EMPTY_LEADERBOARD_HINT",
			"Play rated games to appear here");
	/**
	 * "Rating" as a ratings caption; RATING, PROFILE_RATING and DOSSIER_COLUMN_RATING carry the
	 * same default under other keys.
	 */
	public final LocalizedText ONLINE_PLAY_RATINGS_RATING =
		new LocalizedText(this, "ONLINE_PLAY_RATINGS_RATING", "Rating");
	/**
	 * Not final, and the default is only a placeholder, so filled("{0}", name) returns the name
	 * itself.
	 */
	public LocalizedText ONLINE_PLAY_PLAYER_DETAIL_TITLE =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_TITLE", "{0}");
	/**
	 * Player detail captions and relation buttons follow: friend, follow and block, each with its
	 * undo.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_RECENT_GAMES =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_RECENT_GAMES",
			"Recent games");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_ADD_FRIEND =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_ADD_FRIEND",
			"Add friend");
	/**
	 * Shown in place of the add-friend button once an invitation has been sent.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_FRIEND_INVITE_SENT =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_FRIEND_INVITE_SENT", "Invite sent");
	/**
	 * Shown once an invitation has arrived from that player.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_FRIEND_INVITE_RECEIVED =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_FRIEND_INVITE_RECEIVED", "Invite received");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_UNFRIEND =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_UNFRIEND",
			"Unfriend");
	/**
	 * Follow, following and unfollow.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_FOLLOW =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_FOLLOW", "Follow");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_FOLLOWING =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_FOLLOWING",
			"Following");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_UNFOLLOW =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_UNFOLLOW",
			"Unfollow");
	/**
	 * Block and unblock.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_BLOCK =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_BLOCK", "Block");
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_UNBLOCK =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_UNBLOCK", "Unblock");
	/**
	 * {0} is the player's name in each of these three confirmation questions.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_CONFIRM_UNFRIEND =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_CONFIRM_UNFRIEND",
			"Remove friendship with {0}?");
	/**
	 * The confirmation also states what blocking prevents.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_CONFIRM_BLOCK =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_CONFIRM_BLOCK",
			"Block {0}? Blocking prevents new games and stops you receiving friend invites from them.");
	/**
	 * Confirmation for unblocking, with the name in {0}.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_CONFIRM_UNBLOCK =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_CONFIRM_UNBLOCK", "Unblock {0}?");
	/**
	 * Outcome messages follow: not reached, refused, unsynced, denied, denied unsynced, follow cap
	 * and rate limited.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_NOT_REACHED =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_NOT_REACHED",
			"This did not reach the server, so nothing changed. Check that you are online, then try again.");
	/**
	 * The server answered but did not accept the request.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_REFUSED =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_REFUSED",
			"The server did not accept this, so nothing changed. Try again later.");
	/**
	 * The action went through but the buttons could not be brought up to date.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_UNSYNCED =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_UNSYNCED",
			"This was done, but these buttons could not be brought up to date. Close this window and open it again to see it.");
	/**
	 * Denied, with the buttons already showing the current state.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_DENIED =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_DENIED",
			"The server did not allow this, so nothing changed. The buttons now show where things stand.");
	/**
	 * Denied, when the buttons could not be updated either.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_DENIED_UNSYNCED =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_DENIED_UNSYNCED",
			"The server did not allow this, so nothing changed. Close this window and open it again to see where things stand.");
	/**
	 * Follow limit reached.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_FOLLOW_CAP =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_FOLLOW_CAP",
			"The server did not allow this, because you already follow as many players as you can. Unfollow a player first, then try again.");
	/**
	 * Too many requests were made.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_RATE_LIMITED =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_RATE_LIMITED",
			"The server did not allow this now, because too many requests were made. Wait a while, then try again.");
	/**
	 * Four placeholders: {0}, {1} and {2} are the three unavailable items the sentence lists, and
	 * {3} is what to restart; the default is joined from four literal parts.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_NOT_LOOKED_UP =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_NOT_LOOKED_UP",
			"{0}, {1} and {2} are not available, because the server could not tell"
			+ " whether you are friends with this player, follow them or block"
			+ " them. Check that you are online, then close this window and"
			+ " open it again; if they are still not available, restart {3}.");
	/**
	 * Two placeholders for the two items that could not be loaded.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_NOT_LOADED =
		new LocalizedText(this, "ONLINE_PLAY_PLAYER_DETAIL_NOT_LOADED",
			"{0} and {1} could not be loaded from the server. Check that you"
			+ " are online, then close this window and open it again.");
	/**
	 * The game could not be downloaded, so it was not opened.
	 */
	public final LocalizedText ONLINE_PLAY_PLAYER_DETAIL_RECORDS_NOT_LOADED =
		new LocalizedText(this,
			"ONLINE_PLAY_PLAYER_DETAIL_RECORDS_NOT_LOADED",
			"The game could not be downloaded from the server, so it was not"
			+ " opened. Check that you are online, then choose the game again.");
	/**
	 * Not final; the find-game dialog texts follow.
	 */
	public LocalizedText ONLINE_PLAY_FIND_GAME_TITLE =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TITLE",
			"Find a Game");
	/**
	 * The "Any" choice of each find-game filter.
	 */
	public final LocalizedText ONLINE_PLAY_FIND_GAME_ANY =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_ANY", "Any");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_TIME_CONTROL =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TIME_CONTROL",
			"Time control");
	/**
	 * Filter captions for table type, status and rating.
	 */
	public final LocalizedText ONLINE_PLAY_FIND_GAME_TABLE_TYPE =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TABLE_TYPE",
			"Table type");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_STATUS =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_STATUS", "Status");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_RATED_LABEL =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_RATED_LABEL",
			"Rated");
	/**
	 * Table type choices for the search; spellings differ from the lobby's type texts.
	 */
	public final LocalizedText ONLINE_PLAY_FIND_GAME_TYPE_REAL_TIME =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TYPE_REAL_TIME",
			"Real time");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_TYPE_POSTAL =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TYPE_POSTAL",
			"Postal");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_TYPE_ANALYSIS =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TYPE_ANALYSIS",
			"Analysis");
	/**
	 * "Tournament" as a search choice.
	 */
	public final LocalizedText ONLINE_PLAY_FIND_GAME_TYPE_TOURNAMENT =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TYPE_TOURNAMENT",
			"Tournament");
	/**
	 * Status choices for the search; the active one reads "Active", while the lobby status text
	 * reads "Live".
	 */
	public final LocalizedText ONLINE_PLAY_FIND_GAME_STATUS_WAITING =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_STATUS_WAITING",
			"Waiting");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_STATUS_ACTIVE =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_STATUS_ACTIVE",
			"Active");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_STATUS_FINISHED =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_STATUS_FINISHED",
			"Finished");
	/**
	 * Rated and casual choices.
	 */
	public final LocalizedText ONLINE_PLAY_FIND_GAME_RATED =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_RATED", "Rated");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_CASUAL =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_CASUAL", "Casual");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_SEARCH =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_SEARCH", "Search");
	/**
	 * Ends with three full stops rather than the single ellipsis character used elsewhere.
	 */
	public final LocalizedText ONLINE_PLAY_FIND_GAME_SEARCHING =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_SEARCHING",
			"Searching...");
	/**
	 * Search failure message.
	 */
	public final LocalizedText ONLINE_PLAY_FIND_GAME_ERROR =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_ERROR",
			"Search failed.");
	public final LocalizedText ONLINE_PLAY_FIND_GAME_NO_RESULTS =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_NO_RESULTS",
			"No matching games.");
	/**
	 * Ends with ": " so the total count can follow directly.
	 */
	public final LocalizedText ONLINE_PLAY_FIND_GAME_TOTAL_PREFIX =
		new LocalizedText(this, "ONLINE_PLAY_FIND_GAME_TOTAL_PREFIX",
			"Total: ");
	/**
	 * Not final; the tournament texts follow.
	 */
	public LocalizedText ONLINE_PLAY_TOURNAMENT_CREATE =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_CREATE",
			"Create Tournament");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_LIST =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_LIST",
			"Tournaments");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_LIST =
		new LocalizedText(this, "ONLINE_PLAY_ONLINE_TOURNAMENT_LIST",
			"Online Tournaments");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_SCOREBOARD =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_SCOREBOARD",
			"Scoreboard");
	/**
	 * Start, register, unregister, details and players.
	 */
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_START =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_START", "Start");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_REGISTER =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_REGISTER",
			"Register");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_UNREGISTER =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_UNREGISTER",
			"Unregister");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_DETAILS =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_DETAILS", "Details");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_PLAYERS =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_PLAYERS", "Players");
	/**
	 * Captions of tournament properties.
	 */
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_SCHEDULED_START =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_SCHEDULED_START",
			"Scheduled start");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_RATING_RANGE =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_RATING_RANGE",
			"Rating range");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_STATUS =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_STATUS", "Status");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_CREATOR =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_CREATOR", "Creator");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_CLOSE =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_CLOSE", "Close");
	/**
	 * Winner caption.
	 */
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_WINNER =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_WINNER", "Winner");
	/**
	 * Abbreviated caption for the estimated game length.
	 */
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_ESTIMATED_GAME_LENGTH =
		new LocalizedText(this,
			"ONLINE_PLAY_TOURNAMENT_ESTIMATED_GAME_LENGTH",
			"Est. Game Length");
	/**
	 * Completion messages; the placed variant below uses named placeholders.
	 */
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_COMPLETED_WON =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_COMPLETED_WON",
			"Tournament finished. You won!");
	/**
	 * {rank} and {total} are named placeholders, which filled does not replace because they are
	 * not one or two digits, so they must be substituted some other way before display.
	 */
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_COMPLETED_PLACED =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_COMPLETED_PLACED",
			"Tournament finished. You placed {rank} of {total}.");
	/**
	 * Tournament status words: registration open, in progress, completed and cancelled.
	 */
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_STATUS_REGISTRATION_OPEN =
		new LocalizedText(this,
			"ONLINE_PLAY_TOURNAMENT_STATUS_REGISTRATION_OPEN",
			"Registration open");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_STATUS_IN_PROGRESS =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_STATUS_IN_PROGRESS",
			"In progress");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_STATUS_COMPLETED =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_STATUS_COMPLETED",
			"Completed");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_STATUS_CANCELLED =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_STATUS_CANCELLED",
			"Cancelled");
	/**
	 * Form captions for the tournament's name and site.
	 */
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_NAME =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_NAME",
			"Tournament Name");
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_SITE =
		new LocalizedText(this, "ONLINE_PLAY_TOURNAMENT_SITE", "Site");


    // Localized text fields for online play tournaments, the tournament table,
    // the tools menu and the windows menu.
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_GAMES = new LocalizedText(this,
		"ONLINE_PLAY_TOURNAMENT_GAMES", "Tournament Games");
	/**
	 * Live and All choices for the tournament list.
	 */
	public final LocalizedText ONLINE_PLAY_OFFLINE_TOURNAMENT_LIVE = new LocalizedText(this,
		"ONLINE_PLAY_OFFLINE_TOURNAMENT_LIVE", "Live");
	public final LocalizedText ONLINE_PLAY_OFFLINE_TOURNAMENT_ALL = new LocalizedText(this,
		"ONLINE_PLAY_OFFLINE_TOURNAMENT_ALL", "All");
	/**
	 * Shown when there is nothing to download.
	 */
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_DOWNLOAD_EMPTY =
		new LocalizedText(this,
		"ONLINE_PLAY_TOURNAMENT_DOWNLOAD_EMPTY",
		"No games to download");
	/**
	 * Joined from two literals; the space after "server's" ends the first part, so it is kept when
	 * the parts are concatenated.
	 */
	public final LocalizedText ONLINE_PLAY_TOURNAMENT_DOWNLOAD_ABANDONED =
		new LocalizedText(this,
		"ONLINE_PLAY_TOURNAMENT_DOWNLOAD_ABANDONED",
		"The tournament's games were not downloaded: the server's "+
		"list of them changed or arrived incomplete. Try again.");
	/**
	 * The online tournament creation form follows.
	 */
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_CREATE = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_CREATE",
		"Create Online Tournament");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_TIME_CONTROL = new LocalizedText(
		this, "ONLINE_PLAY_ONLINE_TOURNAMENT_TIME_CONTROL",
		"Time Control");
	/**
	 * Format choices: round robin, Swiss and knockout.
	 */
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT", "Format");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT_ROUND_ROBIN =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT_ROUND_ROBIN",
		"Round Robin");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT_SWISS = new LocalizedText(
		this, "ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT_SWISS", "Swiss");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT_KNOCKOUT =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_FORMAT_KNOCKOUT", "Knockout");
	/**
	 * Rated choice and rating limits for the tournament form.
	 */
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_RATED = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_RATED", "Rated");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_MIN_RATING = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_MIN_RATING", "Minimum Rating");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_MAX_RATING = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_MAX_RATING", "Maximum Rating");
	/**
	 * Start delay caption, in hours.
	 */
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_START_IN_HOURS =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_START_IN_HOURS", "Start in (hours)");
	/**
	 * Maximum player caption.
	 */
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_MAX_PLAYERS = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_MAX_PLAYERS", "Max Players");
	/**
	 * Column headers of the standings table.
	 */
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_USER = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_USER", "User");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_GAMES = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_GAMES", "Games");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_WINS = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_WINS", "Wins");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_DRAWS = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_DRAWS", "Draws");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_LOSSES = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_LOSSES", "Losses");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_POINTS = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_POINTS", "Points");
	/**
	 * Column headers of the pairings table: round, white, black, result and status.
	 */
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_ROUND = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_ROUND", "Round");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_WHITE = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_WHITE", "White");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_BLACK = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_BLACK", "Black");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_RESULT = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_RESULT", "Result");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_STATUS = new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_COLUMN_STATUS", "Status");
	/**
	 * Game status words in tournament tables, including both "Active" and "In progress" under
	 * separate keys.
	 */
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_WAITING =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_WAITING", "Waiting");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_ACTIVE =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_ACTIVE", "Active");
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_FINISHED =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_FINISHED", "Finished");
	/**
	 * "In progress" for a single game, beside ONLINE_PLAY_TOURNAMENT_STATUS_IN_PROGRESS for the
	 * whole tournament.
	 */
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_IN_PROGRESS =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_GAME_STATUS_IN_PROGRESS",
		"In progress");
	/**
	 * Lower-case "days/move", while ONLINE_PLAY_FIELD_DAYS_PER_MOVE, which formatTime uses, reads
	 * "Days/move".
	 */
	public final LocalizedText ONLINE_PLAY_ONLINE_TOURNAMENT_DAYS_PER_MOVE =
		new LocalizedText(this,
		"ONLINE_PLAY_ONLINE_TOURNAMENT_DAYS_PER_MOVE", "days/move");
	/**
	 * The tournament table window follows: title, style choice and column headers.
	 */
	public final LocalizedText TOURNAMENT_TABLE_TITLE = new LocalizedText(this,
		"TOURNAMENT_TABLE_TITLE", "Tournament Table");
	/**
	 * Caption of the display style choice.
	 */
	public final LocalizedText TOURNAMENT_TABLE_STYLE_LABEL = new LocalizedText(this,
		"TOURNAMENT_TABLE_STYLE_LABEL", "Display style:");
	/**
	 * Five display styles, each with its table form in parentheses.
	 */
	public final LocalizedText TOURNAMENT_TABLE_STYLE_ROUND_ROBIN = new LocalizedText(this,
		"TOURNAMENT_TABLE_STYLE_ROUND_ROBIN",
		"Round Robin (Cross Table)");
	public final LocalizedText TOURNAMENT_TABLE_STYLE_INDIVIDUAL_MATCH = new LocalizedText(this,
		"TOURNAMENT_TABLE_STYLE_INDIVIDUAL_MATCH",
		"Individual Match (Match Table)");
	public final LocalizedText TOURNAMENT_TABLE_STYLE_SWISS = new LocalizedText(this,
		"TOURNAMENT_TABLE_STYLE_SWISS",
		"Swiss Tournament (Progress Table)");
	/**
	 * The Scheveningen style; TOURNAMENT_TABLE_SCHEVENINGEN_NOT_DETECTED below is shown when two
	 * teams cannot be found.
	 */
	public final LocalizedText TOURNAMENT_TABLE_STYLE_SCHEVENINGEN = new LocalizedText(this,
		"TOURNAMENT_TABLE_STYLE_SCHEVENINGEN",
		"Scheveningen System (Double Cross Table)");
	public final LocalizedText TOURNAMENT_TABLE_STYLE_KNOCKOUT = new LocalizedText(this,
		"TOURNAMENT_TABLE_STYLE_KNOCKOUT",
		"Knockout System (Knockout Tree)");
	/**
	 * Column headers of the tournament table.
	 */
	public final LocalizedText TOURNAMENT_TABLE_PLAYER = new LocalizedText(this,
		"TOURNAMENT_TABLE_PLAYER", "Player");
	public final LocalizedText TOURNAMENT_TABLE_TOTAL = new LocalizedText(this,
		"TOURNAMENT_TABLE_TOTAL", "Total");
	public final LocalizedText TOURNAMENT_TABLE_WINS = new LocalizedText(this,
		"TOURNAMENT_TABLE_WINS", "Wins");
	public final LocalizedText TOURNAMENT_TABLE_DRAWS = new LocalizedText(this,
		"TOURNAMENT_TABLE_DRAWS", "Draws");
	public final LocalizedText TOURNAMENT_TABLE_LOSSES = new LocalizedText(this,
		"TOURNAMENT_TABLE_LOSSES", "Losses");
	public final LocalizedText TOURNAMENT_TABLE_PLAYED = new LocalizedText(this,
		"TOURNAMENT_TABLE_PLAYED", "Played");
	public final LocalizedText TOURNAMENT_TABLE_SCORE = new LocalizedText(this,
		"TOURNAMENT_TABLE_SCORE", "Score");
	public final LocalizedText TOURNAMENT_TABLE_ROUND = new LocalizedText(this,
		"TOURNAMENT_TABLE_ROUND", "Round");
	/**
	 * Shown when two teams could not be detected; individual standings are shown instead.
	 */
	public final LocalizedText TOURNAMENT_TABLE_SCHEVENINGEN_NOT_DETECTED =
		new LocalizedText(this,
		"TOURNAMENT_TABLE_SCHEVENINGEN_NOT_DETECTED",
		"Could not detect two teams. Showing individual standings.");
	/**
	 * Joined from two literals; the first ends with ". " so the second sentence starts after a
	 * space.
	 */
	public final LocalizedText TOURNAMENT_TABLE_TRUNCATED = new LocalizedText(this,
		"TOURNAMENT_TABLE_TRUNCATED",
		"This collection is larger than the table can present. "+
		"Some players, rounds or games are not shown.");
	/**
	 * The Tools menu follows.
	 */
	public final LocalizedText TOOLS = new LocalizedText(this, "TOOLS", "Tools");
	public final LocalizedText TOOLS_MNEMONIC = new LocalizedText(this, "TOOLS_MNEMONIC", "");
	/**
	 * Add moves has an accelerator field but no mnemonic field.
	 */
	public final LocalizedText TOOLS_ADD_MOVES = new LocalizedText(this, "TOOLS_ADD_MOVES",
		"Add moves");
	public final LocalizedText TOOLS_ADD_MOVES_ACCELERATOR = new LocalizedText(this,
		"TOOLS_ADD_MOVES_ACCELERATOR", "");
	/**
	 * The key says ANALYSE_GAMES while the default reads "Game Review", the same words as
	 * GAME_REVIEW_TITLE.
	 */
	public final LocalizedText TOOLS_ANALYSE_GAMES = new LocalizedText(this, "TOOLS_ANALYSE_GAMES",
		"Game Review");
	public final LocalizedText TOOLS_ANALYSE_GAMES_MNEMONIC = new LocalizedText(this,
		"TOOLS_ANALYSE_GAMES_MNEMONIC", "");
	public final LocalizedText TOOLS_ANALYSE_GAMES_ACCELERATOR = new LocalizedText(this,
		"TOOLS_ANALYSE_GAMES_ACCELERATOR", "");
	/**
	 * Game Organizer entry.
	 */
	public final LocalizedText TOOLS_GAME_ORGANIZER = new LocalizedText(this,
		"TOOLS_GAME_ORGANIZER", "Game Organizer");
	public final LocalizedText TOOLS_GAME_ORGANIZER_MNEMONIC = new LocalizedText(this,
		"TOOLS_GAME_ORGANIZER_MNEMONIC", "");
	public final LocalizedText TOOLS_GAME_ORGANIZER_ACCELERATOR = new LocalizedText(this,
		"TOOLS_GAME_ORGANIZER_ACCELERATOR", "");
	/**
	 * Edit game entry.
	 */
	public final LocalizedText TOOLS_EDIT_GAME = new LocalizedText(this, "TOOLS_EDIT_GAME",
		"Edit game");
	public final LocalizedText TOOLS_EDIT_GAME_MNEMONIC = new LocalizedText(this,
		"TOOLS_EDIT_GAME_MNEMONIC", "");
	public final LocalizedText TOOLS_EDIT_GAME_ACCELERATOR = new LocalizedText(this,
		"TOOLS_EDIT_GAME_ACCELERATOR", "");
	/**
	 * An EDIT_ key declared among the Tools entries; its mnemonic is E and its accelerator the
	 * function key F9.
	 */
	public final LocalizedText EDIT_EDIT_POSITION = new LocalizedText(this, "EDIT_EDIT_POSITION",
		"Edit position");
	public final LocalizedText EDIT_EDIT_POSITION_MNEMONIC = new LocalizedText(this,
		"EDIT_EDIT_POSITION_MNEMONIC", "E");
	/**
	 * F9 for editing the position.
	 */
	public final LocalizedText EDIT_EDIT_POSITION_ACCELERATOR = new LocalizedText(this,
		"EDIT_EDIT_POSITION_ACCELERATOR", "F9");
	/**
	 * Historical archive search entry.
	 */
	public final LocalizedText TOOLS_SEARCH_HISTORICAL_ARCHIVE = new LocalizedText(this,
		"TOOLS_SEARCH_HISTORICAL_ARCHIVE", "Search Historical Archive");
	public final LocalizedText TOOLS_SEARCH_HISTORICAL_ARCHIVE_MNEMONIC = new LocalizedText(this,
		"TOOLS_SEARCH_HISTORICAL_ARCHIVE_MNEMONIC", "");
	public final LocalizedText TOOLS_SEARCH_HISTORICAL_ARCHIVE_ACCELERATOR = new LocalizedText(
		this, "TOOLS_SEARCH_HISTORICAL_ARCHIVE_ACCELERATOR", "");
	/**
	 * File search entry.
	 */
	public final LocalizedText TOOLS_SEARCH_FILE = new LocalizedText(this, "TOOLS_SEARCH_FILE",
		"Search File");
	public final LocalizedText TOOLS_SEARCH_FILE_MNEMONIC = new LocalizedText(this,
		"TOOLS_SEARCH_FILE_MNEMONIC", "");
	public final LocalizedText TOOLS_SEARCH_FILE_ACCELERATOR = new LocalizedText(this,
		"TOOLS_SEARCH_FILE_ACCELERATOR", "");
	public final LocalizedText TOOLS_INBOX = new LocalizedText(this, "TOOLS_INBOX", "Inbox");
	public final LocalizedText TOOLS_INBOX_MNEMONIC = new LocalizedText(this, "TOOLS_INBOX_MNEMONIC",
		"I");
	public final LocalizedText TOOLS_INBOX_ACCELERATOR = new LocalizedText(this,
		"TOOLS_INBOX_ACCELERATOR", "control I");
	/**
	 * Endgame database download; ENDGAME_DRILL_UNAVAILABLE refers to this entry by its English
	 * wording.
	 */
	public final LocalizedText TOOLS_DOWNLOAD_ENDGAME_DATABASE = new LocalizedText(this,
		"TOOLS_DOWNLOAD_ENDGAME_DATABASE", "Download Endgame Database");
	public final LocalizedText TOOLS_DOWNLOAD_ENDGAME_DATABASE_MNEMONIC = new LocalizedText(this,
		"TOOLS_DOWNLOAD_ENDGAME_DATABASE_MNEMONIC", "");
	public final LocalizedText TOOLS_DOWNLOAD_ENDGAME_DATABASE_ACCELERATOR = new LocalizedText(
		this, "TOOLS_DOWNLOAD_ENDGAME_DATABASE_ACCELERATOR", "");
	/**
	 * The Windows menu follows.
	 */
	public final LocalizedText WINDOWS = new LocalizedText(this, "WINDOWS", "Windows");
	/**
	 * Board window, opened with control B.
	 */
	public final LocalizedText WINDOWS_BOARD = new LocalizedText(this, "WINDOWS_BOARD", "Board");
	public final LocalizedText WINDOWS_BOARD_MNEMONIC = new LocalizedText(this,
		"WINDOWS_BOARD_MNEMONIC", "");
	public final LocalizedText WINDOWS_BOARD_ACCELERATOR = new LocalizedText(this,
		"WINDOWS_BOARD_ACCELERATOR", "control B");
	/**
	 * Moves window, control L.
	 */
	public final LocalizedText WINDOWS_MOVES = new LocalizedText(this, "WINDOWS_MOVES", "Moves");
	public final LocalizedText WINDOWS_MOVES_MNEMONIC = new LocalizedText(this,
		"WINDOWS_MOVES_MNEMONIC", "");
	public final LocalizedText WINDOWS_MOVES_ACCELERATOR =
		new LocalizedText(this, "WINDOWS_MOVES_ACCELERATOR", "control L");
	/**
	 * Game Theory window, control G.
	 */
	public final LocalizedText WINDOWS_GAME_THEORY = new LocalizedText(this, "WINDOWS_GAME_THEORY",
		"Game Theory");
	public final LocalizedText WINDOWS_GAME_THEORY_MNEMONIC =
		new LocalizedText(this, "WINDOWS_GAME_THEORY_MNEMONIC", "");
	public final LocalizedText WINDOWS_GAME_THEORY_ACCELERATOR = new LocalizedText(this,
		"WINDOWS_GAME_THEORY_ACCELERATOR", "control G");
	/**
	 * The historical archive window's label is only "Historical"; its accelerator below is control
	 * R.
	 */
	public final LocalizedText WINDOWS_HISTORICAL_ARCHIVE = new LocalizedText(this,
		"WINDOWS_HISTORICAL_ARCHIVE", "Historical");
	


  public final LocalizedText WINDOWS_HISTORICAL_ARCHIVE_MNEMONIC = new LocalizedText(this,"WINDOWS_HISTORICAL_ARCHIVE_MNEMONIC","");
  /**
   * control R for the historical archive window.
   */
  public final LocalizedText WINDOWS_HISTORICAL_ARCHIVE_ACCELERATOR = new LocalizedText(this,"WINDOWS_HISTORICAL_ARCHIVE_ACCELERATOR","control R");

  /**
   * Help menu label; its mnemonic is empty.
   */
  public final LocalizedText HELP = new LocalizedText(this, "HELP", "Help");
  public final LocalizedText HELP_MNEMONIC = new LocalizedText(this, "HELP_MNEMONIC", "");

  // Help > Support
  public final LocalizedText HELP_SUPPORT = new LocalizedText(this, "HELP_SUPPORT", "Support");
  public final LocalizedText HELP_SUPPORT_MNEMONIC = new LocalizedText(this, "HELP_SUPPORT_MNEMONIC", "");

  /**
   * Three submission entries follow: bug report, feature request and general feedback, each with
   * empty accelerator and mnemonic.
   */
  public final LocalizedText HELP_SUPPORT_SUBMIT_BUG_REPORT = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_BUG_REPORT", "Submit Bug Report");
  public final LocalizedText HELP_SUPPORT_SUBMIT_BUG_REPORT_ACCELERATOR = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_BUG_REPORT_ACCELERATOR", "");
  public final LocalizedText HELP_SUPPORT_SUBMIT_BUG_REPORT_MNEMONIC = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_BUG_REPORT_MNEMONIC", "");

  /**
   * Feature request entry.
   */
  public final LocalizedText HELP_SUPPORT_SUBMIT_FEATURE_REQUEST = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_FEATURE_REQUEST", "Submit Feature Request");
  public final LocalizedText HELP_SUPPORT_SUBMIT_FEATURE_REQUEST_ACCELERATOR = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_FEATURE_REQUEST_ACCELERATOR", "");
  public final LocalizedText HELP_SUPPORT_SUBMIT_FEATURE_REQUEST_MNEMONIC = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_FEATURE_REQUEST_MNEMONIC", "");

  /**
   * General feedback entry.
   */
  public final LocalizedText HELP_SUPPORT_SUBMIT_GENERAL_FEEDBACK = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_GENERAL_FEEDBACK", "Submit General Feedback");
  public final LocalizedText HELP_SUPPORT_SUBMIT_GENERAL_FEEDBACK_ACCELERATOR = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_GENERAL_FEEDBACK_ACCELERATOR", "");
  public final LocalizedText HELP_SUPPORT_SUBMIT_GENERAL_FEEDBACK_MNEMONIC = new LocalizedText(this, "HELP_SUPPORT_SUBMIT_GENERAL_FEEDBACK_MNEMONIC", "");

  /**
   * About entry; ABOUT further down has the same default under another key.
   */
  public final LocalizedText HELP_ABOUT = new LocalizedText(this, "HELP_ABOUT", "About");
  public final LocalizedText HELP_ABOUT_ACCELERATOR = new LocalizedText(this, "HELP_ABOUT_ACCELERATOR", "");
  public final LocalizedText HELP_ABOUT_MNEMONIC = new LocalizedText(this, "HELP_ABOUT_MNEMONIC", "");

  // Help > Customisation
  public final LocalizedText HELP_CUSTOMIZATION = new LocalizedText(this, "HELP_CUSTOMIZATION", "Customisation");
  public final LocalizedText HELP_CUSTOMIZATION_ACCELERATOR = new LocalizedText(this, "HELP_CUSTOMIZATION_ACCELERATOR", "");
  /**
   * C, from Customisation, the only non-empty mnemonic in this Help group.
   */
  public final LocalizedText HELP_CUSTOMIZATION_MNEMONIC = new LocalizedText(this, "HELP_CUSTOMIZATION_MNEMONIC", "C");

  /**
   * Titles and bodies of three help topics follow; each body's HTML rules are given in the block
   * comment below.
   */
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

  /**
   * Title of the language help topic.
   */
  public final LocalizedText HELP_CUSTOMIZATION_LANGUAGES_TITLE = new LocalizedText(this, "HELP_CUSTOMIZATION_LANGUAGES_TITLE", "Adding a new language");
  /**
   * The body names the F1 key and the Keyboard Shortcuts window, matching the defaults of
   * KEYBOARD_SHORTCUTS_ACCELERATOR and KEYBOARD_SHORTCUTS just below; if either default changes,
   * this text does not follow by itself.
   */
  public final LocalizedText HELP_CUSTOMIZATION_LANGUAGES_BODY = new LocalizedText(this, "HELP_CUSTOMIZATION_LANGUAGES_BODY",
      "All of the program's text is read from plain-text language files, one per language, kept in each game's <tt>Languages</tt> folder (for example <tt>English (UK).language</tt>).<br>"
    + "To translate the program, copy one of those files to a new name such as <tt>Italiano.language</tt> and translate the text to the right of each <tt>=</tt> sign. "
    + "Leave the name on the left unchanged and save the file as UTF-8 so that accented letters are preserved. Your language then appears under <b>Options &gt; Change Language</b> the next time the program starts.<br>"
    + "These same files also hold the <b>keyboard shortcuts</b>: every command has an <tt>..._ACCELERATOR</tt> line (for example <tt>control O</tt> or <tt>F1</tt>) that you can change. You can review "
    + "and re-bind every shortcut in the <b>Keyboard Shortcuts</b> window - press <b>F1</b> to open it.");

  /**
   * Title of the portable-use help topic.
   */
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
   * K, from Keyboard.
   */
  public final LocalizedText KEYBOARD_SHORTCUTS_MNEMONIC = new LocalizedText(this, "KEYBOARD_SHORTCUTS_MNEMONIC", "K");
  /**
   * F1 opens the shortcuts window, as the language help body says.
   */
  public final LocalizedText KEYBOARD_SHORTCUTS_ACCELERATOR = new LocalizedText(this, "KEYBOARD_SHORTCUTS_ACCELERATOR", "F1");

  /**
   * Section and card headings of the shortcuts window.
   */
  public final LocalizedText SHORTCUTS_SECTION_MENU = new LocalizedText(this, "SHORTCUTS_SECTION_MENU", "Menu shortcuts");
  public final LocalizedText SHORTCUTS_SECTION_DIALOGS = new LocalizedText(this, "SHORTCUTS_SECTION_DIALOGS", "In dialogs and widgets");
  public final LocalizedText SHORTCUTS_CARD_TABS_AND_MOUSE = new LocalizedText(this, "SHORTCUTS_CARD_TABS_AND_MOUSE", "Tabs and mouse");
  public final LocalizedText SHORTCUTS_CARD_BOARD_ONLINE = new LocalizedText(this, "SHORTCUTS_CARD_BOARD_ONLINE", "Board (online)");
  public final LocalizedText SHORTCUTS_CARD_WINDOW = new LocalizedText(this, "SHORTCUTS_CARD_WINDOW", "Window");
  /**
   * Names of actions listed in the shortcuts window.
   */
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
  /**
   * Premove from, to and cancel.
   */
  public final LocalizedText SHORTCUTS_PREMOVE_FROM = new LocalizedText(this,"SHORTCUTS_PREMOVE_FROM","Premove from");
  public final LocalizedText SHORTCUTS_PREMOVE_TO = new LocalizedText(this,"SHORTCUTS_PREMOVE_TO","Premove to");
  public final LocalizedText SHORTCUTS_PREMOVE_CANCEL = new LocalizedText(this,"SHORTCUTS_PREMOVE_CANCEL","Cancel premove");
  /**
   * Open file action.
   */
  public final LocalizedText SHORTCUTS_OPEN_FILE = new LocalizedText(this, "SHORTCUTS_OPEN_FILE", "Open file");
  /**
   * Hint telling the user how to change a menu shortcut.
   */
  public final LocalizedText SHORTCUTS_EDIT_HINT = new LocalizedText(this, "SHORTCUTS_EDIT_HINT", "Click a menu shortcut to change it.");
  /**
   * Title and prompt of the change-shortcut dialog.
   */
  public final LocalizedText SHORTCUTS_CHANGE_TITLE = new LocalizedText(this, "SHORTCUTS_CHANGE_TITLE", "Change Shortcut");
  public final LocalizedText SHORTCUTS_CHANGE_PROMPT = new LocalizedText(this, "SHORTCUTS_CHANGE_PROMPT", "Press the new key combination");
  /**
   * Shown where a command has no shortcut.
   */
  public final LocalizedText SHORTCUTS_UNBOUND = new LocalizedText(this, "SHORTCUTS_UNBOUND", "Not set");
  /**
   * Clear, reset and reset-all actions.
   */
  public final LocalizedText SHORTCUTS_CLEAR = new LocalizedText(this, "SHORTCUTS_CLEAR", "Clear");
  public final LocalizedText SHORTCUTS_RESET = new LocalizedText(this, "SHORTCUTS_RESET", "Reset to default");
  public final LocalizedText SHORTCUTS_RESET_ALL = new LocalizedText(this, "SHORTCUTS_RESET_ALL", "Reset all to defaults");
  /**
   * Confirmation before resetting all shortcuts.
   */
  public final LocalizedText SHORTCUTS_RESET_ALL_CONFIRM = new LocalizedText(this, "SHORTCUTS_RESET_ALL_CONFIRM", "Reset all keyboard shortcuts to their defaults?");
  /**
   * Two placeholders: {0} the key combination and {1} the command already using it, inside escaped
   * quotes.
   */
  public final LocalizedText SHORTCUTS_CONFLICT = new LocalizedText(this, "SHORTCUTS_CONFLICT", "{0} is already used by \"{1}\". Reassign it?");

  /**
   * Button label for detecting installed engines and its text while detection runs.
   */
  public final LocalizedText DETECT_INSTALLED_ENGINES = new LocalizedText(this, "DETECT_INSTALLED_ENGINES", "Detect installed");
  public final LocalizedText DETECT_INSTALLED_ENGINES_RUNNING = new LocalizedText(this, "DETECT_INSTALLED_ENGINES_RUNNING", "Detecting...");

  /**
   * Values shown for mouse and drop actions in the shortcuts list.
   */
  public final LocalizedText SHORTCUTS_VALUE_CLICK_OWN_PIECE = new LocalizedText(this, "SHORTCUTS_VALUE_CLICK_OWN_PIECE", "Click own piece");
  public final LocalizedText SHORTCUTS_VALUE_CLICK_DESTINATION = new LocalizedText(this, "SHORTCUTS_VALUE_CLICK_DESTINATION", "Click destination");
  public final LocalizedText SHORTCUTS_VALUE_RIGHT_CLICK = new LocalizedText(this, "SHORTCUTS_VALUE_RIGHT_CLICK", "Right-click");
  public final LocalizedText SHORTCUTS_VALUE_MOUSE_WHEEL = new LocalizedText(this, "SHORTCUTS_VALUE_MOUSE_WHEEL", "Mouse wheel");
  public final LocalizedText SHORTCUTS_VALUE_DROP_FILE = new LocalizedText(this, "SHORTCUTS_VALUE_DROP_FILE", "Drop file");

  // Game Theory
  public final LocalizedText GAME_THEORY = new LocalizedText(this,"GAME_THEORY","Game Theory");
  /**
   * Game Theory window texts follow: user book, repertoire and move choices.
   */
  public final LocalizedText ADD_TO_USER_BOOK = new LocalizedText(this,"ADD_TO_USER_BOOK","Add to user book");
  public final LocalizedText REMOVE_FROM_USER_BOOK = new LocalizedText(this,"REMOVE_FROM_USER_BOOK","Remove from user book");
  public final LocalizedText EDIT_USER_BOOK = new LocalizedText(this,"EDIT_USER_BOOK","Edit user book");
  /**
   * Repertoire add and remove; REPERTOIRE_EMPTY_MESSAGE below quotes the add label's default text.
   */
  public final LocalizedText ADD_TO_REPERTOIRE = new LocalizedText(this,"ADD_TO_REPERTOIRE","Add to repertoire");
  public final LocalizedText REMOVE_FROM_REPERTOIRE = new LocalizedText(this,"REMOVE_FROM_REPERTOIRE","Remove from repertoire");
  /**
   * Preferred move label.
   */
  public final LocalizedText PREFERRED_MOVE = new LocalizedText(this,"PREFERRED_MOVE","Preferred move");
  public final LocalizedText MOVE_HERE = new LocalizedText(this,"MOVE_HERE","Move here");
  /**
   * {0} names the window that could not read the game.
   */
  public final LocalizedText GAME_THEORY_READ_FAILED = new LocalizedText(this,"GAME_THEORY_READ_FAILED","{0} could not read the game and still shows what it read last. Make a move, or step to another move of the game, to try again.");
  /**
   * {0} names the command that sends the correction again.
   */
  public final LocalizedText GAME_THEORY_CORRECTION_NOT_REACHED = new LocalizedText(this,"GAME_THEORY_CORRECTION_NOT_REACHED","Your correction did not reach the server. Check that you are online, then choose {0} again; your text is kept.");
  /**
   * {0}, as in the message above.
   */
  public final LocalizedText GAME_THEORY_CORRECTION_REFUSED = new LocalizedText(this,"GAME_THEORY_CORRECTION_REFUSED","The server did not accept your correction. Choose {0} to try again; your text is kept.");
  /**
   * Sent but not shown, with a warning not to send again.
   */
  public final LocalizedText GAME_THEORY_ANNOTATION_UNSYNCED = new LocalizedText(this,"GAME_THEORY_ANNOTATION_UNSYNCED","Your annotation was sent, but this page could not be brought up to date, so it is not shown yet. Do not send it again.");
  /**
   * Counted but not shown, with a warning not to vote again.
   */
  public final LocalizedText GAME_THEORY_VOTE_UNSYNCED = new LocalizedText(this,"GAME_THEORY_VOTE_UNSYNCED","Your vote was counted, but this page could not be brought up to date. Do not vote again.");
  /**
   * Uses {1} before {0}; filled places each argument by its index, not by order of appearance, so
   * {0} is still the command and {1} what the position was in.
   */
  public final LocalizedText GAME_THEORY_POSITION_GONE = new LocalizedText(this,"GAME_THEORY_POSITION_GONE","The position this text was written for is no longer in {1}, so it was not saved. Copy your text, choose {0}, then open the editor again on the position.");
  /**
   * {0} names the component that stopped.
   */
  public final LocalizedText GAME_THEORY_ENDED = new LocalizedText(this,"GAME_THEORY_ENDED","{0} has stopped working and its tab was withdrawn. Save your work and restart the application to use it again.");

  /**
   * A static constant, initialised when the class is initialised and so before any instance field,
   * which lets REPERTOIRE_TRAINER_EMPTY read it. The quoted "Add to repertoire" repeats the
   * default of ADD_TO_REPERTOIRE, which the constant does not follow if that default changes.
   */
  private static final String REPERTOIRE_EMPTY_MESSAGE =
    "Your repertoire is empty. Select a move in Game Theory and choose \"Add to repertoire\" to start.";

  // Train Repertoire
  public final LocalizedText TRAIN_REPERTOIRE = new LocalizedText(this,"TRAIN_REPERTOIRE","Train Repertoire");
  /**
   * Repertoire trainer texts follow.
   */
  public final LocalizedText REPERTOIRE_TRAINER_TITLE = new LocalizedText(this,"REPERTOIRE_TRAINER_TITLE","Repertoire Trainer");
  /**
   * Its default comes from the static constant above rather than a literal.
   */
  public final LocalizedText REPERTOIRE_TRAINER_EMPTY = new LocalizedText(this,"REPERTOIRE_TRAINER_EMPTY",REPERTOIRE_EMPTY_MESSAGE);
  /**
   * Drill side choices.
   */
  public final LocalizedText REPERTOIRE_TRAINER_DRILL_WHITE = new LocalizedText(this,"REPERTOIRE_TRAINER_DRILL_WHITE","As White");
  public final LocalizedText REPERTOIRE_TRAINER_DRILL_BLACK = new LocalizedText(this,"REPERTOIRE_TRAINER_DRILL_BLACK","As Black");
  public final LocalizedText REPERTOIRE_TRAINER_DRILL_BOTH = new LocalizedText(this,"REPERTOIRE_TRAINER_DRILL_BOTH","Both sides");


    /**
     * Feedback during a drill.
     */
    public final LocalizedText REPERTOIRE_TRAINER_YOUR_MOVE =
            new LocalizedText(this, "REPERTOIRE_TRAINER_YOUR_MOVE", "Your move");
    public final LocalizedText REPERTOIRE_TRAINER_CORRECT =
            new LocalizedText(this, "REPERTOIRE_TRAINER_CORRECT", "Correct");
    /**
     * A printf-style %s marker, which filled leaves untouched because it only handles brace
     * placeholders.
     */
    public final LocalizedText REPERTOIRE_TRAINER_WRONG =
            new LocalizedText(this, "REPERTOIRE_TRAINER_WRONG", "Expected: %s");
    /**
     * Shown when a line ends.
     */
    public final LocalizedText REPERTOIRE_TRAINER_LINE_DONE =
            new LocalizedText(this, "REPERTOIRE_TRAINER_LINE_DONE", "End of line.");
    /**
     * Buttons of the trainer.
     */
    public final LocalizedText REPERTOIRE_TRAINER_SHOW_ANSWER =
            new LocalizedText(this, "REPERTOIRE_TRAINER_SHOW_ANSWER", "Show answer");
    public final LocalizedText REPERTOIRE_TRAINER_SKIP_LINE =
            new LocalizedText(this, "REPERTOIRE_TRAINER_SKIP_LINE", "Skip line");
    public final LocalizedText REPERTOIRE_TRAINER_NEXT_LINE =
            new LocalizedText(this, "REPERTOIRE_TRAINER_NEXT_LINE", "Next line");
    public final LocalizedText REPERTOIRE_TRAINER_RESTART_LINE =
            new LocalizedText(this, "REPERTOIRE_TRAINER_RESTART_LINE", "Restart line");
    /**
     * Four %d markers and a middle dot between double spaces; the values fill line number, line
     * count, correct count and attempts in that order.
     */
    public final LocalizedText REPERTOIRE_TRAINER_SESSION_STATS =
            new LocalizedText(this, "REPERTOIRE_TRAINER_SESSION_STATS", "Line %d / %d  \u00b7  Correct %d / %d");
    /**
     * Shown when every line has been played.
     */
    public final LocalizedText REPERTOIRE_TRAINER_LINES_EXHAUSTED =
            new LocalizedText(this, "REPERTOIRE_TRAINER_LINES_EXHAUSTED", "All lines played.");
    /**
     * Label of the due-only filter, which REPERTOIRE_TRAINER_ALL_REVIEWED quotes.
     */
    public final LocalizedText REPERTOIRE_TRAINER_DUE_ONLY =
            new LocalizedText(this, "REPERTOIRE_TRAINER_DUE_ONLY", "Due only");
    /**
     * One %d for the number of due lines.
     */
    public final LocalizedText REPERTOIRE_TRAINER_DUE_TODAY =
            new LocalizedText(this, "REPERTOIRE_TRAINER_DUE_TODAY", "Due: %d");
    /**
     * One %d after a plus sign.
     */
    public final LocalizedText REPERTOIRE_TRAINER_STREAK_LABEL =
            new LocalizedText(this, "REPERTOIRE_TRAINER_STREAK_LABEL", "Streak +%d");
    /**
     * Quotes "Due only" with escaped quotes; the words repeat REPERTOIRE_TRAINER_DUE_ONLY's
     * default but are not read from it.
     */
    public final LocalizedText REPERTOIRE_TRAINER_ALL_REVIEWED =
            new LocalizedText(this, "REPERTOIRE_TRAINER_ALL_REVIEWED",
                    "Nothing due today. Uncheck \"Due only\" to drill the rest.");
    /**
     * Starts in lower case, as do the other BOARD_STOPPED tails, so it reads as the end of a
     * longer sentence.
     */
    public final LocalizedText REPERTOIRE_TRAINER_BOARD_STOPPED =
            new LocalizedText(this, "REPERTOIRE_TRAINER_BOARD_STOPPED",
                    "the board stopped working. Close the trainer and open it again.");

    /**
     * Analysis hub texts: button, columns and engine caption.
     */
    public final LocalizedText ANALYSE_HUB_ANALYSE_SELECTED =
            new LocalizedText(this, "ANALYSE_HUB_ANALYSE_SELECTED", "Analyse selected");

    public final LocalizedText ANALYSE_HUB_COLUMN_GAME =
            new LocalizedText(this, "ANALYSE_HUB_COLUMN_GAME", "Game");

    public final LocalizedText ANALYSE_HUB_COLUMN_ANALYSED =
            new LocalizedText(this, "ANALYSE_HUB_COLUMN_ANALYSED", "Analysed");

    public final LocalizedText ANALYSE_HUB_COLUMN_ACCURACY =
            new LocalizedText(this, "ANALYSE_HUB_COLUMN_ACCURACY", "Accuracy");

    public final LocalizedText ANALYSE_HUB_COLUMN_BLUNDERS =
            new LocalizedText(this, "ANALYSE_HUB_COLUMN_BLUNDERS", "Blunders");

    /**
     * Ends with a colon so the engine name can follow.
     */
    public final LocalizedText ANALYSE_HUB_ENGINE_LABEL =
            new LocalizedText(this, "ANALYSE_HUB_ENGINE_LABEL", "Engine:");

    /**
     * Option to skip games already analysed.
     */
    public final LocalizedText SKIP_ALREADY_ANALYSED =
            new LocalizedText(this, "SKIP_ALREADY_ANALYSED", "Skip already analysed");
    /**
     * About window captions follow.
     */
    public final LocalizedText ABOUT =
            new LocalizedText(this, "ABOUT", "About");
    public final LocalizedText PROGRAMMING =
            new LocalizedText(this, "PROGRAMMING", "Programming");
    public final LocalizedText DATA_ENTRY =
            new LocalizedText(this, "DATA_ENTRY", "Data Entry");
    public final LocalizedText GRAPHICS =
            new LocalizedText(this, "GRAPHICS", "Graphics");
    public final LocalizedText PHOTO_CREDIT =
            new LocalizedText(this, "PHOTO_CREDIT", "Photo");
    public final LocalizedText BUILT_WITH_THIS_SOFTWARE =
            new LocalizedText(this, "BUILT_WITH_THIS_SOFTWARE", "Built with this software");
    public final LocalizedText PLAYER_DATA_PROFILE_TEXTS_AND_IMAGES_SOURCE =
            new LocalizedText(this, "PLAYER_DATA_PROFILE_TEXTS_AND_IMAGES_SOURCE", "Player data, profile texts and images source");
    /**
     * Appearance window captions.
     */
    public final LocalizedText APPEARANCE =
            new LocalizedText(this, "APPEARANCE", "Appearance");
    public final LocalizedText SELECTED =
            new LocalizedText(this, "SELECTED", "Selected");
    public final LocalizedText NUMBER_PLACEMENT =
            new LocalizedText(this, "NUMBER_PLACEMENT", "Number Placement");
    public final LocalizedText ICONS =
            new LocalizedText(this, "ICONS", "Icons");
    public final LocalizedText BOARDS =
            new LocalizedText(this, "BOARDS", "Boards");
    public final LocalizedText GENERAL =
            new LocalizedText(this, "GENERAL", "General");
    /**
     * {0} the board name in escaped quotes, {1} the button to press.
     */
    public final LocalizedText CHANGE_APPEARANCE_BOARD_NOT_OFFERED =
            new LocalizedText(this, "CHANGE_APPEARANCE_BOARD_NOT_OFFERED",
                    "The board \"{0}\" could not be loaded, so it is not in the list. "
                            + "Choose a board from the list, then press {1}.");
    /**
     * Same placeholders, for a board that is listed but failed to load.
     */
    public final LocalizedText CHANGE_APPEARANCE_BOARD_NOT_LOADED =
            new LocalizedText(this, "CHANGE_APPEARANCE_BOARD_NOT_LOADED",
                    "The board \"{0}\" could not be loaded. "
                            + "Choose another board from the list, then press {1}.");
    
    /**
     * Theme file problem texts follow; several carry limits written into the text itself, such as
     * the schema version 1 here.
     */
    public final LocalizedText THEME_PROBLEM_SCHEMA_VERSION =
            new LocalizedText(this, "THEME_PROBLEM_SCHEMA_VERSION", "supported schema-version is 1");
    /**
     * Identity missing.
     */
    public final LocalizedText THEME_PROBLEM_REQUIRED_IDENTITY =
            new LocalizedText(this, "THEME_PROBLEM_REQUIRED_IDENTITY", "a nonblank theme identity is required");
    /**
     * Reserved identity prefix.
     */
    public final LocalizedText THEME_PROBLEM_RESERVED_IDENTITY =
            new LocalizedText(this, "THEME_PROBLEM_RESERVED_IDENTITY", "builtin: identities are reserved");
    /**
     * A base theme that is blank.
     */
    public final LocalizedText THEME_PROBLEM_BLANK_BASE =
            new LocalizedText(this, "THEME_PROBLEM_BLANK_BASE", "a base theme must not be blank; an overlay leaves extends out");
    /**
     * Blank style name.
     */
    public final LocalizedText THEME_PROBLEM_BLANK_STYLE =
            new LocalizedText(this, "THEME_PROBLEM_BLANK_STYLE", "style name must not be blank");
    public final LocalizedText THEME_PROBLEM_BLANK_BASE_STYLE =
            new LocalizedText(this, "THEME_PROBLEM_BLANK_BASE_STYLE", "a base style name must not be blank");
    /**
     * A theme naming a base is not an overlay.
     */
    public final LocalizedText THEME_PROBLEM_NOT_OVERLAY =
            new LocalizedText(this, "THEME_PROBLEM_NOT_OVERLAY", "a theme that names its base is no overlay; an overlay leaves extends out");
    /**
     * Unknown property.
     */
    public final LocalizedText THEME_PROBLEM_UNKNOWN_PROPERTY =
            new LocalizedText(this, "THEME_PROBLEM_UNKNOWN_PROPERTY", "unknown property");
    public final LocalizedText THEME_PROBLEM_EXPECTED_OBJECT =
            new LocalizedText(this, "THEME_PROBLEM_EXPECTED_OBJECT", "expected an object of named properties");
    /**
     * Explains token references with a short example written in escaped quotes.
     */
    public final LocalizedText THEME_PROBLEM_WHOLE_TOKEN_REFERENCE =
            new LocalizedText(this, "THEME_PROBLEM_WHOLE_TOKEN_REFERENCE",
                    "a token reference stands for a whole token's value, as in tokens.text = token(\"muted\")");
    /**
     * Unsupported reference forms.
     */
    public final LocalizedText THEME_PROBLEM_UNSUPPORTED_REFERENCE =
            new LocalizedText(this, "THEME_PROBLEM_UNSUPPORTED_REFERENCE", "system(...) and resource(...) are not supported in this version");
    public final LocalizedText THEME_PROBLEM_EXPECTED_STRING =
            new LocalizedText(this, "THEME_PROBLEM_EXPECTED_STRING", "expected a quoted string");
    /**
     * Expected colour form with alpha first.
     */
    public final LocalizedText THEME_PROBLEM_EXPECTED_COLOR =
            new LocalizedText(this, "THEME_PROBLEM_EXPECTED_COLOR", "expected #AARRGGBB color");
    public final LocalizedText THEME_PROBLEM_BLANK_FONT =
            new LocalizedText(this, "THEME_PROBLEM_BLANK_FONT", "a font family must not be blank");
    /**
     * Expected a number between 0 and 1.
     */
    public final LocalizedText THEME_PROBLEM_EXPECTED_FRACTION =
            new LocalizedText(this, "THEME_PROBLEM_EXPECTED_FRACTION", "expected a number from 0 to 1");
    /**
     * Expected an exact 32-bit integer.
     */
    public final LocalizedText THEME_PROBLEM_EXACT_INTEGER =
            new LocalizedText(this, "THEME_PROBLEM_EXACT_INTEGER", "expected an exact 32-bit integer");
    public final LocalizedText THEME_PROBLEM_EXPECTED_INTEGER =
            new LocalizedText(this, "THEME_PROBLEM_EXPECTED_INTEGER", "expected an integer");
    public final LocalizedText THEME_PROBLEM_EXPECTED_FLAG =
            new LocalizedText(this, "THEME_PROBLEM_EXPECTED_FLAG", "expected true or false");
    /**
     * Two timing values must be set together.
     */
    public final LocalizedText THEME_PROBLEM_TIMING_TOGETHER =
            new LocalizedText(this, "THEME_PROBLEM_TIMING_TOGETHER", "cycle-milliseconds and frame-milliseconds are set together");
    /**
     * Durations must be at least 1 millisecond.
     */
    public final LocalizedText THEME_PROBLEM_POSITIVE_DURATION =
            new LocalizedText(this, "THEME_PROBLEM_POSITIVE_DURATION", "expected a duration of at least 1 millisecond");
    /**
     * A frame may not last longer than its cycle.
     */
    public final LocalizedText THEME_PROBLEM_FRAME_OUTLASTS_CYCLE =
            new LocalizedText(this, "THEME_PROBLEM_FRAME_OUTLASTS_CYCLE", "a frame may not outlast the cycle");
    /**
     * {0} names the missing light field.
     */
    public final LocalizedText THEME_PROBLEM_MISSING_LIGHT_FIELD =
            new LocalizedText(this, "THEME_PROBLEM_MISSING_LIGHT_FIELD", "a light sets all its fields; {0} is missing");
    /**
     * {0} and {1} are the lower and upper bounds.
     */
    public final LocalizedText THEME_PROBLEM_INTEGER_RANGE =
            new LocalizedText(this, "THEME_PROBLEM_INTEGER_RANGE", "expected an integer from {0} to {1}");
    /**
     * {0} is the lower bound.
     */
    public final LocalizedText THEME_PROBLEM_INTEGER_MINIMUM =
            new LocalizedText(this, "THEME_PROBLEM_INTEGER_MINIMUM", "expected an integer of at least {0}");
    /**
     * The four accepted font style words.
     */
    public final LocalizedText THEME_PROBLEM_FONT_STYLE =
            new LocalizedText(this, "THEME_PROBLEM_FONT_STYLE", "expected PLAIN, BOLD, ITALIC or BOLD_ITALIC");
    /**
     * The two accepted gradient axes.
     */
    public final LocalizedText THEME_PROBLEM_GRADIENT_AXIS =
            new LocalizedText(this, "THEME_PROBLEM_GRADIENT_AXIS", "expected HORIZONTAL or VERTICAL");
    /**
     * The six accepted underline styles.
     */
    public final LocalizedText THEME_PROBLEM_UNDERLINE_STYLE =
            new LocalizedText(this, "THEME_PROBLEM_UNDERLINE_STYLE", "expected NONE, GRAY, DOTTED, DASHED, SINGLE or DOUBLE");
    /**
     * {0} is the repeated identity.
     */
    public final LocalizedText THEME_PROBLEM_DUPLICATE_IDENTITY =
            new LocalizedText(this, "THEME_PROBLEM_DUPLICATE_IDENTITY", "duplicate theme identity {0}");
    /**
     * An overlay is not a theme of its own.
     */
    public final LocalizedText THEME_PROBLEM_OVERLAY_NOT_THEME =
            new LocalizedText(this, "THEME_PROBLEM_OVERLAY_NOT_THEME",
                    "an overlay names no base theme, so it is no theme; it lays over one");
    /**
     * Theme inheritance loop.
     */
    public final LocalizedText THEME_PROBLEM_THEME_CYCLE =
            new LocalizedText(this, "THEME_PROBLEM_THEME_CYCLE", "theme inheritance cycle");
    /**
     * The limit of 32 documents is written into the default text, not passed as a placeholder, so
     * the text does not follow a change of that limit.
     */
    public final LocalizedText THEME_PROBLEM_THEME_DEPTH =
            new LocalizedText(this, "THEME_PROBLEM_THEME_DEPTH", "theme inheritance exceeds 32 documents");
    /**
     * {0} names the missing base.
     */
    public final LocalizedText THEME_PROBLEM_MISSING_BASE =
            new LocalizedText(this, "THEME_PROBLEM_MISSING_BASE", "base theme is not supplied: {0}");
    /**
     * {0} names the base that is an overlay.
     */
    public final LocalizedText THEME_PROBLEM_OVERLAY_BASE =
            new LocalizedText(this, "THEME_PROBLEM_OVERLAY_BASE",
                    "the base theme {0} is an overlay, which lays over a theme and is none");
    /**
     * Three placeholders: the registration, its family and the expected family.
     */
    public final LocalizedText THEME_PROBLEM_WRONG_FAMILY_REGISTRATION =
            new LocalizedText(this, "THEME_PROBLEM_WRONG_FAMILY_REGISTRATION",
                    "the theme registers {0} for the family {1}, not for {2}");
    /**
     * {0} names the unknown control family.
     */
    public final LocalizedText THEME_PROBLEM_UNKNOWN_FAMILY =
            new LocalizedText(this, "THEME_PROBLEM_UNKNOWN_FAMILY", "unregistered control family {0}");
    /**
     * Row height must be positive and even.
     */
    public final LocalizedText THEME_PROBLEM_ROW_HEIGHT =
            new LocalizedText(this, "THEME_PROBLEM_ROW_HEIGHT", "row height must be positive and even");
    /**
     * Spacing must be a positive multiple of four.
     */
    public final LocalizedText THEME_PROBLEM_SPACING =
            new LocalizedText(this, "THEME_PROBLEM_SPACING", "spacing must be a positive multiple of four");
    /**
     * Radius must not be negative.
     */
    public final LocalizedText THEME_PROBLEM_RADIUS =
            new LocalizedText(this, "THEME_PROBLEM_RADIUS", "radius must be nonnegative");
    public final LocalizedText THEME_PROBLEM_UNKNOWN_MATERIAL =
            new LocalizedText(this, "THEME_PROBLEM_UNKNOWN_MATERIAL", "unknown material");
    /**
     * Font size must be positive.
     */
    public final LocalizedText THEME_PROBLEM_FONT_SIZE =
            new LocalizedText(this, "THEME_PROBLEM_FONT_SIZE", "font size must be positive");
    /**
     * {0} the family, {1} the state.
     */
    public final LocalizedText THEME_PROBLEM_UNPAINTED_STATE =
            new LocalizedText(this, "THEME_PROBLEM_UNPAINTED_STATE", "the {0} family paints no {1} state");
    /**
     * {0} the family, {1} the key its states do not change.
     */
    public final LocalizedText THEME_PROBLEM_UNCHANGED_STATE_KEY =
            new LocalizedText(this, "THEME_PROBLEM_UNCHANGED_STATE_KEY", "the {0} family's states do not change {1}");
    /**
     * Three placeholders: family, key and state.
     */
    public final LocalizedText THEME_PROBLEM_UNPAINTED_STATE_KEY =
            new LocalizedText(this, "THEME_PROBLEM_UNPAINTED_STATE_KEY", "the {0} family does not paint {1} in its {2} state");
    /**
     * Lists the five state names.
     */
    public final LocalizedText THEME_PROBLEM_UNKNOWN_STATE =
            new LocalizedText(this, "THEME_PROBLEM_UNKNOWN_STATE", "unknown state; a state is focused, hover, selected, pressed or disabled");
    /**
     * A state section may set colours only.
     */
    public final LocalizedText THEME_PROBLEM_STATE_COLORS_ONLY =
            new LocalizedText(this, "THEME_PROBLEM_STATE_COLORS_ONLY", "a state section sets colours only");
    /**
     * {0} names the unknown base style.
     */
    public final LocalizedText THEME_PROBLEM_UNKNOWN_STYLE =
            new LocalizedText(this, "THEME_PROBLEM_UNKNOWN_STYLE", "unknown base style {0}");
    /**
     * A control family must be named.
     */
    public final LocalizedText THEME_PROBLEM_REQUIRED_FAMILY =
            new LocalizedText(this, "THEME_PROBLEM_REQUIRED_FAMILY", "an explicit control family is required");
    /**
     * Three placeholders: style, its family and the expected family.
     */
    public final LocalizedText THEME_PROBLEM_WRONG_STYLE_FAMILY =
            new LocalizedText(this, "THEME_PROBLEM_WRONG_STYLE_FAMILY", "the base style {0} is for {1}, not {2}");
    /**
     * {0} and {1} are the two styles in the loop.
     */
    public final LocalizedText THEME_PROBLEM_STYLE_CYCLE =
            new LocalizedText(this, "THEME_PROBLEM_STYLE_CYCLE", "style inheritance cycle: {0}, {1}");
    /**
     * The limit of 32 styles is written into the text, as with the theme depth message.
     */
    public final LocalizedText THEME_PROBLEM_STYLE_DEPTH =
            new LocalizedText(this, "THEME_PROBLEM_STYLE_DEPTH", "style inheritance exceeds 32 styles");
    /**
     * {0} is followed by a literal percent sign; filled copies the % unchanged because it only
     * acts on braces.
     */
    public final LocalizedText THEME_PROBLEM_ZOOM_OVERFLOW =
            new LocalizedText(this, "THEME_PROBLEM_ZOOM_OVERFLOW", "the value is too large at {0}% zoom");
    /**
     * Wraps another problem text: {0} is that text and {1} where it occurred.
     */
    public final LocalizedText THEME_PROBLEM_AT_LEVEL =
            new LocalizedText(this, "THEME_PROBLEM_AT_LEVEL", "{0} (in {1})");
    /**
     * Wraps another problem text with the zoom level in {1}.
     */
    public final LocalizedText THEME_PROBLEM_AT_ZOOM =
            new LocalizedText(this, "THEME_PROBLEM_AT_ZOOM", "{0} at {1}% zoom");
    /**
     * {0} is the list of steps in the loop.
     */
    public final LocalizedText THEME_PROBLEM_TOKEN_CYCLE =
            new LocalizedText(this, "THEME_PROBLEM_TOKEN_CYCLE", "token references go round in a circle: {0}");
    /**
     * One step of a token loop: {0} takes {1}.
     */
    public final LocalizedText THEME_PROBLEM_TOKEN_CYCLE_STEP =
            new LocalizedText(this, "THEME_PROBLEM_TOKEN_CYCLE_STEP", "{0} takes {1}");


    // Localized texts for the board games settings: each entry has a lookup key and its default text.
//==================================================================================================


    public final LocalizedString
    
    
        THEME_PROBLEM_TOKEN_CYCLE_STEPS =
            new LocalizedString(this,"THEME_PROBLEM_TOKEN_CYCLE_STEPS",
                  "{0}, {1}"),
        THEME_PROBLEM_UNKNOWN_TOKEN =
            new LocalizedString(this,"THEME_PROBLEM_UNKNOWN_TOKEN",
                  "unknown theme token"),
        THEME_PROBLEM_UNKNOWN_REFERENCE =
            new LocalizedString(this,"THEME_PROBLEM_UNKNOWN_REFERENCE",
                  "token(\"{0}\") names no theme token"),
        THEME_PROBLEM_SELF_REFERENCE =
            new LocalizedString(this,"THEME_PROBLEM_SELF_REFERENCE",
                  "token(\"{0}\") names the token it sets"),
        THEME_PROBLEM_REFERENCE_TYPE =
            new LocalizedString(this,"THEME_PROBLEM_REFERENCE_TYPE",
                  "{0} takes {1}, and {2} holds {3}"),
        THEME_PROBLEM_WASH_TOGETHER =
            new LocalizedString(this,"THEME_PROBLEM_WASH_TOGETHER",
                  "quiet-amount and strong-amount are set together"),
        THEME_PROBLEM_WASH_ORDER =
            new LocalizedString(this,"THEME_PROBLEM_WASH_ORDER",
                  "the strong amount must not be below the quiet amount"),
        THEME_PROBLEM_LIGHT_PREDECESSOR =
            new LocalizedString(this,"THEME_PROBLEM_LIGHT_PREDECESSOR",
                  "light-{0} needs light-{1} first"),
        THEME_PROBLEM_POSITIVE_VALUE =
            new LocalizedString(this,"THEME_PROBLEM_POSITIVE_VALUE",
                  "theme value '{0}' must be positive"),
        THEME_PROBLEM_NONNEGATIVE_VALUE =
            new LocalizedString(this,"THEME_PROBLEM_NONNEGATIVE_VALUE",
                  "theme value '{0}' must not be negative"),
        THEME_PROBLEM_MAXIMUM_VALUE =
            new LocalizedString(this,"THEME_PROBLEM_MAXIMUM_VALUE",
                  "theme value '{0}' must not exceed '{1}'"),
        THEME_PROBLEM_COLOR_KIND =
            new LocalizedString(this,"THEME_PROBLEM_COLOR_KIND",
                  "a colour"),
        THEME_PROBLEM_INTEGER_KIND =
            new LocalizedString(this,"THEME_PROBLEM_INTEGER_KIND",
                  "an integer"),
        THEME_PROBLEM_FONT_KIND =
            new LocalizedString(this,"THEME_PROBLEM_FONT_KIND",
                  "a font"),
        THEME_PROBLEM_MOTION_KIND =
            new LocalizedString(this,"THEME_PROBLEM_MOTION_KIND",
                  "the motion durations"),
        THEME_PROBLEM_WASH_KIND =
            new LocalizedString(this,"THEME_PROBLEM_WASH_KIND",
                  "a tone wash"),
        THEME_PROBLEM_RECORD_KIND =
            new LocalizedString(this,"THEME_PROBLEM_RECORD_KIND",
                  "the {0} record"),
        THEME_PROBLEM_PROBLEM_LINE =
            new LocalizedString(this,"THEME_PROBLEM_PROBLEM_LINE",
                  "line {0},"),
        THEME_PROBLEM_ONE_MORE =
            new LocalizedString(this,"THEME_PROBLEM_ONE_MORE",
                  "1 more problem."),
        THEME_PROBLEM_MANY_MORE =
            new LocalizedString(this,"THEME_PROBLEM_MANY_MORE",
                  "{0} more problems."),
        THEME_PROBLEM_OVERLAY_CONTEXT =
            new LocalizedString(this,"THEME_PROBLEM_OVERLAY_CONTEXT",
                  "(laid over the {1} {2} {3} theme at {4} % zoom)"),
        THEME_PROBLEM_INTEGER_OVERFLOW =
            new LocalizedString(this,"THEME_PROBLEM_INTEGER_OVERFLOW",
                  "integer overflow"),
        THEME_PROBLEM_INPUT_TOO_LONG =
            new LocalizedString(this,"THEME_PROBLEM_INPUT_TOO_LONG",
                  "document exceeds the maximum character length of {0}"),
        THEME_PROBLEM_ASSIGNMENT_EQUALS =
            new LocalizedString(this,"THEME_PROBLEM_ASSIGNMENT_EQUALS",
                  "expected '=' between a dotted key and value"),
        THEME_PROBLEM_ASSIGNMENT_VALUE =
            new LocalizedString(this,"THEME_PROBLEM_ASSIGNMENT_VALUE",
                  "expected a value after '='"),
        THEME_PROBLEM_REFERENCE_STRING =
            new LocalizedString(this,"THEME_PROBLEM_REFERENCE_STRING",
                  "reference argument must be a JSON string"),
        THEME_PROBLEM_KEY_TRAILING_DOT =
            new LocalizedString(this,"THEME_PROBLEM_KEY_TRAILING_DOT",
                  "key must not end with '.'"),
        THEME_PROBLEM_KEY_UNTERMINATED_QUOTE =
            new LocalizedString(this,"THEME_PROBLEM_KEY_UNTERMINATED_QUOTE",
                  "quoted key segment is unterminated"),
        THEME_PROBLEM_KEY_QUOTED_STRING =
            new LocalizedString(this,"THEME_PROBLEM_KEY_QUOTED_STRING",
                  "quoted key segment must be a string"),
        THEME_PROBLEM_KEY_UNQUOTED_CHARACTERS =
            new LocalizedString(this,"THEME_PROBLEM_KEY_UNQUOTED_CHARACTERS",
                  "unquoted key segments must start with a letter or '_' and contain only letters, digits, '_' or '-'"),
        THEME_PROBLEM_KEY_TOO_DEEP =
            new LocalizedString(this,"THEME_PROBLEM_KEY_TOO_DEEP",
                  "key path exceeds the maximum depth of {0}"),
        THEME_PROBLEM_KEY_SEPARATOR =
            new LocalizedString(this,"THEME_PROBLEM_KEY_SEPARATOR",
                  "expected '.' between key segments"),
        THEME_PROBLEM_KEY_EMPTY =
            new LocalizedString(this,"THEME_PROBLEM_KEY_EMPTY",
                  "key must not be empty"),
        THEME_PROBLEM_KEY_PARENT_VALUE =
            new LocalizedString(this,"THEME_PROBLEM_KEY_PARENT_VALUE",
                  "parent path is already a value"),
        THEME_PROBLEM_KEY_DUPLICATE =
            new LocalizedString(this,"THEME_PROBLEM_KEY_DUPLICATE",
                  "duplicate dotted key"),
        THEME_PROBLEM_VALUE_TOO_DEEP =
            new LocalizedString(this,"THEME_PROBLEM_VALUE_TOO_DEEP",
                  "value nesting exceeds the maximum depth of {0}"),
        THEME_PROBLEM_VALUE_EXPECTED =
            new LocalizedString(this,"THEME_PROBLEM_VALUE_EXPECTED",
                  "expected a JSON value"),
        THEME_PROBLEM_VALUE_KIND_EXPECTED =
            new LocalizedString(this,"THEME_PROBLEM_VALUE_KIND_EXPECTED",
                  "expected an object, array, string, number, boolean, or null"),
        THEME_PROBLEM_OBJECT_KEY =
            new LocalizedString(this,"THEME_PROBLEM_OBJECT_KEY",
                  "expected a quoted object member name"),
        THEME_PROBLEM_OBJECT_COLON =
            new LocalizedString(this,"THEME_PROBLEM_OBJECT_COLON",
                  "expected ':' after object member name"),
        THEME_PROBLEM_OBJECT_DUPLICATE =
            new LocalizedString(this,"THEME_PROBLEM_OBJECT_DUPLICATE",
                  "duplicate object member"),
        THEME_PROBLEM_OBJECT_SEPARATOR =
            new LocalizedString(this,"THEME_PROBLEM_OBJECT_SEPARATOR",
                  "expected ',' or '}' after object member"),
        THEME_PROBLEM_ARRAY_SEPARATOR =
            new LocalizedString(this,"THEME_PROBLEM_ARRAY_SEPARATOR",
                  "expected ',' or ']' after array element"),
        THEME_PROBLEM_NUMBER_INCOMPLETE =
            new LocalizedString(this,"THEME_PROBLEM_NUMBER_INCOMPLETE",
                  "incomplete number"),
        THEME_PROBLEM_NUMBER_LEADING_ZERO =
            new LocalizedString(this,"THEME_PROBLEM_NUMBER_LEADING_ZERO",
                  "leading zero is not allowed"),
        THEME_PROBLEM_NUMBER_INTEGER_DIGIT =
            new LocalizedString(this,"THEME_PROBLEM_NUMBER_INTEGER_DIGIT",
                  "expected an integer digit"),
        THEME_PROBLEM_NUMBER_FRACTION_DIGIT =
            new LocalizedString(this,"THEME_PROBLEM_NUMBER_FRACTION_DIGIT",
                  "expected a fractional digit"),
        THEME_PROBLEM_NUMBER_EXPONENT_DIGIT =
            new LocalizedString(this,"THEME_PROBLEM_NUMBER_EXPONENT_DIGIT",
                  "expected an exponent digit"),
        THEME_PROBLEM_NUMBER_TOO_LONG =
            new LocalizedString(this,"THEME_PROBLEM_NUMBER_TOO_LONG",
                  "number token exceeds the maximum component length of {0}"),
        THEME_PROBLEM_NUMBER_INVALID =
            new LocalizedString(this,"THEME_PROBLEM_NUMBER_INVALID",
                  "invalid number"),
        THEME_PROBLEM_NUMBER_CANONICAL_LIMIT =
            new LocalizedString(this,"THEME_PROBLEM_NUMBER_CANONICAL_LIMIT",
                  "number exceeds the canonical component length limit"),
        THEME_PROBLEM_STRING_EXPECTED =
            new LocalizedString(this,"THEME_PROBLEM_STRING_EXPECTED",
                  "expected string"),
        THEME_PROBLEM_STRING_UNICODE =
            new LocalizedString(this,"THEME_PROBLEM_STRING_UNICODE",
                  "string must contain only paired Unicode scalar sequences"),
        THEME_PROBLEM_STRING_CONTROL =
            new LocalizedString(this,"THEME_PROBLEM_STRING_CONTROL",
                  "unescaped control character in string"),
        THEME_PROBLEM_STRING_ESCAPE_INCOMPLETE =
            new LocalizedString(this,"THEME_PROBLEM_STRING_ESCAPE_INCOMPLETE",
                  "incomplete string escape"),
        THEME_PROBLEM_STRING_ESCAPE_UNSUPPORTED =
            new LocalizedString(this,"THEME_PROBLEM_STRING_ESCAPE_UNSUPPORTED",
                  "unsupported string escape"),
        THEME_PROBLEM_STRING_UNTERMINATED =
            new LocalizedString(this,"THEME_PROBLEM_STRING_UNTERMINATED",
                  "unterminated string"),
        THEME_PROBLEM_UNICODE_ESCAPE_INCOMPLETE =
            new LocalizedString(this,"THEME_PROBLEM_UNICODE_ESCAPE_INCOMPLETE",
                  "incomplete Unicode escape"),
        THEME_PROBLEM_UNICODE_ESCAPE_HEXADECIMAL =
            new LocalizedString(this,"THEME_PROBLEM_UNICODE_ESCAPE_HEXADECIMAL",
                  "invalid hexadecimal digit in Unicode escape"),
        THEME_PROBLEM_LITERAL_INVALID =
            new LocalizedString(this,"THEME_PROBLEM_LITERAL_INVALID",
                  "invalid literal"),
        THEME_PROBLEM_VALUE_TRAILING_CONTENT =
            new LocalizedString(this,"THEME_PROBLEM_VALUE_TRAILING_CONTENT",
                  "unexpected content after JSON value"),
        THEME_PROBLEM_FILE_TOO_LARGE =
            new LocalizedString(this,"THEME_PROBLEM_FILE_TOO_LARGE",
                  "The file is larger than {0} KiB."),
        THEME_PROBLEM_FILE_NOT_TEXT =
            new LocalizedString(this,"THEME_PROBLEM_FILE_NOT_TEXT",
                  "The file is not UTF-8 text."),
        THEME_PROBLEM_FILE_UNREADABLE =
            new LocalizedString(this,"THEME_PROBLEM_FILE_UNREADABLE",
                  "The file cannot be read: {0}"),
        THEME_PROBLEM_PRESET_INTRO =
            new LocalizedString(this,"THEME_PROBLEM_PRESET_INTRO",
                  "The appearance \"{0}\" is shown without {1}, because that file could not be used:"),
        THEME_PROBLEM_PRESET_NEXT_STEP =
            new LocalizedString(this,"THEME_PROBLEM_PRESET_NEXT_STEP",
                  "Correct the file, or delete it; it is read when the program starts and when the appearance is chosen."),
        THEME_PROBLEM_MOVE_CHIP_CONTRAST =
            new LocalizedString(this,"THEME_PROBLEM_MOVE_CHIP_CONTRAST",
                  "These table colours cannot produce a readable dubious move chip. Choose more contrasting text and selection colours."),
        THEME_FILE_NOT_USED =
            new LocalizedString(this,"THEME_FILE_NOT_USED",
                  "The appearance \"{0}\" is shown without {1}, because that file could not be used:"),
        THEME_FILE_TOO_LARGE =
            new LocalizedString(this,"THEME_FILE_TOO_LARGE",
                  "The file is larger than {0} KB."),
        THEME_FILE_NOT_TEXT =
            new LocalizedString(this,"THEME_FILE_NOT_TEXT",
                  "The file is not UTF-8 text."),
        THEME_FILE_UNREADABLE =
            new LocalizedString(this,"THEME_FILE_UNREADABLE",
                  "The file could not be read: {0}"),
        THEME_FILE_PROBLEM_LINE =
            new LocalizedString(this,"THEME_FILE_PROBLEM_LINE",
                  "line {0}"),
        THEME_FILE_MORE_PROBLEMS =
            new LocalizedString(this,"THEME_FILE_MORE_PROBLEMS",
                  "Problems not listed here: {0}."),
        THEME_FILE_LAID_OVER_DARK =
            new LocalizedString(this,"THEME_FILE_LAID_OVER_DARK",
                  "(laid over the dark {0} {1} theme at {2} % zoom)"),
        THEME_FILE_LAID_OVER_LIGHT =
            new LocalizedString(this,"THEME_FILE_LAID_OVER_LIGHT",
                  "(laid over the light {0} {1} theme at {2} % zoom)"),
        THEME_FILE_NEXT_STEP =
            new LocalizedString(this,"THEME_FILE_NEXT_STEP",
                  "Correct the file, or delete it; it is read when the program starts and when the appearance is chosen."),
        APPEARANCE_COLOUR_AURORA =
            new LocalizedString(this,"APPEARANCE_COLOUR_AURORA",
                  "Aurora"),
        TOOLBAR =
            new LocalizedString(this,"TOOLBAR",
                  "Toolbar"),
        SELECT_A_NEW_BOARD_BY_CLICKING_BELOW =
            new LocalizedString(this,"SELECT_A_NEW_BOARD_BY_CLICKING_BELOW",
                  "Select a new board by click on one of the available boards below"),
        SELECT_A_NEW_SET_OF_ICONS_BY_CLICKING_BELOW =
            new LocalizedString(this,"SELECT_A_NEW_SET_OF_ICONS_BY_CLICKING_BELOW",
                 "Select a new set of icons by clicking below"),
        SELECT_A_NEW_TOOLBAR_BY_CLICKING_BELOW =
            new LocalizedString(this,"SELECT_A_NEW_TOOLBAR_BY_CLICKING_BELOW",
                  "Select a new toolbar by clicking below"),
        CHOOSE_COLOUR =
            new LocalizedString(this,"CHOOSE_COLOUR",
                  "Choose colour"),
        TEXT_COLOUR =
            new LocalizedString(this,"TEXT_COLOUR",
                  "Text Colour"),
        FONT =
            new LocalizedString(this,"FONT",
                  "Font"),
        BOLD =
            new LocalizedString(this,"BOLD",
                  "Bold"),
        ITALIC =
            new LocalizedString(this,"ITALIC",
                  "Italic"),
        GRAPHIC_SIZES =
            new LocalizedString(this,"GRAPHIC_SIZES",
                  "Graphic Sizes"),
        GRAPHIC_SIZES_TOOLTIP =
            new LocalizedString(this,"GRAPHIC_SIZES_TOOLTIP",
                  "How big the toolbar icons, Game Theory icons and status bar are next to the text. Interface scale enlarges everything, these included."),
        UI_SCALE_RESTART_HINT =
            new LocalizedString(this,"UI_SCALE_RESTART_HINT",
                  "The new interface scale takes effect the next time you start the program."),
        DEFAULT_WINDOWS =
            new LocalizedString(this,"DEFAULT_WINDOWS",
                  "Default windows");


//==================================================================================================


    // Localized messages that explain why a command, dialog or panel is currently disabled.
  public final LocalizedText COMMAND_DISABLED_COMPUTER_MOVING = new LocalizedText(this, "COMMAND_DISABLED_COMPUTER_MOVING",
      "The computer is choosing its move: available once it has moved, or once you stop it.");
  /**
   * The disabled-reason messages follow; each names why something is unavailable and, in most
   * cases, what makes it available again.
   */
  public final LocalizedText COMMAND_DISABLED_PROTECTED_COLLECTION = new LocalizedText(this, "COMMAND_DISABLED_PROTECTED_COLLECTION",
      "This collection is protected: its games cannot be changed, copied or saved. Open another collection to do so.");
  /**
   * Puzzle mode blocks the command.
   */
  public final LocalizedText COMMAND_DISABLED_PUZZLE_MODE = new LocalizedText(this, "COMMAND_DISABLED_PUZZLE_MODE",
      "Not available while you solve puzzles: choose another mode to use it.");
  /**
   * An online game cannot be changed.
   */
  public final LocalizedText COMMAND_DISABLED_ONLINE_GAME = new LocalizedText(this, "COMMAND_DISABLED_ONLINE_GAME",
      "This online game cannot be changed: choose another game or mode.");
  /**
   * The online game allows no assistance.
   */
  public final LocalizedText COMMAND_DISABLED_NO_ASSISTANCE = new LocalizedText(this, "COMMAND_DISABLED_NO_ASSISTANCE",
      "This online game allows no assistance: available in another game or mode.");
  /**
   * Not part of the free edition.
   */
  public final LocalizedText COMMAND_DISABLED_FREE_EDITION = new LocalizedText(this, "COMMAND_DISABLED_FREE_EDITION",
      "Not part of the free edition: purchase to unlock it.");
  /**
   * Engine not ready yet.
   */
  public final LocalizedText COMMAND_DISABLED_ENGINE_NOT_READY = new LocalizedText(this, "COMMAND_DISABLED_ENGINE_NOT_READY",
      "The engine is not ready: available once it has started.");
  /**
   * No endgame database exists for this game.
   */
  public final LocalizedText COMMAND_DISABLED_NO_ENDGAME_DATABASE = new LocalizedText(this, "COMMAND_DISABLED_NO_ENDGAME_DATABASE",
      "This game has no endgame database to download.");
  /**
   * No endgame drills for this game.
   */
  public final LocalizedText COMMAND_DISABLED_NO_ENDGAME_DRILLS = new LocalizedText(this, "COMMAND_DISABLED_NO_ENDGAME_DRILLS",
      "This game has no endgame drills.");
  /**
   * Drills need a chosen database.
   */
  public final LocalizedText COMMAND_DISABLED_CHOOSE_ENDGAME_DATABASE = new LocalizedText(this, "COMMAND_DISABLED_CHOOSE_ENDGAME_DATABASE",
      "Endgame drills need an endgame database: choose one in Settings.");
  /**
   * No server connection.
   */
  public final LocalizedText COMMAND_DISABLED_NOT_CONNECTED = new LocalizedText(this, "COMMAND_DISABLED_NOT_CONNECTED",
      "Not connected to the server: check your internet connection, then start the program again.");
  /**
   * Startup did not finish.
   */
  public final LocalizedText COMMAND_DISABLED_STARTUP_UNFINISHED = new LocalizedText(this, "COMMAND_DISABLED_STARTUP_UNFINISHED",
      "The program did not finish starting: start it again to use this.");
  /**
   * Lists the characters a variant name may not hold, including an escaped double quote.
   */
  public final LocalizedText DIALOG_DISABLED_VARIANT_NAME = new LocalizedText(this, "DIALOG_DISABLED_VARIANT_NAME",
      "Type a name that no other variant has, without ( ) } \" or |.");
  /**
   * Dialog disabled until an answer is chosen.
   */
  public final LocalizedText DIALOG_DISABLED_POLL_ANSWER = new LocalizedText(this, "DIALOG_DISABLED_POLL_ANSWER",
      "Choose an answer to vote.");
  /**
   * Waiting for the new shortcut keys.
   */
  public final LocalizedText DIALOG_DISABLED_SHORTCUT = new LocalizedText(this, "DIALOG_DISABLED_SHORTCUT",
      "Press the keys of the new shortcut first.");
  /**
   * The progress window closes by itself.
   */
  public final LocalizedText DIALOG_DISABLED_PROGRESS = new LocalizedText(this, "DIALOG_DISABLED_PROGRESS",
      "The window closes by itself once the task has finished.");
  /**
   * At least one tablebase group must be ticked.
   */
  public final LocalizedText DIALOG_DISABLED_TABLEBASES = new LocalizedText(this, "DIALOG_DISABLED_TABLEBASES",
      "Tick at least one group of tablebases to download.");
  /**
   * A download folder is needed.
   */
  public final LocalizedText DIALOG_DISABLED_TABLEBASE_FOLDER = new LocalizedText(this, "DIALOG_DISABLED_TABLEBASE_FOLDER",
      "Type or choose the full path of a folder to download into.");
  /**
   * The brackets listed here are the same ones named by
   * WARNING_ANNOTATION_CONTAINS_ILLEGAL_CHARACTERS.
   */
  public final LocalizedText DIALOG_DISABLED_ANNOTATION = new LocalizedText(this, "DIALOG_DISABLED_ANNOTATION",
      "Remove the brackets and parentheses: an annotation cannot hold [ ] ( ).");
  /**
   * The settings edit can no longer be saved.
   */
  public final LocalizedText DIALOG_DISABLED_SETTINGS_STALE = new LocalizedText(this, "DIALOG_DISABLED_SETTINGS_STALE",
      "This edit can no longer be saved, as the line under the pages says: close the window, then open Settings again.");
  /**
   * Engine setup window already open.
   */
  public final LocalizedText DIALOG_DISABLED_ENGINE_SETUP_OPEN = new LocalizedText(this, "DIALOG_DISABLED_ENGINE_SETUP_OPEN",
      "Engine Setup is open: close it first.");
  /**
   * Engine options still arriving.
   */
  public final LocalizedText DIALOG_DISABLED_ENGINE_OPTIONS = new LocalizedText(this, "DIALOG_DISABLED_ENGINE_OPTIONS",
      "The engine's options are being read: available once they have arrived.");
  /**
   * Engine taking new options.
   */
  public final LocalizedText DIALOG_DISABLED_ENGINE_HANDOVER = new LocalizedText(this, "DIALOG_DISABLED_ENGINE_HANDOVER",
      "The engine is taking the new options: available once it has.");
  /**
   * Disk factor applies only to the program's own endgame database.
   */
  public final LocalizedText DIALOG_DISABLED_DISK_FACTOR = new LocalizedText(this, "DIALOG_DISABLED_DISK_FACTOR",
      "Only the program's own endgame database uses this, and it is not in use.");
  /**
   * Engines being checked.
   */
  public final LocalizedText DIALOG_DISABLED_ENGINES_WORKING = new LocalizedText(this, "DIALOG_DISABLED_ENGINES_WORKING",
      "The engines are being checked: available once that has finished.");
  /**
   * No engine selected.
   */
  public final LocalizedText DIALOG_DISABLED_SELECT_ENGINE = new LocalizedText(this, "DIALOG_DISABLED_SELECT_ENGINE",
      "Select an engine in the list first.");
  /**
   * Engine setup changed in another window.
   */
  public final LocalizedText DIALOG_DISABLED_ENGINES_STALE = new LocalizedText(this, "DIALOG_DISABLED_ENGINES_STALE",
      "The engine setup changed in another window: press Cancel, then open it again.");
  /**
   * Engine program not yet chosen.
   */
  public final LocalizedText DIALOG_DISABLED_ENGINE_PROGRAM = new LocalizedText(this, "DIALOG_DISABLED_ENGINE_PROGRAM",
      "Choose the engine's program first: OK takes it once the engine has named itself.");
  /**
   * Engine not yet named.
   */
  public final LocalizedText DIALOG_DISABLED_ENGINE_ASKED = new LocalizedText(this, "DIALOG_DISABLED_ENGINE_ASKED",
      "The engine is being asked its name: available once it has answered.");
  /**
   * Feedback being sent.
   */
  public final LocalizedText DIALOG_DISABLED_FEEDBACK_SENDING = new LocalizedText(this, "DIALOG_DISABLED_FEEDBACK_SENDING",
      "Your feedback is being sent: wait until it has gone through.");
  /**
   * No attachment selected.
   */
  public final LocalizedText DIALOG_DISABLED_SELECT_ATTACHMENT = new LocalizedText(this, "DIALOG_DISABLED_SELECT_ATTACHMENT",
      "Select an attachment in the list first.");
  /**
   * Attachment limit reached.
   */
  public final LocalizedText DIALOG_DISABLED_ATTACHMENTS_FULL = new LocalizedText(this, "DIALOG_DISABLED_ATTACHMENTS_FULL",
      "As many files are attached as a message takes: remove one to add another.");
  /**
   * Inbox waiting for the server.
   */
  public final LocalizedText INBOX_DISABLED_WORKING = new LocalizedText(this, "INBOX_DISABLED_WORKING",
      "The Inbox is waiting for the server: available once it has answered.");
  /**
   * Inbox question unanswered.
   */
  public final LocalizedText INBOX_DISABLED_QUESTION = new LocalizedText(this, "INBOX_DISABLED_QUESTION",
      "Answer the Inbox's question with Yes or No first.");
  /**
   * Cannot write in this conversation.
   */
  public final LocalizedText INBOX_DISABLED_CANNOT_SEND = new LocalizedText(this, "INBOX_DISABLED_CANNOT_SEND",
      "You cannot write here: you have left this conversation, or this device holds no chat key for your account; sign in again to restore chat here.");
  /**
   * Another window waits for an answer.
   */
  public final LocalizedText DIALOG_DISABLED_WINDOW_OPEN = new LocalizedText(this, "DIALOG_DISABLED_WINDOW_OPEN",
      "Another window waits for an answer: answer or close it first.");
  /**
   * Organizer needs a selected game.
   */
  public final LocalizedText ORGANIZER_DISABLED_SELECT_GAME = new LocalizedText(this, "ORGANIZER_DISABLED_SELECT_GAME",
      "Select a game first.");
  /**
   * A collection keeps at least one game.
   */
  public final LocalizedText ORGANIZER_DISABLED_ALL_SELECTED = new LocalizedText(this, "ORGANIZER_DISABLED_ALL_SELECTED",
      "A collection keeps at least one game: leave one unselected to delete the others.");
  /**
   * Merging needs two or more games.
   */
  public final LocalizedText ORGANIZER_DISABLED_MERGE = new LocalizedText(this, "ORGANIZER_DISABLED_MERGE",
      "Select two or more games to merge them.");
  /**
   * Moving needs neighbouring games.
   */
  public final LocalizedText ORGANIZER_DISABLED_MOVE = new LocalizedText(this, "ORGANIZER_DISABLED_MOVE",
      "Select games that stand next to each other to move them.");
  /**
   * A tournament table needs match games.
   */
  public final LocalizedText ORGANIZER_DISABLED_NO_MATCH_GAMES = new LocalizedText(this, "ORGANIZER_DISABLED_NO_MATCH_GAMES",
      "No match games are shown, and a tournament table needs some.");
  /**
   * The main line cannot be renamed, deleted or swapped.
   */
  public final LocalizedText ORGANIZER_DISABLED_MAIN_LINE = new LocalizedText(this, "ORGANIZER_DISABLED_MAIN_LINE",
      "The main line cannot be renamed, deleted or swapped: select another variant.");
  /**
   * Three analysis-clearing reasons follow: this game, the selection and the whole collection.
   */
  public final LocalizedText ORGANIZER_DISABLED_NO_ANALYSIS = new LocalizedText(this, "ORGANIZER_DISABLED_NO_ANALYSIS",
      "This game has no analysis to clear.");
  public final LocalizedText ORGANIZER_DISABLED_NO_SELECTED_ANALYSIS = new LocalizedText(this, "ORGANIZER_DISABLED_NO_SELECTED_ANALYSIS",
      "None of the selected games has analysis to clear.");
  public final LocalizedText ORGANIZER_DISABLED_NO_COLLECTION_ANALYSIS = new LocalizedText(this, "ORGANIZER_DISABLED_NO_COLLECTION_ANALYSIS",
      "No game in this collection has analysis to clear.");
  /**
   * Player list still loading.
   */
  public final LocalizedText PLAYER_EXPLORER_DISABLED_LOADING = new LocalizedText(this, "PLAYER_EXPLORER_DISABLED_LOADING",
      "The players are being read: available once they have loaded.");
  /**
   * No saved search chosen.
   */
  public final LocalizedText SEARCH_DISABLED_CHOOSE_SAVED = new LocalizedText(this, "SEARCH_DISABLED_CHOOSE_SAVED",
      "Choose a saved search in the list first.");

  /**
   * A game needs two moves or more to guess.
   */
  public final LocalizedText ORGANIZER_DISABLED_GUESS_SHORT = new LocalizedText(this, "ORGANIZER_DISABLED_GUESS_SHORT",
      "This game has too few moves to guess: select one with two moves or more.");
  /**
   * The tournament field cannot be changed here.
   */
  public final LocalizedText ORGANIZER_DISABLED_TOURNAMENT_FIELD = new LocalizedText(this, "ORGANIZER_DISABLED_TOURNAMENT_FIELD",
      "A tournament is only shown here: choose another field to change.");
  /**
   * Trainer reasons follow.
   */
  public final LocalizedText TRAINER_DISABLED_GUESS_FIRST = new LocalizedText(this, "TRAINER_DISABLED_GUESS_FIRST",
      "Play your move on the board, or press Skip, first.");
  public final LocalizedText TRAINER_DISABLED_REVEALED = new LocalizedText(this, "TRAINER_DISABLED_REVEALED",
      "The answer is shown: press Next to go on.");
  public final LocalizedText TRAINER_DISABLED_CHOOSE = new LocalizedText(this, "TRAINER_DISABLED_CHOOSE",
      "Choose one of the possible moves first.");
  public final LocalizedText TRAINER_DISABLED_FINISHED = new LocalizedText(this, "TRAINER_DISABLED_FINISHED",
      "The training is finished: nothing is left to play.");
  /**
   * First and last of a sequence.
   */
  public final LocalizedText TRAINER_DISABLED_FIRST = new LocalizedText(this, "TRAINER_DISABLED_FIRST",
      "This is the first one: there is none before it.");
  public final LocalizedText TRAINER_DISABLED_LAST = new LocalizedText(this, "TRAINER_DISABLED_LAST",
      "This is the last one: there is none after it.");
  /**
   * No better move known.
   */
  public final LocalizedText TRAINER_DISABLED_NO_BEST = new LocalizedText(this, "TRAINER_DISABLED_NO_BEST",
      "No better move is known for this one.");
  /**
   * The other side is moving.
   */
  public final LocalizedText TRAINER_DISABLED_DEFENDER = new LocalizedText(this, "TRAINER_DISABLED_DEFENDER",
      "The other side is moving: available once it has moved.");
  /**
   * The drill position is finished.
   */
  public final LocalizedText TRAINER_DISABLED_POSITION_ENDED = new LocalizedText(this, "TRAINER_DISABLED_POSITION_ENDED",
      "This position is finished: press New Position for another.");
  /**
   * No review schedule kept.
   */
  public final LocalizedText REPERTOIRE_DISABLED_NO_REVIEWS = new LocalizedText(this, "REPERTOIRE_DISABLED_NO_REVIEWS",
      "No review schedule is kept for this repertoire, so every line is drilled.");
  /**
   * Insights reasons follow.
   */
  public final LocalizedText MY_INSIGHTS_DISABLED_READING = new LocalizedText(this, "MY_INSIGHTS_DISABLED_READING",
      "Your games are being read: available once that has finished.");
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
  /**
   * Game review needs a ticked game with blunders.
   */
  public final LocalizedText GAME_REVIEW_DISABLED_TICK = new LocalizedText(this, "GAME_REVIEW_DISABLED_TICK",
      "Tick a game with blunders first.");
  /**
   * New game dialog reasons.
   */
  public final LocalizedText NEW_GAME_DISABLED_RANDOM = new LocalizedText(this, "NEW_GAME_DISABLED_RANDOM",
      "Only a start from a list of openings can be drawn at random: choose one of those.");
  public final LocalizedText NEW_GAME_DISABLED_CHOOSE_START = new LocalizedText(this, "NEW_GAME_DISABLED_CHOOSE_START",
      "Choose this kind of start first.");
  public final LocalizedText NEW_GAME_DISABLED_RANDOM_TICKED = new LocalizedText(this, "NEW_GAME_DISABLED_RANDOM_TICKED",
      "Random is ticked, so the opening is drawn for you: untick it to choose one.");
  /**
   * Annotation reasons follow.
   */
  public final LocalizedText ANNOTATIONS_DISABLED_SIGN_IN = new LocalizedText(this, "ANNOTATIONS_DISABLED_SIGN_IN",
      "Sign in to add annotations and vote on them.");
  public final LocalizedText ANNOTATIONS_DISABLED_WORKING = new LocalizedText(this, "ANNOTATIONS_DISABLED_WORKING",
      "Waiting for the server: available once it has answered.");
  public final LocalizedText ANNOTATIONS_DISABLED_LOADING = new LocalizedText(this, "ANNOTATIONS_DISABLED_LOADING",
      "The annotations are being read: available once they have loaded.");
  public final LocalizedText ANNOTATIONS_DISABLED_NONE_SHOWN = new LocalizedText(this, "ANNOTATIONS_DISABLED_NONE_SHOWN",
      "No annotation is shown here to vote on.");
  /**
   * Game review list is empty.
   */
  public final LocalizedText GAME_REVIEW_DISABLED_NO_GAMES = new LocalizedText(this, "GAME_REVIEW_DISABLED_NO_GAMES",
      "No game is listed here.");
  /**
   * A trainer step is under way.
   */
  public final LocalizedText TRAINER_DISABLED_WORKING = new LocalizedText(this, "TRAINER_DISABLED_WORKING",
      "A step is under way: available once it has finished.");
  /**
   * Board reasons follow: display-only, line ended and preview.
   */
  public final LocalizedText BOARD_DISABLED_DISPLAY = new LocalizedText(this, "BOARD_DISABLED_DISPLAY",
      "This board only shows the position: it takes no move.");
  public final LocalizedText BOARD_DISABLED_LINE_ENDED = new LocalizedText(this, "BOARD_DISABLED_LINE_ENDED",
      "This line has ended: press Restart line or Next line to go on.");
  public final LocalizedText BOARD_DISABLED_PREVIEW = new LocalizedText(this, "BOARD_DISABLED_PREVIEW",
      "The board shows the line you point at: it takes moves again once you move away.");
  /**
   * None of the ticked games has blunders.
   */
  public final LocalizedText GAME_REVIEW_DISABLED_NO_BLUNDERS = new LocalizedText(this, "GAME_REVIEW_DISABLED_NO_BLUNDERS",
      "None of the ticked games has blunders: analyse them, or tick others.");
  /**
   * No mistakes listed.
   */
  public final LocalizedText MY_INSIGHTS_DISABLED_NO_MISTAKES = new LocalizedText(this, "MY_INSIGHTS_DISABLED_NO_MISTAKES",
      "No mistakes are listed to train on.");
  /**
   * Game Theory reasons follow.
   */
  public final LocalizedText GAME_THEORY_DISABLED_NO_BOOK = new LocalizedText(this, "GAME_THEORY_DISABLED_NO_BOOK",
      "The opening book is not available: install the game's content to use this.");
  public final LocalizedText GAME_THEORY_DISABLED_LOADING = new LocalizedText(this, "GAME_THEORY_DISABLED_LOADING",
      "The opening book is being read: available once it has loaded.");
  public final LocalizedText GAME_THEORY_DISABLED_NO_USER_BOOK = new LocalizedText(this, "GAME_THEORY_DISABLED_NO_USER_BOOK",
      "Your own book is not available for this game.");
  /**
   * Annotation too long to edit.
   */
  public final LocalizedText GAME_THEORY_DISABLED_TOO_LONG = new LocalizedText(this, "GAME_THEORY_DISABLED_TOO_LONG",
      "This annotation is too long to edit here.");


    /**
     * Sign-in needed for corrections, annotations and votes.
     */
    public final LocalizedText GAME_THEORY_DISABLED_SIGN_IN
            = new LocalizedText(this, "GAME_THEORY_DISABLED_SIGN_IN",
            "Sign in to send corrections and annotations, and to vote.");
    /**
     * No published play known.
     */
    public final LocalizedText GAME_THEORY_DISABLED_NO_PUBLISHED
            = new LocalizedText(this, "GAME_THEORY_DISABLED_NO_PUBLISHED",
            "No published play is known for this position.");
    /**
     * No user annotation written.
     */
    public final LocalizedText GAME_THEORY_DISABLED_NO_USER_ANNOTATION
            = new LocalizedText(this, "GAME_THEORY_DISABLED_NO_USER_ANNOTATION",
            "You have written no annotation for this position.");
    /**
     * No community annotation.
     */
    public final LocalizedText GAME_THEORY_DISABLED_NO_COMMUNITY
            = new LocalizedText(this, "GAME_THEORY_DISABLED_NO_COMMUNITY",
            "No community annotation exists for this position.");
    /**
     * Archive reasons follow.
     */
    public final LocalizedText ARCHIVE_DISABLED_LOADING
            = new LocalizedText(this, "ARCHIVE_DISABLED_LOADING",
            "The archive is being read: available once it has loaded.");
    public final LocalizedText ARCHIVE_DISABLED_WORKING
            = new LocalizedText(this, "ARCHIVE_DISABLED_WORKING",
            "The archive is answering a request: available once it has.");
    public final LocalizedText ARCHIVE_DISABLED_SELECT_MOVE
            = new LocalizedText(this, "ARCHIVE_DISABLED_SELECT_MOVE",
            "Select a move that can be played on the board first.");
    /**
     * No player selected.
     */
    public final LocalizedText ARCHIVE_DISABLED_SELECT_PLAYER
            = new LocalizedText(this, "ARCHIVE_DISABLED_SELECT_PLAYER",
            "Select a player first.");
    /**
     * No archive game selected.
     */
    public final LocalizedText ARCHIVE_DISABLED_SELECT_GAME
            = new LocalizedText(this, "ARCHIVE_DISABLED_SELECT_GAME",
            "Select a game in the archive first.");
    /**
     * Online reasons follow: watching, rematch, chat, seats, lists and friends.
     */
    public final LocalizedText ONLINE_DISABLED_WATCHING
            = new LocalizedText(this, "ONLINE_DISABLED_WATCHING",
            "You are watching this game: only its players can do this.");
    /**
     * Rematch already requested.
     */
    public final LocalizedText ONLINE_DISABLED_REMATCH_ASKED
            = new LocalizedText(this, "ONLINE_DISABLED_REMATCH_ASKED",
            "You have asked for a rematch: wait for the other player's answer.");
    /**
     * Watchers cannot write in a game's chat.
     */
    public final LocalizedText ONLINE_DISABLED_CHAT_WATCHING
            = new LocalizedText(this, "ONLINE_DISABLED_CHAT_WATCHING",
            "You are watching this game: only its players write in its chat.");
    /**
     * No chat key on this device.
     */
    public final LocalizedText ONLINE_DISABLED_CHAT_NO_KEY
            = new LocalizedText(this, "ONLINE_DISABLED_CHAT_NO_KEY",
            "This device holds no chat key for your account: sign in again to write in the chat.");
    /**
     * Broadcast tables take no seated players.
     */
    public final LocalizedText ONLINE_DISABLED_BROADCAST_SEAT
            = new LocalizedText(this, "ONLINE_DISABLED_BROADCAST_SEAT",
            "This table shows a tournament played elsewhere: its seats take no one.");
    /**
     * Already seated.
     */
    public final LocalizedText ONLINE_DISABLED_SEATED_ALREADY
            = new LocalizedText(this, "ONLINE_DISABLED_SEATED_ALREADY",
            "You already sit at this table.");
    /**
     * Seats close when the game starts.
     */
    public final LocalizedText ONLINE_DISABLED_SEATS_CLOSED
            = new LocalizedText(this, "ONLINE_DISABLED_SEATS_CLOSED",
            "Seats can be taken only before the game starts.");
    /**
     * The list already shown.
     */
    public final LocalizedText ONLINE_DISABLED_LIST_SHOWN
            = new LocalizedText(this, "ONLINE_DISABLED_LIST_SHOWN",
            "This list is the one shown now.");
    /**
     * Friend request waiting.
     */
    public final LocalizedText ONLINE_DISABLED_INVITE_SENT
            = new LocalizedText(this, "ONLINE_DISABLED_INVITE_SENT",
            "Your friend request waits for their answer.");
    /**
     * Friend request received.
     */
    public final LocalizedText ONLINE_DISABLED_INVITE_RECEIVED
            = new LocalizedText(this, "ONLINE_DISABLED_INVITE_RECEIVED",
            "They have sent you a friend request: answer it in the Inbox.");
    /**
     * Friends always follow each other.
     */
    public final LocalizedText ONLINE_DISABLED_FRIENDS_FOLLOW
            = new LocalizedText(this, "ONLINE_DISABLED_FRIENDS_FOLLOW",
            "Friends always follow each other.");
    /**
     * No friend chosen for an invitation.
     */
    public final LocalizedText INVITE_DISABLED_CHOOSE_FRIEND
            = new LocalizedText(this, "INVITE_DISABLED_CHOOSE_FRIEND",
            "Choose a friend in the list first.");
    /**
     * Appearance being saved or read.
     */
    public final LocalizedText APPEARANCE_DISABLED_SAVING
            = new LocalizedText(this, "APPEARANCE_DISABLED_SAVING",
            "The appearance is being saved: available once that has finished.");
    public final LocalizedText APPEARANCE_DISABLED_READING
            = new LocalizedText(this, "APPEARANCE_DISABLED_READING",
            "The appearance is being read: available once it has loaded.");
    /**
     * No test users listed.
     */
    public final LocalizedText TEST_USER_DISABLED_NONE
            = new LocalizedText(this, "TEST_USER_DISABLED_NONE",
            "No test users are listed to activate.");

    /**
     * Tablebase download dialog texts follow.
     */
    public final LocalizedText ENDGAME_DOWNLOAD_TITLE = new LocalizedText(this, "ENDGAME_DOWNLOAD_TITLE", "Select Tablebases to Download");
    public final LocalizedText ENDGAME_DOWNLOAD_SELECT_CARD = new LocalizedText(this, "ENDGAME_DOWNLOAD_SELECT_CARD", "Select Tablebases");
    /**
     * Browse button, with three full stops.
     */
    public final LocalizedText ENDGAME_DOWNLOAD_BROWSE = new LocalizedText(this, "ENDGAME_DOWNLOAD_BROWSE", "Browse...");
    public final LocalizedText ENDGAME_DOWNLOAD_PATH = new LocalizedText(this, "ENDGAME_DOWNLOAD_PATH", "Path:");
    /**
     * Location and information captions.
     */
    public final LocalizedText ENDGAME_DOWNLOAD_LOCATION = new LocalizedText(this, "ENDGAME_DOWNLOAD_LOCATION", "Download Location");
    public final LocalizedText ENDGAME_DOWNLOAD_INFORMATION = new LocalizedText(this, "ENDGAME_DOWNLOAD_INFORMATION", "Download Information");
    public final LocalizedText ENDGAME_DOWNLOAD_TOTAL_SIZE = new LocalizedText(this, "ENDGAME_DOWNLOAD_TOTAL_SIZE", "Total download size");
    public final LocalizedText ENDGAME_DOWNLOAD_AVAILABLE_SPACE = new LocalizedText(this, "ENDGAME_DOWNLOAD_AVAILABLE_SPACE", "Available space");
    /**
     * Shown when a size or free space cannot be found.
     */
    public final LocalizedText ENDGAME_DOWNLOAD_UNABLE_TO_DETERMINE = new LocalizedText(this, "ENDGAME_DOWNLOAD_UNABLE_TO_DETERMINE", "Unable to determine");
    /**
     * Nothing selected or no path chosen.
     */
    public final LocalizedText ENDGAME_DOWNLOAD_NONE_SELECTED = new LocalizedText(this, "ENDGAME_DOWNLOAD_NONE_SELECTED", "No tablebases selected for download.");
    public final LocalizedText ENDGAME_DOWNLOAD_NO_PATH = new LocalizedText(this, "ENDGAME_DOWNLOAD_NO_PATH", "No download path selected.");
    /**
     * Question asked when some tablebases seem to be present already.
     */
    public final LocalizedText ENDGAME_DOWNLOAD_ALREADY_EXISTS = new LocalizedText(this, "ENDGAME_DOWNLOAD_ALREADY_EXISTS", "Some selected tablebases appear to already be downloaded. Continue anyway?");
    /**
     * A prefix ending in ": ", while ENDGAME_DATABASE_DOWNLOAD_FAILED expresses the same idea with
     * a %s marker instead.
     */
    public final LocalizedText ENDGAME_DOWNLOAD_FAILED = new LocalizedText(this, "ENDGAME_DOWNLOAD_FAILED", "Download failed: ");
    /**
     * Warning shown when there is not enough free disk space for the selected download.
     */
    public final LocalizedText ENDGAME_DOWNLOAD_INSUFFICIENT_SPACE
            = new LocalizedText(this, "ENDGAME_DOWNLOAD_INSUFFICIENT_SPACE",
            "Not enough free disk space to download the selected endgame databases. "
            + "Free up space or choose a smaller selection, then try again.");
    /**
     * Reported when the download stopped before the endgame database was complete.
     */
    public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_STOPPED
            = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_STOPPED",
            "The download stopped, so the endgame database is not complete. Check that the download folder can be written and that you are online, then choose {0} again; it continues where it stopped.");
    /**
     * Reported when the download did not start at all.
     */
    public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_NOT_STARTED
            = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_NOT_STARTED",
            "The download could not start, so nothing was downloaded. Check that the download folder can be written, then choose {0} again.");

    /**
     * Profile tab and rating history captions.
     */
    public final LocalizedText PROFILE_TAB = new LocalizedText(this, "PROFILE_TAB", "Profile");
    public final LocalizedText PROFILE_RATING_HISTORY = new LocalizedText(this, "PROFILE_RATING_HISTORY", "Rating history");

    /**
     * Section headers written in capitals in the default text itself.
     */
    public final LocalizedText REPERTOIRE_TRAINER_SECTION_DRILL = new LocalizedText(this, "REPERTOIRE_TRAINER_SECTION_DRILL", "DRILL");
    public final LocalizedText REPERTOIRE_TRAINER_SECTION_MOVES = new LocalizedText(this, "REPERTOIRE_TRAINER_SECTION_MOVES", "MOVES");
    public final LocalizedText REPERTOIRE_TRAINER_SECTION_ACTIONS = new LocalizedText(this, "REPERTOIRE_TRAINER_SECTION_ACTIONS", "ACTIONS");
    /**
     * Add move texts.
     */
    public final LocalizedText ADD_MOVE = new LocalizedText(this, "ADD_MOVE", "Add Move");
    public final LocalizedText ADD_MOVE_TOOL = new LocalizedText(this, "ADD_MOVE_TOOL", "Add Move Tool");
    public final LocalizedText NEXT = new LocalizedText(this, "NEXT", "Next");
    public final LocalizedText DELETE_MOVE = new LocalizedText(this, "DELETE_MOVE", "Delete Move");
    /**
     * Parse button; ANNOTATION_MOVES_TO_PARSE is the caption of the text to parse.
     */
    public final LocalizedText PARSE = new LocalizedText(this, "PARSE", "Parse");
    /**
     * Fragments without a subject, joined after a field name or value.
     */
    public final LocalizedText ALREADY_EXISTS = new LocalizedText(this, "ALREADY_EXISTS", "already exists");
    public final LocalizedText MUST_BE_A_NUMBER = new LocalizedText(this, "MUST_BE_A_NUMBER", "must be a number");
    public final LocalizedText ANNOTATION_MOVES_TO_PARSE = new LocalizedText(this, "ANNOTATION_MOVES_TO_PARSE", "Annotation/moves to parse");
    /**
     * Empty mnemonic defaults for these buttons.
     */
    public final LocalizedText NEXT_MNEMONIC = new LocalizedText(this, "NEXT_MNEMONIC", "");
    public final LocalizedText DELETE_MOVE_MNEMONIC = new LocalizedText(this, "DELETE_MOVE_MNEMONIC", "");
    public final LocalizedText PARSE_MOVES_MNEMONIC = new LocalizedText(this, "PARSE_MOVES_MNEMONIC", "");
    /**
     * Variant naming texts.
     */
    public final LocalizedText ADD_VARIANT = new LocalizedText(this, "ADD_VARIANT", "Add Variant");
    public final LocalizedText VARIANT_NAME = new LocalizedText(this, "VARIANT_NAME", "Variant Name");

    /** Game Review */
    public final LocalizedText ANALYSE_GAMES_TITLE = new LocalizedText(this, "ANALYSE_GAMES_TITLE", "Analysing…");
    /**
     * Game review window captions; ANALYSE_GAMES_TITLE just above ends with the single ellipsis
     * character.
     */
    public final LocalizedText GAME_REVIEW_TITLE = new LocalizedText(this, "GAME_REVIEW_TITLE", "Game Review");
    /**
     * Analysis options caption.
     */
    public final LocalizedText GAME_REVIEW_OPTIONS_TITLE = new LocalizedText(this, "GAME_REVIEW_OPTIONS_TITLE", "Analysis options");
    /**
     * Review and train actions for blunders.
     */
    public final LocalizedText GAME_REVIEW_REVIEW_BLUNDERS = new LocalizedText(this, "GAME_REVIEW_REVIEW_BLUNDERS", "Review blunders");
    public final LocalizedText GAME_REVIEW_TRAIN_BLUNDERS = new LocalizedText(this, "GAME_REVIEW_TRAIN_BLUNDERS", "Train on blunders");
    /**
     * Level selection caption.
     */
    public final LocalizedText SELECT_LEVEL = new LocalizedText(this, "SELECT_LEVEL", "Select Level");
    /**
     * Skip pre-analysed positions option.
     */
    public final LocalizedText SKIP_PRE_ANALYSED_POSITIONS = new LocalizedText(this, "SKIP_PRE_ANALYSED_POSITIONS", "Skip pre analysed positions");

    /** Blunder review card. */
    public final LocalizedText BLUNDER_REVIEW_TITLE = new LocalizedText(this, "BLUNDER_REVIEW_TITLE", "Blunder review");
    /** Heading naming the blunder in focus: "Blunder 2 of 5". */
    public final LocalizedText BLUNDER_REVIEW_COUNTER = new LocalizedText(this, "BLUNDER_REVIEW_COUNTER", "Blunder %d of %d");
    /** Captions for the played and the best move. */
    public final LocalizedText BLUNDER_REVIEW_PLAYED = new LocalizedText(this, "BLUNDER_REVIEW_PLAYED", "Played");
    /**
     * Caption of the best move, paired with the played-move caption above.
     */
    public final LocalizedText BLUNDER_REVIEW_BEST = new LocalizedText(this, "BLUNDER_REVIEW_BEST", "Best");
    /** "Evaluation: -1.00 → -3.21" */
    public final LocalizedText BLUNDER_REVIEW_EVAL_BEFORE_AFTER
            = new LocalizedText(this, "BLUNDER_REVIEW_EVAL_BEFORE_AFTER", "Evaluation: %s → %s");
    /**
     * In java.util.Formatter syntax %% stands for a literal percent sign and %d for an integer;
     * filled treats neither specially.
     */
    public final LocalizedText BLUNDER_REVIEW_WIN_DROP = new LocalizedText(this, "BLUNDER_REVIEW_WIN_DROP", "Win %% drop: %d");
    /**
     * The arrow characters are written literally in the source, not as Unicode escapes; the Next
     * label below uses the opposite arrow.
     */
    public final LocalizedText BLUNDER_REVIEW_PREVIOUS = new LocalizedText(this, "BLUNDER_REVIEW_PREVIOUS", "◄  Previous");
    public final LocalizedText BLUNDER_REVIEW_NEXT = new LocalizedText(this, "BLUNDER_REVIEW_NEXT", "Next  ►");
    /**
     * Shown when no blunder was found.
     */
    public final LocalizedText BLUNDER_REVIEW_NO_BLUNDERS = new LocalizedText(this, "BLUNDER_REVIEW_NO_BLUNDERS", "No blunders found in the selected games.");
    /**
     * Toggle labels between best move and blunder.
     */
    public final LocalizedText BLUNDER_REVIEW_SHOW_BEST = new LocalizedText(this, "BLUNDER_REVIEW_SHOW_BEST", "Show best move");
    public final LocalizedText BLUNDER_REVIEW_SHOW_BLUNDER = new LocalizedText(this, "BLUNDER_REVIEW_SHOW_BLUNDER", "Show blunder");
    /**
     * Game and move captions.
     */
    public final LocalizedText BLUNDER_REVIEW_GAME_LABEL = new LocalizedText(this, "BLUNDER_REVIEW_GAME_LABEL", "Game");
    public final LocalizedText BLUNDER_REVIEW_MOVE_LABEL = new LocalizedText(this, "BLUNDER_REVIEW_MOVE_LABEL", "Move");
    /**
     * Tail of the message shown when the board stops working: the cause and the next step.
     */
    public final LocalizedText BLUNDER_REVIEW_BOARD_STOPPED
            = new LocalizedText(this, "BLUNDER_REVIEW_BOARD_STOPPED",
            "the board stopped working. Close the study and open it again.");
    /**
     * Next-step sentence following a failed step.
     */
    public final LocalizedText BLUNDER_REVIEW_STEP_FAILED_NEXT_STEP
            = new LocalizedText(this, "BLUNDER_REVIEW_STEP_FAILED_NEXT_STEP",
            "Try again, or close the study.");
    /**
     * Timeline caption while the chosen blunder is shown.
     */
    public final LocalizedText BLUNDER_REVIEW_TIMELINE_STEP
            = new LocalizedText(this, "BLUNDER_REVIEW_TIMELINE_STEP", "Showing the chosen blunder");
    /**
     * Next-step sentence after a failed opening of the review.
     */
    public final LocalizedText BLUNDER_REVIEW_OPEN_FAILED_NEXT_STEP
            = new LocalizedText(this, "BLUNDER_REVIEW_OPEN_FAILED_NEXT_STEP", "Try again, or choose other games.");

    /** Blunder trainer card. */
    public final LocalizedText BLUNDER_TRAINER_TITLE = new LocalizedText(this, "BLUNDER_TRAINER_TITLE", "Blunder trainer");
    /** "Position 2 of 4" */
    public final LocalizedText BLUNDER_TRAINER_COUNTER = new LocalizedText(this, "BLUNDER_TRAINER_COUNTER", "Position %d of %d");
    /**
     * Prompt shown for each trainer position.
     */
    public final LocalizedText BLUNDER_TRAINER_FIND_BEST_PROMPT
            = new LocalizedText(this, "BLUNDER_TRAINER_FIND_BEST_PROMPT", "Find the best move.");
    /** After the right move. */
    public final LocalizedText BLUNDER_TRAINER_CORRECT_REVEAL
            = new LocalizedText(this, "BLUNDER_TRAINER_CORRECT_REVEAL",
                    "Correct — you played %s. The game continued with %s.");
    /** After a good move that is not the engine's best. */
    public final LocalizedText BLUNDER_TRAINER_ALTERNATIVE_REVEAL
            = new LocalizedText(this, "BLUNDER_TRAINER_ALTERNATIVE_REVEAL",
                    "Good — you played %s (engine prefers %s by %d win%%). The game continued with %s.");
    /** After an inaccurate move. */
    public final LocalizedText BLUNDER_TRAINER_INACCURATE_REVEAL
            = new LocalizedText(this, "BLUNDER_TRAINER_INACCURATE_REVEAL",
                    "Inaccurate — you played %s (%d win%% worse than best). Best was %s. The game continued with %s.");
    /** After a wrong move. */
    public final LocalizedText BLUNDER_TRAINER_WRONG_REVEAL
            = new LocalizedText(this, "BLUNDER_TRAINER_WRONG_REVEAL",
                    "You played %s. Best was %s. The game continued with %s.");
    /** After Skip. */
    public final LocalizedText BLUNDER_TRAINER_SKIPPED_REVEAL
            = new LocalizedText(this, "BLUNDER_TRAINER_SKIPPED_REVEAL",
                    "Skipped. The game continued with %s. Best was %s.");
    /**
     * Two %d markers: correct count, then attempts.
     */
    public final LocalizedText BLUNDER_TRAINER_SCORE = new LocalizedText(this, "BLUNDER_TRAINER_SCORE", "Correct: %d of %d attempted");
    /**
     * Skip and next buttons of the trainer.
     */
    public final LocalizedText BLUNDER_TRAINER_SKIP = new LocalizedText(this, "BLUNDER_TRAINER_SKIP", "Skip");
    public final LocalizedText BLUNDER_TRAINER_NEXT = new LocalizedText(this, "BLUNDER_TRAINER_NEXT", "Next  ►");


  /**
   * Shown when no blunders can be graded.
   */
  public final LocalizedText BLUNDER_TRAINER_NO_BLUNDERS       = new LocalizedText(this, "BLUNDER_TRAINER_NO_BLUNDERS", "No gradable blunders in the selected games.");
  /**
   * Two %d markers with an em dash.
   */
  public final LocalizedText BLUNDER_TRAINER_COMPLETE          = new LocalizedText(this, "BLUNDER_TRAINER_COMPLETE", "Session complete — %d of %d correct.");
  /**
   * Instruction after completion.
   */
  public final LocalizedText BLUNDER_TRAINER_COMPLETE_DETAIL   = new LocalizedText(this, "BLUNDER_TRAINER_COMPLETE_DETAIL", "Close the dialog to return to the game review.");

  /**
   * Guess-the-move texts follow.
   */
  public final LocalizedText ARCHIVE_GUESS_MOVE                = new LocalizedText(this, "ARCHIVE_GUESS_MOVE", "Guess the moves");
  public final LocalizedText GUESS_MOVE_TITLE                  = new LocalizedText(this, "GUESS_MOVE_TITLE", "Guess the Move");
  public final LocalizedText GUESS_MOVE_PROMPT                 = new LocalizedText(this, "GUESS_MOVE_PROMPT", "Predict the move played in the game");
  /**
   * One %s marker before " — correct!".
   */
  public final LocalizedText GUESS_MOVE_CORRECT                = new LocalizedText(this, "GUESS_MOVE_CORRECT", "%s — correct!");
  /**
   * Two %s markers: the chosen move, then the move played.
   */
  public final LocalizedText GUESS_MOVE_WRONG                  = new LocalizedText(this, "GUESS_MOVE_WRONG", "You chose %s; the game continued %s");
  /**
   * One %s marker for the move played.
   */
  public final LocalizedText GUESS_MOVE_SKIPPED                = new LocalizedText(this, "GUESS_MOVE_SKIPPED", "The game continued %s");
  public final LocalizedText GUESS_MOVE_COMPLETE_DETAIL        = new LocalizedText(this, "GUESS_MOVE_COMPLETE_DETAIL", "Close the dialog to return to the archive.");
  /**
   * Starts in lower case like the other board-stopped tails; {0} and {1} name the two places that
   * still show the moves.
   */
  public final LocalizedText GUESS_MOVE_BOARD_STOPPED          = new LocalizedText(this, "GUESS_MOVE_BOARD_STOPPED", "the board stopped working. {0} and {1} still show each move played; close and open the trainer again to guess on the board.");
  /**
   * Next step after a failed guess step.
   */
  public final LocalizedText GUESS_MOVE_STEP_FAILED_NEXT_STEP  = new LocalizedText(this, "GUESS_MOVE_STEP_FAILED_NEXT_STEP", "Try again, or close the trainer.");

  /**
   * Endgame drill texts follow.
   */
  public final LocalizedText ENDGAME_DRILLS                    = new LocalizedText(this, "ENDGAME_DRILLS", "Endgame Drills");
  public final LocalizedText ENDGAME_DRILL_MATERIAL_LABEL      = new LocalizedText(this, "ENDGAME_DRILL_MATERIAL_LABEL", "Material");
  public final LocalizedText ENDGAME_DRILL_NEW_POSITION        = new LocalizedText(this, "ENDGAME_DRILL_NEW_POSITION", "New Position");
  public final LocalizedText ENDGAME_DRILL_HINT                = new LocalizedText(this, "ENDGAME_DRILL_HINT", "Hint");
  /**
   * Ends with the single ellipsis character.
   */
  public final LocalizedText ENDGAME_DRILL_GENERATING          = new LocalizedText(this, "ENDGAME_DRILL_GENERATING", "Preparing a winning position…");
  /**
   * Prompt for the side to convert the win, White here and Black below.
   */
  public final LocalizedText ENDGAME_DRILL_PROMPT_WHITE        = new LocalizedText(this, "ENDGAME_DRILL_PROMPT_WHITE", "You are winning — convert as White.");
  public final LocalizedText ENDGAME_DRILL_PROMPT_BLACK        = new LocalizedText(this, "ENDGAME_DRILL_PROMPT_BLACK", "You are winning — convert as Black.");
  public final LocalizedText ENDGAME_DRILL_THINKING            = new LocalizedText(this, "ENDGAME_DRILL_THINKING", "The defender is thinking…");
  public final LocalizedText ENDGAME_DRILL_KEPT                = new LocalizedText(this, "ENDGAME_DRILL_KEPT", "Good — the win is still on the board.");
  /**
   * One %s marker for the move that threw the win away.
   */
  public final LocalizedText ENDGAME_DRILL_SLIP_DRAW           = new LocalizedText(this, "ENDGAME_DRILL_SLIP_DRAW", "%s throws the win away — the position becomes a draw. Try another move.");
  /**
   * One %s marker for the move that loses.
   */
  public final LocalizedText ENDGAME_DRILL_SLIP_LOSS           = new LocalizedText(this, "ENDGAME_DRILL_SLIP_LOSS", "%s even loses the game — try another move.");
  /**
   * One %d for the move count.
   */
  public final LocalizedText ENDGAME_DRILL_CONVERTED           = new LocalizedText(this, "ENDGAME_DRILL_CONVERTED", "Checkmate — win converted in %d moves.");
  /**
   * One %d, for a conversion without slips.
   */
  public final LocalizedText ENDGAME_DRILL_CONVERTED_CLEAN     = new LocalizedText(this, "ENDGAME_DRILL_CONVERTED_CLEAN", "Checkmate — flawless conversion in %d moves!");
  /**
   * The fifty-move figure is written into the text.
   */
  public final LocalizedText ENDGAME_DRILL_FAILED_FIFTY        = new LocalizedText(this, "ENDGAME_DRILL_FAILED_FIFTY", "Fifty moves without progress — the win has slipped to a draw.");
  public final LocalizedText ENDGAME_DRILL_FAILED_DRAW         = new LocalizedText(this, "ENDGAME_DRILL_FAILED_DRAW", "Drawn — the win was not converted.");
  public final LocalizedText ENDGAME_DRILL_FAILED_LOSS         = new LocalizedText(this, "ENDGAME_DRILL_FAILED_LOSS", "Lost — the defender turned the tables.");
  /**
   * Four %d markers: converted, attempted, mistakes and hints, separated by middle dots.
   */
  public final LocalizedText ENDGAME_DRILL_SCORE               = new LocalizedText(this, "ENDGAME_DRILL_SCORE", "Converted: %d of %d  ·  Mistakes: %d  ·  Hints: %d");
  /**
   * Two %d markers, move number and draw counter; the 50 is literal text.
   */
  public final LocalizedText ENDGAME_DRILL_CLOCK               = new LocalizedText(this, "ENDGAME_DRILL_CLOCK", "Move %d  ·  Draw counter: %d of 50");
  public final LocalizedText ENDGAME_DRILL_HINT_SHOWN          = new LocalizedText(this, "ENDGAME_DRILL_HINT_SHOWN", "A winning move is highlighted — play it or find your own.");
  /**
   * Refers to the Tools menu entry by its English wording, not through
   * TOOLS_DOWNLOAD_ENDGAME_DATABASE.
   */
  public final LocalizedText ENDGAME_DRILL_UNAVAILABLE         = new LocalizedText(this, "ENDGAME_DRILL_UNAVAILABLE", "The endgame database files are missing. Use the Download Endgame Database entry in the Tools menu first.");
  /**
   * Lower-case tail, like the other board-stopped messages.
   */
  public final LocalizedText ENDGAME_DRILL_BOARD_STOPPED       = new LocalizedText(this, "ENDGAME_DRILL_BOARD_STOPPED", "the board stopped working. Close the drill and open it again.");
  /**
   * {0} names the action that was not done.
   */
  public final LocalizedText ENDGAME_DRILL_STILL_GRADING       = new LocalizedText(this, "ENDGAME_DRILL_STILL_GRADING", "{0} was not done, because the move on the board is still being graded. Try again in a moment.");
  public final LocalizedText ENDGAME_DRILL_STEP_FAILED_NEXT_STEP = new LocalizedText(this, "ENDGAME_DRILL_STEP_FAILED_NEXT_STEP", "Try again, or close the drill.");
  /**
   * {0} names the action to choose next.
   */
  public final LocalizedText ENDGAME_DRILL_DEFENDER_FAILED     = new LocalizedText(this, "ENDGAME_DRILL_DEFENDER_FAILED", "The computer could not play its reply. Choose {0}, or close the drill.");
  /**
   * {0} names the command to start the drill again.
   */
  public final LocalizedText ENDGAME_DRILL_START_FAILED        = new LocalizedText(this, "ENDGAME_DRILL_START_FAILED", "The drill could not start. Close it, then choose {0} again.");

  /**
   * Training hub texts follow: intro, descriptions, requirements and counts.
   */
  public final LocalizedText TRAINING_HUB_INTRO                = new LocalizedText(this, "TRAINING_HUB_INTRO", "Sharpen your play — pick a training activity.");
  public final LocalizedText TRAINING_HUB_GUESS_DESCRIPTION    = new LocalizedText(this, "TRAINING_HUB_GUESS_DESCRIPTION", "Step through the current game and predict every move before it is revealed.");
  public final LocalizedText TRAINING_HUB_REPERTOIRE_DESCRIPTION = new LocalizedText(this, "TRAINING_HUB_REPERTOIRE_DESCRIPTION", "Drill your opening repertoire with spaced repetition — due lines come up first.");
  public final LocalizedText TRAINING_HUB_ENDGAME_DESCRIPTION  = new LocalizedText(this, "TRAINING_HUB_ENDGAME_DESCRIPTION", "Convert winning endgames against the tablebase's most stubborn defence.");
  public final LocalizedText TRAINING_HUB_INSIGHTS_DESCRIPTION = new LocalizedText(this, "TRAINING_HUB_INSIGHTS_DESCRIPTION", "Review your results, your openings and the mistakes you keep repeating.");
  /**
   * Still loading.
   */
  public final LocalizedText TRAINING_HUB_LOADING              = new LocalizedText(this, "TRAINING_HUB_LOADING", "Still loading your data…");
  public final LocalizedText TRAINING_HUB_REQUIRES_GAME        = new LocalizedText(this, "TRAINING_HUB_REQUIRES_GAME", "Open a game with moves to train on.");
  public final LocalizedText TRAINING_HUB_REQUIRES_REPERTOIRE  = new LocalizedText(this, "TRAINING_HUB_REQUIRES_REPERTOIRE", "Add lines to your repertoire to start drilling.");
  public final LocalizedText TRAINING_HUB_REQUIRES_DATABASE    = new LocalizedText(this, "TRAINING_HUB_REQUIRES_DATABASE", "Install the endgame database to unlock drills.");
  /**
   * One %d for due lines.
   */
  public final LocalizedText TRAINING_HUB_LINES_DUE            = new LocalizedText(this, "TRAINING_HUB_LINES_DUE", "Due for review: %d");
  /**
   * One %d for the number of moves.
   */
  public final LocalizedText TRAINING_HUB_CURRENT_GAME_MOVES   = new LocalizedText(this, "TRAINING_HUB_CURRENT_GAME_MOVES", "Current game: %d moves");

  /**
   * Evaluation timeline texts follow.
   */
  public final LocalizedText EVALUATION_TIMELINE_START_POSITION = new LocalizedText(this, "EVALUATION_TIMELINE_START_POSITION", "Start position");
  /**
   * One %d for the move number.
   */
  public final LocalizedText EVALUATION_TIMELINE_MOVE           = new LocalizedText(this, "EVALUATION_TIMELINE_MOVE", "Move %d");
  public final LocalizedText EVALUATION_TIMELINE_NOT_ANALYSED   = new LocalizedText(this, "EVALUATION_TIMELINE_NOT_ANALYSED", "not analysed");
  public final LocalizedText EVALUATION_TIMELINE_MATE           = new LocalizedText(this, "EVALUATION_TIMELINE_MATE", "Mate");
  public final LocalizedText EVALUATION_TIMELINE_NO_ANALYSIS    = new LocalizedText(this, "EVALUATION_TIMELINE_NO_ANALYSIS", "No analysis");
  public final LocalizedText EVALUATION_TIMELINE_ANALYSE_THIS_GAME = new LocalizedText(this, "EVALUATION_TIMELINE_ANALYSE_THIS_GAME", "Analyse this game");
  /**
   * Two %d markers: analysed plies, then total plies.
   */
  public final LocalizedText EVALUATION_TIMELINE_PLIES_ANALYSED = new LocalizedText(this, "EVALUATION_TIMELINE_PLIES_ANALYSED", "%d of %d plies analysed");
  /**
   * Two %d markers inside parentheses, separated by a slash.
   */
  public final LocalizedText EVALUATION_TIMELINE_ANALYSE_PARTIAL = new LocalizedText(this, "EVALUATION_TIMELINE_ANALYSE_PARTIAL", "Analyse (%d/%d)");

  /**
   * Welcome and organizer texts follow.
   */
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
  /**
   * Check box label on the welcome dialog, with an empty mnemonic below.
   */
  public final LocalizedText DONT_SHOW_DIALOG_ANYMORE          = new LocalizedText(this, "DONT_SHOW_DIALOG_ANYMORE", "Don't show this dialog anymore");
  public final LocalizedText DONT_SHOW_DIALOG_ANYMORE_MNEMONIC = new LocalizedText(this, "DONT_SHOW_DIALOG_ANYMORE_MNEMONIC", "");
  /**
   * Game organizer actions.
   */
  public final LocalizedText GAME_ORGANIZER                    = new LocalizedText(this, "GAME_ORGANIZER", "Game Organizer");
  public final LocalizedText DELETE_GAME                       = new LocalizedText(this, "DELETE_GAME", "Delete Game");
  public final LocalizedText DELETE_GAMES                      = new LocalizedText(this, "DELETE_GAMES", "Delete Games");
  public final LocalizedText EDIT_GAME                         = new LocalizedText(this, "EDIT_GAME", "Edit Game");
  public final LocalizedText INSERT_GAME                       = new LocalizedText(this, "INSERT_GAME", "Insert Game");
  /**
   * Insert below and insert above.
   */
  public final LocalizedText INSERT_GAME_BELOW                 = new LocalizedText(this, "INSERT_GAME_BELOW", "Insert Game Below");
  public final LocalizedText INSERT_GAME_ABOVE                 = new LocalizedText(this, "INSERT_GAME_ABOVE", "Insert Game Above");
  public final LocalizedText ADD_GAMES                         = new LocalizedText(this, "ADD_GAMES", "Add Games");
  public final LocalizedText MOVE_DOWN                         = new LocalizedText(this, "MOVE_DOWN", "Move Down");
  public final LocalizedText MOVE_UP                           = new LocalizedText(this, "MOVE_UP", "Move Up");
  /**
   * Round caption.
   */
  public final LocalizedText ROUND                             = new LocalizedText(this, "ROUND", "Round");
  public final LocalizedText SELECT_GAME                       = new LocalizedText(this, "SELECT_GAME", "Select Game");
  public final LocalizedText SELECT_VARIANT                    = new LocalizedText(this, "SELECT_VARIANT", "Select Variant");
  /**
   * Empty mnemonic defaults for organizer actions.
   */
  public final LocalizedText EDIT_VARIANT_MNEMONIC             = new LocalizedText(this, "EDIT_VARIANT_MNEMONIC", "");
  public final LocalizedText SELECT_VARIANT_MNEMONIC           = new LocalizedText(this, "SELECT_VARIANT_MNEMONIC", "");
  public final LocalizedText DELETE_GAME_MNEMONIC              = new LocalizedText(this, "DELETE_GAME_MNEMONIC", "");
  public final LocalizedText INSERT_GAME_MNEMONIC              = new LocalizedText(this, "INSERT_GAME_MNEMONIC", "");
  public final LocalizedText ADD_GAMES_MNEMONIC                = new LocalizedText(this, "ADD_GAMES_MNEMONIC", "");
  public final LocalizedText MOVE_UP_MNEMONIC                  = new LocalizedText(this, "MOVE_UP_MNEMONIC", "");
  public final LocalizedText MOVE_DOWN_MNEMONIC                = new LocalizedText(this, "MOVE_DOWN_MNEMONIC", "");
  /**
   * Clear analysis for one game and for all.
   */
  public final LocalizedText CLEAR_ANALYSIS                    = new LocalizedText(this, "CLEAR_ANALYSIS", "Clear Analysis");
  public final LocalizedText CLEAR_ALL_ANALYSIS                = new LocalizedText(this, "CLEAR_ALL_ANALYSIS", "Clear Analysis (All)");
  /**
   * Captions for shared fields and ratings.
   */
  public final LocalizedText COMMON_FIELDS                     = new LocalizedText(this, "COMMON_FIELDS", "Common fields");
  public final LocalizedText RATING                            = new LocalizedText(this, "RATING", "Rating");
  /**
   * The ECO caption; HEADER_TOOLTIP_ECO explains it.
   */
  public final LocalizedText ECO                               = new LocalizedText(this, "ECO", "ECO");
  public final LocalizedText OPENING                           = new LocalizedText(this, "OPENING", "Opening");
  /**
   * Filter caption ending with a colon.
   */
  public final LocalizedText FILTER_LABEL                      = new LocalizedText(this, "FILTER_LABEL", "Filter:");
  public final LocalizedText TAGS                              = new LocalizedText(this, "TAGS", "Tags");
  /**
   * Merge games action.
   */
  public final LocalizedText MERGE_GAMES                       = new LocalizedText(this, "MERGE_GAMES", "Merge Games");
  /**
   * Deletion refused while a selected game is played at an online table.
   */
  public final LocalizedText GAME_ORGANIZER_DELETE_AT_TABLE    = new LocalizedText(this, "GAME_ORGANIZER_DELETE_AT_TABLE", "A selected game is still being played at an online table, so nothing was deleted. Leave that game out of the selection, or delete it once it has ended.");

  


	/**
	 * The merge counterpart of the delete refusal above.
	 */
	public final LocalizedText GAME_ORGANIZER_MERGE_AT_TABLE = new LocalizedText(this, "GAME_ORGANIZER_MERGE_AT_TABLE",
			"A selected game is still being played at an online table, so nothing was merged. Leave that game out of the selection, or merge once it has ended.");

	// —————————————————— Table View ——————————————————
	public final LocalizedText RESET_COLUMNS = new LocalizedText(this, "RESET_COLUMNS", "Reset to defaults");
	// ========== Spalten-Header Tooltips ==========
	public final LocalizedText QUICK_FILTER_TOOLTIP = new LocalizedText(this, "QUICK_FILTER_TOOLTIP",
			"<html>Type to filter rows.<br>Plain words search every column.<br><code>column:value</code> filters that column only (e.g. <code>event:copenhagen black:smith</code>).<br>Multiple terms combine with AND.</html>");
	/**
	 * Tooltip for the tags column.
	 */
	public final LocalizedText HEADER_TOOLTIP_TAGS = new LocalizedText(this, "HEADER_TOOLTIP_TAGS",
			"Free-text tags. Use commas to separate multiple tags. Filter searches tag content.");
	/**
	 * Starts with a filled circle character, the mark this column shows.
	 */
	public final LocalizedText HEADER_TOOLTIP_ANALYSIS = new LocalizedText(this, "HEADER_TOOLTIP_ANALYSIS",
			"● indicates a game has stored engine analysis");
	public final LocalizedText HEADER_TOOLTIP_OPENING = new LocalizedText(this, "HEADER_TOOLTIP_OPENING",
			"Opening name, computed from the moves played");
	/**
	 * Tooltip for the ECO column.
	 */
	public final LocalizedText HEADER_TOOLTIP_ECO = new LocalizedText(this, "HEADER_TOOLTIP_ECO",
			"Encyclopaedia of Chess Openings classification, computed from the moves played");
	/**
	 * Starts with a pencil character and an em dash.
	 */
	public final LocalizedText HEADER_TOOLTIP_NOTES = new LocalizedText(this, "HEADER_TOOLTIP_NOTES",
			"✎ — variant has annotations on at least one move");

	// ========== Variant Organizer ==========
	public final LocalizedText VARIANT_ORGANIZER = new LocalizedText(this, "VARIANT_ORGANIZER", "Variant Organizer");
	/**
	 * Variant organizer texts follow.
	 */
	public final LocalizedText VARIANTS = new LocalizedText(this, "VARIANTS", "Variants");
	public final LocalizedText FROM_MOVE = new LocalizedText(this, "FROM_MOVE", "From move");
	public final LocalizedText SELECT_TOURNAMENT = new LocalizedText(this, "SELECT_TOURNAMENT", "Select a tournament");
	public final LocalizedText BACK = new LocalizedText(this, "BACK", "Back");
	public final LocalizedText DELETE_VARIANT = new LocalizedText(this, "DELETE_VARIANT", "Delete Variant");
	public final LocalizedText SWAP_MOVES = new LocalizedText(this, "SWAP_MOVES", "Swap moves");
	public final LocalizedText DELETE_REMAINING_MOVES = new LocalizedText(this, "DELETE_REMAINING_MOVES", "Delete remaining moves");
	public final LocalizedText RENUMBER_VARIANTS = new LocalizedText(this, "RENUMBER_VARIANTS", "Renumber variants");
	/**
	 * Empty mnemonic defaults.
	 */
	public final LocalizedText BACK_MNEMONIC = new LocalizedText(this, "BACK_MNEMONIC", "");
	public final LocalizedText DELETE_VARIANT_MNEMONIC = new LocalizedText(this, "DELETE_VARIANT_MNEMONIC", "");
	
	// ========== Search ==========
	public final LocalizedText SEARCH_FILE = new LocalizedText(this, "SEARCH_FILE", "Search File");
	/**
	 * Search window texts follow.
	 */
	public final LocalizedText SEARCH_ARCHIVE = new LocalizedText(this, "SEARCH_ARCHIVE", "Search Archive");
	public final LocalizedText BETWEEN = new LocalizedText(this, "BETWEEN", "Between");
	public final LocalizedText CURRENT = new LocalizedText(this, "CURRENT", "Current");
	public final LocalizedText PARTIAL = new LocalizedText(this, "PARTIAL", "Partial");
	/**
	 * Shown when a search finds nothing.
	 */
	public final LocalizedText SEARCH_RETURNED_0_GAMES = new LocalizedText(this, "SEARCH_RETURNED_0_GAMES", "Search returned 0 results");

	// Popups to guide the user how to do the search
	public final LocalizedText HELP_POPUP_EVENT = new LocalizedText(this, "HELP_POPUP_EVENT", "<html> Search for games played in the specified event(s) <br/> (supports regular expressions for advanced users) </html>");
	/**
	 * The popups are wrapped in html tags and use <br/> for line breaks; a translation must keep
	 * those tags.
	 */
	public final LocalizedText HELP_POPUP_ANNOTATION = new LocalizedText(this, "HELP_POPUP_ANNOTATION", "<html> Search for games with the with the specified annotation <br/> (supports regular expressions for advanced users)</html>");
	public final LocalizedText HELP_POPUP_PLAYER = new LocalizedText(this, "HELP_POPUP_PLAYER", "<html> Search for games with the player specified playing as either white or black <br/> (supports regular expressions for advanced users)</html>");
	public final LocalizedText HELP_POPUP_BLACK = new LocalizedText(this, "HELP_POPUP_BLACK", "<html> Search for games with the player specified playing as black <br/> (supports regular expressions for advanced users)</html>");
	public final LocalizedText HELP_POPUP_WHITE = new LocalizedText(this, "HELP_POPUP_WHITE", "<html> Search for games with the player specified playing as white <br/> (supports regular expressions for advanced users)</html>");
	/**
	 * The date popups are plain text without html tags.
	 */
	public final LocalizedText HELP_POPUP_DATE_FROM = new LocalizedText(this, "HELP_POPUP_DATE_FROM", "Search for games that was played after this date");
	public final LocalizedText HELP_POPUP_DATE_TO = new LocalizedText(this, "HELP_POPUP_DATE_TO", "Search for games that was played before this date");
	/**
	 * Current-position search popup.
	 */
	public final LocalizedText HELP_POPUP_POSITION_CURRENT = new LocalizedText(this, "HELP_POPUP_POSITION_CURRENT", "Search for games that reaches the currently displayed position");
	/**
	 * Partial-position search popup, in html like the name popups.
	 */
	public final LocalizedText HELP_POPUP_POSITION_PARTIAL = new LocalizedText(this, "HELP_POPUP_POSITION_PARTIAL", "<html> Search for games that reaches a position with same pieces <br/> as on the current board but also with more pieces </html>");

	// ========== Saved Searches ==========
	public final LocalizedText SAVED_SEARCH_LABEL = new LocalizedText(this, "SAVED_SEARCH_LABEL", "Saved Searches");
	/**
	 * "Save…" ends with the single ellipsis character.
	 */
	public final LocalizedText SAVED_SEARCH_SAVE = new LocalizedText(this, "SAVED_SEARCH_SAVE", "Save…");
	public final LocalizedText SAVED_SEARCH_DELETE = new LocalizedText(this, "SAVED_SEARCH_DELETE", "Delete");
	/**
	 * Prompt for the saved search's name.
	 */
	public final LocalizedText SAVED_SEARCH_NAME_PROMPT = new LocalizedText(this, "SAVED_SEARCH_NAME_PROMPT", "Name for this search:");
	/**
	 * Shown when no saved search exists.
	 */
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
	 * {0} the typed text and {1} the field name; the invalid-pattern message just above also uses
	 * {2} for the character position.
	 */
	public final LocalizedText SEARCH_PATTERN_PLAIN_TEXT = new LocalizedText(this,
			"SEARCH_PATTERN_PLAIN_TEXT", "\"{0}\" in the {1} field is not a valid regular expression. Search for it as plain text, just as it is written?");
    /**
     * Offered when the expression is valid but would match almost any text.
     */
	public final LocalizedText SEARCH_PATTERN_BROAD = new LocalizedText(this,
			"SEARCH_PATTERN_BROAD", "\"{0}\" in the {1} field is a regular expression that matches almost any text. Search for it as plain text, just as it is written, or as an expression?");
	/**
	 * Button for the plain-text choice; the expression choice follows.
	 */
	public final LocalizedText SEARCH_AS_PLAIN_TEXT = new LocalizedText(this,
			"SEARCH_AS_PLAIN_TEXT", "Search as plain text");
    /** Runs the broad expression as written. */
	public final LocalizedText SEARCH_AS_EXPRESSION = new LocalizedText(this,
			"SEARCH_AS_EXPRESSION", "Search as an expression");

	// ========== Reference View (Aggregated Opening Statistics) ==========
	public final LocalizedText REFERENCE_AVG_RATING = new LocalizedText(this, "REFERENCE_AVG_RATING", "Average Rating");
	/**
	 * Reference view captions and filter actions.
	 */
	public final LocalizedText REFERENCE_LAST_PLAYED = new LocalizedText(this, "REFERENCE_LAST_PLAYED", "Last played");
	public final LocalizedText REFERENCE_FILTER_BY_PLAYER = new LocalizedText(this, "REFERENCE_FILTER_BY_PLAYER", "Filter by this player");
	public final LocalizedText REFERENCE_FILTER_BY_EVENT = new LocalizedText(this, "REFERENCE_FILTER_BY_EVENT", "Filter by this event");
	public final LocalizedText REFERENCE_FILTER_BY_OPENING = new LocalizedText(this, "REFERENCE_FILTER_BY_OPENING", "Filter by this opening");
	/**
	 * Clears the reference filter.
	 */
	public final LocalizedText REFERENCE_FILTER_RESET = new LocalizedText(this, "REFERENCE_FILTER_RESET", "Clear filter");

	// ========== Player Dossier / History tree ==========
	public final LocalizedText DOSSIER_SHOW = new LocalizedText(this, "DOSSIER_SHOW", "Show dossier");
	/**
	 * Player dossier texts follow.
	 */
	public final LocalizedText DOSSIER_TITLE = new LocalizedText(this, "DOSSIER_TITLE", "Player dossier");
        /** History-tree sub-tab: the archive game list. */
	public final LocalizedText DOSSIER_GAMES_HISTORY = new LocalizedText(this, "DOSSIER_GAMES_HISTORY", "Games History");
        /** History-tree sub-tab: the per-opponent table. */
	public final LocalizedText DOSSIER_HEAD_TO_HEAD = new LocalizedText(this, "DOSSIER_HEAD_TO_HEAD", "Head-to-Head");
	/**
	 * Opponent choice and the text shown when the archive has no opponents.
	 */
	public final LocalizedText DOSSIER_OPPONENT_PICK = new LocalizedText(this, "DOSSIER_OPPONENT_PICK", "Opponent");
	public final LocalizedText DOSSIER_NO_OPPONENTS = new LocalizedText(this, "DOSSIER_NO_OPPONENTS", "No opponents in archive");
	/**
	 * Repertoire caption with per-colour choices.
	 */
	public final LocalizedText DOSSIER_REPERTOIRE = new LocalizedText(this, "DOSSIER_REPERTOIRE", "Repertoire");
	public final LocalizedText DOSSIER_AS_WHITE = new LocalizedText(this, "DOSSIER_AS_WHITE", "As White");
	public final LocalizedText DOSSIER_AS_BLACK = new LocalizedText(this, "DOSSIER_AS_BLACK", "As Black");
	/**
	 * Summary captions.
	 */
	public final LocalizedText DOSSIER_TOTAL_GAMES = new LocalizedText(this, "DOSSIER_TOTAL_GAMES", "Total games");
	public final LocalizedText DOSSIER_DATE_RANGE = new LocalizedText(this, "DOSSIER_DATE_RANGE", "Date range");
	public final LocalizedText DOSSIER_AVERAGE_OPPONENT = new LocalizedText(this, "DOSSIER_AVERAGE_OPPONENT", "Avg. opponent rating");
	/**
	 * Shown when no archived game exists for the player.
	 */
	public final LocalizedText DOSSIER_NO_GAMES_FOUND = new LocalizedText(this, "DOSSIER_NO_GAMES_FOUND", "No archived games for this player");
        /**
         * Parameterised coverage caption for the repertoire.
         * Placeholders {classified} and {total} are substituted at the call site.
         */
	public final LocalizedText DOSSIER_REPERTOIRE_COVERAGE = new LocalizedText(this, "DOSSIER_REPERTOIRE_COVERAGE", "Repertoire from {classified} classified games of {total} total");

	/**
	 * Colour words for the dossier, separate from WHITE and BLACK.
	 */
	public final LocalizedText DOSSIER_COLOUR_WHITE = new LocalizedText(this, "DOSSIER_COLOUR_WHITE", "White");
	public final LocalizedText DOSSIER_COLOUR_BLACK = new LocalizedText(this, "DOSSIER_COLOUR_BLACK", "Black");

        // Games History tab columns.
	public final LocalizedText DOSSIER_COLUMN_DATE = new LocalizedText(this, "DOSSIER_COLUMN_DATE", "Date");
	/**
	 * Column headers of the games history.
	 */
	public final LocalizedText DOSSIER_COLUMN_EVENT = new LocalizedText(this, "DOSSIER_COLUMN_EVENT", "Event");
	public final LocalizedText DOSSIER_COLUMN_RATING = new LocalizedText(this, "DOSSIER_COLUMN_RATING", "Rating");

        // Profile strip: facts + the rating chart.
	public final LocalizedText PROFILE_PEAK_RATING = new LocalizedText(this, "PROFILE_PEAK_RATING", "Peak rating");
	/**
	 * Profile captions.
	 */
	public final LocalizedText PROFILE_ACTIVE_YEARS = new LocalizedText(this, "PROFILE_ACTIVE_YEARS", "Active years");
	public final LocalizedText PROFILE_GAMES_IN_ARCHIVE = new LocalizedText(this, "PROFILE_GAMES_IN_ARCHIVE", "Games in archive");
	public final LocalizedText PROFILE_FIDE_ID = new LocalizedText(this, "PROFILE_FIDE_ID", "FIDE id");
	/**
	 * Chart texts; PROFILE_CHART_PEAK below carries one %d.
	 */
	public final LocalizedText PROFILE_CHART_NO_RATING_HISTORY = new LocalizedText(this, "PROFILE_CHART_NO_RATING_HISTORY", "No rating history");
	/**
	 * One %d for the peak rating.
	 */
	public final LocalizedText PROFILE_CHART_PEAK = new LocalizedText(this, "PROFILE_CHART_PEAK", "Peak %d");
	public final LocalizedText PROFILE_CHART_NO_GAMES = new LocalizedText(this, "PROFILE_CHART_NO_GAMES", "No games");
	/**
	 * Cadence names; the blitz one is separate from the other blitz keys.
	 */
	public final LocalizedText PROFILE_CADENCE_STANDARD = new LocalizedText(this, "PROFILE_CADENCE_STANDARD", "Standard");
	public final LocalizedText PROFILE_CADENCE_RAPID = new LocalizedText(this, "PROFILE_CADENCE_RAPID", "Rapid");
	public final LocalizedText PROFILE_CADENCE_BLITZ = new LocalizedText(this, "PROFILE_CADENCE_BLITZ", "Blitz");

	/**
	 * Repertoire table column headers.
	 */
	public final LocalizedText DOSSIER_COLUMN_ECO = new LocalizedText(this, "DOSSIER_COLUMN_ECO", "ECO");
	public final LocalizedText DOSSIER_COLUMN_OPENING = new LocalizedText(this, "DOSSIER_COLUMN_OPENING", "Opening");
	public final LocalizedText DOSSIER_COLUMN_GAMES = new LocalizedText(this, "DOSSIER_COLUMN_GAMES", "Games");
	public final LocalizedText DOSSIER_COLUMN_SCORE = new LocalizedText(this, "DOSSIER_COLUMN_SCORE", "Score");

        // ========== Position Setup ==========
	public final LocalizedText POSITION_SETUP_TITLE = new LocalizedText(this, "POSITION_SETUP_TITLE", "Edit position");
	/**
	 * Position setup texts follow.
	 */
	public final LocalizedText POSITION_SETUP_TURN = new LocalizedText(this, "POSITION_SETUP_TURN", "To move");
	/**
	 * Ends with the single ellipsis character.
	 */
	public final LocalizedText POSITION_SETUP_BUILD = new LocalizedText(this, "POSITION_SETUP_BUILD", "Edit position…");
	public final LocalizedText POSITION_SETUP_CHESS_SPECIAL = new LocalizedText(this, "POSITION_SETUP_CHESS_SPECIAL", "Castling / en passant");
	/**
	 * Castling choices written in O-O notation.
	 */
	public final LocalizedText POSITION_SETUP_WHITE_KINGSIDE = new LocalizedText(this, "POSITION_SETUP_WHITE_KINGSIDE", "White O-O");
	public final LocalizedText POSITION_SETUP_WHITE_QUEENSIDE = new LocalizedText(this, "POSITION_SETUP_WHITE_QUEENSIDE", "White O-O-O");
	public final LocalizedText POSITION_SETUP_BLACK_KINGSIDE = new LocalizedText(this, "POSITION_SETUP_BLACK_KINGSIDE", "Black O-O");
	public final LocalizedText POSITION_SETUP_BLACK_QUEENSIDE = new LocalizedText(this, "POSITION_SETUP_BLACK_QUEENSIDE", "Black O-O-O");
	/**
	 * Caption ending with a colon for the en passant file.
	 */
	public final LocalizedText POSITION_SETUP_EN_PASSANT = new LocalizedText(this, "POSITION_SETUP_EN_PASSANT", "En passant file:");
	/**
	 * Shown when the position is not legal.
	 */
	public final LocalizedText POSITION_SETUP_INVALID = new LocalizedText(this, "POSITION_SETUP_INVALID", "The position is not legal. Adjust it before accepting.");

	// ========== General short texts ==========
	public final LocalizedText BOOK = new LocalizedText(this, "BOOK", "Book");
	/**
	 * Short general texts.
	 */
	public final LocalizedText MATCH = new LocalizedText(this, "MATCH", "Match");
	public final LocalizedText UNTITLED = new LocalizedText(this, "UNTITLED", "untitled");
	public final LocalizedText CURRENT_TASK = new LocalizedText(this, "CURRENT_TASK", "Current Task");
	public final LocalizedText DEFAULT = new LocalizedText(this, "DEFAULT", "Default");
	/**
	 * "done" in lower case, for joining after another word.
	 */
	public final LocalizedText DONE = new LocalizedText(this, "DONE", "done");

	/**
	 * File format names follow.
	 */
	public final LocalizedText GAME_FORMAT = new LocalizedText(this, "GAME_FORMAT", "Game format");
	public final LocalizedText GAME_PGN_FORMAT = new LocalizedText(this, "GAME_PGN_FORMAT", "Portable Game Notation");
        /** EPD — a single position, not a game. */
	public final LocalizedText GAME_EPD_FORMAT = new LocalizedText(this, "GAME_EPD_FORMAT", "Extended Position Description");
	public final LocalizedText GAME_GAMES_FORMAT = new LocalizedText(this, "GAME_GAMES_FORMAT", "Games format");
	public final LocalizedText GAME_PDN_FORMAT = new LocalizedText(this, "GAME_PDN_FORMAT", "Portable Draughts Notation");
	public final LocalizedText GAME_CBH_FORMAT = new LocalizedText(this, "GAME_CBH_FORMAT", "ChessBase format");
	/**
	 * HTML format name.
	 */
	public final LocalizedText HTML_FORMAT = new LocalizedText(this, "HTML_FORMAT", "HTML format");


    /**
     * PDF format name.
     */
    public final LocalizedText PDF_FORMAT = new LocalizedText(this,"PDF_FORMAT","PDF format");
    /**
     * File progress captions.
     */
    public final LocalizedText PROCESSING_FILE=new LocalizedText(this,"PROCESSING_FILE","Processing file");
    public final LocalizedText RELOAD_FILE=new LocalizedText(this,"RELOAD_FILE","Reload file");
    public final LocalizedText VERIFYING_FILE=new LocalizedText(this,"VERIFYING_FILE","Verifying file");
    /**
     * Play a Legend texts follow.
     */
    public final LocalizedText PLAY_A_LEGEND=new LocalizedText(this,"PLAY_A_LEGEND","Play a Legend");
    /**
     * Not final; the text ends without a name, so the legend's name is appended after it.
     */
    public LocalizedText PLAY_A_LEGEND_NO_REPERTOIRE=new LocalizedText(this,"PLAY_A_LEGEND_NO_REPERTOIRE","No opening repertoire is available for");
    public final LocalizedText PLAY_A_LEGEND_SEARCH=new LocalizedText(this,"PLAY_A_LEGEND_SEARCH","Search by name");
    /**
     * Not final, like the no-repertoire text.
     */
    public LocalizedText PLAY_A_LEGEND_CHOOSE=new LocalizedText(this,"PLAY_A_LEGEND_CHOOSE","Choose a legend to play against");
    /**
     * New game dialog texts.
     */
    public final LocalizedText NEW_GAME=new LocalizedText(this,"NEW_GAME","Start New Game");
    public final LocalizedText GO_AS_YOU_PLEASE=new LocalizedText(this,"GO_AS_YOU_PLEASE","Go as you please");
    public final LocalizedText NAMED=new LocalizedText(this,"NAMED","Named");
    public final LocalizedText TYPE_OF_GAME=new LocalizedText(this,"TYPE_OF_GAME","Type of game");
    public final LocalizedText RANDOM=new LocalizedText(this,"RANDOM","Random");
    public final LocalizedText THREE_MOVE=new LocalizedText(this,"THREE_MOVE","Three move");
    /**
     * The key says COMPOSED_OPENING while the default reads "11-Man".
     */
    public final LocalizedText COMPOSED_OPENING=new LocalizedText(this,"COMPOSED_OPENING","11-Man");
    /**
     * Lower-case fragment.
     */
    public final LocalizedText NO_OPENING_TYPE_SELECTED=new LocalizedText(this,"NO_OPENING_TYPE_SELECTED","no opening type selected");
    public final LocalizedText RESIGN_GAME=new LocalizedText(this,"RESIGN_GAME","Resign game");
    /**
     * Fragments ending before a list of moves.
     */
    public final LocalizedText POSSIBLE_MOVES_ARE=new LocalizedText(this,"POSSIBLE_MOVES_ARE","Possible moves are");
    public final LocalizedText YOU_HAVE_TO_JUMP_POSSIBLE_MOVES_ARE=new LocalizedText(this,"YOU_HAVE_TO_JUMP_POSSIBLE_MOVES_ARE","You have to jump, possible moves are");
    public final LocalizedText SELECT_MOVE=new LocalizedText(this,"SELECT_MOVE","Select Move");
    /**
     * Move not made while another choice is pending.
     */
    public final LocalizedText MOVE_NOT_MADE_CHOICE_PENDING=new LocalizedText(this,"MOVE_NOT_MADE_CHOICE_PENDING","No move was made: you are still being asked which move you meant. Answer that question first, then make the move again.");
    public final LocalizedText EDIT_ANNOTATION=new LocalizedText(this,"EDIT_ANNOTATION","Edit Annotation");
    /**
     * Annotation option for printed exports.
     */
    public final LocalizedText EDIT_ANNOTATION_DIAGRAM_MARKER=new LocalizedText(this,"EDIT_ANNOTATION_DIAGRAM_MARKER","Show diagram in printed export");

    /**
     * Engine setup texts follow.
     */
    public final LocalizedText ENGINE_SETUP=new LocalizedText(this,"ENGINE_SETUP","Engine setup");
    public final LocalizedText ADD_ENGINE_SETUP=new LocalizedText(this,"ADD_ENGINE_SETUP","Add engine setup");
    public final LocalizedText EDIT_ENGINE_SETUP=new LocalizedText(this,"EDIT_ENGINE_SETUP","Edit engine setup");
    public final LocalizedText DELETE_ENGINE_SETUP=new LocalizedText(this,"DELETE_ENGINE_SETUP","Delete engine setup");
    /**
     * {0} names the command for adding an engine.
     */
    public final LocalizedText ENGINE_SETUP_DETECTION_FAILED=new LocalizedText(this,"ENGINE_SETUP_DETECTION_FAILED","The engines on this computer could not be detected. Add an engine with {0} instead.");
    /**
     * {0} names the engine that was added.
     */
    public final LocalizedText ENGINE_SETUP_DETECTED_NOT_STARTED=new LocalizedText(this,"ENGINE_SETUP_DETECTED_NOT_STARTED","{0} was added to the list, but it did not start, so its settings could not be read. Check that the program runs, or remove it from the list.");
    /**
     * {0} names the engine that did not start.
     */
    public final LocalizedText ENGINE_SETUP_NOT_STARTED=new LocalizedText(this,"ENGINE_SETUP_NOT_STARTED","{0} is in the list, but it did not start, so its settings could not be read. Check that the program runs, or remove it from the list.");
    public final LocalizedText ENGINE_NAME=new LocalizedText(this,"ENGINE_NAME","Engine name");
    public final LocalizedText PATH_TO_EXECUTABLE=new LocalizedText(this,"PATH_TO_EXECUTABLE","Path to executable");
    public final LocalizedText USE_OPENING_BOOK=new LocalizedText(this,"USE_OPENING_BOOK","Use opening book");
    public final LocalizedText USE_PRE_ANALYSIS=new LocalizedText(this,"USE_PRE_ANALYSIS","Use pre-analysis");
    /**
     * Engine setup options.
     */
    public final LocalizedText USE_MULTI_LINE_OVERRIDE=new LocalizedText(this,"USE_MULTI_LINE_OVERRIDE","Use multi-line override");

    /**
     * Submission dialog titles.
     */
    public final LocalizedText SUBMIT_CORRECTION_TITLE=new LocalizedText(this,"SUBMIT_CORRECTION_TITLE","Submit Correction");
    public final LocalizedText SUBMIT_CORRECTION_TEXT=new LocalizedText(this,"SUBMIT_CORRECTION_TEXT","Please add some moves to illustrate your correction, possibly some text");
    public final LocalizedText SUBMIT_ANNOTATION_TITLE=new LocalizedText(this,"SUBMIT_ANNOTATION_TITLE","Submit Annotation");
    public final LocalizedText SUBMIT_GAME_ANNOTATION_TITLE=new LocalizedText(this,"SUBMIT_GAME_ANNOTATION_TITLE","Submit Game Annotation");

    /**
     * Review game texts follow.
     */
    public final LocalizedText REVIEW_GAME=new LocalizedText(this,"REVIEW_GAME","Review Game");
    public final LocalizedText REVIEW_GAME_TITLE_PREFIX=new LocalizedText(this,"REVIEW_GAME_TITLE_PREFIX","Review");
    public final LocalizedText REVIEW_GAME_PREVIOUS=new LocalizedText(this,"REVIEW_GAME_PREVIOUS","Previous");
    public final LocalizedText REVIEW_GAME_NEXT=new LocalizedText(this,"REVIEW_GAME_NEXT","Next");
    public final LocalizedText REVIEW_GAME_START_POSITION=new LocalizedText(this,"REVIEW_GAME_START_POSITION","Start position");
    public final LocalizedText REVIEW_GAME_ANNOTATOR_AUTO=new LocalizedText(this,"REVIEW_GAME_ANNOTATOR_AUTO","Auto (top voted per position)");
    public final LocalizedText REVIEW_GAME_NO_ANNOTATION_AUTO=new LocalizedText(this,"REVIEW_GAME_NO_ANNOTATION_AUTO","No annotations on this position.");
    /**
     * One %s marker for the annotator.
     */
    public final LocalizedText REVIEW_GAME_NO_ANNOTATION_PINNED=new LocalizedText(this,"REVIEW_GAME_NO_ANNOTATION_PINNED","No annotation from %s on this move.");
    public final LocalizedText REVIEW_GAME_ADD_ANNOTATION=new LocalizedText(this,"REVIEW_GAME_ADD_ANNOTATION","Add annotation");
    public final LocalizedText REVIEW_GAME_SIGN_IN_PROMPT=new LocalizedText(this,"REVIEW_GAME_SIGN_IN_PROMPT","Sign in to add annotations or vote.");
    /**
     * Two %d markers separated by a middle dot.
     */
    public final LocalizedText REVIEW_GAME_STATUS_FORMAT=new LocalizedText(this,"REVIEW_GAME_STATUS_FORMAT","%d annotators \u00b7 %d annotated positions");
    public final LocalizedText REVIEW_GAME_STATUS_NONE=new LocalizedText(this,"REVIEW_GAME_STATUS_NONE","No annotations on this game yet.");
    public final LocalizedText REVIEW_GAME_GLOBAL_STATUS=new LocalizedText(this,"REVIEW_GAME_GLOBAL_STATUS","Global annotation status");
    public final LocalizedText REVIEW_GAME_DETAILS=new LocalizedText(this,"REVIEW_GAME_DETAILS","Game details");
    public final LocalizedText REVIEW_GAME_SIGN_IN_STATUS=new LocalizedText(this,"REVIEW_GAME_SIGN_IN_STATUS","Sign-in status");
    public final LocalizedText REVIEW_GAME_ANNOTATOR_FILTER=new LocalizedText(this,"REVIEW_GAME_ANNOTATOR_FILTER","Annotator filter");
    public final LocalizedText REVIEW_GAME_LOAD_FAILED=new LocalizedText(this,"REVIEW_GAME_LOAD_FAILED","The game could not be loaded, so only its start position is shown. Close the review and choose another game.");
    /**
     * Vote counted but not shown.
     */
    public final LocalizedText REVIEW_GAME_VOTE_UNSYNCED=new LocalizedText(this,"REVIEW_GAME_VOTE_UNSYNCED","Your vote was counted, but the annotations could not be brought up to date. Close the review and open it again to see it.");
    public final LocalizedText REVIEW_GAME_VOTE_FAILED=new LocalizedText(this,"REVIEW_GAME_VOTE_FAILED","Your vote could not be sent. Try again.");
    public final LocalizedText REVIEW_GAME_ANNOTATION_UNSYNCED=new LocalizedText(this,"REVIEW_GAME_ANNOTATION_UNSYNCED","Your annotation was sent, but the annotations could not be brought up to date. Close the review and open it again to see it.");
    /**
     * {0} names the command to send again.
     */
    public final LocalizedText REVIEW_GAME_ANNOTATION_FAILED=new LocalizedText(this,"REVIEW_GAME_ANNOTATION_FAILED","Your annotation could not be sent. Choose {0} to try again; your text is kept.");
    /**
     * {0} as above, after signing in.
     */
    public final LocalizedText REVIEW_GAME_ANNOTATION_SIGNED_OUT=new LocalizedText(this,"REVIEW_GAME_ANNOTATION_SIGNED_OUT","Your annotation was not sent because you are signed out. Sign in, then choose {0}; your text is kept.");
    /**
     * {0} names what could not open.
     */
    public final LocalizedText REVIEW_GAME_COMPOSER_NOT_OPENED=new LocalizedText(this,"REVIEW_GAME_COMPOSER_NOT_OPENED","{0} could not open. Try again.");
    /**
     * Starts with a capital, unlike the lower-case board-stopped tails elsewhere.
     */
    public final LocalizedText REVIEW_GAME_BOARD_STOPPED=new LocalizedText(this,"REVIEW_GAME_BOARD_STOPPED","The board stopped working. Close the review and open it again.");
    public final LocalizedText ANNOTATED_COLUMN=new LocalizedText(this,"ANNOTATED_COLUMN","Annotated");

    /**
     * Settings tab names follow.
     */
    public final LocalizedText SETTINGS_TAB_GAME=new LocalizedText(this,"SETTINGS_TAB_GAME","Game");
    public final LocalizedText SETTINGS_TAB_VISUAL=new LocalizedText(this,"SETTINGS_TAB_VISUAL","Visual");
    public final LocalizedText SETTINGS_TAB_SOUND=new LocalizedText(this,"SETTINGS_TAB_SOUND","Sound");
    public final LocalizedText SETTINGS_TAB_DATABASE=new LocalizedText(this,"SETTINGS_TAB_DATABASE","Database");
    public final LocalizedText SETTINGS_TAB_ENGINE=new LocalizedText(this,"SETTINGS_TAB_ENGINE","Engine");
    public final LocalizedText SETTINGS_TAB_SYSTEM=new LocalizedText(this,"SETTINGS_TAB_SYSTEM","System");
    /**
     * {0} names where to open the settings again.
     */
    public final LocalizedText SETTINGS_REPAIR_NOT_OPENED=new LocalizedText(this,"SETTINGS_REPAIR_NOT_OPENED","Open it again from {0} to correct the problem below.");
    /**
     * Three placeholders: field name, lower bound and upper bound; filled(text, "Threads", "1",
     * "64") gives "Threads must be a whole number from 1 to 64.".
     */
    public final LocalizedText SETTINGS_WHOLE_NUMBER_FROM_TO=new LocalizedText(this,"SETTINGS_WHOLE_NUMBER_FROM_TO","{0} must be a whole number from {1} to {2}.");
    /**
     * Two placeholders: field name and lower bound.
     */
    public final LocalizedText SETTINGS_WHOLE_NUMBER_AT_LEAST=new LocalizedText(this,"SETTINGS_WHOLE_NUMBER_AT_LEAST","{0} must be a whole number of at least {1}.");
    /**
     * Three placeholders: file name, folder and the window to close.
     */
    public final LocalizedText SETTINGS_FILE_NOT_PUT_BACK=new LocalizedText(this,"SETTINGS_FILE_NOT_PUT_BACK","\"{0}\" in {1} still holds the changes that could not be saved. Check that the folder can be written and that no other program has the file open, then close {2} to put the file back as it was.");
    /**
     * {2} appears three times; filled replaces each with the same argument.
     */
    public final LocalizedText SETTINGS_FILE_STILL_NOT_PUT_BACK=new LocalizedText(this,"SETTINGS_FILE_STILL_NOT_PUT_BACK","\"{0}\" in {1} could not be put back as it was. Check that the folder can be written and that no other program has the file open, then close {2} again; if it still cannot be put back, {2} closes and the file keeps the changes that could not be saved.");
    /**
     * Three placeholders, as in the messages above.
     */
    public final LocalizedText SETTINGS_FILE_LEFT_CHANGED=new LocalizedText(this,"SETTINGS_FILE_LEFT_CHANGED","\"{0}\" in {1} could not be put back as it was and keeps the changes that could not be saved. Check that the folder can be written and that no other program has the file open, then open {2} and make your choices again.");
    /**
     * Settings section names.
     */
    public final LocalizedText SETTINGS_SECTION_DISPLAY=new LocalizedText(this,"SETTINGS_SECTION_DISPLAY","Display");
    public final LocalizedText SETTINGS_SECTION_HIGHLIGHTS=new LocalizedText(this,"SETTINGS_SECTION_HIGHLIGHTS","Highlights");
    /**
     * Screen reader choices: automatic, on and off.
     */
    public final LocalizedText SCREEN_READER_SUPPORT=new LocalizedText(this,"SCREEN_READER_SUPPORT","Screen reader support");
    public final LocalizedText SCREEN_READER_AUTOMATIC=new LocalizedText(this,"SCREEN_READER_AUTOMATIC","Automatic");
    public final LocalizedText SCREEN_READER_ON=new LocalizedText(this,"SCREEN_READER_ON","On");
    public final LocalizedText SCREEN_READER_OFF=new LocalizedText(this,"SCREEN_READER_OFF","Off");
    /**
     * Program memory setting and its values.
     */
    public final LocalizedText STARTUP_MEMORY=new LocalizedText(this,"STARTUP_MEMORY","Program memory");
    public final LocalizedText STARTUP_MEMORY_AUTOMATIC=new LocalizedText(this,"STARTUP_MEMORY_AUTOMATIC","Automatic");
    /**
     * {0} followed by the unit GB.
     */
    public final LocalizedText STARTUP_MEMORY_GIGABYTES=new LocalizedText(this,"STARTUP_MEMORY_GIGABYTES","{0} GB");
    /**
     * Two placeholders: the setting's name and the minimum.
     */
    public final LocalizedText STARTUP_MEMORY_TOO_SMALL=new LocalizedText(this,"STARTUP_MEMORY_TOO_SMALL","{0} must be at least {1} for the program to start.");
    /**
     * {0} is the memory value that was too small.
     */
    public final LocalizedText STARTUP_MEMORY_RESET=new LocalizedText(this,"STARTUP_MEMORY_RESET","Program memory in Settings was {0}, less than the program needs to start, and is now Automatic. Start the program again.");
    /**
     * Hardware acceleration setting and its choices.
     */
    public final LocalizedText HARDWARE_ACCELERATION=new LocalizedText(this,"HARDWARE_ACCELERATION","Hardware acceleration");
    public final LocalizedText HARDWARE_ACCELERATION_DETECT=new LocalizedText(this,"HARDWARE_ACCELERATION_DETECT","Detect");
    public final LocalizedText HARDWARE_ACCELERATION_ON=new LocalizedText(this,"HARDWARE_ACCELERATION_ON","On");
    public final LocalizedText HARDWARE_ACCELERATION_OFF=new LocalizedText(this,"HARDWARE_ACCELERATION_OFF","Off");
    /**
     * Startup settings note.
     */
    public final LocalizedText STARTUP_SETTINGS_NOTE=new LocalizedText(this,"STARTUP_SETTINGS_NOTE","Program memory and hardware acceleration take effect the next time the program starts.");
    /**
     * Crash report option.
     */
    public final LocalizedText SEND_CRASH_REPORTS=new LocalizedText(this,"SEND_CRASH_REPORTS","Send crash reports");

    /**
     * My Insights menu entry with mnemonic I.
     */
    public final LocalizedText TOOLS_MY_INSIGHTS=new LocalizedText(this,"TOOLS_MY_INSIGHTS","My Insights");
    public final LocalizedText TOOLS_MY_INSIGHTS_MNEMONIC=new LocalizedText(this,"TOOLS_MY_INSIGHTS_MNEMONIC","I");
    public final LocalizedText TOOLS_MY_INSIGHTS_ACCELERATOR=new LocalizedText(this,"TOOLS_MY_INSIGHTS_ACCELERATOR"," ");
    /**
     * Training menu entry.
     */
    public final LocalizedText TOOLS_TRAINING=new LocalizedText(this,"TOOLS_TRAINING","Training");
    /**
     * Insights window title and the names caption.
     */
    public final LocalizedText MY_INSIGHTS_TITLE=new LocalizedText(this,"MY_INSIGHTS_TITLE","My Insights");
    public final LocalizedText MY_INSIGHTS_YOUR_NAMES=new LocalizedText(this,"MY_INSIGHTS_YOUR_NAMES","Your name(s)");


    // Localized text entries for board game settings, insights, sounds and database options.
    // Each entry is a final field built from a key and its default English text.
	public final LocalizedText MY_INSIGHTS_REFRESH = new LocalizedText(this, "MY_INSIGHTS_REFRESH", "Refresh");
	/**
	 * Insights captions follow.
	 */
	public final LocalizedText MY_INSIGHTS_GAMES = new LocalizedText(this, "MY_INSIGHTS_GAMES", "Games");
	public final LocalizedText MY_INSIGHTS_ACCURACY = new LocalizedText(this, "MY_INSIGHTS_ACCURACY", "Accuracy");
	public final LocalizedText MY_INSIGHTS_SCORE = new LocalizedText(this, "MY_INSIGHTS_SCORE", "Score");
	public final LocalizedText MY_INSIGHTS_ANALYSED = new LocalizedText(this, "MY_INSIGHTS_ANALYSED", "Analysed");
	public final LocalizedText MY_INSIGHTS_OPENING = new LocalizedText(this, "MY_INSIGHTS_OPENING", "Opening");
	/**
	 * Win, draw and loss caption with spaced slashes.
	 */
	public final LocalizedText MY_INSIGHTS_WDL = new LocalizedText(this, "MY_INSIGHTS_WDL", "W / D / L");
	public final LocalizedText MY_INSIGHTS_UNCLASSIFIED = new LocalizedText(this, "MY_INSIGHTS_UNCLASSIFIED", "Unclassified");
	public final LocalizedText MY_INSIGHTS_ALL = new LocalizedText(this, "MY_INSIGHTS_ALL", "All");
	/**
	 * Per-game blunder rate caption.
	 */
	public final LocalizedText MY_INSIGHTS_BLUNDERS = new LocalizedText(this, "MY_INSIGHTS_BLUNDERS", "Blunders/game");
	public final LocalizedText MY_INSIGHTS_SIDE = new LocalizedText(this, "MY_INSIGHTS_SIDE", "Side");
	/**
	 * Phase captions.
	 */
	public final LocalizedText MY_INSIGHTS_PHASE = new LocalizedText(this, "MY_INSIGHTS_PHASE", "Blunders by phase");
	public final LocalizedText MY_INSIGHTS_PHASE_OPENING = new LocalizedText(this, "MY_INSIGHTS_PHASE_OPENING", "Opening");
	public final LocalizedText MY_INSIGHTS_PHASE_MIDDLEGAME = new LocalizedText(this, "MY_INSIGHTS_PHASE_MIDDLEGAME", "Middlegame");
	public final LocalizedText MY_INSIGHTS_PHASE_ENDGAME = new LocalizedText(this, "MY_INSIGHTS_PHASE_ENDGAME", "Endgame");
	public final LocalizedText MY_INSIGHTS_PHASE_NONE = new LocalizedText(this, "MY_INSIGHTS_PHASE_NONE", "No blunders");
	/**
	 * Accuracy trend caption.
	 */
	public final LocalizedText MY_INSIGHTS_ACCURACY_TREND = new LocalizedText(this, "MY_INSIGHTS_ACCURACY_TREND", "Accuracy trend");
	/**
	 * Training actions.
	 */
	public final LocalizedText MY_INSIGHTS_TRAIN = new LocalizedText(this, "MY_INSIGHTS_TRAIN", "Train on my blunders");
	public final LocalizedText MY_INSIGHTS_TRAIN_MISTAKE = new LocalizedText(this, "MY_INSIGHTS_TRAIN_MISTAKE", "Train this mistake");
	public final LocalizedText MY_INSIGHTS_PHASE_HINT = new LocalizedText(this, "MY_INSIGHTS_PHASE_HINT", "Click a phase to train those blunders");
	/**
	 * Tab names.
	 */
	public final LocalizedText MY_INSIGHTS_TAB_OPENINGS = new LocalizedText(this, "MY_INSIGHTS_TAB_OPENINGS", "Openings");
	public final LocalizedText MY_INSIGHTS_TAB_MISTAKES = new LocalizedText(this, "MY_INSIGHTS_TAB_MISTAKES", "Biggest mistakes");
	/**
	 * Mistake table column headers.
	 */
	public final LocalizedText MY_INSIGHTS_MISTAKE_GAME = new LocalizedText(this, "MY_INSIGHTS_MISTAKE_GAME", "Game");
	public final LocalizedText MY_INSIGHTS_MISTAKE_MOVE = new LocalizedText(this, "MY_INSIGHTS_MISTAKE_MOVE", "Move");
	public final LocalizedText MY_INSIGHTS_MISTAKE_BEST = new LocalizedText(this, "MY_INSIGHTS_MISTAKE_BEST", "Best");
	/**
	 * Caption of the column showing the win percentage lost.
	 */
	public final LocalizedText MY_INSIGHTS_MISTAKE_LOST = new LocalizedText(this, "MY_INSIGHTS_MISTAKE_LOST", "Win% lost");
	public final LocalizedText MY_INSIGHTS_MISTAKE_HINT = new LocalizedText(this, "MY_INSIGHTS_MISTAKE_HINT", "Double-click a mistake to train that position");
	/**
	 * Analyse-the-rest action and its hint.
	 */
	public final LocalizedText MY_INSIGHTS_ANALYSE_REST = new LocalizedText(this, "MY_INSIGHTS_ANALYSE_REST", "Analyse the rest");
	public final LocalizedText MY_INSIGHTS_ANALYSE_REST_HINT = new LocalizedText(this, "MY_INSIGHTS_ANALYSE_REST_HINT", "Engine-analyses your un-analysed library games (open your library to enable)");
	/**
	 * Caption ending without a colon, followed by the names.
	 */
	public final LocalizedText MY_INSIGHTS_SHOWING_FOR = new LocalizedText(this, "MY_INSIGHTS_SHOWING_FOR", "Showing games for");
	public final LocalizedText MY_INSIGHTS_NOT_SIGNED_IN = new LocalizedText(this, "MY_INSIGHTS_NOT_SIGNED_IN", "not signed in");
	/**
	 * Extra names option and its hint.
	 */
	public final LocalizedText MY_INSIGHTS_ALSO_COUNT = new LocalizedText(this, "MY_INSIGHTS_ALSO_COUNT", "Also count");
	public final LocalizedText MY_INSIGHTS_ALSO_COUNT_HINT = new LocalizedText(this, "MY_INSIGHTS_ALSO_COUNT_HINT", "Optional extra names you have played under, comma-separated");
	/**
	 * Empty state texts.
	 */
	public final LocalizedText MY_INSIGHTS_EMPTY_TITLE = new LocalizedText(this, "MY_INSIGHTS_EMPTY_TITLE", "No games to show yet");
	public final LocalizedText MY_INSIGHTS_EMPTY_HINT = new LocalizedText(this, "MY_INSIGHTS_EMPTY_HINT", "Play or import games, then analyse them to build your insights.");
	public final LocalizedText MY_INSIGHTS_EMPTY_HINT_ANON = new LocalizedText(this, "MY_INSIGHTS_EMPTY_HINT_ANON", "Sign in, or add your name below, so we can find your games.");
	/**
	 * {0} names the insights window.
	 */
	public final LocalizedText MY_INSIGHTS_TRAINING_FAILED = new LocalizedText(this, "MY_INSIGHTS_TRAINING_FAILED", "{0} could not complete training. Your insights are still available; try training again.");
	/**
	 * {0} the window, {1} the refresh button.
	 */
	public final LocalizedText MY_INSIGHTS_READ_FAILED = new LocalizedText(this, "MY_INSIGHTS_READ_FAILED", "{0} could not read your games. Press {1} to try again.");
	/**
	 * {0} names the insights window.
	 */
	public final LocalizedText MY_INSIGHTS_ANALYSIS_FAILED = new LocalizedText(this, "MY_INSIGHTS_ANALYSIS_FAILED", "{0} could not analyse the rest of your games. Your insights are still available; try again.");
	/**
	 * {0} names the refresh button.
	 */
	public final LocalizedText MY_INSIGHTS_OUT_OF_DATE = new LocalizedText(this, "MY_INSIGHTS_OUT_OF_DATE", "Your games, the open game or the names to count changed after these figures were read. Press {0}, then try again.");
	/**
	 * {0} names the refresh button.
	 */
	public final LocalizedText MY_INSIGHTS_NAMES_CHANGED = new LocalizedText(this, "MY_INSIGHTS_NAMES_CHANGED", "The names to count were changed elsewhere and were not overwritten. Press {0} to count the names typed here.");
	/**
	 * Nothing analysed yet.
	 */
	public final LocalizedText MY_INSIGHTS_NOTHING_TO_TRAIN = new LocalizedText(this, "MY_INSIGHTS_NOTHING_TO_TRAIN", "None of your games has been analysed yet, so there is nothing to train on.");
	/**
	 * The same default words as the OPTIONS_SQUARE_NOTATION labels, under keys without the
	 * OPTIONS_ prefix.
	 */
	public final LocalizedText SQUARE_NOTATION = new LocalizedText(this, "SQUARE_NOTATION", "Square notation");
	public final LocalizedText SQUARE_NOTATION_OFF = new LocalizedText(this, "SQUARE_NOTATION_OFF", "Off");
	public final LocalizedText SQUARE_NOTATION_AT_SIDE = new LocalizedText(this, "SQUARE_NOTATION_AT_SIDE", "At side");
	public final LocalizedText SQUARE_NOTATION_ON_SQUARE = new LocalizedText(this, "SQUARE_NOTATION_ON_SQUARE", "On square");
	/**
	 * Display options follow.
	 */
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
	 * The key speaks of toggling on top while the default reads "Keep puzzle player at bottom".
	 */
	public final LocalizedText AUTO_TOGGLE_ON_TOP = new LocalizedText(this, "AUTO_TOGGLE_ON_TOP", "Keep puzzle player at bottom");
	public final LocalizedText VERIFY_GAMES_ON_LOAD = new LocalizedText(this, "VERIFY_GAMES_ON_LOAD", "Verify games on load");
	/**
	 * Streamer mode option.
	 */
	public final LocalizedText STREAMER_MODE_LABEL = new LocalizedText(this, "STREAMER_MODE_LABEL", "Streamer mode (hide opponent name + rating)");
	public final LocalizedText MOVE_FORMAT = new LocalizedText(this, "MOVE_FORMAT", "Move Format");
	/**
	 * Opening book strategy and its choices.
	 */
	public final LocalizedText OPENING_BOOK_STRATEGY = new LocalizedText(this, "OPENING_BOOK_STRATEGY", "Opening Book Strategy");
	public final LocalizedText OPENING_BOOK_STRATEGY_DEFAULT = new LocalizedText(this, "OPENING_BOOK_STRATEGY_DEFAULT", "Default");
	public final LocalizedText OPENING_BOOK_STRATEGY_MOST_PLAYED = new LocalizedText(this, "OPENING_BOOK_STRATEGY_MOST_PLAYED", "Most Played");
	public final LocalizedText OPENING_BOOK_STRATEGY_EVEN_ODDS = new LocalizedText(this, "OPENING_BOOK_STRATEGY_EVEN_ODDS", "Even Odds");
	/**
	 * "OFF" in capitals, unlike the other choices.
	 */
	public final LocalizedText OPENING_BOOK_STRATEGY_OFF = new LocalizedText(this, "OPENING_BOOK_STRATEGY_OFF", "OFF");
	/**
	 * Further game options.
	 */
	public final LocalizedText FORCE_PREFERRED = new LocalizedText(this, "FORCE_PREFERRED", "Force preferred move");
	public final LocalizedText CONTINUOUS_SAVE = new LocalizedText(this, "CONTINUOUS_SAVE", "Continuous Save");
	public final LocalizedText AUTOMATIC_SHOW_SELECT_GAME = new LocalizedText(this, "AUTOMATIC_SHOW_SELECT_GAME", "Automatic show select game");
	public final LocalizedText AUTOMATIC_DELETE_EMPTY_GAME = new LocalizedText(this, "AUTOMATIC_DELETE_EMPTY_GAME", "Automatic delete empty game");
	/**
	 * File startup strategy and its choices.
	 */
	public final LocalizedText FILE_STRATEGY = new LocalizedText(this, "FILE_STRATEGY", "File startup strategy");
	public final LocalizedText FILE_STRATEGY_EMPTY = new LocalizedText(this, "FILE_STRATEGY_EMPTY", "Empty file");
	public final LocalizedText FILE_STRATEGY_LAST_FILE = new LocalizedText(this, "FILE_STRATEGY_LAST_FILE", "Last file");
	public final LocalizedText FILE_STRATEGY_AUTOSAVE_LIBRARY = new LocalizedText(this, "FILE_STRATEGY_AUTOSAVE_LIBRARY", "Autosave library");
	/**
	 * Database size choices, from 12 pieces down to none.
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
	/**
	 * Database and engine settings captions.
	 */
	public final LocalizedText DATABASE_CACHE = new LocalizedText(this, "DATABASE_CACHE", "Database cache");
	public final LocalizedText SEARCH_THREADS = new LocalizedText(this, "SEARCH_THREADS", "Search Threads");
	public final LocalizedText DATABASE_PATH = new LocalizedText(this, "DATABASE_PATH", "Database path");
	public final LocalizedText DATABASE_SELECTION = new LocalizedText(this, "DATABASE_SELECTION", "Database selection");
	public final LocalizedText TRANSPOSITION_TABLE = new LocalizedText(this, "TRANSPOSITION_TABLE", "Transposition table");
	/**
	 * Unit caption in parentheses.
	 */
	public final LocalizedText SIZE_IN_MB = new LocalizedText(this, "SIZE_IN_MB", "(Size in MB)");
	public final LocalizedText DISK_FACTOR = new LocalizedText(this, "DISK_FACTOR", "Disk Factor");
	/**
	 * The key speaks of invalid solution attempts while the default reads "Puzzle attempts".
	 */
	public final LocalizedText INVALID_SOLUTION_ATTEMPTS = new LocalizedText(this, "INVALID_SOLUTION_ATTEMPTS", "Puzzle attempts");
	
	/**
	 * Sound setting captions.
	 */
	public final LocalizedText COMPUTER_MOVED_SOUND = new LocalizedText(this, "COMPUTER_MOVED_SOUND", "Computer Moved");
	public final LocalizedText START_OVER_SOUND = new LocalizedText(this, "START_OVER_SOUND", "Puzzle restart");
	public final LocalizedText CORRECT_MOVE_SOUND = new LocalizedText(this, "CORRECT_MOVE_SOUND", "Puzzle solved");
	public final LocalizedText INCORRECT_MOVE_SOUND = new LocalizedText(this, "INCORRECT_MOVE_SOUND", "Incorrect puzzle move");
	public final LocalizedText GAME_SOUND = new LocalizedText(this, "GAME_SOUND", "Move & capture sounds");
	public final LocalizedText SOUND_VOLUME = new LocalizedText(this, "SOUND_VOLUME", "Volume");
	/**
	 * Puzzle caption.
	 */
	public final LocalizedText PUZZLE = new LocalizedText(this, "PUZZLE", "Puzzle");
	
	/**
	 * Puzzle task descriptions, first for Black to move.
	 */
	public final LocalizedText BLACK_TO_MOVE_AND_DRAW = new LocalizedText(this, "BLACK_TO_MOVE_AND_DRAW", "Black to move and draw");
	public final LocalizedText BLACK_TO_MOVE_AND_WIN = new LocalizedText(this, "BLACK_TO_MOVE_AND_WIN", "Black to move and win");
	public final LocalizedText BLACK_TO_MOVE_WHITE_TO_WIN = new LocalizedText(this, "BLACK_TO_MOVE_WHITE_TO_WIN", "Black to move - white wins");


	/**
	 * Puzzle task descriptions for White to move.
	 */
	public final LocalizedText WHITE_TO_MOVE_AND_DRAW	= new LocalizedText(this, "WHITE_TO_MOVE_AND_DRAW", "White to move and draw");
	public final LocalizedText WHITE_TO_MOVE_AND_WIN	= new LocalizedText(this, "WHITE_TO_MOVE_AND_WIN", "White to move and win");
	public final LocalizedText WHITE_TO_MOVE_BLACK_WINS	= new LocalizedText(this, "WHITE_TO_MOVE_BLACK_WINS", "White to move - black wins");
	/**
	 * Puzzle captions.
	 */
	public final LocalizedText DIFFICULTY				= new LocalizedText(this, "DIFFICULTY", "Difficulty");
	public final LocalizedText SOLUTION					= new LocalizedText(this, "SOLUTION", "Solution");
	/**
	 * Plural and singular forms are separate keys.
	 */
	public final LocalizedText PIECES_MORE				= new LocalizedText(this, "PIECES_MORE", "pieces more");
	public final LocalizedText PIECE_MORE				= new LocalizedText(this, "PIECE_MORE", "piece more");
	/**
	 * Crowned piece counts, plural and singular.
	 */
	public final LocalizedText CROWNED_PIECES_MORE		= new LocalizedText(this, "CROWNED_PIECES_MORE", "crowned pieces more");
	public final LocalizedText CROWNED_PIECE_MORE		= new LocalizedText(this, "CROWNED_PIECE_MORE", "crowned piece more");
	/**
	 * Engine output captions.
	 */
	public final LocalizedText DEPTH		 			= new LocalizedText(this, "DEPTH", "Depth");
	public final LocalizedText PER_SEC					= new LocalizedText(this, "PER_SEC", "Positions/Sec");
	public final LocalizedText POSITIONS 				= new LocalizedText(this, "POSITIONS", "Positions");
	public final LocalizedText STRONG_FOR				= new LocalizedText(this, "STRONG_FOR", "Strong for");
	public final LocalizedText TIME						= new LocalizedText(this, "TIME", "Time");
	public final LocalizedText ENGINE					= new LocalizedText(this, "ENGINE", "Engine");
	/**
	 * Position setup actions.
	 */
	public final LocalizedText EMPTY_POSITION			= new LocalizedText(this, "EMPTY_POSITION", "Empty Position");
	public final LocalizedText REVERSE_COLOURS			= new LocalizedText(this, "REVERSE_COLOURS", "Reverse Colours");
	public final LocalizedText REVERSE_TURN				= new LocalizedText(this, "REVERSE_TURN", "Reverse Turn");
	public final LocalizedText START_POSITION			= new LocalizedText(this, "START_POSITION", "Start Position");

	/**
	 * {0} names where to choose another board.
	 */
	public final LocalizedText POSITION_SETUP_BOARD_UNAVAILABLE = new LocalizedText(this, "POSITION_SETUP_BOARD_UNAVAILABLE",
																					"The board cannot be shown because the chosen board's pieces or squares are missing. Choose another board in {0}, then open this window again.");
	/**
	 * Board stopped, starting with a capital letter.
	 */
	public final LocalizedText POSITION_SETUP_BOARD_STOPPED = new LocalizedText(this, "POSITION_SETUP_BOARD_STOPPED",
																				"The board stopped working. Close this window and open it again.");

	// Accessibility names for the piece at a square. The word for a square with no piece is
	// ACCESSIBILITY_EMPTY_SQUARE.
	public final LocalizedText ACCESSIBILITY_PIECE_KING		= new LocalizedText(this, "ACCESSIBILITY_PIECE_KING", "king");
	/**
	 * Lower-case piece words for accessibility.
	 */
	public final LocalizedText ACCESSIBILITY_PIECE_QUEEN	= new LocalizedText(this, "ACCESSIBILITY_PIECE_QUEEN", "queen");
	public final LocalizedText ACCESSIBILITY_PIECE_ROOK		= new LocalizedText(this, "ACCESSIBILITY_PIECE_ROOK", "rook");
	public final LocalizedText ACCESSIBILITY_PIECE_BISHOP	= new LocalizedText(this, "ACCESSIBILITY_PIECE_BISHOP", "bishop");
	public final LocalizedText ACCESSIBILITY_PIECE_KNIGHT	= new LocalizedText(this, "ACCESSIBILITY_PIECE_KNIGHT", "knight");
	public final LocalizedText ACCESSIBILITY_PIECE_PAWN		= new LocalizedText(this, "ACCESSIBILITY_PIECE_PAWN", "pawn");
	/**
	 * Draughts man and disc words.
	 */
	public final LocalizedText ACCESSIBILITY_PIECE_MAN		= new LocalizedText(this, "ACCESSIBILITY_PIECE_MAN", "man");
	public final LocalizedText ACCESSIBILITY_PIECE_DISC		= new LocalizedText(this, "ACCESSIBILITY_PIECE_DISC", "disc");

	// Accessibility names of the Xiangqi pieces.
	public final LocalizedText ACCESSIBILITY_PIECE_GENERAL	= new LocalizedText(this, "ACCESSIBILITY_PIECE_GENERAL", "general");
	/**
	 * Xiangqi piece words.
	 */
	public final LocalizedText ACCESSIBILITY_PIECE_ADVISOR	= new LocalizedText(this, "ACCESSIBILITY_PIECE_ADVISOR", "advisor");
	public final LocalizedText ACCESSIBILITY_PIECE_ELEPHANT	= new LocalizedText(this, "ACCESSIBILITY_PIECE_ELEPHANT", "elephant");
	public final LocalizedText ACCESSIBILITY_PIECE_HORSE	= new LocalizedText(this, "ACCESSIBILITY_PIECE_HORSE", "horse");
	public final LocalizedText ACCESSIBILITY_PIECE_CHARIOT	= new LocalizedText(this, "ACCESSIBILITY_PIECE_CHARIOT", "chariot");
	public final LocalizedText ACCESSIBILITY_PIECE_CANNON	= new LocalizedText(this, "ACCESSIBILITY_PIECE_CANNON", "cannon");
	public final LocalizedText ACCESSIBILITY_PIECE_SOLDIER	= new LocalizedText(this, "ACCESSIBILITY_PIECE_SOLDIER", "soldier");

	// Accessibility words for squares, selection, moves and game results.
	public final LocalizedText ACCESSIBILITY_EMPTY_SQUARE		= new LocalizedText(this, "ACCESSIBILITY_EMPTY_SQUARE", "empty");
	/**
	 * Words for selection and moves.
	 */
	public final LocalizedText ACCESSIBILITY_SELECTED			= new LocalizedText(this, "ACCESSIBILITY_SELECTED", "selected");
	public final LocalizedText ACCESSIBILITY_LEGAL_MOVES		= new LocalizedText(this, "ACCESSIBILITY_LEGAL_MOVES", "moves");
	/**
	 * Game end words.
	 */
	public final LocalizedText ACCESSIBILITY_GAME_OVER			= new LocalizedText(this, "ACCESSIBILITY_GAME_OVER", "game over");
	public final LocalizedText ACCESSIBILITY_CHECKMATE			= new LocalizedText(this, "ACCESSIBILITY_CHECKMATE", "checkmate");
	public final LocalizedText ACCESSIBILITY_DRAW				= new LocalizedText(this, "ACCESSIBILITY_DRAW", "draw");
	public final LocalizedText ACCESSIBILITY_WINS				= new LocalizedText(this, "ACCESSIBILITY_WINS", "wins");
	/**
	 * Illegal move and side to move.
	 */
	public final LocalizedText ACCESSIBILITY_ILLEGAL_MOVE		= new LocalizedText(this, "ACCESSIBILITY_ILLEGAL_MOVE", "illegal move");
	public final LocalizedText ACCESSIBILITY_TO_MOVE			= new LocalizedText(this, "ACCESSIBILITY_TO_MOVE", "to move");
	/**
	 * Mode captions.
	 */
	public final LocalizedText PLAY								= new LocalizedText(this, "PLAY", "Play");
	public final LocalizedText ANALYSE							= new LocalizedText(this, "ANALYSE", "Analyse");
	/**
	 * Historical archive captions.
	 */
	public final LocalizedText HISTORICAL_ARCHIVE				= new LocalizedText(this, "HISTORICAL_ARCHIVE", "Historical Archive");
	public final LocalizedText HISTORICAL_ARCHIVE_NOT_DOWNLOADED = new LocalizedText(this, "HISTORICAL_ARCHIVE_NOT_DOWNLOADED", "Historical archive not downloaded");
	public final LocalizedText HISTORICAL_GAME					= new LocalizedText(this, "HISTORICAL_GAME", "Historical Game");
	public final LocalizedText LOAD_GAME					= new LocalizedText(this, "LOAD_GAME", "Load Game");
	/**
	 * No statistics.
	 */
	public final LocalizedText NO_STATISTICS_AVAILABLE		= new LocalizedText(this, "NO_STATISTICS_AVAILABLE", "No Statistics Available");
	/**
	 * Abbreviations in parentheses.
	 */
	public final LocalizedText COLOUR_REVERSE_ABBREVIATED	= new LocalizedText(this, "COLOUR_REVERSE_ABBREVIATED", "(CR)");
	public final LocalizedText AUTO_SAVE_ABBREVIATED		= new LocalizedText(this, "AUTO_SAVE_ABBREVIATED", "(AUTO)");
	/**
	 * Archive actions and states.
	 */
	public final LocalizedText ARCHIVE_SYNCHRONIZE			= new LocalizedText(this, "ARCHIVE_SYNCHRONIZE", "Synchronize");
	public final LocalizedText ARCHIVE_CHANGED				= new LocalizedText(this, "ARCHIVE_CHANGED", "Archive changed");
	public final LocalizedText ARCHIVE_APPLY_MOVE			= new LocalizedText(this, "ARCHIVE_APPLY_MOVE", "Apply move");
	public final LocalizedText ARCHIVE_ACTIVE_FILTER		= new LocalizedText(this, "ARCHIVE_ACTIVE_FILTER", "Active filter");
	public final LocalizedText ARCHIVE_OPERATION_FAILURE	= new LocalizedText(this, "ARCHIVE_OPERATION_FAILURE", "Operation failure");
	public final LocalizedText ARCHIVE_UNAVAILABLE			= new LocalizedText(this, "ARCHIVE_UNAVAILABLE", "Unavailable");
	// Plain notices shown when a game or move from the archive cannot be used.
	public final LocalizedText ARCHIVE_GAME_UNREADABLE		= new LocalizedText(this, "ARCHIVE_GAME_UNREADABLE", "This game could not be read from the archive, so nothing was done. Choose another game.");
	public final LocalizedText ARCHIVE_GAMES_CHANGED		= new LocalizedText(this, "ARCHIVE_GAMES_CHANGED", "Your games or the archive changed before this game could be loaded, so nothing was loaded. Try again.");
	public final LocalizedText ARCHIVE_POSITION_CHANGED		= new LocalizedText(this, "ARCHIVE_POSITION_CHANGED", "The position changed before the move could be played, so it was not played. Choose a move from the list again.");
	public final LocalizedText ARCHIVE_MOVE_REFUSED			= new LocalizedText(this, "ARCHIVE_MOVE_REFUSED", "The game did not accept this move, so it was not played. Choose another move.");
	public final LocalizedText ARCHIVE_LIST_CHANGED			= new LocalizedText(this, "ARCHIVE_LIST_CHANGED", "The list changed before this could be done, so nothing was done. Choose again from the list.");
	public final LocalizedText ARCHIVE_WINDOW_NOT_OPENED	= new LocalizedText(this, "ARCHIVE_WINDOW_NOT_OPENED", "The window could not open. Try again, or choose another game.");
	/**
	 * No moves to guess.
	 */
	public final LocalizedText ARCHIVE_NO_MOVES				= new LocalizedText(this, "ARCHIVE_NO_MOVES", "This game has no moves to guess. Choose another game.");
	public final LocalizedText ARCHIVE_NOT_NAMED			= new LocalizedText(this, "ARCHIVE_NOT_NAMED", "This game names no player or event there, so nothing was done. Choose another game.");
	/**
	 * Generic failure.
	 */
	public final LocalizedText ARCHIVE_ACTION_FAILED		= new LocalizedText(this, "ARCHIVE_ACTION_FAILED", "This could not be completed, so nothing was done. Try again.");
	// Notices for when the archive or some of its games cannot be read for the listed position.
	public final LocalizedText ARCHIVE_REFRESH_FAILED			= new LocalizedText(this, "ARCHIVE_REFRESH_FAILED", "The archive could not be read for this position. Play or choose another move, or open this tab again, to try again.");
	/**
	 * Some games unreadable.
	 */
	public final LocalizedText ARCHIVE_PAGES_UNREADABLE			= new LocalizedText(this, "ARCHIVE_PAGES_UNREADABLE", "Some games in this list could not be read from the archive. Choose another move to list other games.");
	// Notice that the archive arrives with the next content update.
	public final LocalizedText ARCHIVE_ARRIVES					= new LocalizedText(this, "ARCHIVE_ARRIVES", "{0}. It arrives with the next content update while you are online.");
	/**
	 * Published play caption.
	 */
	public final LocalizedText PUBLISHED_PLAY				= new LocalizedText(this, "PUBLISHED_PLAY", "Published Play");
	public final LocalizedText START						= new LocalizedText(this, "START", "Start");
	/**
	 * Opposition note.
	 */
	public final LocalizedText HAS_OPPOSITION				= new LocalizedText(this, "HAS_OPPOSITION", "Has the opposition");
	public final LocalizedText THINKING						= new LocalizedText(this, "THINKING", "Thinking");
	/**
	 * Status bar captions.
	 */
	public final LocalizedText STATUS_BAR_PROGRESS			= new LocalizedText(this, "STATUS_BAR_PROGRESS", "Progress");
	public final LocalizedText STATUS_BAR_GAME_STATUS		= new LocalizedText(this, "STATUS_BAR_GAME_STATUS", "Game status");
	/**
	 * Legend of the icons.
	 */
	public final LocalizedText LEGEND_TITLE					= new LocalizedText(this, "LEGEND_TITLE", "Icon meaning");
	public final LocalizedText LEGEND_DRAW					= new LocalizedText(this, "LEGEND_DRAW", "Draw");
	public final LocalizedText LEGEND_WHITE_WIN				= new LocalizedText(this, "LEGEND_WHITE_WIN", "White Win");
	public final LocalizedText LEGEND_BLACK_WIN				= new LocalizedText(this, "LEGEND_BLACK_WIN", "Black Win");
	public final LocalizedText LEGEND_IN_USERBOOK			= new LocalizedText(this, "LEGEND_IN_USERBOOK", "In UserBook");
	public final LocalizedText LEGEND_OPTIMAL				= new LocalizedText(this, "LEGEND_OPTIMAL", "Optimal/Preferred");
	public final LocalizedText LEGEND_PLAYED				= new LocalizedText(this, "LEGEND_PLAYED", "Played");
	/**
	 * Annotation vote actions.
	 */
	public final LocalizedText UP_VOTE_ANNOTATION			= new LocalizedText(this, "UP_VOTE_ANNOTATION", "Upvote Annotation");
	public final LocalizedText DOWN_VOTE_ANNOTATION			= new LocalizedText(this, "DOWN_VOTE_ANNOTATION", "Downvote Annotation");
	public final LocalizedText CREATE_ANNOTATION			= new LocalizedText(this, "CREATE_ANNOTATION", "Create Annotation");
	/**
	 * Files and annotation captions.
	 */
	public final LocalizedText FILES						= new LocalizedText(this, "FILES", "Files");
	public final LocalizedText ANNOTATION					= new LocalizedText(this, "ANNOTATION", "Annotation");
	public final LocalizedText COMMUNITY_ANNOTATION			= new LocalizedText(this, "COMMUNITY_ANNOTATION", "Community Annotation");
	public final LocalizedText GAME_ANNOTATION				= new LocalizedText(this, "GAME_ANNOTATION", "Game Comments");
	public final LocalizedText USER_ANNOTATION				= new LocalizedText(this, "USER_ANNOTATION", "User Annotation");
	/**
	 * Autosave library caption.
	 */
	public final LocalizedText AUTOSAVE_LIBRARY				= new LocalizedText(this, "AUTOSAVE_LIBRARY", "Autosave Library");
	/**
	 * General words follow.
	 */
	public final LocalizedText  BLACK						= new LocalizedText(this, "BLACK", "Black");
	public final LocalizedText  BLACK_WIN					= new LocalizedText(this, "BLACK_WIN", "Black win");
	/**
	 * Fragment followed by a number of moves.
	 */
	public final LocalizedText  BLACK_WINS_IN				= new LocalizedText(this, "BLACK_WINS_IN", "Black wins in");
	public final LocalizedText  COMPOSED					= new LocalizedText(this, "COMPOSED", "Composed");
	public final LocalizedText  COMPOSER					= new LocalizedText(this, "COMPOSER", "Composer");
	/**
	 * Confirmation caption.
	 */
	public final LocalizedText  CONFIRMATION				= new LocalizedText(this, "CONFIRMATION", "Confirmation");
	public final LocalizedText  DATE						= new LocalizedText(this, "DATE", "Date");
	public final LocalizedText  GAME_NAME					= new LocalizedText(this, "GAME_NAME", "Binomial Chess");
	/**
	 * Drawn result word.
	 */
	public final LocalizedText  DRAWN						= new LocalizedText(this, "DRAWN", "Drawn");
	public final LocalizedText  EVENT						= new LocalizedText(this, "EVENT", "Event");
	public final LocalizedText  EVEN						= new LocalizedText(this, "EVEN", "Even");
	public final LocalizedText  GAME						= new LocalizedText(this, "GAME", "Game");
	public final LocalizedText  GAMES						= new LocalizedText(this, "GAMES", "Games");
	/**
	 * "Id" caption.
	 */
	public final LocalizedText  ID							= new LocalizedText(this, "ID", "Id");
	public final LocalizedText  LEVEL						= new LocalizedText(this, "LEVEL", "Level");
	public final LocalizedText  LOADING						= new LocalizedText(this, "LOADING", "Loading");
	/**
	 * Loading file caption.
	 */
	public final LocalizedText  LOADING_FILE 				= new LocalizedText(this, "LOADING_FILE", "Loading file");
	public final LocalizedText  MATERIAL					= new LocalizedText(this, "MATERIAL", "Material");
	public final LocalizedText  MENU						= new LocalizedText(this, "MENU", "Menu");
	/**
	 * Side tabs caption.
	 */
	public final LocalizedText  SIDE_TABS					= new LocalizedText(this, "SIDE_TABS", "Side tabs");
	public final LocalizedText  STATUS						= new LocalizedText(this, "STATUS", "Status");
	/**
	 * Menu bar, the first of the main window part names that continue below.
	 */
	public final LocalizedText MAIN_WINDOW_PART_MENU_BAR	= new LocalizedText(this, "MAIN_WINDOW_PART_MENU_BAR", "Menu bar");


    /*
 * Localized UI text keys with their default texts for the main window, moves, player identity,
 * archive and legend layouts, and file loading and saving messages.
 */
  public final LocalizedText MAIN_WINDOW_PART_STATUS_BAR = new LocalizedText(this,"MAIN_WINDOW_PART_STATUS_BAR","Status bar");
  /**
   * Further main window part names.
   */
  public final LocalizedText MAIN_WINDOW_PART_EVALUATIONS = new LocalizedText(this,"MAIN_WINDOW_PART_EVALUATIONS","Evaluations tab");
  public final LocalizedText MAIN_WINDOW_PART_CLOCKS = new LocalizedText(this,"MAIN_WINDOW_PART_CLOCKS","Clocks");
  public final LocalizedText MAIN_WINDOW_PART_SELECTORS = new LocalizedText(this,"MAIN_WINDOW_PART_SELECTORS","Mode and level selectors");
  public final LocalizedText MAIN_WINDOW_PART_MOVE_LIST = new LocalizedText(this,"MAIN_WINDOW_PART_MOVE_LIST","Move list");
  public final LocalizedText MAIN_WINDOW_PART_ONLINE = new LocalizedText(this,"MAIN_WINDOW_PART_ONLINE","Online tab");
  public final LocalizedText MAIN_WINDOW_PART_SIDE_PANEL = new LocalizedText(this,"MAIN_WINDOW_PART_SIDE_PANEL","Side panel");
  public final LocalizedText MAIN_WINDOW_PART_WINDOW_FRAME = new LocalizedText(this,"MAIN_WINDOW_PART_WINDOW_FRAME","Window frame");
  public final LocalizedText MAIN_WINDOW_PART_SHORTCUT_MAP = new LocalizedText(this,"MAIN_WINDOW_PART_SHORTCUT_MAP","Keyboard shortcut map");
  /**
   * Main board part name.
   */
  public final LocalizedText MAIN_WINDOW_PART_BOARD = new LocalizedText(this,"MAIN_WINDOW_PART_BOARD","Main board");
  /**
   * Notification texts.
   */
  public final LocalizedText MAIN_WINDOW_NOTIFICATIONS = new LocalizedText(this,"MAIN_WINDOW_NOTIFICATIONS","Notifications");
  public final LocalizedText MAIN_WINDOW_NOTIFICATION_CLOSE = new LocalizedText(this,"MAIN_WINDOW_NOTIFICATION_CLOSE","Close");
  /**
   * Mode and move captions.
   */
  public final LocalizedText MODE = new LocalizedText(this,"MODE","Mode");
  public final LocalizedText MOVE = new LocalizedText(this,"MOVE","Move");
  public final LocalizedText MOVES = new LocalizedText(this,"MOVES","Moves");
  /**
   * Empty move list hint.
   */
  public final LocalizedText MOVES_EMPTY_HINT =
      new LocalizedText(this,"MOVES_EMPTY_HINT","Your moves will appear here as the game progresses.");
  /**
   * Move tab columns.
   */
  public final LocalizedText MOVES_TAB_EVALUATION = new LocalizedText(this,"MOVES_TAB_EVALUATION","Evaluation");
  public final LocalizedText MOVES_TAB_BEST = new LocalizedText(this,"MOVES_TAB_BEST","Best");
  /**
   * An em dash after the word Novelty.
   */
  public final LocalizedText MOVES_TAB_NOVELTY_TOOLTIP =
      new LocalizedText(this,"MOVES_TAB_NOVELTY_TOOLTIP","Novelty \u2014 first move outside the reference opening book.");
  /**
   * Move list layout and its choices; the table layout's default reads "Default".
   */
  public final LocalizedText MOVE_LIST_LAYOUT = new LocalizedText(this,"MOVE_LIST_LAYOUT","Move list layout");
  public final LocalizedText MOVE_LIST_LAYOUT_TABLE = new LocalizedText(this,"MOVE_LIST_LAYOUT_TABLE","Default");
  public final LocalizedText MOVE_LIST_LAYOUT_SCORESHEET = new LocalizedText(this,"MOVE_LIST_LAYOUT_SCORESHEET","Scoresheet");
  public final LocalizedText MOVE_LIST_LAYOUT_INLINE = new LocalizedText(this,"MOVE_LIST_LAYOUT_INLINE","Inline");
  /**
   * Inline move list caption.
   */
  public final LocalizedText MOVES_INLINE_MOVE_LIST = new LocalizedText(this,"MOVES_INLINE_MOVE_LIST","Inline move list");
  public final LocalizedText MOVES_DETAIL = new LocalizedText(this,"MOVES_DETAIL","Move list detail");
  /**
   * Player identity options.
   */
  public final LocalizedText PLAYER_IDENTITY = new LocalizedText(this,"PLAYER_IDENTITY","Player identity");
  public final LocalizedText PLAYER_IDENTITY_FIRST_PLAYER = new LocalizedText(this,"PLAYER_IDENTITY_FIRST_PLAYER","First player");
  public final LocalizedText PLAYER_IDENTITY_SECOND_PLAYER = new LocalizedText(this,"PLAYER_IDENTITY_SECOND_PLAYER","Second player");
  public final LocalizedText PLAYER_IDENTITY_PORTRAIT = new LocalizedText(this,"PLAYER_IDENTITY_PORTRAIT","Portrait");
  public final LocalizedText PLAYER_IDENTITY_SITE_ROUND_DATE = new LocalizedText(this,"PLAYER_IDENTITY_SITE_ROUND_DATE","Site, round and date");
  /**
   * Archive layout choices.
   */
  public final LocalizedText ARCHIVE_LAYOUT = new LocalizedText(this,"ARCHIVE_LAYOUT","Archive layout");
  public final LocalizedText ARCHIVE_LAYOUT_COMPACT = new LocalizedText(this,"ARCHIVE_LAYOUT_COMPACT","Compact");
  public final LocalizedText ARCHIVE_LAYOUT_CARDS = new LocalizedText(this,"ARCHIVE_LAYOUT_CARDS","Cards");
  public final LocalizedText ARCHIVE_LAYOUT_REPORT = new LocalizedText(this,"ARCHIVE_LAYOUT_REPORT","Report");
  /**
   * Legend layout choices.
   */
  public final LocalizedText LEGEND_LAYOUT = new LocalizedText(this,"LEGEND_LAYOUT","Play a Legend layout");
  public final LocalizedText LEGEND_LAYOUT_TABLE = new LocalizedText(this,"LEGEND_LAYOUT_TABLE","Table");
  public final LocalizedText LEGEND_LAYOUT_CARDS = new LocalizedText(this,"LEGEND_LAYOUT_CARDS","Cards");
  /**
   * Report captions.
   */
  public final LocalizedText REPORT_TOP_PLAYERS = new LocalizedText(this,"REPORT_TOP_PLAYERS","Top players");
  public final LocalizedText REPORT_GAMES_BY_DECADE = new LocalizedText(this,"REPORT_GAMES_BY_DECADE","Games by decade");
  public final LocalizedText REPORT_MODEL_GAMES = new LocalizedText(this,"REPORT_MODEL_GAMES","Games");
  /**
   * One %d after a plus sign, then an em dash.
   */
  public final LocalizedText ARCHIVE_CARDS_MORE = new LocalizedText(this,"ARCHIVE_CARDS_MORE","+%d more \u2014 switch to Compact to see all games");
  /**
   * Novelty marker option.
   */
  public final LocalizedText SHOW_OPENING_NOVELTY_MARKER = new LocalizedText(this,"SHOW_OPENING_NOVELTY_MARKER","Show opening novelty marker");
  /**
   * Short words.
   */
  public final LocalizedText NO = new LocalizedText(this,"NO","No");
  public final LocalizedText NR = new LocalizedText(this,"NR","Nr");
  public final LocalizedText NUMBER_OF_GAMES = new LocalizedText(this,"NUMBER_OF_GAMES","Number of games");
  public final LocalizedText PIECES = new LocalizedText(this,"PIECES","Pieces");
  /**
   * Captions follow.
   */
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
  /**
   * Strong-for captions per colour.
   */
  public final LocalizedText STRONG_FOR_BLACK = new LocalizedText(this,"STRONG_FOR_BLACK","Strong for black");
  public final LocalizedText STRONG_FOR_WHITE = new LocalizedText(this,"STRONG_FOR_WHITE","Strong for white");
  public final LocalizedText TEXT = new LocalizedText(this,"TEXT","Text");
  public final LocalizedText NOTATION = new LocalizedText(this,"NOTATION","Notation");
  public final LocalizedText VARIANT = new LocalizedText(this,"VARIANT","Variant");
  /**
   * "Vs." with a full stop.
   */
  public final LocalizedText VS = new LocalizedText(this,"VS","Vs.");
  public final LocalizedText WARNING = new LocalizedText(this,"WARNING","Warning");
  public final LocalizedText WHITE = new LocalizedText(this,"WHITE","White");
  /**
   * Result words.
   */
  public final LocalizedText WHITE_WIN = new LocalizedText(this,"WHITE_WIN","White win");
  public final LocalizedText WHITE_WINS_IN = new LocalizedText(this,"WHITE_WINS_IN","White wins in");
  /**
   * Yes.
   */
  public final LocalizedText YES = new LocalizedText(this,"YES","Yes");
  /**
   * Result messages.
   */
  public final LocalizedText YOU_LOST = new LocalizedText(this,"YOU_LOST","You lost :(");
  public final LocalizedText YOU_WON = new LocalizedText(this,"YOU_WON","You won!");
  /**
   * You.
   */
  public final LocalizedText PLAY_BAND_YOU = new LocalizedText(this,"PLAY_BAND_YOU","You");
  /**
   * Lower-case turn fragment.
   */
  public final LocalizedText YOUR_TURN = new LocalizedText(this,"YOUR_TURN","your turn");
  /**
   * Memory question before loading.
   */
  public final LocalizedText FILE_LOAD_NOT_ENOUGH_MEMORY_IGNORE = new LocalizedText(this,"FILE_LOAD_NOT_ENOUGH_MEMORY_IGNORE","There might not be enough memory to load file, ignore ?");
  /**
   * File load messages follow.
   */
  public final LocalizedText FILE_LOAD_PROBLEM_WITH_GAME = new LocalizedText(this,"FILE_LOAD_PROBLEM_WITH_GAME","Problem with game");
  public final LocalizedText FILE_LOAD_ERROR_WHILE_READING_FILE = new LocalizedText(this,"FILE_LOAD_ERROR_WHILE_READING_FILE","Error while reading file");
  /**
   * Fragment followed by a line number.
   */
  public final LocalizedText FILE_LOAD_ERROR_IN_LINE = new LocalizedText(this,"FILE_LOAD_ERROR_IN_LINE","Error in line");
  /**
   * Lower-case fragments joined after a variant reference.
   */
  public final LocalizedText FILE_LOAD_VARIANT_X_CANNOT_HAVE_BETTER_RESULT = new LocalizedText(this,"FILE_LOAD_VARIANT_X_CANNOT_HAVE_BETTER_RESULT","cannot have better result than parent");
  public final LocalizedText FILE_LOAD_VARIANT_X_MUST_HAVE_MOVES = new LocalizedText(this,"FILE_LOAD_VARIANT_X_MUST_HAVE_MOVES","must have moves");
  public final LocalizedText FILE_LOAD_IGNORED_UNABLE_TO_ADD_VARIANT = new LocalizedText(this,"FILE_LOAD_IGNORED_UNABLE_TO_ADD_VARIANT","Unable to add variant");
  public final LocalizedText FILE_LOAD_IGNORED_MUST_HAVE_IGNORED_FAILED_VERIFICATION = new LocalizedText(this,"FILE_LOAD_IGNORED_MUST_HAVE_IGNORED_FAILED_VERIFICATION","must have ignored failed verification");
  /**
   * Fragment joined after a file name.
   */
  public final LocalizedText FILE_LOAD_CONTAINS_NO_GAMES = new LocalizedText(this,"FILE_LOAD_CONTAINS_NO_GAMES","contains no games");
  /**
   * Lower-case illegal-value fragments.
   */
  public final LocalizedText FILE_LOAD_ILLEGAL_DATE = new LocalizedText(this,"FILE_LOAD_ILLEGAL_DATE","illegal date");
  public final LocalizedText FILE_LOAD_ILLEGAL_HEADER = new LocalizedText(this,"FILE_LOAD_ILLEGAL_HEADER","illegal header");
  public final LocalizedText FILE_LOAD_ILLEGAL_MOVE = new LocalizedText(this,"FILE_LOAD_ILLEGAL_MOVE","illegal move");
  public final LocalizedText FILE_LOAD_ILLEGAL_MOVES = new LocalizedText(this,"FILE_LOAD_ILLEGAL_MOVES","illegal moves");
  public final LocalizedText FILE_LOAD_ILLEGAL_NUMBER = new LocalizedText(this,"FILE_LOAD_ILLEGAL_NUMBER","illegal number");
  public final LocalizedText FILE_LOAD_ILLEGAL_RESULT = new LocalizedText(this,"FILE_LOAD_ILLEGAL_RESULT","illegal Result");
  /**
   * Capitalised fragments.
   */
  public final LocalizedText FILE_LOAD_ILLEGAL_POSITION_STRING = new LocalizedText(this,"FILE_LOAD_ILLEGAL_POSITION_STRING","Illegal position string");
  public final LocalizedText FILE_LOAD_ILLEGAL_VARIANT_REFERENCE = new LocalizedText(this,"FILE_LOAD_ILLEGAL_VARIANT_REFERENCE","Illegal variant reference");
  /**
   * Fragment followed by the missing character.
   */
  public final LocalizedText FILE_LOAD_MISSING_CHARACTER = new LocalizedText(this,"FILE_LOAD_MISSING_CHARACTER","Missing");
  public final LocalizedText FILE_LOAD_MISSING_REFERENCE_TO_VARIANT = new LocalizedText(this,"FILE_LOAD_MISSING_REFERENCE_TO_VARIANT","missing reference to variant");
  public final LocalizedText FILE_LOAD_AMBIGUOUS_MOVE = new LocalizedText(this,"FILE_LOAD_AMBIGUOUS_MOVE","ambigous move");
  /**
   * Unsupported version.
   */
  public final LocalizedText FILE_LOAD_UNSUPPORTED_VERSION = new LocalizedText(this,"FILE_LOAD_UNSUPPORTED_VERSION","Unsupported Version");
  public final LocalizedText FILE_LOAD_UNABLE_TO_ADD_VARIANT = new LocalizedText(this,"FILE_LOAD_UNABLE_TO_ADD_VARIANT","Unable to add variant");
  /**
   * Variant not added: online game.
   */
  public final LocalizedText VARIANT_NOT_ADDED_ONLINE_GAME =
      new LocalizedText(
          this,"VARIANT_NOT_ADDED_ONLINE_GAME",
          "No variant was added: an online game cannot be changed while it is being played or watched.");
  /**
   * Variant not added: game changed while the name was asked.
   */
  public final LocalizedText VARIANT_NOT_ADDED_GAME_CHANGED =
      new LocalizedText(
          this,"VARIANT_NOT_ADDED_GAME_CHANGED",
          "No variant was added: the game changed while the variant's name was being asked for. Add it again.");
  /**
   * {0} is the name in escaped quotes.
   */
  public final LocalizedText VARIANT_NOT_ADDED_NAME_USED =
      new LocalizedText(
          this,"VARIANT_NOT_ADDED_NAME_USED",
          "No variant was added: another variant is already called \"{0}\". Add it again under another name.");
  /**
   * {0} is the name holding a reserved character.
   */
  public final LocalizedText VARIANT_NOT_ADDED_NAME_ILLEGAL =
      new LocalizedText(
          this,"VARIANT_NOT_ADDED_NAME_ILLEGAL",
          "No variant was added: \"{0}\" cannot be a variant's name, as it holds a character the game files reserve. Add it again under another name.");
  /**
   * Another name question is pending.
   */
  public final LocalizedText VARIANT_NOT_ADDED_NAME_PENDING =
      new LocalizedText(
          this,"VARIANT_NOT_ADDED_NAME_PENDING",
          "No variant was added: another variant's name is still being asked for. Answer that question first, then add the variant again.");
  /**
   * Depth and time string errors.
   */
  public final LocalizedText FILE_LOAD_ILLEGAL_DEPTH_STRING = new LocalizedText(this,"FILE_LOAD_ILLEGAL_DEPTH_STRING","Illegal depth string");
  public final LocalizedText FILE_LOAD_ILLEGAL_TIME_STRING = new LocalizedText(this,"FILE_LOAD_ILLEGAL_TIME_STRING","Illegal time string");
  /**
   * Analysis load errors.
   */
  public final LocalizedText FILE_LOAD_EVALUATION_WITHOUT_MOVE = new LocalizedText(this,"FILE_LOAD_EVALUATION_WITHOUT_MOVE",
      "Evaluation without move");
  public final LocalizedText FILE_LOAD_ANALYSIS_WITHOUT_GAME_DATA = new LocalizedText(this,"FILE_LOAD_ANALYSIS_WITHOUT_GAME_DATA",
      "Analysis without game data");
  public final LocalizedText FILE_LOAD_ANALYSIS_MOVE_ALTERNATIVE_WITHOUT_POSITION = new LocalizedText(this,
      "FILE_LOAD_ANALYSIS_MOVE_ALTERNATIVE_WITHOUT_POSITION", "Analysis move alternative without position");
  /**
   * Save errors.
   */
  public final LocalizedText FILE_SAVE_ERROR_WHILE_WRITING_FILE = new LocalizedText(this,"FILE_SAVE_ERROR_WHILE_WRITING_FILE","Error while writing file");
  public final LocalizedText FILE_SAVE_THIS_ACTION_IS_NOT_ALLOWED = new LocalizedText(this,"FILE_SAVE_THIS_ACTION_IS_NOT_ALLOWED","This action is not allowed");


	/**
	 * Web page size limit.
	 */
	public final LocalizedText FILE_SAVE_FILE_IS_TOO_BIG_TO_SAVE_AS_WEBPAGE = new LocalizedText(this, "FILE_SAVE_FILE_IS_TOO_BIG_TO_SAVE_AS_WEBPAGE", "File is too big to save as web page");

	/**
	 * PDF size limit.
	 */
	public final LocalizedText FILE_SAVE_FILE_IS_TOO_BIG_TO_SAVE_AS_PDF = new LocalizedText(this, "FILE_SAVE_FILE_IS_TOO_BIG_TO_SAVE_AS_PDF", "File is too big to save as PDF");

	/**
	 * Sound load failure.
	 */
	public final LocalizedText FILE_LOAD_UNABLE_TO_LOAD_SOUNDS = new LocalizedText(this, "FILE_LOAD_UNABLE_TO_LOAD_SOUNDS", "Unable to load sound files - possibly missing sound card.");

	/**
	 * Profile load failure.
	 */
	public final LocalizedText FILE_LOAD_UNABLE_TO_LOAD_PROFILES = new LocalizedText(this, "FILE_LOAD_UNABLE_TO_LOAD_PROFILES", "Unable to load profiles");

	/**
	 * {0} names the command to try again.
	 */
	public final LocalizedText FILE_LOAD_UNEXPECTED_FAILURE = new LocalizedText(this, "FILE_LOAD_UNEXPECTED_FAILURE", "The program stopped reading this file because of an unexpected problem, so it was not opened. The details are in the log. Choose {0} to try again; if it stops again, the file may be damaged or too large to open.");

	/**
	 * {0} names where to open the file again.
	 */
	public final LocalizedText FILE_LOAD_AGAIN = new LocalizedText(this, "FILE_LOAD_AGAIN", "To load the file again, open it from {0}.");

	/**
	 * Free version warning.
	 */
	public final LocalizedText WARNING_FREE_VERSION = new LocalizedText(this, "WARNING_FREE_VERSION", "Purchase to unlock more features");

	/**
	 * Annotation warnings.
	 */
	public final LocalizedText WARNING_UNABLE_TO_ADD_ANNOTATION = new LocalizedText(this, "WARNING_UNABLE_TO_ADD_ANNOTATION", "Unable to add annotation");

	/**
	 * Lists the same brackets as DIALOG_DISABLED_ANNOTATION.
	 */
	public final LocalizedText WARNING_ANNOTATION_CONTAINS_ILLEGAL_CHARACTERS = new LocalizedText(this, "WARNING_ANNOTATION_CONTAINS_ILLEGAL_CHARACTERS", "Annotation contains illegal characters like [ ] or ()");

	/**
	 * Database configuration warnings.
	 */
	public final LocalizedText WARNING_DATABASE_PATH_SET_INCORRECTLY = new LocalizedText(this, "WARNING_DATABASE_PATH_SET_INCORRECTLY", "Database source path set incorrectly");

	public final LocalizedText WARNING_DATABASE_SIZE_SET_INCORRECTLY = new LocalizedText(this, "WARNING_DATABASE_SIZE_SET_INCORRECTLY", "Database size set incorrectly");

	public final LocalizedText WARNING_DATABASE_SELECTION_SET_INCORRECTLY = new LocalizedText(this, "WARNING_DATABASE_SELECTION_SET_INCORRECTLY", "Database selection set incorrectly");

	/**
	 * Content download in progress.
	 */
	public final LocalizedText WARNING_CONTENT_SYNC_ACTIVE = new LocalizedText(this, "WARNING_CONTENT_SYNC_ACTIVE", "Content download is currently in progress - please wait for it to finish before downloading endgame databases");

	/**
	 * Database download in progress.
	 */
	public final LocalizedText WARNING_DATABASE_DOWNLOAD_ACTIVE = new LocalizedText(this, "WARNING_DATABASE_DOWNLOAD_ACTIVE", "Endgame database download is currently in progress - please wait for it to finish");

	/**
	 * First-run database setup texts.
	 */
	public final LocalizedText FIRST_RUN_DATABASE_SETUP_TITLE = new LocalizedText(this, "FIRST_RUN_DATABASE_SETUP_TITLE", "Endgame database setup");

	public final LocalizedText FIRST_RUN_DATABASE_SETUP_MESSAGE = new LocalizedText(this, "FIRST_RUN_DATABASE_SETUP_MESSAGE", "No endgame database is configured. You can download one now, point at an existing copy on disk, or skip this step and configure it later from Tools.");

	/**
	 * Download, select and skip buttons.
	 */
	public final LocalizedText FIRST_RUN_DATABASE_SETUP_DOWNLOAD = new LocalizedText(this, "FIRST_RUN_DATABASE_SETUP_DOWNLOAD", "Download...");

	public final LocalizedText FIRST_RUN_DATABASE_SETUP_SELECT = new LocalizedText(this, "FIRST_RUN_DATABASE_SETUP_SELECT", "Select existing...");

	public final LocalizedText FIRST_RUN_DATABASE_SETUP_SKIP = new LocalizedText(this, "FIRST_RUN_DATABASE_SETUP_SKIP", "Skip");

	/**
	 * Download window texts follow.
	 */
	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_TITLE = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_TITLE", "Downloading Syzygy Tablebases");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_OVERALL_PROGRESS = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_OVERALL_PROGRESS", "Overall Progress");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_INDIVIDUAL = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_INDIVIDUAL", "Individual Downloads");

	/**
	 * Preparing and starting.
	 */
	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_PREPARING = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_PREPARING", "Preparing downloads...");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_STARTING = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_STARTING", "Starting download...");

	/**
	 * One %s for the item downloading.
	 */
	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_DOWNLOADING = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_DOWNLOADING", "Downloading %s");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_COMPLETED = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_COMPLETED", "Completed");

	/**
	 * One %s for the failure.
	 */
	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_FAILED = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_FAILED", "Failed: %s");

	/**
	 * All completed.
	 */
	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_ALL_COMPLETED = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_ALL_COMPLETED", "All downloads completed successfully!");

	/**
	 * Cancel texts.
	 */
	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_CANCELLED = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_CANCELLED", "Downloads cancelled");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_CONFIRM_CANCEL = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_CONFIRM_CANCEL", "Are you sure you want to cancel the downloads?");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_CONFIRM_CANCEL_TITLE = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_CONFIRM_CANCEL_TITLE", "Cancel Downloads");

	/**
	 * Two %d markers: completed, then total.
	 */
	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_OVERALL_COUNT = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_OVERALL_COUNT", "%d / %d completed");

	/**
	 * Waiting.
	 */
	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_WAITING = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_WAITING", "Waiting...");

	/**
	 * Cancel and close buttons.
	 */
	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_CANCEL = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_CANCEL", "Cancel");

	public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_CLOSE = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_CLOSE", "Close");

	/**
	 * Tablebase group names.
	 */
	public final LocalizedText SYZYGY_TABLEBASE_345 = new LocalizedText(this, "SYZYGY_TABLEBASE_345", "3-4-5 piece tablebases");

	public final LocalizedText SYZYGY_TABLEBASE_6_WDL = new LocalizedText(this, "SYZYGY_TABLEBASE_6_WDL", "6-piece WDL tablebases");

	/**
	 * Settings section for the endgame database.
	 */
	public final LocalizedText SETTINGS_SECTION_ENDGAME_DATABASE = new LocalizedText(this, "SETTINGS_SECTION_ENDGAME_DATABASE", "Endgame database");

	/**
	 * Hint for the endgame database section.
	 */
	public final LocalizedText SETTINGS_ENDGAME_DATABASE_HINT = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_HINT", "Download or point at tablebase files used by the engine and the Game Theory window. Large groups need a folder you pick from external storage.");

	/**
	 * Download state words.
	 */
	public final LocalizedText SETTINGS_ENDGAME_DATABASE_STATE_IDLE = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_STATE_IDLE", "Not downloading");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_STATE_DOWNLOADING = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_STATE_DOWNLOADING", "Downloading");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_STATE_COMPLETED = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_STATE_COMPLETED", "Download complete");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_STATE_FAILED = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_STATE_FAILED", "Download failed");

	/**
	 * Folder caption.
	 */
	public final LocalizedText SETTINGS_ENDGAME_DATABASE_PATH_LABEL = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_PATH_LABEL", "Folder:");

	/**
	 * Not configured.
	 */
	public final LocalizedText SETTINGS_ENDGAME_DATABASE_NOT_CONFIGURED = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_NOT_CONFIGURED", "Not configured");

	/**
	 * Buttons of the section.
	 */
	public final LocalizedText SETTINGS_ENDGAME_DATABASE_DOWNLOAD_BUTTON = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_DOWNLOAD_BUTTON", "Download");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_CANCEL_BUTTON = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_CANCEL_BUTTON", "Cancel");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_PICK_FOLDER = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_PICK_FOLDER", "Pick folder...");

	public final LocalizedText SETTINGS_ENDGAME_DATABASE_CLEAR = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_CLEAR", "Clear");

	/**
	 * Folder fallback notice.
	 */
	public final LocalizedText SETTINGS_ENDGAME_DATABASE_SAF_RESOLVE_FAILED = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_SAF_RESOLVE_FAILED", "Selected folder isn't usable for direct writes; using app's external-files directory instead.");

	/**
	 * No groups selected.
	 */
	public final LocalizedText SETTINGS_ENDGAME_DATABASE_NO_GROUPS_SELECTED = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_NO_GROUPS_SELECTED", "Select at least one group to download.");

	/**
	 * Download started, with a double hyphen.
	 */
	public final LocalizedText SETTINGS_ENDGAME_DATABASE_STARTED = new LocalizedText(this, "SETTINGS_ENDGAME_DATABASE_STARTED", "Download started -- see the notification for progress.");

	/**
	 * Save question.
	 */
	public final LocalizedText WARNING_GAMES_HAS_CHANGED_SAVE = new LocalizedText(this, "WARNING_GAMES_HAS_CHANGED_SAVE", "The currently loaded game collection has changed, do you want to save ?");

	/**
	 * Autosave library load failure.
	 */
	public final LocalizedText WARNING_UNABLE_TO_LOAD_AUTOSAVE_LIBRARY = new LocalizedText(this, "WARNING_UNABLE_TO_LOAD_AUTOSAVE_LIBRARY", "Unable to load autosave library");

	/**
	 * Warning before changing the position.
	 */
	public final LocalizedText WARNING_CHANGING_POSITION_WILL_DELETE_ALL_MOVES_IN_GAME = new LocalizedText(this, "WARNING_CHANGING_POSITION_WILL_DELETE_ALL_MOVES_IN_GAME", "Changing the position will cause all existing moves in the game to be deleted");

	/**
	 * Draw offer question.
	 */
	public final LocalizedText WARNING_DRAW_OFFER_MESSAGE = new LocalizedText(this, "WARNING_DRAW_OFFER_MESSAGE", "Will you agree to a draw ?");

	/**
	 * Analysis discarded.
	 */
	public final LocalizedText WARNING_ANALYSIS_DISCARDED = new LocalizedText(this, "WARNING_ANALYSIS_DISCARDED", "The games changed while they were being analysed, so the analysis was discarded");

	/**
	 * Two placeholders: what could not open, then a following sentence.
	 */
	public final LocalizedText WARNING_WINDOW_NOT_OPENED = new LocalizedText(this, "WARNING_WINDOW_NOT_OPENED", "{0} could not open. {1}");

	/**
	 * Two placeholders: what could not be completed, then a following sentence.
	 */
	public final LocalizedText WARNING_STEP_NOT_COMPLETED = new LocalizedText(this, "WARNING_STEP_NOT_COMPLETED", "{0} could not be completed. {1}");

	/**
	 * Generic subject words.
	 */
	public final LocalizedText WARNING_UNNAMED_WINDOW = new LocalizedText(this, "WARNING_UNNAMED_WINDOW", "This window");

	public final LocalizedText WARNING_UNNAMED_STEP = new LocalizedText(this, "WARNING_UNNAMED_STEP", "This step");

	/**
	 * Subject words for board and move list actions.
	 */
	public final LocalizedText WARNING_BOARD_ACTION = new LocalizedText(this, "WARNING_BOARD_ACTION", "Your action on the board");

	public final LocalizedText WARNING_MOVE_LIST_ACTION = new LocalizedText(this, "WARNING_MOVE_LIST_ACTION", "The action you chose in the move list");

	/**
	 * {0} names where to choose another board.
	 */
	public final LocalizedText WARNING_CHOOSE_ANOTHER_BOARD = new LocalizedText(this, "WARNING_CHOOSE_ANOTHER_BOARD", "Try again. If it still does not open, choose another board in {0}.");

	/**
	 * {0} names what to restart.
	 */
	public final LocalizedText WARNING_OPEN_FAILED_NEXT_STEP = new LocalizedText(this, "WARNING_OPEN_FAILED_NEXT_STEP", "Try again. If it still does not open, restart {0}.");

	/**
	 * Next-step sentence.
	 */
	public final LocalizedText WARNING_TRY_AGAIN_OR_CHOOSE_ANOTHER_GAME = new LocalizedText(this, "WARNING_TRY_AGAIN_OR_CHOOSE_ANOTHER_GAME", "Try again, or choose another game.");

	/**
	 * {0} the board name, {1} where to choose another.
	 */
	public final LocalizedText WARNING_BOARD_NOT_LOADED = new LocalizedText(this, "WARNING_BOARD_NOT_LOADED", "The board \"{0}\" could not be loaded. Choose another board in {1}.");

	/**
	 * {0} names what stopped updating.
	 */
	public final LocalizedText WARNING_PART_STOPPED = new LocalizedText(this, "WARNING_PART_STOPPED", "{0} has stopped updating. Its last view may be out of date. Save your work and restart the application.");

	/**
	 * {0} names where to choose another toolbar.
	 */
	public final LocalizedText WARNING_TOOLBAR_UNAVAILABLE = new LocalizedText(this, "WARNING_TOOLBAR_UNAVAILABLE", "The toolbar could not be shown because its pictures could not be read. Choose another toolbar in {0}, then restart the application.");

	/**
	 * {0} names where to choose another appearance.
	 */
	public final LocalizedText WARNING_THEME_NOT_APPLIED = new LocalizedText(this, "WARNING_THEME_NOT_APPLIED", "The appearance could not be applied to the main window. Choose another appearance in {0}; if it keeps failing, save your work and restart the application.");

	/**
	 * Close request failure.
	 */
	public final LocalizedText WARNING_WINDOW_CLOSE_FAILED = new LocalizedText(this, "WARNING_WINDOW_CLOSE_FAILED", "The main window could not ask the application to close. The window stays open; save your work and try closing it again.");

	/**
	 * {0} names the command to end the application.
	 */
	public final LocalizedText WARNING_WINDOW_CLOSE_FAILED_AGAIN = new LocalizedText(this, "WARNING_WINDOW_CLOSE_FAILED_AGAIN", "The main window could not ask the application to close, a second time in a row. Save your work if you can, then choose {0} to end the application.");

	/**
	 * {0} names the menu to open the file from.
	 */
	public final LocalizedText WARNING_LAST_FILE_UNREADABLE = new LocalizedText(this, "WARNING_LAST_FILE_UNREADABLE", "It was open when the program last closed. An untitled file was opened instead, and the next start opens the auto-save library. To see what is wrong with the file, open it from the {0} menu.");


	/**
	 * Load overtaken.
	 */
	public final LocalizedText WARNING_LOAD_OVERTAKEN = new LocalizedText(this, "WARNING_LOAD_OVERTAKEN", "The games changed while the file was loading, so it was not opened. Open it again.");

	/**
	 * Save question overtaken.
	 */
	public final LocalizedText WARNING_SAVE_QUESTION_OVERTAKEN = new LocalizedText(this, "WARNING_SAVE_QUESTION_OVERTAKEN", "The games changed while you were being asked whether to save them, so nothing was done. Try again.");

	/**
	 * Save overtaken.
	 */
	public final LocalizedText WARNING_SAVE_OVERTAKEN = new LocalizedText(this, "WARNING_SAVE_OVERTAKEN", "The games were saved, but they changed while they were being saved, so nothing more was done. Try again.");

	/**
	 * Save failed.
	 */
	public final LocalizedText WARNING_SAVE_FAILED = new LocalizedText(this, "WARNING_SAVE_FAILED", "The games could not be saved, so nothing was done. Save them first, then try again.");

	/**
	 * Save unfinished.
	 */
	public final LocalizedText WARNING_SAVE_UNFINISHED = new LocalizedText(this, "WARNING_SAVE_UNFINISHED", "Saving the games did not finish as expected, so nothing more was done. Try again.");

	/**
	 * Save cancelled.
	 */
	public final LocalizedText WARNING_SAVE_CANCELLED = new LocalizedText(this, "WARNING_SAVE_CANCELLED", "Saving the games was cancelled, so nothing more was done. Save again to keep your changes.");

	/**
	 * Exit save cancelled.
	 */
	public final LocalizedText WARNING_EXIT_SAVE_CANCELLED = new LocalizedText(this, "WARNING_EXIT_SAVE_CANCELLED", "Saving the games was cancelled, so the application stays open. To close it, close it again and let the save finish.");


	/**
	 * Not final; three placeholders: file name, folder and the command to save elsewhere.
	 */
	public LocalizedText WARNING_SAVE_NOT_WRITTEN    =
		  new LocalizedText(this, "WARNING_SAVE_NOT_WRITTEN",
	      "Your games could not be saved as \"{0}\" in {1}. Check that the folder can be written and that no other program has the file open, then save again, or choose {2} to save them in another folder.");
    /**
     * {0} at the start takes another message, {1} the kept copy's name.
     */
    public final LocalizedText WARNING_SAVE_COPY_KEPT     =
          new LocalizedText(this, "WARNING_SAVE_COPY_KEPT", "{0} A complete copy of the games was kept as \"{1}\" in the same folder.");
    /**
     * Two placeholders: saved name and backup name.
     */
    public final LocalizedText WARNING_BACKUP_NOT_WRITTEN    =
          new LocalizedText(this, "WARNING_BACKUP_NOT_WRITTEN",
          "Your games were saved as \"{0}\", but the dated backup copy \"{1}\" could not be written. The next automatic save tries again.");
    /**
     * Three placeholders: file name, folder and the program that saves again.
     */
    public final LocalizedText WARNING_TOURNAMENT_NOT_SAVED  =
          new LocalizedText(this, "WARNING_TOURNAMENT_NOT_SAVED",
	      "The tournament games could not be saved as \"{0}\" in {1}. Check that the folder can be written and that no other program has the file open; {2} saves them again after the next move.");
    /**
     * New file overtaken.
     */
    public final LocalizedText WARNING_NEW_FILE_OVERTAKEN    =
          new LocalizedText(this, "WARNING_NEW_FILE_OVERTAKEN",
          "The games changed before the new file could be created, so no file was created. Try again.");
    /**
     * No opening for a new game.
     */
    public final LocalizedText WARNING_NEW_GAME_NO_OPENING   =
          new LocalizedText(this, "WARNING_NEW_GAME_NO_OPENING", "This game has no opening to start a new game from, so nothing was changed.");
    /**
     * Mode change overtaken.
     */
    public final LocalizedText WARNING_MODE_CHANGE_OVERTAKEN =
          new LocalizedText(this, "WARNING_MODE_CHANGE_OVERTAKEN",
          "The games or the mode changed while you were being asked whether to save, so the mode was not changed. Choose the mode again.");
    /**
     * Search overtaken.
     */
    public final LocalizedText WARNING_SEARCH_OVERTAKEN      =
          new LocalizedText(this, "WARNING_SEARCH_OVERTAKEN",
          "The games changed while the search was running, so its results were not shown. Search again.");
    /**
     * {0} appears twice and is replaced each time by the same argument.
     */
    public final LocalizedText WARNING_ARCHIVE_SEARCH_FAILED =
          new LocalizedText(this, "WARNING_ARCHIVE_SEARCH_FAILED",
	      "The search stopped before it finished, so no games were shown. The historical archive may be missing or damaged: restart {0} while connected to the internet so it can download the archive again, or reinstall {0}, then search again.");
    /**
     * File search stopped.
     */
    public final LocalizedText WARNING_FILE_SEARCH_FAILED    =
          new LocalizedText(this, "WARNING_FILE_SEARCH_FAILED",
	      "The search stopped before it finished, so no games were shown. Search again; if it stops again, add search terms so that fewer games match.");
    /**
     * PDF export failure.
     */
    public final LocalizedText WARNING_PDF_EXPORT_FAILED     =
          new LocalizedText(this, "WARNING_PDF_EXPORT_FAILED",
          "The PDF could not be written because of an unexpected problem, so nothing was saved. Try again, or save it to another folder.");
    /**
     * Web page export failure.
     */
    public final LocalizedText WARNING_WEB_PAGE_EXPORT_FAILED =
          new LocalizedText(this, "WARNING_WEB_PAGE_EXPORT_FAILED",
          "The web page could not be finished because of an unexpected problem, so the file may be incomplete. Try again, or save it to another folder.");
    /**
     * {0} names the file in escaped quotes.
     */
    public final LocalizedText WARNING_EXPORT_NOT_WRITTEN    =
          new LocalizedText(this, "WARNING_EXPORT_NOT_WRITTEN",
	      "\"{0}\" could not be written, so nothing was saved. If it is open in another program, close it there and try again; otherwise save it to another folder.");
    /**
     * {0} appears twice.
     */
    public final LocalizedText WARNING_EXPORT_INSTALLATION_DAMAGED =
          new LocalizedText(this, "WARNING_EXPORT_INSTALLATION_DAMAGED",
          "A file {0} needs for this is missing or damaged, so nothing was saved. Reinstall {0}, then try again.");
    /**
     * {0} the board, {1} where to choose another.
     */
    public final LocalizedText WARNING_EXPORT_BOARD_UNREADABLE =
          new LocalizedText(this, "WARNING_EXPORT_BOARD_UNREADABLE",
          "The pictures of the board \"{0}\" could not be read, so nothing was saved. Choose another board in {1}, then try again.");
    /**
     * {0} names the saved file.
     */
    public final LocalizedText WARNING_EXPORT_SAVED_NOT_OPENED =
          new LocalizedText(this, "WARNING_EXPORT_SAVED_NOT_OPENED",
          "\"{0}\" was saved, but no program opened it. Open it from the folder it was saved in.");
    /**
     * Analysis overtaken.
     */
    public final LocalizedText WARNING_ANALYSIS_OVERTAKEN    =
          new LocalizedText(this, "WARNING_ANALYSIS_OVERTAKEN",
          "The games changed before the analysis could start, so no game was analysed. Choose the games again, then analyse them.");
    /**
     * {0} names where to check the engine.
     */
    public final LocalizedText WARNING_ANALYSIS_UNAVAILABLE  =
          new LocalizedText(this, "WARNING_ANALYSIS_UNAVAILABLE",
	      "Game analysis could not start because the engine is busy or not ready, so no game was analysed. Wait a moment, then start the analysis again; if it still cannot start, check the engine's setup in {0}.");
    /**
     * Analysis failure.
     */
    public final LocalizedText WARNING_ANALYSIS_FAILED       =
          new LocalizedText(this, "WARNING_ANALYSIS_FAILED",
          "Game analysis stopped because of an unexpected problem, so none of its results were added to the games. The details are in the log. Start the analysis again; if it stops again, analyse fewer games or choose another engine.");
    /**
     * Clipboard failures follow.
     */
    public final LocalizedText WARNING_CLIPBOARD_READ_FAILED =
          new LocalizedText(this, "WARNING_CLIPBOARD_READ_FAILED",
          "The clipboard could not be read, so nothing was pasted. Another program may be using it: try again in a moment.");
    public final LocalizedText WARNING_CLIPBOARD_WRITE_FAILED =
          new LocalizedText(this, "WARNING_CLIPBOARD_WRITE_FAILED",
          "The clipboard could not be written, so nothing was copied. Another program may be using it: try again in a moment.");
    /**
     * No game on the clipboard.
     */
    public final LocalizedText WARNING_CLIPBOARD_NO_GAME     =
          new LocalizedText(this, "WARNING_CLIPBOARD_NO_GAME",
          "The clipboard does not hold a game or a position this program can read, so nothing was pasted. Copy the game again, then paste it.");
    /**
     * No moves that fit after the last move.
     */
    public final LocalizedText WARNING_CLIPBOARD_NO_MOVES    =
          new LocalizedText(this, "WARNING_CLIPBOARD_NO_MOVES",
          "The clipboard does not hold moves that can be played after the last move of this line, so nothing was pasted. Check the moves you copied, then paste them again.");
    /**
     * No moves that fit from the start.
     */
    public final LocalizedText WARNING_CLIPBOARD_NO_VARIANT  =
          new LocalizedText(this, "WARNING_CLIPBOARD_NO_VARIANT",
          "The clipboard does not hold moves that can be played from the start of this game, so nothing was pasted. Check the moves you copied, then paste them again.");
    /**
     * Board moved before pasting.
     */
    public final LocalizedText WARNING_CLIPBOARD_BOARD_MOVED =
          new LocalizedText(this, "WARNING_CLIPBOARD_BOARD_MOVED",
          "The board moved before the moves arrived from the clipboard, so nothing was pasted. Paste them again.");
    /**
     * {0} sits between single curly quotes written as Unicode escapes.
     */
    public final LocalizedText WARNING_CLIPBOARD_PARTLY_PASTED =
          new LocalizedText(this, "WARNING_CLIPBOARD_PARTLY_PASTED",
          "The moves from \u2018{0}\u2019 on could not be played, so only the moves before it were pasted. Check the moves you copied.");
    /**
     * Vote outcome messages.
     */
    public final LocalizedText WARNING_VOTE_NOT_REACHED      =
          new LocalizedText(this, "WARNING_VOTE_NOT_REACHED",
          "Your vote did not reach the server. Check that you are online, then vote again.");
    public final LocalizedText WARNING_VOTE_REFUSED          =
          new LocalizedText(this, "WARNING_VOTE_REFUSED",
          "The server did not accept your vote, so it was not counted. Try again later.");
    /**
     * {0} names the command to send again.
     */
    public final LocalizedText WARNING_ANNOTATION_NOT_REACHED =
          new LocalizedText(this, "WARNING_ANNOTATION_NOT_REACHED",
	      "Your annotation did not reach the server. Check that you are online, then choose {0} again; your text is kept.");
    /**
     * {0}, as in the message above.
     */
    public final LocalizedText WARNING_ANNOTATION_REFUSED    =
          new LocalizedText(this, "WARNING_ANNOTATION_REFUSED",
	      "The server did not accept your annotation. Choose {0} to try again; your text is kept.");
    /**
     * {0} appears twice.
     */
    public final LocalizedText WARNING_NOT_CONNECTED         =
          new LocalizedText(this, "WARNING_NOT_CONNECTED",
	      "{0} is not connected to the server, so nothing was done. Restart {0} while online, then try again.");
    /**
     * {0} appears twice.
     */
    public final LocalizedText WARNING_TEXT_NOT_CONNECTED    =
          new LocalizedText(this, "WARNING_TEXT_NOT_CONNECTED",
	      "{0} is not connected to the server, so your text was not sent. Copy it, restart {0} while online, then send it again.");
    /**
     * Inbox messages.
     */
    public final LocalizedText INBOX_NOT_FINISHED            =
          new LocalizedText(this, "INBOX_NOT_FINISHED",
          "This could not be finished. Close the Inbox and open it again to see what was done.");
    public final LocalizedText INBOX_TEXT_NOT_FINISHED       =
          new LocalizedText(this, "INBOX_TEXT_NOT_FINISHED",
          "This could not be finished. Copy what you wrote, then close the Inbox and open it again to see what was done.");
    /**
     * {0} names where to choose a language.
     */
    public final LocalizedText SELECT_LANGUAGE_KEPT          =
          new LocalizedText(this, "SELECT_LANGUAGE_KEPT", "The application keeps its current language; choose another in {0}.");
    /**
     * {0} names the program.
     */
    public final LocalizedText SELECT_LANGUAGE_NO_START      =
          new LocalizedText(this, "SELECT_LANGUAGE_NO_START", "{0} cannot start without a language; start it again to choose one.");
	/**
	 * Engine warnings.
	 */
	public final LocalizedText WARNING_UNABLE_TO_INITIALIZE_ENGINE     = new LocalizedText(this, "WARNING_UNABLE_TO_INITIALIZE_ENGINE", "Unable to initialize chess engine");
	public final LocalizedText WARNING_MISSING_ENGINE                  = new LocalizedText(this, "WARNING_MISSING_ENGINE", "No chess engine is configured - please set up an engine");
	public final LocalizedText WARNING_ENGINE_PRE_ANALYSIS_CONTENT_MISSING = new LocalizedText(this, "WARNING_ENGINE_PRE_ANALYSIS_CONTENT_MISSING", "Pre-analysis content is missing. Disable pre-analysis for this engine or install the missing content.");
    /**
     * Memory errors.
     */
    public final LocalizedText ERROR_NOT_ENOUGH_MEMORY_STARTUP    =
          new LocalizedText(this, "ERROR_NOT_ENOUGH_MEMORY_STARTUP", "You do not have enough ram available please close some programs");
    public final LocalizedText ERROR_NOT_ENOUGH_MEMORY_CHANGE     =
          new LocalizedText(this, "ERROR_NOT_ENOUGH_MEMORY_CHANGE", "You do not have enough ram available for that setting");
    /**
     * Captions for memory figures.
     */
    public final LocalizedText ERROR_MEMORY_AVAILABLE = new LocalizedText(this, "ERROR_MEMORY_AVAILABLE", "Memory available");
    public final LocalizedText ERROR_MEMORY_NEEDED = new LocalizedText(this, "ERROR_MEMORY_NEEDED", "Memory needed");
	/**
	 * Ends with a colon so the graphic's name can follow.
	 */
	public final LocalizedText ERROR_UNABLE_TO_LOAD_GRAPHIC            = new LocalizedText(this, "ERROR_UNABLE_TO_LOAD_GRAPHIC", "Unable to load graphic:");
    /**
     * Engine setup save and delete errors.
     */
    public final LocalizedText ERROR_UNABLE_TO_SAVE_ENGINE_SETUP       = new LocalizedText(this, "ERROR_UNABLE_TO_SAVE_ENGINE_SETUP", "Unable to save engine setup");
    public final LocalizedText ERROR_UNABLE_TO_DELETE_ENGINE_SETUP     = new LocalizedText(this, "ERROR_UNABLE_TO_DELETE_ENGINE_SETUP", "Unable to delete engine setup");
        
    /**
     * Annotation glyph names follow.
     */
    public final LocalizedText ANNOTATION_GLYPH_GOOD_MOVE = new LocalizedText(this, "ANNOTATION_GLYPH_GOOD_MOVE", "Good move");
    public final LocalizedText ANNOTATION_GLYPH_POOR_MOVE = new LocalizedText(this, "ANNOTATION_GLYPH_POOR_MOVE", "Poor move");
    public final LocalizedText ANNOTATION_GLYPH_VERY_GOOD_MOVE = new LocalizedText(this, "ANNOTATION_GLYPH_VERY_GOOD_MOVE", "Very good move");
    public final LocalizedText ANNOTATION_GLYPH_VERY_POOR_MOVE = new LocalizedText(this, "ANNOTATION_GLYPH_VERY_POOR_MOVE", "Very poor move");
    public final LocalizedText ANNOTATION_GLYPH_SPECULATIVE_MOVE = new LocalizedText(this, "ANNOTATION_GLYPH_SPECULATIVE_MOVE", "Speculative move");
    public final LocalizedText ANNOTATION_GLYPH_QUESTIONABLE_MOVE = new LocalizedText(this, "ANNOTATION_GLYPH_QUESTIONABLE_MOVE", "Questionable move");
    public final LocalizedText ANNOTATION_GLYPH_FORCED_MOVE = new LocalizedText(this, "ANNOTATION_GLYPH_FORCED_MOVE", "Forced move");
    /**
     * Position glyphs.
     */
    public final LocalizedText ANNOTATION_GLYPH_EVEN_POSITION = new LocalizedText(this, "ANNOTATION_GLYPH_EVEN_POSITION", "Even position");
    public final LocalizedText ANNOTATION_GLYPH_UNCLEAR_POSITION = new LocalizedText(this, "ANNOTATION_GLYPH_UNCLEAR_POSITION", "Unclear position");
    /**
     * Advantage glyphs in three strengths per colour.
     */
    public final LocalizedText ANNOTATION_GLYPH_WHITE_SLIGHT_ADVANTAGE = new LocalizedText(this, "ANNOTATION_GLYPH_WHITE_SLIGHT_ADVANTAGE", "White slight advantage");
    public final LocalizedText ANNOTATION_GLYPH_BLACK_SLIGHT_ADVANTAGE = new LocalizedText(this, "ANNOTATION_GLYPH_BLACK_SLIGHT_ADVANTAGE", "Black slight advantage");
    public final LocalizedText ANNOTATION_GLYPH_WHITE_MODERATE_ADVANTAGE = new LocalizedText(this, "ANNOTATION_GLYPH_WHITE_MODERATE_ADVANTAGE", "White moderate advantage");
    public final LocalizedText ANNOTATION_GLYPH_BLACK_MODERATE_ADVANTAGE = new LocalizedText(this, "ANNOTATION_GLYPH_BLACK_MODERATE_ADVANTAGE", "Black moderate advantage");
    public final LocalizedText ANNOTATION_GLYPH_WHITE_DECISIVE_ADVANTAGE = new LocalizedText(this, "ANNOTATION_GLYPH_WHITE_DECISIVE_ADVANTAGE", "White decisive advantage");
    public final LocalizedText ANNOTATION_GLYPH_BLACK_DECISIVE_ADVANTAGE = new LocalizedText(this, "ANNOTATION_GLYPH_BLACK_DECISIVE_ADVANTAGE", "Black decisive advantage");
    
    /**
     * Player explorer texts follow.
     */
    public final LocalizedText PROFILE_VIEW_PLAYERS = new LocalizedText(this, "PROFILE_VIEW_PLAYERS", "View Players");
    /**
     * An em dash inside the text.
     */
    public final LocalizedText PLAYER_EXPLORER_RETRY_ACTION =
          new LocalizedText(this, "PLAYER_EXPLORER_RETRY_ACTION", "Action not applied \u2014 try again");
    public final LocalizedText PLAYER_EXPLORER_COPY_NAME           =
          new LocalizedText(this, "PLAYER_EXPLORER_COPY_NAME", "Copy name");
    /**
     * Load changed.
     */
    public final LocalizedText PLAYER_EXPLORER_LOAD_CHANGED        =
          new LocalizedText(this, "PLAYER_EXPLORER_LOAD_CHANGED", "The open game changed while you were asked to save it, so nothing was loaded. Try again.");
    public final LocalizedText PLAYER_EXPLORER_LOAD_FAILED         =
          new LocalizedText(this, "PLAYER_EXPLORER_LOAD_FAILED", "This game could not be loaded. Choose another game.");
    /**
     * The limit of four windows is written into the text.
     */
    public final LocalizedText PLAYER_EXPLORER_WINDOWS_FULL        =
          new LocalizedText(this, "PLAYER_EXPLORER_WINDOWS_FULL", "Four player windows are open, the most there can be. Close this window to go back; the window behind it can then open another dossier.");
    public final LocalizedText PLAYER_EXPLORER_WINDOW_NOT_OPENED   =
          new LocalizedText(this, "PLAYER_EXPLORER_WINDOW_NOT_OPENED", "The window did not open. If it is already open, use it; if it does not respond, close this window first. Otherwise try again.");
    /**
     * {0} names the program.
     */
    public final LocalizedText PLAYER_EXPLORER_PROFILES_MISSING    =
          new LocalizedText(this, "PLAYER_EXPLORER_PROFILES_MISSING", "The player profiles are missing or damaged. Restart {0} online, or reinstall it.");
    /**
     * {0} names the player.
     */
    public final LocalizedText PLAYER_EXPLORER_DETAILS_NOT_READ    =
          new LocalizedText(this, "PLAYER_EXPLORER_DETAILS_NOT_READ", "Some details of {0} could not be read. Close this window and open it again to try again.");
    /**
     * No name matches.
     */
    public final LocalizedText PLAYER_EXPLORER_NO_MATCH            =
          new LocalizedText(this, "PLAYER_EXPLORER_NO_MATCH", "No player's name contains this text. Check the spelling, or search for part of the name.");
    /**
     * Profile captions.
     */
    public final LocalizedText PROFILE_NAME = new LocalizedText(this, "PROFILE_NAME", "Name");
    public final LocalizedText PROFILE_SEX = new LocalizedText(this, "PROFILE_SEX", "Sex");
    public final LocalizedText PROFILE_COUNTRY = new LocalizedText(this, "PROFILE_COUNTRY", "Country");
    public final LocalizedText PROFILE_BORN = new LocalizedText(this, "PROFILE_BORN", "Born");
    public final LocalizedText PROFILE_RATING = new LocalizedText(this, "PROFILE_RATING", "Rating");
    public final LocalizedText PROFILE_TITLE = new LocalizedText(this, "PROFILE_TITLE", "Title");
    
    /**
     * Engine option captions.
     */
    public final LocalizedText ENGINE_LOG_FILE = new LocalizedText(this, "ENGINE_LOG_FILE", "Log file");
    public final LocalizedText ENGINE_NUMA_POLICY = new LocalizedText(this, "ENGINE_NUMA_POLICY", "Numa policy");
    public final LocalizedText ENGINE_PROCESSORS = new LocalizedText(this, "ENGINE_PROCESSORS", "Processors");
    public final LocalizedText ENGINE_TRANSPOSITION_TABLE_SIZE = new LocalizedText(this, "ENGINE_TRANSPOSITION_TABLE_SIZE", "Transposition table size");
	

    /**
     * The style defaults are the English names the constructor's style map uses as keys; the keys
     * are separate literals, so changing a default here does not change the key, and
     * localizeThemeStyle matches only the exact English words.
     */
    public final LocalizedText APPEARANCE_STYLE_CONTOUR = new LocalizedText(this, "APPEARANCE_STYLE_CONTOUR", "Contour");
    public final LocalizedText APPEARANCE_STYLE_RELIEF = new LocalizedText(this, "APPEARANCE_STYLE_RELIEF", "Relief");
    public final LocalizedText APPEARANCE_STYLE_AURORA = new LocalizedText(this, "APPEARANCE_STYLE_AURORA", "Aurora");
    public final LocalizedText APPEARANCE_STYLE_WINDOWS = new LocalizedText(this, "APPEARANCE_STYLE_WINDOWS", "Windows");
    /**
     * Spelled "macOS", the same spelling as its map key.
     */
    public final LocalizedText APPEARANCE_STYLE_MAC_OS = new LocalizedText(this, "APPEARANCE_STYLE_MAC_OS", "macOS");

    /**
     * The colour defaults match the keys of the colour map letter for letter;
     * APPEARANCE_COLOUR_AURORA, declared among the LocalizedString fields, fills the Aurora entry.
     */
    public final LocalizedText APPEARANCE_COLOUR_STANDARD = new LocalizedText(this, "APPEARANCE_COLOUR_STANDARD", "Standard");
    public final LocalizedText APPEARANCE_COLOUR_WALNUT = new LocalizedText(this, "APPEARANCE_COLOUR_WALNUT", "Walnut");
    public final LocalizedText APPEARANCE_COLOUR_OBSIDIAN = new LocalizedText(this, "APPEARANCE_COLOUR_OBSIDIAN", "Obsidian");
    public final LocalizedText APPEARANCE_COLOUR_NOCTURNE = new LocalizedText(this, "APPEARANCE_COLOUR_NOCTURNE", "Nocturne");
    /**
     * Contains an ampersand, which the map key "Graphite & Brass" repeats exactly.
     */
    public final LocalizedText APPEARANCE_COLOUR_GRAPHITE_BRASS = new LocalizedText(this, "APPEARANCE_COLOUR_GRAPHITE_BRASS", "Graphite & Brass");
    public final LocalizedText APPEARANCE_COLOUR_CLUB_GREEN = new LocalizedText(this, "APPEARANCE_COLOUR_CLUB_GREEN", "Club Green");
    public final LocalizedText APPEARANCE_COLOUR_BRASS = new LocalizedText(this, "APPEARANCE_COLOUR_BRASS", "Brass");
    public final LocalizedText APPEARANCE_COLOUR_POLARIS = new LocalizedText(this, "APPEARANCE_COLOUR_POLARIS", "Polaris");
    public final LocalizedText APPEARANCE_COLOUR_BOREALIS = new LocalizedText(this, "APPEARANCE_COLOUR_BOREALIS", "Borealis");
    public final LocalizedText APPEARANCE_COLOUR_AUSTRALIS = new LocalizedText(this, "APPEARANCE_COLOUR_AUSTRALIS", "Australis");
    /**
     * Accent colour names for the two platforms.
     */
    public final LocalizedText APPEARANCE_COLOUR_WINDOWS_ACCENT = new LocalizedText(this, "APPEARANCE_COLOUR_WINDOWS_ACCENT", "Windows accent");
    public final LocalizedText APPEARANCE_COLOUR_MAC_OS_ACCENT = new LocalizedText(this, "APPEARANCE_COLOUR_MAC_OS_ACCENT", "macOS accent");

    /**
     * localizeAppearanceName returns this text for any case of the word Dark.
     */
    public final LocalizedText THEME_DARK = new LocalizedText(this, "THEME_DARK", "Dark");
    /**
     * localizeAppearanceName returns this text for any case of the word Light.
     */
    public final LocalizedText THEME_LIGHT = new LocalizedText(this, "THEME_LIGHT", "Light");

    /**
     * Engine actions.
     */
    public final LocalizedText ENGINE_CLEAR_TRANSPOSITION_TABLE = new LocalizedText(this, "ENGINE_CLEAR_TRANSPOSITION_TABLE", "Clear transposition table");
    public final LocalizedText ENGINE_PONDER_MODE_ON = new LocalizedText(this, "ENGINE_PONDER_MODE_ON", "Ponder mode");
    public final LocalizedText ENGINE_PRINCIPLE_VARIATIONS = new LocalizedText(this, "ENGINE_PRINCIPLE_VARIATIONS", "Principle variations");

    /**
     * Insert line and copy line.
     */
    public final LocalizedText ENGINE_INSERT_LINE = new LocalizedText(this, "ENGINE_INSERT_LINE", "Insert line as variation");

    public final LocalizedText ENGINE_COPY_LINE = new LocalizedText(this, "ENGINE_COPY_LINE", "Copy line");

    /**
     * Evaluation line captions.
     */
    public final LocalizedText EVALUATIONS_ENGINE_LINES = new LocalizedText(this, "EVALUATIONS_ENGINE_LINES", "Engine lines");

    /**
     * One %d for the line number.
     */
    public final LocalizedText EVALUATIONS_LINE = new LocalizedText(this, "EVALUATIONS_LINE", "Evaluation %d");
    public final LocalizedText EVALUATIONS_LINE_CONTINUATION = new LocalizedText(this, "EVALUATIONS_LINE_CONTINUATION", "Line");

    /**
     * Engine line notices.
     */
    public final LocalizedText ENGINE_LINE_BOARD_MOVED = new LocalizedText(this, "ENGINE_LINE_BOARD_MOVED", "The board moved before the line could be used, so nothing was done. Choose a line for the position now shown.");

    public final LocalizedText ENGINE_LINE_LINES_CHANGED = new LocalizedText(this, "ENGINE_LINE_LINES_CHANGED", "The engine's lines changed before this line could be used, so nothing was done. Choose the line again.");

    /**
     * Subject words for a chosen engine line.
     */
    public final LocalizedText ENGINE_LINE_CHOSEN = new LocalizedText(this, "ENGINE_LINE_CHOSEN", "The engine line you chose");

    /**
     * Engine option captions.
     */
    public final LocalizedText ENGINE_SKILL_LEVEL = new LocalizedText(this, "ENGINE_SKILL_LEVEL", "Skill level");
    public final LocalizedText ENGINE_MOVE_OVERHEAD = new LocalizedText(this, "ENGINE_MOVE_OVERHEAD", "Move overhead");
    public final LocalizedText ENGINE_NODES_TIME = new LocalizedText(this, "ENGINE_NODES_TIME", "Nodes time");
    public final LocalizedText ENGINE_ENABLE_CHESS_960 = new LocalizedText(this, "ENGINE_ENABLE_CHESS_960", "Enable Chess 960");
    public final LocalizedText ENGINE_LIMIT_STRENGTH = new LocalizedText(this, "ENGINE_LIMIT_STRENGTH", "Limit strength");
    public final LocalizedText ENGINE_ELO = new LocalizedText(this, "ENGINE_ELO", "Elo");
    public final LocalizedText ENGINE_SHOW_WIN_LOSS_DRAW = new LocalizedText(this, "ENGINE_SHOW_WIN_LOSS_DRAW", "Show win/loss/draw");

    /**
     * Engine database options.
     */
    public final LocalizedText ENGINE_DATABASE_PATH = new LocalizedText(this, "ENGINE_DATABASE_PATH", "Database path");
    public final LocalizedText ENGINE_DATABASE_PROBE_DEPTH = new LocalizedText(this, "ENGINE_DATABASE_PROBE_DEPTH", "Database probe depth");
    public final LocalizedText ENGINE_DATABASE_50_MOVES_RULE = new LocalizedText(this, "ENGINE_DATABASE_50_MOVES_RULE", "Database 50 moves rule");
    public final LocalizedText ENGINE_DATABASE_PROBE_LIMIT = new LocalizedText(this, "ENGINE_DATABASE_PROBE_LIMIT", "Database probe limit");
    /**
     * Evaluation file options.
     */
    public final LocalizedText ENGINE_EVALUATION_FILE = new LocalizedText(this, "ENGINE_EVALUATION_FILE", "Evaluation file");
    public final LocalizedText ENGINE_EVALUATION_FILE_SMALL = new LocalizedText(this, "ENGINE_EVALUATION_FILE_SMALL", "Evaluation file (small)");
    /**
     * Contempt options.
     */
    public final LocalizedText ENGINE_CONTEMPT = new LocalizedText(this, "ENGINE_CONTEMPT", "Contempt");
    public final LocalizedText ENGINE_CONTEMPT_OVERRIDES = new LocalizedText(this, "ENGINE_CONTEMPT_OVERRIDES", "Contempt overrides");
    public final LocalizedText ENGINE_OPPONENT = new LocalizedText(this, "ENGINE_OPPONENT", "Opponent");
    public final LocalizedText ENGINE_MINIMAL = new LocalizedText(this, "ENGINE_MINIMAL", "Minimal");

    /**
     * Title names.
     */
    public final LocalizedText TITLE_CM = new LocalizedText(this, "TITLE_CM", "Candidate Master");
    public final LocalizedText TITLE_WCM = new LocalizedText(this, "TITLE_WCM", "Woman Candidate Master");
    public final LocalizedText TITLE_IM = new LocalizedText(this, "TITLE_IM", "International Master");
    public final LocalizedText TITLE_WIM = new LocalizedText(this, "TITLE_WIM", "Woman International Master");
    public final LocalizedText TITLE_GM = new LocalizedText(this, "TITLE_GM", "Grand Master");
    public final LocalizedText TITLE_WGM = new LocalizedText(this, "TITLE_WGM", "Woman Grand Master");
    public final LocalizedText TITLE_FM = new LocalizedText(this, "TITLE_FM", "FIDE Master");
    public final LocalizedText TITLE_WFM = new LocalizedText(this, "TITLE_WFM", "Woman FIDE Master");

    /**
     * Board refusal reasons.
     */
    public final LocalizedText BOARD_REFUSED_VIEW_CHANGED = new LocalizedText(this, "BOARD_REFUSED_VIEW_CHANGED", "The board changed before this action was delivered.");
    public final LocalizedText BOARD_REFUSED_PREVIEW_SHOWN = new LocalizedText(this, "BOARD_REFUSED_PREVIEW_SHOWN", "Close the displayed preview before using the board.");

    /**
     * Feedback validation messages.
     */
    public final LocalizedText FEEDBACK_SUBJECT_INVALID = new LocalizedText(this, "FEEDBACK_SUBJECT_INVALID", "Subject is too long or contains unsupported characters");
    public final LocalizedText FEEDBACK_MESSAGE_INVALID = new LocalizedText(this, "FEEDBACK_MESSAGE_INVALID", "Message is too long or contains unsupported characters");
    /**
     * {0} names the command to send again.
     */
    public final LocalizedText FEEDBACK_NOT_SENT = new LocalizedText(this, "FEEDBACK_NOT_SENT", "Your feedback was not sent, because the server could not be reached or did not take it. Check that you are online, then choose {0} again; everything you wrote is kept.");

    /**
     * Set to true only after super.load has returned normally; nothing sets it back to false, so a
     * later load that throws leaves it true if an earlier load succeeded.
     */
    private boolean loaded;
    /**
     * Elapsed time of the latest load call in nanoseconds, taken from a difference of
     * System.nanoTime values; zero until load is first called.
     */
    private long lastLoadNanos;
    /**
     * Filled once in the constructor, mapping English style names to their fields; Map.ofEntries
     * returns an unmodifiable map.
     */
    private final Map<String, LocalizedText> themeStyleNames;
    /**
     * Filled once in the constructor, mapping English colour names to their fields, unmodifiable
     * like the style map.
     */
    private final Map<String, LocalizedText> themeColourNames;

    /**
     * Reports the duration stored by the most recent load call, whether that call returned or
     * threw; the next load overwrites it.
     */
    public long lastLoadNanoseconds() {
        return lastLoadNanos;
    }

    /**
     * Wraps the bundle's own loading with a success flag and a timer; packs and overlay are passed
     * through unchanged, and any exception from the superclass still reaches the caller after the
     * timing is stored.
     */
    @Override public void load(LanguagePacks packs, LanguageOverlay overlay) {
        // The start time is read before the try, so the finally block always has a value to
        // subtract from.
        long t = System.nanoTime();
        try {
            super.load(packs, overlay);
            // Reached only when super.load returned without throwing, which is what languageLoaded
            // reports.
            loaded = true;
        } finally {
            // The duration is recorded even when loading throws.
            lastLoadNanos = System.nanoTime() - t;
        }
    }

    /**
     * True once any load call has completed normally; an instance from nullLocalization answers
     * false until then.
     */
    public boolean languageLoaded() { return loaded; }

    /// Maps the English theme style and colour names to their localized texts.
    public BoardGameLocalization() {
        // Field initializers have already run here, because Java executes them after the
        // superclass constructor and before the rest of this body, so every value is a built
        // object. Map.ofEntries rejects null values with NullPointerException and repeated keys
        // with IllegalArgumentException, so a second "Relief" entry would make construction fail.
        themeStyleNames = Map.ofEntries(
            Map.entry("Contour", APPEARANCE_STYLE_CONTOUR),
            Map.entry("Relief", APPEARANCE_STYLE_RELIEF),
            Map.entry("Aurora", APPEARANCE_STYLE_AURORA),
            Map.entry("Windows", APPEARANCE_STYLE_WINDOWS),
            Map.entry("macOS", APPEARANCE_STYLE_MAC_OS));
        // Thirteen colour entries. "Aurora" is also a key of the style map, but the maps are
        // separate, so each lookup method finds its own Aurora field.
        themeColourNames = Map.ofEntries(
            Map.entry("Standard", APPEARANCE_COLOUR_STANDARD),
            Map.entry("Walnut", APPEARANCE_COLOUR_WALNUT),
            Map.entry("Obsidian", APPEARANCE_COLOUR_OBSIDIAN),
            Map.entry("Nocturne", APPEARANCE_COLOUR_NOCTURNE),
            Map.entry("Graphite & Brass", APPEARANCE_COLOUR_GRAPHITE_BRASS),
            Map.entry("Club Green", APPEARANCE_COLOUR_CLUB_GREEN),
            Map.entry("Brass", APPEARANCE_COLOUR_BRASS),
            Map.entry("Aurora", APPEARANCE_COLOUR_AURORA),
            Map.entry("Polaris", APPEARANCE_COLOUR_POLARIS),
            Map.entry("Borealis", APPEARANCE_COLOUR_BOREALIS),
            Map.entry("Australis", APPEARANCE_COLOUR_AUSTRALIS),
            Map.entry("Windows accent", APPEARANCE_COLOUR_WINDOWS_ACCENT),
            Map.entry("macOS accent", APPEARANCE_COLOUR_MAC_OS_ACCENT));
    }

    /// Time control category as a word; null or unrecognised categories give the unknown marker.
    public String formatTimeControlCategory(TimeControlCategory category) {
        // A null category is not an error: it gives the same ellipsis marker as an unrecognised
        // one.
        if (category == null) return ONLINE_PLAY_TIME_CONTROL_CATEGORY_UNKNOWN.text();
        // Each test compares against one distinct constant, so the order of these checks does not
        // change the result.
        if (category.equals(TimeControlCategory.BULLET)) return ONLINE_PLAY_TIME_CONTROL_CATEGORY_BULLET.text();
        if (category.equals(TimeControlCategory.BLITZ)) return ONLINE_PLAY_TIME_CONTROL_CATEGORY_BLITZ.text();
        if (category.equals(TimeControlCategory.RAPID)) return ONLINE_PLAY_TIME_CONTROL_CATEGORY_RAPID.text();
        if (category.equals(TimeControlCategory.CLASSICAL)) return ONLINE_PLAY_TIME_CONTROL_CATEGORY_CLASSICAL.text();
        if (category.equals(TimeControlCategory.POSTAL)) return ONLINE_PLAY_TIME_CONTROL_CATEGORY_POSTAL.text();
        // Reached by any category other than the five above.
        return ONLINE_PLAY_TIME_CONTROL_CATEGORY_UNKNOWN.text();
    }

    /// Table type as a word; null or unrecognised types give the unknown marker.
    public String formatTableType(TableType type) {
        if (type == null) return ONLINE_PLAY_TABLE_TYPE_UNKNOWN.text();
        if (type.equals(TableType.REAL_TIME)) return ONLINE_PLAY_TABLE_TYPE_REAL_TIME.text();
        if (type.equals(TableType.POSTAL)) return ONLINE_PLAY_TABLE_TYPE_POSTAL.text();
        if (type.equals(TableType.ANALYSIS)) return ONLINE_PLAY_TABLE_TYPE_ANALYSIS.text();
        // A TableType value not listed here gets the unknown marker.
        if (type.equals(TableType.OFFLINE_TOURNAMENT)) return ONLINE_PLAY_TABLE_TYPE_OFFLINE_TOURNAMENT.text();
        return ONLINE_PLAY_TABLE_TYPE_UNKNOWN.text();
    }

    /// Status as a word; null or unrecognised values give the unknown marker.
    public String formatStatus(GameStatus status) {
        // A null status gives the ellipsis marker, like an unrecognised one.
        if (status == null) return ONLINE_PLAY_STATUS_UNKNOWN.text();
        // The active status is shown with ONLINE_PLAY_STATUS_ACTIVE, whose default is "Live"
        // rather than "Active".
        if (status.equals(GameStatus.WAITING)) return ONLINE_PLAY_STATUS_WAITING.text();
        if (status.equals(GameStatus.ACTIVE)) return ONLINE_PLAY_STATUS_ACTIVE.text();
        if (status.equals(GameStatus.FINISHED)) return ONLINE_PLAY_STATUS_FINISHED.text();
        return ONLINE_PLAY_STATUS_UNKNOWN.text();
    }

    /// A time control as `base+increment`, or days per move where that is in force.
    public String formatTime(TimeControl tc) {
        // A missing time control gives the empty string, not the ellipsis the other formatters use
        // for missing values.
        if (tc == null) return "";
        // Days per move wins over base time and increment whenever it is positive: 3 days gives "3
        // Days/move" with the default label. Zero or a negative value falls through to the clock
        // form.
        if (tc.daysPerMove() > 0) return tc.daysPerMove() + " " + ONLINE_PLAY_FIELD_DAYS_PER_MOVE.text();
        // Numbers are joined by plain concatenation in whatever units TimeControl reports:
        // baseTime 180 and increment 2 give "180+2". No localized text takes part in this form.
        return tc.baseTime() + "+" + tc.increment();
    }

    /// The seat as a colour name, or the not-seated text when there is no seat.
    public String formatSeat(Colour seat) {
        // No seat gives the not-seated text, an em dash by default.
        if (seat == null) return ONLINE_PLAY_SEAT_NOT_SEATED.text();
        // Only Colour.Light is tested; every other non-null colour is reported as the black seat.
        if (seat.equals(Colour.Light)) return ONLINE_PLAY_SEAT_WHITE.text();
        return ONLINE_PLAY_SEAT_BLACK.text();
    }

    /// Whose move it is; only an active game with a seat has a turn.
    public String formatTurn(boolean mine, GameStatus status, Colour turn) {
        // Status decides first: a finished game gives the finished text whatever mine and turn
        // say.
        if (status == GameStatus.FINISHED) return ONLINE_PLAY_TURN_FINISHED.text();
        // A waiting game gives the waiting text, again ignoring mine and turn.
        if (status == GameStatus.WAITING) return ONLINE_PLAY_TURN_WAITING.text();
        // Any other status, including null since null never equals ACTIVE, gives the
        // not-applicable dash.
        if (status != GameStatus.ACTIVE) return ONLINE_PLAY_TURN_NOT_APPLICABLE.text();
        // For an active game only the presence of turn is checked; its colour is not compared with
        // anything, so yours or theirs comes from mine alone. Example: mine true, ACTIVE and
        // Colour.Light give "Your move".
        if (turn == null) return ONLINE_PLAY_TURN_NOT_APPLICABLE.text();
        return mine ? ONLINE_PLAY_TURN_YOURS.text() : ONLINE_PLAY_TURN_THEIRS.text();
    }

    public String localizeThemeStyle(String englishName) {
        // Null in, null out, so an optional name can be passed straight through.
        if (englishName == null) return null;
        // Exact, case-sensitive lookup: "Relief" finds its field, "relief" does not.
        LocalizedText translated = themeStyleNames.get(englishName);
        // A name without an entry is returned unchanged in English rather than replaced by a
        // marker.
        return translated == null ? englishName : translated.text();
    }

    public String localizeThemeColour(String englishName) {
        // Same contract as localizeThemeStyle, over the colour map.
        if (englishName == null) return null;
        // Exact lookup, so "club green" misses the "Club Green" entry and comes back unchanged.
        LocalizedText translated = themeColourNames.get(englishName);
        return translated == null ? englishName : translated.text();
    }

    /**
     * Only Dark and Light are translated, compared without regard to case, so "DARK" and "dark"
     * both give the THEME_DARK text.
     */
    public String localizeAppearanceName(String englishName) {
        if (englishName == null) return null;
        if (englishName.equalsIgnoreCase("Dark")) return THEME_DARK.text();
        if (englishName.equalsIgnoreCase("Light")) return THEME_LIGHT.text();
        // Every other name is returned as given, without a map lookup.
        return englishName;
    }

    /// Replaces `{N}` placeholders with the matching argument; a null argument becomes empty text.
    public static String filled(String template, String... args) {
        // A null template throws NullPointerException with the message "template". The argument
        // array is read through args.length, so a null array also throws, while null elements are
        // allowed.
        Objects.requireNonNull(template, "template");
        // Sized for the template; longer arguments make the builder grow.
        StringBuilder result = new StringBuilder(template.length());
        // Position in the template; it advances by one per copied character, or jumps past a whole
        // placeholder.
        int index = 0;
        while (index < template.length()) {
            // Every position is tested as a possible placeholder start; placeholderIndex refuses
            // anything that is not an opening brace at once.
            int placeholder = placeholderIndex(template, index, args.length);
            if (placeholder < 0) {
                // Ordinary text and malformed placeholders remain opaque and are copied unchanged.
                result.append(template.charAt(index));
                index++;
                continue;
            }
            // Index into args, already checked to be below args.length.
            String value = args[placeholder];
            // A null argument is written as nothing, so filled("Hi {0}!", (String) null) gives "Hi
            // !".
            result.append(value == null ? "" : value);
            // Jumps past the closing brace, the same brace placeholderIndex found. Trace:
            // filled("Table {0}", "12") copies "Table ", finds placeholder 0 at index 6, appends
            // "12" and resumes at 9, the end, giving "Table 12". A placeholder repeated in the
            // template is replaced each time.
            index = template.indexOf('}', index) + 1;
        }
        // Arguments never placed in the template are simply not used.
        return result.toString();
    }

    /// The argument index of a `{N}` placeholder starting at openingIndex, or -1 if there is none or it is out of range.
    private static int placeholderIndex(String template, int openingIndex, int argumentCount) {
        // Most calls end here, since filled asks about every character.
        if (template.charAt(openingIndex) != '{') return -1;
        // The first closing brace after the opening one, or -1 when there is none, which the range
        // test below refuses because -1 is below openingIndex + 2.
        int closingIndex = template.indexOf('}', openingIndex);
        // Only one or two characters may stand between the braces: "{}" has its closing brace at
        // opening + 1 and "{100}" at opening + 4, so both are refused and copied literally.
        if (closingIndex < openingIndex + 2 || closingIndex > openingIndex + 3) return -1;
        // Accumulates the digits between the braces.
        int index = 0;
        // One or two decimal digits between the braces.
        for (int position = openingIndex + 1; position < closingIndex; position++) {
            char digit = template.charAt(position);
            // Any non-digit refuses the whole placeholder, so "{a}" or "{1a}" stays as text.
            if (digit < '0' || digit > '9') return -1;
            // Decimal accumulation: "{12}" gives 1 * 10 + 2 = 12, and "{07}" gives 7.
            index = index * 10 + (digit - '0');
        }
        // An index with no argument is refused rather than failing: "{3}" with three arguments,
        // indexes 0 to 2, stays in the output as "{3}".
        return index < argumentCount ? index : -1;
    }

    /// A new instance that has not loaded any language.
    public static BoardGameLocalization nullLocalization() {
        // Each call builds a new, separate instance with no load run on it, so languageLoaded
        // answers false and lastLoadNanoseconds answers 0.
        return new BoardGameLocalization();
    }
}
