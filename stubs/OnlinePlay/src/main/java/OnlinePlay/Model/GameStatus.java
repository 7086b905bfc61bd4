// Stands in for outside code (OnlinePlay.Model): the state of a game at an online-play table.
package OnlinePlay.Model;

public enum GameStatus {
    WAITING,
    ACTIVE,
    FINISHED
}
