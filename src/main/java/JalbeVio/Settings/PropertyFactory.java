/*
 * Creates every property it is asked for as a LocalizedText holding the given parent, name and
 * value.
 */
package JalbeVio.Settings;

import ApplicationFramework.PropertyCreator;

import CommonLibrary.Properties.PropertyGroup;
import CommonLibrary.Properties.Text.LocalizedText;

final class PropertyFactory implements PropertyCreator
{
	@Override
	public LocalizedText createProperty(PropertyGroup parent, String name, String value)
	{
		return new LocalizedText(parent, name, value);
	}
}
