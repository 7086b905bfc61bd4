package JalbeVio.GameTypes.Xiangqi;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;

import io.netty.buffer.ByteBuf;

/**
 * A move recorded by file and rank coordinates and a level value.
 */
public class Square extends Move {

    /** File coordinate. */
    int file;

    /** Rank coordinate. */
    int rank;

    /** Level value. */
    int level;
    
    /**
     * All fields start at 0 here, so isTerminal() is true and isPlainTarget() is false until the
     * fields are set or read.
     */
    public Square() {
    }
    
    /**
     * Sets the file and rank coordinates and the level.
     * 
     * @param file The file coordinate.
     * @param rank The rank coordinate.
     * @param level The level value.
     */
    public Square(int file, int rank, int level){
        this.file = file;
        this.rank = rank;
        this.level = level;
    }
    
    /**
     * Returns the file coordinate.
     * @return Returns the file coordinate.
     */
    public int getFile(){
        return file;
    }

    /**
     * Returns the rank coordinate.
     * @return Returns the rank coordinate.
     */
    public int getRank(){
        return rank;
    }
    
    /**
     * Returns the level field.
     * @return Returns the level field.
     */
    public int getLevel(){
        return level;
    }
    
    /**
     * Returns the file coordinate.
     * 
     * @param position The position; not used.
     * 
     * @return Returns the file coordinate.
     */
    public int getFileAt(XiangqiPosition position){
        return file;
    }
    
    /**
     * Returns the rank coordinate.
     * 
     * @param position The position; not used.
     * 
     * @return Returns the rank coordinate.
     */
    public int getRankAt(XiangqiPosition position){
        return rank;
    }
    
    /**
     * Returns the file and rank coordinates.
     * 
     * @param position The position; not used.
     * 
     * @return Returns the file and rank coordinates.
     */
    public int[] getFileRank(XiangqiPosition position){
        return new int[]{file, rank};
    }

    /**
     * Returns the file and rank coordinates.
     * 
     * @param position The position; not used.
     * 
     * @return Returns the file and rank coordinates, respectively.
     */
    public int[] getRankFile(XiangqiPosition position){
        return new int[]{file, rank};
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
     * Shares isPlainTarget's rule, so both depend only on level and never on file or rank.
     */
    @Override
    public boolean isNull() {
        return isPlainTarget();
    }
    
    /**
     * Checks whether neither coordinate is "-1".
     * @return
     * Returns true if both coordinates are set; otherwise false.
     */
    @Override
    public boolean isReversible() {
        // -1 is the cleared value that execute() writes, so any Square that has been executed
        // reports false here.
        return file != -1 && rank != -1;
    }

    /**
     * Sets the file and rank coordinates to "-1".
     */
    @Override
    public void execute() {
        // Calling this again leaves the same -1 state; level is kept.
        file = -1;
        rank = -1;
    }

    /**
     * Checks whether both coordinates are zero.
     * @return
     * Returns true if file and rank are both 0; otherwise false.
     */
    @Override
    public boolean isTerminal() {
        return file == 0 && rank == 0;
    }

    @Override
    protected void readCore(ByteBuf buf) {
        // Field order must match writeCore. readByte sign-extends, so each field comes back in
        // -128..127 and a written -1 reads back as -1.
        file = buf.readByte();
        rank = buf.readByte();
        level = buf.readByte();
    }

    @Override
    protected void writeCore(ByteBuf buf) {
        // writeByte keeps only the low 8 bits, so values outside -128..255 do not round-trip.
        buf.writeByte(file);
        buf.writeByte(rank);
        buf.writeByte(level);
    }

    /**
     * Must equal the number of bytes readCore and writeCore handle: one each for file, rank and
     * level.
     */
    @Override
    protected int coreSize() {
        return 3;
    }
    
    /**
     * Assigns the values of the fields <code>file</code>, <code>rank</code>
     * and <code>level</code> from another {@link Square} instance to this
     * {@link Square} instance.
     * 
     * @param square The {@link Square} instance which will be copied.
     */
    protected void copyCore(Square square){
        file = square.file;
        rank = square.rank;
        level = square.level;
    }
    
    protected void attachCore(Square square){
        // The other square's values are held first because its fields are overwritten before this
        // one's.
        int otherFile = square.file;
        int otherRank = square.rank;
        int otherLevel = square.level;
        square.file = file;
        square.rank = rank;
        square.level = level;
        file = otherFile;
        rank = otherRank;
        level = otherLevel;
    }

    /**
     * Allocates a new {@code Square} with this move's contents.
     * 
     * @return The new {@code Square}.
     */
    public Square createCopy(){
        Square square = new Square(file, rank, level);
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
        return file + "-" + rank;
    }
    
    @Override
    public String toString() {
        return notation();
    }
    
    /**
     * Squares are equal when they have the same file, rank and level fields.
     * 
     * @param o The {@link Square} to compare against; returns false for any
     * other type.
     * @return true if o is a {@code Square} with the same file, rank and
     * level fields; otherwise false.
     */
    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof test and returns false.
        if (o instanceof Square square) {
            return square.file == file
                && square.rank == rank
                && square.level == level;
        }
        return false;
    }
    
    /**
     * Hashes the file and rank fields.
     * 
     * @return The hash code of this {@link Square}.
     */
    @Override
    public int hashCode() {
        // Level is left out, which still agrees with equals. For example, file 3 and rank 5 give 3
        // << 8 | 5 = 773.
        return file << 8 | rank;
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
     * Returns the rank coordinate.
     * 
     * @param position The game position. (Not used for index computation.)
     * 
     * @return The rank coordinate.
     */
    @Override
    public int getToIndex(GamePosition position) {
        // The position must be a XiangqiPosition or null; any other GamePosition throws
        // ClassCastException.
        return getRankAt((XiangqiPosition)position);
    }

    /**
     * Returns the file coordinate.
     * 
     * @param position The game position. (Not used for index computation.)
     * 
     * @return The file coordinate.
     */
    @Override
    public int getFromIndex(GamePosition position) {
        return getFileAt((XiangqiPosition)position);
    }

    @Override
    public int[] getTargets(GamePosition position) {
        return getRankFile((XiangqiPosition)position);
    }

    @Override
    public int[] getLimits(GamePosition position) {
        return getFileRank((XiangqiPosition)position);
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
