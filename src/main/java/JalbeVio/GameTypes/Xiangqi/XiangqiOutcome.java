package JalbeVio.GameTypes.Xiangqi;

import JalbeVio.GameTypes.Xiangqi.XiangqiPosition;

import java.util.List;

/**
 * Resolves the outcome of a repeated Xiangqi position.
 */
public final class XiangqiOutcome {

	private XiangqiOutcome() { }

	/** The number of occurrences that makes a repetition. */
	private static final int repetitionCount = 3;

	/**
	 * Resolves a repetition: a side that checked or threatened with every one of
	 * its moves since the previous occurrence of the current position loses.
	 */
	public static XiangqiResult resolveOutcome(List<XiangqiPosition> positions) {
		// An empty history gives UNRESOLVED.
		int last = positions.size() - 1;
		if (last < 0)
			return (XiangqiResult.UNRESOLVED);
		XiangqiPosition current = positions.get(last);

		// Locate the repetition window: the latest occurrence, and the one before it.
		int occurrenceCount = 0;
		int recentOccurrence = -1;
		int precedingOccurrence = -1;
		// The last position always matches itself, so recentOccurrence ends at last and
		// precedingOccurrence is the occurrence before it.
		for (int index = 0; index <= last; index++)
			if (positions.get(index).sameAs(current)) {
				occurrenceCount++;
				precedingOccurrence = recentOccurrence;
				recentOccurrence = index;
			}
		// The count includes the current position, so 3 means two earlier occurrences plus this
		// one.
		if (occurrenceCount < repetitionCount)
			return (XiangqiResult.UNRESOLVED);

		// Judge each side's moves from the preceding occurrence onwards.
		boolean blackEveryCheckPresent = true;
		boolean redEveryCheckPresent = true;
		boolean blackEveryThreatPresent = true;
		boolean redEveryThreatPresent = true;
		int blackTailLength = 0;
		int redTailLength = 0;
		// Each step before -> after is one move, credited to the side to move in before. "checked"
		// tests whether the side now to move is in check.
		for (int index = precedingOccurrence; index < last; index++) {
			XiangqiPosition before = positions.get(index);
			XiangqiPosition after = positions.get(index + 1);
			boolean blackToMove = before.isRedToMove();
			boolean checked = after.isKingInCheck(after.isRedToMove());
			boolean threatened = hasThreatBy(after, blackToMove);
			if (blackToMove) {
				blackTailLength++;
				if (!checked)
					blackEveryCheckPresent = false;
				if (!threatened)
					blackEveryThreatPresent = false;
			} else {
				redTailLength++;
				if (!checked)
					redEveryCheckPresent = false;
				if (!threatened)
					redEveryThreatPresent = false;
			}
		}

		// A side that checked or threatened with every move is the perpetual side.
		boolean redPerpetual = redTailLength > 0 && (redEveryCheckPresent || redEveryThreatPresent);
		boolean blackPerpetual = blackTailLength > 0 && (blackEveryCheckPresent || blackEveryThreatPresent);
		if (redPerpetual && !blackPerpetual)
			return (XiangqiResult.BLACK_WINS);
		if (blackPerpetual && !redPerpetual)
			return (XiangqiResult.RED_WINS);
		return (XiangqiResult.DRAW);
	}

	/**
	 * Whether {@code attackerIsBlack}'s side attacks an enemy piece other than
	 * the general that the enemy does not cover.
	 */
	public static boolean hasThreatBy(XiangqiPosition position, boolean attackerIsBlack) {
		int square;
		int code;
		boolean pieceIsBlack;

		// Squares are scanned 1..90; a code of 0 is an empty square.
		for (square = 1; square <= XiangqiPosition.squareCount; square++) {
			code = position.getSquareCode(square);
			if (code == 0)
				continue;
			pieceIsBlack = XiangqiPosition.isBlack(code);
			if (pieceIsBlack == attackerIsBlack)
				continue;
			if (XiangqiPosition.kindOf(code) == XiangqiPosition.generalCode)
				continue;
			// A threat needs the target to be attacked by the attacker and not covered by its own
			// side.
			if (!position.isCovered(square, attackerIsBlack))
				continue;
			if ((position.isCovered(square, pieceIsBlack)))
				continue;
			return (true);
		}
		return (false);
	}
}
