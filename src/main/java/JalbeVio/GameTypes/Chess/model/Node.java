/*
 * Stateless base type shared by the model records and the filters.
 */
package JalbeVio.GameTypes.Chess.model;

public class Node {

    public Node() {
    }

}
