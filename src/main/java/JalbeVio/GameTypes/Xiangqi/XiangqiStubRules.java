package JalbeVio.GameTypes.Xiangqi;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.PositionNumbering;
import JalbeVio.Settings.BoardGameLocalization;

import CommonLibrary.Exceptions.NotImplementedYetException;

/**
 * Every index method throws NotImplementedYetException, so any call through this numbering fails
 * at runtime. appendPosition leaves the builder unchanged.
 */
public class XiangqiStubRules extends PositionNumbering {

	@Override public int getStartIndex(int pos) { throw new NotImplementedYetException(); }
	@Override public int computeIndex(int kings, int stronger, int weaker, int n, int pieces) { throw new NotImplementedYetException(); }

	@Override public int getEndIndex(int pos) { throw new NotImplementedYetException(); }

	@Override public int getStepSize(int numPieces) { throw new NotImplementedYetException(); }

	@Override public int getLevelOf(int n) { throw new NotImplementedYetException(); }
	@Override public int getMoveIndex(int n, int moves) { throw new NotImplementedYetException(); }
	@Override public int getFlatIndex(int n, int moves) { throw new NotImplementedYetException(); }
	@Override public void appendPosition(StringBuilder result, GamePosition pos, int n,
			BoardGameLocalization data) { }
}
