/*
 * Holds the limits and options of one engine search: depth, extension depth, time and node limits,
 * width, ply counters, evaluator options, opening-book policy and play flags. The static factories
 * fill in Integer.MAX_VALUE for limits they leave open, and each uses either a given time or
 * NO_TIME_LIMIT. search hands off to the game type's factory for a SkillLevel and to the
 * SearchLimit itself otherwise. depth, currentPly, the flags, the policy and the move tally can
 * change after construction. copy returns a new object with its own copy of the flags.
 */
package JalbeVio.Engine;

import JalbeVio.AppMode;
import JalbeVio.clock.ClockState;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Engine.limits.SearchLimit;
import JalbeVio.Engine.limits.SkillLevel;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.MoveTally;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.Settings.BoardGameSettings;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

/**
 * Parameters used by the main Engine to initiate recursive alpha-beta searches on the main search thread.
 *
 * @see ParallelSearch#start(GamePosition, SearchParams)
 */
public class SearchParams
{
	private int depth;
	private final int extensionDepth;
	private final Duration timeLimit;
	private final boolean timed;
	/**
	 * The play flags are built from the opening policy, but createAnalysis and setFlags replace
	 * the object.
	 */
	private PlayFlags cache;
	private final boolean randomized;
	private final int searchWidth;
	private final int maxPlies;
	private int currentPly;
	private final int nodeLimit;
	private final Options evaluator;
	private OpeningPolicy openingBookMode;
	private MoveTally openingBook;
	private final AppMode searchMode;

	/**
	 * Used where a factory leaves depth, extension depth or node count open, and SearchStatistics
	 * prints a depth of this value as a time-bounded search. Being odd, it passes the
	 * extension-depth check.
	 */
	private static final int UNLIMITED = Integer.MAX_VALUE;
	/**
	 * The same FOREVER duration that ParallelSearch.startTimer checks for before starting a timer.
	 */
	public static final Duration NO_TIME_LIMIT = ChronoUnit.FOREVER.getDuration();

	public SearchParams(int depth, int extensionDepth, Duration timeLimit, boolean timed, boolean randomized,
	                    int searchWidth, int nodeLimit, int currentPly, int maxPlies,
	                    Options evaluator, OpeningPolicy openingBookMode, AppMode searchMode)
	{
		// The boolean given to PlayFlags is true unless the policy is OFF.
		this.cache = new PlayFlags(openingBookMode != OpeningPolicy.OFF);
		this.depth = depth;
		this.extensionDepth = extensionDepth;
		this.timeLimit = timeLimit;
		this.timed = timed;
		this.randomized = randomized;
		this.searchWidth = searchWidth;
		this.nodeLimit = nodeLimit;
		this.currentPly = currentPly;
		this.maxPlies = maxPlies;

		this.evaluator = evaluator;
		this.openingBookMode = openingBookMode;
		this.searchMode = searchMode;

		// Any even extension depth is rejected: 2 or 0 throw, while 3 and Integer.MAX_VALUE pass.
		if (extensionDepth % 2 == 0) throw new IllegalArgumentException("must be an odd extension depth");
	}

	public int getDepth() { return depth; }

	public Duration getTimeLimit() { return timeLimit; }

	public PlayFlags getCache() { return cache; }

	public boolean isTimed() { return timed; }

	public int getWidth() { return searchWidth; }

	public Options getEvaluator() { return evaluator; }

	public int getMaxPlies() {return maxPlies;}

	public AppMode getSearchMode() { return searchMode;}

	public static SearchParams createTimed(Duration time, boolean randomized, boolean useBook, int width, int currentPly, OpeningPolicy openingBookMode, AppMode appMode, int maxPlies, Options settings)
	{
		// In ANALYSIS mode the caller's policy is overridden with MOST_PLAYED.
		if (appMode == AppMode.ANALYSIS) openingBookMode = OpeningPolicy.MOST_PLAYED;
		return new SearchParams(UNLIMITED,
				UNLIMITED,
				time,
				true,
				randomized,
				width,
				UNLIMITED,
				currentPly,
				maxPlies,
				settings,
				openingBookMode,
				appMode
		);
	}

	/**
	 * Passes width through unchanged and fixes currentPly at 5.
	 */
	public static SearchParams createTimedDefaultWidth(Duration time, boolean randomized, boolean useBook, int width,
	                                                   OpeningPolicy openingBookMode,
	                                                   AppMode appMode, int maxPlies, Options settings)
	{
		return createTimed(time, randomized, useBook, width, 5, openingBookMode, appMode, maxPlies, settings);
	}

	/**
	 * A timed search that is not randomized, with the opening book OFF. Unlike createTimedSimple,
	 * the ply and mode come from the caller.
	 */
	public static SearchParams createTimedBasic(Duration time, int width, int currentPly, int maxPlies, AppMode searchMode, Options settings)
	{
		return new SearchParams(UNLIMITED,       // depth
				UNLIMITED,       // extEnsionDepth
				time,
				true,          // timed?
				false,          // randomized?
				width,             // searchWidth
				UNLIMITED,       // nodelimit
				currentPly,
				maxPlies,
				settings,
				OpeningPolicy.OFF, // openingBookMode
				searchMode
		);
	}

	/**
	 * A timed PLAY-mode search with the book OFF and currentPly fixed at 5.
	 */
	public static SearchParams createTimedSimple(Duration time, int width, int maxPlies, Options settings)
	{
		return new SearchParams(UNLIMITED,       // depth
				UNLIMITED,       // extEnsionDepth
				time,
				true,          // timed?
				false,          // randomized?
				width,             // searchWidth
				UNLIMITED,       // nodelimit
				5,               // currentPly
				maxPlies,
				settings,
				OpeningPolicy.OFF, // openingBookMode
				AppMode.PLAY
		);
	}

	/**
	 * A depth-bounded search with no time limit, so ParallelSearch starts no timer for it. The
	 * timed flag is stored as given.
	 */
	public static SearchParams createDepthLimited(int depth, boolean timed, int width, int currentPly, int maxPlies, Options settings)
	{
		return new SearchParams(depth,      // depth
				UNLIMITED,       // extEnsionDepth
				NO_TIME_LIMIT,        // timeLimit
				timed,          // timed?
				false,          // randomized?
				width,             // searchWidth
				UNLIMITED,       // nodelimit
				currentPly,
				maxPlies,
				settings,
				OpeningPolicy.OFF,
				AppMode.PLAY
		);
	}

	public static SearchParams createDepthLimitedSimple(int depth, boolean timed, int width, int maxPlies, Options settings)
	{
		return new SearchParams(depth,      // depth
				UNLIMITED,       // extEnsionDepth
				NO_TIME_LIMIT,        // timeLimit
				timed,          // timed?
				false,          // randomized?
				width,             // searchWidth
				UNLIMITED,       // nodelimit
				5,               // currentPly
				maxPlies,
				settings,
				OpeningPolicy.OFF,
				AppMode.PLAY
		);
	}

	/**
	 * Like createDepthLimited, but with the caller's policy and mode; the policy becomes
	 * MOST_PLAYED in ANALYSIS mode.
	 */
	public static SearchParams createDepthLimitedWithBook(int depth, boolean timed, int width, int currentPly,
	                                                      OpeningPolicy openingBookMode, AppMode gameMode, int maxPlies, Options settings)
	{
		if (gameMode == AppMode.ANALYSIS) { openingBookMode = OpeningPolicy.MOST_PLAYED;}
		return new SearchParams(depth,      // depth
				UNLIMITED,       // extensionDepth
				NO_TIME_LIMIT,        // timeLimit
				timed,          // timed?
				false,          // randomized?
				width,             // searchWidth
				UNLIMITED,       // nodelimit
				currentPly,        // currentPly
				maxPlies,
				settings,
				openingBookMode, gameMode
		);
	}

	public static SearchParams search(SearchLimit limit, boolean randomized, OpeningPolicy openingBookMode,
	                                   AppMode gameMode, int width,  int currentPly, int maxPlies, Options evaluator, BoardGameSettings settings, GameType type, ClockState clocks)
	{
		// The ANALYSIS override reaches only limit.createSearch. A SkillLevel limit gets its
		// parameters from the game type's factory, which receives none of the other arguments.
		if (gameMode == AppMode.ANALYSIS) { openingBookMode = OpeningPolicy.MOST_PLAYED;}
		if(limit instanceof SkillLevel) return type.getFactory().createSearchParams((SkillLevel) limit);
		else return limit.createSearch(randomized, width, currentPly, maxPlies, evaluator, openingBookMode, settings, clocks,gameMode);
	}

	public int getNodeLimit() {return nodeLimit;}

	public static SearchParams createAnalysis(Options evaluator, int width, PlayFlags cache, OpeningPolicy openingBookMode, int currentDepth, int maxPlies)
	{
		SearchParams params = new SearchParams(
				UNLIMITED,       // depth
				UNLIMITED,       // extensionDepth
				NO_TIME_LIMIT,          // timeLimit
				true,          // timed?
				false,       //randomized
				width,             // searchWidth
				UNLIMITED,          // nodelimit
				currentDepth,          // current total plies in game
				maxPlies,          // maximum plies
				evaluator,
				openingBookMode,
				AppMode.ANALYSIS
		);
		// The given flags object is stored as it is, replacing the one the constructor built from
		// openingBookMode.
		params.cache=cache;

		return params;
	}

	public boolean isRandomized() {return randomized;}

	public OpeningPolicy getOpeningBookMode() {
		return openingBookMode;
	}

	public MoveTally getOpeningBook() {return openingBook;}

	/**
	 * Sets the move tally that getOpeningBook returns. The play flags are changed through
	 * setFlags.
	 */
	public void setCache(MoveTally moveTally) {
		this.openingBook=moveTally;}

	public void setCurrentPly(int currentPly) {this.currentPly=currentPly;}

	public int getCurrentPly() {return currentPly;}

	/**
	 * The flags get their own copy through PlayFlags.copy, while the move tally is shared with the
	 * original.
	 */
	public SearchParams copy() {
		SearchParams copy = new SearchParams(depth, extensionDepth, timeLimit, timed, randomized, searchWidth, nodeLimit, currentPly, maxPlies, evaluator, openingBookMode, searchMode);
		copy.cache=this.cache.copy();
		copy.openingBook=this.openingBook;
		return copy;
	}

	public void setDepth(int depth) {this.depth=depth;}

	public void setFlags(PlayFlags cache) {this.cache=cache;}

	public void setOpeningBookMode(OpeningPolicy openingBookMode) {this.openingBookMode=openingBookMode;}

	/**
	 * true clears every flag and false sets every flag.
	 */
	public void setCacheEnabled(boolean cache) {
		if(cache) this.cache.clearAll();
		else this.cache.setAll();
	}
}
