/*
 * Constructing one starts the engine process at once through UciProcess.start; the name is copied
 * from the setup.
 */
package JalbeVio.GameTypes.Chess.uci;

/**
 * The started engine process of a setup, and the name its output is parsed under.
 */
final class ProcessHandles {

    final UciProcess process;
    final String engineName;

    ProcessHandles(EngineSetup config) {
        this.process = UciProcess.start(config);
        this.engineName = config.getName();
    }
}
