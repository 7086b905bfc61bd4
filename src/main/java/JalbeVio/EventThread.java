/*
 * Runs queued tasks one at a time, in arrival order, on one daemon thread fed by an unbounded
 * queue; dispatch and post both only enqueue. invokeAndWait queues a wrapper that completes a
 * future and blocks on it, rethrowing a task's failure as InvocationTargetException.
 */
package JalbeVio;

import JalbeVio.context.GameExecutor;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The program's event thread: one thread that runs the session's work and posts in the order
 * they arrive. {@link #close()} lets the queued tasks finish and ends the thread.
 */
public final class EventThread implements GameExecutor, AutoCloseable
{
	/**
	 * Compared by identity in runLoop; taking it ends the loop instead of running a task.
	 */
	private static final Runnable END = () -> { };

	private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
	private final Thread thread;

	public EventThread(String name)
	{
		thread = new Thread(this::runLoop, name);
		// The program's main thread decides when to end; the event thread does not hold it up.
		thread.setDaemon(true);
		thread.start();
	}

	private void runLoop()
	{
		while (true)
		{
			Runnable task;
			try
			{
				task = queue.take();
			}
			catch (InterruptedException e)
			{
				return;
			}
			if (task == END) return;
			try
			{
				task.run();
			}
			catch (RuntimeException | AssertionError e)
			{
				// A failing task is reported and the thread goes on with the next one.
				System.err.println("event thread: " + e);
				e.printStackTrace(System.err);
			}
		}
	}

	@Override
	public boolean isExecutorThread()
	{
		return Thread.currentThread() == thread;
	}

	@Override
	public void dispatch(Runnable task)
	{
		queue.add(task);
	}

	@Override
	public void post(Runnable task)
	{
		queue.add(task);
	}

	@Override
	public void invokeAndWait(Runnable task) throws InterruptedException, InvocationTargetException
	{
		// On the event thread itself, queueing and then waiting would block forever, since the
		// queued task could run only after this one returns.
		if (isExecutorThread())
		{
			task.run();
			return;
		}
		CompletableFuture<Void> done = new CompletableFuture<>();
		queue.add(() -> {
			try
			{
				task.run();
				done.complete(null);
			}
			catch (Throwable t)
			{
				done.completeExceptionally(t);
			}
		});
		try
		{
			done.get();
		}
		catch (ExecutionException e)
		{
			throw new InvocationTargetException(e.getCause());
		}
	}

	/** Runs the tasks queued so far, then ends the thread and waits for it. */
	@Override
	public void close() throws InterruptedException
	{
		queue.add(END);
		// Joining from the event thread would wait on itself; there the marker just ends the loop
		// once the current task returns.
		if (!isExecutorThread()) thread.join();
	}
}
