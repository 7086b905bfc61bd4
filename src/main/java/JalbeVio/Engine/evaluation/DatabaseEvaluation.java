package JalbeVio.Engine.evaluation;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveIterator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameTypeFactory;

public class DatabaseEvaluation<PositionType extends GamePosition, MoveType extends Move>
		extends Evaluation<PositionType, MoveType> {

	/**
	 * Appends at most 10 moves and stops at the first position where no move qualifies. The
	 * outcome is taken once, before any moves are added.
	 */
	public void extendLine(PositionType position, MoveType move, AbstractDatabase database) {
		GameResult result = getOutcome();
		GamePosition p = position.applyMove(move);
		GameTypeFactory moveFactory = game.getFactory();
		MoveIterator moveIterator = new MoveIterator<>(moveFactory);
		for (int i = 0; i < 10; i++) {
			Move m = findBestMove((PositionType) p, result, moveIterator, database);
			if (m == null) {
				return;
			}
			Move next = moves.addNew();
			next.copyFrom(m);
			p.apply(next);
		}
	}

	/**
	 * Integer.MIN_VALUE from the database means no score. The database scores the child for its
	 * side to move, so the mover takes the lowest; ties keep the earlier move. Returns null if no
	 * move qualifies.
	 */
	private Move findBestMove(PositionType p, GameResult result, MoveIterator<PositionType, MoveType> moveIterator, AbstractDatabase database) {
		Move extendedMove = null;
		moveIterator.addPosition(p);
		int curScore = Integer.MIN_VALUE;
		for (Move m : moveIterator) {
			PositionType child = (PositionType) p.applyMove((MoveType) m);
			int newScore = database.getScore(child);
			if (
					newScore != Integer.MIN_VALUE
					&& GameResult.fromEvaluation(newScore, child.isRedToMove()).equals(result)
					&& -newScore > curScore
			) {
				curScore = -newScore;
				extendedMove = m.newInstance();
			}
		}
		return extendedMove;
	}
}
