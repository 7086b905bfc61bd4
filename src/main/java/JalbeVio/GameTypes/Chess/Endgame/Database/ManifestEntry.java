package JalbeVio.GameTypes.Chess.Endgame.Database;

/**
 * One row of a Syzygy manifest: a tablebase file name and its size in bytes.
 */
public record ManifestEntry(String fileName, long size) {
}
