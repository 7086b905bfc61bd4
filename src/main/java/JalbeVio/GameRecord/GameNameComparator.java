/*
 * Orders games by event text, ignoring case; it has no null check, so a null event throws
 * NullPointerException at toLowerCase.
 */
package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.util.Comparator;

class GameNameComparator implements Comparator {

	public GameNameComparator() {
	}

	public int compareByName(GameInfo e1, GameInfo e2) {
		return e1.getEvent().toLowerCase().compareTo(e2.getEvent().toLowerCase());
	}

	@Override
	public int compare(Object o1, Object o2) {

		return compareByName((GameInfo) o1, (GameInfo) o2);

	}
}
