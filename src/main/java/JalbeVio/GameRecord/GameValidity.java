/*
 * Three fixed validity codes with indices 0 to 2, built on IndexedEnum. The private constructor
 * stops other instances being made outside the class, and toString returns getName().
 */
package JalbeVio.GameRecord;

import CommonLibrary.IndexedEnum;

public final class GameValidity extends IndexedEnum<GameValidity>
{
	public static final GameValidity VALID_GAME = new GameValidity(0);
	public static final GameValidity VARIANT_HAS_NO_MOVES = new GameValidity(1);
	public static final GameValidity VARIANT_CANNOT_HAVE_BETTER_RESULT = new GameValidity(2);

	private GameValidity(int i)
	{
		super(i);
	}

	public String toString()
	{
		return getName();
	}
}
