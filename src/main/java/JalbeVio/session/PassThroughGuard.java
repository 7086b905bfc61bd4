package JalbeVio.session;

// The default guard: the task is queued unchanged.
record PassThroughGuard() implements TaskGuard
{
	@Override
	public Runnable wrap(Runnable task)
	{
		// Identity wrap: the queued runnable is the caller's own task.
		return task;
	}
}
