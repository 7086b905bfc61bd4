package JalbeVio.GameTypes.Chess.notation;

import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameTypes.Chess.SquareNotation;
import JalbeVio.Settings.BoardGameLocalization;

/**
 * Localized piece letters used by notations that use letters instead of
 * unicode figurines. The letters are reloaded when the localization's king
 * letter changes.
 */
public final class NotationLetters {

	/**
	 * loadLetters fills a fresh array and publishes it in a single write, so readers never see a
	 * half-filled table.
	 */
	private static volatile String[] letters;
	private static volatile BoardGameLocalization localization;

	private NotationLetters() {
	}

	/** Binds the localization and loads its piece letters. */
	public static void setLocalization(BoardGameLocalization bundle) {
		// A null bundle is ignored and the letters already loaded stay.
		if (bundle == null) return;
		loadLetters(bundle);
		// The listener is added only when the bundle changes, so repeated calls with the same
		// bundle don't stack listeners.
		if (localization != bundle) {
			localization = bundle;
			bundle.NOTATION_LETTER_KING.addListener(new NotationLetterListener(bundle));
		}
	}

	static void loadLetters(BoardGameLocalization bundle) {
		// Indexed by PieceType id; the pawn and other slots stay null, so getPieceLetter falls
		// back for them.
		String[] loaded = new String[PieceType.count()];
		loaded[PieceType.King.getId()] = bundle.NOTATION_LETTER_KING.getText();
		loaded[PieceType.Queen.getId()] = bundle.NOTATION_LETTER_QUEEN.getText();
		loaded[PieceType.Rook.getId()] = bundle.NOTATION_LETTER_ROOK.getText();
		loaded[PieceType.Bishop.getId()] = bundle.NOTATION_LETTER_BISHOP.getText();
		loaded[PieceType.Knight.getId()] = bundle.NOTATION_LETTER_KNIGHT.getText();
		letters = loaded;
	}

	/** The localized letter of a piece type; falls back to the English symbol when none is loaded. */
	public static String getPieceLetter(int type) {
		// Read once into a local, so a concurrent reload can't swap the array between the checks
		// and the read.
		String[] loaded = letters;
		if (loaded == null || type < 0 || type >= loaded.length) {
			return SquareNotation.upperPieceSymbol(type);
		}
		String letter = loaded[type];
		return (letter == null || letter.isEmpty()) ? SquareNotation.upperPieceSymbol(type) : letter;
	}

	/** Converts a localized piece letter to the English equivalent; 0 if not a piece letter. */
	public static char toEnglishLetter(char letter) {
		String[] loaded = letters;
		// Until setLocalization has run, nothing is translated.
		if (loaded == null) return 0;
		// The order matters: if two pieces share a letter, the earlier one (King first) wins.
		if (matchesLetter(loaded, PieceType.King.getId(), letter)) return 'K';
		if (matchesLetter(loaded, PieceType.Queen.getId(), letter)) return 'Q';
		if (matchesLetter(loaded, PieceType.Rook.getId(), letter)) return 'R';
		if (matchesLetter(loaded, PieceType.Bishop.getId(), letter)) return 'B';
		if (matchesLetter(loaded, PieceType.Knight.getId(), letter)) return 'N';
		return 0;
	}

	private static boolean matchesLetter(String[] loaded, int type, char letter) {
		String value = loaded[type];
		// Only single-character letters can match, so multi-character localized letters never
		// convert back.
		return value != null && value.length() == 1 && value.charAt(0) == letter;
	}

}
