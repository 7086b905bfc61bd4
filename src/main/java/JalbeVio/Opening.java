/*
 * Represents a named opening for a pluggable game type: a move list, a position, a category, a
 * result and a standard flag. Constructors build it in one of three ways: from (from, to) square
 * pairs replayed through playMove, from notation text parsed by a BaseFileFormat, or from a
 * position parsed by the game factory. Static helpers use reflection to gather the public static
 * Opening fields of a container class by category, and can index them by position. Ordering and
 * toString use only the first name.
 */
package JalbeVio;

import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;

import CommonLibrary.Exceptions.CommonException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the raw Comparable, so compareTo casts its argument to Opening and throws
 * ClassCastException for any other type.
 */
public class Opening<MoveType extends Move,
        PositionType extends GamePosition> implements Comparable {
    /**
     * Filled only by playMove or replaced by a parsed main line; the position-based and composed
     * constructors leave it empty, so indexByPosition with endPosition false applies no moves to a
     * fresh start position for them.
     */
    private List<MoveType> moves = new ArrayList<>();

    // first entry is the display name, further entries are alternative names
    private List<String> names;
    private OpeningKind kind;
    /**
     * Stays true unless a notation constructor receives a result other than DRAWN, or the composed
     * constructor receives commutable false; listOpenings with standard true keeps only openings
     * where it is true.
     */
    private boolean standard = true;

    private GameResult result;

    /**
     * Factory taken from the GameType, used here to create start positions, moves and parsed
     * positions.
     */
    private final GameTypeFactory<PositionType, MoveType, ?> game;

    /**
     * For the position-based and composed constructors this holds the given or parsed position;
     * getPosition returns it and indexByPosition keys on it when endPosition is true.
     */
    private PositionType position;

// ============================== constructors, initialization ====================================

    public Opening(GameType game,
            String name,
            OpeningKind kind,
            int... moveNumbers) {
        // name2 and name3 are passed as null, so the name list holds only this name.
        this(game, name, null, null, kind, moveNumbers);
    }

    /**
     * Keeps the given position as is, with an empty move list, result DRAWN and standard left
     * true.
     */
    public Opening(GameType t,
            String name1,
            OpeningKind kind,
            PositionType position) {
        game = t.getFactory();
        names = singleName(name1);
        this.kind = kind;
        this.position = position;
        result = GameResult.DRAWN;
    }

    public Opening(GameType game,
            String name,
            String name2,
            OpeningKind kind,
            int... moveNumbers) {
        this(game, name, name2, null, kind, moveNumbers);
    }

    /**
     moveNumbers holds (from, to) pairs that are played from the initial position
     */
    public Opening(GameType game,
            String name,
            String name2,
            String name3,
            OpeningKind kind,
            int... moveNumbers) {
        this.game = game.getFactory();
        position = this.game.createStartPosition();
        // Steps by two over (from, to) pairs, so the array must have an even length; an odd length
        // throws ArrayIndexOutOfBoundsException on the last index. Example: 11, 15, 23, 19 plays
        // 11 to 15, then 23 to 19, on the same position object.
        for (int i = 0; i < moveNumbers.length; i += 2) {
            // Checked only when assertions are enabled with -ea.
            assert position.isValid();
            position = playMove(moveNumbers[i],
                    moveNumbers[i + 1], position);
        }
        position = this.game.createStartPosition();
        // threeNames always keeps name, even when it is null, and drops null name2 or name3.
        names = threeNames(name, name2, name3);
        this.kind = kind;
        result = GameResult.DRAWN;
    }

    /**
     * Every notation constructor funnels into the full one below, passing null for unused name
     * slots (sixNames drops them) and DRAWN when no result is given.
     */
    public Opening(GameType g,
            BaseFileFormat p,
            String name,
            OpeningKind kind, String pgn) {
        this(g, p, GameResult.DRAWN, name, null, null, null, null, null, kind, pgn);
    }

    public Opening(GameType g,
            BaseFileFormat p,
            String name,
            GameResult result,
            OpeningKind kind, String pgn) {
        this(g, p, result, name, null, null, null, null, null, kind, pgn);
    }

    public Opening(GameType g,
            BaseFileFormat p,
            String name1,
            String name2,
            OpeningKind kind, String pgn) {
        this(g, p, GameResult.DRAWN, name1, name2, null, null, null, null, kind, pgn);
    }

    public Opening(GameType g,
            BaseFileFormat p,
            String name1,
            String name2,
            GameResult result, OpeningKind kind, String pgn) {
        this(g, p, result, name1, name2, null, null, null, null, kind, pgn);
    }

    public Opening(GameType g,
            BaseFileFormat p,
            String name1,
            String name2,
            String name3,
            OpeningKind kind, String pgn) {
        this(g, p, GameResult.DRAWN, name1, name2, name3, null, null, null, kind, pgn);
    }

    public Opening(GameType g,
            BaseFileFormat p,
            String name1,
            String name2,
            String name3,
            String name4,
            OpeningKind kind, String pgn) {
        this(g, p, GameResult.DRAWN, name1, name2, name3, name4, null, null, kind, pgn);
    }

    public Opening(GameType g,
            BaseFileFormat p,
            String name1,
            String name2,
            String name3,
            String name4,
            String name5,
            OpeningKind kind, String pgn) {
        this(g, p, GameResult.DRAWN, name1, name2, name3, name4, name5, null, kind, pgn);
    }

    /**
     * Here the result parameter comes after the names, unlike the constructor it delegates to.
     */
    public Opening(GameType g,
            BaseFileFormat p,
            String name1,
            String name2,
            String name3,
            String name4,
            String name5,
            GameResult f,
            OpeningKind kind, String pgn) {
        this(g, p, f, name1, name2, name3, name4, name5, null, kind, pgn);
    }

    public Opening(GameType g,
            BaseFileFormat p,
            GameResult f,
            String name1,
            String name2,
            String name3,
            String name4,
            String name5,
            String name6,
            OpeningKind kind, String pgn) {
        game = g.getFactory();
        position = game.createStartPosition();
        GameRecordBase r;
        try {
            // Parses the notation starting from a fresh start position, passing the true flag
            // through to parseMove unchanged. An IllegalMoveException is rethrown as an unchecked
            // RuntimeException, so callers need not declare it.
            r = p.parseMove(pgn,
                    position, true);
        } catch (IllegalMoveException ex) {
            throw new RuntimeException(ex);
        }
        // The main line of the parsed record becomes the move list.
        moves = r.getMainLine();
        position = game.createStartPosition();
        names = sixNames(name1, name2, name3, name4, name5, name6);
        this.kind = kind;
        result = f;
        // Any result other than DRAWN marks the opening non-standard, and listOpenings with
        // standard true then filters it out.
        standard = f.equals(GameResult.DRAWN);
    }

    /**
     * Builds a composed opening from two turn indexes and notation text. The name joins them:
     * order1 3, order2 5 and text abc give "3+5, abc". The position reached by the parse is kept,
     * and moves stays empty.
     */
    public Opening(GameType g,
            BaseFileFormat p,
            int order1,
            int order2,
            boolean commutable,
            String p4n) {
        game = g.getFactory();
        position = game.createStartPosition();
        position.setTurnIndex(order1);
        position.setTurnIndex(order2);
        GameRecordBase r;
        try {
            r = p.parseMove(p4n,
                    position, true);
        } catch (IllegalMoveException ex) {
            throw new RuntimeException(ex);
        }
        // Unchecked cast of the parsed record's position to the type parameter.
        position = (PositionType) r.getCurrentPosition();

        names = singleName(order1 + "+" + order2 + ", " + p4n);
        kind = OpeningKind.COMPOSED;
        standard = commutable;
        result = GameResult.DRAWN;
    }

    /**
     * Plays three pairs through the move-number constructor with an empty name, then renames the
     * result. For example, 9, 13, 22, 18, 5, 9 becomes "9-13 22-18 5-9".
     */
    public Opening(GameType g,
            int move1From, int move1To,
            int move2From, int move2To,
            int move3From, int move3To,
            OpeningKind kind) {
        this(g, "", kind, move1From, move1To, move2From,
                move2To, move3From, move3To);
        this.kind = kind;
        names = singleName(move1From + "-" + move1To + " "
                + move2From + "-" + move2To + " "
                + move3From + "-" + move3To);
        result = GameResult.DRAWN;
    }

// ================================== static methods ===============================================

    public static Opening create(
            GameType t, String name, OpeningKind kind, String text) {
        // Parses the text with the game's factory and wraps the resulting position with no moves;
        // the raw return type leaves the generic parameters unchecked.
        GamePosition position = t.getFactory().parsePosition(text);
        return new Opening<>(t, name, kind, position);
    }

    /**
     * The name helpers add the first name unconditionally and later names only when they are
     * non-null, keeping argument order.
     */
    private static List<String> singleName(String s) {
        ArrayList<String> r = new ArrayList<>();
        r.add(s);
        return r;
    }

    private static List<String> twoNames(String s1,
            String s2) {
        ArrayList<String> r = new ArrayList<>();
        r.add(s1);
        if (s2 != null)
            r.add(s2);
        return r;
    }

    private static List<String> threeNames(String s1,
            String s2, String s3) {
        ArrayList<String> r = new ArrayList<>();
        r.add(s1);
        if (s2 != null)
            r.add(s2);
        if (s3 != null)
            r.add(s3);
        return r;
    }

    private static List<String> fourNames(String s1,
            String s2, String s3, String s4) {
        ArrayList<String> r = new ArrayList<>();
        r.add(s1);
        if (s2 != null)
            r.add(s2);
        if (s3 != null)
            r.add(s3);
        if (s4 != null)
            r.add(s4);
        return r;
    }

    private static List<String> fiveNames(String s1,
            String s2, String s3, String s4, String s5) {
        ArrayList<String> r = new ArrayList<>();
        r.add(s1);
        if (s2 != null)
            r.add(s2);
        if (s3 != null)
            r.add(s3);
        if (s4 != null)
            r.add(s4);
        if (s5 != null)
            r.add(s5);
        return r;
    }

    private static List<String> sixNames(String s1,
            String s2, String s3, String s4, String s5, String s6) {
        ArrayList<String> r = new ArrayList<>();
        r.add(s1);
        if (s2 != null)
            r.add(s2);
        if (s3 != null)
            r.add(s3);
        if (s4 != null)
            r.add(s4);
        if (s5 != null)
            r.add(s5);
        if (s6 != null)
            r.add(s6);
        return r;
    }

    /**
     * Creates the move through the factory, records it in moves, and applies it to the same
     * position object, which is then returned mutated. Ambiguous or illegal pairs become a
     * CommonException naming both squares.
     */
    private PositionType playMove(
            int moveFrom,
            int moveTo,
            PositionType position) {
        Move move;
        try {
            move = game.createMove(moveFrom,
                    moveTo, position);
        } catch (AmbiguousMoveException ex) {
            throw new CommonException("ambiguous move " + moveFrom + " to " + moveTo);
        } catch (IllegalMoveException ex) {
            throw new CommonException("illegal move " + moveFrom + " to " + moveTo);
        }
        moves.add((MoveType) move);
        position.apply(move);
        return position;
    }

// =================================== getters =====================================================

    // keyed by the stored position, or by the position reached after playing the moves
    public static HashMap<GamePosition, Opening>
    indexByPosition(GameType g,
            boolean endPosition,
            OpeningKind... kinds) {
        // Positions are map keys, so openings that reach equal positions under GamePosition's
        // equals collide, and put keeps the last one in kind order, then field order.
        HashMap<GamePosition, Opening> r = new HashMap<>();
        ArrayList<Opening> candidates = new ArrayList<>();
        for (OpeningKind kind : kinds)
            candidates.addAll(listOpenings(kind, false, g.getEngineClass(kind)));

        if (endPosition)
            for (Opening o : candidates) {
                r.put(o.getPosition(), o);
            }
        else
            for (Opening o : candidates) {
                // Each opening replays its own moves on a fresh start position, so its stored
                // position field is not used on this branch.
                GamePosition position = g.getFactory().createStartPosition();
                ArrayList<Move> moves = new ArrayList<>();
                for (Object move : o.moves)
                    moves.add((Move) move);
                r.put(position.applyMoves(moves), o);
            }
        return r;
    }

    public static ArrayList<Opening>
    listOpenings(OpeningKind kind,
            boolean standard,
            Class staticContainer) {
        // The container is expected to expose only static public fields: f.get(null) on an
        // instance field throws NullPointerException, which is not caught here and propagates.
        ArrayList<Opening> r = new ArrayList<>();
        for (Field f : staticContainer.getFields())
            try {
                Object o = f.get(null);
                // Kinds are compared by identity with the shared constants; with standard false
                // every match is kept.
                if (o instanceof Opening)
                    if ((((Opening) o).getKind() == kind) &&
                            (!standard || ((Opening) o).standard))
                        r.add((Opening) o);
            } catch (IllegalArgumentException | IllegalAccessException ex) {
            }
        return r;
    }

    public OpeningKind getKind() {
        return kind;
    }

    public List<MoveType> getMoves() {
        return moves;
    }

    @Override
    public String toString() {
        // Returns the first name, which acts as the display name.
        return names.getFirst();
    }

    public PositionType getPosition() {
        return position;
    }

    public GameResult getResult() {
        return result;
    }

    public int compareNames(Opening<MoveType, PositionType> o) {
        // Orders by the natural String order of the first names; a null first name throws
        // NullPointerException.
        return names.getFirst().compareTo(o.names.getFirst());
    }

    @Override
    public int compareTo(Object obj) {
        return compareNames((Opening) obj);
    }
}
