/*
 * Keeps a game's moves as packed integers narrowed to one byte each, in a growable array with a
 * separate logical length, and supplies the move-storage methods that StrippedGame declares.
 * Appending grows the array on demand, reserving grows it ahead of time, and clearing or
 * truncating only lowers the length, so unused slots stay allocated. copyFrom and sameStructure
 * accept only another ByteMoveList, and copyFrom also requires the same game type.
 */
package JalbeVio.GameRecord.compact;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;

import java.util.Arrays;

public class ByteMoveList<
        MoveType extends Move,
        PositionType extends GamePosition
        > extends StrippedGame {

    /**
     * Only the first length entries are moves; the slots after them are spare capacity or
     * leftovers from clearing and truncation.
     */
    private byte[] data = new byte[0];
    private int length = 0;

    @Override
    public void copyFrom(GameRecordBase gameRecord) {
        // The game types are compared by reference, so two distinct but equal game type objects
        // are rejected.
        if(gameRecord==this || !(gameRecord instanceof ByteMoveList) || ((ByteMoveList<?,?>) gameRecord).gameType!=gameType){throw new IllegalArgumentException("a prepared game must have the same representation and game type");}

        var other = (ByteMoveList<?,?>) gameRecord;
        copyInfoFrom(other);

        // The array is copied, so the source is not affected by later changes.
        this.data = Arrays.copyOf(other.data, other.length);
        this.length = other.length;
    }
    public ByteMoveList() {
    }

    public ByteMoveList(GameType gameType){
        super(gameType);
    }

    @Override
    protected int countMoves() {
        return length;
    }

    @Override
    protected int packedMoveAt(int index) {
        // The stored byte is sign-extended on return, so a packed value of 200 written by
        // addPackedMove reads back as -56.
        return data[index];
    }

    @Override
    protected void clearMoves(){
        length = 0;
    }
    @Override
    protected void reserveMoves(int capacity) {
        if (capacity < 0) throw new IllegalArgumentException("capacity < 0");
        // This only grows the array and never shrinks it, so reserving 5 on an array of 20 changes
        // nothing.
        if (data.length < capacity) data = Arrays.copyOf(data, capacity);
    }
    @Override
    protected void addPackedMove(int packedMove) {
        if (length == data.length) {
            // Growth policy: start reasonably, then grow ~2x
            int newCap = (length == 0) ? 10 : length * 2;
            data = Arrays.copyOf(data, newCap);
        }
        // Only the low 8 bits survive, so callers must keep packed moves within -128..127 to read
        // them back unchanged.
        data[length++] = (byte) packedMove;
    }

    @Override
    protected void truncateMoves(int newLength) {
        // Only shrinking is allowed, and a length equal to the current one is a no-op.
        if (newLength < 0 || newLength > length) throw new IllegalArgumentException("newLength out of range: " + newLength);
        length = newLength;
    }

    protected boolean movesEqual(ByteMoveList<MoveType,PositionType> other) {
        if (other == null) return false;
        if (length != other.length) return false;

        // Compare contents (ignore excess capacity)
        return Arrays.equals(data, 0, length, other.data, 0, other.length);
    }

    @Override
    protected boolean sameStructure(StrippedGame other) {
        // Throws ClassCastException if other is not a ByteMoveList.
        return movesEqual((ByteMoveList<MoveType,PositionType>)other);
    }
}
