package JalbeVio.session;

import JalbeVio.Endgame.Database.DatabaseStatus;
import JalbeVio.Endgame.files.Options;
import JalbeVio.OpeningBook.OpeningBook;

import java.nio.file.Path;

/**
 * An endgame-database open planned under the session lock. A non-null status ends the open at
 * once; otherwise the database of the given format is opened in the directory, and the result is
 * published only while the generation is still current.
 */
record DatabasePlan(long generation, DatabaseStatus status, Options format,
                    boolean pathInvalid, Path directory, OpeningBook openingBook) {
}
