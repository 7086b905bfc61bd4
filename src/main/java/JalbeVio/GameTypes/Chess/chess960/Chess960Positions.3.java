package JalbeVio.GameTypes.Chess.chess960;

import JalbeVio.GameTypes.GameType;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

// Composed Chess960 starting positions.
public class Chess960Positions {

    /**
     * Every opening in this class is created under GameType.CHESS960, so none of them is tied to
     * standard chess.
     */
    private static final GameType variant = GameType.CHESS960;
    /**
     * With the bishops removed, the other six pieces in 192..207 read QNRKNR. Each following block
     * of 16 moves the queen one slot right among those six: slot = (N / 16) mod 6. For 250, 15 mod
     * 6 = 3 gives NRKQNR.
     */
    public static final Opening COMPOSED193 = Opening.create(variant, "960 - 193", OpeningKind.COMPOSED, "bqnbrknr/pppppppp/8/8/8/8/PPPPPPPP/BQNBRKNR w KQkq -");
    /**
     * 193..195 end the block that begins at 192, so the file starts partway through a cycle of 16
     * bishop placements. Their non-bishop order QNRKNR is the same as 196..207.
     */
    public static final Opening COMPOSED194 = Opening.create(variant, "960 - 194", OpeningKind.COMPOSED, "bqnrkbnr/pppppppp/8/8/8/8/PPPPPPPP/BQNRKBNR w KQkq -");
    public static final Opening COMPOSED195 = Opening.create(variant, "960 - 195", OpeningKind.COMPOSED, "bqnrknrb/pppppppp/8/8/8/8/PPPPPPPP/BQNRKNRB w KQkq -");
    public static final Opening COMPOSED196 = Opening.create(variant, "960 - 196", OpeningKind.COMPOSED, "qbbnrknr/pppppppp/8/8/8/8/PPPPPPPP/QBBNRKNR w KQkq -");
    public static final Opening COMPOSED197 = Opening.create(variant, "960 - 197", OpeningKind.COMPOSED, "qnbbrknr/pppppppp/8/8/8/8/PPPPPPPP/QNBBRKNR w KQkq -");
    public static final Opening COMPOSED198 = Opening.create(variant, "960 - 198", OpeningKind.COMPOSED, "qnbrkbnr/pppppppp/8/8/8/8/PPPPPPPP/QNBRKBNR w KQkq -");
    public static final Opening COMPOSED199 = Opening.create(variant, "960 - 199", OpeningKind.COMPOSED, "qnbrknrb/pppppppp/8/8/8/8/PPPPPPPP/QNBRKNRB w KQkq -");
    public static final Opening COMPOSED200 = Opening.create(variant, "960 - 200", OpeningKind.COMPOSED, "qbnrbknr/pppppppp/8/8/8/8/PPPPPPPP/QBNRBKNR w KQkq -");
    public static final Opening COMPOSED201 = Opening.create(variant, "960 - 201", OpeningKind.COMPOSED, "qnrbbknr/pppppppp/8/8/8/8/PPPPPPPP/QNRBBKNR w KQkq -");
    public static final Opening COMPOSED202 = Opening.create(variant, "960 - 202", OpeningKind.COMPOSED, "qnrkbbnr/pppppppp/8/8/8/8/PPPPPPPP/QNRKBBNR w KQkq -");
    public static final Opening COMPOSED203 = Opening.create(variant, "960 - 203", OpeningKind.COMPOSED, "qnrkbnrb/pppppppp/8/8/8/8/PPPPPPPP/QNRKBNRB w KQkq -");
    public static final Opening COMPOSED204 = Opening.create(variant, "960 - 204", OpeningKind.COMPOSED, "qbnrknbr/pppppppp/8/8/8/8/PPPPPPPP/QBNRKNBR w KQkq -");
    public static final Opening COMPOSED205 = Opening.create(variant, "960 - 205", OpeningKind.COMPOSED, "qnrbknbr/pppppppp/8/8/8/8/PPPPPPPP/QNRBKNBR w KQkq -");
    public static final Opening COMPOSED206 = Opening.create(variant, "960 - 206", OpeningKind.COMPOSED, "qnrknbbr/pppppppp/8/8/8/8/PPPPPPPP/QNRKNBBR w KQkq -");
    public static final Opening COMPOSED207 = Opening.create(variant, "960 - 207", OpeningKind.COMPOSED, "qnrknrbb/pppppppp/8/8/8/8/PPPPPPPP/QNRKNRBB w KQkq -");
    /**
     * Block 208..223: the non-bishop order is NQRKNR, with the queen in the second slot.
     */
    public static final Opening COMPOSED208 = Opening.create(variant, "960 - 208", OpeningKind.COMPOSED, "bbnqrknr/pppppppp/8/8/8/8/PPPPPPPP/BBNQRKNR w KQkq -");
    public static final Opening COMPOSED209 = Opening.create(variant, "960 - 209", OpeningKind.COMPOSED, "bnqbrknr/pppppppp/8/8/8/8/PPPPPPPP/BNQBRKNR w KQkq -");
    public static final Opening COMPOSED210 = Opening.create(variant, "960 - 210", OpeningKind.COMPOSED, "bnqrkbnr/pppppppp/8/8/8/8/PPPPPPPP/BNQRKBNR w KQkq -");
    public static final Opening COMPOSED211 = Opening.create(variant, "960 - 211", OpeningKind.COMPOSED, "bnqrknrb/pppppppp/8/8/8/8/PPPPPPPP/BNQRKNRB w KQkq -");
    public static final Opening COMPOSED212 = Opening.create(variant, "960 - 212", OpeningKind.COMPOSED, "nbbqrknr/pppppppp/8/8/8/8/PPPPPPPP/NBBQRKNR w KQkq -");
    public static final Opening COMPOSED213 = Opening.create(variant, "960 - 213", OpeningKind.COMPOSED, "nqbbrknr/pppppppp/8/8/8/8/PPPPPPPP/NQBBRKNR w KQkq -");
    public static final Opening COMPOSED214 = Opening.create(variant, "960 - 214", OpeningKind.COMPOSED, "nqbrkbnr/pppppppp/8/8/8/8/PPPPPPPP/NQBRKBNR w KQkq -");
    public static final Opening COMPOSED215 = Opening.create(variant, "960 - 215", OpeningKind.COMPOSED, "nqbrknrb/pppppppp/8/8/8/8/PPPPPPPP/NQBRKNRB w KQkq -");
    public static final Opening COMPOSED216 = Opening.create(variant, "960 - 216", OpeningKind.COMPOSED, "nbqrbknr/pppppppp/8/8/8/8/PPPPPPPP/NBQRBKNR w KQkq -");
    public static final Opening COMPOSED217 = Opening.create(variant, "960 - 217", OpeningKind.COMPOSED, "nqrbbknr/pppppppp/8/8/8/8/PPPPPPPP/NQRBBKNR w KQkq -");
    public static final Opening COMPOSED218 = Opening.create(variant, "960 - 218", OpeningKind.COMPOSED, "nqrkbbnr/pppppppp/8/8/8/8/PPPPPPPP/NQRKBBNR w KQkq -");
    public static final Opening COMPOSED219 = Opening.create(variant, "960 - 219", OpeningKind.COMPOSED, "nqrkbnrb/pppppppp/8/8/8/8/PPPPPPPP/NQRKBNRB w KQkq -");
    public static final Opening COMPOSED220 = Opening.create(variant, "960 - 220", OpeningKind.COMPOSED, "nbqrknbr/pppppppp/8/8/8/8/PPPPPPPP/NBQRKNBR w KQkq -");
    public static final Opening COMPOSED221 = Opening.create(variant, "960 - 221", OpeningKind.COMPOSED, "nqrbknbr/pppppppp/8/8/8/8/PPPPPPPP/NQRBKNBR w KQkq -");
    public static final Opening COMPOSED222 = Opening.create(variant, "960 - 222", OpeningKind.COMPOSED, "nqrknbbr/pppppppp/8/8/8/8/PPPPPPPP/NQRKNBBR w KQkq -");
    public static final Opening COMPOSED223 = Opening.create(variant, "960 - 223", OpeningKind.COMPOSED, "nqrknrbb/pppppppp/8/8/8/8/PPPPPPPP/NQRKNRBB w KQkq -");
    /**
     * Block 224..239: the non-bishop order is NRQKNR, with the queen in the third slot.
     */
    public static final Opening COMPOSED224 = Opening.create(variant, "960 - 224", OpeningKind.COMPOSED, "bbnrqknr/pppppppp/8/8/8/8/PPPPPPPP/BBNRQKNR w KQkq -");
    public static final Opening COMPOSED225 = Opening.create(variant, "960 - 225", OpeningKind.COMPOSED, "bnrbqknr/pppppppp/8/8/8/8/PPPPPPPP/BNRBQKNR w KQkq -");
    public static final Opening COMPOSED226 = Opening.create(variant, "960 - 226", OpeningKind.COMPOSED, "bnrqkbnr/pppppppp/8/8/8/8/PPPPPPPP/BNRQKBNR w KQkq -");
    public static final Opening COMPOSED227 = Opening.create(variant, "960 - 227", OpeningKind.COMPOSED, "bnrqknrb/pppppppp/8/8/8/8/PPPPPPPP/BNRQKNRB w KQkq -");
    public static final Opening COMPOSED228 = Opening.create(variant, "960 - 228", OpeningKind.COMPOSED, "nbbrqknr/pppppppp/8/8/8/8/PPPPPPPP/NBBRQKNR w KQkq -");
    public static final Opening COMPOSED229 = Opening.create(variant, "960 - 229", OpeningKind.COMPOSED, "nrbbqknr/pppppppp/8/8/8/8/PPPPPPPP/NRBBQKNR w KQkq -");
    public static final Opening COMPOSED230 = Opening.create(variant, "960 - 230", OpeningKind.COMPOSED, "nrbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/NRBQKBNR w KQkq -");
    public static final Opening COMPOSED231 = Opening.create(variant, "960 - 231", OpeningKind.COMPOSED, "nrbqknrb/pppppppp/8/8/8/8/PPPPPPPP/NRBQKNRB w KQkq -");
    public static final Opening COMPOSED232 = Opening.create(variant, "960 - 232", OpeningKind.COMPOSED, "nbrqbknr/pppppppp/8/8/8/8/PPPPPPPP/NBRQBKNR w KQkq -");
    public static final Opening COMPOSED233 = Opening.create(variant, "960 - 233", OpeningKind.COMPOSED, "nrqbbknr/pppppppp/8/8/8/8/PPPPPPPP/NRQBBKNR w KQkq -");
    public static final Opening COMPOSED234 = Opening.create(variant, "960 - 234", OpeningKind.COMPOSED, "nrqkbbnr/pppppppp/8/8/8/8/PPPPPPPP/NRQKBBNR w KQkq -");
    public static final Opening COMPOSED235 = Opening.create(variant, "960 - 235", OpeningKind.COMPOSED, "nrqkbnrb/pppppppp/8/8/8/8/PPPPPPPP/NRQKBNRB w KQkq -");
    public static final Opening COMPOSED236 = Opening.create(variant, "960 - 236", OpeningKind.COMPOSED, "nbrqknbr/pppppppp/8/8/8/8/PPPPPPPP/NBRQKNBR w KQkq -");
    public static final Opening COMPOSED237 = Opening.create(variant, "960 - 237", OpeningKind.COMPOSED, "nrqbknbr/pppppppp/8/8/8/8/PPPPPPPP/NRQBKNBR w KQkq -");
    public static final Opening COMPOSED238 = Opening.create(variant, "960 - 238", OpeningKind.COMPOSED, "nrqknbbr/pppppppp/8/8/8/8/PPPPPPPP/NRQKNBBR w KQkq -");
    public static final Opening COMPOSED239 = Opening.create(variant, "960 - 239", OpeningKind.COMPOSED, "nrqknrbb/pppppppp/8/8/8/8/PPPPPPPP/NRQKNRBB w KQkq -");
    /**
     * Block 240..255: the non-bishop order is NRKQNR, with the queen in the fourth slot.
     */
    public static final Opening COMPOSED240 = Opening.create(variant, "960 - 240", OpeningKind.COMPOSED, "bbnrkqnr/pppppppp/8/8/8/8/PPPPPPPP/BBNRKQNR w KQkq -");
    public static final Opening COMPOSED241 = Opening.create(variant, "960 - 241", OpeningKind.COMPOSED, "bnrbkqnr/pppppppp/8/8/8/8/PPPPPPPP/BNRBKQNR w KQkq -");
    public static final Opening COMPOSED242 = Opening.create(variant, "960 - 242", OpeningKind.COMPOSED, "bnrkqbnr/pppppppp/8/8/8/8/PPPPPPPP/BNRKQBNR w KQkq -");
    public static final Opening COMPOSED243 = Opening.create(variant, "960 - 243", OpeningKind.COMPOSED, "bnrkqnrb/pppppppp/8/8/8/8/PPPPPPPP/BNRKQNRB w KQkq -");
    public static final Opening COMPOSED244 = Opening.create(variant, "960 - 244", OpeningKind.COMPOSED, "nbbrkqnr/pppppppp/8/8/8/8/PPPPPPPP/NBBRKQNR w KQkq -");
    public static final Opening COMPOSED245 = Opening.create(variant, "960 - 245", OpeningKind.COMPOSED, "nrbbkqnr/pppppppp/8/8/8/8/PPPPPPPP/NRBBKQNR w KQkq -");
    public static final Opening COMPOSED246 = Opening.create(variant, "960 - 246", OpeningKind.COMPOSED, "nrbkqbnr/pppppppp/8/8/8/8/PPPPPPPP/NRBKQBNR w KQkq -");
    public static final Opening COMPOSED247 = Opening.create(variant, "960 - 247", OpeningKind.COMPOSED, "nrbkqnrb/pppppppp/8/8/8/8/PPPPPPPP/NRBKQNRB w KQkq -");
    public static final Opening COMPOSED248 = Opening.create(variant, "960 - 248", OpeningKind.COMPOSED, "nbrkbqnr/pppppppp/8/8/8/8/PPPPPPPP/NBRKBQNR w KQkq -");
    public static final Opening COMPOSED249 = Opening.create(variant, "960 - 249", OpeningKind.COMPOSED, "nrkbbqnr/pppppppp/8/8/8/8/PPPPPPPP/NRKBBQNR w KQkq -");
    public static final Opening COMPOSED250 = Opening.create(variant, "960 - 250", OpeningKind.COMPOSED, "nrkqbbnr/pppppppp/8/8/8/8/PPPPPPPP/NRKQBBNR w KQkq -");
    public static final Opening COMPOSED251 = Opening.create(variant, "960 - 251", OpeningKind.COMPOSED, "nrkqbnrb/pppppppp/8/8/8/8/PPPPPPPP/NRKQBNRB w KQkq -");
    public static final Opening COMPOSED252 = Opening.create(variant, "960 - 252", OpeningKind.COMPOSED, "nbrkqnbr/pppppppp/8/8/8/8/PPPPPPPP/NBRKQNBR w KQkq -");
    public static final Opening COMPOSED253 = Opening.create(variant, "960 - 253", OpeningKind.COMPOSED, "nrkbqnbr/pppppppp/8/8/8/8/PPPPPPPP/NRKBQNBR w KQkq -");
    public static final Opening COMPOSED254 = Opening.create(variant, "960 - 254", OpeningKind.COMPOSED, "nrkqnbbr/pppppppp/8/8/8/8/PPPPPPPP/NRKQNBBR w KQkq -");
    public static final Opening COMPOSED255 = Opening.create(variant, "960 - 255", OpeningKind.COMPOSED, "nrkqnrbb/pppppppp/8/8/8/8/PPPPPPPP/NRKQNRBB w KQkq -");
    /**
     * Block 256..271: the non-bishop order is NRKNQR, with the queen in the fifth slot.
     */
    public static final Opening COMPOSED256 = Opening.create(variant, "960 - 256", OpeningKind.COMPOSED, "bbnrknqr/pppppppp/8/8/8/8/PPPPPPPP/BBNRKNQR w KQkq -");
    public static final Opening COMPOSED257 = Opening.create(variant, "960 - 257", OpeningKind.COMPOSED, "bnrbknqr/pppppppp/8/8/8/8/PPPPPPPP/BNRBKNQR w KQkq -");
    public static final Opening COMPOSED258 = Opening.create(variant, "960 - 258", OpeningKind.COMPOSED, "bnrknbqr/pppppppp/8/8/8/8/PPPPPPPP/BNRKNBQR w KQkq -");
    public static final Opening COMPOSED259 = Opening.create(variant, "960 - 259", OpeningKind.COMPOSED, "bnrknqrb/pppppppp/8/8/8/8/PPPPPPPP/BNRKNQRB w KQkq -");
    public static final Opening COMPOSED260 = Opening.create(variant, "960 - 260", OpeningKind.COMPOSED, "nbbrknqr/pppppppp/8/8/8/8/PPPPPPPP/NBBRKNQR w KQkq -");
    public static final Opening COMPOSED261 = Opening.create(variant, "960 - 261", OpeningKind.COMPOSED, "nrbbknqr/pppppppp/8/8/8/8/PPPPPPPP/NRBBKNQR w KQkq -");
    public static final Opening COMPOSED262 = Opening.create(variant, "960 - 262", OpeningKind.COMPOSED, "nrbknbqr/pppppppp/8/8/8/8/PPPPPPPP/NRBKNBQR w KQkq -");
    public static final Opening COMPOSED263 = Opening.create(variant, "960 - 263", OpeningKind.COMPOSED, "nrbknqrb/pppppppp/8/8/8/8/PPPPPPPP/NRBKNQRB w KQkq -");
    public static final Opening COMPOSED264 = Opening.create(variant, "960 - 264", OpeningKind.COMPOSED, "nbrkbnqr/pppppppp/8/8/8/8/PPPPPPPP/NBRKBNQR w KQkq -");
    public static final Opening COMPOSED265 = Opening.create(variant, "960 - 265", OpeningKind.COMPOSED, "nrkbbnqr/pppppppp/8/8/8/8/PPPPPPPP/NRKBBNQR w KQkq -");
    public static final Opening COMPOSED266 = Opening.create(variant, "960 - 266", OpeningKind.COMPOSED, "nrknbbqr/pppppppp/8/8/8/8/PPPPPPPP/NRKNBBQR w KQkq -");
    public static final Opening COMPOSED267 = Opening.create(variant, "960 - 267", OpeningKind.COMPOSED, "nrknbqrb/pppppppp/8/8/8/8/PPPPPPPP/NRKNBQRB w KQkq -");
    public static final Opening COMPOSED268 = Opening.create(variant, "960 - 268", OpeningKind.COMPOSED, "nbrknqbr/pppppppp/8/8/8/8/PPPPPPPP/NBRKNQBR w KQkq -");
    public static final Opening COMPOSED269 = Opening.create(variant, "960 - 269", OpeningKind.COMPOSED, "nrkbnqbr/pppppppp/8/8/8/8/PPPPPPPP/NRKBNQBR w KQkq -");
    public static final Opening COMPOSED270 = Opening.create(variant, "960 - 270", OpeningKind.COMPOSED, "nrknqbbr/pppppppp/8/8/8/8/PPPPPPPP/NRKNQBBR w KQkq -");
    public static final Opening COMPOSED271 = Opening.create(variant, "960 - 271", OpeningKind.COMPOSED, "nrknqrbb/pppppppp/8/8/8/8/PPPPPPPP/NRKNQRBB w KQkq -");
    /**
     * Block 272..287: the non-bishop order is NRKNRQ, with the queen in the last slot. This ends
     * the NRKNR run.
     */
    public static final Opening COMPOSED272 = Opening.create(variant, "960 - 272", OpeningKind.COMPOSED, "bbnrknrq/pppppppp/8/8/8/8/PPPPPPPP/BBNRKNRQ w KQkq -");
    public static final Opening COMPOSED273 = Opening.create(variant, "960 - 273", OpeningKind.COMPOSED, "bnrbknrq/pppppppp/8/8/8/8/PPPPPPPP/BNRBKNRQ w KQkq -");
    public static final Opening COMPOSED274 = Opening.create(variant, "960 - 274", OpeningKind.COMPOSED, "bnrknbrq/pppppppp/8/8/8/8/PPPPPPPP/BNRKNBRQ w KQkq -");
    public static final Opening COMPOSED275 = Opening.create(variant, "960 - 275", OpeningKind.COMPOSED, "bnrknrqb/pppppppp/8/8/8/8/PPPPPPPP/BNRKNRQB w KQkq -");
    public static final Opening COMPOSED276 = Opening.create(variant, "960 - 276", OpeningKind.COMPOSED, "nbbrknrq/pppppppp/8/8/8/8/PPPPPPPP/NBBRKNRQ w KQkq -");
    public static final Opening COMPOSED277 = Opening.create(variant, "960 - 277", OpeningKind.COMPOSED, "nrbbknrq/pppppppp/8/8/8/8/PPPPPPPP/NRBBKNRQ w KQkq -");
    public static final Opening COMPOSED278 = Opening.create(variant, "960 - 278", OpeningKind.COMPOSED, "nrbknbrq/pppppppp/8/8/8/8/PPPPPPPP/NRBKNBRQ w KQkq -");
    public static final Opening COMPOSED279 = Opening.create(variant, "960 - 279", OpeningKind.COMPOSED, "nrbknrqb/pppppppp/8/8/8/8/PPPPPPPP/NRBKNRQB w KQkq -");
    public static final Opening COMPOSED280 = Opening.create(variant, "960 - 280", OpeningKind.COMPOSED, "nbrkbnrq/pppppppp/8/8/8/8/PPPPPPPP/NBRKBNRQ w KQkq -");
    public static final Opening COMPOSED281 = Opening.create(variant, "960 - 281", OpeningKind.COMPOSED, "nrkbbnrq/pppppppp/8/8/8/8/PPPPPPPP/NRKBBNRQ w KQkq -");
    public static final Opening COMPOSED282 = Opening.create(variant, "960 - 282", OpeningKind.COMPOSED, "nrknbbrq/pppppppp/8/8/8/8/PPPPPPPP/NRKNBBRQ w KQkq -");
    public static final Opening COMPOSED283 = Opening.create(variant, "960 - 283", OpeningKind.COMPOSED, "nrknbrqb/pppppppp/8/8/8/8/PPPPPPPP/NRKNBRQB w KQkq -");
    public static final Opening COMPOSED284 = Opening.create(variant, "960 - 284", OpeningKind.COMPOSED, "nbrknrbq/pppppppp/8/8/8/8/PPPPPPPP/NBRKNRBQ w KQkq -");
    public static final Opening COMPOSED285 = Opening.create(variant, "960 - 285", OpeningKind.COMPOSED, "nrkbnrbq/pppppppp/8/8/8/8/PPPPPPPP/NRKBNRBQ w KQkq -");
    public static final Opening COMPOSED286 = Opening.create(variant, "960 - 286", OpeningKind.COMPOSED, "nrknrbbq/pppppppp/8/8/8/8/PPPPPPPP/NRKNRBBQ w KQkq -");
    public static final Opening COMPOSED287 = Opening.create(variant, "960 - 287", OpeningKind.COMPOSED, "nrknrqbb/pppppppp/8/8/8/8/PPPPPPPP/NRKNRQBB w KQkq -");
    /**
     * From 288 on, the knight, rook and king order becomes NRKRN and the queen starts again at the
     * first slot. A new entry has to follow this order, or its number will not match its
     * placement.
     */
    public static final Opening COMPOSED288 = Opening.create(variant, "960 - 288", OpeningKind.COMPOSED, "bbqnrkrn/pppppppp/8/8/8/8/PPPPPPPP/BBQNRKRN w KQkq -");

}
