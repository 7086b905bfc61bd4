package JalbeVio.Engine.search;

import JalbeVio.Engine.SearchParams;

// representation of the boundaries and reference parameters
// for a particular search in the alpha beta search algorithm
public class SearchWindow {

    public int alpha;
    public int beta;
    public int depth;
    public int ply;

    // hide the constructor so you need to use the create method
    private SearchWindow() {
    }

    // create a new search window with the specified parameters
    public static SearchWindow create(SearchParams parameters, int depth) {
        SearchWindow window = new SearchWindow();
        // Full window bounds; the scores -32757 and -32756 used by the search lie strictly inside
        // them.
        window.alpha = -32758;
        window.beta = 32758;
        window.depth = depth;
        // The ply comes from the parameters, not from depth, so the two can differ.
        window.ply = parameters.getCurrentPly();
        return window;
    }

}
