/*
 * Indexer that answers 0 from every abstract method whatever position or slice it is given, so it
 * counts no positions and reports a size of 0.
 */
package JalbeVio.Endgame.indexing;

import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;

/**
 * Extends the raw PositionIndexer, so the overrides take the bounds GamePosition and SliceBase;
 * with upperValue always 0, the inherited valueWithFlag returns 2 in low-memory mode.
 */
public class TrivialPositionIndexer extends PositionIndexer {
    public TrivialPositionIndexer(GameType game) {
        super(game);
    }

    @Override
    public int valueOf(GamePosition position, SliceBase slice) {
        return 0;
    }

    @Override
    public int lowerValue(GamePosition position, SliceBase slice) {
        return 0;
    }

    @Override
    public long countPositions(SliceBase slice) {
        return 0;
    }

    @Override
    public int upperValue(GamePosition position, SliceBase slice) {
        return 0;
    }

    @Override
    public long getSize() {
        return 0;
    }
}
