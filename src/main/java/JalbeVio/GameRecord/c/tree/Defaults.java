package JalbeVio.GameRecord.c.tree;

/**
 * Shared constants for game trees.
 */
public final class Defaults {

	/**
	 * Name of the main branch.
	 */
	public static final String MAIN_BRANCH = "main";
}
