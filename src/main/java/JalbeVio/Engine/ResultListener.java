package JalbeVio.Engine;

import JalbeVio.Engine.evaluation.Evaluation;

/**
 * Callback that receives a single evaluation produced by a search.
 */
public interface ResultListener {
    /**
     * Receives an evaluation.
     *
     * @param result the evaluation
     */
    void onResult(Evaluation result);
}
