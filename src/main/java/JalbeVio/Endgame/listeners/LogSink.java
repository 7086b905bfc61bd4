/*
 * Receives info and warning text, a progress percentage and a current depth.
 */
package JalbeVio.Endgame.listeners;

public interface LogSink {
    void info(String text);
    void progress(int percent);
    void warn(String text);
    void depth(int current);
}
