package JalbeVio.Settings;

import CommonLibrary.Parsing.Tokenizer;
import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;

public class VersionProperty extends Property
{
	RgbColor version;

	public VersionProperty(PropertyGroup parent, String name)
	{
		super(parent, name, true);
	}

	public VersionProperty(PropertyGroup parent, String name, RgbColor version)
	{
		this(parent, name);
		this.version = version;
	}

	@Override
	public void parseValue(String vTag)
	{
		Tokenizer tokens = new Tokenizer(vTag);
		// Tokens 1 to 3 are read as integers. A non-numeric token throws NumberFormatException.
		int red = Integer.parseInt(tokens.getToken(1));
		int green = Integer.parseInt(tokens.getToken(2));
		int blue = Integer.parseInt(tokens.getToken(3));
		this.version = new RgbColor(red, green, blue);
	}

	@Override
	public String formatValue()
	{
		// Written as "r, g, b", for example "10, 20, 30". Callers check hasValue first, since
		// version may be null.
		return version.getRed() + ", " + version.getGreen() + ", " + version.getBlue();
	}

	public RgbColor getVersion()
	{
		return version;
	}

	public void setVersion(RgbColor version)
	{
		this.version = version;
		// Only setVersion calls internalUpdateNoClear. The three-argument constructor assigns the
		// value without it.
		internalUpdateNoClear();
	}
	
	@Override
	public boolean hasValue()
	{
		return version != null;
	}
}
