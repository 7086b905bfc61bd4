/*
 * Computes a game's install root from its game type and derives a fixed tree of directory and file
 * paths from it, exposed as public fields and small path-building methods. Construction runs
 * resolveGameRoot through SettingsRoot, passes that root, the storage and the name "Game.settings"
 * to BaseSettings, then derives most fields from the inherited rootDir, graphicsDir and
 * packedContentDir. Per-game content paths hang off contentDir through gameContentDir and
 * playersDir. Profile asset paths go through a new ProfileAssetLocator on each call, which picks
 * between packed content files and legacy files in rootDir/Players.
 */
package JalbeVio.Settings;

import ApplicationFramework.BaseSettings;
import ApplicationFramework.SettingsStorage;

import JalbeVio.GameTypes.GameType;

import CommonLibrary.Functions.Threads;

import java.io.File;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

/**
 * Implements a game-specific storage for settings.
 */
public class GameSettings extends BaseSettings
{
	public Path endgameDatabaseDir;
	public Path gamesDir;

	public Path enginesDir;
	public Path enginesSetupDir;
	public Path webPagesDir;

	public Path pdfsDir;

	public Path keyboardShortcutsFile;

	/**
	 * Graphics asset directories, resolved against the inherited graphicsDir rather than the root.
	 */
	public Path boardsDir;
	public Path iconsDir;
	public Path toolbarsDir;
	public Path flagsDir;

	/**
	 * Null when the root has no grandparent; see the constructor.
	 */
	public Path contentDir;
	public Path automationDir;
	// Not assigned by this class.
	public Path auxiliaryDir;
	/**
	 * Automation/Users, null whenever automationDir is null.
	 */
	public Path users;

	/**
	 * UserContent and the files kept inside it.
	 */
	public Path userContentDir;
	public Path autosaveLibraryFile;
	public Path syncCursorsFile;
	public Path annotationDir;

	/**
	 * Files inside the inherited packedContentDir, each under its own fixed file name.
	 */
	public Path bookmarksFile;
	public Path notesFile;
	public Path favoritesFile;
	public Path historyFile;
	public Path tagsFile;
	public Path ratingsFile;
	public Path openingsFile;
	public Path ratingsHistoryFile;
	// The directories the opening book and the pre-analysis store resolve their content files in.
	public Path openingBookPath;
	/**
	 * Holds packedContentDir itself, not a file inside it.
	 */
	public Path contentFile;
	public Path archiveIndexFile;
	public Path endgameIndexFile;
	public Path puzzlesFile;
	public Path studiesFile;
	public Path correspondenceFile;
	public Path tournamentsFile;
	public Path clockFile;

	/**
	 * fontsDir may be null; the constructor picks between two locations.
	 */
	public Path profilesDir;
	public Path fontsDir;
	// The language files, one "<name>.language" file per language.
	public Path languagesDir;

	/**
	 * Same as the two-argument constructor, with a new SettingsStorage.
	 */
	public GameSettings(GameType gameType)
	{
		this(gameType, new SettingsStorage());
	}

	/**
	 * SettingsRoot computes the game root inside the this(...) argument, since no statement may
	 * come before that call.
	 */
	public GameSettings(GameType gameType, SettingsStorage storage)
	{
		this(new SettingsRoot(gameType), storage);
	}

	private GameSettings(SettingsRoot root, SettingsStorage storage)
	{
		// Must run before any path below is derived, since they resolve against rootDir,
		// graphicsDir and packedContentDir, which this class reads but does not declare.
		super("Game.settings", root.rootPath, storage);

		this.endgameDatabaseDir = rootDir.resolve("EndgameDatabase");

		this.gamesDir = rootDir.resolve("Games");

		this.enginesDir = rootDir.resolve("Engines");
		// Setup sits inside Engines, so enginesSetupFile and the options files end up in
		// Engines/Setup.
		this.enginesSetupDir = enginesDir.resolve("Setup");

		this.webPagesDir = rootDir.resolve("WebPages");

		this.pdfsDir = rootDir.resolve("PDFs");

		this.keyboardShortcutsFile = rootDir.resolve("Keyboard.shortcuts");

		this.boardsDir = graphicsDir.resolve("Boards");
		this.iconsDir = graphicsDir.resolve("Icons");
		this.toolbarsDir = graphicsDir.resolve("Toolbars");
		this.flagsDir = graphicsDir.resolve("Flags");

		// Content, Automation and the fallback fonts directory sit two levels
		// above the root; they stay unset when that directory does not exist.
		Path outer = (rootDir.getParent() == null) ? null : rootDir.getParent().getParent();
		// outer is the root's grandparent, so a root of /opt/Boards/Chess gives outer /opt and
		// contentDir /opt/Content; a root with fewer than two parent levels leaves contentDir and
		// automationDir null.
		this.contentDir = (outer == null) ? null : outer.resolve("Content");
		this.automationDir = (outer == null) ? null : outer.resolve("Automation");
		// The root's own Resources/Fonts wins if it is an existing directory; otherwise the
		// grandparent's Resources/Fonts is used without checking that it exists, and fontsDir
		// stays null only when neither applies.
		this.fontsDir = Files.isDirectory(rootDir.resolve("Resources").resolve("Fonts")) ? rootDir.resolve("Resources").resolve("Fonts") : null;
		if (fontsDir == null && outer != null)
		{
			this.fontsDir = outer.resolve("Resources").resolve("Fonts");
		}
		// Reads automationDir, so it must come after that assignment.
		this.users = (automationDir == null) ? null : automationDir.resolve("Users");

		this.userContentDir      = rootDir.resolve("UserContent");
		this.autosaveLibraryFile = userContentDir.resolve("AutosaveLibrary.games");
		this.syncCursorsFile     = userContentDir.resolve("SyncCursors.dat");
		this.annotationDir       = userContentDir.resolve("Annotation");

		this.bookmarksFile = packedContentDir.resolve("xaf.content");
		this.notesFile = packedContentDir.resolve("xad.content");
		this.favoritesFile = packedContentDir.resolve("xag.content");
		this.historyFile = packedContentDir.resolve("xah.content");
		this.tagsFile = packedContentDir.resolve("xai.content");
		this.ratingsFile = packedContentDir.resolve("xaj.content");
		this.openingsFile = packedContentDir.resolve("xal.content");
		this.ratingsHistoryFile = packedContentDir.resolve("xam.content");
		this.archiveIndexFile = packedContentDir.resolve("xak.content");
		this.endgameIndexFile = packedContentDir.resolve("xaq.content");
		this.puzzlesFile = packedContentDir.resolve("xar.content");
		this.studiesFile = packedContentDir.resolve("xas.content");
		this.correspondenceFile = packedContentDir.resolve("xat.content");
		this.tournamentsFile = packedContentDir.resolve("xau.content");
		this.clockFile = packedContentDir.resolve("xav.content");

		this.profilesDir = rootDir.resolve("Profiles");
		this.languagesDir = rootDir.resolve("Languages");
		// openingBookPath and contentFile share the same Path as packedContentDir.
		this.openingBookPath = packedContentDir;
		this.contentFile = packedContentDir;
	}

	static Path resolveGameRoot(GameType gameType)
	{
		Path root = findInstallRoot(GameSettings.class);

		// Append the game's name unless the root already ends with it.
		String gameName = gameType.getName();
		// Path.endsWith compares whole name elements: for the name Chess, /opt/Chess is kept,
		// while /opt/MyChess becomes /opt/MyChess/Chess.
		if (!root.endsWith(gameName))
		{
			root = root.resolve(gameName);
		}
		return root;
	}

	/**
	 * Locates the install root. The {@code boardgames.root} system property
	 * wins; otherwise the root is derived from the location of the given
	 * class's class file.
	 *
	 * @param anchor any class loaded from the install (JAR or classes-dir)
	 * @return the resolved install root
	 */
	public static Path findInstallRoot(Class<?> anchor)
	{
		// Explicit override wins; the class-file based lookup below fails when
		// the class loader has no class file for the anchor.
		String explicitRoot = System.getProperty("boardgames.root");
		// A blank property counts as unset, so the class-file lookup still runs.
		if (explicitRoot != null && !explicitRoot.isBlank())
		{
			return Path.of(explicitRoot);
		}

		try
		{
			// A null location leaves nothing to derive a root from, so the lookup stops with an
			// exception instead of guessing.
			Path path = Threads.locateClassFile(anchor);
			if (path == null)
			{
				throw new RuntimeException("Cannot resolve install root from " + anchor.getName() +
					" — its class loader has no class file for it. Set the `boardgames.root` system property to the install root explicitly (Android and sandboxed launchers must do this).");
			}
			// First candidate: a root that Threads.findRoot finds from the class location.
			Optional<Path> resolved = Threads.findRoot(path);
			if (resolved.isPresent())
				return resolved.get();

			// A Games directory beside the class location.
			Path gamesPath = path.getParent().resolve("Games");
			if (gamesPath.toFile().isDirectory())
				return gamesPath;

			// A Games directory inside a sibling BoardGamesDesktop directory.
			Path gamesPathAndroid = path.getParent().getParent().resolve("BoardGamesDesktop").resolve("Games");
			if (gamesPathAndroid.toFile().isDirectory())
			{
				return gamesPathAndroid;
			}

			// When neither directory exists, the Games path beside the class location is still
			// returned, so the result may not exist on disk.
			return gamesPath;
		}
		catch (URISyntaxException e)
		{
			// The checked URISyntaxException comes from the Threads calls above and is rethrown
			// unchecked.
			throw new RuntimeException("Failed to determine application root", e);
		}
	}

	public Path gameContentDir(GameType gameType)
	{
		// Needs contentDir, which is null when the root has no grandparent; every method here that
		// takes a GameType builds on this one.
		return contentDir.resolve(gameType.getName());
	}

	public Path playersDir(GameType gameType)
	{
		// For example, contentDir /opt/Content and game name Chess give
		// /opt/Content/Chess/Players, the base of the player files below.
		return gameContentDir(gameType).resolve("Players");
	}

	public Path playersListFile(GameType gameType)
	{
		return playersDir(gameType).resolve("players_list.txt");
	}

	public Path playerOverridesFile(GameType gameType)
	{
		return playersDir(gameType).resolve("player_overrides.tsv");
	}

	public Path archiveAliasReviewFile(GameType gameType)
	{
		return playersDir(gameType).resolve("archive_alias_review.tsv");
	}

	public Path fideSourceDir(GameType gameType)
	{
		// Sources/Fide under the players directory; the charts and history cache directories sit
		// inside it.
		return playersDir(gameType).resolve("Sources").resolve("Fide");
	}

	public Path fideSourceFile(GameType gameType, String fileName)
	{
		return fideSourceDir(gameType).resolve(fileName);
	}

	public Path fideChartsDir(GameType gameType)
	{
		return fideSourceDir(gameType).resolve("Charts");
	}

	public Path fideHistoryCacheDir(GameType gameType)
	{
		return fideSourceDir(gameType).resolve("HistoryCacheV4");
	}

	public Path generatedProfilesDir(GameType gameType, String playerName)
	{
		// One generated profile directory per player name, under Profiles/Generated.
		return playersDir(gameType).resolve("Profiles").resolve("Generated").resolve(playerName);
	}

	public Path generatedPicturesDir(GameType gameType)
	{
		return playersDir(gameType).resolve("Pictures").resolve("Generated");
	}

	public Path imageMatchCandidatesFile(GameType gameType)
	{
		return playersDir(gameType).resolve("image_match_candidates.tsv");
	}

	public Path profileCandidateReviewFile(GameType gameType)
	{
		return playersDir(gameType).resolve("profile_candidate_review.html");
	}

	public Path profileCandidateManifestFile(GameType gameType)
	{
		return playersDir(gameType).resolve("profile_candidate_manifest.tsv");
	}

	public Path recentCandidateReviewFile(GameType gameType)
	{
		return playersDir(gameType).resolve("recent_candidate_review.tsv");
	}

	public Path recentCandidateAttemptFile(GameType gameType)
	{
		return playersDir(gameType).resolve("recent_candidate_attempt.tsv");
	}

	public Path encryptionDir(GameType gameType)
	{
		return gameContentDir(gameType).resolve("Encryption");
	}

	public Path conflictsFile(GameType gameType)
	{
		return gameContentDir(gameType).resolve("conflicts.games");
	}

	public Path profileFile(String path)
	{
		// Resolves a name against profilesDir; both unknown-players methods build on it.
		return profilesDir.resolve(path);
	}

	public Path packedPortraitsFile()
	{
		// Each call builds a new locator, so the choice between packed and legacy files is checked
		// again on every call.
		return profileAssetLocator().resolveFile(ProfileAssetLocator.packedPortraits);
	}

	public Path canonicalProfilesFile()
	{
		// When the packed set is incomplete this falls back to rootDir/Players/profilesH.binary,
		// the same file profilesHFile returns.
		return profileAssetLocator().resolveFile(ProfileAssetLocator.canonicalProfiles);
	}

	public Path playerAliasesFile()
	{
		return profileAssetLocator().resolveFile(ProfileAssetLocator.playerAliases);
	}

	public Path playerIdIndexFile()
	{
		return profileAssetLocator().resolveFile(ProfileAssetLocator.playerIdIndex);
	}

	public Path photoAttributionsFile()
	{
		return profileAssetLocator().resolveFile(ProfileAssetLocator.photoAttributionIndex);
	}

	public ProfileAssetLocator profileAssetLocator()
	{
		// The legacy directory is rootDir/Players, the same directory the profiles*File methods
		// use.
		return new ProfileAssetLocator(packedContentDir, rootDir.resolve("Players"));
	}

	public Path profilesAFile()
	{
		// Files A through L are fixed names in rootDir/Players and do not depend on the packed or
		// legacy choice.
		return rootDir.resolve("Players").resolve("profilesA.binary");
	}

	public Path profilesBFile()
	{
		return rootDir.resolve("Players").resolve("profilesB.binary");
	}

	public Path profilesCFile()
	{
		return rootDir.resolve("Players").resolve("profilesC.binary");
	}

	public Path profilesDFile()
	{
		return rootDir.resolve("Players").resolve("profilesD.binary");
	}

	public Path profilesEFile()
	{
		return rootDir.resolve("Players").resolve("profilesE.binary");
	}

	public Path profilesFFile()
	{
		return rootDir.resolve("Players").resolve("profilesF.binary");
	}

	public Path profilesGFile()
	{
		return rootDir.resolve("Players").resolve("profilesG.binary");
	}

	public Path profilesHFile()
	{
		return rootDir.resolve("Players").resolve("profilesH.binary");
	}

	public Path profilesIFile()
	{
		return rootDir.resolve("Players").resolve("profilesI.binary");
	}

	public Path profilesJFile()
	{
		return rootDir.resolve("Players").resolve("profilesJ.binary");
	}

	public Path profilesKFile()
	{
		return rootDir.resolve("Players").resolve("profilesK.binary");
	}

	public Path profilesLFile()
	{
		return rootDir.resolve("Players").resolve("profilesL.binary");
	}

	public Path picturesDir(GameType gameType)
	{
		return playersDir(gameType).resolve("Pictures");
	}

	public Path unknownPlayersFile(String profilesDirName)
	{
		return profileFile(profilesDirName).resolve("Unknown Players.txt");
	}

	public Path newUnknownPlayersFile(String profilesDirName)
	{
		// Probes numbered names from 1 upward and returns the first that does not exist: if names
		// 1 and 2 exist, the loop checks 2, then 3, and returns "New Unknown Players 3.txt".
		Path file = profileFile(profilesDirName).resolve("New Unknown Players 1.txt");
		File f = file.toFile();
		int i = 2;
		while (f.exists())
		{
			file = profileFile(profilesDirName).resolve("New Unknown Players " + i + ".txt");
			f = file.toFile();
			i++;
		}
		return file;
	}

	public Path enginesSetupFile()
	{
		return enginesSetupDir.resolve("engines.setup");
	}

	public Path optionsFile(String fileName, boolean isOptionsForPlay)
	{
		// A fileName of Engine1 gives Engines/Setup/Engine1-play.options for play and
		// Engine1-analyse.options otherwise.
		return isOptionsForPlay ? playOptionsFile(fileName) : analyseOptionsFile(fileName);
	}

	public Path playOptionsFile(String fileName)
	{
		return enginesSetupDir.resolve(fileName + "-play.options");
	}

	public Path analyseOptionsFile(String fileName)
	{
		return enginesSetupDir.resolve(fileName + "-analyse.options");
	}
}
