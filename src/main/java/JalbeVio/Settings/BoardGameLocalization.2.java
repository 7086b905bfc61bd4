package JalbeVio.Settings;

import ApplicationFramework.LocalizationBundle;
import CommonLibrary.Properties.Localization.LocalizedText;

// Localized UI text entries for the board game settings: option, notation and level texts,
// each built from its key and default text.
public class BoardGameLocalization extends LocalizationBundle {

  // General
  public final LocalizedText OPTIONS_SQUARE_NOTATION_OFF_ACCELERATOR = new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_OFF_ACCELERATOR", "");
  /**
   * Each field initializer hands this bundle to its entry while construction is still running.
   * Java runs these initializers in textual order, so when an entry is built, every field declared
   * below it is still null.
   */
  public final LocalizedText OPTIONS_SQUARE_NOTATION_AT_SIDE = new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_AT_SIDE", "At side");
  /**
   * A mnemonic here is a single character taken from its own entry's text: A from "At side", s
   * from "On square". A translation of the text should pick its mnemonic from the new wording.
   */
  public final LocalizedText OPTIONS_SQUARE_NOTATION_AT_SIDE_MNEMONIC = new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_AT_SIDE_MNEMONIC", "A");
  public final LocalizedText OPTIONS_SQUARE_NOTATION_AT_SIDE_ACCELERATOR = new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_AT_SIDE_ACCELERATOR", "");
  public final LocalizedText OPTIONS_SQUARE_NOTATION_ON_SQUARE = new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_ON_SQUARE", "On square");
  public final LocalizedText OPTIONS_SQUARE_NOTATION_ON_SQUARE_MNEMONIC = new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_ON_SQUARE_MNEMONIC", "s");
  public final LocalizedText OPTIONS_SQUARE_NOTATION_ON_SQUARE_ACCELERATOR = new LocalizedText(this, "OPTIONS_SQUARE_NOTATION_ON_SQUARE_ACCELERATOR", "");
  /**
   * Piece letters follow standard algebraic notation, where the knight takes N because K already
   * stands for the king. A translation must keep the five letters distinct from each other, or two
   * piece types would print the same letter.
   */
  public final LocalizedText NOTATION_LETTER_KING = new LocalizedText(this, "NOTATION_LETTER_KING", "K");
  public final LocalizedText NOTATION_LETTER_QUEEN = new LocalizedText(this, "NOTATION_LETTER_QUEEN", "Q");
  public final LocalizedText NOTATION_LETTER_ROOK = new LocalizedText(this, "NOTATION_LETTER_ROOK", "R");
  public final LocalizedText NOTATION_LETTER_BISHOP = new LocalizedText(this, "NOTATION_LETTER_BISHOP", "B");
  public final LocalizedText NOTATION_LETTER_KNIGHT = new LocalizedText(this, "NOTATION_LETTER_KNIGHT", "N");

  public final LocalizedText OPTIONS_TOGGLE_ON_TOP = new LocalizedText(this, "OPTIONS_TOGGLE_ON_TOP", "Toggle on top");
  public final LocalizedText OPTIONS_TOGGLE_ON_TOP_MNEMONIC = new LocalizedText(this, "OPTIONS_TOGGLE_ON_TOP_MNEMONIC", "T");
  /**
   * The accelerator text is a modifier name and a key name separated by a space, here control plus
   * T.
   */
  public final LocalizedText OPTIONS_TOGGLE_ON_TOP_ACCELERATOR = new LocalizedText(this, "OPTIONS_TOGGLE_ON_TOP_ACCELERATOR", "control T");

  public final LocalizedText OPTIONS_CHANGE_LANGUAGE = new LocalizedText(this, "OPTIONS_CHANGE_LANGUAGE", "Change Language");
  public final LocalizedText OPTIONS_CHANGE_LANGUAGE_MNEMONIC = new LocalizedText(this, "OPTIONS_CHANGE_LANGUAGE_MNEMONIC", "");
  public final LocalizedText OPTIONS_CHANGE_LANGUAGE_ACCELERATOR = new LocalizedText(this, "OPTIONS_CHANGE_LANGUAGE_ACCELERATOR", "");

  public final LocalizedText OPTIONS_CHANGE_APPEARANCE_MNEMONIC = new LocalizedText(this, "OPTIONS_CHANGE_APPEARANCE_MNEMONIC", "");
  public final LocalizedText OPTIONS_CHANGE_APPEARANCE_ACCELERATOR = new LocalizedText(this, "OPTIONS_CHANGE_APPEARANCE_ACCELERATOR", "");

  public final LocalizedText OPTIONS_SETTINGS = new LocalizedText(this, "OPTIONS_SETTINGS", "Settings");
  public final LocalizedText OPTIONS_SETTINGS_MNEMONIC = new LocalizedText(this, "OPTIONS_SETTINGS_MNEMONIC", "");
  public final LocalizedText OPTIONS_SETTINGS_ACCELERATOR = new LocalizedText(this, "OPTIONS_SETTINGS_ACCELERATOR", "");


  /**
   * In every entry the key string repeats its field name exactly. The entry is built from the key,
   * not from the field name, so keep the two matching when renaming either one.
   */
  public final LocalizedText LEVEL_MNEMONIC = new LocalizedText(this, "LEVEL_MNEMONIC", "L");
  public final LocalizedText LEVEL_BEGINNER = new LocalizedText(this, "LEVEL_BEGINNER", "Beginner");
  public final LocalizedText LEVEL_BEGINNER_MNEMONIC = new LocalizedText(this, "LEVEL_BEGINNER_MNEMONIC", "");
  public final LocalizedText LEVEL_BEGINNER_ACCELERATOR = new LocalizedText(this, "LEVEL_BEGINNER_ACCELERATOR", "");
  public final LocalizedText LEVEL_INTERMEDIATE = new LocalizedText(this, "LEVEL_INTERMEDIATE", "Intermediate");
  public final LocalizedText LEVEL_INTERMEDIATE_MNEMONIC = new LocalizedText(this, "LEVEL_INTERMEDIATE_MNEMONIC", "");
  public final LocalizedText LEVEL_INTERMEDIATE_ACCELERATOR = new LocalizedText(this, "LEVEL_INTERMEDIATE_ACCELERATOR", "");
  public final LocalizedText LEVEL_PRO = new LocalizedText(this, "LEVEL_PRO", "Pro");
  public final LocalizedText LEVEL_PRO_MNEMONIC = new LocalizedText(this, "LEVEL_PRO_MNEMONIC", "");
  public final LocalizedText LEVEL_PRO_ACCELERATOR = new LocalizedText(this, "LEVEL_PRO_ACCELERATOR", "");
  public final LocalizedText LEVEL_MASTER = new LocalizedText(this, "LEVEL_MASTER", "Master");
  public final LocalizedText LEVEL_MASTER_MNEMONIC = new LocalizedText(this, "LEVEL_MASTER_MNEMONIC", "");
  public final LocalizedText LEVEL_MASTER_ACCELERATOR = new LocalizedText(this, "LEVEL_MASTER_ACCELERATOR", "");
  public final LocalizedText LEVEL_GRAND_MASTER = new LocalizedText(this, "LEVEL_GRAND_MASTER", "Grand Master");
  public final LocalizedText LEVEL_GRAND_MASTER_MNEMONIC = new LocalizedText(this, "LEVEL_GRAND_MASTER_MNEMONIC", "");
  public final LocalizedText LEVEL_GRAND_MASTER_ACCELERATOR = new LocalizedText(this, "LEVEL_GRAND_MASTER_ACCELERATOR", "");

  // Timed
  public final LocalizedText LEVEL_TIMED = new LocalizedText(this, "LEVEL_TIMED", "Timed");
  public final LocalizedText LEVEL_TIMED_MNEMONIC = new LocalizedText(this, "LEVEL_TIMED_MNEMONIC", "T");
  /**
   * Timed level names give a count followed by S for seconds or M for minutes. LEVEL_1M is 60
   * seconds and LEVEL_3M is 180, so LEVEL_30S is half of LEVEL_1M. The default texts use the
   * singular unit only for a count of 1.
   */
  public final LocalizedText LEVEL_1S = new LocalizedText(this, "LEVEL_1S", "1 second");
  public final LocalizedText LEVEL_1S_MNEMONIC = new LocalizedText(this, "LEVEL_1S_MNEMONIC", "");
  public final LocalizedText LEVEL_1S_ACCELERATOR = new LocalizedText(this, "LEVEL_1S_ACCELERATOR", "");
  public final LocalizedText LEVEL_5S = new LocalizedText(this, "LEVEL_5S", "5 seconds");
  public final LocalizedText LEVEL_5S_MNEMONIC = new LocalizedText(this, "LEVEL_5S_MNEMONIC", "");
  public final LocalizedText LEVEL_5S_ACCELERATOR = new LocalizedText(this, "LEVEL_5S_ACCELERATOR", "");
  public final LocalizedText LEVEL_15S = new LocalizedText(this, "LEVEL_15S", "15 seconds");
  public final LocalizedText LEVEL_15S_MNEMONIC = new LocalizedText(this, "LEVEL_15S_MNEMONIC", "");
  public final LocalizedText LEVEL_15S_ACCELERATOR = new LocalizedText(this, "LEVEL_15S_ACCELERATOR", "");
  public final LocalizedText LEVEL_30S = new LocalizedText(this, "LEVEL_30S", "30 seconds");
  public final LocalizedText LEVEL_30S_MNEMONIC = new LocalizedText(this, "LEVEL_30S_MNEMONIC", "");
  public final LocalizedText LEVEL_30S_ACCELERATOR = new LocalizedText(this, "LEVEL_30S_ACCELERATOR", "");
  public final LocalizedText LEVEL_1M = new LocalizedText(this, "LEVEL_1M", "1 minute");
  public final LocalizedText LEVEL_1M_MNEMONIC = new LocalizedText(this, "LEVEL_1M_MNEMONIC", "");
  public final LocalizedText LEVEL_1M_ACCELERATOR = new LocalizedText(this, "LEVEL_1M_ACCELERATOR", "");
  public final LocalizedText LEVEL_3M = new LocalizedText(this, "LEVEL_3M", "3 minutes");
  public final LocalizedText LEVEL_3M_MNEMONIC = new LocalizedText(this, "LEVEL_3M_MNEMONIC", "");
  public final LocalizedText LEVEL_3M_ACCELERATOR = new LocalizedText(this, "LEVEL_3M_ACCELERATOR", "");
  public final LocalizedText LEVEL_5M = new LocalizedText(this, "LEVEL_5M", "5 minutes");
  public final LocalizedText LEVEL_5M_MNEMONIC = new LocalizedText(this, "LEVEL_5M_MNEMONIC", "");
  public final LocalizedText LEVEL_5M_ACCELERATOR = new LocalizedText(this, "LEVEL_5M_ACCELERATOR", "");
  public final LocalizedText LEVEL_15M = new LocalizedText(this, "LEVEL_15M", "15 minutes");
  public final LocalizedText LEVEL_15M_MNEMONIC = new LocalizedText(this, "LEVEL_15M_MNEMONIC", "");
  public final LocalizedText LEVEL_15M_ACCELERATOR = new LocalizedText(this, "LEVEL_15M_ACCELERATOR", "");
  public final LocalizedText LEVEL_30M = new LocalizedText(this, "LEVEL_30M", "30 minutes");
  public final LocalizedText LEVEL_30M_MNEMONIC = new LocalizedText(this, "LEVEL_30M_MNEMONIC", "");
  public final LocalizedText LEVEL_30M_ACCELERATOR = new LocalizedText(this, "LEVEL_30M_ACCELERATOR", "");

  // Fixed Depth
  public final LocalizedText LEVEL_FIXED_DEPTH = new LocalizedText(this, "LEVEL_FIXED_DEPTH", "Fixed Depth");
  public final LocalizedText LEVEL_FIXED_DEPTH_MNEMONIC = new LocalizedText(this, "LEVEL_FIXED_DEPTH_MNEMONIC", "F");
  /**
   * Depth levels cover odd move counts only, from 1 to 25 in steps of 2, which gives thirteen
   * levels. Only the count of 1 uses the singular "Move".
   */
  public final LocalizedText LEVEL_1_MOVE = new LocalizedText(this, "LEVEL_1_MOVE", "1 Move");
  public final LocalizedText LEVEL_1_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_1_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_1_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_1_MOVE_ACCELERATOR", "");
  public final LocalizedText LEVEL_3_MOVE = new LocalizedText(this, "LEVEL_3_MOVE", "3 Moves");
  public final LocalizedText LEVEL_3_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_3_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_3_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_3_MOVE_ACCELERATOR", "");
  public final LocalizedText LEVEL_5_MOVE = new LocalizedText(this, "LEVEL_5_MOVE", "5 Moves");
  public final LocalizedText LEVEL_5_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_5_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_5_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_5_MOVE_ACCELERATOR", "");
  public final LocalizedText LEVEL_7_MOVE = new LocalizedText(this, "LEVEL_7_MOVE", "7 Moves");
  public final LocalizedText LEVEL_7_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_7_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_7_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_7_MOVE_ACCELERATOR", "");
  public final LocalizedText LEVEL_9_MOVE = new LocalizedText(this, "LEVEL_9_MOVE", "9 Moves");
  public final LocalizedText LEVEL_9_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_9_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_9_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_9_MOVE_ACCELERATOR", "");
  public final LocalizedText LEVEL_11_MOVE = new LocalizedText(this, "LEVEL_11_MOVE", "11 Moves");
  public final LocalizedText LEVEL_11_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_11_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_11_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_11_MOVE_ACCELERATOR", "");
  public final LocalizedText LEVEL_13_MOVE = new LocalizedText(this, "LEVEL_13_MOVE", "13 Moves");
  public final LocalizedText LEVEL_13_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_13_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_13_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_13_MOVE_ACCELERATOR", "");
  public final LocalizedText LEVEL_15_MOVE = new LocalizedText(this, "LEVEL_15_MOVE", "15 Moves");
  public final LocalizedText LEVEL_15_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_15_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_15_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_15_MOVE_ACCELERATOR", "");
  public final LocalizedText LEVEL_17_MOVE = new LocalizedText(this, "LEVEL_17_MOVE", "17 Moves");
  public final LocalizedText LEVEL_17_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_17_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_17_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_17_MOVE_ACCELERATOR", "");
  public final LocalizedText LEVEL_19_MOVE = new LocalizedText(this, "LEVEL_19_MOVE", "19 Moves");
  public final LocalizedText LEVEL_19_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_19_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_19_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_19_MOVE_ACCELERATOR", "");
  public final LocalizedText LEVEL_21_MOVE = new LocalizedText(this, "LEVEL_21_MOVE", "21 Moves");
  public final LocalizedText LEVEL_21_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_21_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_21_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_21_MOVE_ACCELERATOR", "");
  public final LocalizedText LEVEL_23_MOVE = new LocalizedText(this, "LEVEL_23_MOVE", "23 Moves");
  public final LocalizedText LEVEL_23_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_23_MOVE_MNEMONIC", "");
  public final LocalizedText LEVEL_23_MOVE_ACCELERATOR = new LocalizedText(this, "LEVEL_23_MOVE_ACCELERATOR", "");
  public final LocalizedText LEVEL_25_MOVE = new LocalizedText(this, "LEVEL_25_MOVE", "25 Moves");
  public final LocalizedText LEVEL_25_MOVE_MNEMONIC = new LocalizedText(this, "LEVEL_25_MOVE_MNEMONIC", "");

}
