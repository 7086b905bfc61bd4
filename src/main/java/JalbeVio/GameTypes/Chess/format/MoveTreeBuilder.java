package JalbeVio.GameTypes.Chess.format;

import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.Chess.notation.LongAlgebraic;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class MoveTreeBuilder {

    private final LongAlgebraic moveFactory = new LongAlgebraic();

    public List<ChessMove> mainLineMoves(List<DecodedMove> moves, BitboardPosition initial) throws IllegalMoveException {
        BitboardPosition state = initial.copy();
        List<ChessMove> result = new ArrayList<>();
        int depth = 0;
        for (DecodedMove move : moves) {
            MoveKind kind = move.getKind();
            if (kind == MoveKind.VARIATION_START) {
                depth++;
                continue;
            }
            if (kind == MoveKind.VARIATION_END) {
                depth--;
                continue;
            }
            if (kind != MoveKind.REGULAR_MOVE || depth > 0) {
                continue;
            }
            ChessMove live = this.toMove(move, state);
            result.add(live);
            state.applyMoveUnchecked(live);
        }
        return result;
    }

    public VariationNode buildTree(List<DecodedMove> moves, BitboardPosition initial) throws IllegalMoveException {
        VariationNode root = VariationNode.createRoot();
        VariationNode currentParent = root;
        Deque<VariationNode> parentStack = new ArrayDeque<>();
        BitboardPosition state = initial.copy();
        Deque<BitboardPosition> stateStack = new ArrayDeque<>();
        int ply = 0;
        for (DecodedMove move : moves) {
            MoveKind kind = move.getKind();
            if (kind == MoveKind.REGULAR_MOVE) {
                ChessMove live = this.toMove(move, state);
                VariationNode node = new VariationNode(live, ply);
                ply++;
                currentParent.addChild(node);
                currentParent = node;
                state.applyMoveUnchecked(live);
                continue;
            }
            if (kind == MoveKind.VARIATION_START) {
                parentStack.push(currentParent);
                stateStack.push(state.copy());
                continue;
            }
            if (kind == MoveKind.VARIATION_END && !parentStack.isEmpty()) {
                currentParent = parentStack.pop();
                state = stateStack.pop();
            }
        }
        return root;
    }

    private ChessMove toMove(DecodedMove move, BitboardPosition context) throws IllegalMoveException {
        char[] algebraic = toCoordinates(move);
        int last = algebraic.length - 1;
        return this.moveFactory.parseMoveChars(algebraic, 0, last, context);
    }

    // Builds long algebraic text such as "e2-e4" or "e7-e8q"
    private static char[] toCoordinates(DecodedMove move) {
        char promo = Character.toLowerCase(move.getPromotion().getSymbol());
        char[] text = new char[promo == '\u0000' ? 5 : 6];
        MoveTreeBuilder.writeSquare(text, 0, move.getFromSquare());
        text[2] = 45;
        MoveTreeBuilder.writeSquare(text, 3, move.getToSquare());
        if (promo != '\u0000') {
            text[5] = promo;
        }
        return text;
    }

    private static void writeSquare(char[] target, int off, int square) {
        target[off] = (char) (97 + (square & 7));
        target[off + 1] = (char) (49 + (square >>> 3));
    }

}
