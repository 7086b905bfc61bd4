/*
 * Holds what is attached to one move besides the move itself: a comment, named variants, plain
 * integers, move codes, arrow annotations, square markers, a flag and whether the comment comes
 * after the move. Empty collections are mostly kept as null, so several checks test for null, and
 * the getters for variants, annotations and markers hand out shared empty lists instead. The
 * binary form written by write and restored by read carries only the comment, variants, numbers
 * and move codes, each list preceded by a one-byte count, and getSerializedSize must follow the
 * same layout. copy gives a holder whose lists can be changed without touching the original.
 */
package JalbeVio.GameRecord.Move;

import CommonLibrary.Collections.Measurable;
import CommonLibrary.Functions.ListFormatter;
import CommonLibrary.Functions.SizeEstimator;
import CommonLibrary.Serialization.BinarySerializable;
import CommonLibrary.Serialization.ByteBufIO;
import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public class MoveData implements Measurable, BinarySerializable {
    private String comment;
    private List<Variant> variants;
    private List<MoveCode> moveCodes;
    /**
     * Free-form integers stored with the move; read leaves this null when its count byte is 0.
     */
    private int[] numbers;
    private List<Arrow> annotations;
    private List<SquareMarker> markers;

    /**
     * Kept in memory only, yet compared by equals, checked by isEmpty and carried over by copy.
     */
    private boolean flagged;

    /**
     * Whether the comment is shown after the move (the default) or before it. Like the flag, it is
     * not part of the binary form.
     */
    private boolean commentAfter = true;

    /**
     * Shared empty lists returned by the getters when nothing is stored; adding to one of them
     * would make the entry appear for every holder that has none.
     */
    private static final ArrayList<Variant> emptyVariants = new ArrayList<>();
    public static final List<Arrow> emptyAnnotations = new ArrayList<>();
    public static final List<SquareMarker> emptyMarkers = new ArrayList<>();

    public MoveData() {
    }

    public MoveData(String comment, List<Variant> variants) {
        this.comment = comment;
        this.variants = variants;
    }

    public MoveData(String comment, int[] numbers, List<Variant> variants, List<MoveCode> moveCodes) {
        this.comment = comment;
        this.numbers = numbers;
        this.variants = variants;
        this.moveCodes = moveCodes;
    }

    @Override
    public void read(ByteBuf buf) {
        // The fields are reset first because each list below is only assigned when its count is
        // nonzero; without this a list missing from the buffer would keep the value it had before
        // the read.
        comment = null;
        variants = null;
        numbers = null;
        moveCodes = null;

        comment = ByteBufIO.readString(buf);

        // Each count is one unsigned byte, so read accepts 0 to 255 entries per list.
        int numberOfVariants = buf.readUnsignedByte();
        if (numberOfVariants != 0) {
            variants =  new ArrayList<>();
            for (int i = 0; i < numberOfVariants; i++) {

                Variant variant = new Variant();
                variant.read(buf);

                variants.add(variant);
            }
        }
        int npos = buf.readUnsignedByte();
        if (npos != 0) {
            numbers = new int[npos];
            for (int i = 0; i < npos; i++) {
                numbers[i] = buf.readInt();
            }
        }

        int nmoveCode = buf.readUnsignedByte();

        if (nmoveCode != 0) {
            moveCodes = new ArrayList<>();
            for (int i = 0; i < nmoveCode; i++) {
                MoveCode mc = new MoveCode();
                mc.read(buf);

                moveCodes.add(mc);
            }
        }
    }

    @Override
    public void write(ByteBuf buf) {
        // Layout: the comment string, then for variants, numbers and move codes a count byte
        // followed by the entries; a null list is written as count 0, which read turns back into
        // null.
        ByteBufIO.writeString(comment, buf);
        if (variants == null) {
            buf.writeByte(0);
        } else {
            buf.writeByte((byte) variants.size());
            for (Variant variant : variants) {
                variant.write(buf);
            }
        }
        if (numbers == null) {
            buf.writeByte(0);
        } else {
            buf.writeByte((byte) numbers.length);
            for (int number : numbers) {
                buf.writeInt(number);
            }
        }
        if (moveCodes == null) {
            buf.writeByte(0);
        } else {
            buf.writeByte((byte) moveCodes.size());
            for (MoveCode mc : moveCodes) {
                mc.write(buf);
            }
        }
    }

    /**
     * Creates the list on first use; contains relies on MoveCode.equals, which compares only the
     * number, so a second code with the same number but another name is not added.
     */
    public void addMoveCode(MoveCode mc) {

        if (moveCodes == null) {
            moveCodes = new ArrayList<>();
        }

        if (!moveCodes.contains(mc)) {
            moveCodes.add(mc);
        }
    }

    public void removeMoveCode(MoveCode moveCode) {
        moveCodes.remove(moveCode);
        // The list goes back to null once its last code is removed, so hasMoveCodes reports false
        // and write emits a zero count.
        if (moveCodes.isEmpty()) {
            moveCodes = null;
        }
    }

    @Override
    public int getSerializedSize() {
        // Starts at 3 for the three count bytes. Example: no variants or move codes and two
        // numbers gives 3 + the comment's string size + 2 * 4 = 11 plus the comment size.
        int size = 3;
        size += ByteBufIO.stringsSize(new String[]{comment});

        if (variants != null) {
            for (Variant variant : variants) {
                size += variant.getSerializedSize();
            }
        }
        if (numbers != null) {
            size += numbers.length * 4;
        }

        if (moveCodes != null) {
            for (MoveCode mc : moveCodes) {
                size += mc.getSerializedSize();
            }
        }

        return size;
    }


    @Override
    public String toString() {
        // Only the variants appear in the text; with no variant list the result is an empty
        // string.
        if (variants != null) {
            return ListFormatter.format(variants);
        } else {
            return "";
        }
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void addVariant(Variant variant) {
        if (variants == null) {
            variants = new ArrayList<>();
        }
        variants.add(variant);
    }

    /**
     * Removes the first variant whose name matches and returns whether it was starred; a null list
     * and an unknown name both throw IllegalArgumentException, and emptying the list resets it to
     * null.
     */
    public boolean removeVariant(String text) {
        if (variants == null) {
            throw new IllegalArgumentException("Variant [" + text + "] is not referenced");
        } else {
            ListIterator<Variant> listIterator = variants.listIterator();
            while (listIterator.hasNext()) {
                Variant variant = listIterator.next();
                if (variant.name.equals(text)) {
                    listIterator.remove();
                    if (variants.isEmpty()) {
                        variants = null;
                    }
                    return variant.starred;
                }
            }
            throw new IllegalArgumentException("Variant [" + text + "] is not referenced");
        }
    }

    public List<Variant> getVariants() {
        if (variants == null) {
            // Never returns null, so callers can loop without a check.
            return emptyVariants;
        }
        return variants;
    }

    public List<MoveCode> getMoveCodes() {
        // Unlike getVariants, this returns null when no codes are stored.
        return moveCodes;
    }

    public boolean hasVariants() {
        return variants != null;
    }

    public boolean hasMoveCodes() {
        return moveCodes != null;
    }

    public void setVariants(List<Variant> variants) {
        this.variants = variants;
    }

    /**
     * Merges by name alone: an incoming variant is added only if no stored variant has the same
     * name, whatever its starred mark. The inner loop re-scans the list after each addition, so a
     * name repeated inside variants1 is also added only once.
     */
    public void addVariants(List<Variant> variants1) {
        if (variants == null) {
            variants = new ArrayList<>();
        }
        for (Variant v1: variants1) {
            boolean found = false;
            for (Variant v2: variants) {
                if (v2.name.equals(v1.name)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                addVariant(v1);
            }
        }
    }

    public boolean hasVariant(String name) {
        if (variants == null) {
            return false;
        }
        for (Variant v: variants) {
            if (v.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MoveData moveData = (MoveData) o;
        if (!Objects.equals(comment, moveData.comment)) return false;
        if (!Objects.equals(variants, moveData.variants)) return false;
        if (!Objects.equals(moveCodes, moveData.moveCodes)) return false;
        if (!Objects.equals(annotations, moveData.annotations)) return false;
        if (!Objects.equals(markers, moveData.markers)) return false;
        if (flagged != moveData.flagged) return false;
        if (commentAfter != moveData.commentAfter) return false;

        return true;
    }

    public int[] getNumbers() {
        return numbers;
    }

    public void setNumbers(int[] numbers) {
        this.numbers = numbers;
    }

    @Override
    public int hashCode() {
        // Built only from comment and variants, both of which equals also compares, so holders
        // that are equal hash alike.
        int result = comment != null ? comment.hashCode() : 0;
        result = 31 * result + (variants != null ? variants.hashCode() : 0);
        return result;
    }

    public boolean hasNumbers() {
        return numbers != null;
    }

    /**
     * True for two or more variants, or for exactly one that is not starred. Example: [A*] gives
     * false, while [A] and [A*, B*] give true; no variants gives false.
     */
    public boolean needsDisambiguation() {
        if (variants == null || variants.isEmpty()) {
            return false;
        }
        if (variants.size() >= 2) {
            return true;
        }
        return !variants.getFirst().starred;
    }

    public List<Arrow> getAnnotations() {
        if (annotations == null) {
            return emptyAnnotations;
        }
        return annotations;
    }

    public boolean hasAnnotations() {
        return annotations != null && !annotations.isEmpty();
    }

    // Adding an annotation equal to an existing one removes it; a differing one replaces it.
    public void addAnnotation(Arrow a) {
        if (annotations == null) {
            annotations = new ArrayList<>();
        }
        // The first stored arrow for which isSameKind holds decides the outcome and the loop
        // returns there; when removal empties the list it goes back to null, which hasAnnotations
        // and isEmpty also accept.
        for (int i = 0; i < annotations.size(); i++) {
            Arrow item = annotations.get(i);
            if (item.isSameKind(a)) {
                if (item.getColor() == a.getColor()) {
                    annotations.remove(i);
                    if (annotations.isEmpty()) {
                        annotations = null;
                    }
                } else {
                    annotations.set(i, a);
                }
                return;
            }
        }
        annotations.add(a);
    }

    public void clearAnnotations() {
        annotations = null;
    }

    public List<SquareMarker> getMarkers() {
        if (markers == null) {
            return emptyMarkers;
        }
        return markers;
    }

    public boolean hasMarkers() {
        return markers != null && !markers.isEmpty();
    }

    // Adding a marker equal to an existing one removes it; a differing one replaces it.
    public void addMarker(SquareMarker marker) {
        if (markers == null) {
            markers = new ArrayList<>();
        }
        // Markers match by square alone: the first marker on the same position is dropped when its
        // color equals the new one and replaced otherwise, so each square normally carries one
        // marker.
        for (int i = 0; i < markers.size(); i++) {
            SquareMarker item = markers.get(i);
            if (item.getPosition() == marker.getPosition()) {
                if (item.getColor() == marker.getColor()) {
                    markers.remove(i);
                    if (markers.isEmpty()) {
                        markers = null;
                    }
                } else {
                    markers.set(i, marker);
                }
                return;
            }
        }
        markers.add(marker);
    }

    public void setAnnotations(List<Arrow> annotations1) {
        // Stores a fresh copy, so later changes to the caller's list do not show up here; a null
        // or empty list both become null.
        annotations = annotations1 == null || annotations1.isEmpty() ? null : new ArrayList<>(annotations1);
    }

    public void setMarkers(List<SquareMarker> markers1) {
        markers = markers1 == null || markers1.isEmpty() ? null : new ArrayList<>(markers1);
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isCommentAfter() {
        return commentAfter;
    }

    public void setCommentAfter(boolean commentAfter) {
        this.commentAfter = commentAfter;
    }

    /**
     * Rough memory estimate in which a missing numbers array or comment still counts a flat 8;
     * annotations, markers, move codes and the flags are not counted.
     */
    public int estimateSize() {
        int result = 0;
        if (numbers != null) {
            result += (int) SizeEstimator.ofIntArray(numbers.length);
        } else {
            result += 8;
        }
        if (comment != null) {
            result += SizeEstimator.ofString(comment);
        } else {
            result += 8;
        }
        if (variants != null) {
            result += (int) SizeEstimator.ofArray(variants.toArray(new Variant[0]));
        }
        return result;
    }

    public void setMoveCodes(List<MoveCode> moveCodes) {
        this.moveCodes = moveCodes;
    }

    /**
     * Variants are rebuilt as new objects because renameVariant changes them in place; move codes,
     * arrows and markers go into new lists, but the elements themselves are shared with this
     * holder.
     */
    public MoveData copy() {
        List<Variant> newvariants = null;
        if (variants != null) {
            int nn = variants.size();
            newvariants = new ArrayList<>(nn);
            for (Variant v : variants) {
                newvariants.add(new Variant(v.name, v.starred));
            }
        }
        List<MoveCode> newmoveCodes = null;
        if (moveCodes != null) {
            newmoveCodes = new ArrayList<>(moveCodes);
        }
        int[] newnumbers = numbers == null ? null : numbers.clone();
        MoveData md = new MoveData(comment, newnumbers, newvariants, newmoveCodes);

        if (annotations != null) {
            md.annotations = new ArrayList<>(annotations);
        }
        if (markers != null) {
            md.markers = new ArrayList<>(markers);
        }

        md.flagged = flagged;
        md.commentAfter = commentAfter;
        return md;
    }

    public boolean isEmpty() {
        // Numbers and the comment position do not count, so a holder carrying only numbers still
        // reports empty.
        return  comment == null && (variants == null || variants.isEmpty()) &&
                (moveCodes == null || moveCodes.isEmpty()) && (annotations == null || annotations.isEmpty()) &&
                (markers == null || markers.isEmpty()) && !flagged;
    }

    /**
     * Changes every variant with the old name in place, so the new name also shows wherever that
     * same Variant object is referenced.
     */
    public void renameVariant(String oldName, String newName) {
        for (Variant v : variants) {
            if (v.name.equals(oldName)) {
                v.name = newName;
            }
        }
    }

}
