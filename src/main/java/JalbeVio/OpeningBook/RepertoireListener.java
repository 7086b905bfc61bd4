package JalbeVio.OpeningBook;

/** Called after a line or a position has been added to the repertoire. */
@FunctionalInterface
public interface RepertoireListener {
    /**
     * For positions, moves is empty and notationPath is that position. For lines, it is the
     * notation of the line's final position.
     */
    void pushRepertoireLine(String notationPath, byte[] moves, boolean isPosition);
}
