package JalbeVio.GameTypes.Chess.format;

/// Represents a single decoded move from a ChessBase game's move stream.
///
/// The move stream in the `.cbg` file encodes chess moves as byte codes.
public class DecodedMove
{
    /// The kind of move (e.g., a regular move or a variation marker).
    private final MoveKind kind;
    /// The source square index (0-63), or -1 for non-regular moves.
    private final int fromSquare;
    /// The destination square index (0-63), or -1 for non-regular moves.
    private final int toSquare;
    /// The promotion piece, or NONE if no promotion occurred.
    private final PromotionPiece promotion;
    /// Whether this is a kingside castling move.
    private final boolean kingsideCastle;
    /// Whether this is a queenside castling move.
    private final boolean queensideCastle;

    /**
     * Squares are -1 for every non-regular kind, and at most one castling flag is set by the
     * factories.
     */
    private DecodedMove(MoveKind kind, int fromSquare, int toSquare, PromotionPiece promotion,
                        boolean kingsideCastle, boolean queensideCastle)
    {
        this.kind = kind;
        this.fromSquare = fromSquare;
        this.toSquare = toSquare;
        this.promotion = promotion;
        this.kingsideCastle = kingsideCastle;
        this.queensideCastle = queensideCastle;
    }

    /// Creates a regular move decoded from the ChessBase move stream.
    ///
    /// @param fromSquare Source square index in 0..63.
    /// @param toSquare Destination square index in 0..63.
    /// @return Regular non-promotion move.
    public static DecodedMove regularMove(int fromSquare, int toSquare)
    {
        return new DecodedMove(MoveKind.REGULAR_MOVE, fromSquare, toSquare, PromotionPiece.NONE, false, false);
    }

    /// Creates a regular move decoded from the ChessBase move stream with a promotion.
    ///
    /// @param fromSquare Source square index in 0..63.
    /// @param toSquare Destination square index in 0..63.
    /// @param promotion Promotion piece to apply after the move.
    /// @return Regular move with promotion.
    public static DecodedMove regularMoveWithPromotion(int fromSquare, int toSquare, PromotionPiece promotion)
    {
        return new DecodedMove(MoveKind.REGULAR_MOVE, fromSquare, toSquare, promotion, false, false);
    }

    /// Creates a kingside castling move decoded from the ChessBase move stream.
    ///
    /// @param fromSquare Source square of the king.
    /// @param toSquare Destination square of the king.
    /// @return Kingside castling move.
    public static DecodedMove kingsideCastleMove(int fromSquare, int toSquare)
    {
        // Castling keeps kind REGULAR_MOVE, so isRegularMove is true for it; read the castling
        // flags before relying on the squares.
        return new DecodedMove(MoveKind.REGULAR_MOVE, fromSquare, toSquare, PromotionPiece.NONE, true, false);
    }

    /// Creates a queenside castling move decoded from the ChessBase move stream.
    ///
    /// @param fromSquare Source square of the king.
    /// @param toSquare Destination square of the king.
    /// @return Queenside castling move.
    public static DecodedMove queensideCastleMove(int fromSquare, int toSquare)
    {
        return new DecodedMove(MoveKind.REGULAR_MOVE, fromSquare, toSquare, PromotionPiece.NONE, false, true);
    }

    /// Creates a null move decoded from the ChessBase move stream.
    public static DecodedMove nullMove()
    {
        // The -1 squares print as "??" through squareName.
        return new DecodedMove(MoveKind.NULL_MOVE, -1, -1, PromotionPiece.NONE, false, false);
    }

    /// Creates a move decoded from the ChessBase move stream that signals for the start of
    /// a variation in the move stream.
    public static DecodedMove variationStart()
    {
        return new DecodedMove(MoveKind.VARIATION_START, -1, -1, PromotionPiece.NONE, false, false);
    }

    /// Creates a move decoded from the ChessBase move stream that signals for the end of
    /// a variation in the move stream.
    public static DecodedMove variationEnd()
    {
        return new DecodedMove(MoveKind.VARIATION_END, -1, -1, PromotionPiece.NONE, false, false);
    }

    /// Creates a move decoded from the ChessBase move stream that signals a skipped byte.
    public static DecodedMove skippedByte()
    {
        return new DecodedMove(MoveKind.SKIPPED_BYTE, -1, -1, PromotionPiece.NONE, false, false);
    }

    public MoveKind getKind()
    {
        return kind;
    }

    public int getFromSquare()
    {
        return fromSquare;
    }

    public int getToSquare()
    {
        return toSquare;
    }

    public PromotionPiece getPromotion()
    {
        return promotion;
    }

    public boolean isKingsideCastle()
    {
        return kingsideCastle;
    }

    public boolean isQueensideCastle()
    {
        return queensideCastle;
    }

    public boolean isRegularMove()
    {
        return kind == MoveKind.REGULAR_MOVE;
    }

    /// Returns algebraic name for a square index (0-63).
    ///
    /// @param square Square index where 0 is a1 and index increases by file then rank.
    /// @return Coordinate string such as `e4`, or `??` when the index is invalid.
    public static String squareName(int square)
    {
        if (square < 0 || square > 63)
        {
            return "??";
        }

        // Example: square 28 has file 4 and rank 3, giving "e4". Square 0 is a1 and 63 is h8.
        int file = square & 7;
        int rank = square >> 3;
        return "" + (char) ('a' + file) + (char) ('1' + rank);
    }

    @Override
    public String toString()
    {
        // Castling prints as O-O or O-O-O whatever its squares hold.
        if (kind == MoveKind.REGULAR_MOVE)
        {
            StringBuilder stringBuilder = new StringBuilder();
            if (kingsideCastle)
            {
                stringBuilder.append("O-O");
            }
            else if (queensideCastle)
            {
                stringBuilder.append("O-O-O");
            }
            else
            {
                stringBuilder.append(squareName(fromSquare)).append("-").append(squareName(toSquare));
            }
            // Without this check the NUL symbol of NONE would be appended.
            if (promotion != PromotionPiece.NONE)
            {
                stringBuilder.append("=").append(promotion.getSymbol());
            }
            return stringBuilder.toString();
        }
        else if (kind == MoveKind.NULL_MOVE)
        {
            return "--";
        }
        else if (kind == MoveKind.VARIATION_START)
        {
            return "(";
        }
        else if (kind == MoveKind.VARIATION_END)
        {
            return ")";
        }
        else if (kind == MoveKind.SKIPPED_BYTE)
        {
            return "<skip>";
        }
        // Reached only for a kind other than the five constants.
        return "?";
    }
}
