package JalbeVio.GameTypes.Chess.uci;

import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.Engine.evaluation.AnalysisResultBuilder;
import JalbeVio.Engine.evaluation.MoveEntry;
import JalbeVio.GameTypes.GameType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The running state of one engine's search.
 *
 * <p>This class absorbs the engine's UCI {@code info} lines and turns them
 * into one {@link AnalysisResult} per snapshot.
 *
 * <p>It runs in two regimes. With no restriction it gathers every line of a
 * MultiPV search and keys them by rank. Under a restriction it tracks only the
 * restricted moves and records when a line outside the expected moves has
 * shown up.
 *
 * <p>All mutable state is guarded by a single monitor.
 */
public class UciSearchState { 

    /**
     * Lines whose MultiPV rank is outside 1 to 256 are dropped.
     */
    private static final int MAX_MULTI_PV = 256;
    /**
     * Score value of a line that carries no parsable score.
     */
    private static final long NO_SCORE = -2000000L;

	/** The lines kept while no restriction is active, keyed by MultiPV rank. */
   private final Map<Integer,RotationEntry> linesByRank;
    /**
     * The root moves the search is restricted to, set by
     * {@link #setRestriction(java.util.List)}. {@code null} while no
     * restriction is active (the default).
     */
    private List<String> restrictedMoves;
   private final Map<String,RotationEntry> linesByMove;
    /** The move the engine is expected to be describing right now */
    private String expectedMove;
    /**
     * Cleared as soon as a line outside the expected moves arrives, and set again by every arming
     * call.
     */
    private boolean accepting = true;
    /** Lines of any move are stored */
    private boolean blockedMode;
    /** Only lines whose root move (first PV token) is in {@link #allowedMoves} are stored */
    private boolean restrictedMode;
    private List<String> allowedMoves = List.of();
	private int depth;
	/**
	 * Holds the latest node count of the running segment. Each new value replaces the old one, and
	 * accumulate adds it to totalNodes, e.g. 5000 and then 1200 in the next segment give 6200.
	 */
	private long nodeDelta;
	private long nodesPerSecond;
	private long timeDelta;
	private long totalNodes;
	private long totalTime;
	private final String engineName;
	private final GameType gameType;
	private final String fen;
	/** Used as the focus of a snapshot taken without a restriction */
	private volatile String focusMove;
	private final Object lock = new Object();

	public UciSearchState(final String fen,
			              final String engineName,
			              final GameType gameType) {
		this.fen = fen;
		this.engineName = engineName;
		this.gameType = gameType;
		this.linesByRank = new LinkedHashMap<>();
        this.linesByMove = new HashMap<>();
	}

	/**
	 * Stores the move used as the focus of unrestricted snapshots.
	 *
	 * @param move the focus move
	 */
	public void setFocusMove(final String move) {
		this.focusMove = move;
	}

	/**
	 * Accepts one engine output line. Returns true when an {@code info} line
	 * with a principal variation was stored. A null line is ignored.
	 */
	public boolean acceptInfo(final String line) {
	    // Cheap prefix check before splitting the line.
	    if (line == null || !line.startsWith("info")) return false;
	    InfoFields step = parseInfo(line);
	    if (step == null) return false;
	    synchronized (this.lock) {
	        // Fields that are absent or zero keep their previous values.
	        if (step.depth > 0) {
				 this.depth = step.depth;
			}
			if (step.nodes > 0L) {
				this.nodeDelta = step.nodes;
			}
			if (step.nps > 0L) {
				  this.nodesPerSecond = step.nps;
			}
			if (step.time > 0L) {
				this.timeDelta = step.time;
			}
	        // Lines without a PV still update the counters but store no line.
	        if(step.pv==null || step.pv.isBlank()) return false;
	        if (step.multiPv < 1 || step.multiPv > MAX_MULTI_PV) return false;
		        String line1 = step.pv.trim();
		        final int _space = line1.indexOf(' ');
		        final String move = (_space < 0 ? line1 : line1.substring(0, _space));
		        final String _rest = (_space < 0 ? "" : line1.substring(_space + 1).trim());
		        MoveEntry moveEntry = new MoveEntry(fen,move,_rest, step.score==null ? "" : step.score,step.depth);
                // Without a restriction a newer line of the same rank replaces the older one
                // whatever its depth.
                if(this.restrictedMoves==null) {
					final RotationEntry entry =
							new RotationEntry(moveEntry, step.scoreValue, step.mate, false);
					this.linesByRank.put(step.multiPv, entry);
					return true;
				}
                final RotationEntry entry =
						new RotationEntry(moveEntry, step.scoreValue, step.mate, true);
                // Blocked mode stores any move, keeping the deepest line per move.
                if(this.blockedMode) {
                    storeIfBetter(move,entry);
                    return true;
                }
                if(this.restrictedMode) {
                    // the root move is the first PV token only
                    if(!this.allowedMoves.contains(move)) {
                        this.accepting = false;
                        return false;
                    }
                    storeIfBetter(move,entry);
                    return true;
                }
                // The default armed mode stores only the expected move; anything else clears
                // accepting.
                if(move.equals(this.expectedMove)) {
					storeIfBetter(move, entry);
					return true;
				}
                // A line for a move other than the expected one is not stored.
                this.accepting = false;
                return false;
	    }
	}

    /**
     * Stores the line unless the line already held for the move is deeper.
     */
    private void storeIfBetter(final String move, final RotationEntry entry) {
        RotationEntry current = this.linesByMove.get(move);
        // Equal depth also replaces, so the newest line at a given depth wins.
        if(current==null || current.getMoveEntry().getDepth()<=entry.getMoveEntry().getDepth()) {
			this.linesByMove.put(move, entry);
		}
    }

	/**
	 * A fresh, detached copy of the analysis as observed so far.
	 */
	public AnalysisResult snapshot() {
		final List<RotationEntry> lines;
		final String focus;
		final int depthSnapshot;
		final long positions;
		final long perSecond;
		final long time;
        synchronized (this.lock) {
            if(this.restrictedMoves==null) {
				Collection<RotationEntry> vals = this.linesByRank.values();
			// Lines keep the order in which each rank was first stored.
			lines = new ArrayList<>(vals);
				  String name = this.focusMove;
                  // A blank focus move falls back to the move of the first held line.
                  if ((name == null || name.isBlank()) && !lines.isEmpty()) {
						MoveEntry top = lines.getFirst().getMoveEntry();
						if (top != null && top.getMove() != null) {
							name = top.getMove();
						}
					}
					focus = name;
				  depthSnapshot = this.depth;
			}else {
				// Under a restriction, focus and depth come from the best-scoring line.
				lines = sortedLines();
				focus = (lines.isEmpty() ? null : lines.getFirst().getMoveEntry().getMove());
				  depthSnapshot = (lines.isEmpty() ? this.depth : lines.getFirst().getMoveEntry().getDepth());
			}
			// Totals include the counts of the segment still running.
			positions = this.totalNodes + this.nodeDelta;
			perSecond = this.nodesPerSecond;
			time = this.totalTime + this.timeDelta;
        }
		// The result is built outside the lock, from values copied under it.
		final AnalysisResultBuilder builder = AnalysisResult.builder(this.fen)
				.setGameType(this.gameType)
				.setEngineName(this.engineName)
				.setFocusMove(focus)
				.setDepth(depthSnapshot)
				.setPositions(positions)
				.setPerSecond(perSecond)
				.setTimeMillis(time);
		for (final RotationEntry entry : lines) {
			builder.addEntry(entry.getMoveEntry());
		}
		return builder.build();
    }

	/**
	 * Walks the ranks in ascending order, skipping repeated moves, and returns at most count
	 * moves. A count of zero or less gives an empty list.
	 */
	List<String> topMoves(final int count) {
		synchronized (this.lock) {
            ArrayList<Integer> lineIds = new ArrayList<>(this.linesByRank.keySet());
			Collections.sort(lineIds);
			final ArrayList<String> result = new ArrayList<>();
			for (final Integer lineId : lineIds) {
				if (result.size() >= count) {
					break;
				}
				final String _move = this.linesByRank.get(lineId).getMoveEntry().getMove();
				if (!result.contains(_move)) {
					result.add(_move);
				}
			}
			return result;
		}
	}

	/**
	 * Restricts tracking to the given root moves. Held lines of those moves
	 * carry over.
	 *
	 * @param moves the root moves to restrict to
	 */
	void setRestriction(final List<String> moves) {
		synchronized (this.lock) {
			// List.copyOf rejects a null list or null elements with a NullPointerException.
			this.restrictedMoves = List.copyOf(moves);
            // Lines already held for the restricted moves carry over from the rank map.
            this.linesByMove.clear();
            for(RotationEntry entry : this.linesByRank.values()) {
                String move = entry.getMoveEntry().getMove();
                if(this.restrictedMoves.contains(move)) {
					this.linesByMove.put(move, entry);
				}
            }
			this.expectedMove = null;
			this.accepting = true;
			this.blockedMode = false;
			this.restrictedMode = false;
		}
	}

	/** Names the move expected in the next lines. */
	void setPosition(final String move) {
		synchronized (this.lock) {
			// Folds the finished segment's counts into the totals before the next segment's counts
			// replace them.
			accumulate();
			this.expectedMove = move;
			this.accepting = true;
			this.blockedMode = false;
			this.restrictedMode = false;
		}
	}

	/**
	 * Accepts the lines of any move from now on.
	 */
	void setBlocked() {
		synchronized (this.lock) {
			accumulate();
			this.expectedMove = null;
			this.accepting = true;
			this.blockedMode = true;
			this.restrictedMode = false;
		}
	}

	/**
	 * Accepts from now on only lines whose root move, the first PV token, is
	 * one of the allowed moves.
	 *
	 * @param allowed the allowed root moves
	 */
	void setAllowed(final List<String> allowed) {
		synchronized (this.lock) {
			accumulate();
			this.expectedMove = null;
			this.accepting = true;
			this.blockedMode = false;
			this.restrictedMode = true;
			this.allowedMoves = List.copyOf(allowed);
		}
	}

    /**
     * Puts a move outside the restriction in place of the weakest restricted
     * move.
     *
     * @param completed the move to take into the restriction
     * @return the displaced restricted move, or {@code null} if nothing changed
     */
    String substituteMove(final String completed) {
        synchronized (this.lock) {
            if(!this.blockedMode && !this.restrictedMode) return null;
            if(this.restrictedMoves==null || !this.blockedMode && !this.restrictedMode) return null;
            if(completed==null || this.restrictedMoves.contains(completed)) return null;
            RotationEntry entry = this.linesByMove.get(completed);
            if(entry==null) return null;
            // May be a restricted move that holds no line yet.
            String worst = weakestMove();
            if(this.restrictedMode) {
                // only a line scoring above the weakest held line replaces it
                RotationEntry weakestEntry = this.linesByMove.get(worst);
                if(weakestEntry!=null && entry.getScore() <= weakestEntry.getScore()) return null;
            }
            // Replaced in place, so the other moves keep their positions.
            int index = this.restrictedMoves.indexOf(worst);
            ArrayList<String> armed = new ArrayList<>(this.restrictedMoves);
            armed.set(index,completed);
            this.restrictedMoves = List.copyOf(armed);
            return worst;
        }
    }

    /**
     * The current restricted moves, empty when nothing is armed.
     *
     * @return the restricted moves
     */
    List<String> currentRestriction() {
        synchronized (this.lock) {
            // The returned list is unmodifiable, being a List.copyOf result.
            return this.restrictedMoves==null ? List.of() : this.restrictedMoves;
        }
    }

	/** Disarms any restriction and drops the restricted lines. */
	void clearRestriction() {
		synchronized (this.lock) {
			accumulate();
            this.restrictedMoves = null;
            this.linesByMove.clear();
            this.expectedMove = null;
			this.accepting = true;
            this.blockedMode = false;
            this.restrictedMode = false;
		}
	}

	/**
	 * Reports whether no rejected line has been seen since the last arming.
	 *
	 * @return true while every line was accepted
	 */
	boolean isAccepting() {
		final boolean result;
		synchronized (this.lock) {
			result = this.accepting;
		}
		return result;
	}

	/**
	 * The held line of every restricted move, keyed by move.
	 *
	 * @return the per-move readings of the restricted moves, or empty when
	 *         no restriction is armed
	 */
	Map<String,MoveReading> candidatesByMove() {
		synchronized (this.lock) {
            Map<String,MoveReading> result = new HashMap<>();
            // Empty when no restriction is armed.
            if(this.restrictedMoves==null) return result;
            for(String move : this.restrictedMoves) {
                RotationEntry entry = this.linesByMove.get(move);
                if(entry==null) continue;
                MoveReading reading = entry.toReading();
                result.put(reading.getMove(),reading);
            }
            return result;
		}
	}

	/**
	 * Resets the state for a new run.
	 */
	public void reset() {
		synchronized (this.lock) {
            this.linesByRank.clear();
              this.restrictedMoves = null;
              this.linesByMove.clear();
			this.expectedMove = null;
			this.accepting = true;
			this.blockedMode = false;
			this.restrictedMode = false;
			this.depth = 0;
			this.nodeDelta = 0L;
			this.nodesPerSecond = 0L;
			this.timeDelta = 0L;
			this.totalNodes = 0L;
			this.totalTime = 0L;
		}
	}

	/**
	 * Reports whether at least one line has been observed.
	 *
	 * @return true if the state holds any line
	 */
	public boolean hasLines() {
		synchronized (this.lock) {
	        if(this.restrictedMoves!=null) return !this.linesByMove.isEmpty();
	        return !this.linesByRank.isEmpty();
		}
	}

	/**
	 * Returns the position text (FEN) the search belongs to.
	 *
	 * @return the FEN
	 */
	public String getFen() {
		return this.fen;
	}

	/**
	 * Returns the name of the engine.
	 *
	 * @return the engine name
	 */
	public String getEngineName() {
		return this.engineName;
	}

	/**
	 * Moves with no held line are left out. List.sort is stable, so equal scores keep restriction
	 * order.
	 */
	private List<RotationEntry> sortedLines() {
        ArrayList<RotationEntry> list = new ArrayList<>();
        for(String move : this.restrictedMoves) {
            RotationEntry entry = this.linesByMove.get(move);
            if(entry!=null) list.add(entry);
        }
        list.sort(Comparator.comparingLong(RotationEntry::getScore).reversed());
        return list;
    }

    /**
     * The restricted move holding the weakest line; a move holding no line
     * counts as weakest.
     */
    private String weakestMove() {
        String weakest = null;
        long score = Long.MAX_VALUE;
        // With <=, the last of equally weak moves wins, e.g. scores 30, 10, 10 pick the third
        // move. A move without a line counts as Long.MIN_VALUE.
        for(String move : this.restrictedMoves) {
            RotationEntry entry = this.linesByMove.get(move);
            long value = entry==null ? Long.MIN_VALUE : entry.getScore();
            if(weakest==null || value<=score) {
				weakest = move;
				score = value;
			}
        }
        return weakest;
    }

private void accumulate() {
		this.totalNodes += this.nodeDelta;
		this.totalTime += this.timeDelta;
		this.nodeDelta = 0L;
		this.timeDelta = 0L;
	}

	private static InfoFields parseInfo(final String line) {
		final String[] fields = line.split("\\s+");
		// Rejects lines such as "infostring" that pass the prefix check but whose first token is
		// not exactly "info".
		if (fields.length == 0 || !fields[0].equals("info")) {
			return null;
		}
		int depth = 0;
		// A line without multipv counts as rank 1.
		int multiPv = 1;
		long nodes = 0L;
		long nps = 0L;
		long time = 0L;
		String score = "";
		long scoreInt = NO_SCORE;
		boolean isMate = false;
		String move = null;
		int index = 1;
		while (index < fields.length) {
			final String field = fields[index];
			// A key needs its value token; a key that ends the line is ignored.
			if (field.equals("depth") && index + 1 < fields.length) {
				index++;
				depth = parseIntOr(fields[index], depth);
			} else if (field.equals("multipv") && index + 1 < fields.length) {
				index++;
				multiPv = parseIntOr(fields[index], multiPv);
			} else if (field.equals("nodes") && index + 1 < fields.length) {
				index++;
				nodes = parseLongOr(fields[index], nodes);
			} else if (field.equals("nps") && index + 1 < fields.length) {
				index++;
				nps = parseLongOr(fields[index], nps);
			} else if (field.equals("time") && index + 1 < fields.length) {
				index++;
				time = parseLongOr(fields[index], time);
			} else if (field.equals("score") && index + 2 < fields.length) {
				index++;
				final String kind = fields[index];
				index++;
				final String value = fields[index];
				if (kind.equals("cp")) {
					// Integer.MIN_VALUE marks an unparsable value, so a cp of exactly that value
					// is treated as missing.
					final int cp = parseIntOr(value, Integer.MIN_VALUE);
					if (cp != Integer.MIN_VALUE) {
						score = formatInt(cp);
						scoreInt = MoveReading.centipawnScore(cp);
						isMate = false;
					}
				} else if (kind.equals("mate")) {
					final int mateIn = parseIntOr(value, Integer.MIN_VALUE);
					if (mateIn != Integer.MIN_VALUE) {
						// For example, mate 3 gives "M3" and mate -2 gives "-M2".
						score = mateIn > 0 ? "M" + mateIn : "-M" + Math.abs(mateIn);
						scoreInt = MoveReading.mateScore(mateIn);
						isMate = true;
					}
				}
				// Skips a bound marker, so it is not read as the next key.
				if (index + 1 < fields.length) {
					final String next = fields[index + 1];
					if (next.equals("lowerbound") || next.equals("upperbound")) {
						index++;
					}
				}
			} else if (field.equals("pv")) {
				if (index + 1 < fields.length) {
					final StringBuilder pv = new StringBuilder();
					for (int i = index + 1; i < fields.length; i++) {
						if (i > index + 1) {
							pv.append(' ');
						}
						pv.append(fields[i]);
					}
					move = pv.toString();
				}
				break;
			}
			index++;
		}
		return new InfoFields(depth, multiPv, nodes, nps, time, score, scoreInt, isMate, move);
	}

	/**
	 * Any parse failure, including a null token, returns the fallback.
	 */
	private static int parseIntOr(final String token, final int fallback) {
		try {
			return Integer.parseInt(token);
		} catch (Exception ignored) {
			return fallback;
		}
	}

	private static long parseLongOr(final String token, final long fallback) {
		try {
			return Long.parseLong(token);
		} catch (Exception ignored) {
			return fallback;
		}
	}

	private static String formatInt(final int value) {
		return Integer.toString(value);
	}

	/**
	 * One held line: the line as shown, its score on the MoveReading scale, whether that score is
	 * a mate, and whether it was stored under a restriction. (Not the rotation's task entry of the
	 * same name.)
	 */
	private static final class RotationEntry {
		private final MoveEntry moveEntry;
		private final long score;
		private final boolean mate;
		private final boolean restricted;

		RotationEntry(final MoveEntry moveEntry, final long score, final boolean mate, final boolean restricted) {
			this.moveEntry = moveEntry;
			this.score = score;
			this.mate = mate;
			this.restricted = restricted;
		}

		MoveEntry getMoveEntry() {
			return this.moveEntry;
		}

		long getScore() {
			return this.score;
		}

		MoveReading toReading() {
			return new MoveReading(this.moveEntry.getMove(), this.score, this.score != NO_SCORE, this.mate,
					this.moveEntry.getDepth());
		}
	}

}
