/*
 * Models a piece as a colour, a type and a square number. Colour and type can be changed after
 * construction but the square cannot. Subclasses supply describe, which toString also returns.
 */
package JalbeVio.GameRecord.Position;

import java.util.Objects;

public abstract class Piece
{
	protected Colour colour;
	protected PieceType type;
	protected int square;


	protected Piece(Colour colour, PieceType type, int square)
	{
		this.colour = colour;
		this.type = type;
		this.square = square;
	}


	public Colour getColour()
	{
		return colour;
	}


	public void setColour(Colour c)
	{
		colour = c;
	}


	public int getSquare()
	{
		return square;
	}


	public PieceType getType()
	{
		return type;
	}


	public void setType(PieceType newType)
	{
		type = newType;
	}


	public abstract String describe();


	public String toString()
	{
		return describe();
	}
	

	/**
	 * Two pieces are equal only when type, colour and square all match, the same three fields
	 * hashCode combines; a null type in p throws NullPointerException.
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof Piece)
		{
			Piece p = (Piece) obj;
			return p.type.equals(type) && p.colour.equals(colour) && (p.square == square);
		}
		else return false;
	}


	public int hashCode()
	{
		return Objects.hash(type, colour, square);
	}


	/**
	 * Copies all three fields, so afterwards this piece equals the source.
	 */
	public void copyFrom(Piece piece)
	{
		colour = piece.getColour();
		type = piece.getType();
		square = piece.square;
	}
}
