// Stands in for outside code (ApplicationFramework): the same factory as SettingsFactory under the
// name some implementations use; whatever implements it can be passed as a SettingsFactory.
package ApplicationFramework;

public interface PropertyCreator extends SettingsFactory {
}
