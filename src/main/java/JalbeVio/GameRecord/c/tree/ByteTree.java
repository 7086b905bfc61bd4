package JalbeVio.GameRecord.c.tree;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.MoveData;
import JalbeVio.GameRecord.Move.Variant;

import CommonLibrary.Collections.Accumulator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {@link TreeNode} implementation that stores each value in a byte.
 */
public class ByteTree implements TreeNode<ByteTree> {

	/**
	 * Capacity may exceed length; only cells below length hold appended values. Values are cast to
	 * byte, so only -128..127 read back unchanged: 200 is read back as -56.
	 */
	protected byte[] bytes = new byte[0];
	protected int length = 0;

    final int index;
    private String annotation;
    String title;
    GameResult outcome;
    private Map<Integer, MoveData> moves;
	 
    public ByteTree(String title, String annotation, int index, GameResult outcome) {
        this.title = title;
        this.annotation = annotation;
        this.index = index;
        this.outcome = outcome;
    }
    
    /**
     * Returns the byte value at the given ply.
     *
     * @param index zero-based move index
     * @return stored value
     */
    public int valueAt(int index) {
        // No check against length, so callers must keep index below size().
        return bytes[index];
    }

    /**
     * Overwrites the cell with a precomputed value.
     *
     * @param index ply index
     * @param value value to store
     */
    public void writeValue(int index, int value) {
        // Same effect as setValue; the value is truncated to its low 8 bits.
        bytes[index] = (byte) value;
    }

    /**
     * Appends a value for the new ply.
     *
     * @param value value to store
     */
    public void appendValue(int value) {
        if (length == bytes.length) {
            // Capacity starts at 10, then doubles (10, 20, 40), so appends take amortised constant
            // time.
            bytes = Arrays.copyOf(bytes, length == 0 ? 10 : length * 2);
        }
        bytes[length++] = (byte) value;
    }

    @Override
    public void setValue(int index, int value) {
        bytes[index] = (byte) value;
    }
    
    /**
     * Returns the stored move, if any.
     *
     * @param index ply index
     * @return stored move bundle or null
     */
    public MoveData getMove(int index) {
        // The move map is created lazily; null means no ply has move data.
        return moves == null ? null : moves.get(index);
    }

    /**
     * Registers the optional move metadata for the given ply.
     *
     * @param index  ply index
     * @param bundle move metadata (may be null to remove)
     */
    public void setMove(int index, MoveData bundle) {
        // Null removes the entry instead of storing it, so the map never holds null values that
        // findVariation and collectVariations would dereference.
        if (bundle == null) {
            if (moves != null) {
                moves.remove(index);
            }
            return;
        }
        if (moves == null) {
            moves = new HashMap<>();
        }
        moves.put(index, bundle);
    }

    
    @Override
    public void appendMove(int value, MoveData moveData) {
        appendValue(value);
        if (moveData != null) {
            // After appendValue, length - 1 is the index of the ply just added.
            setMove(length - 1, moveData);
        }
    }

    /**
     * Removes the last stored value and its move metadata.
     */
    @Override
    public void removeLast() {
        // On an empty tree this does nothing.
        if (length > 0) {
            length--;
            if (moves != null) {
                moves.remove(length);
            }
        }
    }
    
    /**
     * Updates the annotation.
     */
    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }
    
    @Override
	public String getAnnotation() {
		return annotation;
	}

	@Override
	public GameResult getOutcome() {
		return outcome;
	}

	/**
     * Replaces the stored result.
     *
     * @param outcome new result
     */
    @Override
    public void setOutcome(GameResult outcome) {
        this.outcome = outcome;
    }
    
    @Override
    public int getIndex() {
		return index;
	}

	@Override
	public boolean isFixed() {
        return false;
    }

    /**
     * Gathers variant names registered anywhere in the tree.
     *
     * @param out     accumulator collection
     * @param starred optional filter on the variation flag
     */
    public void listVariations(Accumulator out, Boolean starred) {
    	collectVariations(out, starred, moves);
    }

    @Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
    public void truncate(int newLength) {
        // A negative length is rejected before anything is changed.
        if (newLength < 0) {
            throw new IllegalArgumentException("length < 0"); //$NON-NLS-1$
        }
        if (moves != null && newLength < length) {
            Set<Integer> keys = moves.keySet();
            // The keys are iterated over a copy, because removing from the live key set while
            // iterating over it would throw ConcurrentModificationException.
            for (Integer k : new ArrayList<>(keys)) {
                if (k >= newLength) {
                    moves.remove(k);
                }
            }
        }
        // The array is resized to exactly the new length. A larger length pads with zeros, so
        // truncate(5) on a 3-ply tree adds two plies of value 0.
        if (newLength != bytes.length) {
            bytes = Arrays.copyOf(bytes, newLength);
        }
        length = newLength;
    }

    @Override
    public void clear() {
        // Move data is removed; title, annotation and result are kept.
        bytes = new byte[0];
        length = 0;
        if (moves != null) {
            moves.clear();
        }
    }
    
    /**
     * Returns the number of stored plies.
     *
     * @return ply count
     */
    @Override
    public int size() {
        return length;
    }

    /**
     * Produces a copy of this tree (values and move metadata) without the annotation.
     *
     * @return copied tree
     */
    public ByteTree copyTree() {
        // The annotation is dropped, move data is deep-copied, and the array is trimmed to length.
        ByteTree copy = new ByteTree(this.title, null, this.index, this.outcome);
        copy.length = length;
        copy.bytes = Arrays.copyOf(bytes, length);
        copy.moves = copyMoves(moves);
        return copy;
    }

    @Override
    public List<String> collectChanges(ByteTree other) {
        // Find the ply at which the other tree's variation branches off.
        Map.Entry<Integer, MoveData> variation = findEntry(other.title);
        // The branching ply comes from a variation named after the other tree's title; if none
        // exists, findVariation throws.
        Integer index = variation.getKey();
        // Exchange the tail of this tree after that ply with the contents of the other tree.
        int oldSize = length - index;
        int newSize = other.length;
        setLength(index + newSize);
        other.setLength(oldSize);

        int swapLength = Math.max(oldSize, newSize);
        // The swap loop runs through index swapLength inclusive, so both arrays must reach that
        // index. With the example above, this array grows to at least 11 cells and the other to at
        // least 5.
        ensureCapacity(index + swapLength);
        other.ensureCapacity(swapLength);
        swapBytes(other, oldSize, newSize, index);

        java.util.List<String> changes = new java.util.ArrayList<>();
        // This tree and the other must both hold move data here; only plies after the branching
        // ply are listed, starred or not.
        for (java.util.Map.Entry<Integer, MoveData> entry : moves.entrySet()) {
            int moveIndex = entry.getKey();
            if (moveIndex > index) {
                for (Variant variant : entry.getValue().getVariants()) {
                    changes.add(variant.name);
                }
            }
        }
        for (java.util.Map.Entry<Integer, MoveData> entry : other.moves.entrySet()) {
            for (Variant variant : entry.getValue().getVariants()) {
                // From the other tree, only unstarred variations are reported.
                if (!variant.starred) {
                    changes.add(variant.name);
                }
            }
        }
        return changes;
    }

    /**
     * Ensures the given index is addressable by expanding the byte array capacity.
     *
     * @param minimumCapacity index that must be addressable
     */
    protected void ensureCapacity(int minimumCapacity) {
        // One past the requested index is allocated, so minimumCapacity itself is addressable: 10
        // gives an array of 11.
        if (minimumCapacity >= bytes.length) {
            bytes = Arrays.copyOf(bytes, minimumCapacity + 1);
        }
    }

    /**
     * Sets a new logical length, ensuring capacity for the supplied size.
     *
     * @param newSize desired number of valid plies
     */
    protected void setLength(int newSize) {
        ensureCapacity(newSize);
        length = newSize;
    }

    /**
     * Swaps the bytes of this tree from the given start index with the bytes of the other tree.
     *
     * @param other   other tree to swap with
     * @param oldSize length of this tree's tail
     * @param newSize length of the other tree's contents
     * @param start   start index of the portion that should swap
     */
    private void swapBytes(ByteTree other, int oldSize, int newSize, Integer start) {
        // Both bounds are inclusive, so the loop runs max(oldSize, newSize) + 1 times.
        for (int i = 0; i <= oldSize || i <= newSize; i++) {
            int thisIdx = start + i;
            if (inRange(i, oldSize, newSize)) { // both parts cover this ply
                byte tmp = bytes[thisIdx];
                bytes[thisIdx] = other.bytes[i];
                other.bytes[i] = tmp;
            } else if (i > oldSize) { // only the other tree's part reaches this ply
                bytes[thisIdx] = other.bytes[i];
            } else { // only this tree's part reaches this ply
                other.bytes[i] = bytes[thisIdx];
            }
        }
    }

    /**
     * Checks whether the iteration index is covered by both parts.
     *
     * @param i       iteration index
     * @param oldSize size of this tree's tail
     * @param newSize size of the other tree's contents
     * @return true when both parts cover the index
     */
    boolean inRange(int i, int oldSize, int newSize) {
        // Both bounds are inclusive, matching the loop in swapBytes.
        return i <= newSize && i <= oldSize;
    }

    /**
     * Finds the entry whose variant name matches the provided one.
     * @param title title to search for
     * @return entry with matching name
     */
    private Map.Entry<Integer, MoveData> findEntry(String title) {
        return findVariation(title, moves);
    }

    @Override
    public void renameVariation(String current, String newName) {
        renameIn(current, newName, moves);
    }

    @Override
    public ByteTree duplicate() {
        return copyTree();
    }
    

}
