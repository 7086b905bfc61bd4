package JalbeVio.Settings;

import JalbeVio.Engine.timecontrol.TimeControls;

import CommonLibrary.Properties.Property;
import CommonLibrary.Properties.PropertyGroup;

import java.util.Optional;

public class EngineProperty extends Property
{
	TimeControls engine;

	public EngineProperty(PropertyGroup parent, String name, String engineName)
	{
		super(parent, name, true);
		parseValue(engineName);
	}

	@Override
	public void parseValue(String engineName)
	{
		Optional<TimeControls> maybeEngine = TimeControls.parse(engineName);
		// A name that does not parse leaves engine unchanged, which after construction means null.
		if (maybeEngine.isPresent())
		{
			this.engine = maybeEngine.get();
		}
	}

	public TimeControls getEngine()
	{
		return engine;
	}

	@Override
	public String formatValue()
	{
		// engine is null when the constructor's name did not parse.
		return engine == null ? "" : engine.toString();
	}
}
