package JalbeVio.Endgame.Database.Page;

/**
 * The three results of a one-bit page: the page's default result, the result stored as a set bit
 * and the result stored as a clear bit. The fields are package-private and hold any byte value.
 */
class ByteTriple {
    byte defaultValue;
    byte setValue;
    byte clearValue;
}
