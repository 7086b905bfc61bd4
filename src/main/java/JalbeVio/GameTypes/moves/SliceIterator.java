package JalbeVio.GameTypes.moves;

import JalbeVio.Endgame.cursors.PositionCursor;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;
import JalbeVio.GameTypes.Positions.BoardState;

/**
 * Enumerates all the combinations of positions for one slice
 */
public class SliceIterator extends PositionCursor
{
    /**
     * The slice to enumerate; its piece counts fix how many search nodes reset() builds.
     */
    private final BoardState database;              // The database or sub-database for the search

    private SearchNode cursor;                      // The current node of the search

    private final int kingMaskHigh;                 // Starting mask for the white men searches
    private final int kingMaskLow;                  // Starting mask for the black men searches

    private int blackStart, whiteStart;             // Start bounds handed to the search nodes
    private int blackEnd, whiteEnd;

    private int blackKingCount;
    private int whiteKingCount;

    private boolean finished = false;
    
    /**
     * Constructor for the slice iterator
     * @param database the slice to search
     */
    public  SliceIterator(BoardState database)
    {
        this.database = database;

        // With no black kings ahead, blackKingCount stays 0 and the low mask takes a fixed start.
        if(database.blackKingsAhead != 0)
        {
            blackKingCount = database.zShifted();
            // Each table entry sits four bits left of the one before, so for example three black
            // men ahead start from 0x800.
            kingMaskLow = manBitTable[database.blackMenAhead];
        }
        else
            kingMaskLow = 0x8000000;

        if(database.whiteKingsAhead != 0)
        {
            whiteKingCount = database.handMask();
            kingMaskHigh = kingBitTable[database.whiteMenAhead];
        }
        else
            kingMaskHigh = 0x10;

        // Also runs reset(), so it must stay after every field that reset() reads has been
        // assigned.
        this.setAllBounds(-1);
    }

    /**
     * Gives all four bounds one value and rebuilds the whole search from its first position.
     */
    public void setAllBounds(int bound)
    {
        blackStart = bound;
        whiteStart = bound;
        blackEnd = bound;
        whiteEnd = bound;

        reset();
    }

    /**
     * Replaces the four bounds and rebuilds the search, dropping the current place in it.
     */
    public void setBounds(int blackStart, int whiteStart, int blackEnd, int whiteEnd)
    {
        this.blackStart = blackStart;
        this.whiteStart = whiteStart;
        this.blackEnd = blackEnd;
        this.whiteEnd = whiteEnd;

        reset();
    }


    /**
     * Offsets to the left for each copy of a coded king piece.  Each entry is the previous one shifted by 4 bits.
     */
    private static final int[] kingBitTable = {0x10, 0x100, 0x1000, 0x10000, 0x100000, 0x1000000, 0x10000000, 0xffffffff};

    /**
     * Offsets to the left for each copy of a coded double piece.  First entry unused, then each entry is the previous
     * one shifted by 4 bits.
     */
    private static final int[] manBitTable = {-1, 0x8, 0x80, 0x800, 0x8000, 0x80000, 0x800000, 0x8000000};

    /**
     * Restarts the slice search
     */
    @Override
    public void reset()
    {
        int blackMen = database.blackMenLow;
        int blackKings = database.blackKings;
        int whiteMen = database.whiteMenLow;
        int whiteKings = database.whiteKings;

        // Builds one chain of nodes in a fixed order: the black king node, the white king node,
        // then black men, black kings, white men and white kings; each node is linked to the one
        // before it.
        SearchNode parent = null;

        if(database.blackKingsAhead != 0)
        {
            cursor = new SearchNode(null, true, blackKingCount);
            parent = cursor;
        }

        if(database.whiteKingsAhead != 0)
        {
            cursor = new SearchNode(parent, false, this.whiteKingCount);

            if(parent != null)
                parent.setNext(cursor);

            parent = cursor;
        }

        int kml = kingMaskLow;

        for(int count = 1; count <= blackMen; count++)
        {
            cursor = new SearchNode(parent, false, true, 0, kml, blackStart);

            if(parent != null)
                parent.setNext(cursor);

            parent = cursor;
        }

        // Black king nodes start from the top bit, white king nodes from the lowest bit.
        int kmh = 0x80000000;

        for(int count = 1; count <= blackKings; count++)
        {
            cursor = new SearchNode(parent, true, true, 0, kmh, whiteStart);

            if(parent != null)
                parent.setNext(cursor);

            parent = cursor;
        }

        kmh = kingMaskHigh;

        for(int count = 1; count <= whiteMen; count++)
        {
            cursor = new SearchNode(parent, false, false, 0, kmh, blackEnd);

            if(parent != null)
                parent.setNext(cursor);

            parent = cursor;
        }

        kmh = 1;

        for(int count = 1; count <= whiteKings; count++)
        {
            cursor = new SearchNode(parent, true, false, 0, kmh, whiteEnd);

            if(parent != null)
                parent.setNext(cursor);

            parent = cursor;
        }

        // Initialises each node down the chain. A node with no position sends the cursor back to
        // its parent to advance it before moving on.
        skipToFirst();
        
        while(cursor.getNext() != null)
        {   
            cursor.init();

            while(cursor.nextPosition() == null)
                cursor = cursor.getParent();

            cursor = cursor.getNext();
        }

        // The last node is only initialised here, so the first nextSlice() call returns its first
        // position.
        if(!cursor.isRoot())
            cursor.init();

        finished = false;
    }

    /**
     * Moves the cursor back up to the topmost node below the root
     */
    private void skipToFirst()
    {
        while(cursor.getParent() != null && !cursor.getParent().isRoot())
            cursor = cursor.getParent();
    }

    /**
     * Advances to the next position in the slice search.
     * Returns the position on this slice if there is one, otherwise returns null.
     * @return the next position in the slices or null if there are no more left to find.
     */
    public CheckersPosition nextSlice()
    {
        // A root cursor holds exactly one position, which is returned once and then followed by
        // null.
        if(cursor.isRoot())
        {
            if(finished)
                return null;
            else
            {
                finished = true;
                return cursor.getPosition();
            }
        }

        CheckersPosition pos = cursor.nextPosition();

        // The deepest node is spent: climb to the nearest ancestor that can still advance, then
        // re-initialise and refill every node below it in order.
        if(pos == null)
        {
            while(pos == null)
            {
                cursor = cursor.parent;

                // Climbing past the top node means every combination has been returned.
                if(cursor == null)
                    return null;
                else
                    pos = cursor.nextPosition();
            }

            while(cursor.getNext() != null)
            {
                cursor = cursor.getNext();
                cursor.init();
                pos = cursor.nextPosition();

                while(pos == null)
                {
                    cursor = cursor.parent;

                    if(cursor == null)
                        return null;
                    else
                        pos = cursor.nextPosition();
                }
            }
        }

        return pos;

    }

    public BoardState getDatabase()
    {
        return database;
    }

    public static SliceIterator fromEnd(BoardState database)
    {
        BoardState whiteInstance = database.whitePart();

        SliceIterator forWhite = new SliceIterator(whiteInstance);

        // The white search starts with every bound set to the complement of the hand mask.
        forWhite.setAllBounds(~database.handMask());

        return forWhite;

    }

    @Override
    public void setPosition(Object position)
    {
        // Any argument that is not a CheckersPosition throws ClassCastException.
        int oc = ((CheckersPosition) position).blackPieces;

        // Black searches stay unbounded; white searches are bounded by the complement of the given
        // slice's black pieces.
        setBounds(-1, -1, ~oc, ~oc);
    }

    public static SliceIterator fromStart(BoardState database)
    {
        BoardState blackInstance = database.blackPart();

        return new SliceIterator(blackInstance);

    }

    @Override
    public Object next()
    {
        return nextSlice();
    }
    
}
