package JalbeVio.GameTypes.Chess.chess960;

import JalbeVio.GameTypes.GameType;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

// Composed Chess960 starting positions 865 to 959 and the shared variant they belong to.
public class Chess960Positions {

    /**
     * Shared by every constant below and declared first on purpose: the Java compiler rejects
     * reading a static field by its simple name in an initializer placed before that field's
     * declaration.
     */
    private static final GameType variant = GameType.CHESS960;

    /**
     * Each index follows from the white back rank as 864 + 16 * queen slot + 4 * dark bishop +
     * light bishop. The dark bishop counts files a, c, e, g as 0 to 3, and the light bishop counts
     * files b, d, f, h as 0 to 3. The queen slot counts 0 to 5 among the six squares the bishops
     * leave free. Here 865 = 864 + 1, so the bishops stand on a and d and the queen on b, the
     * first free square.
     */
    public static final Opening COMPOSED865 = Opening.create(variant, "960 - 865", OpeningKind.COMPOSED, "bqrbkrnn/pppppppp/8/8/8/8/PPPPPPPP/BQRBKRNN w KQkq -");
    /**
     * The display name repeats the index after "960 - "; it must match both the constant's suffix
     * and the back rank, or lookups by name and by position disagree.
     */
    public static final Opening COMPOSED866 = Opening.create(variant, "960 - 866", OpeningKind.COMPOSED, "bqrkrbnn/pppppppp/8/8/8/8/PPPPPPPP/BQRKRBNN w KQkq -");
    /**
     * Black's rank is always White's rank in lower case on the same files, with full pawn rows and
     * empty middle ranks. White moves first, all four castling rights are open, and there is no en
     * passant square. Only these four FEN fields are given; the move counters are left out.
     */
    public static final Opening COMPOSED867 = Opening.create(variant, "960 - 867", OpeningKind.COMPOSED, "bqrkrnnb/pppppppp/8/8/8/8/PPPPPPPP/BQRKRNNB w KQkq -");
    /**
     * In every entry the knights take the last two of the five squares left after the bishops and
     * queen. The other three squares are filled rook, king, rook from left to right, so the king
     * always stands between the rooks. Each of the K and Q castling letters therefore points to
     * exactly one rook.
     */
    public static final Opening COMPOSED868 = Opening.create(variant, "960 - 868", OpeningKind.COMPOSED, "qbbrkrnn/pppppppp/8/8/8/8/PPPPPPPP/QBBRKRNN w KQkq -");
    public static final Opening COMPOSED869 = Opening.create(variant, "960 - 869", OpeningKind.COMPOSED, "qrbbkrnn/pppppppp/8/8/8/8/PPPPPPPP/QRBBKRNN w KQkq -");
    public static final Opening COMPOSED870 = Opening.create(variant, "960 - 870", OpeningKind.COMPOSED, "qrbkrbnn/pppppppp/8/8/8/8/PPPPPPPP/QRBKRBNN w KQkq -");
    public static final Opening COMPOSED871 = Opening.create(variant, "960 - 871", OpeningKind.COMPOSED, "qrbkrnnb/pppppppp/8/8/8/8/PPPPPPPP/QRBKRNNB w KQkq -");
    public static final Opening COMPOSED872 = Opening.create(variant, "960 - 872", OpeningKind.COMPOSED, "qbrkbrnn/pppppppp/8/8/8/8/PPPPPPPP/QBRKBRNN w KQkq -");
    public static final Opening COMPOSED873 = Opening.create(variant, "960 - 873", OpeningKind.COMPOSED, "qrkbbrnn/pppppppp/8/8/8/8/PPPPPPPP/QRKBBRNN w KQkq -");
    public static final Opening COMPOSED874 = Opening.create(variant, "960 - 874", OpeningKind.COMPOSED, "qrkrbbnn/pppppppp/8/8/8/8/PPPPPPPP/QRKRBBNN w KQkq -");
    public static final Opening COMPOSED875 = Opening.create(variant, "960 - 875", OpeningKind.COMPOSED, "qrkrbnnb/pppppppp/8/8/8/8/PPPPPPPP/QRKRBNNB w KQkq -");
    public static final Opening COMPOSED876 = Opening.create(variant, "960 - 876", OpeningKind.COMPOSED, "qbrkrnbn/pppppppp/8/8/8/8/PPPPPPPP/QBRKRNBN w KQkq -");
    public static final Opening COMPOSED877 = Opening.create(variant, "960 - 877", OpeningKind.COMPOSED, "qrkbrnbn/pppppppp/8/8/8/8/PPPPPPPP/QRKBRNBN w KQkq -");
    public static final Opening COMPOSED878 = Opening.create(variant, "960 - 878", OpeningKind.COMPOSED, "qrkrnbbn/pppppppp/8/8/8/8/PPPPPPPP/QRKRNBBN w KQkq -");
    public static final Opening COMPOSED879 = Opening.create(variant, "960 - 879", OpeningKind.COMPOSED, "qrkrnnbb/pppppppp/8/8/8/8/PPPPPPPP/QRKRNNBB w KQkq -");
    /**
     * From here the queen takes the second free square (slot 1), so this block runs 880 to 895.
     * The bishops advance in the same order as before: the light bishop changes fastest, the dark
     * bishop every four entries.
     */
    public static final Opening COMPOSED880 = Opening.create(variant, "960 - 880", OpeningKind.COMPOSED, "bbrqkrnn/pppppppp/8/8/8/8/PPPPPPPP/BBRQKRNN w KQkq -");
    public static final Opening COMPOSED881 = Opening.create(variant, "960 - 881", OpeningKind.COMPOSED, "brqbkrnn/pppppppp/8/8/8/8/PPPPPPPP/BRQBKRNN w KQkq -");
    public static final Opening COMPOSED882 = Opening.create(variant, "960 - 882", OpeningKind.COMPOSED, "brqkrbnn/pppppppp/8/8/8/8/PPPPPPPP/BRQKRBNN w KQkq -");
    public static final Opening COMPOSED883 = Opening.create(variant, "960 - 883", OpeningKind.COMPOSED, "brqkrnnb/pppppppp/8/8/8/8/PPPPPPPP/BRQKRNNB w KQkq -");
    public static final Opening COMPOSED884 = Opening.create(variant, "960 - 884", OpeningKind.COMPOSED, "rbbqkrnn/pppppppp/8/8/8/8/PPPPPPPP/RBBQKRNN w KQkq -");
    public static final Opening COMPOSED885 = Opening.create(variant, "960 - 885", OpeningKind.COMPOSED, "rqbbkrnn/pppppppp/8/8/8/8/PPPPPPPP/RQBBKRNN w KQkq -");
    public static final Opening COMPOSED886 = Opening.create(variant, "960 - 886", OpeningKind.COMPOSED, "rqbkrbnn/pppppppp/8/8/8/8/PPPPPPPP/RQBKRBNN w KQkq -");
    public static final Opening COMPOSED887 = Opening.create(variant, "960 - 887", OpeningKind.COMPOSED, "rqbkrnnb/pppppppp/8/8/8/8/PPPPPPPP/RQBKRNNB w KQkq -");
    public static final Opening COMPOSED888 = Opening.create(variant, "960 - 888", OpeningKind.COMPOSED, "rbqkbrnn/pppppppp/8/8/8/8/PPPPPPPP/RBQKBRNN w KQkq -");
    public static final Opening COMPOSED889 = Opening.create(variant, "960 - 889", OpeningKind.COMPOSED, "rqkbbrnn/pppppppp/8/8/8/8/PPPPPPPP/RQKBBRNN w KQkq -");
    public static final Opening COMPOSED890 = Opening.create(variant, "960 - 890", OpeningKind.COMPOSED, "rqkrbbnn/pppppppp/8/8/8/8/PPPPPPPP/RQKRBBNN w KQkq -");
    public static final Opening COMPOSED891 = Opening.create(variant, "960 - 891", OpeningKind.COMPOSED, "rqkrbnnb/pppppppp/8/8/8/8/PPPPPPPP/RQKRBNNB w KQkq -");
    public static final Opening COMPOSED892 = Opening.create(variant, "960 - 892", OpeningKind.COMPOSED, "rbqkrnbn/pppppppp/8/8/8/8/PPPPPPPP/RBQKRNBN w KQkq -");
    public static final Opening COMPOSED893 = Opening.create(variant, "960 - 893", OpeningKind.COMPOSED, "rqkbrnbn/pppppppp/8/8/8/8/PPPPPPPP/RQKBRNBN w KQkq -");
    public static final Opening COMPOSED894 = Opening.create(variant, "960 - 894", OpeningKind.COMPOSED, "rqkrnbbn/pppppppp/8/8/8/8/PPPPPPPP/RQKRNBBN w KQkq -");
    public static final Opening COMPOSED895 = Opening.create(variant, "960 - 895", OpeningKind.COMPOSED, "rqkrnnbb/pppppppp/8/8/8/8/PPPPPPPP/RQKRNNBB w KQkq -");
    /**
     * Queen on the third free square (slot 2), covering 896 to 911. For example, 900 - 864 = 36 =
     * 32 + 4 * 1 + 0 gives bishops on c and b, with the queen on e.
     */
    public static final Opening COMPOSED896 = Opening.create(variant, "960 - 896", OpeningKind.COMPOSED, "bbrkqrnn/pppppppp/8/8/8/8/PPPPPPPP/BBRKQRNN w KQkq -");
    public static final Opening COMPOSED897 = Opening.create(variant, "960 - 897", OpeningKind.COMPOSED, "brkbqrnn/pppppppp/8/8/8/8/PPPPPPPP/BRKBQRNN w KQkq -");
    public static final Opening COMPOSED898 = Opening.create(variant, "960 - 898", OpeningKind.COMPOSED, "brkqrbnn/pppppppp/8/8/8/8/PPPPPPPP/BRKQRBNN w KQkq -");
    public static final Opening COMPOSED899 = Opening.create(variant, "960 - 899", OpeningKind.COMPOSED, "brkqrnnb/pppppppp/8/8/8/8/PPPPPPPP/BRKQRNNB w KQkq -");
    public static final Opening COMPOSED900 = Opening.create(variant, "960 - 900", OpeningKind.COMPOSED, "rbbkqrnn/pppppppp/8/8/8/8/PPPPPPPP/RBBKQRNN w KQkq -");
    public static final Opening COMPOSED901 = Opening.create(variant, "960 - 901", OpeningKind.COMPOSED, "rkbbqrnn/pppppppp/8/8/8/8/PPPPPPPP/RKBBQRNN w KQkq -");
    public static final Opening COMPOSED902 = Opening.create(variant, "960 - 902", OpeningKind.COMPOSED, "rkbqrbnn/pppppppp/8/8/8/8/PPPPPPPP/RKBQRBNN w KQkq -");
    public static final Opening COMPOSED903 = Opening.create(variant, "960 - 903", OpeningKind.COMPOSED, "rkbqrnnb/pppppppp/8/8/8/8/PPPPPPPP/RKBQRNNB w KQkq -");
    public static final Opening COMPOSED904 = Opening.create(variant, "960 - 904", OpeningKind.COMPOSED, "rbkqbrnn/pppppppp/8/8/8/8/PPPPPPPP/RBKQBRNN w KQkq -");
    public static final Opening COMPOSED905 = Opening.create(variant, "960 - 905", OpeningKind.COMPOSED, "rkqbbrnn/pppppppp/8/8/8/8/PPPPPPPP/RKQBBRNN w KQkq -");
    public static final Opening COMPOSED906 = Opening.create(variant, "960 - 906", OpeningKind.COMPOSED, "rkqrbbnn/pppppppp/8/8/8/8/PPPPPPPP/RKQRBBNN w KQkq -");
    public static final Opening COMPOSED907 = Opening.create(variant, "960 - 907", OpeningKind.COMPOSED, "rkqrbnnb/pppppppp/8/8/8/8/PPPPPPPP/RKQRBNNB w KQkq -");
    public static final Opening COMPOSED908 = Opening.create(variant, "960 - 908", OpeningKind.COMPOSED, "rbkqrnbn/pppppppp/8/8/8/8/PPPPPPPP/RBKQRNBN w KQkq -");
    public static final Opening COMPOSED909 = Opening.create(variant, "960 - 909", OpeningKind.COMPOSED, "rkqbrnbn/pppppppp/8/8/8/8/PPPPPPPP/RKQBRNBN w KQkq -");
    public static final Opening COMPOSED910 = Opening.create(variant, "960 - 910", OpeningKind.COMPOSED, "rkqrnbbn/pppppppp/8/8/8/8/PPPPPPPP/RKQRNBBN w KQkq -");
    public static final Opening COMPOSED911 = Opening.create(variant, "960 - 911", OpeningKind.COMPOSED, "rkqrnnbb/pppppppp/8/8/8/8/PPPPPPPP/RKQRNNBB w KQkq -");
    /**
     * Queen on the fourth free square (slot 3), covering 912 to 927.
     */
    public static final Opening COMPOSED912 = Opening.create(variant, "960 - 912", OpeningKind.COMPOSED, "bbrkrqnn/pppppppp/8/8/8/8/PPPPPPPP/BBRKRQNN w KQkq -");
    public static final Opening COMPOSED913 = Opening.create(variant, "960 - 913", OpeningKind.COMPOSED, "brkbrqnn/pppppppp/8/8/8/8/PPPPPPPP/BRKBRQNN w KQkq -");
    public static final Opening COMPOSED914 = Opening.create(variant, "960 - 914", OpeningKind.COMPOSED, "brkrqbnn/pppppppp/8/8/8/8/PPPPPPPP/BRKRQBNN w KQkq -");
    public static final Opening COMPOSED915 = Opening.create(variant, "960 - 915", OpeningKind.COMPOSED, "brkrqnnb/pppppppp/8/8/8/8/PPPPPPPP/BRKRQNNB w KQkq -");
    public static final Opening COMPOSED916 = Opening.create(variant, "960 - 916", OpeningKind.COMPOSED, "rbbkrqnn/pppppppp/8/8/8/8/PPPPPPPP/RBBKRQNN w KQkq -");
    public static final Opening COMPOSED917 = Opening.create(variant, "960 - 917", OpeningKind.COMPOSED, "rkbbrqnn/pppppppp/8/8/8/8/PPPPPPPP/RKBBRQNN w KQkq -");
    public static final Opening COMPOSED918 = Opening.create(variant, "960 - 918", OpeningKind.COMPOSED, "rkbrqbnn/pppppppp/8/8/8/8/PPPPPPPP/RKBRQBNN w KQkq -");
    public static final Opening COMPOSED919 = Opening.create(variant, "960 - 919", OpeningKind.COMPOSED, "rkbrqnnb/pppppppp/8/8/8/8/PPPPPPPP/RKBRQNNB w KQkq -");
    public static final Opening COMPOSED920 = Opening.create(variant, "960 - 920", OpeningKind.COMPOSED, "rbkrbqnn/pppppppp/8/8/8/8/PPPPPPPP/RBKRBQNN w KQkq -");
    public static final Opening COMPOSED921 = Opening.create(variant, "960 - 921", OpeningKind.COMPOSED, "rkrbbqnn/pppppppp/8/8/8/8/PPPPPPPP/RKRBBQNN w KQkq -");
    public static final Opening COMPOSED922 = Opening.create(variant, "960 - 922", OpeningKind.COMPOSED, "rkrqbbnn/pppppppp/8/8/8/8/PPPPPPPP/RKRQBBNN w KQkq -");
    public static final Opening COMPOSED923 = Opening.create(variant, "960 - 923", OpeningKind.COMPOSED, "rkrqbnnb/pppppppp/8/8/8/8/PPPPPPPP/RKRQBNNB w KQkq -");
    public static final Opening COMPOSED924 = Opening.create(variant, "960 - 924", OpeningKind.COMPOSED, "rbkrqnbn/pppppppp/8/8/8/8/PPPPPPPP/RBKRQNBN w KQkq -");
    public static final Opening COMPOSED925 = Opening.create(variant, "960 - 925", OpeningKind.COMPOSED, "rkrbqnbn/pppppppp/8/8/8/8/PPPPPPPP/RKRBQNBN w KQkq -");
    public static final Opening COMPOSED926 = Opening.create(variant, "960 - 926", OpeningKind.COMPOSED, "rkrqnbbn/pppppppp/8/8/8/8/PPPPPPPP/RKRQNBBN w KQkq -");
    public static final Opening COMPOSED927 = Opening.create(variant, "960 - 927", OpeningKind.COMPOSED, "rkrqnnbb/pppppppp/8/8/8/8/PPPPPPPP/RKRQNNBB w KQkq -");
    /**
     * Queen on the fifth free square (slot 4), covering 928 to 943. For example, 930 - 864 = 66 =
     * 64 + 4 * 0 + 2 gives bishops on a and f and the queen on g. Knights then go to e and h, and
     * rook, king, rook fill b, c, d.
     */
    public static final Opening COMPOSED928 = Opening.create(variant, "960 - 928", OpeningKind.COMPOSED, "bbrkrnqn/pppppppp/8/8/8/8/PPPPPPPP/BBRKRNQN w KQkq -");
    public static final Opening COMPOSED929 = Opening.create(variant, "960 - 929", OpeningKind.COMPOSED, "brkbrnqn/pppppppp/8/8/8/8/PPPPPPPP/BRKBRNQN w KQkq -");
    public static final Opening COMPOSED930 = Opening.create(variant, "960 - 930", OpeningKind.COMPOSED, "brkrnbqn/pppppppp/8/8/8/8/PPPPPPPP/BRKRNBQN w KQkq -");
    public static final Opening COMPOSED931 = Opening.create(variant, "960 - 931", OpeningKind.COMPOSED, "brkrnqnb/pppppppp/8/8/8/8/PPPPPPPP/BRKRNQNB w KQkq -");
    public static final Opening COMPOSED932 = Opening.create(variant, "960 - 932", OpeningKind.COMPOSED, "rbbkrnqn/pppppppp/8/8/8/8/PPPPPPPP/RBBKRNQN w KQkq -");
    public static final Opening COMPOSED933 = Opening.create(variant, "960 - 933", OpeningKind.COMPOSED, "rkbbrnqn/pppppppp/8/8/8/8/PPPPPPPP/RKBBRNQN w KQkq -");
    public static final Opening COMPOSED934 = Opening.create(variant, "960 - 934", OpeningKind.COMPOSED, "rkbrnbqn/pppppppp/8/8/8/8/PPPPPPPP/RKBRNBQN w KQkq -");
    public static final Opening COMPOSED935 = Opening.create(variant, "960 - 935", OpeningKind.COMPOSED, "rkbrnqnb/pppppppp/8/8/8/8/PPPPPPPP/RKBRNQNB w KQkq -");
    public static final Opening COMPOSED936 = Opening.create(variant, "960 - 936", OpeningKind.COMPOSED, "rbkrbnqn/pppppppp/8/8/8/8/PPPPPPPP/RBKRBNQN w KQkq -");
    public static final Opening COMPOSED937 = Opening.create(variant, "960 - 937", OpeningKind.COMPOSED, "rkrbbnqn/pppppppp/8/8/8/8/PPPPPPPP/RKRBBNQN w KQkq -");
    public static final Opening COMPOSED938 = Opening.create(variant, "960 - 938", OpeningKind.COMPOSED, "rkrnbbqn/pppppppp/8/8/8/8/PPPPPPPP/RKRNBBQN w KQkq -");
    public static final Opening COMPOSED939 = Opening.create(variant, "960 - 939", OpeningKind.COMPOSED, "rkrnbqnb/pppppppp/8/8/8/8/PPPPPPPP/RKRNBQNB w KQkq -");
    public static final Opening COMPOSED940 = Opening.create(variant, "960 - 940", OpeningKind.COMPOSED, "rbkrnqbn/pppppppp/8/8/8/8/PPPPPPPP/RBKRNQBN w KQkq -");
    public static final Opening COMPOSED941 = Opening.create(variant, "960 - 941", OpeningKind.COMPOSED, "rkrbnqbn/pppppppp/8/8/8/8/PPPPPPPP/RKRBNQBN w KQkq -");
    public static final Opening COMPOSED942 = Opening.create(variant, "960 - 942", OpeningKind.COMPOSED, "rkrnqbbn/pppppppp/8/8/8/8/PPPPPPPP/RKRNQBBN w KQkq -");
    public static final Opening COMPOSED943 = Opening.create(variant, "960 - 943", OpeningKind.COMPOSED, "rkrnqnbb/pppppppp/8/8/8/8/PPPPPPPP/RKRNQNBB w KQkq -");
    /**
     * Queen on the sixth and last free square (slot 5), covering 944 to 959. Here 959 = 864 + 80 +
     * 12 + 3 is the largest index the scheme yields, with bishops on g and h.
     */
    public static final Opening COMPOSED944 = Opening.create(variant, "960 - 944", OpeningKind.COMPOSED, "bbrkrnnq/pppppppp/8/8/8/8/PPPPPPPP/BBRKRNNQ w KQkq -");
    public static final Opening COMPOSED945 = Opening.create(variant, "960 - 945", OpeningKind.COMPOSED, "brkbrnnq/pppppppp/8/8/8/8/PPPPPPPP/BRKBRNNQ w KQkq -");
    public static final Opening COMPOSED946 = Opening.create(variant, "960 - 946", OpeningKind.COMPOSED, "brkrnbnq/pppppppp/8/8/8/8/PPPPPPPP/BRKRNBNQ w KQkq -");
    public static final Opening COMPOSED947 = Opening.create(variant, "960 - 947", OpeningKind.COMPOSED, "brkrnnqb/pppppppp/8/8/8/8/PPPPPPPP/BRKRNNQB w KQkq -");
    public static final Opening COMPOSED948 = Opening.create(variant, "960 - 948", OpeningKind.COMPOSED, "rbbkrnnq/pppppppp/8/8/8/8/PPPPPPPP/RBBKRNNQ w KQkq -");
    public static final Opening COMPOSED949 = Opening.create(variant, "960 - 949", OpeningKind.COMPOSED, "rkbbrnnq/pppppppp/8/8/8/8/PPPPPPPP/RKBBRNNQ w KQkq -");
    public static final Opening COMPOSED950 = Opening.create(variant, "960 - 950", OpeningKind.COMPOSED, "rkbrnbnq/pppppppp/8/8/8/8/PPPPPPPP/RKBRNBNQ w KQkq -");
    public static final Opening COMPOSED951 = Opening.create(variant, "960 - 951", OpeningKind.COMPOSED, "rkbrnnqb/pppppppp/8/8/8/8/PPPPPPPP/RKBRNNQB w KQkq -");
    public static final Opening COMPOSED952 = Opening.create(variant, "960 - 952", OpeningKind.COMPOSED, "rbkrbnnq/pppppppp/8/8/8/8/PPPPPPPP/RBKRBNNQ w KQkq -");
    public static final Opening COMPOSED953 = Opening.create(variant, "960 - 953", OpeningKind.COMPOSED, "rkrbbnnq/pppppppp/8/8/8/8/PPPPPPPP/RKRBBNNQ w KQkq -");
    public static final Opening COMPOSED954 = Opening.create(variant, "960 - 954", OpeningKind.COMPOSED, "rkrnbbnq/pppppppp/8/8/8/8/PPPPPPPP/RKRNBBNQ w KQkq -");
    public static final Opening COMPOSED955 = Opening.create(variant, "960 - 955", OpeningKind.COMPOSED, "rkrnbnqb/pppppppp/8/8/8/8/PPPPPPPP/RKRNBNQB w KQkq -");
    public static final Opening COMPOSED956 = Opening.create(variant, "960 - 956", OpeningKind.COMPOSED, "rbkrnnbq/pppppppp/8/8/8/8/PPPPPPPP/RBKRNNBQ w KQkq -");
    public static final Opening COMPOSED957 = Opening.create(variant, "960 - 957", OpeningKind.COMPOSED, "rkrbnnbq/pppppppp/8/8/8/8/PPPPPPPP/RKRBNNBQ w KQkq -");
    public static final Opening COMPOSED958 = Opening.create(variant, "960 - 958", OpeningKind.COMPOSED, "rkrnnbbq/pppppppp/8/8/8/8/PPPPPPPP/RKRNNBBQ w KQkq -");
    public static final Opening COMPOSED959 = Opening.create(variant, "960 - 959", OpeningKind.COMPOSED, "rkrnnqbb/pppppppp/8/8/8/8/PPPPPPPP/RKRNNQBB w KQkq -");

}
