/*
 * Pairs a File's path with its file name for GameCollection's constructors.
 */
package JalbeVio.GameRecord;

import java.io.File;
import java.nio.file.Path;

final class CollectionLocation {

	final Path path;
	final String name;

	CollectionLocation(File fFile) {
		this.path = fFile.toPath();
		this.name = fFile.getName();

	}
}
