/*
 * Orders games by the move number of their start position, ascending, by boxing both numbers and
 * comparing them with Integer.compareTo.
 */
package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameInfo;

import java.util.Comparator;

class GameMoveCountComparator implements Comparator {

	public GameMoveCountComparator() {
	}

	public int compareByMoveCount(GameInfo e1, GameInfo e2) {
		return Integer.valueOf(e1.getStartPosition().getMoveNumber())
				.compareTo(Integer.valueOf(e2.getStartPosition().getMoveNumber()));
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByMoveCount((GameInfo) o1, (GameInfo) o2);

	}
}
