/*
 * Defines the fixed set of sixteen piece types for chess, checkers and xiangqi, each with an
 * integer id and a name. VALUES is indexed by id, so fromId, next and previous depend on each
 * constant sitting at the array slot equal to its id. The private constructor means the only
 * instances are these constants, which lets equality compare identity.
 */
package JalbeVio.GameRecord.Position;

import CommonLibrary.IndexedEnum;

import io.netty.buffer.ByteBuf;

public final class PieceType extends IndexedEnum<PieceType>
{
	/**
	 * GamePosition.fillSquares gives an empty square the type Any, which has id 0.
	 */
	public static final int ANY_ID = 0;

	public static final int QUEEN_ID = 1;
	public static final int ROOK_ID = 2;
	public static final int BISHOP_ID = 3;
	public static final int KNIGHT_ID = 4;
	public static final int PAWN_ID = 5;
	public static final int KING_ID = 6;
	public static final int CHECKER_ID = 7;
	public static final int CROWNED_ID = 8;
	public static final int GENERAL_ID = 9;
	public static final int ADVISOR_ID = 10;
	public static final int ELEPHANT_ID = 11;
	public static final int HORSE_ID = 12;
	public static final int CHARIOT_ID = 13;
	public static final int CANNON_ID = 14;
	public static final int SOLDIER_ID = 15;

	public static final PieceType Any = new PieceType(ANY_ID, "Any");

	public static final PieceType Queen = new PieceType(QUEEN_ID, "Queen");   //the game is chess, draughts or some variant
	public static final PieceType Rook = new PieceType(ROOK_ID, "Rook");
	public static final PieceType Bishop = new PieceType(BISHOP_ID, "Bishop");
	public static final PieceType Knight = new PieceType(KNIGHT_ID, "Knight");
	public static final PieceType Pawn = new PieceType(PAWN_ID, "Pawn");
	public static final PieceType King = new PieceType(KING_ID, "King");
	public static final PieceType Checker = new PieceType(CHECKER_ID, "Checker");
	public static final PieceType Crowned = new PieceType(CROWNED_ID, "Crowned");

	public static final PieceType General = new PieceType(GENERAL_ID, "General");   //the game is xiangqi (chinese chess)
	public static final PieceType Advisor = new PieceType(ADVISOR_ID, "Advisor");
	public static final PieceType Elephant = new PieceType(ELEPHANT_ID, "Elephant");
	public static final PieceType Horse = new PieceType(HORSE_ID, "Horse");
	public static final PieceType Chariot = new PieceType(CHARIOT_ID, "Chariot");
	public static final PieceType Cannon = new PieceType(CANNON_ID, "Cannon");
	public static final PieceType Soldier = new PieceType(SOLDIER_ID, "Soldier");

    /**
     * Order must follow the ids, since VALUES[id] has to be that id's constant; for example,
     * VALUES[7] is Checker.
     */
    private static final PieceType[] VALUES = new PieceType[] { PieceType.Any, PieceType.Queen, PieceType.Rook, PieceType.Bishop, PieceType.Knight, PieceType.Pawn, PieceType.King, PieceType.Checker, PieceType.Crowned,
			PieceType.General, PieceType.Advisor, PieceType.Elephant, PieceType.Horse, PieceType.Chariot, PieceType.Cannon, PieceType.Soldier
    };

	private final String name;

    private PieceType(int id, String name)
    {
        super(id);
        this.name = name;
    }


    /**
     * The ordinal is the id handed to the IndexedEnum constructor.
     */
    public int getId()
    {
        return getOrdinal();
    }


    public String getName()
    {
        return name;
    }


    /**
     * Returns a clone so callers cannot reorder the shared lookup table.
     */
    public static PieceType[] values()
    {
        return VALUES.clone();
    }


    /**
     * Matches the exact, case-sensitive name, so "Rook" matches and "rook" throws
     * IllegalArgumentException; a null name throws before the scan starts.
     */
    public static PieceType valueOf(String name)
    {
        if (name == null)  throw new NullPointerException("name");
        for (PieceType at : VALUES)
        {
            if (at.name.equals(name)) return at;
        }
        String msg = "No enum constant " + PieceType.class.getName() + "." + name;
        throw new IllegalArgumentException(msg);
    }


    /**
     * There is no range check: an id outside 0 to 15 throws ArrayIndexOutOfBoundsException.
     */
    public static PieceType fromId(int id)
    {
        return VALUES[id];
    }


    public static int count()
    {
        return VALUES.length;
    }


	/**
	 * Soldier is the last entry, so Soldier.next() runs past the table and throws.
	 */
	public PieceType next()
    {
        return VALUES[getId()+1];
    }


	/**
	 * Any is at index 0, so Any.previous() indexes -1 and throws.
	 */
	public PieceType previous()
    {
        return VALUES[getId()-1];
    }



    @Override
    public String toString()
    {
        return name;
    }


	@Override
	public String getLabel()
	{
		return name;
	}


    /**
     * Identity comparison is enough because every instance is one of the static constants, and
     * hashCode matches it.
     */
    @Override
    public boolean equals(Object other)
    {
        return this == other;
    }


    @Override
    public int hashCode()
    {
        return System.identityHashCode(this);
    }


    public void readFrom(ByteBuf inBuffer)
    {
        throw new UnsupportedOperationException("PieceType constants are immutable");
    }
}
