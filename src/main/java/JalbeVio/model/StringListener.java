/*
 * Callback that receives one string value.
 */
package JalbeVio.model;

@FunctionalInterface
public interface StringListener {
    void onString(String string);
}
