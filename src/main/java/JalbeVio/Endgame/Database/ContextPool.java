package JalbeVio.Endgame.Database;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Contains the pool of contexts available in the database.
 * The pool allows for lazily opening of contexts in the database.
 */
public class ContextPool implements AutoCloseable, Supplier {

    private EndgameTablebase owner;

    private final List<EndgameDatabase> contexts;

    final EndgameTablebase source;

    /**
     * source supplies the game type and maxDepth, while owner is handed to each new context.
     * The tablebase passes itself for both.
     */
    public ContextPool(EndgameTablebase source, EndgameTablebase owner) {
        this.source = source;
        this.contexts = new ArrayList<>();
        this.owner = owner;
    }

    /**
     * Creates a new context to use.
     *
     * @return new endgame context
     */
    public synchronized EndgameDatabase createContext() {
        EndgameDatabase context = new EndgameDatabase<>(
                this.source.gameType, this.source.maxDepth,
                this.owner);
        this.contexts.add(context);
        return context;
    }

    @Override
    public void close() {
        // Closes every context this pool ever created.
        if (this.contexts != null) {
            for (EndgameDatabase context : this.contexts) {
                context.close();
            }
        }
        this.owner = null;

    }

    @Override
    public Object get() {
        // Every call creates and registers a new context and never reuses one.
        return this.createContext();
    }
}
