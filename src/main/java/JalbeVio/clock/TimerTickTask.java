/*
 * First of the two tick steps. The tick value is fixed at construction, so every run of this task
 * passes the same value to GameClock.scheduleTick.
 */
package JalbeVio.clock;

/**
 * Runs on the timer thread for each tick and hands the tick to the dispatcher, so the clocks are
 * charged on the game's own thread.
 */
final class TimerTickTask implements Runnable {
    private final GameClock clock;
    /**
     * The run this task belongs to; ticks of an earlier run are dropped by the clock.
     */
    private final long tick;

    TimerTickTask(GameClock clock, long tick) {
        this.clock = clock;
        this.tick = tick;
    }

    @Override
    public void run() {
        clock.scheduleTick(tick);
    }
}
