// Stands in for outside code (ApplicationFramework): the running application's folders, handed to
// the parts that initialize from them.
package ApplicationFramework;

import java.nio.file.Path;

public class ApplicationContext {
    /** The folder of the application's configuration files, such as trusted keys. */
    public final Path configDirectory;

    public ApplicationContext(Path configDirectory) {
        this.configDirectory = configDirectory;
    }
}
