package JalbeVio.GameRecord.analysis;

import JalbeVio.Engine.evaluation.Evaluation;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Serialization.BoolSerializer;
import CommonLibrary.Serialization.ByteBufSerializable;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Analysis result for a single position in a game.
 * Contains all principal variations (top moves) found by the engine.
 */
public class PositionAnalysis implements ByteBufSerializable, Iterable<Variation> {
    /** Game type for this analysis. */
    private GameType gameType;
    /** Position analyzed. */
    private GamePosition position;
    /** Found variations. */
    private List<Variation> variations;
    /** Beginning of move range analyzed. */
    private int fromPly;
    /** End of move range analyzed. */
    private int toPly;
    /** Search time in whole seconds. */
    private int searchTime;
    /** Optional annotation for the analysis. */
    private String annotation;

    /**
     * Default constructor for deserialization.
     */
    public PositionAnalysis() {}

    /**
     * Constructor.
     *
     * @param gameType game type
     * @param position position being analyzed
     * @param fromPly  beginning of move range
     * @param toPly    end of move range
     */
    public PositionAnalysis(GameType gameType, GamePosition position, int fromPly, int toPly) {
        this.gameType = gameType;
        // The position is stored by reference, not copied, unlike in copy and copyHeader.
        this.position = position;
        variations = new ArrayList<>();
        this.fromPly = fromPly;
        this.toPly = toPly;
    }

    /**
     * Append result from an evaluation.
     *
     * @param gameType   game type
     * @param evaluation result from the engine
     */
    public void addResult(GameType gameType, Evaluation evaluation) {
        // The variation uses the game type passed in here, not this analysis's own field.
        variations.add(new Variation(gameType, evaluation));
    }

    /**
     * Adds an existing variation to the analysis.
     *
     * @param variation variation to add
     */
    public void addVariation(Variation variation) {
        variations.add(variation);
    }

    /**
     * Returns all variations.
     *
     * @return variations
     */
    public List<Variation> getVariations() {
        return variations;
    }

    /**
     * Returns an iterator over all variations.
     *
     * @return iterator over variations
     */
    @Override
    public Iterator<Variation> iterator() {
        return variations.iterator();
    }

    /**
     * Returns the position of this analysis.
     *
     * @return position being analyzed
     */
    public GamePosition getPosition() {
        return position;
    }

    /**
     * Returns a key for this analysis.
     *
     * @return key in the format "fromPly-toPly"
     */
    public String getKey() {
        // For example, fromPly 10 and toPly 12 give "10-12".
        return fromPly + "-" + toPly;
    }

    /**
     * Returns the beginning of the analyzed range.
     *
     * @return from ply
     */
    public long getFromPly() {
        // The int field is widened to long.
        return fromPly;
    }

    /**
     * Returns the end of the analyzed range.
     *
     * @return to ply
     */
    public long getToPly() {
        return toPly;
    }

    /**
     * Sets the analyzed move range.
     *
     * @param fromPly range start
     * @param toPly   range end
     */
    public void setRange(int fromPly, int toPly) {
        this.fromPly = fromPly;
        this.toPly = toPly;
    }

    /**
     * Returns the annotation.
     *
     * @return annotation
     */
    public String getAnnotation() {
        return annotation;
    }

    /**
     * Sets the annotation.
     *
     * @param annotation annotation to set
     */
    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PositionAnalysis item)) {
            return false;
        }
        // The search time takes part in equality but not in hashCode. This stays consistent,
        // because equal objects still hash alike. Game type is ignored by both.
        return fromPly == item.fromPly &&
            toPly == item.toPly &&
            Objects.equals(annotation, item.annotation) &&
            Objects.equals(searchTime, item.searchTime) &&
            Objects.equals(position, item.position) &&
            variations.equals(item.variations);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(position);
        result = 31 * result + variations.hashCode();
        result = 31 * result + Objects.hashCode(annotation);
        // For a non-negative int widened to long, Long.hashCode returns the value itself. For
        // example, 5 gives 5.
        result = 31 * result + Long.hashCode(fromPly);
        return 31 * result + Long.hashCode(toPly);
    }

    /**
     * Returns a deep copy of this analysis.
     *
     * @return deep copy
     */
    public PositionAnalysis copy() {
        var copy = new PositionAnalysis(gameType, position.copy(), fromPly, toPly);
        copy.annotation = annotation;
        copy.searchTime = searchTime;
        for (Variation var : variations) {
            copy.addVariation(var.copy());
        }
        return copy;
    }

    /**
     * Creates a copy of this analysis without variations.
     *
     * @return header copy
     */
    public PositionAnalysis copyHeader() {
        var copy = new PositionAnalysis(gameType, position.copy(), fromPly, toPly);
        copy.annotation = annotation;
        copy.searchTime = searchTime;
        return copy;
    }

    /**
     * Sets the search time.
     *
     * @param searchTime search time in whole seconds
     */
    public void setSearchTime(int searchTime) {
        this.searchTime = searchTime;
    }

    /**
     * Returns the search time.
     *
     * @return search time in whole seconds
     */
    public int getSearchTime() {
        return searchTime;
    }

    /**
     * Returns a score from the first variation.
     * Outcome is expressed as Double.MAX_VALUE (win), -Double.MAX_VALUE (loss) or the parsed score.
     *
     * @return score
     */
    public double getScore() {
        // With no variations the score is 0.
        if (variations.isEmpty()) {
            return 0;
        } else {
            String commentary = variations.getFirst().getComment();
            // Order matters: "-M" must be tested before "M", since "-M3" also contains "M". For
            // example, "M5" gives Double.MAX_VALUE, "-M5" gives -Double.MAX_VALUE and "0.35" gives
            // 0.35. Any other text goes to parseDouble, which throws NumberFormatException if the
            // text is not a number.
            if (commentary.contains("win")) {
                return Double.MAX_VALUE;
            } else if (commentary.contains("loss")) {
                return -Double.MAX_VALUE;
            } else if (commentary.contains("-M")) {
                return -Double.MAX_VALUE;
            } else if (commentary.contains("M")) {
                return Double.MAX_VALUE;
            } else {
                return Double.parseDouble(commentary);
            }
        }
    }

    @Override
    public void read(ByteBuf buffer) {
        // The fields are read in write's order: game type byte, position, variations, fromPly,
        // toPly, searchTime, annotation.
        gameType = GameType.fromId(buffer.readByte());
        position = gameType.getFactory().createPosition();
        position.read(buffer);
        variations = BoolSerializer.readList(buffer, Variation.class);
        fromPly = BoolSerializer.readInt(buffer);
        toPly = BoolSerializer.readInt(buffer);
        searchTime = BoolSerializer.readInt(buffer);
        annotation = BoolSerializer.readString(buffer);
    }

    /**
     * Read compact analysis from a byte buffer.
     *
     * @param buffer buffer to read from
     */
    public void readCompact(ByteBuf buffer) {
        gameType = GameType.fromId(buffer.readByte());
        position = gameType.getFactory().createPosition();
        position.read(buffer);
        // In the compact form the variation count and the three ints are plain 4-byte values read
        // straight from the buffer. Each variation is read in its compact form.
        int varCount = buffer.readInt();
        variations = new ArrayList<>();
        for (int i = 0; i < varCount; i++) {
            Variation var = new Variation();
            var.readCompact(buffer);
            variations.add(var);
        }
        fromPly = buffer.readInt();
        toPly = buffer.readInt();
        searchTime = buffer.readInt();
        annotation = BoolSerializer.readCompactString(buffer);
    }

    @Override
    public void write(ByteBuf buffer) {
        buffer.writeByte(gameType.getId());
        position.write(buffer);
        BoolSerializer.writeList(variations, buffer);
        BoolSerializer.writeInt(fromPly, buffer);
        BoolSerializer.writeInt(toPly, buffer);
        BoolSerializer.writeInt(searchTime, buffer);
        BoolSerializer.writeString(annotation, buffer);
    }

    @Override
    public int getSerializedSize() {
        // One byte for the game type id, plus the size of each part that write emits.
        return 1 + BoolSerializer.sizeOfInt(fromPly) + BoolSerializer.sizeOfInt(toPly) + BoolSerializer.sizeOfInt(searchTime) +
            position.getSerializedSize() + BoolSerializer.sizeOfList(variations) + BoolSerializer.sizeOfStrings(new String[]{annotation});
    }

    /**
     * Check if all variations in this analysis are legal from the position.
     *
     * @return true if all variations are legal, false otherwise
     */
    public boolean isLegal() {
        // An analysis with no variations counts as legal.
        for (Variation variation : variations) {
            if (!variation.isLegal()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the number of variations in this analysis.
     *
     * @return number of variations
     */
    public int getVariationCount() {
        return variations.size();
    }

    /**
     * Returns a variation by index.
     *
     * @param index variation index
     * @return variation at the given index
     */
    public Variation getVariation(int index) {
        // Throws IndexOutOfBoundsException if index is outside 0 to getVariationCount() - 1.
        return variations.get(index);
    }
}
