/*
 * Stateless Runnable record whose run has no effect.
 */
package JalbeVio.session;

/**
 * 空操作占位。
 */
record NoOpTask2() implements Runnable {
    @Override public void run() {}
}
