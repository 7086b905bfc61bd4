package JalbeVio.GameRecord.analysis;

import JalbeVio.Engine.evaluation.AnalysisEntry;
import JalbeVio.Engine.evaluation.CandidateMove;
import JalbeVio.Engine.evaluation.Evaluation;
import JalbeVio.Engine.evaluation.MoveEntry;
import JalbeVio.Engine.evaluation.NoResult;
import JalbeVio.Engine.evaluation.SearchNode;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Serialization.BoolSerializer;
import CommonLibrary.Serialization.ByteBufSerializable;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A move sequence from a position (PV). Contains a list of complete moves.
 */
public class Variation implements ByteBufSerializable {
    /**
     * The game type is kept only so the variation can be written and read back: its id goes first
     * in the byte form and it picks the move class when reading.
     */
    private GameType gameType;
    /** Position before the first move. */
    private GamePosition position;//as presented before the move!
/** Score or comment describing the variation. */
    private String comment;
/** Sequence of moves from the position. */
    private List<Move> moves;

    public Variation() {}

    /**
     * Constructor.
     *
     * @param gameType   game type handler
     * @param evaluation root evaluation containing position and result
     */
    public Variation(GameType gameType, Evaluation evaluation) {
        this.gameType = gameType;
        // A search node is described by its outcome rather than a score. For an outcome that is
        // neither a black nor a white win, the comment holds the node's sequence-legality flag as
        // text.
        if (evaluation instanceof SearchNode node) {
            GameResult outcome = node.getOutcome();
            if (outcome.isBlack()) {
                // The word "win" in this text is what PositionAnalysis.getScore looks for. For
                // example, "black win in 3".
                comment = "black win in " + node.getMovesToOutcome();
            } else if (outcome.isWhite()) {
                comment = "white win in " + node.getMovesToOutcome();
            } else {
                comment = node.isLegalSequence() + "";
            }
        } else {
            comment = evaluation.getScore() + "";
        }
        // The position and every move are copied, so later changes to the evaluation do not reach
        // this variation.
        position = evaluation.getPosition().copy();
        moves = new ArrayList<>();
        for (Move move : (List<Move>) evaluation.getMoves()) {
            moves.add(move.copy());
        }
    }

    /**
     * Parse an analysis entry into a variation from the given start position.
     * <p>
     * If the entry is a {@link MoveEntry} or {@link CandidateMove}, the move
     * text (and optional continuation) is parsed using the game type's
     * {@link MoveFormatter}. If the move sequence is illegal, the returned
     * variation contains only the moves that could be applied successfully
     * and preserves the original comment.
     * <p>
     * For a {@code null} entry, {@link NoResult} or unknown entry types, {@code null} is returned.
     *
     * @param gameType the game type (used to obtain the move formatter)
     * @param start    the starting position for all moves in the variation
     * @param entry    the analysis entry (MoveEntry, CandidateMove, or NoResult)
     * @return a {@link Variation} with parsed moves, or {@code null}
     */
    public static Variation parse(GameType gameType, GamePosition start, AnalysisEntry entry) {
        if (entry == null) {
            return null;
        }
        if (entry instanceof NoResult) {
            return null;
        }

        MoveFormatter formatter = gameType.getProperties().getMoveFormatter();

        if (entry instanceof CandidateMove cm) {
            // The result gets its own copy of the start. A second copy, replay, is advanced move
            // by move, so the caller's start is never changed.
            GamePosition initial = start.copy();
            Variation result = new Variation(gameType, initial);
            // A missing comment becomes an empty string.
            if (cm.getComment() == null) {
                result.comment = "";
            } else {
                result.comment = String.valueOf(cm.getComment());
            }
            result.moves.clear();
            
            GamePosition replay = start.copy();
            try {
                // Each token is parsed against replay, so it must be read only after the previous
                // move has been applied.
                Move first = formatter.parseMove(cm.getMove(), replay);
                if (!replay.isLegalMove(first)) {
                    reportTruncation(start, cm.getMove(), cm.getContinuation(), "first move illegal");
                    // If the first move is illegal, the result has no moves but keeps the comment.
                    return result;
                }
                replay.apply(first);
                result.moves.add(first.copy());

                String cont = cm.getContinuation();
                // A blank continuation is skipped, because splitting an empty string would yield
                // one empty token.
                if (cont != null && !cont.isBlank()) {
                    // Runs of whitespace separate moves. For example, " e4  e5 " gives "e4" and
                    // "e5".
                    for (String tok : cont.trim().split("\\s+")) {
                        Move m = formatter.parseMove(tok, replay);
                        if (!replay.isLegalMove(m)) {
                            reportTruncation(start, cm.getMove(), cm.getContinuation(), "continuation move illegal: " + tok);
                            // Moves accepted before the illegal token are kept.
                            break;
                        }
                        replay.apply(m);
                        result.moves.add(m.copy());
                    }
                }
            } catch (IllegalMoveException | AmbiguousMoveException e) {
                // A parse error stops the replay. Moves already added stay in the result.
                reportTruncation(start, cm.getMove(), cm.getContinuation(), "parse failure: " + e.getMessage());
            }
            return result;
        }

        if (entry instanceof MoveEntry me) {
            GamePosition initial = start.copy();
            Variation result = new Variation(gameType, initial);
            // Unlike the candidate branch, the entry's comment is taken as is, null included.
            result.comment = me.getScoreText();
            result.moves.clear();

            GamePosition replay = start.copy();
            try {
                Move first = formatter.parseMove(me.getMove(), replay);
                if (!replay.isLegalMove(first)) {
                    reportTruncation(start, me.getMove(), me.getContinuation(), "first move illegal");
                    return result;
                }
                replay.apply(first);
                result.moves.add(first.copy());

                String cont = me.getContinuation();
                if (cont != null && !cont.isBlank()) {
                    for (String tok : cont.trim().split("\\s+")) {
                        Move m = formatter.parseMove(tok, replay);
                        if (!replay.isLegalMove(m)) {
                            reportTruncation(start, me.getMove(), me.getContinuation(), "continuation move illegal: " + tok);
                            break;
                        }
                        replay.apply(m);
                        result.moves.add(m.copy());
                    }
                }
            } catch (IllegalMoveException | AmbiguousMoveException e) {
                reportTruncation(start, me.getMove(), me.getContinuation(), "parse failure: " + e.getMessage());
            }
            return result;
        }

        // Entry types other than CandidateMove and MoveEntry give null.
        return null;
    }

    private static void reportTruncation(GamePosition start, String moveText, String continuation, String reason) {
        // A space is added before the continuation only when there is one.
        String pvText = continuation == null || continuation.isBlank() ? "" : " " + continuation;
        System.out.println("Engine PV truncated [" + reason + "] at " + start.formatNotation(false) + ": " + moveText + pvText);
    }

    /**
     * Constructor.
     *
     * @param gameType game type handler
     * @param position starting position
     * @param move     expected first move
     */
    public Variation(GameType gameType, GamePosition position, Move move) {
        this.gameType = gameType;
        this.position = position.copy();
        moves = new ArrayList<>();
        moves.add(move.copy());
        // The comment "0" stands for a neutral score until one is set.
        this.comment = "0";
    }

    /**
     * Used by parse, copy and copyHeader. It copies the position and starts with no moves.
     */
    private Variation(GameType gameType, GamePosition position) {
        this.gameType = gameType;
        this.position = position.copy();
        moves = new ArrayList<>();
        comment = "0";
    }

    /**
     * Append a move copy to the variation.
     *
     * @param move the move to add
     */
    public void addMove(Move move) {
        moves.add(move.copy());
    }

    /**
     * Formats the first move of this variation in notation.
     *
     * @param moveFormatter produces the notation
     * @return move in notation
     */
    public String formatFirstMove(MoveFormatter moveFormatter) {
        // Throws NoSuchElementException when the variation has no moves.
        return moveFormatter.formatMove(moves.getFirst(), position, FormatOptions.DEFAULT);
    }

    /**
     * Returns the moves formatted to notation.
     *
     * @param moveFormatter produces the notation
     * @return moves formatted to notation
     */
    public String formatMoves(MoveFormatter moveFormatter) {
        StringBuilder sb = new StringBuilder();
        // The first move is not printed: formatting starts from the position after it. For moves
        // [a, b, c] the output is "b c", and a single move gives "*". An empty list throws.
        GamePosition tempPos = position.applyMove(moves.getFirst());
        int size = moves.size();
        for (Move move : moves.subList(1, size)) {
            moveFormatter.formatMove(move, sb, tempPos, FormatOptions.DEFAULT);
            sb.append(" ");
            tempPos.apply(move);
        }
        if (sb.isEmpty()) {
            return "*";
        }
        // Drops the trailing space left after the last move.
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * Returns the first move in the variation.
     *
     * @return first move
     */
    public Move firstMove() {
        return moves.getFirst();
    }

    /**
     * Returns the comment (score).
     *
     * @return comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the comment (score).
     *
     * @param comment comment to set
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Game type is not compared. Two variations are equal when their position, comment and move
     * list match.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Variation v)) {
            return Objects.equals(position, v.position)
                    && Objects.equals(comment, v.comment)
                    && moves.equals(v.moves);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(position);
        result = 31 * result + Objects.hashCode(comment);
        return 31 * result + moves.hashCode();
    }

    /**
     * Returns a deep copy of the variation.
     *
     * @return deep copy
     */
    public Variation copy() {
        // The position is copied again inside the constructor, and addMove copies each move once
        // more.
        var copy = new Variation(gameType, position.copy());
        copy.setComment(comment);
        for (Move move : moves) {
            copy.addMove(move.copy());
        }
        return copy;
    }

    /**
     * Returns a copy of the variation without the move list.
     *
     * @return header copy
     */
    public Variation copyHeader() {
        // The private constructor copies the position, so the header does not share it with this
        // variation.
        var copy = new Variation(gameType, position);
        copy.setComment(comment);
        return copy;
    }

    /**
     * Returns the move list of the variation.
     *
     * @return list of moves
     */
    public List<Move> getMoves() {
        // Returns the live list. Changes made through it alter this variation.
        return moves;
    }

    @Override
    public void read(ByteBuf buffer) {
        // The fields are read in the order write puts them. Game type must come first because it
        // supplies the position factory and the move class.
        gameType = GameType.fromId(buffer.readByte());
        position = (GamePosition) BoolSerializer.readInto(buffer, gameType.getFactory().createPosition());
        comment = BoolSerializer.readString(buffer);
        moves = BoolSerializer.readList(buffer, gameType.getMoveClass());
    }

    /**
     * Read compact variation from a byte buffer.
     *
     * @param buffer buffer to read from
     */
    public void readCompact(ByteBuf buffer) {
        gameType = GameType.fromId(buffer.readByte());
        position = (GamePosition) BoolSerializer.readInto(buffer, gameType.getFactory().createPosition());
        // Same field order as read, but the comment and moves use the compact encodings.
        comment = BoolSerializer.readCompactString(buffer);
        moves = BoolSerializer.readCompactList(buffer, gameType.getMoveClass());
    }

    @Override
    public void write(ByteBuf buffer) {
        buffer.writeByte(gameType.getId());
        position.write(buffer);
        BoolSerializer.writeString(comment, buffer);
        BoolSerializer.writeList(moves, buffer);
    }

    @Override
    public int getSerializedSize() {
        // One byte for the game type id, then the same parts write emits, in the same order.
        return 1 + position.getSerializedSize() + BoolSerializer.sizeOfStrings(new String[]{comment}) + BoolSerializer.sizeOfList(moves);
    }

    /**
     * Check if all moves in this variation are legal from the position.
     *
     * @return true if all moves are legal, false otherwise
     */
    public boolean isLegal() {
        // Legality is checked on a copy, so the stored position stays before the first move. An
        // empty variation counts as legal.
        GamePosition currentPos = position.copy();
        for (Move move : moves) {
            if (!currentPos.isLegalMove(move)) {
                return false;
            }
            currentPos.apply(move);
        }
        return true;
    }
}
