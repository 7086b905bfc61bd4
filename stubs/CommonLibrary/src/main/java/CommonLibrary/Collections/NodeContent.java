// Stands in for outside code (CommonLibrary): what a tree node carries.
package CommonLibrary.Collections;

public interface NodeContent {
}
