/*
 * Node subtype that adds no state or behaviour of its own.
 */
package JalbeVio.GameTypes.Chess.model;

public class LeafNode extends Node {

    public LeafNode() {
        super();
    }

}
