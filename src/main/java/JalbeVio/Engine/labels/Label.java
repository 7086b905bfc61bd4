/*
 * Holds one public, mutable text string set by the constructor.
 */
package JalbeVio.Engine.labels;

public class Label {

    public String text;

    public Label(String text) { this.text = text; }

}
