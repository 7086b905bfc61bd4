/*
 * Stores one game as a start position plus a set of named lines, one called "main" and the others
 * branching off a parent line, together with header fields, tags and an optional analysis cache.
 * Lines are kept both in an ordered list and in a name map, and branches are tied together by
 * named markers on moves. getVariantNameList follows those markers breadth-first from main to
 * order the lines, and the remove, rename, renumber and promote operations rewrite markers,
 * parents and both collections together. Positions are rebuilt by replaying moves onto a copy of
 * the start position rather than being kept per move. Two binary forms exist: write/read for the
 * whole tree, and writeCompact/readCompact for the main line only, stored as move-generator
 * indices; each pair must handle its fields in the same order.
 */
package JalbeVio.GameRecord.variant;

import JalbeVio.Engine.SearchLimits;
import JalbeVio.FileHandling.LoadException;
import JalbeVio.FileHandling.PgnFieldParser;
import JalbeVio.GameRecord.GameValidity;
import JalbeVio.GameRecord.PositionMatch;
import JalbeVio.GameRecord.Tag;
import JalbeVio.GameRecord.PathList;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.analysis.AnalysisCache;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameRecord.metadata.GameInfo;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.compact.ByteMoveList;
import JalbeVio.GameRecord.compact.ShortMoveList;
import JalbeVio.GameRecord.compact.StrippedGame;
import JalbeVio.GameRecord.PositionIterator;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.PositionNumbering;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.GameTypeProperties;
import JalbeVio.OpeningBook.BookEntry2;
import JalbeVio.OpeningBook.BookMoveInfo;

import CommonLibrary.Collections.UniqueList;
import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.Functions.FilterMatcher;
import CommonLibrary.Functions.MathFunctions;
import CommonLibrary.Functions.Logger2;
import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.ByteBuf;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Holds a collection of variants ( records/ games) and provides queries and manipulation of the collection
 */
public class GameTree<MoveType extends Move,
        PositionType extends GamePosition,
        MoveFormatType extends MoveFormatter>
        extends GameRecordBase<MoveType, PositionType, GameTree<MoveType, PositionType, MoveFormatType>> {
    /**
     * Start position that every replay begins from. Readers such as getRootPosition and markValid
     * work on root.copy(), and playVariant copies it into the caller's object with setFrom, so
     * root itself is not changed by replaying moves.
     */
    private PositionType root;
    /**
     * Ordered list of lines. Its order drives getVariantIndex, getVariantName(index), equals and
     * serialization, and sortVariants, promoteVariant and renumberVariants rebuild it in
     * getVariantNameList order.
     */
    private List<Variant<MoveType, PositionType>> variants;
    /**
     * Name index over the same Variant objects held in the list. addVariant, removeVariant,
     * renameVariant, reset and read update both collections, so a change made to only one of them
     * makes getVariantOrThrow and list iteration disagree.
     */
    private HashMap<String, Variant> variantsByName;
    /**
     * Kept as the raw text that was set; getDate parses it on each call, and both binary formats
     * write this string unchanged.
     */
    private String date;
    /**
     * Reported by getScore. Zero means computeScore still has to fill it.
     */
    private int score;
    private String comment;
    private String event;
    private String round;
    private String white;
    private String black;
    private String place;
    private String annotator;
    private String source;
    private GameType<PositionType, MoveType, MoveFormatType, ?, PositionNumbering,
            GameTypeProperties<PositionType, MoveType, MoveFormatType>,
            GameTypeFactory<PositionType, MoveType, ?>> gameType;
    /**
     * Both ratings are written as shorts in both binary formats, black before white, and read back
     * in that same order.
     */
    private short whiteRating;
    private short blackRating;
    /**
     * Null until setAnalysis or getOrCreateAnalysis fills it; clearAnalysis sets it back to null,
     * and hasAnalysis tests for that. Neither binary format stores it.
     */
    private AnalysisCache evaluations;
    /**
     * Null until addTag or setTags is called; getTag treats null as having no tags, while getTags
     * returns the null as is.
     */
    private List<Tag> tags;

    @Override
    public void copyFrom(GameRecordBase record) {
        // Accepts only another GameTree whose gameType is the same reference; passing this tree
        // itself, another record type or another game type reaches the throw below.
        if (record != this && record instanceof GameTree tree && tree.gameType == gameType) {
            root = (PositionType) tree.root;
            date = tree.date;
            score = tree.score;
            comment = tree.comment;
            event = tree.event;
            round = tree.round;
            white = tree.white;
            black = tree.black;
            place = tree.place;
            annotator = tree.annotator;
            source = tree.source;
            whiteRating = tree.whiteRating;
            blackRating = tree.blackRating;
            // The lists, the map, the root and the analysis are assigned by reference, so after
            // this call both trees share the same Variant objects and an edit through one shows in
            // the other.
            tags = tree.tags;
            variants = tree.variants;
            variantsByName = tree.variantsByName;
            evaluations = tree.evaluations;
            return;
        }
        throw new IllegalArgumentException("a prepared game must have the same representation and game type");
    }

    public GameTree() {
    }

    public GameTree(GameType<PositionType, MoveType, MoveFormatType, ?, PositionNumbering,
            GameTypeProperties<PositionType, MoveType, MoveFormatType>,
            GameTypeFactory<PositionType, MoveType, ?>> gameType) {
        // Delegates with an empty event; the start position then comes from a StartPositionHolder
        // built for the game type.
        this(gameType, "");
    }

    public GameTree(GameType<PositionType, MoveType, MoveFormatType, ?, PositionNumbering,
            GameTypeProperties<PositionType, MoveType, MoveFormatType>,
            GameTypeFactory<PositionType, MoveType, ?>> gameType,
                    String event) {
        this(gameType, event, new StartPositionHolder<>(gameType));
    }

    private GameTree(GameType<PositionType, MoveType, MoveFormatType, ?, PositionNumbering,
            GameTypeProperties<PositionType, MoveType, MoveFormatType>,
            GameTypeFactory<PositionType, MoveType, ?>> gameType, String event, StartPositionHolder<PositionType, MoveType, MoveFormatType> position) {
        // Unpacks the holder's startPosition so that the public constructors can build the
        // position and pass it along in a single chained call.
        this(gameType, event, position.startPosition);
    }

    public GameTree(GameType<PositionType, MoveType, MoveFormatType, ?, PositionNumbering,
            GameTypeProperties<PositionType, MoveType, MoveFormatType>,
            GameTypeFactory<PositionType, MoveType, ?>> gameType, String event, PositionType startPosition) {
        this(gameType, event, startPosition, null);
    }

    public GameTree(GameType<PositionType, MoveType, MoveFormatType, ?, PositionNumbering,
            GameTypeProperties<PositionType, MoveType, MoveFormatType>,
            GameTypeFactory<PositionType, MoveType, ?>> gameType, String event, String white, String black) {
        this(gameType, event, white, black, new StartPositionHolder<>(gameType));
    }

    private GameTree(GameType<PositionType, MoveType, MoveFormatType, ?, PositionNumbering,
            GameTypeProperties<PositionType, MoveType, MoveFormatType>,
            GameTypeFactory<PositionType, MoveType, ?>> gameType,
                     String event, String white, String black, StartPositionHolder<PositionType, MoveType, MoveFormatType> p) {
        // Chains with a null comment first, then sets the players, because the four-argument
        // constructor and initialize leave white and black unset.
        this(gameType, event, p.startPosition, null);
        this.white = white;
        this.black = black;
    }

    /**
     * Every public constructor except the no-argument one ends here; comment may be null and is
     * stored without the empty-to-null step that setComment applies.
     */
    @SuppressWarnings("unchecked")
    public GameTree(GameType gameType, String event, PositionType startPosition, String comment) {
        initialize(gameType, event, startPosition, comment);
    }

    private void initialize(GameType gameType, String event, PositionType startPosition, String comment) {
        this.gameType = gameType;
        this.comment = comment;
        setEvent(event);
        setStartPosition(startPosition);
        // Each new tree holds exactly one line named "main" with a DRAWN status; most methods look
        // the main line up by that literal name and throw if it is missing.
        Variant variant = new Variant(gameType, "main");
        variant.setStatus(GameResult.DRAWN);
        variants = new ArrayList<>();
        variants.add(variant);
        variantsByName = new HashMap<>();
        variantsByName.put(variant.getName(), variant);
    }

    @Override
    public PositionIterator<MoveType, PositionType> getPositionIterator() {
        // A fresh iterator is created and started on this tree on every call, so separate callers
        // never share iteration state.
        PositionIterator<MoveType, PositionType> iterator = new PositionIterator<>();
        iterator.start(this);
        return iterator;
    }

    @Override
    public PositionType getStartPosition() {
        return root;
    }

    public void addVariant(Variant variant) {
        // Duplicate names are rejected before anything changes, so the list and the map are only
        // touched together for a new name.
        if (hasVariant(variant.getName())) {
            String msg = "Variant  [" + variant.getName() + "] already exists";
            throw new IllegalArgumentException(msg);
        }
        variants.add(variant);
        variantsByName.put(variant.getName(), variant);
    }

    @Override
    public boolean hasVariant(String variantName) {
        return getVariant(variantName) != null;
    }

    public Variant getVariant(String variantName) {
        return variantsByName.get(variantName);
    }

    @Override
    public String getVariantName(int index) {
        // Uses list order, so the name at a given index changes after sortVariants, promoteVariant
        // or renumberVariants; an index outside the list throws IndexOutOfBoundsException.
        return variants.get(index).getName();
    }

    @Override
    public void setStartPosition(GamePosition position) {
        // Unchecked cast: a position of another concrete type is stored without error here and
        // fails only when later read as PositionType.
        this.root = (PositionType) position;
    }

    @Override
    public PositionType getPositionAfter(String variantName, int moveCount) {
        // The position is rebuilt by applying getMovesUpTo(moveCount) of the named line to the
        // start position; an unknown name throws IllegalArgumentException.
        List moves = getVariantOrThrow(variantName).getMovesUpTo(moveCount);
        return (PositionType) getStartPosition().applyMoves(moves);
    }

    @Override
    public PositionType getPositionAt(int num) {
        return getPositionAfter("main", num);
    }

    @Override
    public PositionType getRootPosition(String variantName) {
        // Works on a copy handed to playAll, so repeated calls each start from an unchanged root.
        GamePosition position = root.copy();
        Variant variant = getVariantOrThrow(variantName);
        variant.playAll(position);
        return (PositionType) position;
    }

    public void playVariant(String variantName, PositionType resultingPosition) {
        // Fills the caller's object instead of allocating a new one; setFrom must come first, or
        // playAll would continue from whatever position the object held before.
        resultingPosition.setFrom(root);
        Variant variant = getVariantOrThrow(variantName);
        variant.playAll(resultingPosition);
    }

    public void addMovesToVariant(String name, ArrayList newMoves) {
        Variant variant = getVariantOrThrow(name);
        variant.addMoves(newMoves);
    }

    @Override
    public ArrayList<MoveType> getMovesToPosition(String variantName, GamePosition position) {
        // Takes every move of the line, then replays from the start position until a position
        // equals the target, and returns that move and all that follow; if the target is never
        // matched the result is empty.
        List moves = getVariantOrThrow(variantName).getMovesUpTo(getVariantMoveCount(variantName));
        ArrayList<MoveType> moveList = new ArrayList<>();
        GamePosition currentPosition = getStartPosition();
        boolean started = false;
        for (Object move : moves) {
            // Once the target is matched, currentPosition stops advancing, so the test stays true
            // and every later move is collected. Example: with moves a, b, c and the target equal
            // to the position after a, the loop applies a, matches before b, and returns [b, c].
            if (currentPosition.equals(position)) {
                started = true;
            }
            if (started) {
                moveList.add((MoveType) move);
            } else {
                currentPosition = currentPosition.applyMove((Move) move);
            }
        }
        return moveList;
    }

    @Override
    public MoveType getMoveAt(String variantName, int moveNumber, PathList variantPath) {
        Variant variant = getVariantOrThrow(variantName);
        // Main-line numbers index the main variant directly; any other line is located by walking
        // its path below.
        if (variantName.equals("main")) {
            return (MoveType) variant.getMove(moveNumber);
        }
        // Fills variantPath with the line names from main down to variantName; the walk begins at
        // index 1 because index 0 is main itself.
        variantPath.loadFrom(variantName, this);
        variant = mainVariant();
        int start = 0;
        int last = variantPath.lastIndex();
        for (int i = 1; i <= last; i++) {
            Variant candidate = getVariantOrThrow(variantPath.get(i));
            // Each path step covers candidate.getNumber() - 1 moves. Example: with A numbered 5
            // and B numbered 3 and moveNumber 6, A gives start 4, then 4 + 2 = 6 >= 6 stops the
            // walk, so A.getMove(2) is returned.
            int len = candidate.getNumber() - 1;
            if (start + len >= moveNumber) {
                break;
            } else {
                start += len;
                variant = candidate;
            }
        }
        return (MoveType) variant.getMove(moveNumber - start);
    }

    @Override
    public MoveType getMove(String variantName, int rawNum) {
        Variant variant = getVariantOrThrow(variantName);
        if (variantName.equals("main")) {
            return (MoveType) variant.getMove(rawNum);
        }
        // For non-main lines the move comes from getMovesUpTo(rawNum), indexed from 1; rawNum 0 or
        // below, or above the number of moves returned, throws IllegalArgumentException.
        List moves = variant.getMovesUpTo(rawNum);
        if (rawNum <= 0) {
            throw new IllegalArgumentException("Illegal move number must be higher than 0");
        } else if (rawNum > moves.size()) {
            String msg = "Illegal move nr most be in the range [1-" + moves.size() + "]";
            throw new IllegalArgumentException(msg);
        }
        return (MoveType) moves.get(rawNum - 1);
    }

    private int findReferenceIndex(Variant variant, String name) {
        for (int i = 1; i <= variant.getMoveCount(); i++) {
            Move move = (Move) variant.getMove(i);
            if (move.hasNamedFlag(name)) {
                return i - 1;
            }
        }
        String msg = "Unable to find variant reference to: " + name + " in variant: " + variant.getName();
        throw new IllegalArgumentException(msg);
    }

    @Override
    public int getMaxDepth() {
        // Uses getTotalMoveCount of main, which getCurrentPosition then passes as the depth of the
        // last position.
        return getVariantMoveCount("main");
    }

    @Override
    public int getVariantMoveCount(String variantName) {
        return getVariantOrThrow(variantName).getTotalMoveCount();
    }

    @Override
    public int getPlyCount() {
        // Sums each line's getMoveCount over the whole list, while getVariantMoveCount reports
        // getTotalMoveCount of one line, so the two counts can differ.
        int count = 0;
        for (Variant variant : variants) {
            count += variant.getMoveCount();
        }
        return count;
    }

    @Override
    public int getVariantPlyCount(String name) {
        return getVariantOrThrow(name).getMoveCount();
    }

    public Variant<MoveType, PositionType> mainVariant() {
        return getVariantOrThrow("main");
    }

    @Override
    public String getVariantNameAt(int moveNumber, String variantName) {
        Variant variant = getVariantOrThrow(variantName);
        // A line without a parent owns every ply, so the recursion always ends at the top of the
        // parent chain.
        if (variant.getParent() == null) {
            return variantName;
        }
        // When the line's getAllMoves has no more entries than moveNumber, this line owns the ply;
        // otherwise the question moves up to the parent. Example: with 4 moves from getAllMoves,
        // ply 4 stays here and ply 3 is asked of the parent.
        if (variant.getAllMoves().size() <= moveNumber) {
            return variantName;
        } else {
            return getVariantNameAt(moveNumber, variant.getParent().getName());
        }
    }

    public Variant<MoveType, PositionType> getVariantOrThrow(String variantName) {
        Variant variant = getVariant(variantName);
        // Most public methods go through this lookup, so an unknown name surfaces as
        // IllegalArgumentException rather than as a null Variant.
        if (variant == null) {
            throw new IllegalArgumentException("Variant  [" + variantName + "] doesn't exists");
        }
        return variant;
    }

    public Variant[] variantArray() {
        // Returns a separate array in list order; changing the array does not change the tree.
        return variants.toArray(new Variant[0]);
    }

    @Override
    public void removeVariant(String variantName) {
        int index = 0;
        List<Move> removedMoves = null;
        boolean found = false;
        Variant removedVariant = null;
        // Linear search by name so the list index is known for removal; the Variant and its moves
        // are kept for the clean-up steps below.
        while (index < variants.size()) {
            removedVariant = variants.get(index);
            if (removedVariant.getName().equals(variantName)) {
                removedMoves = (List<Move>) removedVariant.getMoves();
                variants.remove(index);
                found = true;
                break;
            }
            index += 1;
        }
        // The map entry is dropped before the found check; an unknown name leaves both collections
        // as they were and then throws.
        variantsByName.remove(variantName);
        if (!found) {
            throw new IllegalArgumentException("variant [" + variantName + "] not found");
        }
        // removeMarker is the call this class uses to take a marker off a move, as in
        // promoteVariantStep. Here it drops references to the removed variant from the remaining
        // lines.
        for (Variant variant : variants) {
            // Every remaining line is scanned, because a marker naming the removed line may sit on
            // any of their moves, not only on the parent's.
            for (Move move : (List<Move>) variant.getMoves()) {
                if (move.hasMarker(variantName)) {
                    move.removeMarker(variantName);
                }
            }
        }
        // Only lines that had a parent cascade: each marker on the removed line's own moves that
        // does not name the parent is removed recursively, so lines branching from it go as well.
        Variant parent = removedVariant.getParent();
        if (parent != null) {
            String name = parent.getName();
            for (Move move : removedMoves) {
                List<JalbeVio.GameRecord.Move.Variant> markers = move.getMarkers();
                // Iterates over a copy because the recursive removeVariant calls strip markers
                // from moves while the loop is still running.
                for (JalbeVio.GameRecord.Move.Variant marker : new ArrayList<>(markers)) {
                    String variantID = marker.name;
                    if (!variantID.equals(name)) {
                        removeVariant(variantID);
                    }
                }
            }
        }
    }

    @Override
    public void reset() {
        // Keeps only the main line's result; all moves and every other line are dropped, while the
        // start position, header fields, score, tags and analysis stay as they were.
        GameResult status = mainVariant().getStatus();
        variants = new ArrayList<>();
        variantsByName = new HashMap<>();
        Variant variant = new Variant(gameType, "main");
        variant.setStatus(status);
        variants.add(variant);
        variantsByName.put(variant.getName(), variant);
    }

    @Override
    public String removeLastMove(String variantName) {
        Variant variant = getVariantOrThrow(variantName);
        String removeMoveIn = variantName;
        // getMove counts from 1 while removeMove below is given getMoveCount() - 1, so the same
        // last move is addressed from both sides.
        Move lastMove = (Move) variant.getMove(variant.getMoveCount());
        List<JalbeVio.GameRecord.Move.Variant> markers = lastMove.getMarkers();
        // The markers are copied before any removal, because removeVariant edits markers on moves
        // and the loop below must still see every line hanging off the last move.
        List<JalbeVio.GameRecord.Move.Variant> markerCopy = new ArrayList<>(markers);
        // A non-main line holding a single move is removed as a whole, and the parent's name is
        // returned so the caller continues editing in the parent.
        if (variant.getMoveCount() == 1 && !variantName.equals("main")) {
            String parentName = variant.getParent().getName();
            removeVariant(variantName);
            return parentName;
        } else {
            variant.removeMove(variant.getMoveCount() - 1);
            // Each line marked on the removed move is removed as well; main with one move instead
            // falls through here and is left empty.
            for (JalbeVio.GameRecord.Move.Variant marker : markerCopy) {
                String varName = marker.name;
                removeVariant(varName);
            }
        }
        return removeMoveIn;
    }

    @Override
    public void appendMove(String variantName, Move move) {
        // Passes no position; appendMoveWithPosition only looks up the line and adds the move.
        appendMoveWithPosition(variantName, move, null);
    }

    @Override
    public void appendMoveWithPosition(String variantName, Move move, GamePosition newPosition) {
        Variant variant = getVariantOrThrow(variantName);
        variant.addMove(move);
    }

    @Override
    public void appendMoves(List moves) {
        Variant variant = mainVariant();
        // Routes through the main line's own name, which after initialize is always "main".
        appendMovesToVariant(variant.getName(), moves);
    }

    @Override
    public void appendMovesToVariant(String name, List moves) {
        Variant variant = getVariantOrThrow(name);
        // Moves are added one by one in list order; a non-Move element fails its cast partway,
        // leaving the moves before it already appended.
        for (Object move : moves) {
            variant.addMove((Move) move);
        }
    }

    @Override
    public String newVariantName() {
        // Returns the smallest positive whole number, as text, not yet used as a name. Example:
        // with lines "main", "1" and "3", the result is "2".
        for (int i = 1; i < Integer.MAX_VALUE; i++) {
            String name = "" + i;
            if (!hasVariant(name)) {
                return name;
            }
        }
        throw new CommonException("Daaaaamn that is a lot of variants");
    }

    @Override
    public String getEvent() {
        return event;
    }

    @Override
    public void setEvent(String event) {
        this.event = event;
    }

    @Override
    public String getRound() {
        return round;
    }

    @Override
    public void setRound(String round) {
        // A round of "?" is ignored and the previous round kept, while null does clear the round.
        if (round == null || !round.equals("?")) {
            this.round = round;
        }
    }

    /**
     * @return "round White Vs. Black"
     */
    @Override
    public String getTitle() {
        String whiteName = getWhite();
        String blackName = getBlack();
        String roundName = getRound();
        // Example: round "3", white "A" and black "B" give "3. A Vs. B"; with no round the prefix
        // is left out.
        roundName = (roundName == null ? "" : roundName + ". ");
        return roundName + whiteName + " Vs. " + blackName;
    }

    @Override
    public String toString() {
        // With no white player the text falls back to "-" when there is no site either, or else to
        // "site - event".
        if (white == null) {
            if (place == null) {
                return "-";
            } else {
                return place + " - " + event;
            }
        }
        String whiteName = getWhite();
        String blackName = getBlack();
        if (whiteName == null) {
            whiteName = "";
        }
        if (blackName == null) {
            blackName = "";
        }
        String roundName = getRound();
        String eventName = getEvent();
        roundName = (roundName == null ? "" : roundName + ". ");
        eventName = (eventName == null ? "" : eventName + "- ");
        // Example: event "Cup", round "2", white "A" and black "B" give "Cup- 2. A Vs. B"; a null
        // black becomes an empty string.
        return eventName + roundName + whiteName + " Vs. " + blackName;
    }

    @Override
    public boolean containsVariant(String name) {
        // Same map lookup as hasVariant, only read directly from variantsByName.
        return variantsByName.containsKey(name);
    }

    @Override
    public boolean hasMoveMarker(String name) {
        // Returns true at the first move on any line that carries a marker with this name.
        for (Variant variant : variants) {
            List<Move> moves = (List<Move>) variant.getMoves();
            for (Move move : moves) {
                if (move.hasMarker(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean hasMoves() {
        return hasMoves("main");
    }

    @Override
    public boolean hasMoves(String name) {
        // Checks for a null or empty list first, so a tree created by the no-argument constructor
        // answers false instead of failing; a named line that does not exist still throws.
        return variants != null && !variants.isEmpty() && getVariantOrThrow(name).getMoveCount() != 0;
    }

    @Override
    public List<String> getVariantNamesAt(String variantName, int plyLevel) {
        UniqueList<String> result = new UniqueList<>();
        // The line that owns the ply comes first in the result; names reached through markers
        // follow in the order collectNamesFrom finds them.
        String priorityName = getVariantNameAt(plyLevel, variantName);
        result.add(priorityName);
        Move startMove = (Move) getMove(variantName, plyLevel);
        collectNamesFrom(startMove, plyLevel, result);
        return result;
    }

    @Override
    public String getMoveAnnotation(String variantName, Move move, int plyLevel) {
        // Returns the first line, in the order of getVariantNamesAt, whose move at plyLevel equals
        // the given move, or null when none does.
        for (String name : getVariantNamesAt(variantName, plyLevel)) {
            Move annotationMove = (Move) getMove(name, plyLevel);
            if (annotationMove.equals(move)) {
                return name;
            }
        }
        return null;
    }

    private void collectNamesFrom(Move start, int plyLevel, UniqueList<String> result) {
        for (JalbeVio.GameRecord.Move.Variant marker : (List<JalbeVio.GameRecord.Move.Variant>) start.getMarkers()) {
            String name = marker.name;
            // Recurses only when add reports the name as new, which stops cycles of markers and
            // repeated visits.
            if (result.add(name)) {
                collectNamesFrom((Move) getMove(name, plyLevel), plyLevel, result);
            }
        }
    }

    @Override
    public boolean isMainMove(String variantName, int ply) {
        // The range check runs only when assertions are enabled; without them an out-of-range ply
        // reaches getMove and throws there.
        assert ply > 0 && ply <= getVariantMoveCount(variantName);
        // Compares references, not equality, so only the very object held as the line's first move
        // counts.
        return getMove(variantName, ply) == getVariantOrThrow(variantName).getMove(1);
    }

    @Override
    public String getComment() {
        // A null comment reads as an empty string, the counterpart of setComment storing empty
        // text as null.
        if (comment == null) {
            return "";
        }
        return comment;
    }

    @Override
    public void setComment(String comment) {
        // Null and empty text are both stored as null, so the two read the same and serialize the
        // same.
        if (comment == null || comment.isEmpty()) {
            this.comment = null;
        } else {
            this.comment = comment;
        }
    }

    @Override
    public boolean isValidGame() {
        // Starts from a fresh PositionMatch; any status other than VALID_GAME left by markValid
        // means some line is invalid.
        PositionMatch problem = new PositionMatch();
        markValid(problem);
        return problem.status == GameValidity.VALID_GAME;
    }

    @Override
    public void markValid(PositionMatch problem) {
        for (Variant variant : variants) {
            // Lines without a parent, such as main, are not checked.
            if (variant.getParent() == null) {
                continue; // always valid
            }
            // A branch with no moves is the first failure reported, and checking stops at it.
            if (variant.getMoveCount() == 0) {
                problem.variant = variant.getName();
                problem.status = GameValidity.VARIANT_HAS_NO_MOVES;
                return;
            }
            // Each branch is replayed on its own copy of root, and the colour of the resulting
            // position takes part in the result check.
            GamePosition gamePosition = root.copy();
            variant.playAll(gamePosition);
            // Compares the status of the line returned by findDivergence with this line's status;
            // the first mismatch found is recorded with the line's name.
            GameValidity result = checkResultConsistency(variant.findDivergence().getStatus(), variant.getStatus(), gamePosition.getColour());
            if (result != GameValidity.VALID_GAME) {
                problem.variant = variant.getName();
                problem.status = result;
                return;
            }
        }
        problem.status = GameValidity.VALID_GAME;
    }

    private GameValidity checkResultConsistency(GameResult originStatus, GameResult variantStatus, Colour colour) {
        // Equal results are always valid; a differing result is rejected only in the listed
        // combinations of results and colour, and anything else passes.
        if (!originStatus.equals(variantStatus)) {
            // Example: origin drawn, this line won by white, and a light colour give
            // VARIANT_CANNOT_HAVE_BETTER_RESULT.
            if ((originStatus.isBlack() || originStatus.isDrawn()) && variantStatus.isWhite() && colour.isLight()) {
                return GameValidity.VARIANT_CANNOT_HAVE_BETTER_RESULT;
            } else if ((originStatus.isWhite() || originStatus.isDrawn()) && variantStatus.isBlack() && colour.isDark()) {
                return GameValidity.VARIANT_CANNOT_HAVE_BETTER_RESULT;
            } else if (variantStatus.isDrawn()) {
                if (originStatus.isWhite() && colour.isDark()) {
                    return GameValidity.VARIANT_CANNOT_HAVE_BETTER_RESULT;
                }
                if (originStatus.isBlack() && colour.isLight()) {
                    return GameValidity.VARIANT_CANNOT_HAVE_BETTER_RESULT;
                }
            }
        }
        return GameValidity.VALID_GAME;
    }

    /**
     * Builds a score from four clamped parts, 0 to 100 in total, and getScore reports it. A non-zero
     * score is kept as is, so a game whose parts all clamp to zero is scored again on every call.
     */
    @Override
    public void computeScore() {
        // A stored non-zero score, including one set through setScore or read from a stream, is
        // never recomputed.
        if (score != 0) {
            return;
        }
        // Events starting with this text get Integer.MIN_VALUE plus the number in the last word, a
        // strongly negative score; a last word that is not a number throws NumberFormatException.
        if (event != null && event.startsWith("Beginner Delight")) {
            String[] words = event.split(" ");
            score = Integer.MIN_VALUE + Integer.parseInt(words[words.length - 1]);
            return;
        }
        int moveNumber = getStartPosition().getMoveNumber();
        int mainLength = getVariantMoveCount("main");
        // Counts main-line moves before the first one for which isPlainTarget is true.
        int mainLeadIn = countLeadingStartMoves();
        int variants = this.variants.size();
        // Example: 20 main-line moves give 6, a lead-in of 5 gives 4, move number 10 gives 15 and
        // 3 lines give 6, so the score is 31.
        score += MathFunctions.clamp((mainLength - 2) / 3, 0, 15); // makes it between 0-15
        score += MathFunctions.clamp(mainLeadIn - 1, 0, 25);
        score += MathFunctions.clamp((int) ((moveNumber - 4) * 2.5), 0, 40); // heavy weight max 40 for position move number
        // The four caps, 15, 25, 40 and 20, add up to the 100 maximum; the local named variants
        // hides the field of that name here.
        score += MathFunctions.clamp((variants - 1) * 3, 0, 20);
    }

    @Override
    public List<MoveType> getMovesUpTo(String variantName, int plys) {
        return getVariantOrThrow(variantName).getMovesUpTo(plys);
    }

    @Override
    public List<MoveType> getAllMoves(String variantName) {
        return getVariantOrThrow(variantName).getAllMoves();
    }

    private int countLeadingStartMoves() {
        Variant main = getVariantOrThrow("main");
        List moves = main.getMoves();
        int count = 0;
        for (Object move : moves) {
            // If no move is a plain target, the whole main line counts.
            if (((Move) move).isPlainTarget()) {
                break;
            }
            count += 1;
        }
        return count;
    }

    // When the parent's first move is marked with this variant, re-attaches the variant to the grandparent
    private void promoteVariantStep(String variantName) {
        Variant child = getVariantOrThrow(variantName);
        Variant parent = child.getParent();
        // Acts only when the parent is not main, has moves, and its first move carries a flag for
        // this line; otherwise nothing changes and promoteVariant goes on with the current parent.
        if (!parent.isMain() && parent.getMoveCount() > 0 && parent.getMove(1).hasNamedFlag(variantName)) {
            Variant grandParent = parent.getParent();
            Move childRef = (Move) child.getVariantMoves().getFirst();
            Move parentRef = (Move) parent.getVariantMoves().getFirst();
            // The marker moves from the child's reference move to the parent's, and the child is
            // re-parented to the grandparent, with its first move's parent marker replaced by one
            // naming the grandparent.
            childRef.removeMarker(variantName); // unmark
            parentRef.addMarker(new JalbeVio.GameRecord.Move.Variant(variantName, false));
            child.setParent(grandParent);
            ((Move) child.getMove(1)).removeMarker(parent.getName());
            Move move1 = (Move) child.getMove(1);
            String grandParentName = grandParent.getName();
            move1.addMarker(new JalbeVio.GameRecord.Move.Variant(grandParentName, false));
        }
    }

    @Override
    public void promoteVariant(String variantName) {
        // Must run first, because it can change which line is the child's parent and therefore
        // what the following steps read.
        promoteVariantStep(variantName); // can change the mapping of markers
        Variant child = getVariantOrThrow(variantName);
        Variant grandParent = child.getParent();
        List<MoveType> childMoves = child.getVariantMoves();
        Move childRef = (Move) childMoves.getFirst();
        Move grandParentRef = (Move) child.getMove(1);
        String grandParentName = grandParent.getName();
        // Lines branching from the child's moves are re-pointed to the parent line's name, and
        // lines branching from the child's reference moves are re-pointed to the child, so each
        // sub-line follows the moves it hangs from once they are swapped.
        ArrayList<Variant<MoveType, PositionType>> ctmp = collectVariantsFor(child.getMoves(), grandParentName);
        relinkVariants(ctmp, variantName, grandParentName);
        ArrayList<Variant<MoveType, PositionType>> gtmp = collectVariantsFor(childMoves, variantName);
        relinkVariants(gtmp, grandParentName, variantName);
        childRef.removeMarker(variantName);
        childRef.addMarker(new JalbeVio.GameRecord.Move.Variant(grandParentName, true));
        grandParentRef.removeMarker(grandParentName);
        grandParentRef.addMarker(new JalbeVio.GameRecord.Move.Variant(variantName, false)); // simple mark
        // The parent's moves from the branch point on are replaced by the child's moves, and the
        // child keeps childMoves, so the two lines exchange their continuations.
        grandParent.removeMovesFrom(grandParentName);
        grandParent.addMoves(child.getMoves());
        child.setMoves(childMoves);
        // The results are swapped together with the moves, so each result stays with the line of
        // moves it was recorded for.
        GameResult oldResult = child.getStatus();
        child.setStatus(grandParent.getStatus());
        grandParent.setStatus(oldResult);
        // The list and the map are rebuilt in getVariantNameList order, because the marker changes
        // above alter that order.
        ArrayList<Variant<MoveType, PositionType>> orderedVariants = new ArrayList<>();
        for (String name : getVariantNameList()) {
            orderedVariants.add(getVariantOrThrow(name));
        }
        variants = orderedVariants;
        variantsByName = new HashMap<>();
        for (Variant variant : variants) {
            variantsByName.put(variant.getName(), variant);
        }
    }

    private ArrayList<Variant<MoveType, PositionType>> collectVariantsFor(List<MoveType> moves, String skipName) {
        // Collects distinct marker names from the moves, skipping skipName; HashSet order is
        // unspecified, so the returned lines come in no fixed order.
        HashSet<String> uniqueKeys = new HashSet<>();
        for (MoveType move : moves) {
            List<JalbeVio.GameRecord.Move.Variant> markers = (List<JalbeVio.GameRecord.Move.Variant>) move.getMarkers();
            for (JalbeVio.GameRecord.Move.Variant marker : markers) {
                if (!marker.name.equals(skipName)) {
                    uniqueKeys.add(marker.name);
                }
            }
        }
        ArrayList<Variant<MoveType, PositionType>> stmp = new ArrayList<>();
        for (String key : uniqueKeys) {
            // A marker naming a line that no longer exists throws IllegalArgumentException here.
            stmp.add(getVariantOrThrow(key));
        }
        return stmp;
    }

    private void relinkVariants(ArrayList<Variant<MoveType, PositionType>> ctmp, String oldVariantName, String newVariantName) {
        for (Variant<MoveType, PositionType> variant : ctmp) {
            Move move = variant.getMove(1);
            // The value returned by removeMarker is passed as the new marker's flag, so the old
            // marker's flag carries over to the renamed one.
            boolean sub = move.removeMarker(oldVariantName);
            move.addMarker(new JalbeVio.GameRecord.Move.Variant(newVariantName, sub));
            // newVariantName must already be in the map, since the parent is looked up by that
            // name.
            variant.setParent(getVariantOrThrow(newVariantName));
        }
    }

    @Override
    public void renameVariant(String name, String newName) {
        // An existing target name throws before anything changes, so renameVariant never merges
        // two lines; renumberVariants renames through temporary names because of this.
        if (hasVariant(newName)) {
            throw new IllegalArgumentException();
        }
        Variant variant = getVariantOrThrow(name);
        Variant parent = variant.getParent();
        if (parent != null) {
            // The line's first reference move, if any, has its marker replaced with the new name,
            // keeping the flag.
            List<MoveType> moves = variant.getVariantMoves();
            if (!moves.isEmpty()) {
                Move move = (Move) moves.getFirst();
                boolean sub = move.removeMarker(name);
                move.addMarker(new JalbeVio.GameRecord.Move.Variant(newName, sub));
            }
        }
        // The key is moved in the map; the list holds the same object, so it needs no change.
        variantsByName.remove(name);
        variant.setName(newName);
        variantsByName.put(newName, variant);
        if (parent != null) {
            String parentName = parent.getName();
            // Child lines found on this line's moves, except the parent's marker, get their
            // first-move marker and parent reset to the new name.
            ArrayList<Variant<MoveType, PositionType>> ctmp = collectVariantsFor(variant.getMoves(), parentName);
            relinkVariants(ctmp, name, newName);
        }
    }

    @Override
    public List<MoveType> getMainLine() {
        return getMoves("main");
    }

    @Override
    public List<MoveType> getMoves(String variantName) {
        return getVariantOrThrow(variantName).getMoves();
    }

    @Override
    public void setMoves(List moves) {
        Variant variant = mainVariant();
        // Replaces only the main line's moves; other lines and their markers are not adjusted.
        variant.setMoves(moves);
    }

    @Override
    public GameResult getResult() {
        Variant variant = mainVariant();
        return variant.getStatus();
    }

    @Override
    public GameResult getResult(String name) {
        Variant variant = getVariantOrThrow(name);
        return variant.getStatus();
    }

    @Override
    public void setResult(GameResult result) {
        Variant variant = mainVariant();
        variant.setStatus(result);
    }

    @Override
    public void setResult(String name, GameResult status) {
        Variant variant = getVariantOrThrow(name);
        variant.setStatus(status);
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void setPlayers(String white, String black) {
        setWhite(white);
        setBlack(black);
    }

    @Override
    public String getWhite() {
        return white;
    }

    @Override
    public void setWhite(String white) {
        this.white = white;
    }

    @Override
    public String getBlack() {
        return black;
    }

    @Override
    public void setBlack(String black) {
        this.black = black;
    }

    @Override
    public String getSite() {
        return place;
    }

    @Override
    public void setSite(String place) {
        this.place = place;
    }

    @Override
    public String getAnnotator() {
        return annotator;
    }

    @Override
    public void setAnnotator(String annotator) {
        this.annotator = annotator;
    }

    @Override
    public LocalDate getDate() {
        // A missing date gives null, and so does text that PgnFieldParser cannot parse, since
        // LoadException is caught.
        if (date == null) {
            return null;
        }
        try {
            return PgnFieldParser.parseDate(this.date, "");
        } catch (LoadException ex) {
            return null;
        }
    }

    @Override
    public String getDateString() {
        return this.date;
    }

    @Override
    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int getScore() {
        return score;
    }

    @Override
    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public int getVariantCount() {
        return variants.size();
    }

    @Override
    public int getVariantIndex(String variantName) {
        // Returns the list position of the first line with that name, or -1 when there is none.
        int count = 0;
        for (Variant variant : variants) {
            if (variant.getName().equals(variantName)) {
                return count;
            }
            count += 1;
        }
        return -1;
    }

    /**
     * With no terms and no position, everything matches. Without a position only text matters.
     * With one, a variant must also reach it: as a subset when subsetMatch is set, otherwise by
     * equality with the position or its previous position. Returns as soon as both conditions
     * hold.
     */
    @Override
    public boolean matchesSearch(String terms, Pattern search, GamePosition position, boolean subsetMatch) {
        // With no terms and no position, every tree matches.
        if ((terms == null || terms.isEmpty()) && (position == null)) {
            return true;
        }
        boolean match = false;
        if (Logger2.matchesText(comment, terms, search)) {
            match = true;
        }
        boolean positionFound = position == null;
        // The previous position is also accepted in the equality test, so a line that reaches the
        // position one step earlier also counts.
        GamePosition previousPosition = (position == null ? null : position.getPrevious());
        for (Variant variant : variants) {
            // Each variant is scanned from the position where it branches off, and each position
            // is tested before the move is applied.
            GamePosition variantPosition = getRootPosition(variant.getName());
            for (Move move : (List<Move>) variant.getMoves()) {
                if (Logger2.matchesText(move.getComment(), terms, search)) {
                    match = true;
                }
                if (position == null) {
                    continue;
                }
                // Checked before the position test, so a text match in an earlier line can end the
                // search at once.
                if (match && positionFound) {
                    return true; // There is nothing more to search for
                }
                if (subsetMatch) {
                    if (variantPosition.isSubsetOf(position)) {
                        positionFound = true;
                    }
                } else {
                    // Exact mode needs equality with the position itself or with its previous
                    // position.
                    if (variantPosition.equals(position) || variantPosition.equals(previousPosition)) {
                        positionFound = true;
                    }
                }
                if (match && positionFound) {
                    return true;
                }
                // The move is applied only after the tests, so the position reached after a line's
                // last move is never compared.
                variantPosition.apply(move);
            }
        }
        return match && positionFound;
    }

    /**
     * Applies the variant's moves to variantPosition, which is modified. Stops once
     * gameType.isAtLeast rejects the move number reached relative to the search position's
     * move number. Only the main variant also tests the starting position.
     */
    public boolean reachesInVariant(GamePosition position, GamePosition variantPosition, Variant<MoveType, PositionType> variant) {
        int startMoveNumber = position.getMoveNumber();
        // Only main tests the position before any move is applied; other lines start comparing
        // only after their first move.
        if (variant.isMain() && variantPosition.equals(position)) {
            return true;
        }
        for (MoveType move : (List<MoveType>) variant.getMoves()) {
            variantPosition.apply(move);
            int moveNumber = variantPosition.getMoveNumber();
            // Past the search position's move number the position cannot come any more.
            if (!gameType.isAtLeast(startMoveNumber, moveNumber)) {
                break;
            }
            if (variantPosition.equals(position)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean reachesPosition(GamePosition position, GamePosition variantPosition) {
        Variant variant = mainVariant();
        // Resets the caller's position to root first, because reachesInVariant applies moves to it
        // in place.
        variantPosition.setFrom(root);
        if (reachesInVariant(position, variantPosition, variant)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean containsPosition(GamePosition searchPosition) {
        for (Variant variant : variants) {
            // Each line is given its own copy, since reachesInVariant changes the position it is
            // passed.
            if (reachesInVariant(searchPosition, getRootPosition(variant.getName()).copy(), variant)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void createVariant(String name, int moveNumber, String parentName, Move firstMove, GameResult status) {
        GameType gameType = this.gameType;
        // An unknown parent throws before the new line is built or any marker is added.
        Variant parent = getVariantOrThrow(parentName);
        Variant variant = new Variant<>(gameType, parent, name, moveNumber);
        // The first move gets a marker naming the parent with flag true, unless it already has
        // that flag.
        if (!firstMove.hasNamedFlag(parentName)) {
            firstMove.addMarker(new JalbeVio.GameRecord.Move.Variant(parentName, true));
        }
        // The parent's move at moveNumber gets a marker with flag false naming the new line;
        // getMove range checks apply to non-main parents.
        if (!getMove(parentName, moveNumber).hasNamedFlag(name)) {
            getMove(parentName, moveNumber).addMarker(new JalbeVio.GameRecord.Move.Variant(name, false));
        }
        variant.setStatus(status);
        // addVariant must come before appendMove, which looks the line up by name; a duplicate
        // name throws here, after the markers above were already added.
        addVariant(variant);
        appendMove(name, firstMove);
    }

    @Override
    public void sortVariants() {
        // Rebuilds only the list, in getVariantNameList order; the map still holds the same
        // objects.
        ArrayList<String> names = getVariantNameList();
        ArrayList<Variant<MoveType, PositionType>> sorted = new ArrayList<>();
        for (String name : names) {
            sorted.add(getVariantOrThrow(name));
        }
        variants = sorted;
    }

    @Override
    public boolean isAllowed(GamePosition position, boolean includeLastPosition) {
        return containsPositionInVariant(position, includeLastPosition, mainVariant().getName());
    }

    @Override
    public boolean containsPositionInVariant(GamePosition position, boolean includeLastPosition, String name) {
        // Positions after 0 to lastMove moves are each rebuilt from the start position by
        // getPositionAfter.
        int lastMove = getVariantMoveCount(name);
        if (!includeLastPosition) {
            // Example: a 3-move line with includeLastPosition false checks the positions after 0,
            // 1 and 2 moves.
            lastMove -= 1;
        }
        for (int i = 0; i <= lastMove; i++) {
            GamePosition verifyPosition = getPositionAfter(name, i);
            if (position.equals(verifyPosition)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void collectPositions(ObjectOpenHashSet resultSetToClear, boolean includeLastPosition, String variantName) {
        // Clears the caller's set first, so it ends up holding only this line's positions.
        resultSetToClear.clear();
        int lastMove = getVariantMoveCount(variantName);
        if (!includeLastPosition) {
            lastMove -= 1;
        }
        for (int i = 0; i <= lastMove; i++) {
            GamePosition verifyPosition = getPositionAfter(variantName, i);
            resultSetToClear.add(verifyPosition);
        }
    }

    @Override
    public boolean isMoveAllowed(Move moveRef) {
        // Checks the main line only, by equals.
        for (Move move : mainVariant().getMoves()) {
            if (move.equals(moveRef)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public BookEntry2 getBookEntry() {
        return getBookEntryAt(-1);
    }

    @Override
    public BookEntry2 getBookEntryAt(int moveNr) {
        // The date becomes epoch days, and 0 when it is missing or cannot be parsed.
        long nrDate = getDate() == null ? 0 : getDate().toEpochDay();
        String e1 = getEvent();
        String w1 = getWhite();
        String b1 = getBlack();
        byte nrResult = (byte) getResult().getValue();
        // The result value is narrowed to a byte; black's rating is passed before white's.
        return new BookEntry2(moveNr, e1, w1, b1, nrDate, nrResult, blackRating, whiteRating);
    }

    @Override
    public BookEntry2[] filterEntries(BookEntry2[] entries) {
        ArrayList<BookEntry2> result = new ArrayList<>();
        for (BookEntry2 entry : entries) {
            if (matchesEntry(entry)) {
                result.add(entry);
            }
        }
        return result.toArray(new BookEntry2[0]);
    }

    @Override
    public boolean matchesEntry(BookEntry2 entry) {
        // The tree's own white, black, event and result are each passed to FilterMatcher.accepts
        // with the entry's value; the first rejection returns false.
        if (!FilterMatcher.accepts(white, entry.getWhite())) {
            return false;
        }
        if (!FilterMatcher.accepts(black, entry.getBlack())) {
            return false;
        }
        if (!FilterMatcher.accepts(event, entry.getEvent())) {
            return false;
        }
        return FilterMatcher.accepts(getResult(), entry.getResult());
    }

    @Override
    public BookMoveInfo[] filterBookLines(BookMoveInfo[] entries) {
        ArrayList<BookMoveInfo> filtered = new ArrayList<>();
        for (BookMoveInfo info : entries) {
            if (matchesBookLine(info)) {
                filtered.add(info);
            }
        }
        return filtered.toArray(new BookMoveInfo[0]);
    }

    @Override
    public boolean matchesBookLine(BookMoveInfo info) {
        // The tree's site is matched against the info's source, then its event against the event
        // name.
        if (!FilterMatcher.accepts(place, info.getSource())) {
            return false;
        }
        return FilterMatcher.accepts(event, info.getEventName());
    }

    @Override
    public SearchLimits getDefault() {
        // Returns a new independent copy of this tree on each call.
        return copy();
    }

    public GameType getGameType() {
        return gameType;
    }

    @Override
    public void setWhiteElo(short elo) {
        whiteRating = elo;
    }

    @Override
    public short getWhiteElo() {
        return whiteRating;
    }

    @Override
    public short getBlackElo() {
        return blackRating;
    }

    @Override
    public void setBlackElo(short rating) {
        blackRating = rating;
    }

    @Override
    public PositionType getCurrentPosition() {
        // The position after the whole main line, replayed from the start.
        return getPositionAt(getMaxDepth());
    }

    @Override
    public List<PositionType> getVariantPositions(String variantName) {
        ArrayList<PositionType> result = new ArrayList<>();
        // The list begins with a copy of the start position; each applied move then adds a copy,
        // so later moves do not change earlier entries.
        GamePosition position = getStartPosition().copy();
        result.add((PositionType) position.copy());
        Variant variant = getVariantOrThrow(variantName);
        for (MoveType move : (List<MoveType>) variant.getAllMoves()) {
            position.apply(move);
            result.add((PositionType) position.copy());
        }
        for (MoveType move : (List<MoveType>) variant.getMoves()) {
            position.apply(move);
            result.add((PositionType) position.copy());
        }
        return result;
    }

    @Override
    public void setAnalysis(AnalysisCache evaluations) {
        this.evaluations = evaluations;
    }

    @Override
    public AnalysisCache getAnalysis() {
        return evaluations;
    }

    @Override
    public AnalysisCache getOrCreateAnalysis() {
        // Created lazily for this game type and kept, so later calls return the same cache.
        if (evaluations == null) {
            evaluations = new AnalysisCache(gameType);
        }
        return evaluations;
    }

    @Override
    public boolean hasAnalysis(GamePosition position) {
        // False when there is no cache at all, or when the cache has no entry for this position.
        return evaluations != null && evaluations.get(position) != null;
    }

    @Override
    public boolean hasAnalysis() {
        return evaluations != null;
    }

    @Override
    public void clearAnalysis() {
        evaluations = null;
    }

    @Override
    public void addTag(String name, String value) {
        // Tags are appended even when the name is already present; getTag returns the first match.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        tags.add(new Tag(name, value));
    }

    @Override
    public void setTags(List tags) {
        this.tags = tags;
    }

    @Override
    public String getTag(String name) {
        if (tags == null) {
            return null;
        }
        for (Tag tag : tags) {
            if (tag.getName().equals(name)) {
                return tag.getValue();
            }
        }
        return null;
    }

    @Override
    public List<Tag> getTags() {
        return tags;
    }

    private boolean hasSpecialMove() {
        Variant variant = mainVariant();
        for (MoveType move : (List<MoveType>) variant.getMoves()) {
            // Any main-line move with visible content keeps the tree from being stored in a
            // stripped form.
            if (move.hasVisibleContent()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public GameTree asTree() {
        return this;
    }

    @Override
    public GameRecordBase<MoveType, PositionType, ?> toSimplestRepresentation() {
        // Only a tree with a single line and no move with visible content is converted; otherwise
        // this same object is returned.
        if (getVariantCount() == 1 && !hasSpecialMove()) {
            // The game properties decide between ShortMoveList and ByteMoveList; game info and the
            // main-line moves are copied into it.
            StrippedGame strippedGame = gameType.getProperties().usesShortMoves() ? new ShortMoveList(gameType) : new ByteMoveList(gameType);
            strippedGame.copyInfoFrom((GameInfo) this);
            strippedGame.appendMoves(mainVariant().getMoves());
            return strippedGame;
        } else {
            return this;
        }
    }

    @Override
    public void clearVariants() {
        // Iterates over a fresh list of names, so removing lines inside the loop does not disturb
        // the iteration.
        for (String name : getVariantNames()) {
            if (!name.equals("main")) {
                // A cascading removal from an earlier iteration may already have removed this
                // name, and removeVariant would throw for it.
                if (containsVariant(name)) {
                    removeVariant(name);
                }
            }
        }
    }

    @Override
    public String getParent(String variantName) {
        // Null and "main" both give an empty string; a line without a parent gives null.
        if (variantName == null || variantName.equals("main")) {
            return "";
        } else {
            Variant variant = getVariantOrThrow(variantName);
            Variant parent = variant.getParent();
            return (parent == null ? null : parent.getName());
        }
    }

    /**
     * Adds the line, then its parent and so on up to main; PathList reverses the order.
     */
    @Override
    public void fillVariantPath(String variantName, ArrayList<String> path) {
        Variant variant = getVariantOrThrow(variantName);
        while (variant != null) {
            path.add(variant.getName());
            variant = variant.getParent();
        }
    }

    @Override
    public int getStartNumber(String referenceName) {
        // Main and null start at 0; any other name must exist, or it throws.
        if (referenceName == null || referenceName.equals("main")) {
            return 0;
        } else {
            return getVariantOrThrow(referenceName).getNumber();
        }
    }

    @Override
    public GameRecordBase copyAsBase() {
        return copy();
    }

    public GameTree<MoveType, PositionType, MoveFormatType> copy() {
        // The constructor makes a fresh main line that the cloned list then replaces; the root is
        // copied so the two trees do not share the start position.
        GameTree<MoveType, PositionType, MoveFormatType> clone = new GameTree<>(gameType, event);
        clone.root = (PositionType) root.copy();
        clone.comment = comment;
        clone.white = white;
        clone.black = black;
        clone.place = place;
        clone.annotator = annotator;
        clone.date = date;
        clone.source = source;
        clone.round = round;
        clone.score = score;
        clone.blackRating = blackRating;
        clone.whiteRating = whiteRating;
        // New Variant objects are created by name, then Variant.linkVariants is given the new and
        // the existing lists.
        ArrayList<Variant<MoveType, PositionType>> cloned = new ArrayList<>();
        for (Variant<MoveType, PositionType> variant : variants) {
            cloned.add(new Variant(gameType, variant.getName()));
        }
        Variant.linkVariants(cloned, variants);
        clone.variants = cloned;
        // The map is rebuilt over the cloned Variant objects so that lookups in the copy never
        // return the original tree's lines.
        clone.variantsByName = new HashMap<>();
        for (Variant<MoveType, PositionType> variant : clone.variants) {
            clone.variantsByName.put(variant.getName(), variant);
        }
        if (evaluations != null) {
            clone.evaluations = evaluations.copy();
        }
        if (tags != null) {
            // A new list is made, but the Tag objects inside are shared with the original.
            clone.tags = new ArrayList<>(tags);
        }
        return clone;
    }

    @Override
    public GameInfo copyGame() {
        return copy();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        GameTree<?, ?, ?> game = (GameTree<?, ?, ?>) object;
        // Lines are compared pairwise in list order, so the same lines in another order make the
        // trees unequal.
        if (variants.size() != game.variants.size()) {
            return false;
        }
        for (int i = 0; i < game.getVariantCount(); i++) {
            if (!variants.get(i).equals(game.variants.get(i))) {
                return false;
            }
        }
        return score == game.score &&
                Objects.equals(root, game.root) &&
                Objects.equals(date, game.date) &&
                Objects.equals(comment, game.comment) &&
                Objects.equals(event, game.event) &&
                Objects.equals(round, game.round) &&
                Objects.equals(white, game.white) &&
                Objects.equals(black, game.black) &&
                Objects.equals(place, game.place) &&
                Objects.equals(annotator, game.annotator) &&
                Objects.equals(source, game.source) &&
                Objects.equals(gameType, game.gameType) &&
                Objects.equals(whiteRating, game.whiteRating) &&
                Objects.equals(blackRating, game.blackRating) &&
                Objects.equals(evaluations, game.evaluations) &&
                Objects.equals(tags, game.tags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(root, variants, variantsByName, date, score, comment, event, round, white, black, place, annotator, source, gameType, whiteRating, blackRating, tags);
    }

    @Override
    public boolean isSameGame(GameRecordBase record) {
        GamePosition first = getStartPosition();
        // The start positions must be equal first, and any record that is not a GameTree is not
        // the same game.
        if (!record.getStartPosition().equals(first)) {
            return false;
        }
        if (record instanceof GameTree) {
            GameTree tree = (GameTree) record;
            if (tree.variants.size() != variants.size()) {
                return false;
            }
            boolean variantExists;
            // Line order does not matter here: each line only needs some line in the other tree
            // with the same moves, and names are not compared.
            for (Variant variant : variants) {
                variantExists = false;
                for (Variant candidate : (List<Variant>) tree.variants) {
                    if (variant.hasSameMoves(candidate)) {
                        variantExists = true;
                        break;
                    }
                }
                if (!variantExists) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public ArrayList<String> getVariantNameList() {
        UniqueList<String> ctmp = new UniqueList<>();
        // Breadth-first from main: the loop reads ctmp while appending to it, so every newly
        // collected name is itself visited later.
        ctmp.add("main");
        for (int i = 0; i < ctmp.size(); i++) {
            String name = ctmp.get(i);
            Variant variant = getVariantOrThrow(name);
            for (Move move : (List<Move>) variant.getMoves()) {
                List<JalbeVio.GameRecord.Move.Variant> markers = move.getMarkers();
                for (JalbeVio.GameRecord.Move.Variant value : markers) {
                    JalbeVio.GameRecord.Move.Variant child = value;
                    ctmp.add(child.name);
                }
            }
        }
        return ctmp;
    }

    @Override
    public void renumberVariants() {
        // Two passes are needed because renameVariant throws on an existing name. Example: lines
        // "3" and "1", in that order, first become "NotNumber 1" and "NotNumber 2", then "1" and
        // "2".
        ArrayList<String> names = getVariantNameList();// iterate in sequence later
        int num = 1;
        HashSet<String> skip = new HashSet<>();
        for (String name : names) {
            if (!Logger2.isNumber(name)) {
                skip.add(name);
            } else {
                // Skips any temporary name that is already in use.
                while (hasVariant("NotNumber " + num)) {
                    num += 1;
                }
                renameVariant(name, "NotNumber " + num);
                num += 1;
            }
        }
        List<String> newNames = getVariantNameList();
        int count = 1;
        // Every name not in skip, which after the first pass means each temporary name, is
        // numbered from 1 in breadth-first order.
        for (String name : newNames) {
            if (skip.contains(name)) {
                continue;
            }
            renameVariant(name, "" + count);
            count += 1;
        }
        newNames = getVariantNameList();
        // The list is rebuilt in the new order; the map entries were already kept up to date by
        // renameVariant.
        ArrayList<Variant<MoveType, PositionType>> newVariants = new ArrayList<>();
        for (String name : newNames) {
            newVariants.add(getVariantOrThrow(name));
        }
        variants = newVariants;
        assert hasValidNumbering();
    }

    @Override
    public boolean hasValidNumbering() {
        // Main must come before any numbered line, and the numbered lines must read 1, 2, 3 and so
        // on in list order; names that are not numbers are ignored.
        int varNr = 0;
        for (Variant variant : variantArray()) {
            if (!variant.isMain()) {
                try {
                    int value = Integer.parseInt(variant.getName());
                    // Example: the list main, 1, 2 passes, while main, 2 fails because 2 is not
                    // the expected 1.
                    if (value == varNr) {
                        varNr += 1;
                        continue;
                    } else {
                        return false;
                    }
                } catch (NumberFormatException ex) {
                    // ignore
                }
            } else if (varNr != 0) {
                // Main is reached after a numbered line has already advanced varNr.
                return false;
            } else {
                varNr += 1;
            }
        }
        return true;
    }

    @Override
    public void removeUnnamedVariants() {
        // Removes every line except main, over a snapshot of names, skipping names that an earlier
        // cascade already removed.
        for (String name : getVariantNames()) {
            if (!Objects.equals(name, "main")) {
                if (variantsByName.containsKey(name)) {
                    removeVariant(name);
                }
            }
        }
        // The main line's moves are reset and the comment cleared as well, so only the start
        // position, header fields, tags and analysis remain.
        mainVariant().resetMoves();
        setComment(null);
    }

    @Override
    public void recalculateVariantMoves() {
        for (Variant<MoveType, PositionType> variant : variants) {
            // Only calls clearComments on each line.
            variant.clearComments();
        }
    }

    @Override
    public List<String> getVariantNames() {
        ArrayList<String> result = new ArrayList<>();
        for (Variant<MoveType, PositionType> variant : variants) {
            result.add(variant.getName());
        }
        return result;
    }

    /**
     * Reads the full tree format written by write; the field order must stay identical on
     * both sides.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void read(ByteBuf inStream) {
        // The game type is read first, because it supplies the factory used to create the root
        // position below.
        gameType = GameType.fromId(inStream.readByte());
        date = BoolSerializer.readString(inStream);
        score = BoolSerializer.readInt(inStream);
        root = (PositionType) gameType.getFactory().createPosition();
        root.readFrom(inStream);
        // Variants are read as their own objects; the loop after the map is built replaces each
        // parent with the Variant of the same name in this tree.
        variants = (List<Variant<MoveType, PositionType>>) (List) BoolSerializer.readList(inStream, Variant.class);
        variantsByName = new HashMap<>();
        for (Variant<MoveType, PositionType> variant : variants) {
            variantsByName.put(variant.getName(), variant);
        }
        for (Variant<MoveType, PositionType> variant : variants) {
            if (variant.getParent() != null) {
                variant.setParent(getVariantOrThrow(variant.getParent().getName()));
            }
        }
        comment = BoolSerializer.readString(inStream);
        event = BoolSerializer.readString(inStream);
        round = BoolSerializer.readString(inStream);
        white = BoolSerializer.readString(inStream);
        black = BoolSerializer.readString(inStream);
        place = BoolSerializer.readString(inStream);
        annotator = BoolSerializer.readString(inStream);
        source = BoolSerializer.readString(inStream);
        // Tags and analysis are not part of this format, so they keep whatever values this object
        // already had.
        blackRating = inStream.readShort();
        whiteRating = inStream.readShort();
    }

    @Override
    public void write(ByteBuf outStream) {
        // The game type id goes first, since read needs it before the position can be created.
        outStream.writeByte(gameType.getId());
        BoolSerializer.writeString(date, outStream);
        BoolSerializer.writeInt(score, outStream);
        root.writeTo(outStream);
        // The whole list of lines is written; read rebuilds the name map from it.
        BoolSerializer.writeList(variants, outStream);
        BoolSerializer.writeString(comment, outStream);
        BoolSerializer.writeString(event, outStream);
        BoolSerializer.writeString(round, outStream);
        BoolSerializer.writeString(white, outStream);
        BoolSerializer.writeString(black, outStream);
        BoolSerializer.writeString(place, outStream);
        BoolSerializer.writeString(annotator, outStream);
        BoolSerializer.writeString(source, outStream);
        outStream.writeShort(blackRating);
        outStream.writeShort(whiteRating);
    }

    @Override
    public void writeCompact(ByteBuf outStream) {
        // Only the main line's status, header strings, ratings, root and moves are written; the
        // site, annotator, score, tags, analysis and every other line are left out.
        GameResult gameResult = mainVariant().getStatus();
        // A missing result is written as Byte.MAX_VALUE, which readCompact maps back to null.
        if (gameResult == null) {
            outStream.writeByte(Byte.MAX_VALUE);
        } else {
            outStream.writeByte((byte) gameResult.getValue());
        }
        BoolSerializer.writeString(date, outStream);
        BoolSerializer.writeString(comment, outStream);
        BoolSerializer.writeString(event, outStream);
        BoolSerializer.writeString(round, outStream);
        BoolSerializer.writeString(white, outStream);
        BoolSerializer.writeString(black, outStream);
        BoolSerializer.writeString(source, outStream);
        outStream.writeShort(blackRating);
        outStream.writeShort(whiteRating);
        // One flag byte: 0 when root is the standard start position, which readCompact rebuilds
        // from the factory, or 1 followed by the position.
        if (root.isStart()) {
            outStream.writeByte(0);
        } else {
            outStream.writeByte(1);
            root.writeTo(outStream);
        }
        // The same generator type must be used by readCompact, because each move is stored as its
        // index in the generated list for its position.
        final MoveGenerator moves = gameType.getFactory().getMoveGenerator();
        List<MoveType> mainLine = mainVariant().getMoves();
        GamePosition scanPosition = root.copy();
        // The count is written as a short, and readCompact reads it back as a short.
        outStream.writeShort(mainLine.size());
        for (Move move : mainLine) {
            moves.start(scanPosition);
            // each move is stored as its index in the generated move list, terminal moves as -2
            int moveIndex = move.isTerminal() ? -2 : moves.indexOf(move);
            // -1 means the generator does not produce this move, and indices above 127 do not fit
            // the signed byte that readCompact reads. In either case the game cannot be written in
            // this format.
            if (moveIndex == -1 || moveIndex > Byte.MAX_VALUE) {
                throw new RuntimeException("Unable to store move number " + moveIndex + " position " + scanPosition);
            }
            outStream.writeByte(moveIndex);
            // The scan position has to follow the line, so that each index is taken from the
            // position where the move is played.
            scanPosition.apply(move);
        }
    }

    /**
     * Reads the compact main-line format that writeCompact writes, so fields must be read in exactly
     * the order writeCompact writes them. Only the main variant's moves and status are replaced here.
     * Place and annotator are not part of this format.
     */
    @Override
    public void readCompact(ByteBuf inStream) {
        byte value = inStream.readByte();
        GameResult status = null;
        // Byte.MAX_VALUE is the value writeCompact uses for a main line with no result.
        if (value != Byte.MAX_VALUE) {
            status = GameResult.fromValue(value);
        }
        // Assumes gameType is already set, since this format holds no game type; only the main
        // line is cleared and refilled, and other lines stay in the list.
        Variant main = mainVariant();
        main.getMoves().clear();
        main.setStatus(status);
        date = BoolSerializer.readString(inStream);
        comment = BoolSerializer.readString(inStream);
        event = BoolSerializer.readString(inStream);
        round = BoolSerializer.readString(inStream);
        white = BoolSerializer.readString(inStream);
        black = BoolSerializer.readString(inStream);
        source = BoolSerializer.readString(inStream);
        blackRating = inStream.readShort();
        whiteRating = inStream.readShort();
        // 0 means the standard start position from the factory; otherwise a full position follows
        // in the stream.
        if (inStream.readByte() == 0) {
            root = (PositionType) gameType.getFactory().createStartPosition();
        } else {
            root = (PositionType) gameType.getFactory().createPosition();
            root.readFrom(inStream);
        }
        final MoveGenerator moves = gameType.getFactory().getMoveGenerator();
        List<MoveType> mainLine = main.getMoves();
        GamePosition scanPosition = root.copy();
        // The count must match what writeCompact wrote, or every field read after it is
        // misaligned.
        int moveCount = inStream.readShort();
        for (int moveNr = 0; moveNr < moveCount; moveNr++) {
            byte index = inStream.readByte();
            Move move;
            if (index != -2) { // special move id
                moves.start(scanPosition);
                // The generator is advanced index + 1 times, keeping the last move returned.
                // Example: index 3 takes four moves and keeps the fourth; if only 2 come back,
                // numberOfMoves 2 <= 3 and the read fails.
                int iterationCount = index;
                move = null;
                int numberOfMoves = 0;
                for (int i = 0; i <= iterationCount; i++) {
                    Move candidate = moves.next();
                    if (candidate == null) {
                        break;
                    }
                    move = candidate;
                    numberOfMoves += 1;
                }
                if (move == null || numberOfMoves <= iterationCount) {
                    String msg = "Unable to resolve move " + moveNr + " of " + moveCount
                            + ": iterationCount=" + index + ", iterator yielded " + numberOfMoves
                            + " moves at position " + scanPosition;
                    throw new RuntimeException(msg);
                }
                // A copy is stored, so the generator's move object is not held in the line.
                mainLine.add((MoveType) move.copy());
            } else {
                // Terminal moves, written as -2, are rebuilt as a fresh move from the factory
                // instead of being looked up.
                move = gameType.getFactory().createMove();
                mainLine.add((MoveType) move);
            }
            // Each move is applied so that the next index is resolved against the position that
            // move leads to.
            scanPosition.apply(move);
        }
    }

    /**
     * Size of what writeCompact produces. The 5 bytes cover the result byte and the two rating shorts;
     * the string block and the position part follow. Moves take one byte each plus 2 for the
     * count, so a 40-move main line adds 42 bytes.
     */
    @Override
    public int getCompactSize() {
        int startBytes = 5;
        // Lists the same seven strings that writeCompact writes, leaving out place and annotator.
        int stringSize = BoolSerializer.stringsSize(new String[]{date, comment, event, round, white, black, source});
        if (root.isStart()) {
            startBytes += 1;
        } else {
            startBytes += 1 + root.getSerializedSize();
        }
        List<MoveType> mainLineMoves = mainVariant().getMoves();
        int size = mainLineMoves.size();
        // The count short and the one byte per move together add size + 2.
        return startBytes + stringSize + (size + 2);
    }

    /**
     * Size of what write produces. The 5 bytes cover the game type id byte and the two
     * rating shorts; the rest is the serialized score, root position, variant list and nine
     * strings.
     */
    @Override
    public int getSerializedSize() {
        int classBytes = 5;
        int scoreSize = BoolSerializer.intSize(score);
        int positionSize = root.getSerializedSize();
        int variantSize = BoolSerializer.listSize(variants);
        int stringSize = BoolSerializer.stringsSize(new String[]{comment, event, round, white, black, place, annotator, source, date});
        return classBytes + scoreSize + positionSize + variantSize + stringSize;
    }

    @Override
    public List<GamePosition> getAllPositions() {
        ArrayList<GamePosition> result = new ArrayList<>();
        // The start position comes first; each line then adds the positions after each of its
        // moves, so positions shared between lines can appear more than once.
        result.add(getStartPosition());
        for (Variant variant : variants) {
            // Each line is replayed from its own getRootPosition.
            GamePosition position = getRootPosition(variant.getName());
            int moveCount = variant.getMoveCount();
            for (int i = 1; i <= moveCount; i++) {
                position = position.applyMove((Move) variant.getMove(i));
                result.add(position);
            }
        }
        return result;
    }

    @Override
    public Iterator iterator() {
        // Creates a new started position iterator on each call, as getPositionIterator does.
        return getPositionIterator();
    }
}
