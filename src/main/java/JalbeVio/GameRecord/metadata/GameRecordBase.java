/*
 * Declares the full game record: the main line plus named side lines, its metadata and tags,
 * opening-book and position lookups, and its analysis cache, leaving most of it abstract for
 * concrete game types to implement. It joins GameInfo's metadata view with GameRecordData's move
 * access, so one set of getters and setters serves both. It also inherits GameInfo's defaults:
 * compareTo orders records by the higher Elo first, and matches(GameFilter) ends in matchesSearch,
 * which subclasses must supply. The few concrete members build on abstract ones: setTag on getTags
 * and addTag, copyGame on copyAsBase, and iteration on getPositionIterator.
 */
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
import JalbeVio.GameTypes.GameType;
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
    public void copyFrom(GameRecordBase gameInfo) {
        // Fails by default with an UnsupportedOperationException, so a caller gets an error
        // instead of a silent no-op unless the concrete class overrides this to take over the
        // given record's contents.
        throw new UnsupportedOperationException("this game representation cannot adopt prepared contents");
    }

    /**
     * iterator() hands this back as a raw Iterator, so the compiler does not check that it yields
     * PositionType values even though the class is declared Iterable<PositionType>.
     */
    public abstract PositionIterator getPositionIterator();

    @Override
    public abstract PositionType getStartPosition();

    public abstract boolean hasVariant(String variantName);

    public abstract String getVariantName(int index);

    public abstract String getParent(String variantName);

    public abstract int getVariantIndex(String variantName);

    @Override
    public abstract void setStartPosition(GamePosition pos);

    @Override
    public abstract PositionType getPositionAfter(String variantName, int moveCount);

    @Override
    public abstract PositionType getPositionAt(int ply);

    /** Position where the line branches off (the start position for main). */
    public abstract PositionType getRootPosition(String variantName);

    /** Adds the line, its parent, its parent's parent ... up to main. */
    public abstract void fillVariantPath(String variantName, ArrayList<String> path);

    public abstract ArrayList<MoveType> getMovesToPosition(String variantName, GamePosition position);

    public abstract MoveType getMoveAt(String variantName, int moveNumber, PathList pathList);

    @Override
    public abstract MoveType getMove(String variantName, int moveNumber);

    public abstract int getVariantCount();

    public abstract int getVariantPlyCount(String variantName);

    @Override
    public abstract int getMaxDepth();

    public abstract int getVariantMoveCount(String variantName);

    public abstract String getVariantNameAt(int moveNumber, String variantName);

    public abstract void removeVariant(String variantName);

    public abstract void recalculateVariantMoves();

    /**
     * @param variantName the line to shorten
     * @return the line to continue in
     */
    @Override
    public abstract String removeLastMove(String variantName);

    @Override
    public abstract void appendMove(String variantName, Move move);

    public abstract void appendMoveWithPosition(String variantName, Move move, GamePosition position);

    public abstract void setMoves(List moves);

    public abstract void appendMovesToVariant(String variantName, List moves);

    public abstract void appendMoves(List moves);

    public abstract String newVariantName();
    
    @Override
    public abstract String getEvent();

    @Override
    public abstract void setEvent(String val);

    @Override
    public abstract String getRound();

    @Override
    public abstract void setRound(String val);

    /**
     * Declared abstract again although GameInfo gives a default built from round and player names,
     * so the default is no longer inherited and every concrete record must write its own title.
     */
    @Override
    public abstract String getTitle();

    /**
     * Abstract here so each concrete record must give its own text form instead of inheriting
     * Object's.
     */
    @Override
    public abstract String toString();

    public abstract boolean containsVariant(String variantName);
    
    public abstract boolean hasMoveMarker(String variantName);

    @Override
    public abstract boolean hasMoves();

    public abstract boolean hasMoves(String variantName);

    public abstract List<String> getVariantNamesAt(String variantName, int ply);

    public abstract String getMoveAnnotation(String variantName, Move move, int ply);

    public abstract boolean isMainMove(String variantName, int ply);
    
    @Override
    public abstract String getComment();

    @Override
    public abstract void setComment(String comments);

    public abstract boolean isValidGame();

    public abstract void markValid(PositionMatch pc);
    
    public abstract void computeScore();
    
    public abstract void promoteVariant(String variantName);

    public abstract void renameVariant(String name, String newName);
    
    public abstract List<MoveType> getMainLine();

    @Override
    public abstract List<MoveType> getMoves(String variantName);

    public abstract List<MoveType> getMovesUpTo(String variantName, int moveCount);

    public abstract List<MoveType> getAllMoves(String variantName);

    /**
     * The no-argument result is the one GameInfo uses: getResultText describes it, and matches
     * passes it to the filter's result check.
     */
    @Override
    public abstract GameResult getResult();

    public abstract GameResult getResult(String variantName);

    @Override
    public abstract void setResult(GameResult gameResult);

    public abstract void setResult(String variantName, GameResult result);

    /**
     * Read by GameInfo's matches and normalizeNames; normalizeNames writes the swapped name back
     * through setWhite, e.g. "Doe, John" becomes "John Doe".
     */
    @Override
    public abstract String getWhite();

    @Override
    public abstract void setWhite(String val);

    @Override
    public abstract String getSource();

    @Override
    public abstract void setSource(String source);

    @Override
    public abstract void setPlayers(String white, String black);

    @Override
    public abstract String getBlack();

    @Override
    public abstract void setBlack(String val);

    @Override
    public abstract String getSite();

    @Override
    public abstract void setSite(String site);

    @Override
    public abstract String getAnnotator();

    @Override
    public abstract void setAnnotator(String annotator);

    /**
     * GameInfo.matches rejects a game whose date is null whenever the filter has a start or end
     * date, so returning null here keeps the game out of any date-ranged search.
     */
    @Override
    public abstract LocalDate getDate();

    @Override
    public abstract String getDateString();

    @Override
    public abstract void setDate(String date);

    @Override
    public abstract int getScore();

    @Override
    public abstract void setScore(int score);

    public abstract int getPlyCount();

    public abstract int getStartNumber(String variantName);

    public abstract boolean reachesPosition(GamePosition position, GamePosition scratchPosition);

    public abstract boolean hasAnalysis(GamePosition pos);

    public abstract void createVariant(String name, int moveNumber, String parentName, Move firstMove, GameResult status);

    public abstract void reset();

    public abstract GameRecordBase copyAsBase();

    /**
     * Both equals and hashCode are abstract here, so each concrete record must define them instead
     * of inheriting identity comparison from Object.
     */
    @Override
    public abstract boolean equals(Object arg0);

    @Override
    public abstract int hashCode();

    public abstract boolean isSameGame(GameRecordBase other);

    public abstract ArrayList<String> getVariantNameList();

    public abstract void sortVariants();

    public abstract boolean hasAnalysis();

    public abstract void clearAnalysis();

    public abstract List<String> getVariantNames();

    /**
     * The full form (game type first, every line); these override BufferSerializable, so records
     * are read and written through a ByteBuf.
     */
    @Override
    public abstract void read(ByteBuf in);

    @Override
    public abstract void write(ByteBuf out);

    @Override
    public abstract int getSerializedSize();

    /**
     * The compact form: result, header strings, start position and the main line.
     */
    public abstract void readCompact(ByteBuf in);

    @Override
    public abstract void writeCompact(ByteBuf out);

    @Override
    public abstract int getCompactSize();

    public abstract void renumberVariants();

    public abstract List<GamePosition> getAllPositions();

    public abstract BookEntry2[] filterEntries(BookEntry2[] nonNullBuffer);

    public abstract boolean matchesEntry(BookEntry2 entry);

    public abstract BookMoveInfo[] filterBookLines(BookMoveInfo[] nonNullBuffer);

    public abstract boolean matchesBookLine(BookMoveInfo move);

    public abstract BookEntry2 getBookEntry();

    public abstract BookEntry2 getBookEntryAt(int moveNumber);

    @Override
    public abstract boolean isMoveAllowed(Move normalizedMove);

    @Override
    public abstract boolean isAllowed(GamePosition pos, boolean checkValidity);

    public abstract boolean containsPositionInVariant(GamePosition pos, boolean checkValidity, String variantName);

    public abstract void collectPositions(ObjectOpenHashSet<GamePosition> allowedPositions, boolean checkValidity, String variantName);

    @Override
    public abstract SearchLimits getDefault();

    @Override
    public abstract void setWhiteElo(short elo);

    /**
     * GameInfo.getMaxElo takes the larger of this and getBlackElo, e.g. 2650 and 2710 give 2710,
     * and compareTo sorts records by that value, highest first.
     */
    @Override
    public abstract short getWhiteElo();

    @Override
    public abstract short getBlackElo();

    @Override
    public abstract void setBlackElo(short elo);

    public abstract PositionType getCurrentPosition();

    public abstract List<PositionType> getVariantPositions(String variantName);

    public abstract void setAnalysis(AnalysisCache data);

    public abstract AnalysisCache getAnalysis();

    public abstract AnalysisCache getOrCreateAnalysis();

    public abstract boolean containsPosition(GamePosition p);

    public abstract GameType getGameType();

    public abstract boolean hasValidNumbering();

    public abstract void removeUnnamedVariants();

    @Override
    public abstract void addTag(String tagName, String tagValue);

    public abstract String getTag(String tagName);

    /**
     * GameInfo.matches treats a null list as having no ECO or Opening tag, and setTag accepts null
     * too, falling through to addTag.
     */
    @Override
    public abstract List<Tag> getTags();

    @Override
    public abstract void setTags(List<Tag> newList);

    /** Adds a tag if it doesn't exist, updates it, or removes it if the new value is empty. */
    public void setTag(String tagName, String tagValue) {
        final List<Tag> tags = getTags();
        // An absent or blank value means removal; e.g. "  " removes the tag, while " B20 " is
        // stored as "B20".
        final boolean rem = (tagValue == null) || tagValue.trim().isEmpty();
        tagValue = rem ? null : tagValue.trim();
        if (tags != null) {
            // Edits the list getTags returns in place, scanning from the end and stopping at the
            // first name match, ignoring case, so with duplicate names only the last one is
            // replaced or removed and earlier ones stay.
            for (int ta = tags.size()-1; ta >=0; ta--) {
                if (tags.get(ta).getName().equalsIgnoreCase(tagName)) {
                    // The replacement takes the caller's spelling of the name, so setTag("eco",
                    // ...) over a tag named ECO leaves it named eco.
                    if (rem)
                        tags.remove(ta); 
                    else
                        tags.set(ta, new Tag(tagName, tagValue));
                    // Returning here keeps a matched name from also being appended below.
                    return;
                }
            }
        }
        // Reached when there is no list or no match: removing an absent tag then does nothing, and
        // a new value is appended through addTag, e.g. setTag("Opening", "Sicilian") on a record
        // without that tag.
        if (!rem)
          addTag(tagName, tagValue);
    }

    public abstract void clearVariants();

    public abstract GameTree asTree();

    public abstract GameRecordBase toSimplestRepresentation();

    /**
     * Does nothing here; subclasses may override it, as with onSave.
     */
    public void onLoad() { }

    public void onSave() { }

    @Override
    public GameInfo copyGame() {
        // Returns whatever copy copyAsBase makes, typed as a raw GameInfo, so GameInfo users get a
        // full record.
        return copyAsBase();
    }
    
    @Override
    public Iterator iterator() {
        // Lets a game be used in a for-each loop over its positions, through getPositionIterator.
        return getPositionIterator();
    }
}
