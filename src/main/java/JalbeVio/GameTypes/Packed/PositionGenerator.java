package JalbeVio.GameTypes.Packed;

import JalbeVio.GameTypes.Positions.Move;

import java.util.ArrayList;
import java.util.List;

/**
 * The positions that need to be generated.
 */
public class PositionGenerator extends Move {
  public PositionGenerator(int topRow, int bottomRow, int topMask, int bottomMask) {
    super(topRow, bottomRow, topMask, bottomMask);
  }

  /**
   * Generates the positions that need to be parsed, in order.
   *
   * @return a list of generators to create the board from.
   */
  public static List<PositionGenerator> generate(int topMen,
                                                 int topKings,
                                                 int bottomMen,
                                                 int bottomKings) {
    ArrayList<PositionGenerator> generators = new ArrayList<>();
    // Seed generator. Top row 9 and bottom row 0 remain in the result when the matching expansion
    // step is skipped.
    generators.add(new PositionGenerator(9, 0, 0, 0));

    // Each expansion multiplies the list. Example: topMen 2 gives 9 rows times 15
    // patterns, 135 generators.
    if (topMen + topKings > 2 && topMen != 0) {
      generators = extendRows(generators);
      generators = extendWith(generators, topMen, true);
    }

    if (bottomMen + bottomKings > 2 && bottomMen != 0) {
      generators = extendBottomRows(generators);
      generators = extendWith(generators, bottomMen, false);
    }

    return generators;
  }

  /**
   * Moves the generators with the given top row and top mask to the front, keeping the order
   * of the rest.
   *
   * @param topRow The top row to match.
   * @param topMask The top mask to match.
   */
  public static List<PositionGenerator> orderByFlag(List<PositionGenerator> generators,
                                                    int topRow,
                                                    int topMask) {
    // Stable partition in two passes: matches come first, then the rest, each in its original
    // order. Every input appears exactly once.
    ArrayList<PositionGenerator> requiresSingle = new ArrayList<>();

    for (PositionGenerator g : generators) {
      if (g.first == topRow && g.third == topMask) {
        requiresSingle.add(g);
      }
    }
    for (PositionGenerator g : generators) {
      if (g.first == topRow && g.third == topMask) {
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

  public static ArrayList<PositionGenerator> extendBottomRows(ArrayList<PositionGenerator> from) {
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
                                                        boolean forTop) {
    ArrayList<PositionGenerator> to = new ArrayList<>();

    for (PositionGenerator g : from) {
      for (int compressed : squaresFor(count)) {
        PositionGenerator c = g.copy();
        if (forTop) {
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
