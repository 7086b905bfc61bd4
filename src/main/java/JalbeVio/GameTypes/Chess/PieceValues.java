/*
 * Fixed material values with the pawn at 100, plus a tempo bonus that only this package can see.
 */
package JalbeVio.GameTypes.Chess;

public class PieceValues {
    public static final int PAWN_VALUE = 100;
    public static final int KNIGHT_VALUE = 320;
    public static final int BISHOP_VALUE = 330;
    public static final int ROOK_VALUE = 500;
    public static final int QUEEN_VALUE = 900;

    static final int TEMPO_BONUS = 20;
}
