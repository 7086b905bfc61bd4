/*
 * Pairs a position with a moves list that starts empty; both fields are public, so callers fill
 * the list directly.
 */
package JalbeVio.Engine;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;

import java.util.ArrayList;

public class PositionMoves<PositionType extends GamePosition, MoveType extends Move>
{
    public PositionType position;
    public ArrayList<MoveType> moves;

    public PositionMoves(PositionType position) {
        this.position = position;
        this.moves = new ArrayList<>(); }
}
