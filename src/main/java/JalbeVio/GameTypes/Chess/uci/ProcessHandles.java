package JalbeVio.GameTypes.Chess.uci;

/**
 * The started engine process of a setup, and the name its output is parsed under.
 */
final class ProcessHandles {

    final UciProcess process;
    final String positionKey;

    ProcessHandles(EngineSetup config) {
        this.process = UciProcess.start(config);
        this.positionKey = config.getName();
    }
}
