/*
 * Enumerates every way to spread a fixed number of pieces over queens, bishops, rooks, knights and
 * pawns, one count per call. The five types form a chain from queen to pawn whose nodes hold the
 * current counts, and each nextMaterial call shifts pieces toward later types like a descending
 * odometer. materialsUpTo starts from all queens and ends after all pawns, so limit 2 yields 15
 * counts.
 */
package JalbeVio.GameTypes.Chess.Endgame.material;

import JalbeVio.GameRecord.Position.PieceType;

import java.util.ArrayList;
import java.util.List;

public class MaterialIterator {
    MaterialNode head;
    MaterialCount current;
    int limit;

    private final MaterialNode queenNode;
    private final MaterialNode bishopNode;
    private final MaterialNode rookNode;
    private final MaterialNode knightNode;
    private final MaterialNode pawnNode;

    public MaterialIterator(MaterialCount start, int max) {
        queenNode = new MaterialNode(null, PieceType.Queen, start.queens);
        bishopNode = new MaterialNode(queenNode, PieceType.Bishop, start.bishops);
        rookNode = new MaterialNode(bishopNode, PieceType.Rook, start.rooks);
        knightNode = new MaterialNode(rookNode, PieceType.Knight, start.knights);
        pawnNode = new MaterialNode(knightNode, PieceType.Pawn, start.pawns);

        queenNode.setNext(bishopNode);
        bishopNode.setNext(rookNode);
        rookNode.setNext(knightNode);
        knightNode.setNext(pawnNode);

        head = queenNode;
        limit = max;
        current = new MaterialCount(0, 0, 0, 0, 0);
    }

    /**
     * Relies on the node counts summing to limit; from two queens the sum reaches 2 at the queen
     * node, so queens drop to 1 and bishops get 2 minus 1.
     */
    public MaterialCount nextMaterial() {
        if (limit == 0 || pawnNode.count == limit) {
            return null;
        }

        int target = limit;
        MaterialNode last = nodeAtTotal(target);

        // If the sum only reaches limit at the pawn node, pawns are cleared and the search reruns
        // for the total before them: one knight and one pawn becomes two pawns.
        if (last.next == null) {
            int missing = target - last.count;
            last.count = 0;
            last = nodeAtTotal(missing);
        }

        last.count--;
        last = last.next;
        // remainingAfter gives limit minus the counts from queen through this node, so all
        // leftover pieces land on this type.
        last.count = last.count + remainingAfter(last);
        return currentMaterial();
    }

    private MaterialCount currentMaterial() {
        return new MaterialCount(pawnNode.count, knightNode.count, rookNode.count, bishopNode.count, queenNode.count);
    }

    private MaterialNode nodeAtTotal(int total) {
        MaterialNode node = head;
        int sum = head.count;
        while (sum < total) {
            node = node.next;
            if (node == null) {
                break;
            }
            sum += node.count;
        }
        return node;
    }

    private int remainingAfter(MaterialNode last) {
        MaterialNode current = head;
        int sum = current.count;

        while (current != last) {
            current = current.next;
            sum += current.count;
        }

        return limit - sum;
    }

    /**
     * Each returned count has exactly totalPieces pieces; zero gives a list holding only the empty
     * count.
     */
    public static List<MaterialCount> materialsUpTo(int totalPieces) {
        List<MaterialCount> result = new ArrayList<>();
        MaterialCount current = MaterialCount.ofQueens(totalPieces);
        MaterialIterator iterator = new MaterialIterator(current, totalPieces);
        while (current != null) {
            result.add(current);
            current = iterator.nextMaterial();
        }
        return result;
    }
}
