package JalbeVio.GameRecord.Position;

import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;

/**
 * Lets the public constructor fetch the factory before calling super.
 */
final class GameHolder
{
	final GameTypeFactory game;

	GameHolder(GameType g)
	{
		this.game = g.getFactory();
	}


}
