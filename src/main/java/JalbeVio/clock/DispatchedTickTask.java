/*
 * Carries one tick value to the clock; run passes it unchanged to GameClock.onTick on whatever
 * thread runs the task.
 */
package JalbeVio.clock;

/**
 * A tick that has reached the dispatcher's thread: charges the active clock there.
 */
final class DispatchedTickTask implements Runnable {
    private final GameClock clock;
    private final long tick;

    DispatchedTickTask(GameClock clock, long tick) {
        this.clock = clock;
        this.tick = tick;
    }

    @Override
    public void run() {
        clock.onTick(tick);
    }
}
