/*
 * Saves, exports and loads game collections. A save runs in two steps. prepareSave writes the
 * collection into a fresh temporary file beside the destination and returns a SaveTransaction, or
 * returns null after reporting a FileError. commitSave then moves that file over the destination
 * through a FileCopier. Loading is done either synchronously, returning null on failure, or
 * through a background LoadTask.
 */
package JalbeVio.FileHandling;

import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.FileHandling.FileFormat.HTMLFileFormat;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.context.GameContext;
import JalbeVio.context.LogSink;
import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.tasks.BackgroundTask;
import CommonLibrary.options.DefaultOptions;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

public class FileOperations {
    /**
     * User-facing message that LoadTask wraps around any failure other than a LoadException.
     */
    public static final String UNEXPECTED_LOAD_ERROR = "The program stopped reading this file because of an unexpected problem, so it was not opened. "
            + "The details are in the log. Choose Reload file to try again; if it stops again, the file may be damaged or too large to open.";
    
    public static boolean save(GameCollection currentGame, BaseFileFormat format, BoardGameLocalization localization, LogSink session){
        return saveWith(currentGame, format, localization, session, NioFileCopier.INSTANCE);
    }

    /**
     * The copier is a parameter so that callers can pass a FileCopier other than
     * NioFileCopier.INSTANCE. A null transaction means the failure has already been reported.
     */
    static boolean saveWith(GameCollection currentGame, BaseFileFormat format, BoardGameLocalization localization, LogSink session, FileCopier copier){
        SaveTransaction transaction = prepareSave(currentGame, format, localization, session);
        if(transaction == null) return false;
        return transaction.commit(copier);
    }

    public static SaveTransaction prepareSave(GameCollection currentGame, BaseFileFormat format, BoardGameLocalization localization, LogSink session){
        String filePath = currentGame.getPath().toString();
        // A path without an extension gets the format's default one, and the collection's stored
        // path is updated so later saves use the same name.
        if(FileNames.getExtension(filePath).isEmpty()){
            filePath += "." + format.getDefaultExtension();
            currentGame.setPath(Path.of(filePath));
        }
        File file = new File(filePath);
        // Only a ".games" extension (ignoring case) counts as a standard save; any other extension
        // is saved as a custom game.
        boolean customGameSave = !FileNames.getFileExtension(file).equalsIgnoreCase("games");
        Path temporaryPath = null; //the content is first written to a fresh sibling file
        try {
            temporaryPath = createTempFile(file.toPath());
            format.save(currentGame, temporaryPath.toFile(), customGameSave, true);
        } catch(SaveException e){
            deleteQuietly(temporaryPath);
            Path destination = file.toPath();
            String message = e.getMessage() == null ? describeSaveError(localization, destination, null, e) : e.getMessage();
            session.report(new FileError(destination, null, e, message));
            return null;
        } catch(IOException e){
            deleteQuietly(temporaryPath);
            Path destination = file.toPath();
            session.report(new FileError(destination, null, e, describeSaveError(localization, destination, temporaryPath, e)));
            return null;
        } catch(RuntimeException e){
            deleteQuietly(temporaryPath);
            throw e;
        } //end catch
        // The destination is left untouched up to here; only the commit replaces it.
        return new SaveTransaction(temporaryPath, file.toPath(), localization, session);
    } //end method

    private static Path createTempFile(Path destination) throws IOException {
        Path parent = destination.toAbsolutePath().getParent();
        if(parent == null) throw new IOException("The save destination has no parent directory: " + destination);
        // Files.createFile fails if the name already exists, so each random name is tried at most
        // once. After 16 collisions the method gives up with an IOException.
        for(int i = 0; i < 16; i++){
            // Placing the temporary file in the destination's own directory keeps the later
            // ATOMIC_MOVE within one directory.
            Path candidate = parent.resolve(".boardgames-save-" + UUID.randomUUID() + ".safe");
            try {
                return Files.createFile(candidate);
            } catch(FileAlreadyExistsException ignored){ }
        } //end loop
        throw new IOException("Unable to allocate a fresh sibling save file for " + destination);
    }

    static boolean commitSave(Path temporaryPath, Path destination, BoardGameLocalization localization, LogSink session, FileCopier copier){
        try {
            //atomic may not be supported by file system
            copier.copy(temporaryPath, destination, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch(IOException atomicException){
            try {
                copier.copy(temporaryPath, destination, StandardCopyOption.REPLACE_EXISTING);
                return true;
            } catch(IOException copyException){
                // The first failure is kept as suppressed, so the report carries both causes. The
                // temporary file is not deleted here and is named as the recovery file.
                copyException.addSuppressed(atomicException);
                String message = describeSaveError(localization, destination, temporaryPath, copyException);
                session.report(new FileError(destination, temporaryPath, copyException, message));
                return false;
            } //end catch
        } //end catch
    }

    /**
     * For example, a null message on an IOException with no temporary file gives "<text>:
     * <destination> [no recovery file] IOException".
     */
    private static String describeSaveError(BoardGameLocalization localization, Path destination, Path temporaryPath, Exception exception){
        String recoveryFile = temporaryPath == null ? "no recovery file" : temporaryPath.toString();
        String reason = exception.getMessage() == null ? exception.getClass().getSimpleName() : exception.getMessage();
        return localization.FILE_SAVE_ERROR_WHILE_WRITING_FILE.getText() + ": " + destination + " [" + recoveryFile + "] " + reason;
    }

    /**
     * Accepts null, and ignores a missing file or a failed delete, so it can run on any cleanup
     * path.
     */
    static void deleteQuietly(Path temporaryPath){
        if(temporaryPath == null) return;
        try {
            Files.deleteIfExists(temporaryPath);
        } catch(IOException ignored){ }
    }
    
    /**
     * Writes the HTML export directly to the target file, with no temporary file. A SaveException
     * is logged and reported as false.
     */
    public static boolean exportHtml(GameCollection currentGame, File file, BaseFileFormat baseFormat, HTMLFileFormat format, BoardGameLocalization localization, LogSink session, Path oldGameFolderPath){
        try {
            format.save(currentGame, file, baseFormat, true);
        } catch(SaveException e){
            session.log(e.getMessage());
            return false;
        }
        return true;
    } //end method
    
    public static BackgroundTask openLoadTask(File file, BaseFileFormat format, DefaultOptions options, GameContext listener, boolean requireUnique, boolean includeAnalysis){
        // The same ".games" test as in prepareSave is done here and passed to the task. The task
        // is only created here and is not started.
        boolean standardSavingFiles = FileNames.getFileExtension(file).equalsIgnoreCase("games");
        return new LoadTask(options, file, format, listener, standardSavingFiles, requireUnique, includeAnalysis);
    } //end method
    
    /**
     * Any failure returns null and is logged only when logFailure is set.
     */
    public static GameCollection loadGame(File file, BaseFileFormat format, BoardGameLocalization localization, LogSink session, boolean logFailure){
        // Any exception is caught, including unchecked ones, and turns into a null result.
        try {
            return format.load(file, DefaultOptions.create());
        } catch(Exception e){
            if(logFailure){
                session.log(e.getMessage());
            }
            return null;
        }
    } //end method

    public static GameCollection loadGameChecked(File file, BaseFileFormat format, BoardGameLocalization localization, LogSink session, boolean logFailure, boolean verifyGames){
        try {
            // verifyGames is passed as the second argument to loadFile, and false as the third.
            return format.loadFile(file, verifyGames, false, DefaultOptions.create());
        } catch(Exception e){
            if(logFailure){
                session.log(e.getMessage());
            }
            return null;
        }
    } //end method
    
} //end class
