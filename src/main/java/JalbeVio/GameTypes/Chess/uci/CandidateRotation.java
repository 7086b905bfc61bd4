/*
 * Picks the next analysis task for a chess search, one step per call to next, from a queue that is
 * refilled one round at a time. Each round ranks the candidates by their latest readings and
 * queues the best one first, then the other candidates, a stop task and, while unselected legal
 * moves exist, a switch task. Entries that have become invalid are skipped when polled. Each step
 * carries a wait budget derived from the round length, which doubles every round, and from the
 * entry's weight.
 */
package JalbeVio.GameTypes.Chess.uci;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Weighted rotation over the selected candidate moves.
 *
 * <p>Each round starts with the best candidate at weight four. The other
 * candidates follow at weight two each, then a stop task at weight two and,
 * while unselected legal moves remain, a switch task at weight one.</p>
 */
final class CandidateRotation {
    /**
     * Length of the first analysis round; each later round doubles it.
     */
    static final long BASE_ROUND_MILLIS = 250L;

    /**
     * Cap on a round's length when the analysis has no time limit.
     */
    static final long MAX_ROUND_MILLIS = 2_500L;
    /**
     * A reading that trails the leader's score by more than this is dominated.
     */
    static final long DOMINANCE_MARGIN = 300L;
    /**
     * Readings searched less deep than this cannot be dominated by score alone.
     */
    static final int MIN_DEPTH = 20;

    /**
     * Passed as timeLeft when the search has no clock; it disables tight mode and caps the round
     * budget at MAX_ROUND_MILLIS.
     */
    static final long NO_LIMIT = Long.MAX_VALUE;
    /**
     * Tight mode starts when a third of the remaining time cannot cover half a full round's
     * weighted cycle.
     */
    private static final long TIME_RATIO_DIVISOR = 3L;

    static final int ROOT_WEIGHT = 4;
    static final int CANDIDATE_WEIGHT = 2;
    static final int STOP_WEIGHT = 2;
    static final int SWITCH_WEIGHT = 1;

    /**
     * Tags for RotationEntry and RotationStep; a stop entry is always valid, so every round yields
     * at least one step.
     */
    static final int KIND_MOVE = 0;
    static final int KIND_STOP = 1;
    static final int KIND_SWITCH = 2;
    /**
     * Caps the shift in roundLength at 250 << 16 = 16,384,000 ms, so later rounds stop growing
     * instead of overflowing.
     */
    private static final int MAX_DOUBLINGS = 16;

    private final List<String> legalMoves;
    private final List<String> candidates;
    /**
     * Every entry of the current round, including ones already served; estimateTime sums the
     * weight of those still valid.
     */
    private final List<RotationEntry> entries = new ArrayList<>();
    /**
     * Entries of the current round not yet served; next starts a new round once this is empty.
     */
    private final Deque<RotationEntry> pending = new ArrayDeque<>();

    /**
     * Starts at -1 so that the first startRound uses round 0, whose length is BASE_ROUND_MILLIS.
     */
    private int round = -1;
    private boolean tight;
    private long budget;
    /**
     * Switch requests still allowed this round; reset to the candidate count each round and used
     * up only when next serves a request.
     */
    private int remaining;
    private boolean pendingSwitch;

    /**
     * Creates a rota based on selected candidates and all legal moves.
     */
    CandidateRotation(List<String> initialCandidates, List<String> initialLegalMoves) {
        Objects.requireNonNull(initialCandidates, "candidates");
        Objects.requireNonNull(initialLegalMoves, "legalMoves");
        if (initialCandidates.isEmpty()) {
            throw new IllegalArgumentException("A rota needs at least one candidate");
        }
        // Kept mutable because replaceCandidate swaps entries in place.
        this.candidates = new ArrayList<>(initialCandidates);
        this.legalMoves = List.copyOf(initialLegalMoves);
    }

    List<String> getCandidates() {
        return List.copyOf(candidates);
    }

    List<String> getUnselectedMoves() {
        List<String> moves = new ArrayList<>();
        for (String move : legalMoves) {
            if (!candidates.contains(move)) {
                moves.add(move);
            }
        }
        return moves;
    }

    /**
     * The index of the current round.
     *
     * @return current analysis round, zero before the first round has started
     */
    int getRound() {
        // Clamps the initial -1 so that callers see 0 before next has started any round.
        return Math.max(round, 0);
    }

    /**
     * Substitutes a candidate with a move that is not yet a candidate.
     *
     * <p>The newcomer takes the displaced candidate's position in the
     * candidate list.</p>
     *
     * @param oldCandidate candidate being replaced
     * @param newcomer move that replaces it
     */
    void replaceCandidate(String oldCandidate, String newcomer) {
        Objects.requireNonNull(newcomer, "newcomer");
        int index = candidates.indexOf(oldCandidate);
        if (index < 0) {
            throw new IllegalArgumentException("Only a candidate can be displaced: " + oldCandidate);
        }
        if (candidates.contains(newcomer)) {
            throw new IllegalArgumentException("The newcomer is already a candidate: " + newcomer);
        }
        candidates.set(index, newcomer);
    }

    /**
     * Queues the switch task to run before the next normal rotation step,
     * if the current round still allows one.
     */
    void requestSwitch() {
        // Before the first round remaining is 0, so an early request is dropped.
        if (remaining > 0) {
            pendingSwitch = true;
        }
    }

    /**
     * Selects the next rotation task and derives its runtime wait budget.
     */
    RotationStep next(Map<String, MoveReading> readings, long timeLeft) {
        Objects.requireNonNull(readings, "readings");

        if (pendingSwitch) {
            pendingSwitch = false;
            // The request and its allowance are used up even when no unselected move is left; next
            // then goes on to a normal entry.
            remaining--;
            List<String> unselected = getUnselectedMoves();
            if (!unselected.isEmpty()) {
                long timeBudget = estimateTime(SWITCH_WEIGHT, readings, timeLeft);
                return new RotationStep(KIND_SWITCH, null, unselected, timeBudget);
            }
        }

        // A fresh round holds at most candidates + 2 entries and its first entry is always valid,
        // so candidates + 4 polls cover the leftover entries of the old round plus that first
        // entry. Example: 3 candidates give 7 polls.
        int guard = candidates.size() + 3;
        for (int i = 0; i <= guard; i++) {
            if (pending.isEmpty()) {
                startRound(readings, timeLeft);
            }
            RotationEntry entry = pending.poll();
            // A candidate that was replaced or became settled since the round began is skipped.
            if (!isEntryValid(entry, readings)) {
                continue;
            }

            long timeBudget = estimateTime(entry.weight(), readings, timeLeft);
            if (entry.kind() == KIND_STOP) {
                return new RotationStep(KIND_STOP, null, List.of(), timeBudget);
            }
            if (entry.kind() == KIND_SWITCH) {
                List<String> unselected = getUnselectedMoves();
                return new RotationStep(KIND_SWITCH, null, unselected, timeBudget);
            }

            String move = entry.move();
            return new RotationStep(KIND_MOVE, move, List.of(move), timeBudget);
        }

        throw new IllegalStateException("A rota reaches its root search within one round");
    }

    private void startRound(Map<String, MoveReading> readings, long timeLeft) {
        round++;
        // round must be raised first, because isTight and roundBudget read it through roundLength;
        // tight must be set before bestCandidate, since isSettled depends on it.
        tight = isTight(timeLeft);
        budget = roundBudget(timeLeft);
        entries.clear();

        String best = bestCandidate(readings);
        entries.add(new RotationEntry(KIND_MOVE, best, ROOT_WEIGHT));
        for (String candidate : candidates) {
            if (!candidate.equals(best)) {
                entries.add(new RotationEntry(KIND_MOVE, candidate, CANDIDATE_WEIGHT));
            }
        }
        entries.add(new RotationEntry(KIND_STOP, null, STOP_WEIGHT));
        if (!getUnselectedMoves().isEmpty()) {
            entries.add(new RotationEntry(KIND_SWITCH, null, SWITCH_WEIGHT));
        }

        pending.clear();
        pending.addAll(entries);
        remaining = candidates.size();
    }

    private boolean isTight(long timeLeft) {
        if (timeLeft == NO_LIMIT) {
            return false;
        }
        // Example: round 0, three candidates and unselected moves left give weight 4 + 2·2 + 2 + 1
        // = 11 and a cycle of 250·11/2 = 1375, so timeLeft below 4125 ms is tight.
        long minimumCycle = (roundLength() * totalWeight()) / 2L;
        return timeLeft / TIME_RATIO_DIVISOR < minimumCycle;
    }

    private long roundBudget(long timeLeft) {
        long roundLength = roundLength();
        if (timeLeft == NO_LIMIT) {
            // Only an unlimited search is capped; with a clock the round length keeps doubling.
            return Math.min(roundLength, MAX_ROUND_MILLIS);
        }
        return roundLength;
    }

    private long roundLength() {
        return BASE_ROUND_MILLIS << Math.min(round, MAX_DOUBLINGS);
    }

    private long totalWeight() {
        // Matches the weights startRound queues: one root entry, candidates − 1 others, stop, and
        // switch only while unselected moves exist.
        long total = ROOT_WEIGHT
                + ((long) CANDIDATE_WEIGHT * (candidates.size() - 1L))
                + STOP_WEIGHT;
        if (!getUnselectedMoves().isEmpty()) {
            total += SWITCH_WEIGHT;
        }
        return total;
    }

    private String bestCandidate(Map<String, MoveReading> readings) {
        MoveReading leader = leader(readings);
        boolean unsettled = hasUnsettled(readings, leader);
        String best = null;
        long bestScore = Long.MIN_VALUE;
        for (String candidate : candidates) {
            MoveReading reading = readings.get(candidate);
            // Settled candidates are passed over only while some candidate is still unsettled, so
            // the result is never null for a non-empty candidate list.
            if (unsettled && isSettled(reading, leader)) {
                continue;
            }
            long score = reading == null ? Long.MIN_VALUE : reading.score();
            // A strict comparison keeps the earlier candidate on ties; candidates without a
            // reading rank lowest at Long.MIN_VALUE.
            if (best == null || score > bestScore) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    private boolean isEntryValid(RotationEntry entry, Map<String, MoveReading> readings) {
        if (entry.kind() == KIND_STOP) {
            return true;
        }
        if (entry.kind() == KIND_SWITCH) {
            return !getUnselectedMoves().isEmpty();
        }
        String move = entry.move();
        if (!candidates.contains(move)) {
            return false;
        }

        MoveReading leader = leader(readings);
        // Once every candidate is settled, each still runs rather than the round holding only stop
        // and switch.
        if (!hasUnsettled(readings, leader)) {
            return true;
        }
        return !isSettled(readings.get(move), leader);
    }

    private long estimateTime(int weight, Map<String, MoveReading> readings, long timeLeft) {
        if (tight) {
            // liveWeight reads pending after this entry was polled, so weight is added back in.
            // Example: timeLeft 3000, weight 4 and live pending weight 8 give 3000·4/12 = 1000.
            return Math.max(1L, (timeLeft * weight) / (weight + liveWeight(readings)));
        }

        long total = totalWeight();
        long live = 0L;
        for (RotationEntry entry : entries) {
            int candidateWeight = entry.weight();
            if (isEntryValid(entry, readings)) {
                live += candidateWeight;
            }
        }
        long denominator = Math.max(1L, live);
        // Weight of invalid entries is spread over the valid ones. Example: budget 250, total 11,
        // weight 4 gives 250·11·4/11/2 = 500 when all entries are valid, and 785 when only 7
        // weight remains valid.
        long estimate = budget * total * weight / denominator / 2L;
        return Math.max(1L, Math.min(estimate, timeLeft));
    }

    private long liveWeight(Map<String, MoveReading> readings) {
        long live = 0L;
        for (RotationEntry entry : pending) {
            int weight = entry.weight();
            if (isEntryValid(entry, readings)) {
                live += weight;
            }
        }
        return live;
    }

    static boolean isDominated(MoveReading reading, MoveReading other) {
        // A missing or scoreless reading is never dominated, and a lost one always is, whatever
        // its depth or the other reading.
        if (reading == null || !reading.hasScore()) {
            return false;
        }
        if (reading.isLost()) {
            return true;
        }
        if (other == null || reading.depth() < MIN_DEPTH) {
            return false;
        }
        // Example at depth 20 or more: leader 150 and reading −200 differ by 350, so the reading
        // is dominated; a gap of exactly 300 is not.
        return other.score() - reading.score() > DOMINANCE_MARGIN;
    }

    private boolean isSettled(MoveReading reading, MoveReading leader) {
        if (!tight) {
            return isDominated(reading, leader);
        }
        // In tight mode only lost readings settle, so score gaps do not remove candidates when
        // time is short.
        return reading != null && reading.hasScore() && reading.isLost();
    }

    private boolean hasUnsettled(Map<String, MoveReading> readings, MoveReading leader) {
        for (String candidate : candidates) {
            // A candidate without a reading counts as unsettled.
            if (!isSettled(readings.get(candidate), leader)) {
                return true;
            }
        }
        return false;
    }

    private MoveReading leader(Map<String, MoveReading> readings) {
        MoveReading best = null;
        for (String candidate : candidates) {
            MoveReading reading = readings.get(candidate);
            if (reading == null || !reading.hasScore()) {
                continue;
            }
            // Only current candidates with a score compete; on ties the first one wins, and the
            // result is null when none has a score.
            if (best == null || reading.score() > best.score()) {
                best = reading;
            }
        }
        return best;
    }
}
