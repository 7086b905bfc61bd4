/*
 * Callback for a layout paired with a span, plus plain text messages.
 */
package JalbeVio.Endgame.listeners;

import JalbeVio.Endgame.Layout.Layout;
import JalbeVio.Endgame.Layout.Span;

public interface SolverListener {
    void onLayout(Layout layout, Span span);

    void message(String text);
}
