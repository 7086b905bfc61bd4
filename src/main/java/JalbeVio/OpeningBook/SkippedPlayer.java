/*
 * Reports why a qualifying player had no legend entry by subtracting two checkpoints of the
 * build's counters.
 */
package JalbeVio.OpeningBook;

/**
 * A qualifying player the legend index left out, with what the replay of the player's games
 * found between two checkpoints of the build's counts.
 */
record SkippedPlayer(String name, long gamesWithoutOwnMove, long gamesWithoutMoves, long malformedGames) {

    static SkippedPlayer of(String name, ReplayCheckpoint start, ReplayCheckpoint end) {
        // The player's tally came out empty, so every game replayed gave no move of their own.
        return new SkippedPlayer(name, end.added() - start.added(), end.skipped() - start.skipped(),
                end.failed() - start.failed());
    }

    /** All archive games of the player that the replay loaded. */
    long archiveGames() {
        // Example: checkpoints (10, 2, 1) and (13, 2, 2) give 3 + 0 + 1 = 4 games.
        return gamesWithoutOwnMove + gamesWithoutMoves + malformedGames;
    }
}
