/*
 * Immutable pair of a move's packed int code and its optional annotations; callers must allow
 * getExtras to return null.
 */
package JalbeVio.GameRecord.c.tree;

import JalbeVio.GameRecord.Move.MoveData;

/**
 * One stored move of a variant tree: its packed code and its annotations (may be null).
 */
public class MoveSlot {
    private final int packed;
    private final MoveData extras;

    public MoveSlot(int packed, MoveData extras) {
        this.packed = packed;
        this.extras = extras;
    }

    public int getPacked() {
        return packed;
    }

    public MoveData getExtras() {
        return extras;
    }
}
