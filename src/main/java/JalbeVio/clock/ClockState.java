package JalbeVio.clock;

import JalbeVio.Engine.timecontrol.TimeControls;
import JalbeVio.Engine.timecontrol.modes.TimeControl;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.List;

public class ClockState {
    public TimeControls timeControl;
    /**
     * The duration of the current time control phase.
     */
    public Duration phaseDuration;
    /**
     * The number of moves made in the current time control phase.
     */
    public int moveCount;
    /**
     * The index of the current time control phase.
     */
    public int phaseIndex;

    public void setTimeControl(TimeControls timeControl) {
        this.timeControl = timeControl;
        // Counters are reset before loading, so the duration always comes from phase 0 of the new
        // control.
        moveCount = 0;
        phaseIndex = 0;
        loadPhaseDuration();
    }

    public Duration getRemaining() {
        // Past the last phase (after a flag) no time is left.
        if (phaseIndex == timeControl.getControls().size()) return Duration.ZERO;
        return getCurrentPhase().getTime(this);
    }

    public synchronized void applyMove(ClockProvider clockProvider) {
        // phaseIndex equal to the phase count means applyMoves has already reported the last phase
        // as finished, so further moves are ignored.
        if (phaseIndex == timeControl.getControls().size())
            return;
        List<TimeControl> phases = timeControl.getControls();
        // A true result means this move completed the phase, so the clock moves to the next one.
        if (
                phases.get(phaseIndex).applyIncrement(clockProvider)) {
            // still time control phases left
            if (phaseIndex + 1 < phases.size()) {
                phaseIndex++;
                loadPhaseDuration();
                moveCount = 0;
            }
        }
    }

    public synchronized boolean applyMoves(ClockProvider clockProvider, int moveCount) {
        List<TimeControl> phases = timeControl.getControls();
        // Must not be called again after it returned true, since phaseIndex then equals the phase
        // count and get would throw.
        if (phases.get(phaseIndex).consumeTime(clockProvider, moveCount)) {
            // next phase
            phaseIndex++;
            // last phase finished: report it
            if (phaseIndex == phases.size())
                return true;
            loadPhaseDuration();
            this.moveCount = 0;
        }
        return false;
    }

    private void loadPhaseDuration() {
        TimeControl p = timeControl.getControls().get(phaseIndex);
        phaseDuration = p.getTime();
    }

    public TimeControl getCurrentPhase() {
        return timeControl.getControls().get(phaseIndex);
    }

    public int getRemainingCentiseconds() {
        // Whole seconds only; for example 90.7 s gives 90 * 100 = 9000.
        return (int)phaseDuration.get(ChronoUnit.SECONDS) * 100;
    }
}
