/*
 * Defines two fixed IndexedEnum modes, MATCH with value 0 and BOOK with value 1, whose toString
 * returns getName's result.
 */
package JalbeVio.GameRecord;

import CommonLibrary.IndexedEnum;

public final class GameMode extends IndexedEnum<GameMode> {
	public static final GameMode MATCH = new GameMode(0);
	public static final GameMode BOOK = new GameMode(1);

	private GameMode(int value) {
		super(value);
		
	}
	@Override
	public String toString() {
		return getName();
	}


}
