package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.util.Comparator;

/**
 * Orders by getBlackElo, ascending. Non-GameInfo arguments throw ClassCastException.
 */
class GameYearComparator implements Comparator {

	public GameYearComparator() {
	}

	public int compareByYear(GameInfo e1, GameInfo e2) {
		return Short.compare(e1.getBlackElo(), e2.getBlackElo());
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByYear((GameInfo) o1, (GameInfo) o2);

	}
}
