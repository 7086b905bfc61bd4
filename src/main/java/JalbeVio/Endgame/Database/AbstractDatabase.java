package JalbeVio.Endgame.Database;

import JalbeVio.Endgame.files.Options;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;

/**
 * Defines the interface for the endgame database with the most basic
 * functionality.
 *
 * @param <PositionType> the type of positions that this is for
 */
public abstract class AbstractDatabase<PositionType extends GamePosition>
        implements AutoCloseable {

    /**
     * Filter for which data is supported by this database.
     */
    protected Options filter;

    /**
     * Game type for which this database supports endgames.
     */
    protected GameType gameType;

    /**
     * toggle if this is currently open and available for requests
     */
    protected boolean open;

    /**
     * Constructs a new database object.
     * @param gameInfo       information about the game type being supported.
     * @param filter         the filter describing what data is supported.
     */
    public AbstractDatabase(GameType gameInfo, Options filter) {
        // Only stores the game type and the filter; open stays false until open() is called.
        this.gameType = gameInfo;
        this.filter = filter;
    }


    /**
     * Marks this database as open; a database is not open on construction.
     */
    public void open() {
        // Subclasses that override open() call this last, so isOpen() turns true only after their
        // loading has finished.
        this.open = true;
    }


    /**
     * Returns true if this is currently open and available for responding
     * to requests.
     *
     * @return true when this is open.
     */
    public boolean isOpen() {
        return open;
    }

    /**
     *
     * returns true if the specified position is part of the DB.
     *
     * @param position  the position to test for
     * @return true when position is part of this db, false, otherwise
     */
    public boolean contains(PositionType position) {
        // Membership comes from the filter alone and reads no stored data, so this also answers
        // before open() and after close().
        return filter.supportsPosition(position);
    }

    /**
     * returns the filter that defines what positions are included in the DB.
     *
     * @return the filter used in this DB
     */
    public Options getFilter() {
        return filter;
    }

    /**
     * evaluates the specified position and outputs an evaluation for
     * the position.
     *
     * @param position  the position to evaluate
     * @return an evaluation of the specified input position
     */
    public abstract GameResult evaluate(PositionType position);


    /**
     * Calculates a score for the specified position, offset from the result
     * value by the number of plies to the end of the game.
     *
     * @param position  the position to calculate the score for
     * @return the score of the position
     */
    public abstract int getScore(PositionType position);


    /**
     * Clears the cache.
     */
    public abstract void clearCache();

    /**
     * Returns the size of the cache.
     *
     * @return the size of the cache
     */
    public abstract long getCacheSize();

    /**
     * Sets the size of the cache.
     *
     * @param size  the new size
     */
    public abstract void setCacheSize(long size);

    @Override
    public void close() {
        // Only clears the flag. Subclasses release their own resources and call this first.
        open = false;
    }

}
