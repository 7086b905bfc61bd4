/*
 * Generic supplier: produce returns a value of type T.
 */
package JalbeVio.Endgame.Database.stats;

public interface Producer<T> {
    T produce();
}
