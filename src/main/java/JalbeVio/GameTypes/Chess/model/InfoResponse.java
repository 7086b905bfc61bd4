/*
 * Keeps the engine name taken from the line's tokens at construction. The text cannot change
 * afterwards and is read only through getName.
 */
package JalbeVio.GameTypes.Chess.model;

import CommonLibrary.Parsing.Tokenizer;

/**
 * The "id name ..." line: the engine's name, which may hold spaces.
 */
public class InfoResponse extends Node {

    private final String name;

    public InfoResponse(Tokenizer tokens) {
        // "id name Stockfish 16" gives "Stockfish 16": everything after the second token.
        this.name = tokens.rest(3);
    }

    public String getName() {
        return name;
    }
}
