/*
 * Gives CachedDatabase a one-argument constructor that takes only the game type, with
 * collaborators from DatabaseSetup and fixed numbers.
 */
package JalbeVio.Endgame.Database.pagecache;

import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;

/**
 * Cached endgame database with default settings
 */

public class DefaultCachedDatabase<PositionType extends GamePosition>
        extends CachedDatabase<PositionType, SliceBase>
{
    public DefaultCachedDatabase(GameType gameType)
    {
        // Chaining through a private constructor lets one DatabaseSetup be built once and then
        // read field by field, since the super call must come first.
        this(gameType, new DatabaseSetup(gameType));
    }

    private DefaultCachedDatabase(GameType gameType, DatabaseSetup setup)
    {
        // In CachedDatabase's order these are: no forced update, 100000 bytes of page buffer
        // space, 1 concurrent page, file buffer size 100 and maximum depth 100.
        super(
                gameType, setup.sliceFiles, Options.none,
                false, setup.indexer, setup.sizeLimit,
                100000, 1, 100, 100, setup.listener);
    }
}
