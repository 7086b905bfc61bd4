/*
 * Long algebraic notation writes a move as from square, '-' or 'x', to square and an optional
 * lowercase promotion letter, as in e2-e4 or e7-e8q, and writes terminal moves as --.
 */
package JalbeVio.GameTypes.Chess.notation;

import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.SquareNotation;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

import java.nio.ByteBuffer;

public class LongAlgebraic extends AbstractAlgebraicNotation {

	public static final LongAlgebraic LONG_ALGEBRAIC = new LongAlgebraic();

	public LongAlgebraic() {
		super(12);
	}

	@Override
	protected void appendMove(ChessMove move, StringBuilder notation, BitboardPosition position) {
		if (move.isTerminal()) {
			notation.append("--");
			return;
		}
		int start = move.getFromIndex(position);
		int end = move.getToIndex(position);
		notation.append(SquareNotation.mirroredSquareName(start));
		notation.append(move.isPlainTarget() ? "x" : "-");
		notation.append(SquareNotation.mirroredSquareName(end));
		int promotion = (move.flags >> 6) & 0b111;
		if (promotion != 0) notation.append(SquareNotation.lowerPieceSymbol(promotion));
	}

	@Override
	public ChessMove parseMoveBytes(ByteBuffer notation, int start, int last, BitboardPosition position) {
		return null;
	}

	@Override
	public ChessMove parseMoveChars(char[] notation, int start, int last, BitboardPosition position) throws IllegalMoveException {
		// At least five characters are needed: for e2-e4, start is 0 and last is 4, so the
		// difference of 4 passes.
		if (last - start < 4) throw new IllegalMoveException("move too short");
		char separator = notation[start + 2];
		// The separator is only checked to be '-' or 'x'; it is not compared with whether the move
		// captures.
		if (separator != '-' && separator != 'x') throw new IllegalMoveException("missing seperator (- or x)");
		int startSquare = SquareNotation.squareIndex(notation[start], notation[start + 1]);
		int endSquare = SquareNotation.squareIndex(notation[start + 3], notation[start + 4]);
		PieceType promotion = PieceType.Any;
		// A sixth character is read as the promotion piece and anything after it is ignored;
		// without it, PieceType.Any lets any promotion match.
		if (last - start > 4) promotion = SquareNotation.pieceFromSymbol(notation[start + 5]);
		return findMatchingMove(position, startSquare, endSquare, promotion);
	}

}
