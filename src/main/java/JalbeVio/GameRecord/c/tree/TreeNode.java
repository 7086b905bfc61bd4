package JalbeVio.GameRecord.c.tree;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.MoveData;
import JalbeVio.GameRecord.Move.Variant;

import CommonLibrary.Collections.Accumulator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Storage for a line of encoded values with optional move data per ply, together with a title,
 * an annotation, an index and a result.
 *
 * @param <ConcreteType> concrete implementation type
 */
public interface TreeNode<ConcreteType extends TreeNode<ConcreteType>> {

    /**
     * Retrieves the value stored at the supplied half-move.
     *
     * @param index ply index to inspect
     * @return stored value
     */
    int valueAt(int index);

    /**
     * Appends a value for the next half-move slot.
     *
     * @param value encoded value
     */
    void appendValue(int value);

    /**
     * Returns the attached move data at the provided half-move index.
     *
     * @param index half-move number
     * @return move metadata or null when none is stored
     */
    MoveData getMove(int index);

    /**
     * Registers move metadata at the specified half-move index.
     *
     * @param index    ply slot to populate
     * @param bundle move metadata, or null to remove it
     */
    void setMove(int index, MoveData bundle);

    /**
     * Returns an independent copy of the same concrete type.
     */
    ConcreteType duplicate();

    /**
     * Exchanges the tail of this tree, starting where the other tree's variation branches off,
     * with the contents of the other tree and returns the names of the affected variations.
     * Both trees may be modified. Implementations may return an empty list.
     *
     * @param other tree holding the variation
     * @return names of the affected variations
     */
    List<String> collectChanges(ConcreteType other);
    
    /**
     * Appends a value and attaches the given move data to the new ply.
     *
     * @param value  value to append
     * @param moveData move data, or null
     */
    void appendMove(int value, MoveData moveData);
    
    /**
     * Removes the last ply and its move data.
     */
    void removeLast();
    
    /**
     * Replaces the title.
     *
     * @param title new title
     */
    void setTitle(String title);

    /**
     * Returns the title.
     *
     * @return title
     */
    String getTitle();

    /**
     * Sets the annotation.
     *
     */
    void setAnnotation(String annotation);

    /**
     * Returns the annotation.
     */
    String getAnnotation();

    /**
     * Returns the stored result.
     *
     * @return stored result
     */
    GameResult getOutcome();

    /**
     * Replaces the stored result.
     *
     * @param outcome new result
     */
    void setOutcome(GameResult outcome);

    /**
     * Returns the index given at construction.
     *
     * @return index
     */
    int getIndex();
    
    /**
     * Returns the half-move count represented by the tree.
     *
     * @return number of nodes (half-moves)
     */
    int size();

    /**
     * Overwrites the value at the specified ply.
     *
     * @param index   half-move position
     * @param value value to store
     */
    void setValue(int index, int value);

    /**
     * Indicates whether this tree is fixed.
     *
     * @return true if the tree is fixed
     */
    boolean isFixed();

    /**
     * Adds the names of all variations, ordered by ply, to the accumulator.
     *
     * @param result  accumulator collection
     * @param starred if not null, only variations whose flag equals it are added
     */
    void listVariations(Accumulator<String> result, Boolean starred);

    /**
     * Removes all stored values.
     */
    void clear();

    /**
     * Cuts the tree to the given length and drops move data at or beyond it.
     *
     * @param newLength new length
     */
     void truncate(int newLength);

     /**
      * Renames a variation in all stored move data.
      *
      * @param current current name
      * @param newName replacement name
      */
     void renameVariation(String current, String newName);

     /**
      * Returns a copy of the supplied move map in which every move data entry is copied.
      *
      * @param source source move metadata
      * @return copy or null when no map is supplied
      */
    default Map<Integer, MoveData> copyMoves(Map<Integer, MoveData> source) {
        // A null map gives null rather than an empty map, so "no move data" stays distinct from
        // "empty move data".
        if (source == null) {
            return null;
        }
        Map<Integer, MoveData> copy = new HashMap<>(source.size());
        for (Map.Entry<Integer, MoveData> entry : source.entrySet()) {
            MoveData move = entry.getValue();
            // Each entry is copied, so later edits to the copy's move data do not reach the
            // source; null values stay null.
            copy.put(entry.getKey(), move == null ? null : move.copy());
        }
        return copy;
    }

    /**
     * Finds the entry whose move data holds the named variation.
     *
     * @throws IllegalArgumentException if no entry holds it
     */
    default Map.Entry<Integer, MoveData> findVariation(String name, Map<Integer, MoveData> moves) {
        // Every entry value must be non-null. If several plies hold the same name, the one
        // returned depends on the map's iteration order.
        for (Map.Entry<Integer, MoveData> entry : moves.entrySet()) {
            for (Variant variant : entry.getValue().getVariants()) {
                if (variant.name.equals(name)) {
                    return entry;
                }
            }
        }
        // Throws rather than returning null, so callers can use the result without a check.
        throw new IllegalArgumentException("Variant " + name + " not found");
    }

    /**
     * Adds the variation names of the given moves, ordered by ply, to the accumulator.
     */
    default void collectVariations(Accumulator<String> result, Boolean starred, Map<Integer, MoveData> moves) {
    // A tree without annotated moves keeps no map.
    if (moves == null) return;
    // The keys are sorted so the names come out ordered by ply, whatever order the map iterates
    // in.
    Set<Integer> keys = moves.keySet();
    List<Integer> sorted = new ArrayList<>(keys);
    Collections.sort(sorted);
    for (Integer k : sorted) {
        for (Variant v : moves.get(k).getVariants()) {
            // A null filter adds every variation; otherwise only those whose flag equals it.
            if (starred == null || v.starred == starred) {
                result.add(v.name);
            }
        }
    }

    }

    /**
     * Only entries that hold the current name are changed; entries without it are left as they
     * are.
     */
    default void renameIn(String current, String newName, Map<Integer, MoveData> moves) {
        if (moves == null) return;
        for (MoveData move : moves.values()) {
            if (move.hasVariant(current)) {
                move.renameVariant(current, newName);
            }
        }
    }

}
