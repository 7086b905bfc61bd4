/*
 * SolverListener whose layout and message callbacks both do nothing, so layouts, spans and text
 * are dropped.
 */
package JalbeVio.Endgame.listeners;

import JalbeVio.Endgame.Layout.Layout;
import JalbeVio.Endgame.Layout.Span;

public class NullSolverListener implements SolverListener {
    public void onLayout(Layout layout, Span pos) {
    }

    public void message(String text) {
    }
}
