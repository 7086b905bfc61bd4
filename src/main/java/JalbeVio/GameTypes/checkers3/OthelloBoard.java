/*
 * Describes the Othello board to the rest of the program as a set of properties: an 8x8 grid of 64
 * squares numbered 1 to 64 row by row. rowOf, columnOf and getOrientedSquareIndex convert between
 * a square index and its row and column, and mirror both when the board is seen from the other
 * side. Square and rank labels come from CheckersPosition.squareName and move text from
 * SquareFormat.DEFAULT. New positions and moves come from CheckersPosition2 and CheckersPosition,
 * opening names from OpeningClassifier, and slice sizes from IndexTable.validSizes.
 */
package JalbeVio.GameTypes.checkers3;

import JalbeVio.Endgame.files.IndexTable;
import JalbeVio.FileHandling.FileFormat.PgnFormat;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeProperties;
import JalbeVio.GameTypes.EcoEntry;
import JalbeVio.GameTypes.OpeningClassifier;
import JalbeVio.GameTypes.checkers3.model.CheckersPosition;
import JalbeVio.GameTypes.checkers.CheckersPosition2;
import JalbeVio.GameTypes.checkers.format.SquareFormat;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

import CommonLibrary.Exceptions.NotImplementedYetException;
import CommonLibrary.Functions.IntHelper;

import java.util.ArrayList;
import java.util.List;

public class OthelloBoard extends GameTypeProperties
{
    /**
     * The board has one piece type. getPieceTypes hands out this same array, so a caller that
     * writes into it changes what later callers see.
     */
    PieceType [] pieceTypes = new PieceType[]
            {
                    PieceType.Checker
            };

    public int getDirectionCount()
    {
        return 1;
    }

    public int getRowOf(int indexOfSquare)
    {
        throw new NotImplementedYetException();
    }

    @Override
    public List<Integer> getSliceIndexes()
    {
        ArrayList list = new ArrayList<>();
        for(int size: IndexTable.validSizes)
        {
            list.add(size);
        }
        return list;
    }

    @Override
    public List getSliceInfos(int indexOfSquare)
    {
        return null;
    }

    public boolean supportsPasses()
    {
        return true;
    }

    public void preloadOpenings()
    {
        // Loads the named Othello openings ahead of time, so that a later getEcoEntry can classify
        // games against them.
        OpeningClassifier.preload(GameType.othello, OpeningKind.NAMED);
    }

    @Override
    public EcoEntry getEcoEntry(GameRecordBase gameRecord)
    {
        // The game record is matched only against named openings; when no opening fits, the caller
        // gets null rather than an entry.
        Opening opening = OpeningClassifier.classify(GameType.othello, gameRecord, OpeningKind.NAMED);
        if (opening == null)
        {
            return null;
        }

        String name = opening.toString();
        // The entry's code is always the empty string, and its name is the matched opening's text.
        return new EcoEntry("", name);
    }

    public boolean isTwoPlayer()
    {
        return true;
    }

    public boolean isPerfectInformation()
    {
        return true;
    }

    public int getLowestValue()
    {
        return Integer.MIN_VALUE;
    }

    public int getMaxSearchValue()
    {
        return 2147483;
    }

    public boolean isEndgameSupported()
    {
        return true;
    }

    @Override
    public Colour getFirstColour()
    {
        return Colour.Dark;
    }

    public boolean isNeighbor(int currentSq, int indexOfNeighbor)
    {
        return false;
    }

    public boolean isJumpable(int indexOfCurrentSquare, int neighborIndex)
    {
        return false;
    }

    @Override
    public PieceType[] getPieceTypes()
    {
        return this.pieceTypes;
    }

    @Override
    public int getRowCount()
    {
        return 8;
    }

    @Override
    public int rowOf(int indexOfSquare, boolean isWhiteOrientation)
    {
        // Squares run eight to a row from 1, so square 10 gives (10 - 1) / 8 + 1 = 2. Seen from
        // the other side, the same square is on row 9 - 2 = 7.
        int row =  (indexOfSquare - 1) /  8 + 1;
        return isWhiteOrientation? row : 9 - row;
    }

    @Override
    public int columnOf(int indexOfSquare, boolean isWhiteOrientation)
    {
        // Square 10 gives (10 - 1) % 8 + 1 = 2. In the mirrored orientation it is column 9 - 2 =
        // 7.
        int col = (indexOfSquare - 1) % 8 + 1;
        return isWhiteOrientation? col : 9- col;
    }

    @Override
    public int getOrientedSquareIndex(int indexOfRow, int indexOfCol, boolean isWhiteOrientation)
    {
        // This is the inverse of rowOf and columnOf: row 2, column 2 gives 8 + 2 = 10, and
        // mirrored gives 65 - 10 = 55. rowOf(55, true) and columnOf(55, true) both return 7, which
        // matches that mirror.
        int index =  (indexOfRow - 1) *  8 +  indexOfCol;
        return isWhiteOrientation? index : 65- index;
    }

    @Override
    public int getSquareCount()
    {
        return 64;
    }

    public int getCellCount()
    {
        return 64;
    }

    public int getEmptyCount()
    {
        return 0;
    }

    @Override
    public MoveCode[] getMoveCodes()
    {
        return new MoveCode[0];
    }

    // square passed over when jumping from i to f
    public int getIntermediateSquare(int i, int f)
    {
        // The row parity always comes from the white orientation, whatever way the board is shown.
        boolean isOddRow = IntHelper.isOdd(rowOf(i, true));
        boolean isForward = i < f;

        boolean isLeftCaptureFromDarkColumn;
        if(isForward)
        {
            // Moving forward, a distance of exactly 9 sets the flag. Moving backward, a distance
            // of exactly 11 sets it instead.
            isLeftCaptureFromDarkColumn = f - i   == 9;
        }
        else
        {
            isLeftCaptureFromDarkColumn = i - f  == 11;
        }

        // The flag and the row parity pick an offset of 4, 5 or 6. For example, i = 1 and f = 10
        // give row 1 (odd) with the flag set, so the result is 1 + 4 = 5. With i = 10 and f = 19,
        // row 2 is even and the flag is set, so neither special case holds and the result is 10 +
        // 5 = 15.
        if(isForward)
        {
            if((isLeftCaptureFromDarkColumn && isOddRow ))
            {
                return  i + 4;
            }
            else if((!isLeftCaptureFromDarkColumn && !isOddRow ))
            {
                return  i + 6;
            }
            else
            {
                return  i + 5;
            }
        }
        else
        {
            if((!isLeftCaptureFromDarkColumn && !isOddRow ))
            {
                return  i - 4;
            }
            else if((isLeftCaptureFromDarkColumn && isOddRow ))
            {
                return  i - 6;
            }
            else
            {
                return  i - 5;
            }
        }
    }

    @Override
    public String squareName(int indexOfSquare)
    {
        return CheckersPosition.squareName(indexOfSquare);
    }

    @Override
    public String formatNumber(int row, int rowCount, boolean isWhiteOrientation)
    {
        // example: "a3"
        String squareName = squareName(getOrientedSquareIndex(row, 1, isWhiteOrientation));

        // example "3" (skip letter part "a")
        return squareName.substring(1);
    }

    @Override
    public String formatFile(int column, int columnCount, boolean orientation)
    {
        // example: "a3"
        String squareName = squareName(getOrientedSquareIndex(1, column, orientation));

        // example "a" (skip digit part "3")
        return squareName.substring(0, 1);
    }

    public int getInitialMoveCount()
    {
        return OthelloConstants.INFINITY_SCORE;
    }

    public int getOpeningCount()
    {
        return 0;
    }

    @Override
    public boolean isDrawScore(int value)
    {
        // This holds only for values from -979 to 979. For 979, 979 + 20 = 999 is below 1000, so
        // the score counts as a draw; for 980, the sum is 1000, so it does not. The upper bound
        // meets getMaxValue.
        return value + 20 < 1000
                && value - 20 > -1000;
    }

    public int getMaxValue()
    {
        return 980;
    }

    public int getPieceValue()
    {
        return 100;
    }

    @Override
    public List<Class> getNotationClasses()
    {
        return List.of(SquareFormat.class);
    }

    @Override
    public MoveFormatter<CheckersPosition2, CheckersPosition> getMoveFormatter()
    {
        return SquareFormat.DEFAULT;
    }

    @Override
    public MoveFormatter<CheckersPosition2, CheckersPosition> getAltFormatter()
    {
        return SquareFormat.DEFAULT;
    }

    public CheckersPosition createInitialMove()
    {
        // Wraps the position from createInitialPosition, passing the fixed value 38 to
        // CheckersPosition.create.
        return CheckersPosition.create(38, createInitialPosition());
    }

    public CheckersPosition2 createInitialPosition()
    {
        return CheckersPosition2.createStartPosition();
    }

    @Override
    public List<SquareFormat> getFormats()
    {
        return List.of(SquareFormat.DEFAULT);
    }

    @Override
    public Class getFormatClass()
    {
        return PgnFormat.class;
    }

    @Override
    public CheckersPosition2 createPosition()
    {
        return createInitialPosition();
    }

    @Override
    public CheckersPosition createMove()
    {
        return createInitialMove();
    }

    @Override
    public int getWidth()
    {
        return 8;
    }

    @Override
    public int getHeight()
    {
        return 8;
    }

    @Override
    public int getColumnCount()
    {
        return 8;
    }

    /** Sixty discs fill the board, and a pass never follows a pass without ending the game. */
    @Override
    public int getMaxMoves()
    {
        // With 64 squares this is 2 * (64 - 4) = 120.
        return 2 * (getSquareCount() - 4);
    }

    @Override
    public int getMovesPerTurn()
    {
        return 1;
    }

    /** Discs are never promoted. */
    @Override
    public boolean isPromotionRow(int row)
    {
        return false;
    }

    /** Every square of the 8x8 board is played on. */
    @Override
    public boolean isValidSquare(int row, int column)
    {
        return row >= 1 && row <= 8 && column >= 1 && column <= 8;
    }

    @Override
    public int getFirstSquare()
    {
        return 1;
    }

    /** The board is of one colour. */
    @Override
    public boolean isDarkSquare(int row, int column)
    {
        return false;
    }

    @Override
    public int getIndexOfState(int slice, boolean whiteToMove)
    {
        // State index and slice are the same number, whichever side is to move.
        return slice;
    }

    @Override
    public int getStateOfIndex(int index, boolean whiteToMove)
    {
        return index;
    }

    @Override
    public int getSquareIndex(int row, int column)
    {
        // Always uses the white orientation, so row 3, column 5 gives 2 * 8 + 5 = 21.
        return getOrientedSquareIndex(row, column, true);
    }

    @Override
    public boolean isSquare()
    {
        return true;
    }

    /** Othello has no endgame slices, so no slice holds positions. */
    @Override
    public int getGroupSize(int slice)
    {
        return 0;
    }

    @Override
    public int getMaxSlice()
    {
        // Starting from 0 means an empty size table yields 0, and sizes below 0 never lower the
        // result.
        int max = 0;
        for (int size : IndexTable.validSizes) max = Math.max(max, size);
        return max;
    }

    @Override
    public int getSliceCount()
    {
        // Slices are counted from 0 up to getMaxSlice, so there is one more slice than the largest
        // size.
        return getMaxSlice() + 1;
    }

    /** At most the 60 empty squares are legal moves. */
    @Override
    public boolean usesShortMoves()
    {
        return false;
    }
}
