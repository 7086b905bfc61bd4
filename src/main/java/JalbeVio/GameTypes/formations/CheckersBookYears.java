/*
 * A fixed lookup from book title strings to a year number, filled once in the constructor. As a
 * Hashtable it matches keys exactly and case-sensitively, returns null for an unknown title, and
 * rejects null keys or values.
 */
package JalbeVio.GameTypes.formations;

import java.util.Hashtable;

public class CheckersBookYears extends Hashtable<String, Integer>
{
    /**
     * Several titles share a year value, and a later put with the same key would silently replace
     * the earlier entry.
     */
    public CheckersBookYears()
    {
        put("ANDERSON ON CHECKERS - Andrew Anderson", 1848);
        put("Anderson's Checkers", 1848);
        put("American draught player - Henry Spayth", 1860);
        put("Lymans", 1860);

        put("Lees' guide", 1893);
        put("Gould's book of problems", 1894);
        put("Midget Problems - by William Timothy Call", 1913);
        put("Chess and Checkers", 1913);
        put("Held's Guide To The Game Of Checkers - Lawrence Held", 1933);
        put("Duffy's standard positions", 1937);
        put("Boland's Familiar Themes", 1938);
        put("An invitation to checkers - Millard Hopper", 1940);
        put("Boland's famous positions in the game of checkers", 1942);
        put("Championship checkers - Arthur Reisman", 1942);
        put("Learn checkers fast - Tommie Wiswell", 1946);
        put("Forced checkers - Anker Jensen", 1946);
        put("Boland's Masterpieces", 1947);
        // Both capitalizations are stored because lookups are case-sensitive; each spelling is its
        // own key.
        put("Kear's Guide", 1950);
        put("Kear's guide", 1950);
        put("Tricks traps and shots", 1950);
        put("Bolands bridges in the game of checkers - by Ben Boland", 1954);

        put("Boland's border classics", 1957);
        put("The complete guide to checkers - Tom Wiswell", 1960);
        put("The science of checkers and draughts", 1977);
        put("Basic Checkers", 1978);
        put("The wonderful world of checkers and draughts", 1980);
        put("An Introduction To Championship Play", 1984);
        put("The little giant encyclopedia of checker puzzles", 1995);
        put("Solid Checkers", 1995);
        put("Key Openings", 1999);
        put("Key Landings", 1999);
        put("Cayton's Compilation", 2000);
        put("Golden Dozen", 2001);
        put("Canning's Compilation", 2007);
        put("Danish Delights", 2021);
        put("Computer Loses", 2021);
    }
}
