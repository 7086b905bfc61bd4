package JalbeVio.GameTypes.Chess.Endgame.Database;

import JalbeVio.Endgame.Database.pagecache.CachedDatabase;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.listeners.SolverListener;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceFiles;
import JalbeVio.GameTypes.Chess.Endgame.material.Configuration;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.GameType;
import CommonLibrary.MemorySize;

/**
 * Chess database class - a CachedDatabase bound to the Chess position and configuration types
 */
public class ChessEndgameDatabase extends CachedDatabase<BitboardPosition,Configuration> {

  /**
   * Creates a new Chess database for the given slice.
   * @param gameType The game type
   * @param sliceFiles The slice files for this database
   * @param selection The database selection
   * @param usePositionIndexCache Whether to use position index caching
   * @param positionIndex The position index implementation to use
   * @param cacheSize The cache size in bytes (unused when the database is fully cached)
   * @param maxCachePercent The maximum heap percentage allocated to cached database pages
   * @param cacheBlockSize The byte size of a cached database block
   * @param cleanupEntries Cached-page entries required before stale-entry cleanup begins
   * @param cleanupAccessAge Minimum cached-page access age for cleanup
   * @param listener Optional listener for persistence events
   */
  public ChessEndgameDatabase(GameType gameType, SliceFiles sliceFiles,
                          Options selection, boolean usePositionIndexCache,
                          PositionIndexer<BitboardPosition, Configuration> positionIndex,
                          MemorySize cacheSize,
                          int maxCachePercent, int cacheBlockSize,
                          int cleanupEntries, int cleanupAccessAge,
                          SolverListener listener) {
    // All arguments pass to CachedDatabase unchanged and in the same order. This class adds no
    // state of its own, so cache sizing, block size and stale-entry cleanup behave exactly as the
    // base class defines them. The position and configuration types are fixed to the chess
    // bitboard ones here.
    super(gameType, sliceFiles, selection, usePositionIndexCache, positionIndex, cacheSize,
        maxCachePercent, cacheBlockSize, cleanupEntries, cleanupAccessAge, listener);
  }


}
