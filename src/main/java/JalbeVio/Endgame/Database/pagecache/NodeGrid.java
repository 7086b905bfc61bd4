package JalbeVio.Endgame.Database.pagecache;

import java.util.ArrayList;

/**
Keeps track of nodes in a grid
 */
public class NodeGrid {

    /**
     * Child nodes, null for a node created with size 0
     */
    private ArrayList<NodeGrid> children;

    /**
     * Mark of this node, reset by clearMarks
     */
    private byte mark = 0;


    /**
     * Creates a new node with room for the given number of children.
     * @param sz the capacity of the child list, no list is created when it is 0
     */
    public NodeGrid(int sz){

        // Only a size of 0 leaves the child list null, which is how leaves are made.
        if(sz != 0)
            this.children = new ArrayList<>(sz);
    }

    /**
     * Builds a grid of sz nodes, each holding sz leaf nodes.
     */
    public static NodeGrid createGrid(int sz){

        NodeGrid res = new NodeGrid(sz);
        // Builds three levels in total, so sz 3 gives 1 + 3 + 9 = 13 nodes.
        for(int i = 0; i < sz; i++){

            NodeGrid e = new NodeGrid(sz);
            res.children.add(e);

            for(int j = 0; j < sz; j++) {

                NodeGrid v2 = new NodeGrid(0);
                e.children.add(v2);
            }
        }

        return res;
    }

    /**
     * Clears all marks in the grid
     */
    public void clearMarks(){

        mark = 0;
        // Descends exactly two levels, so leaves, whose child list is null, are never iterated.
        for(NodeGrid n : children){
            n.mark = 0;

            for(NodeGrid n2 : n.children){
                n2.mark = 0;
            }
        }
    }
}
