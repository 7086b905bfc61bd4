/*
 * Orders games by getScore ascending after turning each score into text and parsing it as a float.
 * A score whose text doesn't parse counts as Float.MAX_VALUE, so it sorts among the largest. For
 * example, scores 12 and 7 become 12.0 and 7.0, and 7 comes first.
 */
package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.util.Comparator;

class GameScoreComparator implements Comparator {

	public GameScoreComparator() {
	}

	public int compareByScore(GameInfo e1, GameInfo e2) {
		String score1 = String.valueOf(e1.getScore());
		String score2 = String.valueOf(e2.getScore());
		float s1, s2;
		try {
			s1 = Float.parseFloat(score1);
		} catch (Exception f) {
			s1 = Float.MAX_VALUE;
		}
		try {
			s2 = Float.parseFloat(score2);
		} catch (Exception f) {
			s2 = Float.MAX_VALUE;
		}
		return Float.compare(s1, s2);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByScore((GameInfo) o1, (GameInfo) o2);

	}
}
