// Stands in for outside code (CommonLibrary): splits text into tokens; positions count from 1.
package CommonLibrary.Parsing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The tokens of a text, split at any of the separator characters; empty tokens are dropped.
 * Positions count from 1: token 1 is the first. next and nextToken walk the tokens in order.
 */
public class Tokenizer implements Iterable<String> {

    /** Whitespace and commas. */
    public static final String DEFAULT_SEPARATORS = " \t\r\n,";

    private final String text;
    private final List<String> tokens = new ArrayList<>();
    private int cursor;

    public Tokenizer(String text) {
        this(text, DEFAULT_SEPARATORS);
    }

    public Tokenizer(String text, String separators) {
        this.text = text;
        StringTokenizer st = new StringTokenizer(text, separators);
        while (st.hasMoreTokens()) {
            tokens.add(st.nextToken());
        }
    }

    public int count() {
        return tokens.size();
    }

    public int countTokens() {
        return count();
    }

    public int tokenCount() {
        return count();
    }

    /** Token number position, counted from 1. */
    public String get(int position) {
        if (position < 1 || position > tokens.size()) {
            throw new IndexOutOfBoundsException("token " + position + " of " + tokens.size());
        }
        return tokens.get(position - 1);
    }

    public String getToken(int position) {
        return get(position);
    }

    public String token(int position) {
        return get(position);
    }

    public String tokenAt(int position) {
        return get(position);
    }

    public String first() {
        return get(1);
    }

    public String firstToken() {
        return first();
    }

    public String second() {
        return get(2);
    }

    public String lastToken() {
        return get(tokens.size());
    }

    /** The next token not yet returned by next or nextToken. */
    public String next() {
        return get(++cursor);
    }

    public String nextToken() {
        return next();
    }

    /** Tokens from to to (both counted from 1, inclusive) joined by single spaces. */
    public String range(int from, int to) {
        return String.join(" ", tokens.subList(Math.max(0, from - 1), Math.min(tokens.size(), to)));
    }

    /** Tokens from position on joined by single spaces. */
    public String rest(int position) {
        return range(position, tokens.size());
    }

    public List<String> getTokens() {
        return Collections.unmodifiableList(tokens);
    }

    @Override
    public Iterator<String> iterator() {
        return getTokens().iterator();
    }

    /** The text that was split. */
    @Override
    public String toString() {
        return text;
    }
}
