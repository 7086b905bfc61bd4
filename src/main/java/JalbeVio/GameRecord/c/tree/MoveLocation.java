/*
 * Immutable address of a stored move, visible only inside the tree package.
 */
package JalbeVio.GameRecord.c.tree;

/**
 * Where a move of a line is stored: the variant whose tree holds it and the 0-based index in that
 * tree.
 */
class MoveLocation {
    final String variant;
    final int index;

    MoveLocation(String variant, int index) {
        this.variant = variant;
        this.index = index;
    }
}
