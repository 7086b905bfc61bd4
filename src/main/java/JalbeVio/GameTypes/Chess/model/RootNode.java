/*
 * Node subtype with one shared instance held in INSTANCE.
 */
package JalbeVio.GameTypes.Chess.model;

public class RootNode extends Node {

    public static final RootNode INSTANCE = new RootNode();

}
