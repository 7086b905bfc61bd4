/*
 * Serves as a PagedSliceDatabase whose slice files all come from one root directory, with every
 * other construction setting fixed to constants. The two constructors differ only in the position
 * indexer: the first builds a TrivialPositionIndexer for the game type, and the second takes one
 * from the caller. getContext wraps this instance in an EndgameDatabase, which is how callers
 * reach it for lookups.
 */
package JalbeVio.Endgame.Database.FileSlices;

import JalbeVio.Endgame.Database.EndgameDatabase;
import JalbeVio.Endgame.Database.Page.StripPreference;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.indexing.TrivialPositionIndexer;
import JalbeVio.Endgame.files.FullOptions;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceFiles;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Exceptions.NotImplementedYetException;
import CommonLibrary.MemorySize;
import CommonLibrary.SizeUnit;

import java.nio.file.Path;

public class FileSliceCache  extends PagedSliceDatabase{

    public FileSliceCache(GameType gameType, Path root) {
        // The same root is passed as both SliceFiles roots, so primary and secondary lookups
        // search one directory, and non-stripped pages are preferred.
        super(gameType, new SliceFiles(root,root, StripPreference.PREFER_NON_STRIPPED_PAGES), new TrivialPositionIndexer(gameType), new MemorySize(10, SizeUnit.BYTES),
                new FullOptions(), 10, 100, false, 100, null);
    }
    public FileSliceCache(GameType gameType, PositionIndexer indexer, Path root) {
        super(gameType, new SliceFiles(root,root, StripPreference.PREFER_NON_STRIPPED_PAGES), indexer, new MemorySize(10, SizeUnit.BYTES),
                new FullOptions(), 10, 100, false, 100, null);
    }

    public final void configure(boolean onDemand, SliceBase ... slices) {
        // nop
    }

    @Override
    protected byte evaluateLeaf(GamePosition position, EndgameDatabase context, boolean reduce) {
        return 0;
    }

    @Override
    public EndgameDatabase getContext() {
        // Each call builds a new EndgameDatabase around this instance, so callers holding two
        // contexts do not share one context object.
        return new EndgameDatabase<>(gameType, 100, this);
    }

    @Override
    public SliceFiles getSliceSpec() {
        throw new NotImplementedYetException();
    }
}
