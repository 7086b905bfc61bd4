package JalbeVio.Endgame.Database.Page;

/**
 * Three raw bytes grouped together. The fields are package-private and hold any byte value.
 */
class ByteTriple {
    byte first;
    byte second;
    byte third;
}
