/*
 * Keeps the engine's complaint as the tokenizer's toString renders it, without working out which
 * command it names.
 */
package JalbeVio.GameTypes.Chess.model;

import CommonLibrary.Parsing.Tokenizer;

/**
 * The engine's own complaint about a command it did not know; kept as text only.
 */
public class UnrecognizedMessage extends Node {

    private final String text;

    public UnrecognizedMessage(Tokenizer tokens) {
        this.text = tokens.toString();
    }

    public String getText() {
        return text;
    }
}
