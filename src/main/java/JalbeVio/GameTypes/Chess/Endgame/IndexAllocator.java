/*
 * Counts piece placements: each allocate returns BINOMIAL[remaining][pieces], then reduces
 * remaining and multiplies product, which starts at 1.
 */
package JalbeVio.GameTypes.Chess.Endgame;

import JalbeVio.Endgame.indexing.PositionIndexer;

class IndexAllocator {
    int remaining;
    int product;

    {
        product = 1;
    }

    final int allocate(int pieces) {
        if (pieces <= 0) {
            return 0;
        }
        int at = remaining;
        remaining -= pieces;
        int c = PositionIndexer.BINOMIAL[at][pieces];
        product *= c;
        return c;
    }
}
