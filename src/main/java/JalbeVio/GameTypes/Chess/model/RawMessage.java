/*
 * Keeps the whole line as the tokenizer's toString renders it; none of its fields are interpreted.
 */
package JalbeVio.GameTypes.Chess.model;

import CommonLibrary.Parsing.Tokenizer;

/**
 * A line of engine output that is not one of the recognised responses; kept as text only.
 */
public class RawMessage extends Node {

    private final String text;

    public RawMessage(Tokenizer tokens) {
        this.text = tokens.toString();
    }

    public String getText() {
        return text;
    }
}
