/*
 * Orders games by getTitle ascending and case-sensitive; if either title is null, the pair
 * compares as equal.
 */
package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.util.Comparator;

class GameTitleComparator implements Comparator {

	public GameTitleComparator() {
	}

	public int compareByTitle(GameInfo e1, GameInfo e2) {
		String title1 = e1.getTitle();
		String title2 = e2.getTitle();
		if (title1 == null || title2 == null)
			return 0;
		return title1.compareTo(title2);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByTitle((GameInfo) o1, (GameInfo) o2);

	}
}
