package JalbeVio.GameTypes.Chess.chess960;

import JalbeVio.GameTypes.GameType;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

// Chess960 starting positions defined as composed openings.
public class Chess960Positions {
	/**
	 * This must stay above the constants. Java rejects a simple-name forward reference to a static
	 * field from an earlier initializer, so moving it below them would stop the class compiling.
	 */
	private static final GameType variant = GameType.CHESS_960;
	/**
	 * Each name carries the position's standard Chess960 (Scharnagl) number, and the back rank
	 * follows from it. For 481: 481 mod 4 = 1 puts the light-squared bishop on d. 481 / 4 = 120,
	 * and 120 mod 4 = 0 puts the dark-squared bishop on a. 120 / 4 = 30, and 30 mod 6 = 0 puts the
	 * queen on the first free square, b. 30 / 6 = 5 puts the knights on the second and fourth of
	 * the five squares left, e and g. The remaining c, f and h take rook, king and rook in that
	 * order, giving BQRBNKNR. Changing a FEN without recomputing this breaks the match between
	 * name and position.
	 */
	public final static Opening COMPOSED481 = Opening.create(variant, "960 - 481", OpeningKind.COMPOSED, "bqrbnknr/pppppppp/8/8/8/8/PPPPPPPP/BQRBNKNR w KQkq -");
	public final static Opening COMPOSED482 = Opening.create(variant, "960 - 482", OpeningKind.COMPOSED, "bqrnkbnr/pppppppp/8/8/8/8/PPPPPPPP/BQRNKBNR w KQkq -");
	public final static Opening COMPOSED483 = Opening.create(variant, "960 - 483", OpeningKind.COMPOSED, "bqrnknrb/pppppppp/8/8/8/8/PPPPPPPP/BQRNKNRB w KQkq -");
	/**
	 * 484 mod 4 = 0, so the light-squared bishop wraps back to b. Within each run of four numbers
	 * it steps b, d, f, h, while the other pieces stay put.
	 */
	public final static Opening COMPOSED484 = Opening.create(variant, "960 - 484", OpeningKind.COMPOSED, "qbbrnknr/pppppppp/8/8/8/8/PPPPPPPP/QBBRNKNR w KQkq -");
	public final static Opening COMPOSED485 = Opening.create(variant, "960 - 485", OpeningKind.COMPOSED, "qrbbnknr/pppppppp/8/8/8/8/PPPPPPPP/QRBBNKNR w KQkq -");
	public final static Opening COMPOSED486 = Opening.create(variant, "960 - 486", OpeningKind.COMPOSED, "qrbnkbnr/pppppppp/8/8/8/8/PPPPPPPP/QRBNKBNR w KQkq -");
	public final static Opening COMPOSED487 = Opening.create(variant, "960 - 487", OpeningKind.COMPOSED, "qrbnknrb/pppppppp/8/8/8/8/PPPPPPPP/QRBNKNRB w KQkq -");
	public final static Opening COMPOSED488 = Opening.create(variant, "960 - 488", OpeningKind.COMPOSED, "qbrnbknr/pppppppp/8/8/8/8/PPPPPPPP/QBRNBKNR w KQkq -");
	public final static Opening COMPOSED489 = Opening.create(variant, "960 - 489", OpeningKind.COMPOSED, "qrnbbknr/pppppppp/8/8/8/8/PPPPPPPP/QRNBBKNR w KQkq -");
	public final static Opening COMPOSED490 = Opening.create(variant, "960 - 490", OpeningKind.COMPOSED, "qrnkbbnr/pppppppp/8/8/8/8/PPPPPPPP/QRNKBBNR w KQkq -");
	public final static Opening COMPOSED491 = Opening.create(variant, "960 - 491", OpeningKind.COMPOSED, "qrnkbnrb/pppppppp/8/8/8/8/PPPPPPPP/QRNKBNRB w KQkq -");
	public final static Opening COMPOSED492 = Opening.create(variant, "960 - 492", OpeningKind.COMPOSED, "qbrnknbr/pppppppp/8/8/8/8/PPPPPPPP/QBRNKNBR w KQkq -");
	public final static Opening COMPOSED493 = Opening.create(variant, "960 - 493", OpeningKind.COMPOSED, "qrnbknbr/pppppppp/8/8/8/8/PPPPPPPP/QRNBKNBR w KQkq -");
	public final static Opening COMPOSED494 = Opening.create(variant, "960 - 494", OpeningKind.COMPOSED, "qrnknbbr/pppppppp/8/8/8/8/PPPPPPPP/QRNKNBBR w KQkq -");
	public final static Opening COMPOSED495 = Opening.create(variant, "960 - 495", OpeningKind.COMPOSED, "qrnknrbb/pppppppp/8/8/8/8/PPPPPPPP/QRNKNRBB w KQkq -");
	/**
	 * At 496 the quotient 496 / 16 = 31 gives 31 mod 6 = 1, so the queen moves to the second free
	 * square. Every sixteen numbers the queen advances one free square, and the bishop pattern
	 * restarts.
	 */
	public final static Opening COMPOSED496 = Opening.create(variant, "960 - 496", OpeningKind.COMPOSED, "bbrqnknr/pppppppp/8/8/8/8/PPPPPPPP/BBRQNKNR w KQkq -");
	public final static Opening COMPOSED497 = Opening.create(variant, "960 - 497", OpeningKind.COMPOSED, "brqbnknr/pppppppp/8/8/8/8/PPPPPPPP/BRQBNKNR w KQkq -");
	public final static Opening COMPOSED498 = Opening.create(variant, "960 - 498", OpeningKind.COMPOSED, "brqnkbnr/pppppppp/8/8/8/8/PPPPPPPP/BRQNKBNR w KQkq -");
	public final static Opening COMPOSED499 = Opening.create(variant, "960 - 499", OpeningKind.COMPOSED, "brqnknrb/pppppppp/8/8/8/8/PPPPPPPP/BRQNKNRB w KQkq -");
	public final static Opening COMPOSED500 = Opening.create(variant, "960 - 500", OpeningKind.COMPOSED, "rbbqnknr/pppppppp/8/8/8/8/PPPPPPPP/RBBQNKNR w KQkq -");
	public final static Opening COMPOSED501 = Opening.create(variant, "960 - 501", OpeningKind.COMPOSED, "rqbbnknr/pppppppp/8/8/8/8/PPPPPPPP/RQBBNKNR w KQkq -");
	public final static Opening COMPOSED502 = Opening.create(variant, "960 - 502", OpeningKind.COMPOSED, "rqbnkbnr/pppppppp/8/8/8/8/PPPPPPPP/RQBNKBNR w KQkq -");
	public final static Opening COMPOSED503 = Opening.create(variant, "960 - 503", OpeningKind.COMPOSED, "rqbnknrb/pppppppp/8/8/8/8/PPPPPPPP/RQBNKNRB w KQkq -");
	public final static Opening COMPOSED504 = Opening.create(variant, "960 - 504", OpeningKind.COMPOSED, "rbqnbknr/pppppppp/8/8/8/8/PPPPPPPP/RBQNBKNR w KQkq -");
	public final static Opening COMPOSED505 = Opening.create(variant, "960 - 505", OpeningKind.COMPOSED, "rqnbbknr/pppppppp/8/8/8/8/PPPPPPPP/RQNBBKNR w KQkq -");
	public final static Opening COMPOSED506 = Opening.create(variant, "960 - 506", OpeningKind.COMPOSED, "rqnkbbnr/pppppppp/8/8/8/8/PPPPPPPP/RQNKBBNR w KQkq -");
	public final static Opening COMPOSED507 = Opening.create(variant, "960 - 507", OpeningKind.COMPOSED, "rqnkbnrb/pppppppp/8/8/8/8/PPPPPPPP/RQNKBNRB w KQkq -");
	public final static Opening COMPOSED508 = Opening.create(variant, "960 - 508", OpeningKind.COMPOSED, "rbqnknbr/pppppppp/8/8/8/8/PPPPPPPP/RBQNKNBR w KQkq -");
	public final static Opening COMPOSED509 = Opening.create(variant, "960 - 509", OpeningKind.COMPOSED, "rqnbknbr/pppppppp/8/8/8/8/PPPPPPPP/RQNBKNBR w KQkq -");
	public final static Opening COMPOSED510 = Opening.create(variant, "960 - 510", OpeningKind.COMPOSED, "rqnknbbr/pppppppp/8/8/8/8/PPPPPPPP/RQNKNBBR w KQkq -");
	public final static Opening COMPOSED511 = Opening.create(variant, "960 - 511", OpeningKind.COMPOSED, "rqnknrbb/pppppppp/8/8/8/8/PPPPPPPP/RQNKNRBB w KQkq -");
	public final static Opening COMPOSED512 = Opening.create(variant, "960 - 512", OpeningKind.COMPOSED, "bbrnqknr/pppppppp/8/8/8/8/PPPPPPPP/BBRNQKNR w KQkq -");
	public final static Opening COMPOSED513 = Opening.create(variant, "960 - 513", OpeningKind.COMPOSED, "brnbqknr/pppppppp/8/8/8/8/PPPPPPPP/BRNBQKNR w KQkq -");
	public final static Opening COMPOSED514 = Opening.create(variant, "960 - 514", OpeningKind.COMPOSED, "brnqkbnr/pppppppp/8/8/8/8/PPPPPPPP/BRNQKBNR w KQkq -");
	public final static Opening COMPOSED515 = Opening.create(variant, "960 - 515", OpeningKind.COMPOSED, "brnqknrb/pppppppp/8/8/8/8/PPPPPPPP/BRNQKNRB w KQkq -");
	public final static Opening COMPOSED516 = Opening.create(variant, "960 - 516", OpeningKind.COMPOSED, "rbbnqknr/pppppppp/8/8/8/8/PPPPPPPP/RBBNQKNR w KQkq -");
	public final static Opening COMPOSED517 = Opening.create(variant, "960 - 517", OpeningKind.COMPOSED, "rnbbqknr/pppppppp/8/8/8/8/PPPPPPPP/RNBBQKNR w KQkq -");
	/**
	 * Number 518 is the ordinary chess starting array. 518 mod 4 = 2 gives f, (518 / 4) mod 4 = 1
	 * gives c, and 32 mod 6 = 2 puts the queen on d. The knights land on b and g, and the rooks
	 * and king fill a, e and h.
	 */
	public final static Opening COMPOSED518 = Opening.create(variant, "960 - 518", OpeningKind.COMPOSED, "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq -");
	public final static Opening COMPOSED519 = Opening.create(variant, "960 - 519", OpeningKind.COMPOSED, "rnbqknrb/pppppppp/8/8/8/8/PPPPPPPP/RNBQKNRB w KQkq -");
	public final static Opening COMPOSED520 = Opening.create(variant, "960 - 520", OpeningKind.COMPOSED, "rbnqbknr/pppppppp/8/8/8/8/PPPPPPPP/RBNQBKNR w KQkq -");
	public final static Opening COMPOSED521 = Opening.create(variant, "960 - 521", OpeningKind.COMPOSED, "rnqbbknr/pppppppp/8/8/8/8/PPPPPPPP/RNQBBKNR w KQkq -");
	public final static Opening COMPOSED522 = Opening.create(variant, "960 - 522", OpeningKind.COMPOSED, "rnqkbbnr/pppppppp/8/8/8/8/PPPPPPPP/RNQKBBNR w KQkq -");
	public final static Opening COMPOSED523 = Opening.create(variant, "960 - 523", OpeningKind.COMPOSED, "rnqkbnrb/pppppppp/8/8/8/8/PPPPPPPP/RNQKBNRB w KQkq -");
	public final static Opening COMPOSED524 = Opening.create(variant, "960 - 524", OpeningKind.COMPOSED, "rbnqknbr/pppppppp/8/8/8/8/PPPPPPPP/RBNQKNBR w KQkq -");
	public final static Opening COMPOSED525 = Opening.create(variant, "960 - 525", OpeningKind.COMPOSED, "rnqbknbr/pppppppp/8/8/8/8/PPPPPPPP/RNQBKNBR w KQkq -");
	public final static Opening COMPOSED526 = Opening.create(variant, "960 - 526", OpeningKind.COMPOSED, "rnqknbbr/pppppppp/8/8/8/8/PPPPPPPP/RNQKNBBR w KQkq -");
	public final static Opening COMPOSED527 = Opening.create(variant, "960 - 527", OpeningKind.COMPOSED, "rnqknrbb/pppppppp/8/8/8/8/PPPPPPPP/RNQKNRBB w KQkq -");
	public final static Opening COMPOSED528 = Opening.create(variant, "960 - 528", OpeningKind.COMPOSED, "bbrnkqnr/pppppppp/8/8/8/8/PPPPPPPP/BBRNKQNR w KQkq -");
	public final static Opening COMPOSED529 = Opening.create(variant, "960 - 529", OpeningKind.COMPOSED, "brnbkqnr/pppppppp/8/8/8/8/PPPPPPPP/BRNBKQNR w KQkq -");
	public final static Opening COMPOSED530 = Opening.create(variant, "960 - 530", OpeningKind.COMPOSED, "brnkqbnr/pppppppp/8/8/8/8/PPPPPPPP/BRNKQBNR w KQkq -");
	public final static Opening COMPOSED531 = Opening.create(variant, "960 - 531", OpeningKind.COMPOSED, "brnkqnrb/pppppppp/8/8/8/8/PPPPPPPP/BRNKQNRB w KQkq -");
	public final static Opening COMPOSED532 = Opening.create(variant, "960 - 532", OpeningKind.COMPOSED, "rbbnkqnr/pppppppp/8/8/8/8/PPPPPPPP/RBBNKQNR w KQkq -");
	public final static Opening COMPOSED533 = Opening.create(variant, "960 - 533", OpeningKind.COMPOSED, "rnbbkqnr/pppppppp/8/8/8/8/PPPPPPPP/RNBBKQNR w KQkq -");
	public final static Opening COMPOSED534 = Opening.create(variant, "960 - 534", OpeningKind.COMPOSED, "rnbkqbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBKQBNR w KQkq -");
	public final static Opening COMPOSED535 = Opening.create(variant, "960 - 535", OpeningKind.COMPOSED, "rnbkqnrb/pppppppp/8/8/8/8/PPPPPPPP/RNBKQNRB w KQkq -");
	public final static Opening COMPOSED536 = Opening.create(variant, "960 - 536", OpeningKind.COMPOSED, "rbnkbqnr/pppppppp/8/8/8/8/PPPPPPPP/RBNKBQNR w KQkq -");
	public final static Opening COMPOSED537 = Opening.create(variant, "960 - 537", OpeningKind.COMPOSED, "rnkbbqnr/pppppppp/8/8/8/8/PPPPPPPP/RNKBBQNR w KQkq -");
	public final static Opening COMPOSED538 = Opening.create(variant, "960 - 538", OpeningKind.COMPOSED, "rnkqbbnr/pppppppp/8/8/8/8/PPPPPPPP/RNKQBBNR w KQkq -");
	public final static Opening COMPOSED539 = Opening.create(variant, "960 - 539", OpeningKind.COMPOSED, "rnkqbnrb/pppppppp/8/8/8/8/PPPPPPPP/RNKQBNRB w KQkq -");
	public final static Opening COMPOSED540 = Opening.create(variant, "960 - 540", OpeningKind.COMPOSED, "rbnkqnbr/pppppppp/8/8/8/8/PPPPPPPP/RBNKQNBR w KQkq -");
	public final static Opening COMPOSED541 = Opening.create(variant, "960 - 541", OpeningKind.COMPOSED, "rnkbqnbr/pppppppp/8/8/8/8/PPPPPPPP/RNKBQNBR w KQkq -");
	public final static Opening COMPOSED542 = Opening.create(variant, "960 - 542", OpeningKind.COMPOSED, "rnkqnbbr/pppppppp/8/8/8/8/PPPPPPPP/RNKQNBBR w KQkq -");
	public final static Opening COMPOSED543 = Opening.create(variant, "960 - 543", OpeningKind.COMPOSED, "rnkqnrbb/pppppppp/8/8/8/8/PPPPPPPP/RNKQNRBB w KQkq -");
	public final static Opening COMPOSED544 = Opening.create(variant, "960 - 544", OpeningKind.COMPOSED, "bbrnknqr/pppppppp/8/8/8/8/PPPPPPPP/BBRNKNQR w KQkq -");
	public final static Opening COMPOSED545 = Opening.create(variant, "960 - 545", OpeningKind.COMPOSED, "brnbknqr/pppppppp/8/8/8/8/PPPPPPPP/BRNBKNQR w KQkq -");
	public final static Opening COMPOSED546 = Opening.create(variant, "960 - 546", OpeningKind.COMPOSED, "brnknbqr/pppppppp/8/8/8/8/PPPPPPPP/BRNKNBQR w KQkq -");
	public final static Opening COMPOSED547 = Opening.create(variant, "960 - 547", OpeningKind.COMPOSED, "brnknqrb/pppppppp/8/8/8/8/PPPPPPPP/BRNKNQRB w KQkq -");
	public final static Opening COMPOSED548 = Opening.create(variant, "960 - 548", OpeningKind.COMPOSED, "rbbnknqr/pppppppp/8/8/8/8/PPPPPPPP/RBBNKNQR w KQkq -");
	public final static Opening COMPOSED549 = Opening.create(variant, "960 - 549", OpeningKind.COMPOSED, "rnbbknqr/pppppppp/8/8/8/8/PPPPPPPP/RNBBKNQR w KQkq -");
	public final static Opening COMPOSED550 = Opening.create(variant, "960 - 550", OpeningKind.COMPOSED, "rnbknbqr/pppppppp/8/8/8/8/PPPPPPPP/RNBKNBQR w KQkq -");
	public final static Opening COMPOSED551 = Opening.create(variant, "960 - 551", OpeningKind.COMPOSED, "rnbknqrb/pppppppp/8/8/8/8/PPPPPPPP/RNBKNQRB w KQkq -");
	public final static Opening COMPOSED552 = Opening.create(variant, "960 - 552", OpeningKind.COMPOSED, "rbnkbnqr/pppppppp/8/8/8/8/PPPPPPPP/RBNKBNQR w KQkq -");
	public final static Opening COMPOSED553 = Opening.create(variant, "960 - 553", OpeningKind.COMPOSED, "rnkbbnqr/pppppppp/8/8/8/8/PPPPPPPP/RNKBBNQR w KQkq -");
	public final static Opening COMPOSED554 = Opening.create(variant, "960 - 554", OpeningKind.COMPOSED, "rnknbbqr/pppppppp/8/8/8/8/PPPPPPPP/RNKNBBQR w KQkq -");
	public final static Opening COMPOSED555 = Opening.create(variant, "960 - 555", OpeningKind.COMPOSED, "rnknbqrb/pppppppp/8/8/8/8/PPPPPPPP/RNKNBQRB w KQkq -");
	public final static Opening COMPOSED556 = Opening.create(variant, "960 - 556", OpeningKind.COMPOSED, "rbnknqbr/pppppppp/8/8/8/8/PPPPPPPP/RBNKNQBR w KQkq -");
	public final static Opening COMPOSED557 = Opening.create(variant, "960 - 557", OpeningKind.COMPOSED, "rnkbnqbr/pppppppp/8/8/8/8/PPPPPPPP/RNKBNQBR w KQkq -");
	public final static Opening COMPOSED558 = Opening.create(variant, "960 - 558", OpeningKind.COMPOSED, "rnknqbbr/pppppppp/8/8/8/8/PPPPPPPP/RNKNQBBR w KQkq -");
	public final static Opening COMPOSED559 = Opening.create(variant, "960 - 559", OpeningKind.COMPOSED, "rnknqrbb/pppppppp/8/8/8/8/PPPPPPPP/RNKNQRBB w KQkq -");
	/**
	 * Here 560 / 16 = 35 and 35 mod 6 = 5, so the queen takes the last free square, h. This is the
	 * final queen slot before the knight code would advance.
	 */
	public final static Opening COMPOSED560 = Opening.create(variant, "960 - 560", OpeningKind.COMPOSED, "bbrnknrq/pppppppp/8/8/8/8/PPPPPPPP/BBRNKNRQ w KQkq -");
	public final static Opening COMPOSED561 = Opening.create(variant, "960 - 561", OpeningKind.COMPOSED, "brnbknrq/pppppppp/8/8/8/8/PPPPPPPP/BRNBKNRQ w KQkq -");
	public final static Opening COMPOSED562 = Opening.create(variant, "960 - 562", OpeningKind.COMPOSED, "brnknbrq/pppppppp/8/8/8/8/PPPPPPPP/BRNKNBRQ w KQkq -");
	public final static Opening COMPOSED563 = Opening.create(variant, "960 - 563", OpeningKind.COMPOSED, "brnknrqb/pppppppp/8/8/8/8/PPPPPPPP/BRNKNRQB w KQkq -");
	public final static Opening COMPOSED564 = Opening.create(variant, "960 - 564", OpeningKind.COMPOSED, "rbbnknrq/pppppppp/8/8/8/8/PPPPPPPP/RBBNKNRQ w KQkq -");
	public final static Opening COMPOSED565 = Opening.create(variant, "960 - 565", OpeningKind.COMPOSED, "rnbbknrq/pppppppp/8/8/8/8/PPPPPPPP/RNBBKNRQ w KQkq -");
	public final static Opening COMPOSED566 = Opening.create(variant, "960 - 566", OpeningKind.COMPOSED, "rnbknbrq/pppppppp/8/8/8/8/PPPPPPPP/RNBKNBRQ w KQkq -");
	public final static Opening COMPOSED567 = Opening.create(variant, "960 - 567", OpeningKind.COMPOSED, "rnbknrqb/pppppppp/8/8/8/8/PPPPPPPP/RNBKNRQB w KQkq -");
	public final static Opening COMPOSED568 = Opening.create(variant, "960 - 568", OpeningKind.COMPOSED, "rbnkbnrq/pppppppp/8/8/8/8/PPPPPPPP/RBNKBNRQ w KQkq -");
	public final static Opening COMPOSED569 = Opening.create(variant, "960 - 569", OpeningKind.COMPOSED, "rnkbbnrq/pppppppp/8/8/8/8/PPPPPPPP/RNKBBNRQ w KQkq -");
	public final static Opening COMPOSED570 = Opening.create(variant, "960 - 570", OpeningKind.COMPOSED, "rnknbbrq/pppppppp/8/8/8/8/PPPPPPPP/RNKNBBRQ w KQkq -");
	public final static Opening COMPOSED571 = Opening.create(variant, "960 - 571", OpeningKind.COMPOSED, "rnknbrqb/pppppppp/8/8/8/8/PPPPPPPP/RNKNBRQB w KQkq -");
	public final static Opening COMPOSED572 = Opening.create(variant, "960 - 572", OpeningKind.COMPOSED, "rbnknrbq/pppppppp/8/8/8/8/PPPPPPPP/RBNKNRBQ w KQkq -");
	public final static Opening COMPOSED573 = Opening.create(variant, "960 - 573", OpeningKind.COMPOSED, "rnkbnrbq/pppppppp/8/8/8/8/PPPPPPPP/RNKBNRBQ w KQkq -");
	public final static Opening COMPOSED574 = Opening.create(variant, "960 - 574", OpeningKind.COMPOSED, "rnknrbbq/pppppppp/8/8/8/8/PPPPPPPP/RNKNRBBQ w KQkq -");
	public final static Opening COMPOSED575 = Opening.create(variant, "960 - 575", OpeningKind.COMPOSED, "rnknrqbb/pppppppp/8/8/8/8/PPPPPPPP/RNKNRQBB w KQkq -");
	/**
	 * At 576 the knight code changes. 576 / 96 = 6, so the knights go on the second and fifth of
	 * their five free squares, e and h, instead of the second and fourth used by every entry
	 * above.
	 */
	public final static Opening COMPOSED576 = Opening.create(variant, "960 - 576", OpeningKind.COMPOSED, "bbqrnkrn/pppppppp/8/8/8/8/PPPPPPPP/BBQRNKRN w KQkq -");
}
