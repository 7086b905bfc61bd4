package JalbeVio.Settings;

import ApplicationFramework.LocalizationSet;
import CommonLibrary.Properties.Localization.LocalizedString;

// Localized texts for the board games settings: each entry has a lookup key and its default text.
public class BoardGameLocalization extends LocalizationSet
{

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

}
