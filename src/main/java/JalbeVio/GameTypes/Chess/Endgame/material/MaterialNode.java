/*
 * Link in MaterialIterator's queen-to-pawn chain: previous set at construction, next through
 * setNext, count changed in place by the iterator.
 */
package JalbeVio.GameTypes.Chess.Endgame.material;

import JalbeVio.GameRecord.Position.PieceType;

public class MaterialNode {
    MaterialNode previous;
    MaterialNode next;
    PieceType piece;
    int count;

    public MaterialNode(MaterialNode previous, PieceType piece, int count) {
        this.previous = previous;
        this.piece = piece;
        this.count = count;
    }

    public void setNext(MaterialNode node) {
        this.next = node;
    }
}
