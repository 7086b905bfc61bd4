package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.time.LocalDate;
import java.util.Comparator;

/**
 * Orders by the year of getDate, ascending; a game without a date goes first. Non-GameInfo
 * arguments throw ClassCastException.
 */
class GameYearComparator implements Comparator {

	public GameYearComparator() {
	}

	public int compareByYear(GameInfo e1, GameInfo e2) {
		return Comparator.nullsFirst(Comparator.comparingInt(LocalDate::getYear)).compare(e1.getDate(), e2.getDate());
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByYear((GameInfo) o1, (GameInfo) o2);

	}
}
