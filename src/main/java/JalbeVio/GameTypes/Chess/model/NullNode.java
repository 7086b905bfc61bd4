/*
 * Node subtype exposing a single shared instance through INSTANCE.
 */
package JalbeVio.GameTypes.Chess.model;

public class NullNode extends Node {

    public static final NullNode INSTANCE = new NullNode();

}
