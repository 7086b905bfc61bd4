/*
 * Three flags for MoveFormatter.formatMove: whether markers and shapes are written, and names
 * instead of $ codes; DEFAULT writes only shapes, as codes.
 */
package JalbeVio.GameRecord.notation;

public class FormatOptions {

    public boolean withMarkers, withShapes, useNames;

    public FormatOptions(boolean withMarkers, boolean withShapes, boolean useNames) {
        this.withMarkers = withMarkers; this.withShapes = withShapes; this.useNames = useNames;
    }

    public static FormatOptions DEFAULT = new FormatOptions(false, true, false);
    public static FormatOptions VERBOSE = new FormatOptions(true, true, true);
}
