// Stands in for outside code (remote.model): the kind of a node in an online game's move tree.
package remote.model;

public enum NodeType {
    ROOT,
    MOVE,
    VARIATION;

    /** The stable number of this kind, as the server sends it. */
    public int index() {
        return ordinal();
    }
}
