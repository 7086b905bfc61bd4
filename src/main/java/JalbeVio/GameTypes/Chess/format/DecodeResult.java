/*
 * Carries the outcome of decoding one opcode: the DecodedMove to record, how many operand bytes
 * followed it, whether the move counter advances and whether decoding should stop. The factory
 * methods fix the flags: real moves advance the counter, while variation markers and skipped bytes
 * use no operand bytes and leave it alone.
 */
package JalbeVio.GameTypes.Chess.format;

class DecodeResult
{

    final DecodedMove move;
    /**
     * Counts only bytes after the opcode; the caller has already consumed the opcode itself.
     */
    final int bytesUsed;
    final boolean advancesCounter;
    final boolean endsSequence;

    private DecodeResult(final DecodedMove move, final int bytesUsed, final boolean advancesCounter, final boolean endsSequence)
    {
        this.move = move;
        this.bytesUsed = bytesUsed;
        this.advancesCounter = advancesCounter;
        this.endsSequence = endsSequence;
    }

    static DecodeResult of(final DecodedMove move, final int bytesUsed)
    {
        return new DecodeResult(move, bytesUsed, true, false);
    }

    static DecodeResult ofRaw(final DecodedMove move, final int bytesUsed)
    {
        return new DecodeResult(move, bytesUsed, true, false);
    }

    static DecodeResult ofStackSave()
    {
        final DecodedMove move = DecodedMove.variationStart();
        return new DecodeResult(move, 0, false, false);
    }

    static DecodeResult ofFlag(final boolean ends)
    {
        final DecodedMove move = DecodedMove.variationEnd();
        return new DecodeResult(move, 0, false, ends);
    }

    static DecodeResult ofNone()
    {
        final DecodedMove move = DecodedMove.skippedByte();
        return new DecodeResult(move, 0, false, false);
    }
}
