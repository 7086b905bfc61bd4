/*
 * Models a line of play as a tree node: each variant has its own move list and an optional parent,
 * and a move in the parent whose named flag equals this variant's name marks where the branch
 * leaves the parent. Replaying, collecting moves, divergence search and name paths all walk parent
 * links recursively. Serialization writes only the parent's name and rebuilds the parent as a bare
 * stub, so linkVariants must be run afterwards to reconnect the real parents and copy over the
 * move data.
 */
package JalbeVio.GameRecord.variant;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.Serialization.BinarySerializable;
import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A sequence of moves made in a game. Variants are set up so that there is an easy way to back-track to the place an analysis
 * diverged from the main line.
 */
public class Variant<
        MoveType extends Move
        , PositionType extends GamePosition
        > implements BinarySerializable, Comparable {

    /**
     * A null parent marks the root line; all the recursive walks stop there.
     */
    private Variant<MoveType, PositionType> parent;
    private List<MoveType> moves = new ArrayList<>();
    /**
     * Left null by the no-argument, game-type-only and parentless list constructors; the other
     * constructors set it to UNKNOWN.
     */
    private GameResult status;
    private String name;
    private int number;
    private GameType gameType;

    public Variant() {

    }

    public Variant(GameType gameType) {
        this.gameType = gameType;
    }

    public Variant(GameType gameType, String name) {
        this.gameType = gameType;
        this.name = name;
        this.status = GameResult.UNKNOWN;
    }

    /**
     * The given list's moves are added to a fresh list, so later changes to the argument list do
     * not alter this variant.
     */
    public Variant(GameType gameType, Variant parent, String name, int number, ArrayList<MoveType> moves) {
        this.gameType = gameType;
        this.parent = parent;
        this.name = name;
        this.number = number;
        this.status = GameResult.UNKNOWN;

        this.moves.addAll(moves);
    }

    /**
     * Creates a branch from a previously existing Variant
     */
    public Variant(GameType gameType, Variant parent, String name, int number) {

        this.gameType = gameType;
        this.parent = parent;
        this.name = name;
        this.number = number;
        this.status = GameResult.UNKNOWN;
    }

    /**
     * Variant without parent created from a moves list.
     */
    public Variant(GameType gameType, String name, ArrayList<MoveType> moves) {
        this.gameType = gameType;
        this.name = name;
        this.moves.addAll(moves);
    }

    @Override
    public void readFrom(ByteBuf inputStream) {

        // The game type is read first because the move class used to decode the list depends on
        // it.
        gameType = GameType.fromId(inputStream.readByte());
        String parentName = BoolSerializer.readString(inputStream);
        if (parentName == null) {
            parent = null;
        } else {
            // This parent is a stub with only a name and a game type, no moves; playMoves or
            // getAllMoves would fail on it until linkVariants replaces it.
            parent = new Variant<>(gameType, parentName);
        }
        moves = BoolSerializer.readList(inputStream, gameType.getMoveClass());

        byte statusValue = inputStream.readByte();
        // Byte.MAX_VALUE is the sentinel for a null status, matching writeTo.
        if (statusValue != Byte.MAX_VALUE) {
            status = GameResult.fromValue(statusValue);
        } else {
            status = null;
        }
        name = BoolSerializer.readString(inputStream);
        number = inputStream.readInt();
    }

    @Override
    public void writeTo(ByteBuf outputStream) {
        // Field order here must match readFrom exactly: game type, parent name, moves, status,
        // name, number.
        outputStream.writeByte(gameType.getId());
        if(parent==null){
            BoolSerializer.writeString((String) null, outputStream);
        } else {
            BoolSerializer.writeString(parent.getName(),outputStream);
        }
        BoolSerializer.writeList(moves, outputStream);
        if (status == null) {
            outputStream.writeByte(Byte.MAX_VALUE);
        } else {
            outputStream.writeByte((byte) status.getValue());
        }
        BoolSerializer.writeString(name, outputStream);
        outputStream.writeInt(number);
    }

    @Override
    public int getSerializedSize() {
        // The fixed part is one byte for the game type, one for the status and four for the
        // number.
        int size = 1 + 1 + 4;
        if (parent == null) {
            size += BoolSerializer.stringsSize((String) null);
        } else {
            size += BoolSerializer.stringsSize(parent.getName());
        }
        size += BoolSerializer.listSize(moves);
        size += BoolSerializer.stringsSize(name);
        return size;
    }

    public boolean hasMove(String name) {
        for (Move m : moves) {
            if (m.hasNamedFlag(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the ancestors' moves up to this branch are applied; this variant's own moves are not
     * played.
     */
    public void playAll(PositionType pos) {
        playMoves(pos, Integer.MAX_VALUE);

    }

    /**
     * Plays the moves of the parents that lead up to this variant on the given position.
     *
     * @param pos      is the position in which to play the moves.
     * @param maxMoves is the number of moves, if there are less the game stops.
     * @return the number of moves played.
     */
    public int playMoves(PositionType pos, int maxMoves) {
        if (parent == null) {
            return 0;
        }
        // Ancestors are replayed first, so moves go onto pos in order from the root down.
        int playedMoves = parent.playMoves(pos, maxMoves);

        for (Move m : parent.moves) {

            // The parent move carrying this variant's name is where the branch starts, so it is
            // not applied. Example: main holds a, b, c and c is flagged "1"; for variant "1", main
            // plays nothing, then a and b are applied and 2 is returned; with maxMoves 1 only a is
            // applied and 1 is returned.
            if (!m.hasNamedFlag(name) && playedMoves < maxMoves) {
                pos.apply(m);
                ++playedMoves;
            } else {
                return playedMoves;
            }
        }
        // Reached only when no parent move names this variant, meaning the tree is inconsistent.
        throw new CommonException("Missing reference to variant  [" + name + "]");
    }

    public List<MoveType> getMovesUpTo(int lastMove) {
        // The result is the path moves from all ancestors followed by this variant's own moves;
        // lastMove may equal the total size.
        List<MoveType> allMoves = getAllMoves();
        allMoves.addAll(moves);
        if (lastMove < 0 || lastMove > allMoves.size()) {
            throw new CommonException("There are [" + allMoves.size() + "] moves so [" + lastMove + "] is not legal");
        }
        // This is a view over a freshly built list, so it does not alias the moves field.
        return allMoves.subList(0, lastMove);
    }

    /**
     * Collects, from the root down, each ancestor's moves before the move that names the next
     * branch; a root returns an empty list.
     */
    public List<MoveType> getAllMoves() {
        if (parent == null) {
            return new ArrayList<>(); // empty
        }
        List<MoveType> movesFromParent = parent.getAllMoves();
        List<MoveType> moves = new ArrayList<>();
        for (Move mnew : parent.moves) {
            if (mnew.hasNamedFlag(name)) {
                movesFromParent.addAll(moves);
                return movesFromParent;
            }
            moves.add((MoveType) mnew);
        }
        throw new CommonException("Missing reference to variant [" + name + "]");
    }

    /**
     * Returns the first index whose move names the given variant.
     */
    public int indexOfMove(String s) {
        for (int i = 0; i < moves.size(); ++i) {
            if (moves.get(i).hasNamedFlag(s)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Variant [" + s + "] is not referenced");
    }

    /**
     * Removes the move that references the given variant and all moves after it.
     */
    public void removeMovesFrom(String variantName) {
        // Throws IllegalArgumentException if no move references variantName.
        int indexOfFrom = indexOfMove(variantName);

        // Each removal shifts the tail left, so removing at the same index clears the marker move
        // and everything after it.
        while (moves.size() > indexOfFrom) {
            moves.remove(indexOfFrom);
        }
    }

    /**
     * @return the parent's moves from the one that starts this branch onwards.
     */
    public List<MoveType> getVariantMoves() {
        // Unlike playMoves and getAllMoves, the marker move itself is included here, followed by
        // all later parent moves.
        boolean keep = false;
        ArrayList<MoveType> result = new ArrayList<>();
        for (MoveType m : parent.moves) {
            if (m.hasNamedFlag(name)) {
                keep = true;
            }
            if (keep) {
                result.add(m);
            }
        }
        return result;
    }

    public void removeMove(int moveNum) {
        moves.remove(moveNum);
    }

    /**
     * This index is 1-based, unlike removeMove, which is 0-based.
     */
    Move getMove(int moveNum) {
        return moves.get(moveNum - 1);
    }

    public Move getLastMove() {
        return moves.getLast();
    }

    public void addMoves(List<MoveType> nextMoves) {
        for (Move m : nextMoves) {
            addMove((MoveType) m);
        }
    }

    public void addMove(MoveType m) {
        moves.add(m);
    }

    public Variant getParent() {
        return parent;
    }

    public void setParent(Variant parent) {
        this.parent = parent;
    }

    public int getMoveCount() {
        return moves.size();
    }

    /**
     * Counts the inherited path moves plus this variant's own moves, rebuilding the path on every
     * call.
     */
    public int getTotalMoveCount() {
        return getAllMoves().size() + getMoveCount();
    }

    /**
     * The live list is returned, so changes by the caller change this variant.
     */
    public List<MoveType> getMoves() {
        return moves;
    }

    public void setMoves(List<MoveType> moves) {
        this.moves = moves;
    }

    public GameResult getStatus() {
        return status;
    }

    public void setStatus(GameResult status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    /**
     * Parse the current variant name to an int
     *
     * @return -1 when the variant name is not an integer
     */
    public int parseNumber() {
        try {
            return Integer.parseInt(name);
        } catch (NumberFormatException nfe) {
            return -1;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Walks up the ancestors and returns the name of the first variant whose parent is named
     * parentName. Returns "" when the root is reached first.
     */
    public String findVariantName(String parentName) {
        if (parent == null) {
            return "";
        }
        if (parent.getName().equals(parentName)) {
            return getName();
        }
        return parent.findVariantName(parentName);

    }

    public boolean isMain() {
        return name.equals("main");
    }

    @Override
    public String toString() {
        return "Variant " + name + " " + status;
    }

    /**
     * For each variant in first, the same-named variant in second supplies the data; the parent is
     * resolved by name inside first, so links point to objects in first rather than to
     * deserialized stubs.
     */
    public static <PositionType extends GamePosition, MoveType extends Move> void linkVariants(
            List<Variant<MoveType, PositionType>> first,
            List<Variant<MoveType, PositionType>> second) {

        for (Variant<MoveType, PositionType> var : first) {

            Variant<MoveType, PositionType> fromList = findVariant(var.name, second);
            if (fromList.parent != null) {
                var.parent = findVariant(fromList.parent.name, first);
            }
            copyData(fromList, var);
        }

    }

    /**
     * Copies new instances of the moves, the status and the number from source into dest.
     */
    private static <PositionType extends GamePosition, MoveType extends Move> void copyData(
            Variant<MoveType, PositionType> source,
            Variant<MoveType, PositionType> dest) {
        int size = source.moves.size();
        dest.moves = new ArrayList<>(size);
        for (MoveType m : source.moves) {
            // newInstance gives dest its own move objects instead of sharing source's.
            dest.moves.add((MoveType) m.newInstance());
        }
        dest.status = source.status;
        dest.number = source.number;

    }

    private static <PositionType extends GamePosition, MoveType extends Move>
    Variant<MoveType, PositionType> findVariant(
            String name,
            List<Variant<MoveType, PositionType>> list) {
        // A null name yields null, which leaves the caller's parent unchanged only through its own
        // null check; an unknown name throws.
        if (name == null) {
            return null;
        }
        for (Variant<MoveType, PositionType> v : list) {
            if (v.name.equals(name)) {
                return v;
            }
        }
        throw new CommonException("couldn't find variant [" + name + "]");
    }

    public boolean hasSameMoves(Variant<MoveType, PositionType> variant) {
        if (!Objects.equals(moves, variant.moves)) {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(Object o) {
        if (o instanceof Variant) {
            Variant other = (Variant) o;
            // "main" always sorts first; numeric names sort in descending order, e.g. "5" before
            // "2", since 2 - 5 is negative.
            if (name.equals("main")) {
                return -1;
            }
            if (other.name.equals("main")) {
                return 1;
            }
            try {
                int thisNameInt = Integer.parseInt(name);
                int otherNameInt = Integer.parseInt(other.name);
                return otherNameInt - thisNameInt;
            } catch (NumberFormatException nfe) {
                // non-numeric names compare as equal
            }

        }
        return 0;
    }

    public void resetMoves() {
        for (MoveType m : moves) {
            m.clearComment();
        }
    }

    /**
     * Walks up from the parent while each ancestor's first move names the child branch, and
     * returns the first ancestor where that chain breaks, or the root.
     */
    public Variant findDivergence() {
        Variant v = this.parent;

        if (v==null){
            return null;
        }
        String altName = getName();
        while (v.parent!=null){
            if (!v.getMove(1).hasNamedFlag(altName)){
                return v;
            }
            altName = v.name;
            v = v.parent;
        }
        return v;
    }

    void clearComments() {
        for (MoveType m : moves) {
            m.setComment(null);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Variant<?, ?> variant = (Variant<?, ?>) obj;
        // Parents are compared with equals too, so equality checks the whole chain of ancestors up
        // to the root.
        return number == variant.number && Objects.equals(parent, variant.parent) && Objects.equals(moves, variant.moves) && Objects.equals(status, variant.status) && Objects.equals(name, variant.name) && Objects.equals(gameType, variant.gameType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(parent, moves, status, name, number, gameType);
    }

    /**
     * The list is filled with this variant's name first, then each ancestor's name up to the root.
     */
    public void fillNamePath(ArrayList<String> namePath) {
        namePath.clear();
        collectNamePath(namePath);
    }private void collectNamePath(ArrayList<String> namePath) {
        namePath.add(name);
        if (this.parent != null) {
            parent.collectNamePath(namePath);
        }
    }

    public int getNumber() {
        return number;
    }

}
