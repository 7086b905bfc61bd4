package JalbeVio.session;

import java.util.concurrent.ThreadFactory;

// Creates the worker's named daemon thread.
final class DaemonThreadFactory implements ThreadFactory
{
	@Override
	public Thread newThread(Runnable task)
	{
		// Every thread gets the worker's fixed name and is a daemon, so it never keeps the JVM
		// running.
		Thread thread=new Thread(task,ModelWorker.WORKER_THREAD_NAME);
		thread.setDaemon(true);
		return thread;
	}
}
