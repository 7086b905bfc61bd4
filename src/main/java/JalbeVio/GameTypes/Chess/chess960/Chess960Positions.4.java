package JalbeVio.GameTypes.Chess.chess960;

import JalbeVio.GameTypes.GameType;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

/**
 * Constants for the Chess960 starting positions numbered 289 to 384. Each number follows the
 * standard Chess960 numbering scheme, so the label, the constant name and the placement must
 * agree. Given n, the light-square bishop file is n mod 4 (b, d, f, h), and the dark-square bishop
 * file is (n / 4) mod 4 (a, c, e, g). The queen takes the ((n / 16) mod 6)-th free square, and n /
 * 96 picks one of ten knight layouts on the five squares left. The remaining three squares hold
 * rook, king, rook in that order.
 */
public class Chess960Positions {

  /**
   * Every constant here is registered for Chess960. A position copied into another class must have
   * this argument changed along with its name.
   */
  private static final GameType variant = GameType.CHESS960;

  /**
   * Each string uses four FEN fields: placement, side to move, castling rights, en passant square.
   * The move counters are left off. Rank 8 is always the lowercase copy of rank 1, so Black
   * mirrors White file for file. Editing one rank without the other breaks that symmetry. "KQkq"
   * gives both sides both castling rights, and "-" means no en passant target. Worked example: 289
   * = 3*96 + 0*16 + 0*4 + 1. The light bishop goes to d and the dark bishop to a. The queen takes
   * the first free square, b. Knight layout 3 takes the first and last of c, e, f, g, h, leaving
   * e, f, g for R, K, R. That gives BQNBRKRN.
   */
  public static final Opening COMPOSED289 = Opening.fourNames(variant, "960 - 289", OpeningKind.COMPOSED, "bqnbrkrn/pppppppp/8/8/8/8/PPPPPPPP/BQNBRKRN w KQkq -");
  public static final Opening COMPOSED290 = Opening.fourNames(variant, "960 - 290", OpeningKind.COMPOSED, "bqnrkbrn/pppppppp/8/8/8/8/PPPPPPPP/BQNRKBRN w KQkq -");
  public static final Opening COMPOSED291 = Opening.fourNames(variant, "960 - 291", OpeningKind.COMPOSED, "bqnrkrnb/pppppppp/8/8/8/8/PPPPPPPP/BQNRKRNB w KQkq -");
  public static final Opening COMPOSED292 = Opening.fourNames(variant, "960 - 292", OpeningKind.COMPOSED, "qbbnrkrn/pppppppp/8/8/8/8/PPPPPPPP/QBBNRKRN w KQkq -");
  public static final Opening COMPOSED293 = Opening.fourNames(variant, "960 - 293", OpeningKind.COMPOSED, "qnbbrkrn/pppppppp/8/8/8/8/PPPPPPPP/QNBBRKRN w KQkq -");
  public static final Opening COMPOSED294 = Opening.fourNames(variant, "960 - 294", OpeningKind.COMPOSED, "qnbrkbrn/pppppppp/8/8/8/8/PPPPPPPP/QNBRKBRN w KQkq -");
  public static final Opening COMPOSED295 = Opening.fourNames(variant, "960 - 295", OpeningKind.COMPOSED, "qnbrkrnb/pppppppp/8/8/8/8/PPPPPPPP/QNBRKRNB w KQkq -");
  public static final Opening COMPOSED296 = Opening.fourNames(variant, "960 - 296", OpeningKind.COMPOSED, "qbnrbkrn/pppppppp/8/8/8/8/PPPPPPPP/QBNRBKRN w KQkq -");
  public static final Opening COMPOSED297 = Opening.fourNames(variant, "960 - 297", OpeningKind.COMPOSED, "qnrbbkrn/pppppppp/8/8/8/8/PPPPPPPP/QNRBBKRN w KQkq -");
  public static final Opening COMPOSED298 = Opening.fourNames(variant, "960 - 298", OpeningKind.COMPOSED, "qnrkbbrn/pppppppp/8/8/8/8/PPPPPPPP/QNRKBBRN w KQkq -");
  public static final Opening COMPOSED299 = Opening.fourNames(variant, "960 - 299", OpeningKind.COMPOSED, "qnrkbrnb/pppppppp/8/8/8/8/PPPPPPPP/QNRKBRNB w KQkq -");
  public static final Opening COMPOSED300 = Opening.fourNames(variant, "960 - 300", OpeningKind.COMPOSED, "qbnrkrbn/pppppppp/8/8/8/8/PPPPPPPP/QBNRKRBN w KQkq -");
  public static final Opening COMPOSED301 = Opening.fourNames(variant, "960 - 301", OpeningKind.COMPOSED, "qnrbkrbn/pppppppp/8/8/8/8/PPPPPPPP/QNRBKRBN w KQkq -");
  public static final Opening COMPOSED302 = Opening.fourNames(variant, "960 - 302", OpeningKind.COMPOSED, "qnrkrbbn/pppppppp/8/8/8/8/PPPPPPPP/QNRKRBBN w KQkq -");
  public static final Opening COMPOSED303 = Opening.fourNames(variant, "960 - 303", OpeningKind.COMPOSED, "qnrkrnbb/pppppppp/8/8/8/8/PPPPPPPP/QNRKRNBB w KQkq -");
  /**
   * From 304 the queen index is 1, so the queen moves to the second free square after the bishops.
   * Here 304 = 3*96 + 1*16, giving bishops on a and b, the queen on d and the knights on c and h.
   */
  public static final Opening COMPOSED304 = Opening.fourNames(variant, "960 - 304", OpeningKind.COMPOSED, "bbnqrkrn/pppppppp/8/8/8/8/PPPPPPPP/BBNQRKRN w KQkq -");
  public static final Opening COMPOSED305 = Opening.fourNames(variant, "960 - 305", OpeningKind.COMPOSED, "bnqbrkrn/pppppppp/8/8/8/8/PPPPPPPP/BNQBRKRN w KQkq -");
  public static final Opening COMPOSED306 = Opening.fourNames(variant, "960 - 306", OpeningKind.COMPOSED, "bnqrkbrn/pppppppp/8/8/8/8/PPPPPPPP/BNQRKBRN w KQkq -");
  public static final Opening COMPOSED307 = Opening.fourNames(variant, "960 - 307", OpeningKind.COMPOSED, "bnqrkrnb/pppppppp/8/8/8/8/PPPPPPPP/BNQRKRNB w KQkq -");
  public static final Opening COMPOSED308 = Opening.fourNames(variant, "960 - 308", OpeningKind.COMPOSED, "nbbqrkrn/pppppppp/8/8/8/8/PPPPPPPP/NBBQRKRN w KQkq -");
  public static final Opening COMPOSED309 = Opening.fourNames(variant, "960 - 309", OpeningKind.COMPOSED, "nqbbrkrn/pppppppp/8/8/8/8/PPPPPPPP/NQBBRKRN w KQkq -");
  public static final Opening COMPOSED310 = Opening.fourNames(variant, "960 - 310", OpeningKind.COMPOSED, "nqbrkbrn/pppppppp/8/8/8/8/PPPPPPPP/NQBRKBRN w KQkq -");
  public static final Opening COMPOSED311 = Opening.fourNames(variant, "960 - 311", OpeningKind.COMPOSED, "nqbrkrnb/pppppppp/8/8/8/8/PPPPPPPP/NQBRKRNB w KQkq -");
  public static final Opening COMPOSED312 = Opening.fourNames(variant, "960 - 312", OpeningKind.COMPOSED, "nbqrbkrn/pppppppp/8/8/8/8/PPPPPPPP/NBQRBKRN w KQkq -");
  public static final Opening COMPOSED313 = Opening.fourNames(variant, "960 - 313", OpeningKind.COMPOSED, "nqrbbkrn/pppppppp/8/8/8/8/PPPPPPPP/NQRBBKRN w KQkq -");
  public static final Opening COMPOSED314 = Opening.fourNames(variant, "960 - 314", OpeningKind.COMPOSED, "nqrkbbrn/pppppppp/8/8/8/8/PPPPPPPP/NQRKBBRN w KQkq -");
  public static final Opening COMPOSED315 = Opening.fourNames(variant, "960 - 315", OpeningKind.COMPOSED, "nqrkbrnb/pppppppp/8/8/8/8/PPPPPPPP/NQRKBRNB w KQkq -");
  public static final Opening COMPOSED316 = Opening.fourNames(variant, "960 - 316", OpeningKind.COMPOSED, "nbqrkrbn/pppppppp/8/8/8/8/PPPPPPPP/NBQRKRBN w KQkq -");
  public static final Opening COMPOSED317 = Opening.fourNames(variant, "960 - 317", OpeningKind.COMPOSED, "nqrbkrbn/pppppppp/8/8/8/8/PPPPPPPP/NQRBKRBN w KQkq -");
  public static final Opening COMPOSED318 = Opening.fourNames(variant, "960 - 318", OpeningKind.COMPOSED, "nqrkrbbn/pppppppp/8/8/8/8/PPPPPPPP/NQRKRBBN w KQkq -");
  public static final Opening COMPOSED319 = Opening.fourNames(variant, "960 - 319", OpeningKind.COMPOSED, "nqrkrnbb/pppppppp/8/8/8/8/PPPPPPPP/NQRKRNBB w KQkq -");
  /**
   * From 320 the queen index is 2, so the queen stands on the third square left free by the
   * bishops.
   */
  public static final Opening COMPOSED320 = Opening.fourNames(variant, "960 - 320", OpeningKind.COMPOSED, "bbnrqkrn/pppppppp/8/8/8/8/PPPPPPPP/BBNRQKRN w KQkq -");
  public static final Opening COMPOSED321 = Opening.fourNames(variant, "960 - 321", OpeningKind.COMPOSED, "bnrbqkrn/pppppppp/8/8/8/8/PPPPPPPP/BNRBQKRN w KQkq -");
  public static final Opening COMPOSED322 = Opening.fourNames(variant, "960 - 322", OpeningKind.COMPOSED, "bnrqkbrn/pppppppp/8/8/8/8/PPPPPPPP/BNRQKBRN w KQkq -");
  public static final Opening COMPOSED323 = Opening.fourNames(variant, "960 - 323", OpeningKind.COMPOSED, "bnrqkrnb/pppppppp/8/8/8/8/PPPPPPPP/BNRQKRNB w KQkq -");
  public static final Opening COMPOSED324 = Opening.fourNames(variant, "960 - 324", OpeningKind.COMPOSED, "nbbrqkrn/pppppppp/8/8/8/8/PPPPPPPP/NBBRQKRN w KQkq -");
  public static final Opening COMPOSED325 = Opening.fourNames(variant, "960 - 325", OpeningKind.COMPOSED, "nrbbqkrn/pppppppp/8/8/8/8/PPPPPPPP/NRBBQKRN w KQkq -");
  public static final Opening COMPOSED326 = Opening.fourNames(variant, "960 - 326", OpeningKind.COMPOSED, "nrbqkbrn/pppppppp/8/8/8/8/PPPPPPPP/NRBQKBRN w KQkq -");
  public static final Opening COMPOSED327 = Opening.fourNames(variant, "960 - 327", OpeningKind.COMPOSED, "nrbqkrnb/pppppppp/8/8/8/8/PPPPPPPP/NRBQKRNB w KQkq -");
  public static final Opening COMPOSED328 = Opening.fourNames(variant, "960 - 328", OpeningKind.COMPOSED, "nbrqbkrn/pppppppp/8/8/8/8/PPPPPPPP/NBRQBKRN w KQkq -");
  public static final Opening COMPOSED329 = Opening.fourNames(variant, "960 - 329", OpeningKind.COMPOSED, "nrqbbkrn/pppppppp/8/8/8/8/PPPPPPPP/NRQBBKRN w KQkq -");
  public static final Opening COMPOSED330 = Opening.fourNames(variant, "960 - 330", OpeningKind.COMPOSED, "nrqkbbrn/pppppppp/8/8/8/8/PPPPPPPP/NRQKBBRN w KQkq -");
  public static final Opening COMPOSED331 = Opening.fourNames(variant, "960 - 331", OpeningKind.COMPOSED, "nrqkbrnb/pppppppp/8/8/8/8/PPPPPPPP/NRQKBRNB w KQkq -");
  public static final Opening COMPOSED332 = Opening.fourNames(variant, "960 - 332", OpeningKind.COMPOSED, "nbrqkrbn/pppppppp/8/8/8/8/PPPPPPPP/NBRQKRBN w KQkq -");
  public static final Opening COMPOSED333 = Opening.fourNames(variant, "960 - 333", OpeningKind.COMPOSED, "nrqbkrbn/pppppppp/8/8/8/8/PPPPPPPP/NRQBKRBN w KQkq -");
  public static final Opening COMPOSED334 = Opening.fourNames(variant, "960 - 334", OpeningKind.COMPOSED, "nrqkrbbn/pppppppp/8/8/8/8/PPPPPPPP/NRQKRBBN w KQkq -");
  public static final Opening COMPOSED335 = Opening.fourNames(variant, "960 - 335", OpeningKind.COMPOSED, "nrqkrnbb/pppppppp/8/8/8/8/PPPPPPPP/NRQKRNBB w KQkq -");
  /**
   * From 336 the queen index is 3. Each block of 16 cycles through all four dark-square and four
   * light-square bishop files before the queen moves on.
   */
  public static final Opening COMPOSED336 = Opening.fourNames(variant, "960 - 336", OpeningKind.COMPOSED, "bbnrkqrn/pppppppp/8/8/8/8/PPPPPPPP/BBNRKQRN w KQkq -");
  public static final Opening COMPOSED337 = Opening.fourNames(variant, "960 - 337", OpeningKind.COMPOSED, "bnrbkqrn/pppppppp/8/8/8/8/PPPPPPPP/BNRBKQRN w KQkq -");
  public static final Opening COMPOSED338 = Opening.fourNames(variant, "960 - 338", OpeningKind.COMPOSED, "bnrkqbrn/pppppppp/8/8/8/8/PPPPPPPP/BNRKQBRN w KQkq -");
  public static final Opening COMPOSED339 = Opening.fourNames(variant, "960 - 339", OpeningKind.COMPOSED, "bnrkqrnb/pppppppp/8/8/8/8/PPPPPPPP/BNRKQRNB w KQkq -");
  public static final Opening COMPOSED340 = Opening.fourNames(variant, "960 - 340", OpeningKind.COMPOSED, "nbbrkqrn/pppppppp/8/8/8/8/PPPPPPPP/NBBRKQRN w KQkq -");
  public static final Opening COMPOSED341 = Opening.fourNames(variant, "960 - 341", OpeningKind.COMPOSED, "nrbbkqrn/pppppppp/8/8/8/8/PPPPPPPP/NRBBKQRN w KQkq -");
  public static final Opening COMPOSED342 = Opening.fourNames(variant, "960 - 342", OpeningKind.COMPOSED, "nrbkqbrn/pppppppp/8/8/8/8/PPPPPPPP/NRBKQBRN w KQkq -");
  public static final Opening COMPOSED343 = Opening.fourNames(variant, "960 - 343", OpeningKind.COMPOSED, "nrbkqrnb/pppppppp/8/8/8/8/PPPPPPPP/NRBKQRNB w KQkq -");
  public static final Opening COMPOSED344 = Opening.fourNames(variant, "960 - 344", OpeningKind.COMPOSED, "nbrkbqrn/pppppppp/8/8/8/8/PPPPPPPP/NBRKBQRN w KQkq -");
  public static final Opening COMPOSED345 = Opening.fourNames(variant, "960 - 345", OpeningKind.COMPOSED, "nrkbbqrn/pppppppp/8/8/8/8/PPPPPPPP/NRKBBQRN w KQkq -");
  public static final Opening COMPOSED346 = Opening.fourNames(variant, "960 - 346", OpeningKind.COMPOSED, "nrkqbbrn/pppppppp/8/8/8/8/PPPPPPPP/NRKQBBRN w KQkq -");
  public static final Opening COMPOSED347 = Opening.fourNames(variant, "960 - 347", OpeningKind.COMPOSED, "nrkqbrnb/pppppppp/8/8/8/8/PPPPPPPP/NRKQBRNB w KQkq -");
  public static final Opening COMPOSED348 = Opening.fourNames(variant, "960 - 348", OpeningKind.COMPOSED, "nbrkqrbn/pppppppp/8/8/8/8/PPPPPPPP/NBRKQRBN w KQkq -");
  public static final Opening COMPOSED349 = Opening.fourNames(variant, "960 - 349", OpeningKind.COMPOSED, "nrkbqrbn/pppppppp/8/8/8/8/PPPPPPPP/NRKBQRBN w KQkq -");
  public static final Opening COMPOSED350 = Opening.fourNames(variant, "960 - 350", OpeningKind.COMPOSED, "nrkqrbbn/pppppppp/8/8/8/8/PPPPPPPP/NRKQRBBN w KQkq -");
  public static final Opening COMPOSED351 = Opening.fourNames(variant, "960 - 351", OpeningKind.COMPOSED, "nrkqrnbb/pppppppp/8/8/8/8/PPPPPPPP/NRKQRNBB w KQkq -");
  /**
   * From 352 the queen index is 4. The king still always ends up between the two rooks, because
   * they fill the last three free squares in R, K, R order.
   */
  public static final Opening COMPOSED352 = Opening.fourNames(variant, "960 - 352", OpeningKind.COMPOSED, "bbnrkrqn/pppppppp/8/8/8/8/PPPPPPPP/BBNRKRQN w KQkq -");
  public static final Opening COMPOSED353 = Opening.fourNames(variant, "960 - 353", OpeningKind.COMPOSED, "bnrbkrqn/pppppppp/8/8/8/8/PPPPPPPP/BNRBKRQN w KQkq -");
  public static final Opening COMPOSED354 = Opening.fourNames(variant, "960 - 354", OpeningKind.COMPOSED, "bnrkrbqn/pppppppp/8/8/8/8/PPPPPPPP/BNRKRBQN w KQkq -");
  public static final Opening COMPOSED355 = Opening.fourNames(variant, "960 - 355", OpeningKind.COMPOSED, "bnrkrqnb/pppppppp/8/8/8/8/PPPPPPPP/BNRKRQNB w KQkq -");
  public static final Opening COMPOSED356 = Opening.fourNames(variant, "960 - 356", OpeningKind.COMPOSED, "nbbrkrqn/pppppppp/8/8/8/8/PPPPPPPP/NBBRKRQN w KQkq -");
  public static final Opening COMPOSED357 = Opening.fourNames(variant, "960 - 357", OpeningKind.COMPOSED, "nrbbkrqn/pppppppp/8/8/8/8/PPPPPPPP/NRBBKRQN w KQkq -");
  public static final Opening COMPOSED358 = Opening.fourNames(variant, "960 - 358", OpeningKind.COMPOSED, "nrbkrbqn/pppppppp/8/8/8/8/PPPPPPPP/NRBKRBQN w KQkq -");
  public static final Opening COMPOSED359 = Opening.fourNames(variant, "960 - 359", OpeningKind.COMPOSED, "nrbkrqnb/pppppppp/8/8/8/8/PPPPPPPP/NRBKRQNB w KQkq -");
  public static final Opening COMPOSED360 = Opening.fourNames(variant, "960 - 360", OpeningKind.COMPOSED, "nbrkbrqn/pppppppp/8/8/8/8/PPPPPPPP/NBRKBRQN w KQkq -");
  public static final Opening COMPOSED361 = Opening.fourNames(variant, "960 - 361", OpeningKind.COMPOSED, "nrkbbrqn/pppppppp/8/8/8/8/PPPPPPPP/NRKBBRQN w KQkq -");
  public static final Opening COMPOSED362 = Opening.fourNames(variant, "960 - 362", OpeningKind.COMPOSED, "nrkrbbqn/pppppppp/8/8/8/8/PPPPPPPP/NRKRBBQN w KQkq -");
  public static final Opening COMPOSED363 = Opening.fourNames(variant, "960 - 363", OpeningKind.COMPOSED, "nrkrbqnb/pppppppp/8/8/8/8/PPPPPPPP/NRKRBQNB w KQkq -");
  public static final Opening COMPOSED364 = Opening.fourNames(variant, "960 - 364", OpeningKind.COMPOSED, "nbrkrqbn/pppppppp/8/8/8/8/PPPPPPPP/NBRKRQBN w KQkq -");
  public static final Opening COMPOSED365 = Opening.fourNames(variant, "960 - 365", OpeningKind.COMPOSED, "nrkbrqbn/pppppppp/8/8/8/8/PPPPPPPP/NRKBRQBN w KQkq -");
  public static final Opening COMPOSED366 = Opening.fourNames(variant, "960 - 366", OpeningKind.COMPOSED, "nrkrqbbn/pppppppp/8/8/8/8/PPPPPPPP/NRKRQBBN w KQkq -");
  public static final Opening COMPOSED367 = Opening.fourNames(variant, "960 - 367", OpeningKind.COMPOSED, "nrkrqnbb/pppppppp/8/8/8/8/PPPPPPPP/NRKRQNBB w KQkq -");
  /**
   * From 368 the queen index is 5, the last free square. This is the final block of knight layout
   * 3, which ends at 383.
   */
  public static final Opening COMPOSED368 = Opening.fourNames(variant, "960 - 368", OpeningKind.COMPOSED, "bbnrkrnq/pppppppp/8/8/8/8/PPPPPPPP/BBNRKRNQ w KQkq -");
  public static final Opening COMPOSED369 = Opening.fourNames(variant, "960 - 369", OpeningKind.COMPOSED, "bnrbkrnq/pppppppp/8/8/8/8/PPPPPPPP/BNRBKRNQ w KQkq -");
  public static final Opening COMPOSED370 = Opening.fourNames(variant, "960 - 370", OpeningKind.COMPOSED, "bnrkrbnq/pppppppp/8/8/8/8/PPPPPPPP/BNRKRBNQ w KQkq -");
  public static final Opening COMPOSED371 = Opening.fourNames(variant, "960 - 371", OpeningKind.COMPOSED, "bnrkrnqb/pppppppp/8/8/8/8/PPPPPPPP/BNRKRNQB w KQkq -");
  public static final Opening COMPOSED372 = Opening.fourNames(variant, "960 - 372", OpeningKind.COMPOSED, "nbbrkrnq/pppppppp/8/8/8/8/PPPPPPPP/NBBRKRNQ w KQkq -");
  public static final Opening COMPOSED373 = Opening.fourNames(variant, "960 - 373", OpeningKind.COMPOSED, "nrbbkrnq/pppppppp/8/8/8/8/PPPPPPPP/NRBBKRNQ w KQkq -");
  public static final Opening COMPOSED374 = Opening.fourNames(variant, "960 - 374", OpeningKind.COMPOSED, "nrbkrbnq/pppppppp/8/8/8/8/PPPPPPPP/NRBKRBNQ w KQkq -");
  public static final Opening COMPOSED375 = Opening.fourNames(variant, "960 - 375", OpeningKind.COMPOSED, "nrbkrnqb/pppppppp/8/8/8/8/PPPPPPPP/NRBKRNQB w KQkq -");
  public static final Opening COMPOSED376 = Opening.fourNames(variant, "960 - 376", OpeningKind.COMPOSED, "nbrkbrnq/pppppppp/8/8/8/8/PPPPPPPP/NBRKBRNQ w KQkq -");
  public static final Opening COMPOSED377 = Opening.fourNames(variant, "960 - 377", OpeningKind.COMPOSED, "nrkbbrnq/pppppppp/8/8/8/8/PPPPPPPP/NRKBBRNQ w KQkq -");
  public static final Opening COMPOSED378 = Opening.fourNames(variant, "960 - 378", OpeningKind.COMPOSED, "nrkrbbnq/pppppppp/8/8/8/8/PPPPPPPP/NRKRBBNQ w KQkq -");
  public static final Opening COMPOSED379 = Opening.fourNames(variant, "960 - 379", OpeningKind.COMPOSED, "nrkrbnqb/pppppppp/8/8/8/8/PPPPPPPP/NRKRBNQB w KQkq -");
  public static final Opening COMPOSED380 = Opening.fourNames(variant, "960 - 380", OpeningKind.COMPOSED, "nbrkrnbq/pppppppp/8/8/8/8/PPPPPPPP/NBRKRNBQ w KQkq -");
  public static final Opening COMPOSED381 = Opening.fourNames(variant, "960 - 381", OpeningKind.COMPOSED, "nrkbrnbq/pppppppp/8/8/8/8/PPPPPPPP/NRKBRNBQ w KQkq -");
  public static final Opening COMPOSED382 = Opening.fourNames(variant, "960 - 382", OpeningKind.COMPOSED, "nrkrnbbq/pppppppp/8/8/8/8/PPPPPPPP/NRKRNBBQ w KQkq -");
  public static final Opening COMPOSED383 = Opening.fourNames(variant, "960 - 383", OpeningKind.COMPOSED, "nrkrnqbb/pppppppp/8/8/8/8/PPPPPPPP/NRKRNQBB w KQkq -");
  /**
   * 384 = 4*96 starts knight layout 4, so the pattern changes abruptly from the line above. All
   * other indices are 0: bishops on a and b and the queen on c. The knights take the second and
   * third of d, e, f, g, h, which are e and f. R, K, R fill d, g, h, giving BBQRNNKR.
   */
  public static final Opening COMPOSED384 = Opening.fourNames(variant, "960 - 384", OpeningKind.COMPOSED, "bbqrnnkr/pppppppp/8/8/8/8/PPPPPPPP/BBQRNNKR w KQkq -");

}
