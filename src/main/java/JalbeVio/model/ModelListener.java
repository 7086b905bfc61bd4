/*
 * Optional lifecycle callbacks, each doing nothing unless overridden.
 */
package JalbeVio.model;

public interface ModelListener
{

    default void onStarted() {};
    default void onStopped() {};
    default void onPaused() {};
    default void onEnded() {};
    default void onInitialized() {};
}
