// Stands in for outside code (CommonLibrary): a progress meter that shows nothing.
package CommonLibrary.progress;

public class NullProgressMeter implements ProgressMeter {

    @Override
    public void setFraction(double fraction) {
    }
}
