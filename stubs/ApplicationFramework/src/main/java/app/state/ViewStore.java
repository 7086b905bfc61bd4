// Stands in for outside code (app.state): the application's store of view state. The session
// only hands it on; it calls none of its members.
package app.state;

public interface ViewStore {
}
