/*
 * Fills the transposition-table hooks for draughts with no behaviour: store and resize do nothing,
 * and isMoveValid rejects every move.
 */
package JalbeVio.GameTypes.draughts;

import JalbeVio.Engine.TranspositionTable;
import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;
import JalbeVio.GameTypes.draughts.Bitboard.DraughtsMove;

public class DraughtsEngineHooks extends TranspositionTable<BitboardPosition, DraughtsMove> {
    @Override
    public void store(BitboardPosition position, byte b, int score) {

    }

    @Override
    public boolean isMoveValid(BitboardPosition position, DraughtsMove move) {
        return false;
    }

    @Override
    public void resize(int mb) {

    }
}
