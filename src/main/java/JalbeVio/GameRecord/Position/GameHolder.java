/*
 * Keeps the factory taken from a game type once, as one final field.
 */
package JalbeVio.GameRecord.Position;

import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;

final class GameHolder
{
	final GameTypeFactory factory;

	GameHolder(GameType gameType)
	{
		this.factory = gameType.getFactory();
	}


}
