package JalbeVio.Engine.limits;

import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.timecontrol.modes.SecondsWithIncrement;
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

    /** The moves a game is still expected to last when its time control sets no move quota. */
    static final int EXPECTED_MOVES = 40;

    @Override
    public SearchParams createSearch
    (
            boolean randomized, int width, int currentPly,
            int maxPlies, Options evaluator,
            OpeningPolicy openingPolicy, BoardGameSettings settings,
            ClockState clock, AppMode mode
    )
    {
        // The search gets its share of the time left over the moves still expected, as
        // MovesPerTime.getTime gives it per move; with no move quota the clock's time left is
        // shared over EXPECTED_MOVES, plus the increment. Both depth slots are unbounded.
        Duration duration = clock.getRemaining();
        if (clock.getCurrentPhase() instanceof SecondsWithIncrement phase)
            duration = duration.dividedBy(EXPECTED_MOVES).plusSeconds(phase.increment);

        return new SearchParams
        (
                Integer.MAX_VALUE, Integer.MAX_VALUE, duration,
                true, randomized, width,
                Integer.MAX_VALUE, currentPly, maxPlies,
                evaluator, openingPolicy, mode
        );
    }
}
