/*
 * Holds the board game's persistent settings as typed property fields on top of SettingsBase, each
 * created with this object as owner, a key name and a default. Java runs the field initializers
 * after super(factory) and before the constructor body. The constructor body then builds
 * MOVE_FORMAT from the game type's formats and gathers the ten LAST_FILE properties into
 * recentFiles. Opening choices are saved by name: setLast stores the name of the public field of
 * an opening class whose static value equals the opening, and getLast reads that field back.
 * Recent files form a most-recent-first list over those ten properties, addressed by 1-based
 * numbers, and loadFile also times each load.
 */
package JalbeVio.Settings;

import ApplicationFramework.SettingsBase;
import ApplicationFramework.SettingsFactory;

import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.OpeningBook.SummaryAccessMode;
import JalbeVio.AppMode;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;
import JalbeVio.Engine.limits.FixedDepthLimit;
import JalbeVio.Engine.limits.FixedTimeLimit;
import JalbeVio.Engine.limits.SearchLimit;
import JalbeVio.Engine.limits.SkillLevel;
import JalbeVio.Engine.limits.TimeControl;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.Properties.Types.BooleanProperty;
import CommonLibrary.Properties.Types.ByteProperty;
import CommonLibrary.Properties.Types.ChoiceProperty;
import CommonLibrary.Properties.Types.IntProperty;
import CommonLibrary.Properties.Types.LongProperty;
import CommonLibrary.Properties.Types.PathProperty;
import CommonLibrary.Properties.Types.StringProperty;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class BoardGameSettings extends SettingsBase {
    /**
     * Number of recent-file slots; setRecentFile and cutLastFile loop up to it and lastFileIndex
     * accepts 1 to it, so it has to match the length of recentFiles, which the constructor fills
     * with ten properties.
     */
    private static final int MAX_RECENT_FILES = 10;
    /**
     * One factory shared by every instance built through the single-argument constructor.
     */
    private static final SettingsFactory defaultFactory = new PropertyFactory();
    /**
     * Duration of the latest loadFile call in nanoseconds; it stays 0 until a load runs.
     */
    private long loadNanoseconds;

    public BoardGameSettings(GameType gameType) {
        this(gameType, defaultFactory);
    }

    /**
     * Reports the value loadFile last recorded; only loadFile writes the field.
     */
    public long lastLoadNanoseconds() {
        return loadNanoseconds;
    }

    /**
     * Measures the whole of SettingsBase.loadFile with System.nanoTime; the finally block records
     * the time even when the load throws, so failed loads are timed too.
     */
    @Override
    public void loadFile(Path file, boolean throwExceptionOnFailure) {
        long start = System.nanoTime();

        try {
            super.loadFile(file, throwExceptionOnFailure);
        } finally {
            loadNanoseconds = System.nanoTime() - start;
        }
    }

    /**
     * By the time this body runs, Java has executed every field initializer, so LAST_FILE1 to
     * LAST_FILE10 already exist when they are placed in recentFiles.
     */
    public BoardGameSettings(GameType gameType, SettingsFactory factory) {
        super(factory);

        // The available move formats depend on the game type, which is why MOVE_FORMAT is a final
        // field assigned here instead of by an initializer.
        List formats = gameType.getProperties().getFormats();
        MOVE_FORMAT = new ChoiceProperty<>(this, "MOVE_FORMAT", formats);
        // Array order is recency order: index 0 is LAST_FILE1, the most recent file, and index 9
        // is LAST_FILE10.
        recentFiles = new StringProperty[] {LAST_FILE1, LAST_FILE2, LAST_FILE3, LAST_FILE4, LAST_FILE5, LAST_FILE6,
                LAST_FILE7, LAST_FILE8, LAST_FILE9, LAST_FILE10};
    }

    /**
     * The class array gives the SearchLimit kinds this choice is built with: skill levels, fixed
     * depth, fixed time and time controls, with SkillLevel.BEGINNER as the default.
     */
    public final ChoiceProperty<SearchLimit> LEVEL = new ChoiceProperty<>(this, "LEVEL", SkillLevel.BEGINNER,
            new Class[] {SkillLevel.class, FixedDepthLimit.class, FixedTimeLimit.class, TimeControl.class});
    /**
     * Analysis gets only the fixed-depth and fixed-time limit kinds, defaulting to
     * FixedTimeLimit.TIMED_30S.
     */
    public final ChoiceProperty<SearchLimit> ANALYSE_LEVEL = new ChoiceProperty<>(this, "ANALYSE_LEVEL",
            FixedTimeLimit.TIMED_30S,
            new Class[] {FixedDepthLimit.class, FixedTimeLimit.class});
    public final IntProperty PUZZLE_NR = new IntProperty(this, "PUZZLE_NR", 1);
    public final ChoiceProperty<AppMode> MODE = new ChoiceProperty<>(this, "MODE", AppMode.ORGANIZE);
    public final ChoiceProperty<OpeningKind> OPENING_CATEGORY = new ChoiceProperty<>(this, "OPENING_CATEGORY",
            OpeningKind.GAYP);
    public final IntProperty OPTIMALITY_TOLERANCE = new IntProperty(this, "OPTIMALITY_TOLERANCE", 2);
    public final BooleanProperty RANDOM_OPENING = new BooleanProperty(this, "RANDOM_OPENING", false);
    public final BooleanProperty RANDOM_SIDE = new BooleanProperty(this, "RANDOM_SIDE", false);
    public final BooleanProperty PLAYER_IS_FIRST = new BooleanProperty(this, "PLAYER_IS_FIRST", true);

    /**
     * Returns the application directory itself while DATABASE_PATH still holds its default value;
     * otherwise the result comes from DATABASE_PATH.resolve given the application directory.
     */
    public Path endgameDatabaseDirectory(Path applicationDirectory) {
        if (DATABASE_PATH.getValue().isDefault()) {
            return applicationDirectory;
        }

        return DATABASE_PATH.resolve(applicationDirectory);
    }

    public final BooleanProperty SHOW_STARTUP = new BooleanProperty(this, "SHOW_STARTUP", true);
    public final BooleanProperty FIRST_RUN = new BooleanProperty(this, "FIRST_RUN", true);
    /**
     * Holds a public field name of an opening class, written by setLastNamedOpening and turned
     * back into an opening by getLastNamedOpening.
     */
    public final StringProperty LAST_NAMED_OPENING = new StringProperty(this, "LAST_NAMED_OPENING", "");
    /**
     * The stored text is looked up as a public field name of the class passed to
     * getLastThreeMoveOpening; a name matching no field makes findField fall back to the first
     * public field.
     */
    public final StringProperty LAST_THREE_OPENING = new StringProperty(this, "LAST_THREE_OPENING",
            "11_16_24_20_16_19");

    /**
     * The appearance chosen in the appearance dialog, by its English name.
     */
    public final StringProperty APPEARANCE = new StringProperty(this, "APPEARANCE", "Light");

    public String getAppearance() {
        return APPEARANCE.getValue();
    }

    /**
     * Same field-name scheme as LAST_NAMED_OPENING, used by the composed-opening getter and
     * setter.
     */
    public final StringProperty LAST_COMPOSED_OPENING = new StringProperty(this, "LAST_COMPOSED_OPENING", "");

    /**
     * Turns the stored name back into an opening through getLast; the result is null when
     * openingClass has no public fields.
     */
    public Opening getLastNamedOpening(Class openingClass) {
        return getLast(openingClass, LAST_NAMED_OPENING.getValue());
    }

    // Falls back to the first public field when no field has the given name.
    private Field findField(Class openingClass, String name) {
        try {
            return openingClass.getField(name);
        } catch (NoSuchFieldException ex) {
            // Class.getField and getFields see public fields only, including inherited ones; the
            // fallback takes whichever public field getFields lists first, and returns null only
            // for a class with none, which getLast passes on as a null result.
            Field[] fields = openingClass.getFields();

            if (fields.length == 0) {
                return null;
            } else {
                return fields[0];
            }
        }
    }

    /**
     * Stores the name of the public field that holds this opening; see setLast.
     */
    public void setLastNamedOpening(Opening opening, Class openingClass) {
        setLast(opening, openingClass, LAST_NAMED_OPENING);
    }

    /**
     * Scans the public fields of fieldsOwner, reading each as a static field with get(null), and
     * stores the name of the first field whose value equals item; matching uses equals, not
     * identity. For example, an opening equal to the value of a static field named X makes the
     * setting "X", which getLast later turns back into that field's value. hasChangedField runs
     * only when a match is stored.
     */
    public <T> void setLast(T item, Class fieldsOwner, StringProperty lastSetting) {
        for (Field field : fieldsOwner.getFields()) {
            try {
                Object o = field.get(null);

                if (o.equals(item)) {
                    lastSetting.setValue(field.getName());
                    hasChangedField();
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException ex) {
                // fields that cannot be read statically are skipped
            }
        }

        // Reached when no readable public field equals item, so the setting keeps its previous
        // value.
        throw new CommonException("field not found, illegal use of opening class ?");
    }

    public Opening getLastThreeMoveOpening(Class openingClass) {
        return getLast(openingClass, LAST_THREE_OPENING.getValue());
    }

    public void setLastThreeMoveOpening(Opening opening, Class openingClass) {
        setLast(opening, openingClass, LAST_THREE_OPENING);
    }

    public Opening getLastComposedOpening(Class openingClass) {
        return getLast(openingClass, LAST_COMPOSED_OPENING.getValue());
    }

    public void setLastComposedOpening(Opening opening, Class openingClass) {
        setLast(opening, openingClass, LAST_COMPOSED_OPENING);
    }

    /**
     * Resolves the stored name to a field via findField and returns that field's static value. The
     * cast to T is unchecked, so a caller expecting the wrong type gets a ClassCastException where
     * the result is used, not here.
     */
    public <T> T getLast(Class fieldsOwner, String setting) {
        Field field = findField(fieldsOwner, setting);

        if (field == null) {
            return null;
        }

        try {
            return (T) field.get(null);
        } catch (IllegalAccessException ex) {
            // Checked reflection access failures become unchecked so callers need not declare
            // them.
            throw new RuntimeException(ex);
        }
    }

    public final IntProperty CONTINUOUS_SAVE = new IntProperty(this, "CONTINUOUS_SAVE", 0);
    public final BooleanProperty MISSING_SOUND_CONFIRMATION = new BooleanProperty(this, "MISSING_SOUND_CONFIRMATION", false);
    public final StringProperty LAST_PATH = new StringProperty(this, "LAST_PATH", ".");
    public final StringProperty LAST_EXTENSION = new StringProperty(this, "LAST_EXTENSION", "games");
    public final StringProperty LAST_FILE = new StringProperty(this, "LAST_FILE", "");
    public final StringProperty LAST_FILE1 = new StringProperty(this, "LAST_FILE1", "");
    public final StringProperty LAST_FILE2 = new StringProperty(this, "LAST_FILE2", "");
    public final StringProperty MY_PLAYER_NAMES = new StringProperty(this, "MY_PLAYER_NAMES", "");
    public final StringProperty LAST_FILE3 = new StringProperty(this, "LAST_FILE3", "");
    public final StringProperty LAST_FILE4 = new StringProperty(this, "LAST_FILE4", "");
    public final StringProperty LAST_FILE5 = new StringProperty(this, "LAST_FILE5", "");
    public final StringProperty LAST_FILE6 = new StringProperty(this, "LAST_FILE6", "");
    public final StringProperty LAST_FILE7 = new StringProperty(this, "LAST_FILE7", "");
    public final StringProperty LAST_FILE8 = new StringProperty(this, "LAST_FILE8", "");
    public final StringProperty LAST_FILE9 = new StringProperty(this, "LAST_FILE9", "");
    public final StringProperty LAST_FILE10 = new StringProperty(this, "LAST_FILE10", "");

    /**
     * fileIndex is 1-based: 1 gives the most recent file and 10 the oldest; anything outside 1 to
     * 10 throws IllegalArgumentException.
     */
    public StringProperty getLastFile(int fileIndex) {
        return recentFiles[lastFileIndex(fileIndex)];
    }

    /**
     * Moves the path to the front of the list and keeps the other entries in their order; matching
     * is by the path's string form against the stored strings.
     */
    public void setRecentFile(Path path) {
        final String string = path.toString();
        // Snapshot of all ten current values, taken before any slot is overwritten, because slot 0
        // is written next and the loop below reads only from this copy.
        List<String> others = new ArrayList<>(MAX_RECENT_FILES);

        for (StringProperty file : recentFiles) {
            others.add(file.getValue());
        }

        // List.remove drops only the first equal entry. Example with slots A..J: adding C leaves
        // nine others A,B,D..J, giving C,A,B,D..J; adding a new K leaves ten others, so slots 1 to
        // 9 get A..I and J is discarded.
        others.remove(string);
        recentFiles[0].setValue(string);

        // Fills slots 1 to 9 from the snapshot in order; when the path was new, the tenth snapshot
        // entry, the oldest file, is never copied back.
        for (int kx = 1; kx < MAX_RECENT_FILES; kx++) {
            recentFiles[kx].setValue(others.get(kx - 1));
        }
    }

    /**
     * Deletes the entry at the 1-based index by shifting every later entry up one slot and
     * clearing the last. For example, cutLastFile(3) copies 0-based slots 3..9 into 2..8 and
     * clears slot 9.
     */
    public void cutLastFile(int index) {
        int i = lastFileIndex(index);

        for (int ix = i; ix < MAX_RECENT_FILES - 1; ix++) {
            recentFiles[ix].setValue(recentFiles[ix + 1].getValue());
        }

        recentFiles[MAX_RECENT_FILES - 1].setValue("");
    }

    /**
     * Validates a 1-based recent-file number and converts it to an array index, so 1 maps to 0 and
     * 10 to 9; 0 or 11 throw before any array access.
     */
    private int lastFileIndex(int index) {
        if (index < 1 || index > MAX_RECENT_FILES) {
            throw new IllegalArgumentException("Illegal last file nr [" + index + "]");
        }

        index--;
        return index;
    }



    public final BooleanProperty AUTO_TOGGLE_ON_TOP = new BooleanProperty(this, "AUTO_TOGGLE_ON_TOP", true);
    public final BooleanProperty AUTOMATIC_SINGLE_MOVE = new BooleanProperty(this, "AUTOMATIC_SINGLE_MOVE", true);
    public final IntProperty PIECE_PERCENT_SIZE = new IntProperty(this, "PIECE_PERCENT_SIZE", 90);
    public final IntProperty BOARD_ANIMATION_SPEED = new IntProperty(this, "BOARD_ANIMATION_SPEED", 2);
    public final IntProperty BOARD_ANIMATION_STEPS = new IntProperty(this, "BOARD_ANIMATION_STEPS", 100);
    public final IntProperty BOARD_HISTORY_CROSSFADE_MS = new IntProperty(this, "BOARD_HISTORY_CROSSFADE_MS", 0);
    public final ChoiceProperty<NotationStyle> SQUARE_NOTATION = new ChoiceProperty<>(this, "SQUARE_NOTATION", NotationStyle.OFF);
    /**
     * Assigned in the constructor from the game type's formats; it is the only property field here
     * without an initializer.
     */
    public final ChoiceProperty<MoveFormatter<?, ?>> MOVE_FORMAT;
    public ChoiceProperty<MoveListLayout> MOVE_LIST_LAYOUT = new ChoiceProperty<>(this, "MOVE_LIST_LAYOUT", MoveListLayout.TABLE);
    public final ChoiceProperty<ArchiveLayout> ARCHIVE_LAYOUT =
            new ChoiceProperty<>(this, "ARCHIVE_LAYOUT", ArchiveLayout.COMPACT);
    public final ChoiceProperty<LegendLayout> LEGEND_LAYOUT =
            new ChoiceProperty<>(this, "LEGEND_LAYOUT", LegendLayout.TABLE);
    public final IntProperty PLAYER_EXPLORER_SELECTED_TAB =
            new IntProperty(this, "PLAYER_EXPLORER_SELECTED_TAB", 1);
    public final IntProperty PLAYER_EXPLORER_SELECTED_CADENCE =
            new IntProperty(this, "PLAYER_EXPLORER_SELECTED_CADENCE", 1);
    public final IntProperty PLAYER_EXPLORER_SELECTED_COLOUR =
            new IntProperty(this, "PLAYER_EXPLORER_SELECTED_COLOUR", 1);
    public final LongProperty PLAYER_EXPLORER_SELECTED_OPPONENT =
            new LongProperty(this, "PLAYER_EXPLORER_SELECTED_OPPONENT", 0L);
    public final BooleanProperty HIGHLIGHT_LAST_MOVE = new BooleanProperty(this, "HIGHLIGHT_LAST_MOVE", true);
    public final BooleanProperty SHOW_LEGAL_MOVES = new BooleanProperty(this, "SHOW_LEGAL_MOVES", true);
    public final BooleanProperty SHOW_THREATENED_PIECES = new BooleanProperty(this, "SHOW_THREATENED_PIECES", true);
    public final BooleanProperty SHOW_SQUARE_SELECTION = new BooleanProperty(this, "SHOW_SQUARE_SELECTION", true);
    public final BooleanProperty SHOW_HOVER_HIGHLIGHT = new BooleanProperty(this, "SHOW_HOVER_HIGHLIGHT", false);
    public final BooleanProperty LIFT_PIECE_ON_HOVER = new BooleanProperty(this, "LIFT_PIECE_ON_HOVER", true);
    public final BooleanProperty SHOW_CAPTURE_EFFECT = new BooleanProperty(this, "SHOW_CAPTURE_EFFECT", true);
    public final BooleanProperty SHOW_OPENING_NOVELTY_MARKER = new BooleanProperty(this, "SHOW_OPENING_NOVELTY_MARKER",
            true);
    public final IntProperty GAME_THEORY_SPLIT_PERCENTAGE =
            new IntProperty(this, "GAME_THEORY_SPLIT_PERCENTAGE", 60);
    public final StringProperty ENGINE = new StringProperty(this, "ENGINE", "-");
    public final IntProperty TRANSPOSITION_SIZE_MB = new IntProperty(this, "TRANSPOSITION_SIZE_MB", 512);
    /**
     * endgameDatabaseDirectory checks whether this still holds its default before resolving it
     * against the application directory.
     */
    public final PathProperty DATABASE_PATH = new PathProperty(this, "DATABASE_PATH", ".");
    public final ByteProperty DATABASE_SELECTION = new ByteProperty(this, "DATABASE_SELECTION", (byte) 0);

    public final BooleanProperty DATABASE_SETUP_PROMPTED =
            new BooleanProperty(this, "DATABASE_SETUP_PROMPTED", false);
    public final StringProperty ENDGAME_DRILL_MATERIAL = new StringProperty(this, "ENDGAME_DRILL_MATERIAL", "");
    public final StringProperty DATABASE_DOWNLOAD_RESUME_PATH = new StringProperty(this,
            "DATABASE_DOWNLOAD_RESUME_PATH", "");
    public final StringProperty DATABASE_DOWNLOAD_RESUME_VARIANTS = new StringProperty(this,
            "DATABASE_DOWNLOAD_RESUME_VARIANTS", "");
    public final IntProperty DATABASE_CACHE_MB = new IntProperty(this, "DATABASE_CACHE_MB", 1000);
    public final StringProperty MEMORY_STARTUP_STRATEGY = new StringProperty(this,
            "MEMORY_STARTUP_STRATEGY", "Maximal");
    public final ChoiceProperty<SummaryAccessMode> SUMMARY_ACCESS_MODE =
            new ChoiceProperty<>(this, "SUMMARY_ACCESS_MODE", SummaryAccessMode.MAPPED);
    public final IntProperty MINIMUM_EXTRA_MEMORY_MB = new IntProperty(this, "MINIMUM_EXTRA_MEMORY_MB", 1024);
    public final IntProperty NUMBER_OF_SEARCH_THREADS = new IntProperty(this, "NUMBER_OF_SEARCH_THREADS", 2);
    public final IntProperty DATABASE_DISK_FACTOR = new IntProperty(this, "DATABASE_DISK_FACTOR", 5);
    public final IntProperty DATABASE_LOOKUP_LEVELS = new IntProperty(this, "DATABASE_LOOKUP_LEVELS", 40);
    public final BooleanProperty AUTOMATIC_SHOW_SELECT_GAME =
            new BooleanProperty(this, "AUTOMATIC_SHOW_SELECT_GAME", true);
    public final BooleanProperty AUTOMATIC_SHOW_SELECT_GAME_STARTUP =
            new BooleanProperty(this, "AUTOMATIC_SHOW_SELECT_GAME_STARTUP", false);
    public final BooleanProperty AUTOMATIC_DELETE_EMPTY_GAME =
            new BooleanProperty(this, "AUTOMATIC_DELETE_EMPTY_GAME", false);
    public final IntProperty INVALID_SOLUTION_ATTEMPTS = new IntProperty(this, "INVALID_SOLUTION_ATTEMPTS", 2);
    public final ChoiceProperty<FileStartupStrategy> FILE_STARTUP_STRATEGY =
            new ChoiceProperty<>(this, "FILE_STARTUP_STRATEGY", FileStartupStrategy.AUTO_SAVE_LIBRARY);
    public final BooleanProperty VERIFY_ON_LOAD = new BooleanProperty(this, "VERIFY_ON_LOAD", true);
    /**
     * The ten LAST_FILE properties in recency order, filled by the constructor; getLastFile,
     * setRecentFile and cutLastFile all work through this array rather than through the named
     * fields.
     */
    private final StringProperty[] recentFiles;
    public final BooleanProperty ENABLE_COMPUTER_MOVED_SOUND = new BooleanProperty(this, "ENABLE_COMPUTER_MOVED_SOUND", true);
    public final BooleanProperty ENABLE_START_OVER_SOUND = new BooleanProperty(this, "ENABLE_START_OVER_SOUND", true);
    public final BooleanProperty ENABLE_CORRECT_MOVE_SOUND = new BooleanProperty(this, "ENABLE_CORRECT_MOVE_SOUND", true);
    public final BooleanProperty ENABLE_INCORRECT_MOVE_SOUND = new BooleanProperty(this, "ENABLE_INCORRECT_MOVE_SOUND", true);
    public final BooleanProperty ENABLE_GAME_SOUND = new BooleanProperty(this, "ENABLE_GAME_SOUND", true);
    public final IntProperty SOUND_VOLUME = new IntProperty(this, "SOUND_VOLUME", 70);
    public final ChoiceProperty<OpeningPolicy> OPENING_BOOK_STRATEGY =
            new ChoiceProperty<>(this, "OPENING_BOOK_STRATEGY", OpeningPolicy.DEFAULT);
    public final BooleanProperty FORCE_PREFERRED = new BooleanProperty(this, "FORCE_PREFERRED", false);
    public final BooleanProperty ALLOW_UNSAFE_VARIANTS_IN_ADD_MOVES_TOOL =
            new BooleanProperty(this, "ALLOW_UNSAFE_VARIANTS_IN_ADD_MOVES_TOOL", false);
    public final EngineProperty CLASSICAL_TOURNAMENT_TIME_CONTROL =
            new EngineProperty(this, "CLASSICAL_TOURNAMENT_TIME_CONTROL", "40/5400+30:1800+30");
    public final EngineProperty RAPID_TOURNAMENT_TIME_CONTROL =
            new EngineProperty(this, "RAPID_TOURNAMENT_TIME_CONTROL", "900+10");
    public final EngineProperty BLITZ_TOURNAMENT_TIME_CONTROL =
            new EngineProperty(this, "BLITZ_TOURNAMENT_TIME_CONTROL", "180+2");
    public final StringProperty SAVED_SEARCHES = new StringProperty(this, "SAVED_SEARCHES", "");
    /**
     * The language chosen: a "<name>.language" file in the game's Languages folder, loaded at the
     * next start. Empty keeps the built-in texts.
     */
    public final StringProperty LANGUAGE = new StringProperty(this, "LANGUAGE", "");
}
