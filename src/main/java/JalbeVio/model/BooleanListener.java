/*
 * Callback that receives a single boolean each time a change is reported.
 */
package JalbeVio.model;

@FunctionalInterface
public interface BooleanListener {
    void onChanged(boolean changed);
}
