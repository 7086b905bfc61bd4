/*
 * Packs two sides' piece counts, plus a level (0-7) and a 4-bit cell mask for each side, into one
 * int, then decodes that int into the inherited fields and the masks derived from it. It also
 * checks codes against a set of rules. The packed code is the identity of a state: equals,
 * hashCode and every path come from it. Its count bits form a directory key and its remaining bits
 * a file key, so each code maps to root/directoryKey/fileKey.db. Mirroring swaps the sides,
 * reflects the levels and reverses the masks. Static search helpers scan count groups and these
 * files on disk to find the next state whose file is absent, starting from the highest existing
 * file.
 */
package JalbeVio.GameTypes.Positions;

import JalbeVio.Endgame.files.Folders;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceInfo;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;
import JalbeVio.GameTypes.draughts.database.PieceCountSlice;
import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Functions.BitUtils;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Every instance is built by unpack from the code held in index. The factories differ only in
 * validation: create, fromSetup, fromPair and validOrNull return null for codes isInvalid rejects,
 * while createRaw does not check.
 */
public class BoardState extends PieceCountSlice {



    /**
     * Holds the low 4*blackMenAhead bits, so level 3 gives 0xFFF and level 0 gives 0.
     */
    public int yMask;
    /**
     * Holds the top 4*(7-whiteMenAhead) bits from gMaskTable, so level 5 gives 0xFF000000 and
     * level 7 gives 0; scoreWith counts pieces under it.
     */
    public int gMask; // bitmask
    public static final int typeId = 2;

    public BoardState(int code) {
        unpack(code);
    }

    /**
     * sliceIndex and offset are reset to -1 on each decode. computeP and computeQ must run last
     * because they read the fields decoded above.
     */
    public void unpack(int code) {
        this.index = code;
        sliceIndex = -1;
        offset = -1;

        blackMen = extractW(code);
        blackKings = extractX(code);
        blackMenAhead = extractY(code);
        blackKingsAhead = extractZ(code);

        // blackMen minus the tally countBits makes of blackKingsAhead; isInvalid rejects codes
        // where this would go below zero.
        blackMenLow = subtractBits(blackMen, blackKingsAhead);
        blackKingsLow = countTertiary(blackKingsAhead);
        blackMenHigh = blackMenAhead * 4;
        // Every bit except the nibble at level blackMenAhead, so level 2 gives ~0xF00 =
        // 0xFFFFF0FF.
        blackKingsHigh = ~(15 << (4 * blackMenAhead));
        yMask = levelMasks[blackMenAhead];

        whiteMen = extractE(code);
        whiteKings = extractF(code);
        whiteMenAhead = extractG(code);
        whiteKingsAhead = extractH(code);

        whiteMenLow = subtractBitsY(whiteMen, whiteKingsAhead);
        whiteKingsLow = countSecondary(whiteKingsAhead);
        whiteMenHigh =  (7 -whiteMenAhead) * 4;
        gMask = gMaskTable[whiteMenAhead];
        whiteKingsHigh = ~(15 << (4 * whiteMenAhead));

        // whiteKings sits in the low three bits, under the sum of the other three counts; counts
        // 2,1,3,1 give (6<<3)|1 = 49.
        blackMask = (blackMen + blackKings + whiteMen) << 3 | whiteKings;
        // Level 2 gives (2+1)<<2 = 12.
        whiteMask = (whiteMenAhead + 1) << 2;

        computeP();
        computeQ();

    }

    /**
     * setup.first, second, third and fourth become y, g, y2 and g2 in pack's order.
     */
    public static BoardState fromSetup(int w, int x, int e, int f, Move setup) {
        int code = pack(w, x, e, f, setup.first, setup.second, setup.third, setup.fourth);
        return validOrNull(code);
    }

    public static BoardState create(int w, int x, int e, int f, int y, int g, int y2, int g2) {
        int code = pack(w, x, e, f, y, g, y2, g2);
        return validOrNull(code);
    }

    /**
     * Skips isInvalid, so whitePart and blackPart can build codes without a null check.
     */
    public static BoardState createRaw(int w, int x, int e, int f, int y, int g, int y2, int g2) {
        int code = pack(w, x, e, f, y, g, y2, g2);
        return new BoardState(code);
    }

    /**
     * Black's four fields take bits 0-12, with the nibble at 9-12. Only when getBackSize() exceeds
     * 2 are whiteMenAhead added at 13-15 and whiteKingsAhead at 16-19. The fields stay apart as
     * long as each value fits its packed width.
     */
    protected void computeP() {
        if (getBackSize() > 2) whiteBits = blackMen + (blackKings << 3) + (blackMenAhead << 6) +
                (blackKingsAhead << 9) + (whiteMenAhead << 13) + (whiteKingsAhead << 16);
        else whiteBits = blackMen + (blackKings << 3) + (blackMenAhead << 6)
                + (blackKingsAhead << 9);

    }

    /**
     * Uses the same 0-12 bit layout as computeP, here for white's four fields.
     */
    protected void computeQ() {
        blackEdge = whiteMen + (whiteKings << 3) +
                (whiteMenAhead << 6) +
                (whiteKingsAhead << 9);
    }

    /**
     * Decodes a full state and returns true at the first broken rule. An empty black side must
     * carry level 7 with nibble 0, and an empty white side level 0 with nibble 0. Otherwise a
     * side's level is at that value exactly when its nibble is zero.
     */
    public static boolean isInvalid(int code) {
        BoardState state = new BoardState(code);
        if (state.blackMen == 0 && (state.blackMenAhead != 7 || state.blackKingsAhead != 0))
            return true;
        if (state.whiteMen == 0 && (state.whiteMenAhead != 0 || state.whiteKingsAhead != 0))
            return true;
        // A nibble may not mark more cells than its side has men.
        if (state.blackMen < countBits(state.blackKingsAhead)) return true;
        if (state.whiteMen < countBits(state.whiteKingsAhead)) return true;
        if (state.blackMenAhead == 7 && state.blackKingsAhead != 0)
            return true;
        if (state.blackMenAhead != 7 && state.blackKingsAhead == 0)
            return true;
        if (state.whiteMenAhead == 0 && state.whiteKingsAhead != 0)
            return true;
        if (state.whiteMenAhead != 0 && state.whiteKingsAhead == 0)
            return true;
        // At black level 0 no men may remain outside the nibble, and at level 1 at most four. At
        // black level 2 facing white level 1, blackMenLow plus white's nibble tally may not exceed
        // eight. The lines below apply matching caps to white at levels 7, 6 and 5.
        if (state.blackMenAhead == 0 && state.blackMenLow > 0) return true;
        if (state.blackMenAhead == 1 && state.blackMenLow > 4) return true;
        if (state.blackMenAhead == 2 && state.whiteMenAhead == 1 && state.whiteKingsLow + state.blackMenLow > 8) return true;
        if (state.whiteMenAhead == 7 && state.whiteMenLow > 0)
            return true;
        if (state.whiteMenAhead == 6 && state.whiteMenLow > 4)
            return true;
        if (state.whiteMenAhead == 5 && state.blackMenAhead >= 6 && state.blackKingsLow + state.whiteMenLow > 8)
            return true;
        // Sides on the same level may not mark the same cell, so nibbles 0011 and 0110 are
        // rejected.
        if (state.blackMenAhead == state.whiteMenAhead
                && (state.blackKingsAhead & state.whiteKingsAhead) != 0)
            return true;
        return false;
    }

    // y = black pawns ahead
    // g = white pawns ahead

    // w = 1st  black men
    // x = 2nd black kings
    // e = 3rd when code contains white pieces
    // f = 4th when code contains white pieces


    protected static int topMask = 0xF0000000;
    /**
     * Each mask adds the next nibble down: topTwoMask is 0xFF000000 and topSevenMask is
     * 0xFFFFFFF0.
     */
    protected static int topTwoMask = topMask | 0x01000000 | 0x02000000 | 0x04000000 | 0x08000000;
    protected static int topThreeMask = topTwoMask | 0x00100000 | 0x00200000 | 0x00400000 | 0x00800000;
    protected static int topFourMask = topThreeMask | 0x00010000 | 0x00020000 | 0x00040000 | 0x00080000;
    protected static int topFiveMask = topFourMask | 0x00001000 | 0x00002000 | 0x00004000 | 0x00008000;
    protected static int topSixMask = topFiveMask | 0x00000100 | 0x00000200 | 0x00000400 | 0x00000800;
    protected static int topSevenMask = topSixMask | 0x00000010 | 0x00000020 | 0x00000040 | 0x00000080;

    /**
     * Entry k holds the top 4*(7-k) bits.
     */
    private static final int[] gMaskTable = {
            topSevenMask, //  0
            topSixMask,  // 1
            topFiveMask,  // 2
            topFourMask,  // 3
            topThreeMask,  // 4
            topTwoMask,  // 5
            topMask,        // 6
            0           //  7

    };
    protected static int fullNibble = 0x0000000f;
    protected static int maskLevel1 = fullNibble | 0x00000010 | 0x00000020 | 0x00000040 | 0x00000080;
    protected static int maskLevel2 = maskLevel1 | 0x00000100 | 0x00000200 | 0x00000400 | 0x00000800;
    protected static int maskLevel3 = maskLevel2 | 0x00001000 | 0x00002000 | 0x00004000 | 0x00008000;

    protected static int maskLevel4 = maskLevel3 | 0x00010000 | 0x00020000 | 0x00040000 | 0x00080000;
    protected static int maskLevel5 = maskLevel4 | 0x00100000 | 0x00200000 | 0x00400000 | 0x00800000;
    protected static int maskLevel6 = maskLevel5 | 0x01000000 | 0x02000000 | 0x04000000 | 0x08000000;

    /**
     * Entry k holds the low 4*k bits; entry 2 is 0xFF.
     */
    protected static int[] levelMasks = {
            0,
            fullNibble,  // level 1
            maskLevel1,  // level 2
            maskLevel2,  // level 3
            maskLevel3,  // level 4
            maskLevel4,  // level 5
            maskLevel5,  // level 6
            maskLevel6   // level 7
    };

    /**
     * Each extractor reads one field of pack's layout. W (15-17), X (12-14), E (9-11), F (6-8), G
     * (3-5) and Y (0-2) are three bits wide; Z (18-21) and H (22-25) are four.
     */
    public static int extractW(int code) {
        return (code >> 15) & 0x00000007;
    }

    public static int extractX(int code) {
        return (code >> 12) & 0x00000007;
    }

    public static int extractY(int code) {
        return code & 0x00000007;
    }

    public static int extractZ(int code) {
        return (code >> 18) & 0x0000000F;
    }

    public static int extractH(int code) {
        return (code >> 22) & 0x0000000F;
    }

    public static int extractE(int code) {
        return (code >> 9) & 0x00000007;
    }

    public static int extractF(int code) {
        return (code >> 6) & 0x00000007;
    }

    public static int extractG(int code) {
        return (code >> 3) & 0x00000007;
    }

    public static final int searchLimit = 5000;


    // convert a position (with or without white men) to a position without wite men (as seen from black's perspective)
    public BoardState whitePart() {
        // Keeps black's fields and gives white the empty pattern (0 men, level 0, nibble 0),
        // without validation.
        return createRaw(blackMen,blackKings,0,0,blackMenAhead, 0,blackKingsAhead,0) ;
    }

    // convert a position (with or without black men) to a position without black men (as seen from white's perspective)
    public BoardState blackPart() {
        // Keeps white's fields and gives black the empty pattern of level 7 and nibble 0, without
        // validation.
        return createRaw(0,0,whiteMen,whiteKings, 7, whiteMenAhead, 0, whiteKingsAhead);
    }


    // the left/right mirror of this position, with the sides swapped.
    // returns null if the position is its own mirror or the mirror is invalid.
    public BoardState mirrored() {

        // make a copy of current  flipped and swaped.
        int rightPawnsAhead = 7 -  blackMenAhead;
        // Each level is reflected as 7 minus itself, and the reflected white level becomes the new
        // black level.
        int leftPawnsAhead = 7 - whiteMenAhead;
        BoardState mirrored;

        // note some values are sentinel values and cannot be flipped.
        if (blackMen != 0) {
            if (whiteMen != 0) {   // game has both white and black pieces (mid game)
                // create validates, so this is null when the swapped code breaks a rule. Black
                // level 2 with white level 5 maps back to black 2 and white 5, with both nibbles
                // reversed.
                mirrored = create(whiteMen,whiteKings,blackMen,blackKings,  leftPawnsAhead, rightPawnsAhead, reverseNibbleBits(whiteKingsAhead), reverseNibbleBits(blackKingsAhead));

            } else {    // there are no white men.
                // The new black side is empty, so it takes level 7 and nibble 0 rather than a
                // reflected value.
                mirrored = create(whiteMen,whiteKings,blackMen,blackKings,  7,  rightPawnsAhead, 0, reverseNibbleBits(blackKingsAhead));
            }
        } else {
            if (whiteMen != 0) {  // there are no black men.
                // The new white side is empty, so it takes level 0 and nibble 0.
                mirrored = create(whiteMen,whiteKings,blackMen,blackKings,  leftPawnsAhead, 0, reverseNibbleBits(whiteKingsAhead), 0);
            } else { // terminal.
                mirrored = create(whiteMen, whiteKings, blackMen, blackKings, 7, 0, 0, 0);
            }
        }
        // equals returns false for null, so an invalid mirror also leaves here as null.
        if (this.equals(mirrored)) return null;
        return mirrored;
    }  // mirrored()


    // refect (flip left/right) the location of 4 bits representing the positions used by kings (in a single rank (row)).
    // the result is returned as 4 bits.
    // example: 0001 (only the left most bit is set) becomes 1000 (only the right most bit is set).
    public static int reverseNibbleBits(int n) {
        // n should be in the range 0 to 15.
        if (n < 0 || n > 15) throw new IllegalArgumentException("Illegal configuration " + n + " must be 0-15");
        // 0011 (3) becomes 1100 (12): bit 0 moves to 8 and bit 1 moves to 4.
        return
                ((n & 0x1) << 3) |  // bit 0 ( 0 becomes 3)
                ((n & 0x2) << 1) | // bit 1 ( shift +1)
                ((n & 0x4) >> 1) | // bit 2 ( shift -1)
                ((n & 0x8) >> 3);  // bit 3 (shift -3)
    }


    /**
     * No argument is masked. Each must fit its width (three bits for w, x, e, f, y and g; four for
     * y2 and g2) or it spills into the neighbouring field. Bits 0-25 are used.
     */
    public static int pack(int w, int x, int e, int f, int y, int g, int y2, int g2) {

        return (w << 15) |
                (x << 12) |
                (y) |

                (e << 9) |
                (f << 6) |
                (g << 3) |

                (y2 << 18) |
                (g2 << 22);
    }



    /**
     * Dropping the low six bits and clearing bits 12-19 of the result leaves w<<9|x<<6|e<<3|f,
     * which is packSetup's layout. So a code with counts 2,1,3,0 gives packSetup(2,1,3,0) = 1112.
     */
    public static int directoryKey(int code) {
        return (code >>> 6) & ~0xff000;
    }

    /**
     * Three bits per count, with f1 highest and f4 lowest.
     */
    public static int packSetup(int f1, int f2, int f3, int f4) {
        return (0 | f4) | f3 << 3 | f2 << 6 | f1 << 9;
    }

    /**
     * Swaps the two pairs of a packSetup code: packSetup(a,b,c,d) becomes packSetup(c,d,a,b).
     */
    public static int transposed(int code) {
        return (0) |
                (code >> 6) & 07 |
                ((code >> 9) & 07) << 3 |
                (code & 07) << 6 |
                ((code >> 3) & 07) << 9;
    }

    /**
     * Reads code1 in fileKey layout and code2 in packSetup layout (a is its first count, aa its
     * third). Returns, in fileKey layout, the key of the mirror, so symmetricKey(fileKey(c),
     * directoryKey(c)) equals fileKey(mirrorCode(c)). A zero count forces that side's empty
     * pattern.
     */
    public static int symmetricKey(int code1, int code2) {
        int b = code1 & 7;
        int bb = (code1 >> 3) & 7;
        int a = (code2 >> 9) & 07;
        int aa = (code2 >> 3) & 07;
        int b2 = (code1 >> 6) & 0xf;
        int bb2 = (code1 >> 10) & 0xf;
        return (aa == 0 ? 7 : 7 - bb) | (a == 0 ? 0 : 7 - b) << 3 |
                (aa == 0 ? 0 : reverseNibbleBits(bb2)) << 6 |
                (a == 0 ? 0 : reverseNibbleBits(b2)) << 10;
    }

    /**
     * Keeps y and g (bits 0-5) and moves y2 and g2 down from bit 18 to bit 6, giving y | g<<3 |
     * y2<<6 | g2<<10.
     */
    public static int fileKey(int code) {
        return (code & 077) | (((code >>> 18)) << 6);
    }

    /**
     * Reverses the two keys: packPair(directoryKey(c), fileKey(c)) rebuilds any code that pack
     * produced.
     */
    public static int packPair(int setup1, int setup2) {
        return pack((setup1 >>> 9) & 7, (setup1 >>> 6) & 7, (setup1 >>> 3) & 7,
                setup1 & 7, setup2 & 7, (setup2 >>> 3) & 7, (setup2 >>> 6) & 0xf, (setup2 >>> 10) & 0xf);
    }


    /**
     * Tallies which of the indices 1 to 4 BitUtils.isBitSet reports as set, so the result is 0 to
     * 4.
     */
    public static int countBits(int n) {
        int tally = 0;
        if (BitUtils.isBitSet(n,1)) tally++;
        if (BitUtils.isBitSet(n,2)) tally++;
        if (BitUtils.isBitSet(n,3)) tally++;
        if (BitUtils.isBitSet(n,4)) tally++;
        return tally;
    }


    protected static int subtractBits(int n, int nibble) {
        return n - countBits(nibble);
    }

    protected static int subtractBitsY(int n, int nibble) {
        return n - countBits(nibble);
    }

    protected static int countSecondary(int n) {
        return countBits(n);
    }

    protected static int countTertiary(int n) {
        return countBits(n);
    }

    /**
     * Moves the white nibble up to its level: nibble 5 at level 2 gives 0x500. zShifted does the
     * same for black.
     */
    public int handMask() {
        return whiteKingsAhead << (whiteMenAhead * 4);
    }

    public int zShifted() {
        return blackKingsAhead << (blackMenAhead * 4);
    }

    /**
     * Two nibbles starting at level whiteMenAhead, so level 3 gives 0xFF000; level 7 keeps only
     * 0xF0000000.
     */
    public int gMaskValue() {
        if (whiteMenAhead == 7) return 0xF0000000;
        else return 0xff << (whiteMenAhead * 4);
    }


    /**
     * Identity is the packed code alone, which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof BoardState other) {
            return this.index == other.index;
        }
        return false;
    }

    @Override
    public String toString() {
        String more = "";
        // The level and nibble bracket appears only when either nibble is non-zero; the space
        // before it is always written.
        if (blackKingsAhead != 0 || whiteKingsAhead != 0)
            more = "[" + blackMenAhead + "," + whiteMenAhead + "," + blackKingsAhead + "," + whiteKingsAhead + "]";
        return "[" + blackMen +
                "," + blackKings +
                "," + whiteMen +
                "," + whiteKings +
                "] " + more;
    }

    @Override
    public int sliceKey() {
        // Ranges from 0 to 8.
        return countBits(blackKingsAhead) + countBits(whiteKingsAhead);
    }

    @Override
    public int getPositionCount() {
        return 124;
    }

    @Override
    public Path resolveSecondary(Path path) {
        return directoryPath(index, path);
    }

    /**
     * The directory is named by directoryKey in decimal.
     */
    public static Path directoryPath(int code, Path path) {
        return path.resolve("" + directoryKey(code));
    }

    @Override
    public Path resolvePrimary(Path directoryPath) {
        return resolveFile(directoryPath);
    }

    @Override
    public int getNumber() {
        return directoryKey(index);
    }

    @Override
    public int getPositionTotal() {
        return fileKey(index);
    }

    /**
     * directoryKey 1112 with fileKey 5 resolves to path/1112/5.db; pathFor builds the same path
     * from a raw code.
     */
    @Override
    public Path resolveFile(Path path) {
        int directoryKey = directoryKey(index);
        int fileKey = fileKey(index);
        return path.resolve("" + directoryKey).resolve(fileKey + ".db");
    }

    @Override
    public boolean isCompressed() {
        return blackMen != 0;
    }

    /**
     * Unvalidated counterpart of mirrored that works on raw codes. Counts swap sides, each level
     * becomes 7 minus the other side's level and nibbles reverse, but an empty side gets its empty
     * pattern. It never returns null and does not treat a self-mirror specially.
     */
    public static int mirrorCode(int code) {
        int w = extractW(code);
        int x = extractX(code);
        int y = extractY(code);
        int z = extractZ(code);
        int e = extractE(code);
        int f = extractF(code);
        int g = extractG(code);
        int h = extractH(code);
        int y2 = w == 0 ? 0 : 7 - y;
        int g2 = e == 0 ? 7 : 7 - g;
        int z2 = w == 0 ? 0 : reverseNibbleBits(z);
        int h2 = e == 0 ? 0 : reverseNibbleBits(h);
        return pack(e, f, w, x, g2, y2, h2, z2);
    }

    @Override
    public int getFrontCount() {
        // A zero nibble means no level and counts all 28 cells; otherwise four per level, so level
        // 3 gives 12.
        if (blackKingsAhead == 0) return 4 * 7;
        return blackMenAhead * 4;
    }

    @Override
    public int getBackCount() {
        // Counts down from the top, so level 5 gives 8.
        if (whiteKingsAhead == 0) return 4 * 7;
        return (7 - whiteMenAhead) * 4;
    }

    public int scoreWith(int flags, CheckersPosition pos) {
        // flags minus the number of black pieces under gMask.
        int count = Integer.bitCount(pos.blackPieces & gMask);
        return flags - count;
    }

    @Override
    public int getFlags() {
        // unpack sets sliceIndex to -1.
        return sliceIndex;
    }

    public int distanceTo(BoardState other) { 
        // Java applies + before <<, so this is (blackKings + whiteKings) * 16. The level is below
        // 16, so the king total dominates: 1+0 kings at level 2 gives 18, and 0+2 kings at level 1
        // gives 33, for a result of 15.
        int thisKings = blackKings + whiteKings << 4;
        int otherKings = other.blackKings + other.whiteKings << 4;
        int thisDist = thisKings + blackMenAhead;
        int otherDist = otherKings + other.blackMenAhead;
        return (otherDist - thisDist);
    }


    /**
     * Keeps the order of enumerateSetups and drops setups isInvalid rejects.
     */
    public static List<BoardState> allSetups(int m, int k, int M, int K) {
        List<PieceSetup> setups = PieceSetup.enumerateSetups(m, k, M, K);
        List<BoardState> list = new ArrayList<>();

        for (PieceSetup setup : setups) {
            BoardState state = BoardState.fromSetup(m, k, M, K, setup);
            if (state != null) {
                list.add(state);
            }
        }
        return list;
    }

    // highest file key over all valid setups of the packed piece counts
    public static int maxFileKey(int setupCode) {
        // The argument is read in packSetup layout; the result is Integer.MIN_VALUE when no setup
        // is valid.
        int m = (setupCode >> 9) & 7;
        int k = (setupCode >> 6) & 7;
        int M = (setupCode >> 3) & 7;
        int K = setupCode & 7;
        int max = Integer.MIN_VALUE;
        for (BoardState state : allSetups(m, k, M, K)) {
            int fileKey = state.getPositionTotal();
            if (fileKey > max) {
                max = fileKey;
            }
        }
        return max;
    }

    public static BoardState fromPair(int setup1, int setup2) {
        return validOrNull(packPair(setup1, setup2));
    }

    public static BoardState validOrNull(int code) {
        if (isInvalid(code)) return null;
        return new BoardState(code);
    }

    /**
     * Walks count groups in rising plies and each group's setups in enumerateSetups order, seeded
     * from start's counts. In verified mode it returns the first valid state other than start that
     * has neither verified file. Otherwise a state qualifies only after start itself has been met
     * and only while its file under rootDir is absent. Returns null when the ranges run out.
     */
    public static BoardState searchForward(BoardState start, int maxDepth,
                                           boolean root3, boolean root2, boolean verified, Path root) {
        int m = start.getFrontSize();
        int mFirst = start.blackMen;
        int M = start.whiteMen;
        int initPlies = start.getTotalSize();

        // root3 takes precedence over root2, and ROOT1_DIR is the fallback.
        String rootDir = root3 ? Folders.ROOT3_DIR : (root2 ? Folders.ROOT2_DIR : Folders.ROOT1_DIR);
        boolean first = false ;

        for (int plies = initPlies; plies <= 2 * maxDepth; plies++) {
            int rankLimit = (plies <= maxDepth ? plies - 1 : maxDepth);
            for (int maxRankDepth = m; maxRankDepth <= rankLimit; maxRankDepth++) {
                // mWhite+mBlack equals maxRankDepth and MWhite+MBlack equals plies-maxRankDepth.
                for (int mWhite = mFirst; mWhite <= maxRankDepth; mWhite++) {
                    int mBlack = maxRankDepth - mWhite;
                    int maxWhite = plies - maxRankDepth;
                    for (int MWhite = M; MWhite <= maxWhite; MWhite++) {
                        int MBlack = maxWhite - MWhite;
                        List<PieceSetup> setups = PieceSetup.enumerateSetups(mWhite, mBlack, MWhite, MBlack);
                        int num = packSetup(mWhite, mBlack, MWhite, MBlack);
                        // directoryKey shares packSetup's layout, so this finds start's own group
                        // and moves setups matching its level and nibble to the front.
                        if (num == start.getNumber()) {
                            setups = reorderFirst(setups, start.blackMenAhead, start.blackKingsAhead);
                        }
                        Path path = FileNames.combine(root, new String[]{rootDir, num + ".db"});
                        // Unless verified, a group is skipped when its whole-group .db file
                        // exists.
                        if (verified || !path.toFile().exists()) {
                            for (PieceSetup model : setups) {
                                int code = BoardState.pack(mWhite, mBlack, MWhite, MBlack, model.first, model.second, model.third, model.fourth);
                                BoardState state = BoardState.validOrNull(code);
                                if (state == null) continue;
                                else if (state.getIndex() == start.getIndex()) {
                                    // start itself is never returned; it only opens the way for
                                    // the states after it.
                                    first = true;
                                }
                                else {
                                    if (verified) {
                                        File v1 = pathFor(code, root.resolve(Folders.VERIFIED_DIR)).toFile();
                                        File v2 = directoryPath(code, root.resolve(Folders.VERIFIED_DIR + ".bin")).toFile();
                                        if (v1.exists() || v2.exists()) continue;
                                    } else if ((pathFor(code, root.resolve(rootDir))).toFile().exists()) continue;
                                    else if (!first) continue;
                                    return state;
                                }
                            }
                        }
                    }
                    // Start's counts bound only the first pass; later passes cover the full range.
                    M = 0;
                }
                mFirst = 0;
            }
            // For the next plies value this equals plies minus maxDepth once above maxDepth, and 1
            // otherwise, matching the lower bound in findLastKey.
            m = (plies > maxDepth ? plies - maxDepth + 1 : 1);
        }
        return null;
    }

    /**
     * Matching setups come first, then the ones before the first match, then the rest: [A, B, S1,
     * C, S2] becomes [S1, S2, A, B, C].
     */
    private static List<PieceSetup> reorderFirst(List<PieceSetup> setups, int first, int third) {
        List<PieceSetup> old = new ArrayList<>();
        List<PieceSetup> firstPart = new ArrayList<>();
        List<PieceSetup> secondPart = new ArrayList<>();
        boolean foundFirst = false;
        for (PieceSetup setup : setups) {
            if (setup.first == first && setup.third == third) {
                foundFirst = true;
                firstPart.add(setup);
            } else if (foundFirst) {
                secondPart.add(setup);
            } else old.add(setup);
        }
        List<PieceSetup> out = new ArrayList<>();
        out.addAll(firstPart);
        out.addAll(old);
        out.addAll(secondPart);
        return out;
    }


    // find the first position to work on, starting from the last existing database file.
    public static BoardState findFirst(Path path, int maxDepth, boolean root3, boolean root2, boolean verified) {

        long last = findLastKey(path, maxDepth, root3, root2, verified);  // start searching from highest plies.

        // The fixed code passes isInvalid because both empty sides carry their empty patterns; it
        // is returned without a forward search.
        if (last == 0) return create(0, 1, 0, 1, 7, 0, 0, 0);  // 0 means none found.

        // last>>4 is topSize and last&0xf is baseSize.
        int key = findKey((int) (last >> 4), (int) (last & 0xf), root3, root2, verified, path);
        if (key == -1) {
            key = create(0, 1, 0, 1, 7, 0, 0, 0).getIndex();
            System.out.println("did not find specfiere by backwards search");
        }
        BoardState start = BoardState.validOrNull(key);
        return BoardState.searchForward(start, maxDepth, root3, root2, verified, path);
    }

    // return the last position key (packedPair)
    private static int findLastKey(Path path, int maxDepth, boolean root3, boolean root2, boolean verified) {
        // Returns topSize<<4|baseSize, so 3 and 2 give 50. baseSize is at least 1 whenever the
        // inner loop runs, so a found key is never 0.
        String rootDir = root3 ? Folders.ROOT3_DIR : (root2 ? Folders.ROOT2_DIR : Folders.ROOT1_DIR);

        // search plies from highest to lowest

        for (int plies = 2 * maxDepth; plies >= 0; plies--) {
            int baseFrom = (plies > maxDepth ? plies - maxDepth : 1);
            int baseTo = (plies <= maxDepth ? plies - 1 : maxDepth);
            for (int baseSize = baseTo; baseSize >= baseFrom; baseSize--) {
                int topSize = plies - baseSize;
                // Only the x and f counts are set, with both sides at their empty patterns.
                int code = pack(0, topSize, 0, baseSize, 7, 0, 0, 0);
                if (verified) {
                    File v1 = pathFor(code, path.resolve(Folders.VERIFIED_DIR)).toFile();
                    File v2 = directoryPath(code, path.resolve(Folders.VERIFIED_DIR + ".db")).toFile();
                    if (v1.exists() || v2.exists()) return (topSize << 4) | baseSize;  // packed
                } else {
                    File f1 = pathFor(code, path.resolve(rootDir)).toFile();
                    File f2 = directoryPath(code, path.resolve(rootDir + ".db")).toFile();
                    // The group file under rootDir.db is checked before the single file.
                    if (f2.exists()) return (topSize << 4) | baseSize;  // packed
                    else if (f1.exists()) return (topSize << 4) | baseSize;  // packed
                }
            }
        }
        return 0;
    }

    // find the first existing position code for the given top and base sizes.
    private static int findKey(int topSizeMax, int baseSizeMax, boolean root3, boolean root2, boolean verified, Path path) {
        // Walks the groups that split topSizeMax and baseSizeMax, and tests only the first setup
        // of each group that lacks a .db file (or every group when verified). Returns that setup's
        // code when its file exists, or -1.
        String rootDir = root3 ? Folders.ROOT3_DIR : (root2 ? Folders.ROOT2_DIR : Folders.ROOT1_DIR);

        for (int topSize = 0; topSize <= topSizeMax; topSize++) {
            int baseSize = topSizeMax - topSize;
            for (int topWhite = 0; topWhite <= baseSizeMax; topWhite++) {
                int baseWhite = baseSizeMax - topWhite;
                int num = packSetup(topSize, baseSize, topWhite, baseWhite);
                Path file = FileNames.combine(path, new String[]{rootDir, num + ".db"});
                if (verified || !file.toFile().exists()) {
                    // enumerateSetups never returns an empty list, so getFirst has an element.
                    PieceSetup setup = PieceSetup.enumerateSetups(topSize,baseSize , topWhite, baseWhite).getFirst();
                    int code = BoardState.pack(topSize, baseSize, topWhite, baseWhite, setup.first, setup.second, setup.third, setup.fourth);
                    if (verified) {
                        File v1 = pathFor(code, path.resolve(Folders.VERIFIED_DIR)).toFile();
                        File v2 = directoryPath(code, path.resolve(Folders.VERIFIED_DIR + SliceBase.getExtension())).toFile();
                        if (v1.exists() || v2.exists())
                            return code;
                    } else if ((file = pathFor(code, path.resolve(rootDir))).toFile().exists())
                        return code;
                }
            }
        }
        return -1;
    }


    public static Path pathFor(int code, Path rootDir) {
        int key = directoryKey(code);
        int fileKey = fileKey(code);
        return rootDir.resolve(key + "").resolve(fileKey + ".db");
    }

    @Override
    public SliceBase getSlice() {
        return mirrored();
    }

    @Override
    public int getPositionIndex(int flags, GamePosition pos) {
        // Throws ClassCastException for any position that is not a CheckersPosition.
        return scoreWith(flags, (CheckersPosition) pos);
    }


    @Override
    public SliceInfo toInfo() {
        // Like getSlice, this may be null.
        return mirrored();
    }

    @Override
    public int compareTo(Object o) {
        // Positive when the other state's value is larger, so sorting with it puts larger values
        // first.
        return this.distanceTo((BoardState) o);
    }



}
