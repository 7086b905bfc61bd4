/*
 * Wraps a UCI engine process, or an in-process transport, behind a writer and reader, and owns its
 * teardown. Instances come from a swappable static factory whose default launches the executable.
 * close() tears down once: it waits for exit, then destroys, then force-kills, each step bounded
 * by a timeout, and then closes the raw streams, the writer and the reader. Later or concurrent
 * close() calls wait on a latch and rethrow the same failure.
 */
package JalbeVio.GameTypes.Chess.uci;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public class UciProcess implements AutoCloseable{

	/**
	 * Chooses how {@link UciProcess#start(Path)} launches the process.
	 */
	private static volatile ProcessFactory factory = UciProcess::launch;

	/**
	 * Null for in-process transports; then onExit reports false and close skips process
	 * termination.
	 */
	private final Process process;
	/**
	 * Raw stream handles that teardown closes before the writer and reader, to unblock I/O stuck
	 * on them.
	 */
	private final Closeable inputCloseable;
	private final Closeable outputCloseable;
	private final DetectorTimeouts timeouts;
	/**
	 * Set by the first close(); closeLatch opens once that call has finished teardown and stored
	 * its outcome in closeFailure.
	 */
	private final AtomicBoolean closed = new AtomicBoolean();
	private final CountDownLatch closeLatch = new CountDownLatch(1);
	private volatile Throwable closeFailure;

	public Writer writer;
	public BufferedReader reader;

	public UciProcess (Process process, Writer writer, BufferedReader reader) {
		this(process,writer,reader,null,null,DetectorTimeouts.DEFAULT);
	}
	
	public UciProcess (Process process,
			           Writer writer,
			           BufferedReader reader,
			           Closeable closeable) {
		this(process,writer,reader,null,closeable,DetectorTimeouts.DEFAULT);
	}

	public UciProcess (Process process,
			           Writer writer,
			           BufferedReader reader,
			           Closeable inputCloseable,
			           Closeable outputCloseable) {
		this(process,writer,reader,inputCloseable,outputCloseable,DetectorTimeouts.DEFAULT);
	}

	UciProcess(
			Process process,
			Writer writer,
			BufferedReader reader,
			Closeable inputCloseable,
			Closeable outputCloseable,
			DetectorTimeouts timeouts) {
		// Without a process there is nothing to kill, so both raw closeables are required to end
		// the transport.
		if (process == null && (inputCloseable == null || outputCloseable == null))
			throw new IllegalArgumentException(
					"In-process UCI transports require raw writer and reader unblockers");
		this.process = process;
		this.writer = Objects.requireNonNull(writer, "writer");
		this.reader = Objects.requireNonNull(reader, "reader");
		this.inputCloseable = inputCloseable;
		this.outputCloseable = outputCloseable;
		this.timeouts = Objects.requireNonNull(timeouts, "timeouts");
	}

	/**
	 * Installs the process factory that {@link #start(Path)} delegates to.
	 *
	 * @param newFactory the factory to install
	 */
	public static void setFactory(final ProcessFactory newFactory) {
		Objects.requireNonNull(newFactory, "newFactory");
		factory = newFactory;
	}

	/**
	 * Returns the currently installed process factory.
	 *
	 * @return the active factory
	 */
	public static ProcessFactory getFactory() {
		return factory;
	}
	
	public static UciProcess start(EngineSetup engine) {
		return start(engine.getPath());
	}
	
	public static UciProcess start(Path engine) {
		return getFactory().start(engine);
	}

	/**
	 * The production launcher: starts the engine binary as an external process
	 * and hands back its streams.
	 *
	 * @param engine the engine executable path
	 * @return the new process wrapper
	 */
	private static UciProcess launch(final Path engine) {
		final String executablePath = engine.toString();
        final ProcessBuilder builder = new ProcessBuilder(executablePath);
        // Merges stderr into stdout, so the reader receives the engine's error output mixed with
        // its UCI lines.
        builder.redirectErrorStream(true);
        Process process;
        try {
        	process = builder.start();
        	OutputStream stdin = process.getOutputStream();
        	Writer writer = new OutputStreamWriter(stdin,StandardCharsets.UTF_8);
        	InputStream stdout = process.getInputStream();
        	InputStreamReader readerInput = new InputStreamReader(stdout,StandardCharsets.UTF_8);
        	BufferedReader reader = new BufferedReader(readerInput);
        	// The raw stdin and stdout become the input and output closeables that close() shuts
        	// before the wrappers.
        	return new UciProcess(process,writer,reader,stdin,stdout);
        } catch (IOException e) {
        	throw new RuntimeException(e);
        }
	}

	/**
	 * Each call starts its own daemon watcher thread; the listener runs on that thread when the
	 * process ends.
	 */
	public boolean onExit(final Consumer<Throwable> listener) {
		Objects.requireNonNull(listener, "listener");
		if (this.process == null)
			return false;
		final Thread thread = new Thread(new ExitWatcher(this.process, listener), "UCI Process Exit");
		thread.setDaemon(true);
		thread.start();
		return true;
	}

	/**
	 * Negative codes also get their hex form, for example -1 gives "-1 (0xFFFFFFFF)".
	 */
	static String describeExitCode(final int code) {
		if (code >= 0)
			return Integer.toString(code);
		return code + " (0x" + Integer.toHexString(code).toUpperCase(Locale.ROOT) + ")";
	}

	@Override
	public void close() {
		// Only the first caller tears down; later callers wait for it and rethrow its failure, or
		// return if it had none.
		if (!this.closed.compareAndSet(false, true)) {
			awaitTeardown();
			rethrowUnchecked(this.closeFailure);
			return;
		}
		Throwable failure = null;
		final InterruptFlag interrupt = new InterruptFlag();
		try {
			failure = destroyProcess(failure, interrupt);
		} catch (Throwable error) {
			failure = suppress(failure, error);
		} finally {
			// In the finally block so the streams close even if termination throws; each failure
			// is chained onto the first.
			failure = closeQuietly(this.inputCloseable, failure);
			failure = closeQuietly(this.outputCloseable, failure);
			failure = closeQuietly(this.writer, failure);
			failure = closeQuietly(this.reader, failure);
			this.closeFailure = failure;
			this.closeLatch.countDown();
		}
		// Interrupts caught while waiting are restored only now, so they could not cut the
		// termination waits short.
		if (interrupt.interrupted)
			Thread.currentThread().interrupt();
		rethrowUnchecked(failure);
	}

	private void awaitTeardown() {
		// Waits for the sum of all three termination timeouts plus one second, capped at
		// Long.MAX_VALUE; for example 2000, 1000 and 500 ms give 4500 ms.
		final long total = saturatedAdd(
				saturatedAdd(saturatedAdd(this.timeouts.exitWaitMillis(), this.timeouts.destroyWaitMillis()),
						this.timeouts.forceWaitMillis()), 1_000L);
		try {
			if (!this.closeLatch.await(total, TimeUnit.MILLISECONDS)) {
				throw new IllegalStateException(
						"Timed out waiting for concurrent UCI process teardown");
			}
		} catch (InterruptedException waitInterrupt) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(
					"Interrupted while waiting for concurrent UCI process teardown",
					waitInterrupt);
		}
	}

	private Throwable destroyProcess(Throwable failure, final InterruptFlag interrupt) {
		if (this.process == null || !this.process.isAlive())
			return failure;
		// Escalates in three steps, each stopping as soon as the process is gone: wait for a
		// voluntary exit, then destroy(), then destroyForcibly().
		if (waitForExit(this.timeouts.exitWaitMillis(), interrupt))
			return failure;
		try {
			this.process.destroy();
		} catch (RuntimeException destroyError) {
			failure = suppress(failure, destroyError);
		}
		if (waitForExit(this.timeouts.destroyWaitMillis(), interrupt))
			return failure;
		try {
			this.process.destroyForcibly();
		} catch (RuntimeException forceError) {
			failure = suppress(failure, forceError);
		}
		// Only a process still alive after the forced wait adds an IOException.
		if (!waitForExit(this.timeouts.forceWaitMillis(), interrupt) && this.process.isAlive()) {
			failure = suppress(failure,
					new IOException("UCI engine process survived forced termination"));
		}
		return failure;
	}

	private boolean waitForExit(final long millis, final InterruptFlag interrupt) {
		if (!this.process.isAlive())
			return true;
		// The deadline is fixed once, so retrying after an interrupt never extends the total wait.
		final long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(millis);
		while (this.process.isAlive()) {
			final long remaining = deadline - System.nanoTime();
			if (remaining <= 0L)
				return false;
			try {
				if (this.process.waitFor(remaining, TimeUnit.NANOSECONDS))
					return true;
			} catch (InterruptedException interrupted) {
				interrupt.interrupted = true;
			}
		}
		return true;
	}

	private static Throwable closeQuietly(final AutoCloseable closeable, final Throwable failure) {
		if (closeable == null)
			return failure;
		try {
			closeable.close();
			return failure;
		} catch (Throwable error) {
			return suppress(failure, error);
		}
	}

	/**
	 * The first failure stays primary and collects later ones; a throwable is never added to
	 * itself, which addSuppressed would reject.
	 */
	private static Throwable suppress(final Throwable primary, final Throwable secondary) {
		if (primary == null)
			return secondary;
		if (primary != secondary)
			primary.addSuppressed(secondary);
		return primary;
	}

	private static long saturatedAdd(final long left, final long right) {
		if (Long.MAX_VALUE - left < right) {
			return Long.MAX_VALUE;
		}
		return left + right;
	}

	/**
	 * The unchecked cast to T is erased, so a checked exception is thrown without being declared;
	 * the return type lets callers write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException
			sneakyThrow(final Throwable error) throws T {
		throw (T) error;
	}

	/**
	 * Null returns normally; any Exception, checked or not, and any Error propagate unchanged, and
	 * any other Throwable is wrapped in RuntimeException.
	 */
	private static void rethrowUnchecked(final Throwable failure) {
		try {
			if (failure instanceof Exception exception) {
				throw exception;
			}
			if (failure instanceof Error error) {
				throw error;
			}
			if (failure != null) {
				throw new RuntimeException(failure);
			}
		} catch (Throwable checked) {
			throw sneakyThrow(checked);
		}
	}

}
