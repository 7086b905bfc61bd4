package JalbeVio.GameTypes.Xiangqi;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;

import io.netty.buffer.ByteBuf;

/**
 * A move recorded by its source and target square indices and a level value.
 */
public class Square extends Move {

    /** Source square index. */
    int from;

    /** Target square index. */
    int to;

    /** Level value. */
    int level;
    
    /**
     * All fields start at 0 here, so isTerminal() is true and isPlainTarget() is false until the
     * fields are set or read.
     */
    public Square() {
    }
    
    /**
     * Sets the source and target squares and the level.
     * 
     * @param from The source square index.
     * @param to The target square index.
     * @param level The level value.
     */
    public Square(int from, int to, int level){
        this.from = from;
        this.to = to;
        this.level = level;
    }
    
    /**
     * Returns the source square index.
     * @return Returns the source square index.
     */
    public int getFrom(){
        return from;
    }

    /**
     * Returns the target square index.
     * @return Returns the target square index.
     */
    public int getTo(){
        return to;
    }
    
    /**
     * Returns the level field.
     * @return Returns the level field.
     */
    public int getLevel(){
        return level;
    }
    
    /**
     * Returns the source square index.
     * 
     * @param position The position; not used.
     * 
     * @return Returns the source square index.
     */
    public int getFromAt(XiangqiPosition position){
        return from;
    }
    
    /**
     * Returns the target square index.
     * 
     * @param position The position; not used.
     * 
     * @return Returns the target square index.
     */
    public int getToAt(XiangqiPosition position){
        return to;
    }
    
    /**
     * Returns the source and target square indices.
     * 
     * @param position The position; not used.
     * 
     * @return Returns the source and target square indices.
     */
    public int[] getFromTo(XiangqiPosition position){
        return new int[]{from, to};
    }

    /**
     * Returns the source and target square indices.
     * 
     * @param position The position; not used.
     * 
     * @return Returns the source and target square indices, respectively.
     */
    public int[] getFromAndTo(XiangqiPosition position){
        return new int[]{from, to};
    }

    /**
     * Checks whether the level is non-zero.
     * @return
     * Returns true if the level is non-zero; otherwise false.
     */
    @Override
    public boolean isPlainTarget() {
        return level != 0;
    }

    /**
     * Shares isPlainTarget's rule, so both depend only on level and never on from or to.
     */
    @Override
    public boolean isNull() {
        return isPlainTarget();
    }
    
    /**
     * Checks whether neither square is "-1".
     * @return
     * Returns true if both squares are set; otherwise false.
     */
    @Override
    public boolean isReversible() {
        // -1 is the cleared value that execute() writes, so any Square that has been executed
        // reports false here.
        return from != -1 && to != -1;
    }

    /**
     * Sets the source and target squares to "-1".
     */
    @Override
    public void execute() {
        // Calling this again leaves the same -1 state; level is kept.
        from = -1;
        to = -1;
    }

    /**
     * Checks whether both squares are zero.
     * @return
     * Returns true if from and to are both 0; otherwise false.
     */
    @Override
    public boolean isTerminal() {
        return from == 0 && to == 0;
    }

    @Override
    protected void readCore(ByteBuf buf) {
        // Field order must match writeCore. readByte sign-extends, so each field comes back in
        // -128..127 and a written -1 reads back as -1.
        from = buf.readByte();
        to = buf.readByte();
        level = buf.readByte();
    }

    @Override
    protected void writeCore(ByteBuf buf) {
        // writeByte keeps only the low 8 bits, so values outside -128..255 do not round-trip.
        buf.writeByte(from);
        buf.writeByte(to);
        buf.writeByte(level);
    }

    /**
     * Must equal the number of bytes readCore and writeCore handle: one each for from, to and
     * level.
     */
    @Override
    protected int coreSize() {
        return 3;
    }
    
    /**
     * Assigns the values of the fields <code>from</code>, <code>to</code>
     * and <code>level</code> from another {@link Square} instance to this
     * {@link Square} instance.
     * 
     * @param square The {@link Square} instance which will be copied.
     */
    protected void copyCore(Square square){
        from = square.from;
        to = square.to;
        level = square.level;
    }
    
    protected void attachCore(Square square){
        // The other square's values are held first because its fields are overwritten before this
        // one's.
        int otherFrom = square.from;
        int otherTo = square.to;
        int otherLevel = square.level;
        square.from = from;
        square.to = to;
        square.level = level;
        from = otherFrom;
        to = otherTo;
        level = otherLevel;
    }

    /**
     * Allocates a new {@code Square} with this move's contents.
     * 
     * @return The new {@code Square}.
     */
    public Square createCopy(){
        Square square = new Square(from, to, level);
        square.copyFrom(this);
        return square;
    }
    
    public Square duplicate(){
        return createCopy();
    }
    
    @Override
    public int getDepth() {
        // With no extras this is 8 + 12 = 20; otherwise it is the extras size estimate plus 12.
        return ((extras == null) ? 8 : extras.estimateSize()) + 12;
    }
    
    @Override
    protected String notation() {
        // Level is left out, so squares that differ only in level print the same.
        return from + "-" + to;
    }
    
    @Override
    public String toString() {
        return notation();
    }
    
    /**
     * Squares are equal when they have the same from, to and level fields.
     * 
     * @param o The {@link Square} to compare against; returns false for any
     * other type.
     * @return true if o is a {@code Square} with the same from, to and
     * level fields; otherwise false.
     */
    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof test and returns false.
        if (o instanceof Square square) {
            return square.from == from
                && square.to == to
                && square.level == level;
        }
        return false;
    }
    
    /**
     * Hashes the from and to fields.
     * 
     * @return The hash code of this {@link Square}.
     */
    @Override
    public int hashCode() {
        // Level is left out, which still agrees with equals. For example, from 3 and to 5 give 3
        // << 8 | 5 = 773.
        return from << 8 | to;
    }
    
    /**
     * Creates a copy of this {@code Square}.
     * 
     * @return A new {@code Square} with the same contents.
     */
    @Override
    public Move newInstance() {
        return createCopy();
    }

    @Override
    public Move copy() {
        return duplicate();
    }
    
    /**
     * Returns the target square index.
     * 
     * @param position The game position. (Not used for index computation.)
     * 
     * @return The target square index.
     */
    @Override
    public int getToIndex(GamePosition position) {
        // The position must be a XiangqiPosition or null; any other GamePosition throws
        // ClassCastException.
        return getToAt((XiangqiPosition)position);
    }

    /**
     * Returns the source square index.
     * 
     * @param position The game position. (Not used for index computation.)
     * 
     * @return The source square index.
     */
    @Override
    public int getFromIndex(GamePosition position) {
        return getFromAt((XiangqiPosition)position);
    }

    @Override
    public int[] getTargets(GamePosition position) {
        return getFromAndTo((XiangqiPosition)position);
    }

    @Override
    public int[] getLimits(GamePosition position) {
        return getFromTo((XiangqiPosition)position);
    }

    @Override
    protected void attachCore(Move move) {
        // Any Move that is not a Square throws ClassCastException here; the same holds in
        // copyCore.
        attachCore((Square) move);
    }

    @Override
    protected void copyCore(Move move) {
        copyCore((Square) move);
    }
}
