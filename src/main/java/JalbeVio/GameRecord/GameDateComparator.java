/*
 * Orders games by getDate ascending: undated games come before dated ones, and two undated games
 * are equal. The Object compare casts both arguments to GameInfo.
 */
package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.time.LocalDate;
import java.util.Comparator;

class GameDateComparator implements Comparator {

	public GameDateComparator() {
	}

	public int compareByDate(GameInfo e1, GameInfo e2) {
		LocalDate date1 = e1.getDate();
		LocalDate date2 = e2.getDate();
		if (date1 == null && date2 == null)
			return 0;
		if (date1 == null)
			return -1;
		if (date2 == null)
			return 1;
		 return date1.compareTo(date2);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByDate((GameInfo) o1, (GameInfo) o2);

	}
}
