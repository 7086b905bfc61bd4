// Stands in for outside code (OnlinePlay.Model): the kind of an online-play table.
package OnlinePlay.Model;

public enum TableType {
    REAL_TIME,
    POSTAL,
    ANALYSIS,
    OFFLINE_TOURNAMENT
}
