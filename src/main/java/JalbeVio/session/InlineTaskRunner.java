package JalbeVio.session;

// Runs a task on the calling thread.
final class InlineTaskRunner implements TaskRunner
{
	@Override
	public boolean isRunning()
	{
		// There is no worker: everything runs inline on the caller.
		return false;
	}

	@Override
	public void execute(Runnable task)
	{
		// Runs synchronously, so any exception propagates to the caller of execute.
		task.run();
	}
}
