package JalbeVio.GameTypes.Xiangqi;

import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Endgame.cursors.PositionCursor;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.indexing.TrivialPositionIndexer;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.TranspositionTable;
import JalbeVio.Engine.limits.SkillLevel;
import JalbeVio.Engine.alphabeta.SearchListener;
import JalbeVio.Engine.alphabeta.SearchTask;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.e.endgame.EmptyEndgame;
import JalbeVio.GameTypes.Xiangqi.Square;
import JalbeVio.GameTypes.Xiangqi.XiangqiPosition;
import JalbeVio.GameTypes.Xiangqi.Moves.XiangqiMoveGenerator;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.Settings.BoardGameLocalization;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The Xiangqi {@link GameTypeFactory}. Positions and moves are created here;
 * the endgame and engine parts return {@code null}.
 */
public class XiangqiGameTypeFactory extends GameTypeFactory {

	@Override public EmptyEndgame getSliceSpecifier(int o) { return (null); }
	@Override public EmptyEndgame getSliceSpecifier(int o, int phase) { return (null); }
	@Override public Path resolveSlicePath(int what, Path folder) { return (null); }
	@Override public Path resolveSecondaryPath(int what, Path folder) { return (null); }

	/**
	 * The indexer shares the static GameType.xiangqi rather than owning its own hasher.
	 */
	@Override public PositionIndexer<XiangqiPosition, ?> createIndexer() {
		return (new TrivialPositionIndexer(GameType.xiangqi));
	}

	/**
	 * allowNone is not read. The list always holds exactly one entry, Options.none, named with the
	 * localized "none" text.
	 */
	@Override public List<Options> listDatabaseOptions(boolean allowNone, BoardGameLocalization data) {
		List<Options> result;

		result = new ArrayList<>();
		result.add(Options.none);
		result.getFirst().setName(data.DATABASE_SELECTION_NONE.getText());
		return (result);
	}

	@Override public Options getOptions(int table) {
		return (Options.none);
	}

	@Override public Hashtable<String, Integer> getCodes() { return (null); }

	/**
	 * -1 lies outside the 1..90 square range, so no real square matches this move.
	 */
	@Override public Square createNullMove() {
		return (new Square(-1, -1, 0));
	}
	/**
	 * 0 is the board's null square (see XiangqiBoard.getNullSquare).
	 */
	@Override public Square createMove() { return (new Square(0, 0, 0)); }
	@Override public PositionCursor<XiangqiPosition> createCursor(SliceBase sink) { return (null); }
	@Override public PositionCursor<XiangqiPosition> createReverseCursor(SliceBase sink) { return (null); }
	@Override public PositionCursor<XiangqiPosition> createCursor(int fromPage, int toPage) { return (null); }
	@Override public MoveGenerator<XiangqiPosition, Square> getMoveGenerator() {
		return new XiangqiMoveGenerator();
	}
	/**
	 * sq must have at least index + 1 entries. The origin is sq[0], the target is sq[index], and
	 * the third value is the piece code on the target, which is 0 when it is empty. A position
	 * that is not a XiangqiPosition throws ClassCastException here.
	 */
	@Override public Square createMove(int sq[], int index, GamePosition position) { return (new Square(sq[0], sq[index],
			((XiangqiPosition) position).getSquareCode(sq[index]))); }

	/**
	 * moveGen is not read; the result equals the three-argument overload.
	 */
	@Override public Square createMove(int sq[], int index, GamePosition position, MoveGenerator moveGen) { return (createMove(
			sq, index, position)); }

	/**
	 * Parses a Xiangqi FEN position into an {@link XiangqiPosition}. A null or
	 * blank input gives the standard starting position. The form
	 * {@link XiangqiPosition#toNotation()} writes (saved in a game's FEN tag) is read as well.
	 */
	@Override public XiangqiPosition parsePosition(String fen) {
		if ((fen == null) || fen.isBlank())
			return XiangqiPosition.startPosition();
		// A FEN holds no ':', the position string always does.
		if (fen.contains(":"))
			return (parsePositionString(fen.trim()));
		// Fields are split on any whitespace. A second field of "b" (any case) means black to
		// move; a missing or different field means red.
		String parts[] = fen.trim().split("\\s+");
		boolean blackToMove = (parts.length > 1) && parts[1].equalsIgnoreCase("b");
		// The first FEN row is rank 10.
		XiangqiPosition position = new XiangqiPosition(blackToMove);
		String rows[] = parts[0].split("/");
		for (int i = 0; i < rows.length; i++) {
			// Row 0 is rank 10 and row 9 is rank 1. Files start at 1, and a digit skips that many
			// files: "4k4" puts the general on file 5.
			int rank = 10 - i;
			int file = 1;
			for (int k = 0; k < rows[i].length(); k++) {
				char sign = rows[i].charAt(k);
				if (Character.isDigit(sign))
					file += sign - '0';
				else {
					// An unknown letter fails in pieceTypeOf with IllegalArgumentException.
					position.setPiece(XiangqiPosition.indexOf(rank, file), sideOf(sign), pieceTypeOf(sign));
					file++;
				}
			}
		}
		return (position);
	}

	/**
	 * Reads the form toNotation writes: the turn letter (W Red, B Black to move), then ":W" with
	 * the Red and ":B" with the Black pieces, each a symbol and a 1-based index ("R1", "p55")
	 * separated by commas, and a closing '.'.
	 */
	private static XiangqiPosition parsePositionString(String text) {
		if (text.endsWith("."))
			text = text.substring(0, text.length() - 1);
		String fields[] = text.split(":");
		XiangqiPosition position = new XiangqiPosition(fields[0].equalsIgnoreCase("B"));
		for (int i = 1; i < fields.length; i++) {
			// The side letter is skipped; the case of each symbol gives its side.
			for (String piece : fields[i].substring(1).split(",")) {
				if (piece.isEmpty())
					continue;
				char sign = piece.charAt(0);
				position.setPiece(Integer.parseInt(piece.substring(1)), sideOf(sign), pieceTypeOf(sign));
			}
		}
		return (position);
	}

	/** The side a (uppercase = light) FEN piece sign belongs to. */
	private static Colour sideOf(char sign) {
		return (Character.isUpperCase(sign) ? Colour.Light : Colour.Dark);
	}

	/** Maps a Xiangqi FEN piece sign (case-insensitive) to its {@link PieceType}. */
	private static PieceType pieceTypeOf(char sign) {
		// Both letter sets are accepted: B or E for the elephant, N or H for the horse.
		char upper = Character.toUpperCase(sign);
		if (upper == 'K') return (PieceType.General);
		if (upper == 'A') return (PieceType.Advisor);
		if (upper == 'B' || upper == 'E') return (PieceType.Elephant);
		if (upper == 'N' || upper == 'H') return (PieceType.Horse);
		if (upper == 'R') return (PieceType.Chariot);
		if (upper == 'C') return (PieceType.Cannon);
		if (upper == 'P') return (PieceType.Soldier);
		throw new IllegalArgumentException("Unknown Xiangqi FEN symbol: " + sign);
	}

	/** The standard starting position. */
	@Override public XiangqiPosition createStartPosition() {
		return (XiangqiPosition.startPosition());
	}

	/** An empty position. */
	@Override public XiangqiPosition createPosition() {
		return (new XiangqiPosition(false));
	}

	/** An empty position with the given side to move. */
	@Override public XiangqiPosition createPosition(boolean blackToMove) {
		return (new XiangqiPosition(blackToMove));
	}
	/**
	 * The five levels differ only in the first, second and seventh arguments. Any other level,
	 * including null, throws IllegalArgumentException.
	 */
	@Override public SearchParams createSearchParams(SkillLevel strength) {
		if (strength == SkillLevel.BEGINNER)
			return (new SearchParams(1, 1, SearchParams.NO_TIME_LIMIT, true, false,
					2, 0, 5,
					2, Options.none, OpeningPolicy.EVEN_ODDS,
					JalbeVio.AppMode.PLAY));
		else if (strength == SkillLevel.INTERMEDIATE)
			return (new SearchParams(5, 7, SearchParams.NO_TIME_LIMIT, true, false,
					2, 9, 5,
					2, Options.none, OpeningPolicy.EVEN_ODDS,
					JalbeVio.AppMode.PLAY));
		else if (strength == SkillLevel.PRO)
			return (new SearchParams(9, 11, SearchParams.NO_TIME_LIMIT, true, false,
					2, 9, 5,
					2, Options.none, OpeningPolicy.EVEN_ODDS,
					JalbeVio.AppMode.PLAY));
		else if (strength == SkillLevel.MASTER)
			return (new SearchParams(13, 19, SearchParams.NO_TIME_LIMIT, true, false,
					2, 15, 5,
					2, Options.none, OpeningPolicy.EVEN_ODDS,
					JalbeVio.AppMode.PLAY));
		else if (strength == SkillLevel.GRAND_MASTER)
			return (new SearchParams(17, 23, SearchParams.NO_TIME_LIMIT, true, false,
					2, 21, 5,
					2, Options.none, OpeningPolicy.EVEN_ODDS,
					JalbeVio.AppMode.PLAY));
		else
			throw (new IllegalArgumentException("Unknown human level"));
	}
	@Override public TranspositionTable<XiangqiPosition, Square> createTranspositionTable() { return (null); }
	@Override public SearchTask createSearchTask(int origin, EndgameTablebase endgameData,
			OpeningBook book, TranspositionTable transpositionTable, SearchListener listener) { return (null); }
	@Override public String toString() {
		return ("XiangqiGameTypeFactory");
	}
}
