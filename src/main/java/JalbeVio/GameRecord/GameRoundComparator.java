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
		String round1 = e1.getRound();
		String round2 = e2.getRound();
		if (round1 == null && round2 == null)
			return 0;
		if (round1 == null)
			return -1;
		if (round2 == null)
			return 1;
		return round1.compareTo(round2);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByRound((GameInfo) o1, (GameInfo) o2);

	}
}
