package JalbeVio.Engine.timecontrol.modes;

import JalbeVio.clock.ClockProvider;
import JalbeVio.clock.ClockState;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.Optional;

// an instance of the TimeControl class contains the settings for a single time control segment
// we have different parsing functions for the different options of the time controls
public abstract class TimeControl {

    public int increment;

    public TimeControl(int increment) {
        this.increment = increment;
    }

    // pick the parser for the segment based on its format,
    // segments containing '?' or '-' are rejected
    public static Optional<TimeControl> parse(String input) {

        // '-' is rejected, so negative values never reach the segment parsers.
        if (input.contains("?") || input.contains("-")) {
            return Optional.empty();
        } else if (input.contains("/")) {
            return MovesPerTime.parseSegment(input);
        } else if (input.startsWith("*")) {
            return SecondsPerMove.parseSegment(input);
        } else {
            return SecondsWithIncrement.parseSegment(input);
        }
    }

    // deduct the move time from the active clock
    public boolean consumeTime(ClockProvider clockProvider, int movetime) {
        ClockState state = clockProvider.getActiveClock();
        return deductTime(state, movetime);
    }

    // Deduct the specified time amount from the clock state and then return whether the time control has timed out
    protected boolean deductTime(ClockState clockState, int movetime) {
        // movetime is in whole seconds.
        Duration newTime = clockState.phaseDuration.minus(movetime, ChronoUnit.SECONDS);
        clockState.phaseDuration = newTime;
        // Zero counts as timed out, e.g. 10 seconds left minus 10 returns true.
        return newTime.isZero() || newTime.isNegative();
    }

    // apply the increment value to the active clock and then increase its move count
    public boolean applyIncrement(ClockProvider clockProvider) {
        ClockState state = clockProvider.getActiveClock();
        state.phaseDuration = state.phaseDuration.plus(increment, ChronoUnit.SECONDS);
        state.moveCount++;
        // The base segment never ends by move count; MovesPerTime overrides this to report its
        // quota.
        return false;
    }

    // the base time of this time control segment
    public abstract Duration getTime();

    // the time available for the specified clock state
    public abstract Duration getTime(ClockState clockState);

}
