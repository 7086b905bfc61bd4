/*
 * Precomputed 64-bit masks and a character lookup table, all built once when the class loads and
 * then only read. Numbered long constants feed three arrays: kingMoveTable and knightMoveTable
 * each gather 64 of them in order, so a square index from 0 to 63 picks one mask, while
 * singleBitTable holds just one. Row, column and corner masks are formed by OR-ing entries of the
 * shared squareBitTable. Of the two hex arrays, rankMasks[r] covers bits 8r to 8r+7, and fileMasks
 * runs from the bit-7 column at index 0 down to the bit-0 column at index 7. pieceTypeTable maps
 * characters to small byte codes through buildPieceTypeTable.
 */
package JalbeVio.GameTypes.Chess.Moves;

import java.util.Arrays;

/**
 * Helper class holding precomputed bitboard masks and lookup tables.
 */

public class BitboardMasks
{

    /**
     * Holds the same array object as BitUtils.squareBits, not a copy, so every mask below that ORs
     * its entries reads that shared table. It must be declared before those masks because static
     * fields initialize in textual order, and a mask reading it earlier would hit a null
     * reference.
     */
    public static final long[] squareBitTable = CommonLibrary.Functions.BitUtils.squareBits;
    /**
     * Each numbered mask is a constant variable (a static final long with a literal initializer),
     * so the compiler can inline it into other classes, and the tables below can list these masks
     * whatever their declaration order.
     */
    public static final long bitmask01 = 770L;
    public static final long bitmask02 = 1797L;
    public static final long bitmask03 = 3594L;
    public static final long bitmask04 = 7188L;
    public static final long bitmask05 = 14376L;
    public static final long bitmask06 = 28752L;
    public static final long bitmask07 = 57504L;
    public static final long bitmask08 = 49216L;
    public static final long bitmask09 = 197123L;
    public static final long bitmask10 = 460039L;
    public static final long bitmask11 = 920078L;
    public static final long bitmask12 = 1840156L;
    public static final long bitmask13 = 3680312L;
    public static final long bitmask14 = 7360624L;
    public static final long bitmask15 = 14721248L;
    public static final long bitmask16 = 12599488L;
    public static final long bitmask17 = 50463488L;
    public static final long bitmask18 = 117769984L;
    public static final long bitmask19 = 235539968L;
    public static final long bitmask20 = 471079936L;
    public static final long bitmask21 = 942159872L;
    public static final long bitmask22 = 1884319744L;
    public static final long bitmask23 = 3768639488L;
    public static final long bitmask24 = 3225468928L;
    public static final long bitmask25 = 12918652928L;
    public static final long bitmask26 = 30149115904L;
    public static final long bitmask27 = 60298231808L;
    public static final long bitmask28 = 120596463616L;
    public static final long bitmask29 = 241192927232L;
    public static final long bitmask30 = 482385854464L;
    public static final long bitmask31 = 964771708928L;
    public static final long bitmask32 = 825720045568L;
    public static final long bitmask33 = 3307175149568L;
    public static final long bitmask34 = 7718173671424L;
    public static final long bitmask35 = 15436347342848L;
    public static final long bitmask36 = 30872694685696L;
    public static final long bitmask37 = 61745389371392L;
    public static final long bitmask38 = 123490778742784L;
    public static final long bitmask39 = 246981557485568L;
    public static final long bitmask40 = 211384331665408L;
    public static final long bitmask41 = 846636838289408L;
    public static final long bitmask42 = 1975852459884544L;
    public static final long bitmask43 = 3951704919769088L;
    public static final long bitmask44 = 7903409839538176L;
    public static final long bitmask45 = 15806819679076352L;
    public static final long bitmask46 = 31613639358152704L;
    public static final long bitmask47 = 63227278716305408L;
    public static final long bitmask48 = 54114388906344448L;
    public static final long bitmask49 = 216739030602088448L;
    public static final long bitmask50 = 505818229730443264L;
    public static final long bitmask51 = 1011636459460886528L;
    public static final long bitmask52 = 2023272918921773056L;
    public static final long bitmask53 = 4046545837843546112L;
    public static final long bitmask54 = 8093091675687092224L;
    /**
     * A negative literal here is a mask with bit 63 set, since in two's complement that top bit
     * reads as the sign.
     */
    public static final long bitmask55 = -2260560722335367168L;
    public static final long bitmask56 = -4593460513685372928L;
    public static final long bitmask57 = 144959613005987840L;
    public static final long bitmask58 = 362258295026614272L;
    public static final long bitmask59 = 724516590053228544L;
    public static final long bitmask60 = 1449033180106457088L;
    public static final long bitmask61 = 2898066360212914176L;
    public static final long bitmask62 = 5796132720425828352L;
    public static final long bitmask63 = -6854478632857894912L;
    public static final long bitmask64 = 4665729213955833856L;


    /**
     * Index i holds bitmask(i+1), one entry per square index 0 to 63, and any index outside that
     * range throws ArrayIndexOutOfBoundsException. The array reference is final, but callers can
     * still overwrite its entries.
     */
    public static final long[] kingMoveTable = new long[]{
            bitmask01, bitmask02, bitmask03, bitmask04, bitmask05, bitmask06, bitmask07, bitmask08,
            bitmask09, bitmask10, bitmask11, bitmask12, bitmask13, bitmask14, bitmask15, bitmask16,
            bitmask17, bitmask18, bitmask19, bitmask20, bitmask21, bitmask22, bitmask23, bitmask24,
            bitmask25, bitmask26, bitmask27, bitmask28, bitmask29, bitmask30, bitmask31, bitmask32,
            bitmask33, bitmask34, bitmask35, bitmask36, bitmask37, bitmask38, bitmask39, bitmask40,
            bitmask41, bitmask42, bitmask43, bitmask44, bitmask45, bitmask46, bitmask47, bitmask48,
            bitmask49, bitmask50, bitmask51, bitmask52, bitmask53, bitmask54, bitmask55, bitmask56,
            bitmask57, bitmask58, bitmask59, bitmask60, bitmask61, bitmask62, bitmask63, bitmask64,
    };

    /**
     * bitmask65 through bitmask128 are the 64 entries read by knightMoveTable, in the same order
     * the array lists them.
     */
    public static final long bitmask65 = 132096L;
    public static final long bitmask66 = 329728L;
    public static final long bitmask67 = 659712L;
    public static final long bitmask68 = 1319424L;
    public static final long bitmask69 = 2638848L;
    public static final long bitmask70 = 5277696L;
    public static final long bitmask71 = 10489856L;
    public static final long bitmask72 = 4202496L;
    public static final long bitmask73 = 33816580L;
    public static final long bitmask74 = 84410376L;
    public static final long bitmask75 = 168886289L;
    public static final long bitmask76 = 337772578L;
    public static final long bitmask77 = 675545156L;
    public static final long bitmask78 = 1351090312L;
    public static final long bitmask79 = 2685403152L;
    public static final long bitmask80 = 1075839008L;
    public static final long bitmask81 = 8657044482L;
    public static final long bitmask82 = 21609056261L;
    public static final long bitmask83 = 43234889994L;
    public static final long bitmask84 = 86469779988L;
    public static final long bitmask85 = 172939559976L;
    public static final long bitmask86 = 345879119952L;
    public static final long bitmask87 = 687463207072L;
    public static final long bitmask88 = 275414786112L;
    public static final long bitmask89 = 2216203387392L;
    public static final long bitmask90 = 5531918402816L;
    public static final long bitmask91 = 11068131838464L;
    public static final long bitmask92 = 22136263676928L;
    public static final long bitmask93 = 44272527353856L;
    public static final long bitmask94 = 88545054707712L;
    public static final long bitmask95 = 175990581010432L;
    public static final long bitmask96 = 70506185244672L;
    public static final long bitmask97 = 567348067172352L;
    public static final long bitmask98 = 1416171111120896L;
    public static final long bitmask99 = 2833441750646784L;
    public static final long bitmask100 = 5666883501293568L;
    public static final long bitmask101 = 11333767002587136L;
    public static final long bitmask102 = 22667534005174272L;
    public static final long bitmask103 = 45053588738670592L;
    public static final long bitmask104 = 18049583422636032L;
    public static final long bitmask105 = 145241105196122112L;
    public static final long bitmask106 = 362539804446949376L;
    public static final long bitmask107 = 725361088165576704L;
    public static final long bitmask108 = 1450722176331153408L;
    public static final long bitmask109 = 2901444352662306816L;
    public static final long bitmask110 = 5802888705324613632L;
    public static final long bitmask111 = -6913025356609880064L;
    public static final long bitmask112 = 4620693356194824192L;
    public static final long bitmask113 = 288234782788157440L;
    public static final long bitmask114 = 576469569871282176L;
    public static final long bitmask115 = 1224997833292120064L;
    public static final long bitmask116 = 2449995666584240128L;
    public static final long bitmask117 = 4899991333168480256L;
    public static final long bitmask118 = -8646761407372591104L;
    public static final long bitmask119 = 1152939783987658752L;
    public static final long bitmask120 = 2305878468463689728L;
    public static final long bitmask121 = 1128098930098176L;
    public static final long bitmask122 = 2257297371824128L;
    public static final long bitmask123 = 4796069720358912L;
    public static final long bitmask124 = 9592139440717824L;
    public static final long bitmask125 = 19184278881435648L;
    public static final long bitmask126 = 38368557762871296L;
    public static final long bitmask127 = 4679521487814656L;
    public static final long bitmask128 = 9077567998918656L;



    /**
     * Same layout as kingMoveTable: index i reads bitmask(65+i), with 64 entries.
     */
    public static final long[] knightMoveTable = new long[]{
            bitmask65, bitmask66, bitmask67, bitmask68, bitmask69, bitmask70, bitmask71, bitmask72,
            bitmask73, bitmask74, bitmask75, bitmask76, bitmask77, bitmask78, bitmask79, bitmask80,
            bitmask81, bitmask82, bitmask83, bitmask84, bitmask85, bitmask86, bitmask87, bitmask88,
            bitmask89, bitmask90, bitmask91, bitmask92, bitmask93, bitmask94, bitmask95, bitmask96,
            bitmask97, bitmask98, bitmask99, bitmask100, bitmask101, bitmask102, bitmask103, bitmask104,
            bitmask105, bitmask106, bitmask107, bitmask108, bitmask109, bitmask110, bitmask111, bitmask112,
            bitmask113, bitmask114, bitmask115, bitmask116, bitmask117, bitmask118, bitmask119, bitmask120,
            bitmask121, bitmask122, bitmask123, bitmask124, bitmask125, bitmask126, bitmask127, bitmask128,
    };

    /**
     * These use the modifier order final static, which Java treats the same as static final, so
     * they are constant variables too; singleBitTable draws bitmask129 from this group.
     */
    public final static long bitmask129 = -9205322385119247872L;
    public final static long bitmask130 = 36099303471056128L;
    public final static long bitmask131 = 141012904249856L;
    public final static long bitmask132 = 550848566272L;
    public final static long bitmask133 = 6480472064L;
    public final static long bitmask134 = 1108177604608L;
    public final static long bitmask135 = 283691315142656L;
    public final static long bitmask136 = 72624976668147712L;
    public final static long bitmask137 = 4620710844295151618L;
    public final static long bitmask138 = -9205322385119182843L;
    public final static long bitmask139 = 36099303487963146L;
    public final static long bitmask140 = 141017232965652L;
    public final static long bitmask141 = 1659000848424L;
    public final static long bitmask142 = 283693466779728L;
    public final static long bitmask143 = 72624976676520096L;
    public final static long bitmask144 = 145249953336262720L;
    public final static long bitmask145 = 2310355422147510788L;
    public final static long bitmask146 = 4620710844311799048L;
    public final static long bitmask147 = -9205322380790986223L;
    public final static long bitmask148 = 36100411639206946L;
    public final static long bitmask149 = 424704217196612L;
    public final static long bitmask150 = 72625527495610504L;
    public final static long bitmask151 = 145249955479592976L;
    public final static long bitmask152 = 290499906664153120L;


    /**
     * Holds a single entry, so index 0 is the only valid read; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final long[] singleBitTable = new long[]{
            bitmask129,
    };
    // useful, commonly used rows/columns
    public static final long rank8Mask = squareBitTable[63] | squareBitTable[62] | squareBitTable[61] | squareBitTable[60] | squareBitTable[59] | squareBitTable[58] | squareBitTable[57] | squareBitTable[56];
    /**
     * ORs entries 7 down to 0, so this mask has exactly the bits set in any of those eight table
     * entries; rank1RowMask ORs the same entries and so holds the same value.
     */
    public static final long rank1Mask = squareBitTable[7] | squareBitTable[6] | squareBitTable[5] | squareBitTable[4] | squareBitTable[3] | squareBitTable[2] | squareBitTable[1] | squareBitTable[0];
    /**
     * Takes every eighth entry starting at 0 (0, 8, ..., 56); fileHMask uses the same stride of 8
     * starting at 7.
     */
    public static final long fileAMask = squareBitTable[0] | squareBitTable[8] | squareBitTable[16] | squareBitTable[24] | squareBitTable[32] | squareBitTable[40] | squareBitTable[48] | squareBitTable[56];
    public static final long fileHMask = squareBitTable[7] | squareBitTable[15] | squareBitTable[23] | squareBitTable[31] | squareBitTable[39] | squareBitTable[47] | squareBitTable[55] | squareBitTable[63];
    /**
     * Each combined mask unions one row mask with one column mask; rank8FileAMask, for example,
     * has every bit of rank8Mask plus every bit of fileAMask, and their shared entry 56 counts
     * once.
     */
    public static final long rank8FileAMask = rank8Mask | fileAMask;
    public static final long rank1FileAMask = rank1Mask | fileAMask;
    public static final long rank1FileHMask = rank1Mask | fileHMask;
    public static final long rank8FileHMask = rank8Mask | fileHMask;
    /**
     * XOR with -1 (all 64 bits set) flips every bit, so innerMask is the complement of the union
     * of the four edge masks, the same result as applying ~.
     */
    public static final long innerMask = (rank8Mask | fileHMask | fileAMask | rank1Mask) ^ -1;
    /**
     * Built from the same eight entries (56 to 63) as rank8Mask, so the two always hold equal
     * values.
     */
    public static final long topRankMask = squareBitTable[63] | squareBitTable[62] | squareBitTable[61] | squareBitTable[60] | squareBitTable[59] | squareBitTable[58] | squareBitTable[57] | squareBitTable[56];
    public static final long rank1RowMask = squareBitTable[0] | squareBitTable[1] | squareBitTable[2] | squareBitTable[3] | squareBitTable[4] | squareBitTable[5] | squareBitTable[6] | squareBitTable[7];
    /**
     * ORs entries 8 through 15; notRank2Mask below is the bitwise complement of these same
     * entries.
     */
    public static final long rank2RowMask = squareBitTable[8] | squareBitTable[9] | squareBitTable[10] | squareBitTable[11] | squareBitTable[12] | squareBitTable[13] | squareBitTable[14] | squareBitTable[15];
    public static final long rank3RowMask = squareBitTable[24] | squareBitTable[25] | squareBitTable[26] | squareBitTable[27] | squareBitTable[28] | squareBitTable[29] | squareBitTable[30] | squareBitTable[31];
    /**
     * Applying ~ to the eight-entry union leaves every other bit set, so ANDing a board with this
     * mask clears just those eight positions and keeps the rest.
     */
    public static final long notRank2Mask = ~(squareBitTable[15] | squareBitTable[14] | squareBitTable[13] | squareBitTable[12] | squareBitTable[11] | squareBitTable[10] | squareBitTable[9] | squareBitTable[8]);
    public static final long rank7RowMask = squareBitTable[55] | squareBitTable[54] | squareBitTable[53] | squareBitTable[52] | squareBitTable[51] | squareBitTable[50] | squareBitTable[49] | squareBitTable[48];
    public static final long rank6RowMask = squareBitTable[39] | squareBitTable[38] | squareBitTable[37] | squareBitTable[36] | squareBitTable[35] | squareBitTable[34] | squareBitTable[33] | squareBitTable[32];
    /**
     * Complement of entries 48 to 55, the ones that form rank7RowMask, so notRank7Mask equals
     * ~rank7RowMask.
     */
    public static final long notRank7Mask = ~(squareBitTable[55] | squareBitTable[54] | squareBitTable[53] | squareBitTable[52] | squareBitTable[51] | squareBitTable[50] | squareBitTable[49] | squareBitTable[48]);
    /**
     * Each paired mask below ORs two single entries taken from opposite ends of a row, mirrored
     * around its middle: 0 and 7, 63 and 56, 1 and 6, 62 and 57, 2 and 5, 61 and 58.
     */
    public static final long corner1Mask = squareBitTable[0] | squareBitTable[7];
    public static final long corner8Mask = squareBitTable[63] | squareBitTable[56];
    public static final long bishopSquares1Mask = squareBitTable[1] | squareBitTable[6];
    public static final long bishopSquares8Mask = squareBitTable[62] | squareBitTable[57];
    public static final long knightSquares1Mask = squareBitTable[2] | squareBitTable[5];
    public static final long knightSquares8Mask = squareBitTable[61] | squareBitTable[58];
    /**
     * Each single-entry mask copies one squareBitTable element into its own field, read once at
     * class load.
     */
    public static final long square4Mask = squareBitTable[4];
    public static final long square60Mask = squareBitTable[60];
    public static final long square3Mask = squareBitTable[3];
    public static final long square59Mask = squareBitTable[59];
    /**
     * Literal masks like the numbered ones above, not derived from squareBitTable.
     */
    public static final long bitmask153 = 34084860461056L;
    public static final long bitmask154 = 992L;
    public static final long bitmask155 = 1280L;
    public static final long bitmask156 = 640L;
    /**
     * centerPairMask and bottomRankCornerMask each take three consecutive entries (61 to 63 and 5
     * to 7), while centerFilePairMask and topRankCornerMask take two (58 and 59, 2 and 3).
     */
    public static final long centerPairMask = squareBitTable[63] | squareBitTable[62] | squareBitTable[61];
    public static final long centerFilePairMask = squareBitTable[58] | squareBitTable[59];
    public static final long bottomRankCornerMask = squareBitTable[7] | squareBitTable[6] | squareBitTable[5];
    public static final long topRankCornerMask = squareBitTable[3] | squareBitTable[2];
    // one mask per file
    public static final long[] fileMasks = new long[]{0x8080808080808080L, 0x4040404040404040L, 0x2020202020202020L, 0x1010101010101010L, 0x808080808080808L, 0x404040404040404L, 0x202020202020202L, 0x101010101010101L};
    // one mask per rank
    public static final long[] rankMasks = new long[]{0xFFL, 0xFF00L, 0xFF0000L, 0xFF000000L, 0xFF00000000L, 0xFF0000000000L, 0xFF000000000000L, 0xFF00000000000000L};

    // lookup table from a character to its code; all other characters map to 0
    public static final byte[] pieceTypeTable = buildPieceTypeTable();

    // character codes
    public static final byte pieceCodeOne = 1;
    /**
     * pieceCodeOne through pieceCodeFour are constant variables. buildPieceTypeTable runs while
     * the earlier pieceTypeTable field initializes, yet it already sees their values even though
     * they are declared after it.
     */
    public static final byte pieceCodeTwo = 2;
    public static final byte pieceCodeThree = 3;
    public static final byte pieceCodeFour = 4;
    /**
     * Equal to Java's default byte value, so any slot that buildPieceTypeTable never assigns reads
     * as emptyPieceCode.
     */
    public static final byte emptyPieceCode = 0;

    /**
     * Builds the 256-slot character table once. Indexing it with a char above 255 throws
     * ArrayIndexOutOfBoundsException, and any unlisted char in range, such as 'x', reads 0.
     */
    private static byte[] buildPieceTypeTable()
    {
        byte[] table = new byte[256];
        // A new byte array already holds 0 in each slot; the fill writes emptyPieceCode explicitly
        // to all 256 slots.
        Arrays.fill(table, emptyPieceCode);

        // Lowercase 'a' through 'h' all share code 1, so table['e'] returns 1 just like
        // table['a']. Lookups are case-sensitive: 'A' is not listed and stays 0.
        table['a'] = pieceCodeOne;
        table['b'] = pieceCodeOne;
        table['c'] = pieceCodeOne;
        table['d'] = pieceCodeOne;
        table['e'] = pieceCodeOne;
        table['f'] = pieceCodeOne;
        table['g'] = pieceCodeOne;
        table['h'] = pieceCodeOne;
        // 'N' alone gets code 2, distinct from the letters that follow.
        table['N'] = pieceCodeTwo;
        // 'K', 'Q', 'R' and 'B' share code 3, so the table can't tell them apart; a caller that
        // needs the letter must keep the character itself.
        table['K'] = pieceCodeThree;
        table['Q'] = pieceCodeThree;
        table['R'] = pieceCodeThree;
        table['B'] = pieceCodeThree;
        // 'O' alone maps to 4; uppercase letters other than N, K, Q, R, B and O stay 0.
        table['O'] = pieceCodeFour;

        return table;
    }


}
