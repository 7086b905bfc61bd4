package JalbeVio.clock;

/**
 * A listener that is notified of clock updates.
 */
public interface TickListener {

    /**
     * GameClock passes its firstActive flag: true means the first player's clock.
     */
    void onTurnChanged(final boolean turnToMove);
}
