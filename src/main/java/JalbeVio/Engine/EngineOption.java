/*
 * Describes one named, typed engine option whose value, bounds and legal choices are all kept as
 * text and parsed only when asked for. isLegal checks a candidate value against the rules of the
 * option's type, the int getters parse the stored text, and value is the only field that can
 * change. equals, hashCode and toString all include value, so an option's equality changes after
 * setValue.
 */
package JalbeVio.Engine;

import CommonLibrary.Functions.MathFunctions;

import java.util.Arrays;
import java.util.Objects;

public final class EngineOption
{
    private final String name;
    private final String type;
    private String value;
    private final String minText;
    private final String maxText;
    private final String[] legalValues;

    /**
     * legalValues is the varargs array stored as given; it is empty when no choices are passed.
     */
    public EngineOption(String name, String type, String value,
                        String minText, String maxText, String... legalValues)
    { this.name = name;
        this.type = type;
        this.value = value;
        this.minText = minText;
        this.maxText = maxText;
        this.legalValues = legalValues; }

    public boolean isLegal(String val)
    {
        // For "spin" the bounds and the candidate are all parsed, and any text that is not an int
        // makes the value illegal, e.g. val "abc" returns false.
        if(type.equals("spin"))
        {
            try
            {
                int min = Integer.parseInt(minText);
                int max = Integer.parseInt(maxText);
                return MathFunctions.inRange(Integer.parseInt(val), min, max);
            } catch (NumberFormatException e) {return false;}
        }
        else if(type.equals("combo"))
        {
            // For "combo" the candidate must match one of legalValues exactly, case included; with
            // no legal values nothing is legal.
            for (String test : legalValues)
                if(test.equals(val)) return true;
            return false;
        }
        // no check defined for other option types
        else return true;
    }
    /**
     * These parse on each call and throw NumberFormatException for non-numeric text, unlike
     * isLegal, which catches it.
     */
    public int getMinValue() { return Integer.parseInt(minText);}
    public int getMaxValue() { return Integer.parseInt(maxText);}
    public int getIntValue() {return Integer.parseInt(value);}
    /**
     * Only the exact text "true" counts, so "TRUE" or "1" give false.
     */
    public boolean isTrue() {return value.equals("true");}
    public String getName() { return name; }
    public String getType() { return type; }
    public String getValue() { return value; }
    /**
     * Stores the text without checking it; call isLegal first when the value must follow the
     * option's rules.
     */
    public void setValue(String value) { this.value = value; }
    public String getMinString() { return minText; }
    public String getMaxString() { return maxText; }
    public String[] getLegalValues() { return legalValues; }
    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        if (obj == null || obj.getClass() != this.getClass()) return false;
        var that = (EngineOption) obj;
        // legalValues is compared element by element, so two options built from separate but equal
        // arrays are equal.
        return Objects.equals(this.name, that.name) &&
                Objects.equals(this.type, that.type) &&
                Objects.equals(this.value, that.value) &&
                Objects.equals(this.minText, that.minText) &&
                Objects.equals(this.maxText, that.maxText) &&
                Arrays.equals(this.legalValues, that.legalValues);
    }
    @Override
    public int hashCode()
    {
        // Arrays.hashCode hashes legalValues by content, matching the content comparison in
        // equals.
        return Objects.hash(name, type, value, minText, maxText, Arrays.hashCode(legalValues));
    }
    @Override
    public String toString()
    {
        return "EngineOption[" +
                "name=" + name + ", " +
                "type=" + type + ", " +
                "value=" + value + ", " +
                "minValue=" + minText + ", " +
                "maxValue=" + maxText + ", " +
                "legalValues=" + Arrays.toString(legalValues) + ']';
    }
}
