/*
 * Immutable snapshot of everything one engine build needs, so the build itself can run without
 * reading any state that may change. Only the list of retired engines is copied. The database,
 * options, lease and path are kept as references and are not duplicated. The getters simply return
 * the captured values, and contentLease lacks the get prefix that the other getters use.
 */
package JalbeVio.session;

import ApplicationFramework.content.ContentLease;
import JalbeVio.AppMode;
import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Engine.OpeningBookEngine;

import java.nio.file.Path;
import java.util.List;

/**
 * The inputs of one engine build, captured under the controller's lock: its generation, the
 * engine settings, database and options, the engines' setup file, the mode, the retired engines
 * the build closes first and the content lease it takes over. A reportable build reports its
 * status when it ends without a ready engine.
 */
final class BuildRequest {
    private final long generation;
    private final String engineName;
    private final int threads;
    private final int hashMb;
    private final AbstractDatabase database;
    private final Options options;
    private final Path enginePath;
    private final AppMode mode;
    private final List<OpeningBookEngine> retiredEngines;
    private final ContentLease contentLease;
    private final boolean reportable;

    BuildRequest(long generation, String engineName, int threads, int hashMb,
                 AbstractDatabase database, Options options, Path enginePath, AppMode mode,
                 List<OpeningBookEngine> retiredEngines, ContentLease contentLease,
                 boolean reportable) {
        this.generation = generation;
        this.engineName = engineName;
        this.threads = threads;
        this.hashMb = hashMb;
        this.database = database;
        this.options = options;
        this.enginePath = enginePath;
        this.mode = mode;
        // List.copyOf makes the list unmodifiable and independent of the caller's list; it throws
        // if the list or any engine in it is null.
        this.retiredEngines = List.copyOf(retiredEngines);
        this.contentLease = contentLease;
        this.reportable = reportable;
    }

    long getGeneration() { return generation; }
    String getEngineName() { return engineName; }
    int getThreads() { return threads; }
    int getHashMb() { return hashMb; }
    AbstractDatabase getDatabase() { return database; }
    Options getOptions() { return options; }
    Path getEnginePath() { return enginePath; }
    AppMode getMode() { return mode; }
    List<OpeningBookEngine> getRetiredEngines() { return retiredEngines; }
    ContentLease contentLease() { return contentLease; }
    boolean isReportable() { return reportable; }
}
