/*
 * Collects, for one position, the book moves it was reached from, grouped by game result, starting
 * from two moves under two results. The sources can be addressed by one flat index that runs
 * through the result groups in the map's key order. getSource and getSourceResult walk that order
 * the same way, so one index gives a move and its result as long as the map does not change in
 * between. merge folds another instance in, and ordering compares move numbers only.
 */
package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Position.GamePosition;

import CommonLibrary.Exceptions.CommonException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class PositionSources implements Comparable {

    GamePosition position;
    HashMap<GameResult, ArrayList<BookMoveInfo>> sourcesByResult = new HashMap<>();

    public PositionSources(GamePosition position, GameResult result1, GameResult result2, BookMoveInfo move, BookMoveInfo move2) {
        this.position = position;
        ArrayList<BookMoveInfo> lines = new ArrayList<>();
        lines.add(move);
        ArrayList<BookMoveInfo> lines2 = new ArrayList<>();
        lines2.add(move2);
        sourcesByResult.put(result1, lines);
        sourcesByResult.put(result2, lines2);
        // The assert runs after both puts. If the two results are equal, the second list has
        // already replaced the first.
        assert !result1.equals(result2);
    }

    public int countSources() {
        int count = 0;
        for (GameResult result : sourcesByResult.keySet()) {
            count += sourcesByResult.get(result).size();
        }
        return count;
    }

    /**
     * Example: with groups of sizes 2 and 3 in iteration order, index 3 moves past the first group
     * (counter 2) and returns element 1 of the second. An index of 5 or more throws. A negative
     * index reaches List.get on the first group and fails there.
     */
    public BookMoveInfo getSource(int sourceNr) {
        Set<JalbeVio.GameRecord.GameResult> gameResults = sourcesByResult.keySet();
        int counter = 0;
        for (JalbeVio.GameRecord.GameResult gameResult : gameResults) {
            ArrayList<BookMoveInfo> moveInfos = sourcesByResult.get(gameResult);
            if (counter + moveInfos.size() > sourceNr) {
                return moveInfos.get(sourceNr - counter);
            }
            else counter += moveInfos.size();
        }

        throw new CommonException("sourceNr [" + sourceNr + "] is to high!");
    }

    public JalbeVio.GameRecord.GameResult getSourceResult(int index) {
        Set<GameResult> gameResults = sourcesByResult.keySet();
        int counter = 0;
        for (GameResult gameResult : gameResults) {
            ArrayList<BookMoveInfo> moveInfos = sourcesByResult.get(gameResult);
            if (counter + moveInfos.size() > index) {
                return gameResult;
            }
            else counter += moveInfos.size();
        }

        throw new CommonException("sourceNr [" + index + "] is to high!");
    }

    public void merge(PositionSources other) {
        for (GameResult result : other.sourcesByResult.keySet()) {
            if (!sourcesByResult.containsKey(result)) {
                // The other instance's list object is stored as is, so later changes made through
                // either instance show in both.
                sourcesByResult.put(result, other.sourcesByResult.get(result));
            }
            else {
                ArrayList<BookMoveInfo> moveInfos = sourcesByResult.get(result);
                for (BookMoveInfo moveInfo : other.sourcesByResult.get(result)) {
                    // Duplicates are skipped by BookMoveInfo.equals.
                    if (!moveInfos.contains(moveInfo))
                        moveInfos.add(moveInfo);
                }
            }
        }
    }

    public GamePosition getPosition() {
        return position;
    }

    public HashMap<GameResult, ArrayList<BookMoveInfo>> getSourcesByResult() {
        return sourcesByResult;
    }

    /**
     * Negative when this position's move number is smaller, and zero for equal move numbers even
     * when the positions differ.
     */
    public int comparePosition(PositionSources sources) {
        return this.position.getMoveNumber() - sources.position.getMoveNumber();
    }

    @Override
    public boolean equals(Object obj) {

        // Reflection compares every field, so the position and the whole result map must both
        // match.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public String toString() {
        return "[" + sourcesByResult.size() + "] different lostResults";
    }

    @Override
    public int compareTo(Object sources) {
        return comparePosition((PositionSources) sources);
    }
}
