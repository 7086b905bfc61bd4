package JalbeVio.model;

import JalbeVio.GameRecord.Position.GamePosition;

/**
 * Receives new positions and reports its own readiness through isReady.
 */
public interface PositionListener {
    void onPosition(GamePosition newPosition);
    boolean isReady();
}
