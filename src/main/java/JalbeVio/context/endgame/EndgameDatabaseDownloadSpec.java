package JalbeVio.context.endgame;

import JalbeVio.Settings.BoardGameLocalization;

import java.util.List;

/**
 * Game-specific metadata for endgame-database file download.
 *
 * <p>{@link EndgameDatabaseDownloader} is generic; game-specific details
 * are supplied by an instance of this interface.
 *
 * @see EndgameDatabaseDownloader
 * @see EndgameDefaults
 */
public interface EndgameDatabaseDownloadSpec {

    /**
     * Version passed to the sync engine and to each sync request.
     *
     * @return the sync version
     */
    int getSyncVersion();

    /**
     * Code identifying this game type in sync requests.
     *
     * @return the game type code
     */
    short getGameTypeCode();

    /**
     * Returns endgame-database file targets for the given localization.
     *
     * @param localization selects which group of endgame
     *                     databases to download
     * @return a list of endgame database targets
     */
    List<EndgameDatabaseTarget> getFiles(
            BoardGameLocalization localization);

    /**
     * Computes the flags byte for the given endgame database targets.
     *
     * <p>Bit meanings are game-specific.
     *
     * @param installedFiles the endgame database targets
     * @return flags byte
     */
    byte computeFlags(List<EndgameDatabaseTarget> installedFiles);
}
