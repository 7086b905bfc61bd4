/*
 * Gives Xiangqi a PositionNumbering without any slice indexing. The class holds no fields, so the
 * single instance that XiangqiGameType keeps acts the same on every call.
 */
package JalbeVio.GameTypes.Xiangqi;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.PositionNumbering;
import JalbeVio.Settings.BoardGameLocalization;

import CommonLibrary.Exceptions.NotImplementedYetException;

/**
 * Every index method throws NotImplementedYetException, so any call through this numbering fails
 * at runtime. appendNumber leaves the builder unchanged.
 */
public class XiangqiStubRules extends PositionNumbering {

	@Override public int toSliceIndex(int pos) { throw new NotImplementedYetException(); }
	/**
	 * None of the five arguments is read, because the method throws before looking at them.
	 */
	@Override public int combine(int kings, int stronger, int weaker, int n, int pieces) { throw new NotImplementedYetException(); }

	@Override public int toOffsetIndex(int pos) { throw new NotImplementedYetException(); }

	@Override public int getCanonical(int numPieces) { throw new NotImplementedYetException(); }

	@Override public int pairedIndex(int n) { throw new NotImplementedYetException(); }
	@Override public int flip(int seed) { throw new NotImplementedYetException(); }
	@Override public int getEquivalent(int n, int moves) { throw new NotImplementedYetException(); }
	@Override public int rangeOffset(int n, int moves) { throw new NotImplementedYetException(); }
	/**
	 * Because the body is empty, a null pos or data causes no failure here.
	 */
	@Override public void appendNumber(StringBuilder result, GamePosition pos, int n,
			BoardGameLocalization data) { }
}
