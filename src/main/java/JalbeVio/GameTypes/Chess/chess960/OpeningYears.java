/*
 * A Hashtable, so access is synchronized and null keys or values are rejected, maps each listed
 * source title to an integer set in the constructor; get on an unlisted title returns null.
 */
package JalbeVio.GameTypes.Chess.chess960;

import java.util.Hashtable;

public class OpeningYears extends Hashtable<String, Integer>
{
    public OpeningYears() {
        super();
        put("5334 Problems, Combinations, and Games by László Polgár", 1994);
        put("Auerswald", 1);
        put("Mate en Dos", 0);
        put("Grandmaster Repertoire", 2008);
        put("Modern Chess Openings", 2008);
        put("Fundamental Chess Openings", 2009);
        put("700 Opening Traps", 2010);
        put("Danish Delights", 2024);
    }
}
