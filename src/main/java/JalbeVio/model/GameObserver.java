package JalbeVio.model;

import JalbeVio.GameRecord.Move.Move;

/**
 * Observer of the game finishing, dirty-flag changes and move selection.
 */
public interface GameObserver
{
	void onFinished();
	void onDirtyChanged(boolean is_dirty);
	void onMoveSelected(Move move,int move_index);
}
