/*
 * Analyzes a position before search; createDefault returns the no-op analyzer, whose result is
 * always null.
 */
package JalbeVio.Engine;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.analysis.PositionAnalysis;

public interface PreAnalyzer
{
    PositionAnalysis analyze(GamePosition pos);

    static PreAnalyzer createDefault()
    {
        return new NullPreAnalyzer();
    }
}
