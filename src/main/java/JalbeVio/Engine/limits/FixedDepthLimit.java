/*
 * Selectable search limits that fix the search depth: each preset pairs an id with an odd depth,
 * and createSearch turns the held depth into SearchParams with no time limit, ignoring the
 * settings and clock it is given.
 */
package JalbeVio.Engine.limits;

import JalbeVio.Engine.SearchParams;
import JalbeVio.AppMode;
import JalbeVio.Endgame.files.Options;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.clock.ClockState;

public class FixedDepthLimit extends SearchLimit
{
    /**
     * Set only by the constructor; package-private, so other classes in this package can read it.
     */
    int depth;
    public FixedDepthLimit(int id, int depth) { super(id); this.depth = depth; }

    /**
     * Ids run 1 to 21 and depth is 2 × id − 1, so FIXED_9 has id 5 and depth 9; the time presets
     * carry on from id 22.
     */
    public static FixedDepthLimit
            FIXED_1  = new FixedDepthLimit(1, 1),
            FIXED_3  = new FixedDepthLimit(2, 3),
            FIXED_5  = new FixedDepthLimit(3, 5),
            FIXED_7  = new FixedDepthLimit(4, 7),
            FIXED_9  = new FixedDepthLimit(5, 9),
            FIXED_11 = new FixedDepthLimit(6, 11),
            FIXED_13 = new FixedDepthLimit(7, 13),
            FIXED_15 = new FixedDepthLimit(8, 15),
            FIXED_17 = new FixedDepthLimit(9, 17),
            FIXED_19 = new FixedDepthLimit(10, 19),
            FIXED_21 = new FixedDepthLimit(11, 21),
            FIXED_23 = new FixedDepthLimit(12, 23),
            FIXED_25 = new FixedDepthLimit(13, 25),
            FIXED_27 = new FixedDepthLimit(14, 27),
            FIXED_29 = new FixedDepthLimit(15, 29),
            FIXED_31 = new FixedDepthLimit(16, 31),
            FIXED_33 = new FixedDepthLimit(17, 33),
            FIXED_35 = new FixedDepthLimit(18, 35),
            FIXED_37 = new FixedDepthLimit(19, 37),
            FIXED_39 = new FixedDepthLimit(20, 39),
            FIXED_41 = new FixedDepthLimit(21, 41);

    @Override
    public SearchParams createSearch
    (
            boolean randomized, int width, int currentPly,
            int maxPlies, Options evaluator,
            OpeningPolicy openingPolicy, BoardGameSettings settings,
            ClockState clock, AppMode mode
    )
    {
        // The same depth fills both leading slots, while the width, randomized flag, ply counts,
        // evaluator, policy and mode are passed through unchanged.
        return new SearchParams
        (
                depth, depth, SearchParams.NO_TIME_LIMIT,
                true, randomized, width,
                Integer.MAX_VALUE, currentPly, maxPlies,
                evaluator, openingPolicy, mode
        );
    }

}
