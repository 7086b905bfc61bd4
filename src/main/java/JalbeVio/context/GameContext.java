package JalbeVio.context;

import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;

/**
 * Read-only access to the game context.
 *
 * <p>Exposes game configuration, localization, game type and file format,
 * together with load notifications and logging.
 */
public interface GameContext extends LoadListener, LogSink {
    // --- Settings & localization ---
    BoardGameSettings getSettings();
    /**
     * Clock settings are a separate GameSettings object, not part of the general settings from
     * getSettings.
     */
    GameSettings getClockSettings();
    BoardGameLocalization getLocalization();

    // --- Rules & environment ---
    GameType getGameType();
    /**
     * Because this interface extends LoadListener and LogSink, every context also receives load
     * results and log text.
     */
    BaseFileFormat getFileFormat();
}
