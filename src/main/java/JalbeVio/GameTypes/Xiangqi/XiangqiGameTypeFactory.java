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
import JalbeVio.GameRecord.Position.IllegalPositionException;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.e.endgame.EmptyEndgame;
import JalbeVio.GameTypes.Xiangqi.Square;
import JalbeVio.GameTypes.Xiangqi.XiangqiPosition;
import JalbeVio.GameTypes.Xiangqi.Moves.MoveGenerator;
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

	public EmptyEndgame positionAt(int o) { return (null); }
	public EmptyEndgame positionAt(int o, int phase) { return (null); }
	@Override public Path primaryPath(int what, Path folder) { return (null); }
	@Override public Path secondaryPath(int what, Path folder) { return (null); }

	/**
	 * The indexer shares the static GameType.pageHasher rather than owning its own hasher.
	 */
	@Override public PositionIndexer<XiangqiPosition, ?> createIndexer() {
		return (new TrivialPositionIndexer(GameType.pageHasher));
	}

	/**
	 * allowNone is not read. The list always holds exactly one entry, Options.NONE, named with the
	 * localized "none" text.
	 */
	@Override public List<Options> createOptions(boolean allowNone, BoardGameLocalization data) {
		List<Options> result;

		result = new ArrayList<>();
		result.add(Options.NONE);
		result.getFirst().setName(data.DATABASE_SELECTION_NONE.getText());
		return (result);
	}

	@Override public Options optionsFor(int table) {
		return (Options.NONE);
	}

	@Override public Hashtable<String, Integer> getCodes() { return (null); }

	/**
	 * -1 lies outside the 1..90 square range, so no real square matches this move.
	 */
	public Square invalidMove() {
		return (new Square(-1, -1, 0));
	}
	/**
	 * 0 is the board's null square (see XiangqiBoard.getNullSquare).
	 */
	public Square emptyMove() { return (new Square(0, 0, 0)); }
	@Override public PositionCursor<XiangqiPosition> cursorFor(SliceBase sink) { return (null); }
	@Override public PositionCursor<XiangqiPosition> reverseCursorFor(SliceBase sink) { return (null); }
	@Override public PositionCursor<XiangqiPosition> rangeCursor(int fromPage, int toPage) { return (null); }
	@Override public MoveGenerator<XiangqiPosition, Square> createMoveGenerator() {
		return new XiangqiMoveGenerator();
	}
	/**
	 * sq must have at least index + 1 entries. The origin is sq[0], the target is sq[index], and
	 * the third value is the piece code on the target, which is 0 when it is empty.
	 */
	public Square makeMove(int sq[], int index, XiangqiPosition position) { return (new Square(sq[0], sq[index],
			position.pieceCodeAt(sq[index]))); }

	/**
	 * moveGen is not read; the result equals the three-argument overload.
	 */
	public Square makeMove(int sq[], int index, XiangqiPosition position, MoveGenerator<GamePosition, Move> moveGen) { return (makeMove(
			sq, index, position)); }

	/**
	 * Parses a Xiangqi FEN position into an {@link XiangqiPosition}. A null or
	 * blank input gives the standard starting position.
	 */
	public XiangqiPosition parseFen(String fen) {
		if ((fen == null) || fen.isBlank())
			return XiangqiPosition.startPosition();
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
				else
					try {
						position.setPiece(XiangqiPosition.indexOf(rank, file), sideOf(sign), pieceTypeOf(sign));
						file++;
					} catch (IllegalPositionException problem) {
						// Wrapped unchecked so parseFen declares no exception. An unknown letter
						// fails earlier in pieceTypeOf with IllegalArgumentException.
						throw new RuntimeException(problem);
					}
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
	public XiangqiPosition startingPosition() {
		return (XiangqiPosition.startPosition());
	}

	/** An empty position. */
	public XiangqiPosition emptyPosition() {
		return (new XiangqiPosition(false));
	}

	/** An empty position with the given side to move. */
	public XiangqiPosition positionWithSide(boolean blackToMove) {
		return (new XiangqiPosition(blackToMove));
	}
	/**
	 * The five levels differ only in the first, second and seventh arguments. Any other level,
	 * including null, throws IllegalArgumentException.
	 */
	@Override public SearchParams getSearchParams(SkillLevel strength) {
		if (strength == SkillLevel.BEGINNER)
			return (new SearchParams(1, 1, SearchParams.NO_TIME_LIMIT, true, false,
					2, 0, 5,
					2, Options.NONE, OpeningPolicy.EVEN_ODDS,
					JalbeVio.AppMode.PLAY));
		else if (strength == SkillLevel.INTERMEDIATE)
			return (new SearchParams(5, 7, SearchParams.NO_TIME_LIMIT, true, false,
					2, 9, 5,
					2, Options.NONE, OpeningPolicy.EVEN_ODDS,
					JalbeVio.AppMode.PLAY));
		else if (strength == SkillLevel.PRO)
			return (new SearchParams(9, 11, SearchParams.NO_TIME_LIMIT, true, false,
					2, 9, 5,
					2, Options.NONE, OpeningPolicy.EVEN_ODDS,
					JalbeVio.AppMode.PLAY));
		else if (strength == SkillLevel.MASTER)
			return (new SearchParams(13, 19, SearchParams.NO_TIME_LIMIT, true, false,
					2, 15, 5,
					2, Options.NONE, OpeningPolicy.EVEN_ODDS,
					JalbeVio.AppMode.PLAY));
		else if (strength == SkillLevel.GRAND_MASTER)
			return (new SearchParams(17, 23, SearchParams.NO_TIME_LIMIT, true, false,
					2, 21, 5,
					2, Options.NONE, OpeningPolicy.EVEN_ODDS,
					JalbeVio.AppMode.PLAY));
		else
			throw (new IllegalArgumentException("Unknown human level"));
	}
	@Override public TranspositionTable<XiangqiPosition, Square> createCache() { return (null); }
	@Override public SearchTask createSearchTask(int origin, EndgameTablebase endgameData,
			OpeningBook book, TranspositionTable transpositionTable, SearchListener listener) { return (null); }
	@Override public String toString() {
		return ("XiangqiGameTypeFactory");
	}

	// ---- Overrides of GameTypeFactory, delegating to the typed methods above.

	@Override public GamePosition createPositionWithSide(boolean blackToMove) { return positionWithSide(blackToMove); }
	@Override public GamePosition createEmptyPosition() { return emptyPosition(); }
	@Override public GamePosition createStartPosition() { return startingPosition(); }
	@Override public GamePosition createPositionFromFen(String fen) { return parseFen(fen); }

	/**
	 * A position that is not a XiangqiPosition throws ClassCastException here.
	 */
	@Override public Move createMove(int[] path, int n, GamePosition position,
			MoveGenerator moveGen) { return makeMove(path, n, (XiangqiPosition) position, moveGen); }
	@Override public Move createMove(int[] path, int n, GamePosition position) {
		return makeMove(path, n, (XiangqiPosition) position);
	}
	@Override public Move createEmptyMove() { return emptyMove(); }
	@Override public Move createInvalidMove() { return invalidMove(); }

	@Override public SliceBase slicePositionAt(int index) { return positionAt(index); }
	@Override public SliceBase slicePositionAt(int index, int slicePhase) {
		return positionAt(index, slicePhase);
	}
}
