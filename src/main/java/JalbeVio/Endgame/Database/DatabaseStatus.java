package JalbeVio.Endgame.Database;

import CommonLibrary.IndexedEnum;

/**
 * Status values of the endgame database.
 */
public final class DatabaseStatus extends IndexedEnum<DatabaseStatus> {

    /** Success state. */
    public static final DatabaseStatus SUCCESS = new DatabaseStatus(0);

    /** The database is missing files. */
    public static final DatabaseStatus DATABASE_MISSING_FILES =
            new DatabaseStatus(1);

    /** A size check of the database files failed. */
    public static final DatabaseStatus DATABASE_SIZE_ERROR =
            new DatabaseStatus(2);

    /** A problem with the database selection. */
    public static final DatabaseStatus DATABASE_SELECTION =
            new DatabaseStatus(3);

    /** Pre-analysis content of the engine is missing. */
    public static final DatabaseStatus ENGINE_PRE_ANALYSIS_CONTENT_MISSING =
            new DatabaseStatus(4);

    /** The engine failed to initialize. */
    public static final DatabaseStatus ENGINE_INITIALIZATION_ERROR =
            new DatabaseStatus(5);

    /**
     * Constructs a DatabaseStatus.
     *
     * @param id    the identifier for this extended enumeration
     */
    private DatabaseStatus(int id) {
        // Each constant above passes its own id, 0 through 5, and SUCCESS is 0. A new status needs
        // an unused id.
        super(id);
    }
}
