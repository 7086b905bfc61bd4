// Stands in for outside code (CommonLibrary): receives progress and diagnostic reports.
package CommonLibrary.feedback;

@FunctionalInterface
public interface ProgressUpdate {

    void report(String message);
}
