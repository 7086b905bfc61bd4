/*
 * Holds an ordered list of time control segments. parse splits its input on colons and hands each
 * token to TimeControl.parse, while toString joins the segments back with colons, so
 * "40/7200:1800" gives two segments.
 */
package JalbeVio.Engine.timecontrol;

import JalbeVio.Engine.timecontrol.modes.TimeControl;

import CommonLibrary.Functions.ArrayFunctions;
import CommonLibrary.Functions.Logger2;
import CommonLibrary.Parsing.Tokenizer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class TimeControls {

    ArrayList<TimeControl> controls = new ArrayList<>();

    public TimeControls() {

    }

    public TimeControls(TimeControl... controls) {
        this.controls.addAll(ArrayFunctions.toList(controls));
    }

    // parse the specified string into a TimeControls object
    // this parser supports multiple time control segments, separated by colons
    public static Optional<TimeControls> parse(String input) {

        Tokenizer tokenizer = new Tokenizer(input, ":");
        TimeControls tc = new TimeControls();
        ArrayList<TimeControl> controls = new ArrayList<>();

        for (String token : tokenizer) {
            Optional<TimeControl> control = TimeControl.parse(token);
            // One invalid segment rejects the whole input, so no partly built TimeControls is
            // returned.
            if (control.isEmpty()) {
                return Optional.empty();
            }
            controls.add(control.get());
        }

        tc.controls = controls;
        return Optional.of(tc);
    }

    @Override
    public String toString() {
        return Logger2.join(controls, ":", "", "");
    }

    /**
     * Returns the internal list itself, so a caller's changes alter this object.
     */
    public List<TimeControl> getControls() {
        return controls;
    }

    // currently always returns the first time control segment
    public TimeControl getAllocation(Duration timePool, int movetime) {
        // Both arguments are ignored; with an empty list getFirst throws NoSuchElementException.
        return controls.getFirst();
    }

}
