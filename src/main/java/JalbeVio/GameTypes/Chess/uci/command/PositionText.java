/*
 * Produces the argument text for a UCI position command: a FEN string, optionally followed by
 * "moves" and the history in lowercase. The history is replayed on a copy of the initial position,
 * so each move is checked for legality and the final board is compared with the target.
 */
package JalbeVio.GameTypes.Chess.uci.command;

import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.notation.PureAlgebraic;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

import java.util.List;
import java.util.Locale;

final class PositionText {

    final String text;

    PositionText(BitboardPosition position) {
        this.text = position.formatNotation(false);
    }

    PositionText(
            BitboardPosition initialPosition,
            List<ChessMove> history,
            BitboardPosition targetPosition) {
        String baseFen = initialPosition.formatNotation(false);
        StringBuilder text = new StringBuilder(baseFen);
        // Replaying on a copy leaves the caller's initial position unchanged.
        BitboardPosition position = initialPosition.copy();
        PureAlgebraic serializer = new PureAlgebraic();
        // An empty history adds no "moves" keyword, but the final board check still applies, so
        // the initial and target boards must match.
        if (!history.isEmpty()) {
            text.append(" moves");
        }
        for (ChessMove move : history) {
            if (!position.isLegalMove(move)) {
                throw new IllegalArgumentException("UCI history contains an illegal move");
            }
            // Each move is formatted against the position before it is applied; Locale.ROOT keeps
            // the lowercasing independent of the default locale.
            String moveText = serializer.formatMove(move, position, FormatOptions.DEFAULT)
                    .toLowerCase(Locale.ROOT);
            text.append(' ').append(moveText);
            position.applyMoveUnchecked(move);
        }
        if (!position.sameBoard(targetPosition)) {
            throw new IllegalArgumentException("UCI history does not reach the requested search position");
        }
        this.text = text.toString();
    }
}
