/*
 * Abstract predicate over Node values, with three shared static instances that callers can reuse
 * instead of constructing filters.
 */
package JalbeVio.GameTypes.Chess.model.filter;

import JalbeVio.GameTypes.Chess.model.Node;

public abstract class NodeFilter {

    public static NodeFilter authorOrInfo = new AuthorOrInfoFilter();

    public static NodeFilter optionOnly = new OptionOnlyFilter();

    public static NodeFilter optionOrInfo = new OptionOrInfoFilter();


    public abstract boolean accepts(Node value);

}
