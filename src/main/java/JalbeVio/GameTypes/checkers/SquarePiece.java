/*
 * Models one piece on a numbered square, turning a side flag and a crowned flag into a colour and
 * piece type, and describes it by square number.
 */
package JalbeVio.GameTypes.checkers;

import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PieceType;

public class SquarePiece extends Piece
{
	private SquarePiece(Colour c, PieceType t, int s)
	{
		super(c, t, s);
		// An uncrowned dark piece cannot be above square 28, and an uncrowned light one cannot be
		// on squares 1 to 4; for example, dark at 29 throws.
		if (t == PieceType.Checker)
		{
			if (c.isDark() && s > 28) throw new IllegalArgumentException("dark pieces must be crowned to be placed at " + s);
			if (c.isLight() && s <= 4) throw new IllegalArgumentException("light pieces must be crowned to be placed at " + s);
		}
		this.type = t;
		this.square = s;
		this.colour = c;
	}

	public SquarePiece(boolean side, boolean crowned, int s)
	{
		// For example, (true, false, 5) gives a dark checker on square 5.
		super(side ? Colour.Dark : Colour.Light, crowned ? PieceType.Crowned : PieceType.Checker, s);
	}

	/**
	 * Returns a string describing the piece: the square number, prefixed with K if the piece is crowned
	 */
	@Override
    public String describe()
	{
		return type == PieceType.Crowned ? "K" + square : "" + square;
	}
}
