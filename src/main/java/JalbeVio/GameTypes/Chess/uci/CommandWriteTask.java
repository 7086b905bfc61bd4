/*
 * A Callable run on the writer thread. It checks the owner's closed flag, writes the command
 * through the owner, and counts the latch down in finally. Exceptions go to whoever reads the
 * task's result, while the latch alone signals that the write is over.
 */
package JalbeVio.GameTypes.Chess.uci;

import JalbeVio.GameTypes.Chess.uci.command.UciCommand;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * Writes one command on the client's writer thread. The latch opens when the write has ended,
 * whether it succeeded or threw, so a waiting sender never hangs on a failed write.
 */
final class CommandWriteTask implements Callable<Void> {

    final CountDownLatch written = new CountDownLatch(1);
    private final UciClient owner;
    private final UciCommand command;
    /**
     * Set only for the quit sent while closing: that write goes out although the client is
     * already marked closed.
     */
    private final boolean forceClose;

    CommandWriteTask(UciClient owner, UciCommand command, boolean forceClose) {
        this.owner = owner;
        this.command = command;
        this.forceClose = forceClose;
    }

    @Override
    public Void call() throws Exception {
        try {
            // The flag is read when the task runs, not when it was queued. A command queued just
            // before close therefore fails here unless forceClose is set.
            if (!forceClose && owner.closed.get()) {
                throw new IllegalStateException("UCI client is closed");
            }
            owner.writeCommand(command);
            return null;
        } finally {
            written.countDown();
        }
    }
}
