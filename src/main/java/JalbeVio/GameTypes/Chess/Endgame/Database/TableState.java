/*
 * Plain data holder for one table's layout: mapped byte range, block and group sizing, block
 * offsets and symbols, with three fixed-size arrays preallocated.
 */
package JalbeVio.GameTypes.Chess.Endgame.Database;

class TableState {
  int pieceCount;
  int pawnCount;
  int flags;
  long mapOffset;
  long mapLength;
  int whiteSide;
  int blackSide;
  int blockSize;
  int blockCount;
  int indexBits;
  int groupCount;
  int groupSize;
  int pairCount;
  long[] blockOffsets;
  byte[] symbols;
  byte[] pieceTypes = new byte[7];
  long[] groupIndex = new long[8];
  int[] groupLengths = new int[8];
}
