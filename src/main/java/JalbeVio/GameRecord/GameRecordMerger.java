package JalbeVio.GameRecord;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.metadata.GameRecordBase;

import java.util.List;

public final class GameRecordMerger
{
	private GameRecordMerger()
	{
	}

	public static boolean mergeInto(
		GameRecordBase selected,
		GameRecordBase imported)
	{
		if (!selected.getGameType().equals(imported.getGameType())
			|| !selected.getStartPosition().equals(imported.getStartPosition()))
			return false;
		// -1 means one line is a prefix of the other, and 0 that the first moves differ, so there is
		// nothing to merge. Example:
		// divergence 2 starts a variant at ply 3 off "main" with the imported third move, then
		// appends the rest.
		int parentPly = findDivergence(selected, imported);
		if (parentPly < 1)
			return false;
		List importedMoves = imported.getMainLine();
		if (parentPly >= importedMoves.size())
			return false;
		Move firstMove = (Move) importedMoves.get(parentPly);
		String importedVariantName = selected.newVariantName();
		selected.createVariant(
			importedVariantName,
			parentPly + 1,
			"main",
			firstMove,
			imported.getResult());
		for (int i = parentPly + 1; i < importedMoves.size(); i++)
			selected.appendMove(importedVariantName, (Move) importedMoves.get(i));
		return true;
	}

	/**
	 * Returns the first 0-based index where the moves differ, comparing the main-line moves 1..n. It
	 * returns -1 if either game has no moves.
	 */
	public static int findDivergence(GameRecordBase a, GameRecordBase b)
	{
		int n = Math.min(a.getMaxDepth(), b.getMaxDepth());
		for (int i = 0; i < n; i++)
			if (!a.getMove("main", i + 1).equals(b.getMove("main", i + 1)))
				return i;
		return -1;
	}
}
