/*
 * Hashes byte ranges for the page cache lookups in EndgameTablebase by delegating to
 * PageCodec.getPairValue.
 */
package JalbeVio.Endgame.Database;

import JalbeVio.Endgame.Database.Page.PageCodec;
import CommonLibrary.Collections.Caching.Hashing.ByteRangeHasher;

class PageHasher implements ByteRangeHasher {
    @Override
    public int hash(byte[] data, int offset, int length) {
        return PageCodec.getPairValue(data, offset, length);
    }
}
