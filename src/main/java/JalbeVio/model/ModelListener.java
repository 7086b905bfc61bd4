package JalbeVio.model;

/**
 * Every callback has an empty default, so implementers override only the ones they need.
 */
public interface ModelListener
{

    default void onStart() {};
    default void onStop() {};
    default void onReset() {};
    default void onClear() {};
    default void onLoad() {};
}
