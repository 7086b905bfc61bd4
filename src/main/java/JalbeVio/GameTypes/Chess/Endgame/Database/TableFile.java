/*
 * Holds one table file's mapping, load flags and per-table state. close clears the references
 * before closing, so a second close finds reader null and does nothing.
 */
package JalbeVio.GameTypes.Chess.Endgame.Database;

import CommonLibrary.Serialization.MappedFile;

import java.nio.ByteBuffer;

class TableFile implements AutoCloseable {
  String fileName;
  ByteBuffer buffer;
  MappedFile reader;
  int tableCount;
  boolean loaded;
  boolean ready;
  boolean failed;
  int counts[] = new int[2];

  TableState tables[][];

  /**
   * Drops the buffer and closes the mapped file, if any.
   */
  @Override
  public void close() {
    MappedFile toClose = reader;
    reader = null;
    buffer = null;
    if (toClose != null) {
      toClose.close();
    }
  }
}
