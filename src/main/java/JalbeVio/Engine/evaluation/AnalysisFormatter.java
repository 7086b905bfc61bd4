/*
 * Renders an AnalysisResult as plain text: one line per entry, then an optional statistics block.
 * Each entry's move and continuation are parsed with the game type's formatter, starting from a
 * copy of the root position that is advanced move by move. They are then rewritten with the
 * caller's formatter, so stored text can be shown in a different notation. Candidate entries show
 * their game result as words in place of an engine score, and NoResult entries are skipped.
 */
package JalbeVio.Engine.evaluation;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Settings.BoardGameLocalization;
import CommonLibrary.Functions.StringFunctions;

/**
 Formatter for evaluation results.
 <p>
 Moves are parsed with the game's formatter and written with the given formatter.
 Candidate entries show their result as text.
 */
public class AnalysisFormatter
{
    private final GameType gameType;

    public AnalysisFormatter(GameType gameType)
    {
        this.gameType = gameType;
    }

    /**
     * Returns an empty string when the result or the root position is null. The localization may
     * be null, in which case English labels are used.
     */
    public String formatResult(AnalysisResult result, GamePosition root, MoveFormatter formatter, BoardGameLocalization localization)
    {
        if (result == null || root == null)
            return "";
        MoveFormatter f = gameType.getProperties().getMoveFormatter();
        final StringBuilder sb = new StringBuilder(1024);
        for (AnalysisEntry entry : result.getEntries())
        {
            String move;
            String line;
            String score;
            if (entry instanceof NoResult) continue;
            if (entry instanceof CandidateMove mi)
            {
                move = mi.getMove();
                line = mi.getContinuation();
                if (mi.getResult() != null)
                {
                    // Black is tested before white, so a result reporting both reads as a black
                    // win. A result that is neither a win nor a draw prints an empty score.
                    if (mi.getResult().isBlack())
                        score = "Black Win";
                    else if (mi.getResult().isWhite())
                        score = "White Win";
                    else if (mi.getResult().isDrawn())
                        score = "Draw";
                    else
                        score = "";
                }
                else
                    score = "";
            }
            else if (entry instanceof MoveEntry pvi)
            {
                move = pvi.getMove();
                line = pvi.getContinuation();
                score = pvi.getScoreText();
            }
            else
                continue;
            String outMove;
            // Each entry starts from a new copy of the root, so one entry's moves never carry over
            // into the next.
            GamePosition pos = root.copy();
            try
            {
                Move parsed = f.parseMove(move, pos);
                outMove = formatter.formatMove(parsed, pos, FormatOptions.VERBOSE);
                // The first move is applied only if it parsed. When parsing fails, the raw text
                // (or "?" for null) is printed, and the continuation is then parsed from the root
                // position.
                pos.apply(parsed);
            }
            catch (Exception ignore)
            {
                outMove = (move == null) ? "?" : move;
            }
            // Each line has the shape move, colon, score, space, continuation. For example, move a
            // with score 35 and line b c prints as "a: 35 b c".
            sb.append(outMove);
            sb.append(": ");
            if (score != null)
                sb.append(score);
            sb.append(" ");
            // A null or blank continuation prints a single asterisk instead.
            if (line != null && !line.isBlank())
            {
                // Tokens are split on any run of whitespace, whereas AnalysisResult.toMoves splits
                // on single spaces.
                String[] parts = line.trim().split("\\s+");

                for (int i = 0; i < parts.length; i++)
                {
                    if (i > 0)
                        sb.append(" ");

                    try
                    {
                        // Each token is parsed in the position left by the previous move, so token
                        // order matters.
                        Move m = f.parseMove(parts[i], pos);
                        sb.append(formatter.formatMove(m, pos, FormatOptions.VERBOSE));
                        pos.apply(m);
                    }
                    catch (Exception ex)
                    {
                        // On failure: output the remaining moves as given
                        for (int j = i; j < parts.length; j++)
                        {
                            // A space is added only between copied tokens, because the outer loop
                            // already wrote the space before index i. With tokens [b, c, d] and c
                            // failing, the output is converted b followed by c and d unchanged.
                            if (j > i) sb.append(" ");
                            sb.append(parts[j]);
                        }
                        break;
                    }
                }
            }
            else
                sb.append("*");
            sb.append("\n");
        }
        // The stats block appears only when depth or position count is positive. Time is always
        // printed inside it as whole seconds, so 12500 ms prints as 12.
        if (result.hasStats())
        {
            sb.append("\n");
            if (localization != null)
            {
                sb.append(localization.DEPTH);
                sb.append(" ");
            }
            else
                sb.append("Depth ");
            sb.append(result.getDepth());
            if (localization != null)
            {
                sb.append("\n");
                sb.append(localization.TIME);
                sb.append(" ");
            }
            else
                sb.append("\nTime ");
            sb.append(StringFunctions.formatSeconds((int) (result.getTimeMillis() / 1000)));
            if (result.getPositions() > 0)
            {
                if (localization != null)
                {
                    sb.append("\n");
                    sb.append(localization.POSITIONS);
                    sb.append(" ");
                }
                else
                    sb.append("\nPositions ");
                sb.append(StringFunctions.getNumberFormat().format(result.getPositions()));
            }
            // The rate goes on the same line as the position count, or on the time line when the
            // count is zero.
            if (result.getPerSecond() > 0)
            {
                if (localization != null)
                {
                    sb.append(" ");
                    sb.append(localization.PER_SEC);
                }
                else
                    sb.append(" per sec");
                sb.append(" ");
                sb.append(StringFunctions.getNumberFormat().format(result.getPerSecond()));
            }
        }
        return sb.toString();
    }
}
