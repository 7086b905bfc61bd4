/*
 * Reports a failed load. The detailed constructor records the collection, error line, game,
 * variant and move number, and builds a message of the form "<errorName> failed game: <game>,
 * variant: <variant>, move: <n>".
 */
package JalbeVio.FileHandling;

import JalbeVio.GameRecord.GameCollection;

public class LoadException extends Exception {
    GameCollection game;
    int errorLine;
    String gameName;
    String variantName;
    int moveNumber;
    public LoadException(String errorName, GameCollection game, int errorLine,
                         String gameName, String variantName, int moveNumber){
        super(errorName + " failed game: " + gameName + ", variant: " + variantName + ", move: " + moveNumber);
        this.game = game;
        this.errorLine = errorLine;
        this.gameName = gameName;
        this.variantName = variantName;
        this.moveNumber = moveNumber;
    }
    /**
     * With this constructor, game and the names stay null and the numbers stay 0.
     */
    public LoadException(String message){
        super(message);
    }

    public GameCollection getGame() {
        return game;
    }

    public int getErrorLine() {
        return errorLine;
    }

    public String getGameName() {
        return gameName;
    }

    public String getVariantName() {
        return variantName;
    }

    public int getMoveNumber() {
        return moveNumber;
    }
}
