/*
 * Adapts PageCodec to the cache's ValueReader interface, so the cache can read one encoded value
 * from a page buffer.
 */
package JalbeVio.Endgame.Database.pagecache;

import JalbeVio.Endgame.Database.Page.PageCodec;

import CommonLibrary.Collections.Caching.values.ValueReader;

class PageByteReader implements ValueReader {
    @Override
    public byte readByte(byte[] buffer, int pageSize, int encodedPosition) {
        return PageCodec.getValueAt(buffer, pageSize, encodedPosition);
    }
}
