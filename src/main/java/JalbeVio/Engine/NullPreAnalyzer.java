/*
 * PreAnalyzer that performs no analysis and returns null for every position, so callers must
 * handle a null result.
 */
package JalbeVio.Engine;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.analysis.PositionAnalysis;

public class NullPreAnalyzer implements PreAnalyzer
{

    @Override
    public PositionAnalysis analyze(GamePosition pos)
    {
        return null;
    }
}
