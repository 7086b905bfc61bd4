/*
 * Describes the endgame database subsets and decides which piece-count combinations each one
 * covers. Both a live position and a packed slice key are reduced to four counts: black men, black
 * kings, white men and white kings. These counts go through isLegalCounts, which applies the
 * total, per-side and king limits held in each instance. Selection numbers map to the static
 * instances through forSelection, and getFormat maps each instance back to a format byte.
 */
package JalbeVio.GameTypes.draughts.database;

import JalbeVio.Endgame.files.Options;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.draughts2.CheckersPosition;

import CommonLibrary.Exceptions.CommonException;

/**
 * Enumeration of the different endgame database sub-sets and their names
 */
public class PieceDatabase extends Options
{
    /**
     * Largest king count allowed for a side that has exactly groupSize pieces, and for either side
     * once the total exceeds maxTotal.
     */
    public int maxKings;
    public int maxTotal;

    /**
     * The constructor is private, so the static instances below are the only ones, and each of
     * them starts disabled.
     */
    private PieceDatabase(String name, long size, boolean sorted, int subsetSize, int groupSize,
                          int maxKings, int maxTotal)
    {
        this.name = name;
        this.size = size;
        this.sorted = sorted;
        this.subsetSize = subsetSize;
        this.groupSize = groupSize;
        this.maxKings = maxKings;
        this.maxTotal = maxTotal;
        this.enabled = false;
    }
    
    public static PieceDatabase COMPLETE_14 = new PieceDatabase("14 piece - complete", 0, false, 14, 7, 7, 14);
    public static PieceDatabase COMPLETE_12 = new PieceDatabase("12 piece - complete", 2830000000000L, false, 12, 6, 6, 12);
    /**
     * With subset 12, group 6, one king and total 10, blacks of 3 men and 2 kings against 5 men
     * and 1 king (total 11) pass the per-side checks but fail the final maxTotal check.
     */
    public static PieceDatabase MAX_ONE_KING_12 = new PieceDatabase("12 piece - max 1 king", 124000000000L, false, 12, 6, 1, 10);
    public static PieceDatabase COMPLETE_11 = new PieceDatabase("11 piece - complete", 0, false, 11, 6, 6, 11);
    public static PieceDatabase MAX_ONE_KING_11 = new PieceDatabase("11 piece - max 1 king", 0, false, 11, 6, 1, 10);
    public static PieceDatabase COMPLETE_10 = new PieceDatabase("10 piece - complete", 87800000000L, false, 10, 5, 5, 10);
    public static PieceDatabase PIECE_10 = new PieceDatabase("10 piece", 87800000000L, true, 10, 5, 5, 10);
    public static PieceDatabase MAX_ONE_KING_10 = new PieceDatabase("10 piece - max 1 king", 8600000000L, false, 10, 5, 1, 8);
    public static PieceDatabase COMPLETE_8 = new PieceDatabase("8 piece - complete", 2140000000L, false, 8, 4, 4, 8);
    public static PieceDatabase COMPLETE_6 = new PieceDatabase("6 piece - complete", 0, false, 6, 3, 3, 6);

    /**
     * DEFAULT refers to the same object as MAX_ONE_KING_12, so the identity checks in getFormat
     * return 9 for it.
     */
    public static PieceDatabase DEFAULT = MAX_ONE_KING_12;

    @Override
    public boolean supportsPosition(GamePosition position)
    {
        // A position that is not a CheckersPosition throws ClassCastException; the counts are
        // passed as black men, black kings, white men, white kings.
        CheckersPosition checkers = (CheckersPosition)position;

        return isLegalCounts(checkers.countPieces(true, false), checkers.countPieces(true, true),
                             checkers.countPieces(false, false), checkers.countPieces(false, true));
    }

    @Override
    public boolean supportsSlice(int slice)
    {
        // The key packs four 3-bit counts, each 0 to 7: black men in bits 9-11, black kings in
        // 6-8, white men in 3-5 and white kings in 0-2; 0x249 decodes to one of each.
        return isLegalCounts((slice >> 9) & 0x7, (slice >> 6) & 0x7, (slice >> 3) & 0x7, slice & 0x7);
    }

    public boolean isLegalCounts(int blackMen, int blackKings, int whiteMen, int whiteKings)
    {
        int black = blackMen + blackKings;
        int white = whiteMen + whiteKings;
        int total = black + white;

        if(total > subsetSize)
            return false;

        // A side with no pieces is never covered, whatever the other limits allow.
        if (black == 0)
            return false;

        if(black > groupSize)
            return false;

        if(black == groupSize && blackKings > maxKings)
            return false;

        if(white == 0)
            return false;

        if(white > groupSize)
            return false;

        if(white == groupSize && whiteKings > maxKings)
            return false;

        if(total > maxTotal && (whiteKings > maxKings || blackKings > maxKings))
            return false;

        return true;
    }

    public String getName()
    {
        return name;    
    }

    /**
     * Selection 0 yields Options.none; 1, 2, 12 and any value not listed throw
     * IllegalArgumentException.
     */
    public static Options forSelection(int selection)
    {
        if (selection == 0)
            return Options.none;
        else if (selection == 3)
            return COMPLETE_6;
        else if (selection == 4)
            return COMPLETE_8;
        else if (selection == 5)
            return MAX_ONE_KING_10;
        else if (selection == 6)
            return COMPLETE_10;
        else if (selection == 7)
            return MAX_ONE_KING_11;
        else if (selection == 8)
            return COMPLETE_11;
        else if (selection == 9)
            return MAX_ONE_KING_12;
        else if (selection == 10)
            return COMPLETE_12;
        else if (selection == 11)
            return COMPLETE_14;
        else if (selection == 13)
            return PIECE_10;
        else
            throw new IllegalArgumentException("Illegal database selection number " + selection);
    }

    @Override
    public byte getFormat()
    {
        // Identity comparison; for the first nine instances the byte equals their forSelection
        // number, while PIECE_10 returns 12.
        if(this == COMPLETE_6)
            return 3;
        else if (this == COMPLETE_8)
            return 4;
        else if (this == MAX_ONE_KING_10)
            return 5;
        else if (this == COMPLETE_10)
            return 6;
        else if (this == MAX_ONE_KING_11)
            return 7;
        else if (this == COMPLETE_11)
            return 8;
        else if (this == MAX_ONE_KING_12)
            return 9;
        else if (this == COMPLETE_12)
            return 10;
        else if (this == COMPLETE_14)
            return 11;
        else if (this == PIECE_10)
            return 12;
        else
        {
            String message = "Illegal database selection combination  " + this.subsetSize + ", " +
                             this.groupSize + ", " + this.maxKings;
            
            throw new CommonException(message);
        }
    }

    @Override
    public boolean isCompressed()
    {
        // True for the COMPLETE entries and PIECE_10, where the king cap equals the group size,
        // and false for the one-king entries.
        return this.groupSize == this.maxKings;
    }


} // end class
