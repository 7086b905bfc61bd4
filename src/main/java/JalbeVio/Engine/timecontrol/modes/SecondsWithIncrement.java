/*
 * Represents a segment of base seconds with an optional per-move increment, written as "300" or
 * "300+5"; parseSegment reads this form and toString writes it back, leaving out a zero increment.
 */
package JalbeVio.Engine.timecontrol.modes;

import JalbeVio.clock.ClockState;

import CommonLibrary.Parsing.Tokenizer;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.Objects;
import java.util.Optional;

// this mode stores the initial time reserve and an increment amount added after every move
public class SecondsWithIncrement extends TimeControl {

    public int seconds;

    public SecondsWithIncrement(int seconds, int increment) {
        super(increment);
        this.seconds = seconds;
    }

    @Override
    public Duration getTime() {
        return Duration.of(seconds, ChronoUnit.SECONDS);
    }

    // note that the increment is not included in the returned time
    @Override
    public Duration getTime(ClockState clockState) {
        // Remaining centiseconds times 10 gives milliseconds, e.g. 6000 centiseconds becomes 60000
        // ms.
        return Duration.of(clockState.getRemainingCentiseconds() * 10L, ChronoUnit.MILLIS);
    }

    @Override
    public String toString() {
        if (increment == 0) {
            return "" + seconds;
        }
        return seconds + "+" + increment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SecondsWithIncrement that)) return false;
        // Uses the same fields as hashCode, so equal segments hash alike.
        return seconds == that.seconds && increment == that.increment;
    }

    @Override
    public int hashCode() {
        return Objects.hash(seconds, increment);
    }

    public static Optional<TimeControl> parseSegment(String input) {
        try {
            Tokenizer tokenizer = new Tokenizer(input, "+");
            // "300+5" gives movetime 300 and increment 5; only the first two '+'-separated tokens
            // are read.
            int movetime = Integer.parseInt(tokenizer.first());
            int increment = 0;
            if (tokenizer.count() > 1) {
                increment = Integer.parseInt(tokenizer.second());
            }
            return Optional.of(new SecondsWithIncrement(movetime, increment));
        } catch (NumberFormatException e) {
            // Any non-numeric part makes parseInt throw, which is caught here and turned into an
            // empty result.
            return Optional.empty();
        }
    }

}
