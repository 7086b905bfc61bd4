/*
 * Receives search output: text, analysis results in both directions, and flush.
 */
package JalbeVio.Engine;

import JalbeVio.Engine.evaluation.AnalysisResult;

public interface SearchListener
{
    void sendText(String text);
    void sendInfo(AnalysisResult info);
    void receiveInfo(AnalysisResult info);
    void flush();
}
