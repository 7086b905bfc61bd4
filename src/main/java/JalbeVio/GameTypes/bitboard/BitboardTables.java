/*
 * Precomputes 64-bit board masks in which each bit stands for one square. It builds edge and
 * partial-row masks from squareBits with OR and complement, keeps two literal per-square tables,
 * and fills betweenTable, which maps a pair of squares to the bits strictly between them. The
 * static block fills betweenTable once, at class initialization, by calling between for each
 * listed pair, and between reads rows and columns from geometry. Java runs static field
 * initializers and static blocks in textual order, so squareBits must stay above the masks that
 * read it and geometry above the static block. The masks built from squareBits use indexes 0 to
 * 63, while between and betweenTable use square numbers 1 to 64, where square n is bit n-1.
 */
package JalbeVio.GameTypes.bitboard;

import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeProperties;

/**
   some tables useful for implementing bitboard systems
   
   - squareBits[i] = bitboard with exactly 1 bit on at position i
   - complementRow5 -- everything but squares 45 to 49
   - complementRow0Left -- everything but squares 0 to 4
   - centerDiagonalA -- center bits 28 and 35
   - centerDiagonalB -- center bits 27 and 36
   - topRow, bottomRow, leftFile, rightFile -- the outer edges
   - interior -- everything but the outer edge
   - adjacentMasks -- per-square masks of neighbouring squares, indexed from 1
   - lineMasks -- per-square masks of the lines through each square, indexed from 1
   - betweenTable -- bitboard with 1s on all squares between two points, exclusive
 */
public class BitboardTables {

   /**
    * Holds the same array object as BitUtils.singleBits, not a copy, so every mask below reads
    * that array as it stands when this class initializes. The indexes used with it in this file
    * run from 0 to 63, unlike the 1-based squares that between takes.
    */
   public static final long[] squareBits = CommonLibrary.Functions.BitUtils.singleBits;
    
   /**
    * The ORs gather whatever entries 45 to 49 set, and the single ~ turns that into a mask with
    * those positions clear and every other bit set, so ANDing a board with it drops just those
    * five positions. It can read squareBits because squareBits is declared above; Java rejects a
    * simple-name read of a static field declared further down.
    */
   public static final long complementRow5 =
      ~(
          squareBits[49]
         |squareBits[48]
         |squareBits[47]
         |squareBits[46]
         |squareBits[45]);

   /**
    * Built the same way from entries 0 to 4, the five lowest indexes, so this mask keeps every
    * position except those five; ANDing a board with it clears them, as complementRow5 does for
    * its own five entries.
    */
   public static final long complementRow0Left =
      ~(
          squareBits[0]
         |squareBits[1]
         |squareBits[2]
         |squareBits[3]
         |squareBits[4]);

   /**
    * Entries 28 and 35 differ by 7, the same index distance that between steps by along one
    * diagonal direction. No complement is taken, so the mask holds just what those two entries
    * set.
    */
   public static final long centerDiagonalA =
      (
          squareBits[28]
         |squareBits[35]);

   /**
    * Entries 27 and 36 differ by 9, the distance of between's other diagonal step, so this pair
    * and centerDiagonalA together cover entries 27, 28, 35 and 36.
    */
   public static final long centerDiagonalB =
      (
          squareBits[27]
         |squareBits[36]);

   /**
    * Entries 56 to 63, the eight highest indexes; the file masks below step by 8, so with groups
    * of eight indexes this is the last group.
    */
   public static final long topRow =
      (                   
          squareBits[63]
         |squareBits[62]
         |squareBits[61]
         |squareBits[60]
         |squareBits[59]
         |squareBits[58]
         |squareBits[57]
         |squareBits[56]);
            
   /**
    * Entries 7, 15 and so on up to 63, stepping by 8, which is also between's step for a shared
    * column; each is the highest index of its group of eight, so 63 is shared with topRow and 7
    * with bottomRow.
    */
   public static final long rightFile =
      (
          squareBits[7] 
         |squareBits[15]
         |squareBits[23]
         |squareBits[31]
         |squareBits[39]
         |squareBits[47]
         |squareBits[55]
         |squareBits[63]);

   /**
    * Entries 0 to 56 stepping by 8, the lowest index of each group of eight; 0 also appears in
    * bottomRow and 56 in topRow.
    */
   public static final long leftFile =
      (
          squareBits[0] 
         |squareBits[8]
         |squareBits[16]
         |squareBits[24]
         |squareBits[32]
         |squareBits[40]
         |squareBits[48]
         |squareBits[56]);

   /**
    * Entries 0 to 7, the eight lowest indexes, listed high to low; the order has no effect because
    * OR gives the same result in any order.
    */
   public static final long bottomRow =
      (
          squareBits[7]
         |squareBits[6]
         |squareBits[5]
         |squareBits[4]
         |squareBits[3]
         |squareBits[2]
         |squareBits[1]
         |squareBits[0]);

   /**
    * The four edges overlap at entries 0, 7, 56 and 63; OR merges those duplicates before the ~,
    * so each edge position ends up clear and every other bit set. The four edge masks it reads are
    * declared above it, as Java's forward-reference rule requires for a static initializer.
    */
   public static final long interior =
      ~(
          bottomRow
         |leftFile
         |rightFile
         |topRow);

   /**
    * Literal values, one long per entry; position 0 holds -1L, which has all 64 bits set, and the
    * class comment gives the table as indexed from 1, the numbering between uses. Nothing in this
    * class derives these values from squareBits or geometry, so they do not follow changes to
    * either.
    */
   public static final long[] adjacentMasks = {-1L, 770L, 1540L, 3594L, 7188L, 14376L, 28752L, 24608L, 49216L, 197120L, 394240L,
            920064L, 1840128L, 3680256L, 7360512L, 6299648L, 12599296L, 50463488L, 100926976L, 235539968L, 471079936L,
            942159872L, 1884319744L, 1612734464L, 3225468928L, 12918652928L, 25837305856L, 60298231808L, 120596463616L,
            241192927232L, 482385854464L, 412860022784L, 825720045568L, 3307175149568L, 6614350299136L, 15436347342848L,
            30872694685696L, 61745389371392L, 123490778742784L, 105692165832704L, 211384331665408L, 846636838289408L,
            1693273676578816L, 3951704919769088L, 7903409839538176L, 15806819679076352L, 31613639358152704L,
            27057194453172224L, 54114388906344448L, 566248488304640L, 1132496976609280L, 2830142929895424L,
            5660285859790848L, 11320571719581696L, 22641143439163392L, 9112752371007488L, 18225504742014976L,
            144959613005987840L, 289919226011975680L, 724516590053228544L, 1449033180106457088L, 2898066360212914176L,
            5796132720425828352L, 2332864606977916928L, 4665729213955833856L};

   /**
    * Literal per-square values laid out like adjacentMasks, again with -1L at position 0. Java
    * longs are signed, so any entry whose bit 63 is set is written as a negative number; the sign
    * says nothing beyond that one bit.
    */
   public static final long[] lineMasks = {-1L, -9132982212281171716L, 180216699193786616L, 289501704256553201L,
            578721933553172707L, 1157442771889684679L, 2314886638996029711L, 4630054752951992351L,
            -9114576973499203521L, 4693051017133095936L, -9060642039443425280L, 325459994839412992L,
            578862395607278336L, 1157444424406451968L, 2315169224277921536L, 4702396038298738432L,
            -9041951997112074496L, 2382695594949607429L, 4765391189886631946L, -8915961689658032107L,
            614821793888403498L, 1157867468698878036L, 2387511056442261672L, 4775021013356183632L,
            -8896702046997118816L, 1227517875221169417L, 2455035746147371538L, 4910072587528181028L,
            -8626035952977958327L, 1266166807559951506L, 2460276016803784740L, 4920270554352603208L,
            -8606202964987567984L, 649926803556993297L, 1299852507602358818L, 2599985394964833348L,
            5272027288750934408L, -7902690591424343535L, 2641361795644138530L, 5210664902016911428L,
            -8025414265380761464L, 360565047204319521L, 720848619431928386L, 1513474457453479044L, 3026668539441940488L,
            6053056703418732816L, -6340911042353946079L, 5764641609241609282L, -6917459755714705276L,
            70931715758039361L, 69805837478150786L, 67835560726922244L, 63895001335597064L, 56013883593265168L,
            40251643830346016L, 8726070161588801L, 17733613152404610L, -288224839651474815L, -576449679302950398L,
            -1080840665056410620L, -2089623731796703224L, -4107189873833668592L, -8142323253140971488L,
            2233873686488826176L, 4539804967015580289L};

   /**
    * Sized 65 by 65 so square numbers 1 to 64 index it directly, leaving row and column 0 unused.
    * Java fills a new long array with 0, so every cell the static block does not assign reads 0,
    * the same value between gives for two neighbouring squares; a lookup cannot tell an unlisted
    * pair from a pair with nothing between. Only the exact index order written in the block gets a
    * value.
    */
   public static final long[][] betweenTable = new long[65][65];
   /**
    * Taken from the Othello game type's properties and read only by between, through rowOf and
    * columnOf. A method may read a static field declared after it, but the field is set before the
    * static block calls between only because this declaration comes first; placed under the block,
    * it would still be null during those calls.
    */
   static GameTypeProperties geometry = GameType.othello.getProperties();

   /**
    * Runs once, when the class initializes, after every field above. Each assignment stores
    * between's result for one ordered pair; since between swaps a larger first argument, a pair
    * listed in both orders, such as [1][3] and [3][1], holds equal values in both cells. Every
    * listed pair must be one between can walk to its end, or the block never finishes; an
    * exception thrown here would instead make class initialization fail.
    */
   static
   {
      // bit = table[bit0][bit1] is bits of all from bit0 to bit1, exclusive
      betweenTable[1][3] = between(1,3);
      // Pairs 1 to 3 through 1 to 8 take step 1 when rowOf reports one row for both squares.
      // Tracing between(1,4): fromBit is 1 and toBit is 8; the first shift gives 2, kept, the next
      // gives 4, kept, and the next gives 8, which ends the loop, so the cell holds 6, bits 1 and
      // 2, which are squares 2 and 3.
      betweenTable[1][4] = between(1,4);
      betweenTable[1][5] = between(1,5);
      betweenTable[1][6] = between(1,6);
      betweenTable[1][7] = between(1,7);
      betweenTable[1][8] = between(1,8);
      // Differences of 18, 27 and so on up to 63 are multiples of 9, the step used when the column
      // rises. between(1,19) shifts bit 0 to bit 9, kept, then to bit 18, square 19, so the cell
      // is bit 9 alone, square 10; between(1,64) makes seven shifts and keeps six bits, 9 through
      // 54 in steps of 9.
      betweenTable[1][19]= between(1,19);
      betweenTable[1][28]= between(1,28);
      betweenTable[1][37]= between(1,37);
      betweenTable[1][46]= between(1,46);
      betweenTable[1][55]= between(1,55);
      betweenTable[1][64]= between(1,64);
      // Differences that are multiples of 8 take the shared-column step. between(1,17) keeps only
      // bit 8, square 9; between(1,57) keeps bits 8, 16, 24, 32, 40 and 48 and stops at bit 56.
      betweenTable[1][17]= between(1,17);
      betweenTable[1][25]= between(1,25);
      betweenTable[1][33]= between(1,33);
      betweenTable[1][41]= between(1,41);
      betweenTable[1][49]= between(1,49);
      betweenTable[1][57]= between(1,57);
      // Square 2 has one square fewer ahead of it in index order, so its step-1 pairs start at 4.
      // between(2,56) with step 9 starts at bit 1, keeps bits 10, 19, 28, 37 and 46, and stops at
      // bit 55, square 56.
      betweenTable[2][4] = between(2,4);
      betweenTable[2][5] = between(2,5);
      betweenTable[2][6] = between(2,6);
      betweenTable[2][7] = between(2,7);
      betweenTable[2][8] = between(2,8);
      betweenTable[2][20]= between(2,20);
      betweenTable[2][29]= between(2,29);
      betweenTable[2][38]= between(2,38);
      betweenTable[2][47]= between(2,47);
      betweenTable[2][56]= between(2,56);
      betweenTable[2][18]= between(2,18);
      betweenTable[2][26]= between(2,26);
      betweenTable[2][34]= between(2,34);
      betweenTable[2][42]= between(2,42);
      betweenTable[2][50]= between(2,50);
      betweenTable[2][58]= between(2,58);
      // between(3,5) with step 1 moves bit 2 to bit 3, kept, then to bit 4, square 5, so the cell
      // holds square 4 alone.
      betweenTable[3][5] = between(3,5);
      betweenTable[3][6] = between(3,6);
      betweenTable[3][7] = between(3,7);
      betweenTable[3][8] = between(3,8);
      // This pair and [3][11] below join square 3 to a neighbour; the first shift, by 9 or by 8,
      // already equals toBit, so between returns 0, the same value the cell would hold if left
      // unassigned.
      betweenTable[3][12]= between(3,12);
      betweenTable[3][21]= between(3,21);
      betweenTable[3][30]= between(3,30);
      betweenTable[3][39]= between(3,39);
      betweenTable[3][48]= between(3,48);
      betweenTable[3][11]= between(3,11);
      betweenTable[3][19]= between(3,19);
      betweenTable[3][35]= between(3,35);
      betweenTable[3][43]= between(3,43);
      betweenTable[3][51]= between(3,51);
      betweenTable[3][59]= between(3,59);
      // With step 7, bit 2 moves to bit 9, kept, then to bit 16, square 17, so the cell holds
      // square 10 alone.
      betweenTable[3][17]= between(3,17);
      // between(3,1) swaps its arguments and computes between(1,3), so this cell equals
      // betweenTable[1][3], bit 1 alone.
      betweenTable[3][1] = between(3,1);
      betweenTable[4][6] = between(4,6);
      betweenTable[4][7] = between(4,7);
      betweenTable[4][8] = between(4,8);
      betweenTable[4][22]= between(4,22);
      betweenTable[4][31]= between(4,31);
      betweenTable[4][40]= between(4,40);
      betweenTable[4][20]= between(4,20);
      betweenTable[4][28]= between(4,28);
      betweenTable[4][36]= between(4,36);
      betweenTable[4][44]= between(4,44);
      betweenTable[4][52]= between(4,52);
      betweenTable[4][60]= between(4,60);
      betweenTable[4][18]= between(4,18);
      // With step 7 from bit 3, bits 10 and 17 are kept and the walk stops at bit 24, square 25,
      // so the cell holds squares 11 and 18.
      betweenTable[4][25]= between(4,25);
      betweenTable[4][2] = between(4,2);
      betweenTable[4][1] = between(4,1);
      betweenTable[5][7] = between(5,7);
      betweenTable[5][8] = between(5,8);
      betweenTable[5][23]= between(5,23);
      betweenTable[5][32]= between(5,32);
      betweenTable[5][21]= between(5,21);
      betweenTable[5][29]= between(5,29);
      betweenTable[5][37]= between(5,37);
      betweenTable[5][45]= between(5,45);
      betweenTable[5][53]= between(5,53);
      betweenTable[5][61]= between(5,61);
      betweenTable[5][19]= between(5,19);
      betweenTable[5][26]= between(5,26);
      // With step 7 from bit 4, bits 11, 18 and 25 are kept, squares 12, 19 and 26, and the walk
      // stops at bit 32, square 33.
      betweenTable[5][33]= between(5,33);
      // These three reach back to lower squares; the swap turns them into between(3,5),
      // between(2,5) and between(1,5), matching the cells stored under those forward indexes.
      betweenTable[5][3] = between(5,3);
      betweenTable[5][2] = between(5,2);
      betweenTable[5][1] = between(5,1);
      // With step 1 from bit 5, bit 6, square 7, is kept and bit 7, square 8, ends the walk.
      betweenTable[6][8] = between(6,8);
      betweenTable[6][24]= between(6,24);
      betweenTable[6][22]= between(6,22);
      betweenTable[6][30]= between(6,30);
      betweenTable[6][38]= between(6,38);
      betweenTable[6][46]= between(6,46);
      betweenTable[6][54]= between(6,54);
      betweenTable[6][62]= between(6,62);
      betweenTable[6][20]= between(6,20);
      betweenTable[6][27]= between(6,27);
      betweenTable[6][34]= between(6,34);
      betweenTable[6][41]= between(6,41);
      betweenTable[6][4] = between(6,4);
      betweenTable[6][3] = between(6,3);
      betweenTable[6][2] = between(6,2);
      betweenTable[6][1] = between(6,1);
      // Square 7 has no forward step-1 pairs because square 8 is its only higher neighbour by one,
      // which would give 0; its step-1 pairs appear as the backward entries at the end of this
      // group.
      betweenTable[7][23]= between(7,23);
      betweenTable[7][31]= between(7,31);
      betweenTable[7][39]= between(7,39);
      betweenTable[7][47]= between(7,47);
      betweenTable[7][55]= between(7,55);
      betweenTable[7][63]= between(7,63);
      betweenTable[7][21]= between(7,21);
      betweenTable[7][28]= between(7,28);
      betweenTable[7][35]= between(7,35);
      betweenTable[7][42]= between(7,42);
      // With step 7 from bit 6, bits 13, 20, 27, 34 and 41 are kept and the walk stops at bit 48,
      // square 49.
      betweenTable[7][49]= between(7,49);
      betweenTable[7][5] = between(7,5);
      betweenTable[7][4] = between(7,4);
      betweenTable[7][3] = between(7,3);
      betweenTable[7][2] = between(7,2);
      betweenTable[7][1] = between(7,1);
      betweenTable[8][24]= between(8,24);
      betweenTable[8][32]= between(8,32);
      betweenTable[8][40]= between(8,40);
      betweenTable[8][48]= between(8,48);
      betweenTable[8][56]= between(8,56);
      // Square 64's toBit is 1L << 63, the sign bit, so it is negative, but the == test still
      // matches it exactly. Step 8 from bit 7 keeps bits 15, 23, 31, 39, 47 and 55 before reaching
      // bit 63.
      betweenTable[8][64]= between(8,64);
      betweenTable[8][22]= between(8,22);
      betweenTable[8][29]= between(8,29);
      betweenTable[8][36]= between(8,36);
      betweenTable[8][43]= between(8,43);
      betweenTable[8][50]= between(8,50);
      // With step 7 from bit 7, bits 14, 21, 28, 35, 42 and 49 are kept and the walk stops at bit
      // 56, square 57.
      betweenTable[8][57]= between(8,57);
      betweenTable[8][6] = between(8,6);
      betweenTable[8][5] = between(8,5);
      betweenTable[8][4] = between(8,4);
      betweenTable[8][3] = between(8,3);
      betweenTable[8][2] = between(8,2);
      betweenTable[8][1] = between(8,1);

      // between(9,11) keeps bit 9, square 10, eight bits above the bit 1 that between(1,3) keeps;
      // the groups from here on follow the same shapes one row of eight higher.
      betweenTable[9][11]= between(9,11);
      betweenTable[9][12]= between(9,12);
      betweenTable[9][13]= between(9,13);
      betweenTable[9][14]= between(9,14);
      betweenTable[9][15]= between(9,15);
      betweenTable[9][16]= between(9,16);
      betweenTable[9][27]= between(9,27);
      betweenTable[9][36]= between(9,36);
      betweenTable[9][45]= between(9,45);
      betweenTable[9][54]= between(9,54);
      betweenTable[9][63]= between(9,63);
      betweenTable[9][25]= between(9,25);
      betweenTable[9][33]= between(9,33);
      betweenTable[9][41]= between(9,41);
      betweenTable[9][49]= between(9,49);
      betweenTable[9][57]= between(9,57);
      betweenTable[10][12]= between(10,12);;
      betweenTable[10][13]= between(10,13);;
      betweenTable[10][14]= between(10,14);;
      betweenTable[10][15]= between(10,15);;
      betweenTable[10][16]= between(10,16);;
      betweenTable[10][28]= between(10,28);;
      betweenTable[10][37]= between(10,37);;
      betweenTable[10][46]= between(10,46);;
      betweenTable[10][55]= between(10,55);;
      // With step 9 from bit 9, bits 18, 27, 36, 45 and 54 are kept and the walk stops at bit 63,
      // square 64.
      betweenTable[10][64]= between(10,64);;
      betweenTable[10][26]= between(10,26);;
      betweenTable[10][34]= between(10,34);;
      betweenTable[10][42]= between(10,42);;
      betweenTable[10][50]= between(10,50);;
      betweenTable[10][58]= between(10,58);;
      betweenTable[11][13]= between(11,13);;
      betweenTable[11][14]= between(11,14);;
      betweenTable[11][15]= between(11,15);;
      betweenTable[11][16]= between(11,16);;
      betweenTable[11][29]= between(11,29);;
      betweenTable[11][38]= between(11,38);;
      betweenTable[11][47]= between(11,47);;
      betweenTable[11][56]= between(11,56);;
      betweenTable[11][27]= between(11,27);;
      betweenTable[11][35]= between(11,35);;
      betweenTable[11][43]= between(11,43);;
      betweenTable[11][51]= between(11,51);;
      betweenTable[11][59]= between(11,59);;
      betweenTable[11][25]= between(11,25);;
      // The swap makes this between(9,11), equal to betweenTable[9][11], bit 9 alone.
      betweenTable[11][9] = between(11,9);;
      betweenTable[12][14]= between(12,14);
      betweenTable[12][15]= between(12,15);
      betweenTable[12][16]= between(12,16);
      betweenTable[12][30]= between(12,30);
      betweenTable[12][39]= between(12,39);
      betweenTable[12][48]= between(12,48);
      betweenTable[12][28]= between(12,28);
      betweenTable[12][36]= between(12,36);
      betweenTable[12][44]= between(12,44);
      betweenTable[12][52]= between(12,52);
      betweenTable[12][60]= between(12,60);
      betweenTable[12][26]= between(12,26);
      // With step 7 from bit 11, bits 18 and 25, squares 19 and 26, are kept and the walk stops at
      // bit 32, square 33.
      betweenTable[12][33]= between(12,33);
      betweenTable[12][10]= between(12,10);
      betweenTable[12][9] = between(12,9);
      betweenTable[13][15]= between(13,15);
      betweenTable[13][16]= between(13,16);
      betweenTable[13][31]= between(13,31);
      betweenTable[13][40]= between(13,40);
      betweenTable[13][29]= between(13,29);
      betweenTable[13][37]= between(13,37);
      betweenTable[13][45]= between(13,45);
      betweenTable[13][53]= between(13,53);
      betweenTable[13][61]= between(13,61);
      betweenTable[13][27]= between(13,27);
      betweenTable[13][34]= between(13,34);
      betweenTable[13][41]= between(13,41);
      betweenTable[13][11]= between(13,11);
      betweenTable[13][10]= between(13,10);
      betweenTable[13][9] = between(13,9);
      // With step 1 from bit 13, bit 14, square 15, is kept and bit 15, square 16, ends the walk.
      betweenTable[14][16]= between(14,16);
      betweenTable[14][32]= between(14,32);
      betweenTable[14][30]= between(14,30);
      betweenTable[14][38]= between(14,38);
      betweenTable[14][46]= between(14,46);
      betweenTable[14][54]= between(14,54);
      betweenTable[14][62]= between(14,62);
      betweenTable[14][28]= between(14,28);
      betweenTable[14][35]= between(14,35);
      betweenTable[14][42]= between(14,42);
      betweenTable[14][49]= between(14,49);
      betweenTable[14][12]= between(14,12);
      betweenTable[14][11]= between(14,11);
      betweenTable[14][10]= between(14,10);
      betweenTable[14][9] = between(14,9);
      betweenTable[15][31]= between(15,31);
      betweenTable[15][39]= between(15,39);
      betweenTable[15][47]= between(15,47);
      betweenTable[15][55]= between(15,55);
      betweenTable[15][63]= between(15,63);
      betweenTable[15][29]= between(15,29);
      betweenTable[15][36]= between(15,36);
      betweenTable[15][43]= between(15,43);
      betweenTable[15][50]= between(15,50);
      betweenTable[15][57]= between(15,57);
      betweenTable[15][13]= between(15,13);
      betweenTable[15][12]= between(15,12);
      betweenTable[15][11]= between(15,11);
      betweenTable[15][10]= between(15,10);
      betweenTable[15][9] = between(15,9);
      betweenTable[16][32]= between(16,32);
      betweenTable[16][40]= between(16,40);
      betweenTable[16][48]= between(16,48);
      betweenTable[16][56]= between(16,56);
      // With step 8 from bit 15, bits 23, 31, 39, 47 and 55 are kept and the walk stops at the
      // sign bit, bit 63.
      betweenTable[16][64]= between(16,64);
      betweenTable[16][30]= between(16,30);
      betweenTable[16][37]= between(16,37);
      betweenTable[16][44]= between(16,44);
      betweenTable[16][51]= between(16,51);
      betweenTable[16][58]= between(16,58);
      betweenTable[16][14]= between(16,14);
      betweenTable[16][13]= between(16,13);
      betweenTable[16][12]= between(16,12);
      betweenTable[16][11]= between(16,11);
      betweenTable[16][10]= between(16,10);
      betweenTable[16][9] = between(16,9);
      
      // Both reach lower squares; the swap makes them between(1,17), which steps by 8 and keeps
      // bit 8, and between(3,17), which steps by 7 and keeps bit 9.
      betweenTable[17][1] = between(17,1);
      betweenTable[17][3] = between(17,3);
      betweenTable[17][19]= between(17,19);
      betweenTable[17][20]= between(17,20);
      betweenTable[17][21]= between(17,21);
      betweenTable[17][22]= between(17,22);
      betweenTable[17][23]= between(17,23);
      betweenTable[17][24]= between(17,24);
      betweenTable[17][35]= between(17,35);
      betweenTable[17][44]= between(17,44);
      betweenTable[17][53]= between(17,53);
      betweenTable[17][62]= between(17,62);
      betweenTable[17][33]= between(17,33);
      betweenTable[17][41]= between(17,41);
      betweenTable[17][49]= between(17,49);
      betweenTable[17][57]= between(17,57);
      betweenTable[18][2] = between(18,2);
      betweenTable[18][4] = between(18,4);
      betweenTable[18][20]= between(18,20);
      betweenTable[18][21]= between(18,21);
      betweenTable[18][22]= between(18,22);
      betweenTable[18][23]= between(18,23);
      betweenTable[18][24]= between(18,24);
      betweenTable[18][36]= between(18,36);
      betweenTable[18][45]= between(18,45);
      betweenTable[18][54]= between(18,54);
      betweenTable[18][63]= between(18,63);
      betweenTable[18][34]= between(18,34);
      betweenTable[18][42]= between(18,42);
      betweenTable[18][50]= between(18,50);
      betweenTable[18][58]= between(18,58);
      // The swap makes this between(1,19), the same single bit 9 as betweenTable[1][19].
      betweenTable[19][1] = between(19,1);
      betweenTable[19][3] = between(19,3);
      betweenTable[19][5] = between(19,5);
      betweenTable[19][21]= between(19,21);
      betweenTable[19][22]= between(19,22);
      betweenTable[19][23]= between(19,23);
      betweenTable[19][24]= between(19,24);
      betweenTable[19][37]= between(19,37);
      betweenTable[19][46]= between(19,46);
      betweenTable[19][55]= between(19,55);
      // With step 9 from bit 18, bits 27, 36, 45 and 54, squares 28, 37, 46 and 55, are kept
      // before bit 63 ends the walk.
      betweenTable[19][64]= between(19,64);
      betweenTable[19][35]= between(19,35);
      betweenTable[19][43]= between(19,43);
      betweenTable[19][51]= between(19,51);
      betweenTable[19][59]= between(19,59);
      betweenTable[19][33]= between(19,33);
      betweenTable[19][17]= between(19,17);
      betweenTable[20][2] = between(20,2);
      betweenTable[20][4] = between(20,4);
      betweenTable[20][6] = between(20,6);
      betweenTable[20][22]= between(20,22);
      betweenTable[20][23]= between(20,23);
      betweenTable[20][24]= between(20,24);
      betweenTable[20][38]= between(20,38);
      betweenTable[20][47]= between(20,47);
      betweenTable[20][56]= between(20,56);
      betweenTable[20][36]= between(20,36);
      betweenTable[20][44]= between(20,44);
      betweenTable[20][52]= between(20,52);
      betweenTable[20][60]= between(20,60);
      betweenTable[20][34]= between(20,34);
      betweenTable[20][41]= between(20,41);
      betweenTable[20][18]= between(20,18);
      betweenTable[20][17]= between(20,17);
      betweenTable[21][5] = between(21,5);
      betweenTable[21][7] = between(21,7);
      betweenTable[21][23]= between(21,23);
      betweenTable[21][24]= between(21,24);
      betweenTable[21][39]= between(21,39);
      betweenTable[21][48]= between(21,48);
      betweenTable[21][37]= between(21,37);
      betweenTable[21][45]= between(21,45);
      betweenTable[21][53]= between(21,53);
      betweenTable[21][61]= between(21,61);
      betweenTable[21][35]= between(21,35);
      betweenTable[21][42]= between(21,42);
      betweenTable[21][49]= between(21,49);
      betweenTable[21][19]= between(21,19);
      betweenTable[21][18]= between(21,18);
      betweenTable[21][17]= between(21,17);
      // The swap makes this between(3,21); step 9 moves bit 2 to bit 11, kept, then to bit 20,
      // square 21, so the cell holds square 12.
      betweenTable[21][3] = between(21,3);
      betweenTable[22][6] = between(22,6);
      betweenTable[22][24]= between(22,24);
      betweenTable[22][40]= between(22,40);
      betweenTable[22][38]= between(22,38);
      betweenTable[22][46]= between(22,46);
      betweenTable[22][54]= between(22,54);
      betweenTable[22][62]= between(22,62);
      betweenTable[22][36]= between(22,36);
      betweenTable[22][43]= between(22,43);
      betweenTable[22][50]= between(22,50);
      betweenTable[22][57]= between(22,57);
      betweenTable[22][20]= between(22,20);
      betweenTable[22][19]= between(22,19);
      betweenTable[22][18]= between(22,18);
      betweenTable[22][17]= between(22,17);
      betweenTable[22][4] = between(22,4);
      betweenTable[23][7] = between(23,7);
      betweenTable[23][39]= between(23,39);
      betweenTable[23][47]= between(23,47);
      betweenTable[23][55]= between(23,55);
      betweenTable[23][63]= between(23,63);
      betweenTable[23][37]= between(23,37);
      betweenTable[23][44]= between(23,44);
      betweenTable[23][51]= between(23,51);
      betweenTable[23][58]= between(23,58);
      betweenTable[23][21]= between(23,21);
      betweenTable[23][20]= between(23,20);
      betweenTable[23][19]= between(23,19);
      betweenTable[23][18]= between(23,18);
      betweenTable[23][17]= between(23,17);
      betweenTable[23][5] = between(23,5);
      betweenTable[24][8] = between(24,8);
      betweenTable[24][40]= between(24,40);
      betweenTable[24][48]= between(24,48);
      betweenTable[24][56]= between(24,56);
      betweenTable[24][64]= between(24,64);
      betweenTable[24][38]= between(24,38);
      betweenTable[24][45]= between(24,45);
      betweenTable[24][52]= between(24,52);
      betweenTable[24][59]= between(24,59);
      betweenTable[24][22]= between(24,22);
      betweenTable[24][21]= between(24,21);
      betweenTable[24][20]= between(24,20);
      betweenTable[24][19]= between(24,19);
      betweenTable[24][18]= between(24,18);
      betweenTable[24][17]= between(24,17);
      betweenTable[24][6] = between(24,6);
      betweenTable[25][9] = between(25,9);
      betweenTable[25][1] = between(25,1);
      betweenTable[25][11]= between(25,11);
      // Equal to betweenTable[4][25] through the swap: squares 11 and 18.
      betweenTable[25][4] = between(25,4);
      betweenTable[25][27]= between(25,27);
      betweenTable[25][28]= between(25,28);
      betweenTable[25][29]= between(25,29);
      betweenTable[25][30]= between(25,30);
      betweenTable[25][31]= between(25,31);
      betweenTable[25][32]= between(25,32);
      betweenTable[25][43]= between(25,43);
      betweenTable[25][52]= between(25,52);
      betweenTable[25][61]= between(25,61);
      betweenTable[25][41]= between(25,41);
      betweenTable[25][49]= between(25,49);
      betweenTable[25][57]= between(25,57);

      betweenTable[26][10]= between(26,10);
      betweenTable[26][2] = between(26,2);
      betweenTable[26][12]= between(26,12);
      betweenTable[26][5] = between(26,5);
      betweenTable[26][28]= between(26,28);
      betweenTable[26][29]= between(26,29);
      betweenTable[26][30]= between(26,30);
      betweenTable[26][31]= between(26,31);
      betweenTable[26][32]= between(26,32);
      betweenTable[26][44]= between(26,44);
      betweenTable[26][53]= between(26,53);
      betweenTable[26][62]= between(26,62);
      betweenTable[26][42]= between(26,42);
      betweenTable[26][50]= between(26,50);
      betweenTable[26][58]= between(26,58);
      betweenTable[27][11]= between(27,11);
      betweenTable[27][3] = between(27,3);
      betweenTable[27][13]= between(27,13);
      betweenTable[27][6] = between(27,6);
      betweenTable[27][29]= between(27,29);
      betweenTable[27][30]= between(27,30);
      betweenTable[27][31]= between(27,31);
      betweenTable[27][32]= between(27,32);
      betweenTable[27][45]= between(27,45);
      betweenTable[27][54]= between(27,54);
      betweenTable[27][63]= between(27,63);
      betweenTable[27][43]= between(27,43);
      betweenTable[27][51]= between(27,51);
      betweenTable[27][59]= between(27,59);
      betweenTable[27][41]= between(27,41);
      betweenTable[27][25]= between(27,25);
      betweenTable[27][9] = between(27,9);
      betweenTable[28][12]= between(28,12);
      betweenTable[28][4] = between(28,4);
      betweenTable[28][14]= between(28,14);
      betweenTable[28][7] = between(28,7);
      betweenTable[28][30]= between(28,30);
      betweenTable[28][31]= between(28,31);
      betweenTable[28][32]= between(28,32);
      betweenTable[28][46]= between(28,46);
      betweenTable[28][55]= between(28,55);
      betweenTable[28][64]= between(28,64);
      betweenTable[28][44]= between(28,44);
      betweenTable[28][52]= between(28,52);
      betweenTable[28][60]= between(28,60);
      betweenTable[28][42]= between(28,42);
      betweenTable[28][49]= between(28,49);
      betweenTable[28][26]= between(28,26);
      betweenTable[28][25]= between(28,25);
      betweenTable[28][10]= between(28,10);
      // The swap makes this between(1,28); step 9 keeps bits 9 and 18, squares 10 and 19, and
      // stops at bit 27, square 28.
      betweenTable[28][1] = between(28,1);
      betweenTable[29][13]= between(29,13);
      betweenTable[29][5] = between(29,5);
      betweenTable[29][15]= between(29,15);
      betweenTable[29][8] = between(29,8);
      betweenTable[29][31]= between(29,31);
      betweenTable[29][32]= between(29,32);
      betweenTable[29][47]= between(29,47);
      betweenTable[29][56]= between(29,56);
      betweenTable[29][45]= between(29,45);
      betweenTable[29][53]= between(29,53);
      betweenTable[29][61]= between(29,61);
      betweenTable[29][43]= between(29,43);
      betweenTable[29][50]= between(29,50);
      betweenTable[29][57]= between(29,57);
      betweenTable[29][27]= between(29,27);
      betweenTable[29][26]= between(29,26);
      betweenTable[29][25]= between(29,25);
      betweenTable[29][11]= between(29,11);
      betweenTable[29][2] = between(29,2);
      betweenTable[30][14]= between(30,14);
      betweenTable[30][6] = between(30,6);
      betweenTable[30][32]= between(30,32);
      betweenTable[30][48]= between(30,48);
      betweenTable[30][46]= between(30,46);
      betweenTable[30][54]= between(30,54);
      betweenTable[30][62]= between(30,62);
      betweenTable[30][44]= between(30,44);
      betweenTable[30][51]= between(30,51);
      betweenTable[30][58]= between(30,58);
      betweenTable[30][28]= between(30,28);
      betweenTable[30][27]= between(30,27);
      betweenTable[30][26]= between(30,26);
      betweenTable[30][25]= between(30,25);
      betweenTable[30][12]= between(30,12);
      betweenTable[30][3] = between(30,3);
      betweenTable[31][15]= between(31,15);
      betweenTable[31][7] = between(31,7);
      betweenTable[31][47]= between(31,47);
      betweenTable[31][55]= between(31,55);
      betweenTable[31][63]= between(31,63);
      betweenTable[31][45]= between(31,45);
      betweenTable[31][52]= between(31,52);
      betweenTable[31][59]= between(31,59);
      betweenTable[31][29]= between(31,29);
      betweenTable[31][28]= between(31,28);
      betweenTable[31][27]= between(31,27);
      betweenTable[31][26]= between(31,26);
      betweenTable[31][25]= between(31,25);
      betweenTable[31][13]= between(31,13);
      betweenTable[31][4] = between(31,4);
      betweenTable[32][16]= between(32,16);
      betweenTable[32][8] = between(32,8);
      betweenTable[32][48]= between(32,48);
      betweenTable[32][56]= between(32,56);
      betweenTable[32][64]= between(32,64);
      betweenTable[32][46]= between(32,46);
      betweenTable[32][53]= between(32,53);
      betweenTable[32][60]= between(32,60);
      betweenTable[32][30]= between(32,30);
      betweenTable[32][29]= between(32,29);
      betweenTable[32][28]= between(32,28);
      betweenTable[32][27]= between(32,27);
      betweenTable[32][26]= between(32,26);
      betweenTable[32][25]= between(32,25);

      betweenTable[33][17]= between(33,17);
      betweenTable[33][9] = between(33,9);
      // The swap makes this between(1,33); step 8 keeps bits 8, 16 and 24 and stops at bit 32.
      betweenTable[33][1] = between(33,1);
      betweenTable[33][19]= between(33,19);
      betweenTable[33][12]= between(33,12);
      betweenTable[33][5] = between(33,5);
      betweenTable[33][35]= between(33,35);
      betweenTable[33][36]= between(33,36);
      betweenTable[33][37]= between(33,37);
      betweenTable[33][38]= between(33,38);
      betweenTable[33][39]= between(33,39);
      betweenTable[33][40]= between(33,40);
      betweenTable[33][51]= between(33,51);
      betweenTable[33][60]= between(33,60);
      betweenTable[33][49]= between(33,49);
      betweenTable[33][57]= between(33,57);
      betweenTable[34][18]= between(34,18);
      betweenTable[34][10]= between(34,10);
      betweenTable[34][2] = between(34,2);
      betweenTable[34][20]= between(34,20);
      betweenTable[34][13]= between(34,13);
      betweenTable[34][6] = between(34,6);
      betweenTable[34][36]= between(34,36);
      betweenTable[34][37]= between(34,37);
      betweenTable[34][38]= between(34,38);
      betweenTable[34][39]= between(34,39);
      betweenTable[34][40]= between(34,40);
      betweenTable[34][52]= between(34,52);
      betweenTable[34][61]= between(34,61);
      betweenTable[34][50]= between(34,50);
      betweenTable[34][58]= between(34,58);
      betweenTable[35][19]= between(35,19);
      betweenTable[35][11]= between(35,11);
      betweenTable[35][3] = between(35,3);
      betweenTable[35][21]= between(35,21);
      betweenTable[35][14]= between(35,14);
      betweenTable[35][7] = between(35,7);
      betweenTable[35][37]= between(35,37);
      betweenTable[35][38]= between(35,38);
      betweenTable[35][39]= between(35,39);
      betweenTable[35][40]= between(35,40);
      betweenTable[35][53]= between(35,53);
      betweenTable[35][62]= between(35,62);
      betweenTable[35][51]= between(35,51);
      betweenTable[35][59]= between(35,59);
      betweenTable[35][49]= between(35,49);
      betweenTable[35][33]= between(35,33);
      betweenTable[36][20]= between(36,20);
      betweenTable[36][12]= between(36,12);
      betweenTable[36][4] = between(36,4);
      betweenTable[36][22]= between(36,22);
      betweenTable[36][15]= between(36,15);
      betweenTable[36][8] = between(36,8);
      betweenTable[36][38]= between(36,38);
      betweenTable[36][39]= between(36,39);
      betweenTable[36][40]= between(36,40);
      betweenTable[36][52]= between(36,52);
      betweenTable[36][60]= between(36,60);
      betweenTable[36][50]= between(36,50);
      betweenTable[36][57]= between(36,57);
      betweenTable[36][34]= between(36,34);
      betweenTable[36][33]= between(36,33);
      betweenTable[36][18]= between(36,18);
      // The swap makes this between(9,36); step 9 from bit 8 keeps bits 17 and 26, squares 18 and
      // 27, and stops at bit 35.
      betweenTable[36][9] = between(36,9);
      betweenTable[37][21]= between(37,21);
      betweenTable[37][13]= between(37,13);
      betweenTable[37][5] = between(37,5);
      betweenTable[37][23]= between(37,23);
      betweenTable[37][16]= between(37,16);
      betweenTable[37][39]= between(37,39);
      betweenTable[37][40]= between(37,40);
      betweenTable[37][55]= between(37,55);
      betweenTable[37][64]= between(37,64);
      betweenTable[37][53]= between(37,53);
      betweenTable[37][61]= between(37,61);
      betweenTable[37][51]= between(37,51);
      betweenTable[37][58]= between(37,58);
      betweenTable[37][35]= between(37,35);
      betweenTable[37][34]= between(37,34);
      betweenTable[37][33]= between(37,33);
      betweenTable[37][19]= between(37,19);
      betweenTable[37][10]= between(37,10);
      betweenTable[37][1] = between(37,1);
      betweenTable[38][22]= between(38,22);
      betweenTable[38][14]= between(38,14);
      betweenTable[38][6] = between(38,6);
      betweenTable[38][24]= between(38,24);
      betweenTable[38][40]= between(38,40);
      betweenTable[38][56]= between(38,56);
      betweenTable[38][54]= between(38,54);
      betweenTable[38][62]= between(38,62);
      betweenTable[38][52]= between(38,52);
      betweenTable[38][59]= between(38,59);
      betweenTable[38][36]= between(38,36);
      betweenTable[38][35]= between(38,35);
      betweenTable[38][34]= between(38,34);
      betweenTable[38][33]= between(38,33);
      betweenTable[39][23]= between(39,23);
      betweenTable[39][15]= between(39,15);
      betweenTable[39][7] = between(39,7);
      betweenTable[39][55]= between(39,55);
      betweenTable[39][63]= between(39,63);
      betweenTable[39][53]= between(39,53);
      betweenTable[39][60]= between(39,60);
      betweenTable[39][37]= between(39,37);
      betweenTable[39][36]= between(39,36);
      betweenTable[39][35]= between(39,35);
      betweenTable[39][34]= between(39,34);
      betweenTable[39][33]= between(39,33);
      betweenTable[39][21]= between(39,21);
      betweenTable[39][12]= between(39,12);
      betweenTable[39][3] = between(39,3);
      betweenTable[40][24]= between(40,24);
      betweenTable[40][16]= between(40,16);
      betweenTable[40][8] = between(40,8);
      betweenTable[40][56]= between(40,56);
      betweenTable[40][64]= between(40,64);
      betweenTable[40][54]= between(40,54);
      betweenTable[40][61]= between(40,61);
      betweenTable[40][38]= between(40,38);
      betweenTable[40][37]= between(40,37);
      betweenTable[40][36]= between(40,36);
      betweenTable[40][35]= between(40,35);
      betweenTable[40][34]= between(40,34);
      betweenTable[40][33]= between(40,33);
      betweenTable[40][22]= between(40,22);
      betweenTable[40][13]= between(40,13);
      betweenTable[40][4] = between(40,4);
      
      betweenTable[41][25]= between(41,25);
      betweenTable[41][17]= between(41,17);
      betweenTable[41][9] = between(41,9);
      // The swap makes this between(1,41); step 8 keeps bits 8, 16, 24 and 32, squares 9, 17, 25
      // and 33, and stops at bit 40.
      betweenTable[41][1] = between(41,1);
      betweenTable[41][27]= between(41,27);
      betweenTable[41][20]= between(41,20);
      betweenTable[41][13]= between(41,13);
      betweenTable[41][6] = between(41,6);
      betweenTable[41][43]= between(41,43);
      betweenTable[41][44]= between(41,44);
      betweenTable[41][45]= between(41,45);
      betweenTable[41][46]= between(41,46);
      betweenTable[41][47]= between(41,47);
      betweenTable[41][48]= between(41,48);
      betweenTable[41][59]= between(41,59);
      betweenTable[41][57]= between(41,57);
      betweenTable[42][26]= between(42,26);
      betweenTable[42][18]= between(42,18);
      betweenTable[42][10]= between(42,10);
      betweenTable[42][2] = between(42,2);
      betweenTable[42][28]= between(42,28);
      betweenTable[42][21]= between(42,21);
      betweenTable[42][14]= between(42,14);
      betweenTable[42][7] = between(42,7);
      betweenTable[42][44]= between(42,44);
      betweenTable[42][45]= between(42,45);
      betweenTable[42][46]= between(42,46);
      betweenTable[42][47]= between(42,47);
      betweenTable[42][48]= between(42,48);
      betweenTable[42][60]= between(42,60);
      betweenTable[43][25]= between(43,25);
      betweenTable[43][27]= between(43,27);
      betweenTable[43][19]= between(43,19);
      betweenTable[43][11]= between(43,11);
      betweenTable[43][3] = between(43,3);
      betweenTable[43][29]= between(43,29);
      betweenTable[43][22]= between(43,22);
      betweenTable[43][15]= between(43,15);
      betweenTable[43][8] = between(43,8);
      betweenTable[43][45]= between(43,45);
      betweenTable[43][46]= between(43,46);
      betweenTable[43][47]= between(43,47);
      betweenTable[43][48]= between(43,48);
      betweenTable[43][61]= between(43,61);
      betweenTable[43][59]= between(43,59);
      betweenTable[43][57]= between(43,57);
      betweenTable[43][41]= between(43,41);
      betweenTable[44][26]= between(44,26);
      betweenTable[44][17]= between(44,17);
      betweenTable[44][28]= between(44,28);
      betweenTable[44][20]= between(44,20);
      betweenTable[44][12]= between(44,12);
      betweenTable[44][4] = between(44,4);
      betweenTable[44][30]= between(44,30);
      betweenTable[44][23]= between(44,23);
      betweenTable[44][16]= between(44,16);
      betweenTable[44][46]= between(44,46);
      betweenTable[44][47]= between(44,47);
      betweenTable[44][48]= between(44,48);
      betweenTable[44][62]= between(44,62);
      betweenTable[44][60]= between(44,60);
      betweenTable[44][58]= between(44,58);
      betweenTable[44][42]= between(44,42);
      betweenTable[44][41]= between(44,41);
      betweenTable[45][27]= between(45,27);
      betweenTable[45][18]= between(45,18);
      betweenTable[45][9] = between(45,9);
      betweenTable[45][29]= between(45,29);
      betweenTable[45][21]= between(45,21);
      betweenTable[45][13]= between(45,13);
      betweenTable[45][5] = between(45,5);
      betweenTable[45][31]= between(45,31);
      betweenTable[45][24]= between(45,24);
      betweenTable[45][47]= between(45,47);
      betweenTable[45][48]= between(45,48);
      betweenTable[45][63]= between(45,63);
      betweenTable[45][61]= between(45,61);
      betweenTable[45][59]= between(45,59);
      betweenTable[45][43]= between(45,43);
      betweenTable[45][42]= between(45,42);
      betweenTable[45][41]= between(45,41);
      betweenTable[46][28]= between(46,28);
      betweenTable[46][19]= between(46,19);
      betweenTable[46][10]= between(46,10);
      // The swap makes this between(1,46); step 9 keeps bits 9, 18, 27 and 36 and stops at bit 45,
      // square 46.
      betweenTable[46][1] = between(46,1);
      betweenTable[46][30]= between(46,30);
      betweenTable[46][22]= between(46,22);
      betweenTable[46][14]= between(46,14);
      betweenTable[46][6] = between(46,6);
      betweenTable[46][32]= between(46,32);
      betweenTable[46][64]= between(46,64);
      betweenTable[46][62]= between(46,62);
      betweenTable[46][60]= between(46,60);
      betweenTable[46][44]= between(46,44);
      betweenTable[46][43]= between(46,43);
      betweenTable[46][42]= between(46,42);
      betweenTable[46][41]= between(46,41);
      betweenTable[47][29]= between(47,29);
      betweenTable[47][20]= between(47,20);
      betweenTable[47][11]= between(47,11);
      betweenTable[47][2] = between(47,2);
      betweenTable[47][31]= between(47,31);
      betweenTable[47][23]= between(47,23);
      betweenTable[47][15]= between(47,15);
      betweenTable[47][7] = between(47,7);
      betweenTable[47][63]= between(47,63);
      betweenTable[47][61]= between(47,61);
      betweenTable[47][45]= between(47,45);
      betweenTable[47][44]= between(47,44);
      betweenTable[47][43]= between(47,43);
      betweenTable[47][42]= between(47,42);
      betweenTable[47][41]= between(47,41);
      betweenTable[48][30]= between(48,30);
      betweenTable[48][21]= between(48,21);
      betweenTable[48][12]= between(48,12);
      betweenTable[48][3] = between(48,3);
      betweenTable[48][32]= between(48,32);
      betweenTable[48][24]= between(48,24);
      betweenTable[48][16]= between(48,16);
      betweenTable[48][8] = between(48,8);
      betweenTable[48][62]= between(48,62);
      betweenTable[48][46]= between(48,46);
      betweenTable[48][45]= between(48,45);
      betweenTable[48][44]= between(48,44);
      betweenTable[48][43]= between(48,43);
      betweenTable[48][42]= between(48,42);
      betweenTable[48][41]= between(48,41);
      betweenTable[49][33]= between(49,33);
      betweenTable[49][25]= between(49,25);
      betweenTable[49][17]= between(49,17);
      betweenTable[49][9] = between(49,9);
      betweenTable[49][1] = between(49,1);
      betweenTable[49][35]= between(49,35);
      betweenTable[49][28]= between(49,28);
      betweenTable[49][21]= between(49,21);
      betweenTable[49][14]= between(49,14);
      betweenTable[49][7] = between(49,7);
      betweenTable[49][51]= between(49,51);
      betweenTable[49][52]= between(49,52);
      betweenTable[49][53]= between(49,53);
      betweenTable[49][54]= between(49,54);
      betweenTable[49][55]= between(49,55);
      betweenTable[49][56]= between(49,56);
      betweenTable[50][34]= between(50,34);
      betweenTable[50][26]= between(50,26);
      betweenTable[50][18]= between(50,18);
      betweenTable[50][10]= between(50,10);
      betweenTable[50][2] = between(50,2);
      betweenTable[50][36]= between(50,36);
      betweenTable[50][29]= between(50,29);
      betweenTable[50][22]= between(50,22);
      betweenTable[50][15]= between(50,15);
      betweenTable[50][8] = between(50,8);
      betweenTable[50][52]= between(50,52);
      betweenTable[50][53]= between(50,53);
      betweenTable[50][54]= between(50,54);
      betweenTable[50][55]= between(50,55);
      betweenTable[50][56]= between(50,56);
      betweenTable[51][33]= between(51,33);
      betweenTable[51][35]= between(51,35);
      betweenTable[51][27]= between(51,27);
      betweenTable[51][19]= between(51,19);
      betweenTable[51][11]= between(51,11);
      betweenTable[51][3] = between(51,3);
      betweenTable[51][37]= between(51,37);
      betweenTable[51][30]= between(51,30);
      betweenTable[51][23]= between(51,23);
      betweenTable[51][16]= between(51,16);
      betweenTable[51][53]= between(51,53);
      betweenTable[51][54]= between(51,54);
      betweenTable[51][55]= between(51,55);
      betweenTable[51][56]= between(51,56);
      betweenTable[51][49]= between(51,49);
      // This group lists its backward pairs first. Each between call depends only on its two
      // arguments and geometry, so the order of these statements does not change any cell.
      betweenTable[52][50]= between(52,50);
      betweenTable[52][49]= between(52,49);
      betweenTable[52][34]= between(52,34);
      betweenTable[52][25]= between(52,25);
      betweenTable[52][36]= between(52,36);
      betweenTable[52][28]= between(52,28);
      betweenTable[52][20]= between(52,20);
      betweenTable[52][12]= between(52,12);
      betweenTable[52][4] = between(52,4);
      betweenTable[52][38]= between(52,38);
      betweenTable[52][31]= between(52,31);
      betweenTable[52][24]= between(52,24);
      betweenTable[52][54]= between(52,54);
      betweenTable[52][55]= between(52,55);
      betweenTable[52][56]= between(52,56);
      betweenTable[53][51]= between(53,51);
      betweenTable[53][50]= between(53,50);
      betweenTable[53][49]= between(53,49);
      betweenTable[53][35]= between(53,35);
      betweenTable[53][26]= between(53,26);
      betweenTable[53][17]= between(53,17);
      betweenTable[53][37]= between(53,37);
      betweenTable[53][29]= between(53,29);
      betweenTable[53][21]= between(53,21);
      betweenTable[53][13]= between(53,13);
      betweenTable[53][5] = between(53,5);
      betweenTable[53][39]= between(53,39);
      betweenTable[53][32]= between(53,32);
      betweenTable[53][55]= between(53,55);
      betweenTable[53][56]= between(53,56);
      betweenTable[54][52]= between(54,52);
      betweenTable[54][51]= between(54,51);
      betweenTable[54][50]= between(54,50);
      betweenTable[54][49]= between(54,49);
      betweenTable[54][36]= between(54,36);
      betweenTable[54][27]= between(54,27);
      betweenTable[54][18]= between(54,18);
      betweenTable[54][9] = between(54,9);
      betweenTable[54][38]= between(54,38);
      betweenTable[54][30]= between(54,30);
      betweenTable[54][22]= between(54,22);
      betweenTable[54][14]= between(54,14);
      betweenTable[54][6] = between(54,6);
      betweenTable[54][40]= between(54,40);
      betweenTable[54][56]= between(54,56);
      betweenTable[55][53]= between(55,53);
      betweenTable[55][52]= between(55,52);
      betweenTable[55][51]= between(55,51);
      betweenTable[55][50]= between(55,50);
      betweenTable[55][49]= between(55,49);
      betweenTable[55][37]= between(55,37);
      betweenTable[55][28]= between(55,28);
      betweenTable[55][19]= between(55,19);
      betweenTable[55][10]= between(55,10);
      betweenTable[55][1] = between(55,1);
      betweenTable[55][39]= between(55,39);
      betweenTable[55][31]= between(55,31);
      betweenTable[55][23]= between(55,23);
      betweenTable[55][15]= between(55,15);
      betweenTable[55][7] = between(55,7);
      betweenTable[56][54]= between(56,54);
      betweenTable[56][53]= between(56,53);
      betweenTable[56][52]= between(56,52);
      betweenTable[56][51]= between(56,51);
      betweenTable[56][50]= between(56,50);
      betweenTable[56][49]= between(56,49);
      betweenTable[56][38]= between(56,38);
      betweenTable[56][29]= between(56,29);
      betweenTable[56][20]= between(56,20);
      betweenTable[56][11]= between(56,11);
      betweenTable[56][2] = between(56,2);
      betweenTable[56][40]= between(56,40);
      betweenTable[56][32]= between(56,32);
      betweenTable[56][24]= between(56,24);
      betweenTable[56][16]= between(56,16);
      betweenTable[56][8] = between(56,8);

      betweenTable[57][41]= between(57,41);
      betweenTable[57][33]= between(57,33);
      betweenTable[57][25]= between(57,25);
      betweenTable[57][17]= between(57,17);
      betweenTable[57][9] = between(57,9);
      // Through the swap this equals betweenTable[1][57]: bits 8 through 48 in steps of 8.
      betweenTable[57][1] = between(57,1);
      betweenTable[57][43]= between(57,43);
      betweenTable[57][36]= between(57,36);
      betweenTable[57][29]= between(57,29);
      betweenTable[57][22]= between(57,22);
      betweenTable[57][15]= between(57,15);
      betweenTable[57][8] = between(57,8);
      betweenTable[57][59]= between(57,59);
      betweenTable[57][60]= between(57,60);
      betweenTable[57][61]= between(57,61);
      betweenTable[57][62]= between(57,62);
      betweenTable[57][63]= between(57,63);
      betweenTable[57][64]= between(57,64);
      betweenTable[58][42]= between(58,42);
      betweenTable[58][34]= between(58,34);
      betweenTable[58][26]= between(58,26);
      betweenTable[58][18]= between(58,18);
      betweenTable[58][10]= between(58,10);
      betweenTable[58][2] = between(58,2);
      betweenTable[58][44]= between(58,44);
      betweenTable[58][37]= between(58,37);
      betweenTable[58][30]= between(58,30);
      betweenTable[58][23]= between(58,23);
      betweenTable[58][16]= between(58,16);
      betweenTable[58][60]= between(58,60);
      betweenTable[58][61]= between(58,61);
      betweenTable[58][62]= between(58,62);
      betweenTable[58][63]= between(58,63);
      betweenTable[58][64]= between(58,64);
      // The swap makes this between(57,59); step 1 from bit 56 keeps bit 57, square 58, and stops
      // at bit 58.
      betweenTable[59][57]= between(59,57);
      betweenTable[59][41]= between(59,41);
      betweenTable[59][43]= between(59,43);
      betweenTable[59][35]= between(59,35);
      betweenTable[59][27]= between(59,27);
      betweenTable[59][19]= between(59,19);
      betweenTable[59][11]= between(59,11);
      betweenTable[59][3] = between(59,3);
      betweenTable[59][45]= between(59,45);
      betweenTable[59][38]= between(59,38);
      betweenTable[59][31]= between(59,31);
      betweenTable[59][24]= between(59,24);
      betweenTable[59][61]= between(59,61);
      betweenTable[59][62]= between(59,62);
      betweenTable[59][63]= between(59,63);
      betweenTable[59][64]= between(59,64);
      betweenTable[60][58]= between(60,58);
      betweenTable[60][57]= between(60,57);
      betweenTable[60][42]= between(60,42);
      betweenTable[60][33]= between(60,33);
      betweenTable[60][44]= between(60,44);
      betweenTable[60][36]= between(60,36);
      betweenTable[60][28]= between(60,28);
      betweenTable[60][20]= between(60,20);
      betweenTable[60][12]= between(60,12);
      betweenTable[60][4] = between(60,4);
      betweenTable[60][46]= between(60,46);
      betweenTable[60][39]= between(60,39);
      betweenTable[60][32]= between(60,32);
      betweenTable[60][62]= between(60,62);
      betweenTable[60][63]= between(60,63);
      betweenTable[60][64]= between(60,64);
      betweenTable[61][59]= between(61,59);
      betweenTable[61][58]= between(61,58);
      betweenTable[61][57]= between(61,57);
      betweenTable[61][43]= between(61,43);
      betweenTable[61][34]= between(61,34);
      betweenTable[61][25]= between(61,25);
      betweenTable[61][53]= between(61,53);
      betweenTable[61][45]= between(61,45);
      betweenTable[61][37]= between(61,37);
      betweenTable[61][29]= between(61,29);
      betweenTable[61][21]= between(61,21);
      betweenTable[61][13]= between(61,13);
      betweenTable[61][5] = between(61,5);
      betweenTable[61][47]= between(61,47);
      betweenTable[61][40]= between(61,40);
      betweenTable[61][63]= between(61,63);
      betweenTable[61][64]= between(61,64);
      betweenTable[62][60]= between(62,60);
      betweenTable[62][59]= between(62,59);
      betweenTable[62][58]= between(62,58);
      betweenTable[62][57]= between(62,57);
      betweenTable[62][44]= between(62,44);
      betweenTable[62][35]= between(62,35);
      betweenTable[62][26]= between(62,26);
      betweenTable[62][17]= between(62,17);
      betweenTable[62][46]= between(62,46);
      betweenTable[62][38]= between(62,38);
      betweenTable[62][30]= between(62,30);
      betweenTable[62][22]= between(62,22);
      betweenTable[62][14]= between(62,14);
      betweenTable[62][6] = between(62,6);
      betweenTable[62][48]= between(62,48);
      betweenTable[62][64]= between(62,64);
      betweenTable[63][61]= between(63,61);
      betweenTable[63][60]= between(63,60);
      betweenTable[63][59]= between(63,59);
      betweenTable[63][58]= between(63,58);
      betweenTable[63][57]= between(63,57);
      betweenTable[63][45]= between(63,45);
      betweenTable[63][36]= between(63,36);
      betweenTable[63][27]= between(63,27);
      betweenTable[63][18]= between(63,18);
      betweenTable[63][9] = between(63,9);
      betweenTable[63][47]= between(63,47);
      betweenTable[63][39]= between(63,39);
      betweenTable[63][31]= between(63,31);
      betweenTable[63][23]= between(63,23);
      betweenTable[63][15]= between(63,15);
      betweenTable[63][7] = between(63,7);
      // The swap makes this between(62,64); step 1 from bit 61 keeps bit 62, square 63, and stops
      // at the sign bit, bit 63.
      betweenTable[64][62]= between(64,62);
      betweenTable[64][61]= between(64,61);
      betweenTable[64][60]= between(64,60);
      betweenTable[64][59]= between(64,59);
      betweenTable[64][58]= between(64,58);
      betweenTable[64][57]= between(64,57);
      betweenTable[64][46]= between(64,46);
      betweenTable[64][37]= between(64,37);
      betweenTable[64][28]= between(64,28);
      betweenTable[64][19]= between(64,19);
      betweenTable[64][10]= between(64,10);
      // Through the swap this equals betweenTable[1][64], the six bits 9 through 54 in steps of 9.
      betweenTable[64][1] = between(64,1);
      betweenTable[64][48]= between(64,48);
      betweenTable[64][40]= between(64,40);
      betweenTable[64][32]= between(64,32);
      betweenTable[64][24]= between(64,24);
      betweenTable[64][16]= between(64,16);
      betweenTable[64][8] = between(64,8);
      
   }
    
   /**
    * Returns the bits strictly between two 1-based squares, 1 to 64, that a single repeated step
    * can join, with neither end included; neighbours give 0. The static block is the only caller
    * in this class, and the result depends only on the two arguments and on geometry.
    */
   static long between(int from, int to)
   {
      // The walk below only shifts left, toward higher bits, so the smaller square must be the
      // start. Swapping by recursion makes between(a,b) equal between(b,a), and it recurses at
      // most once, because the swapped call has from below to.
      if (from > to)
         return between(to,from);

      // Collects the in-between bits; it stays 0 when the first step already lands on toBit.
      long bits = 0;
      // The initial 1 is overwritten by whichever step branch below matches.
      int step = 1;

      // rowOf and columnOf are called with the same 1-based square numbers that the shifts below
      // use.
      int fromRow = geometry.rowOf(from, true);
      int toRow = geometry.rowOf(to, true);
      int fromFile = geometry.columnOf(from, true);
      int toFile = geometry.columnOf(to, true);
       
      // Square n maps to bit n-1, so square 1 is 1L and square 64 is 1L << 63, the negative sign
      // bit. Java uses only the low six bits of a long shift count, so a square outside 1 to 64
      // would wrap onto another bit instead of failing.
      long fromBit = 1L << (from - 1);
      long toBit = 1L << (to - 1);

      // pick the bit distance of one step along the line joining the two squares
      if (fromRow == toRow)
         step = 1;
      else if (fromFile == toFile)
         step = 8;
      else if (fromFile > toFile)
         step = 7;
      else
         step = 9;
      
      // With from now below to, the walk heads toward higher bits: 1 per square along a row, 8
      // along a column, 7 when the column falls as the index rises and 9 when it rises. The row
      // test comes first, so two squares that rowOf places in one row take step 1 whatever their
      // columns.
      while(true)
      {
         // Shifting before the test leaves the start square out of the result; for neighbours this
         // first shift already reaches toBit.
         fromBit <<= step;
         // This is the loop's only exit. If repeated steps pass over toBit, as for squares not
         // joined by the chosen step or for from equal to to, fromBit keeps moving up, becomes 0
         // after passing bit 63, and never matches the nonzero toBit, so the call does not return.
         if (fromBit == toBit)
            break;
         // Each kept bit is higher than every earlier one, so no bit is met twice and ^= gives the
         // same result as |=; toBit is never added because the test above breaks first.
         bits ^= fromBit;
      };

      // For example, between(1,3) with step 1 returns 2, square 2 alone, and between(1,2) returns
      // 0, because its first shift lands on toBit.
      return bits;
   }
}
