/*
 * Turns one side's total and behind counts of men and kings into counts for the side being
 * evaluated, rejects impossible combinations with -1, and hands the rest to the subclass's
 * evaluateCounts. It also writes a localized phrase naming which side holds a piece or king
 * surplus. The side names depend on whose move the position records.
 */
package JalbeVio.GameTypes.draughts2;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.PositionNumbering;
import JalbeVio.Settings.BoardGameLocalization;

abstract public class EndgameEvaluator extends PositionNumbering
{
    public abstract int evaluateCounts(int menAhead, int menBehind, int kingsAhead, int kingsBehind);

    @Override
    public int combine(int redMenBehind, int redKingsBehind, int redTotalMen, int redTotalKings, int total)
    {
        // With redTotalMen 3 and redMenBehind 1, blackMenBehind is 2 and blackMenAhead works out
        // to 1, so the ahead count always equals redMenBehind.
        int blackMenBehind = redTotalMen - redMenBehind;
        int blackMenAhead = redTotalMen - blackMenBehind;
        int blackKingsBehind = redTotalKings - redKingsBehind;
        int blackKingsAhead = redTotalKings - blackKingsBehind;

        if(blackMenBehind + blackMenAhead +  blackKingsBehind + blackKingsAhead > total)
            return -1;

        if(blackMenBehind + blackMenAhead > redTotalMen)
            return -1;

        if(blackKingsBehind + blackKingsAhead > redTotalKings)
            return -1;

        // A behind count larger than its total gives a negative value here and is rejected.
        if(blackMenBehind < 0 || blackKingsBehind < 0)
            return -1;

        return evaluateCounts(blackMenAhead, blackMenBehind, blackKingsAhead, blackKingsBehind);
    }

    public void appendMaterialAdvantage(StringBuilder text, GamePosition position, int pieceAdvantage, int kingAdvantage, BoardGameLocalization localization)
    {
        // The labels swap when red is not to move, so "black" always means the side the positive
        // advantage favours.
        String blackFor = position.isRedToMove() ? localization.BLACK.h() : localization.WHITE.h();
        String whiteFor = position.isRedToMove() ? localization.WHITE.h() : localization.BLACK.h();

        text.append(localization.STRONG_FOR);

        text.append(" ");

        // A piece surplus takes precedence; the king advantage is only reported when the piece
        // difference is zero, and when both are zero the last branch prints a count of 0.
        if(pieceAdvantage > 0)
        {
            String piecesLabel = pieceAdvantage == 1 ? localization.PIECE_MORE.h() : localization.PIECES_MORE.h();

            text.append(blackFor);
            text.append(" ");
            text.append(pieceAdvantage);
            text.append(" ");
            text.append(piecesLabel);
        }

        else if(pieceAdvantage < 0)
        {
            String piecesLabel = pieceAdvantage == -1 ? localization.PIECE_MORE.h() : localization.PIECES_MORE.h();
            text.append(whiteFor);
            text.append(" ");
            text.append(-pieceAdvantage);
            text.append(" ");
            text.append(piecesLabel);
        }

        else if(kingAdvantage < 0)
        {
            String kingsLabel = kingAdvantage == -1 ? localization.CROWNED_PIECE_MORE.h() : localization.CROWNED_PIECES_MORE.h();

            text.append(localization.STRONG_FOR);
            text.append(" ");
            text.append(whiteFor);
            text.append(" ");
            text.append(-kingAdvantage);
            text.append(" ").append(kingsLabel);
        }

        else
        {
            String kingsLabel = kingAdvantage == 1 ? localization.CROWNED_PIECE_MORE.h() : localization.CROWNED_PIECES_MORE.h();

            text.append(localization.STRONG_FOR);
            text.append(" ");
            text.append(blackFor);
            text.append(" ");
            text.append(kingAdvantage);
            text.append(" ");
            text.append(kingsLabel);
        }
    }
}
