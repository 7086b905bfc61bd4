/*
 * A Hashtable from String keys to Integer values; it adds no members.
 */
package JalbeVio.GameTypes.draughts.openings;

import java.util.Hashtable;

public class OpeningNameMap extends Hashtable<String, Integer>
{

}
