/*
 * Talks to a UCI chess engine process. One daemon writer thread writes commands while callers wait
 * for the write, and a polling thread reads engine output into a bounded queue of Node objects
 * that expect and collect drain until a node of the awaited class arrives. The failure reference
 * is the shared state: the first transport error, timeout, interruption or close is recorded
 * there, a poison node wakes blocked readers, and from then on every send and wait throws.
 * Teardown runs once, guarded by closed and a latch, and sends quit only on a clean close.
 * Searches stop the previous one and wait for the isready reply before sending position and go,
 * while the option helpers fetch engine options and size Hash, Threads and MultiPV from the
 * machine's memory and processors.
 */
package JalbeVio.GameTypes.Chess.uci;

import JalbeVio.Engine.EngineOption;
import JalbeVio.Engine.SearchParams;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.Chess.model.InfoResponse;
import JalbeVio.GameTypes.Chess.model.Node;
import JalbeVio.GameTypes.Chess.model.NullNode;
import JalbeVio.GameTypes.Chess.model.OptionMessage;
import JalbeVio.GameTypes.Chess.model.RootNode;
import JalbeVio.GameTypes.Chess.model.filter.NodeFilter;
import JalbeVio.GameTypes.Chess.uci.command.GoDepthCommand;
import JalbeVio.GameTypes.Chess.uci.command.GoInfiniteCommand;
import JalbeVio.GameTypes.Chess.uci.command.IsReadyCommand;
import JalbeVio.GameTypes.Chess.uci.command.PositionCommand;
import JalbeVio.GameTypes.Chess.uci.command.QuitCommand;
import JalbeVio.GameTypes.Chess.uci.command.SetOptionCommand;
import JalbeVio.GameTypes.Chess.uci.command.StopCommand;
import JalbeVio.GameTypes.Chess.uci.command.TimedSearchCommand;
import JalbeVio.GameTypes.Chess.uci.command.UciCommand;
import JalbeVio.GameTypes.Chess.uci.command.UciHandshakeCommand;

import com.sun.management.OperatingSystemMXBean;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class UciClient implements AutoCloseable {
    private static final int MIN_HASH_MB = 256;
    private static final int MAX_HASH_MB = 4096;
    /**
     * Used as a divisor in hashMegabytes, where it gives the one-eighth share of total memory.
     */
    private static final int BITS_PER_BYTE = Byte.SIZE;
    private static final long BYTES_PER_MB = 1024L * 1024L;
    private final UciProcess process;
    private final BlockingQueue<Node> responses;
    private final UciPollingThread pollingThread;
    private final DetectorTimeouts timeouts;
    /**
     * The first recorded error, set only by compareAndSet. While it is non-null, every send and
     * wait throws terminatedError. Shutdown stores a closing IOException here, so later calls fail
     * the same way.
     */
    private final AtomicReference<Throwable> failure = new AtomicReference<>();
    /**
     * Set by the first shutdown call; later calls wait on closeLatch instead of tearing down
     * again, and onTransportFailure ignores errors once it is set.
     */
    final AtomicBoolean closed = new AtomicBoolean();
    /**
     * Opened by the tearing-down thread in its finally block after teardownFailure is published,
     * which releases any concurrent close or abort callers.
     */
    private final CountDownLatch closeLatch = new CountDownLatch(1);
    private final ExecutorService commandWriter;
    /**
     * The teardown outcome, rethrown to every caller that lost the race on closed; null when
     * teardown succeeded.
     */
    private volatile Throwable teardownFailure;
    /**
     * Set by fetchOptions from the handshake's info response; null until then.
     */
    private volatile String engineName;
    /**
     * The queue is bounded, so offer returns false when it is full and the poison node can be
     * lost; waiters then rely on the per-slice checkTransport instead.
     */
    static final int QUEUE_CAPACITY = 256;
    /**
     * Cap on filter-accepted nodes in one collect call; going past it fails and aborts the client.
     */
    private static final int MAX_ACCEPTED_RESPONSES = 256;
    /**
     * Each queue poll waits at most 100 ms, so a recorded failure or a passed deadline is noticed
     * between polls even without a poison node.
     */
    private static final long POLL_SLICE_NANOS = TimeUnit.MILLISECONDS.toNanos(100L);
    /**
     * Sentinel compared by identity; it is queued when a failure is first recorded, so a blocked
     * expect or collect wakes at once.
     */
    private static final Node POISON_RESPONSE = new Node();

    /**
     * Gets the process and engine name from the config, then uses DetectorTimeouts.DEFAULT and a
     * 256-slot queue.
     */
    public UciClient(EngineSetup config) {
        this(new ProcessHandles(config));
    }

    private UciClient(ProcessHandles handles) {
        this(handles.process, handles.engineName, DetectorTimeouts.DEFAULT);
    }

    UciClient(UciProcess process, String engineName, DetectorTimeouts timeouts) {
        this(process, engineName, timeouts, new ArrayBlockingQueue<>(QUEUE_CAPACITY));
    }

    /**
     * The polling thread starts before the constructor returns, so engine output begins filling
     * responses right away.
     */
    UciClient(UciProcess process, String engineName, DetectorTimeouts timeouts, BlockingQueue<Node> responses) {
        this.process = Objects.requireNonNull(process, "process");
        this.timeouts = Objects.requireNonNull(timeouts, "timeouts");
        this.responses = Objects.requireNonNull(responses, "responses");
        this.commandWriter = Executors.newSingleThreadExecutor(new WriterThreadFactory());
        this.pollingThread = new UciPollingThread(process.reader, engineName,
                this.responses, this::onTransportFailure);
        // If the process accepts an exit callback, exit reports go to the polling thread's fail,
        // and that thread gets the terminate timeout as its close grace period.
        if (process.onExit((Consumer<Throwable>) pollingThread::fail)) {
            pollingThread.setCloseGraceMillis(timeouts.getTerminateTimeout());
        }
        pollingThread.start();
    }

    private static UciProcess startProcess(EngineSetup config) {
        try {
            return UciProcess.start(config);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Passes the controller, line listener and position-key supplier to the polling thread;
     * nothing in this class calls them directly.
     */
    public void configure(EngineController engineController, LineListener lineListener,
                          Supplier<String> positionKeySupplier) {
        pollingThread.setController(engineController);
        pollingThread.setListener(lineListener);
        pollingThread.setPositionKeySupplier(positionKeySupplier);
    }

    /**
     * Sends stop bounded by the quit timeout instead of the response timeout that send uses.
     */
    public void stop() {
        sendWithTimeout(StopCommand.INSTANCE, timeouts.getQuitTimeout());
    }

    public void startSearch(BitboardPosition position, SearchParams searchParameters, String positionKey) {
        startSearch(position, searchParameters, positionKey, UciClient::noop);
    }

    void startSearch(BitboardPosition position, SearchParams searchParameters,
                     String positionKey, Runnable searchReady) {
        startSearch(position, searchParameters, positionKey, searchReady, null);
    }

    void startSearch(BitboardPosition position, SearchParams searchParameters,
                     String positionKey, Runnable searchReady, String searchOptions) {
        startSearchInternal(searchParameters, positionKey, searchReady, searchOptions, new PositionCommand(position));
    }

    /**
     * The order matters. prepareSearch stops any running search and drains the queue up to the
     * ready reply before the key is set, and searchReady runs before go is written. If the
     * callback or go throws, the polling thread's position key is reset to null before the error
     * is rethrown.
     */
    void startSearchInternal(SearchParams searchParameters, String positionKey,
                             Runnable searchReady, String searchOptions, PositionCommand position) {
        Objects.requireNonNull(searchReady, "searchReady");
        prepareSearch(positionKey, position);
        try {
            searchReady.run();
            sendGo(searchParameters, searchOptions);
        } catch (RuntimeException | Error e) {
            pollingThread.setPositionKey(null);
            throw e;
        }
    }

    /**
     * Same sequence as startSearchInternal, but it sends a caller-built search command instead of
     * deriving go from SearchParams.
     */
    void startSearchCommand(String positionKey, Runnable searchReady,
                            PositionCommand position, UciCommand searchCommand) {
        Objects.requireNonNull(searchReady, "searchReady");
        Objects.requireNonNull(searchCommand, "searchCommand");
        prepareSearch(positionKey, position);
        try {
            searchReady.run();
            send(searchCommand);
        } catch (RuntimeException | Error e) {
            pollingThread.setPositionKey(null);
            throw e;
        }
    }

    /**
     * Skips the stop and isready round trip: only the key is set and the command sent, so output
     * still queued from an earlier search is not drained first.
     */
    void startCommandSearch(String positionKey, UciCommand searchCommand) {
        Objects.requireNonNull(searchCommand, "searchCommand");
        pollingThread.setPositionKey(positionKey);
        try {
            send(searchCommand);
        } catch (RuntimeException | Error e) {
            pollingThread.setPositionKey(null);
            throw e;
        }
    }

    /**
     * expect removes and drops every queued node until a NullNode arrives, so output left over
     * from the stopped search is consumed here. A timeout in that wait fails and aborts the whole
     * client.
     */
    private void prepareSearch(String positionKey, PositionCommand position) {
        send(StopCommand.INSTANCE);
        expect(IsReadyCommand.INSTANCE, NullNode.class);
        send(position);
        pollingThread.setPositionKey(positionKey);
    }

    /**
     * A depth of Integer.MAX_VALUE means no depth limit: NO_TIME_LIMIT then gives go infinite, and
     * any other duration gives a timed search. A finite depth ignores the time limit, so depth 20
     * with a 5 s limit sends only the depth command.
     */
    private void sendGo(SearchParams searchParameters, String searchOptions) {
        int depth = searchParameters.getDepth();
        Duration timeLimit = searchParameters.getTimeLimit();
        if (depth == Integer.MAX_VALUE) {
            if (SearchParams.NO_TIME_LIMIT.equals(timeLimit)) {
                send(new GoInfiniteCommand(searchOptions));
            } else {
                send(new TimedSearchCommand(timeLimit, searchOptions));
            }
        } else {
            send(new GoDepthCommand(depth, searchOptions));
        }
    }

    /**
     * Sends position and go directly, without stop, isready, a position key or search options; the
     * choice of go follows the same rules as sendGo.
     */
    public void search(BitboardPosition position, SearchParams searchParameters) {
        send(new PositionCommand(position));
        int depth = searchParameters.getDepth();
        Duration timeLimit = searchParameters.getTimeLimit();
        if (depth == Integer.MAX_VALUE) {
            if (SearchParams.NO_TIME_LIMIT.equals(timeLimit)) {
                send(new GoInfiniteCommand());
            } else {
                send(new TimedSearchCommand(timeLimit));
            }
        } else {
            send(new GoDepthCommand(depth));
        }
    }


    /**
     * Sends the handshake and collects option and info nodes until a RootNode arrives, within the
     * handshake timeout. Any accepted node that is not an InfoResponse is cast to OptionMessage,
     * so the filter must accept only those two kinds.
     */
    public List<EngineOption> fetchOptions() {
        List<Node> nodes = collect(new UciHandshakeCommand(), NodeFilter.optionOrInfo,
                RootNode.class, timeouts.getHandshakeTimeout());
        var engineOptions = new ArrayList<EngineOption>();
        for (var node : nodes) {
            if (node instanceof InfoResponse info) {
                engineName = info.getName();
            } else {
                engineOptions.add(toEngineOption((OptionMessage) node));
            }
        }
        return engineOptions;
    }

    public String getEngineName() {
        return engineName;
    }

    /**
     * Uses this machine's processor count and total physical memory; when the memory size is
     * unavailable, totalMemory returns -1, which hashMegabytes maps to 256.
     */
    public List<EngineOption> listOptions(boolean maximizeMultiPV) {
        return listOptions(maximizeMultiPV, Runtime.getRuntime().availableProcessors(), totalMemory());
    }

    List<EngineOption> listOptions(boolean maximizeMultiPV, int availableProcessors) {
        return listOptions(maximizeMultiPV, availableProcessors, totalMemory());
    }

    /**
     * Queries the engine on every call, then overwrites Hash, Threads and, when asked, MultiPV in
     * the returned options.
     */
    List<EngineOption> listOptions(boolean maximizeMultiPV, int availableProcessors, long totalMemory) {
        List<EngineOption> options = fetchOptions();
        applyOptionOverrides(options, maximizeMultiPV, availableProcessors, totalMemory);
        return options;
    }

    /**
     * Works on copies so the caller's EngineOption objects keep their values, since
     * applyOptionOverrides changes options in place.
     */
    static List<EngineOption> applyDefaults(List<EngineOption> options, boolean maximizeMultiPV) {
        List<EngineOption> copy = copyOptions(options);
        applyOptionOverrides(copy, maximizeMultiPV, Runtime.getRuntime().availableProcessors(),
                totalMemory());
        return copy;
    }

    static List<EngineOption> copyOptions(List<EngineOption> options) {
        var copy = new ArrayList<EngineOption>(options.size());
        for (var option : options) {
            copy.add(new EngineOption(option.getName(), option.getType(), option.getValue(), option.getMinString(),
                    option.getMaxString(), option.getLegalValues()));
        }
        return copy;
    }

    /**
     * Threads leaves one core free but never drops below 1: 8 processors give 7, and 1 gives 1.
     * MultiPV is capped at 10, so 16 processors give 10 and 4 give 4. Names are matched exactly
     * and case-sensitively, and other options are left as they are.
     */
    private static void applyOptionOverrides(List<EngineOption> options, boolean maximizeMultiPV,
                                             int availableProcessors, long totalMemory) {
        String threads = Integer.toString(Math.max(1, availableProcessors - 1));
        int multiPVCount = Math.min(availableProcessors, 10);
        int desiredHash = hashMegabytes(totalMemory);
        for (EngineOption option : options) {
            if (option.getName().equals("Hash")) {
                option.setValue(Integer.toString(spinHashValue(option, desiredHash)));
            }
            if (option.getName().equals("Threads")) {
                option.setValue(threads);
            }
            if (option.getName().equals("MultiPV") && maximizeMultiPV) {
                option.setValue("" + multiPVCount);
            }
        }
    }

    // An eighth of the total memory, clamped to [256, 4096] MB and rounded down to a power of two.
    public static int hashMegabytes(long totalMemory) {
        // Non-positive input, including the -1 that totalMemory returns when the size is
        // unavailable, gives the minimum.
        if (totalMemory <= 0) {
            return MIN_HASH_MB;
        }

        // For 16 GiB: 17179869184 / 8 / 1048576 = 2048 MB, a power of two, which is returned as
        // is. 12 GiB gives 1536 MB, which highestOneBit rounds down to 1024.
        long totalMemoryMb = totalMemory / BITS_PER_BYTE / BYTES_PER_MB;
        if (totalMemoryMb <= MIN_HASH_MB) {
            return MIN_HASH_MB;
        }

        // Capping at 4096 before highestOneBit keeps the int cast in range: 64 GiB gives 8192 MB,
        // which is capped to 4096.
        int maxPowerOfTwo = (int) Long.highestOneBit(Math.min(totalMemoryMb, MAX_HASH_MB));
        return maxPowerOfTwo;
    }

    /**
     * Fits the desired size into the engine's spin range. Non-spin types, unparsable bounds, or a
     * min above max leave it unchanged. A desired 2048 with range 1..1024 gives 1024; with range
     * 4096..8192 it gives 4096.
     */
    private static int spinHashValue(EngineOption option, int desiredHash) {
        if (!option.getType().equals("spin")) {
            return desiredHash;
        }

        try {
            int min = option.getMinValue();
            int max = option.getMaxValue();
            if (min > max) {
                return desiredHash;
            }
            return Math.min(Math.max(desiredHash, min), max);
        } catch (NumberFormatException e) {
            return desiredHash;
        }
    }

    /**
     * Reads physical memory from the com.sun.management bean when the platform provides one;
     * otherwise returns -1.
     */
    private static long totalMemory() {
        var p = ManagementFactory.getOperatingSystemMXBean();
        if (p instanceof OperatingSystemMXBean bean) {
            return bean.getTotalMemorySize();
        }
        return -1L;
    }

    public void setOption(EngineOption option) {
        send(new SetOptionCommand(option.getName(), option.getValue()));
    }

    /**
     * For Threads, the engine's advertised maximum is replaced by this machine's processor count,
     * and the OptionMessage itself is changed.
     */
    private EngineOption toEngineOption(OptionMessage optionMessage) {
        if (optionMessage.name.equals("Threads")) {
            optionMessage.maxText = "" + Runtime.getRuntime().availableProcessors();
        }
        return new EngineOption(
                optionMessage.name,
                optionMessage.type,
                optionMessage.value,
                optionMessage.minText,
                optionMessage.maxText,
                optionMessage.legalValues
        );
    }

    public Node expect(UciCommand uciCommand, Class<?> nodeClass) {
        return expect(uciCommand, nodeClass, timeouts.getResponseTimeout());
    }

    /**
     * Sends isready and waits for the NullNode reply within the isready timeout.
     */
    public void waitReady() {
        expect(IsReadyCommand.INSTANCE, NullNode.class, timeouts.getIsReadyTimeout());
    }

    /**
     * Polls in 100 ms slices until a node of exactly nodeClass arrives; subclasses do not match.
     * Nodes of other classes are removed from the queue and dropped. A deadline, an interruption
     * or the poison node ends the wait, and a timeout or interruption also fails and aborts the
     * client.
     */
    public Node expect(UciCommand uciCommand, Class<?> nodeClass, long timeoutMillis) {
        send(uciCommand);
        String commandName = uciCommand.getName();
        long deadline = deadline(timeoutMillis);
        while (true) {
            // Checked in every slice, so a failure whose poison node could not be queued still
            // ends the wait within about 100 ms.
            checkTransport(commandName);
            long remainingNanos = deadline - System.nanoTime();
            if (remainingNanos <= 0L) {
                throw fail(new IllegalStateException("Timeout waiting for " + nodeClass.getSimpleName()
                        + " after command: " + commandName));
            }
            try {
                Node node = responses.poll(Math.min(remainingNanos, POLL_SLICE_NANOS), TimeUnit.NANOSECONDS);
                if (node == POISON_RESPONSE) {
                    throw terminatedError(commandName);
                }
                if (node != null && node.getClass().equals(nodeClass)) {
                    return node;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw fail(new IllegalStateException("Interrupted while waiting for "
                        + nodeClass.getSimpleName() + " after command: " + commandName, e));
            }
        }
    }

    public List<Node> collect(UciCommand uciCommand, NodeFilter nodeFilter, Class<?> nodeClass) {
        return collect(uciCommand, nodeFilter, nodeClass, timeouts.getResponseTimeout());
    }

    /**
     * Like expect, but it keeps filter-accepted nodes in arrival order and returns them once a
     * node of nodeClass arrives; that final node is included only if the filter accepts it. A
     * timeout drops what was gathered and fails the client.
     */
    public List<Node> collect(UciCommand uciCommand, NodeFilter nodeFilter, Class<?> nodeClass,
                              long timeoutMillis) {
        send(uciCommand);
        List<Node> nodes = new ArrayList<>();
        String commandName = uciCommand.getName();
        long deadline = deadline(timeoutMillis);
        while (true) {
            checkTransport(commandName);
            long remainingNanos = deadline - System.nanoTime();
            if (remainingNanos <= 0L) {
                throw fail(new IllegalStateException("Timeout waiting for " + nodeClass.getSimpleName()
                        + " after command: " + commandName));
            }
            try {
                Node node = responses.poll(Math.min(remainingNanos, POLL_SLICE_NANOS), TimeUnit.NANOSECONDS);
                if (node == POISON_RESPONSE) {
                    throw terminatedError(commandName);
                }
                if (node == null) {
                    continue;
                }
                if (nodeFilter.accepts(node)) {
                    // More than 256 accepted nodes before the final one fail the request and abort
                    // the client.
                    if (nodes.size() >= MAX_ACCEPTED_RESPONSES) {
                        throw fail(new IllegalStateException(
                                "UCI command returned too many accepted responses: " + commandName));
                    }
                    nodes.add(node);
                }
                if (node.getClass().equals(nodeClass)) {
                    return nodes;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw fail(new IllegalStateException("Interrupted while waiting for "
                        + nodeClass.getSimpleName() + " after command: " + commandName, e));
            }
        }
    }

    public void send(UciCommand uciCommand) {
        sendWithTimeout(uciCommand, timeouts.getResponseTimeout());
    }

    /**
     * The single-thread executor runs writes in submission order. Every failure path goes through
     * fail, which records the error and aborts the client, so a write that times out or is
     * interrupted leaves the client closed.
     */
    private void sendWithTimeout(UciCommand uciCommand, long timeoutMillis) {
        Objects.requireNonNull(uciCommand, "uciCommand");
        if (closed.get()) {
            throw new IllegalStateException("UCI client is closed");
        }
        String commandName = uciCommand.getName();
        checkTransport(commandName);
        CommandWriteTask task = new CommandWriteTask(this, uciCommand, false);
        Future<Void> future;
        try {
            future = commandWriter.submit(task);
        } catch (RejectedExecutionException e) {
            throw fail(transportError(commandName,
                    new IllegalStateException("UCI command writer is unavailable", e)));
        }

        try {
            // Wait for the writer task, bailing out early if the transport fails.
            awaitWrite(task, future, commandName);

            // awaitWrite has no deadline of its own; this timeout bounds only the rest of the task
            // after its written latch opens, and cancel(true) interrupts the writer thread if the
            // task runs over.
            future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            future.cancel(true);
            throw fail(transportError(commandName,
                    new IllegalStateException("Timeout writing UCI command " + commandName, e)));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            future.cancel(true);
            throw fail(new IllegalStateException(
                    "Interrupted while writing UCI command " + commandName, e));
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // An IllegalStateException from the task is kept as is, unless a failure is already
            // recorded, in which case terminatedError replaces it.
            if (cause instanceof IllegalStateException transportError) {
                throw fail(transportError(commandName, transportError));
            }
            throw fail(transportError(commandName,
                    new IllegalStateException("Failed to write UCI command " + commandName, cause)));
        }
        // Catches a failure recorded while the write was in flight, even though the write itself
        // succeeded.
        checkTransport(commandName);
    }

    @Override
    public void close() {
        shutdown(true);
    }

    void abort() {
        shutdown(false);
    }

    /**
     * The first caller flips closed and tears down; every other caller waits on closeLatch and
     * rethrows that caller's outcome. Each step's error is chained as suppressed onto the first
     * one, and the later steps still run.
     */
    private void shutdown(boolean attemptQuit) {
        if (!closed.compareAndSet(false, true)) {
            awaitConcurrentTeardown();
            rethrowUnchecked(teardownFailure);
            return;
        }

        Throwable failure = null;
        boolean interrupted = false;
        try {
            // quit is sent only from close() and only while no failure is recorded; abort and a
            // failed transport skip it.
            boolean shouldQuit = attemptQuit && this.failure.get() == null;
            // Recording a closing error makes later send, expect and collect calls fail with
            // terminatedError; the poison wakes any thread blocked on the queue.
            if (this.failure.compareAndSet(null, new IOException("UCI client closed"))) {
                responses.offer(POISON_RESPONSE);
            }
            pollingThread.requestStop();

            Future<Void> quit = null;
            if (shouldQuit) {
                try {
                    // Queue the quit command behind any pending write.
                    quit = submitCommand(QuitCommand.INSTANCE, true);
                } catch (Throwable throwable) {
                    failure = combine(failure, throwable);
                }
            }

            if (quit != null) {
                try {
                    quit.get(timeouts.getCloseTimeout(), TimeUnit.MILLISECONDS);
                } catch (InterruptedException throwable) {
                    interrupted = true;
                    failure = combine(failure, throwable);
                } catch (ExecutionException | TimeoutException ignored) {
                    // Best effort: the process is closed next either way.
                    quit.cancel(true);
                }
            }

            try {
                process.close();
            } catch (Throwable throwable) {
                failure = combine(failure, throwable);
            }

            // shutdownNow interrupts a running write and drops queued ones; the join timeout
            // bounds the wait for the writer thread.
            commandWriter.shutdownNow();
            try {
                if (!commandWriter.awaitTermination(timeouts.getThreadJoinTimeout(), TimeUnit.MILLISECONDS)) {
                    failure = combine(failure, new IllegalStateException("UCI command writer did not terminate"));
                }
            } catch (InterruptedException throwable) {
                interrupted = true;
                failure = combine(failure, throwable);
            }

            // Give the polling thread a bounded time to finish, then interrupt it once.
            try {
                pollingThread.join(timeouts.getThreadJoinTimeout());
            } catch (InterruptedException throwable) {
                interrupted = true;
                failure = combine(failure, throwable);
            }
            if (pollingThread.isAlive()) {
                pollingThread.interrupt();
                try {
                    // This second join waits at most 250 ms, or less if the join timeout is
                    // shorter.
                    pollingThread.join(Math.min(250L, timeouts.getThreadJoinTimeout()));
                } catch (InterruptedException throwable) {
                    interrupted = true;
                    failure = combine(failure, throwable);
                }
            }
            if (pollingThread.isAlive()) {
                failure = combine(failure, new IllegalStateException(
                        "UCI polling thread did not terminate after transport close"));
            }
        } catch (Throwable throwable) {
            failure = combine(failure, throwable);
        } finally {
            // Repeated here so the writer is stopped even if an earlier step threw before reaching
            // it.
            commandWriter.shutdownNow();
            // Published before countDown; teardownFailure is volatile, so waiters released by the
            // latch read this value.
            teardownFailure = failure;
            closeLatch.countDown();
        }

        // Interrupts swallowed during the waits are restored only now, so they could not cut the
        // later waits short.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        rethrowUnchecked(failure);
    }

    /**
     * forceClose is true only for the quit command that shutdown sends.
     */
    private Future<Void> submitCommand(UciCommand uciCommand, boolean forceClose) {
        return commandWriter.submit(new CommandWriteTask(this, uciCommand, forceClose));
    }

    /**
     * Waits in 100 ms slices for the task's written latch and gives up as soon as a failure is
     * recorded; there is no deadline here.
     */
    private void awaitWrite(CommandWriteTask task, Future<Void> future, String commandName)
            throws InterruptedException {
        while (!task.written.await(POLL_SLICE_NANOS, TimeUnit.NANOSECONDS)) {
            if (failure.get() != null) {
                future.cancel(true);
                throw terminatedError(commandName);
            }
        }
    }

    /**
     * Writes the name, then a space and args when args is non-null, then a newline, and flushes so
     * the engine sees the line at once. For example, name go with args depth 20 becomes go depth
     * 20 followed by a newline.
     */
    void writeCommand(UciCommand uciCommand) throws IOException {
        String name = uciCommand.getName();
        String args = uciCommand.getArgs();
        process.writer.append(name);
        if (args != null) {
            process.writer.append(" ");
            process.writer.append(args);
        }
        process.writer.append("\n");
        process.writer.flush();
    }

    /**
     * Sums two close timeouts, the terminate and teardown timeouts, two thread-join timeouts and 1
     * s, with saturating addition so huge timeouts don't overflow. With close 1000, terminate
     * 2000, teardown 3000 and join 500 ms, it waits 9000 ms.
     */
    private void awaitConcurrentTeardown() {
        long timeoutMillis = timeouts.getCloseTimeout();
        timeoutMillis = saturatedAdd(timeoutMillis, timeoutMillis);
        timeoutMillis = saturatedAdd(timeoutMillis, timeouts.getTerminateTimeout());
        timeoutMillis = saturatedAdd(timeoutMillis, timeouts.getTeardownTimeout());
        timeoutMillis = saturatedAdd(timeoutMillis, timeouts.getThreadJoinTimeout());
        timeoutMillis = saturatedAdd(timeoutMillis, timeouts.getThreadJoinTimeout());
        timeoutMillis = saturatedAdd(timeoutMillis, 1_000L);
        try {
            if (!closeLatch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                throw new IllegalStateException("Timed out waiting for concurrent UCI client teardown");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for concurrent UCI client teardown", e);
        }
    }

    /**
     * Only the first error is kept; later ones, and any that arrive after close, are dropped.
     */
    private void onTransportFailure(Throwable error) {
        if (closed.get()) {
            return;
        }
        if (failure.compareAndSet(null, error)) {
            responses.offer(POISON_RESPONSE);
            // Tear down on a separate thread, not on the thread that observed the failure.
            CleanupTask cleanupTask = new CleanupTask(this, error);
            // The thread is a daemon so a hanging cleanup doesn't keep the JVM alive. CleanupTask
            // calls abort, which joins the polling thread, and that join could never succeed if it
            // ran on the polling thread itself.
            Thread cleanup = new Thread(cleanupTask, "UCI Transport Cleanup");
            cleanup.setDaemon(true);
            cleanup.start();
        }
    }

    /**
     * Once a failure is recorded, the error is reported as terminatedError with that failure as
     * its cause, and the fallback is not used.
     */
    private IllegalStateException transportError(String commandName, IllegalStateException fallback) {
        return failure.get() != null ? terminatedError(commandName) : fallback;
    }

    private void checkTransport(String commandName) {
        if (failure.get() != null) {
            throw terminatedError(commandName);
        }
    }

    private IllegalStateException terminatedError(String commandName) {
        Throwable cause = failure.get();
        return new IllegalStateException("UCI transport terminated while executing " + commandName, cause);
    }

    private static void noop() {
    }

    /**
     * Records throwable only if no earlier failure exists, then aborts. abort may rethrow the
     * teardown error, which is attached as suppressed unless it is throwable itself, because
     * addSuppressed rejects self-suppression. Returns instead of throwing, so callers write throw
     * fail(...).
     */
    private RuntimeException fail(RuntimeException throwable) {
        failure.compareAndSet(null, throwable);
        try {
            abort();
        } catch (Throwable closeFailure) {
            if (closeFailure != throwable) {
                throwable.addSuppressed(closeFailure);
            }
        }
        return throwable;
    }

    /**
     * Based on nanoTime, so wall-clock changes don't move the deadline; zero or negative timeouts
     * are rejected.
     */
    private static long deadline(long timeoutMillis) {
        if (timeoutMillis <= 0L) {
            throw new IllegalArgumentException("timeoutMillis must be > 0");
        }
        return System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
    }

    /**
     * Keeps the first error and hangs later ones on it as suppressed; the identity check avoids
     * self-suppression, which addSuppressed rejects.
     */
    private static Throwable combine(Throwable primary, Throwable secondary) {
        if (primary == null) {
            return secondary;
        }
        if (primary != secondary) {
            primary.addSuppressed(secondary);
        }
        return primary;
    }

    /**
     * For non-negative operands it clamps to Long.MAX_VALUE instead of wrapping: MAX_VALUE - 10
     * plus 20 gives MAX_VALUE.
     */
    private static long saturatedAdd(long left, long right) {
        return Long.MAX_VALUE - left < right ? Long.MAX_VALUE : left + right;
    }

    /**
     * Exceptions and Errors are thrown unchanged, checked ones included, so close() can surface an
     * IOException or InterruptedException without declaring it. null does nothing, and any other
     * Throwable is wrapped in a RuntimeException.
     */
    private static void rethrowUnchecked(Throwable throwable) {
        if (throwable instanceof Exception) {
            sneakyThrow(throwable);
        }
        if (throwable instanceof Error) {
            sneakyThrow(throwable);
        }
        if (throwable != null) {
            sneakyThrow(new RuntimeException(throwable));
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is while the compiler treats
     * the call as throwing nothing checked.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    boolean isPollingAlive() {
        return pollingThread.isAlive();
    }

    /**
     * Returns the live queue; any node a caller polls from it is no longer seen by expect or
     * collect.
     */
    public BlockingQueue<Node> responses() {
        return responses;
    }
}
