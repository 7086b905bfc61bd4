/*
 * Adapts a SyzygyTablebase to EndgameLookup: evaluate returns the table's probeWdl result, and
 * supportsKey asks hasTable whether a table exists for a key such as KQvK.
 */
package JalbeVio.GameTypes.Chess.Endgame.provider;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameTypes.Chess.Endgame.Database.SyzygyTablebase;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

class DatabaseAdapter implements EndgameLookup {
    final SyzygyTablebase database;

    DatabaseAdapter(ChessEndgameProvider provider,
                    SyzygyTablebase database) {
        this.database = database;
    }

    @Override
    public GameResult evaluate(BitboardPosition position) {
        return database.probeWdl(position);
    }

    @Override
    public boolean supportsKey(String key) {
        return database.hasTable(key);
    }
}
