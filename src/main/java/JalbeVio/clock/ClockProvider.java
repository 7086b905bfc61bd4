/*
 * Exposes both players' clocks and, separately, the one now active.
 */
package JalbeVio.clock;

public interface ClockProvider {
    ClockState getActiveClock();

    ClockState getClockOne();

    ClockState getClockTwo();
}
