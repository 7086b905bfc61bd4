/*
 * Generates candidate moves for one piece at a time through resumable methods. Each call returns
 * true after writing one move into move.squares and move.flags, or false when that call produced
 * no move. Shared fields carry progress between calls: fromSquare is the origin bit, toSquare is
 * the current destination or the cursor along a ray, and targets is either a set of destination
 * squares (pawn, king) or a set of direction bits (bishop, rook, queen). The pawn and slider
 * methods clear fromSquare to zero once the piece has nothing left, while kingMoves asks
 * nextSourceIndex() for its next origin.
 */
package JalbeVio.GameTypes.Chess.Moves;

import JalbeVio.GameRecord.Position.PieceType;

public class PieceMoveGenerator extends ChessMoveGenerator {
    /**
     * Destinations are computed once per pawn into targets and used lowest bit first. A
     * destination on rank 1 or rank 8 stays in targets while promotion steps through piece ids, so
     * the same square is returned once per promotion choice before it is removed.
     */
    @Override
    protected boolean pawnMoves() {
        if (targets == 0) {
            if (board.blackToMove) {
                // Black moves toward lower bits: a single step of 8 onto an empty square.
                targets = (fromSquare >>> 8) & ~occupied;
                // The double step starts only from rank7RowMask and needs both the landing square
                // and the square passed over to be empty. occupied >>> 8 lines each occupied
                // square up with the landing square 8 bits below it, so a blocker on the middle
                // square also clears the landing bit.
                targets |= ((fromSquare & BitboardMasks.rank7RowMask) >>> 16) & ~(occupied | (occupied >>> 8));
                // Diagonal steps land only on opponents. Removing fileHMask before the 7-bit shift
                // and fileAMask before the 9-bit shift keeps an edge-file pawn from wrapping to
                // the opposite edge.
                targets |= ((fromSquare & ~BitboardMasks.fileHMask) >>> 7) & opponents;
                targets |= ((fromSquare & ~BitboardMasks.fileAMask) >>> 9) & opponents;
            } else {
                // White mirrors this toward higher bits, using rank2RowMask for the double step
                // and occupied << 8 for the square passed over.
                targets = (fromSquare << 8) & ~occupied;
                targets |= ((fromSquare & BitboardMasks.rank2RowMask) << 16) & ~(occupied | (occupied << 8));
                targets |= ((fromSquare & ~BitboardMasks.fileHMask) << 9) & opponents;
                targets |= ((fromSquare & ~BitboardMasks.fileAMask) << 7) & opponents;
            }
            // Any marks that no promotion has been tried yet for this pawn.
            promotion = PieceType.Any;
            // A pawn with no destinations ends here. Clearing fromSquare sends the caller on to
            // the next origin.
            if (targets == 0) {
                fromSquare = 0;
                return false;
            }
        }
        // The destination stays in targets until its last use, so that later calls can return it
        // again with another promotion.
        toSquare = Long.lowestOneBit(targets);

        move.squares = fromSquare | toSquare;
        // Among these pawn steps, only the double step puts the destination exactly 16 bits from
        // the origin in either direction.
        boolean doubleStep = fromSquare >>> 16 == toSquare || fromSquare << 16 == toSquare;
        // On a back-rank destination, promotion advances by one id on each call. Starting from
        // Any, it takes Any's id + 1, then + 2, and so on, and the square is returned with each of
        // those ids until the next id would be Pawn.
        if ((toSquare & (BitboardMasks.rank8Mask | BitboardMasks.rank1Mask)) != 0) {
            promotion = PieceType.fromId(promotion.getId() + 1);
            // Reaching Pawn ends the cycle: promotion returns to Any, the square is dropped, and
            // this call returns false without a move, so the caller has to call again.
            if (promotion == PieceType.Pawn) {
                promotion = PieceType.Any;

                targets ^= toSquare;
                if (targets == 0)
                    fromSquare = 0;
                return false;
            }
        }
        else {
            // A destination without promotion is used once and removed at once. An empty set also
            // finishes the pawn.
            targets ^= toSquare;
            if (targets == 0)
                fromSquare = 0;
        }

        // The flags hold the moving piece id unshifted, the captured id from findPieceAt shifted
        // left by 3 (looked up only when toSquare holds an opponent), the promotion id shifted by
        // 6 (Any for a plain move) and bit 12 set for a double step.
        boolean quiet = (toSquare & opponents) == 0;
        move.flags = PieceType.Pawn.getId();
        move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
        move.flags |= promotion.getId() << 6;
        move.flags |= (doubleStep ? 1 : 0) << 12; // en-passant
        return true;
    }

    /**
     * Yields one king move for each true result. When targets is empty, it asks nextSourceIndex()
     * for the next origin, where -1 means none remain. It reads that index's destinations from
     * kingMoveTable without the squares held by friendly pieces, then hands them out lowest bit
     * first, one per call.
     */
    @Override
    protected boolean kingMoves() {
        if (targets == 0) {
            // move.squares below is built from the fromSquare field, not from this index.
            int sourceIndex = nextSourceIndex();
            if (sourceIndex == -1)
                return false;

            targets = BitboardMasks.kingMoveTable[sourceIndex] & ~friendly;
            if (targets == 0)
            {
                // A king with every neighbouring square held by friendly pieces is finished
                // without a move.
                fromSquare = 0;
                return false;
            }
        }

        toSquare = Long.lowestOneBit(targets);
        // Each destination is used once, so the table is read again only when targets has been
        // emptied.
        targets ^= toSquare;
        boolean quiet = (toSquare & opponents) == 0;
        move.squares = fromSquare | toSquare;

        move.flags = PieceType.King.getId();
        move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
        // The low six bits of board.castlingState are stored from bit 15 upward. For example, a
        // castlingState of 0x45 contributes 0x05 << 15.
        move.flags |= (board.castlingState & 0x3F) << 15;
        return true;
    }

    /**
     * Walks the four diagonals one square per call, using targets as a set of direction bits and
     * toSquare as the cursor along the ray being walked. Bit 1 steps << 9, bit 2 << 7, bit 4 >>> 7
     * and bit 8 >>> 9. The lowest set bit is always the active ray, because a ray's bit is cleared
     * and the cursor is reset to fromSquare before the next direction is tried.
     */
    @Override
    protected boolean bishopMoves() {
        if (targets == 0) {
            // An empty targets with a nonzero cursor means the previous call finished the last
            // ray. Both squares are cleared and false is returned, so a later call starts again at
            // the setup below.
            if (toSquare != 0) {
                toSquare = 0;
                fromSquare = 0;
                return false;
            }

            // A direction is enabled only when the origin is off that direction's edge mask. For
            // example, an origin found only in rank8FileHMask gives targets = 2 | 4 | 8 = 14,
            // leaving out the << 9 direction.
            targets = (fromSquare & BitboardMasks.rank8FileHMask) == 0 ? 1 : 0;
            targets |= (fromSquare & BitboardMasks.rank8FileAMask) == 0 ? 2 : 0;
            targets |= (fromSquare & BitboardMasks.rank1FileHMask) == 0 ? 4 : 0;
            targets |= (fromSquare & BitboardMasks.rank1FileAMask) == 0 ? 8 : 0;
            // Each ray starts at the origin. A nonzero toSquare is also what marks that setup has
            // already run.
            toSquare = fromSquare;
            if (targets == 0) {
                fromSquare = 0;
                return false;
            }
        }

        // The cursor takes one step and the move is built before the code checks whether the
        // square can be played.
        if ((targets & 1) == 1) {
            toSquare <<= 9;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;

            move.flags = PieceType.Bishop.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;

            // An empty or opponent square yields the move. The ray ends after this move if the
            // cursor reaches the edge mask or captures: the cursor is reset and the bit cleared,
            // so the next call moves on to the next direction.
            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.rank8FileHMask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 1;
                }
                // If the edge test has just reset the cursor, this test reads fromSquare instead,
                // so it can flip the bit back only if fromSquare is itself in opponents.
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 1;
                }
                return true;
            }
            else {
                // A friendly piece blocks the square, so no move is returned. The ray is dropped,
                // and control falls through to the next direction in this same call, leaving the
                // move fields written above to be overwritten or unused.
                toSquare = fromSquare;
                targets ^= 1;
            }
        }
        // Bit 2 steps 7 bits up and stops at rank8FileAMask.
        if ((targets & 2) == 2) {
            toSquare <<= 7;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;

            move.flags = PieceType.Bishop.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;

            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.rank8FileAMask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 2;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 2;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 2;
            }
        }
        // Bit 4 steps 7 bits down and stops at rank1FileHMask.
        if ((targets & 4) == 4) {
            toSquare >>>= 7;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;

            move.flags = PieceType.Bishop.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;

            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.rank1FileHMask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 4;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 4;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 4;
            }
        }
        // Bit 8 steps 9 bits down and stops at rank1FileAMask.
        if ((targets & 8) == 8) {
            toSquare >>>= 9;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;

            move.flags = PieceType.Bishop.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.rank1FileAMask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 8;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 8;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 8;
            }
        }
        // This is reached only when every remaining direction met a friendly piece in this call.
        // targets is now empty and toSquare equals fromSquare, so the next call takes the reset
        // branch at the top.
        return false;
    }

    /**
     * Follows the same ray walk as bishopMoves along ranks and files. Bit 1 steps << 1 until
     * fileHMask, bit 2 steps >>> 1 until fileAMask, bit 4 steps << 8 until rank8Mask and bit 8
     * steps >>> 8 until rank1Mask.
     */
    @Override
    protected boolean rookMoves() {
        if (targets == 0) {
            if (toSquare != 0) {
                toSquare = 0;
                fromSquare = 0;
                return false;
            }

            // For example, an origin found in rank1Mask but in neither file mask enables 1 | 2 | 4
            // = 7.
            targets = (fromSquare & BitboardMasks.fileHMask) == 0 ? 1 : 0;
            targets |= (fromSquare & BitboardMasks.fileAMask) == 0 ? 2 : 0;
            targets |= (fromSquare & BitboardMasks.rank8Mask) == 0 ? 4 : 0;
            targets |= (fromSquare & BitboardMasks.rank1Mask) == 0 ? 8 : 0;
            toSquare = fromSquare;
            if (targets == 0) {
                fromSquare = 0;
                return false;
            }
        }

        // The one-bit sideways step depends on fileHMask to end the ray; it is checked at setup
        // for the origin and below for the cursor.
        if ((targets & 1) == 1) {
            toSquare <<= 1;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;

            move.flags = PieceType.Rook.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;

            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.fileHMask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 1;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 1;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 1;
            }
        }

        // Bit 2 steps one bit down and ends at fileAMask.
        if ((targets & 2) == 2) {
            toSquare >>>= 1;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;

            move.flags = PieceType.Rook.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;
            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.fileAMask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 2;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 2;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 2;
            }
        }

        // Vertical steps move 8 bits: up here until rank8Mask, and down in the bit 8 block until
        // rank1Mask.
        if ((targets & 4) == 4) {
            toSquare <<= 8;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;

            move.flags = PieceType.Rook.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;

            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.rank8Mask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 4;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 4;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 4;
            }
        }

        if ((targets & 8) == 8) {
            toSquare >>>= 8;
            boolean quiet = (toSquare & opponents) == 0;
            move.squares = fromSquare | toSquare;

            move.flags = PieceType.Rook.getId();
            move.flags |= quiet ? 0 : board.findPieceAt(toSquare) << 3;

            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.rank1Mask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 8;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 8;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 8;
            }
        }
        // False here means every remaining direction met a friendly piece during this call.
        return false;
    }

    /**
     * Combines the rook and bishop walks in a single eight-bit direction set. Bits 1, 2, 4 and 8
     * step << 8, >>> 8, << 1 and >>> 1, and bits 16, 32, 64 and 128 step << 9, << 7, >>> 7 and >>>
     * 9, each ending at the mask named in its own test. Directions run in ascending bit order, so
     * rank and file rays come before diagonals.
     */
    @Override
    protected boolean queenMoves() {
        if (targets == 0) {
            if (toSquare != 0) {
                toSquare = 0;
                fromSquare = 0;
                return false;
            }

            // For example, an origin found only in rank8Mask, rank8FileHMask and rank8FileAMask
            // clears bits 1, 16 and 32, leaving targets = 2 | 4 | 8 | 64 | 128 = 206.
            targets = (fromSquare & BitboardMasks.rank8Mask) == 0 ? 1 : 0;
            targets |= (fromSquare & BitboardMasks.rank1Mask) == 0 ? 2 : 0;
            targets |= (fromSquare & BitboardMasks.fileHMask) == 0 ? 4 : 0;
            targets |= (fromSquare & BitboardMasks.fileAMask) == 0 ? 8 : 0;

            targets |= (fromSquare & BitboardMasks.rank8FileHMask) == 0 ? 16 : 0;
            targets |= (fromSquare & BitboardMasks.rank8FileAMask) == 0 ? 32 : 0;
            targets |= (fromSquare & BitboardMasks.rank1FileHMask) == 0 ? 64 : 0;
            targets |= (fromSquare & BitboardMasks.rank1FileAMask) == 0 ? 128 : 0;

            toSquare = fromSquare;
            if (targets == 0) {
                fromSquare = 0;
                return false;
            }
        }

        if ((targets & 1) == 1) {
            toSquare <<= 8;
            move.squares = fromSquare | toSquare;

            move.flags = PieceType.Queen.getId();
            // As with the other pieces, the capture field is filled only when the cursor holds an
            // opponent.
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;

            // The stopping rules match the bishop walk: an edge mask or a capture ends the ray
            // after this move, and a friendly piece ends it before.
            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.rank8Mask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 1;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 1;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 1;
            }
        }

        if ((targets & 2) == 2) {
            toSquare >>>= 8;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.rank1Mask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 2;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 2;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 2;
            }
        }

        // Bit 4 steps one bit up until fileHMask.
        if ((targets & 4) == 4) {
            toSquare <<= 1;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.fileHMask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 4;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 4;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 4;
            }
        }

        // Bit 8 steps one bit down until fileAMask.
        if ((targets & 8) == 8) {
            toSquare >>>= 1;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.fileAMask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 8;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 8;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 8;
            }
        }

        // The diagonals begin here, and each is entered with the cursor back on fromSquare.
        if ((targets & 16) == 16) {
            toSquare <<= 9;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.rank8FileHMask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 16;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 16;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 16;
            }
        }

        // Bit 32 steps 7 bits up until rank8FileAMask.
        if ((targets & 32) == 32) {
            toSquare <<= 7;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.rank8FileAMask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 32;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 32;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 32;
            }
        }

        // Bit 64 steps 7 bits down until rank1FileHMask.
        if ((targets & 64) == 64) {
            toSquare >>>= 7;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.rank1FileHMask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 64;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 64;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 64;
            }
        }

        // Bit 128 is the last direction and steps 9 bits down until rank1FileAMask.
        if ((targets & 128) == 128) {
            toSquare >>>= 9;
            move.squares = fromSquare | toSquare;
            move.flags = PieceType.Queen.getId();
            move.flags |= (toSquare & opponents) == 0 ? 0 : board.findPieceAt(toSquare) << 3;
            if ((toSquare & friendly) == 0) {
                if ((toSquare & BitboardMasks.rank1FileAMask) != 0) {
                    toSquare = fromSquare;
                    targets ^= 128;
                }
                if ((toSquare & opponents) != 0) {
                    toSquare = fromSquare;
                    targets ^= 128;
                }
                return true;
            }
            else {
                toSquare = fromSquare;
                targets ^= 128;
            }
        }
        // False here means the remaining directions were all blocked by friendly pieces. The next
        // call resets the piece.
        return false;
    }
}
