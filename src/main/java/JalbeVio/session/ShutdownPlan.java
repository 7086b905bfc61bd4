package JalbeVio.session;

import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.clock.GameClock;

/**
 * Everything a shutdown detached and still has to stop or close, in the order runShutdown uses
 * them.
 */
record ShutdownPlan(boolean withEngines, Thread warmupThread, OpeningBook openingBook,
                    GameClock clock, EngineLease engineRelease, ResourceCloser releasePlan) {
}
