/*
 * Checkers transposition table stored as a flat long array, with each bucket at indexOf holding
 * two slots of three longs. A slot matches only when its packed entry is nonzero and both key
 * words, xor-ed with that entry, equal the position's two keys, so a slot holding another position
 * fails the check. storeEntry chooses a slot with a depth-and-ply rule, and the lookup methods
 * probe the first slot and then the second. store refreshes the first-slot entry of each position
 * along the chain of stored moves, applying each move to the position as it goes.
 */
package JalbeVio.GameTypes.Search;

import JalbeVio.Engine.PackedEntry;
import JalbeVio.Engine.TranspositionTable;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.checkers2.CheckersMove;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;

/**
 * Each bucket holds two slots of three longs: both keys xor-ed with the packed entry, then the packed entry.
 */
public class CheckersTranspositionTable extends TranspositionTable<CheckersPosition, CheckersMove> {

    public static final int ENTRY_SIZE = 6;

    @Override
    public void resize(int i) {
        // Six longs per bucket: two slots, each holding key, second key and packed entry.
        initialize(i, ENTRY_SIZE, GameType.checkers);
    }

    /**
     * Returns the entry of the first matching slot, checking the first slot before the second, or
     * 0 on a miss; an entry of 0 counts as empty.
     */
    public long findPacked(int firstIndex, long firstKey, long secondKey) {
        int i = firstIndex;
        long key = table[i];
        long keyA2 = table[i + 1];
        long packed = table[i + 2];

        if (packed != 0 && (key ^ packed) == firstKey && (keyA2 ^ packed) == secondKey) {
            return packed;
        }

        i += ENTRY_SIZE / 2;
        key = table[i];
        keyA2 = table[i + 1];
        packed = table[i + 2];

        if (packed != 0 && (key ^ packed) == firstKey && (keyA2 ^ packed) == secondKey) {
            return packed;
        }

        return 0;
    }

    public int getScore(CheckersPosition p) {
        long firstKey;
        long secondKey;

        firstKey = p.packedKey();
        secondKey = p.kingKeyWithSide();

        long packed = findPacked(indexOf(p.hashCode()), firstKey, secondKey);
        if (packed == 0) {
            // Integer.MAX_VALUE marks a miss, so callers must test for it before using the score.
            return Integer.MAX_VALUE;
        }

        // The 15-bit magnitude (bits 40-54, 0..32767) is returned with the sign from bit 55.
        int score = (int) ((packed >>> 40) & 0x7fff);
        return (packed & 0x80000000000000L) != 0 ? -score : score;
    }

    public PackedEntry findEntry(int index, long key1, long key2) {
        int i = index;
        long key = table[i];
        long keyA2 = table[i + 1];
        long packed = table[i + 2];

        if (packed != 0 && (key ^ packed) == key1 && (keyA2 ^ packed) == key2) {
            return PackedEntry.unpack(packed, key1, key2);
        }

        i += ENTRY_SIZE / 2;
        key = table[i];
        keyA2 = table[i + 1];
        packed = table[i + 2];

        if (packed != 0 && (key ^ packed) == key1 && (keyA2 ^ packed) == key2) {
            return PackedEntry.unpack(packed, key1, key2);
        }

        return null;
    }

    @Override
    public void store(CheckersPosition p, byte depth, int ply) {
        // Stops past ply 20, so a walk started at ply 0 touches at most 21 positions.
        if (ply > 20) {
            return;
        }

        int i = indexOf(p.hashCode());

        long key = table[i];
        long keyA2 = table[i + 1];
        long packed = table[i + 2];

        long key1 = p.packedKey();
        long key2 = p.kingKeyWithSide();

        // Only the first slot is examined, and a miss there ends the walk.
        if (packed == 0 || (key ^ packed) != key1 || (keyA2 ^ packed) != key2) {
            return;
        }

        int existingDepth = (int) (packed >>> 56);
        int score = (int) (packed >>> 40 & 0x7fff);
        if ((packed & 0x80000000000000L) == 0x80000000000000L) {
            score = -score;
        }
        int move = (int) packed;

        // Keeps the stored depth, score, move and flag bits 38-39 (mask 0xc000000000), and writes
        // the depth argument into the ply field at bit 33.
        long entry = packEntry((byte) existingDepth, score, packed & 0xc000000000L, depth, move);

        // The entry is written first, and both key words are rebuilt by xor with the new entry.
        table[i + 2] = entry;
        table[i + 0] = key1 ^ entry;
        table[i + 1] = key2 ^ entry;

        if (move == 0) {
            return;
        }

        // p is changed in place by the stored move before the recursion, so the caller is left
        // with the position at the end of the chain.
        p.applyMoveMask(move);

        store(p, depth, ply + 1);
    }

    @Override
    public boolean isMoveValid(CheckersPosition position, CheckersMove move) {
        // findMove yields the low 32 bits of the entry; 0 means no match or no move, and the move
        // bits are set either way.
        int bits = findMove(position);
        move.setBits(bits);
        return bits != 0;
    }

    public int findMove(GamePosition position) {
        int i = indexOf(position.hashCode());

        long firstKey = ((CheckersPosition) position).packedKey();
        long secondKey = ((CheckersPosition) position).kingKeyWithSide();

        long key = table[i + 0];
        long keyA2 = table[i + 1];
        long packed = table[i + 2];

        if (packed != 0 && (key ^ packed) == firstKey && (keyA2 ^ packed) == secondKey) {
            // A match with move 0 falls through to the second slot instead of returning.
            int move = (int) packed;
            if (move != 0) {
                return move;
            }
        }

        i += ENTRY_SIZE / 2;

        key = table[i + 0];
        keyA2 = table[i + 1];
        packed = table[i + 2];

        if (packed != 0 && (key ^ packed) == firstKey && (keyA2 ^ packed) == secondKey) {
            int move = (int) packed;
            if (move != 0) {
                return move;
            }
        }

        return 0;
    }

    public void storeEntry(int index, long key1, long key2, byte depth, int score, long flags, byte ply, int move) {
        assert index >= 0;

        long packed = table[index + 2];

        // The old ply is read from bits 33-37.
        byte oldPly = (byte) (packed >>> 33 & 0x1f);
        int oldDepth = (int) (packed >>> 56);
        // A same-ply entry deeper than the new one stays, unless its depth is 120, and the new
        // data goes to the second slot: old depth 10 at ply 4 against new depth 6 at ply 4 lands
        // in the second slot.
        if (ply == oldPly && depth < oldDepth && oldDepth != 120) {
            index += ENTRY_SIZE / 2;
        }

        long entry = packEntry(depth, score, flags, ply, move);

        table[index + 2] = entry;
        table[index + 0] = key1 ^ entry;
        table[index + 1] = key2 ^ entry;
    }

    /**
     * Layout: depth in bits 56-63, sign of the score in bit 55, score magnitude from bit 40,
     * flags as given, ply from bit 33, move in the low 32 bits.
     */
    public static long packEntry(byte depth, int score, long flags, byte ply, int move) {
        long entry = (long) depth << 56;

        if (score < 0) {
            // A negative score sets bit 55 and stores its magnitude from bit 40; -25 gives bit 55
            // plus 25 << 40.
            entry ^= 0x80000000000000L ^ ((long) -score << 40);
        } else {
            entry ^= (long) score << 40;
        }

        entry ^= flags ^ ((long) ply << 33);

        if (move < 0) {
            // For a negative move the three xors cancel the sign extension and leave move &
            // 0xFFFFFFFFL, so the fields above bit 31 are untouched.
            entry ^= 0x80000000 ^ move ^ 0x80000000L;
        } else {
            entry ^= move;
        }
        return entry;
    }

    public int getCapacity() {
        return entryCount;
    }
}
