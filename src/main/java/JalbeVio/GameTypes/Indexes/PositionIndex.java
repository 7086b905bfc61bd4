/*
 * Turns checkers positions into integer indices for an endgame database. onLevel builds one hash
 * table per key, mapping a white-piece bitboard to its rank in the order a game cursor yields
 * those placements. valueOf handles black pieces and lowerValue white ones: each splits the pieces
 * into men and kings and packs each group's bits with BitUtils.extractBits, using a mask that
 * leaves out squares held by the other pieces. It then looks up both ranks and passes them, with a
 * specifier value, to the inherited index method. Every key these lookups form must have been
 * built by onLevel first.
 */
package JalbeVio.GameTypes.Indexes;

import JalbeVio.Endgame.cursors.PositionCursor;

import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;
import JalbeVio.GameTypes.Positions.BoardState;
import JalbeVio.GameTypes.endgameindex.EndgameIndexer;

import CommonLibrary.Functions.BitUtils;
import CommonLibrary.Functions.MemoryUtils;

import it.unimi.dsi.fastutil.ints.Int2IntFunction;
import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;

public class PositionIndex extends EndgameIndexer<CheckersPosition, BoardState> {

    // Lookup tables keyed by (level - 1) | (piece count << 5)
    private final Int2IntFunction[] tables = new Int2IntFunction[512];

    public PositionIndex() {
		super(GameType.checkers);
    }

	@Override
    public void onLevel(int level) {
		// Builds a table for each piece total from 1 to level and, for each total, each white
		// count from the square count down to that total; the key puts (white - 1) in the low bits
		// and the total above them.
		int limit = game.getProperties().getSquareCount();
		int shift = BitUtils.bitLength(limit - 1);

		for (int total = 1; total <= level; total++) {
            for (int white = limit; white >= total; white--) {
				int key = (white - 1) | (total << shift);
				Int2IntFunction table = buildTable(key);
                tables[key] = table;
            }
        }
	}

    @Override
	public int valueOf(CheckersPosition P, BoardState specifier) {
        assert P.isValid();
		assert specifier.hasOffset();

		int blackMen = P.blackPieces & ~P.kings;
		int blackKing = P.blackPieces & P.kings;
        int lowValue = 0, highValue = 0;

		if (specifier.blackMenLow > 0) {
			// The mask is the complement of the reversed ahead pattern within yMask. The unsigned
			// shift keeps only the top blackMenHigh bits: 5 shifts by 27 and moves bits 27..31 to
			// 0..4, while 0 becomes a shift of 32, which Java treats as no shift.
			int mask = ~Integer.reverse(((specifier.whiteKingsAhead) << (specifier.whiteMenAhead * 4)) & specifier.yMask);
            lowValue = BitUtils.extractBits(Integer.reverse(blackMen & specifier.yMask), mask)
                    >>> (32 - specifier.blackMenHigh);
			int blackLevel = specifier.blackMenHigh;
			if (specifier.whiteMenAhead < specifier.blackMenAhead)
				blackLevel -= specifier.whiteKingsLow;
			int blackKey = (blackLevel - 1) | (specifier.blackMenLow << 5);
			lowValue = lookup(blackKey, lowValue);
			assert lowValue != -1;
		}
		if (specifier.blackKings > 0) {
			int mask = ~Integer.reverse(((specifier.whiteKingsAhead) << (specifier.whiteMenAhead * 4)) | blackMen);
            highValue = BitUtils.extractBits(Integer.reverse(blackKing), mask);
			// 31 - n equals (32 - n) - 1, so this already has the minus one of the key layout: 3
			// low white kings and 4 black men give 24, i.e. level 25.
			int kingLevel = 31 - (specifier.whiteKingsLow + specifier.blackMen);
			int kingKey = kingLevel | (specifier.blackKings << 5);
			highValue = lookup(kingKey, highValue);
			assert highValue != -1;
		}

		// A part whose piece count is zero stays 0.
		return index(lowValue, highValue, specifier.blackBits);
	}

    @Override
	public int lowerValue(CheckersPosition P, BoardState specifier) {
        assert specifier.hasOffset();

        assert P.isValid();
		assert P.getSeed() == specifier.getIndex() : ("Position " + P + " id: "+ P.getSeed() + " specifier " + specifier.getIndex());

		int whiteKing = P.whitePieces & P.kings;
		int whiteMen = P.whitePieces & ~P.kings;

		int lowValue = 0;
        int highValue = 0;

		if (specifier.whiteMenLow > 0) {
			// whiteLevel is the packed pattern used as the lookup index, and lowValue first holds
			// the key's level part: 10 for whiteMenHigh with 2 black pieces in gMask gives 7.
			int whiteLevel = BitUtils.extractBits(whiteMen & specifier.gMask,
					~((P.blackPieces & specifier.gMask))) >>> (32 - specifier.whiteMenHigh);
			lowValue = specifier.whiteMenHigh - Integer.bitCount(P.blackPieces & specifier.gMask) - 1;
			int whiteKey = lowValue | (specifier.whiteMenLow << 5);
			lowValue = lookup(whiteKey, whiteLevel);
			assert lowValue != -1;
		}
		if (specifier.whiteKings > 0) {
			int kingLevel = BitUtils.extractBits(whiteKing, ~((P.blackPieces | whiteMen)));
			highValue = 31 - (specifier.whiteMen + specifier.getFrontSize());
			int kingKey = highValue | (specifier.whiteKings << 5);
			highValue = lookup(kingKey, kingLevel);
			assert highValue != -1;
		}

		return index(lowValue, highValue, specifier.fallbackValue);
	}

	/**
	 * tables[key] must have been built by onLevel; an unbuilt slot is null, and get then throws
	 * NullPointerException.
	 */
	private int lookup(int key, int index) {
		return tables[key].get(index);
	}

	/**
	 * Splits the key with a fixed 5-bit boundary for the cursor. Each position's white bitboard
	 * maps to its 0-based order, so the third position yielded maps to 2; a bitboard seen twice
	 * keeps the later rank.
	 */
	private Int2IntFunction buildTable(int key) {
		Int2IntOpenHashMap map = new Int2IntOpenHashMap();

		PositionCursor cursor = game.getFactory().createCursor(key & (31),
		    key >> 5);

		int counter = 0;
		CheckersPosition P = (CheckersPosition) cursor.next();

		while (P != null) {
            map.put(P.whitePieces, counter);
			counter++;
			P = (CheckersPosition) cursor.next();
		}

		map.trim();
		return map;
	}

	@Override
	public long getSize() {
        // Adds the array of table references to the estimate for each table; slots that were never
        // built add nothing.
        long size = MemoryUtils.referenceArraySize(tables.length); // array
        for (Int2IntFunction table : tables) {
            if (table != null) {
                size += sizeOf(table);
            }
        }
        return size;
	}

    private long sizeOf(Int2IntFunction table) {
        return MemoryUtils.referenceArraySize(table.size()) + MemoryUtils.intArraySize((int) (table.size() * 4.1));
    }
}
