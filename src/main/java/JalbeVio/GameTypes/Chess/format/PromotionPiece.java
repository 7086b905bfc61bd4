package JalbeVio.GameTypes.Chess.format;

import CommonLibrary.IndexedEnum;

/// Enumeration of promotion piece types used in ChessBase move decoding.
///
/// When a pawn reaches the opposite side of the board, it can be promoted to one of these pieces.
public final class PromotionPiece extends IndexedEnum<PromotionPiece>
{
    /// No promotion occurred.
    public static final PromotionPiece NONE = new PromotionPiece(0, (char) 0);
    /// Pawn promoted to a queen.
    public static final PromotionPiece QUEEN = new PromotionPiece(1, 'Q');
    /// Pawn promoted to a rook.
    public static final PromotionPiece ROOK = new PromotionPiece(2, 'R');
    /// Pawn promoted to a bishop.
    public static final PromotionPiece BISHOP = new PromotionPiece(3, 'B');
    /// Pawn promoted to a knight.
    public static final PromotionPiece KNIGHT = new PromotionPiece(4, 'N');

    /**
     * NUL for NONE, so callers must compare with NONE before printing the symbol.
     */
    private final char symbol;

    /**
     * Ordinals 0..4 are fixed by the constants above, with NONE at 0.
     */
    private PromotionPiece(int ordinal, char symbol)
    {
        super(ordinal);
        this.symbol = symbol;
    }

    /// Returns the piece letter used in export strings, such as `Q` for queen.
    ///
    /// @return Uppercase algebraic piece symbol, or NUL for [#NONE].
    public char getSymbol()
    {
        return symbol;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
