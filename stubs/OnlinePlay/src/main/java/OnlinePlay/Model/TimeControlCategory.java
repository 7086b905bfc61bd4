// Stands in for outside code (OnlinePlay.Model): the speed class of an online-play time control.
package OnlinePlay.Model;

public enum TimeControlCategory {
    BULLET,
    BLITZ,
    RAPID,
    CLASSICAL,
    POSTAL
}
