/*
 * Holds the engine, endgame database, opening book and game type lent for one analysis, and
 * returns them to the owning session on close. A single cancel target may be registered; if cancel
 * came first, registering runs it at once. close releases through the owner at most once, and a
 * failed release reopens the lease so close can be tried again. One lock guards all flags, while
 * callbacks and the release run outside it.
 */
package JalbeVio.session;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Engine.OpeningBookEngine;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.OpeningBook;

import java.util.Objects;

public final class AnalysisLease implements AutoCloseable {
    private final Object lock=new Object();
    private final BoardGameSession owner;
    private final OpeningBookEngine engine;
    private final AbstractDatabase database;
    private final OpeningBook book;
    private final GameType gameType;
    private Runnable cancelTarget;
    private boolean cancelRequested;
    private boolean closing;
    private boolean closed;

    AnalysisLease(BoardGameSession owner,OpeningBookEngine engine,AbstractDatabase database,
        OpeningBook book,GameType gameType)
    {
        this.owner=Objects.requireNonNull(owner,"owner");
        this.engine=Objects.requireNonNull(engine,"engine");
        this.database=database;
        this.book=book;
        this.gameType=Objects.requireNonNull(gameType,"gameType");
    }
    public OpeningBookEngine getEngine() {return engine;}
    public AbstractDatabase getDatabase() {return database;}
    public OpeningBook getBook() {return book;}
    public GameType getGameType() {return gameType;}

    public void setCancelTarget(Runnable value)
    {
        boolean runNow;
        Runnable callback=Objects.requireNonNull(value,"value");
        synchronized (lock)
        {
            if (cancelTarget!=null)
                throw new IllegalStateException("an analysis resource lease accepts one cancellation target");
            cancelTarget=callback;
            // Catches a cancel that arrived before any target existed, unless the lease has
            // already closed.
            runNow=cancelRequested && !closed;
        }
        // Runs after the lock is released, so the callback is never called while the lock is held.
        if (runNow)
            callback.run();
    }

    void cancel()
    {
        Runnable callback;
        synchronized (lock)
        {
            // Only the first cancel before close acts, so the target runs at most once from here.
            if (closed || cancelRequested)
                return;
            cancelRequested=true;
            callback=cancelTarget;
        }
        if (callback!=null)
            callback.run();
    }

    @Override
    public void close()
    {
        synchronized (lock)
        {
            if (closed || closing)
                return;
            // Blocks a second close while the release is under way, without marking the lease
            // closed before the release succeeds.
            closing=true;
        }
        try
        {
            owner.releaseAnalysis(this);
        }
        catch (RuntimeException | Error failure)
        {
            synchronized (lock)
            {
                // The release failed, so closing is cleared to let a later close retry before the
                // same failure is rethrown.
                closing=false;
            }
            throw failure;
        }
        synchronized (lock)
        {
            closed=true;
            closing=false;
        }
    }
}
