package JalbeVio.session;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// The single background worker: one daemon thread that runs queued tasks in order. The core
// thread times out when idle, so the thread exists only while work is queued.
public final class ModelWorker implements TaskRunner
{
	public static final String WORKER_THREAD_NAME="board-games-model-worker";
	// How long the idle worker thread lingers before exiting.
	static final long KEEP_ALIVE_SECONDS=30;

	private static final TaskGuard DEFAULT_GUARD=new PassThroughGuard();

	private final ThreadPoolExecutor executor;
	private final TaskGuard guard;

	public ModelWorker()
	{
		this(DEFAULT_GUARD);
	}

	public ModelWorker(TaskGuard guard)
	{
		this.guard=Objects.requireNonNull(guard,"guard");
		LinkedBlockingQueue<Runnable> queue=new LinkedBlockingQueue<Runnable>();
		DaemonThreadFactory threads=new DaemonThreadFactory();
		// Core and maximum size are both 1 with an unbounded queue, so tasks never run
		// concurrently and execute never rejects for lack of room.
		this.executor=new ThreadPoolExecutor(1,1,KEEP_ALIVE_SECONDS,TimeUnit.SECONDS,queue,threads);
		// Without this, the single core thread would never exit when idle.
		this.executor.allowCoreThreadTimeOut(true);
	}

	@Override
	public boolean isRunning()
	{
		// Reports true whether or not the thread currently exists.
		return true;
	}

	@Override
	public void execute(Runnable task)
	{
		// The task is wrapped on the calling thread, before queuing.
		Runnable unit=guard.wrap(task);
		executor.execute(unit);
	}
}
