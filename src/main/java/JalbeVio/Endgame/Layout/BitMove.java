package JalbeVio.Endgame.Layout;

/**
 * Header at the start of a file region; FileLayout subtracts its size from the region length.
 */
public class BitMove
{
    public long headerSize;

    public BitMove(long headerSize)
    {
        this.headerSize = headerSize;
    }
}
