/*
 * Collects the fields of an AnalysisResult through chained setters, then passes itself to the
 * AnalysisResult constructor. That constructor reads the package-private fields directly and
 * copies the entry list. Each call to build produces an independent snapshot, so one builder can
 * yield several results.
 */
package JalbeVio.Engine.evaluation;

import JalbeVio.GameTypes.GameType;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for immutable AnalysisResult instances.
 */
public class AnalysisResultBuilder
{
    GameType gameType;
    final String rootFen;
    /**
     * Defaults to the time the builder was created, not the time build is called.
     */
    long timestamp = System.currentTimeMillis();
    final List<AnalysisEntry> entries = new ArrayList<>();
    String engineName;
    String focusMove;
    int depth;
    long positions;
    long perSecond;
    long timeMillis;

    public AnalysisResultBuilder(String rootFen)
    {
        this.rootFen = rootFen;
    }

    public AnalysisResultBuilder setGameType(GameType type)
    {
        this.gameType = type;
        return this;
    }

    public AnalysisResultBuilder setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
        return this;
    }

    public AnalysisResultBuilder addEntry(AnalysisEntry entry)
    {
        // Entries keep insertion order, which AnalysisResult relies on for focus selection and
        // score-order checks. A null entry makes build fail when the list is copied.
        entries.add(entry);
        return this;
    }

    public AnalysisResultBuilder setEngineName(String name)
    {
        this.engineName = name;
        return this;
    }

    public AnalysisResultBuilder setFocusMove(String move)
    {
        this.focusMove = move;
        return this;
    }

    public AnalysisResultBuilder setDepth(int depth)
    {
        this.depth = depth;
        return this;
    }

    public AnalysisResultBuilder setPositions(long pos)
    {
        this.positions = pos;
        return this;
    }

    public AnalysisResultBuilder setPerSecond(long nps)
    {
        this.perSecond = nps;
        return this;
    }

    public AnalysisResultBuilder setTimeMillis(long ms)
    {
        this.timeMillis = ms;
        return this;
    }

    /** Build immutable analysis result. */
    public AnalysisResult build()
    {
        return new AnalysisResult(this);
    }
}
