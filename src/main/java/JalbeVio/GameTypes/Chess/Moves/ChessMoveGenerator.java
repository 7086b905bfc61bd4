package JalbeVio.GameTypes.Chess.Moves;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import CommonLibrary.Exceptions.CommonException;

/**
 * Resumable generator of legal moves for the side to move. All progress lives in fields, so each
 * call continues exactly where the previous one stopped. The order is queens, king, knights,
 * rooks, bishops, pawns. The same ChessMove instance is returned every time and overwritten on the
 * next call, so callers must read or copy it before asking for another.
 */
public class ChessMoveGenerator extends MoveGenerator
{
    /**
     * Shared result object: squares holds the from and to bits, flags holds the packed move
     * details built by the piece helpers.
     */
    protected ChessMove move = new ChessMove(-1L, 0);
    /**
     * Working board filled by begin through copyFrom; all move tests below query this object, not
     * the caller's position.
     */
    protected BitboardPosition board = new BitboardPosition(true);

    /**
     * Popped one bit at a time with lowestOneBit, so pieces of one type are visited from the
     * lowest square index upward.
     */
    long remaining; // remaining from-square choices for current piece type
    /**
     * fromSquare == 0 tells generateNext to pop the next piece. For sliding pieces toSquare is the
     * ray cursor: it is reset to fromSquare at the end of every ray, so a nonzero toSquare
     * together with empty targets means that piece is finished.
     */
    long fromSquare, toSquare; // current from and to square choice
    /**
     * For pawns, knights and the king, targets is a set of destination squares. For bishops, rooks
     * and queens it is a set of direction bits (bit 0 to bit 7), not squares.
     */
    long targets, friendly, occupied, opponents;
    PieceType pieceType, promotion; // remember last piece type and promotion choice

    boolean queenSideCastled, kingSideCastled; // true once tried or when the right is missing

    /**
     * enPassantSquare is decoded per pawn from the low 6 bits of castlingState. enPassantCapture
     * is the square of the pawn removed by an en passant capture.
     */
    long enPassantCapture, enPassantSquare;
    /**
     * Mask applied only to the pawn set in advancePieceType; -1L keeps every pawn.
     */
    long restriction;
    
    private static final long
        blackKingsideCastleSquares = 6L<<56,
        blackQueensideCastleSquares = 0x70L<<56,
        whiteKingsideCastleSquares = 6L,
        whiteQueensideCastleSquares = 0x70L;

    /**
     * Checks for any legal move with no pawn restriction. The position must be a BitboardPosition;
     * any other type fails the cast with ClassCastException.
     */
    @Override
    public boolean start(GamePosition position)
    {
        return begin((BitboardPosition) position, -1L);
    }
    
    /**
     * Returns true when at least one legal move exists, and leaves the generator rewound so the
     * first next() returns that first move again. isValid is only checked when assertions are
     * enabled.
     */
    public boolean begin(BitboardPosition position, long restriction)
    {
        assert position.isValid();
        board.copyFrom(position);
        this.restriction = restriction;
        occupied = board.blackPieces | board.whitePieces;

        pieceType = PieceType.Queen;

        // Without a king of the side to move it returns false before prepare runs, so the
        // iteration fields keep whatever state they held before.
        if (board.blackToMove)
        {
            if (position.blackKings == 0)
                return false;
            
            friendly = board.blackPieces;
            opponents = board.whitePieces;
        }
        else
        {
            if (position.whiteKings == 0)
                return false;
            
            friendly = board.whitePieces;
            opponents = board.blackPieces;
        }

        // generateNext consumes the iteration state, so the first probe is followed by a second
        // prepare to rewind. The work for the first legal move is therefore done twice.
        prepare(restriction);
        boolean found = next() != null;
        prepare(restriction);

        return found;
    }

    /**
     * Resets the iteration to the first queen of the side to move. A castling flag set to true
     * here means kingMoves never offers that castling.
     */
    private void prepare(long restriction)
    {
        fromSquare = 0;
        toSquare = 0;
        targets = 0;
        pieceType = PieceType.Queen;

        if (board.blackToMove)
        {
            remaining = board.blackQueens;

            kingSideCastled = !board.hasWhiteQueensideRight();
            queenSideCastled = !board.hasWhiteKingsideRight();
        }
        else
        {
            remaining = board.whiteQueens;
            kingSideCastled = !board.hasBlackKingsideRight();
            queenSideCastled = !board.hasBlackQueensideRight();
        }
    }
    
    /**
     * Returns the shared move, or null once every piece type is exhausted. A helper returning
     * false means either "this piece is done" (fromSquare cleared) or "this candidate was
     * illegal". In both cases the loop simply calls again.
     */
    @Override
    public ChessMove next()
    {
        for (;;)
        {
            if (fromSquare == 0)
            {
                // advancePieceType returns false only after the pawns, which ends generation.
                if (remaining == 0 && !advancePieceType())
                    return null;
                // Example: remaining 0b10100 gives fromSquare 0b00100 and leaves remaining
                // 0b10000.
                fromSquare = Long.lowestOneBit(remaining);
                remaining ^= fromSquare;
            }
            
            boolean found;
            if (pieceType == PieceType.Pawn)
                found = pawnMoves();
            else if (pieceType == PieceType.Bishop)
                found = bishopMoves();
            else if (pieceType == PieceType.Queen)
                found = queenMoves();
            else if (pieceType == PieceType.Rook)
                found = rookMoves();
            else if (pieceType == PieceType.Knight)
                found = knightMoves();
            else if (pieceType == PieceType.King)
                found = kingMoves();
            else
                throw new CommonException("illegal piece type: " + pieceType);

            if (found)
                break;
        }
        
        return move;
    }
    
    /**
     * Square bit n sits on rank n/8. White moves toward higher bits (<< 8), black toward lower
     * bits (>>> 8). targets is built once per pawn, and then one destination is emitted per call.
     */
    protected boolean pawnMoves()
    {
        if (targets == 0)
        {
            // A double step needs both squares ahead to be empty: shifting occupied by one rank
            // masks the far square whenever the near one is taken. Example: a white pawn on bit 8
            // pushes to bit 16, and reaches bit 24 only if bits 16 and 24 are both clear.
            targets = board.blackToMove ?
                    ((fromSquare >>> 8) & ~occupied) |
                    ((((fromSquare & BitboardMasks.rank7RowMask) >>> 16) & ~(occupied | (occupied >>> 8)))) : 
                    ((fromSquare << 8) & ~occupied) |
                    ((((fromSquare & BitboardMasks.rank2RowMask) << 16) & ~(occupied | (occupied << 8))));
                    
            // Clearing file H before the diagonal shift stops the capture from wrapping onto file
            // A of the next rank.
            targets |= (board.blackToMove ?
                    ((fromSquare & ~BitboardMasks.fileHMask) >>> 7) :
                    ((fromSquare & ~BitboardMasks.fileHMask) << 9)) & opponents;
            // The same wrap guard on the file A side.
            targets |= (board.blackToMove ?
                    ((fromSquare & ~BitboardMasks.fileAMask) >>> 9) :
                    ((fromSquare & ~BitboardMasks.fileAMask) << 7)) & opponents;
            
            // The low 6 bits store the en passant square index plus one, with 0 meaning none.
            // Example: 0x15 becomes 1L << 20.
            enPassantSquare = board.castlingState & 0x3f;
            if (enPassantSquare != 0)
            {
                enPassantSquare = 1L << (enPassantSquare - 1L);
                // The pawn to remove must stand beside the mover on its rank and directly behind
                // the en passant square as seen from the mover.
                enPassantCapture = opponents & (((fromSquare & ~BitboardMasks.fileHMask) << 1) | ((fromSquare & ~BitboardMasks.fileAMask) >> 1));
                enPassantCapture &= board.blackToMove ?
                        (enPassantSquare << 8) : (enPassantSquare >>> 8);
                if (enPassantCapture != 0)
                {
                    targets |= enPassantSquare;
                }
            }
            
            // Restarted for every pawn. Each promotion-rank target then steps through the ids
            // after Any until it reaches Pawn, so PieceType ids must keep that order.
            promotion = PieceType.Any;
            if (targets == 0)
            {
                fromSquare = 0;
                return false;
            }
        }
        
        // The lowest target is taken first. On a promotion rank the target stays in the set until
        // every promotion id has been tried, so the same toSquare comes back on several calls.
        toSquare = Long.lowestOneBit(targets);
        move.squares = fromSquare | toSquare;
        // True only for a two-rank step, where the from bit shifted by 16 equals the to bit. It is
        // stored at bit 12.
        boolean doubleStep = (fromSquare >>> 16) == toSquare || (fromSquare << 16) == toSquare;
        if ((toSquare & (BitboardMasks.rank8Mask | BitboardMasks.rank1Mask)) != 0) // there is a promotion
        {
            promotion = PieceType.fromId(promotion.getId() + 1);

            // After the last promotion id the target is dropped and false is returned, so no move
            // is emitted with Pawn as the promotion.
            if (promotion == PieceType.Pawn) // no more promotions
            {
                promotion = PieceType.Any;
                targets ^= toSquare;
                
                if (targets == 0)
                    fromSquare = 0;
                return false; // out of promotions
            }
            
            // otherwise we have a mew promotion
            // to-square not changed
        }
        else  // no promotion
        {
            targets ^= toSquare;
            if (targets == 0)
                fromSquare = 0;
        }

        boolean quiet = (toSquare & opponents) == 0;
        // Flag layout used throughout: bits 0-2 moving type, 3-5 captured type, 6-8 promotion, 9
        // en passant, 10 and 11 castling, 12 double step, 13 and 14 castling rights, 15-20 the en
        // passant field. Piece ids must fit in 3 bits or these fields overlap.
        move.flags = PieceType.Pawn.getId();
        move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
        move.flags |= enPassantSquare == toSquare ? PieceType.Pawn.getId() << 3 : 0; // capture piece type
        move.flags |= enPassantSquare == toSquare ? 512 : 0; // en passant flag
        move.flags |= promotion.getId() << 6; // promotion piece type
        move.flags |= (doubleStep ? 1 : 0) << 12; // double step flag
        move.flags |= (board.castlingState  & 0x3f) << 15; // current en passant rights
        move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
        // An en passant move carries three bits in squares: from, to, and the captured pawn.
        move.squares |= (enPassantSquare == toSquare) ? enPassantCapture : 0;
        
        // A false result leaves this candidate unreported, and generateNext calls again for the
        // next target.
        return enPassantSquare == toSquare ?
            !board.isKingAttackedAfterSwap(move.squares) : !board.leavesKingInCheck(move.squares);
    }

    /**
     * When the king's destinations run out (source == -1), castling is tried: kingside first, then
     * queenside, each at most once per begin.
     */
    protected boolean kingMoves()
    {
        if (targets == 0)
        {
            int source = nextSourceIndex();
            
            if (source == -1)
            {
                // castling moves
                if (!kingSideCastled && (board.castlingState & 0x500) != 0
                        && (board.blackToMove ? 
                                (0x7000000000000000L & occupied) == 0 :
                                (0x70L & occupied) == 0))
                {
                    // -1L keeps fromSquare nonzero, so generateNext re-enters kingMoves instead of
                    // popping a new piece. The castled flag prevents offering the same castling
                    // again.
                    fromSquare = -1L;
                    kingSideCastled = true;
                    // The squares word for castling is 0x28, i.e. bits 3 and 5, or the same
                    // pattern shifted into the top rank for black.
                    move.squares =
                            board.blackToMove ? 
                                    0x2800000000000000L :
                                    0x28L;
                    move.flags = 1 << 10;
                    move.flags |= castleRightsFlags(); // the mover's rights, cleared by castling
                    move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights

                    return board.isCastlingSafe(true);
                }
                else
                {
                    // Queenside castling needs bits 1 and 2 empty, or bits 57 and 58 for black.
                    // Its squares word is 10L, i.e. bits 1 and 3.
                    if (!queenSideCastled && (board.castlingState & 0x280) != 0
                            && (board.blackToMove ?
                                    (0x600000000000000L & occupied) == 0 :
                                        (6L & occupied) == 0))
                    {
                        fromSquare = -1L;
                        queenSideCastled = true;
                        move.squares =
                                board.blackToMove ?
                                    0x0A00000000000000L :
                                    10L;
                        move.flags = 1 << 11;

                        move.flags |= castleRightsFlags(); // the mover's rights, cleared by castling
                        move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights

                        return board.isCastlingSafe(false);
                    }
                    else
                        return false;
                }
            }
            
            // Destinations occupied by friendly pieces are removed. An empty result ends this
            // piece.
            targets = BitboardMasks.kingMoveTable[source] & ~friendly;
            if (targets == 0)
            {
                fromSquare = 0;
                return false;
            }
        }
        
        toSquare = Long.lowestOneBit(targets);
        targets ^= toSquare;
        
        boolean quiet = (toSquare & opponents) == 0;
        move.squares = fromSquare | toSquare;
        move.flags = PieceType.King.getId();
        move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
        move.flags |= castleRightsFlags();
        move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
        move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);

        // The king's safety on the destination decides whether the move is reported.
        return board.isKingSafeAt(move.squares);
    }
    
    /**
     * One destination per call. nextPieceIndex moves to the next knight once the previous one has
     * emitted its last target.
     */
    protected boolean knightMoves()
    {
        if (targets == 0)
        {
            int index = nextPieceIndex();
            // nextPieceIndex has already cleared fromSquare, so generateNext advances to the next
            // piece type.
            if (index == -1)
                return false;

            targets = BitboardMasks.knightMoveTable[index] & ~friendly;
            if (targets == 0)
            {
                fromSquare = 0;
                return false;
            }
        }
        
        toSquare = Long.lowestOneBit(targets);
        targets ^= toSquare;

        boolean quiet = (toSquare & opponents) == 0;
        move.squares = fromSquare | toSquare;
        move.flags = PieceType.Knight.getId();
        move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
        move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
        move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);

        return !board.leavesKingInCheck(move.squares);
    }
    
    /**
     * Emits one legal bishop move per call. The targets bits mark the directions still open for
     * this piece, and toSquare walks the current ray.
     */
    protected boolean bishopMoves()
    {
        if (targets == 0)
        {
            // Reached on the call after all directions were exhausted: toSquare is still
            // fromSquare, so the piece is finished here. A fresh piece arrives with toSquare == 0.
            if (toSquare != 0)
            {
                toSquare = 0;
                fromSquare = 0;
                return false;
            }

            // A direction is dropped when the piece already lies on that edge, because a 9 or 7
            // bit shift would wrap to the far side. Example: bit 7 << 9 is bit 16, the first
            // square of the rank after next.
            targets |= (fromSquare & BitboardMasks.rank8FileHMask) == 0 ? 1L << 0 : 0L; // rank 8 file H
            targets |= (fromSquare & BitboardMasks.rank8FileAMask) == 0 ? 1L << 1 : 0L; // rank 8 file A
            targets |= (fromSquare & BitboardMasks.rank1FileHMask) == 0 ? 1L << 2 : 0L; // rank 1 file H
            targets |= (fromSquare & BitboardMasks.rank1FileAMask) == 0 ? 1L << 3 : 0L; // rank 1 file A

            toSquare = fromSquare; // use as an iterator

            if (targets == 0)
            {
                fromSquare = 0;
                return false;
            }
        }
     
        while ((targets & (1L << 0)) == (1L << 0)) // has moves towards rank 8 file H
        {
            toSquare <<= 9;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Bishop.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            // A move onto a friendly square is built but never reported, and the ray ends there.
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.rank8FileHMask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 0); // no more choices on this direction
                }
                
                // This test has to come after the edge test. Once toSquare has been reset to
                // fromSquare it can never hit opponents, so the direction bit is not toggled a
                // second time.
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 0); // no more choices on this direction
                }
                
                // The ray is closed before returning, and move.squares already holds the
                // destination, so the next call resumes with the next direction. An illegal move
                // keeps stepping along the ray, because a farther square may still be legal.
                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 0); // no more choices on this direction
            }
        }

        // repeat for each direction
        while ((targets & (1L << 1)) == (1L << 1)) // has moves towards rank 8 file A
        {
            toSquare <<= 7;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Bishop.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.rank8FileAMask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 1); // no more choices on this direction
                }
                
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 1); // no more choices on this direction
                }
                
                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 1); // no more choices on this direction
            }
        }

        // repeat for each direction
        while ((targets & (1L << 2)) == (1L << 2)) // has moves towards rank 1 file H
        {
            toSquare >>>= 7;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Bishop.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.rank1FileHMask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 2); // no more choices on this direction
                }
                
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 2); // no more choices on this direction
                }
                
                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 2); // no more choices on this direction
            }
        }

        // repeat for each direction
        while ((targets & (1L << 3)) == (1L << 3)) // has moves towards rank 1 file A
        {
            toSquare >>>= 9;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Bishop.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.rank1FileAMask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 3); // no more choices on this direction
                }
                
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 3); // no more choices on this direction
                }
                
                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 3); // no more choices on this direction
            }
        }
        
        // With every direction bit cleared, toSquare is left equal to fromSquare, so the next call
        // takes the exit at the top.
        return false;
    }
    
    /**
     * Same scheme as bishopMoves, but with the four straight directions: ±1 along a rank and ±8
     * across ranks.
     */
    protected boolean rookMoves()
    {
        if (targets == 0)
        {
            if (toSquare != 0)
            {
                toSquare = 0;
                fromSquare = 0;
                return false;
            }

            // Edge masks keep the ±1 steps from wrapping between ranks and the ±8 steps from
            // running off the board.
            targets |= (fromSquare & BitboardMasks.fileHMask) == 0 ? 1L << 0 : 0L; // file H
            targets |= (fromSquare & BitboardMasks.fileAMask) == 0 ? 1L << 1 : 0L; // file A
            targets |= (fromSquare & BitboardMasks.rank8Mask) == 0 ? 1L << 2 : 0L; // rank 8
            targets |= (fromSquare & BitboardMasks.rank1Mask) == 0 ? 1L << 3 : 0L; // rank 1

            toSquare = fromSquare; // use as an iterator
            
            if (targets == 0)
            {
                fromSquare = 0;
                return false;
            }
        }
        
        // Computed once per call, since a rook's castling-right bits depend only on its starting
        // square.
        int flags = rookMoveFlags(); // cache in case of multiple moves
        while ((targets & (1L << 0)) == (1L << 0)) // has moves to file H
        {
            toSquare <<= 1;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            
            move.flags = PieceType.Rook.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= flags; // castling flags
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.fileHMask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 0); // no more choices on this direction
                }
                
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 0); // no more choices on this direction
                }
                
                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 0); // no more choices on this direction
            }
        }

        // repeat for each direction
        while ((targets & (1L << 1)) == (1L << 1)) // has moves towards file A
        {
            toSquare >>>= 1;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            
            move.flags = PieceType.Rook.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |=  flags; // castling flags
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.fileAMask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 1); // no more choices on this direction
                }
                
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 1); // no more choices on this direction
                }

                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 1); // no more choices on this direction
            }
        }

        // repeat for each direction
        while ((targets & (1L << 2)) == (1L << 2)) // has moves towards rank 8
        {
            toSquare <<= 8;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            
            move.flags = PieceType.Rook.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= flags; // castling flags
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.rank8Mask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 2); // no more choices on this direction
                }
                
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 2); // no more choices on this direction
                }
                
                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 2); // no more choices on this direction
            }
        }

        // repeat for each direction
        while ((targets & (1L << 3)) == (1L << 3)) // has moves towards rank 1
        {
            toSquare >>>= 8;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            
            move.flags = PieceType.Rook.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= flags; // castling flags
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.rank1Mask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 3); // no more choices on this direction
                }
                
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 3); // no more choices on this direction
                }
                
                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 3); // no more choices on this direction
            }
        }

        return false;
    }
    
    /**
     * Same scheme as bishopMoves, with eight directions: bits 0-3 are the straight rays, bits 4-7
     * the diagonal ones.
     */
    protected boolean queenMoves()
    {
        if (targets == 0)
        {
            if (toSquare != 0)
            {
                toSquare = 0;
                fromSquare = 0;
                return false;
            }
            
            targets |= (fromSquare & BitboardMasks.rank8Mask) == 0 ? 1L << 0 : 0L; // rank 8
            targets |= (fromSquare & BitboardMasks.rank1Mask) == 0 ? 1L << 1 : 0L; // rank 1
            targets |= (fromSquare & BitboardMasks.fileHMask) == 0 ? 1L << 2 : 0L; // file H
            targets |= (fromSquare & BitboardMasks.fileAMask) == 0 ? 1L << 3 : 0L; // file A
            targets |= (fromSquare & BitboardMasks.rank8FileHMask) == 0 ? 1L << 4 : 0L; // rank 8 file H
            targets |= (fromSquare & BitboardMasks.rank8FileAMask) == 0 ? 1L << 5 : 0L; // rank 8 file A
            targets |= (fromSquare & BitboardMasks.rank1FileHMask) == 0 ? 1L << 6 : 0L; // rank 1 file H
            targets |= (fromSquare & BitboardMasks.rank1FileAMask) == 0 ? 1L << 7 : 0L; // rank 1 file A

            toSquare = fromSquare; // use as an iterator

            if (targets == 0)
            {
                fromSquare = 0;
                return false;
            }
        }
        
        // same as rooks
        while ((targets & (1L << 0)) == (1L << 0)) // has moves to rank 8
        {
            toSquare <<= 8;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.rank8Mask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 0); // no more choices on this direction
                }
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 0); // no more choices on this direction
                }
                
                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 0); // no more choices on this direction
            }
        }

        while ((targets & (1L << 1)) == (1L << 1)) // has moves to rank 1
        {
            toSquare >>>= 8;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.rank1Mask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 1); // no more choices on this direction
                }
                
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 1); // no more choices on this direction
                }

                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 1); // no more choices on this direction
            }
        }

        while ((targets & (1L << 2)) == (1L << 2)) // has moves to file H
        {
            toSquare <<= 1;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.fileHMask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 2); // no more choices on this direction
                }
                
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 2); // no more choices on this direction
                }
                
                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 2); // no more choices on this direction
            }
        }

        while ((targets & (1L << 3)) == (1L << 3)) // has moves to file A
        {
            toSquare >>>= 1;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.fileAMask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 3); // no more choices on this direction
                }
                
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 3); // no more choices on this direction
                }

                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 3); // no more choices on this direction
            }
        }

        // same as bishpos
        while ((targets & (1L << 4)) == (1L << 4)) // has moves towards rank 8 file H
        {
            toSquare <<= 9;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.rank8FileHMask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 4); // no more choices on this direction
                }
                
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 4); // no more choices on this direction
                }
                
                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 4); // no more choices on this direction
            }
        }

        // repeat for each direction
        while ((targets & (1L << 5)) == (1L << 5)) // has moves towards rank 8 file A
        {
            toSquare <<= 7;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.rank8FileAMask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 5); // no more choices on this direction
                }
                
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 5); // no more choices on this direction
                }
                
                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 5); // no more choices on this direction
            }
        }

        // repeat for each direction
        while ((targets & (1L << 6)) == (1L << 6)) // has moves towards rank 1 file H
        {
            toSquare >>>= 7;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.rank1FileHMask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 6); // no more choices on this direction
                }
                
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 6); // no more choices on this direction
                }
                
                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 6); // no more choices on this direction
            }
        }

        // repeat for each direction
        while ((targets & (1L << 7)) == (1L << 7)) // has moves towards rank 1 file A
        {
            toSquare >>>= 9;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            move.flags |= (board.castlingState & 0x3f) << 15; // current en passant rights
            move.flags = ChessMove.adjustFlags(board, !quiet, toSquare, move.flags);
            
            if ((toSquare & friendly) == 0)
            {
                if ((toSquare & BitboardMasks.rank1FileAMask) != 0) // last position
                {
                    toSquare = fromSquare;
                    targets ^= (1L << 7); // no more choices on this direction
                }
                
                if ((toSquare & opponents) != 0) // captures and blocks
                {
                    toSquare = fromSquare; // captures and blocks
                    targets ^= (1L << 7); // no more choices on this direction
                }
                
                if (!board.leavesKingInCheck(move.squares))
                    return true;

                // illegal move: try again
            }
            else // has friendly piece blocking
            {
                toSquare = fromSquare;
                targets ^= (1L << 7); // no more choices on this direction
            }
        }

        return false;
    }
    
    /**
     * Returns bit 13 or 14 when a rook starts on a corner square whose castling right is still
     * held. fromSquare is a single bit, so at most one of the two tests can match.
     */
    private int rookMoveFlags()
    {
        int flags = 0;
        if (board.blackToMove)
        {
            if (fromSquare == (1L<<56) && board.hasWhiteKingsideRight())
                flags = 1 << 14;
            if (fromSquare == (1L<<63) && board.hasWhiteQueensideRight())
                flags = 1 << 13;
        }
        else
        {
            if (fromSquare == (1L<<0) && board.hasBlackQueensideRight())
                flags = 1 << 14;
            if (fromSquare == (1L<<7) && board.hasBlackKingsideRight())
                flags = 1 << 13;
        }
        
        return flags;
    }

    /**
     * Copies the held castling rights into bits 13 and 14 for every non-castling king move.
     */
    private int castleRightsFlags()
    {
        int flags = 0;
        if (board.blackToMove)
        {
            if (board.hasWhiteKingsideRight())
                flags |= 1 << 14;
            if (board.hasWhiteQueensideRight())
                flags |= 1 << 13;
        }
        else
        {
            if (board.hasBlackQueensideRight())
                flags |= 1 << 14;
            if (board.hasBlackKingsideRight())
                flags |= 1 << 13;
        }
        
        return flags;
    }

    /**
     * A nonzero toSquare means the current piece has already produced moves, so the next piece is
     * popped. Returns the square index of fromSquare, or -1 when none are left.
     */
    protected int nextPieceIndex()
    {
        if (toSquare != 0) // this is a completed transition, the current has to be updated
        {
            if (remaining == 0) // no more
            {
                fromSquare = 0;
                return -1;
            }

            fromSquare = Long.lowestOneBit(remaining);
            remaining ^= fromSquare;
        }

        return Long.numberOfTrailingZeros(fromSquare);
    }

    /**
     * Takes all of remaining as fromSquare at once, so it expects at most one king. With a single
     * bit this matches lowestOneBit.
     */
    protected int nextSourceIndex()
    {
        if (toSquare != 0) // this is a completed transition, the current has to be updated
        {
            if (remaining == 0) // no more
            {
                fromSquare = 0;
                return -1;
            }

            fromSquare = remaining;
            remaining ^= fromSquare;
        }

        return Long.numberOfTrailingZeros(fromSquare);
    }
    
    /**
     * After advancing a level i.e. to a new piece type, the remaining squares are recalculated.
     */
    protected boolean advancePieceType()
    {
        // reset current state
        targets = 0;
        toSquare = 0;
        
        // Walks queen, king, knight, rook, bishop, pawn, skipping empty types. Resetting toSquare
        // to 0 first makes each helper treat the new piece as fresh.
        for (;;)
        {
            if (pieceType == PieceType.Queen)
            {
                pieceType = PieceType.King;
                remaining = board.blackToMove ? board.blackKings : board.whiteKings;
            }
            else if (pieceType == PieceType.King)
            {
                pieceType = PieceType.Knight;
                remaining = board.blackToMove ? board.blackKnights : board.whiteKnights;
            }
            else if (pieceType == PieceType.Knight)
            {
                pieceType = PieceType.Rook;
                remaining = board.blackToMove ? board.blackRooks : board.whiteRooks;
            }
            else if (pieceType == PieceType.Rook)
            {
                pieceType = PieceType.Bishop;
                remaining = board.blackToMove ? board.blackBishops : board.whiteBishops;
            }
            else if (pieceType == PieceType.Bishop)
            {
                pieceType = PieceType.Pawn;
                remaining = board.blackToMove ? (board.blackPawns & restriction) : (board.whitePawns & restriction);
            }
            else
                return false;

            if (remaining != 0)
                return true;
        }
    }

}
