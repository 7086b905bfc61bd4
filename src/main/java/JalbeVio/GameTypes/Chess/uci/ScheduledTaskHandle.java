/*
 * Lets callers cancel a scheduled TimerTask through Cancelable; a canceled one-shot task that has
 * not yet started never runs.
 */
package JalbeVio.GameTypes.Chess.uci;

class ScheduledTaskHandle implements Cancelable {
    private final ScheduledTask task;

    ScheduledTaskHandle(ScheduledTask task) {
        this.task = task;
    }

    @Override
    public void cancel() {
        task.cancel();
    }
}
