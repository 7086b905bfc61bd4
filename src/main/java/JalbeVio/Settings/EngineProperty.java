package JalbeVio.Settings;

import JalbeVio.Engine.timecontrol.TimeControls;

import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;

import java.util.Optional;

public class EngineProperty extends Property
{
	TimeControls timeControls;

	public EngineProperty(PropertyGroup parent, String name, String value)
	{
		super(parent, name, true);
		parseValue(value);
	}

	@Override
	public void parseValue(String value)
	{
		Optional<TimeControls> parsed = TimeControls.parse(value);
		// A value that does not parse leaves timeControls unchanged, which after construction means null.
		if (parsed.isPresent())
		{
			this.timeControls = parsed.get();
		}
	}

	public TimeControls getTimeControls()
	{
		return timeControls;
	}

	@Override
	public String formatValue()
	{
		// timeControls is null when the constructor's value did not parse.
		return timeControls == null ? "" : timeControls.toString();
	}
}
