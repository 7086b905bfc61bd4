package JalbeVio.GameRecord.compact;

import JalbeVio.Engine.SearchLimits;
import JalbeVio.FileHandling.PgnFieldParser;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.GameValidity;
import JalbeVio.GameRecord.PathList;
import JalbeVio.GameRecord.PositionMatch;
import JalbeVio.GameRecord.GameFilter;
import JalbeVio.GameRecord.MovePacker;
import JalbeVio.GameRecord.PositionIterator;
import JalbeVio.GameRecord.Tag;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.analysis.AnalysisCache;
import JalbeVio.GameRecord.metadata.GameInfo;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.variant.GameTree;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.GameTypeProperties;
import JalbeVio.GameTypes.PositionNumbering;
import JalbeVio.OpeningBook.BookEntry2;
import JalbeVio.OpeningBook.BookMoveInfo;

import CommonLibrary.Functions.Logger2;
import CommonLibrary.Functions.MathFunctions;
import CommonLibrary.Functions.StringMatcher;
import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.ByteBuf;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.lang.reflect.Constructor;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * A game record that keeps only the main line, stored as packed move codes, and a small set of
 * header fields.
 * <p>
 * Variants, comments and annotations are not supported.
 */
public abstract class StrippedGame<MoveType extends Move, PositionType extends GamePosition,
        ConcreteGameType extends StrippedGame<MoveType, PositionType, ConcreteGameType>>
        extends GameRecordBase {
    protected GameType<PositionType, MoveType, ?, ?, PositionNumbering, GameTypeProperties<PositionType, MoveType, ?>, ?> gameType;
    /**
     * Start position of the main line, not the current one; every later position is rebuilt by
     * replaying the packed moves from here.
     */
    protected PositionType position;
    protected String dateString;
    /**
     * Returned by getScore and filled in by computeScore; zero means no score has been computed yet.
     */
    protected int score;
    protected String site;
    protected String event;
    protected String round;
    protected String white;
    protected String black;
    protected String source;
    protected String annotator;
    protected String result;
    protected short whiteElo;
    protected short blackElo;
    protected List<Tag> tags;
    /**
     * Null and UNKNOWN are kept apart: the constructor sets UNKNOWN, while readCompact and
     * read can restore null, which is written as the marker byte 127 and reported by getResult
     * as UNKNOWN.
     */
    protected GameResult status;

    /**
     * Shares the position and the tag list with other instead of copying them, and leaves gameType
     * unchanged.
     */
    protected void copyFieldsFrom(StrippedGame<?, ?, ?> other) {
        this.position = (PositionType) other.position;
        this.dateString = other.dateString;
        this.score = other.score;
        this.site = other.site;
        this.event = other.event;
        this.round = other.round;
        this.white = other.white;
        this.black = other.black;
        this.source = other.source;
        this.annotator = other.annotator;
        this.result = other.result;
        this.whiteElo = other.whiteElo;
        this.blackElo = other.blackElo;
        this.tags = other.tags;
        this.status = other.status;
    }

    protected StrippedGame () {}

    protected StrippedGame(GameType<PositionType, MoveType, ?, ?, PositionNumbering,
            GameTypeProperties<PositionType, MoveType, ?>, ?> gameType) {
        this.gameType = gameType;
        this.position = gameType.getFactory().createStartPosition();
        this.status = GameResult.UNKNOWN;
    }

    /**
     * Number of stored packed codes. The storage methods below use zero-based indices, unlike the
     * one-based move numbers of getMove.
     */
    protected abstract int countMoves();

    protected abstract int packedMoveAt(int index);

    protected abstract void clearMoves();

    protected abstract void addPackedMove(int move);

    /**
     * Called with the number of codes about to be added through addPackedMove.
     */
    protected abstract void reserveMoves(int count);

    /**
     * undoLastMove calls this with countMoves() - 1.
     */
    protected abstract void truncateMoves(int newLength);

    /**
     * Zero-based index into the stored codes, unlike getMove, which counts from 1; out-of-range
     * indices throw before the storage is reached.
     */
    public int getPackedMove(int moveNumber) {
        int total = countMoves();
        if (moveNumber < 0 || moveNumber >= total) {
            throw new IndexOutOfBoundsException(moveNumber);
        }
        return packedMoveAt(moveNumber);
    }

    @Override
    public GameType getGameType() {
        return gameType;
    }

    @Override
    public MoveType getMove(String variantKey, int moveNumber) {
        if (!"main".equals(variantKey)) {
            throw new UnsupportedOperationException("StrippedGame only supports root variant");
        }
        // Move numbers are one-based: 1 is the first stored move and countMoves() the last.
        if (moveNumber <= 0) {
            throw new IllegalArgumentException("Illegal move number must be higher than 0");
        }
        int total = countMoves();
        if (moveNumber > total) {
            throw new IllegalArgumentException("Illegal move nr most be in the range [1-" + total + "]");
        }
        GameTypeFactory factory = gameType.getFactory();
        MoveGenerator generator = factory.getMoveGenerator();
        GamePosition pos = position.copy();
        Move res = null;
        for (int i = 1; i <= moveNumber; i++) {
            // Packed codes can only be decoded against the position they were played in, so every
            // call replays moves 1..moveNumber from the start position; getMove(n) performs n
            // unpacks.
            res = MovePacker.unpackMove(packedMoveAt(i - 1), factory, generator, pos);
            pos.apply(res);
        }
        return (MoveType) res;
    }

    @Override
    public MoveType getMoveAt(String variantKey, int plyNumber, PathList path) {
        return getMove(variantKey, plyNumber);
    }

    @Override
    public List<MoveType> getMainLine() {
        List mainLine = getMoves("main");
        return mainLine;
    }

    @Override
    public List getMoves(String variantKey) {
        if (!"main".equals(variantKey)) {
            throw new UnsupportedOperationException("StrippedGame only supports root variant");
        }
        GameTypeFactory factory = gameType.getFactory();
        MoveGenerator generator = factory.getMoveGenerator();
        GamePosition pos = position.copy();
        int total = countMoves();
        ArrayList res = new ArrayList(total);
        for (int i = 0; i < total; i++) {
            Move move = MovePacker.unpackMove(packedMoveAt(i), factory, generator, pos);
            pos.apply(move);
            res.add(move);
        }
        return res;
    }

    @Override
    public void setMoves(List moves) {
        // A null list empties the line instead of throwing.
        if (moves == null) {
            clearMoves();
            return;
        }
        MoveGenerator generator = gameType.getFactory().getMoveGenerator();
        // Work on a copy so the stored start position stays untouched while pos moves through the
        // line.
        GamePosition pos = position.copy();
        clearMoves();
        reserveMoves(moves.size());
        for (Object obj : moves) {
            Move move = (Move) obj;
            // Pack before applying: the code is relative to the position before the move, so
            // swapping these two lines would encode every move against the wrong position.
            addPackedMove(MovePacker.packMove(move, generator, pos));
            pos.apply(move);
        }
    }

    @Override
    public int getMaxDepth() {
        // The ply count is the number of stored codes.
        return countMoves();
    }

    @Override
    public int getVariantMoveCount(String variantKey) {
        if (!"main".equals(variantKey)) {
            // Keys other than "main" report 0 instead of throwing, unlike getLine.
            return 0;
        }
        return getMaxDepth();
    }

    @Override
    public int getVariantPlyCount(String variantKey) {
        if (!"main".equals(variantKey)) {
            return 0;
        }
        return getMaxDepth();
    }

    @Override
    public int getPlyCount() {
        return getMaxDepth();
    }

    @Override
    public boolean hasMoves() {
        return countMoves() > 0;
    }

    @Override
    public boolean hasMoves(String variantKey) {
        return "main".equals(variantKey) && hasMoves();
    }

    @Override
    public PositionType getStartPosition() {
        return position;
    }

    @Override
    public void setStartPosition(GamePosition startPosition) {
        position = (PositionType) startPosition;
    }

    @Override
    public PositionType getPositionAt(int plyNumber) {
        return getPositionAfter("main", plyNumber);
    }

    @Override
    public PositionType getPositionAfter(String variantKey, int moveCount) {
        if (!"main".equals(variantKey)) {
            throw new UnsupportedOperationException("StrippedGame only supports root variant");
        }
        if (moveCount < 0) {
            throw new IllegalArgumentException("moveNumber < 0");
        }
        // A count of 0 gives a copy of the start position; a count above countMoves() makes
        // getMove throw IllegalArgumentException. Each getMove call replays from the start again,
        // so reaching ply 100 takes 5050 unpacks.
        GamePosition pos = position.copy();
        for (int i = 1; i <= moveCount; i++) {
            pos.apply(getMove("main", i));
        }
        return (PositionType)pos;
    }

    /**
     * Writes the result, the main header fields, the start position (if not the default one) and the
     * packed moves to the buffer.
     *
     * @param out binary writer
     */
    @Override
    public void writeCompact(ByteBuf out) {
        // Byte 127 stands for a null status and is mapped back to null on reading, so any status
        // whose value is 127 would be read back as null.
        if (status == null) {
            out.writeByte(Byte.MAX_VALUE);
        } else {
            out.writeByte((byte)status.getValue());
        }
        // The compact form leaves out source, annotator, score, tags and the game type; readCompact
        // leaves those fields as they were, and gameType must already be set before reading.
        BoolSerializer.writeString(dateString, out);
        // getSite turns a null site into an empty string; on reading, setSite turns the empty
        // string back into null.
        BoolSerializer.writeString(getSite(), out);
        BoolSerializer.writeString(event, out);
        BoolSerializer.writeString(round, out);
        BoolSerializer.writeString(white, out);
        BoolSerializer.writeString(black, out);
        BoolSerializer.writeString(result, out);
        // Black's rating is written before White's; readCompact reads them in the same order.
        out.writeShort(blackElo);
        out.writeShort(whiteElo);
        // Flag byte: 0 means the standard start position, which is rebuilt from the factory on
        // reading; 1 means the position bytes follow.
        if (position.isStart()) {
            out.writeByte(0);
        } else {
            out.writeByte(1);
            position.writeTo(out);
        }
        int total = countMoves();
        out.writeShort(total);
        // The code width comes from the game type, not from the stream, so writer and reader must
        // use the same gameType: 2 bytes per code with short moves, 1 byte otherwise.
        boolean useShort = gameType.getProperties().usesShortMoves();
        for (int i = 0; i < total; i++) {
            int packed = packedMoveAt(i);
            if (useShort) {
                out.writeShort((short) packed);
            } else {
                out.writeByte((byte) packed);
            }
        }
    }

    /**
     * Reads the data written by {@link #writeCompact(ByteBuf)}.
     *
     * @param in binary reader
     */
    @Override
    public void readCompact(ByteBuf in) {
        byte temp = in.readByte();
        if (temp != Byte.MAX_VALUE) {
            status = GameResult.fromValue(temp);
        } else {
            status = null;
        }
        dateString = BoolSerializer.readString(in);
        setSite(BoolSerializer.readString(in));
        event = BoolSerializer.readString(in);
        round = BoolSerializer.readString(in);
        white = BoolSerializer.readString(in);
        black = BoolSerializer.readString(in);
        result = BoolSerializer.readString(in);
        blackElo = in.readShort();
        whiteElo = in.readShort();
        temp = in.readByte();
        if (temp == 0) {
            position = (PositionType)gameType.getFactory().createStartPosition();
        } else {
            position = (PositionType)gameType.getFactory().createPosition();
            position.readFrom(in);
        }
        short total = in.readShort();
        clearMoves();
        reserveMoves(total);
        boolean useShort = gameType.getProperties().usesShortMoves();
        for (int i = 0; i < total; i++) {
            int code = useShort ? in.readShort() : in.readByte();
            addPackedMove(code);
        }
    }

    @Override
    public int getCompactSize() {
        // Must mirror writeCompact byte for byte: 1 status byte, the seven strings, 4 bytes of
        // ratings, 1 position flag, the position only when it is not the start, 2 bytes of count,
        // then the codes. Example: the start position with 40 short codes gives 1 + strings + 4 +
        // 1 + 2 + 80 bytes.
        int temp = 1;
        temp += BoolSerializer.stringsSize(new String[]{dateString, getSite(), event,
                round, white, black, result});
        temp += 2 * 2; // elo
        temp += 1; // position
        if (!position.isStart()) {
            temp += position.getSerializedSize();
        }
        temp += 2; // move count
        boolean useShort = gameType.getProperties().usesShortMoves();
        int moveCount = countMoves();
        temp += useShort ? moveCount * 2 : moveCount;
        return temp;
    }

    /**
     * Returns the stored result of the game.
     *
     * @return result of the game, or UNKNOWN if none is set.
     */
    @Override
    public GameResult getResult() {
        return status == null ? GameResult.UNKNOWN : status;
    }

    @Override
    public GameResult getResult(String variantKey) {
        if (!"main".equals(variantKey)) {
            return GameResult.UNKNOWN;
        }
        return getResult();
    }

    @Override
    public void setResult(GameResult status) {
        this.status = status;
    }

    @Override
    public void setResult(String variantKey, GameResult status) {
        if (!"main".equals(variantKey)) {
            throw new UnsupportedOperationException("StrippedGame only supports root variant");
        }
        setResult(status);
    }

    @Override
    public String getSite() {
        return site == null ? "" : site;
    }

    @Override
    public void setSite(String site) {
        // Empty and null are both stored as null, and getSite reports both as "".
        this.site = site == null || site.isEmpty() ? null : site;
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
        this.round = round;
    }

    @Override
    public String getWhite() {
        return white;
    }

    @Override
    public void setPlayers(String whitePlayer, String blackPlayer) {
        this.white = whitePlayer;
        this.black = blackPlayer;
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
    public String getResultText() {
        return result;
    }

    public void setResultText(String result) {
        this.result = result;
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
    public String getAnnotator() {
        return this.annotator;
    }

    @Override
    public void setAnnotator(String annotator) {
        this.annotator = annotator;
    }

    @Override
    public LocalDate getDate() {
        LocalDate res = null;
        if (dateString == null) {
            return null;
        }
        // A date string that cannot be parsed yields null instead of an exception, so callers
        // treat it like a missing date.
        try {
            res = PgnFieldParser.parseDate(dateString, "");
        } catch (Exception ex) {
            res = null;
        }
        return res;
    }

    @Override
    public String getDateString() {
        return dateString;
    }

    @Override
    public void setDate(String date) {
        this.dateString = date;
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
    public void setWhiteElo(short eloWhite) {
        whiteElo = eloWhite;
    }

    @Override
    public short getWhiteElo() {
        return whiteElo;
    }

    @Override public short getBlackElo() {
        return blackElo;
    }

    @Override public void setBlackElo(short eloBlack) {
        this.blackElo = eloBlack;
    }

    /**
     * Adds a tag to the tags attribute.
     *
     * @param name   the tag name
     * @param value  the tag value.
     */
    @Override
    public void addTag(String name, String value) {
        if (tags == null) {
            tags = new ArrayList();
        }
        Tag tag = new Tag(name, value);
        tags.add(tag);
    }

    /**
     * Sets a tag list.
     *
     * @param tags the tag list.
     */
    @Override public void setTags(List tags) {
        this.tags = tags;
    }

    /**
     * Gets the value of the given tag.
     *
     * @param name  tag name
     *
     * @return tag value, or null if not defined.
     */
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

    @Override
    public boolean hasVariant(String variantName) {
        return "main".equals(variantName);
    }

    @Override
    public int getVariantCount() {
        return 1;
    }

    @Override
    public String getVariantName(int variantIndex) {
        return variantIndex == 0 ? "main" : null;
    }

    @Override
    public List<String> getVariantNames() {
        List<String> res = new ArrayList(1);
        res.add("main");
        return res;
    }

    @Override
    public ArrayList<String> getVariantNameList() {
        ArrayList<String> mainVariant = new ArrayList<>(1);
        mainVariant.add("main");
        return mainVariant;
    }

    @Override
    public int getVariantIndex(String variantName) {
        return "main".equals(variantName) ? 0 : -1;
    }

    @Override
    public String getParent(String variantName) {
        return "";
    }

    @Override
    public int getStartNumber(String variantName) {
        return 1;
    }

    @Override
    public String getVariantNameAt(int index, String variantName) {
        return "main";
    }

    private UnsupportedOperationException notSupported() {
        return new UnsupportedOperationException("Not supported by StrippedGame");
    }

    /**
     * Compares two games by Elo ratings.
     *
     * @param other other game to compare
     * @return integer comparison result
     */
    public int compareByElo(StrippedGame<MoveType, PositionType, ConcreteGameType> other) {
        // The arguments are swapped so the game with the higher maximum rating sorts first, e.g. a
        // 2700 game before a 2500 one.
        return Short.compare(other.getMaxElo(), getMaxElo());
    }

    /**
     * Gets the maximum Elo among white and black.
     *
     * @return maximum Elo
     */
    @Override public short getMaxElo() {
        // The larger of the two ratings, e.g. 2400 and 2550 give 2550.
        return (short)Math.max(blackElo, whiteElo);
    }

    /**
     * Creates an iterator over all moves in this game.
     *
     * @return a new iterator over all moves in this game
     */
    @Override public PositionIterator getPositionIterator() {
        PositionIterator iterator = new PositionIterator<>();
        iterator.start(this);
        return iterator;
    }

    /**
     * Gets the position on the root of the move tree.
     *
     * @param variantKey ignored as variant support is outside the scope
     * @return starting position for the game
     */
    @Override public PositionType getRootPosition(String variantKey) {
        return position;
    }

    /**
     * Collects all lines, which here is only the main line.
     * @param variantName ignored
     * @param paths      list in which path specifiers are accumulated
     */
    @Override
    public void fillVariantPath(String variantName, ArrayList paths) {
        paths.add("main");
    }

    /**
     * Gets all moves of the main line played after the given position was reached.
     * @param variantName variant name, must be the main variant.
     * @param position position to reach
     * @return list of moves, empty if the position is not reached
     */
    @Override public ArrayList getMovesToPosition(String variantName, GamePosition position) {
        if (!"main".equals(variantName)) {
            throw new UnsupportedOperationException("StrippedGame only supports root variant");
        }
        ArrayList moves = new ArrayList();
        GamePosition pos = this.position.copy();
        // If the target is the start position, every move of the line is returned. The move that
        // reaches the target is not included, only the moves after it.
        boolean found = pos.equals(position);
        int total = countMoves();
        for (int i = 1; i <= total; i++) {
            MoveType move = getMove("main", i);
            if (found) {
                moves.add(move);
                pos.apply(move);
            } else {
                pos.apply(move);
                if (pos.equals(position)) {
                    found = true;
                }
            }
        }
        return moves;
    }

    /**
     * Deletes the specified variant.
     *
     * @param variantName gets deleted
     */
    @Override
    public void removeVariant(String variantName) {
        throw notSupported();
    }

    /**
     * Removes all variations.
     */
    @Override public void clearVariants() {
        throw notSupported();
    }

    @Override
    public void reset() {
        clearMoves();
    }

    /**
     * Removes the last move from the specified variant.
     *
     * @param variantKey variant whose last move should be removed.
     * @return name of the variant the move was removed from.
     */
    @Override
    public String removeLastMove(String variantKey) {
        if (!"main".equals(variantKey)) {
            throw new UnsupportedOperationException("StrippedGame only supports root variant");
        }
        int moveCount = countMoves();
        // Undoing on an empty line does nothing and still reports "main".
        if (moveCount <= 0) {
            return "main";
        }
        truncateMoves(moveCount - 1);
        return "main";
    }

    /**
     * Appends a move to the specified variant.
     *
     * @param lineKey variant name to which to append the move.
     * @param move to be added
     */
    @Override
    public void appendMove(String lineKey, Move move) {
        if (!"main".equals(lineKey)) {
            throw new UnsupportedOperationException("StrippedGame only supports root variant");
        }
        if (move == null) {
            throw new IllegalArgumentException("move == null");
        }
        // Replays the whole line to reach the position after the last move, which the packer needs
        // as context.
        GamePosition pos = position.copy();
        int total = countMoves();
        for (int i = 1; i <= total; i++) {
            pos.apply(getMove("main", i));
        }
        appendMoveWithPosition(lineKey, move, pos);
    }

    /**
     * Appends a move from a variant.
     *
     * @param lineKey name of the variant to which to append the move.
     * @param move move to be added to the line.
     * @param position position in which the move is played.
     */
    @Override public void appendMoveWithPosition(String lineKey, Move move, GamePosition position) {
        // position must be the one before move. lineKey is not checked here, so the move always
        // goes to the main line.
        int packed = MovePacker.packMove(move, gameType.getFactory().getMoveGenerator(), position);
        addPackedMove(packed);
    }

    /**
     * Appends the moves to the end of the main line.
     *
     * @param moves list to append.
     */
    @Override
    public void appendMoves(List moves) {
        // Position after the last stored move; each new move is packed against it and then
        // applied, so every later move in the list is packed against its own predecessor.
        GamePosition pos = getPositionAt(getMaxDepth());
        MoveGenerator generator = gameType.getFactory().getMoveGenerator();
        for (Object obj : moves) {
            Move move = (Move) obj;
            int code = MovePacker.packMove(move, generator, pos);
            addPackedMove(code);
            pos.apply(move);
        }
    }

    /**
     * Appends moves to the specified variation.
     *
     * @param lineKey   name of the variation to which to add the following
     *                  moves
     * @param moveList  list of moves to add to the specified variation.
     */
    @Override
    public void appendMovesToVariant(String lineKey, List moveList) {
        if (!"main".equals(lineKey)) {
            throw new UnsupportedOperationException("StrippedGame only supports root variant");
        }
        if (moveList != null && !moveList.isEmpty()) {
            for (Object move : moveList) {
                appendMove("main", (Move) move);
            }
        }
    }

    /**
     * Gets the game comment.
     *
     * @return the comment string
     */
    @Override
    public String getComment() {
        // No game comment is stored; like the tree records, a missing comment reads as "".
        return "";
    }

    /**
     * Only an empty comment can be kept, since no comment is stored.
     */
    @Override
    public void setComment(String comment) {
        if (comment != null && !comment.isEmpty()) {
            throw notSupported();
        }
    }

    /**
     * Returns the lowest positive integer, as text, that no variant uses yet.
     */
    @Override
    public String newVariantName() {
        int number = 1;
        while (hasVariant("" + number)) {
            number++;
        }
        return "" + number;
    }

    /**
     * Gets a friendly description of the container.
     *
     * @return a description string
     */
    @Override
    public String getTitle() {
        return toString();
    }

    @Override
    public boolean hasMoveMarker(String variantKey) {
        return false;
    }

    /**
     * Returns true if this game has any commentary for the specified variant.
     *
     * @param lineKey key of the variant
     * @return always false, commentary is not stored.
     */
    @Override
    public boolean containsVariant(String lineKey) {
        return "main".equals(lineKey);
    }

    /**
     * Gets comments for the provided move in the specified line
     *
     * @param lineKey name of the variant.
     * @param moveNr the move number.
     * @return list of comments
     */
    @Override public List<String> getVariantNamesAt(String lineKey, int moveNr) {
        if (!"main".equals(lineKey)) {
            throw notSupported();
        }
        return getVariantNames();
    }

    @Override
    public String getMoveAnnotation(String variantKey, Move move, int ply) {
        throw notSupported();
    }

    @Override
    public boolean isMainMove(String variantKey, int ply) {
        throw notSupported();
    }

    @Override
    public boolean isValidGame() {
        return true;
    }

    @Override
    public void markValid(PositionMatch searchResult) {
        searchResult.status = GameValidity.VALID_GAME;
    }

    /**
     * Computes a heuristic importance score for the game, unless a score is already set.
     */
    @Override
    public void computeScore() {
        // A nonzero score is kept as set; a score that works out to zero is computed again on
        // every call.
        if (score != 0) {
            return;
        }
        // Events named "Beginner Delight ..." get Integer.MIN_VALUE plus the trailing number, e.g.
        // "Beginner Delight 7" scores Integer.MIN_VALUE + 7, far below the 0 to 80 the formula
        // below can produce; a last word that is not an integer throws NumberFormatException.
        if (event != null && event.startsWith("Beginner Delight")) {
            String[] parts = event.split(" ");
            score = Integer.MIN_VALUE + Integer.parseInt(parts[parts.length - 1]);
            return;
        }
        int moveNumber = getStartPosition().getMoveNumber();
        int mainLength = getVariantMoveCount("main");
        int mainLineEnd = countMovesBeforeTerminal();
        int numEvals = 1;
        // Worked example: 32 moves give (32 - 2) / 3 = 10 points, a start position with move
        // number 20 gives (20 - 4) * 2.5 = 40, and numEvals fixed at 1 always adds 0; the total is
        // at most 15 + 25 + 40 + 0 = 80.
        score += MathFunctions.clamp((mainLength - 2) / 3, 0, 15);
        score += MathFunctions.clamp(mainLineEnd - 1, 0, 25);
        score += MathFunctions.clamp((int) ((moveNumber - 4) * 2.5d), 0, 40);
        score += MathFunctions.clamp((numEvals-1)*3, 0, 20);
    }

    /**
     * Counts moves up to, but not including, the first one whose isPlainTarget() is true; a line
     * without such a move is counted in full.
     */
    private int countMovesBeforeTerminal() {
        List mainLine = getMainLine();
        int result = 0;
        for (Object obj : mainLine) {
            Move move = (Move)obj;
            if (move.isPlainTarget()) {
                break;
            }
            result++;
        }
        return result;
    }

    /**
     * Clears the comment for a variant.
     *
     * @param variantKey name of the variant
     */
    @Override
    public void promoteVariant(String variantKey) {
        throw notSupported();
    }

    /**
     * Renames a variant; not supported here.
     *
     * @param name current name of the variant
     * @param newName new name of the variant
     */
    @Override
    public void renameVariant(String name, String newName) {
        throw notSupported();
    }

    /**
     * Collects the first moves of the main line.
     *
     * @param moveCount the number of moves to fetch
     * @return list of moves, its size may be less than `moveCount` if not enough moves exist.
     * @throws IllegalArgumentException if `moveCount` < 0.
     */
    @Override
    public List<MoveType> getMovesUpTo(String variantKey, int moveCount) {
        if (!"main".equals(variantKey)) {
            throw new UnsupportedOperationException("StrippedGame only supports root variant");
        }
        if (moveCount < 0) {
            throw new IllegalArgumentException("moveNr < 0");
        }
        // Clamped, so asking for more moves than exist returns the whole line instead of throwing.
        int maxMove = Math.min(moveCount, countMoves());
        ArrayList moves = new ArrayList(maxMove);
        for (int i = 1; i <= maxMove; i++) {
            MoveType move = getMove("main", i);
            moves.add(move);
        }
        return moves;
    }

    @Override
    public List getAllMoves(String variantRef) {
        // Main starts at the start position, so no moves lead up to it.
        if (!"main".equals(variantRef)) {
            throw notSupported();
        }
        return new ArrayList();
    }

    @Override
    public boolean matches(GameFilter filter) {
        if (filter == null) {
            return true;
        }
        if (filter.getWhitePlayer() != null
                && !matchesPattern(white, filter.getWhitePlayer(), filter.getWhitePlayerPattern())) {
            return false;
        }
        if (!filter.matchesSite(site)) {
            return false;
        }
        if (!filter.matchesOpening(getTag("ECO")) && !filter.matchesOpening(getTag("Opening"))) {
            return false;
        }
        if (!filter.matchesEvent(event)) {
            return false;
        }
        LocalDate fltStart = filter.getStartDate();
        LocalDate fltEnd = filter.getEndDate();
        LocalDate gmDate = getDate();
        // A game with no date, or with one that cannot be parsed, fails whenever either date bound
        // is set; both bounds are inclusive.
        if (gmDate == null && (fltStart != null || fltEnd != null)) {
            return false;
        }
        if (gmDate != null && (fltStart != null || fltEnd != null)) {
            if (fltStart != null && gmDate.isBefore(fltStart)) {
                return false;
            }
            if (fltEnd != null && gmDate.isAfter(fltEnd)) {
                return false;
            }
        }
        String textFragment = filter.getBlackPlayer();
        Pattern searchPattern = filter.getBlackPlayerPattern();
        GamePosition stopPos = filter.getPosition();
        // With no text and no position in the filter, the remaining checks pass at once.
        boolean textMatch = textFragment == null || textFragment.isEmpty();
        boolean posMatch = stopPos == null;
        if (textMatch && posMatch) {
            return true;
        }
        textMatch = Logger2.matchesText(site, textFragment, searchPattern);
        // A position matches if it equals the filter position or the one before it; the start
        // position is tested before any move is applied.
        GamePosition beforePos = stopPos == null ? null : stopPos.getPrevious();
        GamePosition workPos = position.copy();
        if (workPos.equals(stopPos) || workPos.equals(beforePos)) {
            posMatch = true;
        }
        if (textMatch && posMatch) {
            return true;
        }
        int moveCount = getVariantMoveCount("main");
        for (int i = 1; i <= moveCount; i++) {
            Move move = getMove("main", i);
            if (Logger2.matchesText(move.getComment(), textFragment, searchPattern)) {
                textMatch = true;
            }
            workPos.apply(move);
            if (stopPos != null) {
                // Annotated filters accept any position that isSubsetOf the filter position
                // instead of requiring equality.
                if (filter.isAnnotated()) {
                    if (workPos.isSubsetOf(stopPos)) {
                        posMatch = true;
                    }
                } else if (workPos.equals(stopPos) || workPos.equals(beforePos)) {
                    posMatch = true;
                }
            }
            if (textMatch && posMatch) {
                return true;
            }
        }
        // Both a text hit and a position hit are needed, but they may come from different plies.
        return false;
    }

    private boolean matchesPattern(String name, String playerFilter, Pattern namePattern) {
        // A null player filter never excludes the game.
        if (playerFilter == null) {
            return false;
        }
        return Logger2.matchesAny(name, playerFilter, namePattern);
    }

    @Override
    public boolean reachesPosition(GamePosition position, GamePosition workRef) {
        if (position == null) {
            return false;
        }

        // Callers can pass one workRef to reuse a buffer across many games; it is reset from the
        // start position either way, so its earlier contents do not matter.
        if (workRef == null) {
            workRef = this.position.copy();
        }
        workRef.setFrom(this.position);
        if (workRef.equals(position)) {
            return true;
        }
        int stopMove = position.getMoveNumber();
        int count = getVariantMoveCount("main");
        for (int i = 1; i <= count; i++) {
            workRef.apply(getMove("main", i));
            int curMove = workRef.getMoveNumber();
            // Stops once the move number leaves the range the game type allows around the target's
            // move number, so the rest of a long game is not replayed.
            boolean inWindow = gameType.isAtLeast(stopMove, curMove);
            if (!inWindow) {
                return false;
            }
            if (workRef.equals(position)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if the game is a match for the passed in position.
     *
     * @param target target position.
     * @return true if position matches.
     */
    @Override
    public boolean containsPosition(GamePosition target) {
        GamePosition workPos = position.copy();
        return reachesPosition(target, workPos);
    }

    @Override
    public void createVariant(String variantKey, int ply, String parentKey, Move move, GameResult status) {
        throw notSupported();
    }

    @Override
    public void renumberVariants() {}

    public StrippedGame<MoveType, PositionType, ConcreteGameType> copy() {
        try {
            // Each subclass needs a no-argument constructor; it may be private, since
            // setAccessible is called. Any reflection failure is rethrown wrapped in
            // RuntimeException.
            Constructor declaredConstructor = getClass().getDeclaredConstructor();
            declaredConstructor.setAccessible(true);
            StrippedGame duplicate = (StrippedGame) declaredConstructor.newInstance();
            duplicate.gameType = gameType;
            // The position is copied and the tag list is a new list, but the strings and Tag
            // objects are shared with this game.
            duplicate.position = position.copy();
            duplicate.dateString = dateString;
            duplicate.score = score;
            duplicate.site = site;
            duplicate.event = event;
            duplicate.round = round;
            duplicate.white = white;
            duplicate.black = black;
            duplicate.source = source;
            duplicate.annotator = annotator;
            duplicate.result = result;
            duplicate.whiteElo = whiteElo;
            duplicate.blackElo = blackElo;
            duplicate.status = status;
            if (tags != null) {
                duplicate.tags = new ArrayList<>(tags);
            }
            int total = countMoves();
            duplicate.clearMoves();
            duplicate.reserveMoves(total);
            for (int i = 0; i < total; i++) {
                duplicate.addPackedMove(packedMoveAt(i));
            }
            return duplicate;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public boolean isSameGame(GameRecordBase other) {
        if (other == null) {
            return false;
        }
        if (!Objects.equals(getStartPosition(), other.getStartPosition())) {
            return false;
        }
        // Only other StrippedGame records can match; their moves are compared one by one after
        // decoding.
        if (other instanceof StrippedGame that) {
            if (countMoves() != that.countMoves()) {
                return false;
            }
            int total = countMoves();
            for (int i = 1; i <= total; i++) {
                if (!Objects.equals(getMove("main", i), other.getMove("main", i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void sortVariants() {}

    @Override
    public boolean hasValidNumbering() {
        return true;
    }

    @Override
    public void removeUnnamedVariants() {
    }

    /**
     * Reads the full game record, including the game type, all header fields and the tags.
     *
     * @param in binary reader
     */
    @Override
    public void read(ByteBuf in) {
        // The game type id comes first, so the factory and the code width are known before the
        // position and the moves are read.
        gameType = GameType.fromId(in.readByte());
        dateString = BoolSerializer.readString(in);
        score = BoolSerializer.readVarInt(in);
        position = (PositionType) gameType.getFactory().createPosition();
        position.readFrom(in);
        byte temp = in.readByte();
        status = temp == Byte.MAX_VALUE ? null : GameResult.fromValue(temp);
        int total = BoolSerializer.readVarInt(in);
        clearMoves();
        reserveMoves(total);
        boolean useShort = gameType.getProperties().usesShortMoves();
        for (int i = 0; i < total; i++) {
            addPackedMove(useShort ? (int) in.readShort() : (int) in.readByte());
        }
        site = BoolSerializer.readString(in);
        event = BoolSerializer.readString(in);
        round = BoolSerializer.readString(in);
        white = BoolSerializer.readString(in);
        black = BoolSerializer.readString(in);
        source = BoolSerializer.readString(in);
        annotator = BoolSerializer.readString(in);
        result = BoolSerializer.readString(in);
        blackElo = in.readShort();
        whiteElo = in.readShort();
        int tagCount = BoolSerializer.readVarInt(in);
        // A count of 0 reads back as null, so an empty tag list written by write comes back as
        // null.
        if (tagCount <= 0) {
            tags = null;
        } else {
            tags = new ArrayList<>(tagCount);
            for (int i = 0; i < tagCount; i++) {
                String name = BoolSerializer.readString(in);
                String value = BoolSerializer.readString(in);
                tags.add(new Tag(name, value));
            }
        }
    }

    /**
     * Writes the full game record, including the game type, all header fields and the tags.
     *
     * @param out binary writer
     */
    @Override
    public void write(ByteBuf out) {
        out.writeByte(gameType.getId());
        BoolSerializer.writeString(dateString, out);
        BoolSerializer.writeVarInt(score, out);
        position.writeTo(out);
        if (status == null) {
            out.writeByte(Byte.MAX_VALUE);
        } else {
            out.writeByte((byte) status.getValue());
        }
        int total = countMoves();
        BoolSerializer.writeVarInt(total, out);
        boolean useShort = gameType.getProperties().usesShortMoves();
        for (int i = 0; i < total; i++) {
            int packed = packedMoveAt(i);
            if (useShort) {
                out.writeShort((short) packed);
            } else {
                out.writeByte((byte) packed);
            }
        }
        BoolSerializer.writeString(site, out);
        BoolSerializer.writeString(event, out);
        BoolSerializer.writeString(round, out);
        BoolSerializer.writeString(white, out);
        BoolSerializer.writeString(black, out);
        BoolSerializer.writeString(source, out);
        BoolSerializer.writeString(annotator, out);
        BoolSerializer.writeString(result, out);
        out.writeShort(blackElo);
        out.writeShort(whiteElo);
        // A null tag list and an empty one both write a count of 0.
        if (tags != null && !tags.isEmpty()) {
            BoolSerializer.writeVarInt(tags.size(), out);
            for (Tag tag : tags) {
                BoolSerializer.writeString(tag.getName(), out);
                BoolSerializer.writeString(tag.getValue(), out);
            }
            return;
        }
        BoolSerializer.writeVarInt(0, out);
    }

    @Override
    public int getSerializedSize() {
        // Must mirror write: 1 game type byte, the date, the score varint, the position, 1
        // status byte, the count varint, the codes, eight strings, 4 bytes of ratings, the tag
        // count varint and the name/value pairs.
        int temp = 1 + BoolSerializer.stringsSize(new String[]{dateString}) + BoolSerializer.varIntSize(score)
                + position.getSerializedSize();
        temp++; // status
        int moveCount = countMoves();
        temp += BoolSerializer.varIntSize(moveCount)
                + (gameType.getProperties().usesShortMoves() ? moveCount * 2 : moveCount)
                + BoolSerializer.stringsSize(new String[]{site, event, round, white, black, source, annotator, result});
        temp += 2 * 2; // elo
        int tagCount = tags == null ? 0 : tags.size();
        temp += BoolSerializer.varIntSize(tagCount);
        if (tagCount > 0) {
            for (Tag tag : tags) {
                String name = tag.getName();
                String value = tag.getValue();
                temp += BoolSerializer.stringsSize(new String[]{name, value});
            }
        }
        return temp;
    }

    @Override
    public void recalculateVariantMoves() {}

    @Override
    public List<GamePosition> getAllPositions() {
        // The result holds countMoves() + 1 entries, with the start position first; each entry is
        // a separate copy.
        ArrayList positions = new ArrayList<>();
        GamePosition workPos = position.copy();
        positions.add(workPos.copy());
        int moveCount = getVariantMoveCount("main");
        for (int i = 1; i <= moveCount; i++) {
            workPos.apply(getMove("main", i));
            positions.add(workPos.copy());
        }
        return positions;
    }

    @Override
    public void setAnalysis(AnalysisCache annotations) {
        throw notSupported();
    }

    @Override
    public AnalysisCache getAnalysis() {
        throw notSupported();
    }

    @Override
    public AnalysisCache getOrCreateAnalysis() {
        throw notSupported();
    }

    /**
     * Returns true if the book entry matches the game's header part.
     *
     * @param entry the entry to check
     * @return true if this book entry is relevant to the current game
     */
    @Override
    public boolean matchesEntry(BookEntry2 entry) {
        if (!StringMatcher.matchesOptional(white, entry.getWhite())) {
            return false;
        }
        if (!StringMatcher.matchesOptional(black, entry.getBlack())) {
            return false;
        }
        if (!StringMatcher.matchesOptional(event, entry.getEvent())) {
            return false;
        }
        if (!StringMatcher.matchesOptional(getResult(), entry.getResult())) {
            return false;
        }
        return true;
    }

    /**
     * Eliminates the opening book entries that are irrelevant.
     *
     * @param entriesIn input list of entries
     * @return output list
     */
    @Override public BookEntry2[] filterEntries(BookEntry2[] entriesIn) {
        ArrayList<BookEntry2> relevantEntries = new ArrayList();
        for (BookEntry2 entry : entriesIn) {
            if (matchesEntry(entry)) {
                relevantEntries.add(entry);
            }
        }
        return relevantEntries.toArray(new BookEntry2[0]);
    }

    @Override
    public boolean matchesBookLine(BookMoveInfo entry) {
        if (!StringMatcher.matchesOptional(source, entry.getSource())) {
            return false;
        }
        if (!StringMatcher.matchesOptional(event, entry.getEventName())) {
            return false;
        }
        return true;
    }

    /**
     * Eliminates the opening book lines that are irrelevant.
     *
     * @param linesIn input list of lines
     * @return output list
     */
    @Override public BookMoveInfo[] filterBookLines(BookMoveInfo[] linesIn) {
        ArrayList<BookMoveInfo> relevantLines = new ArrayList();
        for (BookMoveInfo entry : linesIn) {
            if (matchesBookLine(entry)) {
                relevantLines.add(entry);
            }
        }
        return relevantLines.toArray(new BookMoveInfo[0]);
    }

    /**
     * Returns an entry for opening book usage.
     *
     * @return entry summarizing this game for use in an opening book.
     */
    @Override
    public BookEntry2 getBookEntry() {
        // -1 is the move number stored in an entry that covers the whole game.
        return getBookEntryAt(-1);
    }

    /**
     * Returns an entry for opening book usage, for the specified move number.
     *
     * @param moveNumber move number stored in the entry
     * @return entry summarizing this game for use in an opening book.
     */
    @Override public BookEntry2 getBookEntryAt(int moveNumber) {
        // A missing or unparseable date is stored as epoch day 0.
        long dt = getDate() == null ? 0 : getDate().toEpochDay();
        String evtName = getEvent();
        String whiteName = getWhite();
        String blackName = getBlack();
        byte result = (byte)getResult().getValue();
        BookEntry2 res = new BookEntry2(moveNumber, evtName, whiteName, blackName, dt, result,
                blackElo, whiteElo);
        return res;
    }

    /**
     * Checks if the move is used in the game.
     *
     * @param move incoming move to check.
     * @return true if the move is used in the game, false otherwise.
     */
    @Override
    public boolean isMoveAllowed(Move move) {
        if (move == null) {
            return false;
        }
        int moveCount = getVariantMoveCount("main");
        for (int i = 1; i <= moveCount; i++) {
            Move next = getMove("main", i);
            // Compared with equals against every decoded move of the main line.
            if (move.equals(next)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks whether the main line passes through the given position.
     *
     * @param pos position to check
     * @param includeLast if false, the position after the final move is not checked.
     * @return true if the position occurs, false otherwise.
     */
    @Override public boolean isAllowed(GamePosition pos, boolean includeLast) {
        return containsPositionInVariant(pos, includeLast, "main");
    }

    @Override
    public boolean containsPositionInVariant(GamePosition pos, boolean includeLast, String variantKey) {
        if (!"main".equals(variantKey)) {
            throw new UnsupportedOperationException("StrippedGame only supports root variant");
        }
        if (pos == null) {
            return false;
        }
        int limit = getVariantMoveCount("main");
        // With includeLast false the position after the final move is left out; the start position
        // is always tested, even when the line is empty.
        if (!includeLast) {
            --limit;
        }
        GamePosition workPos = position.copy();
        if (workPos.equals(pos)) {
            return true;
        }
        for (int i = 1; i <= limit; i++) {
            workPos.apply(getMove("main", i));
            if (workPos.equals(pos)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void collectPositions(ObjectOpenHashSet definedPositions, boolean includeLastPos,
                                 String variantKey) {
        // A null set does nothing, even before the variant key is checked.
        if (definedPositions == null) {
            return;
        }
        if (!"main".equals(variantKey)) {
            throw new UnsupportedOperationException("StrippedGame only supports root variant");
        }
        // Previous contents of the set are discarded.
        definedPositions.clear();
        int moveLimit = getVariantMoveCount("main");
        // Same rule as containsPositionInVariant: includeLastPos false drops the position after
        // the final move, while the start position is always added.
        if (!includeLastPos) {
            --moveLimit;
        }
        GamePosition workPos = position.copy();
        definedPositions.add(workPos.copy());
        for (int i = 1; i <= moveLimit; i++) {
            workPos.apply(getMove("main", i));
            definedPositions.add(workPos.copy());
        }
    }

    @Override public SearchLimits getDefault() {
        // Returns a copy, so changes made by the caller do not reach this game.
        return copy();
    }

    @Override
    public PositionType getCurrentPosition() {
        int moveCount = getMaxDepth();
        return getPositionAt(moveCount);
    }

    @Override
    public List<PositionType> getVariantPositions(String variantKey) {
        if (!"main".equals(variantKey)) {
            throw new UnsupportedOperationException("StrippedGame only supports root variant");
        }
        int moveCount = getVariantMoveCount("main");
        List<PositionType> positions = new ArrayList(moveCount + 1);
        GamePosition workPos = position.copy();
        positions.add((PositionType) workPos.copy());
        for (int i = 1; i <= moveCount; i++) {
            workPos.apply(getMove("main", i));
            positions.add((PositionType) workPos.copy());
        }
        return positions;
    }

    @Override
    public boolean hasAnalysis(GamePosition position) {
        return false;
    }

    @Override
    public boolean hasAnalysis() {
        return false;
    }

    @Override public void clearAnalysis() {

    }

    @Override
    public GameTree asTree() {
        GameTree result = new GameTree(gameType);
        List mainLine = getMainLine();
        // Header info is copied before the moves are set.
        result.copyInfoFrom(this);
        result.setMoves(mainLine);
        return result;
    }

    @Override
    public GameRecordBase toSimplestRepresentation() {
        return this;
    }

    /**
     * Returns true if the game contains a search pattern and optional
     * position.
     *
     * @param wantedPhrase searchText may be null in which case it is
     *                     ignored.
     * @param namePattern a pattern on how the searchText should be
     *                    interpreted.
     * @param wanted      position search parameter, null if not looking
     *                    for a position - if not null, this position is
     *                    looked for in the game.
     * @return true if match, false otherwise.
     */
    @Override
    public boolean matchesSearch(String wantedPhrase, Pattern namePattern,
                                 GamePosition wanted, boolean subsetMatch) {
        if ((wantedPhrase == null || wantedPhrase.isEmpty()) && wanted == null) {
            return true;
        }
        boolean text = Logger2.matchesText(site, wantedPhrase, namePattern);
        boolean found = wanted == null;
        GamePosition previous = wanted == null ? null : wanted.getPrevious();
        GamePosition position = getPositionAt(0);
        for (Move move : getMainLine()) {
            if (Logger2.matchesText(move.getComment(), wantedPhrase, namePattern)) {
                text = true;
            }
            // When no position is wanted, the loop only scans the move comments for text.
            if (wanted == null) {
                continue;
            }
            if (text && found) {
                return true;
            }
            if (subsetMatch) {
                // subsetMatch switches from equality with wanted or its predecessor to an
                // isSubsetOf test.
                if (position.isSubsetOf(wanted)) {
                    found = true;
                }
            } else if (position.equals(wanted) || position.equals(previous)) {
                found = true;
            }
            if (text && found) {
                return true;
            }
            position.apply(move);
        }
        return text && found;
    }

    @Override
    public String toString() {
        // Without a white name the text falls back to source and event, or to "-" when source is
        // missing too.
        if (white == null) {
            if (source == null) {
                return "-";
            }
            return source + " - " + event;
        }
        String wd = getWhite();
        String bl = getBlack();

        if (wd == null) {
            wd = "";
        }
        if (bl == null) {
            bl = "";
        }
        String round = getRound();
        String event = getEvent();
        String roundStr = round == null ? "" : round + ". ";
        String eventStr = event == null ? "" : event + "- ";
        // Example: event "Open", round "3" and players A and B give "Open- 3. A Vs. B".
        String result = eventStr + roundStr + wd + " Vs. " + bl;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only instances of the same runtime class can be equal; the subclass hook sameStructure
        // is checked before the header fields.
        if (o == null || getClass() != o.getClass()) return false;
        StrippedGame<?, ?, ?> that = (StrippedGame<?, ?, ?>) o;
        if (!this.sameStructure((ConcreteGameType) that)) {
            return false;
        }
        return score == that.score && Objects.equals(position, that.position)
                && Objects.equals(dateString, that.dateString)
                && Objects.equals(site, that.site)
                && Objects.equals(event, that.event)
                && Objects.equals(round, that.round)
                && Objects.equals(white, that.white)
                && Objects.equals(black, that.black)
                && Objects.equals(source, that.source)
                && Objects.equals(annotator, that.annotator)
                && Objects.equals(result, that.result)
                && Objects.equals(gameType, that.gameType)
                && Objects.equals(whiteElo, that.whiteElo)
                && Objects.equals(blackElo, that.blackElo)
                && Objects.equals(tags, that.tags)
                && Objects.equals(status, that.status);
    }

    protected abstract boolean sameStructure(ConcreteGameType other);

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + Objects.hashCode(position);
        result = 31 * result + Objects.hashCode(dateString);
        result = 31 * result + score;
        result = 31 * result + Objects.hashCode(site);
        result = 31 * result + Objects.hashCode(event);
        result = 31 * result + Objects.hashCode(round);
        result = 31 * result + Objects.hashCode(white);
        result = 31 * result + Objects.hashCode(black);
        result = 31 * result + Objects.hashCode(source);
        result = 31 * result + Objects.hashCode(annotator);
        result = 31 * result + Objects.hashCode(this.result);
        result = 31 * result + Objects.hashCode(gameType);
        result = 31 * result + blackElo;
        result = 31 * result + whiteElo;
        result = 31 * result + Objects.hashCode(tags);
        result = 31 * result + Objects.hashCode(status);
        // Codes feed the hash in order, so the same moves in a different order hash differently.
        int moveCount = countMoves();
        for (int i = 0; i < moveCount; i++) {
            result = 31 * result + packedMoveAt(i);
        }
        return result;
    }

    @Override
    public GameRecordBase copyAsBase() {
        return copy();
    }

    @Override
    public GameInfo copyGame() {
        return copy();
    }

    @Override
    public Iterator iterator() {
        return getPositionIterator();
    }
}
