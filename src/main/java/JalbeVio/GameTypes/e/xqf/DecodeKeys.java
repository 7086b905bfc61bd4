package JalbeVio.GameTypes.e.xqf;

/**
 * Decryption keys used to read the moves.
 */
final class DecodeKeys {
    /**
     * All keys lie in 0-255 except skipLength, at most 32766, and the 32-entry cipherKey.
     */
    int shift;
    int fromKey;
    int toKey;
    int skipLength;
    int[] cipherKey;
}
