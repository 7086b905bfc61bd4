/*
 * Builds UCI engine sessions from one EngineSetup. createEngine asks createSession for a new
 * UciEngine, makes the isTerminal call with the context's engine options, and returns the engine.
 * If any step fails, the partly built engine is closed and its book released before the failure is
 * rethrown.
 */
package JalbeVio.GameTypes.Chess.uci;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Engine.EngineContext;
import JalbeVio.Engine.EngineFactory;
import JalbeVio.Engine.OpeningBookEngine;
import JalbeVio.GameTypes.GameType;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.Settings.BoardGameSettings;
import JalbeVio.Settings.GameSettings;

public class UciEngineFactory implements EngineFactory {

    private final EngineSetup setup;

    public UciEngineFactory(EngineSetup setup) {
        this.setup = setup;
    }

    @Override
    public String getName() {
        return setup.getName();
    }

    //возвращает обертываемый шахматный движок для процесса.
    public EngineSetup getSetup() {
        return setup;
    }

    @Override
    public OpeningBookEngine createEngine(
            EngineContext context,
            JalbeVio.Engine.ListenerList listeners,
            JalbeVio.Engine.PreAnalyzer analyzer,
            AbstractDatabase database,
            BoardGameSettings settings,
            GameSettings gameSettings
    ) {
        // The engine stays null when createSession itself throws, which tells closeAfterFailure
        // there is nothing to clean up.
        UciEngine engine = null;
        try {
            engine = createSession(
                    context,
                    listeners,
                    analyzer,
                    database,
                    gameSettings
            );
            // A start failure closes the new session before the error reaches the caller.
            engine.isTerminal(context.getEngineOptions());
            return engine;
        } catch (Throwable failure) {
            // при ошибке частично созданный движок закрывается, а ошибки очистки добавляются как подавленные
            closeAfterFailure(engine, failure);
            // Errors and runtime exceptions are rethrown unchanged; any other throwable, such as a
            // checked exception, is wrapped in a RuntimeException.
            if (failure instanceof Error error) {
                throw error;
            }
            if (failure instanceof RuntimeException runtimeException) {
                throw runtimeException;
            }
            throw new RuntimeException(failure);
        }
    }

    /**
     * This method is protected, so a subclass can supply a different session, and createEngine's
     * failure cleanup still applies to whatever it returns.
     */
    protected UciEngine createSession(
            EngineContext context,
            JalbeVio.Engine.ListenerList listeners,
            JalbeVio.Engine.PreAnalyzer analyzer,
            AbstractDatabase database,
            GameSettings gameSettings
    ) {
        OpeningBook openingBook = context.getOpeningBook();
        GameType gameType = context.getGameType();
        return new UciEngine(
                gameType,
                setup,
                listeners,
                gameSettings,
                analyzer,
                openingBook,
                database,
                context
        );
    }

    private static void closeAfterFailure(UciEngine engine, Throwable failure) {
        if (engine == null) {
            return;
        }
        // close and releaseBook sit in separate try blocks, so a failing close still lets the book
        // be released.
        try {
            engine.close();
        } catch (Throwable cleanupFailure) {
            addSuppressedUnlessSame(failure, cleanupFailure);
        }
        try {
            engine.releaseBook();
        } catch (Throwable releaseFailure) {
            addSuppressedUnlessSame(failure, releaseFailure);
        }
    }

    private static void addSuppressedUnlessSame(Throwable primary, Throwable secondary) {
        // Throwable.addSuppressed rejects suppressing an exception into itself, which would happen
        // if cleanup rethrew the original failure.
        if (primary != secondary) {
            primary.addSuppressed(secondary);
        }
    }

}
