/*
 * Parses time-control text into phases separated by colons and runs them on two ClockStates
 * reached through a ClockProvider. setTimeControl loads a control into a clock, applyMove counts
 * moves and adds increments and phase changes, and each phase's consumeTime or applyIncrement
 * charges the clock it takes from the provider. The tests check phase budgets, the per-move share
 * that getRemaining reports, which clock each mode charges, and that one bad segment rejects the
 * whole text.
 */
package JalbeVio.Engine.timecontrol;

import JalbeVio.Engine.timecontrol.modes.MovesPerTime;
import JalbeVio.Engine.timecontrol.modes.SecondsPerMove;
import JalbeVio.Engine.timecontrol.modes.SecondsWithIncrement;
import JalbeVio.clock.ClockProvider;
import JalbeVio.clock.ClockState;

import org.junit.jupiter.api.Test;

import java.time.Duration;

import static org.junit.jupiter.api.Assertions.*;

/** Time controls parsed from their text and run on a pair of clocks. */
class TimeControlsTest {

    /** Two clocks, the first one active, as GameClock hands them to the phases. */
    private static final class Clocks implements ClockProvider {
        /**
         * Each clock keeps its own phase index and duration; phaseDuration is still null on a
         * clock that never got setTimeControl, which the last check of the first test relies on.
         */
        final ClockState one = new ClockState();
        final ClockState two = new ClockState();
        /**
         * Chooses the clock that getActiveClock returns; flipping it shows which modes charge the
         * active clock and which do not.
         */
        boolean firstActive = true;
        public ClockState getActiveClock() { return firstActive ? one : two; }
        public ClockState getClockOne() { return one; }
        public ClockState getClockTwo() { return two; }
    }

    @Test
    void parsesFortyMovesInAnHourThenFiveMinutesWithIncrement() {
        // The parsed phases equal modes built directly, and toString gives back the input text, so
        // parsing and printing round-trip.
        TimeControls controls = TimeControls.parse("40/3600:300+5").orElseThrow();
        assertEquals(new MovesPerTime(3600, 40, 0), controls.getControls().get(0));
        assertEquals(new SecondsWithIncrement(300, 5), controls.getControls().get(1));
        assertEquals("40/3600:300+5", controls.toString());

        Clocks clocks = new Clocks();
        clocks.one.setTimeControl(controls);
        assertEquals(Duration.ofSeconds(3600), clocks.one.phaseDuration);
        // Ten minutes used over ten moves: 3000 s left for the 30 moves still due, 100 s a move.
        assertFalse(controls.getControls().get(0).consumeTime(clocks, 600));
        // consumeTime(600) above returned false because time remains; it reports whether the
        // phase's time is used up, as the 304 s and 1 s pair further down shows.
        for (int move = 0; move < 10; move++) clocks.one.applyMove(clocks);
        assertEquals(Duration.ofSeconds(100), clocks.one.getRemaining());
        // Move 40 ends the first phase: the clock gets the 300 s of the second one.
        for (int move = 10; move < 40; move++) clocks.one.applyMove(clocks);
        assertEquals(1, clocks.one.phaseIndex);
        assertEquals(Duration.ofSeconds(300), clocks.one.phaseDuration);
        // Each move then adds 5 s; using all of it is a loss on time.
        clocks.one.applyMove(clocks);
        assertEquals(Duration.ofSeconds(305), clocks.one.phaseDuration);
        // With 305 s in the phase, 304 s leaves 1 s and gives false; the last 1 s reaches zero and
        // gives true.
        assertFalse(clocks.one.getCurrentPhase().consumeTime(clocks, 304));
        assertTrue(clocks.one.getCurrentPhase().consumeTime(clocks, 1));
        // The second clock was never charged.
        assertNull(clocks.two.phaseDuration);
    }

    @Test
    void modesChargeTheirClockAndBadTextIsRefused() {
        // Seconds per move charges the first clock even when the second one is active.
        TimeControls perMove = TimeControls.parse("*30+2").orElseThrow();
        assertEquals(new SecondsPerMove(30, 2), perMove.getControls().get(0));
        Clocks clocks = new Clocks();
        clocks.one.setTimeControl(perMove);
        clocks.two.setTimeControl(perMove);
        clocks.firstActive = false;
        perMove.getControls().get(0).consumeTime(clocks, 10);
        assertEquals(Duration.ofSeconds(20), clocks.one.phaseDuration);
        assertEquals(Duration.ofSeconds(30), clocks.two.phaseDuration);
        // A moves-per-time phase reports its quota: with increment 5 each move adds 10 s.
        TimeControls quota = TimeControls.parse("2/60+5:60").orElseThrow();
        clocks.two.setTimeControl(quota);
        // firstActive is still false from above, so the second clock is charged; the first call
        // leaves the 2-move quota unmet and raises 60 s to 70 s, and the second call meets it.
        assertFalse(quota.getControls().get(0).applyIncrement(clocks));
        assertEquals(Duration.ofSeconds(70), clocks.two.phaseDuration);
        assertTrue(quota.getControls().get(0).applyIncrement(clocks));
        // One bad segment, a negative number or an unknown value rejects the whole text.
        assertTrue(TimeControls.parse("40/3600:abc").isEmpty());
        assertTrue(TimeControls.parse("300+-5").isEmpty());
        assertTrue(TimeControls.parse("?").isEmpty());
    }

    @Test
    void aNextMoveQuotaPhaseCountsItsOwnMoves() {
        Clocks clocks = new Clocks();
        // Two phases of 2 moves in 60 s each: the two applyMove calls end the first phase, and the
        // second starts its own count, so 60 / 2 = 30 s.
        clocks.one.setTimeControl(TimeControls.parse("2/60:2/60").orElseThrow());
        clocks.one.applyMove(clocks);
        clocks.one.applyMove(clocks);
        // The second phase shares its 60 s over its own 2 moves.
        assertEquals(Duration.ofSeconds(30), clocks.one.getRemaining());
    }

    @Test
    void showsTheTimeLeftOfAnIncrementPhase() {
        Clocks clocks = new Clocks();
        clocks.one.setTimeControl(TimeControls.parse("300+5").orElseThrow());
        // The clock command and the time-control level read this as the time left: 300 s.
        assertEquals(Duration.ofSeconds(300), clocks.one.getRemaining());
    }
}
