// Stands in for outside code (remote.model): the time control of an online game.
package remote.model;

public final class TimeControl {
    private final int baseSeconds;
    private final int incrementSeconds;
    private final int daysPerMove;

    /** A clock game (daysPerMove 0) or a correspondence game (daysPerMove above 0). */
    public TimeControl(int baseSeconds, int incrementSeconds, int daysPerMove) {
        this.baseSeconds = baseSeconds;
        this.incrementSeconds = incrementSeconds;
        this.daysPerMove = daysPerMove;
    }

    public int getBaseSeconds() {
        return baseSeconds;
    }

    public int getIncrementSeconds() {
        return incrementSeconds;
    }

    public int getDaysPerMove() {
        return daysPerMove;
    }

    @Override
    public String toString() {
        return daysPerMove > 0 ? daysPerMove + "d/move" : baseSeconds + "+" + incrementSeconds;
    }
}
