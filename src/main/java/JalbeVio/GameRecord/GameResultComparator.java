package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.util.Comparator;

class GameResultComparator implements Comparator {

	public GameResultComparator() {
	}

	public int compareByResult(GameInfo e1, GameInfo e2) {
		// Plain string order of the result text; a null on either side compares equal.
		String result1 = e1.getResultText();
		String result2 = e2.getResultText();
		if (result1 == null || result2 == null)
			return 0;
		return result1.compareTo(result2);
		 
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByResult((GameInfo) o1, (GameInfo) o2);

	}
}
