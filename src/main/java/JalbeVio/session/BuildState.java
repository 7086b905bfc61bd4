package JalbeVio.session;

// State of one engine build: its request, the built engine and content lease, the database
// status, the phase reached and any error.
final class BuildState
{
	final BuildRequest request;
	JalbeVio.Engine.OpeningBookEngine engine;
	ApplicationFramework.content.ContentLease contentLease;
	boolean skipped;
	/**
	 * Starts as SUCCESS and PENDING; every field except request stays mutable.
	 */
	JalbeVio.Endgame.Database.DatabaseStatus status=JalbeVio.Endgame.Database.DatabaseStatus.SUCCESS;
	BuildPhase phase=BuildPhase.PENDING;
	boolean ready;
	Throwable error;

	BuildState(BuildRequest request)
	{
		this.request=request;
		// Starts out holding the request's lease.
		this.contentLease=request.contentLease();
	}
}
