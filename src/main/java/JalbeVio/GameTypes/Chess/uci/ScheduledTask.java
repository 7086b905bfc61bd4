/*
 * Wraps a Runnable as a TimerTask so that java.util.Timer can run or cancel it.
 */
package JalbeVio.GameTypes.Chess.uci;

import java.util.TimerTask;

class ScheduledTask extends TimerTask {
    private final Runnable task;

    ScheduledTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
