/*
 * Callbacks for a finished game, dirty-state changes and selected moves with scores.
 */
package JalbeVio.model;

import JalbeVio.GameRecord.Move.Move;

public interface GameObserver
{
	void onFinished();
	void onDirtyChanged(boolean dirty);
	void onMoveSelected(Move move,int score);
}
