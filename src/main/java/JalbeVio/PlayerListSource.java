package JalbeVio;

import java.util.List;

/**
 * The player list a player id index is written against: the id of every row and the names, in
 * row order.
 */
public interface PlayerListSource {

    /** The id of each row; non-positive ids have none. */
    long[] ids();

    /** The name of each row. */
    List<String> names();
}
