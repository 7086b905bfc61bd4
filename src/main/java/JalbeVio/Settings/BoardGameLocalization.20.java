package JalbeVio.Settings;

import ApplicationFramework.LanguageOverlay;
import ApplicationFramework.LanguagePacks;
import ApplicationFramework.LocalizationBundle;

import JalbeVio.GameRecord.Position.Colour;

import CommonLibrary.Properties.Texts.LocalizedText;

import OnlinePlay.Model.GameStatus;
import OnlinePlay.Model.TableType;
import OnlinePlay.Model.TimeControl;
import OnlinePlay.Model.TimeControlCategory;

import java.util.Map;
import java.util.Objects;

public class BoardGameLocalization extends LocalizationBundle {

    public final LocalizedText ONLINE_PLAY_STATUS_WAITING = new LocalizedText(this, "ONLINE_PLAY_STATUS_WAITING", "Waiting");
    public final LocalizedText ONLINE_PLAY_STATUS_ACTIVE = new LocalizedText(this, "ONLINE_PLAY_STATUS_ACTIVE", "Live");
    public final LocalizedText ONLINE_PLAY_STATUS_FINISHED = new LocalizedText(this, "ONLINE_PLAY_STATUS_FINISHED", "Finished");
    public final LocalizedText ONLINE_PLAY_STATUS_UNKNOWN = new LocalizedText(this, "ONLINE_PLAY_STATUS_UNKNOWN", "…");

    public final LocalizedText ONLINE_PLAY_SEAT_WHITE = new LocalizedText(this, "ONLINE_PLAY_SEAT_WHITE", "White");
    public final LocalizedText ONLINE_PLAY_SEAT_BLACK = new LocalizedText(this, "ONLINE_PLAY_SEAT_BLACK", "Black");

    public final LocalizedText ONLINE_PLAY_TABLE_TYPE_REAL_TIME = new LocalizedText(this, "ONLINE_PLAY_TABLE_TYPE_REAL_TIME", "Real-time");
    public final LocalizedText ONLINE_PLAY_TABLE_TYPE_POSTAL = new LocalizedText(this, "ONLINE_PLAY_TABLE_TYPE_POSTAL", "Postal");
    public final LocalizedText ONLINE_PLAY_TABLE_TYPE_ANALYSIS = new LocalizedText(this, "ONLINE_PLAY_TABLE_TYPE_ANALYSIS", "Analysis");
    public final LocalizedText ONLINE_PLAY_TABLE_TYPE_OFFLINE_TOURNAMENT = new LocalizedText(this, "ONLINE_PLAY_TABLE_TYPE_OFFLINE_TOURNAMENT", "Offline Tournament");
    public final LocalizedText ONLINE_PLAY_TABLE_TYPE_UNKNOWN = new LocalizedText(this, "ONLINE_PLAY_TABLE_TYPE_UNKNOWN", "…");

    public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_BULLET = new LocalizedText(this, "ONLINE_PLAY_TIME_CONTROL_CATEGORY_BULLET", "Bullet");
    public LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_BLITZ = new LocalizedText(this, "ONLINE_PLAY_TIME_CONTROL_CATEGORY_BLITZ", "Blitz");
    public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_RAPID = new LocalizedText(this, "ONLINE_PLAY_TIME_CONTROL_CATEGORY_RAPID", "Rapid");
    public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_CLASSICAL = new LocalizedText(this, "ONLINE_PLAY_TIME_CONTROL_CATEGORY_CLASSICAL", "Classical");
    public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_POSTAL = new LocalizedText(this, "ONLINE_PLAY_TIME_CONTROL_CATEGORY_POSTAL", "Postal");
    public final LocalizedText ONLINE_PLAY_TIME_CONTROL_CATEGORY_UNKNOWN = new LocalizedText(this, "ONLINE_PLAY_TIME_CONTROL_CATEGORY_UNKNOWN", "…");
    public final LocalizedText ONLINE_PLAY_FIELD_DAYS_PER_MOVE = new LocalizedText(this, "ONLINE_PLAY_FIELD_DAYS_PER_MOVE", "Days/move");

    public final LocalizedText APPEARANCE_COLOUR_AURORA = new LocalizedText(this, "APPEARANCE_COLOUR_AURORA", "Aurora");

    public final LocalizedText ENGINE_CLEAR_TRANSPOSITION_TABLE = new LocalizedText(this, "ENGINE_CLEAR_TRANSPOSITION_TABLE", "Clear transposition table");
    public final LocalizedText ENGINE_PONDER_MODE_ON = new LocalizedText(this, "ENGINE_PONDER_MODE_ON", "Ponder mode");
    public final LocalizedText ENGINE_PRINCIPLE_VARIATIONS = new LocalizedText(this, "ENGINE_PRINCIPLE_VARIATIONS", "Principle variations");

    public final LocalizedText ENGINE_INSERT_LINE = new LocalizedText(this, "ENGINE_INSERT_LINE", "Insert line as variation");

    public final LocalizedText ENGINE_COPY_LINE = new LocalizedText(this, "ENGINE_COPY_LINE", "Copy line");

    public final LocalizedText EVALUATIONS_ENGINE_LINES = new LocalizedText(this, "EVALUATIONS_ENGINE_LINES", "Engine lines");

    /**
     * This text takes a %d format argument rather than a {N} placeholder, so filled leaves it
     * unchanged.
     */
    public final LocalizedText EVALUATIONS_LINE = new LocalizedText(this, "EVALUATIONS_LINE", "Evaluation %d");
    public final LocalizedText EVALUATIONS_LINE_CONTINUATION = new LocalizedText(this, "EVALUATIONS_LINE_CONTINUATION", "Line");

    public final LocalizedText ENGINE_LINE_BOARD_MOVED = new LocalizedText(this, "ENGINE_LINE_BOARD_MOVED", "The board moved before the line could be used, so nothing was done. Choose a line for the position now shown.");

    public final LocalizedText ENGINE_LINE_LINES_CHANGED = new LocalizedText(this, "ENGINE_LINE_LINES_CHANGED", "The engine's lines changed before this line could be used, so nothing was done. Choose the line again.");

    public final LocalizedText ENGINE_LINE_CHOSEN = new LocalizedText(this, "ENGINE_LINE_CHOSEN", "The engine line you chose");

    public final LocalizedText ENGINE_SKILL_LEVEL = new LocalizedText(this, "ENGINE_SKILL_LEVEL", "Skill level");
    public final LocalizedText ENGINE_MOVE_OVERHEAD = new LocalizedText(this, "ENGINE_MOVE_OVERHEAD", "Move overhead");
    public final LocalizedText ENGINE_NODES_TIME = new LocalizedText(this, "ENGINE_NODES_TIME", "Nodes time");
    public final LocalizedText ENGINE_ENABLE_CHESS_960 = new LocalizedText(this, "ENGINE_ENABLE_CHESS_960", "Enable Chess 960");
    public final LocalizedText ENGINE_LIMIT_STRENGTH = new LocalizedText(this, "ENGINE_LIMIT_STRENGTH", "Limit strength");
    public final LocalizedText ENGINE_ELO = new LocalizedText(this, "ENGINE_ELO", "Elo");
    public final LocalizedText ENGINE_SHOW_WIN_LOSS_DRAW = new LocalizedText(this, "ENGINE_SHOW_WIN_LOSS_DRAW", "Show win/loss/draw");

    public final LocalizedText ENGINE_DATABASE_PATH = new LocalizedText(this, "ENGINE_DATABASE_PATH", "Database path");
    public final LocalizedText ENGINE_DATABASE_PROBE_DEPTH = new LocalizedText(this, "ENGINE_DATABASE_PROBE_DEPTH", "Database probe depth");
    public final LocalizedText ENGINE_DATABASE_50_MOVES_RULE = new LocalizedText(this, "ENGINE_DATABASE_50_MOVES_RULE", "Database 50 moves rule");
    public final LocalizedText ENGINE_DATABASE_PROBE_LIMIT = new LocalizedText(this, "ENGINE_DATABASE_PROBE_LIMIT", "Database probe limit");
    public final LocalizedText ENGINE_EVALUATION_FILE = new LocalizedText(this, "ENGINE_EVALUATION_FILE", "Evaluation file");
    public final LocalizedText ENGINE_EVALUATION_FILE_SMALL = new LocalizedText(this, "ENGINE_EVALUATION_FILE_SMALL", "Evaluation file (small)");
    public final LocalizedText ENGINE_CONTEMPT = new LocalizedText(this, "ENGINE_CONTEMPT", "Contempt");
    public final LocalizedText ENGINE_CONTEMPT_OVERRIDES = new LocalizedText(this, "ENGINE_CONTEMPT_OVERRIDES", "Contempt overrides");
    public final LocalizedText ENGINE_OPPONENT = new LocalizedText(this, "ENGINE_OPPONENT", "Opponent");
    public final LocalizedText ENGINE_MINIMAL = new LocalizedText(this, "ENGINE_MINIMAL", "Minimal");

    public final LocalizedText TITLE_CM = new LocalizedText(this, "TITLE_CM", "Candidate Master");
    public final LocalizedText TITLE_WCM = new LocalizedText(this, "TITLE_WCM", "Woman Candidate Master");
    public final LocalizedText TITLE_IM = new LocalizedText(this, "TITLE_IM", "International Master");
    public final LocalizedText TITLE_WIM = new LocalizedText(this, "TITLE_WIM", "Woman International Master");
    public final LocalizedText TITLE_GM = new LocalizedText(this, "TITLE_GM", "Grand Master");
    public final LocalizedText TITLE_WGM = new LocalizedText(this, "TITLE_WGM", "Woman Grand Master");
    public final LocalizedText TITLE_FM = new LocalizedText(this, "TITLE_FM", "FIDE Master");
    public final LocalizedText TITLE_WFM = new LocalizedText(this, "TITLE_WFM", "Woman FIDE Master");

    public final LocalizedText BOARD_REFUSED_VIEW_CHANGED = new LocalizedText(this, "BOARD_REFUSED_VIEW_CHANGED", "The board changed before this action was delivered.");
    public final LocalizedText BOARD_REFUSED_PREVIEW_SHOWN = new LocalizedText(this, "BOARD_REFUSED_PREVIEW_SHOWN", "Close the displayed preview before using the board.");

    public final LocalizedText FEEDBACK_SUBJECT_INVALID = new LocalizedText(this, "FEEDBACK_SUBJECT_INVALID", "Subject is too long or contains unsupported characters");
    public final LocalizedText FEEDBACK_MESSAGE_INVALID = new LocalizedText(this, "FEEDBACK_MESSAGE_INVALID", "Message is too long or contains unsupported characters");
    /**
     * {0} follows the placeholder syntax that filled replaces.
     */
    public final LocalizedText FEEDBACK_NOT_SENT = new LocalizedText(this, "FEEDBACK_NOT_SENT", "Your feedback was not sent, because the server could not be reached or did not take it. Check that you are online, then choose {0} again; everything you wrote is kept.");

    private boolean loaded;
    /**
     * This is zero until the first load. After that it holds the duration of the most recent
     * attempt, whether it succeeded or not.
     */
    private long lastLoadNanos;
    private final Map<String, LocalizedText> themeStyleNames;
    private final Map<String, LocalizedText> themeColourNames;

    public long lastLoadNanoseconds() {
        return lastLoadNanos;
    }

    @Override public void load(LanguagePacks packs, LanguageOverlay overlay) {
        // nanoTime is meaningful only as a difference between two readings, which is how it is
        // used here.
        long t = System.nanoTime();
        try {
            super.load(packs, overlay);
            // This is set only after the superclass load returns, so a load that throws leaves the
            // flag as it was. It is never reset, so after one successful load it stays true even
            // if a later load fails.
            loaded = true;
        } finally {
            // The duration is recorded even when loading throws.
            lastLoadNanos = System.nanoTime() - t;
        }
    }

    public boolean languageLoaded() { return loaded; }

    /// Maps the English theme style and colour names to their localized texts.
    public BoardGameLocalization() {
        // Map.ofEntries throws on a duplicate key or a null value, so each English name may appear
        // only once per map. "Aurora" sits in both maps, which is allowed because they are
        // separate maps. The texts declared as fields in this class are already set here, because
        // field initializers run before the constructor body.
        themeStyleNames = Map.ofEntries(
            Map.entry("Contour", APPEARANCE_STYLE_CONTOUR),
            Map.entry("Relief", APPEARANCE_STYLE_RELIEF),
            Map.entry("Aurora", APPEARANCE_STYLE_AURORA),
            Map.entry("Windows", APPEARANCE_STYLE_WINDOWS),
            Map.entry("macOS", APPEARANCE_STYLE_MAC_OS));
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
        if (category == null) return ONLINE_PLAY_TIME_CONTROL_CATEGORY_UNKNOWN.text();
        if (category.equals(TimeControlCategory.BULLET)) return ONLINE_PLAY_TIME_CONTROL_CATEGORY_BULLET.text();
        if (category.equals(TimeControlCategory.BLITZ)) return ONLINE_PLAY_TIME_CONTROL_CATEGORY_BLITZ.text();
        if (category.equals(TimeControlCategory.RAPID)) return ONLINE_PLAY_TIME_CONTROL_CATEGORY_RAPID.text();
        if (category.equals(TimeControlCategory.CLASSICAL)) return ONLINE_PLAY_TIME_CONTROL_CATEGORY_CLASSICAL.text();
        if (category.equals(TimeControlCategory.POSTAL)) return ONLINE_PLAY_TIME_CONTROL_CATEGORY_POSTAL.text();
        return ONLINE_PLAY_TIME_CONTROL_CATEGORY_UNKNOWN.text();
    }

    /// Table type as a word; null or unrecognised types give the unknown marker.
    public String formatTableType(TableType type) {
        if (type == null) return ONLINE_PLAY_TABLE_TYPE_UNKNOWN.text();
        if (type.equals(TableType.REAL_TIME)) return ONLINE_PLAY_TABLE_TYPE_REAL_TIME.text();
        if (type.equals(TableType.POSTAL)) return ONLINE_PLAY_TABLE_TYPE_POSTAL.text();
        if (type.equals(TableType.ANALYSIS)) return ONLINE_PLAY_TABLE_TYPE_ANALYSIS.text();
        if (type.equals(TableType.OFFLINE_TOURNAMENT)) return ONLINE_PLAY_TABLE_TYPE_OFFLINE_TOURNAMENT.text();
        return ONLINE_PLAY_TABLE_TYPE_UNKNOWN.text();
    }

    /// Status as a word; null or unrecognised values give the unknown marker.
    public String formatStatus(GameStatus status) {
        if (status == null) return ONLINE_PLAY_STATUS_UNKNOWN.text();
        if (status.equals(GameStatus.WAITING)) return ONLINE_PLAY_STATUS_WAITING.text();
        if (status.equals(GameStatus.ACTIVE)) return ONLINE_PLAY_STATUS_ACTIVE.text();
        if (status.equals(GameStatus.FINISHED)) return ONLINE_PLAY_STATUS_FINISHED.text();
        return ONLINE_PLAY_STATUS_UNKNOWN.text();
    }

    /// A time control as `base+increment`, or days per move where that is in force.
    public String formatTime(TimeControl tc) {
        // A null time control gives empty text, not the unknown marker that the other formatters
        // use.
        if (tc == null) return "";
        // Days per move take precedence over base and increment, so 3 days per move shows "3
        // Days/move" with the English text. Otherwise baseTime 5 and increment 3 give "5+3", in
        // whatever units TimeControl holds.
        if (tc.daysPerMove() > 0) return tc.daysPerMove() + " " + ONLINE_PLAY_FIELD_DAYS_PER_MOVE.text();
        return tc.baseTime() + "+" + tc.increment();
    }

    /// The seat as a colour name, or the not-seated text when there is no seat.
    public String formatSeat(Colour seat) {
        if (seat == null) return ONLINE_PLAY_SEAT_NOT_SEATED.text();
        // Any non-null colour other than Light counts as Black.
        if (seat.equals(Colour.Light)) return ONLINE_PLAY_SEAT_WHITE.text();
        return ONLINE_PLAY_SEAT_BLACK.text();
    }

    /// Whose move it is; only an active game with a seat has a turn.
    public String formatTurn(boolean mine, GameStatus status, Colour turn) {
        // The status tests come first and use ==, so a null status falls through to the
        // not-applicable text. mine is read only for an active game with a non-null turn.
        if (status == GameStatus.FINISHED) return ONLINE_PLAY_TURN_FINISHED.text();
        if (status == GameStatus.WAITING) return ONLINE_PLAY_TURN_WAITING.text();
        if (status != GameStatus.ACTIVE) return ONLINE_PLAY_TURN_NOT_APPLICABLE.text();
        if (turn == null) return ONLINE_PLAY_TURN_NOT_APPLICABLE.text();
        return mine ? ONLINE_PLAY_TURN_YOURS.text() : ONLINE_PLAY_TURN_THEIRS.text();
    }

    public String localizeThemeStyle(String englishName) {
        if (englishName == null) return null;
        // The lookup is exact and case-sensitive. A name not in the map is returned unchanged, and
        // null stays null.
        LocalizedText translated = themeStyleNames.get(englishName);
        return translated == null ? englishName : translated.text();
    }

    public String localizeThemeColour(String englishName) {
        if (englishName == null) return null;
        LocalizedText translated = themeColourNames.get(englishName);
        return translated == null ? englishName : translated.text();
    }

    public String localizeAppearanceName(String englishName) {
        if (englishName == null) return null;
        // Unlike the theme maps, these two names match in any letter case; anything else passes
        // through unchanged.
        if (englishName.equalsIgnoreCase("Dark")) return THEME_DARK.text();
        if (englishName.equalsIgnoreCase("Light")) return THEME_LIGHT.text();
        return englishName;
    }

    /// Replaces `{N}` placeholders with the matching argument; a null argument becomes empty text.
    public static String filled(String template, String... args) {
        // A null template throws NullPointerException naming "template"; null entries in args are
        // allowed.
        Objects.requireNonNull(template, "template");
        StringBuilder result = new StringBuilder(template.length());
        int index = 0;
        while (index < template.length()) {
            // Each position is tested on its own, so "{{0}" copies the first brace as text and
            // then fills "{0}".
            int placeholder = placeholderIndex(template, index, args.length);
            if (placeholder < 0) {
                // Ordinary text and malformed placeholders remain opaque and are copied unchanged.
                result.append(template.charAt(index));
                index++;
                continue;
            }
            String value = args[placeholder];
            // Substituted values go only into the result and are never scanned, so braces inside
            // an argument are not expanded.
            result.append(value == null ? "" : value);
            // The closing brace exists here because placeholderIndex found it from this same
            // index, so the scan resumes just after the placeholder.
            index = template.indexOf('}', index) + 1;
        }
        return result.toString();
    }

    /// The argument index of a `{N}` placeholder starting at openingIndex, or -1 if there is none or it is out of range.
    private static int placeholderIndex(String template, int openingIndex, int argumentCount) {
        if (template.charAt(openingIndex) != '{') return -1;
        int closingIndex = template.indexOf('}', openingIndex);
        // Rejects a missing brace (indexOf gives -1), an empty "{}" and more than two digits. With
        // the brace at 0, "{5}" closes at 2 and "{12}" at 3, while "{123}" closes at 4 and is
        // copied as text.
        if (closingIndex < openingIndex + 2 || closingIndex > openingIndex + 3) return -1;
        int index = 0;
        // One or two decimal digits between the braces.
        for (int position = openingIndex + 1; position < closingIndex; position++) {
            char digit = template.charAt(position);
            if (digit < '0' || digit > '9') return -1;
            // Leading zeros are accepted, so "{07}" reads as argument 7.
            index = index * 10 + (digit - '0');
        }
        // An index with no matching argument yields -1, so filled("{0} of {1}", "3") gives "3 of
        // {1}" rather than throwing.
        return index < argumentCount ? index : -1;
    }

    /// A new instance that has not loaded any language.
    public static BoardGameLocalization nullLocalization() {
        // This instance reports languageLoaded() false and lastLoadNanoseconds() zero until load
        // is called.
        return new BoardGameLocalization();
    }
}
