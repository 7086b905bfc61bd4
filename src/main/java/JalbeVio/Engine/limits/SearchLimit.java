/*
 * Base of every selectable engine strength setting: each subclass turns the same set of search
 * inputs into SearchParams through createSearch, and the static helpers gather the presets a user
 * can pick from. The presets are the public static instances declared on the subclasses, whose
 * ids, 1 to 38, do not overlap across subclasses.
 */
package JalbeVio.Engine.limits;

import JalbeVio.Engine.SearchParams;
import JalbeVio.AppMode;
import JalbeVio.Endgame.files.Options;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.clock.ClockState;

import CommonLibrary.Functions.ListFunctions;
import CommonLibrary.Functions.Reflection;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchLimit extends CommonLibrary.IndexedEnum<SearchLimit>
{
    public SearchLimit(int id) { super(id); }

    public abstract SearchParams createSearch
    (
            boolean randomized, int width, int currentPly,
            int maxPlies, Options evaluator,
            OpeningPolicy openingPolicy, BoardGameSettings settings,
            ClockState clock, AppMode mode
    );

    /**
     * With reflective false the list is collected through Reflection.staticInstances in the order
     * skill levels, fixed depths, fixed times, time controls; with it true a fixed list of twelve
     * is returned: three skill levels, depths 1 to 11 and times 1s to 15s.
     */
    public static List<SearchLimit> getLevels(boolean reflective)
    {
        if(!reflective)
        {
            List<? extends SearchLimit> skillLevels = Reflection.staticInstances(SkillLevel.class);

            // Copied into an ArrayList of SearchLimit because the wildcard-typed list cannot take
            // the other subclasses' instances.
            ArrayList<SearchLimit> ret = new ArrayList<>(skillLevels);

            ret.addAll( Reflection.staticInstances(FixedDepthLimit.class) );
            ret.addAll( Reflection.staticInstances(FixedTimeLimit.class) );
            ret.addAll( Reflection.staticInstances(TimeControl.class) );

            return ret;
        }

        return ListFunctions.asList
        (
            new SearchLimit[]
            {
                SkillLevel.BEGINNER,
                SkillLevel.INTERMEDIATE,
                SkillLevel.PRO,
                FixedDepthLimit.FIXED_1,
                FixedDepthLimit.FIXED_3,
                FixedDepthLimit.FIXED_5,
                FixedDepthLimit.FIXED_7,
                FixedDepthLimit.FIXED_9,
                FixedDepthLimit.FIXED_11,
                FixedTimeLimit.TIMED_1S,
                FixedTimeLimit.TIMED_5S,
                FixedTimeLimit.TIMED_15S
            }
        );
    }

    /**
     * Same two paths as getLevels but limited to depth and time presets; the fixed list holds nine
     * entries.
     */
    public static List<SearchLimit> getDepthAndTimeLevels(boolean reflective)
    {
        if(!reflective)
        {
            List<? extends SearchLimit> depth = Reflection.staticInstances(FixedDepthLimit.class);

            ArrayList<SearchLimit> list = new ArrayList<>(depth);

            list.addAll( Reflection.staticInstances(FixedTimeLimit.class) );

            return list;
        }

        return ListFunctions.asList
        (
            new SearchLimit[]
            {
                FixedDepthLimit.FIXED_1,
                FixedDepthLimit.FIXED_3,
                FixedDepthLimit.FIXED_5,
                FixedDepthLimit.FIXED_7,
                FixedDepthLimit.FIXED_9,
                FixedDepthLimit.FIXED_11,
                FixedTimeLimit.TIMED_1S,
                FixedTimeLimit.TIMED_5S,
                FixedTimeLimit.TIMED_15S
            }
        );
    }

}
