package JalbeVio.GameTypes.draughts.database;

import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.GameRecord.Position.GamePosition;

/**
 * Class for the custom slice information.
 */
public abstract class PieceCountSlice<PositionType extends GamePosition,
                                      SliceType extends SliceBase>

                                    extends SliceBase<PositionType, SliceType>
{
    /**
     * Per-side counts of men and kings, together with their ahead, low and high splits.
     */
    public int blackMen, blackKings;
    public int blackMenAhead, blackKingsAhead;
    public int blackMenLow, blackKingsLow;
    public int blackMenHigh, blackKingsHigh;

    public int whiteMen, whiteKings;
    public int whiteMenAhead, whiteKingsAhead;
    public int whiteMenLow, whiteKingsLow;
    public int whiteMenHigh, whiteKingsHigh;

    public int blackMask;
    public int whiteMask;

    public int blackBits;
    public int whiteBits;

    public int blackEdge;
    public int whiteEdge;

    /**
     * The number of white king placements less one: EndgameIndexer.countPositions caches it, the
     * indexers combine the white ranks with it, and upperValue returns it for a slice without
     * white men off their rank.
     */
    public int fallbackValue;

    /**
     * Counts men only; kings are excluded.
     */
    public int totalMen() { return blackMen + whiteMen; }


    @Override
    public int getFrontSize()
    {
        // The front is the black side and the back the white side, each counting men and kings
        // together.
        return blackKings + blackMen;
    }

    @Override
    public int getBackSize()
    {
        return whiteKings + whiteMen;
    }

    /**
     * Uses the slice information to make an integer that compactly represents the slice.
     *
     * @return integer key for the slice
     */
    public abstract int sliceKey();


    @Override
    public String getFileName()
    {
        return "Pieces: " + getTotalSize() + " (" + blackMen + " bm " + blackKings +
                " bk " + whiteMen + " wm " + whiteKings + " wk)";
    }

    @Override
    public String getDescription()
    {
        return "Configuration: " + "[" + blackMenAhead + "," + blackKingsAhead + "], " + "[" + whiteMenAhead + "," +
                          whiteKingsAhead + "]";
    }
   
}
