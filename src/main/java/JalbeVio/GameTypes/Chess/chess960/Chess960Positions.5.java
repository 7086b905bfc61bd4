package JalbeVio.GameTypes.Chess.chess960;

import JalbeVio.Opening;
import JalbeVio.OpeningKind;
import JalbeVio.GameTypes.GameType;

/**
 * Fixed table of Chess960 start positions, one constant per numbered position, each built once
 * when the class is first loaded. Every FEN here keeps the two Chess960 rules: the king stands
 * between the two rooks, and the two bishops stand on squares of opposite colour. Any edited or
 * added string must keep both rules, or the position is not a legal Chess960 start.
 */
public class Chess960Positions {

    /**
     * Must stay declared above every Opening constant. Static fields are initialised in source
     * order, and the initialisers below read this field by its simple name. Moving it lower turns
     * those reads into illegal forward references and the class no longer compiles.
     */
    private static final GameType variant = GameType.CHESS960;

    /**
     * Each FEN has only four fields: placement, side to move, castling rights and en passant
     * square. There is no halfmove clock or fullmove number. The black rank (lowercase) mirrors
     * the white rank (uppercase) file for file. "KQkq" gives both sides both castlings, and "-"
     * means no en passant square. The display name's number must match the constant's suffix, here
     * "960 - 385" for COMPOSED385. These first three share one arrangement of the non-bishop
     * pieces, with one bishop fixed on the a-file and the other on d, f or h.
     */
    public static final Opening COMPOSED385 = Opening.create(variant, "960 - 385", OpeningKind.COMPOSED, "bqrbnnkr/pppppppp/8/8/8/8/PPPPPPPP/BQRBNNKR w KQkq -");
    public static final Opening COMPOSED386 = Opening.create(variant, "960 - 386", OpeningKind.COMPOSED, "bqrnnbkr/pppppppp/8/8/8/8/PPPPPPPP/BQRNNBKR w KQkq -");
    public static final Opening COMPOSED387 = Opening.create(variant, "960 - 387", OpeningKind.COMPOSED, "bqrnnkrb/pppppppp/8/8/8/8/PPPPPPPP/BQRNNKRB w KQkq -");

    /**
     * Entries come in blocks of four, separated by blank lines. Within a block, the other six
     * pieces keep the same left-to-right order, and only the bishop squares change. For example,
     * with the bishops removed, 388 to 391 all read q r n n k r. When reordering or inserting
     * entries, keep a whole block together so the numbering still runs one per position without
     * gaps or repeats.
     */
    public static final Opening COMPOSED388 = Opening.create(variant, "960 - 388", OpeningKind.COMPOSED, "qbbrnnkr/pppppppp/8/8/8/8/PPPPPPPP/QBBRNNKR w KQkq -");
    public static final Opening COMPOSED389 = Opening.create(variant, "960 - 389", OpeningKind.COMPOSED, "qrbbnnkr/pppppppp/8/8/8/8/PPPPPPPP/QRBBNNKR w KQkq -");
    public static final Opening COMPOSED390 = Opening.create(variant, "960 - 390", OpeningKind.COMPOSED, "qrbnnbkr/pppppppp/8/8/8/8/PPPPPPPP/QRBNNBKR w KQkq -");
    public static final Opening COMPOSED391 = Opening.create(variant, "960 - 391", OpeningKind.COMPOSED, "qrbnnkrb/pppppppp/8/8/8/8/PPPPPPPP/QRBNNKRB w KQkq -");

    public static final Opening COMPOSED392 = Opening.create(variant, "960 - 392", OpeningKind.COMPOSED, "qbrnbnkr/pppppppp/8/8/8/8/PPPPPPPP/QBRNBNKR w KQkq -");
    public static final Opening COMPOSED393 = Opening.create(variant, "960 - 393", OpeningKind.COMPOSED, "qrnbbnkr/pppppppp/8/8/8/8/PPPPPPPP/QRNBBNKR w KQkq -");
    public static final Opening COMPOSED394 = Opening.create(variant, "960 - 394", OpeningKind.COMPOSED, "qrnnbbkr/pppppppp/8/8/8/8/PPPPPPPP/QRNNBBKR w KQkq -");
    public static final Opening COMPOSED395 = Opening.create(variant, "960 - 395", OpeningKind.COMPOSED, "qrnnbkrb/pppppppp/8/8/8/8/PPPPPPPP/QRNNBKRB w KQkq -");

    public static final Opening COMPOSED396 = Opening.create(variant, "960 - 396", OpeningKind.COMPOSED, "qbrnnkbr/pppppppp/8/8/8/8/PPPPPPPP/QBRNNKBR w KQkq -");
    public static final Opening COMPOSED397 = Opening.create(variant, "960 - 397", OpeningKind.COMPOSED, "qrnbnkbr/pppppppp/8/8/8/8/PPPPPPPP/QRNBNKBR w KQkq -");
    public static final Opening COMPOSED398 = Opening.create(variant, "960 - 398", OpeningKind.COMPOSED, "qrnnkbbr/pppppppp/8/8/8/8/PPPPPPPP/QRNNKBBR w KQkq -");
    public static final Opening COMPOSED399 = Opening.create(variant, "960 - 399", OpeningKind.COMPOSED, "qrnnkrbb/pppppppp/8/8/8/8/PPPPPPPP/QRNNKRBB w KQkq -");

    /**
     * From here the queen no longer stands first on the rank. The same four-per-block pattern
     * continues: for example, 400 to 403 all read b r q n n k r with the bishops removed.
     */
    public static final Opening COMPOSED400 = Opening.create(variant, "960 - 400", OpeningKind.COMPOSED, "bbrqnnkr/pppppppp/8/8/8/8/PPPPPPPP/BBRQNNKR w KQkq -");
    public static final Opening COMPOSED401 = Opening.create(variant, "960 - 401", OpeningKind.COMPOSED, "brqbnnkr/pppppppp/8/8/8/8/PPPPPPPP/BRQBNNKR w KQkq -");
    public static final Opening COMPOSED402 = Opening.create(variant, "960 - 402", OpeningKind.COMPOSED, "brqnnbkr/pppppppp/8/8/8/8/PPPPPPPP/BRQNNBKR w KQkq -");
    public static final Opening COMPOSED403 = Opening.create(variant, "960 - 403", OpeningKind.COMPOSED, "brqnnkrb/pppppppp/8/8/8/8/PPPPPPPP/BRQNNKRB w KQkq -");

    public static final Opening COMPOSED404 = Opening.create(variant, "960 - 404", OpeningKind.COMPOSED, "rbbqnnkr/pppppppp/8/8/8/8/PPPPPPPP/RBBQNNKR w KQkq -");
    public static final Opening COMPOSED405 = Opening.create(variant, "960 - 405", OpeningKind.COMPOSED, "rqbbnnkr/pppppppp/8/8/8/8/PPPPPPPP/RQBBNNKR w KQkq -");
    public static final Opening COMPOSED406 = Opening.create(variant, "960 - 406", OpeningKind.COMPOSED, "rqbnnbkr/pppppppp/8/8/8/8/PPPPPPPP/RQBNNBKR w KQkq -");
    public static final Opening COMPOSED407 = Opening.create(variant, "960 - 407", OpeningKind.COMPOSED, "rqbnnkrb/pppppppp/8/8/8/8/PPPPPPPP/RQBNNKRB w KQkq -");

    public static final Opening COMPOSED408 = Opening.create(variant, "960 - 408", OpeningKind.COMPOSED, "rbqnbnkr/pppppppp/8/8/8/8/PPPPPPPP/RBQNBNKR w KQkq -");
    public static final Opening COMPOSED409 = Opening.create(variant, "960 - 409", OpeningKind.COMPOSED, "rqnbbnkr/pppppppp/8/8/8/8/PPPPPPPP/RQNBBNKR w KQkq -");
    public static final Opening COMPOSED410 = Opening.create(variant, "960 - 410", OpeningKind.COMPOSED, "rqnnbbkr/pppppppp/8/8/8/8/PPPPPPPP/RQNNBBKR w KQkq -");
    public static final Opening COMPOSED411 = Opening.create(variant, "960 - 411", OpeningKind.COMPOSED, "rqnnbkrb/pppppppp/8/8/8/8/PPPPPPPP/RQNNBKRB w KQkq -");

    public static final Opening COMPOSED412 = Opening.create(variant, "960 - 412", OpeningKind.COMPOSED, "rbqnnkbr/pppppppp/8/8/8/8/PPPPPPPP/RBQNNKBR w KQkq -");
    public static final Opening COMPOSED413 = Opening.create(variant, "960 - 413", OpeningKind.COMPOSED, "rqnbnkbr/pppppppp/8/8/8/8/PPPPPPPP/RQNBNKBR w KQkq -");
    public static final Opening COMPOSED414 = Opening.create(variant, "960 - 414", OpeningKind.COMPOSED, "rqnnkbbr/pppppppp/8/8/8/8/PPPPPPPP/RQNNKBBR w KQkq -");
    public static final Opening COMPOSED415 = Opening.create(variant, "960 - 415", OpeningKind.COMPOSED, "rqnnkrbb/pppppppp/8/8/8/8/PPPPPPPP/RQNNKRBB w KQkq -");

    public static final Opening COMPOSED416 = Opening.create(variant, "960 - 416", OpeningKind.COMPOSED, "bbrnqnkr/pppppppp/8/8/8/8/PPPPPPPP/BBRNQNKR w KQkq -");
    public static final Opening COMPOSED417 = Opening.create(variant, "960 - 417", OpeningKind.COMPOSED, "brnbqnkr/pppppppp/8/8/8/8/PPPPPPPP/BRNBQNKR w KQkq -");
    public static final Opening COMPOSED418 = Opening.create(variant, "960 - 418", OpeningKind.COMPOSED, "brnqnbkr/pppppppp/8/8/8/8/PPPPPPPP/BRNQNBKR w KQkq -");
    public static final Opening COMPOSED419 = Opening.create(variant, "960 - 419", OpeningKind.COMPOSED, "brnqnkrb/pppppppp/8/8/8/8/PPPPPPPP/BRNQNKRB w KQkq -");

    /**
     * In these blocks the queen sits inside the group of knights. In 420 to 423, for example, the
     * non-bishop order is r n q n k r.
     */
    public static final Opening COMPOSED420 = Opening.create(variant, "960 - 420", OpeningKind.COMPOSED, "rbbnqnkr/pppppppp/8/8/8/8/PPPPPPPP/RBBNQNKR w KQkq -");
    public static final Opening COMPOSED421 = Opening.create(variant, "960 - 421", OpeningKind.COMPOSED, "rnbbqnkr/pppppppp/8/8/8/8/PPPPPPPP/RNBBQNKR w KQkq -");
    public static final Opening COMPOSED422 = Opening.create(variant, "960 - 422", OpeningKind.COMPOSED, "rnbqnbkr/pppppppp/8/8/8/8/PPPPPPPP/RNBQNBKR w KQkq -");
    public static final Opening COMPOSED423 = Opening.create(variant, "960 - 423", OpeningKind.COMPOSED, "rnbqnkrb/pppppppp/8/8/8/8/PPPPPPPP/RNBQNKRB w KQkq -");

    public static final Opening COMPOSED424 = Opening.create(variant, "960 - 424", OpeningKind.COMPOSED, "rbnqbnkr/pppppppp/8/8/8/8/PPPPPPPP/RBNQBNKR w KQkq -");
    public static final Opening COMPOSED425 = Opening.create(variant, "960 - 425", OpeningKind.COMPOSED, "rnqbbnkr/pppppppp/8/8/8/8/PPPPPPPP/RNQBBNKR w KQkq -");
    public static final Opening COMPOSED426 = Opening.create(variant, "960 - 426", OpeningKind.COMPOSED, "rnqnbbkr/pppppppp/8/8/8/8/PPPPPPPP/RNQNBBKR w KQkq -");
    public static final Opening COMPOSED427 = Opening.create(variant, "960 - 427", OpeningKind.COMPOSED, "rnqnbkrb/pppppppp/8/8/8/8/PPPPPPPP/RNQNBKRB w KQkq -");

    public static final Opening COMPOSED428 = Opening.create(variant, "960 - 428", OpeningKind.COMPOSED, "rbnqnkbr/pppppppp/8/8/8/8/PPPPPPPP/RBNQNKBR w KQkq -");
    public static final Opening COMPOSED429 = Opening.create(variant, "960 - 429", OpeningKind.COMPOSED, "rnqbnkbr/pppppppp/8/8/8/8/PPPPPPPP/RNQBNKBR w KQkq -");
    public static final Opening COMPOSED430 = Opening.create(variant, "960 - 430", OpeningKind.COMPOSED, "rnqnkbbr/pppppppp/8/8/8/8/PPPPPPPP/RNQNKBBR w KQkq -");
    public static final Opening COMPOSED431 = Opening.create(variant, "960 - 431", OpeningKind.COMPOSED, "rnqnkrbb/pppppppp/8/8/8/8/PPPPPPPP/RNQNKRBB w KQkq -");

    public static final Opening COMPOSED432 = Opening.create(variant, "960 - 432", OpeningKind.COMPOSED, "bbrnnqkr/pppppppp/8/8/8/8/PPPPPPPP/BBRNNQKR w KQkq -");
    public static final Opening COMPOSED433 = Opening.create(variant, "960 - 433", OpeningKind.COMPOSED, "brnbnqkr/pppppppp/8/8/8/8/PPPPPPPP/BRNBNQKR w KQkq -");
    public static final Opening COMPOSED434 = Opening.create(variant, "960 - 434", OpeningKind.COMPOSED, "brnnqbkr/pppppppp/8/8/8/8/PPPPPPPP/BRNNQBKR w KQkq -");
    public static final Opening COMPOSED435 = Opening.create(variant, "960 - 435", OpeningKind.COMPOSED, "brnnqkrb/pppppppp/8/8/8/8/PPPPPPPP/BRNNQKRB w KQkq -");

    public static final Opening COMPOSED436 = Opening.create(variant, "960 - 436", OpeningKind.COMPOSED, "rbbnnqkr/pppppppp/8/8/8/8/PPPPPPPP/RBBNNQKR w KQkq -");
    public static final Opening COMPOSED437 = Opening.create(variant, "960 - 437", OpeningKind.COMPOSED, "rnbbnqkr/pppppppp/8/8/8/8/PPPPPPPP/RNBBNQKR w KQkq -");
    public static final Opening COMPOSED438 = Opening.create(variant, "960 - 438", OpeningKind.COMPOSED, "rnbnqbkr/pppppppp/8/8/8/8/PPPPPPPP/RNBNQBKR w KQkq -");
    public static final Opening COMPOSED439 = Opening.create(variant, "960 - 439", OpeningKind.COMPOSED, "rnbnqkrb/pppppppp/8/8/8/8/PPPPPPPP/RNBNQKRB w KQkq -");

    public static final Opening COMPOSED440 = Opening.create(variant, "960 - 440", OpeningKind.COMPOSED, "rbnnbqkr/pppppppp/8/8/8/8/PPPPPPPP/RBNNBQKR w KQkq -");
    public static final Opening COMPOSED441 = Opening.create(variant, "960 - 441", OpeningKind.COMPOSED, "rnnbbqkr/pppppppp/8/8/8/8/PPPPPPPP/RNNBBQKR w KQkq -");
    public static final Opening COMPOSED442 = Opening.create(variant, "960 - 442", OpeningKind.COMPOSED, "rnnqbbkr/pppppppp/8/8/8/8/PPPPPPPP/RNNQBBKR w KQkq -");
    public static final Opening COMPOSED443 = Opening.create(variant, "960 - 443", OpeningKind.COMPOSED, "rnnqbkrb/pppppppp/8/8/8/8/PPPPPPPP/RNNQBKRB w KQkq -");

    public static final Opening COMPOSED444 = Opening.create(variant, "960 - 444", OpeningKind.COMPOSED, "rbnnqkbr/pppppppp/8/8/8/8/PPPPPPPP/RBNNQKBR w KQkq -");
    public static final Opening COMPOSED445 = Opening.create(variant, "960 - 445", OpeningKind.COMPOSED, "rnnbqkbr/pppppppp/8/8/8/8/PPPPPPPP/RNNBQKBR w KQkq -");
    public static final Opening COMPOSED446 = Opening.create(variant, "960 - 446", OpeningKind.COMPOSED, "rnnqkbbr/pppppppp/8/8/8/8/PPPPPPPP/RNNQKBBR w KQkq -");
    public static final Opening COMPOSED447 = Opening.create(variant, "960 - 447", OpeningKind.COMPOSED, "rnnqkrbb/pppppppp/8/8/8/8/PPPPPPPP/RNNQKRBB w KQkq -");

    /**
     * From here the queen moves to the right of the king. In 448 to 451, for example, the
     * non-bishop order is r n n k q r, so the kingside rook stays on the h-file while the queen
     * sits between king and rook.
     */
    public static final Opening COMPOSED448 = Opening.create(variant, "960 - 448", OpeningKind.COMPOSED, "bbrnnkqr/pppppppp/8/8/8/8/PPPPPPPP/BBRNNKQR w KQkq -");
    public static final Opening COMPOSED449 = Opening.create(variant, "960 - 449", OpeningKind.COMPOSED, "brnbnkqr/pppppppp/8/8/8/8/PPPPPPPP/BRNBNKQR w KQkq -");
    public static final Opening COMPOSED450 = Opening.create(variant, "960 - 450", OpeningKind.COMPOSED, "brnnkbqr/pppppppp/8/8/8/8/PPPPPPPP/BRNNKBQR w KQkq -");
    public static final Opening COMPOSED451 = Opening.create(variant, "960 - 451", OpeningKind.COMPOSED, "brnnkqrb/pppppppp/8/8/8/8/PPPPPPPP/BRNNKQRB w KQkq -");

    public static final Opening COMPOSED452 = Opening.create(variant, "960 - 452", OpeningKind.COMPOSED, "rbbnnkqr/pppppppp/8/8/8/8/PPPPPPPP/RBBNNKQR w KQkq -");
    public static final Opening COMPOSED453 = Opening.create(variant, "960 - 453", OpeningKind.COMPOSED, "rnbbnkqr/pppppppp/8/8/8/8/PPPPPPPP/RNBBNKQR w KQkq -");
    public static final Opening COMPOSED454 = Opening.create(variant, "960 - 454", OpeningKind.COMPOSED, "rnbnkbqr/pppppppp/8/8/8/8/PPPPPPPP/RNBNKBQR w KQkq -");
    public static final Opening COMPOSED455 = Opening.create(variant, "960 - 455", OpeningKind.COMPOSED, "rnbnkqrb/pppppppp/8/8/8/8/PPPPPPPP/RNBNKQRB w KQkq -");

    public static final Opening COMPOSED456 = Opening.create(variant, "960 - 456", OpeningKind.COMPOSED, "rbnnbkqr/pppppppp/8/8/8/8/PPPPPPPP/RBNNBKQR w KQkq -");
    public static final Opening COMPOSED457 = Opening.create(variant, "960 - 457", OpeningKind.COMPOSED, "rnnbbkqr/pppppppp/8/8/8/8/PPPPPPPP/RNNBBKQR w KQkq -");
    public static final Opening COMPOSED458 = Opening.create(variant, "960 - 458", OpeningKind.COMPOSED, "rnnkbbqr/pppppppp/8/8/8/8/PPPPPPPP/RNNKBBQR w KQkq -");
    public static final Opening COMPOSED459 = Opening.create(variant, "960 - 459", OpeningKind.COMPOSED, "rnnkbqrb/pppppppp/8/8/8/8/PPPPPPPP/RNNKBQRB w KQkq -");

    public static final Opening COMPOSED460 = Opening.create(variant, "960 - 460", OpeningKind.COMPOSED, "rbnnkqbr/pppppppp/8/8/8/8/PPPPPPPP/RBNNKQBR w KQkq -");
    public static final Opening COMPOSED461 = Opening.create(variant, "960 - 461", OpeningKind.COMPOSED, "rnnbkqbr/pppppppp/8/8/8/8/PPPPPPPP/RNNBKQBR w KQkq -");
    public static final Opening COMPOSED462 = Opening.create(variant, "960 - 462", OpeningKind.COMPOSED, "rnnkqbbr/pppppppp/8/8/8/8/PPPPPPPP/RNNKQBBR w KQkq -");
    public static final Opening COMPOSED463 = Opening.create(variant, "960 - 463", OpeningKind.COMPOSED, "rnnkqrbb/pppppppp/8/8/8/8/PPPPPPPP/RNNKQRBB w KQkq -");

    /**
     * In this stretch the queen moves to the far right, outside the kingside rook. In 464 to 467,
     * for example, the order is r n n k r q, and the rook-king-rook order still holds.
     */
    public static final Opening COMPOSED464 = Opening.create(variant, "960 - 464", OpeningKind.COMPOSED, "bbrnnkrq/pppppppp/8/8/8/8/PPPPPPPP/BBRNNKRQ w KQkq -");
    public static final Opening COMPOSED465 = Opening.create(variant, "960 - 465", OpeningKind.COMPOSED, "brnbnkrq/pppppppp/8/8/8/8/PPPPPPPP/BRNBNKRQ w KQkq -");
    public static final Opening COMPOSED466 = Opening.create(variant, "960 - 466", OpeningKind.COMPOSED, "brnnkbrq/pppppppp/8/8/8/8/PPPPPPPP/BRNNKBRQ w KQkq -");
    public static final Opening COMPOSED467 = Opening.create(variant, "960 - 467", OpeningKind.COMPOSED, "brnnkrqb/pppppppp/8/8/8/8/PPPPPPPP/BRNNKRQB w KQkq -");

    public static final Opening COMPOSED468 = Opening.create(variant, "960 - 468", OpeningKind.COMPOSED, "rbbnnkrq/pppppppp/8/8/8/8/PPPPPPPP/RBBNNKRQ w KQkq -");
    public static final Opening COMPOSED469 = Opening.create(variant, "960 - 469", OpeningKind.COMPOSED, "rnbbnkrq/pppppppp/8/8/8/8/PPPPPPPP/RNBBNKRQ w KQkq -");
    public static final Opening COMPOSED470 = Opening.create(variant, "960 - 470", OpeningKind.COMPOSED, "rnbnkbrq/pppppppp/8/8/8/8/PPPPPPPP/RNBNKBRQ w KQkq -");
    public static final Opening COMPOSED471 = Opening.create(variant, "960 - 471", OpeningKind.COMPOSED, "rnbnkrqb/pppppppp/8/8/8/8/PPPPPPPP/RNBNKRQB w KQkq -");

    public static final Opening COMPOSED472 = Opening.create(variant, "960 - 472", OpeningKind.COMPOSED, "rbnnbkrq/pppppppp/8/8/8/8/PPPPPPPP/RBNNBKRQ w KQkq -");
    public static final Opening COMPOSED473 = Opening.create(variant, "960 - 473", OpeningKind.COMPOSED, "rnnbbkrq/pppppppp/8/8/8/8/PPPPPPPP/RNNBBKRQ w KQkq -");
    public static final Opening COMPOSED474 = Opening.create(variant, "960 - 474", OpeningKind.COMPOSED, "rnnkbbrq/pppppppp/8/8/8/8/PPPPPPPP/RNNKBBRQ w KQkq -");
    public static final Opening COMPOSED475 = Opening.create(variant, "960 - 475", OpeningKind.COMPOSED, "rnnkbrqb/pppppppp/8/8/8/8/PPPPPPPP/RNNKBRQB w KQkq -");

    public static final Opening COMPOSED476 = Opening.create(variant, "960 - 476", OpeningKind.COMPOSED, "rbnnkrbq/pppppppp/8/8/8/8/PPPPPPPP/RBNNKRBQ w KQkq -");
    public static final Opening COMPOSED477 = Opening.create(variant, "960 - 477", OpeningKind.COMPOSED, "rnnbkrbq/pppppppp/8/8/8/8/PPPPPPPP/RNNBKRBQ w KQkq -");
    public static final Opening COMPOSED478 = Opening.create(variant, "960 - 478", OpeningKind.COMPOSED, "rnnkrbbq/pppppppp/8/8/8/8/PPPPPPPP/RNNKRBBQ w KQkq -");
    public static final Opening COMPOSED479 = Opening.create(variant, "960 - 479", OpeningKind.COMPOSED, "rnnkrqbb/pppppppp/8/8/8/8/PPPPPPPP/RNNKRQBB w KQkq -");

    /**
     * Starts a new arrangement of the non-bishop pieces (q r n k n r) and so far has no other
     * members of its block. Positions added after it should follow the same four-per-block layout.
     */
    public static final Opening COMPOSED480 = Opening.create(variant, "960 - 480", OpeningKind.COMPOSED, "bbqrnknr/pppppppp/8/8/8/8/PPPPPPPP/BBQRNKNR w KQkq -");

}
