package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.util.Comparator;

class GameRankComparator implements Comparator {

	public GameRankComparator() {
	}

	public int compareByRank(GameInfo e1, GameInfo e2) {
		Integer score1 = e1.getScore();
		// score2 is an int, so == below compares values rather than Integer identity.
		int score2 = e2.getScore();
		// Equal getScore values fall back to the start position's move number.
		if (score1 == score2) {
			score1 = e1.getStartPosition().getMoveNumber();
			score2 = e2.getStartPosition().getMoveNumber();
		}
		return score1.compareTo(score2);
		 
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByRank((GameInfo) o1, (GameInfo) o2);

	}

}
