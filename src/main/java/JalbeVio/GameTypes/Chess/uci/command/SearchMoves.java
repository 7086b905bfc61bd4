/*
 * Appends a UCI searchmoves clause to go arguments. Each move is lowercased and rejected unless it
 * is a from-square, a to-square and an optional promotion letter.
 */
package JalbeVio.GameTypes.Chess.uci.command;

import java.util.List;
import java.util.Locale;

final class SearchMoves {

    private SearchMoves() {
    }

    static String withSearchMoves(String baseArgs, String searchMove) {
        if (searchMove == null) {
            return baseArgs;
        }
        return appendSearchMoves(baseArgs, List.of(searchMove));
    }

    static String appendSearchMoves(String baseArgs, List<String> searchMoves) {
        // An empty list returns the base unchanged, so no bare "searchmoves" keyword is written.
        if (searchMoves.isEmpty()) {
            return baseArgs;
        }
        StringBuilder args = new StringBuilder(baseArgs);
        args.append(" searchmoves");
        for (String searchMove : searchMoves) {
            String normalized = searchMove.toLowerCase(Locale.ROOT);
            // For example, "E7E8Q" becomes "e7e8q" and passes, while "e9e8" or "0-0" throws.
            if (!normalized.matches("[a-h][1-8][a-h][1-8][qrbn]?")) {
                throw new IllegalArgumentException("Forced UCI search move is invalid: " + searchMove);
            }
            args.append(' ').append(normalized);
        }
        return args.toString();
    }
}
