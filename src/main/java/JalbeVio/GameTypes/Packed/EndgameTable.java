/*
 * Maps draughts bitboard positions to dense tablebase indices through hash-map subtables keyed by
 * a piece-count and column indicator. onLevel must run before any lookup so that the subtables for
 * every piece count up to the level exist. Each subtable is filled by walking a position cursor
 * and numbering its positions in cursor order. valueOf and lowerValue split a position into men
 * and kings, compact each group past the squares taken by other pieces, look both groups up, and
 * merge the results with a tag value through index. getSize estimates the memory held by the built
 * subtables.
 */
package JalbeVio.GameTypes.Packed;

import JalbeVio.Endgame.cursors.PositionCursor;
import JalbeVio.GameTypes.endgameindex.EndgameIndexer;
import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Functions.BitUtils;
import CommonLibrary.Functions.MemorySize;

import it.unimi.dsi.fastutil.longs.Long2LongFunction;
import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;

/**
 * The tablebase index, structured as hash maps from positions to their index.
 */
public class EndgameTable extends EndgameIndexer<BitboardPosition, PackedPosition> {
  /**
   * The subtables used to fetch the adresses, organised by their piece specification.
   */
  Long2LongFunction[] subtables = new Long2LongFunction[512];

  /**
   * Constructs the endgameTable.
   */
  public EndgameTable() {
    super(GameType.draughts);
  }

  @Override
  public void onLevel(int level) {
    int squareCount = game.getProperties().getSquareCount();
    int column1Bits = BitUtils.bitLength(squareCount - 1);

    for (int pieces = 1; pieces <= level; pieces++) {
      for (int column1 = squareCount; column1 >= pieces; column1--) {
        // Packs column1 - 1 into the low column1Bits bits and the piece count above them; with
        // column1Bits 6, column1 50 and pieces 2 give 49 | 128 = 177. Every call starts again from
        // one piece, so subtables built at lower levels are rebuilt.
        int indicator = (column1 - 1) | (pieces << column1Bits);
        subtables[indicator] = buildSubtable(indicator, column1Bits);
      }
    }
  }

  @Override
  public int valueOf(BitboardPosition position, PackedPosition tag) {
    assert position.isValid();
    assert !PackedPosition.isInvalid(tag.getIndex());

    long darkMen = position.darkMen & ~position.kings;
    long kings = position.darkMen & position.kings;

    int table1 = 0;
    int table2 = 0;

    if (tag.blackMenLow > 0) {
      // the row pattern placed on its row, 5 squares per row
      long bottomPattern = (long) tag.whiteKingsAhead << tag.whiteMenAhead * 5;

      // Long.reverse followed by >>> 14 moves bit i to bit 49 - i, mirroring the 50 squares so
      // dark men are indexed from their own side; the complement marks the squares the bottom
      // pattern leaves free.
      long free1 = ~(Long.reverse(bottomPattern & tag.topCumulativeMask) >>> 14);
      long pieces1 = (Long.reverse(darkMen & tag.topCumulativeMask) >>> 14);

      long mappedDarkMen1 =
          BitUtils.extractBits(pieces1, free1) >>> (50 - tag.blackMenHigh);

      int column1 = tag.blackMenHigh;

      // When fewer white men than black men are ahead, the low white kings also reduce the column
      // count used to pick the subtable.
      if (tag.whiteMenAhead < tag.blackMenAhead) {
        column1 -= tag.whiteKingsLow;
      }
      // The key uses a fixed 6-bit column field, the same width buildSubtable reads back with mask
      // 0x3f.
      table1 = lookup((column1 - 1) | (tag.blackMenLow << 6), mappedDarkMen1);
      assert table1 != -1;
    }

    if (tag.blackKings > 0) {
      long bottomPattern = (long) tag.whiteKingsAhead << tag.whiteMenAhead * 5;

      // Dark kings are compacted over the mirrored squares taken neither by dark men nor by the
      // bottom pattern.
      long free2 = ~(Long.reverse(bottomPattern | darkMen) >>> 14);
      long pieces2 = Long.reverse(kings) >>> 14;

      long mappedDarkKings =
          BitUtils.extractBits(pieces2, free2);

      // Starts at 49 and drops by one for each low white king and each black man; 2 and 3 give 44.
      int column2 = 49 - (tag.whiteKingsLow + tag.blackMen);
      table2 = lookup(column2 | (tag.blackKings << 6), mappedDarkKings);
      assert table2 != -1;
    }

    // A side with no men or no kings leaves its table value at 0 before index merges the two
    // values with blackBits.
    return index(table1, table2, tag.blackBits);
  }

  @Override
  public int lowerValue(BitboardPosition position, PackedPosition tag) {
    assert !PackedPosition.isInvalid(tag.getIndex());
    assert position.isValid();
    // Ties the position to the tag it was classified under, and prints both identifiers when they
    // differ.
    assert position.getSeed() == tag.getIndex() : "Position " + position + " id: "
        + position.getSeed() + " specifier " + tag.getIndex();

    long whiteKings = position.lightMen & position.kings;
    long whiteMen = position.lightMen & ~position.kings;

    int table1 = 0;
    int table2 = 0;

    if (tag.whiteMenLow > 0) {
      long pieces1 = (whiteMen & tag.bottomCumulativeMask);
      // Only dark pieces inside the bottom cumulative mask are removed from the free squares, and
      // white men keep their unmirrored board order.
      long free1 = ~(position.darkMen & tag.bottomCumulativeMask);

      long mappedWhiteMen1 = BitUtils.extractBits(pieces1, free1) >>> (50 - tag.whiteMenHigh);

      // Each dark piece inside darkBlockerMask lowers the count by one, matching the bits that the
      // free1 mask removes.
      int column1 = tag.whiteMenHigh - Long.bitCount(position.darkMen & tag.bottomCumulativeMask);

      table1 = lookup((column1 - 1) | (tag.whiteMenLow << 6), mappedWhiteMen1);
      assert table1 != -1;
    }

    if (tag.whiteKings > 0) {
      long pieces2 = whiteKings;
      // White kings are compacted over the squares left free by all dark pieces and by white men.
      long free2 = ~(position.darkMen | whiteMen);

      long mappedWhiteKings = BitUtils.extractBits(pieces2, free2);

      // For example, 3 white men and a front size of 4 give column 42.
      int column2 = 49 - (tag.whiteMen + tag.getFrontSize());
      table2 = lookup(column2 | (tag.whiteKings << 6), mappedWhiteKings);
      assert table2 != -1;
    }

    // Uses fallbackValue where valueOf passes blackBits as the third argument of index.
    return index(table1, table2, tag.fallbackValue);
  }

  /**
   * Fetches the index stored by the specified subtable for a position.
   * @param subtable The subtable's index.
   * @param position The position index stored as an long.
   * @return the integer used in the tablebase to store the results of the positions.
   */
  private int lookup(int subtable, long position) {
    // The slot must have been filled by onLevel, otherwise it is null; the stored long is narrowed
    // back to int.
    return (int) subtables[subtable].get(position);
  }

  private Long2LongFunction buildSubtable(int indicator, int column1Bits) {
    Long2LongOpenHashMap subtable = new Long2LongOpenHashMap();

    // Decodes the indicator written in onLevel: the low six bits hold the column and the bits
    // above column1Bits hold the piece count.
    int column = indicator & 0x3f;
    int pieces = indicator >> column1Bits;

    PositionCursor cursor = game.getFactory().createCursor(column, pieces);

    BitboardPosition pos = (BitboardPosition) cursor.next();
    int index = 0;
    // Positions are numbered 0, 1, 2 and so on in cursor order, keyed by their lightMen bitboard;
    // a repeated bitboard keeps the later number.
    while (pos != null) {
      subtable.put(pos.lightMen, index);
      pos = (BitboardPosition) cursor.next();
      index++;
    }

    // The map is not written after this point, so its backing storage is shrunk to fit the
    // entries.
    subtable.trim();

    return subtable;
  }

  @Override
  public long getSize() {
    // Counts the 512-slot reference array itself, then adds an estimate for each built subtable;
    // empty slots add nothing.
    long totalSize = MemorySize.referenceArraySize(subtables.length);

    for (Long2LongFunction f : subtables) {
      if (f != null) {
        totalSize += sizeOf(f);
      }
    }

    return totalSize;
  }

  private long sizeOf(Long2LongFunction table) {
    // Charges one reference per entry plus 2.1 longs per entry; for example, 1000 entries count as
    // 1000 references and 2100 longs.
    return MemorySize.referenceArraySize(table.size())
        + MemorySize.longArraySize((int) (table.size() * 2.1d));
  }
}
