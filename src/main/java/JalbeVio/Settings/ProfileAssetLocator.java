/*
 * Maps each of six known profile assets to a file in a content directory or a file in a legacy
 * players directory. It switches every asset to its legacy file at once unless all six content
 * files are present. The assets list is the fixed set that checkAsset accepts and
 * allContentPresent checks.
 */
package JalbeVio.Settings;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.List;

/**
 * Resolves player-profile assets from the content directory, falling back to
 * the legacy players directory.
 */
public final class ProfileAssetLocator
{
	public static final ProfileAsset canonicalProfiles	= new ProfileAsset("canonical profile collection", "xba.content", "profilesH.binary");
	public static final ProfileAsset packedPortraits	= new ProfileAsset("packed profile portraits", "xbb.content", "profilesX.binary");
	/**
	 * Has no legacy file, so resolveFile throws for it whenever any content file is missing.
	 */
	public static final ProfileAsset profileSortOrders	= new ProfileAsset("compact profile sort orders", "xbc.content", null);
	public static final ProfileAsset playerAliases		= new ProfileAsset("player aliases", "xbd.content", "aliases.binary");
	public static final ProfileAsset playerIdIndex		= new ProfileAsset("player id index", "xbe.content", "players.binary");
	public static final ProfileAsset photoAttributionIndex = new ProfileAsset("photo attribution index", "xbf.content", "photo_attributions.binary");

	/**
	 * Immutable; it decides which assets are accepted and which content files must all exist.
	 */
	private static final List<ProfileAsset> assets = List.of
	(
		canonicalProfiles,
		packedPortraits,
		profileSortOrders,
		playerAliases,
		playerIdIndex,
		photoAttributionIndex
	);

	private final Path contentDirectory;
	private final Path legacyPlayersDirectory;

	public ProfileAssetLocator(Path contentDirectory, Path legacyPlayersDirectory)
	{
		// Both directories are required here; resolution never checks them for null again.
		if (contentDirectory == null) throw new IllegalArgumentException("contentDirectory == null");
		if (legacyPlayersDirectory == null) throw new IllegalArgumentException("legacyPlayersDirectory == null");
		this.contentDirectory = contentDirectory;
		this.legacyPlayersDirectory = legacyPlayersDirectory;
	}

	public static List<ProfileAsset> listAssets()
	{
		return assets;
	}

	public Path resolveContentFile(ProfileAsset asset)
	{
		checkAsset(asset);
		return contentDirectory.resolve(asset.getContentFileName());
	}

	/** Throws for assets that have no legacy file. */
	public Path resolveLegacyFile(ProfileAsset asset)
	{
		checkAsset(asset);
		if (!asset.hasLegacyFile()) throw new IllegalArgumentException(asset.getDescription() + " has no legacy file");
		return legacyPlayersDirectory.resolve(asset.getLegacyFileName());
	}

	/**
	 * Packed assets use all-or-nothing availability. Any missing or irregular
	 * packed file falls back to the complete legacy set.
	 */
	public Path resolveFile(ProfileAsset asset)
	{
		// The presence check walks all six files on every call, so one missing content file sends
		// every asset, not just that one, to its legacy name.
		if (allContentPresent()) return resolveContentFile(asset);
		return resolveLegacyFile(asset);
	}

	/** True when every asset exists as a regular file in the content directory. */
	public boolean allContentPresent()
	{
		// NOFOLLOW_LINKS makes a symbolic link count as missing, even one that points at a regular
		// file.
		for (ProfileAsset asset : assets)
			if (!Files.isRegularFile(resolveContentFile(asset), LinkOption.NOFOLLOW_LINKS))
				return false;
		return true;
	}

	private static void checkAsset(ProfileAsset asset)
	{
		// List.contains compares by equals, so the asset must equal one of the six constants.
		if (asset == null || !assets.contains(asset))
			throw new IllegalArgumentException("Unknown player-profile content asset");
	}
}
