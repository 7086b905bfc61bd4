package JalbeVio.GameTypes.Chess.chess960;

import JalbeVio.Opening;
import JalbeVio.OpeningKind;
import JalbeVio.GameTypes.GameType;

// Chess960 opening definitions: the shared game type and the composed Chess960 starting
// positions, each built with fourNames.
public class Chess960Positions {
	/**
	 * Every position below is registered under this one game type, so changing it here moves all
	 * of them together.
	 */
	private static final GameType GAME_TYPE = GameType.CHESS960;

	/**
	 * The number N in each name fixes the back rank. One bishop goes on file b, d, f or h by N %
	 * 4, and the other on a, c, e or g by (N / 4) % 4. The queen takes one of the six squares left
	 * by (N / 16) % 6, and the last five squares take knights, rooks and king in the order chosen
	 * by N / 96. For N = 1: 1 % 4 = 1 puts a bishop on d and 0 puts the other on a. The queen
	 * takes b, the first free square, and N N R K R fills c, e, f, g, h, giving bqnbnrkr.
	 */
	public static final Opening COMPOSED1 = Opening.fourNames(GAME_TYPE, "960 - 1",
			OpeningKind.COMPOSED, "bqnbnrkr/pppppppp/8/8/8/8/PPPPPPPP/BQNBNRKR w KQkq -");
	/**
	 * Each string is a FEN record with only four fields: piece placement, side to move (always
	 * white here), castling rights and en passant square (always none). It carries no halfmove or
	 * fullmove counters. Rank 1 is always the uppercase mirror of rank 8, and ranks 2 and 7 are
	 * full pawn rows.
	 */
	public static final Opening COMPOSED2 = Opening.fourNames(GAME_TYPE, "960 - 2"
			, OpeningKind.COMPOSED, "bqnnrbkr/pppppppp/8/8/8/8/PPPPPPPP/BQNNRBKR w KQkq -");
	/**
	 * Every entry grants all four castling letters and none names a rook file, so which rook each
	 * letter refers to is decided by whatever reads the string.
	 */
	public static final Opening COMPOSED3 = Opening.fourNames(GAME_TYPE, "960 - 3", OpeningKind.COMPOSED, "bqnnrkrb/pppppppp/8/8/8/8/PPPPPPPP/BQNNRKRB w KQkq -");
	/**
	 * Here (N / 4) % 4 = 1 moves the first bishop from a to c, while N % 4 = 0 puts the other back
	 * on b, giving qbbnnrkr. One bishop always sits on an even file and one on an odd file, so the
	 * pair always stands on opposite-coloured squares.
	 */
	public static final Opening COMPOSED4 = Opening.fourNames(GAME_TYPE, "960 - 4", OpeningKind.COMPOSED, "qbbnnrkr/pppppppp/8/8/8/8/PPPPPPPP/QBBNNRKR w KQkq -");
	public static final Opening COMPOSED5 = Opening.fourNames(GAME_TYPE, "960 - 5", OpeningKind.COMPOSED, "qnbbnrkr/pppppppp/8/8/8/8/PPPPPPPP/QNBBNRKR w KQkq -");
	public static final Opening COMPOSED6 = Opening.fourNames(GAME_TYPE, "960 - 6",
			OpeningKind.COMPOSED, "qnbnrbkr/pppppppp/8/8/8/8/PPPPPPPP/QNBNRBKR w KQkq -");
	public static final Opening COMPOSED7 = Opening.fourNames(GAME_TYPE, "960 - 7",
			OpeningKind.COMPOSED, "qnbnrkrb/pppppppp/8/8/8/8/PPPPPPPP/QNBNRKRB w KQkq -");
	public static final Opening COMPOSED8 = Opening.fourNames(GAME_TYPE, "960 - 8",
			OpeningKind.COMPOSED, "qbnnbrkr/pppppppp/8/8/8/8/PPPPPPPP/QBNNBRKR w KQkq -");
	public static final Opening COMPOSED9 = Opening.fourNames(GAME_TYPE, "960 - 9", OpeningKind.COMPOSED, "qnnbbrkr/pppppppp/8/8/8/8/PPPPPPPP/QNNBBRKR w KQkq -");
	public static final Opening COMPOSED10 = Opening.fourNames(GAME_TYPE, "960 - 10",
			OpeningKind.COMPOSED, "qnnrbbkr/pppppppp/8/8/8/8/PPPPPPPP/QNNRBBKR w KQkq -");
	public static final Opening COMPOSED11 = Opening.fourNames(GAME_TYPE, "960 - 11",
			OpeningKind.COMPOSED, "qnnrbkrb/pppppppp/8/8/8/8/PPPPPPPP/QNNRBKRB w KQkq -");
	public static final Opening COMPOSED12 = Opening.fourNames(GAME_TYPE, "960 - 12",
			OpeningKind.COMPOSED, "qbnnrkbr/pppppppp/8/8/8/8/PPPPPPPP/QBNNRKBR w KQkq -");
	public static final Opening COMPOSED13 = Opening.fourNames(GAME_TYPE, "960 - 13",
			OpeningKind.COMPOSED, "qnnbrkbr/pppppppp/8/8/8/8/PPPPPPPP/QNNBRKBR w KQkq -");
	public static final Opening COMPOSED14 = Opening.fourNames(GAME_TYPE, "960 - 14",
			OpeningKind.COMPOSED, "qnnrkbbr/pppppppp/8/8/8/8/PPPPPPPP/QNNRKBBR w KQkq -");
	public static final Opening COMPOSED15 = Opening.fourNames(GAME_TYPE, "960 - 15",
			OpeningKind.COMPOSED, "qnnrkrbb/pppppppp/8/8/8/8/PPPPPPPP/QNNRKRBB w KQkq -");
	/**
	 * Here (N / 16) % 6 becomes 1, so the queen takes the second free square. Entries 16 to 31
	 * repeat the bishop cycle of 0 to 15 with N Q N R K R on the other squares. For 16 that gives
	 * bishops on a and b and nqnrkr on c to h.
	 */
	public static final Opening COMPOSED16 = Opening.fourNames(GAME_TYPE, "960 - 16",
			OpeningKind.COMPOSED, "bbnqnrkr/pppppppp/8/8/8/8/PPPPPPPP/BBNQNRKR w KQkq -");
	public static final Opening COMPOSED17 = Opening.fourNames(GAME_TYPE, "960 - 17",
			OpeningKind.COMPOSED, "bnqbnrkr/pppppppp/8/8/8/8/PPPPPPPP/BNQBNRKR w KQkq -");
	public static final Opening COMPOSED18 = Opening.fourNames(GAME_TYPE, "960 - 18",
			OpeningKind.COMPOSED, "bnqnrbkr/pppppppp/8/8/8/8/PPPPPPPP/BNQNRBKR w KQkq -");
	public static final Opening COMPOSED19 = Opening.fourNames(GAME_TYPE, "960 - 19",
			OpeningKind.COMPOSED, "bnqnrkrb/pppppppp/8/8/8/8/PPPPPPPP/BNQNRKRB w KQkq -");
	public static final Opening COMPOSED20 = Opening.fourNames(GAME_TYPE, "960 - 20",
			OpeningKind.COMPOSED, "nbbqnrkr/pppppppp/8/8/8/8/PPPPPPPP/NBBQNRKR w KQkq -");
	public static final Opening COMPOSED21 = Opening.fourNames(GAME_TYPE, "960 - 21",
			OpeningKind.COMPOSED, "nqbbnrkr/pppppppp/8/8/8/8/PPPPPPPP/NQBBNRKR w KQkq -");
	public static final Opening COMPOSED22 = Opening.fourNames(GAME_TYPE, "960 - 22",
			OpeningKind.COMPOSED, "nqbnrbkr/pppppppp/8/8/8/8/PPPPPPPP/NQBNRBKR w KQkq -");
	public static final Opening COMPOSED23 = Opening.fourNames(GAME_TYPE, "960 - 23",
			OpeningKind.COMPOSED, "nqbnrkrb/pppppppp/8/8/8/8/PPPPPPPP/NQBNRKRB w KQkq -");

	public static final Opening COMPOSED24 = Opening.fourNames(GAME_TYPE, "960 - 24",
			OpeningKind.COMPOSED, "nbqnbrkr/pppppppp/8/8/8/8/PPPPPPPP/NBQNBRKR w KQkq -");
	public static final Opening COMPOSED25 = Opening.fourNames(GAME_TYPE, "960 - 25",
			OpeningKind.COMPOSED, "nqnbbrkr/pppppppp/8/8/8/8/PPPPPPPP/NQNBBRKR w KQkq -");
	public static final Opening COMPOSED26 = Opening.fourNames(GAME_TYPE, "960 - 26",
			OpeningKind.COMPOSED, "nqnrbbkr/pppppppp/8/8/8/8/PPPPPPPP/NQNRBBKR w KQkq -");
	public static final Opening COMPOSED27 = Opening.fourNames(GAME_TYPE, "960 - 27",
			OpeningKind.COMPOSED, "nqnrbkrb/pppppppp/8/8/8/8/PPPPPPPP/NQNRBKRB w KQkq -");
	public static final Opening COMPOSED28 = Opening.fourNames(GAME_TYPE, "960 - 28",
			OpeningKind.COMPOSED, "nbqnrkbr/pppppppp/8/8/8/8/PPPPPPPP/NBQNRKBR w KQkq -");
	public static final Opening COMPOSED29 = Opening.fourNames(GAME_TYPE, "960 - 29",
			OpeningKind.COMPOSED, "nqnbrkbr/pppppppp/8/8/8/8/PPPPPPPP/NQNBRKBR w KQkq -");
	public static final Opening COMPOSED30 = Opening.fourNames(GAME_TYPE, "960 - 30",
			OpeningKind.COMPOSED, "nqnrkbbr/pppppppp/8/8/8/8/PPPPPPPP/NQNRKBBR w KQkq -");
	public static final Opening COMPOSED31 = Opening.fourNames(GAME_TYPE, "960 - 31",
			OpeningKind.COMPOSED, "nqnrkrbb/pppppppp/8/8/8/8/PPPPPPPP/NQNRKRBB w KQkq -");
	/**
	 * The queen slot steps once per 16 entries: N N Q R K R for 32 to 47, N N R Q K R from 48, N N
	 * R K Q R from 64 and N N R K R Q from 80. The two rooks stay first and last of the R K R
	 * triple, so the king always stands between its rooks, as Chess960 castling requires.
	 */
	public static final Opening COMPOSED32 = Opening.fourNames(GAME_TYPE, "960 - 32",
			OpeningKind.COMPOSED, "bbnnqrkr/pppppppp/8/8/8/8/PPPPPPPP/BBNNQRKR w KQkq -");
	public static final Opening COMPOSED33 = Opening.fourNames(GAME_TYPE, "960 - 33",
			OpeningKind.COMPOSED, "bnnbqrkr/pppppppp/8/8/8/8/PPPPPPPP/BNNBQRKR w KQkq -");
	public static final Opening COMPOSED34 = Opening.fourNames(GAME_TYPE, "960 - 34",
			OpeningKind.COMPOSED, "bnnqrbkr/pppppppp/8/8/8/8/PPPPPPPP/BNNQRBKR w KQkq -");
	public static final Opening COMPOSED35 = Opening.fourNames(GAME_TYPE, "960 - 35",
			OpeningKind.COMPOSED, "bnnqrkrb/pppppppp/8/8/8/8/PPPPPPPP/BNNQRKRB w KQkq -");
	public static final Opening COMPOSED36 = Opening.fourNames(GAME_TYPE, "960 - 36",
			OpeningKind.COMPOSED, "nbbnqrkr/pppppppp/8/8/8/8/PPPPPPPP/NBBNQRKR w KQkq -");
	public static final Opening COMPOSED37 = Opening.fourNames(GAME_TYPE, "960 - 37",
			OpeningKind.COMPOSED, "nnbbqrkr/pppppppp/8/8/8/8/PPPPPPPP/NNBBQRKR w KQkq -");
	public static final Opening COMPOSED38 = Opening.fourNames(GAME_TYPE, "960 - 38",
			OpeningKind.COMPOSED, "nnbqrbkr/pppppppp/8/8/8/8/PPPPPPPP/NNBQRBKR w KQkq -");
	public static final Opening COMPOSED39 = Opening.fourNames(GAME_TYPE, "960 - 39",
			OpeningKind.COMPOSED, "nnbqrkrb/pppppppp/8/8/8/8/PPPPPPPP/NNBQRKRB w KQkq -");

	public static final Opening COMPOSED40 = Opening.fourNames(GAME_TYPE, "960 - 40",
			OpeningKind.COMPOSED, "nbnqbrkr/pppppppp/8/8/8/8/PPPPPPPP/NBNQBRKR w KQkq -");
	public static final Opening COMPOSED41 = Opening.fourNames(GAME_TYPE, "960 - 41",
			OpeningKind.COMPOSED, "nnqbbrkr/pppppppp/8/8/8/8/PPPPPPPP/NNQBBRKR w KQkq -");
	public static final Opening COMPOSED42 = Opening.fourNames(GAME_TYPE, "960 - 42",
			OpeningKind.COMPOSED, "nnqrbbkr/pppppppp/8/8/8/8/PPPPPPPP/NNQRBBKR w KQkq -");
	public static final Opening COMPOSED43 = Opening.fourNames(GAME_TYPE, "960 - 43",
			OpeningKind.COMPOSED, "nnqrbkrb/pppppppp/8/8/8/8/PPPPPPPP/NNQRBKRB w KQkq -");
	public static final Opening COMPOSED44 = Opening.fourNames(GAME_TYPE, "960 - 44",
			OpeningKind.COMPOSED, "nbnqrkbr/pppppppp/8/8/8/8/PPPPPPPP/NBNQRKBR w KQkq -");
	public static final Opening COMPOSED45 = Opening.fourNames(GAME_TYPE, "960 - 45",
			OpeningKind.COMPOSED, "nnqbrkbr/pppppppp/8/8/8/8/PPPPPPPP/NNQBRKBR w KQkq -");
	public static final Opening COMPOSED46 = Opening.fourNames(GAME_TYPE, "960 - 46",
			OpeningKind.COMPOSED, "nnqrkbbr/pppppppp/8/8/8/8/PPPPPPPP/NNQRKBBR w KQkq -");
	public static final Opening COMPOSED47 = Opening.fourNames(GAME_TYPE, "960 - 47",
			OpeningKind.COMPOSED, "nnqrkrbb/pppppppp/8/8/8/8/PPPPPPPP/NNQRKRBB w KQkq -");
	public static final Opening COMPOSED48 = Opening.fourNames(GAME_TYPE, "960 - 48",
			OpeningKind.COMPOSED, "bbnnrqkr/pppppppp/8/8/8/8/PPPPPPPP/BBNNRQKR w KQkq -");
	public static final Opening COMPOSED49 = Opening.fourNames(GAME_TYPE, "960 - 49",
			OpeningKind.COMPOSED, "bnnbrqkr/pppppppp/8/8/8/8/PPPPPPPP/BNNBRQKR w KQkq -");
	public static final Opening COMPOSED50 = Opening.fourNames(GAME_TYPE, "960 - 50",
			OpeningKind.COMPOSED, "bnnrqbkr/pppppppp/8/8/8/8/PPPPPPPP/BNNRQBKR w KQkq -");
	public static final Opening COMPOSED51 = Opening.fourNames(GAME_TYPE, "960 - 51",
			OpeningKind.COMPOSED, "bnnrqkrb/pppppppp/8/8/8/8/PPPPPPPP/BNNRQKRB w KQkq -");
	public static final Opening COMPOSED52 = Opening.fourNames(GAME_TYPE, "960 - 52",
			OpeningKind.COMPOSED, "nbbnrqkr/pppppppp/8/8/8/8/PPPPPPPP/NBBNRQKR w KQkq -");
	public static final Opening COMPOSED53 = Opening.fourNames(GAME_TYPE, "960 - 53",
			OpeningKind.COMPOSED, "nnbbrqkr/pppppppp/8/8/8/8/PPPPPPPP/NNBBRQKR w KQkq -");
	public static final Opening COMPOSED54 = Opening.fourNames(GAME_TYPE, "960 - 54",
			OpeningKind.COMPOSED, "nnbrqbkr/pppppppp/8/8/8/8/PPPPPPPP/NNBRQBKR w KQkq -");
	public static final Opening COMPOSED55 = Opening.fourNames(GAME_TYPE, "960 - 55",
			OpeningKind.COMPOSED, "nnbrqkrb/pppppppp/8/8/8/8/PPPPPPPP/NNBRQKRB w KQkq -");
	public static final Opening COMPOSED56 = Opening.fourNames(GAME_TYPE, "960 - 56",
			OpeningKind.COMPOSED, "nbnrbqkr/pppppppp/8/8/8/8/PPPPPPPP/NBNRBQKR w KQkq -");
	public static final Opening COMPOSED57 = Opening.fourNames(GAME_TYPE, "960 - 57",
			OpeningKind.COMPOSED, "nnrbbqkr/pppppppp/8/8/8/8/PPPPPPPP/NNRBBQKR w KQkq -");
	public static final Opening COMPOSED58 = Opening.fourNames(GAME_TYPE, "960 - 58",
			OpeningKind.COMPOSED, "nnrqbbkr/pppppppp/8/8/8/8/PPPPPPPP/NNRQBBKR w KQkq -");
	public static final Opening COMPOSED59 = Opening.fourNames(GAME_TYPE, "960 - 59",
			OpeningKind.COMPOSED, "nnrqbkrb/pppppppp/8/8/8/8/PPPPPPPP/NNRQBKRB w KQkq -");
	public static final Opening COMPOSED60 = Opening.fourNames(GAME_TYPE, "960 - 60",
			OpeningKind.COMPOSED, "nbnrqkbr/pppppppp/8/8/8/8/PPPPPPPP/NBNRQKBR w KQkq -");
	public static final Opening COMPOSED61 = Opening.fourNames(GAME_TYPE, "960 - 61",
			OpeningKind.COMPOSED, "nnrbqkbr/pppppppp/8/8/8/8/PPPPPPPP/NNRBQKBR w KQkq -");
	public static final Opening COMPOSED62 = Opening.fourNames(GAME_TYPE, "960 - 62",
			OpeningKind.COMPOSED, "nnrqkbbr/pppppppp/8/8/8/8/PPPPPPPP/NNRQKBBR w KQkq -");
	public static final Opening COMPOSED63 = Opening.fourNames(GAME_TYPE, "960 - 63",
			OpeningKind.COMPOSED, "nnrqkrbb/pppppppp/8/8/8/8/PPPPPPPP/NNRQKRBB w KQkq -");
	public static final Opening COMPOSED64 = Opening.fourNames(GAME_TYPE, "960 - 64",
			OpeningKind.COMPOSED, "bbnnrkqr/pppppppp/8/8/8/8/PPPPPPPP/BBNNRKQR w KQkq -");
	public static final Opening COMPOSED65 = Opening.fourNames(GAME_TYPE, "960 - 65",
			OpeningKind.COMPOSED, "bnnbrkqr/pppppppp/8/8/8/8/PPPPPPPP/BNNBRKQR w KQkq -");
	public static final Opening COMPOSED66 = Opening.fourNames(GAME_TYPE, "960 - 66",
			OpeningKind.COMPOSED, "bnnrkbqr/pppppppp/8/8/8/8/PPPPPPPP/BNNRKBQR w KQkq -");
	public static final Opening COMPOSED67 = Opening.fourNames(GAME_TYPE, "960 - 67",
			OpeningKind.COMPOSED, "bnnrkqrb/pppppppp/8/8/8/8/PPPPPPPP/BNNRKQRB w KQkq -");
	public static final Opening COMPOSED68 = Opening.fourNames(GAME_TYPE, "960 - 68",
			OpeningKind.COMPOSED, "nbbnrkqr/pppppppp/8/8/8/8/PPPPPPPP/NBBNRKQR w KQkq -");
	public static final Opening COMPOSED69 = Opening.fourNames(GAME_TYPE, "960 - 69",
			OpeningKind.COMPOSED, "nnbbrkqr/pppppppp/8/8/8/8/PPPPPPPP/NNBBRKQR w KQkq -");
	public static final Opening COMPOSED70 = Opening.fourNames(GAME_TYPE, "960 - 70",
			OpeningKind.COMPOSED, "nnbrkbqr/pppppppp/8/8/8/8/PPPPPPPP/NNBRKBQR w KQkq -");
	public static final Opening COMPOSED71 = Opening.fourNames(GAME_TYPE, "960 - 71",
			OpeningKind.COMPOSED, "nnbrkqrb/pppppppp/8/8/8/8/PPPPPPPP/NNBRKQRB w KQkq -");
	public static final Opening COMPOSED72 = Opening.fourNames(GAME_TYPE, "960 - 72",
			OpeningKind.COMPOSED, "nbnrbkqr/pppppppp/8/8/8/8/PPPPPPPP/NBNRBKQR w KQkq -");
	public static final Opening COMPOSED73 = Opening.fourNames(GAME_TYPE, "960 - 73",
			OpeningKind.COMPOSED, "nnrbbkqr/pppppppp/8/8/8/8/PPPPPPPP/NNRBBKQR w KQkq -");
	public static final Opening COMPOSED74 = Opening.fourNames(GAME_TYPE, "960 - 74",
			OpeningKind.COMPOSED, "nnrkbbqr/pppppppp/8/8/8/8/PPPPPPPP/NNRKBBQR w KQkq -");
	public static final Opening COMPOSED75 = Opening.fourNames(GAME_TYPE, "960 - 75",
			OpeningKind.COMPOSED, "nnrkbqrb/pppppppp/8/8/8/8/PPPPPPPP/NNRKBQRB w KQkq -");
	public static final Opening COMPOSED76 = Opening.fourNames(GAME_TYPE, "960 - 76",
			OpeningKind.COMPOSED, "nbnrkqbr/pppppppp/8/8/8/8/PPPPPPPP/NBNRKQBR w KQkq -");
	public static final Opening COMPOSED77 = Opening.fourNames(GAME_TYPE, "960 - 77",
			OpeningKind.COMPOSED, "nnrbkqbr/pppppppp/8/8/8/8/PPPPPPPP/NNRBKQBR w KQkq -");
	public static final Opening COMPOSED78 = Opening.fourNames(GAME_TYPE, "960 - 78",
			OpeningKind.COMPOSED, "nnrkqbbr/pppppppp/8/8/8/8/PPPPPPPP/NNRKQBBR w KQkq -");
	public static final Opening COMPOSED79 = Opening.fourNames(GAME_TYPE, "960 - 79",
			OpeningKind.COMPOSED, "nnrkqrbb/pppppppp/8/8/8/8/PPPPPPPP/NNRKQRBB w KQkq -");
	public static final Opening COMPOSED80 = Opening.fourNames(GAME_TYPE, "960 - 80",
			OpeningKind.COMPOSED, "bbnnrkrq/pppppppp/8/8/8/8/PPPPPPPP/BBNNRKRQ w KQkq -");
	public static final Opening COMPOSED81 = Opening.fourNames(GAME_TYPE, "960 - 81",
			OpeningKind.COMPOSED, "bnnbrkrq/pppppppp/8/8/8/8/PPPPPPPP/BNNBRKRQ w KQkq -");
	public static final Opening COMPOSED82 = Opening.fourNames(GAME_TYPE, "960 - 82",
			OpeningKind.COMPOSED, "bnnrkbrq/pppppppp/8/8/8/8/PPPPPPPP/BNNRKBRQ w KQkq -");
	public static final Opening COMPOSED83 = Opening.fourNames(GAME_TYPE, "960 - 83",
			OpeningKind.COMPOSED, "bnnrkrqb/pppppppp/8/8/8/8/PPPPPPPP/BNNRKRQB w KQkq -");
	public static final Opening COMPOSED84 = Opening.fourNames(GAME_TYPE, "960 - 84",
			OpeningKind.COMPOSED, "nbbnrkrq/pppppppp/8/8/8/8/PPPPPPPP/NBBNRKRQ w KQkq -");
	public static final Opening COMPOSED85 = Opening.fourNames(GAME_TYPE, "960 - 85",
			OpeningKind.COMPOSED, "nnbbrkrq/pppppppp/8/8/8/8/PPPPPPPP/NNBBRKRQ w KQkq -");
	public static final Opening COMPOSED86 = Opening.fourNames(GAME_TYPE, "960 - 86",
			OpeningKind.COMPOSED, "nnbrkbrq/pppppppp/8/8/8/8/PPPPPPPP/NNBRKBRQ w KQkq -");
	public static final Opening COMPOSED87 = Opening.fourNames(GAME_TYPE, "960 - 87",
			OpeningKind.COMPOSED, "nnbrkrqb/pppppppp/8/8/8/8/PPPPPPPP/NNBRKRQB w KQkq -");
	public static final Opening COMPOSED88 = Opening.fourNames(GAME_TYPE, "960 - 88",
			OpeningKind.COMPOSED, "nbnrbkrq/pppppppp/8/8/8/8/PPPPPPPP/NBNRBKRQ w KQkq -");
	public static final Opening COMPOSED89 = Opening.fourNames(GAME_TYPE, "960 - 89",
			OpeningKind.COMPOSED, "nnrbbkrq/pppppppp/8/8/8/8/PPPPPPPP/NNRBBKRQ w KQkq -");
	public static final Opening COMPOSED90 = Opening.fourNames(GAME_TYPE, "960 - 90",
			OpeningKind.COMPOSED, "nnrkbbrq/pppppppp/8/8/8/8/PPPPPPPP/NNRKBBRQ w KQkq -");
	public static final Opening COMPOSED91 = Opening.fourNames(GAME_TYPE, "960 - 91",
			OpeningKind.COMPOSED, "nnrkbrqb/pppppppp/8/8/8/8/PPPPPPPP/NNRKBRQB w KQkq -");
	public static final Opening COMPOSED92 = Opening.fourNames(GAME_TYPE, "960 - 92",
			OpeningKind.COMPOSED, "nbnrkrbq/pppppppp/8/8/8/8/PPPPPPPP/NBNRKRBQ w KQkq -");
	public static final Opening COMPOSED93 = Opening.fourNames(GAME_TYPE, "960 - 93",
			OpeningKind.COMPOSED, "nnrbkrbq/pppppppp/8/8/8/8/PPPPPPPP/NNRBKRBQ w KQkq -");
	public static final Opening COMPOSED94 = Opening.fourNames(GAME_TYPE, "960 - 94",
			OpeningKind.COMPOSED, "nnrkrbbq/pppppppp/8/8/8/8/PPPPPPPP/NNRKRBBQ w KQkq -");
	public static final Opening COMPOSED95 = Opening.fourNames(GAME_TYPE, "960 - 95",
			OpeningKind.COMPOSED, "nnrkrqbb/pppppppp/8/8/8/8/PPPPPPPP/NNRKRQBB w KQkq -");
	/**
	 * 96 / 16 = 6 wraps (N / 16) % 6 back to 0, so the queen returns to the first free square. N /
	 * 96 = 1 switches the other five pieces to N R N K R. The bishops land on a and b (96 % 4 = 0,
	 * (96 / 4) % 4 = 0), the queen on c, then n r n k r on d to h, giving bbqnrnkr.
	 */
	public static final Opening COMPOSED96 = Opening.fourNames(GAME_TYPE, "960 - 96",
			OpeningKind.COMPOSED, "bbqnrnkr/pppppppp/8/8/8/8/PPPPPPPP/BBQNRNKR w KQkq -");

}
