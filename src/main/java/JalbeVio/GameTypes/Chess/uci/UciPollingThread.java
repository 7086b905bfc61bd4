/*
 * Reads engine output on a daemon thread and routes each parsed line. A bestmove goes to the
 * LineListener and clears the position key, a MoveRecord's note goes to
 * EngineController.onMoveUpdate under the current key, and other recognized non-info replies are
 * offered to the response queue; raw, malformed and unrecognized lines are dropped. The first
 * failure is recorded once and passed to the termination listener: end of output without
 * requestStop, a full queue, an exception from the listener or controller, or a reason given to
 * fail. A LineListener gets that failure at most once, even one set later, and the setters write
 * volatile fields that the loop reads on each line.
 */
package JalbeVio.GameTypes.Chess.uci;

import JalbeVio.GameTypes.Chess.model.BestMoveMessage;
import JalbeVio.GameTypes.Chess.model.MalformedMessage;
import JalbeVio.GameTypes.Chess.model.MoveRecord;
import JalbeVio.GameTypes.Chess.model.Node;
import JalbeVio.GameTypes.Chess.model.RawMessage;
import JalbeVio.GameTypes.Chess.model.UnrecognizedMessage;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class UciPollingThread extends Thread {
    private final BlockingQueue<Node> responseQueue;
    private final LineReader reader;
    private final UciParser parser;

    private final Consumer<Throwable> terminationListener;
    private final AtomicBoolean terminated = new AtomicBoolean();
    private final AtomicBoolean failureNotified = new AtomicBoolean();
    /**
     * Released by fail, so a reader that hit end of output can stop waiting for a failure report.
     */
    private final CountDownLatch failureReported = new CountDownLatch(1);
    /**
     * How long end of output waits for fail before reporting its own error; zero or less means no
     * wait.
     */
    private volatile long closeGraceMillis;
    private volatile boolean running;
    /**
     * Set by requestStop; once true, end of output and read errors are not reported as failures.
     */
    private volatile boolean stopRequested = false;
    private volatile EngineController controller;
    private volatile LineListener listener;
    private volatile Supplier<String> positionKeySupplier;
    /**
     * Key for the current search; it is cleared after each bestmove and on exit, and while it is
     * null the key comes from positionKeySupplier.
     */
    private volatile String positionKey;
    private volatile Throwable failure;

    public UciPollingThread(BufferedReader reader, String engineName, BlockingQueue<Node> responseQueue) {
        this(reader, engineName, responseQueue, UciPollingThread::ignoreTermination);
    }

    public UciPollingThread(BufferedReader reader, String engineName,
                            BlockingQueue<Node> responseQueue,
                            Consumer<Throwable> terminationListener) {
        super("UCI Polling Thread");
        this.reader = new LineReader(reader);
        this.parser = new UciParser(engineName);
        this.responseQueue = Objects.requireNonNull(responseQueue, "queue");
        this.terminationListener = Objects.requireNonNull(terminationListener, "terminationListener");
        this.running = true;
        setDaemon(true);
    }

    private static void ignoreTermination(Throwable ignored) {
        // Default no-op implementation when no listener is provided.
    }

    public void setPositionKey(String key) {
        this.positionKey = key;
    }

    public void setController(EngineController controller) {
        this.controller = controller;
    }

    /**
     * A failure that happened before any listener was set is delivered here, and still only once.
     */
    public void setListener(LineListener listener) {
        this.listener = listener;
        Throwable current = this.failure;
        if (current != null && listener != null) {
            notifyFailureOnce(listener, current);
        }
    }

    public void setPositionKeySupplier(Supplier<String> positionKeySupplier) {
        this.positionKeySupplier = positionKeySupplier;
    }

    void setCloseGraceMillis(long closeGraceMillis) {
        this.closeGraceMillis = closeGraceMillis;
    }

    @Override
    public void run() {
        Throwable finalError = null;
        try {
            while (running) {
                String line = reader.readLine();
                if (line == null) {
                    // Output ended without requestStop, so wait briefly for a reason from fail to
                    // win, since terminate keeps only the first reason.
                    if (!stopRequested) {
                        awaitFailureReport();
                        finalError = new IOException("UCI engine output closed unexpectedly");
                    }
                    return;
                }

                Node node = parser.parse(line);
                // Raw, malformed and unrecognized lines are ignored
                if (!(node instanceof RawMessage)
                        && !(node instanceof MalformedMessage)
                        && !(node instanceof UnrecognizedMessage)) {
                    if (node instanceof BestMoveMessage bestMove) {
                        positionKey = null; // Clear position key after best move
                        LineListener l = listener;
                        if (l != null) {
                            String output = bestMove.getMove();
                            try {
                                l.onLine(output);
                            } catch (Throwable listenerEx) {
                                // An exception from the listener ends the loop and is reported as
                                // the thread's failure.
                                finalError = listenerEx;
                                return;
                            }
                        }
                    } else if (node instanceof MoveRecord record) {
                        EngineController ctrl = controller;
                        if (ctrl != null) {
                            String key = positionKey;
                            if (key == null) {
                                Supplier<String> supplier = positionKeySupplier;
                                key = supplier != null ? supplier.get() : null;
                            }
                            String text = record.getNote();
                            if (key != null && text != null) {
                                try {
                                    ctrl.onMoveUpdate(text, key);
                                } catch (Throwable controllerEx) {
                                    finalError = controllerEx;
                                    return;
                                }
                            }
                        }
                    } else if (!line.equals("info") && !line.startsWith("info ") && !responseQueue.offer(node)) {
                        finalError = new IOException("UCI response queue capacity exceeded");
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            // After requestStop, an exception here is not reported.
            if (!stopRequested) {
                finalError = e;
            }
        } finally {
            running = false;
            positionKey = null;         // Clear position key on exit
            if (finalError != null && !stopRequested) {
                terminate(finalError);
            }
        }
    }

    // Gives an externally reported failure a chance to arrive before the closed output is reported
    private void awaitFailureReport() {
        long timeout = closeGraceMillis;
        if (timeout <= 0L) {
            return;
        }
        try {
            failureReported.await(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Reports an external failure unless a stop was requested, then always releases the latch;
     * terminate runs first, so the reader's own error, raised after its wait, is ignored.
     */
    public void fail(Throwable reason) {
        if (!stopRequested) {
            terminate(reason);
        }
        failureReported.countDown();
    }

    private void terminate(Throwable reason) {
        // Only the first reason is kept and reported.
        if (!terminated.compareAndSet(false, true)) {
            return;
        }
        failure = reason;
        running = false;
        // Errors from the termination listener are attached as suppressed so they cannot hide the
        // reason.
        try {
            terminationListener.accept(reason);
        } catch (Throwable listenerError) {
            if (listenerError != reason) {
                reason.addSuppressed(listenerError);
            }
        }
        LineListener l = listener;
        if (l != null) {
            notifyFailureOnce(l, reason);
        }
    }

    /**
     * Shared by terminate and setListener, so a failure reaches a listener once, whichever of the
     * two gets there first.
     */
    private void notifyFailureOnce(LineListener target, Throwable reason) {
        if (failureNotified.compareAndSet(false, true)) {
            notifyListener(target, reason);
        }
    }

    private static void notifyListener(LineListener target, Throwable reason) {
        try {
            target.onFailure(reason);
        } catch (Throwable listenerError) {
            if (listenerError != reason) {
                reason.addSuppressed(listenerError);
            }
        }
    }

    /**
     * running is checked only between lines, so the loop ends once the current read returns; end
     * of output after this is not a failure.
     */
    public void requestStop() {
        stopRequested = true;
        running = false;
    }
}
