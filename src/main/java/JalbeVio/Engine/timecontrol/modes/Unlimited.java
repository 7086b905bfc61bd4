package JalbeVio.Engine.timecontrol.modes;

import JalbeVio.clock.ClockState;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

// the unlimited mode is for instances where we do not have a time limit at all
public class Unlimited extends TimeControl {

    /**
     * The increment is only stored for the base class; neither getTime here reads it.
     */
    public Unlimited(int increment) {
        super(increment);
    }

    // there is no limit so we just return the maximum amount of time
    @Override
    public Duration getTime() {
        return Duration.of(Long.MAX_VALUE, ChronoUnit.SECONDS);
    }

    @Override
    public Duration getTime(ClockState clockState) {
        // return an arbitrary value, the max duration
        return Duration.of(Long.MAX_VALUE, ChronoUnit.SECONDS);
    }

}
