/*
 * Named strength levels that hide depth and time: forRating maps an estimated rating to one of
 * five levels, and nearestWeakerIn picks the closest level a given list offers, relying on ids
 * rising from BEGINNER (31) to GRAND_MASTER (35).
 */
package JalbeVio.Engine.limits;

import JalbeVio.Engine.SearchParams;
import JalbeVio.AppMode;
import JalbeVio.Endgame.files.Options;
import JalbeVio.OpeningBook.OpeningPolicy;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.clock.ClockState;

import java.util.List;

//these hide depth and time and just do something that the user can understand
public class SkillLevel extends SearchLimit
{
    public SkillLevel(int id) { super(id); }

    public static SkillLevel
        BEGINNER = new SkillLevel(31),
        INTERMEDIATE = new SkillLevel(32),
        PRO = new SkillLevel(33),
        MASTER = new SkillLevel(34),
        GRAND_MASTER = new SkillLevel(35);

    /**
     * Thresholds are checked from the top, so 2200 gives MASTER, 1599 gives INTERMEDIATE and any
     * rating below 1000, negatives included, gives BEGINNER.
     */
    public static SkillLevel forRating(int estimatedRating)
    {
        if(estimatedRating >= 2500) return GRAND_MASTER;
        else if(estimatedRating >= 2200) return MASTER;
        else if(estimatedRating >= 1600) return PRO;
        else if(estimatedRating >= 1000) return INTERMEDIATE;
        else return BEGINNER;
    }

    /**
     * Among the list's SkillLevel entries it keeps the one with the highest id not above this one;
     * for MASTER against getLevels(true), ids 31 to 33 qualify and PRO is returned. BEGINNER comes
     * back even when the list lacks it.
     */
    public SkillLevel nearestWeakerIn(List<SearchLimit> levels)
    {
        if(levels.contains(this)) return this;

        SkillLevel nearest = null;

        for(SearchLimit level : levels)
        {
            if(level instanceof SkillLevel)
            {
                SkillLevel l = (SkillLevel) level;
                if(l.getId() > getId()) continue;
                if(nearest==null) { nearest = l; continue; }
                if(l.getId() > nearest.getId()) nearest = l;

            }
        }

        //by defualt it gets down to bottom level
        return nearest==null? BEGINNER : nearest;
    }

    @Override
    public SearchParams createSearch
    (
            boolean randomized, int width, int currentPly,
            int maxPlies, Options evaluator,
            OpeningPolicy openingPolicy, BoardGameSettings settings,
            ClockState clock, AppMode mode
    )
    {
        throw new RuntimeException("lets violate liskovs substitution principle");
    }
}
