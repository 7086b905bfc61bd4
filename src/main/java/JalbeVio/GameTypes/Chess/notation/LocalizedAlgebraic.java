package JalbeVio.GameTypes.Chess.notation;

import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

public class LocalizedAlgebraic extends AlgebraicNotation {

	public LocalizedAlgebraic() {
		super(15);
	}

	@Override
	protected String pieceSymbol(int type) {
		return NotationLetters.getPieceLetter(type);
	}

	@Override
	public ChessMove parseMoveChars(char[] notation, int start, int last, BitboardPosition position) {
		// piece letters are translated to English so the generic algebraic
		// parser accepts the localized letters for input
		char[] normalized = new char[last - start + 1];
		for (int i = 0; i < normalized.length; i++) {
			char character = notation[start + i];
			// 0 means not a localized piece letter, and it is also returned for every character
			// before letters are loaded, so the input then passes through as it is.
			char english = NotationLetters.toEnglishLetter(character);
			normalized[i] = (english == 0 ? character : english);
		}
		return super.parseMoveChars(normalized, 0, normalized.length - 1, position);
	}

}
