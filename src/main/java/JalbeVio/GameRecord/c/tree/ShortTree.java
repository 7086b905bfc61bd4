package JalbeVio.GameRecord.c.tree;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.MoveData;

import CommonLibrary.Collections.Accumulator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {@link TreeNode} implementation that stores each value as a 16-bit short.
 */
public class ShortTree implements TreeNode<ShortTree> {

    /**
     * Values are cast to short, so only -32768..32767 read back unchanged: 40000 is read back as
     * -25536.
     */
    protected short[] values = new short[0];
    protected int length = 0;

    final int index;
    private String annotation;
    private GameResult outcome;
    
    String title;
    private Map<Integer, MoveData> moves;
    
    /**
     * Constructs a tree that stores values as shorts and optional move data per ply.
     *
     * @param title      title of the tree
     * @param annotation annotation of the tree
     * @param index      index of the tree
     * @param outcome    result of the tree
     */
    public ShortTree(String title, String annotation, int index, GameResult outcome) {
        this.title = title;
        this.annotation = annotation;
        this.index = index;
        this.outcome = outcome;
    }

    /**
     * Returns the value stored at a specific ply.
     *
     * @param index ply index
     * @return stored value
     */
    public int valueAt(int index) {
        return values[index];
    }

    /**
     * Appends a value, expanding storage when needed.
     *
     * @param value value to store
     */
    public void appendValue(int value) {
        if (length == values.length) {
            // Capacity starts at 10, then doubles.
            values = Arrays.copyOf(values, length == 0 ? 10 : length * 2);
        }
        values[length++] = (short) value;
    }


    /**
     * Overrides the stored value for the given ply.
     *
     * @param index ply index
     * @param code  value to store
     */
    public void setValue(int index, int code) {
        values[index] = (short) code;
    }
    
    /**
     * Returns the number of tracked plies.
     *
     * @return ply count
     */
    public int size() {
        return length;
    }

    /**
     * Sets the length and drops move data that starts at or beyond it.
     *
     * @param length new ply length
     */
    @Override
    public void truncate(int length) {
        // Only the logical length and the move data change; the array keeps its capacity. Unlike
        // ByteTree, a negative length is not rejected.
        if (moves != null && length < this.length) {
            Set<Integer> keys = moves.keySet();
            // The keys are iterated over a copy, to avoid ConcurrentModificationException.
            for (Integer k : new ArrayList<>(keys)) {
                if (k >= length) {
                    moves.remove(k);
                }
            }
        }
        this.length = length;
       
    }

    /**
     * Returns the move data stored for the ply, or null.
     *
     * @param index ply index
     * @return move metadata or null
     */
    public MoveData getMove(int index) {
        return moves == null ? null : moves.get(index);
    }

    @Override
    public void setMove(int index, MoveData bundle) {
        // Null removes the entry, so the map never holds null values.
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
	public void appendMove(int value, MoveData move) {
        appendValue(value);
        if (move != null) {
            // length - 1 is the ply just appended.
            setMove(length - 1, move);
        }
    }

    /**
     * Drops the last stored ply and its move data.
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
    
    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public boolean isFixed() {
        return false;
    }
    
    @Override
    public void listVariations(Accumulator out, Boolean starred) {
    	collectVariations(out, starred, moves);
    }

    /**
     * Returns the title.
     *
     * @return stored title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Updates the title.
     *
     * @param title new title
     */
    @Override
	public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the annotation.
     *
     * @param currentAnnotation new annotation
     */
    @Override
	public void setAnnotation(String currentAnnotation) {
        this.annotation = currentAnnotation;
    }

    /**
     * Returns the annotation.
     *
     * @return annotation or null
     */
    public String getAnnotation() {
        return annotation;
    }

    /**
     * Returns the stored result.
     *
     * @return stored result
     */
    public GameResult getOutcome() {
        return outcome;
    }

    @Override
	public void setOutcome(GameResult outcome) {
        this.outcome = outcome;
    }

    @Override
    public void clear() {
        // Title, annotation and result are kept.
        values = new short[0];
        length = 0;
        moves = null;
    }
    
    /**
     * Copies the values and move metadata into a new tree instance without the annotation.
     *
     * @return copied tree
     */
    public ShortTree copyTree() {
        // The annotation is dropped and move data is deep-copied.
        ShortTree copy = new ShortTree(this.title, null, this.index, this.outcome);
        copy.length = length;
        copy.values = Arrays.copyOf(values, length);
        copy.moves = copyMoves(moves);
        return copy;
    }

    @Override
    public List<String> collectChanges(ShortTree other) {
        // Both trees are left unchanged. The returned list is immutable, so callers must not add
        // to it.
        return List.of();
    }

    @Override
    public void renameVariation(String current, String newName) {
        renameIn(current, newName, moves);
    }

    @Override
    public ShortTree duplicate() {
        return copyTree();
    }

    
}
