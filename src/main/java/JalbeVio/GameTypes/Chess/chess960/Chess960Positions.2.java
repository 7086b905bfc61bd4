package JalbeVio.GameTypes.Chess.chess960;

import JalbeVio.GameTypes.GameType;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

// Chess960 starting positions, each built from the shared variant and a FEN string.
public class Chess960Positions {

    /**
     * This field must stay declared above every Opening field. Static finals are initialised in
     * textual order, so moving it below them would pass a null variant to each Opening.create
     * call.
     */
    private static final GameType variant = GameType.CHESS_960;

	/**
	 * Each label number follows the standard Chess960 numbering. For 97: 97 mod 4 = 1 puts the
	 * light-square bishop on d. 97 / 4 = 24, and 24 mod 4 = 0 puts the dark-square bishop on a. 24
	 * / 4 = 6, and 6 mod 6 = 0 puts the queen on the first free square, b. 6 / 6 = 1 selects the
	 * pattern N R N K R for the remaining c, e, f, g, h. The result is BQNBRNKR. Field name, label
	 * and FEN describe one position, so change all three together.
	 */
	public static final Opening COMPOSED97 = Opening.create(variant, "960 - 97", OpeningKind.COMPOSED, "bqnbrnkr/pppppppp/8/8/8/8/PPPPPPPP/BQNBRNKR w KQkq -"); 

    /**
     * Every FEN here has the same shape. The lowercase rank 8 mirrors rank 1 piece for piece, and
     * ranks 2 to 7 hold the standard pawns and empty rows. The fields after the board give white
     * to move, all four castling rights, no en passant target, and no halfmove or fullmove
     * counters. All of these are built while the class initialises, so if Opening.create throws
     * for any one string, the whole class fails to load.
     */
    public static final Opening COMPOSED98 = Opening.create(variant, "960 - 98", OpeningKind.COMPOSED, "bqnrnbkr/pppppppp/8/8/8/8/PPPPPPPP/BQNRNBKR w KQkq -"); 

    /**
     * Within each run of four entries, the light-square bishop steps through b, d, f and h, while
     * the other pieces keep their pattern. That is why 97, 98 and 99 differ only in where the
     * second bishop stands.
     */
    public static final Opening COMPOSED99 = Opening.create(variant, "960 - 99", OpeningKind.COMPOSED, "bqnrnkrb/pppppppp/8/8/8/8/PPPPPPPP/BQNRNKRB w KQkq -"); 

    /**
     * After every four entries, the dark-square bishop moves to its next square in the order a, c,
     * e, g, and the light-square bishop restarts on b. Entries 96 to 111 all put the queen on the
     * first square left free by the bishops.
     */
    public static final Opening COMPOSED100 = Opening.create(variant, "960 - 100", OpeningKind.COMPOSED, "qbbnrnkr/pppppppp/8/8/8/8/PPPPPPPP/QBBNRNKR w KQkq -"); 

    public static final Opening COMPOSED101 = Opening.create(variant, "960 - 101", OpeningKind.COMPOSED, "qnbbrnkr/pppppppp/8/8/8/8/PPPPPPPP/QNBBRNKR w KQkq -"); 

    public static final Opening COMPOSED102 = Opening.create(variant, "960 - 102", OpeningKind.COMPOSED, "qnbrnbkr/pppppppp/8/8/8/8/PPPPPPPP/QNBRNBKR w KQkq -"); 

    public static final Opening COMPOSED103 = Opening.create(variant, "960 - 103", OpeningKind.COMPOSED, "qnbrnkrb/pppppppp/8/8/8/8/PPPPPPPP/QNBRNKRB w KQkq -"); 

    public static final Opening COMPOSED104 = Opening.create(variant, "960 - 104", OpeningKind.COMPOSED, "qbnrbnkr/pppppppp/8/8/8/8/PPPPPPPP/QBNRBNKR w KQkq -"); 

    public static final Opening COMPOSED105 = Opening.create(variant, "960 - 105", OpeningKind.COMPOSED, "qnrbbnkr/pppppppp/8/8/8/8/PPPPPPPP/QNRBBNKR w KQkq -"); 

    /**
     * In 106 the two bishops sit side by side on e and f. The queen and the N R N K R pattern
     * still fill the free squares left to right, so no bishop placement changes how the rest are
     * laid out.
     */
    public static final Opening COMPOSED106 = Opening.create(variant, "960 - 106", OpeningKind.COMPOSED, "qnrnbbkr/pppppppp/8/8/8/8/PPPPPPPP/QNRNBBKR w KQkq -"); 

    public static final Opening COMPOSED107 = Opening.create(variant, "960 - 107", OpeningKind.COMPOSED, "qnrnbkrb/pppppppp/8/8/8/8/PPPPPPPP/QNRNBKRB w KQkq -"); 

    public static final Opening COMPOSED108 = Opening.create(variant, "960 - 108", OpeningKind.COMPOSED, "qbnrnkbr/pppppppp/8/8/8/8/PPPPPPPP/QBNRNKBR w KQkq -"); 

    public static final Opening COMPOSED109 = Opening.create(variant, "960 - 109", OpeningKind.COMPOSED, "qnrbnkbr/pppppppp/8/8/8/8/PPPPPPPP/QNRBNKBR w KQkq -"); 

    public static final Opening COMPOSED110 = Opening.create(variant, "960 - 110", OpeningKind.COMPOSED, "qnrnkbbr/pppppppp/8/8/8/8/PPPPPPPP/QNRNKBBR w KQkq -"); 

    public static final Opening COMPOSED111 = Opening.create(variant, "960 - 111", OpeningKind.COMPOSED, "qnrnkrbb/pppppppp/8/8/8/8/PPPPPPPP/QNRNKRBB w KQkq -"); 

    /**
     * Entries 112 to 127 put the queen on the second free square once both bishops are placed. The
     * knights, rooks and king keep the order N R N K R on the last five free squares.
     */
    public static final Opening COMPOSED112 = Opening.create(variant, "960 - 112", OpeningKind.COMPOSED, "bbnqrnkr/pppppppp/8/8/8/8/PPPPPPPP/BBNQRNKR w KQkq -"); 

    public static final Opening COMPOSED113 = Opening.create(variant, "960 - 113", OpeningKind.COMPOSED, "bnqbrnkr/pppppppp/8/8/8/8/PPPPPPPP/BNQBRNKR w KQkq -"); 

    public static final Opening COMPOSED114 = Opening.create(variant, "960 - 114", OpeningKind.COMPOSED, "bnqrnbkr/pppppppp/8/8/8/8/PPPPPPPP/BNQRNBKR w KQkq -"); 

    public static final Opening COMPOSED115 = Opening.create(variant, "960 - 115", OpeningKind.COMPOSED, "bnqrnkrb/pppppppp/8/8/8/8/PPPPPPPP/BNQRNKRB w KQkq -"); 

    public static final Opening COMPOSED116 = Opening.create(variant, "960 - 116", OpeningKind.COMPOSED, "nbbqrnkr/pppppppp/8/8/8/8/PPPPPPPP/NBBQRNKR w KQkq -"); 

    public static final Opening COMPOSED117 = Opening.create(variant, "960 - 117", OpeningKind.COMPOSED, "nqbbrnkr/pppppppp/8/8/8/8/PPPPPPPP/NQBBRNKR w KQkq -"); 

    public static final Opening COMPOSED118 = Opening.create(variant, "960 - 118", OpeningKind.COMPOSED, "nqbrnbkr/pppppppp/8/8/8/8/PPPPPPPP/NQBRNBKR w KQkq -"); 

    public static final Opening COMPOSED119 = Opening.create(variant, "960 - 119", OpeningKind.COMPOSED, "nqbrnkrb/pppppppp/8/8/8/8/PPPPPPPP/NQBRNKRB w KQkq -"); 

    public static final Opening COMPOSED120 = Opening.create(variant, "960 - 120", OpeningKind.COMPOSED, "nbqrbnkr/pppppppp/8/8/8/8/PPPPPPPP/NBQRBNKR w KQkq -"); 

    public static final Opening COMPOSED121 = Opening.create(variant, "960 - 121", OpeningKind.COMPOSED, "nqrbbnkr/pppppppp/8/8/8/8/PPPPPPPP/NQRBBNKR w KQkq -"); 

    public static final Opening COMPOSED122 = Opening.create(variant, "960 - 122", OpeningKind.COMPOSED, "nqrnbbkr/pppppppp/8/8/8/8/PPPPPPPP/NQRNBBKR w KQkq -"); 

    public static final Opening COMPOSED123 = Opening.create(variant, "960 - 123", OpeningKind.COMPOSED, "nqrnbkrb/pppppppp/8/8/8/8/PPPPPPPP/NQRNBKRB w KQkq -"); 

    public static final Opening COMPOSED124 = Opening.create(variant, "960 - 124", OpeningKind.COMPOSED, "nbqrnkbr/pppppppp/8/8/8/8/PPPPPPPP/NBQRNKBR w KQkq -"); 

    public static final Opening COMPOSED125 = Opening.create(variant, "960 - 125", OpeningKind.COMPOSED, "nqrbnkbr/pppppppp/8/8/8/8/PPPPPPPP/NQRBNKBR w KQkq -"); 

    public static final Opening COMPOSED126 = Opening.create(variant, "960 - 126", OpeningKind.COMPOSED, "nqrnkbbr/pppppppp/8/8/8/8/PPPPPPPP/NQRNKBBR w KQkq -"); 

    public static final Opening COMPOSED127 = Opening.create(variant, "960 - 127", OpeningKind.COMPOSED, "nqrnkrbb/pppppppp/8/8/8/8/PPPPPPPP/NQRNKRBB w KQkq -"); 

    /**
     * Entries 128 to 143 put the queen on the third free square. For 128, the bishops are on a and
     * b, the queen goes on e, and N R N K R fills c, d, f, g, h.
     */
    public static final Opening COMPOSED128 = Opening.create(variant, "960 - 128", OpeningKind.COMPOSED, "bbnrqnkr/pppppppp/8/8/8/8/PPPPPPPP/BBNRQNKR w KQkq -"); 

    public static final Opening COMPOSED129 = Opening.create(variant, "960 - 129", OpeningKind.COMPOSED, "bnrbqnkr/pppppppp/8/8/8/8/PPPPPPPP/BNRBQNKR w KQkq -"); 

    public static final Opening COMPOSED130 = Opening.create(variant, "960 - 130", OpeningKind.COMPOSED, "bnrqnbkr/pppppppp/8/8/8/8/PPPPPPPP/BNRQNBKR w KQkq -"); 

    public static final Opening COMPOSED131 = Opening.create(variant, "960 - 131", OpeningKind.COMPOSED, "bnrqnkrb/pppppppp/8/8/8/8/PPPPPPPP/BNRQNKRB w KQkq -"); 

    public static final Opening COMPOSED132 = Opening.create(variant, "960 - 132", OpeningKind.COMPOSED, "nbbrqnkr/pppppppp/8/8/8/8/PPPPPPPP/NBBRQNKR w KQkq -"); 

    public static final Opening COMPOSED133 = Opening.create(variant, "960 - 133", OpeningKind.COMPOSED, "nrbbqnkr/pppppppp/8/8/8/8/PPPPPPPP/NRBBQNKR w KQkq -"); 

    public static final Opening COMPOSED134 = Opening.create(variant, "960 - 134", OpeningKind.COMPOSED, "nrbqnbkr/pppppppp/8/8/8/8/PPPPPPPP/NRBQNBKR w KQkq -"); 

    public static final Opening COMPOSED135 = Opening.create(variant, "960 - 135", OpeningKind.COMPOSED, "nrbqnkrb/pppppppp/8/8/8/8/PPPPPPPP/NRBQNKRB w KQkq -"); 

    public static final Opening COMPOSED136 = Opening.create(variant, "960 - 136", OpeningKind.COMPOSED, "nbrqbnkr/pppppppp/8/8/8/8/PPPPPPPP/NBRQBNKR w KQkq -"); 

    public static final Opening COMPOSED137 = Opening.create(variant, "960 - 137", OpeningKind.COMPOSED, "nrqbbnkr/pppppppp/8/8/8/8/PPPPPPPP/NRQBBNKR w KQkq -"); 

    public static final Opening COMPOSED138 = Opening.create(variant, "960 - 138", OpeningKind.COMPOSED, "nrqnbbkr/pppppppp/8/8/8/8/PPPPPPPP/NRQNBBKR w KQkq -"); 

    public static final Opening COMPOSED139 = Opening.create(variant, "960 - 139", OpeningKind.COMPOSED, "nrqnbkrb/pppppppp/8/8/8/8/PPPPPPPP/NRQNBKRB w KQkq -"); 

    public static final Opening COMPOSED140 = Opening.create(variant, "960 - 140", OpeningKind.COMPOSED, "nbrqnkbr/pppppppp/8/8/8/8/PPPPPPPP/NBRQNKBR w KQkq -"); 

    public static final Opening COMPOSED141 = Opening.create(variant, "960 - 141", OpeningKind.COMPOSED, "nrqbnkbr/pppppppp/8/8/8/8/PPPPPPPP/NRQBNKBR w KQkq -"); 

    public static final Opening COMPOSED142 = Opening.create(variant, "960 - 142", OpeningKind.COMPOSED, "nrqnkbbr/pppppppp/8/8/8/8/PPPPPPPP/NRQNKBBR w KQkq -"); 

    public static final Opening COMPOSED143 = Opening.create(variant, "960 - 143", OpeningKind.COMPOSED, "nrqnkrbb/pppppppp/8/8/8/8/PPPPPPPP/NRQNKRBB w KQkq -"); 

    /**
     * Entries 144 to 159 put the queen on the fourth free square, between the second knight and
     * the king in every entry of this run.
     */
    public static final Opening COMPOSED144 = Opening.create(variant, "960 - 144", OpeningKind.COMPOSED, "bbnrnqkr/pppppppp/8/8/8/8/PPPPPPPP/BBNRNQKR w KQkq -"); 

    public static final Opening COMPOSED145 = Opening.create(variant, "960 - 145", OpeningKind.COMPOSED, "bnrbnqkr/pppppppp/8/8/8/8/PPPPPPPP/BNRBNQKR w KQkq -"); 

    public static final Opening COMPOSED146 = Opening.create(variant, "960 - 146", OpeningKind.COMPOSED, "bnrnqbkr/pppppppp/8/8/8/8/PPPPPPPP/BNRNQBKR w KQkq -"); 

    public static final Opening COMPOSED147 = Opening.create(variant, "960 - 147", OpeningKind.COMPOSED, "bnrnqkrb/pppppppp/8/8/8/8/PPPPPPPP/BNRNQKRB w KQkq -"); 

    public static final Opening COMPOSED148 = Opening.create(variant, "960 - 148", OpeningKind.COMPOSED, "nbbrnqkr/pppppppp/8/8/8/8/PPPPPPPP/NBBRNQKR w KQkq -"); 

    public static final Opening COMPOSED149 = Opening.create(variant, "960 - 149", OpeningKind.COMPOSED, "nrbbnqkr/pppppppp/8/8/8/8/PPPPPPPP/NRBBNQKR w KQkq -"); 

    public static final Opening COMPOSED150 = Opening.create(variant, "960 - 150", OpeningKind.COMPOSED, "nrbnqbkr/pppppppp/8/8/8/8/PPPPPPPP/NRBNQBKR w KQkq -"); 

    public static final Opening COMPOSED151 = Opening.create(variant, "960 - 151", OpeningKind.COMPOSED, "nrbnqkrb/pppppppp/8/8/8/8/PPPPPPPP/NRBNQKRB w KQkq -"); 

    public static final Opening COMPOSED152 = Opening.create(variant, "960 - 152", OpeningKind.COMPOSED, "nbrnbqkr/pppppppp/8/8/8/8/PPPPPPPP/NBRNBQKR w KQkq -"); 

    public static final Opening COMPOSED153 = Opening.create(variant, "960 - 153", OpeningKind.COMPOSED, "nrnbbqkr/pppppppp/8/8/8/8/PPPPPPPP/NRNBBQKR w KQkq -"); 

    public static final Opening COMPOSED154 = Opening.create(variant, "960 - 154", OpeningKind.COMPOSED, "nrnqbbkr/pppppppp/8/8/8/8/PPPPPPPP/NRNQBBKR w KQkq -"); 

    public static final Opening COMPOSED155 = Opening.create(variant, "960 - 155", OpeningKind.COMPOSED, "nrnqbkrb/pppppppp/8/8/8/8/PPPPPPPP/NRNQBKRB w KQkq -"); 

    public static final Opening COMPOSED156 = Opening.create(variant, "960 - 156", OpeningKind.COMPOSED, "nbrnqkbr/pppppppp/8/8/8/8/PPPPPPPP/NBRNQKBR w KQkq -"); 

    public static final Opening COMPOSED157 = Opening.create(variant, "960 - 157", OpeningKind.COMPOSED, "nrnbqkbr/pppppppp/8/8/8/8/PPPPPPPP/NRNBQKBR w KQkq -"); 

    public static final Opening COMPOSED158 = Opening.create(variant, "960 - 158", OpeningKind.COMPOSED, "nrnqkbbr/pppppppp/8/8/8/8/PPPPPPPP/NRNQKBBR w KQkq -"); 

    public static final Opening COMPOSED159 = Opening.create(variant, "960 - 159", OpeningKind.COMPOSED, "nrnqkrbb/pppppppp/8/8/8/8/PPPPPPPP/NRNQKRBB w KQkq -"); 

    /**
     * Entries 160 to 175 put the queen on the fifth free square, directly after the king and
     * before the second rook.
     */
    public static final Opening COMPOSED160 = Opening.create(variant, "960 - 160", OpeningKind.COMPOSED, "bbnrnkqr/pppppppp/8/8/8/8/PPPPPPPP/BBNRNKQR w KQkq -"); 

    public static final Opening COMPOSED161 = Opening.create(variant, "960 - 161", OpeningKind.COMPOSED, "bnrbnkqr/pppppppp/8/8/8/8/PPPPPPPP/BNRBNKQR w KQkq -"); 

    public static final Opening COMPOSED162 = Opening.create(variant, "960 - 162", OpeningKind.COMPOSED, "bnrnkbqr/pppppppp/8/8/8/8/PPPPPPPP/BNRNKBQR w KQkq -"); 

    public static final Opening COMPOSED163 = Opening.create(variant, "960 - 163", OpeningKind.COMPOSED, "bnrnkqrb/pppppppp/8/8/8/8/PPPPPPPP/BNRNKQRB w KQkq -"); 

    public static final Opening COMPOSED164 = Opening.create(variant, "960 - 164", OpeningKind.COMPOSED, "nbbrnkqr/pppppppp/8/8/8/8/PPPPPPPP/NBBRNKQR w KQkq -"); 

    public static final Opening COMPOSED165 = Opening.create(variant, "960 - 165", OpeningKind.COMPOSED, "nrbbnkqr/pppppppp/8/8/8/8/PPPPPPPP/NRBBNKQR w KQkq -"); 

    public static final Opening COMPOSED166 = Opening.create(variant, "960 - 166", OpeningKind.COMPOSED, "nrbnkbqr/pppppppp/8/8/8/8/PPPPPPPP/NRBNKBQR w KQkq -"); 

    public static final Opening COMPOSED167 = Opening.create(variant, "960 - 167", OpeningKind.COMPOSED, "nrbnkqrb/pppppppp/8/8/8/8/PPPPPPPP/NRBNKQRB w KQkq -"); 

    public static final Opening COMPOSED168 = Opening.create(variant, "960 - 168", OpeningKind.COMPOSED, "nbrnbkqr/pppppppp/8/8/8/8/PPPPPPPP/NBRNBKQR w KQkq -"); 

    public static final Opening COMPOSED169 = Opening.create(variant, "960 - 169", OpeningKind.COMPOSED, "nrnbbkqr/pppppppp/8/8/8/8/PPPPPPPP/NRNBBKQR w KQkq -"); 

    public static final Opening COMPOSED170 = Opening.create(variant, "960 - 170", OpeningKind.COMPOSED, "nrnkbbqr/pppppppp/8/8/8/8/PPPPPPPP/NRNKBBQR w KQkq -"); 

    public static final Opening COMPOSED171 = Opening.create(variant, "960 - 171", OpeningKind.COMPOSED, "nrnkbqrb/pppppppp/8/8/8/8/PPPPPPPP/NRNKBQRB w KQkq -"); 

    public static final Opening COMPOSED172 = Opening.create(variant, "960 - 172", OpeningKind.COMPOSED, "nbrnkqbr/pppppppp/8/8/8/8/PPPPPPPP/NBRNKQBR w KQkq -"); 

    public static final Opening COMPOSED173 = Opening.create(variant, "960 - 173", OpeningKind.COMPOSED, "nrnbkqbr/pppppppp/8/8/8/8/PPPPPPPP/NRNBKQBR w KQkq -"); 

    public static final Opening COMPOSED174 = Opening.create(variant, "960 - 174", OpeningKind.COMPOSED, "nrnkqbbr/pppppppp/8/8/8/8/PPPPPPPP/NRNKQBBR w KQkq -"); 

    public static final Opening COMPOSED175 = Opening.create(variant, "960 - 175", OpeningKind.COMPOSED, "nrnkqrbb/pppppppp/8/8/8/8/PPPPPPPP/NRNKQRBB w KQkq -"); 

    /**
     * Entries 176 to 191 put the queen on the sixth and last free square, so the rooks and king
     * always come before it. In each entry the king still stands between its two rooks, which
     * keeps both castling rights meaningful.
     */
    public static final Opening COMPOSED176 = Opening.create(variant, "960 - 176", OpeningKind.COMPOSED, "bbnrnkrq/pppppppp/8/8/8/8/PPPPPPPP/BBNRNKRQ w KQkq -"); 

    public static final Opening COMPOSED177 = Opening.create(variant, "960 - 177", OpeningKind.COMPOSED, "bnrbnkrq/pppppppp/8/8/8/8/PPPPPPPP/BNRBNKRQ w KQkq -"); 

    public static final Opening COMPOSED178 = Opening.create(variant, "960 - 178", OpeningKind.COMPOSED, "bnrnkbrq/pppppppp/8/8/8/8/PPPPPPPP/BNRNKBRQ w KQkq -"); 

    public static final Opening COMPOSED179 = Opening.create(variant, "960 - 179", OpeningKind.COMPOSED, "bnrnkrqb/pppppppp/8/8/8/8/PPPPPPPP/BNRNKRQB w KQkq -"); 

    public static final Opening COMPOSED180 = Opening.create(variant, "960 - 180", OpeningKind.COMPOSED, "nbbrnkrq/pppppppp/8/8/8/8/PPPPPPPP/NBBRNKRQ w KQkq -"); 

    public static final Opening COMPOSED181 = Opening.create(variant, "960 - 181", OpeningKind.COMPOSED, "nrbbnkrq/pppppppp/8/8/8/8/PPPPPPPP/NRBBNKRQ w KQkq -"); 

    public static final Opening COMPOSED182 = Opening.create(variant, "960 - 182", OpeningKind.COMPOSED, "nrbnkbrq/pppppppp/8/8/8/8/PPPPPPPP/NRBNKBRQ w KQkq -"); 

    public static final Opening COMPOSED183 = Opening.create(variant, "960 - 183", OpeningKind.COMPOSED, "nrbnkrqb/pppppppp/8/8/8/8/PPPPPPPP/NRBNKRQB w KQkq -"); 

    public static final Opening COMPOSED184 = Opening.create(variant, "960 - 184", OpeningKind.COMPOSED, "nbrnbkrq/pppppppp/8/8/8/8/PPPPPPPP/NBRNBKRQ w KQkq -"); 

    public static final Opening COMPOSED185 = Opening.create(variant, "960 - 185", OpeningKind.COMPOSED, "nrnbbkrq/pppppppp/8/8/8/8/PPPPPPPP/NRNBBKRQ w KQkq -"); 

    public static final Opening COMPOSED186 = Opening.create(variant, "960 - 186", OpeningKind.COMPOSED, "nrnkbbrq/pppppppp/8/8/8/8/PPPPPPPP/NRNKBBRQ w KQkq -"); 

    public static final Opening COMPOSED187 = Opening.create(variant, "960 - 187", OpeningKind.COMPOSED, "nrnkbrqb/pppppppp/8/8/8/8/PPPPPPPP/NRNKBRQB w KQkq -"); 

    public static final Opening COMPOSED188 = Opening.create(variant, "960 - 188", OpeningKind.COMPOSED, "nbrnkrbq/pppppppp/8/8/8/8/PPPPPPPP/NBRNKRBQ w KQkq -"); 

    public static final Opening COMPOSED189 = Opening.create(variant, "960 - 189", OpeningKind.COMPOSED, "nrnbkrbq/pppppppp/8/8/8/8/PPPPPPPP/NRNBKRBQ w KQkq -"); 

    public static final Opening COMPOSED190 = Opening.create(variant, "960 - 190", OpeningKind.COMPOSED, "nrnkrbbq/pppppppp/8/8/8/8/PPPPPPPP/NRNKRBBQ w KQkq -"); 

    public static final Opening COMPOSED191 = Opening.create(variant, "960 - 191", OpeningKind.COMPOSED, "nrnkrqbb/pppppppp/8/8/8/8/PPPPPPPP/NRNKRQBB w KQkq -"); 

    /**
     * At 192 the knight-rook pattern moves on, because 192 / 96 = 2 selects N R K N R. The queen
     * index resets to 0 and both bishops return to a and b, giving BBQNRKNR.
     */
    public static final Opening COMPOSED192 = Opening.create(variant, "960 - 192", OpeningKind.COMPOSED, "bbqnrknr/pppppppp/8/8/8/8/PPPPPPPP/BBQNRKNR w KQkq -"); 
}
