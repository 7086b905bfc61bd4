/*
 * Pairs a move with the position it is played from and the formatter to use, so the move can be
 * printed later; toString asks that formatter for the verbose form.
 */
package JalbeVio.GameRecord.Move;

import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameRecord.Position.GamePosition;

public class FormattedMove {

    public Move move;
    public GamePosition position;

    private final MoveFormatter notation;

    public FormattedMove(Move move, GamePosition position, MoveFormatter notation) {
        this.move = move;
        this.position = position;
        this.notation = notation;
    }

    @Override
    public String toString() {
        return notation.formatMove(move, position, FormatOptions.VERBOSE);
    }

    public MoveFormatter getNotation() {
        return notation;
    }
}
