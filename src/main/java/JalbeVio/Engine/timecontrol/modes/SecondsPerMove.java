/*
 * Represents a segment written as '*' plus seconds and an optional '+increment', such as "*30+2".
 * getTime() reports the configured seconds, getTime(clockState) reports that clock's remaining
 * time instead, and consumeTime always charges clock one rather than the active clock.
 */
package JalbeVio.Engine.timecontrol.modes;

import JalbeVio.clock.ClockProvider;
import JalbeVio.clock.ClockState;

import CommonLibrary.Parsing.Tokenizer;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.Objects;
import java.util.Optional;

// the SecondsPerMove options sets how long the engine is allowed to search as part of the time control settings
public class SecondsPerMove extends TimeControl {

    public int seconds;

    public SecondsPerMove(int seconds, int increment) {
        super(increment);
        this.seconds = seconds;
    }

    @Override
    public Duration getTime() {
        return Duration.of(seconds, ChronoUnit.SECONDS);
    }

    @Override
    public Duration getTime(ClockState clockState) {
        // Centiseconds times 10 gives milliseconds, e.g. 1500 centiseconds becomes 15000 ms.
        return Duration.of(clockState.getRemainingCentiseconds() * 10L, ChronoUnit.MILLIS);
    }

    // deduct the time from the first clock instead of the active clock
    @Override
    public boolean consumeTime(ClockProvider clockProvider, int movetime) {
        ClockState state = clockProvider.getClockOne();
        return deductTime(state, movetime);
    }

    @Override
    public String toString() {
        if (increment == 0) {
            return "*" + seconds;
        }
        return "*" + seconds + "+" + increment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SecondsPerMove that)) return false;
        // Compares the same two fields that hashCode hashes, so equal objects also hash alike.
        return seconds == that.seconds && increment == that.increment;
    }

    @Override
    public int hashCode() {
        return Objects.hash(seconds, increment);
    }

    public static Optional<TimeControl> parseSegment(String input) {
        try {
            // Drops the leading '*' that TimeControl.parse tested for; "*30+2" leaves "30+2",
            // giving movetime 30 and increment 2.
            String partOne = input.substring(1);
            Tokenizer tokenizer = new Tokenizer(partOne, "+");
            int movetime = Integer.parseInt(tokenizer.first());
            int increment = 0;
            if (tokenizer.count() > 1) {
                increment = Integer.parseInt(tokenizer.second());
            }
            return Optional.of(new SecondsPerMove(movetime, increment));

        } catch (NumberFormatException e) {
            // A non-numeric part makes parseInt throw, and the segment is then reported as
            // unparseable through an empty result.
            return Optional.empty();
        }
    }

}
