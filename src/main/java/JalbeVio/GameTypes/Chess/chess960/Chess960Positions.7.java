package JalbeVio.GameTypes.Chess.chess960;

import JalbeVio.GameTypes.GameType;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

// Chess960 starting positions, each registered as a composed opening of the Chess960 game type.
public class Chess960Positions {
  /**
   * Must stay declared above every opening: static fields initialize in textual order, and Java
   * rejects a simple-name forward reference to this field from an earlier initializer.
   */
  private static final GameType variant = GameType.CHESS960;

  /**
   * The number in each label follows the standard Chess960 numbering, and that number alone fixes
   * the back rank. Keep the constant's suffix and its label number equal. For 577, 577 % 4 = 1
   * puts the light-square bishop on d. 577 / 4 = 144 and 144 % 4 = 0 puts the dark-square bishop
   * on a. 144 / 4 = 36 and 36 % 6 = 0 puts the queen on the first free square, b. 36 / 6 = 6 puts
   * the knights on the second and fifth remaining free squares, e and h. Rook, king and rook then
   * fill c, f and g in that order, so the king always sits between the rooks and the bishops
   * always stand on opposite colours.
   */
  public static final Opening COMPOSED577 = Opening.create(variant, "960 - 577", OpeningKind.COMPOSED, "bqrbnkrn/pppppppp/8/8/8/8/PPPPPPPP/BQRBNKRN w KQkq -");

  public static final Opening COMPOSED578 = Opening.create(variant, "960 - 578", OpeningKind.COMPOSED, "bqrnkbrn/pppppppp/8/8/8/8/PPPPPPPP/BQRNKBRN w KQkq -");

  public static final Opening COMPOSED579 = Opening.create(variant, "960 - 579", OpeningKind.COMPOSED, "bqrnkrnb/pppppppp/8/8/8/8/PPPPPPPP/BQRNKRNB w KQkq -");

  /**
   * At 580 the light-square bishop index wraps back to b and the dark-square bishop steps from a
   * to c. This cycle of sixteen bishop pairs repeats in every block that follows.
   */
  public static final Opening COMPOSED580 = Opening.create(variant, "960 - 580", OpeningKind.COMPOSED, "qbbrnkrn/pppppppp/8/8/8/8/PPPPPPPP/QBBRNKRN w KQkq -");

  public static final Opening COMPOSED581 = Opening.create(variant, "960 - 581", OpeningKind.COMPOSED, "qrbbnkrn/pppppppp/8/8/8/8/PPPPPPPP/QRBBNKRN w KQkq -");

  public static final Opening COMPOSED582 = Opening.create(variant, "960 - 582", OpeningKind.COMPOSED, "qrbnkbrn/pppppppp/8/8/8/8/PPPPPPPP/QRBNKBRN w KQkq -");

  public static final Opening COMPOSED583 = Opening.create(variant, "960 - 583", OpeningKind.COMPOSED, "qrbnkrnb/pppppppp/8/8/8/8/PPPPPPPP/QRBNKRNB w KQkq -");

  public static final Opening COMPOSED584 = Opening.create(variant, "960 - 584", OpeningKind.COMPOSED, "qbrnbkrn/pppppppp/8/8/8/8/PPPPPPPP/QBRNBKRN w KQkq -");

  public static final Opening COMPOSED585 = Opening.create(variant, "960 - 585", OpeningKind.COMPOSED, "qrnbbkrn/pppppppp/8/8/8/8/PPPPPPPP/QRNBBKRN w KQkq -");

  public static final Opening COMPOSED586 = Opening.create(variant, "960 - 586", OpeningKind.COMPOSED, "qrnkbbrn/pppppppp/8/8/8/8/PPPPPPPP/QRNKBBRN w KQkq -");

  public static final Opening COMPOSED587 = Opening.create(variant, "960 - 587", OpeningKind.COMPOSED, "qrnkbrnb/pppppppp/8/8/8/8/PPPPPPPP/QRNKBRNB w KQkq -");

  public static final Opening COMPOSED588 = Opening.create(variant, "960 - 588", OpeningKind.COMPOSED, "qbrnkrbn/pppppppp/8/8/8/8/PPPPPPPP/QBRNKRBN w KQkq -");

  public static final Opening COMPOSED589 = Opening.create(variant, "960 - 589", OpeningKind.COMPOSED, "qrnbkrbn/pppppppp/8/8/8/8/PPPPPPPP/QRNBKRBN w KQkq -");

  public static final Opening COMPOSED590 = Opening.create(variant, "960 - 590", OpeningKind.COMPOSED, "qrnkrbbn/pppppppp/8/8/8/8/PPPPPPPP/QRNKRBBN w KQkq -");

  public static final Opening COMPOSED591 = Opening.create(variant, "960 - 591", OpeningKind.COMPOSED, "qrnkrnbb/pppppppp/8/8/8/8/PPPPPPPP/QRNKRNBB w KQkq -");

  /**
   * From 592 the queen index (592 / 16 % 6 = 1) moves the queen to the second free square, d here.
   * 577 to 591 is only fifteen positions because 576, the first with queen index 0, lies outside
   * this class.
   */
  public static final Opening COMPOSED592 = Opening.create(variant, "960 - 592", OpeningKind.COMPOSED, "bbrqnkrn/pppppppp/8/8/8/8/PPPPPPPP/BBRQNKRN w KQkq -");

  public static final Opening COMPOSED593 = Opening.create(variant, "960 - 593", OpeningKind.COMPOSED, "brqbnkrn/pppppppp/8/8/8/8/PPPPPPPP/BRQBNKRN w KQkq -");

  public static final Opening COMPOSED594 = Opening.create(variant, "960 - 594", OpeningKind.COMPOSED, "brqnkbrn/pppppppp/8/8/8/8/PPPPPPPP/BRQNKBRN w KQkq -");

  public static final Opening COMPOSED595 = Opening.create(variant, "960 - 595", OpeningKind.COMPOSED, "brqnkrnb/pppppppp/8/8/8/8/PPPPPPPP/BRQNKRNB w KQkq -");

  public static final Opening COMPOSED596 = Opening.create(variant, "960 - 596", OpeningKind.COMPOSED, "rbbqnkrn/pppppppp/8/8/8/8/PPPPPPPP/RBBQNKRN w KQkq -");

  public static final Opening COMPOSED597 = Opening.create(variant, "960 - 597", OpeningKind.COMPOSED, "rqbbnkrn/pppppppp/8/8/8/8/PPPPPPPP/RQBBNKRN w KQkq -");

  public static final Opening COMPOSED598 = Opening.create(variant, "960 - 598", OpeningKind.COMPOSED, "rqbnkbrn/pppppppp/8/8/8/8/PPPPPPPP/RQBNKBRN w KQkq -");

  public static final Opening COMPOSED599 = Opening.create(variant, "960 - 599", OpeningKind.COMPOSED, "rqbnkrnb/pppppppp/8/8/8/8/PPPPPPPP/RQBNKRNB w KQkq -");

  public static final Opening COMPOSED600 = Opening.create(variant, "960 - 600", OpeningKind.COMPOSED, "rbqnbkrn/pppppppp/8/8/8/8/PPPPPPPP/RBQNBKRN w KQkq -");

  public static final Opening COMPOSED601 = Opening.create(variant, "960 - 601", OpeningKind.COMPOSED, "rqnbbkrn/pppppppp/8/8/8/8/PPPPPPPP/RQNBBKRN w KQkq -");

  public static final Opening COMPOSED602 = Opening.create(variant, "960 - 602", OpeningKind.COMPOSED, "rqnkbbrn/pppppppp/8/8/8/8/PPPPPPPP/RQNKBBRN w KQkq -");

  public static final Opening COMPOSED603 = Opening.create(variant, "960 - 603", OpeningKind.COMPOSED, "rqnkbrnb/pppppppp/8/8/8/8/PPPPPPPP/RQNKBRNB w KQkq -");

  public static final Opening COMPOSED604 = Opening.create(variant, "960 - 604", OpeningKind.COMPOSED, "rbqnkrbn/pppppppp/8/8/8/8/PPPPPPPP/RBQNKRBN w KQkq -");

  public static final Opening COMPOSED605 = Opening.create(variant, "960 - 605", OpeningKind.COMPOSED, "rqnbkrbn/pppppppp/8/8/8/8/PPPPPPPP/RQNBKRBN w KQkq -");

  public static final Opening COMPOSED606 = Opening.create(variant, "960 - 606", OpeningKind.COMPOSED, "rqnkrbbn/pppppppp/8/8/8/8/PPPPPPPP/RQNKRBBN w KQkq -");

  public static final Opening COMPOSED607 = Opening.create(variant, "960 - 607", OpeningKind.COMPOSED, "rqnkrnbb/pppppppp/8/8/8/8/PPPPPPPP/RQNKRNBB w KQkq -");

  /**
   * From 608 the queen index is 2, so the queen takes the third square left free by the bishops.
   */
  public static final Opening COMPOSED608 = Opening.create(variant, "960 - 608", OpeningKind.COMPOSED, "bbrnqkrn/pppppppp/8/8/8/8/PPPPPPPP/BBRNQKRN w KQkq -");

  public static final Opening COMPOSED609 = Opening.create(variant, "960 - 609", OpeningKind.COMPOSED, "brnbqkrn/pppppppp/8/8/8/8/PPPPPPPP/BRNBQKRN w KQkq -");

  public static final Opening COMPOSED610 = Opening.create(variant, "960 - 610", OpeningKind.COMPOSED, "brnqkbrn/pppppppp/8/8/8/8/PPPPPPPP/BRNQKBRN w KQkq -");

  public static final Opening COMPOSED611 = Opening.create(variant, "960 - 611", OpeningKind.COMPOSED, "brnqkrnb/pppppppp/8/8/8/8/PPPPPPPP/BRNQKRNB w KQkq -");

  public static final Opening COMPOSED612 = Opening.create(variant, "960 - 612", OpeningKind.COMPOSED, "rbbnqkrn/pppppppp/8/8/8/8/PPPPPPPP/RBBNQKRN w KQkq -");

  public static final Opening COMPOSED613 = Opening.create(variant, "960 - 613", OpeningKind.COMPOSED, "rnbbqkrn/pppppppp/8/8/8/8/PPPPPPPP/RNBBQKRN w KQkq -");

  public static final Opening COMPOSED614 = Opening.create(variant, "960 - 614", OpeningKind.COMPOSED, "rnbqkbrn/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBRN w KQkq -");

  public static final Opening COMPOSED615 = Opening.create(variant, "960 - 615", OpeningKind.COMPOSED, "rnbqkrnb/pppppppp/8/8/8/8/PPPPPPPP/RNBQKRNB w KQkq -");

  public static final Opening COMPOSED616 = Opening.create(variant, "960 - 616", OpeningKind.COMPOSED, "rbnqbkrn/pppppppp/8/8/8/8/PPPPPPPP/RBNQBKRN w KQkq -");

  public static final Opening COMPOSED617 = Opening.create(variant, "960 - 617", OpeningKind.COMPOSED, "rnqbbkrn/pppppppp/8/8/8/8/PPPPPPPP/RNQBBKRN w KQkq -");

  public static final Opening COMPOSED618 = Opening.create(variant, "960 - 618", OpeningKind.COMPOSED, "rnqkbbrn/pppppppp/8/8/8/8/PPPPPPPP/RNQKBBRN w KQkq -");

  public static final Opening COMPOSED619 = Opening.create(variant, "960 - 619", OpeningKind.COMPOSED, "rnqkbrnb/pppppppp/8/8/8/8/PPPPPPPP/RNQKBRNB w KQkq -");

  public static final Opening COMPOSED620 = Opening.create(variant, "960 - 620", OpeningKind.COMPOSED, "rbnqkrbn/pppppppp/8/8/8/8/PPPPPPPP/RBNQKRBN w KQkq -");

  public static final Opening COMPOSED621 = Opening.create(variant, "960 - 621", OpeningKind.COMPOSED, "rnqbkrbn/pppppppp/8/8/8/8/PPPPPPPP/RNQBKRBN w KQkq -");

  public static final Opening COMPOSED622 = Opening.create(variant, "960 - 622", OpeningKind.COMPOSED, "rnqkrbbn/pppppppp/8/8/8/8/PPPPPPPP/RNQKRBBN w KQkq -");

  public static final Opening COMPOSED623 = Opening.create(variant, "960 - 623", OpeningKind.COMPOSED, "rnqkrnbb/pppppppp/8/8/8/8/PPPPPPPP/RNQKRNBB w KQkq -");

  /**
   * From 624 the queen index is 3, the fourth free square.
   */
  public static final Opening COMPOSED624 = Opening.create(variant, "960 - 624", OpeningKind.COMPOSED, "bbrnkqrn/pppppppp/8/8/8/8/PPPPPPPP/BBRNKQRN w KQkq -");

  public static final Opening COMPOSED625 = Opening.create(variant, "960 - 625", OpeningKind.COMPOSED, "brnbkqrn/pppppppp/8/8/8/8/PPPPPPPP/BRNBKQRN w KQkq -");

  public static final Opening COMPOSED626 = Opening.create(variant, "960 - 626", OpeningKind.COMPOSED, "brnkqbrn/pppppppp/8/8/8/8/PPPPPPPP/BRNKQBRN w KQkq -");

  public static final Opening COMPOSED627 = Opening.create(variant, "960 - 627", OpeningKind.COMPOSED, "brnkqrnb/pppppppp/8/8/8/8/PPPPPPPP/BRNKQRNB w KQkq -");

  public static final Opening COMPOSED628 = Opening.create(variant, "960 - 628", OpeningKind.COMPOSED, "rbbnkqrn/pppppppp/8/8/8/8/PPPPPPPP/RBBNKQRN w KQkq -");

  public static final Opening COMPOSED629 = Opening.create(variant, "960 - 629", OpeningKind.COMPOSED, "rnbbkqrn/pppppppp/8/8/8/8/PPPPPPPP/RNBBKQRN w KQkq -");

  public static final Opening COMPOSED630 = Opening.create(variant, "960 - 630", OpeningKind.COMPOSED, "rnbkqbrn/pppppppp/8/8/8/8/PPPPPPPP/RNBKQBRN w KQkq -");

  public static final Opening COMPOSED631 = Opening.create(variant, "960 - 631", OpeningKind.COMPOSED, "rnbkqrnb/pppppppp/8/8/8/8/PPPPPPPP/RNBKQRNB w KQkq -");

  public static final Opening COMPOSED632 = Opening.create(variant, "960 - 632", OpeningKind.COMPOSED, "rbnkbqrn/pppppppp/8/8/8/8/PPPPPPPP/RBNKBQRN w KQkq -");

  public static final Opening COMPOSED633 = Opening.create(variant, "960 - 633", OpeningKind.COMPOSED, "rnkbbqrn/pppppppp/8/8/8/8/PPPPPPPP/RNKBBQRN w KQkq -");

  public static final Opening COMPOSED634 = Opening.create(variant, "960 - 634", OpeningKind.COMPOSED, "rnkqbbrn/pppppppp/8/8/8/8/PPPPPPPP/RNKQBBRN w KQkq -");

  public static final Opening COMPOSED635 = Opening.create(variant, "960 - 635", OpeningKind.COMPOSED, "rnkqbrnb/pppppppp/8/8/8/8/PPPPPPPP/RNKQBRNB w KQkq -");

  public static final Opening COMPOSED636 = Opening.create(variant, "960 - 636", OpeningKind.COMPOSED, "rbnkqrbn/pppppppp/8/8/8/8/PPPPPPPP/RBNKQRBN w KQkq -");

  public static final Opening COMPOSED637 = Opening.create(variant, "960 - 637", OpeningKind.COMPOSED, "rnkbqrbn/pppppppp/8/8/8/8/PPPPPPPP/RNKBQRBN w KQkq -");

  public static final Opening COMPOSED638 = Opening.create(variant, "960 - 638", OpeningKind.COMPOSED, "rnkqrbbn/pppppppp/8/8/8/8/PPPPPPPP/RNKQRBBN w KQkq -");

  public static final Opening COMPOSED639 = Opening.create(variant, "960 - 639", OpeningKind.COMPOSED, "rnkqrnbb/pppppppp/8/8/8/8/PPPPPPPP/RNKQRNBB w KQkq -");

  /**
   * From 640 the queen index is 4, the fifth free square.
   */
  public static final Opening COMPOSED640 = Opening.create(variant, "960 - 640", OpeningKind.COMPOSED, "bbrnkrqn/pppppppp/8/8/8/8/PPPPPPPP/BBRNKRQN w KQkq -");

  public static final Opening COMPOSED641 = Opening.create(variant, "960 - 641", OpeningKind.COMPOSED, "brnbkrqn/pppppppp/8/8/8/8/PPPPPPPP/BRNBKRQN w KQkq -");

  public static final Opening COMPOSED642 = Opening.create(variant, "960 - 642", OpeningKind.COMPOSED, "brnkrbqn/pppppppp/8/8/8/8/PPPPPPPP/BRNKRBQN w KQkq -");

  public static final Opening COMPOSED643 = Opening.create(variant, "960 - 643", OpeningKind.COMPOSED, "brnkrqnb/pppppppp/8/8/8/8/PPPPPPPP/BRNKRQNB w KQkq -");

  public static final Opening COMPOSED644 = Opening.create(variant, "960 - 644", OpeningKind.COMPOSED, "rbbnkrqn/pppppppp/8/8/8/8/PPPPPPPP/RBBNKRQN w KQkq -");

  public static final Opening COMPOSED645 = Opening.create(variant, "960 - 645", OpeningKind.COMPOSED, "rnbbkrqn/pppppppp/8/8/8/8/PPPPPPPP/RNBBKRQN w KQkq -");

  public static final Opening COMPOSED646 = Opening.create(variant, "960 - 646", OpeningKind.COMPOSED, "rnbkrbqn/pppppppp/8/8/8/8/PPPPPPPP/RNBKRBQN w KQkq -");

  public static final Opening COMPOSED647 = Opening.create(variant, "960 - 647", OpeningKind.COMPOSED, "rnbkrqnb/pppppppp/8/8/8/8/PPPPPPPP/RNBKRQNB w KQkq -");

  public static final Opening COMPOSED648 = Opening.create(variant, "960 - 648", OpeningKind.COMPOSED, "rbnkbrqn/pppppppp/8/8/8/8/PPPPPPPP/RBNKBRQN w KQkq -");

  public static final Opening COMPOSED649 = Opening.create(variant, "960 - 649", OpeningKind.COMPOSED, "rnkbbrqn/pppppppp/8/8/8/8/PPPPPPPP/RNKBBRQN w KQkq -");

  public static final Opening COMPOSED650 = Opening.create(variant, "960 - 650", OpeningKind.COMPOSED, "rnkrbbqn/pppppppp/8/8/8/8/PPPPPPPP/RNKRBBQN w KQkq -");

  public static final Opening COMPOSED651 = Opening.create(variant, "960 - 651", OpeningKind.COMPOSED, "rnkrbqnb/pppppppp/8/8/8/8/PPPPPPPP/RNKRBQNB w KQkq -");

  public static final Opening COMPOSED652 = Opening.create(variant, "960 - 652", OpeningKind.COMPOSED, "rbnkrqbn/pppppppp/8/8/8/8/PPPPPPPP/RBNKRQBN w KQkq -");

  public static final Opening COMPOSED653 = Opening.create(variant, "960 - 653", OpeningKind.COMPOSED, "rnkbrqbn/pppppppp/8/8/8/8/PPPPPPPP/RNKBRQBN w KQkq -");

  public static final Opening COMPOSED654 = Opening.create(variant, "960 - 654", OpeningKind.COMPOSED, "rnkrqbbn/pppppppp/8/8/8/8/PPPPPPPP/RNKRQBBN w KQkq -");

  public static final Opening COMPOSED655 = Opening.create(variant, "960 - 655", OpeningKind.COMPOSED, "rnkrqnbb/pppppppp/8/8/8/8/PPPPPPPP/RNKRQNBB w KQkq -");

  /**
   * From 656 the queen index is 5, so the queen takes the last free square, h while the bishops
   * sit on a and b.
   */
  public static final Opening COMPOSED656 = Opening.create(variant, "960 - 656", OpeningKind.COMPOSED, "bbrnkrnq/pppppppp/8/8/8/8/PPPPPPPP/BBRNKRNQ w KQkq -");

  public static final Opening COMPOSED657 = Opening.create(variant, "960 - 657", OpeningKind.COMPOSED, "brnbkrnq/pppppppp/8/8/8/8/PPPPPPPP/BRNBKRNQ w KQkq -");

  public static final Opening COMPOSED658 = Opening.create(variant, "960 - 658", OpeningKind.COMPOSED, "brnkrbnq/pppppppp/8/8/8/8/PPPPPPPP/BRNKRBNQ w KQkq -");

  public static final Opening COMPOSED659 = Opening.create(variant, "960 - 659", OpeningKind.COMPOSED, "brnkrnqb/pppppppp/8/8/8/8/PPPPPPPP/BRNKRNQB w KQkq -");

  public static final Opening COMPOSED660 = Opening.create(variant, "960 - 660", OpeningKind.COMPOSED, "rbbnkrnq/pppppppp/8/8/8/8/PPPPPPPP/RBBNKRNQ w KQkq -");

  public static final Opening COMPOSED661 = Opening.create(variant, "960 - 661", OpeningKind.COMPOSED, "rnbbkrnq/pppppppp/8/8/8/8/PPPPPPPP/RNBBKRNQ w KQkq -");

  public static final Opening COMPOSED662 = Opening.create(variant, "960 - 662", OpeningKind.COMPOSED, "rnbkrbnq/pppppppp/8/8/8/8/PPPPPPPP/RNBKRBNQ w KQkq -");

  public static final Opening COMPOSED663 = Opening.create(variant, "960 - 663", OpeningKind.COMPOSED, "rnbkrnqb/pppppppp/8/8/8/8/PPPPPPPP/RNBKRNQB w KQkq -");

  public static final Opening COMPOSED664 = Opening.create(variant, "960 - 664", OpeningKind.COMPOSED, "rbnkbrnq/pppppppp/8/8/8/8/PPPPPPPP/RBNKBRNQ w KQkq -");

  public static final Opening COMPOSED665 = Opening.create(variant, "960 - 665", OpeningKind.COMPOSED, "rnkbbrnq/pppppppp/8/8/8/8/PPPPPPPP/RNKBBRNQ w KQkq -");

  public static final Opening COMPOSED666 = Opening.create(variant, "960 - 666", OpeningKind.COMPOSED, "rnkrbbnq/pppppppp/8/8/8/8/PPPPPPPP/RNKRBBNQ w KQkq -");

  public static final Opening COMPOSED667 = Opening.create(variant, "960 - 667", OpeningKind.COMPOSED, "rnkrbnqb/pppppppp/8/8/8/8/PPPPPPPP/RNKRBNQB w KQkq -");

  public static final Opening COMPOSED668 = Opening.create(variant, "960 - 668", OpeningKind.COMPOSED, "rbnkrnbq/pppppppp/8/8/8/8/PPPPPPPP/RBNKRNBQ w KQkq -");

  public static final Opening COMPOSED669 = Opening.create(variant, "960 - 669", OpeningKind.COMPOSED, "rnkbrnbq/pppppppp/8/8/8/8/PPPPPPPP/RNKBRNBQ w KQkq -");

  public static final Opening COMPOSED670 = Opening.create(variant, "960 - 670", OpeningKind.COMPOSED, "rnkrnbbq/pppppppp/8/8/8/8/PPPPPPPP/RNKRNBBQ w KQkq -");

  public static final Opening COMPOSED671 = Opening.create(variant, "960 - 671", OpeningKind.COMPOSED, "rnkrnqbb/pppppppp/8/8/8/8/PPPPPPPP/RNKRNQBB w KQkq -");

  /**
   * 672 / 96 = 7 starts knight code 7, which puts the knights on the third and fourth free
   * squares, f and g here. Every position from 577 to 671 has knight code 6, with knights on the
   * second and fifth free squares. The queen index also restarts at 0 here, moving the queen back
   * to the first free square.
   */
  public static final Opening COMPOSED672 = Opening.create(variant, "960 - 672", OpeningKind.COMPOSED, "bbqrknnr/pppppppp/8/8/8/8/PPPPPPPP/BBQRKNNR w KQkq -");

}
