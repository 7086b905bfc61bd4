/*
 * Holds a variant name and the position saved when a nested variation is entered; the position
 * field stays writable for later filling.
 */
package JalbeVio.FileHandling;

import JalbeVio.GameRecord.Position.GamePosition;

final class PositionFrame {
    final String name;

    GamePosition position;

    PositionFrame(String name, GamePosition position) {
        this.name = name;
        this.position = position;
    }

    public String getName() { return name; }
    public GamePosition getPosition() { return position; }
}
