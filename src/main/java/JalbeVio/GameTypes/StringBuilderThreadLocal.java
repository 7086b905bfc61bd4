/*
 * Raw ThreadLocal whose initial value in each thread is a new, empty StringBuilder, created on
 * that thread's first get.
 */
package JalbeVio.GameTypes;

class StringBuilderThreadLocal extends ThreadLocal {

    protected StringBuilder createBuilder() {
        return new StringBuilder();
    }

    @Override
    protected Object initialValue() {
        return createBuilder();
    }
}
