/*
 * Immutable file-wide setting that decides whether the games are read as a match collection or as
 * an opening book.
 */
package JalbeVio.FileHandling;

import JalbeVio.GameRecord.GameMode;

/**
 * What the start of a game file says about the whole file: whether its games are a match
 * collection (games under an Event tag) or an opening book (games under an Id tag).
 */
public class FileHeader {
    private final GameMode mode;

    public FileHeader(GameMode mode) {
        this.mode = mode;
    }

    /**
     * The mode named by a Collection tag value; any name other than BOOK, ignoring case, is MATCH.
     */
    public static FileHeader fromCollectionName(String name) {
        // Null gives MATCH, and blanks around the value are ignored, e.g. " book " gives BOOK.
        return new FileHeader(name != null && name.trim().equalsIgnoreCase("BOOK") ? GameMode.BOOK : GameMode.MATCH);
    }

    public GameMode getMode() {
        return mode;
    }
}
