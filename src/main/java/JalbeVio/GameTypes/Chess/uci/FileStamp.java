package JalbeVio.GameTypes.Chess.uci;

import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

/**
 * Identifies one version of an executable: its normalized path, size and modification time.
 */
record FileStamp(Path path, long size, FileTime modifiedAt) {
}
