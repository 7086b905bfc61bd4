/*
 * Blocks a thread until an engine process ends, then hands its listener one Throwable: an
 * IOException naming the exit code, or whatever interrupted or broke the wait.
 */
package JalbeVio.GameTypes.Chess.uci;

import java.io.IOException;
import java.util.function.Consumer;

final class ExitWatcher implements Runnable {

	private final Process process;
	private final Consumer<Throwable> listener;

	ExitWatcher(final Process process, final Consumer<Throwable> listener) {
		this.process = process;
		this.listener = listener;
	}

	@Override
	public void run() {
		Throwable failure;
		try {
			failure = new IOException(
					"UCI engine process exited with code "
							+ UciProcess.describeExitCode(this.process.waitFor()));
		} catch (InterruptedException interrupted) {
			// Restores the interrupt status before reporting it.
			Thread.currentThread().interrupt();
			failure = interrupted;
		} catch (Throwable error) {
			failure = error;
		}
		try {
			this.listener.accept(failure);
		} catch (Throwable ignored) {
			// A failing listener must not fail this thread.
		}
	}
}
