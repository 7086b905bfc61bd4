package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.util.Comparator;

class GameResultComparator implements Comparator {

	public GameResultComparator() {
	}

	public int compareByResult(GameInfo e1, GameInfo e2) {
		// Plain string order of the result text; a missing result goes last.
		return Comparator.nullsLast(Comparator.<String>naturalOrder()).compare(e1.getResultText(), e2.getResultText());
		 
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByResult((GameInfo) o1, (GameInfo) o2);

	}
}
