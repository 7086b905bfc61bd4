package JalbeVio.GameRecord.metadata;

import JalbeVio.Engine.SearchLimits;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.PathList;
import JalbeVio.GameRecord.PositionIterator;
import JalbeVio.GameRecord.PositionMatch;
import JalbeVio.GameRecord.Tag;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.analysis.AnalysisCache;
import JalbeVio.GameRecord.variant.GameTree;
import JalbeVio.OpeningBook.BookEntry2;
import JalbeVio.OpeningBook.BookMoveInfo;

import CommonLibrary.Serialization.BufferSerializable;

import io.netty.buffer.ByteBuf;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base class of a game record with its moves, lines and metadata.
 *
 * @param <MoveType>
 * @param <PositionType>
 * @param <ConcreteGameType>
 */
public abstract class GameRecordBase<MoveType extends Move, PositionType extends GamePosition,
        ConcreteGameType extends GameRecordBase<MoveType, PositionType, ConcreteGameType>> implements
        SearchLimits, GameInfo<PositionType>, GameRecordData<MoveType, PositionType>, BufferSerializable, Iterable<PositionType> {

    /**
     * Takes over prepared contents; not supported by default.
     */
    public void adoptContents(GameRecordBase gameInfo) {
        // By default adoption is refused. A subclass that supports it must override this,
        // otherwise every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("this game representation cannot adopt prepared contents");
    }

    public abstract PositionIterator positionIterator();

    @Override
    public abstract PositionType getInitialPosition();

    public abstract boolean matchesFen(String fen);

    public abstract String getMoveText(int toPly);

    public abstract String getLineSummary(String md);

    public abstract int getLastLineNumber(String missingDiv);

    @Override
    public abstract void setInitialPosition(PositionType pos);

    @Override
    public abstract PositionType getPositionInLine(String div, int movePos);

    @Override
    public abstract PositionType getPositionAt(int ply);

    public abstract PositionType getLastPosition(String div);

    public abstract void collectLines(String selectedDiv, ArrayList<String> divs);

    public abstract ArrayList<MoveType> getMovesTo(String div, GamePosition lastPos);

    public abstract MoveType getMoveOnPath(String div, int movePos, PathList pathList);

    @Override
    public abstract MoveType getMove(String div, int movePos);

    public abstract int getLineCount();

    public abstract int getPathLength(String gamePath);

    @Override
    public abstract int getMaxDepth();

    public abstract int getMoveCount(String div);

    public abstract String getLineName(int moveNo, String opDiv);

    public abstract void removeLine(String path);

    public abstract void clearAnnotations();

    /**
     * @param gamePath the line to shorten
     * @return the truncated game path
     */
    @Override
    public abstract String removeLastMove(String gamePath);

    @Override
    public abstract void addMove(String division, Move validatedMove);

    public abstract void addMoveAt(String variationNo, Move validatedMove, PositionType position);

    public abstract void setMainLine(List<MoveType> newMoves);

    public abstract void setLineMoves(String lineNo, List<MoveType> newMoves);

    public abstract String getCurrentLine();
    
    @Override
    public abstract String getEvent();

    @Override
    public abstract void setEvent(String val);

    @Override
    public abstract String getRound();

    @Override
    public abstract void setRound(String val);

    public abstract String getSummary();

    /**
     * toString is redeclared abstract, so each concrete game must supply its own instead of
     * inheriting Object's.
     */
    @Override
    public abstract String toString();

    public abstract boolean isInCurrentLine(String pos);
    
    public abstract boolean isInAnyLine(String pos);

    @Override
    public abstract boolean hasMoves();

    public abstract boolean isNested(String missingDiv);

    public abstract List<String> getLinesFrom(String pos, int depth);

    public abstract String insertMove(String baseLineNo, Move nextMoveInput, int parseNum);

    public abstract boolean hasLines(String lineNo, int maxLines);
    
    @Override
    public abstract String getComment();

    @Override
    public abstract void setComment(String comments);

    public abstract boolean isChanged();

    public abstract void applyMatch(PositionMatch pc);
    
    public abstract void compact();
    
    public abstract void updateDepth(String newGame);

    public abstract void setMarker(String value, String announcerName);
    
    public abstract List<MoveType> getMainLine();

    @Override
    public abstract List<MoveType> getMoves(String varNo);

    public abstract List<MoveType> getMovesUpTo(String varNo, int maxDepth);

    public abstract List<MoveType> getAllMoves(String varNo);

    public abstract void checkMoves(List<MoveType> moves);

    @Override
    public abstract GameResult getResult();

    public abstract GameResult getBoardResult(String varNo);

    @Override
    public abstract void setResult(GameResult gameResult);

    public abstract void setLineResult(String modifiedInputVarNo, GameResult result);

    @Override
    public abstract String getWhite();

    @Override
    public abstract void setWhite(String val);

    @Override
    public abstract String getSource();

    @Override
    public abstract void setSource(String announcement);

    @Override
    public abstract void setDateAndEvent(String date, String event);

    @Override
    public abstract String getBlack();

    @Override
    public abstract void setBlack(String val);

    @Override
    public abstract String getSite();

    @Override
    public abstract void setSite(String moreInfo);

    @Override
    public abstract String getAnnotator();

    @Override
    public abstract void setAnnotator(String annotator);

    @Override
    public abstract LocalDate getDate();

    @Override
    public abstract String getDate2();

    @Override
    public abstract void setDate(String date);

    @Override
    public abstract int getNag();

    @Override
    public abstract void setScore(int score);

    public abstract int getAnalysisDepth();

    public abstract int countMarks(String lineNo);

    public abstract boolean isReachable(GamePosition basePos, GamePosition searchInGoodPlay);

    public abstract boolean isReachableFromStart(GamePosition pos);

    public abstract void replaceLine(String divNo, int moveIndex, String startPos, Move insertedMove, GameResult newRetValue);

    public abstract void reset();

    public abstract ConcreteGameType copyAsBase();

    /**
     * equals and hashCode are forced onto every subclass; the two must agree, so that equal games
     * have equal hash codes.
     */
    @Override
    public abstract boolean equals(Object arg0);

    @Override
    public abstract int hashCode();

    public abstract boolean isSameGame(GameRecordBase other);

    public abstract ArrayList<String> getLineNames();

    public abstract void sortLines();

    public abstract boolean hasAnalysis();

    public abstract void clearAnalysis();

    public abstract List<String> getDeepestLines();

    /**
     * These override BufferSerializable, so records are read and written through a ByteBuf in a
     * data part and a strings part.
     */
    @Override
    public abstract void readData(ByteBuf in);

    @Override
    public abstract void readStrings(ByteBuf in);

    @Override
    public abstract void writeData(ByteBuf out);

    @Override
    public abstract void writeStrings(ByteBuf out);

    @Override
    public abstract int getEncodedSizeOfStrings();

    @Override
    public abstract int getEncodedSize();

    public abstract void updateIndex();

    public abstract List<GamePosition> getAllPositions();

    public abstract BookEntry2[] getBookEntries(BookEntry2[] nonNullBuffer);

    public abstract boolean addBookEntry(BookEntry2 entry);

    public abstract BookMoveInfo[] getBookMoves(BookMoveInfo[] nonNullBuffer);

    public abstract boolean addBookMove(BookMoveInfo move);

    public abstract BookEntry2 getBestBookEntry();

    public abstract BookEntry2 getBookEntry(int nag);

    /**
     * isMoveAllowed, isAllowed and getDefault come from SearchLimits, so a game record can itself
     * be used as search limits.
     */
    @Override
    public abstract boolean isMoveAllowed(Move normalizedMove);

    @Override
    public abstract boolean isAllowed(GamePosition pos, boolean checkValidity);

    public abstract boolean isAllowedIn(GamePosition pos, boolean checkValidity, String revisionDauer);

    public abstract void allowPositions(ObjectOpenHashSet<GamePosition> allowedPositions, boolean checkValidity, String revisionDauer);

    @Override
    public abstract SearchLimits getDefault();

    @Override
    public abstract void setWhiteElo(short elo);

    @Override
    public abstract short getWhiteElo();

    @Override
    public abstract short getBlackElo();

    @Override
    public abstract void setBlackElo(short elo);

    public abstract PositionType getCurrentPosition();

    public abstract List<PositionType> getLinePositions(String fen2Base);

    public abstract void setAnalysisCache(AnalysisCache data);

    public abstract AnalysisCache getAnalysisCache();

    public abstract AnalysisCache createAnalysisCache();

    public abstract boolean containsPosition(GamePosition p);

    public abstract boolean hasCustomStart();

    public abstract void updateRules();

    @Override
    public abstract void addTag(String tagName, String tagValue);

    public abstract String getTag(String tagName);

    @Override
    public abstract List<Tag> getTags();

    @Override
    public abstract void setTags(List<Tag> newList);

    /** Adds a tag if it doesn't exist, updates it, or removes it if the new value is empty. */
    public void setTag(String tagName, String tagValue) {
        final List<Tag> tags = getTags();
        // A null or blank value means removal; any other value is stored trimmed, e.g. "  x "
        // becomes "x".
        final boolean rem = (tagValue == null) || tagValue.trim().isEmpty();
        tagValue = rem ? null : tagValue.trim();
        if (tags != null) {
            // Scans from the end and stops at the first match, so with duplicate names only the
            // last one is changed or removed.
            for (int ta = tags.size()-1; ta >=0; ta--) {
                // Names compare case-insensitively, but the replacement takes the casing of
                // tagName.
                if (tags.get(ta).getName().equalsIgnoreCase(tagName)) {
                    // The list from getTags is changed in place, so it must be mutable.
                    if (rem)
                        tags.remove(ta); 
                    else
                        tags.set(ta, new Tag(tagName, tagValue));
                    return;
                }
            }
        }
        // With no match, or with no tag list at all, a non-empty value is added through addTag;
        // removing a missing tag does nothing.
        if (!rem)
          addTag(tagName, tagValue);
    }

    public abstract void resetCounters();

    public abstract GameTree getGameTree();

    public abstract GameRecordBase copyTree();

    /**
     * Empty hooks for subclasses to override.
     */
    public void onLoad() { }

    public void onSave() { }

    @Override
    public GameInfo copyGame() {
        // The copy comes from copyAsBase and is returned as a GameInfo.
        final GameRecordBase clone = copyAsBase();
        return clone;
    }
    
    @Override
    public Iterator iterator() {
        // Lets a game be used in a for-each loop over its positions, through positionIterator.
        return positionIterator();
    }
}
