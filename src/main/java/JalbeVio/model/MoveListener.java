package JalbeVio.model;

public interface MoveListener {
    /**
     * Receives the shown line's title, the game's index in the collection and the number of games.
     */
    void onGameInfo(String title, int gameIndex, int gameCount);
}
