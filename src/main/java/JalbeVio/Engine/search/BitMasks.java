package JalbeVio.Engine.search;

// bit masks used on the search node hash values
public class BitMasks {

    /**
     * Keeps only the values 0 to 31.
     */
    public final static long low5Bits = 0x1FL;
    /**
     * Single bits: bit38 is 1L << 38 and bit39 is 1L << 39.
     */
    public final static long bit38 = 0x4000000000L;
    public final static long bit39 = 0x8000000000L;
    public final static long bits38And39 = bit38 | bit39;
    /**
     * Same value as bits38And39.
     */
    public final static long highBits = bit38 | bit39;

}
