/*
 * Immutable bundle built once per parsed info line. Its final, package-visible fields are read
 * directly, and the constructor stores each argument as given, adding no defaults of its own.
 */
package JalbeVio.GameTypes.Chess.uci;

/**
 * The fields of one "info" line that UciSearchState keeps. Absent numbers are 0, an absent score
 * is "" with UciSearchState's no-score value, and an absent pv is null.
 */
final class InfoFields {

    final int depth;
    final int multiPv;
    final long nodes;
    final long nps;
    final long time;
    final String score;
    final long scoreValue;
    final boolean mate;
    final String pv;

    InfoFields(int depth, int multiPv, long nodes, long nps, long time,
               String score, long scoreValue, boolean mate, String pv) {
        this.depth = depth;
        this.multiPv = multiPv;
        this.nodes = nodes;
        this.nps = nps;
        this.time = time;
        this.score = score;
        this.scoreValue = scoreValue;
        this.mate = mate;
        this.pv = pv;
    }
}
