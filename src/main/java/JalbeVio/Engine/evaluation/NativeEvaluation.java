package JalbeVio.Engine.evaluation;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;

/**
 * An evaluation from a native engine, carrying its own variation string
 *
 * @param <PositionType>
 *            the position class
 * @param <MoveType>
 *            the move class
 */
public class NativeEvaluation<PositionType extends GamePosition, MoveType extends Move>
		extends Evaluation<PositionType, MoveType> {

	private String line;

	/**
	 * reset runs first, so the line is rebuilt from p and m before the score is set. setup must
	 * already have run.
	 */
	public void initNative(PositionType p, MoveType m, int score, String line) {
		super.reset(p, m);
		super.setScore(score);
		this.line = line;
	}

	/**
	 * @return the native variation string
	 */
	public String getLine() {
		return line;
	}

	/**
	 * Always throws for this class.
	 */
	protected Evaluation getParent() {
		throw new IllegalArgumentException("not allowed on native evaluations");
	}

	/**
	 * Always empty for native evaluations.
	 */
	public String getDescription() {
		return "";
	}

}
