/*
 * Packs a chess endgame's material and two pawn reference squares into one int index, and unpacks
 * it into piece counts, pawn bitmasks and validity checks. setIndex is the decoder. It splits the
 * index into two ten-bit unary material codes and two six-bit squares, then derives the shift,
 * span and mask fields from them, so those fields match the index only after setIndex runs. Static
 * encoders build the same layout from counts, and reflection helpers rearrange it. Index bits also
 * name files on disk, and the search methods walk material combinations in size order, probing
 * those files to find the next slice that has none.
 */
package JalbeVio.GameTypes.Chess.Endgame.material;

import JalbeVio.Endgame.files.Folders;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.files.SliceInfo;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.FileHandling.FileNames;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// represents material pieces in a chess endgame position
// fitting pieces in 20 bits
// note: black is used internally as the front.
public class Configuration extends SliceBase {
    public static final int BUFFER_SIZE = 1024 * 1024;
    
    // the material
    public int whitePawns;
    public int whiteKnights;
    public int whiteRooks;
    public int whiteBishops;
    public int whiteQueens; // white must have a king, so not included explicitly
    /**
     * Black counts come from index bits 12..21 and the white counts above from bits 22..31;
     * setIndex overwrites them through placePieces but never zeroes them first.
     */
    public int blackPawns;
    public int blackKnights;
    public int blackRooks;
    public int blackBishops;
    public int blackQueens; // black must have a king, so not included explicitly
    
    /**
     * Both ranks are 1-based square numbers: whiteRank from index bits 6..11 and blackRank from
     * bits 0..5. Square r is bitboard bit r-1. 0 means that side has no pawns; otherwise isInvalid
     * requires 9..56, which is bits 8..55.
     */
    public int whiteRank;
    public int blackRank;
    /**
     * The shift fields hold pawns-1 in the general case, and 0 when every pawn is packed against
     * the edge of its range (see updateBlackMasks and updateWhiteMasks).
     */
    public int blackShift;
    /**
     * Bit of black's reference square, widened upward over squares blackRank..56 when the black
     * pawns fill all of them.
     */
    public long blackRankBit;
    
    public int whiteShift;
    public int whiteSpan; // number of bits needed for mask
    /**
     * Bit of white's reference square, widened downward over squares 9..whiteRank when the white
     * pawns fill all of them.
     */
    public long whiteRankBit;
    
    /**
     * Looked up by rank in setIndex from whiteFileMasks, blackFileMasks and whiteSpanMasks.
     */
    public long whiteRankMask;
    public long blackRankMask;
    public long whiteOffsetMask;

    public int extraCountOne;
    public int extraCountTwo;
    public int extraCountThree;
    public int extraCountFour;
    public int extraCountFive;
    public int extraCountSix;
    public int extraCountSeven;
    public int extraCountEight;
    public int extraCountNine;
    public int extraCountTen;
    public int extraCountEleven;

    /**
     * True when that side has at most one piece of each type, as computed by hasSimpleBlack and
     * hasSimpleWhite.
     */
    public boolean blackSimple;
    public boolean whiteSimple;

    /**
     * Placements per piece type of each side, filled in by ChessEndgameIndexer.countPositions;
     * whiteCombinations is the product over white's piece types.
     */
    public int blackBishopCombinations;
    public int blackKnightCombinations;
    public int blackRookCombinations;
    public int blackQueenCombinations;
    public int blackKingCombinations;
    public int whiteBishopCombinations;
    public int whiteKnightCombinations;
    public int whiteRookCombinations;
    public int whiteQueenCombinations;
    public int whiteKingCombinations;
    public int whiteCombinations;

    
    // <editor-fold defaultstate="collapsed" desc="whiteFileMasks and blackFileMasks">
    private static final long bitMask0 = 0x0000000000000000L;
    private static final long bitMask1 = 0x0000000000000100L;
    private static final long bitMask2 = 0x0000000000000300L;
    private static final long bitMask3 = 0x0000000000000700L;
    private static final long bitMask4 = 0x0000000000000F00L;
    private static final long bitMask5 = 0x0000000000001F00L;
    private static final long bitMask6 = 0x0000000000003F00L;
    private static final long bitMask7 = 0x0000000000007F00L;
    private static final long bitMask8 = 0x000000000000FF00L;
    private static final long bitMask9 = 0x000000000001FF00L;
    private static final long bitMask10 = 0x000000000003FF00L;
    private static final long bitMask11 = 0x000000000007FF00L;
    private static final long bitMask12 = 0x00000000000FFF00L;
    private static final long bitMask13 = 0x00000000001FFF00L;
    private static final long bitMask14 = 0x00000000003FFF00L;
    private static final long bitMask15 = 0x00000000007FFF00L;
    private static final long bitMask16 = 0x0000000000FFFF00L;
    private static final long bitMask17 = 0x0000000001FFFF00L;
    private static final long bitMask18 = 0x0000000003FFFF00L;
    private static final long bitMask19 = 0x0000000007FFFF00L;
    private static final long bitMask20 = 0x000000000FFFFF00L;
    private static final long bitMask21 = 0x000000001FFFFF00L;
    private static final long bitMask22 = 0x000000003FFFFF00L;
    private static final long bitMask23 = 0x000000007FFFFF00L;
    private static final long bitMask24 = 0x00000000FFFFFF00L;
    private static final long bitMask25 = 0x00000001FFFFFF00L;
    private static final long bitMask26 = 0x00000003FFFFFF00L;
    private static final long bitMask27 = 0x00000007FFFFFF00L;
    private static final long bitMask28 = 0x0000000FFFFFFF00L;
    private static final long bitMask29 = 0x0000001FFFFFFF00L;
    private static final long bitMask30 = 0x0000003FFFFFFF00L;
    private static final long bitMask31 = 0x0000007FFFFFFF00L;
    private static final long bitMask32 = 0x000000FFFFFFFF00L;
    private static final long bitMask33 = 0x000001FFFFFFFF00L;
    private static final long bitMask34 = 0x000003FFFFFFFF00L;
    private static final long bitMask35 = 0x000007FFFFFFFF00L;
    private static final long bitMask36 = 0x00000FFFFFFFFF00L;
    private static final long bitMask37 = 0x00001FFFFFFFFF00L;
    private static final long bitMask38 = 0x00003FFFFFFFFF00L;
    private static final long bitMask39 = 0x00007FFFFFFFFF00L;
    private static final long bitMask40 = 0x0000FFFFFFFFFF00L;
    private static final long bitMask41 = 0x0001FFFFFFFFFF00L;
    private static final long bitMask42 = 0x0003FFFFFFFFFF00L;
    private static final long bitMask43 = 0x0007FFFFFFFFFF00L;
    private static final long bitMask44 = 0x000FFFFFFFFFFF00L;
    private static final long bitMask45 = 0x001FFFFFFFFFFF00L;
    private static final long bitMask46 = 0x003FFFFFFFFFFF00L;
    private static final long bitMask47 = 0x007FFFFFFFFFFF00L;
    private static final long bitMask48 = 0x0000000000000000L;
    private static final long bitMask49 = 0x0080000000000000L;
    private static final long bitMask50 = 0x00C0000000000000L;
    private static final long bitMask51 = 0x00E0000000000000L;
    private static final long bitMask52 = 0x00F0000000000000L;
    private static final long bitMask53 = 0x00F8000000000000L;
    private static final long bitMask54 = 0x00FC000000000000L;
    private static final long bitMask55 = 0x00FE000000000000L;
    private static final long bitMask56 = 0x00FF000000000000L;
    private static final long bitMask57 = 0x00FF800000000000L;
    private static final long bitMask58 = 0x00FFC00000000000L;
    private static final long bitMask59 = 0x00FFE00000000000L;
    private static final long bitMask60 = 0x00FFF00000000000L;
    private static final long bitMask61 = 0x00FFF80000000000L;
    private static final long bitMask62 = 0x00FFFC0000000000L;
    private static final long bitMask63 = 0x00FFFE0000000000L;
    private static final long bitMask64 = 0x00FFFF0000000000L;
    private static final long bitMask65 = 0x00FFFF8000000000L;
    private static final long bitMask66 = 0x00FFFFC000000000L;
    private static final long bitMask67 = 0x00FFFFE000000000L;
    private static final long bitMask68 = 0x00FFFFF000000000L;
    private static final long bitMask69 = 0x00FFFFF800000000L;
    private static final long bitMask70 = 0x00FFFFFC00000000L;
    private static final long bitMask71 = 0x00FFFFFE00000000L;
    private static final long bitMask72 = 0x00FFFFFF00000000L;
    private static final long bitMask73 = 0x00FFFFFF80000000L;
    private static final long bitMask74 = 0x00FFFFFFC0000000L;
    private static final long bitMask75 = 0x00FFFFFFE0000000L;
    private static final long bitMask76 = 0x00FFFFFFF0000000L;
    private static final long bitMask77 = 0x00FFFFFFF8000000L;
    private static final long bitMask78 = 0x00FFFFFFFC000000L;
    private static final long bitMask79 = 0x00FFFFFFFE000000L;
    private static final long bitMask80 = 0x00FFFFFFFF000000L;
    private static final long bitMask81 = 0x00FFFFFFFF800000L;
    private static final long bitMask82 = 0x00FFFFFFFFC00000L;
    private static final long bitMask83 = 0x00FFFFFFFFE00000L;
    private static final long bitMask84 = 0x00FFFFFFFFF00000L;
    private static final long bitMask85 = 0x00FFFFFFFFF80000L;
    private static final long bitMask86 = 0x00FFFFFFFFFC0000L;
    private static final long bitMask87 = 0x00FFFFFFFFFE0000L;
    private static final long bitMask88 = 0x00FFFFFFFFFF0000L;
    private static final long bitMask89 = 0x00FFFFFFFFFF8000L;
    private static final long bitMask90 = 0x00FFFFFFFFFFC000L;
    private static final long bitMask91 = 0x00FFFFFFFFFFE000L;
    private static final long bitMask92 = 0x00FFFFFFFFFFF000L;
    private static final long bitMask93 = 0x00FFFFFFFFFFF800L;
    private static final long bitMask94 = 0x00FFFFFFFFFFFC00L;
    private static final long bitMask95 = 0x00FFFFFFFFFFFE00L;

    /**
     * Indexed by whiteRank, 65 entries. Entry k for k in 10..56 covers bits 8..k-2, the squares
     * 9..k-1 below the white reference square. Entry 9 is 0 because nothing lies below square 9,
     * and entries outside 9..56 are -1 (all bits). Example: whiteRank 12 gives bitMask3, bits
     * 8..10, which are squares 9..11.
     */
    public static long[] whiteFileMasks = new long[]{ 
                                                  -1, -1, -1, -1, -1, -1, -1, -1, -1,
                                                  0,
                                                  bitMask1, bitMask2, bitMask3, bitMask4,
                                                  bitMask5, bitMask6, bitMask7, bitMask8,
                                                  bitMask9, bitMask10, bitMask11, bitMask12,
                                                  bitMask13, bitMask14, bitMask15, bitMask16,
                                                  bitMask17, bitMask18, bitMask19, bitMask20,
                                                  bitMask21, bitMask22, bitMask23, bitMask24,
                                                  bitMask25, bitMask26, bitMask27, bitMask28,
                                                  bitMask29, bitMask30, bitMask31, bitMask32,
                                                  bitMask33, bitMask34, bitMask35, bitMask36,
                                                  bitMask37, bitMask38, bitMask39, bitMask40,
                                                  bitMask41, bitMask42, bitMask43, bitMask44,
                                                  bitMask45, bitMask46, bitMask47, 
                                                  -1, -1, -1, -1, -1, -1, -1, -1                   // full mask
                                                };

    /**
     * Indexed by blackRank, 65 entries. Entry k for k in 9..55 covers bits k..55, the squares
     * k+1..56 above the black reference square. Entry 56 is 0 and entries outside 9..56 are -1.
     * Example: blackRank 54 gives bitMask50, bits 54..55, which are squares 55 and 56.
     */
    public static long[] blackFileMasks = new long[]{ 
                                                  -1, -1, -1, -1, -1, -1, -1, -1, -1,
                                                  bitMask95, bitMask94, bitMask93, bitMask92,
                                                  bitMask91, bitMask90, bitMask89, bitMask88,
                                                  bitMask87, bitMask86, bitMask85, bitMask84,
                                                  bitMask83, bitMask82, bitMask81, bitMask80,
                                                  bitMask79, bitMask78, bitMask77, bitMask76,
                                                  bitMask75, bitMask74, bitMask73, bitMask72,
                                                  bitMask71, bitMask70, bitMask69, bitMask68,
                                                  bitMask67, bitMask66, bitMask65, bitMask64,
                                                  bitMask63, bitMask62, bitMask61, bitMask60,
                                                  bitMask59, bitMask58, bitMask57, bitMask56,
                                                  bitMask55, bitMask54, bitMask53, bitMask52,
                                                  bitMask51, bitMask50, bitMask49,
                                                  0,
                                                  -1, -1, -1, -1, -1, -1, -1, -1                  // full mask
                                                };

    /**
     * Indexed by whiteRank, 66 entries. Each entry from 9 to 57 has its highest bit at
     * whiteRank-1. For ranks 9..24 the entry is the run from bit 8 up to that bit (rank 12 gives
     * bits 8..11). From rank 32 on it is the eight bits whiteRank-8..whiteRank-1 (rank 40 gives
     * 0x000000FF00000000, bits 32..39). Entries 0..8 and 58..65 are 0.
     */
    private static final long[] whiteSpanMasks = new long[] { 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                                        bitMask1, bitMask2, bitMask3, bitMask4,
                                                        bitMask5, bitMask6, bitMask7, bitMask8,
                                                        bitMask9, bitMask10, bitMask11, bitMask12,
                                                        bitMask13, bitMask14, bitMask15, bitMask16,
                                                        0x0000000001FEFE00L, 0x0000000003FCFC00L, 0x0000000007F8F800L, 0x000000000FF0F000L,
                                                        0x000000001FE0E000L, 0x000000003FC0C000L, 0x000000007F808000L, 0x00000000FF000000L,
                                                        0x00000001FE000000L, 0x00000003FC000000L, 0x00000007F8000000L, 0x0000000FF0000000L,
                                                        0x0000001FE0000000L, 0x0000003FC0000000L, 0x0000007F80000000L, 0x000000FF00000000L,
                                                        0x000001FE00000000L, 0x000003FC00000000L, 0x000007F800000000L, 0x00000FF000000000L,
                                                        0x00001FE000000000L, 0x00003FC000000000L, 0x00007F8000000000L, 0x0000FF0000000000L,
                                                        0x0001FE0000000000L, 0x0003FC0000000000L, 0x0007F80000000000L, 0x000FF00000000000L,
                                                        0x001FE00000000000L, 0x003FC00000000000L, 0x007F800000000000L, 0x00FF000000000000L,
                                                        0x01FE000000000000L,
                                                        0, 0, 0, 0, 0, 0, 0, 0
                                                    };

    // </editor-fold>
    
    // constructor
    public Configuration(int inputIndex) {
        // Every derived field is computed here from the index, so a new object is fully decoded at
        // construction.
        setIndex(inputIndex);
    }
    
    // 10bits white (pawn, knight, rook, bishop, queen, padding)
    // 10bits black (pawn, knight, rook, bishop, queen, padding)
    // 6bits whiteRank, 6bits blackRank
    public void setIndex(int newIndex) {
        // index and offset come from SliceBase; offset is reset to -1 on every decode.
        index = newIndex;
        offset = -1;
        
        // material
        int blackCode = (newIndex >> 12) & 0b1111111111;
        // After each shift the ten-bit mask drops the sign-extension bits, so an index whose bit
        // 31 is set, which makes it negative, still decodes correctly.
        int whiteCode = (newIndex >> 22) & 0b1111111111;
        // The counts are decoded before the ranks and masks because updateBlackMasks and
        // updateWhiteMasks read both the pawn counts and the ranks.
        placePieces(blackCode, true);
        placePieces(whiteCode, false);
        
        // position
        blackRank = newIndex & 0b111111;
        whiteRank = (newIndex >>> 6) & 0b111111;
        
        // masks
        updateBlackMasks();
        updateWhiteMasks();
        
        // extra
        whiteRankMask = whiteRank == 0 ? 0 : whiteFileMasks[whiteRank];
        // A rank of 0 would select a -1 table entry, so the masks are zeroed explicitly. Six-bit
        // ranks never exceed 63, which stays inside all three tables.
        blackRankMask = blackRank == 0 ? 0 : blackFileMasks[blackRank];
        // No rank-0 guard is needed here because whiteSpanMasks[0] is already 0.
        whiteOffsetMask = whiteSpanMasks[whiteRank];

        blackSimple = hasSimpleBlack();
        whiteSimple = hasSimpleWhite();
    }
    
    /**
     * Sets white's pawn shift, span and reference bit from whitePawns and whiteRank, so setIndex
     * must set both first. White's pawns occupy whiteRank and squares below it down to 9, which
     * leaves room for at most whiteRank-8 of them.
     */
    private void updateWhiteMasks() {
        if (whitePawns == 0) {
            whiteShift = 0;
            whiteSpan = 0;
            whiteRankBit = 0;
        } else {
            // Squares 9..whiteRank number whiteRank-8. When the pawns fill every one of them their
            // placement is fixed; e.g. whiteRank 12 with 4 pawns fills squares 9..12.
            int maxPawns = whiteRank - 8;
            whiteRankBit = 1L << (whiteRank-1);
            if (whitePawns == maxPawns) {
                // corner case, all together
                whiteShift = 0;
                whiteSpan = whitePawns;
                // Each pass ORs in a copy shifted down by one, lengthening the run by one bit, so
                // pawns-1 passes give exactly whitePawns bits. Example: whiteRank 12 with 4 pawns
                // gives bit 11, then bits 10..11, 9..11, 8..11.
                for (int i = whitePawns - 1; i > 0; i--) {
                    whiteRankBit |= (whiteRankBit >>> 1);
                }
            } else {
                // Only the reference square's bit is fixed, so the span stays 1, and the shift
                // counts the whitePawns-1 pawns besides it.
                whiteShift = whitePawns - 1;
                whiteSpan = 1;
            }
        }
    }

    /**
     * Mirror of updateWhiteMasks for black. Black's pawns occupy blackRank and squares above it up
     * to 56, at most 57-blackRank of them. No span field is kept for black.
     */
    private void updateBlackMasks() {
        if (blackPawns == 0) {
            blackShift = 0;
            blackRankBit = 0;
        } else {
            // Example: blackRank 54 with 3 pawns equals 57-54, so squares 54..56 (bits 53..55) are
            // all taken.
            int maxPawns = 57 - blackRank;
            blackRankBit = 1L << (blackRank-1);
            if (blackPawns == maxPawns) {
                // corner case, all together
                blackShift = 0;
                // Each pass ORs in a copy shifted up by one, ending with a run of blackPawns bits
                // starting at bit blackRank-1.
                for (int i = blackPawns - 1; i > 0; i--) {
                    blackRankBit |= (blackRankBit << 1);
                }
            } else {
                blackShift = blackPawns - 1;
            }
        }
    }
    
    /**
     * Reads a ten-bit unary code from bit 0 upward. Each run of ones counts one piece type, in
     * PAWN, KNIGHT, ROOK, BISHOP, QUEEN order, and each zero bit closes the current run. Example:
     * 147 (bits 0, 1, 4, 7) gives 2 pawns, 0 knights, 1 rook, 0 bishops and 1 queen. The queen
     * count is written only if a zero bit follows the queen run within the ten bits. That holds
     * when the side has at most five non-king pieces; otherwise the previous queen value stays.
     */
    private void placePieces(int bits, boolean isBlack) {
        int pieceType = PAWN;
        int count = 0;
        for (int i = 0; i < 10; i++) {
            int bit = 1 << i;
            if ((bits & bit) == bit) {
                count++;
            } else {
                setPieceCount(pieceType, count, isBlack);
                // Returning after the queens stops the loop before pieceType can reach KING, which
                // setPieceCount would reject.
                if (pieceType == QUEEN) {
                    return;
                } else {
                    // new piece type
                    count = 0;
                    pieceType++;
                }
            }
        }
    }
    
    /**
     * Sends a decoded count to the matching field; any type outside PAWN..QUEEN throws
     * IllegalArgumentException.
     */
    private void setPieceCount(int pieceType, int count, boolean isBlack) {
        if (isBlack) {
            if (pieceType == PAWN) {
                blackPawns = count;
            } else if (pieceType == KNIGHT) {
                blackKnights = count;
            } else if (pieceType == ROOK) {
                blackRooks = count;
            } else if (pieceType == BISHOP) {
                blackBishops = count;
            } else if (pieceType == QUEEN) {
                blackQueens = count;
            } else {
                throw new IllegalArgumentException("invalid pieceType: " + pieceType);
            }
        } else {
            if (pieceType == PAWN) {
                whitePawns = count;
            } else if (pieceType == KNIGHT) {
                whiteKnights = count;
            } else if (pieceType == ROOK) {
                whiteRooks = count;
            } else if (pieceType == BISHOP) {
                whiteBishops = count;
            } else if (pieceType == QUEEN) {
                whiteQueens = count;
            } else {
                throw new IllegalArgumentException("invalid pieceType: " + pieceType);
            }
        }
    }
    
    /**
     * The front material and pair.second go into the bits setIndex reads as white (22..31 and
     * 6..11). The back material and pair.first go into black's bits. Returns null when isInvalid
     * rejects the index.
     */
    public static Configuration fromSides(MaterialCount front, MaterialCount back, SquarePair pair) {
        int newIndex = encodeComponents(front.pawns, front.knights, front.rooks, front.bishops, front.queens,
                                        back.pawns, back.knights, back.rooks, back.bishops, back.queens,
                                        pair.second, pair.first);
        return createIfValid(newIndex);
    }

    /**
     * Same as fromSides but with explicit counts; returns null for a combination that isInvalid
     * rejects.
     */
    public static Configuration fromComponents(int frontPawns, int frontKnights, int frontRooks, int frontBishops, int frontQueens,
                                        int backPawns, int backKnights, int backRooks, int backBishops, int backQueens,
                                        int frontRank, int backRank){
        int newIndex = encodeComponents(frontPawns, frontKnights, frontRooks, frontBishops, frontQueens,
                                        backPawns, backKnights, backRooks, backBishops, backQueens,
                                        frontRank, backRank);
        return createIfValid(newIndex);
    }
    
    /**
     * Unlike fromSides, it skips isInvalid and always constructs, so the result may describe a
     * pawn layout that isInvalid would reject.
     */
    public static Configuration newFromSides(MaterialCount front, MaterialCount back, SquarePair pair) {
        int newIndex = encodeComponents(front.pawns, front.knights, front.rooks, front.bishops, front.queens,
                                        back.pawns, back.knights, back.rooks, back.bishops, back.queens,
                                        pair.second, pair.first);
        return new Configuration(newIndex);
    }

    /**
     * Returns the raw index that fromSides would validate, without building an object.
     */
    public static int encodeSides(MaterialCount front, MaterialCount back, SquarePair pair) {
        return encodeComponents(front.pawns, front.knights, front.rooks, front.bishops, front.queens,
                                back.pawns, back.knights, back.rooks, back.bishops, back.queens,
                                pair.second, pair.first);
    }
    
    /**
     * Layout: backRank in bits 0..5, frontRank in 6..11, the back material code in 12..21 and the
     * front code in 22..31. Ranks are not masked, so a value above 63 spills into the next field,
     * and a front code with bit 9 set makes the result negative. Example: a lone front queen packs
     * to 16, so with no pawns and an empty back side the index is 16 << 22 = 67108864.
     */
    public static int encodeComponents(int frontPawns, int frontKnights, int frontRooks, int frontBishops, int frontQueens,
                                        int backPawns, int backKnights, int backRooks, int backBishops, int backQueens,
                                        int frontRank, int backRank){
        int _frontMatCode = packSide(frontPawns, frontKnights, frontRooks, frontBishops, frontQueens);
        int _backMatCode = packSide(backPawns, backKnights, backRooks, backBishops, backQueens);
        return backRank | (frontRank << 6) | (_backMatCode << 12) | (_frontMatCode << 22); 
    }

    /**
     * Unary encoding with one set bit per piece and a zero separator after each of the first four
     * types. The code uses sum+4 bits, so it fits the ten-bit field only while the counts sum to
     * at most six. Example: 2 pawns, 1 rook and 1 queen set bits 0, 1, 4 and 7, giving 147.
     */
    public static int packSide(int pawns, int knights, int rooks, int bishops, int queens) {
        int encoded = 0;
        int bit = 0;
        for (int i = 0; i < pawns; i++) {
            encoded = encoded | (1 << bit);
            bit++;
        }
        bit++;
        for (int i = 0; i < knights; i++) {
            encoded = encoded | (1 << bit);
            bit++;
        }
        bit++;
        for (int i = 0; i < rooks; i++) {
            encoded = encoded | (1 << bit);
            bit++;
        }
        bit++;
        for (int i = 0; i < bishops; i++) {
            encoded = encoded | (1 << bit);
            bit++;
        }
        bit++;
        for (int i = 0; i < queens; i++) {
            encoded = encoded | (1 << bit);
            bit++;
        }
        return encoded;
    }

    @Override
    public int getBackSize() {
        // The back size is read from the white fields.
        return (whitePawns + whiteKnights + whiteRooks + whiteBishops + whiteQueens + 1); // + 1 for king
    }

    @Override
    public int getFrontSize() {
        // The front size is read from the black fields, plus one for the king.
        return (blackPawns + blackKnights + blackRooks + blackBishops + blackQueens + 1);
    }
    
    /**
     * Decodes the value and rejects these pawn layouts: a rank without pawns, pawns without a
     * rank, a rank outside 9..56, more pawns than fit between the rank and the edge of their
     * range, and both sides on one square.
     */
    public static boolean isInvalid(int value) {
        Configuration slice = new Configuration(value);
        
        // valid pawn position?
        if (slice.blackPawns == 0 && slice.blackRank != 0) {
            return true;
        }
        if (slice.whitePawns == 0 && slice.whiteRank != 0) {
            return true;
        }
        if (slice.blackPawns > 0 && (slice.blackRank > 56 || slice.blackRank < 9)) {
            return true;
        }
        if (slice.whitePawns > 0 && (slice.whiteRank > 56 || slice.whiteRank < 9)) {
            return true;
        }
        // valid rank for pawns?
        boolean isHindered = (slice.blackRank != 0 && slice.blackRank < slice.whiteRank) ? true : false;
        if(slice.whiteRank != 0 && slice.whiteRank - slice.whitePawns - (isHindered ? 1 : 0) < 8) {
            return true;
        }
        // Black's pawns use squares blackRank..56, 57-blackRank of them, less one when white's
        // square lies above blackRank. Example: blackRank 54 with 3 pawns gives 57 and is allowed;
        // a fourth pawn, or a white square at 55, makes it fail.
        isHindered = (slice.whiteRank != 0 && slice.whiteRank > slice.blackRank) ? true : false;
        if(slice.blackRank != 0 && slice.blackRank + slice.blackPawns + (isHindered ? 1 : 0) > 57) {
            return true;
        }
        // kings not on same rank, when both kings
        if (slice.blackRank == slice.whiteRank && slice.blackRank != 0) { 
            return true;
        }
        
        return false;
    }
    
    /**
     * Builds the colour-swapped, square-reflected configuration through reflectIndex. Returns null
     * when that has the same index as this one, so callers of toInfo and getSlice must handle
     * null.
     */
    public Configuration flipSides() {
        int reflectedIndex = Configuration.reflectIndex(index);
        var reflectedConfig = new Configuration(reflectedIndex);
        if (this.equals(reflectedConfig)) {
            return null;
        }
        return reflectedConfig;
    }

    /**
     * Returns the 20 piece bits, black's code low and white's high, matching packSides and the
     * directory name in fileFor. The unsigned shift keeps the result non-negative.
     */
    public static int extractPieceBits(int combinedIndex) {
        return combinedIndex >>> 12; // remove 12bits for actual board position
    }
    
    /**
     * Back code in bits 0..9 and front code in bits 10..19, the same value extractPieceBits
     * returns for an index that encodeSides built from the same sides.
     */
    public static int packSides(MaterialCount front, MaterialCount back) {
        int backBits = Configuration.packSide(back.pawns, back.knights, back.rooks, back.bishops, back.queens);
        int frontBits = Configuration.packSide(front.pawns, front.knights, front.rooks, front.bishops, front.queens);
        return backBits | (frontBits << 10);
    }

    /**
     * Swap the front and back pieces of the combined index.
     */
    public static int swapSideBits(int combinedIndex) {
        // Only the low 20 bits matter: the low ten move up and bits 10..19 move down, and anything
        // above bit 19 is dropped.
        int front = (combinedIndex & 0b1111111111) << 10;
        int back = combinedIndex >>> 10;
        back = back & 0b1111111111;
        return back | front;
    }
    
    /**
     * Works on the 12-bit position part alone: each nonzero square r becomes 65-r and the two
     * fields swap places, while 0 stays 0. Example: back 12 and front 54 become back 11 and front
     * 53.
     */
    public static int reflectSquares(int pairedIndex) {
        int backRank = pairedIndex & 0b111111;
        int frontRank = (pairedIndex >>> 6) & 0b111111;
        
        frontRank = frontRank == 0 ? 0 : 65 - frontRank;
        backRank = backRank == 0 ? 0 : 65 - backRank;
        return (frontRank | (backRank << 6));
    }

    /**
     * Reflects index positions over chessboard middle line. 
     * 
     * Does not copy over combined index, but swaps bits. This might be valid 
     * index if the reflected index has inverted front and back pieces, call 
     * Configuration.flipSides() to check for validity.
     */
    public static int reflectIndex(int combinedIndex) {
        int blackRank = combinedIndex & 0b111111;           // 1. black rank 000...111111
        int whiteRank = (combinedIndex >>> 6) & 0b111111;   // 2. white rank 111111000...
        
        // 65-r sends the square with 0-based number r-1 to 63-(r-1), which maps the pawn range
        // 9..56 onto itself; e.g. 12 becomes 53.
        whiteRank = whiteRank == 0 ? 0 : 65 - whiteRank;
        blackRank = blackRank == 0 ? 0 : 65 - blackRank;
        
        int whiteBits = (combinedIndex >> 22) & 0b1111111111; // 3. white bits 1111111111000...
        int blackBits = (combinedIndex >> 12) & 0b1111111111; // 4. black bits 00...1111111111
        
        // The reflected white square lands in black's field and vice versa, and the two material
        // codes trade places too, so colours swap as well as squares.
        return (whiteRank | (blackRank << 6) | (blackBits << 22) | (whiteBits << 12));
     }

     /**
      * Mirrors both reference squares left to right within their own rank, keeping colours and
      * material where they are.
      */
     public static int reflectCoords(int coords) {
        int b = coords & 0b111111;
        int f = (coords >>> 6) & 0b111111;
            
        int mb = (coords >>> 12) & 0b1111111111;
        int mf = (coords >>> 22) & 0b1111111111;
        
        int mir_fr = reflectSquare(f);
        int mir_br = reflectSquare(b);
        return mir_br | (mir_fr << 6) | (mb << 12) | (mf << 22);
     }

     /**
      * Keeps the rank and maps file f to 7-f. Example: 12 is 0-based 11, file 3, and becomes 8+4+1
      * = 13; 0 stays 0.
      */
     private static int reflectSquare(int sq) {
        if (sq == 0) {
            return 0;
        }
        sq -= 1;
        int file = sq % 8;
        int base = (sq / 8) * 8;
        int reflectedFile = 7 - file;
        return base + reflectedFile + 1; 
     }
    
    /**
     * The low 12 bits, which hold both reference squares; combineConfig rebuilds the index from
     * this and extractPieceBits.
     */
    public static int extractConfig(int combinedIndex) {
        return combinedIndex & 0b111111111111;
    }

    /**
     * configBits must stay below 4096, or it overlaps the piece bits.
     */
    public static int combineConfig(int pieceBits, int configBits) {
        return (pieceBits << 12) | configBits;
    }
    
    public int getTotalPieceCount() {
        return getFrontSize() + getBackSize();
    }

    /**
     * The mask keeps bits 0..5 and 12..21, black's square and material, and zeroes white's, so the
     * copy has no white pieces besides the king.
     */
    public Configuration keepBlackBits() {
        int bits = 0b00000000001111111111000000111111;
        bits = bits & index;
        return new Configuration(bits);
    }

    /**
     * Complement of the keepBlackBits mask: keeps white's square (bits 6..11) and material (bits
     * 22..31), and leaves black with nothing besides the king.
     */
    public Configuration keepWhiteBits() {
        int bits = 0b00000000001111111111000000111111;
        bits = ~bits & index;
        return new Configuration(bits);
    }

    @Override
    public int hashCode() {
        // Hashing and equals both use only the index, so two objects decoded from the same int are
        // interchangeable as keys.
        return index;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof Configuration)) {
            return false;
        }
        Configuration otherIndex = (Configuration) other;
        return index == otherIndex.index;
    }

    @Override
    public String toString() {
        String str1 = whitePawns == 0 ? " WAX " : whiteRank + " WA ";
        String str2 = blackPawns == 0 ? " BAX" : blackRank + " BA ";
        return getFileName() + str1 + str2 + " - id: " + index;
    }
    
    @Override
    public int getPositionCount() {
        return 100;
    }

    @Override
    public boolean isCompressed() {
        // Only configurations with black pawns report as compressed.
        return blackPawns != 0;
    }

    @Override
    public int getFrontCount() {
        // Counts the squares above blackRank up to 56, less one when white's square lies above it.
        // Example: blackRank 50 gives 6, or 5 with whiteRank 53; blackRank 0 gives 56.
        int blackRankCount = 56 - blackRank;
        return whiteRank == 0 || whiteRank <= blackRank ? blackRankCount : blackRankCount - 1;
    }

    @Override
    public int getBackCount() {
        // Squares 9..whiteRank-1 below white's square number whiteRank-9; with no white pawns all
        // 48 squares 9..56 count. Example: whiteRank 12 gives 3.
        return whiteRank == 0 ? 48 : whiteRank - 9;
    }
    
    @Override
    public int getPositionIndex(int full, GamePosition pos) {
        // Casts to BitboardPosition, so any other GamePosition type throws ClassCastException.
        return countUnoccupied(full, (BitboardPosition)pos);
    }
    public int countUnoccupied(int full, BitboardPosition pos) {
        // Subtracts the black pieces that lie on white's rank mask (squares 9..whiteRank-1); with
        // no white pawns the mask is 0 and full is returned unchanged.
        int count = full;
        
        count -= Long.bitCount(pos.blackPieces & whiteRankMask);
        
        return count;
    }   

    @Override
    public int getFlags() {
        return sliceIndex;
    }

    @Override
    public Path resolvePrimary(Path root) {
        return fileFor(index, root);
    }
    
    /**
     * The path is root/<piece bits>/<12-bit position>.db. Example: whiteRank 12 and blackRank 54
     * give position 54 + 12*64 = 822, so the file is 822.db in the directory named by the piece
     * bits.
     */
    public static Path fileFor(int index, Path root) {
        int pieceBits = extractPieceBits(index);
        int configBits = extractConfig(index);
        return FileNames.resolve(root, new String[]{pieceBits+"", configBits+".db"});

    }

    /**
     * The directory that holds fileFor's files; the search methods append an extension to this
     * path to probe a second, directory-level file.
     */
    public static Path directoryFor(int index, Path root) {
        int pieceBits = extractPieceBits(index);
        return root.resolve(pieceBits+"");
    }
    
    @Override
    public int getNumber() {
        return extractPieceBits(index);
    }
    
    @Override
    public int getPositionTotal() {
        return extractConfig(index);
    }
    
    @Override
    public Path resolveFile(Path root) {
        return fileFor(index, root);
    }
    
    @Override
    public Path resolveSecondary(Path root) {
        // The secondary path is the piece-bits directory, while the primary path is the file
        // inside it.
        return directoryFor(index, root);
    }
    
    /**
     * Same path scheme as fileFor, but with a .bin or .db suffix chosen by isBinary.
     */
    public Path fileForKind(Path path, boolean isBinary) {
        int pieceBits = extractPieceBits(index);
        int configBits = extractConfig(index);
        return FileNames.resolve(path, new String[]{pieceBits+"", configBits + (isBinary ? ".bin" : ".db")});
    }
    
    @Override
    public String getFileName() {
        // getTotalSize is inherited from SliceBase; each count follows it, black first.
        String str = "Pieces: [" + getTotalSize() + "] ";
        str += "[BQ " + blackQueens +"] ";
        str += "[BB " + blackBishops +"] ";
        str += "[BR " + blackRooks +"] ";
        str += "[BN  " + blackKnights +"] ";
        str += "[BP  " + blackPawns +"] ";
        str += "[WQ " + whiteQueens +"] ";
        str += "[WB " + whiteBishops +"] ";
        str += "[WR " + whiteRooks +"] ";
        str += "[WN " + whiteKnights +"] ";
        str += "[WP " + whitePawns +"] ";
        return str;
    }
    
    @Override
    public String getDescription() {
        return "Configuration: [" + blackRank + ", " + whiteRank + "]";
    }


    /**
     * True when black has at most one piece of each type; the king is not counted.
     */
    private boolean hasSimpleBlack() {
        if (blackQueens > 1 || blackBishops > 1 || blackRooks > 1 || blackKnights > 1 || blackPawns > 1) {
            return false;
        }
        return true;
    }
    
    private boolean hasSimpleWhite() {
        if (whiteQueens > 1 || whiteBishops > 1 || whiteRooks > 1 || whiteKnights > 1 || whitePawns > 1) {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(Object o) {
        return compareIndex((Configuration)o);
    }
    
    public int compareIndex(Configuration slice) {
        return 0; // TODO
    }

    
    // <editor-fold defaultstate="collapsed" desc="Import">
    public static final int PAWN = 0;
    public static final int KNIGHT = 1;
    public static final int ROOK = 2;
    public static final int BISHOP = 3;
    public static final int QUEEN = 4;
    public static final int KING = 5;

    // </editor-fold>

    public static Configuration createEmpty() {
        // Goes through fromSides, so it returns null if isInvalid rejects the origin pair.
        return fromSides(MaterialCount.empty(), MaterialCount.empty(), SquarePair.origin());
    }

    public static Configuration createFromPair(int pieces, int config) {
        // Joins 20 piece bits with 12 position bits and validates the result.
        int combined = Configuration.combineConfig(pieces, config);
        return Configuration.createIfValid(combined);
    }

    /**
     * The validating factory behind fromSides, fromComponents, createFromPair, listChildren and
     * the searches; null means isInvalid rejected the index.
     */
    public static Configuration createIfValid(int combinedValue) {
        if (isInvalid(combinedValue)) {
            return null;
        } else {
            return new Configuration(combinedValue);
        }
    }


    /**
     * Decodes the piece bits with a zero position, asks SquarePair for every candidate pair and
     * returns the largest 12-bit position among the valid ones. Returns Integer.MIN_VALUE when no
     * pair passes isInvalid.
     */
    public static int maxResultFor(int pieceBits) {
        int pair = Integer.MIN_VALUE;
        int index = Configuration.combineConfig(pieceBits, 0);
        Configuration slice = new Configuration(index);
        MaterialCount frontMat = MaterialCount.fromPosition(slice); 
        MaterialCount backMat = MaterialCount.fromOtherSide(slice);

        for (SquarePair sqPair : SquarePair.possiblePairs(backMat, frontMat)) {
            int encoded = encodeComponents(frontMat.pawns, frontMat.knights, frontMat.rooks, frontMat.bishops, frontMat.queens,
                                        backMat.pawns, backMat.knights, backMat.rooks, backMat.bishops, backMat.queens,
                                        sqPair.second, sqPair.first);
            if (!isInvalid(encoded)) {
                int result = extractConfig(encoded);
                if (result > pair) {
                    pair = result;
                }
            }
        }
        return pair;
    }

    // backward search for an existing slice, then forward search from it
    public static Configuration findSpecifier(Path root, int pieceCount, boolean isSmall, boolean isJumbo, boolean isBinary) {
        // searchBackward returns the back size shifted left by four with the front size in the low
        // four bits, or 0 when it finds no file. isBinary is passed as the verified flag to all
        // three searches.
        long pair = searchBackward(root, pieceCount, isSmall, isJumbo, isBinary);
        if (pair == 0) {
            return Configuration.fromSides(MaterialCount.empty(), MaterialCount.empty(), SquarePair.origin());
        }
        // find the first partner slice
        int backQueens = (int)pair >> 4;
        // The 0xF mask keeps only four bits, so the front size survives only while it is below 16.
        int frontQueens = (int)(pair&0xF);
        // findPredecessor returns -1 when no slice file exists for the materials it tries, which
        // ends in CommonException.
        int slice = findPredecessor(backQueens, frontQueens, isSmall, isJumbo, isBinary, root);

        if (slice == -1) {
            throw new CommonException("did not find specfiere by backwards search");
        }
        // forward search for the first goal
        Configuration config = Configuration.createIfValid(slice);
        // The slice found becomes the start; searchForward steps past it and returns the next
        // slice whose file is missing.
        return Configuration.searchForward(config, pieceCount, isSmall, isJumbo, isBinary, root);
    }

    /**
     * Visits material pairs in increasing total size, from startSlice's size up to pieceCount*2,
     * keeping each side between 1 and pieceCount pieces. Within a size it steps the front count
     * upward and, for each front material, every back material through iterateWithLimit, asking
     * findMatch for a slice. findMatch hands back startSlice the first time it meets it, which
     * sets passedStart; null advances the back material, and anything else is the result. Returns
     * null when the whole range is exhausted.
     */
    public static Configuration searchForward(Configuration startSlice, int pieceCount, boolean isSmall, boolean isJumbo, boolean verified, Path root) {
        String targetDir = isSmall ? Folders.ROOT3_DIR : isJumbo ? Folders.ROOT2_DIR : Folders.ROOT1_DIR;
        int frontStart = startSlice.getFrontSize();
        MaterialCount frontMat = MaterialCount.fromOtherSide(startSlice);
        MaterialCount backMat = MaterialCount.fromPosition(startSlice);   
        boolean passedStart = false;

        // loop through piece configurations
        for (int count = startSlice.getTotalSize(); count <= pieceCount*2; count++) {
            // Example with pieceCount 3: total 4 allows fronts 1..3, total 5 fronts 2..3 and total
            // 6 only 3, so neither side ever exceeds three pieces.
            int frontMax = count > pieceCount ? pieceCount : count -1;
            for (int frontCount = frontStart; frontCount <= frontMax; frontCount++) {
                int backCount = count - frontCount;

                // A null material restarts from MaterialCount.ofQueens with the side's count less
                // one, matching the extra king counted by getFrontSize.
                if (frontMat == null) {
                    frontMat = MaterialCount.ofQueens(frontCount - 1);
                }

                if (backMat == null) {
                    backMat = MaterialCount.ofQueens(backCount - 1);
                } 
 
                while (frontMat != null) {                   
                    while (backMat != null) {
                        Configuration s = findMatch(startSlice, frontMat, backMat, verified, passedStart, root, targetDir);

                        if (s == null) {
                            backMat = backMat.iterateWithLimit(backCount-1);
                        } else if (s == startSlice) {
                            passedStart = true;
                        } else {
                            return s;
                        }
                    }

                    // When the back side runs out, the front material steps on and the back side
                    // restarts.
                    frontMat = frontMat.iterateWithLimit(frontCount - 1);
                    backMat = MaterialCount.ofQueens(backCount - 1);
                }
                // Clearing backMat makes the next front count rebuild it for its own back size.
                backMat = null;
            }

            // The next total's front range starts at the amount by which that total exceeds
            // pieceCount, never below 1, so the back side stays at most pieceCount.
            frontStart = count >= pieceCount ? count - pieceCount + 1 : 1;
            frontMat = backMat = null;
        }
        return null;
    }

    /**
     * Lists one entry for each pair that SquarePair.possiblePairs offers for the material in
     * pieceBits; invalid pairs add null entries.
     */
    public static List<Configuration> listChildren(int pieceBits) {
        List<Configuration> pairs = new ArrayList();
        var config = new Configuration(combineConfig(pieceBits, 0));
        MaterialCount frontMat = MaterialCount.fromPosition(config); 
        MaterialCount backMat = MaterialCount.fromOtherSide(config);

        for (SquarePair sqPair : SquarePair.possiblePairs(backMat, frontMat)) {
            int index = Configuration.encodeSides(frontMat, backMat, sqPair);
            pairs.add(createIfValid(index));
        }
        return pairs;
    }

    // HELPERS

    private static Configuration findMatch(Configuration startSlice, MaterialCount frontMat, MaterialCount backMat, boolean verified, boolean passedStart, Path root, String targetDir) {
        List<SquarePair> pairs = SquarePair.possiblePairs(frontMat, backMat);
        // These piece bits equal those of every index encoded below, since both calls put backMat
        // in the front position. When the whole-material file targetDir/<pieceBits>.db exists,
        // this material yields nothing.
        int pieceBits = packSides(backMat, frontMat);
        File pieceFile = FileNames.resolve(root, new String[]{targetDir, pieceBits + ".db"}).toFile();
        
        if (pieceFile.exists()) {
            // the inverse slice exists
            return null;
        }
        for (SquarePair sqPair : pairs) {
            int index = Configuration.encodeSides(backMat, frontMat, sqPair);
            Configuration s = Configuration.createIfValid(index);
            if (s == null){
                continue;
            }
            // Compared by index, but the caller's own object is returned so that searchForward can
            // recognise it by identity.
            if (s.getIndex() == startSlice.getIndex() && !passedStart) {
                return startSlice;
            }
            
            // In verified mode a slice is a result when neither its .db file under VERIFIED_DIR
            // nor the directory-level .bin file exists, regardless of passedStart. Otherwise its
            // file under targetDir must be missing and passedStart must be set.
            if (verified) {
                File f = Configuration.fileFor(index, FileNames.resolve(root, new String[]{Folders.VERIFIED_DIR})).toFile();
                String jDir = Configuration.directoryFor(index, FileNames.resolve(root, new String[]{Folders.VERIFIED_DIR})).toString() + ".bin";
                File ju = new File(jDir);
                if (!f.exists() && !ju.exists()) {
                    return s;
                }

            } else {
                File f = Configuration.fileFor(index, FileNames.resolve(root, new String[]{targetDir})).toFile();
                if (!f.exists() && passedStart) {
                    return s;
                } 
            }
        }      
        return null;
    }

    /**
     * Walks totals downward from pieceCount*2, and within each total the front size from largest
     * to smallest, keeping each side between 1 and pieceCount. For each size pair it probes only
     * the index of the ofQueens materials at the origin pair, accepting either that index's file
     * or a directory-level .db file. Returns (backVal << 4) | frontVal for the first hit, e.g. 50
     * for back 3 and front 2, or 0 when nothing exists.
     */
    private static int searchBackward(Path root, int pieceCount, boolean isSmall, boolean isJumbo, boolean verified) {
        String targetDir = isSmall ? Folders.ROOT3_DIR : isJumbo ? Folders.ROOT2_DIR : Folders.ROOT1_DIR;
        // We search for all possible combinations (starting with last combinations)
        for (int count = pieceCount*2; count >= 0; count--) {
            // Example with pieceCount 3: total 6 tries front 3; total 5 fronts 3 and 2; total 4
            // fronts 3, 2 and 1; totals 1 and 0 try nothing.
            int frontStart = count > pieceCount ? count - pieceCount : 1;
            int frontEnd = count <= pieceCount ? count - 1 : pieceCount;

            for (int frontVal = frontEnd; frontVal >= frontStart; frontVal--) {
                int backVal = count - frontVal;

                var f = MaterialCount.ofQueens(frontVal - 1);
                var b = MaterialCount.ofQueens(backVal - 1);
                int num = encodeSides(f, b, SquarePair.origin());
                
                if (verified) {
                    File fi = Configuration.fileFor(num, FileNames.resolve(root, new String[]{Folders.VERIFIED_DIR})).toFile();
                    String jDir = Configuration.directoryFor(num, FileNames.resolve(root, new String[]{Folders.VERIFIED_DIR})).toString() + ".db";
                    File ju = new File(jDir);
                    if (fi.exists() || ju.exists()) {
                        return backVal << 4 | frontVal;
                    }
                } else {
                    File f2 = Configuration.fileFor(num, FileNames.resolve(root, new String[]{targetDir})).toFile();
                    String jDir = Configuration.directoryFor(num, FileNames.resolve(root, new String[]{targetDir})).toString() + ".db";
                    File ju = new File(jDir);
                    if (ju.exists() || f2.exists()) {
                        return backVal << 4 | frontVal;
                    }
                }
            }
        }
        return 0;
    }

    // searches the material combinations in reverse order for a slice whose file exists
    private static int findPredecessor(int backQueens, int frontQueens, boolean isSmall, boolean isJumbo, boolean verified, Path root) {
        String targetDir = isSmall ? Folders.ROOT3_DIR : isJumbo ? Folders.ROOT2_DIR : Folders.ROOT1_DIR;
        // The arguments are the side sizes from searchBackward, hence the minus one as in its
        // ofQueens calls. Reversing the lists makes the walk start from their last entries.
        var frontQIt = MaterialIterator.materialsUpTo(frontQueens - 1);
        var backQIt = MaterialIterator.materialsUpTo(backQueens - 1);

        Collections.reverse(backQIt);
        Collections.reverse(frontQIt);

        MaterialCount backM = backQIt.getFirst();
        MaterialCount frontM = frontQIt.getFirst();
        int backIndex = 1;
        int frontIndex = 1;
        // f is the whole-material file for the first pair and is never recomputed. If it exists
        // the loop is skipped and -1 is returned; otherwise the loop runs until a slice file is
        // found or both lists run out.
        int num = packSides(frontM, backM);

        File f = FileNames.resolve(root, new String[]{targetDir, num + ".db"}).toFile();

        while (!f.exists() && frontM != null) {
            while (true) {
                List<SquarePair> pairs = SquarePair.possiblePairs(backM, frontM);
                // The pairs are also tried in reverse order, and the first index whose file exists
                // is returned.
                Collections.reverse(pairs);
                //loop through pairs
                for (SquarePair sqPair : pairs) {
                    int index = Configuration.encodeSides(frontM, backM, sqPair);
                    if (verified) {
                        File fi = Configuration.fileFor(index, FileNames.resolve(root, new String[]{Folders.VERIFIED_DIR})).toFile();
                        String jDir = Configuration.directoryFor(index, FileNames.resolve(root, new String[]{Folders.VERIFIED_DIR})).toString() + SliceBase.getExtension();
                        File ju = new File(jDir);
                        if (fi.exists() || ju.exists()) {
                            return index;
                        }
                    } else {
                        File f2 = Configuration.fileFor(index, FileNames.resolve(root, new String[]{targetDir})).toFile();
                        if (f2.exists()) {
                            return index;
                        }
                    }
                }
                // next material combination
                if (backQIt.size() <= backIndex) {
                    if (frontQIt.size() <= frontIndex) {
                        return -1;
                    }
                    frontM = frontQIt.get(frontIndex);
                    frontIndex++;
                    backM = backQIt.getFirst();
                    backIndex = 1;
                    break;
                }
                // backIndex always points one past the material in use, since entry 0 was taken
                // before the loop.
                backM = backQIt.get(backIndex);
                backIndex++;
            }
        }
        return -1; 
    }

    // black pieces plus the king
    public int getPieceTotal() {
        return blackKnights +  blackQueens +  blackBishops +  blackRooks +  blackPawns + 1;
    }

    /**
     * The single bit of white's reference square, unlike whiteRankBit, which is widened when the
     * pawns are packed; 0 when white has no pawns.
     */
    public long getWhiteFileBit() {
        return whitePawns == 0 ? 0 : 1L << (whiteRank-1);
    }
    
    public long getBlackFileBit() {
        return blackPawns == 0 ? 0 : 1L << (blackRank-1);
    }

    @Override
    public SliceInfo toInfo() {
        // Returns null when the configuration reflects onto itself, as flipSides does.
        return this.flipSides();
    }

    @Override
    public SliceBase getSlice() {
        return this.flipSides();
    }
}
