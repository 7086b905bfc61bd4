/*
 * Role at index 2 that may view the game but not move.
 */
package JalbeVio.model;

public class SpectatorRole extends Role
{
	public SpectatorRole() {super(2);}

	@Override
	public boolean canMove() {return false;}
	@Override
	public boolean canView() {return true;}
}
