/*
 * Keeps the whole line as the tokenizer's toString renders it, so the unreadable fields can still
 * be shown or logged.
 */
package JalbeVio.GameTypes.Chess.model;

import CommonLibrary.Parsing.Tokenizer;

/**
 * A recognised response whose fields could not be read; kept as text only.
 */
public class MalformedMessage extends Node {

    private final String text;

    public MalformedMessage(Tokenizer tokens) {
        this.text = tokens.toString();
    }

    public String getText() {
        return text;
    }
}
