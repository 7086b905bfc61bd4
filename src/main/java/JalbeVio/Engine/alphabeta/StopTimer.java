/*
 * Runs as a one-shot timer: it sleeps for the configured duration, then sets the shared finished
 * flag and clears the shared running flag, both AtomicBooleans that other threads can read.
 */
package JalbeVio.Engine.alphabeta;

import CommonLibrary.Functions.Threads;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

public class StopTimer implements Runnable {
    Duration duration;
    AtomicBoolean running;
    AtomicBoolean finished;
    public StopTimer(Duration duration, AtomicBoolean running, AtomicBoolean finished){
        this.duration = duration;
        this.running = running;
        this.finished = finished;
    }
    @Override
    public void run() {
        Threads.sleep(duration.toMillis());
        finished.set(true);
        running.set(false);
    }
    public void setDuration(Duration duration){
        this.duration = duration;
    }
}
