/*
 * Four shared policy values, each an IndexedEnum instance tagged with an index from 1 to 4.
 */
package JalbeVio.OpeningBook;

public class OpeningPolicy extends CommonLibrary.IndexedEnum<OpeningPolicy> {

    public static OpeningPolicy DEFAULT = new OpeningPolicy(1);
    public static OpeningPolicy MOST_PLAYED = new OpeningPolicy(2);
    public static OpeningPolicy EVEN_ODDS = new OpeningPolicy(3);
    public static OpeningPolicy OFF = new OpeningPolicy(4);

    public OpeningPolicy(int i) {
        super(i);
    }
}
