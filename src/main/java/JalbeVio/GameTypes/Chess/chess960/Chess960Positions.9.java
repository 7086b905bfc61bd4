package JalbeVio.GameTypes.Chess.chess960;

import JalbeVio.GameTypes.GameType;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

// Chess960 starting-position constants, each an opening built from a FEN-style setup string.
// The variant field identifies the game type they belong to.
public class Chess960Positions {
    /**
     * Declared before the constants on purpose. Static fields initialize in source order, and
     * every constant below passes this value to Opening.create, so it must be set first.
     */
    private static final GameType variant = GameType.CHESS960;
    /**
     * Each setup string lists ranks 8 down to 1. Lowercase letters are Black and uppercase are
     * White. The black back rank is always the white back rank in lowercase, so every position is
     * mirror-symmetric. Editing one back rank without the other breaks that symmetry. Every row
     * fills both pawn ranks, leaves the four middle ranks as "8", and has White to move. Every row
     * also gives both sides both castling rights ("KQkq") and no en passant square ("-"). No row
     * carries halfmove or fullmove counters.
     */
    public static final Opening COMPOSED769 = Opening.create(variant, "960 - 769", OpeningKind.COMPOSED,  "bqrbknrn/pppppppp/8/8/8/8/PPPPPPPP/BQRBKNRN w KQkq -");
    public static final Opening COMPOSED770 = Opening.create(variant, "960 - 770", OpeningKind.COMPOSED,  "bqrknbrn/pppppppp/8/8/8/8/PPPPPPPP/BQRKNBRN w KQkq -");
    public static final Opening COMPOSED771 = Opening.create(variant, "960 - 771", OpeningKind.COMPOSED,  "bqrknrnb/pppppppp/8/8/8/8/PPPPPPPP/BQRKNRNB w KQkq -");
    public static final Opening COMPOSED772 = Opening.create(variant, "960 - 772", OpeningKind.COMPOSED,  "qbbrknrn/pppppppp/8/8/8/8/PPPPPPPP/QBBRKNRN w KQkq -");
    public static final Opening COMPOSED773 = Opening.create(variant, "960 - 773", OpeningKind.COMPOSED,  "qrbbknrn/pppppppp/8/8/8/8/PPPPPPPP/QRBBKNRN w KQkq -");
    public static final Opening COMPOSED774 = Opening.create(variant, "960 - 774", OpeningKind.COMPOSED,  "qrbknbrn/pppppppp/8/8/8/8/PPPPPPPP/QRBKNBRN w KQkq -");
    public static final Opening COMPOSED775 = Opening.create(variant, "960 - 775", OpeningKind.COMPOSED,  "qrbknrnb/pppppppp/8/8/8/8/PPPPPPPP/QRBKNRNB w KQkq -");
    public static final Opening COMPOSED776 = Opening.create(variant, "960 - 776", OpeningKind.COMPOSED,  "qbrkbnrn/pppppppp/8/8/8/8/PPPPPPPP/QBRKBNRN w KQkq -");
    public static final Opening COMPOSED777 = Opening.create(variant, "960 - 777", OpeningKind.COMPOSED,  "qrkbbnrn/pppppppp/8/8/8/8/PPPPPPPP/QRKBBNRN w KQkq -");
    public static final Opening COMPOSED778 = Opening.create(variant, "960 - 778", OpeningKind.COMPOSED,  "qrknbbrn/pppppppp/8/8/8/8/PPPPPPPP/QRKNBBRN w KQkq -");
    public static final Opening COMPOSED779 = Opening.create(variant, "960 - 779", OpeningKind.COMPOSED,  "qrknbrnb/pppppppp/8/8/8/8/PPPPPPPP/QRKNBRNB w KQkq -");
    public static final Opening COMPOSED780 = Opening.create(variant, "960 - 780", OpeningKind.COMPOSED,  "qbrknrbn/pppppppp/8/8/8/8/PPPPPPPP/QBRKNRBN w KQkq -");
    public static final Opening COMPOSED781 = Opening.create(variant, "960 - 781", OpeningKind.COMPOSED,  "qrkbnrbn/pppppppp/8/8/8/8/PPPPPPPP/QRKBNRBN w KQkq -");
    public static final Opening COMPOSED782 = Opening.create(variant, "960 - 782", OpeningKind.COMPOSED,  "qrknrbbn/pppppppp/8/8/8/8/PPPPPPPP/QRKNRBBN w KQkq -");
    public static final Opening COMPOSED783 = Opening.create(variant, "960 - 783", OpeningKind.COMPOSED,  "qrknrnbb/pppppppp/8/8/8/8/PPPPPPPP/QRKNRNBB w KQkq -");
    /**
     * A new run of 16 starts here, covering 784 to 799, and every entry strips to "rqknrn". For
     * example, 784 "bbrqknrn" has bishops on a and b. 785 "brqbknrn" moves the second bishop to d.
     * 799 "rqknrnbb" ends with both bishops on g and h. The bishop pairs in each run follow this
     * same order.
     */
    public static final Opening COMPOSED784 = Opening.create(variant, "960 - 784", OpeningKind.COMPOSED,  "bbrqknrn/pppppppp/8/8/8/8/PPPPPPPP/BBRQKNRN w KQkq -");
    public static final Opening COMPOSED785 = Opening.create(variant, "960 - 785", OpeningKind.COMPOSED,  "brqbknrn/pppppppp/8/8/8/8/PPPPPPPP/BRQBKNRN w KQkq -");
    public static final Opening COMPOSED786 = Opening.create(variant, "960 - 786", OpeningKind.COMPOSED,  "brqknbrn/pppppppp/8/8/8/8/PPPPPPPP/BRQKNBRN w KQkq -");
    public static final Opening COMPOSED787 = Opening.create(variant, "960 - 787", OpeningKind.COMPOSED,  "brqknrnb/pppppppp/8/8/8/8/PPPPPPPP/BRQKNRNB w KQkq -");
    public static final Opening COMPOSED788 = Opening.create(variant, "960 - 788", OpeningKind.COMPOSED,  "rbbqknrn/pppppppp/8/8/8/8/PPPPPPPP/RBBQKNRN w KQkq -");
    public static final Opening COMPOSED789 = Opening.create(variant, "960 - 789", OpeningKind.COMPOSED,  "rqbbknrn/pppppppp/8/8/8/8/PPPPPPPP/RQBBKNRN w KQkq -");
    public static final Opening COMPOSED790 = Opening.create(variant, "960 - 790", OpeningKind.COMPOSED,  "rqbknbrn/pppppppp/8/8/8/8/PPPPPPPP/RQBKNBRN w KQkq -");
    public static final Opening COMPOSED791 = Opening.create(variant, "960 - 791", OpeningKind.COMPOSED,  "rqbknrnb/pppppppp/8/8/8/8/PPPPPPPP/RQBKNRNB w KQkq -");
    public static final Opening COMPOSED792 = Opening.create(variant, "960 - 792", OpeningKind.COMPOSED,  "rbqkbnrn/pppppppp/8/8/8/8/PPPPPPPP/RBQKBNRN w KQkq -");
    public static final Opening COMPOSED793 = Opening.create(variant, "960 - 793", OpeningKind.COMPOSED,  "rqkbbnrn/pppppppp/8/8/8/8/PPPPPPPP/RQKBBNRN w KQkq -");
    public static final Opening COMPOSED794 = Opening.create(variant, "960 - 794", OpeningKind.COMPOSED,  "rqknbbrn/pppppppp/8/8/8/8/PPPPPPPP/RQKNBBRN w KQkq -");
    public static final Opening COMPOSED795 = Opening.create(variant, "960 - 795", OpeningKind.COMPOSED,  "rqknbrnb/pppppppp/8/8/8/8/PPPPPPPP/RQKNBRNB w KQkq -");
    public static final Opening COMPOSED796 = Opening.create(variant, "960 - 796", OpeningKind.COMPOSED,  "rbqknrbn/pppppppp/8/8/8/8/PPPPPPPP/RBQKNRBN w KQkq -");
    public static final Opening COMPOSED797 = Opening.create(variant, "960 - 797", OpeningKind.COMPOSED,  "rqkbnrbn/pppppppp/8/8/8/8/PPPPPPPP/RQKBNRBN w KQkq -");
    public static final Opening COMPOSED798 = Opening.create(variant, "960 - 798", OpeningKind.COMPOSED,  "rqknrbbn/pppppppp/8/8/8/8/PPPPPPPP/RQKNRBBN w KQkq -");
    public static final Opening COMPOSED799 = Opening.create(variant, "960 - 799", OpeningKind.COMPOSED,  "rqknrnbb/pppppppp/8/8/8/8/PPPPPPPP/RQKNRNBB w KQkq -");
    /**
     * The run 800 to 815 strips to "rkqnrn". The queen has moved one place right among the
     * non-bishop pieces compared with the previous run.
     */
    public static final Opening COMPOSED800 = Opening.create(variant, "960 - 800", OpeningKind.COMPOSED,  "bbrkqnrn/pppppppp/8/8/8/8/PPPPPPPP/BBRKQNRN w KQkq -");
    public static final Opening COMPOSED801 = Opening.create(variant, "960 - 801", OpeningKind.COMPOSED,  "brkbqnrn/pppppppp/8/8/8/8/PPPPPPPP/BRKBQNRN w KQkq -");
    public static final Opening COMPOSED802 = Opening.create(variant, "960 - 802", OpeningKind.COMPOSED,  "brkqnbrn/pppppppp/8/8/8/8/PPPPPPPP/BRKQNBRN w KQkq -");
    public static final Opening COMPOSED803 = Opening.create(variant, "960 - 803", OpeningKind.COMPOSED,  "brkqnrnb/pppppppp/8/8/8/8/PPPPPPPP/BRKQNRNB w KQkq -");
    public static final Opening COMPOSED804 = Opening.create(variant, "960 - 804", OpeningKind.COMPOSED,  "rbbkqnrn/pppppppp/8/8/8/8/PPPPPPPP/RBBKQNRN w KQkq -");
    public static final Opening COMPOSED805 = Opening.create(variant, "960 - 805", OpeningKind.COMPOSED,  "rkbbqnrn/pppppppp/8/8/8/8/PPPPPPPP/RKBBQNRN w KQkq -");
    public static final Opening COMPOSED806 = Opening.create(variant, "960 - 806", OpeningKind.COMPOSED,  "rkbqnbrn/pppppppp/8/8/8/8/PPPPPPPP/RKBQNBRN w KQkq -");
    public static final Opening COMPOSED807 = Opening.create(variant, "960 - 807", OpeningKind.COMPOSED,  "rkbqnrnb/pppppppp/8/8/8/8/PPPPPPPP/RKBQNRNB w KQkq -");
    public static final Opening COMPOSED808 = Opening.create(variant, "960 - 808", OpeningKind.COMPOSED,  "rbkqbnrn/pppppppp/8/8/8/8/PPPPPPPP/RBKQBNRN w KQkq -");
    public static final Opening COMPOSED809 = Opening.create(variant, "960 - 809", OpeningKind.COMPOSED,  "rkqbbnrn/pppppppp/8/8/8/8/PPPPPPPP/RKQBBNRN w KQkq -");
    public static final Opening COMPOSED810 = Opening.create(variant, "960 - 810", OpeningKind.COMPOSED,  "rkqnbbrn/pppppppp/8/8/8/8/PPPPPPPP/RKQNBBRN w KQkq -");
    public static final Opening COMPOSED811 = Opening.create(variant, "960 - 811", OpeningKind.COMPOSED,  "rkqnbrnb/pppppppp/8/8/8/8/PPPPPPPP/RKQNBRNB w KQkq -");
    public static final Opening COMPOSED812 = Opening.create(variant, "960 - 812", OpeningKind.COMPOSED,  "rbkqnrbn/pppppppp/8/8/8/8/PPPPPPPP/RBKQNRBN w KQkq -");
    public static final Opening COMPOSED813 = Opening.create(variant, "960 - 813", OpeningKind.COMPOSED,  "rkqbnrbn/pppppppp/8/8/8/8/PPPPPPPP/RKQBNRBN w KQkq -");
    public static final Opening COMPOSED814 = Opening.create(variant, "960 - 814", OpeningKind.COMPOSED,  "rkqnrbbn/pppppppp/8/8/8/8/PPPPPPPP/RKQNRBBN w KQkq -");
    public static final Opening COMPOSED815 = Opening.create(variant, "960 - 815", OpeningKind.COMPOSED,  "rkqnrnbb/pppppppp/8/8/8/8/PPPPPPPP/RKQNRNBB w KQkq -");
    /**
     * The run 816 to 831 strips to "rknqrn".
     */
    public static final Opening COMPOSED816 = Opening.create(variant, "960 - 816", OpeningKind.COMPOSED,  "bbrknqrn/pppppppp/8/8/8/8/PPPPPPPP/BBRKNQRN w KQkq -");
    public static final Opening COMPOSED817 = Opening.create(variant, "960 - 817", OpeningKind.COMPOSED,  "brkbnqrn/pppppppp/8/8/8/8/PPPPPPPP/BRKBNQRN w KQkq -");
    public static final Opening COMPOSED818 = Opening.create(variant, "960 - 818", OpeningKind.COMPOSED,  "brknqbrn/pppppppp/8/8/8/8/PPPPPPPP/BRKNQBRN w KQkq -");
    public static final Opening COMPOSED819 = Opening.create(variant, "960 - 819", OpeningKind.COMPOSED,  "brknqrnb/pppppppp/8/8/8/8/PPPPPPPP/BRKNQRNB w KQkq -");
    public static final Opening COMPOSED820 = Opening.create(variant, "960 - 820", OpeningKind.COMPOSED,  "rbbknqrn/pppppppp/8/8/8/8/PPPPPPPP/RBBKNQRN w KQkq -");
    public static final Opening COMPOSED821 = Opening.create(variant, "960 - 821", OpeningKind.COMPOSED,  "rkbbnqrn/pppppppp/8/8/8/8/PPPPPPPP/RKBBNQRN w KQkq -");
    public static final Opening COMPOSED822 = Opening.create(variant, "960 - 822", OpeningKind.COMPOSED,  "rkbnqbrn/pppppppp/8/8/8/8/PPPPPPPP/RKBNQBRN w KQkq -");
    public static final Opening COMPOSED823 = Opening.create(variant, "960 - 823", OpeningKind.COMPOSED,  "rkbnqrnb/pppppppp/8/8/8/8/PPPPPPPP/RKBNQRNB w KQkq -");
    public static final Opening COMPOSED824 = Opening.create(variant, "960 - 824", OpeningKind.COMPOSED,  "rbknbqrn/pppppppp/8/8/8/8/PPPPPPPP/RBKNBQRN w KQkq -");
    public static final Opening COMPOSED825 = Opening.create(variant, "960 - 825", OpeningKind.COMPOSED,  "rknbbqrn/pppppppp/8/8/8/8/PPPPPPPP/RKNBBQRN w KQkq -");
    public static final Opening COMPOSED826 = Opening.create(variant, "960 - 826", OpeningKind.COMPOSED,  "rknqbbrn/pppppppp/8/8/8/8/PPPPPPPP/RKNQBBRN w KQkq -");
    public static final Opening COMPOSED827 = Opening.create(variant, "960 - 827", OpeningKind.COMPOSED,  "rknqbrnb/pppppppp/8/8/8/8/PPPPPPPP/RKNQBRNB w KQkq -");
    public static final Opening COMPOSED828 = Opening.create(variant, "960 - 828", OpeningKind.COMPOSED,  "rbknqrbn/pppppppp/8/8/8/8/PPPPPPPP/RBKNQRBN w KQkq -");
    public static final Opening COMPOSED829 = Opening.create(variant, "960 - 829", OpeningKind.COMPOSED,  "rknbqrbn/pppppppp/8/8/8/8/PPPPPPPP/RKNBQRBN w KQkq -");
    public static final Opening COMPOSED830 = Opening.create(variant, "960 - 830", OpeningKind.COMPOSED,  "rknqrbbn/pppppppp/8/8/8/8/PPPPPPPP/RKNQRBBN w KQkq -");
    public static final Opening COMPOSED831 = Opening.create(variant, "960 - 831", OpeningKind.COMPOSED,  "rknqrnbb/pppppppp/8/8/8/8/PPPPPPPP/RKNQRNBB w KQkq -");
    /**
     * The run 832 to 847 strips to "rknrqn". Here the knights are no longer side by side with the
     * king's neighbour, as in 832 "bbrknrqn", which has knights on e and h.
     */
    public static final Opening COMPOSED832 = Opening.create(variant, "960 - 832", OpeningKind.COMPOSED,  "bbrknrqn/pppppppp/8/8/8/8/PPPPPPPP/BBRKNRQN w KQkq -");
    public static final Opening COMPOSED833 = Opening.create(variant, "960 - 833", OpeningKind.COMPOSED,  "brkbnrqn/pppppppp/8/8/8/8/PPPPPPPP/BRKBNRQN w KQkq -");
    public static final Opening COMPOSED834 = Opening.create(variant, "960 - 834", OpeningKind.COMPOSED,  "brknrbqn/pppppppp/8/8/8/8/PPPPPPPP/BRKNRBQN w KQkq -");
    public static final Opening COMPOSED835 = Opening.create(variant, "960 - 835", OpeningKind.COMPOSED,  "brknrqnb/pppppppp/8/8/8/8/PPPPPPPP/BRKNRQNB w KQkq -");
    public static final Opening COMPOSED836 = Opening.create(variant, "960 - 836", OpeningKind.COMPOSED,  "rbbknrqn/pppppppp/8/8/8/8/PPPPPPPP/RBBKNRQN w KQkq -");
    public static final Opening COMPOSED837 = Opening.create(variant, "960 - 837", OpeningKind.COMPOSED,  "rkbbnrqn/pppppppp/8/8/8/8/PPPPPPPP/RKBBNRQN w KQkq -");
    public static final Opening COMPOSED838 = Opening.create(variant, "960 - 838", OpeningKind.COMPOSED,  "rkbnrbqn/pppppppp/8/8/8/8/PPPPPPPP/RKBNRBQN w KQkq -");
    public static final Opening COMPOSED839 = Opening.create(variant, "960 - 839", OpeningKind.COMPOSED,  "rkbnrqnb/pppppppp/8/8/8/8/PPPPPPPP/RKBNRQNB w KQkq -");
    public static final Opening COMPOSED840 = Opening.create(variant, "960 - 840", OpeningKind.COMPOSED,  "rbknbrqn/pppppppp/8/8/8/8/PPPPPPPP/RBKNBRQN w KQkq -");
    public static final Opening COMPOSED841 = Opening.create(variant, "960 - 841", OpeningKind.COMPOSED,  "rknbbrqn/pppppppp/8/8/8/8/PPPPPPPP/RKNBBRQN w KQkq -");
    public static final Opening COMPOSED842 = Opening.create(variant, "960 - 842", OpeningKind.COMPOSED,  "rknrbbqn/pppppppp/8/8/8/8/PPPPPPPP/RKNRBBQN w KQkq -");
    public static final Opening COMPOSED843 = Opening.create(variant, "960 - 843", OpeningKind.COMPOSED,  "rknrbqnb/pppppppp/8/8/8/8/PPPPPPPP/RKNRBQNB w KQkq -");
    public static final Opening COMPOSED844 = Opening.create(variant, "960 - 844", OpeningKind.COMPOSED,  "rbknrqbn/pppppppp/8/8/8/8/PPPPPPPP/RBKNRQBN w KQkq -");
    public static final Opening COMPOSED845 = Opening.create(variant, "960 - 845", OpeningKind.COMPOSED,  "rknbrqbn/pppppppp/8/8/8/8/PPPPPPPP/RKNBRQBN w KQkq -");
    public static final Opening COMPOSED846 = Opening.create(variant, "960 - 846", OpeningKind.COMPOSED,  "rknrqbbn/pppppppp/8/8/8/8/PPPPPPPP/RKNRQBBN w KQkq -");
    public static final Opening COMPOSED847 = Opening.create(variant, "960 - 847", OpeningKind.COMPOSED,  "rknrqnbb/pppppppp/8/8/8/8/PPPPPPPP/RKNRQNBB w KQkq -");
    /**
     * The run 848 to 863 strips to "rknrnq". The queen is last among the non-bishop pieces, so in
     * 848 "bbrknrnq" it stands on h.
     */
    public static final Opening COMPOSED848 = Opening.create(variant, "960 - 848", OpeningKind.COMPOSED,  "bbrknrnq/pppppppp/8/8/8/8/PPPPPPPP/BBRKNRNQ w KQkq -");
    public static final Opening COMPOSED849 = Opening.create(variant, "960 - 849", OpeningKind.COMPOSED,  "brkbnrnq/pppppppp/8/8/8/8/PPPPPPPP/BRKBNRNQ w KQkq -");
    public static final Opening COMPOSED850 = Opening.create(variant, "960 - 850", OpeningKind.COMPOSED,  "brknrbnq/pppppppp/8/8/8/8/PPPPPPPP/BRKNRBNQ w KQkq -");
    public static final Opening COMPOSED851 = Opening.create(variant, "960 - 851", OpeningKind.COMPOSED,  "brknrnqb/pppppppp/8/8/8/8/PPPPPPPP/BRKNRNQB w KQkq -");
    public static final Opening COMPOSED852 = Opening.create(variant, "960 - 852", OpeningKind.COMPOSED,  "rbbknrnq/pppppppp/8/8/8/8/PPPPPPPP/RBBKNRNQ w KQkq -");
    public static final Opening COMPOSED853 = Opening.create(variant, "960 - 853", OpeningKind.COMPOSED,  "rkbbnrnq/pppppppp/8/8/8/8/PPPPPPPP/RKBBNRNQ w KQkq -");
    public static final Opening COMPOSED854 = Opening.create(variant, "960 - 854", OpeningKind.COMPOSED,  "rkbnrbnq/pppppppp/8/8/8/8/PPPPPPPP/RKBNRBNQ w KQkq -");
    public static final Opening COMPOSED855 = Opening.create(variant, "960 - 855", OpeningKind.COMPOSED,  "rkbnrnqb/pppppppp/8/8/8/8/PPPPPPPP/RKBNRNQB w KQkq -");
    public static final Opening COMPOSED856 = Opening.create(variant, "960 - 856", OpeningKind.COMPOSED,  "rbknbrnq/pppppppp/8/8/8/8/PPPPPPPP/RBKNBRNQ w KQkq -");
    public static final Opening COMPOSED857 = Opening.create(variant, "960 - 857", OpeningKind.COMPOSED,  "rknbbrnq/pppppppp/8/8/8/8/PPPPPPPP/RKNBBRNQ w KQkq -");
    public static final Opening COMPOSED858 = Opening.create(variant, "960 - 858", OpeningKind.COMPOSED,  "rknrbbnq/pppppppp/8/8/8/8/PPPPPPPP/RKNRBBNQ w KQkq -");
    public static final Opening COMPOSED859 = Opening.create(variant, "960 - 859", OpeningKind.COMPOSED,  "rknrbnqb/pppppppp/8/8/8/8/PPPPPPPP/RKNRBNQB w KQkq -");
    public static final Opening COMPOSED860 = Opening.create(variant, "960 - 860", OpeningKind.COMPOSED,  "rbknrnbq/pppppppp/8/8/8/8/PPPPPPPP/RBKNRNBQ w KQkq -");
    public static final Opening COMPOSED861 = Opening.create(variant, "960 - 861", OpeningKind.COMPOSED,  "rknbrnbq/pppppppp/8/8/8/8/PPPPPPPP/RKNBRNBQ w KQkq -");
    public static final Opening COMPOSED862 = Opening.create(variant, "960 - 862", OpeningKind.COMPOSED,  "rknrnbbq/pppppppp/8/8/8/8/PPPPPPPP/RKNRNBBQ w KQkq -");
    public static final Opening COMPOSED863 = Opening.create(variant, "960 - 863", OpeningKind.COMPOSED,  "rknrnqbb/pppppppp/8/8/8/8/PPPPPPPP/RKNRNQBB w KQkq -");
    /**
     * This entry opens a new run, with the bishop pair back on a and b. It strips to "qrkrnn", a
     * different knight placement from all the runs above, with both knights together on g and h.
     * Further entries of this run would continue the bishop sequence used in 784 to 799.
     */
    public static final Opening COMPOSED864 = Opening.create(variant, "960 - 864", OpeningKind.COMPOSED,  "bbqrkrnn/pppppppp/8/8/8/8/PPPPPPPP/BBQRKRNN w KQkq -");

}
