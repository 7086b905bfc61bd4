package JalbeVio.Engine.evaluation;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.Engine.Engine;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.BoardGameLocalization;

//represents a line that can be shown to the user
public class SearchNode2 <PositionType extends GamePosition, MoveType extends Move> extends Evaluation<PositionType, MoveType>
{
    private boolean finished;
    private int depth;
    private int extension;

    public SearchNode2() { }

    public SearchNode2(GameType gameType, PositionType position, MoveType move, int score)
    {
        setup(gameType);

        reset(position, move);

        setScore(score);
    }

    //reset
    @Override
    public void reset(PositionType position, MoveType move)
    {
        super.reset(position, move);
        // A reset node always starts unfinished, whatever state it was in before.
        this.finished = false;
        // A depth of -1 means no depth has been set yet, and isOpen tests for exactly this value.
        this.depth = -1;
    }

    //getters and setters
    public int getDepth() { return depth; }
    public void setDepth(int depth) { this.depth = depth; }

    public void setExtension(int extension) { this.extension = extension; }
    public int getExtension() { return extension; }


    //finished
    public synchronized void markFinished() { this.finished = true; }
    /**
     * The finished flag is read and written under the node's lock so callers on different threads
     * see the same value. Depth and extension are plain fields.
     */
    public synchronized boolean isFinished() { return finished; }
    public synchronized void markUnfinished() { this.finished = false; }

    //filtering
    public boolean matchesFilter(GameResult result)
    {
        // get position and last move
        GamePosition position = getPosition();
        // A node passes only if the result is a win for the opponent, judged from isRedToMove, and
        // its last move is safe in this position.
        Move move = getLastMove();

        // see if this is the result that opponent wants
        if(!result.isWinForOpponent(position.isRedToMove())) return false;

        // see if this move is right
        return move.isSafe(position);
    }

    //determine winner evaluator
    @Override
    public boolean isWinFor(Colour colour)
    {
        boolean isWin = false;

        // Scores are from the side to move. Above 2000 is a win for that side and below -2000 is a
        // win for the other. For example, a score of 2500 with colour to move is a win for colour,
        // and -2500 with colour not to move is also a win for colour.
        if(getSideToMove().equals(colour)) { if(score>2000) isWin = true; }
        else { if(score<-2000) isWin = true; }

        return isWin;
    }

    //determine if position is decided or not
    public boolean isNearlyDecided(Colour colour)
    {
        boolean isNearlyDecided = false;
        // Same scheme with a threshold of 10, which is exclusive: 11 counts and 10 does not.
        if(getSideToMove().equals(colour)) { if(score>10) isNearlyDecided = true; }
        else { if(score<-10) isNearlyDecided = true; }

        return isNearlyDecided;
    }

    //display
    @Override
    public void appendResult(StringBuilder builder, BoardGameLocalization localization)
    {
        // Wins are checked before the score band so a won node is never shown as merely strong.
        if(isWonBy(Colour.Dark)) builder.append(localization.BLACK_WIN.getText());
        else if(isWonBy(Colour.Light)) builder.append(localization.WHITE_WIN.getText());

        else if(Math.abs(score)>10){
            // Reached only when neither side has won and the score is beyond ±10. When the score
            // sign agrees with Engine.isBlackToMove it reads strong for black, otherwise strong
            // for white.
            boolean blackToMoveInitial = Engine.isBlackToMove();
            boolean blackToMoveNode = score > 10;
            if(blackToMoveInitial==blackToMoveNode) builder.append(localization.STRONG_FOR_BLACK.getText());
            else builder.append(localization.STRONG_FOR_WHITE.getText());
        }

        else if(isDrawn()) builder.append(localization.EVEN.getText());
        else
        {
            // If describeResult gives null, nothing is appended.
            String resultString = super.describeResult(localization);

            if (resultString != null) { builder.append(resultString); }
        }
    }


    /** True once a searched score exists to centre an aspiration window on. */
    public boolean hasWindow() { return depth != -1; }

    /** The centre of the aspiration window: the score of the last search. */
    public int getCenter() { return getScore(); }

    //determine if a depth has been set
    @Override
    public boolean isOpen()
    {
        return depth != -1;
    }


    @Override
    public boolean isExact()
    {
        // Exact means a depth of at least 2.
        return getDepth()>1;
    }


    @Override
    public String toString()
    {
        return super.toString() + " depth: " + depth;
    }

}
