/*
 * Immutable description of one profile asset. The constructor stores its three names as given, and
 * a null legacy name marks an asset that has no file in the legacy players directory. No equals or
 * hashCode is defined, so two assets built with the same names are still different objects.
 */
package JalbeVio.Settings;

/**
 * One player-profile asset: what it holds, its file name in the packed content directory, and its
 * file name in the legacy players directory (null when it has none). Assets compare by identity;
 * the locator accepts only its own listed instances.
 */
public final class ProfileAsset
{
	private final String description;
	private final String contentFileName;
	private final String legacyFileName;

	public ProfileAsset(String description, String contentFileName, String legacyFileName)
	{
		this.description = description;
		this.contentFileName = contentFileName;
		this.legacyFileName = legacyFileName;
	}

	public String getDescription()
	{
		return description;
	}

	public String getContentFileName()
	{
		return contentFileName;
	}

	public String getLegacyFileName()
	{
		return legacyFileName;
	}

	/**
	 * An empty legacy name still counts as present, because only null is tested.
	 */
	public boolean hasLegacyFile()
	{
		return legacyFileName != null;
	}
}
