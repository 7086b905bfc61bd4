package JalbeVio.session;

// Hands the startup engine built by start() to take(), which commits it. If start() never
// deposited a build, take() builds it on the caller first.
public final class StartupEngineHolder
{
	public static final String BUILT_ON_EVENT_THREAD_MESSAGE="The startup engine was built on the event thread: the startup worker never built it";

	private final EngineController controller;
	private final BuildRequest request;
	/**
	 * volatile so that a build stored by start on another thread is seen by take.
	 */
	private volatile BuildState built;

	StartupEngineHolder(EngineController controller,BuildRequest request)
	{
		this.controller=controller;
		this.request=request;
	}

	// Builds the engine and keeps the result for take().
	public void start()
	{
		// A null request means no startup engine, and both start and take do nothing.
		if (request==null) return;
		built=controller.buildEngineSafely(request);
	}

	// Commits the kept build, building it here first when start() left none.
	void take()
	{
		if (request==null) return;
		BuildState value=built;
		// Cleared so the same build is never committed twice.
		built=null;
		// start did not run or had not stored its build, so the build blocks the caller here.
		if (value==null)
		{
			controller.logInfo(BUILT_ON_EVENT_THREAD_MESSAGE);
			value=controller.buildEngineSafely(request);
		}
		controller.commitBuild(value);
	}
}
