/*
 * Orders games by event text, ignoring case; if either event is null, the pair compares as equal
 * whatever the other holds.
 */
package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.util.Comparator;

class GameEventComparator implements Comparator {

	public GameEventComparator() {
	}

	public int compareByEvent(GameInfo e1, GameInfo e2) {
		if (e1.getEvent() == null || e2.getEvent() == null)
			return 0;
		return e1.getEvent().toLowerCase().compareTo(e2.getEvent().toLowerCase());

	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByEvent((GameInfo) o1, (GameInfo) o2);

	}
}
