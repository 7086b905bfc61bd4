/*
 * Abstract engine base that adds defaults on top of OpeningBookEngine. The constructors pass every
 * argument up, but a missing database is replaced by a DefaultCachedDatabase for the game type.
 * The Standard Engine API overrides return fixed answers: no move accepted, pondering allowed, not
 * ready. Subclasses must supply isTerminal, and onProgress does nothing unless overridden.
 */
package JalbeVio.Engine;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.Database.pagecache.DefaultCachedDatabase;
import JalbeVio.Engine.limits.SearchLimit;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.Settings.GameSettings;

import CommonLibrary.feedback.ProgressUpdate;

/** Engine base with default implementations; falls back to a default cached database when none is given. */
public abstract class BaseEngine<PositionType extends GamePosition, MoveType extends Move>
		extends OpeningBookEngine<PositionType, MoveType> {

	public BaseEngine(GameType type, ListenerList listeners, GameSettings settings, PreAnalyzer preAnalyzer, OpeningBook openings,
	                  AbstractDatabase database, SearchLimits limits) {
		// A null database is replaced here, so the superclass never receives null for it.
		super(type, listeners, settings, preAnalyzer, openings, database != null ? database : new DefaultCachedDatabase<>(type), limits);
	}

	public BaseEngine(GameType type, ListenerList listeners, GameSettings settings, PreAnalyzer preAnalyzer, OpeningBook openings,
	                  SearchLimits limits) {
		// Passes a null database, which the main constructor turns into the default cached one.
		this(type, listeners, settings, preAnalyzer, openings, null, limits);
	}

    // =============================
    // Standard Engine API
    // =============================
	@Override
	public boolean acceptsMove(PositionType position, SearchLimit limits) {
		return false;
	}

	@Override
	public boolean canPonder() {return true;}

	@Override
	public boolean isReady() {
		return false;
	}

	public abstract boolean isTerminal(SearchHook h);

	// =============================
    // Protocol Extensions
    // =============================
    public void onProgress(ProgressUpdate progress) {}

}
