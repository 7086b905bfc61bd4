/*
 * Loads a file on a background task and reports the outcome to a GameContext. A failure is always
 * reported through onLoadFailed, while a loaded collection is handed to onLoaded only if the task
 * was not cancelled meanwhile.
 */
package JalbeVio.FileHandling;

import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.context.GameContext;
import CommonLibrary.tasks.BackgroundTask;
import CommonLibrary.options.DefaultOptions;

import java.io.File;

class LoadTask extends BackgroundTask {
    File file;
    BaseFileFormat format;
    GameCollection game;
    GameContext listener;
    boolean standardSavingFiles;
    boolean requireUnique;
    /**
     * Filled from includeAnalysis and passed as the third argument to loadFile.
     */
    boolean requireSanAnalysis;
    LoadTask(DefaultOptions options, File file, BaseFileFormat format, GameContext listener, boolean standardSavingFiles, boolean requireUnique, boolean requireSanAnalysis){
        super(options);
        this.file = file;
        this.format = format;
        this.listener = listener;
        this.standardSavingFiles = standardSavingFiles;
        this.requireUnique = requireUnique;
        this.requireSanAnalysis = requireSanAnalysis;
    }
    @Override
    public void cancel() {
        super.cancel();
        // Also cancels the format so that a loadFile already in progress can stop.
        format.cancel();
    } //end method
    @Override
    public void run() {
        Throwable unexpectedError = null;
        LoadException loadError = null;
        try {
            game = format.loadFile(file, requireUnique, requireSanAnalysis, options);
        } catch(LoadException e){
            loadError = e;
        } catch(Throwable e){
            unexpectedError = e;
            loadError = new UnexpectedLoadException(FileOperations.UNEXPECTED_LOAD_ERROR);
            loadError.initCause(e);
        } //end catch
        if(loadError != null){
            // Failures are reported even after cancellation.
            listener.onLoadFailed(options, file, loadError);
        } else if(!isCancelled()){ //hand over the result only when not cancelled
            listener.onLoaded(options, file, game);
        }
        // Errors other than LinkageError are rethrown only after the listener has been told.
        // LinkageErrors and non-Error throwables end with that report.
        if(unexpectedError instanceof Error && !(unexpectedError instanceof LinkageError)){
            throw (Error)unexpectedError;
        }
    } //end method
    
}
