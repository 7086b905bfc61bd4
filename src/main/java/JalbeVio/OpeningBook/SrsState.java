/*
 * Holds one position's review schedule in final fields, so a changed schedule always takes a new
 * instance. lastDay and dueDay are long day numbers, and interval is an int count of days.
 */
package JalbeVio.OpeningBook;

/**
 * The review schedule of one repertoire position: the day it was last reviewed, the day it is
 * due, the interval in days, the count of successful reviews in a row and the ease factor.
 */
final class SrsState {
    final long lastDay;
    final long dueDay;
    final int interval;
    final int repetitions;
    final double ease;

    SrsState(long lastDay, long dueDay, int interval, int repetitions, double ease) {
        this.lastDay = lastDay;
        this.dueDay = dueDay;
        this.interval = interval;
        this.repetitions = repetitions;
        this.ease = ease;
    }
}
