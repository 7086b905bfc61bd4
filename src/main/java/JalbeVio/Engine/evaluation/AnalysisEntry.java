package JalbeVio.Engine.evaluation;

/**
 * Normalized engine analysis entry.
 *
 * <p>Represents a single evaluated result returned by the engine.
 */
public sealed interface AnalysisEntry
        permits MoveEntry,
        CandidateMove,
        NoResult
{
    /** Describe this entry in a readable form. */
    String describe();
}
