package JalbeVio.Engine.evaluation;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeProperties;
import JalbeVio.Settings.BoardGameLocalization;
import CommonLibrary.Collections.Configurable;
import CommonLibrary.Collections.ObjectArray;

/**
 * An evaluation defines a candidate line: a start position, the moves played
 * from it and a score. Evaluations with the same side to move compare by
 * score; across sides the order is reversed.
 *
 *
 * @param <PositionType>
 *            the position class to use in the evaluations
 * @param <MoveType>
 *            the move class to use in the evaluations
 */
public abstract class Evaluation<PositionType extends GamePosition, MoveType extends Move>
		implements Configurable<GameType>, Comparable {

	public final static short ZERO_SCORE = 0;

	public final static short DEFAULT_DEPTH = 20;

	public final static short DEFAULT_BREADTH = 10;

	public static final short MAX_SCORE = Short.MAX_VALUE;

	/**
	 * Leaves a margin of 10 below Short.MAX_VALUE, giving 32757. The limits below follow from it
	 * by integer division: win limit 16378, loss limit -16378, decisive thresholds 8189 and -8189.
	 */
	public static final short MAX_SCORE_LIMIT = (short) (Short.MAX_VALUE - 10);

	public static final short MIN_SCORE_LIMIT = (short) (-MAX_SCORE_LIMIT);

	public static final short WIN_SCORE_LIMIT = (short) (MAX_SCORE_LIMIT / 2);

	public static final short LOSS_SCORE_LIMIT = (short) (MIN_SCORE_LIMIT / 2);

	/**
	 * isDecisive and isWonBy test strictly beyond this, so a score of exactly 8189 is not
	 * decisive.
	 */
	public static final short DECISIVE_THRESHOLD = (short) (MAX_SCORE_LIMIT / 4);

	public static final short NEGATIVE_DECISIVE_THRESHOLD = (short) (MIN_SCORE_LIMIT / 4);

	public static final short MAX_LINE_LENGTH = 2000;

	/**
	 * Initial capacity for each line's move array and for the SearchTree pools and lists. It is
	 * not final, so changing it affects objects created afterwards.
	 */
	public static int DEFAULT_CAPACITY = 127;

	protected PositionType position;

	protected ObjectArray<MoveType> moves;

	protected int score;

	private boolean complete;

	/**
	 * the game definition
	 */
	protected GameType game;

	/**
	 * the rules for the game type
	 */
	protected GameTypeProperties rules;

	private SearchMode mode;

	private MoveFormatter notation;

	/**
	 * Must run before reset, isDrawn or toString, since it creates the position, the move array
	 * and the notation they use.
	 */
	@Override
	public void setup(GameType gameType) {
		game = gameType;
		rules = game.getProperties();
		notation = gameType.getProperties().getMoveFormatter();
		position = (PositionType) game.getFactory().createPosition();
		int capacity = DEFAULT_CAPACITY;
		// A sample move from the factory fixes the element class, so the array can allocate moves
		// of the concrete game's type.
		Class c = game.getFactory().createMove().getClass();
		moves = new ObjectArray<MoveType>(capacity, c);
	}

	/**
	 * initialise. The fromPosition is the position before the move is played.
	 *
	 * @param fromPosition
	 *            the state before the move is played
	 * @param move
	 *            copied into the line, so the original may be reused
	 */
	public void reset(PositionType fromPosition, MoveType move) {
		// Both the position and the move are copied, so the caller keeps ownership of its own
		// objects. The score goes back to 0 and any earlier line is discarded.
		position.setFrom(fromPosition);
		moves.clear();
		moves.addNew().copyFrom(move);
		complete = false;
		score = 0;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isComplete() {
		return complete;
	}

	/**
	 * append a description of the result to the buffer
	 *
	 * @param sb
	 *            the buffer
	 * @param loc
	 *            the localisation
	 */
	public void appendResult(StringBuilder sb, BoardGameLocalization loc) {
		sb.append(describeResult(loc));
	}

	/**
	 * return the outcome if it is known, e.g. "Black wins"
	 *
	 * @param loc
	 *            the localisation
	 * @return the result
	 */
	protected String describeResult(BoardGameLocalization loc) {
		// Dark is checked first. Null means the score is neither decisive nor a draw score.
		if (isWonBy(Colour.Dark))
			return loc.BLACK_WIN.getText();
		if (isWonBy(Colour.Light))
			return loc.WHITE_WIN.getText();
		if (isDrawn())
			return loc.DRAWN.getText();
		return null;
	}

	/**
	 * compare, using parity and score
	 *
	 * @param o
	 *            the other object
	 * @return true if the same object or both are drawn
	 */
	@Override
	public boolean equals(Object o) {
		// Two distinct evaluations are equal only when both are drawn.
		if (this == o) return true;
		if (!(o instanceof Evaluation)) return false;
		return isDrawn() && ((Evaluation) o).isDrawn();
	}

	/**
	 * All drawn evaluations are equal to each other, so they share hash 0. Any other evaluation
	 * equals only itself, so the identity hash is consistent with equals.
	 */
	@Override
	public int hashCode() {
		return isDrawn() ? 0 : System.identityHashCode(this);
	}

	public boolean isWinFor( Colour colour) {
		return false;
	}

	/**
	 * a smallest last evaluation
	 *
	 * @param e
	 *            an evaluation to compare with
	 * @return the result of comparing the internal scores
	 */
	protected int compareScore(Evaluation e) {
		// Equal scores give 0, as do two drawn scores.
		if (isDrawn() && e.isDrawn())
			return 0;
		if (score > e.score)
			return 1;
		if (score < e.score)
			return -1;
		return 0;
	}

	/**
	 * smallest first, based on parity and score.
	 *
	 * @param o
	 *            the object to compare with
	 * @return the sort order
	 */
	@Override
	public int compareTo(Object o) {
		if (o instanceof Evaluation) {
			Evaluation e = (Evaluation) o;
			// Scores are from the side to move, so for opposite sides the comparison is made the
			// other way round.
			if (!this.position.getColour().equals(e.getPosition()
					.getColour())) {
				return e.compareScore(this);
			}
			return compareScore(e);
		}
		throw new IllegalArgumentException(
				"can only compare checkers Evaluations");
	}

	/**
	 * append the move to the buffer
	 *
	 *
	 * @param sb
	 *            the buffer
	 * @param moveFormatter
	 *            the codec to use
	 */
	void appendMove(StringBuilder sb, MoveFormatter moveFormatter) {
		// Prints "?" for an empty line. The move is formatted against the line's start position.
		if (getLastMove() == null) {
			sb.append("?");
		} else {
			moveFormatter.formatMove(getLastMove(), sb, position,
					FormatOptions.VERBOSE);
		}
	}

	/**
	 * Works on a copy, so the stored position is unchanged. Output stops at the first null move or
	 * the first move that is illegal where it would be played.
	 */
	public void appendLine(StringBuilder sb, int initialMoves,
			MoveFormatter moveFormatter) {
		int numMoves = 0;
		boolean lastMove = false;
		GamePosition linePosition = getPosition().copy();
		for (int i = 0; i < moves.size(); i++) {
			Move lastSearchMove = moves.get(i);
			if (lastSearchMove == null)
				break;

			if (!lastSearchMove.isLegalIn(linePosition))
				break;
			// The first initialMoves moves are played on the copy but not printed, so later moves
			// are still formatted in the right position.
			if (numMoves < initialMoves) {
				++numMoves;
				linePosition.apply(lastSearchMove);
				continue;
			}
			// No separator follows the last stored move.
			lastMove = i == moves.size() - 1;
			moveFormatter.formatMove(lastSearchMove, sb, linePosition,
					FormatOptions.VERBOSE);
			if (!lastMove)
				sb.append(", ");
			linePosition.apply(lastSearchMove);
		}
	}

	public int getScore() {
		return score;
	}

	public ObjectArray<MoveType> getMoves() {
		return moves;
	}

	/**
	 * @return the move played from the start position, which begins the line
	 */
	public MoveType getLastMove() {
		// Null for an empty line; otherwise the line's first move.
		if (moves.isEmpty())
			return null;
		return moves.getFirst();
	}

	public PositionType getPosition() {
		return position;
	}

	/**
	 * determine the outcome
	 *
	 * @return the result
	 */
	public GameResult getOutcome() {
		// Anything not decisive for either colour is reported as DRAWN, including lines whose
		// score is not a draw score.
		if (isWonBy(Colour.Dark))
			return GameResult.BLACK;
		if (isWonBy(Colour.Light))
			return GameResult.WHITE;
		return GameResult.DRAWN;
	}

	/**
	 * @return the colour to move in the position
	 */
	public Colour getSideToMove() {
		return position.getColour();
	}

	/**
	 * determine if the score is beyond the decisive thresholds
	 *
	 * @return true if won or lost
	 */
	public boolean isDecisive() {
		// Strict bounds, so the range -8189..8189 counts as undecided.
		if (score > Evaluation.DECISIVE_THRESHOLD)
			return true;
		if (score < Evaluation.NEGATIVE_DECISIVE_THRESHOLD)
			return true;
		return false;
	}

	/**
	 * check if leads to a win for a colour, e.g. "Black wins".
	 *
	 * @param colour
	 *            the colour
	 * @return true if won
	 */
	public boolean isWonBy(Colour colour) {
		// A positive decisive score wins for the side to move, and a negative one wins for the
		// other colour. With Light to move, 9000 means Light wins and -9000 means Dark wins.
		if (colour.equals(getSideToMove())) {
			if (score > Evaluation.DECISIVE_THRESHOLD)
				return true;
		} else {
			if (score < Evaluation.NEGATIVE_DECISIVE_THRESHOLD)
				return true;
		}
		return false;
	}

	/**
	 * check if the rules count the score as a draw
	 *
	 * @return true if drawn
	 */
	public boolean isDrawn() {
		// Needs setup to have run, because the draw range comes from the game rules.
		return rules.isDrawScore(score);
	}

	/**
	 * check if the result is valid, i.e. every move in the line is legal
	 *
	 * @return true if valid
	 */
	public boolean isValid() {
		assert position.isValid();
		return isLegalSequence();
	}

	/*
	 * check that every move in the line is legal where it is played
	 *
	 *
	 * @return true if there are no illegal moves
	 */
	public boolean isLegalSequence() {
		// Each move is checked and played on a copy, so the stored start position stays as it is.
		GamePosition linePosition = getPosition().copy();
		for (Move m : moves) {
			if (!linePosition.isLegalMove(m))
				return false;
			linePosition.apply(m);
		}
		return true;
	}

	/*
	 * check if the line passes through p1, using p2 as the working position
	 *
	 * @param p1 the position to look for
	 *
	 * @param p2 the working position
	 *
	 * @return true if p1 is reached before the last move
	 */
	public boolean reachesPosition(PositionType p1,
			PositionType p2) {
		// p2 is overwritten. The start position and the position after the final move are never
		// compared, so a line of 0 or 1 moves returns false.
		p2.setFrom(getPosition());
		for (int i = 0; i < getMoves().size() - 1; i++) {
			p2.apply(getMoves().get(i));
			if (p2.equals(p1))
				return true;
		}
		return false;
	}

	/**
	 * set the search mode
	 * @param searchMode the mode
	 */
	public void setMode(SearchMode searchMode) {
		// Until this is called the mode is null, and both isDatabaseSearch and isRegularSearch
		// return false.
		mode = searchMode;
	}

	/**
	 * @return true for direct results from databases
	 */
	public boolean isDatabaseSearch() {
		return mode == SearchMode.DATABASE_SEARCH;
	}

	public boolean isRegularSearch() {
		return mode == SearchMode.REGULAR_SEARCH;
	}

	public boolean isOpen() {
		return true;
	}

	public boolean isExact() {
		return true;
	}

	/**
	 * string for display in proper order on the panel
	 *
	 * @return the line
	 */
	@Override
	public String toString() {
		// Uses the formatter from setup, so it cannot be called on an evaluation that was never
		// set up.
		StringBuilder sb = new StringBuilder();
		appendLine(sb, 0, notation);
		sb.append(" [");
		sb.append(score);
		sb.append("] ");
		return sb.toString();
	}

	public SearchMode getMode() {
		return mode;
	}

	public void overrideScore(int newScore) {
		score = newScore;
	}
}
