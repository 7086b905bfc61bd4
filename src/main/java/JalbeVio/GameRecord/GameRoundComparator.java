package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.util.Comparator;

class GameRoundComparator implements Comparator {

	public GameRoundComparator() {
	}

	/**
	 * Ascending by getRound; null values sort before all strings, and two nulls are equal.
	 */
	public int compareByRound(GameInfo e1, GameInfo e2) {
		String black1 = e1.getRound();
		String black2 = e2.getRound();
		if (black1 == null && black2 == null)
			return 0;
		if (black1 == null)
			return -1;
		if (black2 == null)
			return 1;
		return black1.compareTo(black2);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByRound((GameInfo) o1, (GameInfo) o2);

	}
}
