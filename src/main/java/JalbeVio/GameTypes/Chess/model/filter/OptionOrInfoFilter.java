/*
 * Accepts a node only when its exact class is OptionMessage or InfoResponse; subclasses fail, and
 * null throws.
 */
package JalbeVio.GameTypes.Chess.model.filter;

import JalbeVio.GameTypes.Chess.model.InfoResponse;
import JalbeVio.GameTypes.Chess.model.Node;
import JalbeVio.GameTypes.Chess.model.OptionMessage;

public class OptionOrInfoFilter extends NodeFilter {

    @Override
    public boolean accepts(Node value) {
        Class<?> clazz = value.getClass();

        return clazz.equals(OptionMessage.class) || clazz.equals(InfoResponse.class);
    }

}
