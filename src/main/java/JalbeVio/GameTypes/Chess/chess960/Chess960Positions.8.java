package JalbeVio.GameTypes.Chess.chess960;

import JalbeVio.GameTypes.GameType;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

// Composed Chess960 starting positions, each built from the shared game type and a FEN setup.
public class Chess960Positions {

	/**
	 * Java runs static initializers in textual order, and every constant below reads this field as
	 * it is built, so it must stay declared above them; moving it lower is rejected as an illegal
	 * forward reference.
	 */
	private final static GameType variant = GameType.CHESS960;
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
}
