package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.util.Comparator;

class GameRankComparator implements Comparator {

	public GameRankComparator() {
	}

	public int compareByRank(GameInfo e1, GameInfo e2) {
		Integer nag1 = e1.getNag();
		// nag2 is an int, so == below compares values rather than Integer identity.
		int nag2 = e2.getNag();
		// Equal getNag values fall back to the start position's move number.
		if (nag1 == nag2) {
			nag1 = e1.getStartPosition().getMoveNumber();
			nag2 = e2.getStartPosition().getMoveNumber();
		}
		return nag1.compareTo(nag2);
		 
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByRank((GameInfo) o1, (GameInfo) o2);

	}

}
