/*
 * Accepts a node only when its exact class is OptionMessage; subclasses fail.
 */
package JalbeVio.GameTypes.Chess.model.filter;

import JalbeVio.GameTypes.Chess.model.Node;
import JalbeVio.GameTypes.Chess.model.OptionMessage;

public class OptionOnlyFilter extends NodeFilter {

    @Override
    public boolean accepts(Node value) {
        Class<?> clazz = value.getClass();

        return clazz.equals(OptionMessage.class);
    }

}
