/*
 * Turns the factory's move generator into a source for a for-each loop. addPosition starts
 * generation from a position; each later hasNext call pulls the next move into current, and next
 * hands that same move back. A null from the generator ends the iteration, and iterator returns
 * this object itself rather than a fresh one.
 */
package JalbeVio.GameRecord.Move;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameTypeFactory;

import java.util.Iterator;

public class MoveIterator<PositionType extends GamePosition, MoveType extends Move> implements Iterable<MoveType>, Iterator {
    private final MoveGenerator<PositionType, MoveType> generator;
    private MoveType current;

    public MoveIterator(GameTypeFactory<PositionType, MoveType, ?> factory) {
        this.generator = factory.getMoveGenerator();
    }

    public void addPosition(PositionType position) {
        this.generator.start(position);
    }

    public MoveType getCurrent() {
        return current;
    }

    // Advances the generator; next() only returns the move fetched here.
    @Override
    public boolean hasNext() {
        current = generator.next();
        return current != null;
    }

    @Override
    public Iterator<MoveType> iterator() {
        return this;
    }

    @Override
    public void remove() {
        throw new RuntimeException("Not allowed");
    }

    @Override
    public Object next() {
        return getCurrent();
    }
}
