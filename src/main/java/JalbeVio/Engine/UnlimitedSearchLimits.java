package JalbeVio.Engine;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;

/**
 * Search limits without a depth limit
 */
public class UnlimitedSearchLimits implements SearchLimits
{
    /**
     * Default constructor
     */
    public UnlimitedSearchLimits()
    {
    }




    /**
     * Check whether a position is allowed
     *
     * @param position Game position
     * @param useOpeningBook Whether to use the opening book
     * @return Always false
     */
    @Override
    public boolean isAllowed(GamePosition position, boolean useOpeningBook)
    {
        // Every position is rejected.
        return false;
    }

    
    
    /**
     * Check whether a move is allowed
     *
     * @param gameMove Move to be played
     * @return Always false
     */
    @Override
    public boolean isMoveAllowed(Move gameMove)
    {
        // Every move is rejected.
        return false;
    }

    
    
    
    /**
     * Get the maximum allowed depth
     *
     * @return Maximum permitted depth
     */
    @Override
    public int getMaxDepth()
    { 
        // With Integer.MAX_VALUE, a check such as depth <= limit holds only when the limit is also
        // Integer.MAX_VALUE.
        return Integer.MAX_VALUE;
    }


    @Override
    public SearchLimits getDefault() {
        // The class has no state, so this instance also serves as the default.
        return this;
    }
}
