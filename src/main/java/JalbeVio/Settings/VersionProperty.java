package JalbeVio.Settings;

import CommonLibrary.Parsing.Tokenizer;
import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;

public class VersionProperty extends Property
{
	RgbColor color;

	public VersionProperty(PropertyGroup parent, String name)
	{
		super(parent, name, true);
	}

	public VersionProperty(PropertyGroup parent, String name, RgbColor color)
	{
		this(parent, name);
		this.color = color;
	}

	@Override
	public void parseValue(String value)
	{
		Tokenizer tokens = new Tokenizer(value);
		// Tokens 1 to 3 are read as integers. A non-numeric token throws NumberFormatException.
		int red = Integer.parseInt(tokens.getToken(1));
		int green = Integer.parseInt(tokens.getToken(2));
		int blue = Integer.parseInt(tokens.getToken(3));
		this.color = new RgbColor(red, green, blue);
	}

	@Override
	public String formatValue()
	{
		// Written as "r, g, b", for example "10, 20, 30". Callers check hasValue first, since
		// color may be null.
		return color.getRed() + ", " + color.getGreen() + ", " + color.getBlue();
	}

	public RgbColor getColor()
	{
		return color;
	}

	public void setColor(RgbColor color)
	{
		this.color = color;
		// Only setColor calls internalUpdateNoClear. The three-argument constructor assigns the
		// value without it.
		internalUpdateNoClear();
	}
	
	@Override
	public boolean hasValue()
	{
		return color != null;
	}
}
