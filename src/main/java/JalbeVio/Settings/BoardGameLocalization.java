package JalbeVio.Settings;

import ApplicationFramework.LocalizationBase;
import CommonLibrary.Properties.Text.LocalizedText;

/** Localized text properties for the board game menus. Each property has
 * a lookup key and a default English value. */
public class BoardGameLocalization extends LocalizationBase
{
    /** Command menu text entries found in the menu bar. */

    final public LocalizedText FILE = new LocalizedText(this, "FILE", "File");
    /**
     * Each lookup key repeats its field name exactly, so a rename has to change both the field and
     * the key string to keep them matching.
     */
    final public LocalizedText FILE_MNEMONIC =
        new LocalizedText(this, "FILE_MNEMONIC", "F");
    /**
     * Every entry is built during field initialization with this passed in, so at that moment any
     * sibling declared further down is still null.
     */
    final public LocalizedText FILE_NEW =
        new LocalizedText(this, "FILE_NEW", "New File");
    final public LocalizedText FILE_NEW_MNEMONIC =
        new LocalizedText(this, "FILE_NEW_MNEMONIC", "N");
    final public LocalizedText FILE_NEW_ACCELERATOR =
        new LocalizedText(this, "FILE_NEW_ACCELERATOR", "");

    public LocalizedText FILE_OPEN = new LocalizedText(this, "FILE_OPEN", "Open");
    final public LocalizedText FILE_OPEN_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_MNEMONIC", "O");
    /**
     * Accelerator defaults are written as modifier words followed by a key name, such as control
     * O. The navigation and game entries add the word pressed, as in alt pressed HOME. Keep that
     * shape when changing a default.
     */
    final public LocalizedText FILE_OPEN_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_ACCELERATOR", "control O");

    final public LocalizedText FILE_OPEN_AUTO_SAVE_LIBRARY =
        new LocalizedText(this, "FILE_OPEN_AUTO_SAVE_LIBRARY",
        "Open Autosave Library");
    final public LocalizedText FILE_OPEN_AUTO_SAVE_LIBRARY_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_AUTO_SAVE_LIBRARY_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_AUTO_SAVE_LIBRARY_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_AUTO_SAVE_LIBRARY_MNEMONIC", "A");

    final public LocalizedText FILE_SHOW_WELCOME =
        new LocalizedText(this, "FILE_SHOW_WELCOME", "Show Welcome Screen");
    final public LocalizedText FILE_SHOW_WELCOME_ACCELERATOR =
        new LocalizedText(this, "FILE_SHOW_WELCOME_ACCELERATOR", "");
    final public LocalizedText FILE_SHOW_WELCOME_MNEMONIC =
        new LocalizedText(this, "FILE_SHOW_WELCOME_MNEMONIC", "W");

    /** Accelerators and mnemonics for the 10 entries in the recently
     * opened file list. */

    final public LocalizedText FILE_OPEN_RECENT_1_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_1_ACCELERATOR", "");
    /**
     * Slots run from 1 to 10, with no slot 0. Each slot has one accelerator key and one mnemonic
     * key following the pattern FILE_OPEN_RECENT_n_ACCELERATOR and FILE_OPEN_RECENT_n_MNEMONIC.
     */
    final public LocalizedText FILE_OPEN_RECENT_1_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_1_MNEMONIC", "");
    final public LocalizedText FILE_OPEN_RECENT_2_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_2_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_2_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_2_MNEMONIC", "");

    final public LocalizedText FILE_OPEN_RECENT_3_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_3_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_3_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_3_MNEMONIC", "");
    final public LocalizedText FILE_OPEN_RECENT_4_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_4_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_4_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_4_MNEMONIC", "");

    final public LocalizedText FILE_OPEN_RECENT_5_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_5_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_5_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_5_MNEMONIC", "");
    final public LocalizedText FILE_OPEN_RECENT_6_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_6_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_6_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_6_MNEMONIC", "");

    final public LocalizedText FILE_OPEN_RECENT_7_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_7_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_7_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_7_MNEMONIC", "");
    final public LocalizedText FILE_OPEN_RECENT_8_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_8_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_8_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_8_MNEMONIC", "");

    final public LocalizedText FILE_OPEN_RECENT_9_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_9_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_9_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_9_MNEMONIC", "");
    final public LocalizedText FILE_OPEN_RECENT_10_ACCELERATOR =
        new LocalizedText(this, "FILE_OPEN_RECENT_10_ACCELERATOR", "");
    final public LocalizedText FILE_OPEN_RECENT_10_MNEMONIC =
        new LocalizedText(this, "FILE_OPEN_RECENT_10_MNEMONIC", "");

    final public LocalizedText FILE_SAVE =
        new LocalizedText(this, "FILE_SAVE", "Save");
    final public LocalizedText FILE_SAVE_ACCELERATOR =
        new LocalizedText(this, "FILE_SAVE_ACCELERATOR", "control S");
    final public LocalizedText FILE_SAVE_MNEMONIC =
        new LocalizedText(this, "FILE_SAVE_MNEMONIC", "S");

    final public LocalizedText FILE_SAVE_AS =
        new LocalizedText(this, "FILE_SAVE_AS", "Save As");
    final public LocalizedText FILE_SAVE_AS_ACCELERATOR =
        new LocalizedText(this, "FILE_SAVE_AS_ACCELERATOR", "");
    final public LocalizedText FILE_SAVE_AS_MNEMONIC =
        new LocalizedText(this, "FILE_SAVE_AS_MNEMONIC", "A");

    public LocalizedText FILE_SAVE_AS_WEB_PAGE =
        new LocalizedText(this, "FILE_SAVE_AS_WEB_PAGE", "Save As Web Page");
    final public LocalizedText FILE_SAVE_AS_WEB_PAGE_ACCELERATOR =
        new LocalizedText(this, "FILE_SAVE_AS_WEB_PAGE_ACCELERATOR", "");
    final public LocalizedText FILE_SAVE_AS_WEB_PAGE_MNEMONIC =
        new LocalizedText(this, "FILE_SAVE_AS_WEB_PAGE_MNEMONIC", "w");

    final public LocalizedText FILE_SAVE_AS_PDF =
        new LocalizedText(this, "FILE_SAVE_AS_PDF", "Save As PDF");
    final public LocalizedText FILE_SAVE_AS_PDF_ACCELERATOR =
        new LocalizedText(this, "FILE_SAVE_AS_PDF_ACCELERATOR", "");
    final public LocalizedText FILE_SAVE_AS_PDF_MNEMONIC =
        new LocalizedText(this, "FILE_SAVE_AS_PDF_MNEMONIC", "p");

    final public LocalizedText FILE_EXIT =
        new LocalizedText(this, "FILE_EXIT", "Exit");
    final public LocalizedText FILE_EXIT_ACCELERATOR =
        new LocalizedText(this, "FILE_EXIT_ACCELERATOR", "alt F4");
    final public LocalizedText FILE_EXIT_MNEMONIC =
        new LocalizedText(this, "FILE_EXIT_MNEMONIC", "E");

    final public LocalizedText EDIT =
        new LocalizedText(this, "EDIT", "Edit");
    final public LocalizedText EDIT_MNEMONIC =
        new LocalizedText(this, "EDIT_MNEMONIC", "E");

    final public LocalizedText EDIT_COPY_GAME =
        new LocalizedText(this, "EDIT_COPY_GAME", "Copy Game");
    final public LocalizedText EDIT_COPY_GAME_MNEMONIC =
        new LocalizedText(this, "EDIT_COPY_GAME_MNEMONIC", "G");
    /**
     * The three copy entries share the letter C and differ only by modifier: control C copies the
     * game, shift C the moves and alt C the position. Changing one modifier can make it match a
     * sibling.
     */
    final public LocalizedText EDIT_COPY_GAME_ACCELERATOR =
        new LocalizedText(this, "EDIT_COPY_GAME_ACCELERATOR", "control C");

    final public LocalizedText EDIT_COPY_MOVES =
        new LocalizedText(this, "EDIT_COPY_MOVES", "Copy Moves");
    final public LocalizedText EDIT_COPY_MOVES_MNEMONIC =
        new LocalizedText(this, "EDIT_COPY_MOVES_MNEMONIC", "M");
    final public LocalizedText EDIT_COPY_MOVES_ACCELERATOR =
        new LocalizedText(this, "EDIT_COPY_MOVES_ACCELERATOR", "shift C");

    final public LocalizedText EDIT_COPY_POSITION =
        new LocalizedText(this, "EDIT_COPY_POSITION", "Copy Position");
    final public LocalizedText EDIT_COPY_POSITION_MNEMONIC =
        new LocalizedText(this, "EDIT_COPY_POSITION_MNEMONIC", "O");
    final public LocalizedText EDIT_COPY_POSITION_ACCELERATOR =
        new LocalizedText(this, "EDIT_COPY_POSITION_ACCELERATOR", "alt C");

    final public LocalizedText EDIT_PASTE =
        new LocalizedText(this, "EDIT_PASTE", "Paste");
    final public LocalizedText EDIT_PASTE_MNEMONIC =
        new LocalizedText(this, "EDIT_PASTE_MNEMONIC", "P");
    /**
     * The paste entries follow the same scheme on V: control V pastes, shift V pastes moves and
     * control shift V pastes a variant.
     */
    final public LocalizedText EDIT_PASTE_ACCELERATOR =
        new LocalizedText(this, "EDIT_PASTE_ACCELERATOR", "control V");

    final public LocalizedText EDIT_PASTE_MOVES =
        new LocalizedText(this, "EDIT_PASTE_MOVES", "Paste Moves");
    final public LocalizedText EDIT_PASTE_MOVES_MNEMONIC =
        new LocalizedText(this, "EDIT_PASTE_MOVES_MNEMONIC", "V");
    final public LocalizedText EDIT_PASTE_MOVES_ACCELERATOR =
        new LocalizedText(this, "EDIT_PASTE_MOVES_ACCELERATOR", "shift V");

    final public LocalizedText EDIT_PASTE_VARIANT =
        new LocalizedText(this, "EDIT_PASTE_VARIANT", "Paste Variant");
    final public LocalizedText EDIT_PASTE_VARIANT_MNEMONIC =
        new LocalizedText(this, "EDIT_PASTE_VARIANT_MNEMONIC", "V");
    final public LocalizedText EDIT_PASTE_VARIANT_ACCELERATOR =
        new LocalizedText(this, "EDIT_PASTE_VARIANT_ACCELERATOR",
        "control shift V");

    final public LocalizedText EDIT_UNDO_LAST_MOVE =
        new LocalizedText(this, "EDIT_UNDO_LAST_MOVE", "Undo last move");
    /**
     * The undo label's key ends in LAST_MOVE, but its mnemonic and accelerator keys are
     * EDIT_UNDO_MNEMONIC and EDIT_UNDO_ACCELERATOR without that suffix. Look them up by these
     * exact names.
     */
    final public LocalizedText EDIT_UNDO_MNEMONIC =
        new LocalizedText(this, "EDIT_UNDO_MNEMONIC", "U");
    final public LocalizedText EDIT_UNDO_ACCELERATOR =
        new LocalizedText(this, "EDIT_UNDO_ACCELERATOR", "control Z");

    final public LocalizedText NAVIGATE =
        new LocalizedText(this, "NAVIGATE", "Navigate");
    final public LocalizedText NAVIGATE_MNEMONIC =
        new LocalizedText(this, "NAVIGATE_MNEMONIC", "N");

    /**
     * The first-move mnemonic and accelerator keys use the prefix NAVIGATE_FIRST_, not
     * NAVIGATE_FIRST_MOVE_. Last, next and previous follow the same pattern, dropping MOVE from
     * their keys.
     */
    final public LocalizedText NAVIGATE_FIRST_MNEMONIC =
        new LocalizedText(this, "NAVIGATE_FIRST_MNEMONIC", "F");
    final public LocalizedText NAVIGATE_FIRST_ACCELERATOR =
        new LocalizedText(this, "NAVIGATE_FIRST_ACCELERATOR",
        "alt pressed HOME");
    final public LocalizedText NAVIGATE_FIRST_MOVE =
        new LocalizedText(this, "NAVIGATE_FIRST_MOVE", "First Move");

    final public LocalizedText NAVIGATE_LAST_MOVE =
        new LocalizedText(this, "NAVIGATE_LAST_MOVE", "Last Move");
    final public LocalizedText NAVIGATE_LAST_MNEMONIC =
        new LocalizedText(this, "NAVIGATE_LAST_MNEMONIC", "L");
    final public LocalizedText NAVIGATE_LAST_ACCELERATOR =
        new LocalizedText(this, "NAVIGATE_LAST_ACCELERATOR",
        "alt pressed END");

    /**
     * Autoplay has a label only, with no mnemonic or accelerator entry of its own.
     */
    final public LocalizedText NAVIGATE_AUTOPLAY =
        new LocalizedText(this, "NAVIGATE_AUTOPLAY", "Autoplay");

    final public LocalizedText NAVIGATE_NEXT_MOVE =
        new LocalizedText(this, "NAVIGATE_NEXT_MOVE", "Next Move");
    final public LocalizedText NAVIGATE_NEXT_MNEMONIC =
        new LocalizedText(this, "NAVIGATE_NEXT_MNEMONIC", "E");
    /**
     * Moving within a game uses alt with DOWN and UP, while switching games uses alt with RIGHT
     * and LEFT. All four stay distinct so that each direction reaches one action.
     */
    final public LocalizedText NAVIGATE_NEXT_ACCELERATOR =
        new LocalizedText(this, "NAVIGATE_NEXT_ACCELERATOR",
        "alt pressed DOWN");

    final public LocalizedText NAVIGATE_PREVIOUS_MOVE =
        new LocalizedText(this, "NAVIGATE_PREVIOUS_MOVE", "Previous Move");
    final public LocalizedText NAVIGATE_PREVIOUS_MNEMONIC =
        new LocalizedText(this, "NAVIGATE_PREVIOUS_MNEMONIC", "P");
    final public LocalizedText NAVIGATE_PREVIOUS_ACCELERATOR =
        new LocalizedText(this, "NAVIGATE_PREVIOUS_ACCELERATOR",
        "alt pressed UP");

    final public LocalizedText GAME_MNEMONIC =
        new LocalizedText(this, "GAME_MNEMONIC", "G");

    final public LocalizedText GAME_START_NEW_MNEMONIC =
        new LocalizedText(this, "GAME_START_NEW_MNEMONIC", "N");
    final public LocalizedText GAME_START_NEW_ACCELERATOR =
        new LocalizedText(this, "GAME_START_NEW_ACCELERATOR", "control N");

    final public LocalizedText GAME_NEXT =
        new LocalizedText(this, "GAME_NEXT", "Next Game");
    final public LocalizedText GAME_NEXT_MNEMONIC =
        new LocalizedText(this, "GAME_NEXT_MNEMONIC", "E");
    /**
     * Next Game and Next Move both default to the mnemonic E, and Previous Game and Previous Move
     * both default to P. Their keys differ only in the GAME_ or NAVIGATE_ prefix.
     */
    final public LocalizedText GAME_NEXT_ACCELERATOR =
        new LocalizedText(this, "GAME_NEXT_ACCELERATOR",
        "alt pressed RIGHT");

    final public LocalizedText GAME_PREVIOUS =
        new LocalizedText(this, "GAME_PREVIOUS", "Previous Game");
    final public LocalizedText GAME_PREVIOUS_MNEMONIC =
        new LocalizedText(this, "GAME_PREVIOUS_MNEMONIC", "P");
    final public LocalizedText GAME_PREVIOUS_ACCELERATOR =
        new LocalizedText(this, "GAME_PREVIOUS_ACCELERATOR",
        "alt pressed LEFT");

    final public LocalizedText GAME_START =
        new LocalizedText(this, "GAME_START", "Start");
    final public LocalizedText GAME_STOP =
        new LocalizedText(this, "GAME_STOP", "Stop");
    /**
     * Start and Stop have separate labels but share one mnemonic, S, and one accelerator, F4.
     */
    final public LocalizedText GAME_START_STOP_MNEMONIC =
        new LocalizedText(this, "GAME_START_STOP_MNEMONIC", "S");
    final public LocalizedText GAME_START_STOP_ACCELERATOR =
        new LocalizedText(this, "GAME_START_STOP_ACCELERATOR", "F4");

    final public LocalizedText OPTIONS =
        new LocalizedText(this, "OPTIONS", "Options");
    final public LocalizedText OPTIONS_MNEMONIC =
        new LocalizedText(this, "OPTIONS_MNEMONIC", "O");

    final public LocalizedText OPTIONS_SQUARE_NOTATION =
        new LocalizedText(this, "OPTIONS_SQUARE_NOTATION",
        "Square notation");
    final public LocalizedText OPTIONS_SQUARE_NOTATION_MNEMONIC =
        new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_MNEMONIC", "S");
    /**
     * Off is the only square-notation choice given a label and a mnemonic here; its key extends
     * OPTIONS_SQUARE_NOTATION with _OFF.
     */
    final public LocalizedText OPTIONS_SQUARE_NOTATION_OFF =
        new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_OFF", "Off");
    final public LocalizedText OPTIONS_SQUARE_NOTATION_OFF_MNEMONIC =
        new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_OFF_MNEMONIC", "O");

    private static final String tablebaseDescription =
            "Download or point at tablebase files used by the engine and the Game Theory window. "
            + "Large groups need a folder you pick from external storage.";
}
