/*
 * Generates the moves of the side to move in a Xiangqi position and hands them out one at a time.
 * start copies the caller's position into a reused working copy, and collectMoves walks its 90
 * squares and sends each of the mover's pieces to a helper for its kind, which proposes targets by
 * board geometry. Every proposal goes through addMove, which drops targets holding the mover's own
 * piece and moves that leave the king in check. next then returns the stored list in order; moves
 * and index are shared by the two calls, so start must come before next.
 */
package JalbeVio.GameTypes.Xiangqi.Moves;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.Xiangqi.Square;
import JalbeVio.GameTypes.Xiangqi.XiangqiPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * class for generating the moves in a Xiangqi{@link XiangqiPosition}
 *  */

public class XiangqiMoveGenerator extends JalbeVio.GameRecord.Move.MoveGenerator {

    /**
     * Moves from the last start call, handed out in order by next.
     */
    private List<Square> moves = new ArrayList<>();
    /**
     * Position in moves of the next move to return; start resets it to 0 and next advances it by
     * one for each move handed out.
     */
    private int index = 0;
    /**
     * One working copy per generator, overwritten on each call, so an instance must not be used by
     * two threads at once.
     */
    private final XiangqiPosition pos = new XiangqiPosition(false);


    /**
     *
     * @param p is a Xiangqi position
     *          the first move is ready if this function returns true
     * @return true if there are any moves
     */
    @Override
    public boolean start(GamePosition p) {
        // Checked only when assertions are enabled.
        assert p.isValid();
        // Generation runs on the copy, so lookups during generation read the copy and not the
        // caller's position. Throws ClassCastException if the position is not a XiangqiPosition.
        pos.copyFrom((XiangqiPosition) p); // use reusable copy
        // The list is replaced rather than appended to, so moves from an earlier position never
        // reach next.
        moves = collectMoves(pos);
        // Resets iteration so next starts from the first move of the new list.
        index = 0;
        return !moves.isEmpty();
    }

    /**
     * Returns each generated move once, in list order, then null once the list is exhausted.
     */
    @Override
    public Square next() {
        // Before any start the list is empty, so next returns null at once.
        if (index < moves.size()) {
            return moves.get(index++);
        }
        return null;
    }

    /** Collects all moves of the side to move from the given position. */
    private static List<Square> collectMoves(XiangqiPosition p) {
        ArrayList<Square> out = new ArrayList<>();
        // This flag is the side every helper below treats as the mover: a piece is kept when
        // isBlack of its code equals it, and the same flag is passed on to the palace, river and
        // own-capture checks.
        boolean black = p.isRedToMove();
        // Squares are numbered 1 to 90 over the 9 by 10 board.
        for (int from = 1; from <= XiangqiPosition.squareCount; from++) {
            int pc = p.getSquareCode(from);
            // Code 0 marks an empty square.
            if (pc == 0) continue;
            if (XiangqiPosition.isBlack(pc) != black) continue; // not our piece
            // piece kinds: 1 king, 2 advisor, 3 elephant, 4 horse, 5 chariot, 6 cannon, 7 soldier
            int kind = XiangqiPosition.kindOf(pc);
            // A kind that matches none of the codes adds nothing.
            if (kind == XiangqiPosition.generalCode) addKingMoves(p, from, black, out);
            else if (kind == XiangqiPosition.advisorCode) addAdvisorMoves(p, from, black, out);
            else if (kind == XiangqiPosition.elephantCode) addElephantMoves(p, from, black, out);
            else if (kind == XiangqiPosition.horseCode) addHorseMoves(p, from, black, out);
            else if (kind == XiangqiPosition.chariotCode) addChariotMoves(p, from, black, out);
            else if (kind == XiangqiPosition.cannonCode) addCannonMoves(p, from, black, out);
            else if (kind == XiangqiPosition.soldierCode) addSoldierMoves(p, from, black, out);
        }
        return out;
    }

    /**
     * Deltas are (row, column) pairs; each horse jump combines two steps along one axis with one
     * step along the other.
     */
    private static final int[][] ORTHOGONAL_DIRS = {{1,0},{-1,0},{0,1},{0,-1}};
    private static final int[][] DIAGONAL_DIRS   = {{1,1},{1,-1},{-1,1},{-1,-1}};
    private static final int[][] KNIGHT_JUMPS    = {{2,1},{2,-1},{-2,1},{-2,-1},{1,2},{-1,2},{1,-2},{-1,-2}};

    // ─── add a single move (safe) ──────────────────────────────────────────────

    private static void addMove(XiangqiPosition p, int from, int to, boolean black, List<Square> out) {
        // Read before the checks so that the captured piece's code, 0 for a move to an empty
        // square, travels with the Square.
        int targetCode = p.getSquareCode(to);
        // can't capture own piece
        if (targetCode != 0) {
            // A target holding a piece of the mover's own side is never a move, whatever kind of
            // piece it is.
            if (XiangqiPosition.isBlack(targetCode) == black) return;
        }
        // filter self-check
        if (!p.leavesKingInCheck(from, to))
            out.add(new Square(from, to, targetCode));
    }

    // ─── piece-specific move generation ───────────────────────────────────────

    private static void addKingMoves(XiangqiPosition p, int from, boolean black, List<Square> out) {
        // Steps one square orthogonally and stays inside the mover's palace.
        int r = XiangqiPosition.rowOf(from), c = XiangqiPosition.columnOf(from);
        for (int[] d : ORTHOGONAL_DIRS) {
            int nr = r + d[0], nc = c + d[1];
            // isOnBoard is tested first, so isInPalace only sees coordinates that exist.
            if (!XiangqiPosition.isOnBoard(nr, nc) || !XiangqiPosition.isInPalace(nr, nc, black)) continue;
            addMove(p, from, XiangqiPosition.indexOf(nr, nc), black, out);
        }
    }

    /**
     * Steps one square diagonally and stays inside the mover's palace.
     */
    private static void addAdvisorMoves(XiangqiPosition p, int from, boolean black, List<Square> out) {
        int r = XiangqiPosition.rowOf(from), c = XiangqiPosition.columnOf(from);
        for (int[] d : DIAGONAL_DIRS) {
            int nr = r + d[0], nc = c + d[1];
            if (!XiangqiPosition.isOnBoard(nr, nc) || !XiangqiPosition.isInPalace(nr, nc, black)) continue;
            addMove(p, from, XiangqiPosition.indexOf(nr, nc), black, out);
        }
    }

    private static void addElephantMoves(XiangqiPosition p, int from, boolean black, List<Square> out) {
        int r = XiangqiPosition.rowOf(from), c = XiangqiPosition.columnOf(from);
        for (int[] d : DIAGONAL_DIRS) {
            int nr = r + 2 * d[0], nc = c + 2 * d[1];
            // The target is two diagonal steps away; example: from (3,3) with direction (1,1) the
            // target is (5,5) and the eye is (4,4). The river check below keeps black targets on
            // rows 6 and up and red targets on rows 5 and down.
            if (!XiangqiPosition.isOnBoard(nr, nc)) continue;
            // elephant can't cross river
            if (black ? nr < 6 : nr > 5) continue;
            // The eye is the diagonal square halfway to the target; any piece there blocks the
            // move.
            int eyeSq = XiangqiPosition.indexOf(r + d[0], c + d[1]);
            if (p.getSquareCode(eyeSq) != 0) continue; // eye blocked
            addMove(p, from, XiangqiPosition.indexOf(nr, nc), black, out);
        }
    }

    private static void addHorseMoves(XiangqiPosition p, int from, boolean black, List<Square> out) {
        int r = XiangqiPosition.rowOf(from), c = XiangqiPosition.columnOf(from);
        for (int[] lj : KNIGHT_JUMPS) {
            int nr = r + lj[0], nc = c + lj[1];
            if (!XiangqiPosition.isOnBoard(nr, nc)) continue;
            // leg check: the orthogonal square between
            int legRow = r, legCol = c;
            // The leg is the adjacent orthogonal square in the direction of the two-step part.
            // Example: the jump (2,1) from (r,c) has its leg at (r+1,c).
            if (Math.abs(lj[0]) == 2) legRow = r + Integer.signum(lj[0]);
            else legCol = c + Integer.signum(lj[1]);
            // The leg lies between the start and an on-board target, so it is on the board
            // whenever the target is and can be indexed without a bound check.
            if (p.getSquareCode(XiangqiPosition.indexOf(legRow, legCol)) != 0) continue;
            addMove(p, from, XiangqiPosition.indexOf(nr, nc), black, out);
        }
    }

    private static void addChariotMoves(XiangqiPosition p, int from, boolean black, List<Square> out) {
        int r = XiangqiPosition.rowOf(from), c = XiangqiPosition.columnOf(from);
        for (int[] d : ORTHOGONAL_DIRS) {
            int nr = r + d[0], nc = c + d[1];
            while (XiangqiPosition.isOnBoard(nr, nc)) {
                int to = XiangqiPosition.indexOf(nr, nc);
                int pc2 = p.getSquareCode(to);
                // The first occupied square is offered before stopping; addMove drops it when it
                // holds an own piece, which leaves it as a capture.
                addMove(p, from, to, black, out);
                // Stops after the first occupied square, so the slide never passes through a piece
                // of either side.
                if (pc2 != 0) break;
                nr += d[0]; nc += d[1];
            }
        }
    }

    private static void addCannonMoves(XiangqiPosition p, int from, boolean black, List<Square> out) {
        int r = XiangqiPosition.rowOf(from), c = XiangqiPosition.columnOf(from);
        for (int[] d : ORTHOGONAL_DIRS) {
            // nr and nc start at the first neighbour; the loop below slides over empty squares as
            // quiet moves and leaves nr and nc on the first occupied square, or off the board.
            int nr = r + d[0], nc = c + d[1];
            // non-capture: slide through empty squares
            while (XiangqiPosition.isOnBoard(nr, nc) && isEmptyAt(p, nr, nc)) {
                addMove(p, from, XiangqiPosition.indexOf(nr, nc), black, out);
                nr += d[0]; nc += d[1];
            }
            // Off the board here means no screen piece in this direction, so no capture.
            if (!XiangqiPosition.isOnBoard(nr, nc)) continue;
            // jump one piece then capture
            nr += d[0]; nc += d[1];
            // Skips the empty squares behind the screen; example: a cannon on column 1 with the
            // screen on column 3, columns 4 and 5 empty and a piece on column 6 gets the capture
            // target on column 6.
            while (XiangqiPosition.isOnBoard(nr, nc) && isEmptyAt(p, nr, nc)) {
                nr += d[0]; nc += d[1];
            }
            if (!XiangqiPosition.isOnBoard(nr, nc)) continue;
            // Only the first piece beyond the screen can be captured; addMove rejects it if it is
            // an own piece.
            addMove(p, from, XiangqiPosition.indexOf(nr, nc), black, out);
        }
    }

    private static void addSoldierMoves(XiangqiPosition p, int from, boolean black, List<Square> out) {
        int r = XiangqiPosition.rowOf(from), c = XiangqiPosition.columnOf(from);
        // This sign is added to the row once for the forward step, so a soldier on its last row,
        // where the step leaves the board, gets no forward move.
        int fwd = black ? -1 : 1; // row decreases for black, increases for red
        // forward
        if (XiangqiPosition.isOnBoard(r + fwd, c))
            addMove(p, from, XiangqiPosition.indexOf(r + fwd, c), black, out);
        // sideways moves depend on the soldier's half of the board
        if (XiangqiPosition.isAcrossRiver(r, black)) {
            // Sideways steps exist only once the soldier has crossed the river; each is
            // bound-checked, since a soldier on an edge column has one side off the board.
            if (XiangqiPosition.isOnBoard(r, c - 1))
                addMove(p, from, XiangqiPosition.indexOf(r, c - 1), black, out);
            if (XiangqiPosition.isOnBoard(r, c + 1))
                addMove(p, from, XiangqiPosition.indexOf(r, c + 1), black, out);
        }
    }

    /**
     * True when the square at row r and column c holds code 0; callers check the bounds first.
     */
    private static boolean isEmptyAt(XiangqiPosition p, int r, int c) {
        return p.getSquareCode(XiangqiPosition.indexOf(r, c)) == 0;
    }

}
