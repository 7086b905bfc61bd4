/*
 * Base for the coordinate notations, which turn parsed from and to squares and a promotion piece
 * into one of the position's generated legal moves by scanning every move the generator yields.
 */
package JalbeVio.GameTypes.Chess.notation;

import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.Moves.ChessMoveGenerator;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

public abstract class AbstractAlgebraicNotation extends MoveFormatter<BitboardPosition, ChessMove> {

	protected ChessMoveGenerator moveGenerator = new ChessMoveGenerator();

	public AbstractAlgebraicNotation(int id) {
		super(id, false);
	}

	/**
	 * Finds the generated legal move matching a from square, a to square and a
	 * promotion piece (Any matches any promotion). Throws
	 * IllegalMoveException when no legal move matches.
	 */
	protected ChessMove findMatchingMove(BitboardPosition position, int from, int to, PieceType promotion) throws IllegalMoveException {
		moveGenerator.start(position);
		ChessMove found = null;
		while (true) {
			ChessMove candidate = moveGenerator.next();
			if (candidate == null) break;
			// Bits 6 to 8 of flags hold the promotion piece id, which is 0 when the move promotes
			// nothing.
			int candidatePromotion = (candidate.flags >> 6) & 0b111;
			// The generator's indices are one higher than the from and to arguments, so one is
			// subtracted before comparing.
			int candidateStart = candidate.getFromIndex(position) - 1;
			int candidateEnd = candidate.getToIndex(position) - 1;
			if (candidateStart == from && candidateEnd == to
					&& (promotion == PieceType.Any || PieceType.fromId(candidatePromotion) == promotion)) {
				// The loop does not stop on a match, so when several moves match, the last one
				// generated is returned.
				found = (ChessMove) candidate.copy();
			}
		}
		if (found == null) throw new IllegalMoveException();
		return found;
	}

}
