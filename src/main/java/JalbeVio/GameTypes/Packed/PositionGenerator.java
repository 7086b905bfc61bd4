package JalbeVio.GameTypes.Packed;

import JalbeVio.GameTypes.Positions.Move;

import java.util.ArrayList;
import java.util.List;

/**
 * The positions that need to be generated.
 */
public class PositionGenerator extends Move {
  public PositionGenerator(int row, int column, int piecePattern, int manPattern) {
    super(row, column, piecePattern, manPattern);
  }

  /**
   * Generates the positions that need to be parsed, in order.
   *
   * @return a list of generators to create the board from.
   */
  public static List<PositionGenerator> generate(int lightPieceCount,
                                                 int darkPieceCount,
                                                 int lightManCount,
                                                 int darkManCount) {
    ArrayList<PositionGenerator> generators = new ArrayList<>();
    // Seed generator. Row 9 and column 0 remain in the result when the matching expansion step is
    // skipped.
    generators.add(new PositionGenerator(9, 0, 0, 0));

    // Each expansion multiplies the list. Example: lightPieceCount 2 gives 9 rows times 15
    // patterns, 135 generators.
    if (lightPieceCount + darkPieceCount > 2 && lightPieceCount != 0) {
      generators = extendRows(generators);
      generators = extendWith(generators, lightPieceCount, true);
    }

    if (lightManCount + darkManCount > 2 && lightManCount != 0) {
      generators = extendColumns(generators);
      generators = extendWith(generators, lightManCount, false);
    }

    return generators;
  }

  /**
   * Moves the generators with the given row and piece pattern to the front, keeping the order
   * of the rest.
   *
   * @param indicator The row to match.
   * @param type The piece pattern to match.
   */
  public static List<PositionGenerator> orderByFlag(List<PositionGenerator> generators,
                                                    int indicator,
                                                    int type) {
    // Stable partition in two passes: matches come first, then the rest, each in its original
    // order. Every input appears exactly once.
    ArrayList<PositionGenerator> requiresSingle = new ArrayList<>();

    for (PositionGenerator g : generators) {
      if (g.first == indicator && g.third == type) {
        requiresSingle.add(g);
      }
    }
    for (PositionGenerator g : generators) {
      if (g.first == indicator && g.third == type) {
        continue;
      }
      requiresSingle.add(g);
    }
    return requiresSingle;
  }

  public static ArrayList<PositionGenerator> extendRows(ArrayList<PositionGenerator> from) {
    ArrayList<PositionGenerator> extended = new ArrayList<>();

    for (PositionGenerator g : from) {
      // Rows run from 8 down to 0. Copies leave the input generator unchanged, and each input
      // becomes a contiguous block of nine.
      for (int i = 8; i >= 0; i--) {
        PositionGenerator c = g.copy();
        c.first = i;
        extended.add(c);
      }
    }

    return extended;
  }

  public static ArrayList<PositionGenerator> extendColumns(ArrayList<PositionGenerator> from) {
    ArrayList<PositionGenerator> extended = new ArrayList<>();

    for (PositionGenerator g : from) {
      for (int i = 1; i <= 9; i++) {
        PositionGenerator c = g.copy();
        c.second = i;
        extended.add(c);
      }
    }

    return extended;
  }

  public static ArrayList<PositionGenerator> extendWith(ArrayList<PositionGenerator> from,
                                                        int count,
                                                        boolean isPieces) {
    ArrayList<PositionGenerator> to = new ArrayList<>();

    for (PositionGenerator g : from) {
      for (int compressed : squaresFor(count)) {
        PositionGenerator c = g.copy();
        if (isPieces) {
          c.third = compressed;
        } else {
          c.fourth = compressed;
        }
        to.add(c);
      }
    }

    return to;
  }

  /**
   * Returns every non-zero 5-bit mask with at most count bits set, grouped by falling bit count.
   * Count 1 gives 5 masks, 2 gives 15, 3 gives 25, 4 gives 30 and 5 or more gives 31. A count of 0
   * gives none, so extendWith then returns an empty list.
   */
  private static List<Integer> squaresFor(int count) {
    ArrayList<Integer> positions = new ArrayList<>();

    if (count >= 5) {
      positions.add(31);
    }

    if (count >= 4) {
      positions.add(30);
      positions.add(29);
      positions.add(27);
      positions.add(23);
      positions.add(15);
    }

    if (count >= 3) {
      positions.add(28);
      positions.add(26);
      positions.add(22);
      positions.add(14);
      positions.add(25);
      positions.add(21);
      positions.add(13);
      positions.add(19);
      positions.add(11);
      positions.add(7);
    }

    if (count >= 2) {
      positions.add(24);
      positions.add(20);
      positions.add(12);
      positions.add(18);
      positions.add(10);
      positions.add(6);
      positions.add(17);
      positions.add(9);
      positions.add(5);
      positions.add(3);
    }

    if (count >= 1) {
      positions.add(16);
      positions.add(8);
      positions.add(4);
      positions.add(2);
      positions.add(1);
    }
    return positions;
  }

  private PositionGenerator copy() {
    return new PositionGenerator(first, second, third, fourth);
  }
}
