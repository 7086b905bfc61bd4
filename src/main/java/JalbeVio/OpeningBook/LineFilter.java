/*
 * Picks the book moves to keep from an array of moves. Every non-null move whose key function
 * gives a non-null key is kept. A keyless move is kept only if no kept move shares its variation
 * name, and at most one keyless move is kept per name. Keyed moves come first, in input order,
 * followed by the surviving keyless ones.
 */
package JalbeVio.OpeningBook;

import java.util.ArrayList;
import java.util.List;

public class LineFilter {

    public static List<BookMoveInfo> filterLines(BookMoveInfo[] moveInfos, LineKeyFunction keyFunction) {
        List<BookMoveInfo> lines = new ArrayList<>();
        List<BookMoveInfo> possibleLines = new ArrayList<>();
        for (BookMoveInfo line : moveInfos) {
            if (line != null) {
                String variation = line.getVariationName();
                if (keyFunction.key(line) != null) {
                    // A keyed move evicts the keyless move with the same name that was added
                    // earlier. Later keyless moves with that name are then rejected by the check
                    // against lines.
                    removeByName(possibleLines, variation);
                    lines.add(line);
                }
                else {
                    if (isUniqueName(lines, variation))
                        if (isUniqueName(possibleLines, variation))
                            possibleLines.add(line);
                }
            }
        }
        lines.addAll(possibleLines);
        return lines;
    }

    /**
     * Null entries and null names never match. A null variation is therefore always treated as
     * unique.
     */
    private static boolean isUniqueName(List<BookMoveInfo> possibleLines, String variation) {
        for (BookMoveInfo possibleLine : possibleLines) {
            if (possibleLine == null)
                continue;
            String otherVariation = possibleLine.getVariationName();
            if (otherVariation == null)
                continue;
            if (otherVariation.equals(variation))
                return false;
        }
        return true;
    }

    private static void removeByName(List<BookMoveInfo> possibleLines, String variation) {
        for (int i = 0; i < possibleLines.size(); i++) {
            BookMoveInfo possibleLine = possibleLines.get(i);
            if (possibleLine == null)
                continue;
            if (possibleLine.getVariationName() == null)
                continue;
            if (possibleLine.getVariationName().equals(variation)) {
                possibleLines.remove(i);
                return;
            }
        }
    }
}
