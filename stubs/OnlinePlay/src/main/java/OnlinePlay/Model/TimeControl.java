// Stands in for outside code (OnlinePlay.Model): the time control of an online-play table.
package OnlinePlay.Model;

/**
 * A clock game when daysPerMove is 0 (baseTime seconds plus increment seconds per move),
 * otherwise a correspondence game with daysPerMove days for each move.
 */
public record TimeControl(int baseTime, int increment, int daysPerMove) {
}
