package JalbeVio.session;

// Wraps every unit of worker work before it is queued.
public interface TaskGuard
{
	/**
	 * ModelWorker queues exactly the runnable returned here.
	 */
	Runnable wrap(Runnable task);
}
