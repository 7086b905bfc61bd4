package JalbeVio.GameTypes.Chess.search;

import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.GameType;

public class TranspositionTable extends JalbeVio.Engine.TranspositionTable<BitboardPosition, ChessMove> {

   public static final int DEFAULT_DEPTH = 6;

   /** Maximum recursion depth of store. */
   private static final int MAX_PROBE_DEPTH = 20;


   @Override
   public void resize(int newSizeMB) {
      initialize(newSizeMB, DEFAULT_DEPTH, GameType.chess);
   }


   /**
    * Each bucket has two slots, at i and i + 3, of three longs each: check word, data, move word.
    * hashKey and generation are set on the node as a side effect. Returns true only when the entry
    * decides the window; otherwise it may still leave a hash move.
    */
   public boolean probe(ChessSearchNode current) {
      BitboardPosition n = current.position;
      long key = n.hash;
      int hashValue = n.hashCode();
      int i = indexOf(hashValue), alpha = current.visits;
      assert i >= 0;
      current.hashKey = key;
      current.generation = i;
      long data = 0L, moveWord = 0L;
      long data0 = table[i];
      long data1 = table[i + 1];
      long data2 = table[i + 2];
      // A slot counts only if check ^ data ^ move reproduces the full key and data is nonzero. A
      // slot rewritten for another position fails this test.
      if (((data0 ^ data1 ^ data2) == key) && data1 != 0) {
         data = data1;
         moveWord = data2;
      }
      else {
         i += 3;
         long data3 = table[i];
         long data4 = table[i + 1];
         long data5 = table[i + 2];
         if (((data3 ^ data4 ^ data5) == key) && data4 != 0) {
            data = data4;
            moveWord = data5;
         }
      }
      // The score is only usable if the entry was searched at least as deep as requested;
      // data>>>56 is the depth written by storeEntry.
      if (data != 0) {
         int depth = (int)(data >>> 56);
         if (depth >= current.kind) {
            // The magnitude uses 15 bits (40..54) and the sign is bit 55. For example, -120 at
            // depth 6 reads back as depth 6, magnitude 120, negative.
            int value = (int)((data >>> 40) & 32767);
            if ((data & (1L << 55)) == (1L << 55))
               value = -value;
            // exact score:
            if ((data & (3L << 38)) == (1L << 38)
                // upper bound:
                || ((data & (3L << 38)) == (2L << 38)) && value <= alpha
                // lower bound (beta cutoff):
                || ((data & (3L << 38)) == (3L << 38)) && value >= current.selectedMoves) {
               int m = (int)data;
               // At depth 0 the entry is only used if it holds a move.
               if (current.depth != 0 || m != 0) {
                  current.score = value;
                  current.principalLine.setSquares(m, moveWord);
                  return true;
               }
            }
         }
         // Entries too shallow or not deciding the window still supply their move for ordering.
         if (moveWord != 0) {
            current.hashMove.setSquares((int) data, moveWord);
            current.principalLine.setSquares((int) data, moveWord);
         }
         assert current.hashMove.isReversible() || n.isLegalMove(current.hashMove);
      }
      return false;
   }


   /**
    * Always returns false; its only effect is the hash move. It runs only for forced nodes above
    * depth 0.
    */
   public boolean probeAncestors(ChessSearchNode current, PositionIterator iterator) {
      // Walks the positions yielded by the iterator; an upper-bound entry whose negated
      // score does not exceed the node's alpha sets the hash move to the iterator's last move.
      if (!current.isForced || current.depth == 0)
         return false;
      if (!iterator.start(current.position))
         return false;
      for (;;) {
         BitboardPosition n = (BitboardPosition) iterator.advance();
         if (n == null)
            break;
         int i = indexOf(n.hashCode());
         long key = n.hash, data = 0;
         long data1 = table[i];
         long data2 = table[i + 1];
         if (((data1 ^ data2 ^ table[i + 2]) == key) && data2 != 0) {
            data = data2;
         }
         else {
            i += 3;
            data1 = table[i];
            data2 = table[i + 1];
            if (((data1 ^ data2 ^ table[i + 2]) == key) && data2 != 0)
               data = data2;
         }

         // Accepts entries one ply shallower than the node's kind.
         if (data != 0 && (data >>> 56) + 1 >= current.kind) {
            int v = (int)((data >>> 40) & 32767);
            if ((data & (1L << 55)) == (1L << 55))
               v = -v;
            ChessMove mv = (ChessMove) iterator.getLastMove();
            assert (mv.isReversible());
            // Upper-bound entry only.
            if ((data & (3L << 38)) == (2L << 38) && -v <= current.visits) {
               current.hashMove.copyFrom(mv);
               return false;
            }
         }
      }
      return false;
   }


   /**
    * Stores an entry at index i, or in the second slot (i + 3) when the first slot holds
    * a deeper entry from the same search.
    */
   public void storeEntry(int i, long key, byte kind, int value, long relation, byte search, ChessMove move) {
      assert i >= 0;
      long lastEntry = table[i + 1];
      int moveFlags = (move == null) ? 0 : move.flags;
      long moveSquares = (move == null) ? 0 : move.squares;
      byte lastSearch = (byte)((lastEntry >>> 33) & 31);
      int lastDepth = (int)(lastEntry >>> 56);
      // The first slot is replaced when the search id differs, the new kind is at least the stored
      // depth, or the stored depth is 120. Otherwise the second slot is overwritten.
      if ((search != lastSearch) || (kind >= lastDepth) || (lastDepth == 120)) {
         long data = encodeEntry(kind, value, relation, search, moveFlags);
         table[i + 1] = data;
         table[i + 2] = moveSquares;
         table[i] = key ^ data ^ moveSquares;
      }
      else {
         i += 3;
         long data = encodeEntry(kind, value, relation, search, moveFlags);
         table[i + 1] = data;
         table[i + 2] = moveSquares;
         table[i] = key ^ data ^ moveSquares;
      }
   }


   /**
    * Packs a search result into a 64-bit word: depth from bit 56, the absolute score from
    * bit 40 with its sign at bit 55, the bound bits, the search id from bit 33 and the
    * move flags in the low 32 bits.
    */
   public static long encodeEntry(byte kind, int value, long relation, byte search, int moveFlags) {
      // Fields are combined with XOR, so relation should hold only bits 38..39 and the magnitude
      // must stay below 32768, or fields overlap.
      long data = relation;
      data ^= (long)kind << 56;
      if (value < 0)
         data ^= (((long) -value) << 40) ^ (1L << 55);
      else
         data ^= ((long)value) << 40;
      data ^= ((long)(search)) << 33;
      // Negative flags keep bit 31 without sign-extending into the upper word: 0x80000001 becomes
      // the long 0x80000001.
      if (moveFlags < 0)
         data ^= (((moveFlags ^ 0x80000000)) ^ (1L << 31));
      else {
         data ^= moveFlags;
      }
      return data;
   }


   @Override
   public void store(BitboardPosition position, byte generation, int depth) {
      if (depth > MAX_PROBE_DEPTH)
         return;
      TableEntry entry = findEntry(position);
      if (entry == null)
         return;
      long data = entry.data();
      int kind = (int)(data >>> 56);
      int value = (int)((data >>> 40) & 32767);
      if ((data & (1L << 55)) == (1L << 55))
         value = -value;
      int storedFlags = (int)data;
      long data2 = entry.moveWord();
      // Re-encode with the new generation, preserving score/flags and stored move.
      long newData = encodeEntry((byte) kind, value, data & (3L << 38), generation, storedFlags);
      int idx = entry.index();
      // Rewrites only if the slot still holds exactly what findEntry read.
      if (table[idx] == entry.key() && table[idx + 1] == data && table[idx + 2] == data2) {
         table[idx + 1] = newData;
         table[idx + 2] = entry.moveWord();     // data2 preserved here
         table[idx] = position.hash ^ newData ^ entry.moveWord();
         // Recurse to the child position on this path, if any is recorded.
         if (data2 != 0 && storedFlags != 0) {
            ChessMove m = new ChessMove();
            m.setSquares(storedFlags, data2);
            if (m.isReversible() && position.isLegalMove(m)) {
               position.applyMoveUnchecked(m);
               // Update the entry of the new position as well.
               store(position, generation, depth+1);
            }
         }
      }
   }


   @Override
   public boolean isMoveValid(BitboardPosition current, ChessMove move) {
      TableEntry entry = findEntry(current);
      if (entry == null)
         return false;
      long moveWord = entry.moveWord();
      if (moveWord == 0)
         return false;
      move.setSquares((int)entry.data(), moveWord);
      if ((move.isReversible() && current.isLegalMove(move)))
         return true;
      move.execute();
      return false;
   }


   /**
    * Looks in the first slot, then the second. Returns null when neither holds this position.
    */
   private TableEntry findEntry(BitboardPosition position) {
      int index = indexOf(position.hashCode());
      long hash = position.hash;
      TableEntry entry = findEntryAt(index, hash);
      if (entry != null)
         return entry;
      return findEntryAt(index + 3, hash);
   }


   private TableEntry findEntryAt(int index, long hash) {
      long data0 = table[index];
      long data1 = table[index + 1];
      long data2 = table[index + 2];
      if (data1 == 0 || ((data0 ^ data1 ^ data2) != hash))
         return null;
      return new TableEntry(index, data0, data1, data2);
   }

}
