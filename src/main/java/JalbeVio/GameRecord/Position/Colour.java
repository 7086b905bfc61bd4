package JalbeVio.GameRecord.Position;

/**
 * A colour (also known as a side) in chess, checkers or other two-player abstract strategy games.<br/>
 * There are two colours: Dark and Light
 */
public class Colour
{
	/**
	 * Only these two instances exist because the constructor is private, so comparing with == is
	 * enough everywhere.
	 */
	public static final Colour Dark = new Colour(1);
	public static final Colour Light = new Colour(2);

	int value;

	private Colour(int value)
	{
		this.value = value;
	}

	public String toString()
	{
		// Any instance other than Dark prints as Light.
		if (this == Dark) return "Dark";
		else return "Light";
	}

	/**
	 * parses the string of this colour
	 * @param str the string to parse
	 * @return Dark or Light based on the string
	 */
	public static Colour parse(String str)
	{
		// Matching ignores case; a null str matches neither and ends in the
		// IllegalArgumentException.
		if ("Dark".equalsIgnoreCase(str)) return Dark;
		if ("Light".equalsIgnoreCase(str)) return Light;
		throw new IllegalArgumentException("[" + str + "] is not a colour must be Dark or Light");
	}

	/**
	 * returns the opposite of this colour, i.e, Dark for Light, Light for Dark
	 * @return the opposite colour
	 */
	public Colour opposite()
	{
		if (isDark()) return Light;
		else return Dark;
	}

	/**
	 * returns true if this colour is dark
	 * @return true if this colour is dark
	 */
	public boolean isDark()
	{
		return this == Dark;
	}

	/**
	 * returns true if this colour is light
	 * @return true if this colour is light
	 */
	public boolean isLight()
	{
		return this == Light;
	}
}
