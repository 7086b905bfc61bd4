/*
 * Counts games by result over exactly three keys: black wins, white wins and draws. The record
 * method adds one game at a time. The side accessors map a boolean onto the black or white count.
 * Binary form is three ints, in the order black, white, drawn. Both writeTo and readFrom use that
 * order, and serializedSize reports the matching 12 bytes.
 */
package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.GameResult;
import CommonLibrary.EnumCountTable;
import CommonLibrary.Serialization.BinarySerializable;

import io.netty.buffer.ByteBuf;

/**
 * Table holding counts per game result.
 */
public class ResultCounts extends EnumCountTable<GameResult> implements BinarySerializable
{
    public ResultCounts()
    {
        // Only these three results become keys. Every other method here reads or writes exactly
        // these three.
        GameResult[] gameResults = new GameResult[3];
        gameResults[0] = GameResult.BLACK;
        gameResults[1] = GameResult.WHITE;
        gameResults[2] = GameResult.DRAWN;
        setKeys(gameResults);
    }

    /** Count one more game with the given result; results the table does not track are ignored. */
    public void record(GameResult result)
    {
        // Results outside the three tracked keys, and null, are dropped without counting.
        if(result == null || !(result.isBlack() || result.isWhite() || result.isDrawn()))
            return;
        set(result, count(result) + 1);
        refresh();
    }

    /** Return count for supplied side. */
    public int countForSide(boolean side)
    {
        // True selects the black count and false the white count. countForOtherSide is the exact
        // mirror.
        if(side)
        {
            return count(GameResult.BLACK);
        }
        else
        {
            return count(GameResult.WHITE);
        }
    }

    /** Return count for side opposite of supplied side. */
    public int countForOtherSide(boolean side)
    {
        if(side)
        {
            return count(GameResult.WHITE);
        }
        else
        {
            return count(GameResult.BLACK);
        }
    }

    /** Return count for draw. */
    public int drawCount()
    {
        return count(GameResult.DRAWN);
    }

    /** Return true if there are at least one result. */
    public boolean hasResults()
    {
        return !isEmpty();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResultCounts that = (ResultCounts) o;
        // Equality compares only the three counts, and hashCode combines the same three. Equal
        // tables therefore hash alike.
        if(that.get(GameResult.BLACK) != get(GameResult.BLACK))
        {
            return false;
        }
        if(that.get(GameResult.WHITE) != get(GameResult.WHITE))
        {
            return false;
        }
        if(that.get(GameResult.DRAWN) != get(GameResult.DRAWN))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = Integer.hashCode(get(GameResult.BLACK));
        result = 31 * result + Integer.hashCode(get(GameResult.WHITE));
        result = 31 * result + Integer.hashCode(get(GameResult.DRAWN));
        return result;
    }

    @Override
    public void readFrom(ByteBuf byteBuf)
    {
        // Reads in the same order writeTo writes: black, white, drawn.
        int b = byteBuf.readInt();
        int w = byteBuf.readInt();
        int d = byteBuf.readInt();
        set(GameResult.BLACK, b);
        set(GameResult.WHITE, w);
        set(GameResult.DRAWN, d);
        // refresh is skipped when all three counts read as zero.
        if(b != 0 || w != 0 || d != 0)
        {
            refresh();
        }
    }

    @Override
    public void writeTo(ByteBuf byteBuf)
    {
        byteBuf.writeInt(get(GameResult.BLACK));
        byteBuf.writeInt(get(GameResult.WHITE));
        byteBuf.writeInt(get(GameResult.DRAWN));
    }

    /** Return total of all participating results. */
    public int total()
    {
        // Sums only the three tracked keys. For example, black 5, white 2 and drawn 1 give 8.
        return get(GameResult.BLACK) + get(GameResult.WHITE) + get(GameResult.DRAWN);
    }

    @Override
    public int serializedSize()
    {
        int bytes = 0;
        // Four bytes per int across three writeInt calls, 12 in total. This must change whenever
        // writeTo does.
        bytes += 4; // black
        bytes += 4; // white
        bytes += 4; // drawn
        return bytes;
    }

    /** Return a copy with the black and white counts swapped. */
    public ResultCounts copy()
    {
        ResultCounts that = new ResultCounts();
        // b takes the black count and w the white count. They are then stored crosswise, so black
        // 5, white 2, drawn 1 copies as black 2, white 5, drawn 1.
        int b = countForSide(true);
        int d = drawCount();
        int w = countForOtherSide(true);
        that.set(GameResult.BLACK, w);
        that.set(GameResult.WHITE, b);
        that.set(GameResult.DRAWN, d);
        that.refresh();
        return that;
    }
    /**
     * Set all counts to 0.
     */
    public void clear()
    {
        set(GameResult.BLACK, 0);
        set(GameResult.WHITE, 0);
        set(GameResult.DRAWN, 0);
    }

    @Override
    public String toString()
    {
        String resultString = "Black: " + get(GameResult.BLACK) + " White: " +
                get(GameResult.WHITE) + " Drawm: " + get(GameResult.DRAWN);
        return resultString;
    }
}
