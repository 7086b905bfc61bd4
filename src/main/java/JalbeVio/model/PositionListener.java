package JalbeVio.model;

import JalbeVio.GameRecord.Position.GamePosition;

/**
 * Receives new positions and reports through ignoresCascade whether it skips them during a cascade.
 */
public interface PositionListener {
    void onPosition(GamePosition newPosition);
    boolean ignoresCascade();
}
