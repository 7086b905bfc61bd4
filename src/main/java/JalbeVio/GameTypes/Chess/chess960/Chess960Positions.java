/*
 * Holds the Chess960 starting setups as public static final Opening constants COMPOSED1 to
 * COMPOSED959. Each constant is built by a single Opening.create call from four inputs: the shared
 * variant, a display name of the form "960 - N", OpeningKind.COMPOSED and a FEN setup string. All
 * the calls run once, in textual order, when the class is first initialized, and the class keeps
 * no other state. The number N in a field's name, its display name and its back rank all follow
 * the standard Chess960 numbering, so any entry can be checked by decoding N as traced below.
 */
package JalbeVio.GameTypes.Chess.chess960;

import JalbeVio.Opening;
import JalbeVio.OpeningKind;
import JalbeVio.GameTypes.GameType;

// Chess960 opening definitions: the shared game type and the composed Chess960 starting
// positions, each built with Opening.create.
public class Chess960Positions {
	/**
	 * Every Opening.create call below receives this one reference. It must stay above all the
	 * constants because static initializers run in textual order. Naming it by its simple name
	 * before this declaration is a compile-time error, and a qualified read from an earlier
	 * initializer would see null.
	 */
	private static final GameType variant = GameType.chess;

	/**
	 * Each setup string is a FEN record. It lists eight ranks from Black's back rank down to
	 * White's, then w for White to move, KQkq for both castling sides of both colours, and - for
	 * no en passant square. Black's rank is the lowercase copy of White's, so checking White's
	 * rank is enough. Number 1 decodes as follows: 1 mod 4 = 1 puts the light bishop on d, 1 / 4 =
	 * 0 puts the dark bishop on a, the queen takes b, the knights take c and e, and R, K, R fill
	 * f, g, h.
	 */
	public static final Opening COMPOSED1 = Opening.create(variant, "960 - 1",
			OpeningKind.COMPOSED, "bqnbnrkr/pppppppp/8/8/8/8/PPPPPPPP/BQNBNRKR w KQkq -");
	/**
	 * N decodes in four steps. N mod 4 picks the light bishop (b, d, f, h) and (N / 4) mod 4 picks
	 * the dark bishop (a, c, e, g). (N / 16) mod 6 picks the queen's square among the six left. N
	 * / 96, from 0 to 9, picks the knight pair among the five left, in the order 12, 13, 14, 15,
	 * 23, 24, 25, 34, 35, 45. Rook, king and rook take the last three squares. For 2, the bishops
	 * go to f and a, the queen to b, the knights to c and d, and R K R to e, g, h.
	 */
	public static final Opening COMPOSED2 = Opening.create(variant, "960 - 2"
			, OpeningKind.COMPOSED, "bqnnrbkr/pppppppp/8/8/8/8/PPPPPPPP/BQNNRBKR w KQkq -");
	/**
	 * For 3, 3 mod 4 = 3 puts the light bishop on h and the dark bishop stays on a. The queen
	 * takes b, and the knights take c and d, the first two of the remaining c, d, e, f, g. R, K, R
	 * land on e, f, g, which gives BQNNRKRB.
	 */
	public static final Opening COMPOSED3 = Opening.create(variant, "960 - 3", OpeningKind.COMPOSED, "bqnnrkrb/pppppppp/8/8/8/8/PPPPPPPP/BQNNRKRB w KQkq -");
	/**
	 * This is the first entry with (N / 4) mod 4 = 1, so the dark bishop moves from a to c. With 4
	 * mod 4 = 0 the light bishop is on b. The queen takes the first free square, a, and the
	 * knights take d and e. R, K, R sit on f, g, h, which gives QBBNNRKR.
	 */
	public static final Opening COMPOSED4 = Opening.create(variant, "960 - 4", OpeningKind.COMPOSED, "qbbnnrkr/pppppppp/8/8/8/8/PPPPPPPP/QBBNNRKR w KQkq -");
	/**
	 * For 5, 5 mod 4 = 1 puts the light bishop on d and (5 / 4) mod 4 = 1 puts the dark bishop on
	 * c. The queen index is 0, so the queen takes a, the first of a, b, e, f, g, h. The knights
	 * take b and e, and R, K, R take f, g, h.
	 */
	public static final Opening COMPOSED5 = Opening.create(variant, "960 - 5", OpeningKind.COMPOSED, "qnbbnrkr/pppppppp/8/8/8/8/PPPPPPPP/QNBBNRKR w KQkq -");
	/**
	 * Filling the last three squares in the fixed order R, K, R always leaves the king between its
	 * rooks. The two bishop steps draw from light and dark files separately, so the bishops always
	 * stand on opposite colours. An entry edited by hand has to keep both rules. For 6 the bishops
	 * are on f and c, the queen on a, the knights on b and d, and R K R on e, g, h.
	 */
	public static final Opening COMPOSED6 = Opening.create(variant, "960 - 6",
			OpeningKind.COMPOSED, "qnbnrbkr/pppppppp/8/8/8/8/PPPPPPPP/QNBNRBKR w KQkq -");
	/**
	 * For 7, 7 mod 4 = 3 puts the light bishop on h and the dark bishop is on c. The queen takes a
	 * and the knights take b and d. R, K, R take e, f, g, so the rank ends in B on the corner
	 * square.
	 */
	public static final Opening COMPOSED7 = Opening.create(variant, "960 - 7",
			OpeningKind.COMPOSED, "qnbnrkrb/pppppppp/8/8/8/8/PPPPPPPP/QNBNRKRB w KQkq -");
	/**
	 * The suffix of the field name, the number in the display string and the setup all have to
	 * describe the same N, because no code here ties them together. For 8, the light bishop is on
	 * b (8 mod 4 = 0) and the dark bishop on e ((8 / 4) mod 4 = 2). The queen takes a, the knights
	 * c and d, and R K R f, g, h.
	 */
	public static final Opening COMPOSED8 = Opening.create(variant, "960 - 8",
			OpeningKind.COMPOSED, "qbnnbrkr/pppppppp/8/8/8/8/PPPPPPPP/QBNNBRKR w KQkq -");
	/**
	 * For 9, the light bishop is on d and the dark bishop on e, which gives the adjacent pair BB
	 * on d and e. The queen takes a and the knights take b and c. R, K, R fill f, g, h.
	 */
	public static final Opening COMPOSED9 = Opening.create(variant, "960 - 9", OpeningKind.COMPOSED, "qnnbbrkr/pppppppp/8/8/8/8/PPPPPPPP/QNNBBRKR w KQkq -");
	/**
	 * For 10, 10 mod 4 = 2 puts the light bishop on f and (10 / 4) mod 4 = 2 puts the dark bishop
	 * on e. The queen takes a and the knights take b and c. R, K, R fill the remaining d, g, h,
	 * which gives QNNRBBKR.
	 */
	public static final Opening COMPOSED10 = Opening.create(variant, "960 - 10",
			OpeningKind.COMPOSED, "qnnrbbkr/pppppppp/8/8/8/8/PPPPPPPP/QNNRBBKR w KQkq -");
	/**
	 * For 11, the light bishop is on h and the dark bishop on e. The free squares after the queen
	 * on a are b, c, d, f, g. The knights take b and c, and R K R take d, f, g.
	 */
	public static final Opening COMPOSED11 = Opening.create(variant, "960 - 11",
			OpeningKind.COMPOSED, "qnnrbkrb/pppppppp/8/8/8/8/PPPPPPPP/QNNRBKRB w KQkq -");
	/**
	 * The dark bishop reaches its last file, g, here because (12 / 4) mod 4 = 3. With 12 mod 4 = 0
	 * the light bishop is on b. The queen takes a, the knights take c and d, and R K R take e, f,
	 * h.
	 */
	public static final Opening COMPOSED12 = Opening.create(variant, "960 - 12",
			OpeningKind.COMPOSED, "qbnnrkbr/pppppppp/8/8/8/8/PPPPPPPP/QBNNRKBR w KQkq -");
	/**
	 * For 13, the light bishop is on d and the dark bishop on g. The queen takes a and the knights
	 * take b and c. The three squares left, e, f, h, take R, K, R, which gives QNNBRKBR.
	 */
	public static final Opening COMPOSED13 = Opening.create(variant, "960 - 13",
			OpeningKind.COMPOSED, "qnnbrkbr/pppppppp/8/8/8/8/PPPPPPPP/QNNBRKBR w KQkq -");
	/**
	 * For 14, the light bishop is on f and the dark bishop on g. The queen takes a, the knights b
	 * and c, and R K R the remaining d, e, h.
	 */
	public static final Opening COMPOSED14 = Opening.create(variant, "960 - 14",
			OpeningKind.COMPOSED, "qnnrkbbr/pppppppp/8/8/8/8/PPPPPPPP/QNNRKBBR w KQkq -");
	/**
	 * For 15, the bishops take the last two files, h and g. Once the queen takes a and the knights
	 * take b and c, R K R are pushed onto d, e, f. This ends the first block of sixteen.
	 */
	public static final Opening COMPOSED15 = Opening.create(variant, "960 - 15",
			OpeningKind.COMPOSED, "qnnrkrbb/pppppppp/8/8/8/8/PPPPPPPP/QNNRKRBB w KQkq -");
	/**
	 * At 16, (N / 16) mod 6 = 1 starts a new block of sixteen, and the bishops restart on a and b
	 * because N mod 16 = 0. The queen takes the second of c to h, which is d. The knights take c
	 * and e, the first two of c, e, f, g, h, and R K R take f, g, h. Within each block of sixteen
	 * only the two bishops move.
	 */
	public static final Opening COMPOSED16 = Opening.create(variant, "960 - 16",
			OpeningKind.COMPOSED, "bbnqnrkr/pppppppp/8/8/8/8/PPPPPPPP/BBNQNRKR w KQkq -");
	public static final Opening COMPOSED17 = Opening.create(variant, "960 - 17",
			OpeningKind.COMPOSED, "bnqbnrkr/pppppppp/8/8/8/8/PPPPPPPP/BNQBNRKR w KQkq -");
	public static final Opening COMPOSED18 = Opening.create(variant, "960 - 18",
			OpeningKind.COMPOSED, "bnqnrbkr/pppppppp/8/8/8/8/PPPPPPPP/BNQNRBKR w KQkq -");
	public static final Opening COMPOSED19 = Opening.create(variant, "960 - 19",
			OpeningKind.COMPOSED, "bnqnrkrb/pppppppp/8/8/8/8/PPPPPPPP/BNQNRKRB w KQkq -");
	public static final Opening COMPOSED20 = Opening.create(variant, "960 - 20",
			OpeningKind.COMPOSED, "nbbqnrkr/pppppppp/8/8/8/8/PPPPPPPP/NBBQNRKR w KQkq -");
	/**
	 * For 21, 21 mod 4 = 1 puts the light bishop on d and (21 / 4) mod 4 = 1 puts the dark bishop
	 * on c. The queen index is 1, so the queen takes b, the second of a, b, e, f, g, h. The
	 * knights take a and e, and R K R take f, g, h.
	 */
	public static final Opening COMPOSED21 = Opening.create(variant, "960 - 21",
			OpeningKind.COMPOSED, "nqbbnrkr/pppppppp/8/8/8/8/PPPPPPPP/NQBBNRKR w KQkq -");
	public static final Opening COMPOSED22 = Opening.create(variant, "960 - 22",
			OpeningKind.COMPOSED, "nqbnrbkr/pppppppp/8/8/8/8/PPPPPPPP/NQBNRBKR w KQkq -");
	public static final Opening COMPOSED23 = Opening.create(variant, "960 - 23",
			OpeningKind.COMPOSED, "nqbnrkrb/pppppppp/8/8/8/8/PPPPPPPP/NQBNRKRB w KQkq -");

	public static final Opening COMPOSED24 = Opening.create(variant, "960 - 24",
			OpeningKind.COMPOSED, "nbqnbrkr/pppppppp/8/8/8/8/PPPPPPPP/NBQNBRKR w KQkq -");
	public static final Opening COMPOSED25 = Opening.create(variant, "960 - 25",
			OpeningKind.COMPOSED, "nqnbbrkr/pppppppp/8/8/8/8/PPPPPPPP/NQNBBRKR w KQkq -");
	public static final Opening COMPOSED26 = Opening.create(variant, "960 - 26",
			OpeningKind.COMPOSED, "nqnrbbkr/pppppppp/8/8/8/8/PPPPPPPP/NQNRBBKR w KQkq -");
	/**
	 * For 27, the light bishop is on h and (27 / 4) mod 4 = 2 puts the dark bishop on e. The queen
	 * takes b, the second of a, b, c, d, f, g. The knights take a and c, and R K R take d, f, g,
	 * which gives NQNRBKRB.
	 */
	public static final Opening COMPOSED27 = Opening.create(variant, "960 - 27",
			OpeningKind.COMPOSED, "nqnrbkrb/pppppppp/8/8/8/8/PPPPPPPP/NQNRBKRB w KQkq -");
	public static final Opening COMPOSED28 = Opening.create(variant, "960 - 28",
			OpeningKind.COMPOSED, "nbqnrkbr/pppppppp/8/8/8/8/PPPPPPPP/NBQNRKBR w KQkq -");
	public static final Opening COMPOSED29 = Opening.create(variant, "960 - 29",
			OpeningKind.COMPOSED, "nqnbrkbr/pppppppp/8/8/8/8/PPPPPPPP/NQNBRKBR w KQkq -");
	public static final Opening COMPOSED30 = Opening.create(variant, "960 - 30",
			OpeningKind.COMPOSED, "nqnrkbbr/pppppppp/8/8/8/8/PPPPPPPP/NQNRKBBR w KQkq -");
	public static final Opening COMPOSED31 = Opening.create(variant, "960 - 31",
			OpeningKind.COMPOSED, "nqnrkrbb/pppppppp/8/8/8/8/PPPPPPPP/NQNRKRBB w KQkq -");
	/**
	 * At 32, the queen index becomes 2 and the bishops are back on a and b. The queen takes e, the
	 * third of c to h. The knights take c and d from c, d, f, g, h, and R K R take f, g, h, which
	 * gives BBNNQRKR.
	 */
	public static final Opening COMPOSED32 = Opening.create(variant, "960 - 32",
			OpeningKind.COMPOSED, "bbnnqrkr/pppppppp/8/8/8/8/PPPPPPPP/BBNNQRKR w KQkq -");
	public static final Opening COMPOSED33 = Opening.create(variant, "960 - 33",
			OpeningKind.COMPOSED, "bnnbqrkr/pppppppp/8/8/8/8/PPPPPPPP/BNNBQRKR w KQkq -");
	public static final Opening COMPOSED34 = Opening.create(variant, "960 - 34",
			OpeningKind.COMPOSED, "bnnqrbkr/pppppppp/8/8/8/8/PPPPPPPP/BNNQRBKR w KQkq -");
	public static final Opening COMPOSED35 = Opening.create(variant, "960 - 35",
			OpeningKind.COMPOSED, "bnnqrkrb/pppppppp/8/8/8/8/PPPPPPPP/BNNQRKRB w KQkq -");
	public static final Opening COMPOSED36 = Opening.create(variant, "960 - 36",
			OpeningKind.COMPOSED, "nbbnqrkr/pppppppp/8/8/8/8/PPPPPPPP/NBBNQRKR w KQkq -");
	public static final Opening COMPOSED37 = Opening.create(variant, "960 - 37",
			OpeningKind.COMPOSED, "nnbbqrkr/pppppppp/8/8/8/8/PPPPPPPP/NNBBQRKR w KQkq -");
	/**
	 * For 38, the light bishop is on f and the dark bishop on c. The queen takes the third free
	 * square, d, of a, b, d, e, g, h. The knights take a and b, and R K R take e, g, h, which
	 * gives NNBQRBKR.
	 */
	public static final Opening COMPOSED38 = Opening.create(variant, "960 - 38",
			OpeningKind.COMPOSED, "nnbqrbkr/pppppppp/8/8/8/8/PPPPPPPP/NNBQRBKR w KQkq -");
	public static final Opening COMPOSED39 = Opening.create(variant, "960 - 39",
			OpeningKind.COMPOSED, "nnbqrkrb/pppppppp/8/8/8/8/PPPPPPPP/NNBQRKRB w KQkq -");

	/**
	 * For 40, the light bishop is on b and (40 / 4) mod 4 = 2 puts the dark bishop on e. The queen
	 * takes the third free square, d, of a, c, d, f, g, h. The knights take a and c, and R K R
	 * take f, g, h.
	 */
	public static final Opening COMPOSED40 = Opening.create(variant, "960 - 40",
			OpeningKind.COMPOSED, "nbnqbrkr/pppppppp/8/8/8/8/PPPPPPPP/NBNQBRKR w KQkq -");
	public static final Opening COMPOSED41 = Opening.create(variant, "960 - 41",
			OpeningKind.COMPOSED, "nnqbbrkr/pppppppp/8/8/8/8/PPPPPPPP/NNQBBRKR w KQkq -");
	public static final Opening COMPOSED42 = Opening.create(variant, "960 - 42",
			OpeningKind.COMPOSED, "nnqrbbkr/pppppppp/8/8/8/8/PPPPPPPP/NNQRBBKR w KQkq -");
	public static final Opening COMPOSED43 = Opening.create(variant, "960 - 43",
			OpeningKind.COMPOSED, "nnqrbkrb/pppppppp/8/8/8/8/PPPPPPPP/NNQRBKRB w KQkq -");
	public static final Opening COMPOSED44 = Opening.create(variant, "960 - 44",
			OpeningKind.COMPOSED, "nbnqrkbr/pppppppp/8/8/8/8/PPPPPPPP/NBNQRKBR w KQkq -");
	/**
	 * For 45, the light bishop is on d and the dark bishop on g. The free squares are a, b, c, e,
	 * f, h, so queen index 2 puts the queen on c. The knights take a and b, and R K R take e, f,
	 * h.
	 */
	public static final Opening COMPOSED45 = Opening.create(variant, "960 - 45",
			OpeningKind.COMPOSED, "nnqbrkbr/pppppppp/8/8/8/8/PPPPPPPP/NNQBRKBR w KQkq -");
	public static final Opening COMPOSED46 = Opening.create(variant, "960 - 46",
			OpeningKind.COMPOSED, "nnqrkbbr/pppppppp/8/8/8/8/PPPPPPPP/NNQRKBBR w KQkq -");
	public static final Opening COMPOSED47 = Opening.create(variant, "960 - 47",
			OpeningKind.COMPOSED, "nnqrkrbb/pppppppp/8/8/8/8/PPPPPPPP/NNQRKRBB w KQkq -");
	/**
	 * At 48, (48 / 16) mod 6 = 3, so the queen takes f, the fourth of c to h. The knights still
	 * take the first two of the rest, c and d, because N / 96 = 0. R K R take e, g, h, which gives
	 * BBNNRQKR.
	 */
	public static final Opening COMPOSED48 = Opening.create(variant, "960 - 48",
			OpeningKind.COMPOSED, "bbnnrqkr/pppppppp/8/8/8/8/PPPPPPPP/BBNNRQKR w KQkq -");
	public static final Opening COMPOSED49 = Opening.create(variant, "960 - 49",
			OpeningKind.COMPOSED, "bnnbrqkr/pppppppp/8/8/8/8/PPPPPPPP/BNNBRQKR w KQkq -");
	public static final Opening COMPOSED50 = Opening.create(variant, "960 - 50",
			OpeningKind.COMPOSED, "bnnrqbkr/pppppppp/8/8/8/8/PPPPPPPP/BNNRQBKR w KQkq -");
	public static final Opening COMPOSED51 = Opening.create(variant, "960 - 51",
			OpeningKind.COMPOSED, "bnnrqkrb/pppppppp/8/8/8/8/PPPPPPPP/BNNRQKRB w KQkq -");
	public static final Opening COMPOSED52 = Opening.create(variant, "960 - 52",
			OpeningKind.COMPOSED, "nbbnrqkr/pppppppp/8/8/8/8/PPPPPPPP/NBBNRQKR w KQkq -");
	/**
	 * For 53, the light bishop is on d and the dark bishop on c. The queen takes f, the fourth of
	 * a, b, e, f, g, h. The knights take a and b, and R K R take e, g, h.
	 */
	public static final Opening COMPOSED53 = Opening.create(variant, "960 - 53",
			OpeningKind.COMPOSED, "nnbbrqkr/pppppppp/8/8/8/8/PPPPPPPP/NNBBRQKR w KQkq -");
	public static final Opening COMPOSED54 = Opening.create(variant, "960 - 54",
			OpeningKind.COMPOSED, "nnbrqbkr/pppppppp/8/8/8/8/PPPPPPPP/NNBRQBKR w KQkq -");
	public static final Opening COMPOSED55 = Opening.create(variant, "960 - 55",
			OpeningKind.COMPOSED, "nnbrqkrb/pppppppp/8/8/8/8/PPPPPPPP/NNBRQKRB w KQkq -");
	public static final Opening COMPOSED56 = Opening.create(variant, "960 - 56",
			OpeningKind.COMPOSED, "nbnrbqkr/pppppppp/8/8/8/8/PPPPPPPP/NBNRBQKR w KQkq -");
	public static final Opening COMPOSED57 = Opening.create(variant, "960 - 57",
			OpeningKind.COMPOSED, "nnrbbqkr/pppppppp/8/8/8/8/PPPPPPPP/NNRBBQKR w KQkq -");
	public static final Opening COMPOSED58 = Opening.create(variant, "960 - 58",
			OpeningKind.COMPOSED, "nnrqbbkr/pppppppp/8/8/8/8/PPPPPPPP/NNRQBBKR w KQkq -");
	/**
	 * For 59, the light bishop is on h and the dark bishop on e. The queen takes d, the fourth of
	 * a, b, c, d, f, g. The knights take a and b, and R K R take c, f, g, which gives NNRQBKRB.
	 */
	public static final Opening COMPOSED59 = Opening.create(variant, "960 - 59",
			OpeningKind.COMPOSED, "nnrqbkrb/pppppppp/8/8/8/8/PPPPPPPP/NNRQBKRB w KQkq -");
	public static final Opening COMPOSED60 = Opening.create(variant, "960 - 60",
			OpeningKind.COMPOSED, "nbnrqkbr/pppppppp/8/8/8/8/PPPPPPPP/NBNRQKBR w KQkq -");
	public static final Opening COMPOSED61 = Opening.create(variant, "960 - 61",
			OpeningKind.COMPOSED, "nnrbqkbr/pppppppp/8/8/8/8/PPPPPPPP/NNRBQKBR w KQkq -");
	public static final Opening COMPOSED62 = Opening.create(variant, "960 - 62",
			OpeningKind.COMPOSED, "nnrqkbbr/pppppppp/8/8/8/8/PPPPPPPP/NNRQKBBR w KQkq -");
	public static final Opening COMPOSED63 = Opening.create(variant, "960 - 63",
			OpeningKind.COMPOSED, "nnrqkrbb/pppppppp/8/8/8/8/PPPPPPPP/NNRQKRBB w KQkq -");
	/**
	 * At 64, the queen index is 4, so the queen takes g, the fifth of c to h. The knights take c
	 * and d, and R K R take e, f, h. The queen now sits between the king and the h-rook.
	 */
	public static final Opening COMPOSED64 = Opening.create(variant, "960 - 64",
			OpeningKind.COMPOSED, "bbnnrkqr/pppppppp/8/8/8/8/PPPPPPPP/BBNNRKQR w KQkq -");
	public static final Opening COMPOSED65 = Opening.create(variant, "960 - 65",
			OpeningKind.COMPOSED, "bnnbrkqr/pppppppp/8/8/8/8/PPPPPPPP/BNNBRKQR w KQkq -");
	public static final Opening COMPOSED66 = Opening.create(variant, "960 - 66",
			OpeningKind.COMPOSED, "bnnrkbqr/pppppppp/8/8/8/8/PPPPPPPP/BNNRKBQR w KQkq -");
	public static final Opening COMPOSED67 = Opening.create(variant, "960 - 67",
			OpeningKind.COMPOSED, "bnnrkqrb/pppppppp/8/8/8/8/PPPPPPPP/BNNRKQRB w KQkq -");
	public static final Opening COMPOSED68 = Opening.create(variant, "960 - 68",
			OpeningKind.COMPOSED, "nbbnrkqr/pppppppp/8/8/8/8/PPPPPPPP/NBBNRKQR w KQkq -");
	public static final Opening COMPOSED69 = Opening.create(variant, "960 - 69",
			OpeningKind.COMPOSED, "nnbbrkqr/pppppppp/8/8/8/8/PPPPPPPP/NNBBRKQR w KQkq -");
	/**
	 * For 70, the light bishop is on f and the dark bishop on c. The queen takes g, the fifth of
	 * a, b, d, e, g, h. The knights take a and b, and R K R take d, e, h.
	 */
	public static final Opening COMPOSED70 = Opening.create(variant, "960 - 70",
			OpeningKind.COMPOSED, "nnbrkbqr/pppppppp/8/8/8/8/PPPPPPPP/NNBRKBQR w KQkq -");
	public static final Opening COMPOSED71 = Opening.create(variant, "960 - 71",
			OpeningKind.COMPOSED, "nnbrkqrb/pppppppp/8/8/8/8/PPPPPPPP/NNBRKQRB w KQkq -");
	public static final Opening COMPOSED72 = Opening.create(variant, "960 - 72",
			OpeningKind.COMPOSED, "nbnrbkqr/pppppppp/8/8/8/8/PPPPPPPP/NBNRBKQR w KQkq -");
	public static final Opening COMPOSED73 = Opening.create(variant, "960 - 73",
			OpeningKind.COMPOSED, "nnrbbkqr/pppppppp/8/8/8/8/PPPPPPPP/NNRBBKQR w KQkq -");
	public static final Opening COMPOSED74 = Opening.create(variant, "960 - 74",
			OpeningKind.COMPOSED, "nnrkbbqr/pppppppp/8/8/8/8/PPPPPPPP/NNRKBBQR w KQkq -");
	/**
	 * For 75, the light bishop is on h and the dark bishop on e. The queen takes f, the fifth of
	 * a, b, c, d, f, g. The knights take a and b, and R K R take c, d, g, which gives NNRKBQRB.
	 */
	public static final Opening COMPOSED75 = Opening.create(variant, "960 - 75",
			OpeningKind.COMPOSED, "nnrkbqrb/pppppppp/8/8/8/8/PPPPPPPP/NNRKBQRB w KQkq -");
	public static final Opening COMPOSED76 = Opening.create(variant, "960 - 76",
			OpeningKind.COMPOSED, "nbnrkqbr/pppppppp/8/8/8/8/PPPPPPPP/NBNRKQBR w KQkq -");
	public static final Opening COMPOSED77 = Opening.create(variant, "960 - 77",
			OpeningKind.COMPOSED, "nnrbkqbr/pppppppp/8/8/8/8/PPPPPPPP/NNRBKQBR w KQkq -");
	public static final Opening COMPOSED78 = Opening.create(variant, "960 - 78",
			OpeningKind.COMPOSED, "nnrkqbbr/pppppppp/8/8/8/8/PPPPPPPP/NNRKQBBR w KQkq -");
	public static final Opening COMPOSED79 = Opening.create(variant, "960 - 79",
			OpeningKind.COMPOSED, "nnrkqrbb/pppppppp/8/8/8/8/PPPPPPPP/NNRKQRBB w KQkq -");
	/**
	 * At 80, the queen index reaches its last value, 5, which puts the queen on h, the sixth of c
	 * to h. The knights take c and d, and R K R take e, f, g. This is the last queen slot before
	 * the knight code changes at 96.
	 */
	public static final Opening COMPOSED80 = Opening.create(variant, "960 - 80",
			OpeningKind.COMPOSED, "bbnnrkrq/pppppppp/8/8/8/8/PPPPPPPP/BBNNRKRQ w KQkq -");
	public static final Opening COMPOSED81 = Opening.create(variant, "960 - 81",
			OpeningKind.COMPOSED, "bnnbrkrq/pppppppp/8/8/8/8/PPPPPPPP/BNNBRKRQ w KQkq -");
	public static final Opening COMPOSED82 = Opening.create(variant, "960 - 82",
			OpeningKind.COMPOSED, "bnnrkbrq/pppppppp/8/8/8/8/PPPPPPPP/BNNRKBRQ w KQkq -");
	public static final Opening COMPOSED83 = Opening.create(variant, "960 - 83",
			OpeningKind.COMPOSED, "bnnrkrqb/pppppppp/8/8/8/8/PPPPPPPP/BNNRKRQB w KQkq -");
	public static final Opening COMPOSED84 = Opening.create(variant, "960 - 84",
			OpeningKind.COMPOSED, "nbbnrkrq/pppppppp/8/8/8/8/PPPPPPPP/NBBNRKRQ w KQkq -");
	public static final Opening COMPOSED85 = Opening.create(variant, "960 - 85",
			OpeningKind.COMPOSED, "nnbbrkrq/pppppppp/8/8/8/8/PPPPPPPP/NNBBRKRQ w KQkq -");
	public static final Opening COMPOSED86 = Opening.create(variant, "960 - 86",
			OpeningKind.COMPOSED, "nnbrkbrq/pppppppp/8/8/8/8/PPPPPPPP/NNBRKBRQ w KQkq -");
	/**
	 * For 87, the light bishop is on h and the dark bishop on c. The queen takes g, the sixth of
	 * a, b, d, e, f, g. The knights take a and b, and R K R take d, e, f.
	 */
	public static final Opening COMPOSED87 = Opening.create(variant, "960 - 87",
			OpeningKind.COMPOSED, "nnbrkrqb/pppppppp/8/8/8/8/PPPPPPPP/NNBRKRQB w KQkq -");
	public static final Opening COMPOSED88 = Opening.create(variant, "960 - 88",
			OpeningKind.COMPOSED, "nbnrbkrq/pppppppp/8/8/8/8/PPPPPPPP/NBNRBKRQ w KQkq -");
	public static final Opening COMPOSED89 = Opening.create(variant, "960 - 89",
			OpeningKind.COMPOSED, "nnrbbkrq/pppppppp/8/8/8/8/PPPPPPPP/NNRBBKRQ w KQkq -");
	public static final Opening COMPOSED90 = Opening.create(variant, "960 - 90",
			OpeningKind.COMPOSED, "nnrkbbrq/pppppppp/8/8/8/8/PPPPPPPP/NNRKBBRQ w KQkq -");
	public static final Opening COMPOSED91 = Opening.create(variant, "960 - 91",
			OpeningKind.COMPOSED, "nnrkbrqb/pppppppp/8/8/8/8/PPPPPPPP/NNRKBRQB w KQkq -");
	public static final Opening COMPOSED92 = Opening.create(variant, "960 - 92",
			OpeningKind.COMPOSED, "nbnrkrbq/pppppppp/8/8/8/8/PPPPPPPP/NBNRKRBQ w KQkq -");
	/**
	 * For 93, the light bishop is on d and the dark bishop on g. The queen takes h, the sixth of
	 * a, b, c, e, f, h. The knights take a and b, and R K R take c, e, f, which gives NNRBKRBQ.
	 */
	public static final Opening COMPOSED93 = Opening.create(variant, "960 - 93",
			OpeningKind.COMPOSED, "nnrbkrbq/pppppppp/8/8/8/8/PPPPPPPP/NNRBKRBQ w KQkq -");
	public static final Opening COMPOSED94 = Opening.create(variant, "960 - 94",
			OpeningKind.COMPOSED, "nnrkrbbq/pppppppp/8/8/8/8/PPPPPPPP/NNRKRBBQ w KQkq -");
	public static final Opening COMPOSED95 = Opening.create(variant, "960 - 95",
			OpeningKind.COMPOSED, "nnrkrqbb/pppppppp/8/8/8/8/PPPPPPPP/NNRKRQBB w KQkq -");
	/**
	 * At 96, N / 96 = 1, so the knights switch to code 1, the first and third of the five free
	 * squares, and the queen index returns to 0. The bishops are on a and b and the queen on c.
	 * The knights take d and f from d, e, f, g, h, and R K R take e, g, h.
	 */
	public static final Opening COMPOSED96 = Opening.create(variant, "960 - 96",
			OpeningKind.COMPOSED, "bbqnrnkr/pppppppp/8/8/8/8/PPPPPPPP/BBQNRNKR w KQkq -");
// Chess960 starting positions, each built from the shared variant and a FEN string.
	public static final Opening COMPOSED97 = Opening.create(variant, "960 - 97", OpeningKind.COMPOSED, "bqnbrnkr/pppppppp/8/8/8/8/PPPPPPPP/BQNBRNKR w KQkq -"); 

    /**
     * For 98, the light bishop is on f and (98 / 4) mod 4 = 0 puts the dark bishop on a. The queen
     * takes b. The knights take c and e, the first and third of c, d, e, g, h, and R K R take d,
     * g, h.
     */
    public static final Opening COMPOSED98 = Opening.create(variant, "960 - 98", OpeningKind.COMPOSED, "bqnrnbkr/pppppppp/8/8/8/8/PPPPPPPP/BQNRNBKR w KQkq -"); 

    public static final Opening COMPOSED99 = Opening.create(variant, "960 - 99", OpeningKind.COMPOSED, "bqnrnkrb/pppppppp/8/8/8/8/PPPPPPPP/BQNRNKRB w KQkq -"); 

    public static final Opening COMPOSED100 = Opening.create(variant, "960 - 100", OpeningKind.COMPOSED, "qbbnrnkr/pppppppp/8/8/8/8/PPPPPPPP/QBBNRNKR w KQkq -"); 

    public static final Opening COMPOSED101 = Opening.create(variant, "960 - 101", OpeningKind.COMPOSED, "qnbbrnkr/pppppppp/8/8/8/8/PPPPPPPP/QNBBRNKR w KQkq -"); 

    public static final Opening COMPOSED102 = Opening.create(variant, "960 - 102", OpeningKind.COMPOSED, "qnbrnbkr/pppppppp/8/8/8/8/PPPPPPPP/QNBRNBKR w KQkq -"); 

    public static final Opening COMPOSED103 = Opening.create(variant, "960 - 103", OpeningKind.COMPOSED, "qnbrnkrb/pppppppp/8/8/8/8/PPPPPPPP/QNBRNKRB w KQkq -"); 

    public static final Opening COMPOSED104 = Opening.create(variant, "960 - 104", OpeningKind.COMPOSED, "qbnrbnkr/pppppppp/8/8/8/8/PPPPPPPP/QBNRBNKR w KQkq -"); 

    /**
     * For 105, the light bishop is on d and the dark bishop on e. The queen takes a. The knights
     * take b and f, the first and third of b, c, f, g, h, and R K R take c, g, h.
     */
    public static final Opening COMPOSED105 = Opening.create(variant, "960 - 105", OpeningKind.COMPOSED, "qnrbbnkr/pppppppp/8/8/8/8/PPPPPPPP/QNRBBNKR w KQkq -"); 

    public static final Opening COMPOSED106 = Opening.create(variant, "960 - 106", OpeningKind.COMPOSED, "qnrnbbkr/pppppppp/8/8/8/8/PPPPPPPP/QNRNBBKR w KQkq -"); 

    public static final Opening COMPOSED107 = Opening.create(variant, "960 - 107", OpeningKind.COMPOSED, "qnrnbkrb/pppppppp/8/8/8/8/PPPPPPPP/QNRNBKRB w KQkq -"); 

    public static final Opening COMPOSED108 = Opening.create(variant, "960 - 108", OpeningKind.COMPOSED, "qbnrnkbr/pppppppp/8/8/8/8/PPPPPPPP/QBNRNKBR w KQkq -"); 

    public static final Opening COMPOSED109 = Opening.create(variant, "960 - 109", OpeningKind.COMPOSED, "qnrbnkbr/pppppppp/8/8/8/8/PPPPPPPP/QNRBNKBR w KQkq -"); 

    /**
     * For 110, the light bishop is on f and the dark bishop on g. The queen takes a. The knights
     * take b and d, the first and third of b, c, d, e, h, and R K R take c, e, h, which gives
     * QNRNKBBR.
     */
    public static final Opening COMPOSED110 = Opening.create(variant, "960 - 110", OpeningKind.COMPOSED, "qnrnkbbr/pppppppp/8/8/8/8/PPPPPPPP/QNRNKBBR w KQkq -"); 

    public static final Opening COMPOSED111 = Opening.create(variant, "960 - 111", OpeningKind.COMPOSED, "qnrnkrbb/pppppppp/8/8/8/8/PPPPPPPP/QNRNKRBB w KQkq -"); 

    /**
     * At 112, (112 / 16) mod 6 = 1 with knight code 1, and the bishops are on a and b. The queen
     * takes d. The knights take c and f, the first and third of c, e, f, g, h, and R K R take e,
     * g, h.
     */
    public static final Opening COMPOSED112 = Opening.create(variant, "960 - 112", OpeningKind.COMPOSED, "bbnqrnkr/pppppppp/8/8/8/8/PPPPPPPP/BBNQRNKR w KQkq -"); 

    public static final Opening COMPOSED113 = Opening.create(variant, "960 - 113", OpeningKind.COMPOSED, "bnqbrnkr/pppppppp/8/8/8/8/PPPPPPPP/BNQBRNKR w KQkq -"); 

    public static final Opening COMPOSED114 = Opening.create(variant, "960 - 114", OpeningKind.COMPOSED, "bnqrnbkr/pppppppp/8/8/8/8/PPPPPPPP/BNQRNBKR w KQkq -"); 

    public static final Opening COMPOSED115 = Opening.create(variant, "960 - 115", OpeningKind.COMPOSED, "bnqrnkrb/pppppppp/8/8/8/8/PPPPPPPP/BNQRNKRB w KQkq -"); 

    public static final Opening COMPOSED116 = Opening.create(variant, "960 - 116", OpeningKind.COMPOSED, "nbbqrnkr/pppppppp/8/8/8/8/PPPPPPPP/NBBQRNKR w KQkq -"); 

    public static final Opening COMPOSED117 = Opening.create(variant, "960 - 117", OpeningKind.COMPOSED, "nqbbrnkr/pppppppp/8/8/8/8/PPPPPPPP/NQBBRNKR w KQkq -"); 

    public static final Opening COMPOSED118 = Opening.create(variant, "960 - 118", OpeningKind.COMPOSED, "nqbrnbkr/pppppppp/8/8/8/8/PPPPPPPP/NQBRNBKR w KQkq -"); 

    /**
     * For 119, the light bishop is on h and the dark bishop on c. The queen takes b. The knights
     * take a and e, the first and third of a, d, e, f, g, and R K R take d, f, g.
     */
    public static final Opening COMPOSED119 = Opening.create(variant, "960 - 119", OpeningKind.COMPOSED, "nqbrnkrb/pppppppp/8/8/8/8/PPPPPPPP/NQBRNKRB w KQkq -"); 

    public static final Opening COMPOSED120 = Opening.create(variant, "960 - 120", OpeningKind.COMPOSED, "nbqrbnkr/pppppppp/8/8/8/8/PPPPPPPP/NBQRBNKR w KQkq -"); 

    public static final Opening COMPOSED121 = Opening.create(variant, "960 - 121", OpeningKind.COMPOSED, "nqrbbnkr/pppppppp/8/8/8/8/PPPPPPPP/NQRBBNKR w KQkq -"); 

    public static final Opening COMPOSED122 = Opening.create(variant, "960 - 122", OpeningKind.COMPOSED, "nqrnbbkr/pppppppp/8/8/8/8/PPPPPPPP/NQRNBBKR w KQkq -"); 

    public static final Opening COMPOSED123 = Opening.create(variant, "960 - 123", OpeningKind.COMPOSED, "nqrnbkrb/pppppppp/8/8/8/8/PPPPPPPP/NQRNBKRB w KQkq -"); 

    public static final Opening COMPOSED124 = Opening.create(variant, "960 - 124", OpeningKind.COMPOSED, "nbqrnkbr/pppppppp/8/8/8/8/PPPPPPPP/NBQRNKBR w KQkq -"); 

    /**
     * For 125, the light bishop is on d and the dark bishop on g. The queen takes b. The knights
     * take a and e from a, c, e, f, h, and R K R take c, f, h, which gives NQRBNKBR.
     */
    public static final Opening COMPOSED125 = Opening.create(variant, "960 - 125", OpeningKind.COMPOSED, "nqrbnkbr/pppppppp/8/8/8/8/PPPPPPPP/NQRBNKBR w KQkq -"); 

    public static final Opening COMPOSED126 = Opening.create(variant, "960 - 126", OpeningKind.COMPOSED, "nqrnkbbr/pppppppp/8/8/8/8/PPPPPPPP/NQRNKBBR w KQkq -"); 

    public static final Opening COMPOSED127 = Opening.create(variant, "960 - 127", OpeningKind.COMPOSED, "nqrnkrbb/pppppppp/8/8/8/8/PPPPPPPP/NQRNKRBB w KQkq -"); 

    /**
     * At 128, the queen index is 2 with knight code 1. With the bishops on a and b, the queen
     * takes e. The knights take c and f, the first and third of c, d, f, g, h, and R K R take d,
     * g, h.
     */
    public static final Opening COMPOSED128 = Opening.create(variant, "960 - 128", OpeningKind.COMPOSED, "bbnrqnkr/pppppppp/8/8/8/8/PPPPPPPP/BBNRQNKR w KQkq -"); 

    public static final Opening COMPOSED129 = Opening.create(variant, "960 - 129", OpeningKind.COMPOSED, "bnrbqnkr/pppppppp/8/8/8/8/PPPPPPPP/BNRBQNKR w KQkq -"); 

    public static final Opening COMPOSED130 = Opening.create(variant, "960 - 130", OpeningKind.COMPOSED, "bnrqnbkr/pppppppp/8/8/8/8/PPPPPPPP/BNRQNBKR w KQkq -"); 

    public static final Opening COMPOSED131 = Opening.create(variant, "960 - 131", OpeningKind.COMPOSED, "bnrqnkrb/pppppppp/8/8/8/8/PPPPPPPP/BNRQNKRB w KQkq -"); 

    public static final Opening COMPOSED132 = Opening.create(variant, "960 - 132", OpeningKind.COMPOSED, "nbbrqnkr/pppppppp/8/8/8/8/PPPPPPPP/NBBRQNKR w KQkq -"); 

    public static final Opening COMPOSED133 = Opening.create(variant, "960 - 133", OpeningKind.COMPOSED, "nrbbqnkr/pppppppp/8/8/8/8/PPPPPPPP/NRBBQNKR w KQkq -"); 

    /**
     * For 134, the light bishop is on f and the dark bishop on c. The queen takes d, the third of
     * a, b, d, e, g, h. The knights take a and e, the first and third of a, b, e, g, h, and R K R
     * take b, g, h.
     */
    public static final Opening COMPOSED134 = Opening.create(variant, "960 - 134", OpeningKind.COMPOSED, "nrbqnbkr/pppppppp/8/8/8/8/PPPPPPPP/NRBQNBKR w KQkq -"); 

    public static final Opening COMPOSED135 = Opening.create(variant, "960 - 135", OpeningKind.COMPOSED, "nrbqnkrb/pppppppp/8/8/8/8/PPPPPPPP/NRBQNKRB w KQkq -"); 

    public static final Opening COMPOSED136 = Opening.create(variant, "960 - 136", OpeningKind.COMPOSED, "nbrqbnkr/pppppppp/8/8/8/8/PPPPPPPP/NBRQBNKR w KQkq -"); 

    public static final Opening COMPOSED137 = Opening.create(variant, "960 - 137", OpeningKind.COMPOSED, "nrqbbnkr/pppppppp/8/8/8/8/PPPPPPPP/NRQBBNKR w KQkq -"); 

    public static final Opening COMPOSED138 = Opening.create(variant, "960 - 138", OpeningKind.COMPOSED, "nrqnbbkr/pppppppp/8/8/8/8/PPPPPPPP/NRQNBBKR w KQkq -"); 

    public static final Opening COMPOSED139 = Opening.create(variant, "960 - 139", OpeningKind.COMPOSED, "nrqnbkrb/pppppppp/8/8/8/8/PPPPPPPP/NRQNBKRB w KQkq -"); 

    public static final Opening COMPOSED140 = Opening.create(variant, "960 - 140", OpeningKind.COMPOSED, "nbrqnkbr/pppppppp/8/8/8/8/PPPPPPPP/NBRQNKBR w KQkq -"); 

    /**
     * For 141, the light bishop is on d and the dark bishop on g. The queen takes c, the third of
     * a, b, c, e, f, h. The knights take a and e, and R K R take b, f, h.
     */
    public static final Opening COMPOSED141 = Opening.create(variant, "960 - 141", OpeningKind.COMPOSED, "nrqbnkbr/pppppppp/8/8/8/8/PPPPPPPP/NRQBNKBR w KQkq -"); 

    public static final Opening COMPOSED142 = Opening.create(variant, "960 - 142", OpeningKind.COMPOSED, "nrqnkbbr/pppppppp/8/8/8/8/PPPPPPPP/NRQNKBBR w KQkq -"); 

    public static final Opening COMPOSED143 = Opening.create(variant, "960 - 143", OpeningKind.COMPOSED, "nrqnkrbb/pppppppp/8/8/8/8/PPPPPPPP/NRQNKRBB w KQkq -"); 

    /**
     * At 144, queen index 3 puts the queen on f. The knights take c and e, the first and third of
     * c, d, e, g, h. R K R take d, g, h, which gives BBNRNQKR.
     */
    public static final Opening COMPOSED144 = Opening.create(variant, "960 - 144", OpeningKind.COMPOSED, "bbnrnqkr/pppppppp/8/8/8/8/PPPPPPPP/BBNRNQKR w KQkq -"); 

    public static final Opening COMPOSED145 = Opening.create(variant, "960 - 145", OpeningKind.COMPOSED, "bnrbnqkr/pppppppp/8/8/8/8/PPPPPPPP/BNRBNQKR w KQkq -"); 

    public static final Opening COMPOSED146 = Opening.create(variant, "960 - 146", OpeningKind.COMPOSED, "bnrnqbkr/pppppppp/8/8/8/8/PPPPPPPP/BNRNQBKR w KQkq -"); 

    public static final Opening COMPOSED147 = Opening.create(variant, "960 - 147", OpeningKind.COMPOSED, "bnrnqkrb/pppppppp/8/8/8/8/PPPPPPPP/BNRNQKRB w KQkq -"); 

    public static final Opening COMPOSED148 = Opening.create(variant, "960 - 148", OpeningKind.COMPOSED, "nbbrnqkr/pppppppp/8/8/8/8/PPPPPPPP/NBBRNQKR w KQkq -"); 

    public static final Opening COMPOSED149 = Opening.create(variant, "960 - 149", OpeningKind.COMPOSED, "nrbbnqkr/pppppppp/8/8/8/8/PPPPPPPP/NRBBNQKR w KQkq -"); 

    /**
     * For 150, the light bishop is on f and the dark bishop on c. The queen takes e, the fourth of
     * a, b, d, e, g, h. The knights take a and d, the first and third of a, b, d, g, h, and R K R
     * take b, g, h.
     */
    public static final Opening COMPOSED150 = Opening.create(variant, "960 - 150", OpeningKind.COMPOSED, "nrbnqbkr/pppppppp/8/8/8/8/PPPPPPPP/NRBNQBKR w KQkq -"); 

    public static final Opening COMPOSED151 = Opening.create(variant, "960 - 151", OpeningKind.COMPOSED, "nrbnqkrb/pppppppp/8/8/8/8/PPPPPPPP/NRBNQKRB w KQkq -"); 

    public static final Opening COMPOSED152 = Opening.create(variant, "960 - 152", OpeningKind.COMPOSED, "nbrnbqkr/pppppppp/8/8/8/8/PPPPPPPP/NBRNBQKR w KQkq -"); 

    public static final Opening COMPOSED153 = Opening.create(variant, "960 - 153", OpeningKind.COMPOSED, "nrnbbqkr/pppppppp/8/8/8/8/PPPPPPPP/NRNBBQKR w KQkq -"); 

    public static final Opening COMPOSED154 = Opening.create(variant, "960 - 154", OpeningKind.COMPOSED, "nrnqbbkr/pppppppp/8/8/8/8/PPPPPPPP/NRNQBBKR w KQkq -"); 

    public static final Opening COMPOSED155 = Opening.create(variant, "960 - 155", OpeningKind.COMPOSED, "nrnqbkrb/pppppppp/8/8/8/8/PPPPPPPP/NRNQBKRB w KQkq -"); 

    public static final Opening COMPOSED156 = Opening.create(variant, "960 - 156", OpeningKind.COMPOSED, "nbrnqkbr/pppppppp/8/8/8/8/PPPPPPPP/NBRNQKBR w KQkq -"); 

    /**
     * For 157, the light bishop is on d and the dark bishop on g. The queen takes e. The knights
     * take a and c, the first and third of a, b, c, f, h, and R K R take b, f, h.
     */
    public static final Opening COMPOSED157 = Opening.create(variant, "960 - 157", OpeningKind.COMPOSED, "nrnbqkbr/pppppppp/8/8/8/8/PPPPPPPP/NRNBQKBR w KQkq -"); 

    public static final Opening COMPOSED158 = Opening.create(variant, "960 - 158", OpeningKind.COMPOSED, "nrnqkbbr/pppppppp/8/8/8/8/PPPPPPPP/NRNQKBBR w KQkq -"); 

    public static final Opening COMPOSED159 = Opening.create(variant, "960 - 159", OpeningKind.COMPOSED, "nrnqkrbb/pppppppp/8/8/8/8/PPPPPPPP/NRNQKRBB w KQkq -"); 

    /**
     * At 160, queen index 4 puts the queen on g, the fifth of c to h. The knights take c and e,
     * the first and third of c, d, e, f, h. R K R take d, f, h.
     */
    public static final Opening COMPOSED160 = Opening.create(variant, "960 - 160", OpeningKind.COMPOSED, "bbnrnkqr/pppppppp/8/8/8/8/PPPPPPPP/BBNRNKQR w KQkq -"); 

    public static final Opening COMPOSED161 = Opening.create(variant, "960 - 161", OpeningKind.COMPOSED, "bnrbnkqr/pppppppp/8/8/8/8/PPPPPPPP/BNRBNKQR w KQkq -"); 

    public static final Opening COMPOSED162 = Opening.create(variant, "960 - 162", OpeningKind.COMPOSED, "bnrnkbqr/pppppppp/8/8/8/8/PPPPPPPP/BNRNKBQR w KQkq -"); 

    public static final Opening COMPOSED163 = Opening.create(variant, "960 - 163", OpeningKind.COMPOSED, "bnrnkqrb/pppppppp/8/8/8/8/PPPPPPPP/BNRNKQRB w KQkq -"); 

    public static final Opening COMPOSED164 = Opening.create(variant, "960 - 164", OpeningKind.COMPOSED, "nbbrnkqr/pppppppp/8/8/8/8/PPPPPPPP/NBBRNKQR w KQkq -"); 

    public static final Opening COMPOSED165 = Opening.create(variant, "960 - 165", OpeningKind.COMPOSED, "nrbbnkqr/pppppppp/8/8/8/8/PPPPPPPP/NRBBNKQR w KQkq -"); 

    /**
     * For 166, the light bishop is on f and the dark bishop on c. The queen takes g. The knights
     * take a and d, the first and third of a, b, d, e, h, and R K R take b, e, h, which gives
     * NRBNKBQR.
     */
    public static final Opening COMPOSED166 = Opening.create(variant, "960 - 166", OpeningKind.COMPOSED, "nrbnkbqr/pppppppp/8/8/8/8/PPPPPPPP/NRBNKBQR w KQkq -"); 

    public static final Opening COMPOSED167 = Opening.create(variant, "960 - 167", OpeningKind.COMPOSED, "nrbnkqrb/pppppppp/8/8/8/8/PPPPPPPP/NRBNKQRB w KQkq -"); 

    public static final Opening COMPOSED168 = Opening.create(variant, "960 - 168", OpeningKind.COMPOSED, "nbrnbkqr/pppppppp/8/8/8/8/PPPPPPPP/NBRNBKQR w KQkq -"); 

    public static final Opening COMPOSED169 = Opening.create(variant, "960 - 169", OpeningKind.COMPOSED, "nrnbbkqr/pppppppp/8/8/8/8/PPPPPPPP/NRNBBKQR w KQkq -"); 

    public static final Opening COMPOSED170 = Opening.create(variant, "960 - 170", OpeningKind.COMPOSED, "nrnkbbqr/pppppppp/8/8/8/8/PPPPPPPP/NRNKBBQR w KQkq -"); 

    /**
     * For 171, the light bishop is on h and the dark bishop on e. The queen takes f, the fifth of
     * a, b, c, d, f, g. The knights take a and c, and R K R take b, d, g.
     */
    public static final Opening COMPOSED171 = Opening.create(variant, "960 - 171", OpeningKind.COMPOSED, "nrnkbqrb/pppppppp/8/8/8/8/PPPPPPPP/NRNKBQRB w KQkq -"); 

    public static final Opening COMPOSED172 = Opening.create(variant, "960 - 172", OpeningKind.COMPOSED, "nbrnkqbr/pppppppp/8/8/8/8/PPPPPPPP/NBRNKQBR w KQkq -"); 

    public static final Opening COMPOSED173 = Opening.create(variant, "960 - 173", OpeningKind.COMPOSED, "nrnbkqbr/pppppppp/8/8/8/8/PPPPPPPP/NRNBKQBR w KQkq -"); 

    public static final Opening COMPOSED174 = Opening.create(variant, "960 - 174", OpeningKind.COMPOSED, "nrnkqbbr/pppppppp/8/8/8/8/PPPPPPPP/NRNKQBBR w KQkq -"); 

    public static final Opening COMPOSED175 = Opening.create(variant, "960 - 175", OpeningKind.COMPOSED, "nrnkqrbb/pppppppp/8/8/8/8/PPPPPPPP/NRNKQRBB w KQkq -"); 

    /**
     * At 176, queen index 5 puts the queen on h. The knights take c and e, the first and third of
     * c, d, e, f, g, and R K R take d, f, g. This closes the knight-code-1 range that began at 96.
     */
    public static final Opening COMPOSED176 = Opening.create(variant, "960 - 176", OpeningKind.COMPOSED, "bbnrnkrq/pppppppp/8/8/8/8/PPPPPPPP/BBNRNKRQ w KQkq -"); 

    public static final Opening COMPOSED177 = Opening.create(variant, "960 - 177", OpeningKind.COMPOSED, "bnrbnkrq/pppppppp/8/8/8/8/PPPPPPPP/BNRBNKRQ w KQkq -"); 

    public static final Opening COMPOSED178 = Opening.create(variant, "960 - 178", OpeningKind.COMPOSED, "bnrnkbrq/pppppppp/8/8/8/8/PPPPPPPP/BNRNKBRQ w KQkq -"); 

    public static final Opening COMPOSED179 = Opening.create(variant, "960 - 179", OpeningKind.COMPOSED, "bnrnkrqb/pppppppp/8/8/8/8/PPPPPPPP/BNRNKRQB w KQkq -"); 

    public static final Opening COMPOSED180 = Opening.create(variant, "960 - 180", OpeningKind.COMPOSED, "nbbrnkrq/pppppppp/8/8/8/8/PPPPPPPP/NBBRNKRQ w KQkq -"); 

    public static final Opening COMPOSED181 = Opening.create(variant, "960 - 181", OpeningKind.COMPOSED, "nrbbnkrq/pppppppp/8/8/8/8/PPPPPPPP/NRBBNKRQ w KQkq -"); 

    public static final Opening COMPOSED182 = Opening.create(variant, "960 - 182", OpeningKind.COMPOSED, "nrbnkbrq/pppppppp/8/8/8/8/PPPPPPPP/NRBNKBRQ w KQkq -"); 

    /**
     * For 183, the light bishop is on h and the dark bishop on c. The queen takes g, the sixth of
     * a, b, d, e, f, g. The knights take a and d, and R K R take b, e, f.
     */
    public static final Opening COMPOSED183 = Opening.create(variant, "960 - 183", OpeningKind.COMPOSED, "nrbnkrqb/pppppppp/8/8/8/8/PPPPPPPP/NRBNKRQB w KQkq -"); 

    public static final Opening COMPOSED184 = Opening.create(variant, "960 - 184", OpeningKind.COMPOSED, "nbrnbkrq/pppppppp/8/8/8/8/PPPPPPPP/NBRNBKRQ w KQkq -"); 

    public static final Opening COMPOSED185 = Opening.create(variant, "960 - 185", OpeningKind.COMPOSED, "nrnbbkrq/pppppppp/8/8/8/8/PPPPPPPP/NRNBBKRQ w KQkq -"); 

    public static final Opening COMPOSED186 = Opening.create(variant, "960 - 186", OpeningKind.COMPOSED, "nrnkbbrq/pppppppp/8/8/8/8/PPPPPPPP/NRNKBBRQ w KQkq -"); 

    public static final Opening COMPOSED187 = Opening.create(variant, "960 - 187", OpeningKind.COMPOSED, "nrnkbrqb/pppppppp/8/8/8/8/PPPPPPPP/NRNKBRQB w KQkq -"); 

    public static final Opening COMPOSED188 = Opening.create(variant, "960 - 188", OpeningKind.COMPOSED, "nbrnkrbq/pppppppp/8/8/8/8/PPPPPPPP/NBRNKRBQ w KQkq -"); 

    public static final Opening COMPOSED189 = Opening.create(variant, "960 - 189", OpeningKind.COMPOSED, "nrnbkrbq/pppppppp/8/8/8/8/PPPPPPPP/NRNBKRBQ w KQkq -"); 

    /**
     * For 190, the light bishop is on f and the dark bishop on g. The queen takes h. The knights
     * take a and c, the first and third of a, b, c, d, e, and R K R take b, d, e, which gives
     * NRNKRBBQ.
     */
    public static final Opening COMPOSED190 = Opening.create(variant, "960 - 190", OpeningKind.COMPOSED, "nrnkrbbq/pppppppp/8/8/8/8/PPPPPPPP/NRNKRBBQ w KQkq -"); 

    public static final Opening COMPOSED191 = Opening.create(variant, "960 - 191", OpeningKind.COMPOSED, "nrnkrqbb/pppppppp/8/8/8/8/PPPPPPPP/NRNKRQBB w KQkq -"); 

    /**
     * At 192, N / 96 = 2 switches the knights to the first and fourth free squares, and the queen
     * index returns to 0. With the bishops on a and b, the queen takes c. The knights take d and g
     * from d, e, f, g, h, and R K R take e, f, h.
     */
    public static final Opening COMPOSED192 = Opening.create(variant, "960 - 192", OpeningKind.COMPOSED, "bbqnrknr/pppppppp/8/8/8/8/PPPPPPPP/BBQNRKNR w KQkq -"); 
// Composed Chess960 starting positions.
    public static final Opening COMPOSED193 = Opening.create(variant, "960 - 193", OpeningKind.COMPOSED, "bqnbrknr/pppppppp/8/8/8/8/PPPPPPPP/BQNBRKNR w KQkq -");
    public static final Opening COMPOSED194 = Opening.create(variant, "960 - 194", OpeningKind.COMPOSED, "bqnrkbnr/pppppppp/8/8/8/8/PPPPPPPP/BQNRKBNR w KQkq -");
    public static final Opening COMPOSED195 = Opening.create(variant, "960 - 195", OpeningKind.COMPOSED, "bqnrknrb/pppppppp/8/8/8/8/PPPPPPPP/BQNRKNRB w KQkq -");
    public static final Opening COMPOSED196 = Opening.create(variant, "960 - 196", OpeningKind.COMPOSED, "qbbnrknr/pppppppp/8/8/8/8/PPPPPPPP/QBBNRKNR w KQkq -");
    /**
     * For 197, the light bishop is on d and the dark bishop on c. The queen takes a. The knights
     * take b and g, the first and fourth of b, e, f, g, h, and R K R take e, f, h.
     */
    public static final Opening COMPOSED197 = Opening.create(variant, "960 - 197", OpeningKind.COMPOSED, "qnbbrknr/pppppppp/8/8/8/8/PPPPPPPP/QNBBRKNR w KQkq -");
    public static final Opening COMPOSED198 = Opening.create(variant, "960 - 198", OpeningKind.COMPOSED, "qnbrkbnr/pppppppp/8/8/8/8/PPPPPPPP/QNBRKBNR w KQkq -");
    public static final Opening COMPOSED199 = Opening.create(variant, "960 - 199", OpeningKind.COMPOSED, "qnbrknrb/pppppppp/8/8/8/8/PPPPPPPP/QNBRKNRB w KQkq -");
    public static final Opening COMPOSED200 = Opening.create(variant, "960 - 200", OpeningKind.COMPOSED, "qbnrbknr/pppppppp/8/8/8/8/PPPPPPPP/QBNRBKNR w KQkq -");
    public static final Opening COMPOSED201 = Opening.create(variant, "960 - 201", OpeningKind.COMPOSED, "qnrbbknr/pppppppp/8/8/8/8/PPPPPPPP/QNRBBKNR w KQkq -");
    public static final Opening COMPOSED202 = Opening.create(variant, "960 - 202", OpeningKind.COMPOSED, "qnrkbbnr/pppppppp/8/8/8/8/PPPPPPPP/QNRKBBNR w KQkq -");
    /**
     * For 203, the light bishop is on h and the dark bishop on e. The queen takes a. The knights
     * take b and f, the first and fourth of b, c, d, f, g, and R K R take c, d, g.
     */
    public static final Opening COMPOSED203 = Opening.create(variant, "960 - 203", OpeningKind.COMPOSED, "qnrkbnrb/pppppppp/8/8/8/8/PPPPPPPP/QNRKBNRB w KQkq -");
    public static final Opening COMPOSED204 = Opening.create(variant, "960 - 204", OpeningKind.COMPOSED, "qbnrknbr/pppppppp/8/8/8/8/PPPPPPPP/QBNRKNBR w KQkq -");
    public static final Opening COMPOSED205 = Opening.create(variant, "960 - 205", OpeningKind.COMPOSED, "qnrbknbr/pppppppp/8/8/8/8/PPPPPPPP/QNRBKNBR w KQkq -");
    public static final Opening COMPOSED206 = Opening.create(variant, "960 - 206", OpeningKind.COMPOSED, "qnrknbbr/pppppppp/8/8/8/8/PPPPPPPP/QNRKNBBR w KQkq -");
    public static final Opening COMPOSED207 = Opening.create(variant, "960 - 207", OpeningKind.COMPOSED, "qnrknrbb/pppppppp/8/8/8/8/PPPPPPPP/QNRKNRBB w KQkq -");
    /**
     * At 208, the queen index is 1 with knight code 2, and the bishops are on a and b. The queen
     * takes d. The knights take c and g, the first and fourth of c, e, f, g, h, and R K R take e,
     * f, h.
     */
    public static final Opening COMPOSED208 = Opening.create(variant, "960 - 208", OpeningKind.COMPOSED, "bbnqrknr/pppppppp/8/8/8/8/PPPPPPPP/BBNQRKNR w KQkq -");
    public static final Opening COMPOSED209 = Opening.create(variant, "960 - 209", OpeningKind.COMPOSED, "bnqbrknr/pppppppp/8/8/8/8/PPPPPPPP/BNQBRKNR w KQkq -");
    public static final Opening COMPOSED210 = Opening.create(variant, "960 - 210", OpeningKind.COMPOSED, "bnqrkbnr/pppppppp/8/8/8/8/PPPPPPPP/BNQRKBNR w KQkq -");
    public static final Opening COMPOSED211 = Opening.create(variant, "960 - 211", OpeningKind.COMPOSED, "bnqrknrb/pppppppp/8/8/8/8/PPPPPPPP/BNQRKNRB w KQkq -");
    public static final Opening COMPOSED212 = Opening.create(variant, "960 - 212", OpeningKind.COMPOSED, "nbbqrknr/pppppppp/8/8/8/8/PPPPPPPP/NBBQRKNR w KQkq -");
    public static final Opening COMPOSED213 = Opening.create(variant, "960 - 213", OpeningKind.COMPOSED, "nqbbrknr/pppppppp/8/8/8/8/PPPPPPPP/NQBBRKNR w KQkq -");
    /**
     * For 214, the light bishop is on f and the dark bishop on c. The queen takes b. The knights
     * take a and g, the first and fourth of a, d, e, g, h, and R K R take d, e, h, which gives
     * NQBRKBNR.
     */
    public static final Opening COMPOSED214 = Opening.create(variant, "960 - 214", OpeningKind.COMPOSED, "nqbrkbnr/pppppppp/8/8/8/8/PPPPPPPP/NQBRKBNR w KQkq -");
    public static final Opening COMPOSED215 = Opening.create(variant, "960 - 215", OpeningKind.COMPOSED, "nqbrknrb/pppppppp/8/8/8/8/PPPPPPPP/NQBRKNRB w KQkq -");
    public static final Opening COMPOSED216 = Opening.create(variant, "960 - 216", OpeningKind.COMPOSED, "nbqrbknr/pppppppp/8/8/8/8/PPPPPPPP/NBQRBKNR w KQkq -");
    public static final Opening COMPOSED217 = Opening.create(variant, "960 - 217", OpeningKind.COMPOSED, "nqrbbknr/pppppppp/8/8/8/8/PPPPPPPP/NQRBBKNR w KQkq -");
    public static final Opening COMPOSED218 = Opening.create(variant, "960 - 218", OpeningKind.COMPOSED, "nqrkbbnr/pppppppp/8/8/8/8/PPPPPPPP/NQRKBBNR w KQkq -");
    public static final Opening COMPOSED219 = Opening.create(variant, "960 - 219", OpeningKind.COMPOSED, "nqrkbnrb/pppppppp/8/8/8/8/PPPPPPPP/NQRKBNRB w KQkq -");
    public static final Opening COMPOSED220 = Opening.create(variant, "960 - 220", OpeningKind.COMPOSED, "nbqrknbr/pppppppp/8/8/8/8/PPPPPPPP/NBQRKNBR w KQkq -");
    /**
     * For 221, the light bishop is on d and the dark bishop on g. The queen takes b. The knights
     * take a and f, the first and fourth of a, c, e, f, h, and R K R take c, e, h.
     */
    public static final Opening COMPOSED221 = Opening.create(variant, "960 - 221", OpeningKind.COMPOSED, "nqrbknbr/pppppppp/8/8/8/8/PPPPPPPP/NQRBKNBR w KQkq -");
    public static final Opening COMPOSED222 = Opening.create(variant, "960 - 222", OpeningKind.COMPOSED, "nqrknbbr/pppppppp/8/8/8/8/PPPPPPPP/NQRKNBBR w KQkq -");
    public static final Opening COMPOSED223 = Opening.create(variant, "960 - 223", OpeningKind.COMPOSED, "nqrknrbb/pppppppp/8/8/8/8/PPPPPPPP/NQRKNRBB w KQkq -");
    /**
     * At 224, queen index 2 puts the queen on e. The knights take c and g, the first and fourth of
     * c, d, f, g, h. R K R take d, f, h.
     */
    public static final Opening COMPOSED224 = Opening.create(variant, "960 - 224", OpeningKind.COMPOSED, "bbnrqknr/pppppppp/8/8/8/8/PPPPPPPP/BBNRQKNR w KQkq -");
    public static final Opening COMPOSED225 = Opening.create(variant, "960 - 225", OpeningKind.COMPOSED, "bnrbqknr/pppppppp/8/8/8/8/PPPPPPPP/BNRBQKNR w KQkq -");
    public static final Opening COMPOSED226 = Opening.create(variant, "960 - 226", OpeningKind.COMPOSED, "bnrqkbnr/pppppppp/8/8/8/8/PPPPPPPP/BNRQKBNR w KQkq -");
    public static final Opening COMPOSED227 = Opening.create(variant, "960 - 227", OpeningKind.COMPOSED, "bnrqknrb/pppppppp/8/8/8/8/PPPPPPPP/BNRQKNRB w KQkq -");
    public static final Opening COMPOSED228 = Opening.create(variant, "960 - 228", OpeningKind.COMPOSED, "nbbrqknr/pppppppp/8/8/8/8/PPPPPPPP/NBBRQKNR w KQkq -");
    public static final Opening COMPOSED229 = Opening.create(variant, "960 - 229", OpeningKind.COMPOSED, "nrbbqknr/pppppppp/8/8/8/8/PPPPPPPP/NRBBQKNR w KQkq -");
    /**
     * For 230, the light bishop is on f and the dark bishop on c. The queen takes d. The knights
     * take a and g from a, b, e, g, h, and R K R take b, e, h, which gives NRBQKBNR.
     */
    public static final Opening COMPOSED230 = Opening.create(variant, "960 - 230", OpeningKind.COMPOSED, "nrbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/NRBQKBNR w KQkq -");
    public static final Opening COMPOSED231 = Opening.create(variant, "960 - 231", OpeningKind.COMPOSED, "nrbqknrb/pppppppp/8/8/8/8/PPPPPPPP/NRBQKNRB w KQkq -");
    public static final Opening COMPOSED232 = Opening.create(variant, "960 - 232", OpeningKind.COMPOSED, "nbrqbknr/pppppppp/8/8/8/8/PPPPPPPP/NBRQBKNR w KQkq -");
    public static final Opening COMPOSED233 = Opening.create(variant, "960 - 233", OpeningKind.COMPOSED, "nrqbbknr/pppppppp/8/8/8/8/PPPPPPPP/NRQBBKNR w KQkq -");
    public static final Opening COMPOSED234 = Opening.create(variant, "960 - 234", OpeningKind.COMPOSED, "nrqkbbnr/pppppppp/8/8/8/8/PPPPPPPP/NRQKBBNR w KQkq -");
    public static final Opening COMPOSED235 = Opening.create(variant, "960 - 235", OpeningKind.COMPOSED, "nrqkbnrb/pppppppp/8/8/8/8/PPPPPPPP/NRQKBNRB w KQkq -");
    public static final Opening COMPOSED236 = Opening.create(variant, "960 - 236", OpeningKind.COMPOSED, "nbrqknbr/pppppppp/8/8/8/8/PPPPPPPP/NBRQKNBR w KQkq -");
    /**
     * For 237, the light bishop is on d and the dark bishop on g. The queen takes c. The knights
     * take a and f, the first and fourth of a, b, e, f, h, and R K R take b, e, h.
     */
    public static final Opening COMPOSED237 = Opening.create(variant, "960 - 237", OpeningKind.COMPOSED, "nrqbknbr/pppppppp/8/8/8/8/PPPPPPPP/NRQBKNBR w KQkq -");
    public static final Opening COMPOSED238 = Opening.create(variant, "960 - 238", OpeningKind.COMPOSED, "nrqknbbr/pppppppp/8/8/8/8/PPPPPPPP/NRQKNBBR w KQkq -");
    public static final Opening COMPOSED239 = Opening.create(variant, "960 - 239", OpeningKind.COMPOSED, "nrqknrbb/pppppppp/8/8/8/8/PPPPPPPP/NRQKNRBB w KQkq -");
    /**
     * At 240, queen index 3 puts the queen on f. The knights take c and g, the first and fourth of
     * c, d, e, g, h. R K R take d, e, h.
     */
    public static final Opening COMPOSED240 = Opening.create(variant, "960 - 240", OpeningKind.COMPOSED, "bbnrkqnr/pppppppp/8/8/8/8/PPPPPPPP/BBNRKQNR w KQkq -");
    public static final Opening COMPOSED241 = Opening.create(variant, "960 - 241", OpeningKind.COMPOSED, "bnrbkqnr/pppppppp/8/8/8/8/PPPPPPPP/BNRBKQNR w KQkq -");
    public static final Opening COMPOSED242 = Opening.create(variant, "960 - 242", OpeningKind.COMPOSED, "bnrkqbnr/pppppppp/8/8/8/8/PPPPPPPP/BNRKQBNR w KQkq -");
    public static final Opening COMPOSED243 = Opening.create(variant, "960 - 243", OpeningKind.COMPOSED, "bnrkqnrb/pppppppp/8/8/8/8/PPPPPPPP/BNRKQNRB w KQkq -");
    public static final Opening COMPOSED244 = Opening.create(variant, "960 - 244", OpeningKind.COMPOSED, "nbbrkqnr/pppppppp/8/8/8/8/PPPPPPPP/NBBRKQNR w KQkq -");
    public static final Opening COMPOSED245 = Opening.create(variant, "960 - 245", OpeningKind.COMPOSED, "nrbbkqnr/pppppppp/8/8/8/8/PPPPPPPP/NRBBKQNR w KQkq -");
    /**
     * For 246, the light bishop is on f and the dark bishop on c. The queen takes e. The knights
     * take a and g from a, b, d, g, h, and R K R take b, d, h.
     */
    public static final Opening COMPOSED246 = Opening.create(variant, "960 - 246", OpeningKind.COMPOSED, "nrbkqbnr/pppppppp/8/8/8/8/PPPPPPPP/NRBKQBNR w KQkq -");
    public static final Opening COMPOSED247 = Opening.create(variant, "960 - 247", OpeningKind.COMPOSED, "nrbkqnrb/pppppppp/8/8/8/8/PPPPPPPP/NRBKQNRB w KQkq -");
    public static final Opening COMPOSED248 = Opening.create(variant, "960 - 248", OpeningKind.COMPOSED, "nbrkbqnr/pppppppp/8/8/8/8/PPPPPPPP/NBRKBQNR w KQkq -");
    public static final Opening COMPOSED249 = Opening.create(variant, "960 - 249", OpeningKind.COMPOSED, "nrkbbqnr/pppppppp/8/8/8/8/PPPPPPPP/NRKBBQNR w KQkq -");
    public static final Opening COMPOSED250 = Opening.create(variant, "960 - 250", OpeningKind.COMPOSED, "nrkqbbnr/pppppppp/8/8/8/8/PPPPPPPP/NRKQBBNR w KQkq -");
    public static final Opening COMPOSED251 = Opening.create(variant, "960 - 251", OpeningKind.COMPOSED, "nrkqbnrb/pppppppp/8/8/8/8/PPPPPPPP/NRKQBNRB w KQkq -");
    public static final Opening COMPOSED252 = Opening.create(variant, "960 - 252", OpeningKind.COMPOSED, "nbrkqnbr/pppppppp/8/8/8/8/PPPPPPPP/NBRKQNBR w KQkq -");
    /**
     * For 253, the light bishop is on d and the dark bishop on g. The queen takes e. The knights
     * take a and f, the first and fourth of a, b, c, f, h, and R K R take b, c, h, which gives
     * NRKBQNBR.
     */
    public static final Opening COMPOSED253 = Opening.create(variant, "960 - 253", OpeningKind.COMPOSED, "nrkbqnbr/pppppppp/8/8/8/8/PPPPPPPP/NRKBQNBR w KQkq -");
    public static final Opening COMPOSED254 = Opening.create(variant, "960 - 254", OpeningKind.COMPOSED, "nrkqnbbr/pppppppp/8/8/8/8/PPPPPPPP/NRKQNBBR w KQkq -");
    public static final Opening COMPOSED255 = Opening.create(variant, "960 - 255", OpeningKind.COMPOSED, "nrkqnrbb/pppppppp/8/8/8/8/PPPPPPPP/NRKQNRBB w KQkq -");
    /**
     * At 256, queen index 4 puts the queen on g. The knights take c and f, the first and fourth of
     * c, d, e, f, h. R K R take d, e, h.
     */
    public static final Opening COMPOSED256 = Opening.create(variant, "960 - 256", OpeningKind.COMPOSED, "bbnrknqr/pppppppp/8/8/8/8/PPPPPPPP/BBNRKNQR w KQkq -");
    public static final Opening COMPOSED257 = Opening.create(variant, "960 - 257", OpeningKind.COMPOSED, "bnrbknqr/pppppppp/8/8/8/8/PPPPPPPP/BNRBKNQR w KQkq -");
    public static final Opening COMPOSED258 = Opening.create(variant, "960 - 258", OpeningKind.COMPOSED, "bnrknbqr/pppppppp/8/8/8/8/PPPPPPPP/BNRKNBQR w KQkq -");
    public static final Opening COMPOSED259 = Opening.create(variant, "960 - 259", OpeningKind.COMPOSED, "bnrknqrb/pppppppp/8/8/8/8/PPPPPPPP/BNRKNQRB w KQkq -");
    public static final Opening COMPOSED260 = Opening.create(variant, "960 - 260", OpeningKind.COMPOSED, "nbbrknqr/pppppppp/8/8/8/8/PPPPPPPP/NBBRKNQR w KQkq -");
    public static final Opening COMPOSED261 = Opening.create(variant, "960 - 261", OpeningKind.COMPOSED, "nrbbknqr/pppppppp/8/8/8/8/PPPPPPPP/NRBBKNQR w KQkq -");
    /**
     * For 262, the light bishop is on f and the dark bishop on c. The queen takes g. The knights
     * take a and e, the first and fourth of a, b, d, e, h, and R K R take b, d, h.
     */
    public static final Opening COMPOSED262 = Opening.create(variant, "960 - 262", OpeningKind.COMPOSED, "nrbknbqr/pppppppp/8/8/8/8/PPPPPPPP/NRBKNBQR w KQkq -");
    public static final Opening COMPOSED263 = Opening.create(variant, "960 - 263", OpeningKind.COMPOSED, "nrbknqrb/pppppppp/8/8/8/8/PPPPPPPP/NRBKNQRB w KQkq -");
    public static final Opening COMPOSED264 = Opening.create(variant, "960 - 264", OpeningKind.COMPOSED, "nbrkbnqr/pppppppp/8/8/8/8/PPPPPPPP/NBRKBNQR w KQkq -");
    public static final Opening COMPOSED265 = Opening.create(variant, "960 - 265", OpeningKind.COMPOSED, "nrkbbnqr/pppppppp/8/8/8/8/PPPPPPPP/NRKBBNQR w KQkq -");
    public static final Opening COMPOSED266 = Opening.create(variant, "960 - 266", OpeningKind.COMPOSED, "nrknbbqr/pppppppp/8/8/8/8/PPPPPPPP/NRKNBBQR w KQkq -");
    /**
     * For 267, the light bishop is on h and the dark bishop on e. The queen takes f. The knights
     * take a and d, the first and fourth of a, b, c, d, g, and R K R take b, c, g.
     */
    public static final Opening COMPOSED267 = Opening.create(variant, "960 - 267", OpeningKind.COMPOSED, "nrknbqrb/pppppppp/8/8/8/8/PPPPPPPP/NRKNBQRB w KQkq -");
    public static final Opening COMPOSED268 = Opening.create(variant, "960 - 268", OpeningKind.COMPOSED, "nbrknqbr/pppppppp/8/8/8/8/PPPPPPPP/NBRKNQBR w KQkq -");
    public static final Opening COMPOSED269 = Opening.create(variant, "960 - 269", OpeningKind.COMPOSED, "nrkbnqbr/pppppppp/8/8/8/8/PPPPPPPP/NRKBNQBR w KQkq -");
    public static final Opening COMPOSED270 = Opening.create(variant, "960 - 270", OpeningKind.COMPOSED, "nrknqbbr/pppppppp/8/8/8/8/PPPPPPPP/NRKNQBBR w KQkq -");
    public static final Opening COMPOSED271 = Opening.create(variant, "960 - 271", OpeningKind.COMPOSED, "nrknqrbb/pppppppp/8/8/8/8/PPPPPPPP/NRKNQRBB w KQkq -");
    /**
     * At 272, queen index 5 puts the queen on h. The knights take c and f, the first and fourth of
     * c, d, e, f, g. R K R take d, e, g, which gives BBNRKNRQ.
     */
    public static final Opening COMPOSED272 = Opening.create(variant, "960 - 272", OpeningKind.COMPOSED, "bbnrknrq/pppppppp/8/8/8/8/PPPPPPPP/BBNRKNRQ w KQkq -");
    public static final Opening COMPOSED273 = Opening.create(variant, "960 - 273", OpeningKind.COMPOSED, "bnrbknrq/pppppppp/8/8/8/8/PPPPPPPP/BNRBKNRQ w KQkq -");
    public static final Opening COMPOSED274 = Opening.create(variant, "960 - 274", OpeningKind.COMPOSED, "bnrknbrq/pppppppp/8/8/8/8/PPPPPPPP/BNRKNBRQ w KQkq -");
    public static final Opening COMPOSED275 = Opening.create(variant, "960 - 275", OpeningKind.COMPOSED, "bnrknrqb/pppppppp/8/8/8/8/PPPPPPPP/BNRKNRQB w KQkq -");
    public static final Opening COMPOSED276 = Opening.create(variant, "960 - 276", OpeningKind.COMPOSED, "nbbrknrq/pppppppp/8/8/8/8/PPPPPPPP/NBBRKNRQ w KQkq -");
    public static final Opening COMPOSED277 = Opening.create(variant, "960 - 277", OpeningKind.COMPOSED, "nrbbknrq/pppppppp/8/8/8/8/PPPPPPPP/NRBBKNRQ w KQkq -");
    public static final Opening COMPOSED278 = Opening.create(variant, "960 - 278", OpeningKind.COMPOSED, "nrbknbrq/pppppppp/8/8/8/8/PPPPPPPP/NRBKNBRQ w KQkq -");
    /**
     * For 279, the light bishop is on h and the dark bishop on c. The queen takes g. The knights
     * take a and e, the first and fourth of a, b, d, e, f, and R K R take b, d, f.
     */
    public static final Opening COMPOSED279 = Opening.create(variant, "960 - 279", OpeningKind.COMPOSED, "nrbknrqb/pppppppp/8/8/8/8/PPPPPPPP/NRBKNRQB w KQkq -");
    public static final Opening COMPOSED280 = Opening.create(variant, "960 - 280", OpeningKind.COMPOSED, "nbrkbnrq/pppppppp/8/8/8/8/PPPPPPPP/NBRKBNRQ w KQkq -");
    public static final Opening COMPOSED281 = Opening.create(variant, "960 - 281", OpeningKind.COMPOSED, "nrkbbnrq/pppppppp/8/8/8/8/PPPPPPPP/NRKBBNRQ w KQkq -");
    public static final Opening COMPOSED282 = Opening.create(variant, "960 - 282", OpeningKind.COMPOSED, "nrknbbrq/pppppppp/8/8/8/8/PPPPPPPP/NRKNBBRQ w KQkq -");
    public static final Opening COMPOSED283 = Opening.create(variant, "960 - 283", OpeningKind.COMPOSED, "nrknbrqb/pppppppp/8/8/8/8/PPPPPPPP/NRKNBRQB w KQkq -");
    public static final Opening COMPOSED284 = Opening.create(variant, "960 - 284", OpeningKind.COMPOSED, "nbrknrbq/pppppppp/8/8/8/8/PPPPPPPP/NBRKNRBQ w KQkq -");
    public static final Opening COMPOSED285 = Opening.create(variant, "960 - 285", OpeningKind.COMPOSED, "nrkbnrbq/pppppppp/8/8/8/8/PPPPPPPP/NRKBNRBQ w KQkq -");
    /**
     * For 286, the light bishop is on f and the dark bishop on g. The queen takes h. The knights
     * take a and d, the first and fourth of a to e, and R K R take b, c, e.
     */
    public static final Opening COMPOSED286 = Opening.create(variant, "960 - 286", OpeningKind.COMPOSED, "nrknrbbq/pppppppp/8/8/8/8/PPPPPPPP/NRKNRBBQ w KQkq -");
    public static final Opening COMPOSED287 = Opening.create(variant, "960 - 287", OpeningKind.COMPOSED, "nrknrqbb/pppppppp/8/8/8/8/PPPPPPPP/NRKNRQBB w KQkq -");
    /**
     * At 288, N / 96 = 3 sets the knights on the first and fifth free squares, and the queen index
     * is back at 0. The queen takes c. The knights take d and h from d, e, f, g, h, and R K R take
     * e, f, g.
     */
    public static final Opening COMPOSED288 = Opening.create(variant, "960 - 288", OpeningKind.COMPOSED, "bbqnrkrn/pppppppp/8/8/8/8/PPPPPPPP/BBQNRKRN w KQkq -");
  public static final Opening COMPOSED289 = Opening.create(variant, "960 - 289", OpeningKind.COMPOSED, "bqnbrkrn/pppppppp/8/8/8/8/PPPPPPPP/BQNBRKRN w KQkq -");
  public static final Opening COMPOSED290 = Opening.create(variant, "960 - 290", OpeningKind.COMPOSED, "bqnrkbrn/pppppppp/8/8/8/8/PPPPPPPP/BQNRKBRN w KQkq -");
  public static final Opening COMPOSED291 = Opening.create(variant, "960 - 291", OpeningKind.COMPOSED, "bqnrkrnb/pppppppp/8/8/8/8/PPPPPPPP/BQNRKRNB w KQkq -");
  public static final Opening COMPOSED292 = Opening.create(variant, "960 - 292", OpeningKind.COMPOSED, "qbbnrkrn/pppppppp/8/8/8/8/PPPPPPPP/QBBNRKRN w KQkq -");
  /**
   * For 293, the light bishop is on d and the dark bishop on c. The queen takes a. The knights
   * take b and h, the first and fifth of b, e, f, g, h, and R K R take e, f, g.
   */
  public static final Opening COMPOSED293 = Opening.create(variant, "960 - 293", OpeningKind.COMPOSED, "qnbbrkrn/pppppppp/8/8/8/8/PPPPPPPP/QNBBRKRN w KQkq -");
  public static final Opening COMPOSED294 = Opening.create(variant, "960 - 294", OpeningKind.COMPOSED, "qnbrkbrn/pppppppp/8/8/8/8/PPPPPPPP/QNBRKBRN w KQkq -");
  public static final Opening COMPOSED295 = Opening.create(variant, "960 - 295", OpeningKind.COMPOSED, "qnbrkrnb/pppppppp/8/8/8/8/PPPPPPPP/QNBRKRNB w KQkq -");
  public static final Opening COMPOSED296 = Opening.create(variant, "960 - 296", OpeningKind.COMPOSED, "qbnrbkrn/pppppppp/8/8/8/8/PPPPPPPP/QBNRBKRN w KQkq -");
  public static final Opening COMPOSED297 = Opening.create(variant, "960 - 297", OpeningKind.COMPOSED, "qnrbbkrn/pppppppp/8/8/8/8/PPPPPPPP/QNRBBKRN w KQkq -");
  public static final Opening COMPOSED298 = Opening.create(variant, "960 - 298", OpeningKind.COMPOSED, "qnrkbbrn/pppppppp/8/8/8/8/PPPPPPPP/QNRKBBRN w KQkq -");
  /**
   * For 299, the light bishop is on h and the dark bishop on e. The queen takes a. The knights
   * take b and g, the first and fifth of b, c, d, f, g, and R K R take c, d, f.
   */
  public static final Opening COMPOSED299 = Opening.create(variant, "960 - 299", OpeningKind.COMPOSED, "qnrkbrnb/pppppppp/8/8/8/8/PPPPPPPP/QNRKBRNB w KQkq -");
  public static final Opening COMPOSED300 = Opening.create(variant, "960 - 300", OpeningKind.COMPOSED, "qbnrkrbn/pppppppp/8/8/8/8/PPPPPPPP/QBNRKRBN w KQkq -");
  public static final Opening COMPOSED301 = Opening.create(variant, "960 - 301", OpeningKind.COMPOSED, "qnrbkrbn/pppppppp/8/8/8/8/PPPPPPPP/QNRBKRBN w KQkq -");
  public static final Opening COMPOSED302 = Opening.create(variant, "960 - 302", OpeningKind.COMPOSED, "qnrkrbbn/pppppppp/8/8/8/8/PPPPPPPP/QNRKRBBN w KQkq -");
  public static final Opening COMPOSED303 = Opening.create(variant, "960 - 303", OpeningKind.COMPOSED, "qnrkrnbb/pppppppp/8/8/8/8/PPPPPPPP/QNRKRNBB w KQkq -");
  /**
   * At 304, queen index 1 puts the queen on d. The knights take c and h, the first and fifth of c,
   * e, f, g, h. R K R take e, f, g.
   */
  public static final Opening COMPOSED304 = Opening.create(variant, "960 - 304", OpeningKind.COMPOSED, "bbnqrkrn/pppppppp/8/8/8/8/PPPPPPPP/BBNQRKRN w KQkq -");
  public static final Opening COMPOSED305 = Opening.create(variant, "960 - 305", OpeningKind.COMPOSED, "bnqbrkrn/pppppppp/8/8/8/8/PPPPPPPP/BNQBRKRN w KQkq -");
  public static final Opening COMPOSED306 = Opening.create(variant, "960 - 306", OpeningKind.COMPOSED, "bnqrkbrn/pppppppp/8/8/8/8/PPPPPPPP/BNQRKBRN w KQkq -");
  public static final Opening COMPOSED307 = Opening.create(variant, "960 - 307", OpeningKind.COMPOSED, "bnqrkrnb/pppppppp/8/8/8/8/PPPPPPPP/BNQRKRNB w KQkq -");
  public static final Opening COMPOSED308 = Opening.create(variant, "960 - 308", OpeningKind.COMPOSED, "nbbqrkrn/pppppppp/8/8/8/8/PPPPPPPP/NBBQRKRN w KQkq -");
  public static final Opening COMPOSED309 = Opening.create(variant, "960 - 309", OpeningKind.COMPOSED, "nqbbrkrn/pppppppp/8/8/8/8/PPPPPPPP/NQBBRKRN w KQkq -");
  /**
   * For 310, the light bishop is on f and the dark bishop on c. The queen takes b. The knights
   * take a and h from a, d, e, g, h, and R K R take d, e, g, which gives NQBRKBRN.
   */
  public static final Opening COMPOSED310 = Opening.create(variant, "960 - 310", OpeningKind.COMPOSED, "nqbrkbrn/pppppppp/8/8/8/8/PPPPPPPP/NQBRKBRN w KQkq -");
  public static final Opening COMPOSED311 = Opening.create(variant, "960 - 311", OpeningKind.COMPOSED, "nqbrkrnb/pppppppp/8/8/8/8/PPPPPPPP/NQBRKRNB w KQkq -");
  public static final Opening COMPOSED312 = Opening.create(variant, "960 - 312", OpeningKind.COMPOSED, "nbqrbkrn/pppppppp/8/8/8/8/PPPPPPPP/NBQRBKRN w KQkq -");
  public static final Opening COMPOSED313 = Opening.create(variant, "960 - 313", OpeningKind.COMPOSED, "nqrbbkrn/pppppppp/8/8/8/8/PPPPPPPP/NQRBBKRN w KQkq -");
  public static final Opening COMPOSED314 = Opening.create(variant, "960 - 314", OpeningKind.COMPOSED, "nqrkbbrn/pppppppp/8/8/8/8/PPPPPPPP/NQRKBBRN w KQkq -");
  public static final Opening COMPOSED315 = Opening.create(variant, "960 - 315", OpeningKind.COMPOSED, "nqrkbrnb/pppppppp/8/8/8/8/PPPPPPPP/NQRKBRNB w KQkq -");
  public static final Opening COMPOSED316 = Opening.create(variant, "960 - 316", OpeningKind.COMPOSED, "nbqrkrbn/pppppppp/8/8/8/8/PPPPPPPP/NBQRKRBN w KQkq -");
  /**
   * For 317, the light bishop is on d and the dark bishop on g. The queen takes b. The knights
   * take a and h from a, c, e, f, h, and R K R take c, e, f.
   */
  public static final Opening COMPOSED317 = Opening.create(variant, "960 - 317", OpeningKind.COMPOSED, "nqrbkrbn/pppppppp/8/8/8/8/PPPPPPPP/NQRBKRBN w KQkq -");
  public static final Opening COMPOSED318 = Opening.create(variant, "960 - 318", OpeningKind.COMPOSED, "nqrkrbbn/pppppppp/8/8/8/8/PPPPPPPP/NQRKRBBN w KQkq -");
  public static final Opening COMPOSED319 = Opening.create(variant, "960 - 319", OpeningKind.COMPOSED, "nqrkrnbb/pppppppp/8/8/8/8/PPPPPPPP/NQRKRNBB w KQkq -");
  /**
   * At 320, queen index 2 puts the queen on e. The knights take c and h, and R K R take d, f, g.
   */
  public static final Opening COMPOSED320 = Opening.create(variant, "960 - 320", OpeningKind.COMPOSED, "bbnrqkrn/pppppppp/8/8/8/8/PPPPPPPP/BBNRQKRN w KQkq -");
  public static final Opening COMPOSED321 = Opening.create(variant, "960 - 321", OpeningKind.COMPOSED, "bnrbqkrn/pppppppp/8/8/8/8/PPPPPPPP/BNRBQKRN w KQkq -");
  public static final Opening COMPOSED322 = Opening.create(variant, "960 - 322", OpeningKind.COMPOSED, "bnrqkbrn/pppppppp/8/8/8/8/PPPPPPPP/BNRQKBRN w KQkq -");
  public static final Opening COMPOSED323 = Opening.create(variant, "960 - 323", OpeningKind.COMPOSED, "bnrqkrnb/pppppppp/8/8/8/8/PPPPPPPP/BNRQKRNB w KQkq -");
  public static final Opening COMPOSED324 = Opening.create(variant, "960 - 324", OpeningKind.COMPOSED, "nbbrqkrn/pppppppp/8/8/8/8/PPPPPPPP/NBBRQKRN w KQkq -");
  public static final Opening COMPOSED325 = Opening.create(variant, "960 - 325", OpeningKind.COMPOSED, "nrbbqkrn/pppppppp/8/8/8/8/PPPPPPPP/NRBBQKRN w KQkq -");
  /**
   * For 326, the light bishop is on f and the dark bishop on c. The queen takes d. The knights
   * take a and h from a, b, e, g, h, and R K R take b, e, g.
   */
  public static final Opening COMPOSED326 = Opening.create(variant, "960 - 326", OpeningKind.COMPOSED, "nrbqkbrn/pppppppp/8/8/8/8/PPPPPPPP/NRBQKBRN w KQkq -");
  public static final Opening COMPOSED327 = Opening.create(variant, "960 - 327", OpeningKind.COMPOSED, "nrbqkrnb/pppppppp/8/8/8/8/PPPPPPPP/NRBQKRNB w KQkq -");
  public static final Opening COMPOSED328 = Opening.create(variant, "960 - 328", OpeningKind.COMPOSED, "nbrqbkrn/pppppppp/8/8/8/8/PPPPPPPP/NBRQBKRN w KQkq -");
  public static final Opening COMPOSED329 = Opening.create(variant, "960 - 329", OpeningKind.COMPOSED, "nrqbbkrn/pppppppp/8/8/8/8/PPPPPPPP/NRQBBKRN w KQkq -");
  public static final Opening COMPOSED330 = Opening.create(variant, "960 - 330", OpeningKind.COMPOSED, "nrqkbbrn/pppppppp/8/8/8/8/PPPPPPPP/NRQKBBRN w KQkq -");
  public static final Opening COMPOSED331 = Opening.create(variant, "960 - 331", OpeningKind.COMPOSED, "nrqkbrnb/pppppppp/8/8/8/8/PPPPPPPP/NRQKBRNB w KQkq -");
  public static final Opening COMPOSED332 = Opening.create(variant, "960 - 332", OpeningKind.COMPOSED, "nbrqkrbn/pppppppp/8/8/8/8/PPPPPPPP/NBRQKRBN w KQkq -");
  /**
   * For 333, the light bishop is on d and the dark bishop on g. The queen takes c. The knights
   * take a and h from a, b, e, f, h, and R K R take b, e, f, which gives NRQBKRBN.
   */
  public static final Opening COMPOSED333 = Opening.create(variant, "960 - 333", OpeningKind.COMPOSED, "nrqbkrbn/pppppppp/8/8/8/8/PPPPPPPP/NRQBKRBN w KQkq -");
  public static final Opening COMPOSED334 = Opening.create(variant, "960 - 334", OpeningKind.COMPOSED, "nrqkrbbn/pppppppp/8/8/8/8/PPPPPPPP/NRQKRBBN w KQkq -");
  public static final Opening COMPOSED335 = Opening.create(variant, "960 - 335", OpeningKind.COMPOSED, "nrqkrnbb/pppppppp/8/8/8/8/PPPPPPPP/NRQKRNBB w KQkq -");
  /**
   * At 336, queen index 3 puts the queen on f. The knights take c and h, and R K R take d, e, g.
   */
  public static final Opening COMPOSED336 = Opening.create(variant, "960 - 336", OpeningKind.COMPOSED, "bbnrkqrn/pppppppp/8/8/8/8/PPPPPPPP/BBNRKQRN w KQkq -");
  public static final Opening COMPOSED337 = Opening.create(variant, "960 - 337", OpeningKind.COMPOSED, "bnrbkqrn/pppppppp/8/8/8/8/PPPPPPPP/BNRBKQRN w KQkq -");
  public static final Opening COMPOSED338 = Opening.create(variant, "960 - 338", OpeningKind.COMPOSED, "bnrkqbrn/pppppppp/8/8/8/8/PPPPPPPP/BNRKQBRN w KQkq -");
  public static final Opening COMPOSED339 = Opening.create(variant, "960 - 339", OpeningKind.COMPOSED, "bnrkqrnb/pppppppp/8/8/8/8/PPPPPPPP/BNRKQRNB w KQkq -");
  public static final Opening COMPOSED340 = Opening.create(variant, "960 - 340", OpeningKind.COMPOSED, "nbbrkqrn/pppppppp/8/8/8/8/PPPPPPPP/NBBRKQRN w KQkq -");
  public static final Opening COMPOSED341 = Opening.create(variant, "960 - 341", OpeningKind.COMPOSED, "nrbbkqrn/pppppppp/8/8/8/8/PPPPPPPP/NRBBKQRN w KQkq -");
  /**
   * For 342, the light bishop is on f and the dark bishop on c. The queen takes e. The knights
   * take a and h from a, b, d, g, h, and R K R take b, d, g.
   */
  public static final Opening COMPOSED342 = Opening.create(variant, "960 - 342", OpeningKind.COMPOSED, "nrbkqbrn/pppppppp/8/8/8/8/PPPPPPPP/NRBKQBRN w KQkq -");
  public static final Opening COMPOSED343 = Opening.create(variant, "960 - 343", OpeningKind.COMPOSED, "nrbkqrnb/pppppppp/8/8/8/8/PPPPPPPP/NRBKQRNB w KQkq -");
  public static final Opening COMPOSED344 = Opening.create(variant, "960 - 344", OpeningKind.COMPOSED, "nbrkbqrn/pppppppp/8/8/8/8/PPPPPPPP/NBRKBQRN w KQkq -");
  public static final Opening COMPOSED345 = Opening.create(variant, "960 - 345", OpeningKind.COMPOSED, "nrkbbqrn/pppppppp/8/8/8/8/PPPPPPPP/NRKBBQRN w KQkq -");
  public static final Opening COMPOSED346 = Opening.create(variant, "960 - 346", OpeningKind.COMPOSED, "nrkqbbrn/pppppppp/8/8/8/8/PPPPPPPP/NRKQBBRN w KQkq -");
  public static final Opening COMPOSED347 = Opening.create(variant, "960 - 347", OpeningKind.COMPOSED, "nrkqbrnb/pppppppp/8/8/8/8/PPPPPPPP/NRKQBRNB w KQkq -");
  public static final Opening COMPOSED348 = Opening.create(variant, "960 - 348", OpeningKind.COMPOSED, "nbrkqrbn/pppppppp/8/8/8/8/PPPPPPPP/NBRKQRBN w KQkq -");
  /**
   * For 349, the light bishop is on d and the dark bishop on g. The queen takes e. The knights
   * take a and h from a, b, c, f, h, and R K R take b, c, f.
   */
  public static final Opening COMPOSED349 = Opening.create(variant, "960 - 349", OpeningKind.COMPOSED, "nrkbqrbn/pppppppp/8/8/8/8/PPPPPPPP/NRKBQRBN w KQkq -");
  public static final Opening COMPOSED350 = Opening.create(variant, "960 - 350", OpeningKind.COMPOSED, "nrkqrbbn/pppppppp/8/8/8/8/PPPPPPPP/NRKQRBBN w KQkq -");
  public static final Opening COMPOSED351 = Opening.create(variant, "960 - 351", OpeningKind.COMPOSED, "nrkqrnbb/pppppppp/8/8/8/8/PPPPPPPP/NRKQRNBB w KQkq -");
  /**
   * At 352, queen index 4 puts the queen on g. The knights take c and h from c, d, e, f, h, and R
   * K R take d, e, f.
   */
  public static final Opening COMPOSED352 = Opening.create(variant, "960 - 352", OpeningKind.COMPOSED, "bbnrkrqn/pppppppp/8/8/8/8/PPPPPPPP/BBNRKRQN w KQkq -");
  public static final Opening COMPOSED353 = Opening.create(variant, "960 - 353", OpeningKind.COMPOSED, "bnrbkrqn/pppppppp/8/8/8/8/PPPPPPPP/BNRBKRQN w KQkq -");
  public static final Opening COMPOSED354 = Opening.create(variant, "960 - 354", OpeningKind.COMPOSED, "bnrkrbqn/pppppppp/8/8/8/8/PPPPPPPP/BNRKRBQN w KQkq -");
  public static final Opening COMPOSED355 = Opening.create(variant, "960 - 355", OpeningKind.COMPOSED, "bnrkrqnb/pppppppp/8/8/8/8/PPPPPPPP/BNRKRQNB w KQkq -");
  public static final Opening COMPOSED356 = Opening.create(variant, "960 - 356", OpeningKind.COMPOSED, "nbbrkrqn/pppppppp/8/8/8/8/PPPPPPPP/NBBRKRQN w KQkq -");
  public static final Opening COMPOSED357 = Opening.create(variant, "960 - 357", OpeningKind.COMPOSED, "nrbbkrqn/pppppppp/8/8/8/8/PPPPPPPP/NRBBKRQN w KQkq -");
  /**
   * For 358, the light bishop is on f and the dark bishop on c. The queen takes g. The knights
   * take a and h, and R K R take b, d, e, which gives NRBKRBQN.
   */
  public static final Opening COMPOSED358 = Opening.create(variant, "960 - 358", OpeningKind.COMPOSED, "nrbkrbqn/pppppppp/8/8/8/8/PPPPPPPP/NRBKRBQN w KQkq -");
  public static final Opening COMPOSED359 = Opening.create(variant, "960 - 359", OpeningKind.COMPOSED, "nrbkrqnb/pppppppp/8/8/8/8/PPPPPPPP/NRBKRQNB w KQkq -");
  public static final Opening COMPOSED360 = Opening.create(variant, "960 - 360", OpeningKind.COMPOSED, "nbrkbrqn/pppppppp/8/8/8/8/PPPPPPPP/NBRKBRQN w KQkq -");
  public static final Opening COMPOSED361 = Opening.create(variant, "960 - 361", OpeningKind.COMPOSED, "nrkbbrqn/pppppppp/8/8/8/8/PPPPPPPP/NRKBBRQN w KQkq -");
  public static final Opening COMPOSED362 = Opening.create(variant, "960 - 362", OpeningKind.COMPOSED, "nrkrbbqn/pppppppp/8/8/8/8/PPPPPPPP/NRKRBBQN w KQkq -");
  /**
   * For 363, the light bishop is on h and the dark bishop on e. The queen takes f. The knights
   * take a and g, the first and fifth of a, b, c, d, g, and R K R take b, c, d.
   */
  public static final Opening COMPOSED363 = Opening.create(variant, "960 - 363", OpeningKind.COMPOSED, "nrkrbqnb/pppppppp/8/8/8/8/PPPPPPPP/NRKRBQNB w KQkq -");
  public static final Opening COMPOSED364 = Opening.create(variant, "960 - 364", OpeningKind.COMPOSED, "nbrkrqbn/pppppppp/8/8/8/8/PPPPPPPP/NBRKRQBN w KQkq -");
  public static final Opening COMPOSED365 = Opening.create(variant, "960 - 365", OpeningKind.COMPOSED, "nrkbrqbn/pppppppp/8/8/8/8/PPPPPPPP/NRKBRQBN w KQkq -");
  public static final Opening COMPOSED366 = Opening.create(variant, "960 - 366", OpeningKind.COMPOSED, "nrkrqbbn/pppppppp/8/8/8/8/PPPPPPPP/NRKRQBBN w KQkq -");
  public static final Opening COMPOSED367 = Opening.create(variant, "960 - 367", OpeningKind.COMPOSED, "nrkrqnbb/pppppppp/8/8/8/8/PPPPPPPP/NRKRQNBB w KQkq -");
  /**
   * At 368, queen index 5 puts the queen on h. The knights take c and g, the first and fifth of c
   * to g, and R K R take d, e, f.
   */
  public static final Opening COMPOSED368 = Opening.create(variant, "960 - 368", OpeningKind.COMPOSED, "bbnrkrnq/pppppppp/8/8/8/8/PPPPPPPP/BBNRKRNQ w KQkq -");
  public static final Opening COMPOSED369 = Opening.create(variant, "960 - 369", OpeningKind.COMPOSED, "bnrbkrnq/pppppppp/8/8/8/8/PPPPPPPP/BNRBKRNQ w KQkq -");
  public static final Opening COMPOSED370 = Opening.create(variant, "960 - 370", OpeningKind.COMPOSED, "bnrkrbnq/pppppppp/8/8/8/8/PPPPPPPP/BNRKRBNQ w KQkq -");
  public static final Opening COMPOSED371 = Opening.create(variant, "960 - 371", OpeningKind.COMPOSED, "bnrkrnqb/pppppppp/8/8/8/8/PPPPPPPP/BNRKRNQB w KQkq -");
  public static final Opening COMPOSED372 = Opening.create(variant, "960 - 372", OpeningKind.COMPOSED, "nbbrkrnq/pppppppp/8/8/8/8/PPPPPPPP/NBBRKRNQ w KQkq -");
  public static final Opening COMPOSED373 = Opening.create(variant, "960 - 373", OpeningKind.COMPOSED, "nrbbkrnq/pppppppp/8/8/8/8/PPPPPPPP/NRBBKRNQ w KQkq -");
  public static final Opening COMPOSED374 = Opening.create(variant, "960 - 374", OpeningKind.COMPOSED, "nrbkrbnq/pppppppp/8/8/8/8/PPPPPPPP/NRBKRBNQ w KQkq -");
  /**
   * For 375, the light bishop is on h and the dark bishop on c. The queen takes g. The knights
   * take a and f from a, b, d, e, f, and R K R take b, d, e.
   */
  public static final Opening COMPOSED375 = Opening.create(variant, "960 - 375", OpeningKind.COMPOSED, "nrbkrnqb/pppppppp/8/8/8/8/PPPPPPPP/NRBKRNQB w KQkq -");
  public static final Opening COMPOSED376 = Opening.create(variant, "960 - 376", OpeningKind.COMPOSED, "nbrkbrnq/pppppppp/8/8/8/8/PPPPPPPP/NBRKBRNQ w KQkq -");
  public static final Opening COMPOSED377 = Opening.create(variant, "960 - 377", OpeningKind.COMPOSED, "nrkbbrnq/pppppppp/8/8/8/8/PPPPPPPP/NRKBBRNQ w KQkq -");
  public static final Opening COMPOSED378 = Opening.create(variant, "960 - 378", OpeningKind.COMPOSED, "nrkrbbnq/pppppppp/8/8/8/8/PPPPPPPP/NRKRBBNQ w KQkq -");
  public static final Opening COMPOSED379 = Opening.create(variant, "960 - 379", OpeningKind.COMPOSED, "nrkrbnqb/pppppppp/8/8/8/8/PPPPPPPP/NRKRBNQB w KQkq -");
  public static final Opening COMPOSED380 = Opening.create(variant, "960 - 380", OpeningKind.COMPOSED, "nbrkrnbq/pppppppp/8/8/8/8/PPPPPPPP/NBRKRNBQ w KQkq -");
  public static final Opening COMPOSED381 = Opening.create(variant, "960 - 381", OpeningKind.COMPOSED, "nrkbrnbq/pppppppp/8/8/8/8/PPPPPPPP/NRKBRNBQ w KQkq -");
  /**
   * For 382, the light bishop is on f and the dark bishop on g. The queen takes h. The knights
   * take a and e, the first and fifth of a to e, and R K R take b, c, d.
   */
  public static final Opening COMPOSED382 = Opening.create(variant, "960 - 382", OpeningKind.COMPOSED, "nrkrnbbq/pppppppp/8/8/8/8/PPPPPPPP/NRKRNBBQ w KQkq -");
  public static final Opening COMPOSED383 = Opening.create(variant, "960 - 383", OpeningKind.COMPOSED, "nrkrnqbb/pppppppp/8/8/8/8/PPPPPPPP/NRKRNQBB w KQkq -");
  /**
   * At 384, N / 96 = 4 is the first knight code that leaves the first free square empty: the
   * knights take the second and third. With the queen back on c, the knights take e and f from d,
   * e, f, g, h. R K R take d, g, h.
   */
  public static final Opening COMPOSED384 = Opening.create(variant, "960 - 384", OpeningKind.COMPOSED, "bbqrnnkr/pppppppp/8/8/8/8/PPPPPPPP/BBQRNNKR w KQkq -");
    public static final Opening COMPOSED385 = Opening.create(variant, "960 - 385", OpeningKind.COMPOSED, "bqrbnnkr/pppppppp/8/8/8/8/PPPPPPPP/BQRBNNKR w KQkq -");
    public static final Opening COMPOSED386 = Opening.create(variant, "960 - 386", OpeningKind.COMPOSED, "bqrnnbkr/pppppppp/8/8/8/8/PPPPPPPP/BQRNNBKR w KQkq -");
    public static final Opening COMPOSED387 = Opening.create(variant, "960 - 387", OpeningKind.COMPOSED, "bqrnnkrb/pppppppp/8/8/8/8/PPPPPPPP/BQRNNKRB w KQkq -");

    public static final Opening COMPOSED388 = Opening.create(variant, "960 - 388", OpeningKind.COMPOSED, "qbbrnnkr/pppppppp/8/8/8/8/PPPPPPPP/QBBRNNKR w KQkq -");
    /**
     * For 389, the light bishop is on d and the dark bishop on c. The queen takes a. The knights
     * take e and f, the second and third of b, e, f, g, h, and R K R take b, g, h.
     */
    public static final Opening COMPOSED389 = Opening.create(variant, "960 - 389", OpeningKind.COMPOSED, "qrbbnnkr/pppppppp/8/8/8/8/PPPPPPPP/QRBBNNKR w KQkq -");
    public static final Opening COMPOSED390 = Opening.create(variant, "960 - 390", OpeningKind.COMPOSED, "qrbnnbkr/pppppppp/8/8/8/8/PPPPPPPP/QRBNNBKR w KQkq -");
    public static final Opening COMPOSED391 = Opening.create(variant, "960 - 391", OpeningKind.COMPOSED, "qrbnnkrb/pppppppp/8/8/8/8/PPPPPPPP/QRBNNKRB w KQkq -");

    public static final Opening COMPOSED392 = Opening.create(variant, "960 - 392", OpeningKind.COMPOSED, "qbrnbnkr/pppppppp/8/8/8/8/PPPPPPPP/QBRNBNKR w KQkq -");
    public static final Opening COMPOSED393 = Opening.create(variant, "960 - 393", OpeningKind.COMPOSED, "qrnbbnkr/pppppppp/8/8/8/8/PPPPPPPP/QRNBBNKR w KQkq -");
    public static final Opening COMPOSED394 = Opening.create(variant, "960 - 394", OpeningKind.COMPOSED, "qrnnbbkr/pppppppp/8/8/8/8/PPPPPPPP/QRNNBBKR w KQkq -");
    /**
     * For 395, the light bishop is on h and the dark bishop on e. The queen takes a. The knights
     * take c and d from b, c, d, f, g, and R K R take b, f, g, which gives QRNNBKRB.
     */
    public static final Opening COMPOSED395 = Opening.create(variant, "960 - 395", OpeningKind.COMPOSED, "qrnnbkrb/pppppppp/8/8/8/8/PPPPPPPP/QRNNBKRB w KQkq -");

    public static final Opening COMPOSED396 = Opening.create(variant, "960 - 396", OpeningKind.COMPOSED, "qbrnnkbr/pppppppp/8/8/8/8/PPPPPPPP/QBRNNKBR w KQkq -");
    public static final Opening COMPOSED397 = Opening.create(variant, "960 - 397", OpeningKind.COMPOSED, "qrnbnkbr/pppppppp/8/8/8/8/PPPPPPPP/QRNBNKBR w KQkq -");
    public static final Opening COMPOSED398 = Opening.create(variant, "960 - 398", OpeningKind.COMPOSED, "qrnnkbbr/pppppppp/8/8/8/8/PPPPPPPP/QRNNKBBR w KQkq -");
    public static final Opening COMPOSED399 = Opening.create(variant, "960 - 399", OpeningKind.COMPOSED, "qrnnkrbb/pppppppp/8/8/8/8/PPPPPPPP/QRNNKRBB w KQkq -");

    /**
     * At 400, queen index 1 puts the queen on d. The knights take e and f, the second and third of
     * c, e, f, g, h. R K R take c, g, h.
     */
    public static final Opening COMPOSED400 = Opening.create(variant, "960 - 400", OpeningKind.COMPOSED, "bbrqnnkr/pppppppp/8/8/8/8/PPPPPPPP/BBRQNNKR w KQkq -");
    public static final Opening COMPOSED401 = Opening.create(variant, "960 - 401", OpeningKind.COMPOSED, "brqbnnkr/pppppppp/8/8/8/8/PPPPPPPP/BRQBNNKR w KQkq -");
    public static final Opening COMPOSED402 = Opening.create(variant, "960 - 402", OpeningKind.COMPOSED, "brqnnbkr/pppppppp/8/8/8/8/PPPPPPPP/BRQNNBKR w KQkq -");
    public static final Opening COMPOSED403 = Opening.create(variant, "960 - 403", OpeningKind.COMPOSED, "brqnnkrb/pppppppp/8/8/8/8/PPPPPPPP/BRQNNKRB w KQkq -");

    public static final Opening COMPOSED404 = Opening.create(variant, "960 - 404", OpeningKind.COMPOSED, "rbbqnnkr/pppppppp/8/8/8/8/PPPPPPPP/RBBQNNKR w KQkq -");
    public static final Opening COMPOSED405 = Opening.create(variant, "960 - 405", OpeningKind.COMPOSED, "rqbbnnkr/pppppppp/8/8/8/8/PPPPPPPP/RQBBNNKR w KQkq -");
    /**
     * For 406, the light bishop is on f and the dark bishop on c. The queen takes b. The knights
     * take d and e from a, d, e, g, h, which puts a rook on the a corner for the first time in
     * numbering order. R K R take a, g, h.
     */
    public static final Opening COMPOSED406 = Opening.create(variant, "960 - 406", OpeningKind.COMPOSED, "rqbnnbkr/pppppppp/8/8/8/8/PPPPPPPP/RQBNNBKR w KQkq -");
    public static final Opening COMPOSED407 = Opening.create(variant, "960 - 407", OpeningKind.COMPOSED, "rqbnnkrb/pppppppp/8/8/8/8/PPPPPPPP/RQBNNKRB w KQkq -");

    public static final Opening COMPOSED408 = Opening.create(variant, "960 - 408", OpeningKind.COMPOSED, "rbqnbnkr/pppppppp/8/8/8/8/PPPPPPPP/RBQNBNKR w KQkq -");
    public static final Opening COMPOSED409 = Opening.create(variant, "960 - 409", OpeningKind.COMPOSED, "rqnbbnkr/pppppppp/8/8/8/8/PPPPPPPP/RQNBBNKR w KQkq -");
    public static final Opening COMPOSED410 = Opening.create(variant, "960 - 410", OpeningKind.COMPOSED, "rqnnbbkr/pppppppp/8/8/8/8/PPPPPPPP/RQNNBBKR w KQkq -");
    public static final Opening COMPOSED411 = Opening.create(variant, "960 - 411", OpeningKind.COMPOSED, "rqnnbkrb/pppppppp/8/8/8/8/PPPPPPPP/RQNNBKRB w KQkq -");

    public static final Opening COMPOSED412 = Opening.create(variant, "960 - 412", OpeningKind.COMPOSED, "rbqnnkbr/pppppppp/8/8/8/8/PPPPPPPP/RBQNNKBR w KQkq -");
    /**
     * For 413, the light bishop is on d and the dark bishop on g. The queen takes b. The knights
     * take c and e from a, c, e, f, h, and R K R take a, f, h.
     */
    public static final Opening COMPOSED413 = Opening.create(variant, "960 - 413", OpeningKind.COMPOSED, "rqnbnkbr/pppppppp/8/8/8/8/PPPPPPPP/RQNBNKBR w KQkq -");
    public static final Opening COMPOSED414 = Opening.create(variant, "960 - 414", OpeningKind.COMPOSED, "rqnnkbbr/pppppppp/8/8/8/8/PPPPPPPP/RQNNKBBR w KQkq -");
    public static final Opening COMPOSED415 = Opening.create(variant, "960 - 415", OpeningKind.COMPOSED, "rqnnkrbb/pppppppp/8/8/8/8/PPPPPPPP/RQNNKRBB w KQkq -");

    /**
     * At 416, queen index 2 puts the queen on e. The knights take d and f, the second and third of
     * c, d, f, g, h. R K R take c, g, h.
     */
    public static final Opening COMPOSED416 = Opening.create(variant, "960 - 416", OpeningKind.COMPOSED, "bbrnqnkr/pppppppp/8/8/8/8/PPPPPPPP/BBRNQNKR w KQkq -");
    public static final Opening COMPOSED417 = Opening.create(variant, "960 - 417", OpeningKind.COMPOSED, "brnbqnkr/pppppppp/8/8/8/8/PPPPPPPP/BRNBQNKR w KQkq -");
    public static final Opening COMPOSED418 = Opening.create(variant, "960 - 418", OpeningKind.COMPOSED, "brnqnbkr/pppppppp/8/8/8/8/PPPPPPPP/BRNQNBKR w KQkq -");
    public static final Opening COMPOSED419 = Opening.create(variant, "960 - 419", OpeningKind.COMPOSED, "brnqnkrb/pppppppp/8/8/8/8/PPPPPPPP/BRNQNKRB w KQkq -");

    public static final Opening COMPOSED420 = Opening.create(variant, "960 - 420", OpeningKind.COMPOSED, "rbbnqnkr/pppppppp/8/8/8/8/PPPPPPPP/RBBNQNKR w KQkq -");
    public static final Opening COMPOSED421 = Opening.create(variant, "960 - 421", OpeningKind.COMPOSED, "rnbbqnkr/pppppppp/8/8/8/8/PPPPPPPP/RNBBQNKR w KQkq -");
    /**
     * For 422, the light bishop is on f and the dark bishop on c. The queen takes d. The knights
     * take b and e from a, b, e, g, h, and R K R take a, g, h, which gives RNBQNBKR.
     */
    public static final Opening COMPOSED422 = Opening.create(variant, "960 - 422", OpeningKind.COMPOSED, "rnbqnbkr/pppppppp/8/8/8/8/PPPPPPPP/RNBQNBKR w KQkq -");
    public static final Opening COMPOSED423 = Opening.create(variant, "960 - 423", OpeningKind.COMPOSED, "rnbqnkrb/pppppppp/8/8/8/8/PPPPPPPP/RNBQNKRB w KQkq -");

    public static final Opening COMPOSED424 = Opening.create(variant, "960 - 424", OpeningKind.COMPOSED, "rbnqbnkr/pppppppp/8/8/8/8/PPPPPPPP/RBNQBNKR w KQkq -");
    public static final Opening COMPOSED425 = Opening.create(variant, "960 - 425", OpeningKind.COMPOSED, "rnqbbnkr/pppppppp/8/8/8/8/PPPPPPPP/RNQBBNKR w KQkq -");
    public static final Opening COMPOSED426 = Opening.create(variant, "960 - 426", OpeningKind.COMPOSED, "rnqnbbkr/pppppppp/8/8/8/8/PPPPPPPP/RNQNBBKR w KQkq -");
    public static final Opening COMPOSED427 = Opening.create(variant, "960 - 427", OpeningKind.COMPOSED, "rnqnbkrb/pppppppp/8/8/8/8/PPPPPPPP/RNQNBKRB w KQkq -");

    public static final Opening COMPOSED428 = Opening.create(variant, "960 - 428", OpeningKind.COMPOSED, "rbnqnkbr/pppppppp/8/8/8/8/PPPPPPPP/RBNQNKBR w KQkq -");
    /**
     * For 429, the light bishop is on d and the dark bishop on g. The queen takes c. The knights
     * take b and e from a, b, e, f, h, and R K R take a, f, h.
     */
    public static final Opening COMPOSED429 = Opening.create(variant, "960 - 429", OpeningKind.COMPOSED, "rnqbnkbr/pppppppp/8/8/8/8/PPPPPPPP/RNQBNKBR w KQkq -");
    public static final Opening COMPOSED430 = Opening.create(variant, "960 - 430", OpeningKind.COMPOSED, "rnqnkbbr/pppppppp/8/8/8/8/PPPPPPPP/RNQNKBBR w KQkq -");
    public static final Opening COMPOSED431 = Opening.create(variant, "960 - 431", OpeningKind.COMPOSED, "rnqnkrbb/pppppppp/8/8/8/8/PPPPPPPP/RNQNKRBB w KQkq -");

    /**
     * At 432, queen index 3 puts the queen on f. The knights take d and e from c, d, e, g, h, and
     * R K R take c, g, h.
     */
    public static final Opening COMPOSED432 = Opening.create(variant, "960 - 432", OpeningKind.COMPOSED, "bbrnnqkr/pppppppp/8/8/8/8/PPPPPPPP/BBRNNQKR w KQkq -");
    public static final Opening COMPOSED433 = Opening.create(variant, "960 - 433", OpeningKind.COMPOSED, "brnbnqkr/pppppppp/8/8/8/8/PPPPPPPP/BRNBNQKR w KQkq -");
    public static final Opening COMPOSED434 = Opening.create(variant, "960 - 434", OpeningKind.COMPOSED, "brnnqbkr/pppppppp/8/8/8/8/PPPPPPPP/BRNNQBKR w KQkq -");
    public static final Opening COMPOSED435 = Opening.create(variant, "960 - 435", OpeningKind.COMPOSED, "brnnqkrb/pppppppp/8/8/8/8/PPPPPPPP/BRNNQKRB w KQkq -");

    public static final Opening COMPOSED436 = Opening.create(variant, "960 - 436", OpeningKind.COMPOSED, "rbbnnqkr/pppppppp/8/8/8/8/PPPPPPPP/RBBNNQKR w KQkq -");
    public static final Opening COMPOSED437 = Opening.create(variant, "960 - 437", OpeningKind.COMPOSED, "rnbbnqkr/pppppppp/8/8/8/8/PPPPPPPP/RNBBNQKR w KQkq -");
    /**
     * For 438, the light bishop is on f and the dark bishop on c. The queen takes e. The knights
     * take b and d from a, b, d, g, h, and R K R take a, g, h.
     */
    public static final Opening COMPOSED438 = Opening.create(variant, "960 - 438", OpeningKind.COMPOSED, "rnbnqbkr/pppppppp/8/8/8/8/PPPPPPPP/RNBNQBKR w KQkq -");
    public static final Opening COMPOSED439 = Opening.create(variant, "960 - 439", OpeningKind.COMPOSED, "rnbnqkrb/pppppppp/8/8/8/8/PPPPPPPP/RNBNQKRB w KQkq -");

    public static final Opening COMPOSED440 = Opening.create(variant, "960 - 440", OpeningKind.COMPOSED, "rbnnbqkr/pppppppp/8/8/8/8/PPPPPPPP/RBNNBQKR w KQkq -");
    public static final Opening COMPOSED441 = Opening.create(variant, "960 - 441", OpeningKind.COMPOSED, "rnnbbqkr/pppppppp/8/8/8/8/PPPPPPPP/RNNBBQKR w KQkq -");
    public static final Opening COMPOSED442 = Opening.create(variant, "960 - 442", OpeningKind.COMPOSED, "rnnqbbkr/pppppppp/8/8/8/8/PPPPPPPP/RNNQBBKR w KQkq -");
    public static final Opening COMPOSED443 = Opening.create(variant, "960 - 443", OpeningKind.COMPOSED, "rnnqbkrb/pppppppp/8/8/8/8/PPPPPPPP/RNNQBKRB w KQkq -");

    public static final Opening COMPOSED444 = Opening.create(variant, "960 - 444", OpeningKind.COMPOSED, "rbnnqkbr/pppppppp/8/8/8/8/PPPPPPPP/RBNNQKBR w KQkq -");
    /**
     * For 445, the light bishop is on d and the dark bishop on g. The queen takes e. The knights
     * take b and c from a, b, c, f, h, and R K R take a, f, h.
     */
    public static final Opening COMPOSED445 = Opening.create(variant, "960 - 445", OpeningKind.COMPOSED, "rnnbqkbr/pppppppp/8/8/8/8/PPPPPPPP/RNNBQKBR w KQkq -");
    public static final Opening COMPOSED446 = Opening.create(variant, "960 - 446", OpeningKind.COMPOSED, "rnnqkbbr/pppppppp/8/8/8/8/PPPPPPPP/RNNQKBBR w KQkq -");
    public static final Opening COMPOSED447 = Opening.create(variant, "960 - 447", OpeningKind.COMPOSED, "rnnqkrbb/pppppppp/8/8/8/8/PPPPPPPP/RNNQKRBB w KQkq -");

    /**
     * At 448, queen index 4 puts the queen on g. The knights take d and e from c, d, e, f, h, and
     * R K R take c, f, h.
     */
    public static final Opening COMPOSED448 = Opening.create(variant, "960 - 448", OpeningKind.COMPOSED, "bbrnnkqr/pppppppp/8/8/8/8/PPPPPPPP/BBRNNKQR w KQkq -");
    public static final Opening COMPOSED449 = Opening.create(variant, "960 - 449", OpeningKind.COMPOSED, "brnbnkqr/pppppppp/8/8/8/8/PPPPPPPP/BRNBNKQR w KQkq -");
    public static final Opening COMPOSED450 = Opening.create(variant, "960 - 450", OpeningKind.COMPOSED, "brnnkbqr/pppppppp/8/8/8/8/PPPPPPPP/BRNNKBQR w KQkq -");
    public static final Opening COMPOSED451 = Opening.create(variant, "960 - 451", OpeningKind.COMPOSED, "brnnkqrb/pppppppp/8/8/8/8/PPPPPPPP/BRNNKQRB w KQkq -");

    public static final Opening COMPOSED452 = Opening.create(variant, "960 - 452", OpeningKind.COMPOSED, "rbbnnkqr/pppppppp/8/8/8/8/PPPPPPPP/RBBNNKQR w KQkq -");
    public static final Opening COMPOSED453 = Opening.create(variant, "960 - 453", OpeningKind.COMPOSED, "rnbbnkqr/pppppppp/8/8/8/8/PPPPPPPP/RNBBNKQR w KQkq -");
    /**
     * For 454, the light bishop is on f and the dark bishop on c. The queen takes g. The knights
     * take b and d from a, b, d, e, h, and R K R take a, e, h.
     */
    public static final Opening COMPOSED454 = Opening.create(variant, "960 - 454", OpeningKind.COMPOSED, "rnbnkbqr/pppppppp/8/8/8/8/PPPPPPPP/RNBNKBQR w KQkq -");
    public static final Opening COMPOSED455 = Opening.create(variant, "960 - 455", OpeningKind.COMPOSED, "rnbnkqrb/pppppppp/8/8/8/8/PPPPPPPP/RNBNKQRB w KQkq -");

    public static final Opening COMPOSED456 = Opening.create(variant, "960 - 456", OpeningKind.COMPOSED, "rbnnbkqr/pppppppp/8/8/8/8/PPPPPPPP/RBNNBKQR w KQkq -");
    public static final Opening COMPOSED457 = Opening.create(variant, "960 - 457", OpeningKind.COMPOSED, "rnnbbkqr/pppppppp/8/8/8/8/PPPPPPPP/RNNBBKQR w KQkq -");
    public static final Opening COMPOSED458 = Opening.create(variant, "960 - 458", OpeningKind.COMPOSED, "rnnkbbqr/pppppppp/8/8/8/8/PPPPPPPP/RNNKBBQR w KQkq -");
    /**
     * For 459, the light bishop is on h and the dark bishop on e. The queen takes f. The knights
     * take b and c from a, b, c, d, g, and R K R take a, d, g, which gives RNNKBQRB.
     */
    public static final Opening COMPOSED459 = Opening.create(variant, "960 - 459", OpeningKind.COMPOSED, "rnnkbqrb/pppppppp/8/8/8/8/PPPPPPPP/RNNKBQRB w KQkq -");

    public static final Opening COMPOSED460 = Opening.create(variant, "960 - 460", OpeningKind.COMPOSED, "rbnnkqbr/pppppppp/8/8/8/8/PPPPPPPP/RBNNKQBR w KQkq -");
    public static final Opening COMPOSED461 = Opening.create(variant, "960 - 461", OpeningKind.COMPOSED, "rnnbkqbr/pppppppp/8/8/8/8/PPPPPPPP/RNNBKQBR w KQkq -");
    public static final Opening COMPOSED462 = Opening.create(variant, "960 - 462", OpeningKind.COMPOSED, "rnnkqbbr/pppppppp/8/8/8/8/PPPPPPPP/RNNKQBBR w KQkq -");
    public static final Opening COMPOSED463 = Opening.create(variant, "960 - 463", OpeningKind.COMPOSED, "rnnkqrbb/pppppppp/8/8/8/8/PPPPPPPP/RNNKQRBB w KQkq -");

    /**
     * At 464, queen index 5 puts the queen on h. The knights take d and e from c to g, and R K R
     * take c, f, g.
     */
    public static final Opening COMPOSED464 = Opening.create(variant, "960 - 464", OpeningKind.COMPOSED, "bbrnnkrq/pppppppp/8/8/8/8/PPPPPPPP/BBRNNKRQ w KQkq -");
    public static final Opening COMPOSED465 = Opening.create(variant, "960 - 465", OpeningKind.COMPOSED, "brnbnkrq/pppppppp/8/8/8/8/PPPPPPPP/BRNBNKRQ w KQkq -");
    public static final Opening COMPOSED466 = Opening.create(variant, "960 - 466", OpeningKind.COMPOSED, "brnnkbrq/pppppppp/8/8/8/8/PPPPPPPP/BRNNKBRQ w KQkq -");
    public static final Opening COMPOSED467 = Opening.create(variant, "960 - 467", OpeningKind.COMPOSED, "brnnkrqb/pppppppp/8/8/8/8/PPPPPPPP/BRNNKRQB w KQkq -");

    public static final Opening COMPOSED468 = Opening.create(variant, "960 - 468", OpeningKind.COMPOSED, "rbbnnkrq/pppppppp/8/8/8/8/PPPPPPPP/RBBNNKRQ w KQkq -");
    public static final Opening COMPOSED469 = Opening.create(variant, "960 - 469", OpeningKind.COMPOSED, "rnbbnkrq/pppppppp/8/8/8/8/PPPPPPPP/RNBBNKRQ w KQkq -");
    public static final Opening COMPOSED470 = Opening.create(variant, "960 - 470", OpeningKind.COMPOSED, "rnbnkbrq/pppppppp/8/8/8/8/PPPPPPPP/RNBNKBRQ w KQkq -");
    /**
     * For 471, the light bishop is on h and the dark bishop on c. The queen takes g. The knights
     * take b and d from a, b, d, e, f, and R K R take a, e, f.
     */
    public static final Opening COMPOSED471 = Opening.create(variant, "960 - 471", OpeningKind.COMPOSED, "rnbnkrqb/pppppppp/8/8/8/8/PPPPPPPP/RNBNKRQB w KQkq -");

    public static final Opening COMPOSED472 = Opening.create(variant, "960 - 472", OpeningKind.COMPOSED, "rbnnbkrq/pppppppp/8/8/8/8/PPPPPPPP/RBNNBKRQ w KQkq -");
    public static final Opening COMPOSED473 = Opening.create(variant, "960 - 473", OpeningKind.COMPOSED, "rnnbbkrq/pppppppp/8/8/8/8/PPPPPPPP/RNNBBKRQ w KQkq -");
    public static final Opening COMPOSED474 = Opening.create(variant, "960 - 474", OpeningKind.COMPOSED, "rnnkbbrq/pppppppp/8/8/8/8/PPPPPPPP/RNNKBBRQ w KQkq -");
    public static final Opening COMPOSED475 = Opening.create(variant, "960 - 475", OpeningKind.COMPOSED, "rnnkbrqb/pppppppp/8/8/8/8/PPPPPPPP/RNNKBRQB w KQkq -");

    public static final Opening COMPOSED476 = Opening.create(variant, "960 - 476", OpeningKind.COMPOSED, "rbnnkrbq/pppppppp/8/8/8/8/PPPPPPPP/RBNNKRBQ w KQkq -");
    public static final Opening COMPOSED477 = Opening.create(variant, "960 - 477", OpeningKind.COMPOSED, "rnnbkrbq/pppppppp/8/8/8/8/PPPPPPPP/RNNBKRBQ w KQkq -");
    /**
     * For 478, the light bishop is on f and the dark bishop on g. The queen takes h. The knights
     * take b and c from a to e, and R K R take a, d, e.
     */
    public static final Opening COMPOSED478 = Opening.create(variant, "960 - 478", OpeningKind.COMPOSED, "rnnkrbbq/pppppppp/8/8/8/8/PPPPPPPP/RNNKRBBQ w KQkq -");
    public static final Opening COMPOSED479 = Opening.create(variant, "960 - 479", OpeningKind.COMPOSED, "rnnkrqbb/pppppppp/8/8/8/8/PPPPPPPP/RNNKRQBB w KQkq -");

    /**
     * At 480, N / 96 = 5 puts the knights on the second and fourth free squares, and the queen
     * index is back at 0. The queen takes c. The knights take e and g from d, e, f, g, h, and R K
     * R take d, f, h.
     */
    public static final Opening COMPOSED480 = Opening.create(variant, "960 - 480", OpeningKind.COMPOSED, "bbqrnknr/pppppppp/8/8/8/8/PPPPPPPP/BBQRNKNR w KQkq -");
// Chess960 starting positions defined as composed openings.
	public final static Opening COMPOSED481 = Opening.create(variant, "960 - 481", OpeningKind.COMPOSED, "bqrbnknr/pppppppp/8/8/8/8/PPPPPPPP/BQRBNKNR w KQkq -");
	public final static Opening COMPOSED482 = Opening.create(variant, "960 - 482", OpeningKind.COMPOSED, "bqrnkbnr/pppppppp/8/8/8/8/PPPPPPPP/BQRNKBNR w KQkq -");
	public final static Opening COMPOSED483 = Opening.create(variant, "960 - 483", OpeningKind.COMPOSED, "bqrnknrb/pppppppp/8/8/8/8/PPPPPPPP/BQRNKNRB w KQkq -");
	public final static Opening COMPOSED484 = Opening.create(variant, "960 - 484", OpeningKind.COMPOSED, "qbbrnknr/pppppppp/8/8/8/8/PPPPPPPP/QBBRNKNR w KQkq -");
	public final static Opening COMPOSED485 = Opening.create(variant, "960 - 485", OpeningKind.COMPOSED, "qrbbnknr/pppppppp/8/8/8/8/PPPPPPPP/QRBBNKNR w KQkq -");
	/**
	 * For 486, the light bishop is on f and the dark bishop on c. The queen takes a. The knights
	 * take d and g, the second and fourth of b, d, e, g, h, and R K R take b, e, h.
	 */
	public final static Opening COMPOSED486 = Opening.create(variant, "960 - 486", OpeningKind.COMPOSED, "qrbnkbnr/pppppppp/8/8/8/8/PPPPPPPP/QRBNKBNR w KQkq -");
	public final static Opening COMPOSED487 = Opening.create(variant, "960 - 487", OpeningKind.COMPOSED, "qrbnknrb/pppppppp/8/8/8/8/PPPPPPPP/QRBNKNRB w KQkq -");
	public final static Opening COMPOSED488 = Opening.create(variant, "960 - 488", OpeningKind.COMPOSED, "qbrnbknr/pppppppp/8/8/8/8/PPPPPPPP/QBRNBKNR w KQkq -");
	public final static Opening COMPOSED489 = Opening.create(variant, "960 - 489", OpeningKind.COMPOSED, "qrnbbknr/pppppppp/8/8/8/8/PPPPPPPP/QRNBBKNR w KQkq -");
	public final static Opening COMPOSED490 = Opening.create(variant, "960 - 490", OpeningKind.COMPOSED, "qrnkbbnr/pppppppp/8/8/8/8/PPPPPPPP/QRNKBBNR w KQkq -");
	/**
	 * For 491, the light bishop is on h and the dark bishop on e. The queen takes a. The knights
	 * take c and f from b, c, d, f, g, and R K R take b, d, g, which gives QRNKBNRB.
	 */
	public final static Opening COMPOSED491 = Opening.create(variant, "960 - 491", OpeningKind.COMPOSED, "qrnkbnrb/pppppppp/8/8/8/8/PPPPPPPP/QRNKBNRB w KQkq -");
	public final static Opening COMPOSED492 = Opening.create(variant, "960 - 492", OpeningKind.COMPOSED, "qbrnknbr/pppppppp/8/8/8/8/PPPPPPPP/QBRNKNBR w KQkq -");
	public final static Opening COMPOSED493 = Opening.create(variant, "960 - 493", OpeningKind.COMPOSED, "qrnbknbr/pppppppp/8/8/8/8/PPPPPPPP/QRNBKNBR w KQkq -");
	public final static Opening COMPOSED494 = Opening.create(variant, "960 - 494", OpeningKind.COMPOSED, "qrnknbbr/pppppppp/8/8/8/8/PPPPPPPP/QRNKNBBR w KQkq -");
	public final static Opening COMPOSED495 = Opening.create(variant, "960 - 495", OpeningKind.COMPOSED, "qrnknrbb/pppppppp/8/8/8/8/PPPPPPPP/QRNKNRBB w KQkq -");
	/**
	 * At 496, queen index 1 puts the queen on d. The knights take e and g from c, e, f, g, h, and
	 * R K R take c, f, h.
	 */
	public final static Opening COMPOSED496 = Opening.create(variant, "960 - 496", OpeningKind.COMPOSED, "bbrqnknr/pppppppp/8/8/8/8/PPPPPPPP/BBRQNKNR w KQkq -");
	public final static Opening COMPOSED497 = Opening.create(variant, "960 - 497", OpeningKind.COMPOSED, "brqbnknr/pppppppp/8/8/8/8/PPPPPPPP/BRQBNKNR w KQkq -");
	public final static Opening COMPOSED498 = Opening.create(variant, "960 - 498", OpeningKind.COMPOSED, "brqnkbnr/pppppppp/8/8/8/8/PPPPPPPP/BRQNKBNR w KQkq -");
	public final static Opening COMPOSED499 = Opening.create(variant, "960 - 499", OpeningKind.COMPOSED, "brqnknrb/pppppppp/8/8/8/8/PPPPPPPP/BRQNKNRB w KQkq -");
	public final static Opening COMPOSED500 = Opening.create(variant, "960 - 500", OpeningKind.COMPOSED, "rbbqnknr/pppppppp/8/8/8/8/PPPPPPPP/RBBQNKNR w KQkq -");
	public final static Opening COMPOSED501 = Opening.create(variant, "960 - 501", OpeningKind.COMPOSED, "rqbbnknr/pppppppp/8/8/8/8/PPPPPPPP/RQBBNKNR w KQkq -");
	/**
	 * For 502, the light bishop is on f and the dark bishop on c. The queen takes b. The knights
	 * take d and g from a, d, e, g, h, and R K R take a, e, h.
	 */
	public final static Opening COMPOSED502 = Opening.create(variant, "960 - 502", OpeningKind.COMPOSED, "rqbnkbnr/pppppppp/8/8/8/8/PPPPPPPP/RQBNKBNR w KQkq -");
	public final static Opening COMPOSED503 = Opening.create(variant, "960 - 503", OpeningKind.COMPOSED, "rqbnknrb/pppppppp/8/8/8/8/PPPPPPPP/RQBNKNRB w KQkq -");
	public final static Opening COMPOSED504 = Opening.create(variant, "960 - 504", OpeningKind.COMPOSED, "rbqnbknr/pppppppp/8/8/8/8/PPPPPPPP/RBQNBKNR w KQkq -");
	public final static Opening COMPOSED505 = Opening.create(variant, "960 - 505", OpeningKind.COMPOSED, "rqnbbknr/pppppppp/8/8/8/8/PPPPPPPP/RQNBBKNR w KQkq -");
	public final static Opening COMPOSED506 = Opening.create(variant, "960 - 506", OpeningKind.COMPOSED, "rqnkbbnr/pppppppp/8/8/8/8/PPPPPPPP/RQNKBBNR w KQkq -");
	public final static Opening COMPOSED507 = Opening.create(variant, "960 - 507", OpeningKind.COMPOSED, "rqnkbnrb/pppppppp/8/8/8/8/PPPPPPPP/RQNKBNRB w KQkq -");
	public final static Opening COMPOSED508 = Opening.create(variant, "960 - 508", OpeningKind.COMPOSED, "rbqnknbr/pppppppp/8/8/8/8/PPPPPPPP/RBQNKNBR w KQkq -");
	/**
	 * For 509, the light bishop is on d and the dark bishop on g. The queen takes b. The knights
	 * take c and f from a, c, e, f, h, and R K R take a, e, h.
	 */
	public final static Opening COMPOSED509 = Opening.create(variant, "960 - 509", OpeningKind.COMPOSED, "rqnbknbr/pppppppp/8/8/8/8/PPPPPPPP/RQNBKNBR w KQkq -");
	public final static Opening COMPOSED510 = Opening.create(variant, "960 - 510", OpeningKind.COMPOSED, "rqnknbbr/pppppppp/8/8/8/8/PPPPPPPP/RQNKNBBR w KQkq -");
	public final static Opening COMPOSED511 = Opening.create(variant, "960 - 511", OpeningKind.COMPOSED, "rqnknrbb/pppppppp/8/8/8/8/PPPPPPPP/RQNKNRBB w KQkq -");
	/**
	 * At 512, queen index 2 puts the queen on e. The knights take d and g from c, d, f, g, h, and
	 * R K R take c, f, h.
	 */
	public final static Opening COMPOSED512 = Opening.create(variant, "960 - 512", OpeningKind.COMPOSED, "bbrnqknr/pppppppp/8/8/8/8/PPPPPPPP/BBRNQKNR w KQkq -");
	public final static Opening COMPOSED513 = Opening.create(variant, "960 - 513", OpeningKind.COMPOSED, "brnbqknr/pppppppp/8/8/8/8/PPPPPPPP/BRNBQKNR w KQkq -");
	public final static Opening COMPOSED514 = Opening.create(variant, "960 - 514", OpeningKind.COMPOSED, "brnqkbnr/pppppppp/8/8/8/8/PPPPPPPP/BRNQKBNR w KQkq -");
	public final static Opening COMPOSED515 = Opening.create(variant, "960 - 515", OpeningKind.COMPOSED, "brnqknrb/pppppppp/8/8/8/8/PPPPPPPP/BRNQKNRB w KQkq -");
	public final static Opening COMPOSED516 = Opening.create(variant, "960 - 516", OpeningKind.COMPOSED, "rbbnqknr/pppppppp/8/8/8/8/PPPPPPPP/RBBNQKNR w KQkq -");
	public final static Opening COMPOSED517 = Opening.create(variant, "960 - 517", OpeningKind.COMPOSED, "rnbbqknr/pppppppp/8/8/8/8/PPPPPPPP/RNBBQKNR w KQkq -");
	/**
	 * 518 decodes to the ordinary chess start. 518 mod 4 = 2 puts the light bishop on f, and (518
	 * / 4) mod 4 = 1 puts the dark bishop on c. (518 / 16) mod 6 = 2 puts the queen on d, the
	 * third of a, b, d, e, g, h. 518 / 96 = 5 puts the knights on b and g, the second and fourth
	 * of a, b, e, g, h. R K R take a, e, h.
	 */
	public final static Opening COMPOSED518 = Opening.create(variant, "960 - 518", OpeningKind.COMPOSED, "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq -");
	public final static Opening COMPOSED519 = Opening.create(variant, "960 - 519", OpeningKind.COMPOSED, "rnbqknrb/pppppppp/8/8/8/8/PPPPPPPP/RNBQKNRB w KQkq -");
	public final static Opening COMPOSED520 = Opening.create(variant, "960 - 520", OpeningKind.COMPOSED, "rbnqbknr/pppppppp/8/8/8/8/PPPPPPPP/RBNQBKNR w KQkq -");
	public final static Opening COMPOSED521 = Opening.create(variant, "960 - 521", OpeningKind.COMPOSED, "rnqbbknr/pppppppp/8/8/8/8/PPPPPPPP/RNQBBKNR w KQkq -");
	public final static Opening COMPOSED522 = Opening.create(variant, "960 - 522", OpeningKind.COMPOSED, "rnqkbbnr/pppppppp/8/8/8/8/PPPPPPPP/RNQKBBNR w KQkq -");
	public final static Opening COMPOSED523 = Opening.create(variant, "960 - 523", OpeningKind.COMPOSED, "rnqkbnrb/pppppppp/8/8/8/8/PPPPPPPP/RNQKBNRB w KQkq -");
	public final static Opening COMPOSED524 = Opening.create(variant, "960 - 524", OpeningKind.COMPOSED, "rbnqknbr/pppppppp/8/8/8/8/PPPPPPPP/RBNQKNBR w KQkq -");
	/**
	 * For 525, the light bishop is on d and the dark bishop on g. The queen takes c. The knights
	 * take b and f from a, b, e, f, h, and R K R take a, e, h.
	 */
	public final static Opening COMPOSED525 = Opening.create(variant, "960 - 525", OpeningKind.COMPOSED, "rnqbknbr/pppppppp/8/8/8/8/PPPPPPPP/RNQBKNBR w KQkq -");
	public final static Opening COMPOSED526 = Opening.create(variant, "960 - 526", OpeningKind.COMPOSED, "rnqknbbr/pppppppp/8/8/8/8/PPPPPPPP/RNQKNBBR w KQkq -");
	public final static Opening COMPOSED527 = Opening.create(variant, "960 - 527", OpeningKind.COMPOSED, "rnqknrbb/pppppppp/8/8/8/8/PPPPPPPP/RNQKNRBB w KQkq -");
	/**
	 * At 528, queen index 3 puts the queen on f. The knights take d and g from c, d, e, g, h, and
	 * R K R take c, e, h.
	 */
	public final static Opening COMPOSED528 = Opening.create(variant, "960 - 528", OpeningKind.COMPOSED, "bbrnkqnr/pppppppp/8/8/8/8/PPPPPPPP/BBRNKQNR w KQkq -");
	public final static Opening COMPOSED529 = Opening.create(variant, "960 - 529", OpeningKind.COMPOSED, "brnbkqnr/pppppppp/8/8/8/8/PPPPPPPP/BRNBKQNR w KQkq -");
	public final static Opening COMPOSED530 = Opening.create(variant, "960 - 530", OpeningKind.COMPOSED, "brnkqbnr/pppppppp/8/8/8/8/PPPPPPPP/BRNKQBNR w KQkq -");
	public final static Opening COMPOSED531 = Opening.create(variant, "960 - 531", OpeningKind.COMPOSED, "brnkqnrb/pppppppp/8/8/8/8/PPPPPPPP/BRNKQNRB w KQkq -");
	public final static Opening COMPOSED532 = Opening.create(variant, "960 - 532", OpeningKind.COMPOSED, "rbbnkqnr/pppppppp/8/8/8/8/PPPPPPPP/RBBNKQNR w KQkq -");
	public final static Opening COMPOSED533 = Opening.create(variant, "960 - 533", OpeningKind.COMPOSED, "rnbbkqnr/pppppppp/8/8/8/8/PPPPPPPP/RNBBKQNR w KQkq -");
	/**
	 * For 534, the light bishop is on f and the dark bishop on c. The queen takes e. The knights
	 * take b and g from a, b, d, g, h, and R K R take a, d, h, which gives RNBKQBNR.
	 */
	public final static Opening COMPOSED534 = Opening.create(variant, "960 - 534", OpeningKind.COMPOSED, "rnbkqbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBKQBNR w KQkq -");
	public final static Opening COMPOSED535 = Opening.create(variant, "960 - 535", OpeningKind.COMPOSED, "rnbkqnrb/pppppppp/8/8/8/8/PPPPPPPP/RNBKQNRB w KQkq -");
	public final static Opening COMPOSED536 = Opening.create(variant, "960 - 536", OpeningKind.COMPOSED, "rbnkbqnr/pppppppp/8/8/8/8/PPPPPPPP/RBNKBQNR w KQkq -");
	public final static Opening COMPOSED537 = Opening.create(variant, "960 - 537", OpeningKind.COMPOSED, "rnkbbqnr/pppppppp/8/8/8/8/PPPPPPPP/RNKBBQNR w KQkq -");
	public final static Opening COMPOSED538 = Opening.create(variant, "960 - 538", OpeningKind.COMPOSED, "rnkqbbnr/pppppppp/8/8/8/8/PPPPPPPP/RNKQBBNR w KQkq -");
	public final static Opening COMPOSED539 = Opening.create(variant, "960 - 539", OpeningKind.COMPOSED, "rnkqbnrb/pppppppp/8/8/8/8/PPPPPPPP/RNKQBNRB w KQkq -");
	public final static Opening COMPOSED540 = Opening.create(variant, "960 - 540", OpeningKind.COMPOSED, "rbnkqnbr/pppppppp/8/8/8/8/PPPPPPPP/RBNKQNBR w KQkq -");
	/**
	 * For 541, the light bishop is on d and the dark bishop on g. The queen takes e. The knights
	 * take b and f from a, b, c, f, h, and R K R take a, c, h.
	 */
	public final static Opening COMPOSED541 = Opening.create(variant, "960 - 541", OpeningKind.COMPOSED, "rnkbqnbr/pppppppp/8/8/8/8/PPPPPPPP/RNKBQNBR w KQkq -");
	public final static Opening COMPOSED542 = Opening.create(variant, "960 - 542", OpeningKind.COMPOSED, "rnkqnbbr/pppppppp/8/8/8/8/PPPPPPPP/RNKQNBBR w KQkq -");
	public final static Opening COMPOSED543 = Opening.create(variant, "960 - 543", OpeningKind.COMPOSED, "rnkqnrbb/pppppppp/8/8/8/8/PPPPPPPP/RNKQNRBB w KQkq -");
	/**
	 * At 544, queen index 4 puts the queen on g. The knights take d and f from c, d, e, f, h, and
	 * R K R take c, e, h.
	 */
	public final static Opening COMPOSED544 = Opening.create(variant, "960 - 544", OpeningKind.COMPOSED, "bbrnknqr/pppppppp/8/8/8/8/PPPPPPPP/BBRNKNQR w KQkq -");
	public final static Opening COMPOSED545 = Opening.create(variant, "960 - 545", OpeningKind.COMPOSED, "brnbknqr/pppppppp/8/8/8/8/PPPPPPPP/BRNBKNQR w KQkq -");
	public final static Opening COMPOSED546 = Opening.create(variant, "960 - 546", OpeningKind.COMPOSED, "brnknbqr/pppppppp/8/8/8/8/PPPPPPPP/BRNKNBQR w KQkq -");
	public final static Opening COMPOSED547 = Opening.create(variant, "960 - 547", OpeningKind.COMPOSED, "brnknqrb/pppppppp/8/8/8/8/PPPPPPPP/BRNKNQRB w KQkq -");
	public final static Opening COMPOSED548 = Opening.create(variant, "960 - 548", OpeningKind.COMPOSED, "rbbnknqr/pppppppp/8/8/8/8/PPPPPPPP/RBBNKNQR w KQkq -");
	public final static Opening COMPOSED549 = Opening.create(variant, "960 - 549", OpeningKind.COMPOSED, "rnbbknqr/pppppppp/8/8/8/8/PPPPPPPP/RNBBKNQR w KQkq -");
	/**
	 * For 550, the light bishop is on f and the dark bishop on c. The queen takes g. The knights
	 * take b and e from a, b, d, e, h, and R K R take a, d, h.
	 */
	public final static Opening COMPOSED550 = Opening.create(variant, "960 - 550", OpeningKind.COMPOSED, "rnbknbqr/pppppppp/8/8/8/8/PPPPPPPP/RNBKNBQR w KQkq -");
	public final static Opening COMPOSED551 = Opening.create(variant, "960 - 551", OpeningKind.COMPOSED, "rnbknqrb/pppppppp/8/8/8/8/PPPPPPPP/RNBKNQRB w KQkq -");
	public final static Opening COMPOSED552 = Opening.create(variant, "960 - 552", OpeningKind.COMPOSED, "rbnkbnqr/pppppppp/8/8/8/8/PPPPPPPP/RBNKBNQR w KQkq -");
	public final static Opening COMPOSED553 = Opening.create(variant, "960 - 553", OpeningKind.COMPOSED, "rnkbbnqr/pppppppp/8/8/8/8/PPPPPPPP/RNKBBNQR w KQkq -");
	public final static Opening COMPOSED554 = Opening.create(variant, "960 - 554", OpeningKind.COMPOSED, "rnknbbqr/pppppppp/8/8/8/8/PPPPPPPP/RNKNBBQR w KQkq -");
	/**
	 * For 555, the light bishop is on h and the dark bishop on e. The queen takes f. The knights
	 * take b and d from a, b, c, d, g, and R K R take a, c, g.
	 */
	public final static Opening COMPOSED555 = Opening.create(variant, "960 - 555", OpeningKind.COMPOSED, "rnknbqrb/pppppppp/8/8/8/8/PPPPPPPP/RNKNBQRB w KQkq -");
	public final static Opening COMPOSED556 = Opening.create(variant, "960 - 556", OpeningKind.COMPOSED, "rbnknqbr/pppppppp/8/8/8/8/PPPPPPPP/RBNKNQBR w KQkq -");
	public final static Opening COMPOSED557 = Opening.create(variant, "960 - 557", OpeningKind.COMPOSED, "rnkbnqbr/pppppppp/8/8/8/8/PPPPPPPP/RNKBNQBR w KQkq -");
	public final static Opening COMPOSED558 = Opening.create(variant, "960 - 558", OpeningKind.COMPOSED, "rnknqbbr/pppppppp/8/8/8/8/PPPPPPPP/RNKNQBBR w KQkq -");
	public final static Opening COMPOSED559 = Opening.create(variant, "960 - 559", OpeningKind.COMPOSED, "rnknqrbb/pppppppp/8/8/8/8/PPPPPPPP/RNKNQRBB w KQkq -");
	/**
	 * At 560, queen index 5 puts the queen on h. The knights take d and f from c to g, and R K R
	 * take c, e, g.
	 */
	public final static Opening COMPOSED560 = Opening.create(variant, "960 - 560", OpeningKind.COMPOSED, "bbrnknrq/pppppppp/8/8/8/8/PPPPPPPP/BBRNKNRQ w KQkq -");
	public final static Opening COMPOSED561 = Opening.create(variant, "960 - 561", OpeningKind.COMPOSED, "brnbknrq/pppppppp/8/8/8/8/PPPPPPPP/BRNBKNRQ w KQkq -");
	public final static Opening COMPOSED562 = Opening.create(variant, "960 - 562", OpeningKind.COMPOSED, "brnknbrq/pppppppp/8/8/8/8/PPPPPPPP/BRNKNBRQ w KQkq -");
	public final static Opening COMPOSED563 = Opening.create(variant, "960 - 563", OpeningKind.COMPOSED, "brnknrqb/pppppppp/8/8/8/8/PPPPPPPP/BRNKNRQB w KQkq -");
	public final static Opening COMPOSED564 = Opening.create(variant, "960 - 564", OpeningKind.COMPOSED, "rbbnknrq/pppppppp/8/8/8/8/PPPPPPPP/RBBNKNRQ w KQkq -");
	public final static Opening COMPOSED565 = Opening.create(variant, "960 - 565", OpeningKind.COMPOSED, "rnbbknrq/pppppppp/8/8/8/8/PPPPPPPP/RNBBKNRQ w KQkq -");
	public final static Opening COMPOSED566 = Opening.create(variant, "960 - 566", OpeningKind.COMPOSED, "rnbknbrq/pppppppp/8/8/8/8/PPPPPPPP/RNBKNBRQ w KQkq -");
	/**
	 * For 567, the light bishop is on h and the dark bishop on c. The queen takes g. The knights
	 * take b and e from a, b, d, e, f, and R K R take a, d, f, which gives RNBKNRQB.
	 */
	public final static Opening COMPOSED567 = Opening.create(variant, "960 - 567", OpeningKind.COMPOSED, "rnbknrqb/pppppppp/8/8/8/8/PPPPPPPP/RNBKNRQB w KQkq -");
	public final static Opening COMPOSED568 = Opening.create(variant, "960 - 568", OpeningKind.COMPOSED, "rbnkbnrq/pppppppp/8/8/8/8/PPPPPPPP/RBNKBNRQ w KQkq -");
	public final static Opening COMPOSED569 = Opening.create(variant, "960 - 569", OpeningKind.COMPOSED, "rnkbbnrq/pppppppp/8/8/8/8/PPPPPPPP/RNKBBNRQ w KQkq -");
	public final static Opening COMPOSED570 = Opening.create(variant, "960 - 570", OpeningKind.COMPOSED, "rnknbbrq/pppppppp/8/8/8/8/PPPPPPPP/RNKNBBRQ w KQkq -");
	public final static Opening COMPOSED571 = Opening.create(variant, "960 - 571", OpeningKind.COMPOSED, "rnknbrqb/pppppppp/8/8/8/8/PPPPPPPP/RNKNBRQB w KQkq -");
	public final static Opening COMPOSED572 = Opening.create(variant, "960 - 572", OpeningKind.COMPOSED, "rbnknrbq/pppppppp/8/8/8/8/PPPPPPPP/RBNKNRBQ w KQkq -");
	public final static Opening COMPOSED573 = Opening.create(variant, "960 - 573", OpeningKind.COMPOSED, "rnkbnrbq/pppppppp/8/8/8/8/PPPPPPPP/RNKBNRBQ w KQkq -");
	/**
	 * For 574, the light bishop is on f and the dark bishop on g. The queen takes h. The knights
	 * take b and d from a to e, and R K R take a, c, e.
	 */
	public final static Opening COMPOSED574 = Opening.create(variant, "960 - 574", OpeningKind.COMPOSED, "rnknrbbq/pppppppp/8/8/8/8/PPPPPPPP/RNKNRBBQ w KQkq -");
	public final static Opening COMPOSED575 = Opening.create(variant, "960 - 575", OpeningKind.COMPOSED, "rnknrqbb/pppppppp/8/8/8/8/PPPPPPPP/RNKNRQBB w KQkq -");
	/**
	 * At 576, N / 96 = 6 puts the knights on the second and fifth free squares, and the queen is
	 * back on c. The knights take e and h from d, e, f, g, h, and R K R take d, f, g.
	 */
	public final static Opening COMPOSED576 = Opening.create(variant, "960 - 576", OpeningKind.COMPOSED, "bbqrnkrn/pppppppp/8/8/8/8/PPPPPPPP/BBQRNKRN w KQkq -");
// Chess960 starting positions, each registered as a composed opening of the Chess960 game type.
  public static final Opening COMPOSED577 = Opening.create(variant, "960 - 577", OpeningKind.COMPOSED, "bqrbnkrn/pppppppp/8/8/8/8/PPPPPPPP/BQRBNKRN w KQkq -");

  public static final Opening COMPOSED578 = Opening.create(variant, "960 - 578", OpeningKind.COMPOSED, "bqrnkbrn/pppppppp/8/8/8/8/PPPPPPPP/BQRNKBRN w KQkq -");

  public static final Opening COMPOSED579 = Opening.create(variant, "960 - 579", OpeningKind.COMPOSED, "bqrnkrnb/pppppppp/8/8/8/8/PPPPPPPP/BQRNKRNB w KQkq -");

  public static final Opening COMPOSED580 = Opening.create(variant, "960 - 580", OpeningKind.COMPOSED, "qbbrnkrn/pppppppp/8/8/8/8/PPPPPPPP/QBBRNKRN w KQkq -");

  public static final Opening COMPOSED581 = Opening.create(variant, "960 - 581", OpeningKind.COMPOSED, "qrbbnkrn/pppppppp/8/8/8/8/PPPPPPPP/QRBBNKRN w KQkq -");

  /**
   * For 582, the light bishop is on f and the dark bishop on c. The queen takes a. The knights
   * take d and h, the second and fifth of b, d, e, g, h, and R K R take b, e, g.
   */
  public static final Opening COMPOSED582 = Opening.create(variant, "960 - 582", OpeningKind.COMPOSED, "qrbnkbrn/pppppppp/8/8/8/8/PPPPPPPP/QRBNKBRN w KQkq -");

  public static final Opening COMPOSED583 = Opening.create(variant, "960 - 583", OpeningKind.COMPOSED, "qrbnkrnb/pppppppp/8/8/8/8/PPPPPPPP/QRBNKRNB w KQkq -");

  public static final Opening COMPOSED584 = Opening.create(variant, "960 - 584", OpeningKind.COMPOSED, "qbrnbkrn/pppppppp/8/8/8/8/PPPPPPPP/QBRNBKRN w KQkq -");

  public static final Opening COMPOSED585 = Opening.create(variant, "960 - 585", OpeningKind.COMPOSED, "qrnbbkrn/pppppppp/8/8/8/8/PPPPPPPP/QRNBBKRN w KQkq -");

  public static final Opening COMPOSED586 = Opening.create(variant, "960 - 586", OpeningKind.COMPOSED, "qrnkbbrn/pppppppp/8/8/8/8/PPPPPPPP/QRNKBBRN w KQkq -");

  public static final Opening COMPOSED587 = Opening.create(variant, "960 - 587", OpeningKind.COMPOSED, "qrnkbrnb/pppppppp/8/8/8/8/PPPPPPPP/QRNKBRNB w KQkq -");

  public static final Opening COMPOSED588 = Opening.create(variant, "960 - 588", OpeningKind.COMPOSED, "qbrnkrbn/pppppppp/8/8/8/8/PPPPPPPP/QBRNKRBN w KQkq -");

  /**
   * For 589, the light bishop is on d and the dark bishop on g. The queen takes a. The knights
   * take c and h from b, c, e, f, h, and R K R take b, e, f, which gives QRNBKRBN.
   */
  public static final Opening COMPOSED589 = Opening.create(variant, "960 - 589", OpeningKind.COMPOSED, "qrnbkrbn/pppppppp/8/8/8/8/PPPPPPPP/QRNBKRBN w KQkq -");

  public static final Opening COMPOSED590 = Opening.create(variant, "960 - 590", OpeningKind.COMPOSED, "qrnkrbbn/pppppppp/8/8/8/8/PPPPPPPP/QRNKRBBN w KQkq -");

  public static final Opening COMPOSED591 = Opening.create(variant, "960 - 591", OpeningKind.COMPOSED, "qrnkrnbb/pppppppp/8/8/8/8/PPPPPPPP/QRNKRNBB w KQkq -");

  /**
   * At 592, queen index 1 puts the queen on d. The knights take e and h from c, e, f, g, h, and R
   * K R take c, f, g.
   */
  public static final Opening COMPOSED592 = Opening.create(variant, "960 - 592", OpeningKind.COMPOSED, "bbrqnkrn/pppppppp/8/8/8/8/PPPPPPPP/BBRQNKRN w KQkq -");

  public static final Opening COMPOSED593 = Opening.create(variant, "960 - 593", OpeningKind.COMPOSED, "brqbnkrn/pppppppp/8/8/8/8/PPPPPPPP/BRQBNKRN w KQkq -");

  public static final Opening COMPOSED594 = Opening.create(variant, "960 - 594", OpeningKind.COMPOSED, "brqnkbrn/pppppppp/8/8/8/8/PPPPPPPP/BRQNKBRN w KQkq -");

  public static final Opening COMPOSED595 = Opening.create(variant, "960 - 595", OpeningKind.COMPOSED, "brqnkrnb/pppppppp/8/8/8/8/PPPPPPPP/BRQNKRNB w KQkq -");

  public static final Opening COMPOSED596 = Opening.create(variant, "960 - 596", OpeningKind.COMPOSED, "rbbqnkrn/pppppppp/8/8/8/8/PPPPPPPP/RBBQNKRN w KQkq -");

  public static final Opening COMPOSED597 = Opening.create(variant, "960 - 597", OpeningKind.COMPOSED, "rqbbnkrn/pppppppp/8/8/8/8/PPPPPPPP/RQBBNKRN w KQkq -");

  /**
   * For 598, the light bishop is on f and the dark bishop on c. The queen takes b. The knights
   * take d and h from a, d, e, g, h, and R K R take a, e, g.
   */
  public static final Opening COMPOSED598 = Opening.create(variant, "960 - 598", OpeningKind.COMPOSED, "rqbnkbrn/pppppppp/8/8/8/8/PPPPPPPP/RQBNKBRN w KQkq -");

  public static final Opening COMPOSED599 = Opening.create(variant, "960 - 599", OpeningKind.COMPOSED, "rqbnkrnb/pppppppp/8/8/8/8/PPPPPPPP/RQBNKRNB w KQkq -");

  public static final Opening COMPOSED600 = Opening.create(variant, "960 - 600", OpeningKind.COMPOSED, "rbqnbkrn/pppppppp/8/8/8/8/PPPPPPPP/RBQNBKRN w KQkq -");

  public static final Opening COMPOSED601 = Opening.create(variant, "960 - 601", OpeningKind.COMPOSED, "rqnbbkrn/pppppppp/8/8/8/8/PPPPPPPP/RQNBBKRN w KQkq -");

  public static final Opening COMPOSED602 = Opening.create(variant, "960 - 602", OpeningKind.COMPOSED, "rqnkbbrn/pppppppp/8/8/8/8/PPPPPPPP/RQNKBBRN w KQkq -");

  public static final Opening COMPOSED603 = Opening.create(variant, "960 - 603", OpeningKind.COMPOSED, "rqnkbrnb/pppppppp/8/8/8/8/PPPPPPPP/RQNKBRNB w KQkq -");

  public static final Opening COMPOSED604 = Opening.create(variant, "960 - 604", OpeningKind.COMPOSED, "rbqnkrbn/pppppppp/8/8/8/8/PPPPPPPP/RBQNKRBN w KQkq -");

  /**
   * For 605, the light bishop is on d and the dark bishop on g. The queen takes b. The knights
   * take c and h from a, c, e, f, h, and R K R take a, e, f.
   */
  public static final Opening COMPOSED605 = Opening.create(variant, "960 - 605", OpeningKind.COMPOSED, "rqnbkrbn/pppppppp/8/8/8/8/PPPPPPPP/RQNBKRBN w KQkq -");

  public static final Opening COMPOSED606 = Opening.create(variant, "960 - 606", OpeningKind.COMPOSED, "rqnkrbbn/pppppppp/8/8/8/8/PPPPPPPP/RQNKRBBN w KQkq -");

  public static final Opening COMPOSED607 = Opening.create(variant, "960 - 607", OpeningKind.COMPOSED, "rqnkrnbb/pppppppp/8/8/8/8/PPPPPPPP/RQNKRNBB w KQkq -");

  /**
   * At 608, queen index 2 puts the queen on e. The knights take d and h from c, d, f, g, h, and R
   * K R take c, f, g.
   */
  public static final Opening COMPOSED608 = Opening.create(variant, "960 - 608", OpeningKind.COMPOSED, "bbrnqkrn/pppppppp/8/8/8/8/PPPPPPPP/BBRNQKRN w KQkq -");

  public static final Opening COMPOSED609 = Opening.create(variant, "960 - 609", OpeningKind.COMPOSED, "brnbqkrn/pppppppp/8/8/8/8/PPPPPPPP/BRNBQKRN w KQkq -");

  public static final Opening COMPOSED610 = Opening.create(variant, "960 - 610", OpeningKind.COMPOSED, "brnqkbrn/pppppppp/8/8/8/8/PPPPPPPP/BRNQKBRN w KQkq -");

  public static final Opening COMPOSED611 = Opening.create(variant, "960 - 611", OpeningKind.COMPOSED, "brnqkrnb/pppppppp/8/8/8/8/PPPPPPPP/BRNQKRNB w KQkq -");

  public static final Opening COMPOSED612 = Opening.create(variant, "960 - 612", OpeningKind.COMPOSED, "rbbnqkrn/pppppppp/8/8/8/8/PPPPPPPP/RBBNQKRN w KQkq -");

  public static final Opening COMPOSED613 = Opening.create(variant, "960 - 613", OpeningKind.COMPOSED, "rnbbqkrn/pppppppp/8/8/8/8/PPPPPPPP/RNBBQKRN w KQkq -");

  /**
   * For 614, the light bishop is on f and the dark bishop on c. The queen takes d. The knights
   * take b and h from a, b, e, g, h, and R K R take a, e, g, which gives RNBQKBRN.
   */
  public static final Opening COMPOSED614 = Opening.create(variant, "960 - 614", OpeningKind.COMPOSED, "rnbqkbrn/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBRN w KQkq -");

  public static final Opening COMPOSED615 = Opening.create(variant, "960 - 615", OpeningKind.COMPOSED, "rnbqkrnb/pppppppp/8/8/8/8/PPPPPPPP/RNBQKRNB w KQkq -");

  public static final Opening COMPOSED616 = Opening.create(variant, "960 - 616", OpeningKind.COMPOSED, "rbnqbkrn/pppppppp/8/8/8/8/PPPPPPPP/RBNQBKRN w KQkq -");

  public static final Opening COMPOSED617 = Opening.create(variant, "960 - 617", OpeningKind.COMPOSED, "rnqbbkrn/pppppppp/8/8/8/8/PPPPPPPP/RNQBBKRN w KQkq -");

  public static final Opening COMPOSED618 = Opening.create(variant, "960 - 618", OpeningKind.COMPOSED, "rnqkbbrn/pppppppp/8/8/8/8/PPPPPPPP/RNQKBBRN w KQkq -");

  public static final Opening COMPOSED619 = Opening.create(variant, "960 - 619", OpeningKind.COMPOSED, "rnqkbrnb/pppppppp/8/8/8/8/PPPPPPPP/RNQKBRNB w KQkq -");

  public static final Opening COMPOSED620 = Opening.create(variant, "960 - 620", OpeningKind.COMPOSED, "rbnqkrbn/pppppppp/8/8/8/8/PPPPPPPP/RBNQKRBN w KQkq -");

  /**
   * For 621, the light bishop is on d and the dark bishop on g. The queen takes c. The knights
   * take b and h from a, b, e, f, h, and R K R take a, e, f.
   */
  public static final Opening COMPOSED621 = Opening.create(variant, "960 - 621", OpeningKind.COMPOSED, "rnqbkrbn/pppppppp/8/8/8/8/PPPPPPPP/RNQBKRBN w KQkq -");

  public static final Opening COMPOSED622 = Opening.create(variant, "960 - 622", OpeningKind.COMPOSED, "rnqkrbbn/pppppppp/8/8/8/8/PPPPPPPP/RNQKRBBN w KQkq -");

  public static final Opening COMPOSED623 = Opening.create(variant, "960 - 623", OpeningKind.COMPOSED, "rnqkrnbb/pppppppp/8/8/8/8/PPPPPPPP/RNQKRNBB w KQkq -");

  /**
   * At 624, queen index 3 puts the queen on f. The knights take d and h from c, d, e, g, h, and R
   * K R take c, e, g.
   */
  public static final Opening COMPOSED624 = Opening.create(variant, "960 - 624", OpeningKind.COMPOSED, "bbrnkqrn/pppppppp/8/8/8/8/PPPPPPPP/BBRNKQRN w KQkq -");

  public static final Opening COMPOSED625 = Opening.create(variant, "960 - 625", OpeningKind.COMPOSED, "brnbkqrn/pppppppp/8/8/8/8/PPPPPPPP/BRNBKQRN w KQkq -");

  public static final Opening COMPOSED626 = Opening.create(variant, "960 - 626", OpeningKind.COMPOSED, "brnkqbrn/pppppppp/8/8/8/8/PPPPPPPP/BRNKQBRN w KQkq -");

  public static final Opening COMPOSED627 = Opening.create(variant, "960 - 627", OpeningKind.COMPOSED, "brnkqrnb/pppppppp/8/8/8/8/PPPPPPPP/BRNKQRNB w KQkq -");

  public static final Opening COMPOSED628 = Opening.create(variant, "960 - 628", OpeningKind.COMPOSED, "rbbnkqrn/pppppppp/8/8/8/8/PPPPPPPP/RBBNKQRN w KQkq -");

  public static final Opening COMPOSED629 = Opening.create(variant, "960 - 629", OpeningKind.COMPOSED, "rnbbkqrn/pppppppp/8/8/8/8/PPPPPPPP/RNBBKQRN w KQkq -");

  /**
   * For 630, the light bishop is on f and the dark bishop on c. The queen takes e. The knights
   * take b and h from a, b, d, g, h, and R K R take a, d, g.
   */
  public static final Opening COMPOSED630 = Opening.create(variant, "960 - 630", OpeningKind.COMPOSED, "rnbkqbrn/pppppppp/8/8/8/8/PPPPPPPP/RNBKQBRN w KQkq -");

  public static final Opening COMPOSED631 = Opening.create(variant, "960 - 631", OpeningKind.COMPOSED, "rnbkqrnb/pppppppp/8/8/8/8/PPPPPPPP/RNBKQRNB w KQkq -");

  public static final Opening COMPOSED632 = Opening.create(variant, "960 - 632", OpeningKind.COMPOSED, "rbnkbqrn/pppppppp/8/8/8/8/PPPPPPPP/RBNKBQRN w KQkq -");

  public static final Opening COMPOSED633 = Opening.create(variant, "960 - 633", OpeningKind.COMPOSED, "rnkbbqrn/pppppppp/8/8/8/8/PPPPPPPP/RNKBBQRN w KQkq -");

  public static final Opening COMPOSED634 = Opening.create(variant, "960 - 634", OpeningKind.COMPOSED, "rnkqbbrn/pppppppp/8/8/8/8/PPPPPPPP/RNKQBBRN w KQkq -");

  public static final Opening COMPOSED635 = Opening.create(variant, "960 - 635", OpeningKind.COMPOSED, "rnkqbrnb/pppppppp/8/8/8/8/PPPPPPPP/RNKQBRNB w KQkq -");

  public static final Opening COMPOSED636 = Opening.create(variant, "960 - 636", OpeningKind.COMPOSED, "rbnkqrbn/pppppppp/8/8/8/8/PPPPPPPP/RBNKQRBN w KQkq -");

  /**
   * For 637, the light bishop is on d and the dark bishop on g. The queen takes e. The knights
   * take b and h from a, b, c, f, h, and R K R take a, c, f, which gives RNKBQRBN.
   */
  public static final Opening COMPOSED637 = Opening.create(variant, "960 - 637", OpeningKind.COMPOSED, "rnkbqrbn/pppppppp/8/8/8/8/PPPPPPPP/RNKBQRBN w KQkq -");

  public static final Opening COMPOSED638 = Opening.create(variant, "960 - 638", OpeningKind.COMPOSED, "rnkqrbbn/pppppppp/8/8/8/8/PPPPPPPP/RNKQRBBN w KQkq -");

  public static final Opening COMPOSED639 = Opening.create(variant, "960 - 639", OpeningKind.COMPOSED, "rnkqrnbb/pppppppp/8/8/8/8/PPPPPPPP/RNKQRNBB w KQkq -");

  /**
   * At 640, queen index 4 puts the queen on g. The knights take d and h from c, d, e, f, h, and R
   * K R take c, e, f.
   */
  public static final Opening COMPOSED640 = Opening.create(variant, "960 - 640", OpeningKind.COMPOSED, "bbrnkrqn/pppppppp/8/8/8/8/PPPPPPPP/BBRNKRQN w KQkq -");

  public static final Opening COMPOSED641 = Opening.create(variant, "960 - 641", OpeningKind.COMPOSED, "brnbkrqn/pppppppp/8/8/8/8/PPPPPPPP/BRNBKRQN w KQkq -");

  public static final Opening COMPOSED642 = Opening.create(variant, "960 - 642", OpeningKind.COMPOSED, "brnkrbqn/pppppppp/8/8/8/8/PPPPPPPP/BRNKRBQN w KQkq -");

  public static final Opening COMPOSED643 = Opening.create(variant, "960 - 643", OpeningKind.COMPOSED, "brnkrqnb/pppppppp/8/8/8/8/PPPPPPPP/BRNKRQNB w KQkq -");

  public static final Opening COMPOSED644 = Opening.create(variant, "960 - 644", OpeningKind.COMPOSED, "rbbnkrqn/pppppppp/8/8/8/8/PPPPPPPP/RBBNKRQN w KQkq -");

  public static final Opening COMPOSED645 = Opening.create(variant, "960 - 645", OpeningKind.COMPOSED, "rnbbkrqn/pppppppp/8/8/8/8/PPPPPPPP/RNBBKRQN w KQkq -");

  /**
   * For 646, the light bishop is on f and the dark bishop on c. The queen takes g. The knights
   * take b and h from a, b, d, e, h, and R K R take a, d, e.
   */
  public static final Opening COMPOSED646 = Opening.create(variant, "960 - 646", OpeningKind.COMPOSED, "rnbkrbqn/pppppppp/8/8/8/8/PPPPPPPP/RNBKRBQN w KQkq -");

  public static final Opening COMPOSED647 = Opening.create(variant, "960 - 647", OpeningKind.COMPOSED, "rnbkrqnb/pppppppp/8/8/8/8/PPPPPPPP/RNBKRQNB w KQkq -");

  public static final Opening COMPOSED648 = Opening.create(variant, "960 - 648", OpeningKind.COMPOSED, "rbnkbrqn/pppppppp/8/8/8/8/PPPPPPPP/RBNKBRQN w KQkq -");

  public static final Opening COMPOSED649 = Opening.create(variant, "960 - 649", OpeningKind.COMPOSED, "rnkbbrqn/pppppppp/8/8/8/8/PPPPPPPP/RNKBBRQN w KQkq -");

  public static final Opening COMPOSED650 = Opening.create(variant, "960 - 650", OpeningKind.COMPOSED, "rnkrbbqn/pppppppp/8/8/8/8/PPPPPPPP/RNKRBBQN w KQkq -");

  /**
   * For 651, the light bishop is on h and the dark bishop on e. The queen takes f. The knights
   * take b and g from a, b, c, d, g, and R K R take a, c, d, which gives RNKRBQNB.
   */
  public static final Opening COMPOSED651 = Opening.create(variant, "960 - 651", OpeningKind.COMPOSED, "rnkrbqnb/pppppppp/8/8/8/8/PPPPPPPP/RNKRBQNB w KQkq -");

  public static final Opening COMPOSED652 = Opening.create(variant, "960 - 652", OpeningKind.COMPOSED, "rbnkrqbn/pppppppp/8/8/8/8/PPPPPPPP/RBNKRQBN w KQkq -");

  public static final Opening COMPOSED653 = Opening.create(variant, "960 - 653", OpeningKind.COMPOSED, "rnkbrqbn/pppppppp/8/8/8/8/PPPPPPPP/RNKBRQBN w KQkq -");

  public static final Opening COMPOSED654 = Opening.create(variant, "960 - 654", OpeningKind.COMPOSED, "rnkrqbbn/pppppppp/8/8/8/8/PPPPPPPP/RNKRQBBN w KQkq -");

  public static final Opening COMPOSED655 = Opening.create(variant, "960 - 655", OpeningKind.COMPOSED, "rnkrqnbb/pppppppp/8/8/8/8/PPPPPPPP/RNKRQNBB w KQkq -");

  /**
   * At 656, queen index 5 puts the queen on h. The knights take d and g, the second and fifth of c
   * to g, and R K R take c, e, f.
   */
  public static final Opening COMPOSED656 = Opening.create(variant, "960 - 656", OpeningKind.COMPOSED, "bbrnkrnq/pppppppp/8/8/8/8/PPPPPPPP/BBRNKRNQ w KQkq -");

  public static final Opening COMPOSED657 = Opening.create(variant, "960 - 657", OpeningKind.COMPOSED, "brnbkrnq/pppppppp/8/8/8/8/PPPPPPPP/BRNBKRNQ w KQkq -");

  public static final Opening COMPOSED658 = Opening.create(variant, "960 - 658", OpeningKind.COMPOSED, "brnkrbnq/pppppppp/8/8/8/8/PPPPPPPP/BRNKRBNQ w KQkq -");

  public static final Opening COMPOSED659 = Opening.create(variant, "960 - 659", OpeningKind.COMPOSED, "brnkrnqb/pppppppp/8/8/8/8/PPPPPPPP/BRNKRNQB w KQkq -");

  public static final Opening COMPOSED660 = Opening.create(variant, "960 - 660", OpeningKind.COMPOSED, "rbbnkrnq/pppppppp/8/8/8/8/PPPPPPPP/RBBNKRNQ w KQkq -");

  public static final Opening COMPOSED661 = Opening.create(variant, "960 - 661", OpeningKind.COMPOSED, "rnbbkrnq/pppppppp/8/8/8/8/PPPPPPPP/RNBBKRNQ w KQkq -");

  public static final Opening COMPOSED662 = Opening.create(variant, "960 - 662", OpeningKind.COMPOSED, "rnbkrbnq/pppppppp/8/8/8/8/PPPPPPPP/RNBKRBNQ w KQkq -");

  /**
   * For 663, the light bishop is on h and the dark bishop on c. The queen takes g. The knights
   * take b and f from a, b, d, e, f, and R K R take a, d, e.
   */
  public static final Opening COMPOSED663 = Opening.create(variant, "960 - 663", OpeningKind.COMPOSED, "rnbkrnqb/pppppppp/8/8/8/8/PPPPPPPP/RNBKRNQB w KQkq -");

  public static final Opening COMPOSED664 = Opening.create(variant, "960 - 664", OpeningKind.COMPOSED, "rbnkbrnq/pppppppp/8/8/8/8/PPPPPPPP/RBNKBRNQ w KQkq -");

  public static final Opening COMPOSED665 = Opening.create(variant, "960 - 665", OpeningKind.COMPOSED, "rnkbbrnq/pppppppp/8/8/8/8/PPPPPPPP/RNKBBRNQ w KQkq -");

  public static final Opening COMPOSED666 = Opening.create(variant, "960 - 666", OpeningKind.COMPOSED, "rnkrbbnq/pppppppp/8/8/8/8/PPPPPPPP/RNKRBBNQ w KQkq -");

  public static final Opening COMPOSED667 = Opening.create(variant, "960 - 667", OpeningKind.COMPOSED, "rnkrbnqb/pppppppp/8/8/8/8/PPPPPPPP/RNKRBNQB w KQkq -");

  public static final Opening COMPOSED668 = Opening.create(variant, "960 - 668", OpeningKind.COMPOSED, "rbnkrnbq/pppppppp/8/8/8/8/PPPPPPPP/RBNKRNBQ w KQkq -");

  public static final Opening COMPOSED669 = Opening.create(variant, "960 - 669", OpeningKind.COMPOSED, "rnkbrnbq/pppppppp/8/8/8/8/PPPPPPPP/RNKBRNBQ w KQkq -");

  /**
   * For 670, the light bishop is on f and the dark bishop on g. The queen takes h. The knights
   * take b and e from a to e, and R K R take a, c, d.
   */
  public static final Opening COMPOSED670 = Opening.create(variant, "960 - 670", OpeningKind.COMPOSED, "rnkrnbbq/pppppppp/8/8/8/8/PPPPPPPP/RNKRNBBQ w KQkq -");

  public static final Opening COMPOSED671 = Opening.create(variant, "960 - 671", OpeningKind.COMPOSED, "rnkrnqbb/pppppppp/8/8/8/8/PPPPPPPP/RNKRNQBB w KQkq -");

  /**
   * At 672, N / 96 = 7 puts the knights on the third and fourth free squares, and the queen is
   * back on c. The knights take f and g from d, e, f, g, h, and R K R take d, e, h. The next
   * ninety-six entries keep this knight code.
   */
  public static final Opening COMPOSED672 = Opening.create(variant, "960 - 672", OpeningKind.COMPOSED, "bbqrknnr/pppppppp/8/8/8/8/PPPPPPPP/BBQRKNNR w KQkq -");
// Composed Chess960 starting positions, each built from the shared game type and a FEN setup.
	/* 673 */ public final static Opening COMPOSED673 = Opening.create(variant, "960 - 673", OpeningKind.COMPOSED, "bqrbknnr/pppppppp/8/8/8/8/PPPPPPPP/BQRBKNNR w KQkq -"); 
	/* 674 */ public final static Opening COMPOSED674 = Opening.create(variant, "960 - 674", OpeningKind.COMPOSED, "bqrknbnr/pppppppp/8/8/8/8/PPPPPPPP/BQRKNBNR w KQkq -"); 
	/* 675 */ public final static Opening COMPOSED675 = Opening.create(variant, "960 - 675", OpeningKind.COMPOSED, "bqrknnrb/pppppppp/8/8/8/8/PPPPPPPP/BQRKNNRB w KQkq -"); 
	/* 676 */ public final static Opening COMPOSED676 = Opening.create(variant, "960 - 676", OpeningKind.COMPOSED, "qbbrknnr/pppppppp/8/8/8/8/PPPPPPPP/QBBRKNNR w KQkq -"); 
	/* 677 */ public final static Opening COMPOSED677 = Opening.create(variant, "960 - 677", OpeningKind.COMPOSED, "qrbbknnr/pppppppp/8/8/8/8/PPPPPPPP/QRBBKNNR w KQkq -"); 
	/* 678 */ public final static Opening COMPOSED678 = Opening.create(variant, "960 - 678", OpeningKind.COMPOSED, "qrbknbnr/pppppppp/8/8/8/8/PPPPPPPP/QRBKNBNR w KQkq -"); 
	/* 679 */ public final static Opening COMPOSED679 = Opening.create(variant, "960 - 679", OpeningKind.COMPOSED, "qrbknnrb/pppppppp/8/8/8/8/PPPPPPPP/QRBKNNRB w KQkq -"); 
	/* 680 */ public final static Opening COMPOSED680 = Opening.create(variant, "960 - 680", OpeningKind.COMPOSED, "qbrkbnnr/pppppppp/8/8/8/8/PPPPPPPP/QBRKBNNR w KQkq -"); 
	/* 681 */ public final static Opening COMPOSED681 = Opening.create(variant, "960 - 681", OpeningKind.COMPOSED, "qrkbbnnr/pppppppp/8/8/8/8/PPPPPPPP/QRKBBNNR w KQkq -"); 
	/* 682 */ public final static Opening COMPOSED682 = Opening.create(variant, "960 - 682", OpeningKind.COMPOSED, "qrknbbnr/pppppppp/8/8/8/8/PPPPPPPP/QRKNBBNR w KQkq -"); 
	/* 683 */ public final static Opening COMPOSED683 = Opening.create(variant, "960 - 683", OpeningKind.COMPOSED, "qrknbnrb/pppppppp/8/8/8/8/PPPPPPPP/QRKNBNRB w KQkq -"); 
	/* 684 */ public final static Opening COMPOSED684 = Opening.create(variant, "960 - 684", OpeningKind.COMPOSED, "qbrknnbr/pppppppp/8/8/8/8/PPPPPPPP/QBRKNNBR w KQkq -"); 
	/* 685 */ public final static Opening COMPOSED685 = Opening.create(variant, "960 - 685", OpeningKind.COMPOSED, "qrkbnnbr/pppppppp/8/8/8/8/PPPPPPPP/QRKBNNBR w KQkq -"); 
	/* 686 */ public final static Opening COMPOSED686 = Opening.create(variant, "960 - 686", OpeningKind.COMPOSED, "qrknnbbr/pppppppp/8/8/8/8/PPPPPPPP/QRKNNBBR w KQkq -"); 
	/* 687 */ public final static Opening COMPOSED687 = Opening.create(variant, "960 - 687", OpeningKind.COMPOSED, "qrknnrbb/pppppppp/8/8/8/8/PPPPPPPP/QRKNNRBB w KQkq -"); 
	/* 688 */ public final static Opening COMPOSED688 = Opening.create(variant, "960 - 688", OpeningKind.COMPOSED, "bbrqknnr/pppppppp/8/8/8/8/PPPPPPPP/BBRQKNNR w KQkq -"); 
	/* 689 */ public final static Opening COMPOSED689 = Opening.create(variant, "960 - 689", OpeningKind.COMPOSED, "brqbknnr/pppppppp/8/8/8/8/PPPPPPPP/BRQBKNNR w KQkq -"); 
	/* 690 */ public final static Opening COMPOSED690 = Opening.create(variant, "960 - 690", OpeningKind.COMPOSED, "brqknbnr/pppppppp/8/8/8/8/PPPPPPPP/BRQKNBNR w KQkq -"); 
	/* 691 */ public final static Opening COMPOSED691 = Opening.create(variant, "960 - 691", OpeningKind.COMPOSED, "brqknnrb/pppppppp/8/8/8/8/PPPPPPPP/BRQKNNRB w KQkq -"); 
	/* 692 */ public final static Opening COMPOSED692 = Opening.create(variant, "960 - 692", OpeningKind.COMPOSED, "rbbqknnr/pppppppp/8/8/8/8/PPPPPPPP/RBBQKNNR w KQkq -"); 
	/* 693 */ public final static Opening COMPOSED693 = Opening.create(variant, "960 - 693", OpeningKind.COMPOSED, "rqbbknnr/pppppppp/8/8/8/8/PPPPPPPP/RQBBKNNR w KQkq -"); 
	/* 694 */ public final static Opening COMPOSED694 = Opening.create(variant, "960 - 694", OpeningKind.COMPOSED, "rqbknbnr/pppppppp/8/8/8/8/PPPPPPPP/RQBKNBNR w KQkq -"); 
	/* 695 */ public final static Opening COMPOSED695 = Opening.create(variant, "960 - 695", OpeningKind.COMPOSED, "rqbknnrb/pppppppp/8/8/8/8/PPPPPPPP/RQBKNNRB w KQkq -"); 
	/* 696 */ public final static Opening COMPOSED696 = Opening.create(variant, "960 - 696", OpeningKind.COMPOSED, "rbqkbnnr/pppppppp/8/8/8/8/PPPPPPPP/RBQKBNNR w KQkq -"); 
	/* 697 */ public final static Opening COMPOSED697 = Opening.create(variant, "960 - 697", OpeningKind.COMPOSED, "rqkbbnnr/pppppppp/8/8/8/8/PPPPPPPP/RQKBBNNR w KQkq -"); 
	/* 698 */ public final static Opening COMPOSED698 = Opening.create(variant, "960 - 698", OpeningKind.COMPOSED, "rqknbbnr/pppppppp/8/8/8/8/PPPPPPPP/RQKNBBNR w KQkq -"); 
	/* 699 */ public final static Opening COMPOSED699 = Opening.create(variant, "960 - 699", OpeningKind.COMPOSED, "rqknbnrb/pppppppp/8/8/8/8/PPPPPPPP/RQKNBNRB w KQkq -"); 
	/* 700 */ public final static Opening COMPOSED700 = Opening.create(variant, "960 - 700", OpeningKind.COMPOSED, "rbqknnbr/pppppppp/8/8/8/8/PPPPPPPP/RBQKNNBR w KQkq -"); 
	/* 701 */ public final static Opening COMPOSED701 = Opening.create(variant, "960 - 701", OpeningKind.COMPOSED, "rqkbnnbr/pppppppp/8/8/8/8/PPPPPPPP/RQKBNNBR w KQkq -"); 
	/* 702 */ public final static Opening COMPOSED702 = Opening.create(variant, "960 - 702", OpeningKind.COMPOSED, "rqknnbbr/pppppppp/8/8/8/8/PPPPPPPP/RQKNNBBR w KQkq -"); 
	/* 703 */ public final static Opening COMPOSED703 = Opening.create(variant, "960 - 703", OpeningKind.COMPOSED, "rqknnrbb/pppppppp/8/8/8/8/PPPPPPPP/RQKNNRBB w KQkq -"); 
	/* 704 */ public final static Opening COMPOSED704 = Opening.create(variant, "960 - 704", OpeningKind.COMPOSED, "bbrkqnnr/pppppppp/8/8/8/8/PPPPPPPP/BBRKQNNR w KQkq -"); 
	/* 705 */ public final static Opening COMPOSED705 = Opening.create(variant, "960 - 705", OpeningKind.COMPOSED, "brkbqnnr/pppppppp/8/8/8/8/PPPPPPPP/BRKBQNNR w KQkq -"); 
	/* 706 */ public final static Opening COMPOSED706 = Opening.create(variant, "960 - 706", OpeningKind.COMPOSED, "brkqnbnr/pppppppp/8/8/8/8/PPPPPPPP/BRKQNBNR w KQkq -"); 
	/* 707 */ public final static Opening COMPOSED707 = Opening.create(variant, "960 - 707", OpeningKind.COMPOSED, "brkqnnrb/pppppppp/8/8/8/8/PPPPPPPP/BRKQNNRB w KQkq -"); 
	/* 708 */ public final static Opening COMPOSED708 = Opening.create(variant, "960 - 708", OpeningKind.COMPOSED, "rbbkqnnr/pppppppp/8/8/8/8/PPPPPPPP/RBBKQNNR w KQkq -"); 
	/* 709 */ public final static Opening COMPOSED709 = Opening.create(variant, "960 - 709", OpeningKind.COMPOSED, "rkbbqnnr/pppppppp/8/8/8/8/PPPPPPPP/RKBBQNNR w KQkq -"); 
	/* 710 */ public final static Opening COMPOSED710 = Opening.create(variant, "960 - 710", OpeningKind.COMPOSED, "rkbqnbnr/pppppppp/8/8/8/8/PPPPPPPP/RKBQNBNR w KQkq -"); 
	/* 711 */ public final static Opening COMPOSED711 = Opening.create(variant, "960 - 711", OpeningKind.COMPOSED, "rkbqnnrb/pppppppp/8/8/8/8/PPPPPPPP/RKBQNNRB w KQkq -"); 
	/* 712 */ public final static Opening COMPOSED712 = Opening.create(variant, "960 - 712", OpeningKind.COMPOSED, "rbkqbnnr/pppppppp/8/8/8/8/PPPPPPPP/RBKQBNNR w KQkq -"); 
	/* 713 */ public final static Opening COMPOSED713 = Opening.create(variant, "960 - 713", OpeningKind.COMPOSED, "rkqbbnnr/pppppppp/8/8/8/8/PPPPPPPP/RKQBBNNR w KQkq -"); 
	/* 714 */ public final static Opening COMPOSED714 = Opening.create(variant, "960 - 714", OpeningKind.COMPOSED, "rkqnbbnr/pppppppp/8/8/8/8/PPPPPPPP/RKQNBBNR w KQkq -"); 
	/* 715 */ public final static Opening COMPOSED715 = Opening.create(variant, "960 - 715", OpeningKind.COMPOSED, "rkqnbnrb/pppppppp/8/8/8/8/PPPPPPPP/RKQNBNRB w KQkq -"); 
	/* 716 */ public final static Opening COMPOSED716 = Opening.create(variant, "960 - 716", OpeningKind.COMPOSED, "rbkqnnbr/pppppppp/8/8/8/8/PPPPPPPP/RBKQNNBR w KQkq -"); 
	/* 717 */ public final static Opening COMPOSED717 = Opening.create(variant, "960 - 717", OpeningKind.COMPOSED, "rkqbnnbr/pppppppp/8/8/8/8/PPPPPPPP/RKQBNNBR w KQkq -"); 
	/* 718 */ public final static Opening COMPOSED718 = Opening.create(variant, "960 - 718", OpeningKind.COMPOSED, "rkqnnbbr/pppppppp/8/8/8/8/PPPPPPPP/RKQNNBBR w KQkq -"); 
	/* 719 */ public final static Opening COMPOSED719 = Opening.create(variant, "960 - 719", OpeningKind.COMPOSED, "rkqnnrbb/pppppppp/8/8/8/8/PPPPPPPP/RKQNNRBB w KQkq -"); 
	/* 720 */ public final static Opening COMPOSED720 = Opening.create(variant, "960 - 720", OpeningKind.COMPOSED, "bbrknqnr/pppppppp/8/8/8/8/PPPPPPPP/BBRKNQNR w KQkq -"); 
	/* 721 */ public final static Opening COMPOSED721 = Opening.create(variant, "960 - 721", OpeningKind.COMPOSED, "brkbnqnr/pppppppp/8/8/8/8/PPPPPPPP/BRKBNQNR w KQkq -"); 
	/* 722 */ public final static Opening COMPOSED722 = Opening.create(variant, "960 - 722", OpeningKind.COMPOSED, "brknqbnr/pppppppp/8/8/8/8/PPPPPPPP/BRKNQBNR w KQkq -"); 
	/* 723 */ public final static Opening COMPOSED723 = Opening.create(variant, "960 - 723", OpeningKind.COMPOSED, "brknqnrb/pppppppp/8/8/8/8/PPPPPPPP/BRKNQNRB w KQkq -"); 
	/* 724 */ public final static Opening COMPOSED724 = Opening.create(variant, "960 - 724", OpeningKind.COMPOSED, "rbbknqnr/pppppppp/8/8/8/8/PPPPPPPP/RBBKNQNR w KQkq -"); 
	/* 725 */ public final static Opening COMPOSED725 = Opening.create(variant, "960 - 725", OpeningKind.COMPOSED, "rkbbnqnr/pppppppp/8/8/8/8/PPPPPPPP/RKBBNQNR w KQkq -"); 
	/* 726 */ public final static Opening COMPOSED726 = Opening.create(variant, "960 - 726", OpeningKind.COMPOSED, "rkbnqbnr/pppppppp/8/8/8/8/PPPPPPPP/RKBNQBNR w KQkq -"); 
	/* 727 */ public final static Opening COMPOSED727 = Opening.create(variant, "960 - 727", OpeningKind.COMPOSED, "rkbnqnrb/pppppppp/8/8/8/8/PPPPPPPP/RKBNQNRB w KQkq -"); 
	/* 728 */ public final static Opening COMPOSED728 = Opening.create(variant, "960 - 728", OpeningKind.COMPOSED, "rbknbqnr/pppppppp/8/8/8/8/PPPPPPPP/RBKNBQNR w KQkq -"); 
	/* 729 */ public final static Opening COMPOSED729 = Opening.create(variant, "960 - 729", OpeningKind.COMPOSED, "rknbbqnr/pppppppp/8/8/8/8/PPPPPPPP/RKNBBQNR w KQkq -"); 
	/* 730 */ public final static Opening COMPOSED730 = Opening.create(variant, "960 - 730", OpeningKind.COMPOSED, "rknqbbnr/pppppppp/8/8/8/8/PPPPPPPP/RKNQBBNR w KQkq -"); 
	/* 731 */ public final static Opening COMPOSED731 = Opening.create(variant, "960 - 731", OpeningKind.COMPOSED, "rknqbnrb/pppppppp/8/8/8/8/PPPPPPPP/RKNQBNRB w KQkq -"); 
	/* 732 */ public final static Opening COMPOSED732 = Opening.create(variant, "960 - 732", OpeningKind.COMPOSED, "rbknqnbr/pppppppp/8/8/8/8/PPPPPPPP/RBKNQNBR w KQkq -"); 
	/* 733 */ public final static Opening COMPOSED733 = Opening.create(variant, "960 - 733", OpeningKind.COMPOSED, "rknbqnbr/pppppppp/8/8/8/8/PPPPPPPP/RKNBQNBR w KQkq -"); 
	/* 734 */ public final static Opening COMPOSED734 = Opening.create(variant, "960 - 734", OpeningKind.COMPOSED, "rknqnbbr/pppppppp/8/8/8/8/PPPPPPPP/RKNQNBBR w KQkq -"); 
	/* 735 */ public final static Opening COMPOSED735 = Opening.create(variant, "960 - 735", OpeningKind.COMPOSED, "rknqnrbb/pppppppp/8/8/8/8/PPPPPPPP/RKNQNRBB w KQkq -"); 
	/* 736 */ public final static Opening COMPOSED736 = Opening.create(variant, "960 - 736", OpeningKind.COMPOSED, "bbrknnqr/pppppppp/8/8/8/8/PPPPPPPP/BBRKNNQR w KQkq -"); 
	/* 737 */ public final static Opening COMPOSED737 = Opening.create(variant, "960 - 737", OpeningKind.COMPOSED, "brkbnnqr/pppppppp/8/8/8/8/PPPPPPPP/BRKBNNQR w KQkq -"); 
	/* 738 */ public final static Opening COMPOSED738 = Opening.create(variant, "960 - 738", OpeningKind.COMPOSED, "brknnbqr/pppppppp/8/8/8/8/PPPPPPPP/BRKNNBQR w KQkq -"); 
	/* 739 */ public final static Opening COMPOSED739 = Opening.create(variant, "960 - 739", OpeningKind.COMPOSED, "brknnqrb/pppppppp/8/8/8/8/PPPPPPPP/BRKNNQRB w KQkq -"); 
	/* 740 */ public final static Opening COMPOSED740 = Opening.create(variant, "960 - 740", OpeningKind.COMPOSED, "rbbknnqr/pppppppp/8/8/8/8/PPPPPPPP/RBBKNNQR w KQkq -"); 
	/* 741 */ public final static Opening COMPOSED741 = Opening.create(variant, "960 - 741", OpeningKind.COMPOSED, "rkbbnnqr/pppppppp/8/8/8/8/PPPPPPPP/RKBBNNQR w KQkq -"); 
	/* 742 */ public final static Opening COMPOSED742 = Opening.create(variant, "960 - 742", OpeningKind.COMPOSED, "rkbnnbqr/pppppppp/8/8/8/8/PPPPPPPP/RKBNNBQR w KQkq -"); 
	/* 743 */ public final static Opening COMPOSED743 = Opening.create(variant, "960 - 743", OpeningKind.COMPOSED, "rkbnnqrb/pppppppp/8/8/8/8/PPPPPPPP/RKBNNQRB w KQkq -"); 
	/* 744 */ public final static Opening COMPOSED744 = Opening.create(variant, "960 - 744", OpeningKind.COMPOSED, "rbknbnqr/pppppppp/8/8/8/8/PPPPPPPP/RBKNBNQR w KQkq -"); 
	/* 745 */ public final static Opening COMPOSED745 = Opening.create(variant, "960 - 745", OpeningKind.COMPOSED, "rknbbnqr/pppppppp/8/8/8/8/PPPPPPPP/RKNBBNQR w KQkq -"); 
	/* 746 */ public final static Opening COMPOSED746 = Opening.create(variant, "960 - 746", OpeningKind.COMPOSED, "rknnbbqr/pppppppp/8/8/8/8/PPPPPPPP/RKNNBBQR w KQkq -"); 
	/* 747 */ public final static Opening COMPOSED747 = Opening.create(variant, "960 - 747", OpeningKind.COMPOSED, "rknnbqrb/pppppppp/8/8/8/8/PPPPPPPP/RKNNBQRB w KQkq -"); 
	/* 748 */ public final static Opening COMPOSED748 = Opening.create(variant, "960 - 748", OpeningKind.COMPOSED, "rbknnqbr/pppppppp/8/8/8/8/PPPPPPPP/RBKNNQBR w KQkq -"); 
	/* 749 */ public final static Opening COMPOSED749 = Opening.create(variant, "960 - 749", OpeningKind.COMPOSED, "rknbnqbr/pppppppp/8/8/8/8/PPPPPPPP/RKNBNQBR w KQkq -"); 
	/* 750 */ public final static Opening COMPOSED750 = Opening.create(variant, "960 - 750", OpeningKind.COMPOSED, "rknnqbbr/pppppppp/8/8/8/8/PPPPPPPP/RKNNQBBR w KQkq -"); 
	/* 751 */ public final static Opening COMPOSED751 = Opening.create(variant, "960 - 751", OpeningKind.COMPOSED, "rknnqrbb/pppppppp/8/8/8/8/PPPPPPPP/RKNNQRBB w KQkq -"); 
	/* 752 */ public final static Opening COMPOSED752 = Opening.create(variant, "960 - 752", OpeningKind.COMPOSED, "bbrknnrq/pppppppp/8/8/8/8/PPPPPPPP/BBRKNNRQ w KQkq -"); 
	/* 753 */ public final static Opening COMPOSED753 = Opening.create(variant, "960 - 753", OpeningKind.COMPOSED, "brkbnnrq/pppppppp/8/8/8/8/PPPPPPPP/BRKBNNRQ w KQkq -"); 
	/* 754 */ public final static Opening COMPOSED754 = Opening.create(variant, "960 - 754", OpeningKind.COMPOSED, "brknnbrq/pppppppp/8/8/8/8/PPPPPPPP/BRKNNBRQ w KQkq -"); 
	/* 755 */ public final static Opening COMPOSED755 = Opening.create(variant, "960 - 755", OpeningKind.COMPOSED, "brknnrqb/pppppppp/8/8/8/8/PPPPPPPP/BRKNNRQB w KQkq -"); 
	/* 756 */ public final static Opening COMPOSED756 = Opening.create(variant, "960 - 756", OpeningKind.COMPOSED, "rbbknnrq/pppppppp/8/8/8/8/PPPPPPPP/RBBKNNRQ w KQkq -"); 
	/* 757 */ public final static Opening COMPOSED757 = Opening.create(variant, "960 - 757", OpeningKind.COMPOSED, "rkbbnnrq/pppppppp/8/8/8/8/PPPPPPPP/RKBBNNRQ w KQkq -"); 
	/* 758 */ public final static Opening COMPOSED758 = Opening.create(variant, "960 - 758", OpeningKind.COMPOSED, "rkbnnbrq/pppppppp/8/8/8/8/PPPPPPPP/RKBNNBRQ w KQkq -"); 
	/* 759 */ public final static Opening COMPOSED759 = Opening.create(variant, "960 - 759", OpeningKind.COMPOSED, "rkbnnrqb/pppppppp/8/8/8/8/PPPPPPPP/RKBNNRQB w KQkq -"); 
	/* 760 */ public final static Opening COMPOSED760 = Opening.create(variant, "960 - 760", OpeningKind.COMPOSED, "rbknbnrq/pppppppp/8/8/8/8/PPPPPPPP/RBKNBNRQ w KQkq -"); 
	/* 761 */ public final static Opening COMPOSED761 = Opening.create(variant, "960 - 761", OpeningKind.COMPOSED, "rknbbnrq/pppppppp/8/8/8/8/PPPPPPPP/RKNBBNRQ w KQkq -"); 
	/* 762 */ public final static Opening COMPOSED762 = Opening.create(variant, "960 - 762", OpeningKind.COMPOSED, "rknnbbrq/pppppppp/8/8/8/8/PPPPPPPP/RKNNBBRQ w KQkq -"); 
	/* 763 */ public final static Opening COMPOSED763 = Opening.create(variant, "960 - 763", OpeningKind.COMPOSED, "rknnbrqb/pppppppp/8/8/8/8/PPPPPPPP/RKNNBRQB w KQkq -"); 
	/* 764 */ public final static Opening COMPOSED764 = Opening.create(variant, "960 - 764", OpeningKind.COMPOSED, "rbknnrbq/pppppppp/8/8/8/8/PPPPPPPP/RBKNNRBQ w KQkq -"); 
	/* 765 */ public final static Opening COMPOSED765 = Opening.create(variant, "960 - 765", OpeningKind.COMPOSED, "rknbnrbq/pppppppp/8/8/8/8/PPPPPPPP/RKNBNRBQ w KQkq -"); 
	/* 766 */ public final static Opening COMPOSED766 = Opening.create(variant, "960 - 766", OpeningKind.COMPOSED, "rknnrbbq/pppppppp/8/8/8/8/PPPPPPPP/RKNNRBBQ w KQkq -"); 
	/* 767 */ public final static Opening COMPOSED767 = Opening.create(variant, "960 - 767", OpeningKind.COMPOSED, "rknnrqbb/pppppppp/8/8/8/8/PPPPPPPP/RKNNRQBB w KQkq -"); 
	/* 768 */ public final static Opening COMPOSED768 = Opening.create(variant, "960 - 768", OpeningKind.COMPOSED, "bbqrknrn/pppppppp/8/8/8/8/PPPPPPPP/BBQRKNRN w KQkq -");
// Chess960 starting-position constants, each an opening built from a FEN-style setup string.
// The variant field identifies the game type they belong to.
    public static final Opening COMPOSED769 = Opening.create(variant, "960 - 769", OpeningKind.COMPOSED,  "bqrbknrn/pppppppp/8/8/8/8/PPPPPPPP/BQRBKNRN w KQkq -");
    public static final Opening COMPOSED770 = Opening.create(variant, "960 - 770", OpeningKind.COMPOSED,  "bqrknbrn/pppppppp/8/8/8/8/PPPPPPPP/BQRKNBRN w KQkq -");
    public static final Opening COMPOSED771 = Opening.create(variant, "960 - 771", OpeningKind.COMPOSED,  "bqrknrnb/pppppppp/8/8/8/8/PPPPPPPP/BQRKNRNB w KQkq -");
    public static final Opening COMPOSED772 = Opening.create(variant, "960 - 772", OpeningKind.COMPOSED,  "qbbrknrn/pppppppp/8/8/8/8/PPPPPPPP/QBBRKNRN w KQkq -");
    public static final Opening COMPOSED773 = Opening.create(variant, "960 - 773", OpeningKind.COMPOSED,  "qrbbknrn/pppppppp/8/8/8/8/PPPPPPPP/QRBBKNRN w KQkq -");
    /**
     * From 768, N / 96 = 8 puts the knights on the third and fifth free squares. For 774, the
     * light bishop is on f and the dark bishop on c. The queen takes a. The knights take e and h
     * from b, d, e, g, h, and R K R take b, d, g.
     */
    public static final Opening COMPOSED774 = Opening.create(variant, "960 - 774", OpeningKind.COMPOSED,  "qrbknbrn/pppppppp/8/8/8/8/PPPPPPPP/QRBKNBRN w KQkq -");
    public static final Opening COMPOSED775 = Opening.create(variant, "960 - 775", OpeningKind.COMPOSED,  "qrbknrnb/pppppppp/8/8/8/8/PPPPPPPP/QRBKNRNB w KQkq -");
    public static final Opening COMPOSED776 = Opening.create(variant, "960 - 776", OpeningKind.COMPOSED,  "qbrkbnrn/pppppppp/8/8/8/8/PPPPPPPP/QBRKBNRN w KQkq -");
    public static final Opening COMPOSED777 = Opening.create(variant, "960 - 777", OpeningKind.COMPOSED,  "qrkbbnrn/pppppppp/8/8/8/8/PPPPPPPP/QRKBBNRN w KQkq -");
    public static final Opening COMPOSED778 = Opening.create(variant, "960 - 778", OpeningKind.COMPOSED,  "qrknbbrn/pppppppp/8/8/8/8/PPPPPPPP/QRKNBBRN w KQkq -");
    public static final Opening COMPOSED779 = Opening.create(variant, "960 - 779", OpeningKind.COMPOSED,  "qrknbrnb/pppppppp/8/8/8/8/PPPPPPPP/QRKNBRNB w KQkq -");
    public static final Opening COMPOSED780 = Opening.create(variant, "960 - 780", OpeningKind.COMPOSED,  "qbrknrbn/pppppppp/8/8/8/8/PPPPPPPP/QBRKNRBN w KQkq -");
    /**
     * For 781, the light bishop is on d and the dark bishop on g. The queen takes a. The knights
     * take e and h, the third and fifth of b, c, e, f, h, and R K R take b, c, f, which gives
     * QRKBNRBN.
     */
    public static final Opening COMPOSED781 = Opening.create(variant, "960 - 781", OpeningKind.COMPOSED,  "qrkbnrbn/pppppppp/8/8/8/8/PPPPPPPP/QRKBNRBN w KQkq -");
    public static final Opening COMPOSED782 = Opening.create(variant, "960 - 782", OpeningKind.COMPOSED,  "qrknrbbn/pppppppp/8/8/8/8/PPPPPPPP/QRKNRBBN w KQkq -");
    public static final Opening COMPOSED783 = Opening.create(variant, "960 - 783", OpeningKind.COMPOSED,  "qrknrnbb/pppppppp/8/8/8/8/PPPPPPPP/QRKNRNBB w KQkq -");
    /**
     * At 784, (784 / 16) mod 6 = 1 puts the queen on d with the bishops on a and b. The knights
     * take f and h, the third and fifth of c, e, f, g, h. R K R take c, e, g.
     */
    public static final Opening COMPOSED784 = Opening.create(variant, "960 - 784", OpeningKind.COMPOSED,  "bbrqknrn/pppppppp/8/8/8/8/PPPPPPPP/BBRQKNRN w KQkq -");
    public static final Opening COMPOSED785 = Opening.create(variant, "960 - 785", OpeningKind.COMPOSED,  "brqbknrn/pppppppp/8/8/8/8/PPPPPPPP/BRQBKNRN w KQkq -");
    public static final Opening COMPOSED786 = Opening.create(variant, "960 - 786", OpeningKind.COMPOSED,  "brqknbrn/pppppppp/8/8/8/8/PPPPPPPP/BRQKNBRN w KQkq -");
    public static final Opening COMPOSED787 = Opening.create(variant, "960 - 787", OpeningKind.COMPOSED,  "brqknrnb/pppppppp/8/8/8/8/PPPPPPPP/BRQKNRNB w KQkq -");
    public static final Opening COMPOSED788 = Opening.create(variant, "960 - 788", OpeningKind.COMPOSED,  "rbbqknrn/pppppppp/8/8/8/8/PPPPPPPP/RBBQKNRN w KQkq -");
    public static final Opening COMPOSED789 = Opening.create(variant, "960 - 789", OpeningKind.COMPOSED,  "rqbbknrn/pppppppp/8/8/8/8/PPPPPPPP/RQBBKNRN w KQkq -");
    /**
     * For 790, the light bishop is on f and the dark bishop on c. The queen takes b. The knights
     * take e and h from a, d, e, g, h, and R K R take a, d, g.
     */
    public static final Opening COMPOSED790 = Opening.create(variant, "960 - 790", OpeningKind.COMPOSED,  "rqbknbrn/pppppppp/8/8/8/8/PPPPPPPP/RQBKNBRN w KQkq -");
    public static final Opening COMPOSED791 = Opening.create(variant, "960 - 791", OpeningKind.COMPOSED,  "rqbknrnb/pppppppp/8/8/8/8/PPPPPPPP/RQBKNRNB w KQkq -");
    public static final Opening COMPOSED792 = Opening.create(variant, "960 - 792", OpeningKind.COMPOSED,  "rbqkbnrn/pppppppp/8/8/8/8/PPPPPPPP/RBQKBNRN w KQkq -");
    public static final Opening COMPOSED793 = Opening.create(variant, "960 - 793", OpeningKind.COMPOSED,  "rqkbbnrn/pppppppp/8/8/8/8/PPPPPPPP/RQKBBNRN w KQkq -");
    public static final Opening COMPOSED794 = Opening.create(variant, "960 - 794", OpeningKind.COMPOSED,  "rqknbbrn/pppppppp/8/8/8/8/PPPPPPPP/RQKNBBRN w KQkq -");
    public static final Opening COMPOSED795 = Opening.create(variant, "960 - 795", OpeningKind.COMPOSED,  "rqknbrnb/pppppppp/8/8/8/8/PPPPPPPP/RQKNBRNB w KQkq -");
    public static final Opening COMPOSED796 = Opening.create(variant, "960 - 796", OpeningKind.COMPOSED,  "rbqknrbn/pppppppp/8/8/8/8/PPPPPPPP/RBQKNRBN w KQkq -");
    /**
     * For 797, the light bishop is on d and the dark bishop on g. The queen takes b. The knights
     * take e and h from a, c, e, f, h, and R K R take a, c, f.
     */
    public static final Opening COMPOSED797 = Opening.create(variant, "960 - 797", OpeningKind.COMPOSED,  "rqkbnrbn/pppppppp/8/8/8/8/PPPPPPPP/RQKBNRBN w KQkq -");
    public static final Opening COMPOSED798 = Opening.create(variant, "960 - 798", OpeningKind.COMPOSED,  "rqknrbbn/pppppppp/8/8/8/8/PPPPPPPP/RQKNRBBN w KQkq -");
    public static final Opening COMPOSED799 = Opening.create(variant, "960 - 799", OpeningKind.COMPOSED,  "rqknrnbb/pppppppp/8/8/8/8/PPPPPPPP/RQKNRNBB w KQkq -");
    /**
     * At 800, queen index 2 puts the queen on e. The knights take f and h from c, d, f, g, h, and
     * R K R take c, d, g, which gives BBRKQNRN.
     */
    public static final Opening COMPOSED800 = Opening.create(variant, "960 - 800", OpeningKind.COMPOSED,  "bbrkqnrn/pppppppp/8/8/8/8/PPPPPPPP/BBRKQNRN w KQkq -");
    public static final Opening COMPOSED801 = Opening.create(variant, "960 - 801", OpeningKind.COMPOSED,  "brkbqnrn/pppppppp/8/8/8/8/PPPPPPPP/BRKBQNRN w KQkq -");
    public static final Opening COMPOSED802 = Opening.create(variant, "960 - 802", OpeningKind.COMPOSED,  "brkqnbrn/pppppppp/8/8/8/8/PPPPPPPP/BRKQNBRN w KQkq -");
    public static final Opening COMPOSED803 = Opening.create(variant, "960 - 803", OpeningKind.COMPOSED,  "brkqnrnb/pppppppp/8/8/8/8/PPPPPPPP/BRKQNRNB w KQkq -");
    public static final Opening COMPOSED804 = Opening.create(variant, "960 - 804", OpeningKind.COMPOSED,  "rbbkqnrn/pppppppp/8/8/8/8/PPPPPPPP/RBBKQNRN w KQkq -");
    public static final Opening COMPOSED805 = Opening.create(variant, "960 - 805", OpeningKind.COMPOSED,  "rkbbqnrn/pppppppp/8/8/8/8/PPPPPPPP/RKBBQNRN w KQkq -");
    /**
     * For 806, the light bishop is on f and the dark bishop on c. The queen takes d. The knights
     * take e and h from a, b, e, g, h, and R K R take a, b, g.
     */
    public static final Opening COMPOSED806 = Opening.create(variant, "960 - 806", OpeningKind.COMPOSED,  "rkbqnbrn/pppppppp/8/8/8/8/PPPPPPPP/RKBQNBRN w KQkq -");
    public static final Opening COMPOSED807 = Opening.create(variant, "960 - 807", OpeningKind.COMPOSED,  "rkbqnrnb/pppppppp/8/8/8/8/PPPPPPPP/RKBQNRNB w KQkq -");
    public static final Opening COMPOSED808 = Opening.create(variant, "960 - 808", OpeningKind.COMPOSED,  "rbkqbnrn/pppppppp/8/8/8/8/PPPPPPPP/RBKQBNRN w KQkq -");
    public static final Opening COMPOSED809 = Opening.create(variant, "960 - 809", OpeningKind.COMPOSED,  "rkqbbnrn/pppppppp/8/8/8/8/PPPPPPPP/RKQBBNRN w KQkq -");
    public static final Opening COMPOSED810 = Opening.create(variant, "960 - 810", OpeningKind.COMPOSED,  "rkqnbbrn/pppppppp/8/8/8/8/PPPPPPPP/RKQNBBRN w KQkq -");
    public static final Opening COMPOSED811 = Opening.create(variant, "960 - 811", OpeningKind.COMPOSED,  "rkqnbrnb/pppppppp/8/8/8/8/PPPPPPPP/RKQNBRNB w KQkq -");
    public static final Opening COMPOSED812 = Opening.create(variant, "960 - 812", OpeningKind.COMPOSED,  "rbkqnrbn/pppppppp/8/8/8/8/PPPPPPPP/RBKQNRBN w KQkq -");
    /**
     * For 813, the light bishop is on d and the dark bishop on g. The queen takes c. The knights
     * take e and h from a, b, e, f, h, and R K R take a, b, f.
     */
    public static final Opening COMPOSED813 = Opening.create(variant, "960 - 813", OpeningKind.COMPOSED,  "rkqbnrbn/pppppppp/8/8/8/8/PPPPPPPP/RKQBNRBN w KQkq -");
    public static final Opening COMPOSED814 = Opening.create(variant, "960 - 814", OpeningKind.COMPOSED,  "rkqnrbbn/pppppppp/8/8/8/8/PPPPPPPP/RKQNRBBN w KQkq -");
    public static final Opening COMPOSED815 = Opening.create(variant, "960 - 815", OpeningKind.COMPOSED,  "rkqnrnbb/pppppppp/8/8/8/8/PPPPPPPP/RKQNRNBB w KQkq -");
    /**
     * At 816, queen index 3 puts the queen on f. The knights take e and h from c, d, e, g, h, and
     * R K R take c, d, g.
     */
    public static final Opening COMPOSED816 = Opening.create(variant, "960 - 816", OpeningKind.COMPOSED,  "bbrknqrn/pppppppp/8/8/8/8/PPPPPPPP/BBRKNQRN w KQkq -");
    public static final Opening COMPOSED817 = Opening.create(variant, "960 - 817", OpeningKind.COMPOSED,  "brkbnqrn/pppppppp/8/8/8/8/PPPPPPPP/BRKBNQRN w KQkq -");
    public static final Opening COMPOSED818 = Opening.create(variant, "960 - 818", OpeningKind.COMPOSED,  "brknqbrn/pppppppp/8/8/8/8/PPPPPPPP/BRKNQBRN w KQkq -");
    public static final Opening COMPOSED819 = Opening.create(variant, "960 - 819", OpeningKind.COMPOSED,  "brknqrnb/pppppppp/8/8/8/8/PPPPPPPP/BRKNQRNB w KQkq -");
    public static final Opening COMPOSED820 = Opening.create(variant, "960 - 820", OpeningKind.COMPOSED,  "rbbknqrn/pppppppp/8/8/8/8/PPPPPPPP/RBBKNQRN w KQkq -");
    public static final Opening COMPOSED821 = Opening.create(variant, "960 - 821", OpeningKind.COMPOSED,  "rkbbnqrn/pppppppp/8/8/8/8/PPPPPPPP/RKBBNQRN w KQkq -");
    /**
     * For 822, the light bishop is on f and the dark bishop on c. The queen takes e. The knights
     * take d and h from a, b, d, g, h, and R K R take a, b, g, which gives RKBNQBRN.
     */
    public static final Opening COMPOSED822 = Opening.create(variant, "960 - 822", OpeningKind.COMPOSED,  "rkbnqbrn/pppppppp/8/8/8/8/PPPPPPPP/RKBNQBRN w KQkq -");
    public static final Opening COMPOSED823 = Opening.create(variant, "960 - 823", OpeningKind.COMPOSED,  "rkbnqrnb/pppppppp/8/8/8/8/PPPPPPPP/RKBNQRNB w KQkq -");
    public static final Opening COMPOSED824 = Opening.create(variant, "960 - 824", OpeningKind.COMPOSED,  "rbknbqrn/pppppppp/8/8/8/8/PPPPPPPP/RBKNBQRN w KQkq -");
    public static final Opening COMPOSED825 = Opening.create(variant, "960 - 825", OpeningKind.COMPOSED,  "rknbbqrn/pppppppp/8/8/8/8/PPPPPPPP/RKNBBQRN w KQkq -");
    public static final Opening COMPOSED826 = Opening.create(variant, "960 - 826", OpeningKind.COMPOSED,  "rknqbbrn/pppppppp/8/8/8/8/PPPPPPPP/RKNQBBRN w KQkq -");
    public static final Opening COMPOSED827 = Opening.create(variant, "960 - 827", OpeningKind.COMPOSED,  "rknqbrnb/pppppppp/8/8/8/8/PPPPPPPP/RKNQBRNB w KQkq -");
    public static final Opening COMPOSED828 = Opening.create(variant, "960 - 828", OpeningKind.COMPOSED,  "rbknqrbn/pppppppp/8/8/8/8/PPPPPPPP/RBKNQRBN w KQkq -");
    /**
     * For 829, the light bishop is on d and the dark bishop on g. The queen takes e. The knights
     * take c and h from a, b, c, f, h, and R K R take a, b, f.
     */
    public static final Opening COMPOSED829 = Opening.create(variant, "960 - 829", OpeningKind.COMPOSED,  "rknbqrbn/pppppppp/8/8/8/8/PPPPPPPP/RKNBQRBN w KQkq -");
    public static final Opening COMPOSED830 = Opening.create(variant, "960 - 830", OpeningKind.COMPOSED,  "rknqrbbn/pppppppp/8/8/8/8/PPPPPPPP/RKNQRBBN w KQkq -");
    public static final Opening COMPOSED831 = Opening.create(variant, "960 - 831", OpeningKind.COMPOSED,  "rknqrnbb/pppppppp/8/8/8/8/PPPPPPPP/RKNQRNBB w KQkq -");
    /**
     * At 832, queen index 4 puts the queen on g. The knights take e and h from c, d, e, f, h, and
     * R K R take c, d, f.
     */
    public static final Opening COMPOSED832 = Opening.create(variant, "960 - 832", OpeningKind.COMPOSED,  "bbrknrqn/pppppppp/8/8/8/8/PPPPPPPP/BBRKNRQN w KQkq -");
    public static final Opening COMPOSED833 = Opening.create(variant, "960 - 833", OpeningKind.COMPOSED,  "brkbnrqn/pppppppp/8/8/8/8/PPPPPPPP/BRKBNRQN w KQkq -");
    public static final Opening COMPOSED834 = Opening.create(variant, "960 - 834", OpeningKind.COMPOSED,  "brknrbqn/pppppppp/8/8/8/8/PPPPPPPP/BRKNRBQN w KQkq -");
    public static final Opening COMPOSED835 = Opening.create(variant, "960 - 835", OpeningKind.COMPOSED,  "brknrqnb/pppppppp/8/8/8/8/PPPPPPPP/BRKNRQNB w KQkq -");
    public static final Opening COMPOSED836 = Opening.create(variant, "960 - 836", OpeningKind.COMPOSED,  "rbbknrqn/pppppppp/8/8/8/8/PPPPPPPP/RBBKNRQN w KQkq -");
    public static final Opening COMPOSED837 = Opening.create(variant, "960 - 837", OpeningKind.COMPOSED,  "rkbbnrqn/pppppppp/8/8/8/8/PPPPPPPP/RKBBNRQN w KQkq -");
    /**
     * For 838, the light bishop is on f and the dark bishop on c. The queen takes g. The knights
     * take d and h from a, b, d, e, h, and R K R take a, b, e.
     */
    public static final Opening COMPOSED838 = Opening.create(variant, "960 - 838", OpeningKind.COMPOSED,  "rkbnrbqn/pppppppp/8/8/8/8/PPPPPPPP/RKBNRBQN w KQkq -");
    public static final Opening COMPOSED839 = Opening.create(variant, "960 - 839", OpeningKind.COMPOSED,  "rkbnrqnb/pppppppp/8/8/8/8/PPPPPPPP/RKBNRQNB w KQkq -");
    public static final Opening COMPOSED840 = Opening.create(variant, "960 - 840", OpeningKind.COMPOSED,  "rbknbrqn/pppppppp/8/8/8/8/PPPPPPPP/RBKNBRQN w KQkq -");
    public static final Opening COMPOSED841 = Opening.create(variant, "960 - 841", OpeningKind.COMPOSED,  "rknbbrqn/pppppppp/8/8/8/8/PPPPPPPP/RKNBBRQN w KQkq -");
    public static final Opening COMPOSED842 = Opening.create(variant, "960 - 842", OpeningKind.COMPOSED,  "rknrbbqn/pppppppp/8/8/8/8/PPPPPPPP/RKNRBBQN w KQkq -");
    /**
     * For 843, the light bishop is on h and the dark bishop on e. The queen takes f. The knights
     * take c and g from a, b, c, d, g, and R K R take a, b, d, which gives RKNRBQNB.
     */
    public static final Opening COMPOSED843 = Opening.create(variant, "960 - 843", OpeningKind.COMPOSED,  "rknrbqnb/pppppppp/8/8/8/8/PPPPPPPP/RKNRBQNB w KQkq -");
    public static final Opening COMPOSED844 = Opening.create(variant, "960 - 844", OpeningKind.COMPOSED,  "rbknrqbn/pppppppp/8/8/8/8/PPPPPPPP/RBKNRQBN w KQkq -");
    public static final Opening COMPOSED845 = Opening.create(variant, "960 - 845", OpeningKind.COMPOSED,  "rknbrqbn/pppppppp/8/8/8/8/PPPPPPPP/RKNBRQBN w KQkq -");
    public static final Opening COMPOSED846 = Opening.create(variant, "960 - 846", OpeningKind.COMPOSED,  "rknrqbbn/pppppppp/8/8/8/8/PPPPPPPP/RKNRQBBN w KQkq -");
    public static final Opening COMPOSED847 = Opening.create(variant, "960 - 847", OpeningKind.COMPOSED,  "rknrqnbb/pppppppp/8/8/8/8/PPPPPPPP/RKNRQNBB w KQkq -");
    /**
     * At 848, queen index 5 puts the queen on h. The knights take e and g, the third and fifth of
     * c to g, and R K R take c, d, f.
     */
    public static final Opening COMPOSED848 = Opening.create(variant, "960 - 848", OpeningKind.COMPOSED,  "bbrknrnq/pppppppp/8/8/8/8/PPPPPPPP/BBRKNRNQ w KQkq -");
    public static final Opening COMPOSED849 = Opening.create(variant, "960 - 849", OpeningKind.COMPOSED,  "brkbnrnq/pppppppp/8/8/8/8/PPPPPPPP/BRKBNRNQ w KQkq -");
    public static final Opening COMPOSED850 = Opening.create(variant, "960 - 850", OpeningKind.COMPOSED,  "brknrbnq/pppppppp/8/8/8/8/PPPPPPPP/BRKNRBNQ w KQkq -");
    public static final Opening COMPOSED851 = Opening.create(variant, "960 - 851", OpeningKind.COMPOSED,  "brknrnqb/pppppppp/8/8/8/8/PPPPPPPP/BRKNRNQB w KQkq -");
    public static final Opening COMPOSED852 = Opening.create(variant, "960 - 852", OpeningKind.COMPOSED,  "rbbknrnq/pppppppp/8/8/8/8/PPPPPPPP/RBBKNRNQ w KQkq -");
    public static final Opening COMPOSED853 = Opening.create(variant, "960 - 853", OpeningKind.COMPOSED,  "rkbbnrnq/pppppppp/8/8/8/8/PPPPPPPP/RKBBNRNQ w KQkq -");
    public static final Opening COMPOSED854 = Opening.create(variant, "960 - 854", OpeningKind.COMPOSED,  "rkbnrbnq/pppppppp/8/8/8/8/PPPPPPPP/RKBNRBNQ w KQkq -");
    /**
     * For 855, the light bishop is on h and the dark bishop on c. The queen takes g. The knights
     * take d and f from a, b, d, e, f, and R K R take a, b, e.
     */
    public static final Opening COMPOSED855 = Opening.create(variant, "960 - 855", OpeningKind.COMPOSED,  "rkbnrnqb/pppppppp/8/8/8/8/PPPPPPPP/RKBNRNQB w KQkq -");
    public static final Opening COMPOSED856 = Opening.create(variant, "960 - 856", OpeningKind.COMPOSED,  "rbknbrnq/pppppppp/8/8/8/8/PPPPPPPP/RBKNBRNQ w KQkq -");
    public static final Opening COMPOSED857 = Opening.create(variant, "960 - 857", OpeningKind.COMPOSED,  "rknbbrnq/pppppppp/8/8/8/8/PPPPPPPP/RKNBBRNQ w KQkq -");
    public static final Opening COMPOSED858 = Opening.create(variant, "960 - 858", OpeningKind.COMPOSED,  "rknrbbnq/pppppppp/8/8/8/8/PPPPPPPP/RKNRBBNQ w KQkq -");
    public static final Opening COMPOSED859 = Opening.create(variant, "960 - 859", OpeningKind.COMPOSED,  "rknrbnqb/pppppppp/8/8/8/8/PPPPPPPP/RKNRBNQB w KQkq -");
    public static final Opening COMPOSED860 = Opening.create(variant, "960 - 860", OpeningKind.COMPOSED,  "rbknrnbq/pppppppp/8/8/8/8/PPPPPPPP/RBKNRNBQ w KQkq -");
    public static final Opening COMPOSED861 = Opening.create(variant, "960 - 861", OpeningKind.COMPOSED,  "rknbrnbq/pppppppp/8/8/8/8/PPPPPPPP/RKNBRNBQ w KQkq -");
    /**
     * For 862, the light bishop is on f and the dark bishop on g. The queen takes h. The knights
     * take c and e from a to e, and R K R take a, b, d.
     */
    public static final Opening COMPOSED862 = Opening.create(variant, "960 - 862", OpeningKind.COMPOSED,  "rknrnbbq/pppppppp/8/8/8/8/PPPPPPPP/RKNRNBBQ w KQkq -");
    public static final Opening COMPOSED863 = Opening.create(variant, "960 - 863", OpeningKind.COMPOSED,  "rknrnqbb/pppppppp/8/8/8/8/PPPPPPPP/RKNRNQBB w KQkq -");
    /**
     * At 864, N / 96 = 9 is the last knight code: the knights take the fourth and fifth free
     * squares. With the queen on c, the knights take g and h, and R K R take d, e, f. This code
     * runs to the final entry, 959.
     */
    public static final Opening COMPOSED864 = Opening.create(variant, "960 - 864", OpeningKind.COMPOSED,  "bbqrkrnn/pppppppp/8/8/8/8/PPPPPPPP/BBQRKRNN w KQkq -");
// Composed Chess960 starting positions 865 to 959 and the shared variant they belong to.
    public static final Opening COMPOSED865 = Opening.create(variant, "960 - 865", OpeningKind.COMPOSED, "bqrbkrnn/pppppppp/8/8/8/8/PPPPPPPP/BQRBKRNN w KQkq -");
    public static final Opening COMPOSED866 = Opening.create(variant, "960 - 866", OpeningKind.COMPOSED, "bqrkrbnn/pppppppp/8/8/8/8/PPPPPPPP/BQRKRBNN w KQkq -");
    public static final Opening COMPOSED867 = Opening.create(variant, "960 - 867", OpeningKind.COMPOSED, "bqrkrnnb/pppppppp/8/8/8/8/PPPPPPPP/BQRKRNNB w KQkq -");
    public static final Opening COMPOSED868 = Opening.create(variant, "960 - 868", OpeningKind.COMPOSED, "qbbrkrnn/pppppppp/8/8/8/8/PPPPPPPP/QBBRKRNN w KQkq -");
    public static final Opening COMPOSED869 = Opening.create(variant, "960 - 869", OpeningKind.COMPOSED, "qrbbkrnn/pppppppp/8/8/8/8/PPPPPPPP/QRBBKRNN w KQkq -");
    /**
     * For 870, the light bishop is on f and the dark bishop on c. The queen takes a. The knights
     * take g and h, the fourth and fifth of b, d, e, g, h, and R K R take b, d, e.
     */
    public static final Opening COMPOSED870 = Opening.create(variant, "960 - 870", OpeningKind.COMPOSED, "qrbkrbnn/pppppppp/8/8/8/8/PPPPPPPP/QRBKRBNN w KQkq -");
    public static final Opening COMPOSED871 = Opening.create(variant, "960 - 871", OpeningKind.COMPOSED, "qrbkrnnb/pppppppp/8/8/8/8/PPPPPPPP/QRBKRNNB w KQkq -");
    public static final Opening COMPOSED872 = Opening.create(variant, "960 - 872", OpeningKind.COMPOSED, "qbrkbrnn/pppppppp/8/8/8/8/PPPPPPPP/QBRKBRNN w KQkq -");
    public static final Opening COMPOSED873 = Opening.create(variant, "960 - 873", OpeningKind.COMPOSED, "qrkbbrnn/pppppppp/8/8/8/8/PPPPPPPP/QRKBBRNN w KQkq -");
    public static final Opening COMPOSED874 = Opening.create(variant, "960 - 874", OpeningKind.COMPOSED, "qrkrbbnn/pppppppp/8/8/8/8/PPPPPPPP/QRKRBBNN w KQkq -");
    public static final Opening COMPOSED875 = Opening.create(variant, "960 - 875", OpeningKind.COMPOSED, "qrkrbnnb/pppppppp/8/8/8/8/PPPPPPPP/QRKRBNNB w KQkq -");
    public static final Opening COMPOSED876 = Opening.create(variant, "960 - 876", OpeningKind.COMPOSED, "qbrkrnbn/pppppppp/8/8/8/8/PPPPPPPP/QBRKRNBN w KQkq -");
    /**
     * For 877, the light bishop is on d and the dark bishop on g. The queen takes a. The knights
     * take f and h from b, c, e, f, h, and R K R take b, c, e, which gives QRKBRNBN.
     */
    public static final Opening COMPOSED877 = Opening.create(variant, "960 - 877", OpeningKind.COMPOSED, "qrkbrnbn/pppppppp/8/8/8/8/PPPPPPPP/QRKBRNBN w KQkq -");
    public static final Opening COMPOSED878 = Opening.create(variant, "960 - 878", OpeningKind.COMPOSED, "qrkrnbbn/pppppppp/8/8/8/8/PPPPPPPP/QRKRNBBN w KQkq -");
    public static final Opening COMPOSED879 = Opening.create(variant, "960 - 879", OpeningKind.COMPOSED, "qrkrnnbb/pppppppp/8/8/8/8/PPPPPPPP/QRKRNNBB w KQkq -");
    /**
     * At 880, queen index 1 puts the queen on d. The knights take g and h from c, e, f, g, h, and
     * R K R take c, e, f.
     */
    public static final Opening COMPOSED880 = Opening.create(variant, "960 - 880", OpeningKind.COMPOSED, "bbrqkrnn/pppppppp/8/8/8/8/PPPPPPPP/BBRQKRNN w KQkq -");
    public static final Opening COMPOSED881 = Opening.create(variant, "960 - 881", OpeningKind.COMPOSED, "brqbkrnn/pppppppp/8/8/8/8/PPPPPPPP/BRQBKRNN w KQkq -");
    public static final Opening COMPOSED882 = Opening.create(variant, "960 - 882", OpeningKind.COMPOSED, "brqkrbnn/pppppppp/8/8/8/8/PPPPPPPP/BRQKRBNN w KQkq -");
    public static final Opening COMPOSED883 = Opening.create(variant, "960 - 883", OpeningKind.COMPOSED, "brqkrnnb/pppppppp/8/8/8/8/PPPPPPPP/BRQKRNNB w KQkq -");
    public static final Opening COMPOSED884 = Opening.create(variant, "960 - 884", OpeningKind.COMPOSED, "rbbqkrnn/pppppppp/8/8/8/8/PPPPPPPP/RBBQKRNN w KQkq -");
    public static final Opening COMPOSED885 = Opening.create(variant, "960 - 885", OpeningKind.COMPOSED, "rqbbkrnn/pppppppp/8/8/8/8/PPPPPPPP/RQBBKRNN w KQkq -");
    /**
     * For 886, the light bishop is on f and the dark bishop on c. The queen takes b. The knights
     * take g and h from a, d, e, g, h, and R K R take a, d, e.
     */
    public static final Opening COMPOSED886 = Opening.create(variant, "960 - 886", OpeningKind.COMPOSED, "rqbkrbnn/pppppppp/8/8/8/8/PPPPPPPP/RQBKRBNN w KQkq -");
    public static final Opening COMPOSED887 = Opening.create(variant, "960 - 887", OpeningKind.COMPOSED, "rqbkrnnb/pppppppp/8/8/8/8/PPPPPPPP/RQBKRNNB w KQkq -");
    public static final Opening COMPOSED888 = Opening.create(variant, "960 - 888", OpeningKind.COMPOSED, "rbqkbrnn/pppppppp/8/8/8/8/PPPPPPPP/RBQKBRNN w KQkq -");
    public static final Opening COMPOSED889 = Opening.create(variant, "960 - 889", OpeningKind.COMPOSED, "rqkbbrnn/pppppppp/8/8/8/8/PPPPPPPP/RQKBBRNN w KQkq -");
    public static final Opening COMPOSED890 = Opening.create(variant, "960 - 890", OpeningKind.COMPOSED, "rqkrbbnn/pppppppp/8/8/8/8/PPPPPPPP/RQKRBBNN w KQkq -");
    public static final Opening COMPOSED891 = Opening.create(variant, "960 - 891", OpeningKind.COMPOSED, "rqkrbnnb/pppppppp/8/8/8/8/PPPPPPPP/RQKRBNNB w KQkq -");
    public static final Opening COMPOSED892 = Opening.create(variant, "960 - 892", OpeningKind.COMPOSED, "rbqkrnbn/pppppppp/8/8/8/8/PPPPPPPP/RBQKRNBN w KQkq -");
    /**
     * For 893, the light bishop is on d and the dark bishop on g. The queen takes b. The knights
     * take f and h from a, c, e, f, h, and R K R take a, c, e.
     */
    public static final Opening COMPOSED893 = Opening.create(variant, "960 - 893", OpeningKind.COMPOSED, "rqkbrnbn/pppppppp/8/8/8/8/PPPPPPPP/RQKBRNBN w KQkq -");
    public static final Opening COMPOSED894 = Opening.create(variant, "960 - 894", OpeningKind.COMPOSED, "rqkrnbbn/pppppppp/8/8/8/8/PPPPPPPP/RQKRNBBN w KQkq -");
    public static final Opening COMPOSED895 = Opening.create(variant, "960 - 895", OpeningKind.COMPOSED, "rqkrnnbb/pppppppp/8/8/8/8/PPPPPPPP/RQKRNNBB w KQkq -");
    /**
     * At 896, queen index 2 puts the queen on e. The knights take g and h from c, d, f, g, h, and
     * R K R take c, d, f, which gives BBRKQRNN.
     */
    public static final Opening COMPOSED896 = Opening.create(variant, "960 - 896", OpeningKind.COMPOSED, "bbrkqrnn/pppppppp/8/8/8/8/PPPPPPPP/BBRKQRNN w KQkq -");
    public static final Opening COMPOSED897 = Opening.create(variant, "960 - 897", OpeningKind.COMPOSED, "brkbqrnn/pppppppp/8/8/8/8/PPPPPPPP/BRKBQRNN w KQkq -");
    public static final Opening COMPOSED898 = Opening.create(variant, "960 - 898", OpeningKind.COMPOSED, "brkqrbnn/pppppppp/8/8/8/8/PPPPPPPP/BRKQRBNN w KQkq -");
    public static final Opening COMPOSED899 = Opening.create(variant, "960 - 899", OpeningKind.COMPOSED, "brkqrnnb/pppppppp/8/8/8/8/PPPPPPPP/BRKQRNNB w KQkq -");
    public static final Opening COMPOSED900 = Opening.create(variant, "960 - 900", OpeningKind.COMPOSED, "rbbkqrnn/pppppppp/8/8/8/8/PPPPPPPP/RBBKQRNN w KQkq -");
    public static final Opening COMPOSED901 = Opening.create(variant, "960 - 901", OpeningKind.COMPOSED, "rkbbqrnn/pppppppp/8/8/8/8/PPPPPPPP/RKBBQRNN w KQkq -");
    /**
     * For 902, the light bishop is on f and the dark bishop on c. The queen takes d. The knights
     * take g and h from a, b, e, g, h, and R K R take a, b, e.
     */
    public static final Opening COMPOSED902 = Opening.create(variant, "960 - 902", OpeningKind.COMPOSED, "rkbqrbnn/pppppppp/8/8/8/8/PPPPPPPP/RKBQRBNN w KQkq -");
    public static final Opening COMPOSED903 = Opening.create(variant, "960 - 903", OpeningKind.COMPOSED, "rkbqrnnb/pppppppp/8/8/8/8/PPPPPPPP/RKBQRNNB w KQkq -");
    public static final Opening COMPOSED904 = Opening.create(variant, "960 - 904", OpeningKind.COMPOSED, "rbkqbrnn/pppppppp/8/8/8/8/PPPPPPPP/RBKQBRNN w KQkq -");
    public static final Opening COMPOSED905 = Opening.create(variant, "960 - 905", OpeningKind.COMPOSED, "rkqbbrnn/pppppppp/8/8/8/8/PPPPPPPP/RKQBBRNN w KQkq -");
    public static final Opening COMPOSED906 = Opening.create(variant, "960 - 906", OpeningKind.COMPOSED, "rkqrbbnn/pppppppp/8/8/8/8/PPPPPPPP/RKQRBBNN w KQkq -");
    public static final Opening COMPOSED907 = Opening.create(variant, "960 - 907", OpeningKind.COMPOSED, "rkqrbnnb/pppppppp/8/8/8/8/PPPPPPPP/RKQRBNNB w KQkq -");
    public static final Opening COMPOSED908 = Opening.create(variant, "960 - 908", OpeningKind.COMPOSED, "rbkqrnbn/pppppppp/8/8/8/8/PPPPPPPP/RBKQRNBN w KQkq -");
    /**
     * For 909, the light bishop is on d and the dark bishop on g. The queen takes c. The knights
     * take f and h from a, b, e, f, h, and R K R take a, b, e.
     */
    public static final Opening COMPOSED909 = Opening.create(variant, "960 - 909", OpeningKind.COMPOSED, "rkqbrnbn/pppppppp/8/8/8/8/PPPPPPPP/RKQBRNBN w KQkq -");
    public static final Opening COMPOSED910 = Opening.create(variant, "960 - 910", OpeningKind.COMPOSED, "rkqrnbbn/pppppppp/8/8/8/8/PPPPPPPP/RKQRNBBN w KQkq -");
    public static final Opening COMPOSED911 = Opening.create(variant, "960 - 911", OpeningKind.COMPOSED, "rkqrnnbb/pppppppp/8/8/8/8/PPPPPPPP/RKQRNNBB w KQkq -");
    /**
     * At 912, queen index 3 puts the queen on f. The knights take g and h from c, d, e, g, h, and
     * R K R take c, d, e.
     */
    public static final Opening COMPOSED912 = Opening.create(variant, "960 - 912", OpeningKind.COMPOSED, "bbrkrqnn/pppppppp/8/8/8/8/PPPPPPPP/BBRKRQNN w KQkq -");
    public static final Opening COMPOSED913 = Opening.create(variant, "960 - 913", OpeningKind.COMPOSED, "brkbrqnn/pppppppp/8/8/8/8/PPPPPPPP/BRKBRQNN w KQkq -");
    public static final Opening COMPOSED914 = Opening.create(variant, "960 - 914", OpeningKind.COMPOSED, "brkrqbnn/pppppppp/8/8/8/8/PPPPPPPP/BRKRQBNN w KQkq -");
    public static final Opening COMPOSED915 = Opening.create(variant, "960 - 915", OpeningKind.COMPOSED, "brkrqnnb/pppppppp/8/8/8/8/PPPPPPPP/BRKRQNNB w KQkq -");
    public static final Opening COMPOSED916 = Opening.create(variant, "960 - 916", OpeningKind.COMPOSED, "rbbkrqnn/pppppppp/8/8/8/8/PPPPPPPP/RBBKRQNN w KQkq -");
    public static final Opening COMPOSED917 = Opening.create(variant, "960 - 917", OpeningKind.COMPOSED, "rkbbrqnn/pppppppp/8/8/8/8/PPPPPPPP/RKBBRQNN w KQkq -");
    /**
     * For 918, the light bishop is on f and the dark bishop on c. The queen takes e. The knights
     * take g and h from a, b, d, g, h, and R K R take a, b, d, which gives RKBRQBNN.
     */
    public static final Opening COMPOSED918 = Opening.create(variant, "960 - 918", OpeningKind.COMPOSED, "rkbrqbnn/pppppppp/8/8/8/8/PPPPPPPP/RKBRQBNN w KQkq -");
    public static final Opening COMPOSED919 = Opening.create(variant, "960 - 919", OpeningKind.COMPOSED, "rkbrqnnb/pppppppp/8/8/8/8/PPPPPPPP/RKBRQNNB w KQkq -");
    public static final Opening COMPOSED920 = Opening.create(variant, "960 - 920", OpeningKind.COMPOSED, "rbkrbqnn/pppppppp/8/8/8/8/PPPPPPPP/RBKRBQNN w KQkq -");
    public static final Opening COMPOSED921 = Opening.create(variant, "960 - 921", OpeningKind.COMPOSED, "rkrbbqnn/pppppppp/8/8/8/8/PPPPPPPP/RKRBBQNN w KQkq -");
    public static final Opening COMPOSED922 = Opening.create(variant, "960 - 922", OpeningKind.COMPOSED, "rkrqbbnn/pppppppp/8/8/8/8/PPPPPPPP/RKRQBBNN w KQkq -");
    public static final Opening COMPOSED923 = Opening.create(variant, "960 - 923", OpeningKind.COMPOSED, "rkrqbnnb/pppppppp/8/8/8/8/PPPPPPPP/RKRQBNNB w KQkq -");
    public static final Opening COMPOSED924 = Opening.create(variant, "960 - 924", OpeningKind.COMPOSED, "rbkrqnbn/pppppppp/8/8/8/8/PPPPPPPP/RBKRQNBN w KQkq -");
    /**
     * For 925, the light bishop is on d and the dark bishop on g. The queen takes e. The knights
     * take f and h from a, b, c, f, h, and R K R take a, b, c.
     */
    public static final Opening COMPOSED925 = Opening.create(variant, "960 - 925", OpeningKind.COMPOSED, "rkrbqnbn/pppppppp/8/8/8/8/PPPPPPPP/RKRBQNBN w KQkq -");
    public static final Opening COMPOSED926 = Opening.create(variant, "960 - 926", OpeningKind.COMPOSED, "rkrqnbbn/pppppppp/8/8/8/8/PPPPPPPP/RKRQNBBN w KQkq -");
    public static final Opening COMPOSED927 = Opening.create(variant, "960 - 927", OpeningKind.COMPOSED, "rkrqnnbb/pppppppp/8/8/8/8/PPPPPPPP/RKRQNNBB w KQkq -");
    /**
     * At 928, queen index 4 puts the queen on g. The knights take f and h, the fourth and fifth of
     * c, d, e, f, h, and R K R take c, d, e.
     */
    public static final Opening COMPOSED928 = Opening.create(variant, "960 - 928", OpeningKind.COMPOSED, "bbrkrnqn/pppppppp/8/8/8/8/PPPPPPPP/BBRKRNQN w KQkq -");
    public static final Opening COMPOSED929 = Opening.create(variant, "960 - 929", OpeningKind.COMPOSED, "brkbrnqn/pppppppp/8/8/8/8/PPPPPPPP/BRKBRNQN w KQkq -");
    public static final Opening COMPOSED930 = Opening.create(variant, "960 - 930", OpeningKind.COMPOSED, "brkrnbqn/pppppppp/8/8/8/8/PPPPPPPP/BRKRNBQN w KQkq -");
    public static final Opening COMPOSED931 = Opening.create(variant, "960 - 931", OpeningKind.COMPOSED, "brkrnqnb/pppppppp/8/8/8/8/PPPPPPPP/BRKRNQNB w KQkq -");
    public static final Opening COMPOSED932 = Opening.create(variant, "960 - 932", OpeningKind.COMPOSED, "rbbkrnqn/pppppppp/8/8/8/8/PPPPPPPP/RBBKRNQN w KQkq -");
    public static final Opening COMPOSED933 = Opening.create(variant, "960 - 933", OpeningKind.COMPOSED, "rkbbrnqn/pppppppp/8/8/8/8/PPPPPPPP/RKBBRNQN w KQkq -");
    /**
     * For 934, the light bishop is on f and the dark bishop on c. The queen takes g. The knights
     * take e and h from a, b, d, e, h, and R K R take a, b, d.
     */
    public static final Opening COMPOSED934 = Opening.create(variant, "960 - 934", OpeningKind.COMPOSED, "rkbrnbqn/pppppppp/8/8/8/8/PPPPPPPP/RKBRNBQN w KQkq -");
    public static final Opening COMPOSED935 = Opening.create(variant, "960 - 935", OpeningKind.COMPOSED, "rkbrnqnb/pppppppp/8/8/8/8/PPPPPPPP/RKBRNQNB w KQkq -");
    public static final Opening COMPOSED936 = Opening.create(variant, "960 - 936", OpeningKind.COMPOSED, "rbkrbnqn/pppppppp/8/8/8/8/PPPPPPPP/RBKRBNQN w KQkq -");
    public static final Opening COMPOSED937 = Opening.create(variant, "960 - 937", OpeningKind.COMPOSED, "rkrbbnqn/pppppppp/8/8/8/8/PPPPPPPP/RKRBBNQN w KQkq -");
    public static final Opening COMPOSED938 = Opening.create(variant, "960 - 938", OpeningKind.COMPOSED, "rkrnbbqn/pppppppp/8/8/8/8/PPPPPPPP/RKRNBBQN w KQkq -");
    /**
     * For 939, the light bishop is on h and the dark bishop on e. The queen takes f. The knights
     * take d and g from a, b, c, d, g, and R K R take a, b, c, which gives RKRNBQNB.
     */
    public static final Opening COMPOSED939 = Opening.create(variant, "960 - 939", OpeningKind.COMPOSED, "rkrnbqnb/pppppppp/8/8/8/8/PPPPPPPP/RKRNBQNB w KQkq -");
    public static final Opening COMPOSED940 = Opening.create(variant, "960 - 940", OpeningKind.COMPOSED, "rbkrnqbn/pppppppp/8/8/8/8/PPPPPPPP/RBKRNQBN w KQkq -");
    public static final Opening COMPOSED941 = Opening.create(variant, "960 - 941", OpeningKind.COMPOSED, "rkrbnqbn/pppppppp/8/8/8/8/PPPPPPPP/RKRBNQBN w KQkq -");
    public static final Opening COMPOSED942 = Opening.create(variant, "960 - 942", OpeningKind.COMPOSED, "rkrnqbbn/pppppppp/8/8/8/8/PPPPPPPP/RKRNQBBN w KQkq -");
    public static final Opening COMPOSED943 = Opening.create(variant, "960 - 943", OpeningKind.COMPOSED, "rkrnqnbb/pppppppp/8/8/8/8/PPPPPPPP/RKRNQNBB w KQkq -");
    /**
     * At 944, queen index 5 and knight code 9 give the last block of sixteen. The queen takes h.
     * The knights take f and g, the fourth and fifth of c to g, and R K R take c, d, e.
     */
    public static final Opening COMPOSED944 = Opening.create(variant, "960 - 944", OpeningKind.COMPOSED, "bbrkrnnq/pppppppp/8/8/8/8/PPPPPPPP/BBRKRNNQ w KQkq -");
    public static final Opening COMPOSED945 = Opening.create(variant, "960 - 945", OpeningKind.COMPOSED, "brkbrnnq/pppppppp/8/8/8/8/PPPPPPPP/BRKBRNNQ w KQkq -");
    public static final Opening COMPOSED946 = Opening.create(variant, "960 - 946", OpeningKind.COMPOSED, "brkrnbnq/pppppppp/8/8/8/8/PPPPPPPP/BRKRNBNQ w KQkq -");
    public static final Opening COMPOSED947 = Opening.create(variant, "960 - 947", OpeningKind.COMPOSED, "brkrnnqb/pppppppp/8/8/8/8/PPPPPPPP/BRKRNNQB w KQkq -");
    public static final Opening COMPOSED948 = Opening.create(variant, "960 - 948", OpeningKind.COMPOSED, "rbbkrnnq/pppppppp/8/8/8/8/PPPPPPPP/RBBKRNNQ w KQkq -");
    public static final Opening COMPOSED949 = Opening.create(variant, "960 - 949", OpeningKind.COMPOSED, "rkbbrnnq/pppppppp/8/8/8/8/PPPPPPPP/RKBBRNNQ w KQkq -");
    public static final Opening COMPOSED950 = Opening.create(variant, "960 - 950", OpeningKind.COMPOSED, "rkbrnbnq/pppppppp/8/8/8/8/PPPPPPPP/RKBRNBNQ w KQkq -");
    /**
     * For 951, the light bishop is on h and the dark bishop on c. The queen takes g. The knights
     * take e and f from a, b, d, e, f, and R K R take a, b, d.
     */
    public static final Opening COMPOSED951 = Opening.create(variant, "960 - 951", OpeningKind.COMPOSED, "rkbrnnqb/pppppppp/8/8/8/8/PPPPPPPP/RKBRNNQB w KQkq -");
    public static final Opening COMPOSED952 = Opening.create(variant, "960 - 952", OpeningKind.COMPOSED, "rbkrbnnq/pppppppp/8/8/8/8/PPPPPPPP/RBKRBNNQ w KQkq -");
    public static final Opening COMPOSED953 = Opening.create(variant, "960 - 953", OpeningKind.COMPOSED, "rkrbbnnq/pppppppp/8/8/8/8/PPPPPPPP/RKRBBNNQ w KQkq -");
    public static final Opening COMPOSED954 = Opening.create(variant, "960 - 954", OpeningKind.COMPOSED, "rkrnbbnq/pppppppp/8/8/8/8/PPPPPPPP/RKRNBBNQ w KQkq -");
    public static final Opening COMPOSED955 = Opening.create(variant, "960 - 955", OpeningKind.COMPOSED, "rkrnbnqb/pppppppp/8/8/8/8/PPPPPPPP/RKRNBNQB w KQkq -");
    public static final Opening COMPOSED956 = Opening.create(variant, "960 - 956", OpeningKind.COMPOSED, "rbkrnnbq/pppppppp/8/8/8/8/PPPPPPPP/RBKRNNBQ w KQkq -");
    public static final Opening COMPOSED957 = Opening.create(variant, "960 - 957", OpeningKind.COMPOSED, "rkrbnnbq/pppppppp/8/8/8/8/PPPPPPPP/RKRBNNBQ w KQkq -");
    public static final Opening COMPOSED958 = Opening.create(variant, "960 - 958", OpeningKind.COMPOSED, "rkrnnbbq/pppppppp/8/8/8/8/PPPPPPPP/RKRNNBBQ w KQkq -");
    /**
     * The last entry uses the highest value of every step. 959 mod 4 = 3 puts the light bishop on
     * h, and (959 / 4) mod 4 = 3 puts the dark bishop on g. (959 / 16) mod 6 = 5 puts the queen on
     * f, and 959 / 96 = 9 puts the knights on d and e. R K R take a, b, c, which gives RKRNNQBB.
     */
    public static final Opening COMPOSED959 = Opening.create(variant, "960 - 959", OpeningKind.COMPOSED, "rkrnnqbb/pppppppp/8/8/8/8/PPPPPPPP/RKRNNQBB w KQkq -");

}
