/*
 * Pure coordinate notation writes the from and to squares with no separator, plus an optional
 * lowercase promotion letter, as in e2e4 or e7e8q, and writes terminal moves as --. Parsing
 * resolves the squares through findMatchingMove.
 */
package JalbeVio.GameTypes.Chess.notation;

import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.SquareNotation;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

import java.nio.ByteBuffer;

public class PureAlgebraic extends AbstractAlgebraicNotation {

	public static final PureAlgebraic PURE_ALGEBRAIC = new PureAlgebraic();

	public PureAlgebraic() {
		super(13);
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
		// An invalid position is rejected with IllegalArgumentException before the input length is
		// checked.
		if (!position.isValid()) throw new IllegalArgumentException("position not valid");
		// At least four characters are needed: for e2e4, start is 0 and last is 3.
		if (last - start < 3) throw new IllegalMoveException("move too short");
		int startSquare = SquareNotation.squareIndex(notation[start], notation[start + 1]);
		int endSquare = SquareNotation.squareIndex(notation[start + 2], notation[start + 3]);
		PieceType promotion = PieceType.Any;
		// A fifth character is the promotion piece; with none, PieceType.Any lets any promotion
		// match.
		if (last - start > 3) promotion = SquareNotation.pieceFromSymbol(notation[start + 4]);
		try {
			return findMatchingMove(position, startSquare, endSquare, promotion);
		} catch (IllegalMoveException e) {
			// The message holds the whole notation array, not just start to last, along with the
			// position's notation without html.
			throw new IllegalMoveException(new String(notation) + " not a legal move from " + position.formatNotation(false));
		}
	}

}
