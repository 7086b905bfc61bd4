package JalbeVio.Settings;

import ApplicationFramework.LocalizationBase;
import CommonLibrary.Properties.text.LocalizedText;

/**
 * Each field pairs a lookup key, which repeats the field's name, with its default English text.
 * The fields are initialised in declaration order after the LocalizationBase constructor has
 * returned. So each LocalizedText receives this instance while the fields declared below it are
 * still null.
 */
public class BoardGameLocalization extends LocalizationBase{
    public final LocalizedText REPERTOIRE_TRAINER_YOUR_MOVE =
            new LocalizedText(this, "REPERTOIRE_TRAINER_YOUR_MOVE", "Your move");
    public final LocalizedText REPERTOIRE_TRAINER_CORRECT =
            new LocalizedText(this, "REPERTOIRE_TRAINER_CORRECT", "Correct");
    public final LocalizedText REPERTOIRE_TRAINER_WRONG =
            new LocalizedText(this, "REPERTOIRE_TRAINER_WRONG", "Expected: %s");
    public final LocalizedText REPERTOIRE_TRAINER_LINE_DONE =
            new LocalizedText(this, "REPERTOIRE_TRAINER_LINE_DONE", "End of line.");
    public final LocalizedText REPERTOIRE_TRAINER_SHOW_ANSWER =
            new LocalizedText(this, "REPERTOIRE_TRAINER_SHOW_ANSWER", "Show answer");
    public final LocalizedText REPERTOIRE_TRAINER_SKIP_LINE =
            new LocalizedText(this, "REPERTOIRE_TRAINER_SKIP_LINE", "Skip line");
    public final LocalizedText REPERTOIRE_TRAINER_NEXT_LINE =
            new LocalizedText(this, "REPERTOIRE_TRAINER_NEXT_LINE", "Next line");
    public final LocalizedText REPERTOIRE_TRAINER_RESTART_LINE =
            new LocalizedText(this, "REPERTOIRE_TRAINER_RESTART_LINE", "Restart line");
    public final LocalizedText REPERTOIRE_TRAINER_SESSION_STATS =
            new LocalizedText(this, "REPERTOIRE_TRAINER_SESSION_STATS", "Line %d / %d  \u00b7  Correct %d / %d");
    public final LocalizedText REPERTOIRE_TRAINER_LINES_EXHAUSTED =
            new LocalizedText(this, "REPERTOIRE_TRAINER_LINES_EXHAUSTED", "All lines played.");
    public final LocalizedText REPERTOIRE_TRAINER_DUE_ONLY =
            new LocalizedText(this, "REPERTOIRE_TRAINER_DUE_ONLY", "Due only");
    public final LocalizedText REPERTOIRE_TRAINER_DUE_TODAY =
            new LocalizedText(this, "REPERTOIRE_TRAINER_DUE_TODAY", "Due: %d");
    public final LocalizedText REPERTOIRE_TRAINER_STREAK_LABEL =
            new LocalizedText(this, "REPERTOIRE_TRAINER_STREAK_LABEL", "Streak +%d");
    public final LocalizedText REPERTOIRE_TRAINER_ALL_REVIEWED =
            new LocalizedText(this, "REPERTOIRE_TRAINER_ALL_REVIEWED",
                    "Nothing due today. Uncheck \"Due only\" to drill the rest.");
    public final LocalizedText REPERTOIRE_TRAINER_BOARD_STOPPED =
            new LocalizedText(this, "REPERTOIRE_TRAINER_BOARD_STOPPED",
                    "the board stopped working. Close the trainer and open it again.");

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

    public final LocalizedText ANALYSE_HUB_ENGINE_LABEL =
            new LocalizedText(this, "ANALYSE_HUB_ENGINE_LABEL", "Engine:");

    public final LocalizedText SKIP_ALREADY_ANALYSED =
            new LocalizedText(this, "SKIP_ALREADY_ANALYSED", "Skip already analysed");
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
    public final LocalizedText CHANGE_APPEARANCE_BOARD_NOT_OFFERED =
            new LocalizedText(this, "CHANGE_APPEARANCE_BOARD_NOT_OFFERED",
                    "The board \"{0}\" could not be loaded, so it is not in the list. "
                            + "Choose a board from the list, then press {1}.");
    public final LocalizedText CHANGE_APPEARANCE_BOARD_NOT_LOADED =
            new LocalizedText(this, "CHANGE_APPEARANCE_BOARD_NOT_LOADED",
                    "The board \"{0}\" could not be loaded. "
                            + "Choose another board from the list, then press {1}.");
    
    public final LocalizedText THEME_PROBLEM_SCHEMA_VERSION =
            new LocalizedText(this, "THEME_PROBLEM_SCHEMA_VERSION", "supported schema-version is 1");
    public final LocalizedText THEME_PROBLEM_REQUIRED_IDENTITY =
            new LocalizedText(this, "THEME_PROBLEM_REQUIRED_IDENTITY", "a nonblank theme identity is required");
    public final LocalizedText THEME_PROBLEM_RESERVED_IDENTITY =
            new LocalizedText(this, "THEME_PROBLEM_RESERVED_IDENTITY", "builtin: identities are reserved");
    public final LocalizedText THEME_PROBLEM_BLANK_BASE =
            new LocalizedText(this, "THEME_PROBLEM_BLANK_BASE", "a base theme must not be blank; an overlay leaves extends out");
    public final LocalizedText THEME_PROBLEM_BLANK_STYLE =
            new LocalizedText(this, "THEME_PROBLEM_BLANK_STYLE", "style name must not be blank");
    public final LocalizedText THEME_PROBLEM_BLANK_BASE_STYLE =
            new LocalizedText(this, "THEME_PROBLEM_BLANK_BASE_STYLE", "a base style name must not be blank");
    public final LocalizedText THEME_PROBLEM_NOT_OVERLAY =
            new LocalizedText(this, "THEME_PROBLEM_NOT_OVERLAY", "a theme that names its base is no overlay; an overlay leaves extends out");
    public final LocalizedText THEME_PROBLEM_UNKNOWN_PROPERTY =
            new LocalizedText(this, "THEME_PROBLEM_UNKNOWN_PROPERTY", "unknown property");
    public final LocalizedText THEME_PROBLEM_EXPECTED_OBJECT =
            new LocalizedText(this, "THEME_PROBLEM_EXPECTED_OBJECT", "expected an object of named properties");
    public final LocalizedText THEME_PROBLEM_WHOLE_TOKEN_REFERENCE =
            new LocalizedText(this, "THEME_PROBLEM_WHOLE_TOKEN_REFERENCE",
                    "a token reference stands for a whole token's value, as in tokens.text = token(\"muted\")");
    public final LocalizedText THEME_PROBLEM_UNSUPPORTED_REFERENCE =
            new LocalizedText(this, "THEME_PROBLEM_UNSUPPORTED_REFERENCE", "system(...) and resource(...) are not supported in this version");
    public final LocalizedText THEME_PROBLEM_EXPECTED_STRING =
            new LocalizedText(this, "THEME_PROBLEM_EXPECTED_STRING", "expected a quoted string");
    /**
     * The colour format is spelled out with alpha first, so the wording has to match what the
     * theme reader accepts.
     */
    public final LocalizedText THEME_PROBLEM_EXPECTED_COLOR =
            new LocalizedText(this, "THEME_PROBLEM_EXPECTED_COLOR", "expected #AARRGGBB color");
    public final LocalizedText THEME_PROBLEM_BLANK_FONT =
            new LocalizedText(this, "THEME_PROBLEM_BLANK_FONT", "a font family must not be blank");
    public final LocalizedText THEME_PROBLEM_EXPECTED_FRACTION =
            new LocalizedText(this, "THEME_PROBLEM_EXPECTED_FRACTION", "expected a number from 0 to 1");
    public final LocalizedText THEME_PROBLEM_EXACT_INTEGER =
            new LocalizedText(this, "THEME_PROBLEM_EXACT_INTEGER", "expected an exact 32-bit integer");
    public final LocalizedText THEME_PROBLEM_EXPECTED_INTEGER =
            new LocalizedText(this, "THEME_PROBLEM_EXPECTED_INTEGER", "expected an integer");
    public final LocalizedText THEME_PROBLEM_EXPECTED_FLAG =
            new LocalizedText(this, "THEME_PROBLEM_EXPECTED_FLAG", "expected true or false");
    public final LocalizedText THEME_PROBLEM_TIMING_TOGETHER =
            new LocalizedText(this, "THEME_PROBLEM_TIMING_TOGETHER", "cycle-milliseconds and frame-milliseconds are set together");
    public final LocalizedText THEME_PROBLEM_POSITIVE_DURATION =
            new LocalizedText(this, "THEME_PROBLEM_POSITIVE_DURATION", "expected a duration of at least 1 millisecond");
    public final LocalizedText THEME_PROBLEM_FRAME_OUTLASTS_CYCLE =
            new LocalizedText(this, "THEME_PROBLEM_FRAME_OUTLASTS_CYCLE", "a frame may not outlast the cycle");
    public final LocalizedText THEME_PROBLEM_MISSING_LIGHT_FIELD =
            new LocalizedText(this, "THEME_PROBLEM_MISSING_LIGHT_FIELD", "a light sets all its fields; {0} is missing");
    /**
     * {0} is the lowest allowed integer and {1} the highest. THEME_PROBLEM_INTEGER_MINIMUM takes
     * only the lower bound.
     */
    public final LocalizedText THEME_PROBLEM_INTEGER_RANGE =
            new LocalizedText(this, "THEME_PROBLEM_INTEGER_RANGE", "expected an integer from {0} to {1}");
    public final LocalizedText THEME_PROBLEM_INTEGER_MINIMUM =
            new LocalizedText(this, "THEME_PROBLEM_INTEGER_MINIMUM", "expected an integer of at least {0}");
    /**
     * The listed words are the literal values a theme file may use. Translate the sentence around
     * them but not the words themselves.
     */
    public final LocalizedText THEME_PROBLEM_FONT_STYLE =
            new LocalizedText(this, "THEME_PROBLEM_FONT_STYLE", "expected PLAIN, BOLD, ITALIC or BOLD_ITALIC");
    public final LocalizedText THEME_PROBLEM_GRADIENT_AXIS =
            new LocalizedText(this, "THEME_PROBLEM_GRADIENT_AXIS", "expected HORIZONTAL or VERTICAL");
    public final LocalizedText THEME_PROBLEM_UNDERLINE_STYLE =
            new LocalizedText(this, "THEME_PROBLEM_UNDERLINE_STYLE", "expected NONE, GRAY, DOTTED, DASHED, SINGLE or DOUBLE");
    public final LocalizedText THEME_PROBLEM_DUPLICATE_IDENTITY =
            new LocalizedText(this, "THEME_PROBLEM_DUPLICATE_IDENTITY", "duplicate theme identity {0}");
    public final LocalizedText THEME_PROBLEM_OVERLAY_NOT_THEME =
            new LocalizedText(this, "THEME_PROBLEM_OVERLAY_NOT_THEME",
                    "an overlay names no base theme, so it is no theme; it lays over one");
    public final LocalizedText THEME_PROBLEM_THEME_CYCLE =
            new LocalizedText(this, "THEME_PROBLEM_THEME_CYCLE", "theme inheritance cycle");
    /**
     * The limit of 32 is literal text, like the 32 in THEME_PROBLEM_STYLE_DEPTH. Both have to be
     * edited by hand if the limit changes.
     */
    public final LocalizedText THEME_PROBLEM_THEME_DEPTH =
            new LocalizedText(this, "THEME_PROBLEM_THEME_DEPTH", "theme inheritance exceeds 32 documents");
    public final LocalizedText THEME_PROBLEM_MISSING_BASE =
            new LocalizedText(this, "THEME_PROBLEM_MISSING_BASE", "base theme is not supplied: {0}");
    public final LocalizedText THEME_PROBLEM_OVERLAY_BASE =
            new LocalizedText(this, "THEME_PROBLEM_OVERLAY_BASE",
                    "the base theme {0} is an overlay, which lays over a theme and is none");
    public final LocalizedText THEME_PROBLEM_WRONG_FAMILY_REGISTRATION =
            new LocalizedText(this, "THEME_PROBLEM_WRONG_FAMILY_REGISTRATION",
                    "the theme registers {0} for the family {1}, not for {2}");
    public final LocalizedText THEME_PROBLEM_UNKNOWN_FAMILY =
            new LocalizedText(this, "THEME_PROBLEM_UNKNOWN_FAMILY", "unregistered control family {0}");
    public final LocalizedText THEME_PROBLEM_ROW_HEIGHT =
            new LocalizedText(this, "THEME_PROBLEM_ROW_HEIGHT", "row height must be positive and even");
    public final LocalizedText THEME_PROBLEM_SPACING =
            new LocalizedText(this, "THEME_PROBLEM_SPACING", "spacing must be a positive multiple of four");
    public final LocalizedText THEME_PROBLEM_RADIUS =
            new LocalizedText(this, "THEME_PROBLEM_RADIUS", "radius must be nonnegative");
    public final LocalizedText THEME_PROBLEM_UNKNOWN_MATERIAL =
            new LocalizedText(this, "THEME_PROBLEM_UNKNOWN_MATERIAL", "unknown material");
    public final LocalizedText THEME_PROBLEM_FONT_SIZE =
            new LocalizedText(this, "THEME_PROBLEM_FONT_SIZE", "font size must be positive");
    public final LocalizedText THEME_PROBLEM_UNPAINTED_STATE =
            new LocalizedText(this, "THEME_PROBLEM_UNPAINTED_STATE", "the {0} family paints no {1} state");
    public final LocalizedText THEME_PROBLEM_UNCHANGED_STATE_KEY =
            new LocalizedText(this, "THEME_PROBLEM_UNCHANGED_STATE_KEY", "the {0} family's states do not change {1}");
    /**
     * This takes three arguments in order: family, key, state. For example, "the button family
     * does not paint background in its hover state" when given button, background and hover.
     */
    public final LocalizedText THEME_PROBLEM_UNPAINTED_STATE_KEY =
            new LocalizedText(this, "THEME_PROBLEM_UNPAINTED_STATE_KEY", "the {0} family does not paint {1} in its {2} state");
    /**
     * The five state names are theme-file words and stay untranslated.
     */
    public final LocalizedText THEME_PROBLEM_UNKNOWN_STATE =
            new LocalizedText(this, "THEME_PROBLEM_UNKNOWN_STATE", "unknown state; a state is focused, hover, selected, pressed or disabled");
    public final LocalizedText THEME_PROBLEM_STATE_COLORS_ONLY =
            new LocalizedText(this, "THEME_PROBLEM_STATE_COLORS_ONLY", "a state section sets colours only");
    public final LocalizedText THEME_PROBLEM_UNKNOWN_STYLE =
            new LocalizedText(this, "THEME_PROBLEM_UNKNOWN_STYLE", "unknown base style {0}");
    public final LocalizedText THEME_PROBLEM_REQUIRED_FAMILY =
            new LocalizedText(this, "THEME_PROBLEM_REQUIRED_FAMILY", "an explicit control family is required");
    public final LocalizedText THEME_PROBLEM_WRONG_STYLE_FAMILY =
            new LocalizedText(this, "THEME_PROBLEM_WRONG_STYLE_FAMILY", "the base style {0} is for {1}, not {2}");
    /**
     * {0} and {1} are the two style names met on the cycle.
     */
    public final LocalizedText THEME_PROBLEM_STYLE_CYCLE =
            new LocalizedText(this, "THEME_PROBLEM_STYLE_CYCLE", "style inheritance cycle: {0}, {1}");
    public final LocalizedText THEME_PROBLEM_STYLE_DEPTH =
            new LocalizedText(this, "THEME_PROBLEM_STYLE_DEPTH", "style inheritance exceeds 32 styles");
    /**
     * {0} is the zoom percentage, given without the % sign, which the text adds.
     */
    public final LocalizedText THEME_PROBLEM_ZOOM_OVERFLOW =
            new LocalizedText(this, "THEME_PROBLEM_ZOOM_OVERFLOW", "the value is too large at {0}% zoom");
    /**
     * This wraps another problem message: {0} is that message and {1} the place it was found. For
     * example, "radius must be nonnegative (in toolbar)".
     */
    public final LocalizedText THEME_PROBLEM_AT_LEVEL =
            new LocalizedText(this, "THEME_PROBLEM_AT_LEVEL", "{0} (in {1})");
    /**
     * This wraps a message with a zoom percentage. For example, "font size must be positive at
     * 150% zoom" when {1} is 150.
     */
    public final LocalizedText THEME_PROBLEM_AT_ZOOM =
            new LocalizedText(this, "THEME_PROBLEM_AT_ZOOM", "{0} at {1}% zoom");
    /**
     * {0} is the chain of token references that leads back to its start.
     */
    public final LocalizedText THEME_PROBLEM_TOKEN_CYCLE =
            new LocalizedText(this, "THEME_PROBLEM_TOKEN_CYCLE", "token references go round in a circle: {0}");
    /**
     * {0} is the referring token and {1} the token it takes its value from. For example, "text
     * takes muted".
     */
    public final LocalizedText THEME_PROBLEM_TOKEN_CYCLE_STEP =
            new LocalizedText(this, "THEME_PROBLEM_TOKEN_CYCLE_STEP", "{0} takes {1}");

}
