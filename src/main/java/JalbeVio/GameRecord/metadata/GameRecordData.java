/*
 * Declares the move and metadata operations a game record exposes: the start position, positions
 * and moves by line name and move position, appending and removing moves, the player, event, date,
 * rating and tag fields, and the full and compact binary writers. GameRecordBase implements it
 * together with GameInfo; most metadata methods have the same signatures in both, so a single
 * implementation satisfies both interfaces. It extends SearchLimits and restates getMaxDepth.
 */
package JalbeVio.GameRecord.metadata;

import JalbeVio.Engine.SearchLimits;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Tag;

import io.netty.buffer.ByteBuf;

import java.time.LocalDate;
import java.util.List;

/**
 * Access to the moves and metadata of a game record.
 */
public interface GameRecordData<MoveType extends Move, PositionType extends GamePosition> extends SearchLimits {
    public PositionType getStartPosition();

    public void setStartPosition(PositionType startPosition);

    public PositionType getPositionAfter(String lineName, int movePos);

    public PositionType getPositionAt(int movePos);

    @Override
    public int getMaxDepth();

    public boolean hasMoves();

    public MoveType getMove(String lineName, int movePos);

    public List<MoveType> getMoves(String variantName);

    /**
     * appendMove accepts any Move, not only MoveType.
     */
    public void appendMove(String variantName, Move newMove);

    /**
     * GameRecordBase documents the result as the name of the line to continue in after the last
     * move is taken off.
     */
    public String removeLastMove(String variantName);

    public String getEvent();

    public void setEvent(String val);

    public String getWhite();

    public void setWhite(String val);

    public String getBlack();

    public void setBlack(String val);

    /**
     * Sets both names in one call; GameInfo has only the separate setWhite and setBlack.
     */
    public void setPlayers(String white, String black);

    public GameResult getResult();

    public void setResult(GameResult result);

    public LocalDate getDate();

    public String getDateString();

    public void setDate(String date);

    public short getWhiteElo();

    public short getBlackElo();

    public void setWhiteElo(short elo);

    public void setBlackElo(short elo);

    public String getRound();

    public void setRound(String round);

    public String getSource();

    public void setSource(String source);

    public String getSite();

    public void setSite(String site);

    public String getAnnotator();

    public void setAnnotator(String annotatorName);

    public String getComment();

    public void setComment(String comment);

    public List<Tag> getTags();

    /**
     * Adds a tag.
     * @param tag the new tag key name
     * @param value new tag value string
     */
    public void addTag(String tag, String value);

    public void write(ByteBuf out);

    public void writeCompact(ByteBuf out);

    public int getCompactSize();
}
