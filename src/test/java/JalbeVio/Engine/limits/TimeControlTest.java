/*
 * Checks the search time that SearchParams.search derives from a clock level and from a time
 * control loaded into a fresh clock.
 */
package JalbeVio.Engine.limits;

import JalbeVio.AppMode;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.timecontrol.TimeControls;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.clock.ClockState;

import org.junit.jupiter.api.Test;

import java.time.Duration;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** The search time a clock level gives the engine for its move. */
class TimeControlTest {

    /**
     * Every other search argument stays fixed, so the limit depends only on the level and the
     * parsed text; text that does not parse throws here through orElseThrow.
     */
    private static Duration searchTime(TimeControl level, String timeControl) {
        ClockState clock = new ClockState();
        clock.setTimeControl(TimeControls.parse(timeControl).orElseThrow());
        return SearchParams.search(level, false, OpeningPolicy.OFF, AppMode.PLAY, 1, 0, 0, Options.none, null,
            GameType.chess, clock).getTimeLimit();
    }

    /**
     * Worked: 180 / 40 = 4.5 s, plus 2 s, is 6500 ms; 5400 / 40 = 135 s, plus 30 s, is 165 s.
     */
    @Test
    void aSearchGetsItsShareOfTheTimeLeft() {
        // Three minutes over the 40 moves still expected, plus the 2 s increment.
        assertEquals(Duration.ofMillis(6500), searchTime(TimeControl.BLITZ, "180+2"));
        // 40 moves in 90 minutes: the phase's time over its 40 moves, plus the 30 s increment.
        assertEquals(Duration.ofSeconds(165), searchTime(TimeControl.CLASSICAL, "40/5400+30:1800+30"));
    }
}
