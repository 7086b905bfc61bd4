/*
 * Orders games by the toString text of getResult, ascending and case-sensitive; if either text is
 * null, the pair compares as equal.
 */
package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.util.Comparator;

class GameSourceComparator implements Comparator {

	public GameSourceComparator() {
	}

	public int compareBySource(GameInfo e1, GameInfo e2) {
		String source1 = e1.getResult().toString();
		String source2 = e2.getResult().toString();
		if (source1 == null || source2 == null)
			return 0;
		return source1.compareTo(source2);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareBySource((GameInfo) o1, (GameInfo) o2);

	}
}
