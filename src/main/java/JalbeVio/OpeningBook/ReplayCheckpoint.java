/*
 * Copies the three counters of a BuildStats, so later differences count only the games replayed
 * since.
 */
package JalbeVio.OpeningBook;

/**
 * The counts of a BuildStats at one moment, so that the games of one player's replay can be told
 * from the rest.
 */
record ReplayCheckpoint(long added, long skipped, long failed) {

    static ReplayCheckpoint of(BuildStats stats) {
        return new ReplayCheckpoint(stats.gamesAdded, stats.gamesSkipped, stats.gamesFailed);
    }
}
