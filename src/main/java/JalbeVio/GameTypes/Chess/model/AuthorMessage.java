/*
 * Keeps the author text from the third token on, so a name with spaces, as in "id author A B",
 * stays whole.
 */
package JalbeVio.GameTypes.Chess.model;

import CommonLibrary.Parsing.Tokenizer;

/**
 * The "id author ..." line.
 */
public class AuthorMessage extends Node {

    private final String author;

    public AuthorMessage(Tokenizer tokens) {
        this.author = tokens.rest(3);
    }

    public String getAuthor() {
        return author;
    }
}
