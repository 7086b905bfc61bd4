/*
 * Maps chess endgame positions to dense integer indices within a material configuration: valueOf
 * indexes the black side and lowerValue the white side. onLevel must run first, since it fills
 * lookup tables that map each occupancy bitboard of a given piece count to its ordinal in cursor
 * order. Each piece-type step compresses that type's bitboard past the squares already taken,
 * looks it up, and folds the result into a running index through the inherited index method.
 * countPositions fills the configuration's combination counts and its offset, which the indexing
 * methods assert are present. Simple configurations bypass the tables and rank only the lowest
 * square of each type.
 */
package JalbeVio.GameTypes.Chess.Endgame;

import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.cursors.PositionCursor;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.Chess.Endgame.material.Configuration;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

import CommonLibrary.Functions.BitUtils;

import it.unimi.dsi.fastutil.longs.Long2LongFunction;
import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;

public class ChessEndgameIndexer extends PositionIndexer<BitboardPosition, Configuration> {

    /**
     * Tables keyed by specifier, which lookups build as offset | count << 6, so 512 slots cover
     * counts up to 7. A slot stays null until onLevel builds it, so lookup on it needs onLevel to
     * have run first.
     */
    private final Long2LongFunction[] tables;

    public ChessEndgameIndexer() {
        super(GameType.chess);
        tables = new Long2LongFunction[512];
    }

    /**
     * Builds a table for every count x from 1 to level and every p from max down to x, keyed as (p
     * - 1) | (x << radix). With radix 6, p = 10 and x = 2 give specifier 9 | 128 = 137.
     * computeTable reads p - 1 back with a 63 mask and x with a shift by radix, and tables for
     * lower levels are rebuilt on each call.
     */
    @Override
    public void onLevel(int level) {
        int max = game.getProperties().getMaxPieces();
        int radix = BitUtils.bitWidth(max - 1);
        int specifier;
        for (int x = 1; x <= level; x++) {
            for (int p = max; p >= x; p--) {
                specifier = (p - 1) | (x << radix);
                Long2LongFunction t = computeTable(specifier, radix);
                tables[specifier] = t;
            }
        }
    }

    /**
     * Decodes the specifier and walks the cursor for that pair, storing each position's full
     * occupancy against its 0-based order of appearance. A lookup therefore turns a compressed
     * placement back into its ordinal.
     */
    private Long2LongFunction computeTable(int specifier, int radix) {
        int pieces = specifier & 63;
        int options = specifier >> radix;
        // BINOMIAL[pieces + 1][options] only sizes the map up front.
        int size = BINOMIAL[pieces + 1][options];
        Long2LongOpenHashMap t = new Long2LongOpenHashMap(size);
        // Occupancies the cursor never produced read back as -1, which the callers' asserts treat
        // as a miss.
        t.defaultReturnValue(-1L);
        PositionCursor cursor = game.getFactory().createCursor(pieces, options);
        int index = 0;
        BitboardPosition pos = (BitboardPosition) cursor.next();
        while (pos != null) {
            // A repeated occupancy keeps the later index, while index still advances.
            t.put(pos.allOccupied(), index++);
            pos = (BitboardPosition) cursor.next();
        }
        return t;
    }

    /**
     * Narrows the stored long to int, and an unknown input yields -1.
     */
    private int lookup(int specifier, long input) {
        return (int) tables[specifier].get(input);
    }

    /**
     * Black-side index: blackSimple configurations go through indexOfUnpacked. Otherwise the black
     * pawns are looked up first, then knights, rooks, bishops, queens and the king are each placed
     * among the still-free squares in reversed bit order, with offset shrinking by each type's
     * count.
     */
    @Override
    public int valueOf(BitboardPosition position, Configuration config) {
        assert config.hasOffset();
        int index = 0;
        if (config.blackSimple) {
            return indexOfUnpacked(position, config);
        }
        // used starts as config.whiteRankBit, a square mask kept out of every black placement
        // below.
        long used = config.whiteRankBit;
        if (config.blackShift > 0) {
            // Drops the pawn bit at blackRank - 1 so only the remaining pawns are ranked.
            long pawnOccuMask = ~(1L << (config.blackRank - 1));
            // Reversal makes bit 63 bit 0. The complement keeps squares of blackRankMask not in
            // used, and an all-ones mask leaves nothing to squeeze out, so compress is skipped.
            long invWhiteOccuMask = ~Long.reverse(used & config.blackRankMask);
            long pawns = Long.reverse(position.blackPawns & pawnOccuMask);
            pawns = invWhiteOccuMask == -1 ? pawns : BitUtils.compress(pawns, invWhiteOccuMask);
            int shiftBack = 56 - config.blackRank;
            // Drops the lowest eight reversed squares before the table lookup.
            pawns = pawns >>> 8;
            // Example: blackRank 40 gives shiftBack 16, or 15 if whiteRank is 45, and the key is
            // then 14 | blackShift << 6.
            if (config.whiteRank > config.blackRank) {
                shiftBack--;
            }
            index = lookup((shiftBack - 1) | (config.blackShift << 6), pawns);
            assert index != -1;
        }
        // Bits are set where neither used nor a black pawn sits. Each type placed below is XORed
        // out, which clears those bits because they were free.
        long compressedOccuMask = ~Long.reverse(used | position.blackPawns);
        // Example: whiteSpan 10 with 3 black pawns gives 50, and 2 knights then leave 48 for the
        // next type.
        int offset = 63 - (config.whiteSpan + config.blackPawns);
        if (config.blackKnights > 0) {
            index = placeSingleReversed(index, config.blackKnights, compressedOccuMask, position.blackKnights, offset);
            offset -= config.blackKnights;
            compressedOccuMask ^= Long.reverse(position.blackKnights);
        }
        if (config.blackRooks > 0) {
            index = placeSingleReversed(index, config.blackRooks, compressedOccuMask, position.blackRooks, offset);
            offset -= config.blackRooks;
            compressedOccuMask ^= Long.reverse(position.blackRooks);
        }
        if (config.blackBishops > 0) {
            index = placeSingleReversed(index, config.blackBishops, compressedOccuMask, position.blackBishops, offset);
            offset -= config.blackBishops;
            compressedOccuMask ^= Long.reverse(position.blackBishops);
        }
        if (config.blackQueens > 0) {
            index = placeSingleReversed(index, config.blackQueens, compressedOccuMask, position.blackQueens, offset);
            offset -= config.blackQueens;
            compressedOccuMask ^= Long.reverse(position.blackQueens);
        }
        // The king is always placed with count 1, and with no black king the index passes through
        // unchanged.
        index = placeSingleReversed(index, 1, compressedOccuMask, position.blackKings, offset);
        assert index != -1;
        return index;
    }

    /**
     * Table-free index for blackSimple: each type contributes only the rank of its lowest square
     * among squares not yet taken by used and earlier types, in the order pawns, knights, rooks,
     * bishops, queens, king.
     */
    private int indexOfUnpacked(BitboardPosition position, Configuration config) {
        long used = config.whiteRankBit;
        // blackRank 0 leaves the pawns untouched; otherwise the bit at blackRank - 1 is toggled.
        long correction = config.blackRank == 0 ? 0 : (1L << (config.blackRank - 1));
        int a = rankWithOffset(position.blackPawns ^ correction, used, config.blackRank);
        int b = rankWithMask(position.blackKnights, used | position.blackPawns);
        int c = rankWithMask(position.blackRooks, used | position.blackPawns | position.blackKnights);
        int d = rankWithMask(position.blackBishops, used | position.blackPawns | position.blackKnights | position.blackRooks);
        int e = rankWithMask(position.blackQueens, used | position.blackPawns | position.blackKnights | position.blackRooks | position.blackBishops);
        int f = rankWithMask(position.blackKings, used | position.blackPawns | position.blackKnights | position.blackRooks | position.blackBishops | position.blackQueens);
        return combineParts(a, b, c, d, e, f, 63 - (config.whiteSpan + config.blackPawns));
    }

    /**
     * White-side mirror of indexOfUnpacked used when whiteSimple: squares are counted down from
     * the top, pawns relative to whiteRank - 1 past black pieces in whiteRankMask, and folding
     * starts at 63 - (frontSize + whitePawns).
     */
    private int indexOfFlipped(BitboardPosition position, Configuration config) {
        long correction = (config.whiteRank == 0) ? 0 : 1L << (config.whiteRank - 1);
        int a = rankFromTopOffset(position.whitePawns ^ correction, position.blackPieces & config.whiteRankMask, config.whiteRank - 1);
        int b = rankFromTop(position.whiteKnights, position.blackPieces | position.whitePawns);
        int c = rankFromTop(position.whiteRooks, position.blackPieces | position.whitePawns | position.whiteKnights);
        int d = rankFromTop(position.whiteBishops, position.blackPieces | position.whitePawns | position.whiteKnights | position.whiteRooks);
        int e = rankFromTop(position.whiteQueens, position.blackPieces | position.whitePawns | position.whiteKnights | position.whiteRooks | position.whiteBishops);
        int f = rankFromTop(position.whiteKings, position.blackPieces | position.whitePawns | position.whiteKnights | position.whiteRooks | position.whiteBishops | position.whiteQueens);
        return combineParts(a, b, c, d, e, f, 63 - (config.getFrontSize() + config.whitePawns));
    }

    // parts equal to -1 are absent and skipped
    private int combineParts(int a, int b, int c, int d, int e, int f, int offset) {
        // Each present part uses one slot and decrements offset afterwards, so skipped parts don't
        // shift later slots. a alone becomes the starting index, and f takes whatever offset is
        // left.
        int index = 0;
        if (a != -1) {
            index = a;
        }
        if (b != -1) {
            index = index(index, b, offset--);
        }
        if (c != -1) {
            index = index(index, c, offset--);
        }
        if (d != -1) {
            index = index(index, d, offset--);
        }
        if (e != -1) {
            index = index(index, e, offset--);
        }
        if (f != -1) {
            index = index(index, f, offset);
        }
        return index;
    }

    // lowest piece square less the occupied squares below it; -1 if there is no piece
    private int rankWithMask(long piece, long occupancy) {
        if (piece == 0) {
            return -1;
        }
        // Only the lowest set bit is ranked. Example: square 10 with occupied squares 3 and 7
        // below gives 10 - 2 = 8.
        int p = Long.numberOfTrailingZeros(piece);
        return p - Long.bitCount(occupancy & BitUtils.LOWER_MASKS[p]);
    }

    // lowest piece square plus the used squares below it, relative to rank; -1 if there is no piece
    private int rankWithOffset(long piece, long used, int rank) {
        if (piece == 0) {
            return -1;
        }
        // Example: pawn on 20 with used squares 2 and 5 below and rank 8 gives 20 + 2 - 8 = 14.
        int p = Long.numberOfTrailingZeros(piece);
        return p + Long.bitCount(used & BitUtils.LOWER_MASKS[p]) - rank;
    }

    // counterpart of rankWithMask counted from the top square
    private int rankFromTop(long piece, long occupancy) {
        if (piece == 0) {
            return -1;
        }
        // Example: piece on 50 with two occupied squares above gives 63 - 52 = 11.
        int p = Long.numberOfTrailingZeros(piece);
        return 63 - (p + Long.bitCount(occupancy & BitUtils.UPPER_MASKS[p]));
    }

    // counterpart of rankWithOffset counted down from rank
    private int rankFromTopOffset(long piece, long free, int rank) {
        if (piece == 0) {
            return -1;
        }
        // Example: rank 40, pawn on 30 and one free square counted above give 40 - 32 = 8.
        int p = Long.numberOfTrailingZeros(piece);
        return rank - (p + Long.bitCount(free & BitUtils.UPPER_MASKS[p]) + 1);
    }

    /**
     * White-side index, checked against the position's seed: whiteSimple goes through
     * indexOfFlipped. Otherwise white pawns are looked up in a table, then knights, rooks,
     * bishops, queens and king are placed with placeSingle over squares not taken by black pieces,
     * white pawns or earlier white types.
     */
    @Override
    public int lowerValue(BitboardPosition position, Configuration config) {
        assert config.hasOffset();
        assert position.isValid();
        assert position.getSeed() == config.getIndex() : "Position " + position + " id: "+position.getSeed() + " specifier "+config.getIndex();
        int index = 0;
        if (config.whiteSimple) {
            return indexOfFlipped(position, config);
        }
        // Clears the pawn bit at whiteRank - 1, and whiteRank 0 clears nothing.
        long correction = config.whiteRank == 0 ? 0 : 1L << (config.whiteRank - 1);
        long pawns = position.whitePawns & ~correction;
        if (config.whiteShift > 0) {
            // Keeps squares of whiteRankMask without black pieces; with no such black piece the
            // mask is all ones and compress is skipped.
            long whiteOccuMask = ~(position.blackPieces & config.whiteRankMask);
            pawns = whiteOccuMask == -1 ? pawns : BitUtils.compress(pawns, whiteOccuMask);
            pawns = pawns >>> 8;
            int bitCount = Long.bitCount(position.blackPieces & config.whiteRankMask);
            // The slot shrinks by the black pieces squeezed out: whiteRank 20 with 2 of them gives
            // 20 - 11 - 1 = 8, key 8 | whiteShift << 6.
            index = lookup((config.whiteRank - (bitCount + 9) - 1) | (config.whiteShift << 6), pawns);
            assert index != -1;
        }
        int offset = 63 - (config.whitePawns + config.getFrontSize());
        // k accumulates occupied squares with OR as each type is placed, so later types compress
        // past earlier ones.
        long k = position.blackPieces | position.whitePawns;
        if (config.whiteKnights != 0) {
            index = placeSingle(index, config.whiteKnights, k, position.whiteKnights, offset); // knights
            offset -= config.whiteKnights;
            k |= position.whiteKnights;
        }
        if (config.whiteRooks != 0) {
            index = placeSingle(index, config.whiteRooks, k, position.whiteRooks, offset); // rooks
            offset -= config.whiteRooks;
            k |= position.whiteRooks;
        }
        if (config.whiteBishops != 0) {
            index = placeSingle(index, config.whiteBishops, k, position.whiteBishops, offset); // bishops
            offset -= config.whiteBishops;
            k |= position.whiteBishops;
        }
        if (config.whiteQueens != 0) {
            index = placeSingle(index, config.whiteQueens, k, position.whiteQueens, offset); // queens
            offset -= config.whiteQueens;
            k |= position.whiteQueens;
        }
        index = placeSingle(index, 1, k, position.whiteKings, offset); // kings
        assert index != -1;
        return index;

    }

    /**
     * Compresses the pieces through the free squares (~occu), skipped when nothing is occupied,
     * then looks up offset | pieces << 6 (the shift binds before the OR) and folds the result in
     * at offset. An empty piece set leaves index unchanged.
     */
    private int placeSingle(int index, int pieces, long occu, long piece, int offset) {
        if (piece == 0) {
            return index;
        }
        return index(index, lookup(offset | pieces << 6, occu == 0 ? piece : BitUtils.compress(piece, ~occu)), offset);
    }

    /**
     * Reversed counterpart used by valueOf: the free mask arrives already complemented, and -1
     * means every square is free.
     */
    private int placeSingleReversed(int index, int pieces, long compressedOccuMask, long piece, int offset) {
        if (piece == 0) {
            return index;
        }
        // the mask is already reversed, so the pieces are reversed before compressing
        piece = Long.reverse(piece);
        piece = compressedOccuMask == -1 ? piece : BitUtils.compress(piece, compressedOccuMask);
        int p = lookup(offset | pieces << 6, piece);
        // A negative result means the compressed pattern was missing from the table.
        assert p >= 0;
        index = index(index, p, offset);
        return index;
    }


    @Override
    public long countPositions(Configuration config) {
        // A configuration that already has an offset returns it. Otherwise every combination field of config is
        // filled in as a side effect.
        if (config.hasOffset()) {
            return config.offset;
        }
        // The black product starts at BINOMIAL[frontCount][blackShift] when blackShift > 0, else
        // 1, and each allocate multiplies in BINOMIAL[remaining][count] as squares are used up.
        // Example: 60 free squares and one bishop give BINOMIAL[60][1], leaving 59 for the king.
        int blacksOnRank = config.getFrontCount();
        IndexAllocator allocator = new IndexAllocator();
        allocator.remaining = 64;
        allocator.remaining -= config.blackPawns;
        allocator.remaining -= config.whiteSpan;
        if (config.blackShift > 0) {
            allocator.product = BINOMIAL[blacksOnRank][config.blackShift];
        }
        config.blackBishopCombinations = allocator.allocate(config.blackBishops);
        config.blackKnightCombinations = allocator.allocate(config.blackKnights);
        config.blackRookCombinations = allocator.allocate(config.blackRooks);
        config.blackQueenCombinations = allocator.allocate(config.blackQueens);
        config.blackKingCombinations = allocator.allocate(1);
        // sliceIndex holds the black product minus one.
        config.sliceIndex = allocator.product - 1;
        allocator = new IndexAllocator();
        allocator.remaining = 64;
        // White placements exclude white pawns and front pieces, and whiteCombinations keeps the
        // full white product.
        allocator.remaining -= config.whitePawns + config.getFrontSize();
        config.whiteBishopCombinations = allocator.allocate(config.whiteBishops);
        config.whiteKnightCombinations = allocator.allocate(config.whiteKnights);
        config.whiteRookCombinations = allocator.allocate(config.whiteRooks);
        config.whiteQueenCombinations = allocator.allocate(config.whiteQueens);
        config.whiteKingCombinations = allocator.allocate(1);
        config.whiteCombinations = allocator.product;
        int size = 0;
        PositionCursor cursor = game.getFactory().createCursor(config);
        BitboardPosition pos = (BitboardPosition) cursor.next();

        // With shifting white pawns the count depends on each black arrangement: each cursor
        // position adds BINOMIAL[p][whiteShift] for its p unoccupied back squares, or 0 when p is
        // 0.
        if (config.whiteShift != 0) {
            int availableCount = config.getBackCount();
            int p;
            while (pos != null) {
                p = config.countUnoccupied(availableCount, pos);
                size += p == 0 ? 0 : BINOMIAL[p][config.whiteShift];
                pos = (BitboardPosition) cursor.next();
            }
            // Multiplied in long, and offset stores the total minus one.
            config.offset = ((long) size * config.whiteCombinations) - 1;
        } else {
            // Without white shifts the total is white product times black product, so no
            // enumeration is needed.
            config.offset = ((long) config.whiteCombinations * (config.sliceIndex + 1)) - 1;
        }
        return config.offset;
    }

    /**
     * Without white shifts this is whiteCombinations - 1. Otherwise it scales by
     * BINOMIAL[p][whiteShift] for this position, so a position with no unoccupied back square
     * returns -1.
     */
    @Override
    public int upperValue(BitboardPosition position, Configuration config) {
        // The same per-position term as in countPositions(), minus one.
        if (config.whiteShift == 0) {
            return config.whiteCombinations - 1;
        }
        int availableCount = config.getBackCount();
        int p = config.countUnoccupied(availableCount, position);
        int whiteVals = p == 0 ? 0 : BINOMIAL[p][config.whiteShift];
        return (whiteVals * config.whiteCombinations) - 1;
    }

    @Override
    public long getSize() {
        return 0L;
    }

}
