package JalbeVio.Engine;

import JalbeVio.Engine.evaluation.AnalysisResult;

/**
 * Recorder for forwarding engine events to the listener during search.
 */
public class EngineRecorder
{
    /**
     * External listener
     */
    private final ListenerList sink;

    /**
     * Constructor
     * @param listeners Listener
     */
    public EngineRecorder(ListenerList listeners) {
        this.sink = listeners;
    }
    
    
    /**
     * Reports the start position
     * @param fen FEN
     */
    public void recordPosition(String fen)
    {
        // A null sink turns every call into a no-op, and a null position reports nothing.
        if(sink == null || fen == null)
            return;
        sink.notifyMessage(fen);

        // After the plain message, listeners also receive a result built from the same position.
        AnalysisResult detail = AnalysisResult.fromFen(fen);
        sink.notifyResult(detail);
    }
    
    public void recordResult(AnalysisResult result) {
        if(sink == null || result == null)
            return;
        sink.notifyResult(result);
    }


    public void recordDetails(AnalysisResult resultSingle)
    {
        if(sink == null || resultSingle == null)
            return;
        sink.notifyComplete(resultSingle);
    }

    
    public void clear() {
        if (sink == null)
            return;
        // Signals a new start to listeners.
        sink.notifyStarted();
    }
}
