/*
 * Immutable colour value. The constructor does not check the 0 to 255 range, so the components
 * come back exactly as they were passed.
 */
package JalbeVio.Settings;

/**
 * A colour as red, green and blue components, each 0 to 255.
 */
public final class RgbColor
{
	private final int red;
	private final int green;
	private final int blue;

	public RgbColor(int red, int green, int blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public int getRed()
	{
		return red;
	}

	public int getGreen()
	{
		return green;
	}

	public int getBlue()
	{
		return blue;
	}
}
