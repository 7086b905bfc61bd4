/*
 * Gives the default slice comparison for a game type: whole slices are compared through the
 * slice's own difference walks, and a single pair of indexes through the inherited compareAt.
 * compareWithContext treats a null message as no difference and forwards any other message to the
 * listener before returning it, so the caller gets the same text either way.
 */
package JalbeVio.Endgame.Verification;

import JalbeVio.Endgame.Database.FileSlices.PagedSliceDatabase;
import JalbeVio.Endgame.cursors.Slice;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.listeners.FullListener;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;

/**
 * The comparator a game type's factory hands out (createComparator): slices of a compressed mega
 * file are compared page by page with the slice's own difference walks.
 */
public class DefaultSliceComparator<PositionType extends GamePosition, SliceSpecifierType extends SliceBase>
        extends SliceComparator<PositionType, SliceSpecifierType> {

    public DefaultSliceComparator(GameType gameType, PositionIndexer indexer) {
        super(gameType, indexer);
    }

    /** with the context, positions that have ended are skipped; without it every stored value counts */
    @Override
    public String compareSliceSets(Slice<SliceSpecifierType> source_slice,
                                   Slice<SliceSpecifierType> compareSlice,
                                   boolean compareContext) {
        return compareContext ? source_slice.firstDifferenceRotated(compareSlice)
                              : source_slice.firstDifference(compareSlice);
    }

    /** compares the value at one pair of indexes and hands a difference to the listener */
    @Override
    public String compareWithContext(SliceSpecifierType source,
                                     PagedSliceDatabase db,
                                     Slice<SliceSpecifierType> targetSlice,
                                     Slice<SliceSpecifierType> compareSlice,
                                     int contextIndex,
                                     FullListener listener,
                                     int blackIndex, int whiteIndex,
                                     SliceMode mode) {
        // Only the two slices and the index pair decide the result; source, db, contextIndex and
        // mode are not read here.
        String error = compareAt(targetSlice, compareSlice, blackIndex, whiteIndex);
        // A null listener is skipped, but the message is still returned to the caller.
        if (error != null && listener != null) listener.message(error);
        return error;
    }
}
