package JalbeVio.session;

import CommonLibrary.IndexedEnum;

// Where one engine's build has got to.
final class BuildPhase extends IndexedEnum<BuildPhase>
{
	/**
	 * Values 0 to 2 run pending, built, committed.
	 */
	static final BuildPhase PENDING=new BuildPhase(0);
	static final BuildPhase BUILT=new BuildPhase(1);
	static final BuildPhase COMMITTED=new BuildPhase(2);
	/**
	 * No engine factory carries the configured name; the setting is reset.
	 */
	static final BuildPhase MISSING=new BuildPhase(3);
	/**
	 * The factory threw while creating the engine; the null engine stands in.
	 */
	static final BuildPhase FAILED=new BuildPhase(4);

	private BuildPhase(int ordinal)
	{
		super(ordinal);
	}
}
