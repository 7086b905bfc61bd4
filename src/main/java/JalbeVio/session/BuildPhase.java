package JalbeVio.session;

import CommonLibrary.IntEnum;

// Where one engine's build has got to.
final class BuildPhase extends IntEnum<BuildPhase>
{
	/**
	 * Values 0 to 2 run pending, built, committed.
	 */
	static final BuildPhase PENDING=new BuildPhase(0);
	static final BuildPhase BUILT=new BuildPhase(1);
	static final BuildPhase COMMITTED=new BuildPhase(2);

	private BuildPhase(int ordinal)
	{
		super(ordinal);
	}
}
