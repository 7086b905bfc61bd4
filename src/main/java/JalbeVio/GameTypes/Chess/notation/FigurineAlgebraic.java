/*
 * Figurine algebraic notation writes moves with unicode piece symbols, and it reads them by
 * rewriting figurines to English letters before the inherited algebraic parser runs.
 */
package JalbeVio.GameTypes.Chess.notation;

import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.SquareNotation;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

public class FigurineAlgebraic extends AlgebraicNotation {

	public static final FigurineAlgebraic FIGURINE_ALGEBRAIC = new FigurineAlgebraic();

	public FigurineAlgebraic() {
		super(14);
	}

	@Override
	protected String pieceSymbol(int type) {
		return SquareNotation.unicodePieceSymbol(type);
	}

	@Override
	public ChessMove parseMoveChars(char[] notation, int start, int last, BitboardPosition position) {
		int figurineAt = findFigurine(notation, start, last);
		if (figurineAt < 0) return super.parseMoveChars(notation, start, last, position);
		char[] normalized = new char[last - start + 1];
		System.arraycopy(notation, start, normalized, 0, normalized.length);
		// translate figurines to letters from the first figurine on
		for (int i = figurineAt - start; i < normalized.length; i++) {
			normalized[i] = toStandardLetter(normalized[i]);
		}
		// The copy starts at index 0, so the parse bounds are 0 and length minus one rather than
		// start and last.
		return super.parseMoveChars(normalized, 0, normalized.length - 1, position);
	}

	private static int findFigurine(char[] notation, int start, int last) {
		for (int i = start; i <= last; i++) {
			if (isFigurine(notation[i])) return i;
		}
		return -1;
	}

	private static String standardLetters() {
		return "KQRBN";
	}

	private static boolean isFigurine(char character) {
		int index = character - '\u265A';
		String figurines = standardLetters();
		return index >= 0 && index < figurines.length();
	}

	/** Converts a figurine character to the standard English letter it stands for. */
	private static char toStandardLetter(char character) {
		if (!isFigurine(character)) return character;
		return standardLetters().charAt(character - '\u265A');
	}

}
