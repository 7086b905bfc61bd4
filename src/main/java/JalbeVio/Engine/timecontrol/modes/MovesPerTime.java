package JalbeVio.Engine.timecontrol.modes;

import JalbeVio.clock.ClockProvider;
import JalbeVio.clock.ClockState;

import CommonLibrary.Parsing.Tokenizer;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.Objects;
import java.util.Optional;

// this mode enforces that a certain number of moves is made in under a particular amount of time
public class MovesPerTime extends TimeControl {

    public int seconds;
    public int moves;

    public MovesPerTime(int seconds, int moves, int increment) {
        super(increment);
        this.seconds = seconds;
        this.moves = moves;
    }

    @Override
    public Duration getTime() {
        return Duration.of(seconds, ChronoUnit.SECONDS);
    }

    // when running in this mode we divide the remaining time equally over the number of moves left
    @Override
    public Duration getTime(ClockState clockState) {
        // divider must stay positive. At moveCount == moves the long division throws
        // ArithmeticException, and beyond that the result is negative.
        int divider = moves - clockState.moveCount;
        // Example: 3600 seconds left, 40 moves, 10 made and increment 5 give 3600 / 30 + 5 = 125
        // seconds.
        return Duration.of((int) (clockState.phaseDuration.getSeconds() / divider) + increment, ChronoUnit.SECONDS);
    }

    // apply the base increment, add the increment once more and then report whether
    // the number of moves of this segment has been reached
    @Override
    public boolean applyIncrement(ClockProvider clockProvider) {
        // The base call adds the increment and counts the move first, so the check below sees the
        // updated count.
        super.applyIncrement(clockProvider);
        ClockState clock = clockProvider.getActiveClock();
        // With increment 5, each move adds 10 seconds in total to this clock.
        clock.phaseDuration = clock.phaseDuration.plus(increment, ChronoUnit.SECONDS);
        // Returns true once the move quota is used, e.g. after the 40th move when moves is 40.
        return clock.moveCount >= moves;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MovesPerTime that)) return false;
        return seconds == that.seconds && moves == that.moves && increment == that.increment;
    }

    @Override
    public int hashCode() {
        return Objects.hash(seconds, moves, increment);
    }

    @Override
    public String toString() {
        if (increment == 0) {
            return moves + "/" + seconds;
        }
        return moves + "/" + seconds + "+" + increment;
    }

    public static Optional<TimeControl> parseSegment(String input) {
        // "40/3600+5" gives 40 moves, 3600 seconds and increment 5.
        Tokenizer tokenizer = new Tokenizer(input, "/");
        String partTwo = tokenizer.second();
        Tokenizer partTwoTokenizer = new Tokenizer(partTwo, "+");
        int moves;
        int movetime;
        int increment;
        try {
            moves = Integer.parseInt(tokenizer.first());
            movetime = Integer.parseInt(partTwoTokenizer.first());
            if (partTwoTokenizer.count() > 1) {
                increment = Integer.parseInt(partTwoTokenizer.second());
            } else {
                increment = 0;
            }
        } catch (NumberFormatException e) {
            return Optional.empty();
        }

        // The constructor takes seconds before moves, the reverse of the text order.
        return Optional.of(new MovesPerTime(movetime, moves, increment));
    }

}
