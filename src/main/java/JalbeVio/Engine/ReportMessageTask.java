/*
 * Captures a game, a line and a ply when it is created, and passes them to the engine context's
 * setCurrentVariant when run, so the update happens on whichever thread executes the task.
 */
package JalbeVio.Engine;

import JalbeVio.GameRecord.metadata.GameRecordBase;

/**
 * Tells the engine context, on its executor, which game, line and ply the game analysis has
 * reached.
 */
class ReportMessageTask implements Runnable
{
    private final EngineContext context;
    private final GameRecordBase game;
    private final String line;
    private final int ply;

    ReportMessageTask(EngineContext context, GameRecordBase game, String line, int ply)
    {
        this.context = context;
        this.game = game;
        this.line = line;
        this.ply = ply;
    }

    @Override
    public void run()
    {
        context.setCurrentVariant(game, line, ply);
    }
}
