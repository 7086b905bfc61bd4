/*
 * Yields capture moves one per call for the pieces given to reset, lowest bit first, and returns 0
 * when all are spent. Each move is a bitmask: the origin square XOR every captured piece XOR the
 * final landing square. Men of the side to move search one direction (black through searchLeft,
 * white through searchRight), while kings search all four through collectAll. A man's single
 * capture sequence is returned at once. A man with branching captures, and every king, pushes its
 * sequences on the shared stack, and next pops them all before it takes the next piece.
 */
package JalbeVio.GameTypes.moves;

import JalbeVio.GameTypes.checkers.board.CheckersPosition;

public class DirectionalMoveSource implements MoveSource {
    /**
     * One piece can have at most bufferSize pending sequences at a time; more would overflow the
     * stack array.
     */
    static int bufferSize = 16;

    int[] stack = new int[bufferSize];
    int stackTop;
    int remaining;

    @Override
    public void reset(int pieces) {
        remaining = pieces;
        stackTop = 0;
    }

    @Override
    public int next(CheckersPosition board) {
        // The stack is drained before another piece is taken from remaining, so all of one piece's
        // sequences come out together.
        if (stackTop == 0) {
            if (remaining == 0) {
                return 0;
            }

            int empty = ~(board.blackPieces | board.whitePieces);
            int bit = Integer.lowestOneBit(remaining);
            remaining ^= bit;

            int result = -1;
            // Only the opponent's pieces inside captureMask can be jumped.
            if (board.blackToMove)
                if ((bit & board.kings) == bit) {
                    result = collectAll(bit, bit, empty, board.whitePieces & CheckersPosition.captureMask);
                } else {
                    result = searchLeft(bit, bit, empty, board.whitePieces & CheckersPosition.captureMask);
                }
            else
                if ((bit & board.kings) == bit) {
                    result = collectAll(bit, bit, empty, board.blackPieces & CheckersPosition.captureMask);
                } else {
                    result = searchRight(bit, bit, empty, board.blackPieces & CheckersPosition.captureMask);
                }

            // -1 means the search pushed its sequences, so control falls through and pops the
            // first of them.
            if (result != -1)
                return result;

        }
        stackTop--;

        assert stackTop >= 0;

        return stack[stackTop];
    }

    // Returns the single capture found, or -1 after pushing several captures onto the stack
    private int searchLeft(int bitmask, int bit, int empty, int captures) {
        // A shift of 4 and the masked 3/5 shift reach the two left-shift neighbours; a piece found
        // by the 4 shift is jumped by landing via 3/5, and the reverse. bitmask builds up the
        // origin plus the captured pieces. With no capture it comes back unchanged, which is how
        // callers tell that a chain has ended.
        int adjacent = bit << 4 & captures;
        if (adjacent == 0) {
            adjacent = (bit << 3 & CheckersPosition.rightShift3Mask
                    ^ bit << 5 & CheckersPosition.rightShift5Mask) & captures;
            if (adjacent == 0)
                return bitmask;
            int landing = adjacent << 4 & empty;
            if (landing == 0)
                return bitmask;
            // The mover leaves bit and takes landing, hence empty ^ (bit ^ landing). The jumped
            // piece stays out of empty and is removed from captures, so it can't be landed on or
            // jumped a second time.
            int returnValue = searchLeft(bitmask ^ adjacent, landing, empty ^ (bit ^ landing), captures ^ adjacent);
            // An unchanged return means the chain stopped at landing, so landing is added as the
            // final square. A longer chain already carries its own last square, and intermediate
            // landings are left out: a jump from o over c to l gives o ^ c ^ l.
            if (returnValue == (bitmask ^ adjacent)) {
                returnValue ^= landing;
            }

            return returnValue;
        }
        int wrongSideInterior = adjacent << 3 & CheckersPosition.rightShift3Mask
                ^ adjacent << 5 & CheckersPosition.rightShift5Mask;
        int validTarget = wrongSideInterior & empty;
        if (validTarget == 0) {
            adjacent = (bit << 3 & CheckersPosition.rightShift3Mask
                    ^ bit << 5 & CheckersPosition.rightShift5Mask) & captures;
            if (adjacent == 0)
                return bitmask;
            int landing = adjacent << 4 & empty;
            if (landing == 0)
                return bitmask;
            int returnValue = searchLeft(bitmask ^ adjacent, landing, empty ^ (bit ^ landing), captures ^ adjacent);
            if (returnValue == (bitmask ^ adjacent)) {
                returnValue ^= landing;
            }

            return returnValue;
        }

        // Both directions may capture here. If the 3/5 direction has no piece to jump or no empty
        // landing, the 4-direction result is returned alone. Otherwise both results are pushed and
        // -1 reports the branching.
        int first = searchLeft(bitmask ^ adjacent, validTarget, empty ^ (bit ^ validTarget), captures ^ adjacent);
        if (first == (bitmask ^ adjacent))
            first ^= validTarget;

        adjacent = (bit << 3 & CheckersPosition.rightShift3Mask
                ^ bit << 5 & CheckersPosition.rightShift5Mask) & captures;
        if (adjacent == 0)
            return first;
        int landing = adjacent << 4 & empty;
        if (landing == 0)
            return first;
        int returnValue = searchLeft(bitmask ^ adjacent, landing, empty ^ (bit ^ landing), captures ^ adjacent);
        if (returnValue == (bitmask ^ adjacent))
            returnValue ^= landing;

        // A branch that returned -1 has already pushed its own sequences, so only concrete results
        // are pushed here.
        if (first != -1) {
            stack[stackTop] = first;
            stackTop++;
        }
        if (returnValue != -1) {
            stack[stackTop] = returnValue;
            stackTop++;
        }

        return -1;
    }

    /**
     * Works like searchLeft for white men, with right shifts and the leftShift masks.
     */
    private int searchRight(int bitmask, int bit, int empty, int captures) {
        int adjacent = bit >> 4 & captures;
        if (adjacent == 0) {
            adjacent = (bit >> 3 & CheckersPosition.leftShift3Mask ^ bit >> 5
                    & CheckersPosition.leftShift5Mask) & captures;
            if (adjacent == 0)
                return bitmask;
            int landing = adjacent >> 4 & empty;
            if (landing == 0)
                return bitmask;
            int returnValue = searchRight(bitmask ^ adjacent, landing, empty ^ (bit ^ landing), captures ^ adjacent);
            if (returnValue == (bitmask ^ (adjacent)))
                returnValue ^= (landing);

            return returnValue;
        }
        int wrongSideInterior = adjacent >> 3 & CheckersPosition.leftShift3Mask
                ^ adjacent >> 5 & CheckersPosition.leftShift5Mask;
        int validTarget = wrongSideInterior & empty;
        if (validTarget == 0) {
            adjacent = (bit >> 3 & CheckersPosition.leftShift3Mask ^ bit >> 5 & CheckersPosition.leftShift5Mask)
                    & captures;
            if (adjacent == 0)
                return bitmask;
            int landing = adjacent >> 4 & empty;
            if (landing == 0)
                return bitmask;
            int returnValue = searchRight(bitmask ^ adjacent, landing, empty ^ (bit ^ landing), captures ^ adjacent);
            if (returnValue == (bitmask ^ (adjacent)))
                returnValue ^= (landing);

            return returnValue;
        }

        int first = searchRight(bitmask ^ adjacent, validTarget, empty ^ (bit ^ validTarget), captures ^ adjacent);
        if (first == (bitmask ^ adjacent))
            first ^= (validTarget);
        adjacent = (bit >> 3 & CheckersPosition.leftShift3Mask ^ bit >> 5 & CheckersPosition.leftShift5Mask)
                & captures;
        if (adjacent == 0)
            return first;
        int landing = adjacent >> 4 & empty;
        if (landing == 0)
            return first;
        int returnValue = searchRight(bitmask ^ adjacent, landing, empty ^ (bit ^ landing), captures ^ adjacent);
        if (returnValue == (bitmask ^ (adjacent)))
            returnValue ^= (landing);

        if (first != -1) {
            this.stack[stackTop] = first;
            stackTop++;
        }
        if (returnValue != -1) {
            this.stack[stackTop] = returnValue;
            stackTop++;
        }

        return -1;
    }

    /**
     * Unlike the men's searches, this one never returns a sequence directly. Each finished
     * sequence is pushed with its last landing square added. It returns -1 if any direction
     * captured, or bitmask unchanged if none did.
     */
    private int collectAll(int bitmask, int bit, int empty, int captures)
    {
        boolean b = false;

        int adjacent = bit >> 4 & captures;
        if (adjacent != 0) {
            int wrongSideInterior = adjacent >> 3 & CheckersPosition.leftShift3Mask
                    ^ adjacent >> 5 & CheckersPosition.leftShift5Mask;
            int validTarget = wrongSideInterior & empty;

            // If the square beyond the jumped piece is not empty, there is no capture in this
            // direction.
            int returnValue = validTarget == 0 ? bitmask
                    : collectAll(bitmask ^ adjacent, validTarget, empty ^ (bit ^ validTarget), captures ^ (adjacent));
            // Any return other than bitmask means this branch captured. On -1, deeper calls have
            // already pushed; otherwise the chain stopped at validTarget and is pushed with it.
            if (returnValue != bitmask) {
                b = true;
                if (returnValue != -1) {
                    stack[stackTop] = returnValue ^ (validTarget);
                    stackTop++;
                }
            }
        }
        adjacent = bit << 4 & captures;
        if (adjacent != 0) {
            int wrongSideInterior = adjacent << 3 & CheckersPosition.rightShift3Mask
                    ^ adjacent << 5 & CheckersPosition.rightShift5Mask;
            int validTarget = wrongSideInterior & empty;

            int returnValue = validTarget == 0 ? bitmask
                    : collectAll(bitmask ^ adjacent, validTarget, empty ^ (bit ^ validTarget), captures ^ (adjacent));
            if (returnValue != bitmask) {
                b = true;
                if (returnValue != -1) {
                    stack[stackTop] = returnValue ^ (validTarget);
                    stackTop++;
                }
            }
        }
        adjacent = (bit >> 3) & CheckersPosition.leftShift3Mask ^ (bit >> 5) & CheckersPosition.leftShift5Mask;
        adjacent &= captures;
        if (adjacent != 0) {
            int landing = adjacent >> 4 & empty;
            int returnValue = landing == 0 ? bitmask : collectAll(bitmask ^ adjacent, landing, empty ^ (bit ^ landing), captures ^ adjacent);
            if (returnValue != bitmask) {
                b = true;
                if (returnValue != -1) {
                    stack[stackTop] = (returnValue ^ (landing));
                    stackTop++;
                }
            }
        }
        adjacent = (bit << 3) & CheckersPosition.rightShift3Mask ^ ((bit) << 5) & CheckersPosition.rightShift5Mask;
        adjacent &= captures;
        if (adjacent != 0) {
            int landing = adjacent << 4 & empty;
            int returnValue = landing == 0 ? bitmask : collectAll(bitmask ^ adjacent, landing, empty ^ (bit ^ landing), captures ^ adjacent);
            if (returnValue != bitmask) {
                b = true;
                if (returnValue != -1) {
                    stack[stackTop] = returnValue ^ (landing);
                    stackTop++;
                }
            }
        }

        return b ? -1 : bitmask;
    }
}
