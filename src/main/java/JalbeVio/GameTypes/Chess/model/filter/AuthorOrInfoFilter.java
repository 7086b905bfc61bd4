/*
 * Accepts a node only when its exact class is AuthorMessage or InfoResponse; subclasses fail, and
 * a null node throws.
 */
package JalbeVio.GameTypes.Chess.model.filter;

import JalbeVio.GameTypes.Chess.model.AuthorMessage;
import JalbeVio.GameTypes.Chess.model.InfoResponse;
import JalbeVio.GameTypes.Chess.model.Node;

public class AuthorOrInfoFilter extends NodeFilter {

    @Override
    public boolean accepts(Node value) {
        Class<?> clazz = value.getClass();

        return clazz.equals(AuthorMessage.class) || clazz.equals(InfoResponse.class);
    }

}
