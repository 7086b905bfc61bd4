package JalbeVio.clock;

import JalbeVio.Engine.limits.SearchLimit;
import JalbeVio.Engine.limits.TimeControl;
import JalbeVio.Engine.timecontrol.TimeControls;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.context.GameExecutor;
import JalbeVio.model.GameObserver;
import JalbeVio.model.ViewListener;
import JalbeVio.session.BoardGameSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

public class GameClock implements ViewListener, GameObserver, ClockProvider {

    /**
     * The first player's clock.
     */
    public ClockState clockOne;
    /**
     * The second player's clock.
     */
    public ClockState clockTwo;
    /**
     * Indicates which player's clock is currently active.
     */
    private boolean firstActive;
    /**
     * True if the clock is currently running.
     */
    private volatile boolean running;
    /**
     * Handle to the timer that produces the clock ticks.
     */
    private TimerHandle scheduledTick;
    /**
     * Incremented on every start and stop so that ticks of an earlier run are ignored.
     */
    private final AtomicLong tickSequence = new AtomicLong();
    private final BoardGameSettings settings;
    private final GameExecutor dispatcher;
    private final TimerFactory timerFactory;

    private final BoardGameSession game;
    /** The level and game the clocks were last set for. */
    private TimeControl clockedLevel;
    private GameRecordBase clockedGame;
    /**
     * Listeners that are notified of clock updates.
     */
    private final List<TickListener> listeners;

    public GameClock(final BoardGameSettings settings, final BoardGameSession model,
                     final GameExecutor dispatcher, final TimerFactory timerFactory) {
        this.settings = settings;
        this.game = model;
        this.dispatcher = dispatcher;
        this.timerFactory = Objects.requireNonNull(timerFactory, "timer");
        clockOne = new ClockState();
        clockTwo = new ClockState();
        listeners = new ArrayList<>();
        // onShow and onHide then start and stop the clock together with the view.
        model.getEngineEvents().addTurnListener((ViewListener) this);
    }

    @Override
    public synchronized void onShow() {
        SearchLimit guiChoice = settings.LEVEL.getValue();
        // Other search limits run no clock and leave any existing timer untouched.
        if (!(guiChoice instanceof TimeControl choice)) return;
        // Cancelling bumps tickSequence, so ticks still queued from an earlier timer are dropped.
        cancelTimer();

        running = true;
        // Read after cancelTimer's increment, so only this timer's ticks match the current
        // sequence.
        final long tick = tickSequence.incrementAndGet();
        final Colour startColour = game.getGameType().getProperties().getFirstColour();
        // clockOne belongs to the side that starts the game. If the other side is to move now,
        // clockTwo is active.
        firstActive = game.getPositionNow().getSideToMove().equals(startColour);
        // A restart goes on from the time left; another game or level, or a clock that ran out,
        // starts from full time.
        if (choice != clockedLevel || game.getGame() != clockedGame
                || clockOne.getRemaining().isZero() || clockTwo.getRemaining().isZero()) {
            clockedLevel = choice;
            clockedGame = game.getGame();
            clockOne.setTimeControl(timeControlFor(choice, settings));
            clockTwo.setTimeControl(timeControlFor(choice, settings));
        }
        final TimerTickTask tickTask = new TimerTickTask(this, tick);
        // Created last so the first tick sees fully initialised clocks.
        scheduledTick = timerFactory.createTimer(tickTask);
    }

    private TimeControls timeControlFor(TimeControl t, BoardGameSettings settings) {
        if (t == TimeControl.CLASSICAL) {
            return settings.CLASSICAL_TOURNAMENT_TIME_CONTROL.getTimeControls();
        } else if (t == TimeControl.RAPID) {
            return settings.RAPID_TOURNAMENT_TIME_CONTROL.getTimeControls();
        } else if (t == TimeControl.BLITZ) {
            return settings.BLITZ_TOURNAMENT_TIME_CONTROL.getTimeControls();
        } else {
            // Only these three levels map to a time control; any other level throws.
            throw new IllegalArgumentException("Unknown level " + t);
        }
    }

    @Override
    public void onHide() {
        cancelTimer();
    }

    /**
     * Is the clock currently running?
     * @return true if the clock is running
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * Add a listener that is notified of clock updates.
     */
    public void addListener(TickListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TickListener listener) {
        listeners.remove(listener);
    }

    /**
     * Notify all listeners that the clock has been updated.
     */
    private void notifyListeners() {
        int playerToMove = game.getPositionNow().getSideToMove() == game.getPlayerSide() ? 1 : 0;
        for (TickListener listener : listeners)
            listener.onTurnChanged(firstActive);
    }


    @Override
    public void onDirtyChanged(boolean dirty) {
        if (!running)
            return;
        // Order matters: the move is charged to the side that just moved, the turn flips, and
        // listeners then receive the flag of the side now to move, as on a tick.
        switchClock();
        firstActive = !firstActive;
        notifyListeners();
    }

    public void advance(int steps) {
        if (!running)
            return;
        // Each step charges one move and flips the turn, without notifying listeners.
        for (int i = 0; i < steps; i++) {
            switchClock();
            firstActive = !firstActive;
        }
    }

    private void switchClock() {
        if (firstActive)
            clockOne.applyMove(this);
        else
            clockTwo.applyMove(this);
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onMoveSelected(Move move, int eval) {

    }

    @Override
    public ClockState getActiveClock() {
        return firstActive ? clockOne : clockTwo;
    }

    @Override
    public ClockState getClockOne() {
        return clockOne;
    }

    @Override
    public ClockState getClockTwo() {
        return clockTwo;
    }

    void scheduleTick(long tick) {
        dispatcher.dispatch(new DispatchedTickTask(this, tick));
    }

    synchronized void onTick(long tick) {
        // A tick from an earlier run, or one arriving after stop, is ignored.
        if (!running || tick != tickSequence.get()) return;
        boolean timeRunsOut;
        if (firstActive)
            timeRunsOut = clockOne.applyMoves(this, 1);
        else
            timeRunsOut = clockTwo.applyMoves(this, 1);
        if (timeRunsOut) {
            // the active side's time is used up
            Colour colour = game.getGameType().getProperties().getFirstColour();
            // firstActive means the starting side ran out; otherwise it was the opposite colour.
            if (!firstActive)
                colour = colour.opposite();
            // Cancelled before handleTimeout so no further tick can charge either clock.
            cancelTimer();
            game.handleTimeout(colour);
        }
        notifyListeners();
    }

    public void stop() {
        cancelTimer();
    }

    private synchronized void cancelTimer() {
        // Repeated stops do nothing and do not bump the sequence again.
        if (!running && scheduledTick == null)
            return;
        running = false;
        tickSequence.incrementAndGet();
        if (scheduledTick != null) {
            scheduledTick.cancel();
            scheduledTick = null;
        }
    }
}
