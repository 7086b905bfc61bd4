/*
 * Keeps opening lines as a move tree in one game record. A marker shape on a move marks the
 * position that move reaches as part of the repertoire. Every change is built on a copy of the
 * game under lock, swapped in, and followed by a new immutable snapshot, so readers use the
 * snapshot field without locking. Added lines and positions go to an optional listener, unless
 * they arrive through receiveLine, and are then saved by a new thread that takes the same lock.
 */
package JalbeVio.OpeningBook;

import JalbeVio.FileHandling.FileOperations;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.context.GameContext;

import CommonLibrary.Serialization.SerializationBoundsException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Repertoire {

    // Code of the move annotation that marks the last move of a repertoire line.
    public static final int MARKER_MOVE_ID = 222;
    public static final String MARKER_TEXT = "★";

    /**
     * mergeLine and addPosition change it only by replacing it, under lock, with an edited copy.
     */
    GameRecordBase game;
    // Immutable view of `game` plus the set of marked positions, replaced whenever `game` changes,
    // so reads need no lock.
    private volatile RepertoireSnapshot snapshot;
    /**
     * Null unless load ran. While it is null, additions start no save thread.
     */
    File file;
    GameContext context;
    GameType gameType;
    GameRecordFactory gameFactory;
    // Guards changes to `game` and saving it to `file`.
    final Object lock = new Object();
    // Optional callback fired after each newly added position or repertoire line.
    RepertoireListener listener;
    // Set on the current thread while a received entry is applied, so it is not passed back
    // to the listener.
    final ThreadLocal<Boolean> suppressNotify = ThreadLocal.withInitial(new FalseBooleanSupplier());

    /**
     * Has no file or context, so additions to it are never saved.
     */
    public static Repertoire create(GameType gameType, GameRecordFactory gameFactory) {
        Repertoire repertoire = new Repertoire();
        repertoire.gameType = gameType;
        repertoire.gameFactory = gameFactory;
        repertoire.game = repertoire.newGame();
        repertoire.rebuildSnapshot();
        return repertoire;
    }

    /**
     * Uses only the first game of the file. A missing file, one that fails to load, or one with no
     * games yields an empty game at the start position, and later saves still write to this path.
     */
    public void load(GameContext context, Path file) {
        this.context = context;
        this.gameType = context.getGameType();
        this.gameFactory = GameRecordFactory.createStandardFactory();

        this.file = file.toFile();
        if (this.file.exists()) {
            GameCollection collection = FileOperations.loadGame(this.file, context.getFileFormat(), context.getLocalization(), context, false);
            if (collection != null && !collection.getGames().isEmpty()) {
                this.game = collection.getGames().getFirst();
                // Markers are restored before the snapshot is built, so the loaded lines count as
                // marked positions.
                applyMarkers();
                rebuildSnapshot();
                return;
            }
        }
        this.game = newGame();
        rebuildSnapshot();
    }

    public void setListener(RepertoireListener listener) {
        this.listener = listener;
    }

    /**
     * Acts only when no move carries a marker anywhere. In that case, the last move of every
     * non-empty line gets one.
     */
    private void applyMarkers() {
        if (game == null || !game.hasMoves())
            return;
        if (hasMarkedMove())
            return;
        for (String entry : (List<String>) game.getVariantNames()) {
            int lineLength = game.getVariantMoveCount(entry);
            if (lineLength > 0) {
                markLine(entry, lineLength);
            }
        }
    }

    private boolean hasMarkedMove() {
        for (String entry : (List<String>) game.getVariantNames()) {
            int length = game.getVariantMoveCount(entry);
            for (int i = 1; i <= length; i++) {
                Move move = game.getMove(entry, i);
                if (move != null && hasMarkerMove(move))
                    return true;
            }
        }
        return false;
    }

    /**
     * Creates an empty-named record at the game type's start position, so gameType and gameFactory
     * must be set first.
     */
    private GameRecordBase newGame() {
        GamePosition initial = gameType.getFactory().createStartPosition();
        return gameFactory.createRecordAtPosition(gameType, "", initial);
    }

    public GameRecordBase getGame() {
        // Reads the volatile field once, so the null check and the use see the same snapshot.
        RepertoireSnapshot snapshot = this.snapshot;
        return snapshot == null ? null : snapshot.game;
    }

    public boolean isEmpty() {
        RepertoireSnapshot snapshot = this.snapshot;
        return snapshot == null || !snapshot.game.hasMoves();
    }

    public boolean hasPosition(GamePosition position) {
        RepertoireSnapshot snapshot = this.snapshot;
        return snapshot != null && snapshot.game.containsPosition(position);
    }

    public static MoveCode createMarkerMove() {
        return new MoveCode(MARKER_MOVE_ID, MARKER_TEXT);
    }

    /**
     * Only the shape's code is compared, not its text.
     */
    public static boolean hasMarkerMove(Move move) {
        for (MoveCode shape : (List<MoveCode>) move.getShapes()) {
            if (shape.getCode() == MARKER_MOVE_ID)
                return true;
        }
        return false;
    }

    /**
     * Merge, notify and save run in that order, whether or not the merge changed the game. Notify
     * and save happen outside the lock. The returned thread lets a caller wait for the save, and
     * the result is null without a file.
     */
    public Thread addLine(List<Move> moves) {
        synchronized (lock) {
            mergeLine(moves);
        }
        notifyLine(moves);
        if (file == null)
            return null;
        return startSave();
    }

    /**
     * The monitor is reentrant, so the call made while addLine holds the lock does not block.
     */
    public void mergeLine(List<Move> moves) {
        if (moves.isEmpty())
            return;
        synchronized (lock) {
            // Build the merged copy on the side, then swap it in, so readers never see a
            // half-changed game.
            Repertoire scratch = new Repertoire();
            // scratch is a bare instance used only to run insertMoves and markLine on the copy.
            scratch.game = this.game.copyAsBase();
            String lastLineIdentifier = scratch.insertMoves(moves);
            // An illegal move before any new branch leaves the current game untouched.
            if (lastLineIdentifier == null)
                return;
            // Marks the move at position moves.size() in the returned line. If that line ended
            // early at an illegal move, markLine finds it too short and marks nothing.
            scratch.markLine(lastLineIdentifier, moves.size());
            this.game = scratch.game;
            rebuildSnapshot();
        }
    }

    /** Builds a fresh immutable view of {@link #game} plus the set of positions reached by a
     * move that carries the marker. */
    private void rebuildSnapshot() {
        // Replays every line from a fresh copy of the start position and collects each position
        // that a marked move reaches. Set.copyOf rejects null elements and returns an unmodifiable
        // set.
        HashSet<GamePosition> marked = new HashSet<>();
        for (String entry : (List<String>) game.getVariantNames()) {
            GamePosition position = game.getStartPosition().copy();
            int length = game.getVariantMoveCount(entry);
            for (int i = 1; i <= length; i++) {
                Move move = game.getMove(entry, i);
                position = position.applyMove(move);
                if (hasMarkerMove(move))
                    marked.add(position);
            }
        }
        Set<GamePosition> frozenMarked = Set.copyOf(marked);
        this.snapshot = new RepertoireSnapshot(game, frozenMarked);
    }

    /** Follows the existing lines as far as they match the moves, adds the rest and returns the
     * identifier of the line that holds the last move, or null if a move before the new branch
     * is illegal. */
    private String insertMoves(List<Move> moves) {
        // Example: with main holding e4 e5, adding e4 c5 follows e4 into the line the lookup
        // returns. It finds no child for c5 at move 2, so it creates a new variant branching
        // there.
        String lineIdentifier = "main";
        int moveNr = 0;
        GamePosition currentPosition = game.getStartPosition().copy();
        boolean branchCreated = false;
        while (moveNr < moves.size()) {
            Move nextMove = moves.get(moveNr);
            if (!currentPosition.isLegalMove(nextMove))
                return null;
            // The line ends at this point, so the move is appended and the loop below appends the
            // rest.
            if (game.getVariantMoveCount(lineIdentifier) == moveNr) {
                game.appendMove(lineIdentifier, nextMove);
                currentPosition = currentPosition.applyMove(nextMove);
                moveNr++;
                break;
            }
            // A non-null result is taken as the line that already continues with this move at move
            // moveNr + 1.
            String existingChild = game.getMoveAnnotation(lineIdentifier, nextMove, moveNr + 1);
            if (existingChild == null) {
                branchCreated = true;
                break;
            }
            lineIdentifier = existingChild;
            currentPosition = currentPosition.applyMove(nextMove);
            moveNr++;
        }
        // All the moves already existed, so the line is returned without sorting.
        if (moveNr >= moves.size())
            return lineIdentifier;

        if (branchCreated) {
            Move nextMove = moves.get(moveNr);
            String newLineIdentifier = game.newVariantName();
            game.createVariant(newLineIdentifier, moveNr + 1, lineIdentifier, nextMove, GameResult.UNKNOWN);
            lineIdentifier = newLineIdentifier;
            currentPosition = currentPosition.applyMove(nextMove);
            moveNr++;
        }

        // Stops at the first illegal move and keeps the moves before it.
        while (moveNr < moves.size()) {
            Move nextMove = moves.get(moveNr);
            if (!currentPosition.isLegalMove(nextMove))
                break;
            game.appendMove(lineIdentifier, nextMove);
            currentPosition = currentPosition.applyMove(nextMove);
            moveNr++;
        }

        game.sortVariants();
        return lineIdentifier;
    }

    /**
     * Skips a moveNr that is out of range, a missing move or one already marked, so repeated calls
     * add a single marker.
     */
    private void markLine(String lineIdentifier, int moveNr) {
        if (moveNr <= 0)
            return;
        if (game.getVariantMoveCount(lineIdentifier) < moveNr)
            return;
        Move moveToMark = game.getMove(lineIdentifier, moveNr);
        if (moveToMark == null)
            return;
        if (hasMarkerMove(moveToMark))
            return;
        moveToMark.addShape(createMarkerMove());
    }

    /**
     * Returns null and notifies nobody when no move reaches the position or a move to it is
     * already marked.
     */
    public Thread addPosition(GamePosition position) {
        boolean marked;
        synchronized (lock) {
            Repertoire scratch = new Repertoire();
            scratch.game = this.game.copyAsBase();
            marked = scratch.markPosition(position);
            if (marked) {
                this.game = scratch.game;
                rebuildSnapshot();
            }
        }
        if (!marked)
            return null;
        notifyPosition(position);
        if (file == null)
            return null;
        return startSave();
    }

    /** Lock-free read from the current snapshot. */
    public boolean isMarkedPosition(GamePosition position) {
        RepertoireSnapshot snapshot = this.snapshot;
        return snapshot != null && snapshot.markedPositions.contains(position);
    }

    /** Adds the marker to a move leading to the position; false if there is none or it is already marked. */
    private boolean markPosition(GamePosition position) {
        // If any marked move already reaches the position, nothing changes, even if other unmarked
        // moves reach it too.
        if (findMarkedMove(position) != null)
            return false;
        Move moveToMark = findMoveTo(position, false);
        if (moveToMark == null)
            return false;
        moveToMark.addShape(createMarkerMove());
        return true;
    }

    private Move findMarkedMove(GamePosition position) {
        return findMoveTo(position, true);
    }

    /** The first move, in line order, that results in position (a marked one, if markedOnly). */
    private Move findMoveTo(GamePosition position, boolean markedOnly) {
        for (String entry : (List<String>) game.getVariantNames()) {
            int length = game.getVariantMoveCount(entry);
            GamePosition tmpPosition = game.getStartPosition().copy();
            for (int i = 1; i <= length; i++) {
                Move move = game.getMove(entry, i);
                if (move == null)
                    break;
                tmpPosition = tmpPosition.applyMove(move);
                if (tmpPosition.equals(position) && (!markedOnly || hasMarkerMove(move)))
                    return move;
            }
        }
        return null;
    }

    /** Applies a received repertoire line or position through {@link #addPosition} or
     * {@link #addLine}. Unparsable input is ignored.
     *
     * <p>Wrapped in {@link #suppressNotify} so the same {@code addLine}/{@code addPosition} call
     * doesn't pass the entry back to the listener. */
    public void receiveLine(String notation, byte[] moveData, boolean isPosition) {
        // For positions, only the notation is parsed and moveData is ignored. Lines need non-empty
        // moveData.
        if (notation == null)
            return;
        // The flag is per thread. notifyLine and notifyPosition run on this thread inside addLine
        // and addPosition, so they see it. remove in finally restores the false default.
        suppressNotify.set(true);
        try {
            if (isPosition) {
                GamePosition parsed;
                try {
                    parsed = this.gameType.getFactory().parsePosition(notation);
                } catch (RuntimeException parseError) {
                    return;
                }
                if (parsed == null)
                    return;
                addPosition(parsed);
                return;
            }
            if (moveData == null || moveData.length == 0)
                return;
            List<Move> parsed;
            try {
                parsed = deserializeMoves(moveData);
            } catch (RuntimeException parseError) {
                return;
            }
            if (parsed.isEmpty())
                return;
            addLine(parsed);
        } finally {
            suppressNotify.remove();
        }
    }

    private void notifyLine(List<Move> moves) {
        // Returns at once inside receiveLine, when there is no listener, or for an empty line.
        if (suppressNotify.get() || listener == null || moves.isEmpty())
            return;
        // Play the whole line from the start position; stop if it is not playable.
        GamePosition position = game.getStartPosition().copy();
        for (Move move : moves) {
            if (!position.isLegalMove(move))
                return;
            position = position.applyMove(move);
        }
        // The notation sent is that of the line's final position. The moves travel as bytes so
        // that receiveLine can rebuild them.
        String notation = position.formatNotation(false);
        byte[] serialized = serializeMoves(moves);
        listener.pushRepertoireLine(notation, serialized, false);
    }

    private void notifyPosition(GamePosition position) {
        if (suppressNotify.get() || listener == null)
            return;
        // Positions are sent with an empty move array and isPosition true, matching the position
        // branch of receiveLine.
        listener.pushRepertoireLine(position.formatNotation(false), new byte[0], true);
    }

    /**
     * Writes the move count and then each move, the layout deserializeMoves reads. The bytes are
     * copied out before the buffer is released.
     */
    static byte[] serializeMoves(List<Move> moves) {
        ByteBuf buf = Unpooled.buffer();
        try {
            CommonLibrary.Serialization.BoolSerializer.writeCount(moves.size(), buf);
            for (Move move : moves)
                move.serialize(buf);
            byte[] out = new byte[buf.readableBytes()];
            buf.readBytes(out);
            return out;
        } finally {
            buf.release();
        }
    }

    public List<Move> deserializeMoves(byte[] data) {
        ByteBuf buf = Unpooled.wrappedBuffer(data);
        try {
            int count = CommonLibrary.Serialization.BoolSerializer.readCount(buf);
            // Rejects a count outside 0 to 100000 before reading any move.
            if (count < 0 || count > 100000)
                throw new SerializationBoundsException(
                        "repertoire move count " + count + " exceeds bounds [0, 100000]");
            ArrayList<Move> moves = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                Move move = this.gameType.getFactory().createMove();
                move.deserialize(buf);
                moves.add(move);
            }
            return moves;
        } finally {
            buf.release();
        }
    }

    /**
     * Each call starts a new thread. RepertoireSaver takes the lock, so it waits for a running
     * change and then writes the game as it is at that moment.
     */
    Thread startSave() {
        RepertoireSaver saver = new RepertoireSaver(this);
        saver.start();
        return saver;
    }

}
