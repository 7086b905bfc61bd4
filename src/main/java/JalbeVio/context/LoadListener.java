package JalbeVio.context;

import JalbeVio.FileHandling.LoadException;
import JalbeVio.GameRecord.GameCollection;

import CommonLibrary.options.DefaultOptions;

import java.io.File;

/**
 * Both callbacks receive the options and file, so a listener can tell which load finished.
 */
public interface LoadListener {
    /**
     *
     * @param file the loaded file
     * @param gameCollection the loaded game collection
     */
    void onLoaded(DefaultOptions options, File file, GameCollection gameCollection);
    void onLoadFailed(DefaultOptions options, File file, LoadException e);
}
