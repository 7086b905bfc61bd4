/*
 * Builds the fixed collaborators a DefaultCachedDatabase needs from a game type: slice files
 * rooted at the empty relative path with non-stripped pages preferred, a trivial position indexer,
 * a one-gigabyte size limit and a listener that ignores solver events.
 */
package JalbeVio.Endgame.Database.pagecache;

import JalbeVio.Endgame.Database.Page.StripPreference;
import JalbeVio.Endgame.files.SliceFiles;
import JalbeVio.Endgame.indexing.TrivialPositionIndexer;
import JalbeVio.Endgame.listeners.NullSolverListener;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.MemorySize;
import CommonLibrary.SizeUnit;

import java.nio.file.Path;

final class DatabaseSetup
{
    final SliceFiles sliceFiles;
    final TrivialPositionIndexer indexer;
    final MemorySize sizeLimit;

    final NullSolverListener listener;

    DatabaseSetup(GameType gameType)
    {
        Path tablebaseDirectory = Path.of("");

        sliceFiles = new SliceFiles(tablebaseDirectory, null, StripPreference.PREFER_NON_STRIPPED_PAGES);
        indexer = new TrivialPositionIndexer(gameType);
        sizeLimit = new MemorySize(1, SizeUnit.GIGA);
        listener = new NullSolverListener();
    }
}
