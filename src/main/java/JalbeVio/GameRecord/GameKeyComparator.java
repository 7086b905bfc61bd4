/*
 * Orders games by the getWhite text ascending, case-sensitively, putting a null before any value
 * and treating two nulls as equal.
 */
package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.util.Comparator;

class GameKeyComparator implements Comparator {

	public GameKeyComparator() {
	}

	public int compareByKey(GameInfo e1, GameInfo e2) {
		String key1 = e1.getWhite();
		String key2 = e2.getWhite();
		if (key1 == null && key2 == null)
			return 0;
		if (key1 == null)
			return -1;
		if (key2 == null)
			return 1;
		return key1.compareTo(key2);

	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByKey((GameInfo) o1, (GameInfo) o2);

	}
}
