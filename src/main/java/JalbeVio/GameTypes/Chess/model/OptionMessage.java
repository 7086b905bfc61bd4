/*
 * Mutable holder whose fields are all public and may be reassigned after construction. The four
 * public constructors fit an option with no value, with a value, with a value and choices, or with
 * a value and bounds. All of them chain to the private one.
 */
package JalbeVio.GameTypes.Chess.model;

/**
 * One "option" line of the engine's handshake: name, type, and the default, bounds or choices the
 * engine reported. Fields stay null where the line did not give them.
 */
public class OptionMessage extends Node {

    public String name;

    public String type;

    public String value;

    public String minText;

    public String maxText;

    public String[] legalValues;

    public OptionMessage(String name, String type) {
        // A fresh empty array instead of null, so legalValues from these constructors can be
        // iterated without a null check. The choices constructor stores its array argument as
        // given.
        this(name, type, null, null, null, new String[0]);
    }

    public OptionMessage(String name, String type, String value) {
        this(name, type, value, null, null, new String[0]);
    }

    public OptionMessage(String name, String type, String value, String[] legalValues) {
        this(name, type, value, null, null, legalValues);
    }

    public OptionMessage(String name, String type, String value, String minText, String maxText) {
        this(name, type, value, minText, maxText, new String[0]);
    }

    private OptionMessage(String name, String type, String value, String minText, String maxText,
                          String[] legalValues) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.minText = minText;
        this.maxText = maxText;
        this.legalValues = legalValues;
    }
}
