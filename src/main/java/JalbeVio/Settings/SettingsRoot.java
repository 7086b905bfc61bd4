/*
 * Holds the game root computed once by GameSettings.resolveGameRoot for construction.
 */
package JalbeVio.Settings;

import JalbeVio.GameTypes.GameType;

import java.nio.file.Path;

final class SettingsRoot
{
	final Path rootPath;

	SettingsRoot(GameType gameType)
	{
		this.rootPath = GameSettings.resolveGameRoot(gameType);
	}
}
