package JalbeVio.Engine.limits;

import JalbeVio.Engine.SearchParams;
import JalbeVio.AppMode;
import JalbeVio.Endgame.files.Options;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.clock.ClockState;

import java.time.Duration;

//this uses the time remaining on the clock
public class TimeControl extends SearchLimit
{
    public TimeControl(int id) { super(id); }

    /**
     * Ids 36 to 38 follow the skill levels. All three controls build identical params, so only the
     * id tells them apart.
     */
    public static TimeControl
        CLASSICAL = new TimeControl(36),
        RAPID = new TimeControl(37),
        BLITZ = new TimeControl(38);

    @Override
    public SearchParams createSearch
    (
            boolean reflective, int ply, int partitioningMoveCount,
            int advantage, Options options,
            OpeningPolicy openingPolicy, BoardGameSettings settings,
            ClockState clock, AppMode mode
    )
    {
        // The whole remaining clock time is handed to the search as its limit, with no split
        // across moves here. Both depth slots are unbounded.
        Duration duration = clock.getRemaining();

        return new SearchParams
        (
                Integer.MAX_VALUE, Integer.MAX_VALUE, duration,
                true, reflective, ply,
                Integer.MAX_VALUE, partitioningMoveCount, advantage,
                options, openingPolicy, mode
        );
    }
}
