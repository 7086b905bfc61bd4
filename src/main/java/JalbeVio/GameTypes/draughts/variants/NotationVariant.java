/*
 * Binds MoveNotation to draughts positions and moves, with preset instances that each pass an id
 * and three flags straight to the superclass constructor. Parsing from split parts delegates to
 * DraughtsMove.parseMove with the current position.
 */
package JalbeVio.GameTypes.draughts.variants;

import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;
import JalbeVio.GameTypes.draughts.Bitboard.DraughtsMove;
import JalbeVio.GameTypes.notation.MoveNotation;

import java.nio.ByteBuffer;

public class NotationVariant extends MoveNotation<BitboardPosition, DraughtsMove>
{
	public static NotationVariant DEFAULT = new NotationVariant(6, false, false, false);
	
	public static NotationVariant WITH_ZERO = new NotationVariant(7, false, false, true);

	public static NotationVariant WITH_X = new NotationVariant(8, false, true, false);

	public static NotationVariant WITH_BOTH = new NotationVariant(9, false, true, true);
	
	public static NotationVariant UNAMBIGUOUS = new NotationVariant(10, true, true, false);
	
	/**
	 * The flags are forwarded in the superclass order: unambiguous, capture marker, zero padding;
	 * DEFAULT sets none of them.
	 */
	public NotationVariant(int aID, boolean alwaysUnambiguous, boolean captureMarker, boolean zeroPadded) {
		super(aID, alwaysUnambiguous, captureMarker, zeroPadded);
	}

	@Override
	protected DraughtsMove buildMove(int[] parts, int read, BitboardPosition pos) {
		return DraughtsMove.parseMove(parts, read, pos);
	}

	@Override
	public DraughtsMove parseMoveBytes(ByteBuffer buffer, int start, int end, BitboardPosition pos) {
		return null;
	}
}
