// Stands in for outside code (CommonLibrary): a diagnostic log written to standard error.
package CommonLibrary.logging;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

public class DiagnosticLog {

    public void write(String message) {
        System.err.println(LocalTime.now().truncatedTo(ChronoUnit.MILLIS) + " " + message);
    }
}
