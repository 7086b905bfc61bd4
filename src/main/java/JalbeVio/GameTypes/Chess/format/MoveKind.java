package JalbeVio.GameTypes.Chess.format;

import CommonLibrary.IndexedEnum;

/// Enumeration of move types found in the ChessBase move stream.
///
/// The move stream encodes moves, variation markers and other special entries.
/// This enum categorizes what kind of entry each decoded byte or byte pair represents.
public final class MoveKind extends IndexedEnum<MoveKind>
{
    /// A regular game move with a source square, destination square, and optional promotion.
    public static final MoveKind REGULAR_MOVE = new MoveKind(0);
    /// A null move (the side to move changes without a piece moving).
    public static final MoveKind NULL_MOVE = new MoveKind(1);
    /// Start of a variation (opening paren).
    public static final MoveKind VARIATION_START = new MoveKind(2);
    /// End of a variation.
    public static final MoveKind VARIATION_END = new MoveKind(3);
    /// A byte skipped in the move stream.
    public static final MoveKind SKIPPED_BYTE = new MoveKind(4);

    /**
     * Ordinals 0..4 are fixed by the constants above.
     */
    private MoveKind(int ordinal)
    {
        super(ordinal);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
