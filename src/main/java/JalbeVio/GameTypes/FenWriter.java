/*
 * Writes a position as one line of text: the side to move, then the light pieces, then the dark
 * pieces, optionally wrapped as a FEN tag. For example, dark to move with two light pieces and no
 * dark ones gives B:W, the two piece descriptions joined by a comma, then :B and a final full
 * stop.
 */
package JalbeVio.GameTypes;

import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.Piece;

public class FenWriter {

    private static final ThreadLocal<StringBuilder> builderCache = new StringBuilderThreadLocal();

    public static String toFen(boolean useTag, GamePosition position) {
        // Each thread reuses one builder from StringBuilderThreadLocal, so it must be cleared
        // first; toString copies the text out, so later reuse does not change strings already
        // returned.
        StringBuilder sBuilder = builderCache.get();
        sBuilder.setLength(0);

        if (useTag)
            sBuilder.append("[FEN \"");
        // Any colour for which isDark is false writes W.
        if (position.getColour().isDark())
            sBuilder.append("B");
        else
            sBuilder.append("W");
        sBuilder.append(":W");
        Piece[] arr = position.getSquaresOf(Colour.Light);
        for (Piece piece : arr)
            sBuilder.append(piece.describe()).append(",");
        // drop the trailing comma, if any piece was written
        if (arr.length > 0)
            sBuilder.setLength(sBuilder.length() - 1);
        sBuilder.append(":B");
        arr = position.getSquaresOf(Colour.Dark);
        for (Piece piece : arr)
            sBuilder.append(piece.describe()).append(",");
        if (arr.length > 0)
            sBuilder.setLength(sBuilder.length() - 1);
        sBuilder.append(".");
        if (useTag)
            sBuilder.append("\"]");
        return sBuilder.toString();
    }
}
