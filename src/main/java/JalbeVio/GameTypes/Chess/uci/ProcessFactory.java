package JalbeVio.GameTypes.Chess.uci;

import java.nio.file.Path;

/**
 * Installed through UciProcess.setFactory; the default launches the executable as an external
 * process.
 */
public interface ProcessFactory {

	/**
	 * Starts a UCI engine process for the engine executable at the given path.
	 *
	 * @param engine the engine executable path
	 * @return the started process wrapper
	 */
	UciProcess start(Path engine);
}
