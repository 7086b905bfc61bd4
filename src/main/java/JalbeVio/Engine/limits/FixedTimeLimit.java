/*
 * Selectable search limits that bound a search by wall-clock time: each preset holds a Duration,
 * and createSearch passes it into SearchParams with both depth slots left at Integer.MAX_VALUE.
 */
package JalbeVio.Engine.limits;

import JalbeVio.Engine.SearchParams;
import JalbeVio.AppMode;
import JalbeVio.Endgame.files.Options;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.clock.ClockState;

import java.time.Duration;

public class FixedTimeLimit extends SearchLimit
{
    Duration duration;

    public FixedTimeLimit(int id, Duration duration) { super(id); this.duration = duration; }

    /**
     * Ids 22 to 30 follow the depth presets; minute presets are written in seconds, so TIMED_3M is
     * 180 seconds and TIMED_30M is 1800.
     */
    public static FixedTimeLimit
            TIMED_1S  = new FixedTimeLimit(22, Duration.ofSeconds(1)),
            TIMED_5S  = new FixedTimeLimit(23, Duration.ofSeconds(5)),
            TIMED_15S = new FixedTimeLimit(24, Duration.ofSeconds(15)),
            TIMED_30S = new FixedTimeLimit(25, Duration.ofSeconds(30)),
            TIMED_1M  = new FixedTimeLimit(26, Duration.ofSeconds(60)),
            TIMED_3M  = new FixedTimeLimit(27, Duration.ofSeconds(180)),
            TIMED_5M  = new FixedTimeLimit(28, Duration.ofSeconds(300)),
            TIMED_15M = new FixedTimeLimit(29, Duration.ofSeconds(900)),
            TIMED_30M = new FixedTimeLimit(30, Duration.ofSeconds(1800));

    @Override
    public SearchParams createSearch
    (
            boolean randomized, int width, int currentPly,
            int maxPlies, Options evaluator,
            OpeningPolicy openingPolicy, BoardGameSettings settings,
            ClockState clock, AppMode mode
    )
    {
        // Settings and clock are ignored, so the same duration is used whatever time is left on
        // the game clock, and the move limit slot is also Integer.MAX_VALUE.
        return new SearchParams
        (
                Integer.MAX_VALUE, Integer.MAX_VALUE, duration,
                true, randomized, width,
                Integer.MAX_VALUE, currentPly, maxPlies,
                evaluator, openingPolicy, mode
        );
    }

}
