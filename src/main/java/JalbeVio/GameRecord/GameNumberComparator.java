/*
 * Orders games by getWhiteElo ascending, comparing the two short values numerically with
 * Short.compare.
 */
package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.util.Comparator;

class GameNumberComparator implements Comparator {

	public GameNumberComparator() {
	}

	public int compareByNumber(GameInfo e1, GameInfo e2) {
		return Short.compare(e1.getWhiteElo(), e2.getWhiteElo());
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByNumber((GameInfo) o1, (GameInfo) o2);

	}
}
