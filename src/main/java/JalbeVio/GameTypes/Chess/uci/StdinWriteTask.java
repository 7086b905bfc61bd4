/*
 * Writes and flushes one string on a dedicated thread so the caller can bound the write: start()
 * runs it, await() waits up to the given nanoseconds and rethrows an IOException wrapped in
 * ExecutionException, and cancel() interrupts a stuck write.
 */
package JalbeVio.GameTypes.Chess.uci;

import java.io.IOException;
import java.io.Writer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class StdinWriteTask implements Callable<Void> {

	private final Writer writer;
	private final String text;
	private final FutureTask<Void> task;
	private final Thread thread;

	StdinWriteTask(final Writer writer, final String text) {
		this.writer = writer;
		this.text = text;
		this.task = new FutureTask<>(this);
		this.thread = new Thread(this.task, "UCI Detector Writer");
		// Daemon, so a write that blocks forever does not keep the JVM running.
		this.thread.setDaemon(true);
	}

	@Override
	public Void call() throws IOException {
		this.writer.write(this.text);
		this.writer.flush();
		return null;
	}

	void start() {
		this.thread.start();
	}

	void await(final long timeoutNanos)
			throws InterruptedException, ExecutionException, TimeoutException {
		this.task.get(timeoutNanos, TimeUnit.NANOSECONDS);
	}

	void cancel() {
		this.task.cancel(true);
		this.thread.interrupt();
	}

	void join(final long timeoutMillis) throws InterruptedException {
		this.thread.join(timeoutMillis);
	}
}
