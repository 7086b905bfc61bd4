/*
 * Tracks where each piece stands while an encoded game is replayed. slots is indexed by
 * [row][piece code] and holds a square or NO_SQUARE, the row telling apart pieces of one kind,
 * while squareSlots maps a square back to that row. The move methods act for sideToMove and all
 * flip it before returning a DecodedMove; those that can capture first drop any opponent piece on
 * the target through clearSquare. saveState pushes a snapshot and restoreState pops the latest, so
 * a side line can be played and the earlier position brought back.
 */
package JalbeVio.GameTypes.Chess.format;

import java.util.ArrayDeque;
import java.util.Deque;

public class BoardState
{

    /**
     * Up to ten pieces of one kind per side; pawns use rows 0 to 7, one per starting file.
     */
    public static final int ROWS = 10;
    /**
     * Piece codes run 0 to 14; columns 0, 7 and 8 never hold a piece.
     */
    public static final int COLUMNS = 15;
    /**
     * findSlotOfSquare returns this code when no piece stands on the square.
     */
    public static final int UNUSED_SLOT = 0;
    public static final int WHITE_KING_SLOT = 1;
    public static final int WHITE_QUEEN_SLOT = 2;
    public static final int WHITE_KNIGHT_SLOT = 3;
    public static final int WHITE_BISHOP_SLOT = 4;
    public static final int WHITE_ROOK_SLOT = 5;
    public static final int WHITE_PAWN_SLOT = 6;
    /**
     * Each black code is its white code plus 8, which moveAndPromote relies on to map a promotion
     * code to the right colour.
     */
    public static final int BLACK_KING_SLOT = 9;
    public static final int BLACK_QUEEN_SLOT = 10;
    public static final int BLACK_KNIGHT_SLOT = 11;
    public static final int BLACK_BISHOP_SLOT = 12;
    public static final int BLACK_ROOK_SLOT = 13;
    public static final int BLACK_PAWN_SLOT = 14;
    public static final int WHITE_SIDE = 0;
    public static final int BLACK_SIDE = 1;
    /**
     * Marks an empty slot; every slot starts with it on reset.
     */
    public static final int NO_SQUARE = -1;
    /**
     * Indexed by piece code: 2 and 10 give QUEEN, 3 and 11 KNIGHT, 4 and 12 BISHOP, 5 and 13 ROOK,
     * the rest NONE.
     */
    private static final PromotionPiece[] PIECE_KINDS = new PromotionPiece[] {
            PromotionPiece.NONE,
            PromotionPiece.NONE,
            PromotionPiece.QUEEN,
            PromotionPiece.KNIGHT,
            PromotionPiece.BISHOP,
            PromotionPiece.ROOK,
            PromotionPiece.NONE,
            PromotionPiece.NONE,
            PromotionPiece.NONE,
            PromotionPiece.NONE,
            PromotionPiece.QUEEN,
            PromotionPiece.KNIGHT,
            PromotionPiece.BISHOP,
            PromotionPiece.ROOK,
            PromotionPiece.NONE};


    /**
     * Squares count from a1 = 0 along the rank, so h1 = 7 and a8 = 56; e.g. e1 is file 4, rank 0,
     * giving 4.
     */
    public static int squareIndex(final int file, final int rank)
    {
        return rank * 8 + file;
    }

    /**
     * Expects a lowercase file letter then a rank digit and does no checking; e.g. "g8" gives file
     * 6, rank 7, so 62.
     */
    public static int parseSquare(final String algebraic)
    {
        return squareIndex(algebraic.charAt(0) - 'a', algebraic.charAt(1) - '1');
    }

    /**
     * Low three bits of a square 0 to 63; e.g. 62 gives file 6.
     */
    public static int fileOf(final int square)
    {
        return square & 7;
    }

    /**
     * Remaining high bits; e.g. 62 >> 3 gives rank 7.
     */
    public static int rankOf(final int square)
    {
        return square >> 3;
    }


    /**
     * slots[row][code] is the square of that piece or NO_SQUARE; for pawns the row is the starting
     * file.
     */
    private final int[][] slots = new int[ROWS][COLUMNS];
    /**
     * Entries are written only when a piece arrives, so only occupied squares hold a current row;
     * a vacated square keeps its old value.
     */
    private final int[] squareSlots = new int[64];
    private int sideToMove;
    /**
     * Used as a stack through push and poll, so the last saved position is restored first.
     */
    private final Deque<BoardSnapshot> history = new ArrayDeque<>();

    public BoardState()
    {
        reset();
    }

    public void reset()
    {
        // Clear everything, then place the pieces on their starting squares.
        for (int row = 0; row < ROWS; row++)
        {
            for (int col = 0; col < COLUMNS; col++)
            {
                // Every slot is emptied before the start position is placed, so pieces captured in
                // an earlier game do not linger.
                slots[row][col] = NO_SQUARE;
            }
        }
        for (int sq = 0; sq < 64; sq++)
        {
            squareSlots[sq] = UNUSED_SLOT;
        }

        // Of two pieces of one kind, the one on the a to e side takes row 0 and the one on the f
        // to h side row 1; the squareSlots entries below mirror this.
        slots[0][WHITE_KING_SLOT] = parseSquare("e1");
        slots[0][WHITE_QUEEN_SLOT] = parseSquare("d1");
        slots[0][WHITE_ROOK_SLOT] = parseSquare("a1");
        slots[1][WHITE_ROOK_SLOT] = parseSquare("h1");
        slots[0][WHITE_BISHOP_SLOT] = parseSquare("c1");
        slots[1][WHITE_BISHOP_SLOT] = parseSquare("f1");
        slots[0][WHITE_KNIGHT_SLOT] = parseSquare("b1");
        slots[1][WHITE_KNIGHT_SLOT] = parseSquare("g1");
        slots[0][BLACK_KING_SLOT] = parseSquare("e8");
        slots[0][BLACK_QUEEN_SLOT] = parseSquare("d8");
        slots[0][BLACK_ROOK_SLOT] = parseSquare("a8");
        slots[1][BLACK_ROOK_SLOT] = parseSquare("h8");
        slots[0][BLACK_BISHOP_SLOT] = parseSquare("c8");
        slots[1][BLACK_BISHOP_SLOT] = parseSquare("f8");
        slots[0][BLACK_KNIGHT_SLOT] = parseSquare("b8");
        slots[1][BLACK_KNIGHT_SLOT] = parseSquare("g8");

        for (int file = 0; file < 8; file++)
        {
            // Pawn row equals its file, e.g. the a2 pawn is row 0 and the h7 pawn row 7; the
            // decoder addresses pawns by this number.
            slots[file][WHITE_PAWN_SLOT] = squareIndex(file, 1);
            slots[file][BLACK_PAWN_SLOT] = squareIndex(file, 6);
        }

        squareSlots[parseSquare("a1")] = 0;
        squareSlots[parseSquare("b1")] = 0;
        squareSlots[parseSquare("c1")] = 0;
        squareSlots[parseSquare("d1")] = 0;
        squareSlots[parseSquare("e1")] = 0;
        squareSlots[parseSquare("f1")] = 1;
        squareSlots[parseSquare("g1")] = 1;
        squareSlots[parseSquare("h1")] = 1;
        for (int file = 0; file < 8; file++)
        {
            squareSlots[squareIndex(file, 1)] = file;
            squareSlots[squareIndex(file, 6)] = file;
        }
        squareSlots[parseSquare("a8")] = 0;
        squareSlots[parseSquare("b8")] = 0;
        squareSlots[parseSquare("c8")] = 0;
        squareSlots[parseSquare("d8")] = 0;
        squareSlots[parseSquare("e8")] = 0;
        squareSlots[parseSquare("f8")] = 1;
        squareSlots[parseSquare("g8")] = 1;
        squareSlots[parseSquare("h8")] = 1;

        sideToMove = WHITE_SIDE;
        // A reset also drops any saved side-line positions.
        history.clear();
    }

    public int getSideToMove()
    {
        return sideToMove;
    }

    /**
     * Returns NO_SQUARE for an empty slot; row must be below ROWS and col below COLUMNS.
     */
    public int getSquareAt(final int row, final int col)
    {
        return slots[row][col];
    }

    /**
     * Scans codes in order, white before black, and returns the code of the first slot holding
     * square; the row is not returned.
     */
    public int findSlotOfSquare(final int square)
    {
        for (int col = WHITE_KING_SLOT; col < COLUMNS; col++)
        {
            // Codes 7 and 8 lie between the colours and never hold a piece.
            if (col == 7 || col == 8)
            {
                continue;
            }
            for (int row = 0; row < ROWS; row++)
            {
                if (slots[row][col] == square)
                {
                    return col;
                }
            }
        }
        return UNUSED_SLOT;
    }

    public void saveState()
    {
        // The snapshot clones the arrays, so moves made afterwards do not alter it.
        history.push(new BoardSnapshot(slots, squareSlots, sideToMove));
    }

    public void restoreState()
    {
        // Pops the newest snapshot; with an empty history nothing changes.
        final BoardSnapshot snapshot = history.poll();
        if (snapshot == null)
        {
            return;
        }
        for (int row = 0; row < ROWS; row++)
        {
            // Copies back into the existing arrays instead of replacing them, so the tables keep
            // their identity.
            System.arraycopy(snapshot.slotsCopy[row], 0, slots[row], 0, COLUMNS);
        }
        System.arraycopy(snapshot.squaresCopy, 0, squareSlots, 0, 64);
        sideToMove = snapshot.side;
    }

    public int historySize()
    {
        return history.size();
    }

    public DecodedMove moveKing(final int offset)
    {
        // The king always lives in row 0.
        return moveSlot(WHITE_KING_SLOT, BLACK_KING_SLOT, 0, offset, true);
    }

    public DecodedMove moveQueen(final int slotRow, final int offset)
    {
        return moveSlot(WHITE_QUEEN_SLOT, BLACK_QUEEN_SLOT, slotRow, offset, true);
    }

    public DecodedMove moveRook(final int slotRow, final int offset)
    {
        return moveSlot(WHITE_ROOK_SLOT, BLACK_ROOK_SLOT, slotRow, offset, true);
    }

    public DecodedMove moveBishop(final int slotRow, final int offset)
    {
        return moveSlot(WHITE_BISHOP_SLOT, BLACK_BISHOP_SLOT, slotRow, offset, true);
    }

    public DecodedMove moveKnight(final int slotRow, final int offset)
    {
        // Knight offsets go in without the file wrap adjustment; the decoder passes signed knight
        // offsets.
        return moveSlot(WHITE_KNIGHT_SLOT, BLACK_KNIGHT_SLOT, slotRow, offset, false);
    }

    public DecodedMove advancePawn(final int slotRow)
    {
        // One rank forward: +8 for white, -8 for black. No clearSquare call, so a push never
        // removes a piece.
        return pawnMove(slotRow, sideToMove == WHITE_SIDE ? 8 : -8);
    }

    public DecodedMove advancePawnTwo(final int slotRow)
    {
        // Two ranks forward: +16 for white, -16 for black.
        return pawnMove(slotRow, sideToMove == WHITE_SIDE ? 16 : -16);
    }

    public DecodedMove pawnCaptureLeft(final int slotRow)
    {
        // White adds 9 and black subtracts 9; e.g. a white pawn on e2 (12) lands on 21, f3.
        return pawnCapture(slotRow, sideToMove == WHITE_SIDE ? 9 : -9);
    }

    public DecodedMove pawnCaptureRight(final int slotRow)
    {
        // White adds 7 and black subtracts 7; e.g. a white pawn on e2 (12) lands on 19, d3.
        return pawnCapture(slotRow, sideToMove == WHITE_SIDE ? 7 : -7);
    }

    /**
     * direction is +2 for the h-file side and -2 for the a-file side; e.g. a white king on e1 (4)
     * with +2 goes to g1 (6) and the h1 rook (7) to f1 (5).
     */
    public DecodedMove castle(final int direction)
    {
        final int kingSlot = sideToMove == WHITE_SIDE ? WHITE_KING_SLOT : BLACK_KING_SLOT;
        final int rookSlotBase = sideToMove == WHITE_SIDE ? WHITE_ROOK_SLOT : BLACK_ROOK_SLOT;
        final int fromKing = slots[0][kingSlot];
        final int toKing = fromKing + direction;
        final boolean kingSide = direction > 0;
        final int rank = rankOf(fromKing);
        final int rookFrom = kingSide ? squareIndex(7, rank) : squareIndex(0, rank);
        final int rookTo = kingSide ? squareIndex(5, rank) : squareIndex(3, rank);
        // The rook is found by its corner square because either rook row may hold it; if none is
        // there, only the king moves.
        for (int r = 0; r < ROWS; r++)
        {
            if (slots[r][rookSlotBase] == rookFrom)
            {
                slots[r][rookSlotBase] = rookTo;
                squareSlots[rookTo] = r;
                break;
            }
        }
        slots[0][kingSlot] = toKing;
        squareSlots[toKing] = 0;
        sideToMove = sideToMove == WHITE_SIDE ? BLACK_SIDE : WHITE_SIDE;
        return kingSide ? DecodedMove.kingsideCastleMove(fromKing, toKing) : DecodedMove.queensideCastleMove(fromKing, toKing);
    }

    /**
     * Moves whatever piece stands on from and captures on to. A pawn leaves its row and takes the
     * first free row of the promoted kind. If from is empty, nothing moves but the turn
     * still passes.
     */
    public DecodedMove moveAndPromote(final int from, final int to, final int promotionIndex)
    {
        // The code may belong to either colour, since findSlotOfSquare searches both.
        final int slot = findSlotOfSquare(from);
        for (int row = 0; row < ROWS; row++)
        {
            if (slots[row][slot] == from)
            {
                // The opponent piece on to is removed before to is claimed, so the two tables
                // never name two pieces there.
                clearSquare(to);
                slots[row][slot] = to;
                squareSlots[to] = row;
                break;
            }
        }
        if (slot == WHITE_PAWN_SLOT || slot == BLACK_PAWN_SLOT)
        {
            // Promotion codes are white slot codes; black's lie 8 columns on, as the pawn slots do.
            final int promotedSlot = promotionIndex + slot - WHITE_PAWN_SLOT;
            // squareSlots[to] now holds the pawn's row, so this empties that pawn slot; pawn rows
            // are not compacted.
            removeSlotAt(slot, squareSlots[to]);
            int row = 0;
            // Takes the first empty row of the promoted kind; e.g. with the original queen still
            // in row 0, a new white queen goes to row 1.
            while (slots[row][promotedSlot] != NO_SQUARE)
            {
                row++;
            }
            slots[row][promotedSlot] = to;
            squareSlots[to] = row;
        }
        sideToMove = sideToMove == WHITE_SIDE ? BLACK_SIDE : WHITE_SIDE;
        // Codes outside 2 to 5 and 10 to 13 map to NONE, and then a plain regularMove is returned.
        final PromotionPiece promotion = kindOfPiece(promotionIndex);
        return promotion == PromotionPiece.NONE ? DecodedMove.regularMove(from, to) : DecodedMove.regularMoveWithPromotion(from, to, promotion);
    }

    public DecodedMove passTurn()
    {
        // No piece moves; only the turn passes.
        sideToMove = sideToMove == WHITE_SIDE ? BLACK_SIDE : WHITE_SIDE;
        return DecodedMove.nullMove();
    }

    /**
     * Offsets from the decoder are built from file and rank steps of 0 to 7, read modulo 8. If the
     * file step would pass the h-file, 8 is taken off so the move stays on its rank, e.g. a king
     * on e1 (4) with offset 7: 4 + 7 = 11 > 7, so delta is -1 and the king lands on d1 (3).
     */
    private DecodedMove moveSlot(final int whiteSlot, final int blackSlot, final int slotRow, final int offset, final boolean wrapCheck)
    {
        final int slot = sideToMove == WHITE_SIDE ? whiteSlot : blackSlot;
        final int from = slots[slotRow][slot];
        int delta = offset;
        if (wrapCheck && fileOf(from) + (delta & 7) > 7)
        {
            delta -= 8;
        }
        // Masking with 63 wraps the rank, e.g. a rook on a1 (0) with offset 56 reaches a8 (56).
        final int to = (from + delta) & 63;
        clearSquare(to);
        slots[slotRow][slot] = to;
        squareSlots[to] = slotRow;
        sideToMove = sideToMove == WHITE_SIDE ? BLACK_SIDE : WHITE_SIDE;
        return DecodedMove.regularMove(from, to);
    }

    /**
     * Pushes skip clearSquare, as a pawn moving straight ahead captures nothing.
     */
    private DecodedMove pawnMove(final int slotRow, final int delta)
    {
        final int pawnSlot = sideToMove == WHITE_SIDE ? WHITE_PAWN_SLOT : BLACK_PAWN_SLOT;
        final int from = slots[slotRow][pawnSlot];
        // Masking keeps the target within 0 to 63.
        final int to = (from + delta) & 63;
        slots[slotRow][pawnSlot] = to;
        squareSlots[to] = slotRow;
        sideToMove = sideToMove == WHITE_SIDE ? BLACK_SIDE : WHITE_SIDE;
        return DecodedMove.regularMove(from, to);
    }

    private DecodedMove pawnCapture(final int slotRow, final int delta)
    {
        final int pawnSlot = sideToMove == WHITE_SIDE ? WHITE_PAWN_SLOT : BLACK_PAWN_SLOT;
        final int from = slots[slotRow][pawnSlot];
        final int to = (from + delta) & 63;
        clearSquare(to);
        slots[slotRow][pawnSlot] = to;
        squareSlots[to] = slotRow;
        sideToMove = sideToMove == WHITE_SIDE ? BLACK_SIDE : WHITE_SIDE;
        return DecodedMove.regularMove(from, to);
    }

    /**
     * The opponent is the side not to move; callers run this before flipping sideToMove. Only the
     * opponent's codes are scanned, the first match is removed, and an empty square leaves the
     * board unchanged.
     */
    private void clearSquare(final int square)
    {
        final int opponentSide = sideToMove == WHITE_SIDE ? BLACK_SIDE : WHITE_SIDE;
        final int firstSlot = opponentSide == WHITE_SIDE ? WHITE_KING_SLOT : BLACK_KING_SLOT;
        final int lastSlot = opponentSide == WHITE_SIDE ? WHITE_PAWN_SLOT : BLACK_PAWN_SLOT;
        for (int slot = firstSlot; slot <= lastSlot; slot++)
        {
            if (slot == 7 || slot == 8)
            {
                continue;
            }
            for (int row = 0; row < ROWS; row++)
            {
                if (slots[row][slot] == square)
                {
                    removeSlotAt(slot, row);
                    return;
                }
            }
        }
    }

    /**
     * Pawn rows stay fixed because the row names the starting file. Other kinds are compacted so
     * the pieces left keep the lowest rows, which the decoder's opcodes address; e.g. rooks in
     * rows 0, 1 and 2 with row 0 removed become rows 0 and 1, squareSlots updated.
     */
    private void removeSlotAt(final int slot, final int row)
    {
        slots[row][slot] = NO_SQUARE;
        if (slot == WHITE_PAWN_SLOT || slot == BLACK_PAWN_SLOT)
        {
            return;
        }
        for (int r = row; r < ROWS - 1; r++)
        {
            final int next = slots[r + 1][slot];
            // Rows past the first empty one are empty too, since compaction keeps them packed.
            if (next == NO_SQUARE)
            {
                return;
            }
            slots[r][slot] = next;
            slots[r + 1][slot] = NO_SQUARE;
            squareSlots[next] = r;
        }
    }

    private static PromotionPiece kindOfPiece(final int index)
    {
        // Any index outside the table counts as NONE, so no index can throw here.
        return index >= 0 && index < PIECE_KINDS.length ? PIECE_KINDS[index] : PromotionPiece.NONE;
    }
}
