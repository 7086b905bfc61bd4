/*
 * Answers a position's game result and whether an endgame key is supported.
 */
package JalbeVio.GameTypes.Chess.Endgame.provider;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

public interface EndgameLookup {
    GameResult evaluate(BitboardPosition position);

    boolean supportsKey(String key);
}
